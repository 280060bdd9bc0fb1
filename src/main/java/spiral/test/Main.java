/*
 * Entry point that builds the main Frame and shows it.
 */
package spiral.test;

public class Main {

	public static void main(String[] args) {
		new Frame().setVisible(true);
	}
}
