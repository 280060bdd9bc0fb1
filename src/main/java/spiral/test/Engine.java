/*
 * Keeps the current spiral data and its computed results, and carries out the GUI's commands on
 * them. loadFile and newData replace the data and drop any results. compute builds Results only
 * when the data holds more than one row. The save methods report through gui.mShow when there is
 * nothing to write. generuj builds data itself by stepping along a spiral and passing each point
 * to newRow, which needs loadFile or newData to have run first, since data starts null.
 */
package spiral.test;

import java.awt.Graphics;
import java.io.File;

import spiral.all.Configuration;
import spiral.all.Data;
import spiral.all.GUI;
import spiral.all.Results;

public class Engine {

	private Data data = null;
	private Results res = null;

	private File file = null;

	public GUI gui = null;

	public Engine(GUI gui) {
		this.gui = gui;
	}

	public void loadFile(String fileName) {
		// Only the name part of the path is kept, so results are later written under that name
		// relative to the working directory, not beside the loaded file.
		file = new File((new File(fileName)).getName());
		data = new Data(fileName,this);
		res = null;
	}

	public void saveSpiral(String fileName) {
		if (data != null) data.save(fileName);
		else gui.mShow("Neni co ulozit");
	}

	public void saveData() {
		if (res != null) {
			while (file.exists()) file = new File(file.getName()+"!");
			res.save(file.getName());
		}
		else {
			gui.mShow("Neni co ulozit");
		}
	}

	public void repaint(Graphics g) {
		if (data  != null) data.paint(g);
	}

	public void newData(Configuration conf) {
		data = new Data(this,conf);
		// Generated or drawn data has no loaded file, so its results get a default name.
		file = new File("vysledky.txt");
		res = null;
	}

	public void newRow(int x, int y, int time, int pres) {
		data.newRow(x,y,time, pres);
	}

	public void compute() {
		if (data != null && data.size() > 1 )  {
			try {
				// If Results throws, res keeps its old value, which is null right after a load or
				// newData.
				res = new Results(this,data);
			} catch (Exception e) {
				gui.mShow("Chyba vypoctu");
				e.printStackTrace();
			}
		}
		else {
			gui.mShow("Nemam data");
		}
	}

	public void generuj(Configuration conf) {
		// konfigurace
		int a = conf.getA();
        int b = conf.getB();
        int ampl1 = conf.getAM1(); //x
        int ampl2 = conf.getAM2(); //y
        double pomer = conf.getPOMER();

        double dfi2 = conf.getDFI();
        double ds = conf.getDS();
        double cfi = conf.getFI();

        //pomocne promenne
        int time = 0;
        double fi1 = 0, fi2 = 0, dfi1 = 0;

        // A step of 0 would never reach the last turn.
        if (ds <= 0) {
        	gui.mShow("Chybne ds");
        	return;
        }

        // generovani dat
        this.newData(conf);
        boolean done = false;
        while (!done) {
            double x1 = a*fi1*Math.cos(fi1);                //XX(FI)
            double y1 = b*fi1*Math.sin(fi1);                //YY(FI)

            double cosx = ampl1*Math.sin(fi2)*Math.cos(fi1);           //FX(FI)
            double siny = ampl1*Math.sin(fi2)*Math.sin(fi1);           //FY(FI)

            // Adds the same offset to x and y, so it shifts the point along the diagonal.
            double zkos = ampl2*Math.sin(fi1/pomer);                 //z

            int rx = (int)( x1 + cosx + zkos );
            int ry = (int)( y1 + siny + zkos );

            this.newRow(rx, ry, time,0);

            // The step shrinks as fi1 grows, keeping points roughly evenly spaced along the curve:
            // with a = b = 200 and ds = 300 the first step is 300/2/400 = 0.375 rad, placing the
            // next point about 75 units (ds/4) from the first.
            dfi1 = ds/2/(a + b)/Math.sqrt(1 + fi1 * fi1);
            fi1 += dfi1;
            fi2 += dfi2;
            time += 5;

            // The point that passes cfi is not recorded, so every stored point has fi1 no greater
            // than cfi.
            if (fi1 > cfi) {
            	done = true;
            }
        }
        this.gui.grafRepaint();
	}
}
