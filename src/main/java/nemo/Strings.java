/*
 * Holds the German texts shown to the user as public static, non-final String fields, so any code
 * can read them directly or reassign them while the program runs.
 */
package nemo;

/**
 * In der Klasse Strings werden alle Zeichenketten gespeichert,
 * die im Laufe der Anwendung sich aendern.
 * 
 */
public class Strings {
  public static String VIERFELDERTAFEL_TITEL = "Auswertung (4-Felder-Tafel)";
  public static String ANWENDUNG_TITEL = "AquaSim 1.0";
  
  public static String ANZAHL = "Anzahl";
  public static String ANZAHL_FISCHE = "Geben Sie hier die Anzahl der Fische dieser Art an, die im Aquarium sein sollen (positive Ganzzahl)";
  
  public static String BEENDEN = "Beenden";
  public static String BUTTON_ABBRECHEN_BESCHRIFTUNG = "Abbrechen";
  public static String BUTTON_ABBRECHEN_TOOLTIPP = "Klicken Sie hier, um die Anwendung zu beenden";
  
  public static String AKTION       = "Aktion";
  /**
   * The spaces before and after the word belong to the label, so trimming them changes the shown
   * text; the start label below is padded the same way.
   */
  public static String BUTTON_HILFE_BESCHRIFTUNG = "     Hilfe     ";
  public static String BUTTON_HILFE_TOOLTIPP     = "Klicken Sie hier, um weitere Hilfe zu erhalten";
  
  public static String BUTTON_START_BESCHRIFTUNG = "     Start     ";
  public static String BUTTON_START_TOOLTIPP     = "Klicken Sie hier, um die Simulation zu starten";
  
  public static String DATEI = "Datei";
  
  public static String FISCH_FANGEN = "Fisch fangen";
  public static String HILFE        = "Hilfe";
  public static String GESUND       = "Gesund";
  public static String HANDBUCH     = "Handbuch";
  
  public static String INFO = "Info";
  /**
   * Built from concatenated pieces; each double newline leaves an empty line between sections of
   * the text.
   */
  public static String INFO_TEXT = "AquaSim - Version 1.0.3\n\n"
    + "(c) 2013 by Dr. Max Mustermann\n"
    + "Beispielklinik Nordstadt\n"
    + "Abteilung Beispielwissenschaft\n\n"
    + "ACHTUNG: Die Nutzung dieses Programms geschiet auf eigene Gefahr!\n\n"
    + "Herzlichen Dank an Erika Beispiel (www.fotos.example)\n"
    + "für das Bild des Clownfischs.";
  
  /**
   * StatistikDemo passes this and KONTROLLGRUPPE to the Aquarium constructor, one per aquarium, so
   * editing either text changes what that constructor receives; the padding is part of the value.
   */
  public static String INTERVENTIONSGRUPPE = "   Geimpft   ";
  public static String KRANK               = "Krank";
  public static String KONTROLLGRUPPE      = "Nicht geimpft";
  
  public static String KESCHERFENSTER_TITEL     = "Kescher";
  public static String STATISTIK_ANZEIGEN       = "Statistik anzeigen";
  public static String STATISTIK_ZURUECKSETZEN  = "Statistik zurücksetzen";
}
