/*
 * Sends clicks of the save-results button to Frame.SaveData_actionPerformed, which asks the engine
 * to save results.
 */
package spiral.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame_SaveData_actionAdapter implements ActionListener {
	Frame adaptee;

	Frame_SaveData_actionAdapter(Frame adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.SaveData_actionPerformed(e);
	}
}
