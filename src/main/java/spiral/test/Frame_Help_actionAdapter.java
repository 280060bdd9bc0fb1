package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the Kresli button, which toggles mouse drawing, to Frame.
 */
class Frame_Help_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_Help_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.Help_actionPerformed(e);
	}
}
