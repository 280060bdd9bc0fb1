package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Generuj button click to Frame.CloseFile_actionPerformed.
 */
class Frame_CloseFile_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_CloseFile_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.CloseFile_actionPerformed(e);
	}
}
