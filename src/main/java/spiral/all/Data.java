/*
 * Keeps the spiral as a list of four-integer rows in insertion order, which Results reads directly
 * and paint draws as one connected line. Rows come from newRow, called by whoever builds the
 * spiral, or from the file constructor, which parses each line through readRow. save writes the
 * rows back in the same one-row-a-line format, so saving and then loading gives the same list.
 * paint needs the GUI's graph size and fits every row into it with a single scale for both axes.
 */
package spiral.all;

import java.awt.Color;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

import spiral.test.Engine;

/**
 * The spiral's rows, x y time pres, in the order they were made. A file holds one row a line, the
 * four integers separated by spaces.
 */
public class Data {

	// okraj grafu v px
	private static final int OKRAJ = 5;

	private Engine engine;
	private Configuration conf;

	/**
	 * Package-private so Results reads it directly; each entry is {x, y, time, pres}.
	 */
	final ArrayList<int[]> rows = new ArrayList<int[]>();

	public Data(Engine engine, Configuration conf) {
		this.engine = engine;
		this.conf = conf;
	}

	public Data(String fileName, Engine engine) {
		// A loaded file carries no Configuration, so conf stays null for such a Data.
		this(engine, null);
		try (BufferedReader in = new BufferedReader(new FileReader(fileName))) {
			String line;
			int n = 0;
			while ((line = in.readLine()) != null) {
				n++;
				if (!readRow(line)) {
					engine.gui.mShow("Chybny radek " + n);
					// Reading stops at the first bad line and the rows already added stay in the
					// list, so a partial file still gives usable data.
					return;
				}
			}
		} catch (IOException e) {
			engine.gui.mShow("Nelze nacist soubor");
		}
	}

	private boolean readRow(String line) {
		// Trimming first keeps leading spaces from producing an empty first token that would fail
		// the length check.
		String[] s = line.trim().split("\\s+");
		if (s.length != 4) return false;
		try {
			newRow(Integer.parseInt(s[0]), Integer.parseInt(s[1]), Integer.parseInt(s[2]), Integer.parseInt(s[3]));
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}

	public void save(String fileName) {
		try (PrintWriter out = new PrintWriter(new FileWriter(fileName))) {
			for (int[] r : rows) out.println(r[0] + " " + r[1] + " " + r[2] + " " + r[3]);
		} catch (IOException e) {
			engine.gui.mShow("Nelze ulozit soubor");
		}
	}

	public void newRow(int x, int y, int time, int pres) {
		rows.add(new int[] {x, y, time, pres});
	}

	public int size() {
		return rows.size();
	}

	public void paint(Graphics g) {
		if (rows.isEmpty()) return;
		int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE;
		int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
		for (int[] r : rows) {
			minX = Math.min(minX, r[0]); maxX = Math.max(maxX, r[0]);
			minY = Math.min(minY, r[1]); maxY = Math.max(maxY, r[1]);
		}
		// jedno meritko pro obe osy, aby se vse veslo do grafu
		double w = engine.gui.getMaxX() - 2 * OKRAJ;
		double h = engine.gui.getMaxY() - 2 * OKRAJ;
		// Math.max(1, ...) keeps a single point or a flat line from dividing by zero, and the
		// smaller ratio wins so both axes fit; for example, graph space 390 by 190 with spans 100
		// and 50 gives min(3.9, 3.8) = 3.8.
		double scale = Math.min(w / Math.max(1, maxX - minX), h / Math.max(1, maxY - minY));

		g.setColor(Color.BLACK);
		// Starting p at the first row makes the first drawLine a single point; after that each row
		// is joined to the one before it.
		int[] p = rows.get(0);
		for (int[] r : rows) {
			g.drawLine(OKRAJ + (int) ((p[0] - minX) * scale), OKRAJ + (int) ((p[1] - minY) * scale),
					OKRAJ + (int) ((r[0] - minX) * scale), OKRAJ + (int) ((r[1] - minY) * scale));
			p = r;
		}
	}
}
