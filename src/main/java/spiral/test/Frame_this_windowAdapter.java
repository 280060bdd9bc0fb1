/*
 * Sends the window-closing event to Frame.this_windowClosing, which exits the JVM.
 */
package spiral.test;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class Frame_this_windowAdapter extends WindowAdapter {
	Frame adaptee;

	Frame_this_windowAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void windowClosing(WindowEvent e) {
		adaptee.this_windowClosing(e);
	}
}
