/*
 * Keeps the Frame it is built with and, on each action, calls that Frame's Generate handler with
 * the same event.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Generuj button click to Frame.Generate_actionPerformed.
 */
class Frame_Generate_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_Generate_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Generate_actionPerformed(e);
	}
}
