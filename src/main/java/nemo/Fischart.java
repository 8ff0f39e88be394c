/*
 * Describes a fish species and moves its fish. The constructor loads right- and left-facing images
 * and copies the aquarium's width and height. It also creates one Bewegungsgenerator that all fish
 * of the species share. getPositionX and getPositionY draw start positions. setNeuePosition
 * advances one fish per tick: it may redraw speeds and directions, then steps the position and
 * turns the fish at the edges.
 */
package nemo;

import gui.BitmapComponent;

import java.awt.Image;

public class Fischart {
	 private String              strName            = null;           
	 private Image               imgBildRechts      = null;
	 private Image               imgBildLinks       = null;

	 private BitmapComponent     bmcBild            = null;
	 private int                 iBreite            = 0;
	 private int                 iHoehe            = 0;
	 private Bewegungsgenerator  bewegungsgenerator = null;
	 

	public Fischart(String strName_, String strBildRechts_, String strBildLinks_, Aquarium aquarium_) {
		this.strName            = strName_;
		
		this.imgBildRechts      = BitmapComponent.loadImage(strBildRechts_);
		this.imgBildLinks       = BitmapComponent.loadImage(strBildLinks_);
		this.bmcBild            = new BitmapComponent(strBildRechts_);
		
		// Width and height are copied once, so the bounds stay at the screen size read when the
		// aquarium was built.
		this.iBreite			= aquarium_.getBreite();
		this.iHoehe				= aquarium_.getHoehe();
		
		this.bewegungsgenerator = new Bewegungsgenerator();
	}
	
	public String getName() {
		return this.strName;
	}
	
	public Image getBild(int iRichtung_) {
		if (iRichtung_ == Konstanten.LINKS) {
			return this.imgBildLinks;
		} else {
			return this.imgBildRechts;
		}
	}
	
	public BitmapComponent getBild() {
		return this.bmcBild;
	}
	
	public int getPositionX() {
		// Draws x from 0 up to width - FISCH_BREITE - RAND_RECHTS - 1, so a new fish starts fully
		// left of the right margin. The width must exceed the fish width plus the margin, or
		// nextInt throws.
		return this.bewegungsgenerator.getPosition_X((this.iBreite - Konstanten.FISCH_BREITE - Konstanten.RAND_RECHTS));
	}
	
	public int getPositionY() {
		return this.bewegungsgenerator.getPosition_Y((this.iHoehe - Konstanten.FISCH_HOEHE - Konstanten.RAND_UNTEN));
	}
	
	public void setNeuePosition(Fisch fisch_) {
		int x_;
		int y_;
		int iGeschwindigkeitHorizontal_;
		int iGeschwindigkeitVertikal_;
		int iRichtungHorizontal_;
		int iRichtungVertikal_;
		int iTemp_;

		// A draw r from 0 to GESCHWINDIGKEIT_AENDERUNG_HORIZONTAL - 1 becomes the new speed if r
		// <= max. If max < r < 2*max, it is first folded down by max; otherwise the old speed
		// stays. With a max of 3, r = 5 gives 2, while r = 6 or more keeps the current speed. A
		// larger change bound therefore makes speed changes rarer.
		iGeschwindigkeitHorizontal_ = this.bewegungsgenerator.getGeschwindigkeit(Konfiguration.GESCHWINDIGKEIT_AENDERUNG_HORIZONTAL);	
		if (iGeschwindigkeitHorizontal_ > Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL && iGeschwindigkeitHorizontal_ < (2 * Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL)) {
			iGeschwindigkeitHorizontal_ = iGeschwindigkeitHorizontal_ - Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL;
		}
		if (iGeschwindigkeitHorizontal_ <= Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL) {
			fisch_.setGeschwindigkeitHorizontal(iGeschwindigkeitHorizontal_);
		}
		// Reads the speed back from the fish so the step below uses this tick's value, whether or
		// not it changed.
		iGeschwindigkeitHorizontal_ = fisch_.getGeschwindigkeitHorizontal();
		
		// Vertical speed follows the same folding rule with its own bounds.
		iGeschwindigkeitVertikal_ = this.bewegungsgenerator.getGeschwindigkeit(Konfiguration.GESCHWINDIGKEIT_AENDERUNG_VERTIKAL);
		if (iGeschwindigkeitVertikal_ > Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL && iGeschwindigkeitVertikal_ < (2 * Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL)) {
			iGeschwindigkeitVertikal_ = iGeschwindigkeitVertikal_ - Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL;
		}
		if (iGeschwindigkeitVertikal_ <= Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL) {
			fisch_.setGeschwindigkeitVertikal(iGeschwindigkeitVertikal_);
		}
		iGeschwindigkeitVertikal_ = fisch_.getGeschwindigkeitVertikal();

		// getRichtung returns 1 and up, and only a draw of 1 or 2 replaces the direction. A larger
		// change bound therefore keeps a fish on its course longer.
		iRichtungHorizontal_ = this.bewegungsgenerator.getRichtung(Konfiguration.RICHTUNG_AENDERUNG_HORIZONTAL);
		if (iRichtungHorizontal_ < 3) {
			fisch_.setRichtungHorizontal(iRichtungHorizontal_);
		}
		
		iRichtungVertikal_ = this.bewegungsgenerator.getRichtung(Konfiguration.RICHTUNG_AENDERUNG_VERTIKAL);
		if (iRichtungVertikal_ < 3) {
			fisch_.setRichtungVertikal(iRichtungVertikal_);
		}

		x_ = fisch_.getPositionX();
		y_ = fisch_.getPositionY();
		
		// 1 = rechts, 2 = links
		switch (fisch_.getRichtungHorizontal()) {
			// The step uses the direction as it stands after the redraw above. A direction
			// matching neither case leaves x unchanged.
			case Konstanten.RECHTS: iTemp_ = x_ + iGeschwindigkeitHorizontal_ + Konstanten.FISCH_BREITE;
			                        // The right edge is reached when the fish's right side would
			                        // pass the width minus the right margin. The overshoot is
			                        // mirrored back as at the left edge, e.g. x 2 before the
			                        // width minus fish and margin and speed 5 give x 3 before it,
			                        // and the fish turns left.
			                        if (iTemp_ > this.iBreite - Konstanten.RAND_RECHTS) {
			                           	x_ = this.iBreite - (x_ +  iGeschwindigkeitHorizontal_ + 2 * (Konstanten.FISCH_BREITE + Konstanten.RAND_RECHTS) - this.iBreite);
			                        	fisch_.setRichtungHorizontal(Konstanten.LINKS);
			                        } else {
			                           	x_ = x_ + iGeschwindigkeitHorizontal_;
			                        }
			                        break;
			// At the left edge the overshoot is mirrored about 0: x 2 with speed 5 gives -3, so x
			// becomes 5 - 2 = 3 and the fish turns right.
			case Konstanten.LINKS: iTemp_ = x_ - iGeschwindigkeitHorizontal_;
			                       if (iTemp_ < 0) {
			                          	x_ = iGeschwindigkeitHorizontal_ - x_;
			                          	fisch_.setRichtungHorizontal(Konstanten.RECHTS);
			                       } else {
			                          	x_ = x_ - iGeschwindigkeitHorizontal_;
			                       }
			                       break;
		}
		
		// 1 = oben, 2 = unten
		switch (fisch_.getRichtungVertikal()) {
			// The top edge mirrors the same way: y 1 with speed 4 gives -3, so y becomes 3 and the
			// fish turns down.
			case Konstanten.OBEN: iTemp_ = y_ - iGeschwindigkeitVertikal_;
	                              if (iTemp_ < 0) {
	                            	  y_ = iGeschwindigkeitVertikal_ - y_;
	                                  fisch_.setRichtungVertikal(Konstanten.UNTEN);
	                              } else {
	                                  y_ = y_ - iGeschwindigkeitVertikal_;
	                              }
	                              break;
			// Past the bottom limit (height minus fish height minus RAND_UNTEN), the fish still
			// takes the full step down, and only its direction flips to OBEN.
			case Konstanten.UNTEN: iTemp_ = y_ + iGeschwindigkeitVertikal_ + Konstanten.FISCH_HOEHE;
			                       if (iTemp_ > this.iHoehe - Konstanten.RAND_UNTEN) {
			                    	   y_ = y_ + iGeschwindigkeitVertikal_;
			                           fisch_.setRichtungVertikal(Konstanten.OBEN);
			                       } else {
			                           y_ = y_ + iGeschwindigkeitVertikal_;
			                       }
			                       break;
		}
		
		// Both coordinates are written together after the steps, and Aquarium.run repaints only
		// after every fish has moved.
		fisch_.setPosition(x_, y_);
	}
}
