/*
 * Paints each fish from the aquarium's getFische() Vector at the fish's current position. It keeps
 * the Vector reference and reads it on each repaint.
 */
package gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JPanel;

import nemo.Aquarium;
import nemo.Fisch;

public class AquariumFensterPanel extends JPanel {

   private static final long serialVersionUID = 1L;

   private Vector<Fisch>     vecFische        = null;



   public AquariumFensterPanel(Aquarium aquarium_) {

      super();

      this.setSize(new Dimension(aquarium_.getBreite() - 6, aquarium_.getHoehe() - 12));
      this.setLocation(0, 0);

      this.vecFische = aquarium_.getFische();
   }



   /**
    * Overrides paint itself without calling super, so no background is painted here. Fish are
    * drawn in Vector order, later ones over earlier ones.
    */
   public void paint(Graphics graGraphics_) {

      Fisch fisch_ = null;

      for (int i = 0; i < this.vecFische.size(); i++) {
         fisch_ = this.vecFische.get(i);
         graGraphics_.drawImage(fisch_.getBild(), fisch_.getPositionX(), fisch_.getPositionY(), this);
      }
   }

}
