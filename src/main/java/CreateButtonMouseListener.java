/*
 * Forwards pointer enter and exit on the Create button to the applet, which switches its cursor to
 * a hand and back.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CreateButtonMouseListener extends MouseAdapter {
	private final applet4 applet;
	
    CreateButtonMouseListener(applet4 applet) {
    	this.applet = applet;
    }
    
    public void mouseExited(MouseEvent evt) {
      applet.createMouseExited(evt);
    }
    
    public void mouseEntered(MouseEvent evt) {
      applet.createMouseEntered(evt);
    }
  }
