package ch.valtelor.planetensortieren.model;

import ch.valtelor.planetensortieren.gui.GUI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Holds the planets read from the model bundle. Swaps and comparisons are also passed to the GUI
 * for display.
 */
public class Sonnensystem {

	/** Liste der Planeten, in Sortierreihenfolge */
	ArrayList<Planet> planeten = new ArrayList<Planet>();
	/** GUI fuer Callbacks */
	private GUI gui;

	public Sonnensystem( GUI gui ) {
		this.gui = gui;

		readData();
	}
	/** lese ein Sonnensystem aus Resource-Daten */
	private void readData() {
		ResourceBundle rs = ResourceBundle.getBundle( "ch.valtelor.planetensortieren.model.model" );
		// "planets" is a comma-separated list of ids. A planet whose entries fail to load is
		// reported and skipped, so the list can be shorter than the ids.
		StringTokenizer st = new StringTokenizer( rs.getString("planets"), "," );
		while ( st.hasMoreTokens() ) {
			String planetId = st.nextToken();
			try {
				Planet planet = getPlanet(rs,planetId);
				planeten.add(planet);
			} catch ( Exception ex) {
				System.out.println( rs.getString( "readData.exception" ) );
				ex.printStackTrace();
			}

		}
	}
	/**
	 * einen Planet aus dem ResourceBundle lesen
	 * @param rb das Ressourcebundle mit model.properties
	 * @param planetId Schluessel des Planeten im ResourceBundle
	 * @return der entsprechende Planet
	 */
	private Planet getPlanet(ResourceBundle rb, String planetId)
			throws IllegalArgumentException, IllegalAccessException
	{
		Planet planet = new Planet(planetId,gui);

		// Every public field except id is read from "<planetId>.<fieldName>": String fields as
		// text, double fields parsed.
		for ( Field field : Planet.class.getFields() ) {
			// feld name
			if ( field.getName().equals("id") )
				continue;
			// durchsuchen
			if ( field.getType().equals(String.class) )
				field.set( planet, rb.getString( planetId + "." + field.getName() ) );
			if ( field.getType().equals(Double.TYPE) )
				field.set( planet, Double.parseDouble( rb.getString( planetId + "." + field.getName() ) ) );
		}
		return planet;
	}

	/** Anzahl der Planeten */
	public int size() {
		return planeten.size();
	}

	/** Vertausche zwei Planeten */
	public void tausche( int nummer1, int nummer2 ) {
		// The list is swapped before the GUI animates, so the re-layout afterwards sees the new
		// order.
		tauscheImArray( nummer1, nummer2 );
		gui.tausche( nummer1, nummer2 );
	}

	/** vertausche Planeten mit vorgegebenen Nummern */
	private void tauscheImArray(int nummer1, int nummer2) {
		Planet pn1 = planeten.get(nummer1);
		Planet pn2 = planeten.get(nummer2);
		planeten.set(nummer1, pn2);
		planeten.set(nummer2, pn1);
	}

	/** Planeten */
	public ArrayList<Planet> getPlaneten() {
		// Returns the live list. The panels read their order from it.
		return planeten;
	}

	/**
	 * wie Vergleich zweier Planeten, aber mit zusaetzlicher Visualisierung
	 * @param i1 Nummer des ersten Vergleichsplaneten
	 * @param i2 Nummer des zweiten Planeten
	 * @return true, wenn der erste Planet vor dem zweiten einzuordnen ist
	 */
	public boolean istKleiner(int i1, int i2) {
		// Descending order swaps the operands. Equal values give false either way.
		Planet planet1 = planeten.get(i1);
		Planet planet2 = planeten.get(i2);
		boolean istKleiner;

		// in Abhaengigkeit der Sortiereinstellung beim Vergleich Abweichungen beachten
		if ( gui.isAscending() )
			istKleiner = planet1.istKleinerAls( planet2 );
		else // descending
			istKleiner = planet2.istKleinerAls( planet1 );

		/**
		 * Anstoss zur visuellen Darstellung des Vergleichs, 
		 * Sleep waehrend des Anzeigens
		 **/
		gui.vergleich(i1, i2, istKleiner );
		 
		 return istKleiner;
	}

	/** Miescht das Sonnensystem */
	public void mische() {
		// Each position i is swapped with a random position from i to the end. Only the list
		// changes; the GUI is not told.
		for ( int i = 0 ; i<planeten.size() ; i++ ) {
			tauscheImArray(i, rndPos( i, planeten.size()-1) );
		}
	}

	/** Zufaellige Zahl */
	int rndPos(int von, int bis) {
		// Uniform int from von to bis inclusive. For example, von 2 and bis 7 gives 2 to 7.
		return (int)(Math.random()*(bis-von+1))+von;
	}
}
