/*
 * Base of the planet model, holding an id, a display name and the GUI whose current sort criterion
 * istKleinerAls reads.
 */
package ch.valtelor.planetensortieren.model;

import ch.valtelor.planetensortieren.gui.GUI;

import java.lang.reflect.Field;

/** ein abstrakter Himmelskoerper mit Laufeigenschaften */
public class Himmelskoerper {
	GUI gui;
	public String id;
	public String name;

	public Himmelskoerper( String id, GUI gui ) {
		this.id = id;
		this.gui = gui;
	}

	/** ist der Aktuelle kleiner als i2, nach dem Sortierkriterium */
	public boolean istKleinerAls(Himmelskoerper i2) {
		// The criterion names a public field of Planet; String fields compare by compareTo, any
		// other type via getDouble. Any failure, such as an unknown name, a null value or a
		// non-Planet argument, prints the error and yields false.
		try {
			String kriterium = gui.getKriterium();
			Field field = Planet.class.getField(kriterium);
			if ( field.getType().equals(String.class) ) {
				String w1 = (String)field.get(   this);
				String w2 = (String)field.get(i2);
				return w1.compareTo(w2) < 0;
			} else {
				double w1 = field.getDouble(this);
				double w2 = field.getDouble(i2);
				return w1 < w2;
			}
		} catch ( Exception e ) {
			System.err.println( "Fehler in Himmelskoerper.istKleinerAls() : " + e );
			e.printStackTrace();
			return false;
		}
	}

	@Override
	public String toString() {
		return "Himmelskoerper: " + id + "(" + name + ")";
	}
}
