/*
 * Runs a fish-tank simulation on its own thread for one labelled group. setFische fills the tank
 * with healthy and sick fish, and simulationStarten opens the window and starts the loop. run then
 * moves every fish and repaints every SIMULATION_GESCHWINDIGKEIT milliseconds. fischen draws
 * random fish into a separate landing-net list, with or without putting them back. setFische must
 * run before simulationStarten or fischen, because both lists are null until then.
 */
package nemo;

import gui.AquariumFenster;
import gui.Startfenster;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Random;
import java.util.Vector;

import javax.swing.JFrame;

public class Aquarium extends Thread {
	 private String            		strBeschriftung       = null;
	 private Fischart[]             aFischarten           = null;
	 private Vector<Fisch>          vecFische             = null;
	 private Vector<Fisch>          vecSetzkescher        = null;
     private Dimension         dimension             = null;
     private AquariumFenster   fenster               = null;
     private StatistikDemo     statistikDemo         = null;


    /**
     * The screen size is read first because setFischarten builds Fischart objects that ask this
     * aquarium for its width and height.
     */
    public Aquarium(String strBeschriftung_, StatistikDemo statistikDemo_) {
        dimension = new JFrame().getToolkit().getScreenSize();

        System.out.println("* Aquarium initialisiert (Breite: " + dimension.width + " | Hoehe: " + dimension.height + ")");

        strBeschriftung = strBeschriftung_;
        statistikDemo   = statistikDemo_;
    	
        this.setFischarten();
        
        new Startfenster(this);
        }


    private void setFischarten() {
    	// Index 0 is the healthy species and index 1 the sick one, and setFische relies on this
    	// order.
    	this.aFischarten = new Fischart[2];
    	this.aFischarten[0] = new Fischart(Strings.GESUND, "art1r.png", "art1l.png", this);
    	this.aFischarten[1] = new Fischart(Strings.KRANK, "art2r.png", "art2l.png", this);
    }
    
    /**
     * Replaces both lists, so each call also empties the landing net. The two species alternate
     * while both counts last: 3 healthy and 1 sick give healthy, sick, healthy, healthy.
     */
    public void setFische(int iAnzahl_1_, int iAnzahl_2_) {
    	this.vecFische = new Vector<Fisch>();
    	this.vecSetzkescher = new Vector<Fisch>();
    	int i = iAnzahl_1_ + iAnzahl_2_;

    	// i is the sum of the counts still to add and drops by one or two per pass, so the loop
    	// ends.
    	while (i > 0) {
    		if (iAnzahl_1_ > 0) {
    			this.vecFische.add(new Fisch(this.aFischarten[0]));
    			iAnzahl_1_--;
    			i--;
    		}
    		if (iAnzahl_2_ > 0) {
    			this.vecFische.add(new Fisch(this.aFischarten[1]));
    			iAnzahl_2_--;
    			i--;
    		}
    	}
    }
    
    /**
     * The window must exist before start(), because run() repaints it on every tick. A thread can
     * be started only once, so a later call leaves the running thread to move the new fish and
     * repaint the new window.
     */
    public void simulationStarten() {
    	this.fenster = new AquariumFenster(this);
    	if (this.getState() == State.NEW) this.start();
    }
    
    public void run() {
    	while (true) {
	    	// A catch or a new run may change the list meanwhile, so one pass holds one list and
	    	// its lock.
	    	Vector<Fisch> vecFische_ = this.vecFische;
	    	synchronized (vecFische_) {
		    	for (int i = 0; i < vecFische_.size(); i++) {
		    		vecFische_.get(i).schwimmen();
		    	}
	    	}
	    	
	    	try {
	    		// An interruption only logs a message; the loop carries on and still repaints.
	    		sleep(Konfiguration.SIMULATION_GESCHWINDIGKEIT);
	    	} catch (InterruptedException ieInterruptedException_) {
	    		System.out.println("! Fehler beim Bewegen der Fische:" + ieInterruptedException_.getMessage());
	    	}
	    	
	    	this.fenster.repaint();
    	}
    }
    
    /**
     * Returns null when more fish are asked for than the tank holds. Each draw picks a uniform
     * index into the current list and records the fish in the landing net. Without replacement,
     * the fish leaves the tank, so no fish is drawn twice. With replacement, the same fish can
     * appear several times in both the result and the net.
     */
    public Fisch[] fischen(int iAnzahl_, boolean bZuruecklegen_) {
    	if (iAnzahl_ > this.vecFische.size()) {
    		return null;
    	} else {
    		Random random_ = new Random();
    		Fisch[] aFische_ = new Fisch[iAnzahl_];
    		
    		for (int i = 0; i < iAnzahl_; i++) {
    			int iElement_ = Math.abs(random_.nextInt(this.vecFische.size()));
    			aFische_[i] = this.vecFische.get(iElement_);
    			
    			this.vecSetzkescher.add(aFische_[i]);
    			
    			if (bZuruecklegen_ == false) {
    				this.vecFische.remove(iElement_);
    			}
    		}
    		
    		return aFische_;
    	}
    }


    public void statistikAnzeigen() {
    	if (this.statistikDemo != null) {
    		this.statistikDemo.zeigeVierFelderTafel();
    	}
    }
    
    public void statistikZuruecksetzen() {
    	// Opens a new Startfenster for this aquarium. The fish lists stay as they are until
    	// setFische replaces them.
    	new Startfenster(this);
    }


    public String getBeschriftung() {
       	return strBeschriftung;
    }
    
    /**
     * Returns yellow for the intervention group and light blue for any other label, the same
     * colours as the headers in VierFelderTafel.
     */
    public Color getFarbe() {
    	if (strBeschriftung.equals(Strings.INTERVENTIONSGRUPPE)) {
    		return Konstanten.GELB;
    	} else {
    		return Konstanten.HELLBLAU;
    	}
    }
    
    /**
     * Returns the screen size read in the constructor, which also sets the tank's bounds.
     */
    public Dimension getSize() {
    	return dimension;
    }
 
    public int getBreite() {
    	return dimension.width;
    }
    
    public int getHoehe() {
    	return dimension.height;
    }
    
    public Fischart[] getFischarten() {
    	return this.aFischarten;
    }
    
    public Vector<Fisch> getFische() {
    	return this.vecFische;
    }
    
    public Vector<Fisch> getSetzkescher() {
    	return this.vecSetzkescher;
    }
}
