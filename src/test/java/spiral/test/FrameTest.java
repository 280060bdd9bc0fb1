/*
 * Drives a real Frame through its handler methods and checks what a user would see: pixels painted
 * on Graf, lines in TextArea, and files written. Each test gets a fresh shown Frame from open,
 * which close disposes of afterwards. Handlers that open a modal file chooser go through choose,
 * where a helper thread finds the dialog and approves the file while the event thread waits in the
 * handler. Spiral files go to a temporary folder. Result files are written to the working
 * directory, so that test deletes them before and after it runs.
 */
package spiral.test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The window's jobs, clicked through Frame as a person would. Runs under Xvfb.
 */
public class FrameTest {

	/**
	 * TemporaryFolder gives each test its own directory and removes it after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private Frame f;

	@Before
	public void open() {
		f = new Frame();
		f.setVisible(true);
		// validate lays out the components so Graf has a nonzero size before graf() builds an
		// image from its width and height.
		f.validate();
	}

	@After
	public void close() {
		f.dispose();
	}

	/** Presses a button that opens the file chooser and picks the file in it. */
	private void choose(Runnable button, File file) throws Exception {
		// invokeAndWait below blocks until the modal chooser closes, so a separate thread polls
		// for the showing dialog, assumes its first content component is the JFileChooser, and
		// approves the file on the event thread.
		new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && w instanceof JDialog) {
						JFileChooser ch = (JFileChooser) ((JDialog) w).getContentPane().getComponent(0);
						SwingUtilities.invokeLater(() -> { ch.setSelectedFile(file); ch.approveSelection(); });
						return;
					}
				}
				// The helper polls every 20 ms; being interrupted ends it without choosing
				// anything.
				try { Thread.sleep(20); } catch (InterruptedException e) { return; }
			}
		}).start();
		SwingUtilities.invokeAndWait(button);
	}

	private void load(File file) throws Exception {
		choose(() -> f.OpenFile_actionPerformed(null), file);
	}

	private void saveSpiral(File file) throws Exception {
		choose(() -> f.SaveFile_actionPerformed(null), file);
	}

	private void drag(int x, int y) {
		// A synthetic drag with button 1 held is delivered straight to Graf's listeners; each call
		// here is counted as one row by the later Radku check.
		f.Graf.dispatchEvent(new MouseEvent(f.Graf, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
	}

	private BufferedImage graf() {
		BufferedImage img = new BufferedImage(f.Graf.getWidth(), f.Graf.getHeight(), BufferedImage.TYPE_INT_RGB);
		// Painting into an offscreen image lets the test read pixels without depending on the
		// screen.
		f.Graf.paint(img.getGraphics());
		return img;
	}

	private static boolean dark(BufferedImage img, int x, int y) {
		// Only the low byte, the blue channel, is tested; below 128 counts as dark, so the black
		// spiral lines qualify.
		return (img.getRGB(x, y) & 0xff) < 128;
	}

	private String text() {
		return f.TextArea.getText();
	}

	@Test(timeout = 20000)
	public void generujDrawsSpiralInsideGraph() {
		f.Generate_actionPerformed(null);
		BufferedImage img = graf();
		// The scan skips the outermost pixel columns and rows, so the edge itself is not counted
		// as part of the spiral.
		int w = img.getWidth() - 2, h = img.getHeight() - 1;
		int minX = w, maxX = 0, minY = h, maxY = 0;
		for (int x = 1; x < w; x++) {
			for (int y = 1; y < h; y++) {
				if (dark(img, x, y)) {
					minX = Math.min(minX, x); maxX = Math.max(maxX, x);
					minY = Math.min(minY, y); maxY = Math.max(maxY, y);
				}
			}
		}
		// the whole spiral stays off the frame and fills one side of the graph
		assertTrue(minX > 2 && minY > 2 && maxX < w - 2 && maxY < h - 2);
		// One axis spans within 20 px of the graph, which is what paint's single shared scale
		// produces.
		assertTrue(maxX - minX > w - 20 || maxY - minY > h - 20);
		assertEquals("1000", f.dpi.getText());

		// a step of 0 is refused instead of generating for ever
		f.ds.setText("0");
		f.Generate_actionPerformed(null);
		assertTrue(text().endsWith("Chybne ds"));
	}

	@Test
	public void kresliRecordsStrokesAt72Dpi() {
		f.DrawSpiral_actionPerformed(null);
		assertEquals("72", f.dpi.getText());
		// a stroke that passes to the left of its start, where the direction jumps over pi
		drag(100, 100);
		drag(60, 70);
		drag(60, 130);
		// The second call turns drawing off again before the results are computed.
		f.DrawSpiral_actionPerformed(null);

		// the strokes are scaled up to the graph: the vertical line now reaches its middle
		BufferedImage img = graf();
		// The vertical stroke has the smallest x, 60, so paint maps it to the 5 px border at x =
		// 5.
		assertTrue(dark(img, 5, img.getHeight() / 2));

		// 50 + 60 px at 72 dpi: 110 * 25.4 / 72 = 38.81 mm; swept 2 * atan(3/4) / 2pi = 0.20 turns
		f.compute_actionPerformed(null);
		assertTrue(text(), text().contains("Radku: 3\n"));
		assertTrue(text(), text().contains("Delka: 38.81 mm"));
		assertTrue(text(), text().endsWith("Otacek: 0.20"));
	}

	@Test
	public void saveSpiralThenLoadGivesSameRows() throws Exception {
		File a = new File(tmp.getRoot(), "a.txt"), b = new File(tmp.getRoot(), "b.txt");
		f.Generate_actionPerformed(null);
		saveSpiral(a);
		List<String> lines = Files.readAllLines(a.toPath());
		// 847 is also the row count that the spocitej test reads back as Radku.
		assertEquals(847, lines.size());
		assertEquals("0 0 0 0", lines.get(0));
		// Every row holds four integers, with a non-negative time and a pres of 0.
		for (String line : lines) assertTrue(line, line.matches("-?\\d+ -?\\d+ \\d+ 0"));

		load(a);
		saveSpiral(b);
		// Byte-for-byte equality shows that load followed by save reproduces the file exactly.
		assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(b.toPath()));
	}

	@Test
	public void loadReportsBadLineAndMissingFile() throws Exception {
		File bad = tmp.newFile("bad.txt");
		// The third line has three tokens, so readRow refuses it at n = 3, and the fourth line is
		// never read.
		Files.write(bad.toPath(), "1 2 3 0\n4 5 6 0\n1 2 x\n7 8 9 0\n".getBytes());
		load(bad);
		assertTrue(text(), text().contains("Chybny radek 3"));
		// the rows before the bad line stay
		f.compute_actionPerformed(null);
		// The two rows before the bad line remain in the data.
		assertTrue(text(), text().contains("Radku: 2\n"));

		// FileReader throws FileNotFoundException, an IOException, which leads to the load error
		// message.
		load(new File(tmp.getRoot(), "zadny.txt"));
		assertTrue(text(), text().contains("Nelze nacist soubor"));
	}

	@Test
	public void spocitejGeneratedSpiral() {
		f.Generate_actionPerformed(null);
		f.compute_actionPerformed(null);
		// The mean speed follows from the other two lines: 1614.16 mm / 4.23 s = 381.60 mm/s.
		assertTrue(text(), text().endsWith("\nRadku: 847\nDoba: 4.23 s\nDelka: 1614.16 mm\n"
				+ "Prumerna rychlost: 381.60 mm/s\nMax. rychlost: 406.69 mm/s\nOtacek: 3.94"));
	}

	@Test
	public void spocitejWithoutDataOrWithBadDpi() {
		f.compute_actionPerformed(null);
		assertTrue(text().endsWith("Nemam data"));
		f.Generate_actionPerformed(null);
		f.dpi.setText("abc");
		f.compute_actionPerformed(null);
		// A non-numeric dpi makes the computation fail as a whole rather than show partial lines.
		assertTrue(text().endsWith("Chyba vypoctu"));
	}

	@Test
	public void saveDataNamesFilesInWorkingDirectory() throws Exception {
		File spiral = new File(tmp.getRoot(), "ulozeni.txt");
		// These files are written to the working directory, not the temporary folder, so they are
		// deleted first to keep earlier runs from affecting this one.
		File[] saved = { new File("ulozeni.txt"), new File("ulozeni.txt!"), new File("vysledky.txt") };
		for (File s : saved) s.delete();
		try {
			f.SaveData_actionPerformed(null);
			assertTrue(text().endsWith("Neni co ulozit"));

			f.Generate_actionPerformed(null);
			saveSpiral(spiral);
			load(spiral);
			f.compute_actionPerformed(null);
			f.SaveData_actionPerformed(null);
			// Saving twice for the same loaded file is expected to write ulozeni.txt and then
			// ulozeni.txt! rather than overwrite the first.
			f.SaveData_actionPerformed(null);
			assertEquals("Radku: 847", Files.readAllLines(saved[0].toPath()).get(0));
			// Index 5 is the sixth and last result line, the turn count.
			assertEquals("Otacek: 3.94", Files.readAllLines(saved[1].toPath()).get(5));

			// generated data has no loaded file
			f.Generate_actionPerformed(null);
			f.compute_actionPerformed(null);
			f.SaveData_actionPerformed(null);
			// With no loaded file the results go to vysledky.txt.
			assertTrue(saved[2].exists());
		} finally {
			for (File s : saved) s.delete();
		}
	}

	@Test
	public void smazTextEmptiesResults() {
		f.compute_actionPerformed(null);
		f.text_actionPerformed(null);
		// The text check compares with an empty string, so even messages shown before the clear
		// must be gone.
		assertEquals("", text());
	}
}
