/*
 * Sends clicks of the draw-mode button to Frame.DrawSpiral_actionPerformed, which turns drawing
 * mode on or off.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_DrawSpiral_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_DrawSpiral_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.DrawSpiral_actionPerformed(e);
	}
}
