/*
 * Sends clicks of the compute button to Frame.compute_actionPerformed, which runs the engine's
 * result computation.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_compute_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_compute_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.compute_actionPerformed(e);
	}
}
