/*
 * Sends clicks of the save-spiral button to Frame.SaveFile_actionPerformed, which asks for a
 * target file first.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_SaveFile_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_SaveFile_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.SaveFile_actionPerformed(e);
	}
}
