/*
 * Shows a 2x2 table of healthy and sick counts for an intervention group and a control group in a
 * small fixed-size window. The constructor sizes and centres the frame, and komponentenHinzufuegen
 * lays out the cells. The constructor then registers the frame with KeyEventManager, shows it, and
 * appends the odds ratio to the title. An action command that matches Konstanten.VK_ESCAPE or
 * VK_ENTER, or the window's close button, ends in the overridden dispose. That method also undoes
 * the registration.
 */
package gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import nemo.Konfiguration;
import nemo.Konstanten;
import nemo.Strings;

public class VierFelderTafel extends JFrame implements ActionListener {
	 private static final long serialVersionUID = 1L;

	
     /**
      * The four counts arrive in this order: intervention sick, intervention healthy, control
      * sick, control healthy. The grid shows them in a different order, with the healthy row above
      * the sick row.
      */
     public VierFelderTafel(int iInterventionsgruppeKrank_,
	    		                int iInterventionsgruppeGesund_,
	    		                int iKontrollgruppeKrank_,
	    		                int iKontrollgruppeGesund_) {
     	 super(Strings.VIERFELDERTAFEL_TITEL);
    	 
    	 Dimension dimension_ = null;
    	 int iBreite_ = 500;
    	 int iHoehe_  = 250;
    	 
     	 // The screen size comes from the toolkit of a throwaway frame and is used only to centre
     	 // the window.
     	 dimension_ = new JFrame().getToolkit().getScreenSize();
     	 
     	 this.setSize(iBreite_, iHoehe_);
     	 // Centres the window. On a 1920x1080 screen, (1920 - 500) / 2 = 710 and (1080 - 250) / 2
     	 // = 415. On a screen smaller than the window, the offsets turn negative.
     	 this.setLocation((dimension_.width - iBreite_) / 2, (dimension_.height - iHoehe_) / 2);
     	 
     	 this.setResizable(false);
     	 
     	 // DISPOSE_ON_CLOSE makes the close button call the overridden dispose, so the
     	 // KeyEventManager registration is removed on that path too.
     	 this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
     	 
     	 // The components are added before the frame becomes visible, so the first paint already
     	 // shows the full table.
     	 this.komponentenHinzufuegen(iInterventionsgruppeKrank_, iInterventionsgruppeGesund_,
     		                           iKontrollgruppeKrank_, iKontrollgruppeGesund_);
     	 
     	 // This registration is matched by KeyEventManager.remove in dispose.
     	 KeyEventManager.add(this);
     	 
     	 this.setVisible(true);
     	 
     	 // Appends the odds ratio (intervention healthy * control sick) / (control healthy *
     	 // intervention sick). For example, counts of 8 IG healthy, 2 IG sick, 4 CG healthy and 6
     	 // CG sick give 48 / 8 = 6.0. The cast makes the division floating point, but both
     	 // products are formed in int first. A zero denominator yields Infinity, or NaN when the
     	 // numerator is zero too.
     	 this.setTitle(Strings.VIERFELDERTAFEL_TITEL + "  -  OR = " 
     			         + (double) (iInterventionsgruppeGesund_ * iKontrollgruppeKrank_)
     			         / (iKontrollgruppeGesund_ * iInterventionsgruppeKrank_));
     }
 

     /**
      * Fills a 4x4 GridBagLayout. Column 0 holds the row labels, columns 1 and 2 the intervention
      * and control groups, and column 3 the row totals. Row 0 holds the group headers and row 3
      * the column totals, with the grand total at (3, 3). Cells (0, 0) and (0, 3) stay empty. All
      * weights are 0, so the grid keeps its preferred size and GridBagLayout centres it in the
      * frame.
      */
     private void komponentenHinzufuegen(int iInterventionsgruppeKrank_, int iInterventionsgruppeGesund_,
     		                                int iKontrollgruppeKrank_, int iKontrollgruppeGesund_) {

    	 // These values are shared by every cell: 6 px extra width and 3 px extra height inside
    	 // each component, plus a 3 px inset on all sides, so the cells line up evenly.
    	 int iBreiteSpalte_ = 6;
    	 int iAbstand_      = 3;
    	 int iHoeheZeile_   = 3;

    	 GridBagLayout        gblGridBagLayout_ = null;
    	 Container            cpContentPane_    = null;
    	 JLabel               jLable_           = null;
    	 JPanel               jPanel_           = null;
    	 GridBagConstraints   gbcGridBagConstraints_    = null;

    	 gblGridBagLayout_ = new GridBagLayout();

    	 cpContentPane_    = getContentPane();

    	 cpContentPane_.setLayout(gblGridBagLayout_);

    	 // Row 1 is the healthy row and row 2 the sick row, each labelled in column 0.
    	 jLable_ = new JLabel(Strings.GESUND + ": ");
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 // Row total in column 3 is healthy in both groups, e.g. 8 + 4 = 12.
    	 jLable_ = new JLabel(Integer.toString(iInterventionsgruppeGesund_ + iKontrollgruppeGesund_));
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 jLable_ = new JLabel(Strings.KRANK + ": ");
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 // Row total for sick in both groups, e.g. 2 + 6 = 8.
    	 jLable_ = new JLabel(Integer.toString(iInterventionsgruppeKrank_ + iKontrollgruppeKrank_));
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 // The header label sits in a JPanel because a JLabel is not opaque by default and would
    	 // not show a background colour. Yellow matches what Aquarium.getFarbe returns for the
    	 // intervention group.
    	 jLable_ = new JLabel(Strings.INTERVENTIONSGRUPPE);
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 jPanel_ = new JPanel();
    	 jPanel_.add(jLable_);
    	 jPanel_.setBackground(Konstanten.GELB);
    	 gbcGridBagConstraints_ = new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jPanel_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jPanel_);

    	 // Column total under the intervention group, e.g. 8 + 2 = 10.
    	 jLable_ = new JLabel(Integer.toString(iInterventionsgruppeGesund_ + iInterventionsgruppeKrank_));
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 // Light blue is the colour Aquarium.getFarbe returns for any label other than the
    	 // intervention group.
    	 jLable_ = new JLabel(Strings.KONTROLLGRUPPE);
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 jPanel_ = new JPanel();
    	 jPanel_.add(jLable_);
    	 jPanel_.setBackground(Konstanten.HELLBLAU);
    	 gbcGridBagConstraints_ = new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jPanel_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jPanel_);

    	 jLable_ = new JLabel(Integer.toString(iKontrollgruppeGesund_ + iKontrollgruppeKrank_));
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 // The four observed counts and the grand total get an etched border. The labels and the
    	 // row and column totals have none.
    	 jLable_ = new JLabel(Integer.toString(iInterventionsgruppeGesund_));
    	 jLable_.setBorder(BorderFactory.createEtchedBorder());
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 jLable_ = new JLabel(Integer.toString(iKontrollgruppeGesund_));
    	 jLable_.setBorder(BorderFactory.createEtchedBorder());
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 jLable_ = new JLabel(Integer.toString(iInterventionsgruppeKrank_));
    	 jLable_.setBorder(BorderFactory.createEtchedBorder());
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 jLable_ = new JLabel(Integer.toString(iKontrollgruppeKrank_));
    	 jLable_.setBorder(BorderFactory.createEtchedBorder());
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);

    	 // Grand total of all four cells, e.g. 8 + 2 + 4 + 6 = 20. This equals the sum of both row
    	 // totals and the sum of both column totals.
    	 jLable_ = new JLabel(Integer.toString(iInterventionsgruppeGesund_ + iInterventionsgruppeKrank_
    			 + iKontrollgruppeGesund_ + iKontrollgruppeKrank_));
    	 jLable_.setBorder(BorderFactory.createEtchedBorder());
    	 jLable_.setFont(Konfiguration.SCHRIFTART_VIERFELDERTAFEL);
    	 gbcGridBagConstraints_ = new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(iAbstand_, iAbstand_, iAbstand_, iAbstand_), iBreiteSpalte_, iHoeheZeile_);
    	 gblGridBagLayout_.setConstraints(jLable_, gbcGridBagConstraints_);
    	 cpContentPane_.add(jLable_);
    }

     /**
      * Closes the table when the action command equals Konstanten.VK_ESCAPE or
      * Konstanten.VK_ENTER. Any other command is ignored.
      */
     public void actionPerformed(ActionEvent aeActionEvent_){
    	 if (aeActionEvent_.getActionCommand().equals(Konstanten.VK_ESCAPE) || aeActionEvent_.getActionCommand().equals(Konstanten.VK_ENTER)) {
    		 this.dispose();
    	 }
     }

	 /**
	  * Releases the window first, then removes the frame from KeyEventManager, undoing the
	  * constructor's registration. The close button and the Enter or Escape command both pass
	  * through here.
	  */
	 public void dispose(){
		 super.dispose();
		 KeyEventManager.remove(this);
	 }
}
