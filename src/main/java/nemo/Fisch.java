/*
 * Holds one fish's position, directions and speeds, while its Fischart decides how they change.
 * Aquarium.run calls schwimmen once per tick, which passes the fish to Fischart.setNeuePosition.
 * That method reads and writes this state through the getters and setters here.
 */
package nemo;

import java.awt.Image;

public class Fisch {
	 private Fischart    fischart                  = null;
	 private int         iPositionX                = 0;
	 private int         iPositionY                = 0;
	 private int         iRichtungHorizontal       = 0;
	 private int         iRichtungVertikal         = 0;
	 private int         iGeschwindigkeitHorizontal             = 0;
	 private int         iGeschwindigkeitVertikal               = 0;
	 
     
    /**
     * The fish starts at a random spot drawn by its species, heading right at speed 1 with no
     * vertical motion. Vertical direction 0 is never produced by getRichtung, so it lasts until
     * the first draw of 1 or 2.
     */
    public Fisch(Fischart fischart_){
    	this.fischart 						= fischart_;
    	this.iPositionX        				= fischart_.getPositionX();
    	this.iPositionY       		 		= fischart_.getPositionY();
    	this.iRichtungHorizontal 				= Konstanten.RECHTS;
    	this.iRichtungVertikal = 0;
    	this.iGeschwindigkeitHorizontal 	= 1;
    	this.iGeschwindigkeitVertikal		= 0;
    }

    
    
	public void schwimmen() {
		this.fischart.setNeuePosition(this);
	}    
    
    
    public Fischart getFischart() {
    	return this.fischart;
    }
    
    /**
     * Picks the left-facing image only when the horizontal direction equals LINKS, otherwise the
     * right-facing one.
     */
    public Image getBild() {
    	return this.fischart.getBild(this.iRichtungHorizontal);
    	
    }
    
    public int getPositionX() {
    	return this.iPositionX;
    }
    
    public int getPositionY() {
    	return this.iPositionY;
    }
    
    public void setPosition(int iPositionX_, int iPositionY_) {
    	this.iPositionX        		= iPositionX_;
    	this.iPositionY       		= iPositionY_;
    }
    
    public int getRichtungHorizontal() {
    	return this.iRichtungHorizontal;
    }
  
    public void setRichtungHorizontal(int iRichtung_) {
    	this.iRichtungHorizontal = iRichtung_;
    }
    
    public int getRichtungVertikal() {
    	return this.iRichtungVertikal;
    }
    
    public void setRichtungVertikal(int iRichtung_) {
    	this.iRichtungVertikal = iRichtung_;
    }
    
    public int getGeschwindigkeitHorizontal() {
    	return this.iGeschwindigkeitHorizontal;
    }
    
    public void setGeschwindigkeitHorizontal(int iGeschwindigkeit_) {
    	this.iGeschwindigkeitHorizontal = iGeschwindigkeit_;
    }
    
    public int getGeschwindigkeitVertikal() {
    	return this.iGeschwindigkeitVertikal;
    }
    
    public void setGeschwindigkeitVertikal(int iGeschwindigkeit_) {
    	this.iGeschwindigkeitVertikal = iGeschwindigkeit_;
    }
}
