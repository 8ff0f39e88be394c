/*
 * Shows a start dialog for one aquarium, where the user enters how many fish of each of the first
 * two species to simulate. komponentenHinzufuegen builds a three-row grid of species images, count
 * fields, read-only percentage fields and buttons. fensterAktualisieren then validates the counts,
 * fills in the percentages and enables Start only when both counts are valid. actionPerformed
 * reacts to buttons and forwarded key commands: it revalidates on key events, hands the counts to
 * the aquarium and starts the simulation, closes the window, or opens the handbook. The window
 * registers itself with KeyEventManager on construction, and dispose unregisters it.
 */
package gui;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import nemo.Aquarium;
import nemo.Konfiguration;
import nemo.Konstanten;
import nemo.Strings;

/**
 * Das Startfenster einer Simulation.
 */
public class Startfenster extends JFrame implements ActionListener {

	/**
	 * Die Seriennummer.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Das Aquarium.
	 */
	private Aquarium aquarium = null;

	/**
	 * Das Texteingabefeld der Anzahl der Fische der ersten Fischart.
	 */
	private JTextField jtfAnzahlFischart_1 = null;

	/**
	 * Das Texteingabefeld der Anzahl der Fische der zweiten Fischart.
	 */
	private JTextField jtfAnzahlFischart_2 = null;

	/**
	 * Das Texteingabefeld der prozentualen Anteile der Fische der ersten Fischart.
	 */
	private JTextField jtfProzentFischart_1 = null;

	/**
	 * Das Texteingabefeld der prozentualen Anteile der Fische der zweiten Fischart.
	 */
	private JTextField jtfProzentFischart_2 = null;

	/**
	 * Der Knopf, um die Hilfe aufzurufen.
	 */
	private JButton jbHilfe = null;

	/**
	 * Der Knopf, um die Simulation zu starten.
	 */
	private JButton jbStart = null;

	/**
	 * Der Knopf, um auszusteigen.
	 */
	private JButton jbAbbrechen = null;

	/**
	 * Die Anzahl der Fische der ersten Fischart.
	 */
	private int iAnzahl_1;

	/**
	 * Die Anzahl der Fische der zweiten Fischart.
	 */
	private int iAnzahl_2;

	
	/**
	 * Der Konstruktor erzeugt ein neues Startfenster.
	 * @param aquarium_ Das Aquarium dessen Startfenster dies ist.
	 */
	public Startfenster(Aquarium aquarium_) {
		// The title combines the application title with the aquarium's label, so windows for
		// different aquariums can be told apart.
		super(Strings.ANWENDUNG_TITEL + "  < " + aquarium_.getBeschriftung() + " >");

		int iBreite_ = 600; // Breite des Fensters.	
		int iHoehe_ = 185; // Hohe des Fensters.

		// Groesse und Position des Fensters.
		this.aquarium = aquarium_;
		// The fixed size of 600 by 185 is also used below to center the window on the aquarium's
		// area.
		setSize(iBreite_, iHoehe_);
		// Windows for an aquarium whose label ends with the intervention-group string sit 100
		// pixels above center, and all others 100 below, so two start windows do not overlap; e.g.
		// an aquarium area of 1200 by 800 gives x = 300 and y = 307 - 100 = 207 or 407.
		if (aquarium_.getBeschriftung().endsWith(Strings.INTERVENTIONSGRUPPE)) {
			setLocation((aquarium_.getBreite() - iBreite_)/2, (aquarium_.getHoehe() - iHoehe_)/2 - 100);
		}
		else {
			setLocation((aquarium_.getBreite() - iBreite_)/2, (aquarium_.getHoehe() - iHoehe_)/2 + 100);
		}
		setResizable(false);
		// Closing by the window frame goes through the overridden dispose, so the KeyEventManager
		// registration is removed here as well.
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

		// Anzeigen des Fensters.
		komponentenHinzufuegen();
		// Must run after komponentenHinzufuegen, because it reads the text fields and toggles
		// jbStart; with the configured defaults it fills the percentages and may enable Start at
		// once.
		fensterAktualisieren();
		// Registered before the window is shown and removed again in dispose; the matching calls
		// keep the manager from holding closed windows.
		KeyEventManager.add(this);
		setVisible(true);
	}

	/**
	 * Fuegt Komponenten dem Startfenster hinzu.
	 */
	private void komponentenHinzufuegen() {

		// Passed as ipadx to every constraint below, so it widens each cell's internal padding
		// rather than setting a column width.
		int iBreiteSpalte_ = 6; // Breite einer Tabellenspalte.
		int iAbstand_ = 3;      // Abstand von Komponenten.
		int iHoeheZeile_ = 3;   // Hoehe einer Tabellenzeile.

		GridBagLayout gblGridBagLayout_ = null; // Tabellenlayout.
		Container cpContentPane_ = null;        // Inhaltsbereich des Fensters.
		BitmapComponent bmcFisch_ = null;       // Bild eines Fisches.
		JLabel jlAnzahlFischart_ = null;        // Text über die Anzahl der Fische einer Fischart.
		JPanel jpPanel_ = null;

		// Tabellenlayout.
		gblGridBagLayout_ = new GridBagLayout();
		// Grid plan: row 0 holds the two species images, each spanning three columns (0-2 and
		// 3-5); row 1 holds label, count and percentage per species; row 2 holds Help, two
		// spacers, Start and Cancel.
		cpContentPane_ = getContentPane();
		cpContentPane_.setLayout(gblGridBagLayout_);
		cpContentPane_.setBackground(aquarium.getFarbe());

		// Bild der ersten Fischart.
		jpPanel_ = new JPanel();
		jpPanel_.setBackground(Konstanten.BLAU);
		// Indices 0 and 1 are read, so the aquarium must supply at least two species.
		bmcFisch_ = aquarium.getFischarten()[0].getBild();
		jpPanel_.add(bmcFisch_);
		jpPanel_.setBorder(BorderFactory.createEtchedBorder());
		gblGridBagLayout_.setConstraints(jpPanel_, new GridBagConstraints(0, 0, 3, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		cpContentPane_.add(jpPanel_);

		// Anzahl der Fische der ersten Fischart.
		jlAnzahlFischart_ = new JLabel(aquarium.getFischarten()[0].getName() + " - " + Strings.ANZAHL + ":");
		jlAnzahlFischart_.setFont(Konfiguration.SCHRIFTART);
		gblGridBagLayout_.setConstraints(jlAnzahlFischart_, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		cpContentPane_.add(jlAnzahlFischart_);
		this.jtfAnzahlFischart_1 = new JTextField();
		this.jtfAnzahlFischart_1.setToolTipText(Strings.ANZAHL_FISCHE);
		this.jtfAnzahlFischart_1.setText(Integer.toString(Konfiguration.FISCHART_1_ANZAHL));
		this.jtfAnzahlFischart_1.setFont(Konfiguration.SCHRIFTART);
		gblGridBagLayout_.setConstraints(jtfAnzahlFischart_1, new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));		
		cpContentPane_.add(jtfAnzahlFischart_1);

		// Prozentualer Anteil der Fische der ersten Fischart.
		this.jtfProzentFischart_1 = new JTextField();
		this.jtfProzentFischart_1.setToolTipText(Strings.ANZAHL_FISCHE);
		this.jtfProzentFischart_1.setText(Integer.toString(Konfiguration.FISCHART_1_ANZAHL));
		this.jtfProzentFischart_1.setFont(Konfiguration.SCHRIFTART);
		// The percentage fields only show values computed by fensterAktualisieren, and with focus
		// disabled, tabbing skips them.
		this.jtfProzentFischart_1.setEditable(false);
		this.jtfProzentFischart_1.setFocusable(false);
		gblGridBagLayout_.setConstraints(jtfProzentFischart_1, new GridBagConstraints(2, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));		
		cpContentPane_.add(jtfProzentFischart_1);

		// Bild der zweiten Fischart.
		jpPanel_ = new JPanel();
		jpPanel_.setBackground(Konstanten.BLAU);
		bmcFisch_ = aquarium.getFischarten()[1].getBild();
		jpPanel_.add(bmcFisch_);
		jpPanel_.setBorder(BorderFactory.createEtchedBorder());
		gblGridBagLayout_.setConstraints(jpPanel_, new GridBagConstraints(3, 0, 3, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		cpContentPane_.add(jpPanel_);

		// Anzahl der Fische der zweiten Fischart.
		jlAnzahlFischart_ = new JLabel(aquarium.getFischarten()[1].getName() + " - " + Strings.ANZAHL + ":");
		jlAnzahlFischart_.setFont(Konfiguration.SCHRIFTART);
		gblGridBagLayout_.setConstraints(jlAnzahlFischart_, new GridBagConstraints(3, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		cpContentPane_.add(jlAnzahlFischart_);
		this.jtfAnzahlFischart_2 = new JTextField();
		this.jtfAnzahlFischart_2.setToolTipText(Strings.ANZAHL_FISCHE);
		this.jtfAnzahlFischart_2.setText(Integer.toString(Konfiguration.FISCHART_2_ANZAHL));
		this.jtfAnzahlFischart_2.setFont(Konfiguration.SCHRIFTART);
		gblGridBagLayout_.setConstraints(jtfAnzahlFischart_2, new GridBagConstraints(4, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));		
		cpContentPane_.add(jtfAnzahlFischart_2);

		// Prozentualer Anteil der Fische der zweiten Fischart.
		this.jtfProzentFischart_2 = new JTextField();
		this.jtfProzentFischart_2.setToolTipText(Strings.ANZAHL_FISCHE);
		this.jtfProzentFischart_2.setText(Integer.toString(Konfiguration.FISCHART_2_ANZAHL));
		this.jtfProzentFischart_2.setFont(Konfiguration.SCHRIFTART);
		this.jtfProzentFischart_2.setEditable(false);
		this.jtfProzentFischart_2.setFocusable(false);
		gblGridBagLayout_.setConstraints(jtfProzentFischart_2, new GridBagConstraints(5, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));		
		cpContentPane_.add(jtfProzentFischart_2);

		// Starten.
		jbStart = new JButton(Strings.BUTTON_START_BESCHRIFTUNG);
		jbStart.setToolTipText(Strings.BUTTON_START_TOOLTIPP);
		jbStart.setFont(Konfiguration.SCHRIFTART);
		// Start stays disabled until fensterAktualisieren has accepted both counts, so it cannot
		// fire with unparsed values.
		jbStart.setEnabled(false);
		gblGridBagLayout_.setConstraints(jbStart, new GridBagConstraints(4, 2, 1, 1, 0, 0, GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		jbStart.addActionListener(this);
		cpContentPane_.add(jbStart);

		// Abbrechen.
		jbAbbrechen = new JButton(Strings.BUTTON_ABBRECHEN_BESCHRIFTUNG);
		jbAbbrechen.setToolTipText(Strings.BUTTON_ABBRECHEN_TOOLTIPP);
		jbAbbrechen.setFont(Konfiguration.SCHRIFTART);
		gblGridBagLayout_.setConstraints(jbAbbrechen, new GridBagConstraints(5, 2, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		jbAbbrechen.addActionListener(this);
		cpContentPane_.add(jbAbbrechen);

		// Hilfe.
		jbHilfe = new JButton(Strings.BUTTON_HILFE_BESCHRIFTUNG);
		jbHilfe.setToolTipText(Strings.BUTTON_HILFE_TOOLTIPP);
		jbHilfe.setFont(Konfiguration.SCHRIFTART);
		gblGridBagLayout_.setConstraints(jbHilfe, new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		jbHilfe.addActionListener(this);
		cpContentPane_.add(jbHilfe);

		// Platzhalter.
		jpPanel_ = new JPanel();
		jpPanel_.setBackground(aquarium.getFarbe());
		// Weights of 1 let the two spacers in columns 1 and 2 take the spare width, which pushes
		// Help to the left and Start and Cancel to the right.
		gblGridBagLayout_.setConstraints(jpPanel_, new GridBagConstraints(1, 2, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		cpContentPane_.add(jpPanel_);

		// Platzhalter.
		jpPanel_ = new JPanel();
		jpPanel_.setBackground(aquarium.getFarbe());
		gblGridBagLayout_.setConstraints(jpPanel_, new GridBagConstraints(2, 2, 1, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_));
		cpContentPane_.add(jpPanel_);
	}

	/**
	 * Behandelt Ereignisse.
	 * @param aeActionEvent_ Ein Ereignis.
	 */
	@Override
	public void actionPerformed(ActionEvent aeActionEvent_) {

		// Tasteneingabe.
		if (aeActionEvent_.getActionCommand().equals(Konstanten.KEYEVENT)) {
			// Revalidating on each forwarded key event keeps the Start button's state and the
			// percentages in step with what is typed.
			fensterAktualisieren();
		}

		// Starten.
		if (((aeActionEvent_.getSource().equals(jbStart)) ||
				(aeActionEvent_.getActionCommand().equals(Konstanten.VK_ENTER))) && 
				(jbStart.isEnabled())) {       
			// Calling dispose first also unregisters the window from KeyEventManager, so later key
			// events no longer reach this handler.
			dispose();
			this.jtfProzentFischart_1.setText("");
			this.jtfAnzahlFischart_2.setText("");
			// These counts come from the last fensterAktualisieren run; Start is enabled only
			// after both parsed as non-negative with a positive sum, so the values passed here
			// have met those checks.
			aquarium.setFische(iAnzahl_1, iAnzahl_2);
			aquarium.simulationStarten();
		}

		// Abbrechen.
		if ((aeActionEvent_.getSource().equals(jbAbbrechen)) ||
				(aeActionEvent_.getActionCommand().equals(Konstanten.VK_ESCAPE))) {   
			// Cancel or Escape closes the window without touching the aquarium, so no simulation
			// is started.
			dispose();
		}

		// Hilfe.
		if ((aeActionEvent_.getSource().equals(jbHilfe)) ||
				(aeActionEvent_.getActionCommand().equals(Konstanten.VK_F1))) {
			// A failure to launch the configured handbook command is only printed to the console;
			// the window stays open and usable.
			try {
				Runtime.getRuntime().exec(Konfiguration.HANDBUCH_PFAD);
			}
			catch (Exception exException_) {
				System.out.println("* FEHLER: Handbuch konnte nicht geoffnet werden.\n");
				exException_.printStackTrace();
			}
		}
	}

	/**
	 * Aktualisiert das Startfenster.
	 */
	public void fensterAktualisieren() {
		// Empty or non-numeric text, or a number beyond int range, makes parseInt throw; the field
		// is cleared and Start disabled. Returning early leaves the second field unchecked until
		// the first is valid.
		try {
			this.iAnzahl_1 = Integer.parseInt(jtfAnzahlFischart_1.getText());
		}
		catch(NumberFormatException nfeException_) {
			jtfAnzahlFischart_1.setText("");
			jbStart.setEnabled(false);
			return;
		}
		// Negative counts are rejected the same way; iAnzahl_1 already holds the negative value,
		// but Start stays disabled, so it is not used.
		if (iAnzahl_1 < 0) {
			jtfAnzahlFischart_1.setText("");
			jbStart.setEnabled(false);
			return;
		}

		try {
			this.iAnzahl_2 = Integer.parseInt(jtfAnzahlFischart_2.getText());
		}
		catch(NumberFormatException nfeException_) {
			jtfAnzahlFischart_2.setText("");
			jbStart.setEnabled(false);
			return;
		}      
		if (iAnzahl_2 < 0) {
			jtfAnzahlFischart_2.setText("");
			jbStart.setEnabled(false);
			return;
		}
		// Ohne Fische lassen sich keine Anteile berechnen.
		if (iAnzahl_1 + iAnzahl_2 == 0) {
			jbStart.setEnabled(false);
			return;
		}
		// Integer arithmetic truncates, so the two shares need not add to 100: counts 1 and 2 give
		// 100*1/3 = 33% and 100*2/3 = 66%, while 3 and 7 give 30% and 70%.
		this.jtfProzentFischart_1.setText(100 * iAnzahl_1/(iAnzahl_1+iAnzahl_2) + "%");
		this.jtfProzentFischart_2.setText(100 * iAnzahl_2/(iAnzahl_1+iAnzahl_2) + "%");
		// Only this line enables Start, after every check above has passed.
		jbStart.setEnabled(true);
	}
	

	/**
	 * Die Methode dispose der Klasse Window muss ueberschrieben werden, damit der Tastatur-EventListener entfernt wird.
	 */
	@Override
	public void dispose() {
		// The window is closed first, then removed from KeyEventManager, so both button and key
		// paths that call dispose clean up alike.
		super.dispose();
		KeyEventManager.remove(this);
	}

	/**
	 * Liefert den Hilfe-Knopf.
	 * @return der Hilfe-Knopf des Startfensters.
	 */
	public JButton getHilfe() {
	  // Each returned button already has this window as its action listener, so its clicks are
	  // handled by actionPerformed.
	  return jbHilfe;	
	}
	
	/**
	 * Liefert den Start-Knopf.
	 * @return der Start-Knopf des Startfensters.
	 */
	public JButton getStart() {
	  return jbStart;	
	}
	
	/**
	 * Liefert den Abbruch-Knopf.
	 * @return der Abbruch-Knopf des Startfensters.
	 */
	public JButton getAbbrechen() {
	  return jbAbbrechen;	
	}
}
