package nemo;

import java.awt.Color;

/**
 * In der Klasse Konstanten werden alle Konstanten gespeichert,
 * die im Laufe der Anwendung sich nicht aendern
 * 
 */
public class Konstanten {
  /**
   * Allgemeine Konstante
   */
  public static final int KONSTANT = 0;
  
  /**
   * Konstante fuer die Oberseite
   */
  public static final int OBEN = 1;
  
  /**
   * Konstante fuer die rechte Seite
   */
  public static final int RECHTS = 1;
  
  /**
   * Konstante fuer die Unterseite
   */
  public static final int UNTEN = 2;
  
  /**
   * Konstante fuer die linke Seite
   */
  public static final int LINKS = 2;
    
  /**
   * Breite eines Fisches
   */
  public static int FISCH_BREITE = 100;
  
  /**
   * Hoehe eines Fisches
   */
  public static int FISCH_HOEHE = 46;
  
  /**
   * Rand (in Pixel) zum rechten Aquariumrand hin
   */  
  public static int RAND_RECHTS = 40;
  
  /**
   * Rand (in Pixel) zum unteren Aquariumrand hin
   */  
  public static int RAND_UNTEN = 46;
  
  /**
   * Farbton 'Blau'
   */
  public static Color BLAU = new Color( 0, 50, 150 );
  
  /**
   * Farbton 'Holz'
   */
  public static Color HOLZ = new Color( 200, 150, 0 );
  
  /**
   * Farbton 'Gelb'
   */
  public static Color GELB = new Color( 250, 250, 100 );
  
  /**
   * Farbton 'Hellblau'
   */
  public static Color HELLBLAU = new Color( 125, 225, 255 );
  
  /**
   * String-Konstante (wird benoetigt fuer den Tastaturlistener)
   */
  public static String KEYEVENT = "KeyEvent";
  
  /**
   * Enter-Taste (erhaelt als Zeichenkette 'ENTER')
   */
  public static String VK_ENTER = "ENTER";
  
  /**
   * Leertaste (erhaelt als Zeichenkette 'SPACE')
   */
  public static String VK_SPACE = "SPACE";
  
  /**
   * Escape-Taste (erhaelt als Zeichenkette 'ESC')
   */
  public static String VK_ESCAPE = "ESC";
  
  /**
   * F1-Taste (erhaelt als Zeichenkette 'F1')
   */
  public static String VK_F1 = "F1";
  
  /**
   * Id fuer einen KeyPressed-Event
   */
  public static int KEY_PRESSED = 401;
}
