/*
 * Holds eight values passed to the constructor and hands them back through getters. There are no
 * setters, so a Configuration keeps the values it was built with.
 */
package spiral.all;

/**
 * Parameters of the generated spiral, as Frame reads them from its fields.
 */
public class Configuration {

	private double fi;
	private int a;
	private int b;
	private int ds;
	private int am1;
	private int am2;
	private double pomer;
	private double dfi;

	/**
	 * Values are stored as given with no range checks, so a zero or negative ds is kept here.
	 */
	public Configuration(double fi, int a, int b, int ds, int am1, int am2, double pomer, double dfi) {
		this.fi = fi;
		this.a = a;
		this.b = b;
		this.ds = ds;
		this.am1 = am1;
		this.am2 = am2;
		this.pomer = pomer;
		this.dfi = dfi;
	}

	public double getFI() { return fi; }

	public int getA() { return a; }

	public int getB() { return b; }

	public int getDS() { return ds; }

	public int getAM1() { return am1; }

	public int getAM2() { return am2; }

	public double getPOMER() { return pomer; }

	public double getDFI() { return dfi; }
}
