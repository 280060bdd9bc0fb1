/*
 * Computes every result in one pass inside the constructor, walking data.rows pair by pair, then
 * shows each line through the GUI and keeps it for save. The data needs at least one row, since
 * rows.get(0) is read before the loop. DPI and HZ come from the GUI, so the same rows give
 * different millimetre figures under different settings.
 */
package spiral.all;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import spiral.test.Engine;

/**
 * Results computed from the rows: count, duration, length, mean and peak speed and turns. Each is
 * shown on its own line and kept for save.
 */
public class Results {

	private Engine engine;
	private ArrayList<String> lines = new ArrayList<String>();

	public Results(Engine engine, Data data) {
		this.engine = engine;
		int dpi = engine.gui.getDPI();
		int hz = engine.gui.getHZ();
		List<int[]> rows = data.rows;
		int[] first = rows.get(0);

		// px is the path length in pixels, maxStep the longest single step, and uhel the signed
		// angle swept around the first row.
		double px = 0, maxStep = 0, uhel = 0;
		for (int i = 1; i < rows.size(); i++) {
			int[] p = rows.get(i - 1), r = rows.get(i);
			double step = Math.hypot(r[0] - p[0], r[1] - p[1]);
			px += step;
			maxStep = Math.max(maxStep, step);
			// On the first step p is the first row itself, where atan2(0, 0) has no meaningful
			// direction, so turning starts with the second step.
			if (i > 1) {
				// zmena smeru od prvniho bodu v (-pi, pi]
				double d = Math.atan2(r[1] - first[1], r[0] - first[0]) - Math.atan2(p[1] - first[1], p[0] - first[0]);
				// Wrapping keeps a crossing of the negative x axis small: 2.50 - (-2.50) = 5.00
				// becomes 5.00 - 2pi = -1.28.
				if (d > Math.PI) d -= 2 * Math.PI;
				if (d <= -Math.PI) d += 2 * Math.PI;
				uhel += d;
			}
		}
		// The time column is in milliseconds.
		double doba = (rows.get(rows.size() - 1)[2] - first[2]) / 1000.0;
		// There are 25.4 mm to the inch, so 110 px at 72 dpi gives 38.81 mm.
		double delka = px * 25.4 / dpi;

		show("Radku: " + rows.size());
		show("Doba: " + f(doba) + " s");
		show("Delka: " + f(delka) + " mm");
		show("Prumerna rychlost: " + f(delka / doba) + " mm/s");
		// Multiplying by hz treats each step as lasting 1/hz seconds, so the longest step gives
		// the peak speed.
		show("Max. rychlost: " + f(maxStep * 25.4 / dpi * hz) + " mm/s");
		show("Otacek: " + f(Math.abs(uhel) / (2 * Math.PI)));
	}

	private static String f(double value) {
		// Locale.ROOT keeps a decimal point whatever the default locale is, so the text and saved
		// files compare reliably.
		return String.format(Locale.ROOT, "%.2f", value);
	}

	private void show(String line) {
		lines.add(line);
		engine.gui.mShow(line);
	}

	public void save(String fileName) {
		try (PrintWriter out = new PrintWriter(new FileWriter(fileName))) {
			for (String line : lines) out.println(line);
		} catch (IOException e) {
			engine.gui.mShow("Nelze ulozit soubor");
		}
	}
}
