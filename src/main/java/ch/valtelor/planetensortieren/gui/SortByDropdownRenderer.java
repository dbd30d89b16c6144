/*
 * Draws each entry of the sort-criterion dropdown as a label whose text is the bundle entry value
 * + ".title", white on black, with a cyan background for the focused cell and cyan text for the
 * selected one.
 */
package ch.valtelor.planetensortieren.gui;

import java.awt.Color;
import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/** ListCellRenderer fuer die Dropdown-Box */
public class SortByDropdownRenderer implements ListCellRenderer {
	
	/** Renderer fuer eine einzige Zelle */
	JLabel cellRenderer = new JLabel();
	{
		// The single label is reused for every cell, and it must be opaque or its background
		// colours would not be painted.
		cellRenderer.setOpaque( true );
	}
	
	/** Referenz auf das RessourceBundle */
	ResourceBundle rb = ResourceBundle.getBundle( "ch.valtelor.planetensortieren.model.model" );

	/** Methode aus der Schnittstelle ListCellRenderer */
	public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus ) {
		cellRenderer.setText( rb.getString(value + ".title") );
		// Hintergrundfarben
		if ( cellHasFocus )
			cellRenderer.setBackground( Color.CYAN );
		else
			cellRenderer.setBackground( Color.BLACK );
		// Vordergrundfarben
		if ( isSelected )
			cellRenderer.setForeground( Color.CYAN );
		else
			cellRenderer.setForeground( Color.WHITE );
		return cellRenderer;
	}

}
