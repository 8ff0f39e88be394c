package nemo;

import gui.VierFelderTafel;

import java.util.Vector;

/**
 * In der Klasse StatistikDemo koennen Tests zur Auswertung der Daten
 * vorgenommen werden
 * 
 */
public class StatistikDemo {
  /**
   * Das im Fenster sichtbare Zentrum der Anwendung.
   */
  private Aquarium aquInterventionsgruppe = null;
  /**
   * Both aquariums are created in the constructor and are never reassigned afterwards.
   */
  private Aquarium aquKontrollgruppe = null;
  
  /**
   * Konstruktor
   * 
   */
  public StatistikDemo() {
    /*
     * Das Hauptfenster wird erzeugt
     */
    aquInterventionsgruppe = new Aquarium( Strings.INTERVENTIONSGRUPPE, this );
    // Both aquariums get this instance; only the group label passed in tells them apart.
    aquKontrollgruppe      = new Aquarium( Strings.KONTROLLGRUPPE, this );
  }

  /**
   * Berechnet anhand der Anzahl der gefangenen/-n und ungefangenen/
   * -n Fische/n aus der Interventions- bzw. Kontrollgruppe die Werte
   * fuer die Vierfelder-Tafel und stellt sie grafisch dar
   */
  public void zeigeVierFelderTafel() {
    /*
     * Interventionsgruppe bestimmen
     */
    int iInterventionsgruppeGesund_ = 0;
    // An empty catch list leaves the counts at zero, and the table is still created.
    int iInterventionsgruppeKrank_  = 0;
    
    // A fish counts as healthy only if its type is the same object (==) as the first entry of
    // getFischarten(); every other type counts as sick.
    Vector<Fisch> vecInterventionsgruppe_ = this.aquInterventionsgruppe.getSetzkescher();
    if( vecInterventionsgruppe_ == null ) return;    
    for( int i = 0; i < vecInterventionsgruppe_.size(); i++ )
      if( vecInterventionsgruppe_.get( i ).getFischart() == this.aquInterventionsgruppe.getFischarten()[ 0 ] )
        iInterventionsgruppeGesund_++;
      else
        iInterventionsgruppeKrank_++;
    
    /*
     * Kontrollgruppe bestimmen
     */
    int iKontrollgruppeGesund_ = 0;
    int iKontrollgruppeKrank_  = 0;
    
    Vector<Fisch> vecKontrollgruppe_ = this.aquKontrollgruppe.getSetzkescher();
    // A missing control list also shows no table, even though the first group is already counted.
    if( vecKontrollgruppe_ == null ) return;    
    for( int i = 0; i < vecKontrollgruppe_.size(); i++ )
      if( vecKontrollgruppe_.get( i ).getFischart() == this.aquKontrollgruppe.getFischarten()[ 0 ] )
        iKontrollgruppeGesund_++;
      else
        iKontrollgruppeKrank_++;
    
    /*
     * Vierfelder-Tafel erzeugen
     */
    new VierFelderTafel( iInterventionsgruppeKrank_, iInterventionsgruppeGesund_,
                         iKontrollgruppeKrank_,      iKontrollgruppeGesund_ );    
  }
  
  /**
   * Die Anwendung starten
   * 
   * @param args_ Kommandozeilenargumente (werden nicht verwendet)
   */
  public static void main( String[] args_ ) {
    // Anwendung starten
    new StatistikDemo();
  }  
}
