/*
 * Draws random start positions, speeds and direction codes for fish movement, each from its own
 * Random.
 */
package nemo;

import java.util.Random;

public class Bewegungsgenerator {
	 private Random randomPosition_X = null;
	 private Random randomPosition_Y = null;
	 private Random randomGeschwindigkeit = null;
	 private Random randomRichtung = null;


    public Bewegungsgenerator() {
		this.randomPosition_X	 	    = new Random();
		this.randomPosition_Y		    = new Random();
		this.randomGeschwindigkeit 		= new Random();
		this.randomRichtung		 	    = new Random();
    }
    

    public int getPosition_X(int iMaximum) {
    	return Math.abs(this.randomPosition_X.nextInt(iMaximum));
    }

    public int getPosition_Y(int iMaximum) {
    	return Math.abs(this.randomPosition_Y.nextInt(iMaximum));
    }

    /**
     * Returns values from 0 to iMaximum - 1; a bound of 0 or less makes nextInt throw.
     */
    public int getGeschwindigkeit(int iMaximum) {
    	return Math.abs(this.randomGeschwindigkeit.nextInt(iMaximum));
    }

    /**
     * Shifted by one, so it returns 1 to iMaximum; e.g. a bound of 4 gives 1 to 4.
     */
    public int getRichtung(int iMaximum) {
    	return (Math.abs(this.randomRichtung.nextInt(iMaximum)) + 1);
    }
}
