/*
 * Opens a small fixed-size window, centred on the aquarium area, showing the picture of the
 * species of one fish caught from the aquarium. The constructor catches through fischen(1, false),
 * lays out one panel holding that species' BitmapComponent, registers with KeyEventManager and
 * shows the window. Space or Escape, forwarded by KeyEventManager as action commands, dispose it,
 * and dispose removes the registration.
 */
package gui;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JPanel;

import nemo.Aquarium;
import nemo.Fisch;
import nemo.Fischart;
import nemo.Konstanten;
import nemo.Strings;

public class KescherFenster extends JFrame implements ActionListener {

   private static final long serialVersionUID = 1L;
   private Aquarium          aquarium         = null;



   public KescherFenster(Aquarium aquarium_) {

      super(Strings.KESCHERFENSTER_TITEL + "  < " + aquarium_.getBeschriftung() + " >");

      this.aquarium = aquarium_;

      int iBreite_ = 250;
      int iHoehe_ = 250;

      this.setSize(iBreite_, iHoehe_);
      // Centres within the aquarium's size. Example: a 1024 x 768 aquarium gives (1024 - 250) / 2
      // = 387 and (768 - 250) / 2 = 259.
      this.setLocation((aquarium_.getBreite() - iBreite_) / 2, (aquarium_.getHoehe() - iHoehe_) / 2);
      this.setResizable(false);
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      // Catches exactly one fish. An empty tank returns null; then the window is neither
      // registered nor shown.
      Fisch[] aFische_ = aquarium_.fischen(1, false);
      if (aFische_ == null) return;
      this.komponentenHinzufuegen(aFische_[0].getFischart());
      KeyEventManager.add(this);

      this.setVisible(true);
   }



   private void komponentenHinzufuegen(Fischart fischart_) {

      // These feed GridBagConstraints as ipadx = 6 and ipady = 3 internal padding. iAbstand_ is a
      // 3-pixel inset on every side.
      int iBreiteSpalte_ = 6;
      int iAbstand_ = 3;
      int iHoeheZeile_ = 3;

      GridBagLayout gblGridBagLayout_ = null;
      Container cpContentPane_ = null;
      BitmapComponent bmcFisch_ = null;

      JPanel jpPanel_ = null;

      gblGridBagLayout_ = new GridBagLayout();
      cpContentPane_ = this.getContentPane();
      cpContentPane_.setLayout(gblGridBagLayout_);
      cpContentPane_.setBackground(this.aquarium.getFarbe());

      jpPanel_ = new JPanel();
      bmcFisch_ = fischart_.getBild();
      jpPanel_.add(bmcFisch_);
      jpPanel_.setBackground(this.aquarium.getFarbe());
      // Single cell (0, 0). Zero weights keep the panel at its preferred size, centred, when space
      // is left over.
      gblGridBagLayout_.setConstraints(
         jpPanel_,
         new GridBagConstraints(
            0, 0,
            1, 1,
            0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_),
            iBreiteSpalte_,
            iHoeheZeile_
         )
      );
      cpContentPane_.add(jpPanel_);
   }



   /**
    * Compares with the Konstanten command strings that KeyEventManager sends. Only Space and
    * Escape close the window, and every other command is ignored.
    */
   public void actionPerformed(ActionEvent aeActionEvent_) {

      if (
         aeActionEvent_.getActionCommand().equals(Konstanten.VK_SPACE) ||
         aeActionEvent_.getActionCommand().equals(Konstanten.VK_ESCAPE)
      ) this.dispose();
   }


   /**
    * Removal follows super.dispose, so the closed window no longer receives forwarded keys.
    */
   public void dispose() {

      super.dispose();

      KeyEventManager.remove(this);
   }
}
