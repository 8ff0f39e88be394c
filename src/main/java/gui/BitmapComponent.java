/*
 * Loads an image file through the AWT Toolkit and blocks until a MediaTracker reports it loaded.
 * Either it is a Canvas that draws the image at (1, 1) and reports the image size as its size, or
 * loadImage returns only the Image.
 */
package gui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

public class BitmapComponent extends Canvas {

   private static final long serialVersionUID = 1L;

   private Image imgGrafik = null;



   public BitmapComponent(String strDateiname_) {

      super();

      MediaTracker mtMediaTracker_;

      mtMediaTracker_ = new MediaTracker(this);
      this.imgGrafik = this.getToolkit().getImage(strDateiname_);
      mtMediaTracker_.addImage(this.imgGrafik, 0);
      try {
         // Blocks the constructor until loading ends. An interrupt is only printed, leaving the
         // image possibly incomplete.
         mtMediaTracker_.waitForAll();
      } catch (InterruptedException ireInterruptedException_) {
         System.err.print(ireInterruptedException_.getMessage());
      }
   }




   public void paint(Graphics graGraphics) {

      graGraphics.drawImage(this.imgGrafik, 1, 1, this);
   }



   public Dimension getPreferredSize() {

      // Image reports -1 for a dimension not yet known, so these sizes rely on the wait in the
      // constructor.
      return new Dimension(this.imgGrafik.getWidth(this), this.imgGrafik.getHeight(this));
   }



   public Dimension getMinimumSize() {

      return new Dimension(this.imgGrafik.getWidth(this), this.imgGrafik.getHeight(this));
   }



   public static Image loadImage(String strDateiname_) {

      Canvas canvas_ = null;
      Image imgGrafik_ = null;
      MediaTracker mtMediaTracker_ = null;

      // This Canvas is never shown. It only supplies a Toolkit and a component for the
      // MediaTracker.
      canvas_ = new Canvas();
      imgGrafik_ = canvas_.getToolkit().getImage(strDateiname_);
      mtMediaTracker_ = new MediaTracker(canvas_);
      mtMediaTracker_.addImage(imgGrafik_, 0);
      try {
         mtMediaTracker_.waitForAll();
      } catch (InterruptedException ireInterruptedException_) {
         System.err.print(ireInterruptedException_.getMessage());
      }

      return imgGrafik_;
   }

}
