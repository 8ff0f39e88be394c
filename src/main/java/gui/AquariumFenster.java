/*
 * Shows an aquarium in a maximized main window whose menu items all report back to this frame's
 * actionPerformed, which picks the action by comparing the action command with Strings constants.
 * The constructor sets the title, size, menu bar and fish panel, registers the frame with
 * KeyEventManager and only then makes it visible. dispose reverses that registration. The title
 * carries the aquarium label and two counts, the sizes of getFische() and getSetzkescher(), so
 * setTitel is called again after a catch changes them.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import nemo.Aquarium;
import nemo.Konfiguration;
import nemo.Konstanten;
import nemo.Strings;

public class AquariumFenster extends JFrame implements ActionListener {

   private static final long  serialVersionUID = 1L;

   /**
    * Read for the title and menu colour, and handed on to KescherFenster and to the statistics
    * calls.
    */
   private Aquarium           aquarium         = null;



   public AquariumFenster(Aquarium aquarium_) {
      super();

      this.aquarium = aquarium_;

      this.setTitel();
      // Half the aquarium width and its full height: the normal size the frame takes when it
      // leaves the maximized state set next.
      this.setSize(aquarium_.getBreite() / 2, aquarium_.getHoehe());
      this.setExtendedState(MAXIMIZED_BOTH);
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      this.setJMenuBar(this.menueLeisteErstellen());
      this.setBackground(Konstanten.BLAU);

      this.add(new AquariumFensterPanel(aquarium_));

      // Puts this frame on KeyEventManager's list, so key events in this active frame are also
      // forwarded to actionPerformed as action events.
      KeyEventManager.add(this);

      this.setVisible(true);
   }



   /**
    * Builds three menus, Datei, Aktion and Hilfe, each item listened to by this frame. A
    * JMenuItem's default action command is its text, so the Strings constants used as labels here
    * are the same values actionPerformed compares against.
    */
   private JMenuBar menueLeisteErstellen() {

      JMenuBar jmbMenueleiste_;
      JMenu jmMenue_;
      JMenuItem jmiMenuepunkt_;

      jmbMenueleiste_ = new JMenuBar();
      jmbMenueleiste_.setBackground(this.aquarium.getFarbe());

      jmMenue_ = new JMenu(Strings.DATEI);
      jmMenue_.setFont(Konfiguration.SCHRIFTART);
      jmMenue_.setMnemonic('D');

      jmiMenuepunkt_ = new JMenuItem(Strings.BEENDEN);
      jmiMenuepunkt_.setFont(Konfiguration.SCHRIFTART);
      jmiMenuepunkt_.setMnemonic('B');
      jmiMenuepunkt_.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK));
      jmiMenuepunkt_.addActionListener(this);
      jmMenue_.add(jmiMenuepunkt_);
      jmbMenueleiste_.add(jmMenue_);

      jmMenue_ = new JMenu(Strings.AKTION);
      jmMenue_.setFont(Konfiguration.SCHRIFTART);
      jmMenue_.setMnemonic('A');

      jmiMenuepunkt_ = new JMenuItem(Strings.FISCH_FANGEN);
      jmiMenuepunkt_.setFont(Konfiguration.SCHRIFTART);
      jmiMenuepunkt_.setMnemonic('F');
      jmiMenuepunkt_.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE,0));
      jmiMenuepunkt_.addActionListener(this);
      jmMenue_.add(jmiMenuepunkt_);
      jmiMenuepunkt_ = new JMenuItem(Strings.STATISTIK_ANZEIGEN);
      jmiMenuepunkt_.setFont(Konfiguration.SCHRIFTART);
      jmiMenuepunkt_.setMnemonic('S');
      jmiMenuepunkt_.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0));
      jmiMenuepunkt_.addActionListener(this);
      jmMenue_.add(jmiMenuepunkt_);
      jmiMenuepunkt_ = new JMenuItem(Strings.STATISTIK_ZURUECKSETZEN);
      jmiMenuepunkt_.setFont(Konfiguration.SCHRIFTART);
      jmiMenuepunkt_.setMnemonic('r');
      jmiMenuepunkt_.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R,0));
      jmiMenuepunkt_.addActionListener(this);
      jmMenue_.add(jmiMenuepunkt_);
      jmbMenueleiste_.add(jmMenue_);

      jmMenue_ = new JMenu(Strings.HILFE);
      jmMenue_.setFont(Konfiguration.SCHRIFTART);
      jmMenue_.setMnemonic('H');

      jmiMenuepunkt_ = new JMenuItem(Strings.HANDBUCH);
      jmiMenuepunkt_.setFont(Konfiguration.SCHRIFTART);
      jmiMenuepunkt_.setMnemonic('B');
      jmiMenuepunkt_.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1,0));
      jmiMenuepunkt_.addActionListener(this);
      jmMenue_.add(jmiMenuepunkt_);

      jmMenue_.addSeparator();

      jmiMenuepunkt_ = new JMenuItem(Strings.INFO);
      jmiMenuepunkt_.setFont(Konfiguration.SCHRIFTART);
      jmiMenuepunkt_.setMnemonic('I');
      jmiMenuepunkt_.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, KeyEvent.CTRL_MASK));
      jmiMenuepunkt_.addActionListener(this);
      jmMenue_.add(jmiMenuepunkt_);
      jmbMenueleiste_.add(jmMenue_);

      return jmbMenueleiste_;
   }



   /**
    * Example: label "A" with 12 fish and 3 in the Setzkescher gives ANWENDUNG_TITEL followed by "
    * < A >  12 / 3".
    */
   public void setTitel() {
      this.setTitle(
         Strings.ANWENDUNG_TITEL +
         "  < " + this.aquarium.getBeschriftung() + " >  " +
         this.aquarium.getFische().size() + " / " + this.aquarium.getSetzkescher().size()
      );
   }



   /**
    * Each command is tested by its own if, not else-if. Beenden ends the whole JVM. Fisch fangen
    * opens a KescherFenster, which catches in its constructor, and then refreshes the counts in
    * the title. Statistik anzeigen and zuruecksetzen delegate to the aquarium.
    */
   public synchronized void actionPerformed(ActionEvent aeActionEvent_) {
      if (aeActionEvent_.getActionCommand().equals(Strings.BEENDEN)) System.exit(0);
      if (aeActionEvent_.getActionCommand().equals(Strings.FISCH_FANGEN)) {
         new KescherFenster(this.aquarium);
         setTitel();
      }
      if (aeActionEvent_.getActionCommand().equals(Strings.STATISTIK_ANZEIGEN)) this.aquarium.statistikAnzeigen();
      if (aeActionEvent_.getActionCommand().equals(Strings.STATISTIK_ZURUECKSETZEN)) {
         // The window is closed and taken off KeyEventManager's list before the aquarium resets
         // its statistics.
         this.dispose();
         this.aquarium.statistikZuruecksetzen();
      }
      if (aeActionEvent_.getActionCommand().equals(Strings.HANDBUCH)) {
         try {
            // Runs the configured command line. A failure is only printed, and the frame keeps
            // running.
            Runtime.getRuntime().exec(Konfiguration.HANDBUCH_PFAD);
         } catch (Exception exException_) {
            System.out.println("* FEHLER: Handbuch konnte nicht geoffnet werden.\n");
            exException_.printStackTrace();
         }
      }
      if (aeActionEvent_.getActionCommand().equals(Strings.INFO)) JOptionPane.showMessageDialog(this, Strings.INFO_TEXT, Strings.ANWENDUNG_TITEL + " - " + Strings.INFO, JOptionPane.INFORMATION_MESSAGE);
   }



   /**
    * Keeps KeyEventManager's list in step with closed windows. Removal runs after the frame has
    * been disposed.
    */
   public void dispose() {

      super.dispose();

      KeyEventManager.remove(this);
   }

}
