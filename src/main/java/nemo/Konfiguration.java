package nemo;

import java.awt.Font;
import java.io.File;

/**
 * In der Klasse Konfiguration werden alle globalen Einstellungen verwaltet,
 * die im Laufe der Anwendung sich aendern koennen.
 * 
 */
public class Konfiguration {
  /**
   * Anzahl der zu erstellenden gesunden Fische
   */
  public static int FISCHART_1_ANZAHL = 25;
  
  /**
   * Anzahl der zu erstellenden kranken Fische
   */
  public static int FISCHART_2_ANZAHL = 15;
  
  /**
   * 'Schlafzeit' in Millisekunden
   */
  public static int SIMULATION_GESCHWINDIGKEIT = 25;
  
  /**
   * Maximale Geschwindigkeit der Fische in horizontaler Richtung
   */
  public static int GESCHWINDIGKEIT_MAX_HORIZONTAL = 3;
  
  /**
   * Geschwindigkeitsaenderung in horizontaler Richtung (groessere Zahl, langsamere Aenderung)
   */
  public static int GESCHWINDIGKEIT_AENDERUNG_HORIZONTAL = 500;
  
  /**
   * Maximale Geschwindigkeit der Fische in vertikaler Richtung
   */
  public static int GESCHWINDIGKEIT_MAX_VERTIKAL = 2;
  
  /**
   * Geschwindigkeitsaenderung in vertikaler Richtung (groessere Zahl, langsamere Aenderung)
   */
  public static int GESCHWINDIGKEIT_AENDERUNG_VERTIKAL = 200;
  
  /**
   * Richtungsaenderung in horizontaler Richtung (groessere Zahl, langsamere Aenderung)
   */
  public static int RICHTUNG_AENDERUNG_HORIZONTAL = 1500;
  
  /**
   * Richtungsaenderung in vertikaler Richtung (groessere Zahl, langsamere Aenderung)
   */
  public static int RICHTUNG_AENDERUNG_VERTIKAL = 3000;
  
  /**
   * Schriftart im Fenster
   */
  public static Font SCHRIFTART = new Font("Arial", Font.PLAIN, 12 );
  
  /**
   * Schriftart im Fenster, in dem die 4-Felder-Tafel angezeigt wird
   */
  public static Font SCHRIFTART_VIERFELDERTAFEL = new Font("Arial", Font.PLAIN, 24 );
  
  /**
   * Handbuch-Pfad (wird ueber Internet-Explorer geoeffnet!)
   */
  public static String HANDBUCH_PFAD = "cmd /c \"C:\\Program Files\\Internet Explorer\\iexplore.exe "
    + new File( "" ).getAbsolutePath() + "\\Handbuch.html\"";
}
