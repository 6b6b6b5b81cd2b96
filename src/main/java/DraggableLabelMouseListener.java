/*
 * Shows a hand cursor over a card. On release, it checks whether the card's centre lies strictly
 * inside any rectangle in the card's targets Vector. A hit stores that rectangle's slot index as
 * the card's target and leaves the card where it was dropped. When several rectangles match, the
 * last one in the list wins.
 */
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DraggableLabelMouseListener extends MouseAdapter {

	private final applet4.DraggableLabel draggable;

	DraggableLabelMouseListener(applet4.DraggableLabel draggable) {
		this.draggable = draggable;
	}
	
	public void mouseEntered(MouseEvent e) {
		draggable.p.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	public void mouseExited(MouseEvent e) {
		draggable.p.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	public void mouseReleased(MouseEvent e) {
		int Xtarget=draggable.p.getX()+draggable.width/2;
		int Ytarget=draggable.p.getY()+draggable.height/2;
		boolean lock=false;
		for (int i=0; i<draggable.targets.size();i++){
			int curTarget[]=(int[]) draggable.targets.get(i);
			if (Xtarget<curTarget[0]+curTarget[2] && Xtarget>curTarget[0] && Ytarget<curTarget[1]+curTarget[3] && Ytarget>curTarget[1]){
				lock=true;
				draggable.selectedTarget=curTarget[4];
			} 
		} 
		// Not dropped on a free slot: return to the starting box
		if (!lock){
			draggable.p.setLocation(draggable.x,draggable.y);
			draggable.selectedTarget=-1;
		}
	}


}
