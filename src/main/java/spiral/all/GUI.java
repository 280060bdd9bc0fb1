package spiral.all;

/**
 * What Engine, Data and Results call back on the main window.
 */
public interface GUI {

	public void mShow(String message);

	public void grafRepaint();

	public int getMaxX();

	public int getMaxY();

	public int getDPI();

	public int getHZ();
}
