/*
 * Sends mouse drags on the drawing panel to Frame.Graf_mouseDragged, which records points while
 * drawing.
 */
package spiral.test;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class Frame_Graf_mouseMotionAdapter extends MouseMotionAdapter {
	Frame adaptee;

	Frame_Graf_mouseMotionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseDragged(MouseEvent e) {
		adaptee.Graf_mouseDragged(e);
	}
}
