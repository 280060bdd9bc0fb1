/*
 * Sends clicks of the clear-text button to Frame.text_actionPerformed, which empties the message
 * area.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_text_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_text_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.text_actionPerformed(e);
	}
}
