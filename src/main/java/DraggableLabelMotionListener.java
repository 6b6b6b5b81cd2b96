/*
 * Moves an active card while it is dragged and centres it on the pointer: the event coordinates
 * are relative to the card, so half the card's size is subtracted.
 */
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class DraggableLabelMotionListener extends MouseMotionAdapter {

	private final applet4.DraggableLabel draggable;
	
	DraggableLabelMotionListener(applet4.DraggableLabel draggable) {
		this.draggable = draggable;
	}
	
	public void mouseDragged(MouseEvent e) {
		if (draggable.active)
			draggable.p.setLocation(draggable.p.getX()+e.getX()-draggable.width/2,draggable.p.getY()+e.getY()-draggable.height/2);
	}
}
