/*
 * Builds the Swing window for the Engine and carries out the GUI callbacks it uses. A toolbar, a
 * row of parameter fields and a two-column area hold a drawing panel and a message text area.
 * Button clicks and mouse drags reach the *_actionPerformed methods through small adapter classes.
 * Those methods call the Engine. Each getter parses its field and turns negatives into 0, and the
 * values feed a Configuration for generating. A drawing mode, toggled by one button, stores drag
 * points with times since the mode began and draws them straight onto the panel.
 */
package spiral.test;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import spiral.all.Configuration;
import spiral.all.GUI;

public class Frame extends JFrame implements GUI {

	/**
	 * Paints a white area with a one-pixel black border, then lets the engine paint its data on
	 * top. It reads frame.engine, so the engine must exist before the first paint.
	 */
	static class MyJPanel extends JPanel {
		private final Frame frame;
		MyJPanel(Frame frame) { this.frame = frame;}

		@Override
		public void paint(Graphics g) {
			super.paint(g);
			// Subtracting from the size keeps the right and bottom border lines inside the panel's
			// bounds.
			int w = getWidth()-2;
			int h = getHeight()-1;
			// kresbe ramecku 1 px
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, w, h);
			g.setColor(Color.BLACK);
			g.drawLine(0, 0, 0, h);
			g.drawLine(0, h, w, h);
			g.drawLine(w, h, w, 0);
			g.drawLine(w, 0, 0, 0);

			frame.engine.repaint(g);
		}
	}

	private Engine engine;

	// ##############################################################
	// pomocne promenne

	private int can = 0;   // lze kreslit?
	/**
	 * The point (0,0) marks that no segment has been drawn yet in this drawing session.
	 */
	private int x = 0;	// pamatuj si odkud jsem naposledy kreslil
	private int y = 0;

	/**
	 * Drag times are measured in milliseconds from this moment.
	 */
	private long begin = 0; // cas pocatku pohybu


	private JPanel contentPane;
	private JToolBar jToolBar = new JToolBar();
	private JButton OpenFile = new JButton();
	private JButton Generate = new JButton();
	private JButton DrawSpiral = new JButton();
	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel jPanel1 = new JPanel();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JPanel jPanel2 = new JPanel();
	private JFileChooser Chooser = new JFileChooser();
	JPanel jPanel3 = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel Graf;
	JTextArea TextArea = new JTextArea();
	JScrollPane jScrollPane1 = new JScrollPane(TextArea);
	JButton SaveFile = new JButton();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	JButton compute = new JButton();
	BorderLayout borderLayout3 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JTextField dpi = new JTextField();
	JLabel jLabel2 = new JLabel();
	JTextField a = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField b = new JTextField();
	JLabel jLabel4 = new JLabel();
	JTextField ds = new JTextField();
	JLabel jLabel5 = new JLabel();
	JTextField fi = new JTextField();
	JPanel jPanel6 = new JPanel();
	JLabel jLabel6 = new JLabel();
	JTextField ampl1 = new JTextField();
	JLabel jLabel7 = new JLabel();
	JTextField dfi = new JTextField();
	JLabel jLabel8 = new JLabel();
	JTextField ampl2 = new JTextField();
	JLabel jLabel9 = new JLabel();
	JTextField pomer = new JTextField();
	JButton text = new JButton();
	JLabel jLabel10 = new JLabel();
	JTextField hz = new JTextField();
	JButton SaveData = new JButton();

	// ############################################################
	// zobrazovaci metody

	public void mShow(String message) {
		// Each message goes on a new line after the text already shown.
		TextArea.append("\n"+message);
	}

	public void mDraw(int x1, int y1, int x2,int y2) {
		// Drawing goes straight onto the panel outside paint, so these lines are not kept by the
		// panel; a later repaint shows only what paint and the engine draw.
		Graphics g = Graf.getGraphics();
		g.drawLine( x1, y1,  x2,  y2);
		g.dispose();
	}

	public int getMaxX() {
		return Graf.getWidth();
	}

	public int getMaxY() {
		return Graf.getHeight();
	}

	// ###########################################################
	// dotazovaci metody

	public int getHZ() {
		// Integer.parseInt throws NumberFormatException on empty or non-numeric text, and that
		// propagates to the caller.
		int res = Integer.parseInt(hz.getText());
		if (res < 0) return 0;
		return res;
	}

	public int getDPI() {
		int res = Integer.parseInt(dpi.getText());
		if (res < 0) return 0;
		return res;
	}

	private double getFI() {
        double res  = Double.parseDouble(fi.getText());
        if (res < 0) return 0;
        // Turns a count of turns into radians: the default 4 gives 8π, about 25.13.
        return res * 2 * Math.PI;
	}

    private int getA() {
        int res  = Integer.parseInt(a.getText());
        if (res < 0) return 0;
        return res;
	}

    private int getB() {
        int res  = Integer.parseInt(b.getText());
        if (res < 0) return 0;
        return res;
	}

    private int getDS() {
        int res  = Integer.parseInt(ds.getText());
        if (res < 0) return 0;
        return res;
	}

    private int getAM1() {
        int res  = Integer.parseInt(ampl1.getText());
        if (res < 0) return 0;
        return res;
	}

    private int getAM2() {
        int res  = Integer.parseInt(ampl2.getText());
        if (res < 0) return 0;
        return res;
	}

    private double getPOMER() {
        double res  = Double.parseDouble(pomer.getText());
        if (res < 0) return 0;
        return res;
	}

    private double getDFI() {
        double res  = Double.parseDouble(dfi.getText());
        if (res < 0) return 0;
        // Turns the field into an angle step of π divided by the value: the default 3 gives about
        // 1.047 rad, and 0 gives positive infinity.
        return Math.PI / res;
	}

	//Construct the frame
	public Frame() {
		// The engine is created before jbInit so that MyJPanel.paint always finds it.
		this.engine = new Engine(this);
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try {
			// If setup throws, the trace is printed and the frame is still built, possibly only
			// partly laid out.
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {
		// The panel must exist before the listener registration and layout below use it.
		Graf = new MyJPanel(this);

		contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(borderLayout1);
		this.setSize(new Dimension(1000, 800));
		this.setTitle("Spiral analyzis - test");
		this.addWindowListener(new Frame_this_windowAdapter(this));

		OpenFile.addActionListener(new Frame_OpenFile_actionAdapter(this));
		OpenFile.setToolTipText("Open File");
		OpenFile.setIcon(null);
		OpenFile.setText("Load Spiral");

		Generate.addActionListener(new Frame_Generate_actionAdapter(this));
		Generate.setToolTipText("Generate");
		Generate.setIcon(null);
		Generate.setText("Generuj");

		DrawSpiral.addActionListener(new Frame_DrawSpiral_actionAdapter(this));
		DrawSpiral.setToolTipText("Draw Spiral");
		DrawSpiral.setIcon(null);
		DrawSpiral.setText("Kresli");

		jPanel1.setLayout(borderLayout2);
		jPanel3.setLayout(gridLayout1);
		gridLayout1.setColumns(2);
		gridLayout1.setRows(1);

		TextArea.setFont(new Font("SansSerif", Font.PLAIN, 12));
		TextArea.setForeground(Color.black);
		TextArea.setText("Vysledky:");

		Graf.addMouseMotionListener(new Frame_Graf_mouseMotionAdapter(this));

		SaveFile.setText("Save Spiral");
		SaveFile.addActionListener(new Frame_SaveFile_actionAdapter(this));

		jPanel2.setLayout(borderLayout3);

		compute.setText("Spocitej");
		compute.addActionListener(new Frame_compute_actionAdapter(this));

		jLabel1.setText("dpi:  ");

		dpi.setText("1000");
		dpi.setColumns(5);

		jLabel2.setText("a:  ");

		a.setSelectionStart(4);
		a.setText("200");
		a.setColumns(5);

		jLabel3.setText("  b:  ");

		b.setText("200");
		b.setColumns(5);

		jLabel4.setText("  ds:  ");

		ds.setText("300");
		ds.setColumns(5);

		jLabel5.setText("  otacek:  ");

		fi.setText("4");
		fi.setColumns(5);

		jLabel6.setText("ampl1:  ");

		ampl1.setText("0");
		ampl1.setColumns(5);

		jLabel7.setText("  dfi:  ");

		dfi.setText("3");
		dfi.setColumns(5);

		jLabel8.setText("  ampl2:  ");

		ampl2.setText("0");
		ampl2.setColumns(5);

		jLabel9.setText("  pomer:  ");

		pomer.setText("40");
		pomer.setColumns(5);

		text.setText("Smaz text");
		text.addActionListener(new Frame_text_actionAdapter(this));

		jLabel10.setText("  Hz:  ");

		hz.setText("200");
		hz.setColumns(5);

		SaveData.setText("Save Data");
		SaveData.addActionListener(new Frame_SaveData_actionAdapter(this));

		// Layout: the toolbar goes north, and jPanel2 holds three rows of fields (a, b, ds and
		// turns; ampl1, dfi, ampl2 and pomer; then dpi, Hz and the buttons). jPanel3 is a 1×2 grid
		// with the drawing panel on the left and the scrolling text on the right.
		jPanel5.add(jLabel2, null);
		jPanel5.add(a, null);
		jToolBar.add(OpenFile);
		jToolBar.add(Generate);
		jToolBar.add(DrawSpiral);
		jToolBar.add(SaveFile, null);
		jToolBar.add(SaveData, null);
		this.contentPane.add(jToolBar, BorderLayout.NORTH);
		this.contentPane.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jPanel5, BorderLayout.NORTH);
		jPanel2.add(jPanel4, BorderLayout.SOUTH);
		jPanel4.add(jLabel1, null);
		jPanel4.add(dpi, null);
		jPanel4.add(jLabel10, null);
		jPanel4.add(hz, null);
		jPanel4.add(compute, null);
		jPanel1.add(jPanel3, BorderLayout.CENTER);
		jPanel3.add(Graf, null);
		jPanel3.add(jScrollPane1, null);
		jPanel5.add(jLabel3, null);
		jPanel5.add(b, null);
		jPanel5.add(jLabel4, null);
		jPanel5.add(ds, null);
		jPanel5.add(jLabel5, null);
		jPanel5.add(fi, null);
		jPanel2.add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(jLabel6, null);
		jPanel6.add(ampl1, null);
		jPanel6.add(jLabel7, null);
		jPanel6.add(dfi, null);
		jPanel6.add(jLabel8, null);
		jPanel6.add(ampl2, null);
		jPanel6.add(jLabel9, null);
		jPanel6.add(pomer, null);
		jPanel4.add(text, null);
	}

	void OpenFile_actionPerformed(ActionEvent e) {
		// On cancel the loaded data stays unchanged.
		if (Chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			engine.loadFile(Chooser.getSelectedFile().getPath());
		}
		// Repaints even after a cancel.
		this.repaint();
	}

	void Generate_actionPerformed(ActionEvent e) {
        // Generating is ignored while drawing mode is on.
        if (can == 1) return;
		// Getters run left to right, and a field with bad text throws before engine.generuj is
		// reached, leaving the current data untouched.
		engine.generuj(new Configuration(getFI(), getA(), getB(), getDS(), getAM1(), getAM2(), getPOMER(), getDFI()));

        // The dpi field is set to 1000 after generating, while drawing mode sets it to 72.
        dpi.setText("1000");
	}

	void DrawSpiral_actionPerformed(ActionEvent e) {
		// Flips can between 0 and 1.
		can = 1 - can;
		if (can == 1) {
			// Starts empty data with no configuration and restarts the clock, so drag times count
			// from this click.
			engine.newData(null);
			begin = System.currentTimeMillis();
			DrawSpiral.setText("Konec kresleni");
            dpi.setText("72");
		}
		else {
			// Only leaving drawing mode clears the last point. Within one session, a new drag's
			// first segment joins the previous drag's last point.
			y = 0;
			x = 0;
			DrawSpiral.setText("Kresli");
		}
		Graf.repaint();
	}


	void Graf_mouseDragged(MouseEvent e) {
		if(can == 1) {
			// Elapsed milliseconds since drawing began, cast to int.
			int time = (int) ( System.currentTimeMillis() - begin );
			engine.newRow(e.getX(), e.getY(), time, 0);
			// On the first drag point the segment has zero length, e.g. from (120,80) to (120,80),
			// and later segments join consecutive points.
			if (x == 0 && y == 0) { x = e.getX(); y = e.getY();}
			mDraw(x, y, e.getX(), e.getY());
			x = e.getX(); y = e.getY();
		}
	}

	void SaveFile_actionPerformed(ActionEvent e) {
		if (Chooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
			engine.saveSpiral(Chooser.getSelectedFile().getPath());
		}
	}

	void compute_actionPerformed(ActionEvent e) {
		this.engine.compute();
	}

	void smaz_actionPerformed(ActionEvent e) {
		Graf.repaint();
	}

	void text_actionPerformed(ActionEvent e) {
		TextArea.setText("");
	}

	void this_windowClosing(WindowEvent e) {
		// Closing the window ends the whole JVM with exit status 1.
		System.exit(1);
	}

	void SaveData_actionPerformed(ActionEvent e) {
		engine.saveData();
	}

	public void grafRepaint() {
		// Engine.generuj calls this once all generated points are added.
		this.Graf.repaint();
	}
}
