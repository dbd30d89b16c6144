package ch.valtelor.planetensortieren.model;

import ch.valtelor.planetensortieren.gui.GUI;

/** ein Planet um die Sonne */
public class Planet extends Himmelskoerper {
	/**
	 * The public fields are filled by name from the bundle and can be chosen as sort criteria.
	 */
	public double abstandAE;  // in Astronomischen Einheiten ca Erde = 1
	public double radius;
	
	public Planet( String id, GUI gui ) {
		super( id, gui );
	}
	
	
}
