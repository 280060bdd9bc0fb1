/*
 * Sends clicks of the load button to Frame.OpenFile_actionPerformed, which asks for a file and
 * loads it.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_OpenFile_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_OpenFile_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.OpenFile_actionPerformed(e);
	}
}
