/*
 * Checks the rules the windows rely on without using the start windows: filling and catching in an
 * Aquarium built directly, a fish's movement at the tank's edges, which keys KeyEventManager
 * passes to which window, and the odds ratio in the four-field table's title. Each test gets a new
 * control-group aquarium built on the event thread, and the teardown disposes all windows and
 * requires that no uncaught exception was collected. Static Konfiguration values changed here are
 * restored in finally blocks.
 */
package nemo;

import static nemo.Oberflaeche.allesSchliessen;
import static nemo.Oberflaeche.edt;
import static nemo.Oberflaeche.warten;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import gui.KeyEventManager;
import gui.VierFelderTafel;

/**
 * The rules the jobs rest on.
 */
class RegelnTest {

   private Aquarium aquarium = null;



   @BeforeEach
   void aquariumErstellen() {

      // Built on the event thread, with null as the second constructor argument.
      this.aquarium = edt(() -> new Aquarium(Strings.KONTROLLGRUPPE, null));
   }



   @AfterEach
   void schliessen() {

      allesSchliessen();
      assertEquals(List.of(), Oberflaeche.FEHLER);
   }



   @Test
   void setFischeWechseltDieArtenAb() {

      Fischart[] arten_ = this.aquarium.getFischarten();

      // Three fish of kind 0 and one of kind 1 alternate while both remain, giving 0, 1, 0, 0.
      this.aquarium.setFische(3, 1);

      assertEquals(List.of(arten_[0], arten_[1], arten_[0], arten_[0]), this.aquarium.getFische().stream().map(Fisch::getFischart).toList());
      assertEquals(List.of(), this.aquarium.getSetzkescher());
   }



   @Test
   void fischenMitUndOhneZuruecklegen() {

      this.aquarium.setFische(3, 2);
      List<Fisch> fische_ = new ArrayList<Fisch>(this.aquarium.getFische());

      // Catching 2 of 5 without putting back leaves 3 in the tank, and the net holds exactly those
      // 2 in the returned order.
      Fisch[] ohne_ = this.aquarium.fischen(2, false);
      assertEquals(3, this.aquarium.getFische().size());
      assertEquals(List.of(ohne_), this.aquarium.getSetzkescher());
      for (Fisch fisch_ : ohne_) assertTrue(fische_.contains(fisch_) && !this.aquarium.getFische().contains(fisch_));

      // With putting back, more fish than the tank holds can be drawn; the tank keeps them all.
      Fisch[] mit_ = this.aquarium.fischen(3, true);
      assertEquals(3, this.aquarium.getFische().size());
      // The net now holds the 2 earlier fish and the 3 just drawn.
      assertEquals(5, this.aquarium.getSetzkescher().size());
      for (Fisch fisch_ : mit_) assertTrue(this.aquarium.getFische().contains(fisch_));

      // Asking for 4 of 3 without putting back returns null and changes neither the tank nor the
      // net.
      assertNull(this.aquarium.fischen(4, false));
      assertEquals(3, this.aquarium.getFische().size());
      assertEquals(5, this.aquarium.getSetzkescher().size());
   }



   @Test
   void setNeuePositionAnDenRaendern() {

      // Saved so the finally block can restore all four values.
      int[] werte_ = {
         Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL, Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL,
         Konfiguration.RICHTUNG_AENDERUNG_HORIZONTAL, Konfiguration.RICHTUNG_AENDERUNG_VERTIKAL
      };
      int iBreite_ = this.aquarium.getBreite();
      int iHoehe_ = this.aquarium.getHoehe();
      Fischart fischart_ = this.aquarium.getFischarten()[0];
      // E.g. in the middle row, x 500 moves by speed 3 to 503 and y 500 by speed 2 to 502 with
      // both directions unchanged; at the left edge, x 2 heading direction 2 at speed 5 is
      // expected at x 3 with direction 1.
      int[][] faelle_ = {
         // x, y, direction and speed horizontal, the same vertical, then x, y and the two
         // directions expected after one tick.
         { 2, 500, 2, 5, 0, 0, 3, 500, 1, 0 },                                   // links
         { 500, 1, 1, 0, 1, 4, 500, 3, 1, 2 },                                   // oben
         { iBreite_ - 142, 500, 1, 5, 0, 0, iBreite_ - 143, 500, 2, 0 },         // rechts
         { 500, iHoehe_ - 93, 1, 0, 2, 3, 500, iHoehe_ - 90, 1, 1 },            // unten
         { 500, 500, 1, 3, 2, 2, 503, 502, 1, 2 },                               // mitten
      };

      // A maximum of -1 keeps every speed draw from replacing the fish's speed; the wide
      // direction ranges make a drawn change of direction practically impossible.
      Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL = -1;
      Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL = -1;
      Konfiguration.RICHTUNG_AENDERUNG_HORIZONTAL = Integer.MAX_VALUE;
      Konfiguration.RICHTUNG_AENDERUNG_VERTIKAL = Integer.MAX_VALUE;
      try {
         for (int[] fall_ : faelle_) {
            // A fresh fish for each row keeps one case's state out of the next.
            Fisch fisch_ = new Fisch(fischart_);
            fisch_.setPosition(fall_[0], fall_[1]);
            fisch_.setRichtungHorizontal(fall_[2]);
            fisch_.setGeschwindigkeitHorizontal(fall_[3]);
            fisch_.setRichtungVertikal(fall_[4]);
            fisch_.setGeschwindigkeitVertikal(fall_[5]);

            // One movement step of the fish by its kind.
            fischart_.setNeuePosition(fisch_);

            assertEquals(
               List.of(fall_[6], fall_[7], fall_[8], fall_[9]),
               List.of(fisch_.getPositionX(), fisch_.getPositionY(), fisch_.getRichtungHorizontal(), fisch_.getRichtungVertikal())
            );
         }
      } finally {
         Konfiguration.GESCHWINDIGKEIT_MAX_HORIZONTAL = werte_[0];
         Konfiguration.GESCHWINDIGKEIT_MAX_VERTIKAL = werte_[1];
         Konfiguration.RICHTUNG_AENDERUNG_HORIZONTAL = werte_[2];
         Konfiguration.RICHTUNG_AENDERUNG_VERTIKAL = werte_[3];
      }
   }



   /**
    * Records the commands KeyEventManager hands it.
    */
   private static class Empfaenger extends JFrame implements ActionListener {

      private static final long serialVersionUID = 1L;

      /**
       * Commands in the order they arrived, so the test can check both content and order.
       */
      private final List<String> befehle = new ArrayList<String>();

      public void actionPerformed(ActionEvent aeActionEvent_) {
         this.befehle.add(aeActionEvent_.getActionCommand());
      }
   }



   private static void druecken(JFrame fenster_, int iTaste_) {

      // The event is posted to the system queue with the frame as source, so it goes through
      // normal dispatch.
      Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
         new KeyEvent(fenster_, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, iTaste_, KeyEvent.CHAR_UNDEFINED)
      );
      // Runs after the key event, which was posted first.
      edt(() -> {});
   }



   @Test
   void keyEventManagerGibtTastenNurDemAktivenFenster() {

      // Both frames are registered, but only the active one may receive commands.
      Empfaenger inaktiv_ = edt(Empfaenger::new);
      Empfaenger aktiv_ = edt(Empfaenger::new);
      edt(() -> {
         for (Empfaenger fenster_ : new Empfaenger[] { inaktiv_, aktiv_ }) {
            fenster_.setSize(200, 100);
            // Only the second frame requests focus when shown, so it becomes the active one.
            fenster_.setAutoRequestFocus(fenster_ == aktiv_);
            KeyEventManager.add(fenster_);
            fenster_.setVisible(true);
         }
      });
      warten(aktiv_::isActive, "Das zuletzt gezeigte Fenster ist nicht aktiv");

      // A is included to show that a key without its own command still yields the general KEYEVENT
      // command.
      for (int iTaste_ : new int[] { KeyEvent.VK_ENTER, KeyEvent.VK_SPACE, KeyEvent.VK_ESCAPE, KeyEvent.VK_F1, KeyEvent.VK_A }) {
         druecken(aktiv_, iTaste_);
      }
      // After removal, the Enter press below must add nothing.
      KeyEventManager.remove(aktiv_);
      druecken(aktiv_, KeyEvent.VK_ENTER);

      String strTaste_ = Konstanten.KEYEVENT;
      // Each key first yields KEYEVENT; Enter, Space, Escape and F1 then add their own command,
      // and A adds none, making nine entries.
      assertEquals(
         List.of(
            strTaste_, Konstanten.VK_ENTER, strTaste_, Konstanten.VK_SPACE, strTaste_, Konstanten.VK_ESCAPE,
            strTaste_, Konstanten.VK_F1, strTaste_
         ),
         aktiv_.befehle
      );
      assertEquals(List.of(), inaktiv_.befehle);
   }



   @Test
   void vierFelderTafelOddsRatio() {

      // The ratio is intervention healthy times control sick over control healthy times
      // intervention sick: 8 * 6 / (4 * 2) = 6.0, 8 * 6 / (4 * 0) gives Infinity and 0 * 6 / (4 *
      // 0) gives NaN, as double division does.
      Object[][] faelle_ = {
         // Intervention sick and healthy, control sick and healthy, then the title's end.
         { 2, 8, 6, 4, "OR = 6.0" },
         { 0, 8, 6, 4, "OR = Infinity" },
         { 0, 0, 6, 4, "OR = NaN" },
      };

      for (Object[] fall_ : faelle_) {
         // The arguments go in the row's order: intervention sick, intervention healthy, control
         // sick, control healthy.
         VierFelderTafel tafel_ = edt(() -> new VierFelderTafel((int)fall_[0], (int)fall_[1], (int)fall_[2], (int)fall_[3]));
         assertTrue(tafel_.getTitle().endsWith((String)fall_[4]), tafel_.getTitle());
      }
   }
}
