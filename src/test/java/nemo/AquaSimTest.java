/*
 * Drives the program end to end through its real Swing windows: each test builds a fresh
 * StatistikDemo on the event thread, fills a group's start window, starts it, then works the
 * aquarium window's menu or keys and checks titles, tank and net. The two Aquarium objects behind
 * the windows are read from StatistikDemo's private fields by reflection, so the tests can compare
 * window titles with the model's lists. After every test all windows are disposed and no exception
 * may have escaped to a thread's default handler. Tests that change static Konfiguration values
 * put them back in finally blocks, because later tests in the same JVM read the same statics.
 */
package nemo;

import static nemo.Oberflaeche.allesSchliessen;
import static nemo.Oberflaeche.befehl;
import static nemo.Oberflaeche.edt;
import static nemo.Oberflaeche.einFenster;
import static nemo.Oberflaeche.fenster;
import static nemo.Oberflaeche.komponenten;
import static nemo.Oberflaeche.menuepunkt;
import static nemo.Oberflaeche.warten;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dimension;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import gui.AquariumFenster;
import gui.KescherFenster;
import gui.Startfenster;
import gui.VierFelderTafel;

/**
 * The jobs, through real windows as StatistikDemo and Aquarium join them.
 */
class AquaSimTest {

   /**
    * Replaced before each test, so no test sees fish, nets or windows left from another.
    */
   private StatistikDemo statistikDemo = null;



   @BeforeEach
   void starten() {

      // Built on the event thread because its constructor creates Swing windows; the tests expect
      // it to open one start window per group.
      this.statistikDemo = edt(StatistikDemo::new);
   }



   @AfterEach
   void schliessen() {

      // Disposing first stops the windows and their timers before the error list is checked.
      allesSchliessen();
      // Fails the test if anything, such as an event-thread listener, threw without a caller to
      // catch it.
      assertEquals(List.of(), Oberflaeche.FEHLER);
   }



   /**
    * Reads a private Aquarium field of the current StatistikDemo by name; a wrong name throws
    * NoSuchFieldException and fails the test.
    */
   private Aquarium aquarium(String strFeld_) throws Exception {

      Field feld_ = StatistikDemo.class.getDeclaredField(strFeld_);
      feld_.setAccessible(true);

      return (Aquarium)feld_.get(this.statistikDemo);
   }



   /**
    * Types the counts into the group's start window and clicks Start.
    */
   private AquariumFenster simulationStarten(String strGruppe_, String strAnzahl_1_, String strAnzahl_2_) {

      // Fields 0 and 2 are the two counts and fields 1 and 3 their shares, as the start-window
      // test shows.
      Startfenster startfenster_ = einFenster(Startfenster.class, strGruppe_);
      List<JTextField> felder_ = komponenten(startfenster_.getContentPane(), JTextField.class);
      edt(() -> {
         felder_.get(0).setText(strAnzahl_1_);
         felder_.get(2).setText(strAnzahl_2_);
      });
      // The KEYEVENT command makes the window re-read the counts and update shares and the Start
      // button before the click.
      befehl(startfenster_, Konstanten.KEYEVENT);
      edt(() -> startfenster_.getStart().doClick());
      // Start must close the start window before the aquarium window can be looked up.
      assertFalse(startfenster_.isDisplayable());

      return einFenster(AquariumFenster.class, strGruppe_);
   }



   private void fischeSchwimmen(Aquarium aquarium_) {

      // Needs at least one fish in the tank; the position is sampled once and then polled until
      // either coordinate differs, for about five seconds.
      Fisch fisch_ = aquarium_.getFische().get(0);
      int x_ = fisch_.getPositionX();
      int y_ = fisch_.getPositionY();
      warten(() -> fisch_.getPositionX() != x_ || fisch_.getPositionY() != y_, "Die Fische schwimmen nicht");
   }



   @Test
   void startZeigtBeideStartfensterMitVorgaben() throws Exception {

      for (String strGruppe_ : new String[] { Strings.INTERVENTIONSGRUPPE, Strings.KONTROLLGRUPPE }) {
         List<JTextField> felder_ = komponenten(einFenster(Startfenster.class, strGruppe_).getContentPane(), JTextField.class);
         // 25 of 40 is 62.5 and 15 of 40 is 37.5, and the fields are expected to show 62% and 37%.
         assertEquals(List.of("25", "62%", "15", "37%"), felder_.stream().map(JTextField::getText).toList());
      }
      // The pictures of both kinds, as the start and net windows show them and the aquarium draws
      // a fish facing left.
      for (Fischart fischart_ : aquarium("aquKontrollgruppe").getFischarten()) {
         assertEquals(new Dimension(Konstanten.FISCH_BREITE, Konstanten.FISCH_HOEHE), fischart_.getBild().getPreferredSize());
         assertEquals(Konstanten.FISCH_BREITE, fischart_.getBild(2).getWidth(null));
      }
   }



   @Test
   void anzahlenBerechnenAnteileUndSperrenStart() {

      Startfenster startfenster_ = einFenster(Startfenster.class, Strings.KONTROLLGRUPPE);
      List<JTextField> felder_ = komponenten(startfenster_.getContentPane(), JTextField.class);
      // The rows run in order on one window: after the first row sets 75% and 25%, an invalid
      // count empties only its own field and both shares keep their old values.
      String[][] faelle_ = {
         // Anzahl 1, Anzahl 2, then the expected fields and whether Start is enabled.
         { "30", "10", "30", "75%", "10", "25%", "true" },
         { "abc", "10", "", "75%", "10", "25%", "false" },
         { "3", "-1", "3", "75%", "", "25%", "false" },
         { "0", "0", "0", "75%", "0", "25%", "false" },
      };

      for (String[] fall_ : faelle_) {
         edt(() -> {
            felder_.get(0).setText(fall_[0]);
            felder_.get(2).setText(fall_[1]);
         });
         befehl(startfenster_, Konstanten.KEYEVENT);
         // The message names the row, since all rows share one assertion.
         assertEquals(List.of(fall_[2], fall_[3], fall_[4], fall_[5]), felder_.stream().map(JTextField::getText).toList(), fall_[0] + " / " + fall_[1]);
         assertEquals(Boolean.parseBoolean(fall_[6]), startfenster_.getStart().isEnabled(), fall_[0] + " / " + fall_[1]);
      }
   }



   @Test
   void startOeffnetDasAquariumUndDieFischeSchwimmen() throws Exception {

      AquariumFenster fenster_ = simulationStarten(Strings.INTERVENTIONSGRUPPE, "25", "15");

      // The title ends with the fish in the tank and in the net: 25 plus 15 gives 40 in the tank
      // and 0 in the net.
      assertTrue(fenster_.getTitle().endsWith("40 / 0"), fenster_.getTitle());
      fischeSchwimmen(aquarium("aquInterventionsgruppe"));
   }



   @Test
   void abbrechenUndEscSchliessenDasStartfenster() {

      Startfenster geimpft_ = einFenster(Startfenster.class, Strings.INTERVENTIONSGRUPPE);
      Startfenster nichtGeimpft_ = einFenster(Startfenster.class, Strings.KONTROLLGRUPPE);

      // Cancel is clicked on one window and Escape is sent as a command to the other, so both
      // closing paths are checked in one test.
      edt(() -> geimpft_.getAbbrechen().doClick());
      befehl(nichtGeimpft_, Konstanten.VK_ESCAPE);

      assertFalse(geimpft_.isDisplayable());
      assertFalse(nichtGeimpft_.isDisplayable());
   }



   @Test
   void hilfeF1UndHandbuchRufenDasHandbuchAuf() throws Exception {

      // Kept so the finally block can restore the real manual command for the other tests.
      String strPfad_ = Konfiguration.HANDBUCH_PFAD;
      File spur_ = new File("target/handbuch-spur").getAbsoluteFile();
      Startfenster startfenster_ = einFenster(Startfenster.class, Strings.KONTROLLGRUPPE);

      // The stored command is expected to end with the working directory, a backslash and a quoted
      // Handbuch.html.
      assertTrue(strPfad_.endsWith(new File("").getAbsolutePath() + "\\Handbuch.html\""), strPfad_);
      assertTrue(new File("Handbuch.html").isFile());
      // The manual command is swapped for one that creates a trace file, so each trigger can be
      // checked without opening a browser; this needs a touch command on the system path.
      Konfiguration.HANDBUCH_PFAD = "touch " + spur_.getPath();
      try {
         // Three triggers: the Help button, the F1 command, and the manual menu item of an
         // aquarium window started with 2 and 1 fish.
         Runnable[] aufrufe_ = {
            () -> edt(() -> startfenster_.getHilfe().doClick()),
            () -> befehl(startfenster_, Konstanten.VK_F1),
            () -> edt(() -> menuepunkt(simulationStarten(Strings.INTERVENTIONSGRUPPE, "2", "1"), Strings.HANDBUCH).doClick()),
         };
         for (Runnable aufruf_ : aufrufe_) {
            // Deleting the trace first keeps the previous trigger's file from satisfying the next
            // wait.
            spur_.delete();
            aufruf_.run();
            warten(spur_::exists, "Das Handbuch wurde nicht aufgerufen");
         }
      } finally {
         Konfiguration.HANDBUCH_PFAD = strPfad_;
      }
   }



   @Test
   void fischFangenFuelltDenKescherBisDasAquariumLeerIst() throws Exception {

      // One healthy fish and no sick one, so a single catch empties the tank.
      AquariumFenster fenster_ = simulationStarten(Strings.KONTROLLGRUPPE, "1", "0");
      Aquarium aquarium_ = aquarium("aquKontrollgruppe");
      Fisch fisch_ = aquarium_.getFische().get(0);

      // A real Space press, as the user catches, goes through KeyEventManager to the menu item.
      warten(fenster_::isActive, "Das Aquarium ist nicht aktiv");
      // Robot sends an operating-system key press, which only reaches the aquarium window once it
      // is active, hence the wait above.
      Robot robot_ = new Robot();
      robot_.keyPress(KeyEvent.VK_SPACE);
      robot_.keyRelease(KeyEvent.VK_SPACE);
      // The press is handled asynchronously, so the net is polled instead of checked at once.
      warten(() -> aquarium_.getSetzkescher().size() > 0, "Die Leertaste faengt keinen Fisch");
      assertEquals(List.of(), aquarium_.getFische());
      assertEquals(List.of(fisch_), aquarium_.getSetzkescher());
      assertTrue(fenster_.getTitle().endsWith("0 / 1"), fenster_.getTitle());
      KescherFenster kescher_ = einFenster(KescherFenster.class, Strings.KONTROLLGRUPPE);

      // The net window closes on Space; the empty tank then gives no new net window.
      befehl(kescher_, Konstanten.VK_SPACE);
      // Catching from the empty tank must not open a net window or add to the net.
      edt(() -> menuepunkt(fenster_, Strings.FISCH_FANGEN).doClick());
      assertEquals(List.of(), fenster(KescherFenster.class, Strings.KONTROLLGRUPPE));
      assertEquals(1, aquarium_.getSetzkescher().size());
      assertTrue(fenster_.getTitle().endsWith("0 / 1"), fenster_.getTitle());

      // Catches and new runs while the aquarium's thread moves the fish leave that thread
      // running. A short pause gives it many passes over a long list.
      simulationStarten(Strings.INTERVENTIONSGRUPPE, "2000", "0");
      Aquarium geimpft_ = aquarium("aquInterventionsgruppe");
      // The pause is restored in finally because other tests rely on the configured speed.
      int iPause_ = Konfiguration.SIMULATION_GESCHWINDIGKEIT;
      Konfiguration.SIMULATION_GESCHWINDIGKEIT = 1;
      try {
         // Up to 500 rounds, stopping early if the aquarium's thread has died; each round refills
         // 2000 fish and then catches one at a time until fischen returns null on the empty tank.
         for (int i = 0; i < 500 && geimpft_.isAlive(); i++) {
            edt(() -> {
               geimpft_.setFische(2000, 0);
               while (geimpft_.fischen(1, false) != null);
            });
         }
      } finally {
         Konfiguration.SIMULATION_GESCHWINDIGKEIT = iPause_;
      }
      // The thread must still be running after all the refills and catches.
      assertTrue(geimpft_.isAlive());
   }



   @Test
   void statistikZeigtDieVierFelderTafelBeiderKescher() throws Exception {

      // Index 0 and 1 count intervention healthy and sick, 2 and 3 control healthy and sick.
      int[] anzahlen_ = new int[4];
      String[] gruppen_ = { Strings.INTERVENTIONSGRUPPE, Strings.KONTROLLGRUPPE };
      Aquarium[] aquarien_ = { aquarium("aquInterventionsgruppe"), aquarium("aquKontrollgruppe") };

      for (int i = 0; i < 2; i++) {
         AquariumFenster fenster_ = simulationStarten(gruppen_[i], "25", "15");
         // Six catches per group, so the two rows add up to 6 and 6 and the table to 12.
         for (int j = 0; j < 6; j++) edt(() -> menuepunkt(fenster_, Strings.FISCH_FANGEN).doClick());
         // Counts healthy at 2 * i and sick at 2 * i + 1.
         for (Fisch fisch_ : aquarien_[i].getSetzkescher()) {
            anzahlen_[2 * i + (fisch_.getFischart() == aquarien_[i].getFischarten()[0] ? 0 : 1)]++;
         }
         // The statistics are opened only after both groups have caught, so the table sees both
         // nets.
         if (i == 1) edt(() -> menuepunkt(fenster_, Strings.STATISTIK_ANZEIGEN).doClick());
      }

      VierFelderTafel tafel_ = einFenster(VierFelderTafel.class, Strings.VIERFELDERTAFEL_TITEL);
      int igGesund_ = anzahlen_[0], igKrank_ = anzahlen_[1], kgGesund_ = anzahlen_[2], kgKrank_ = anzahlen_[3];
      // Expected label order: the column totals for healthy and sick, the two row totals, the four
      // cells, then the grand total.
      assertEquals(
         List.of(
            Strings.GESUND + ": ", "" + (igGesund_ + kgGesund_), Strings.KRANK + ": ", "" + (igKrank_ + kgKrank_),
            "6", "6", "" + igGesund_, "" + kgGesund_, "" + igKrank_, "" + kgKrank_, "12"
         ),
         komponenten(tafel_.getContentPane(), JLabel.class).stream().map(JLabel::getText).toList()
      );
      // Computed in double arithmetic, e.g. 4 healthy and 2 sick in intervention, 3 and 3 in
      // control, give 4 * 3 / (3 * 2) = 2.0; a zero divisor yields Infinity or NaN as in
      // RegelnTest.
      assertTrue(tafel_.getTitle().endsWith("OR = " + (double)(igGesund_ * kgKrank_) / (kgGesund_ * igKrank_)), tafel_.getTitle());
   }



   @Test
   void zuruecksetzenStartetEinenNeuenLauf() throws Exception {

      AquariumFenster fenster_ = simulationStarten(Strings.KONTROLLGRUPPE, "25", "15");
      Aquarium aquarium_ = aquarium("aquKontrollgruppe");
      edt(() -> menuepunkt(fenster_, Strings.FISCH_FANGEN).doClick());
      edt(() -> menuepunkt(fenster_, Strings.FISCH_FANGEN).doClick());

      // Reset must close the aquarium window and offer the start window again.
      edt(() -> menuepunkt(fenster_, Strings.STATISTIK_ZURUECKSETZEN).doClick());
      assertFalse(fenster_.isDisplayable());
      AquariumFenster neuesFenster_ = simulationStarten(Strings.KONTROLLGRUPPE, "5", "2");

      assertTrue(neuesFenster_.getTitle().endsWith("7 / 0"), neuesFenster_.getTitle());
      // The same Aquarium object read before the reset now holds the new 5 plus 2 fish, and its
      // net is empty.
      assertEquals(7, aquarium_.getFische().size());
      assertEquals(List.of(), aquarium_.getSetzkescher());
      // The fish move again, so the new run is actually running.
      fischeSchwimmen(aquarium_);
   }



   @Test
   void infoZeigtDenInfoText() {

      AquariumFenster fenster_ = simulationStarten(Strings.KONTROLLGRUPPE, "25", "15");

      // The dialog is modal, so the click must not wait on the event thread.
      SwingUtilities.invokeLater(() -> menuepunkt(fenster_, Strings.INFO).doClick());
      // The dialog is found by its title while the click's call is still blocked inside the modal
      // dialog.
      JDialog dialog_ = einFenster(JDialog.class, Strings.INFO);
      // The option pane is the dialog's first content component.
      JOptionPane meldung_ = (JOptionPane)dialog_.getContentPane().getComponent(0);

      assertEquals(Strings.INFO_TEXT, meldung_.getMessage());
      // Disposing the dialog ends its modal loop, so the click queued above can return.
      edt(dialog_::dispose);
   }
}
