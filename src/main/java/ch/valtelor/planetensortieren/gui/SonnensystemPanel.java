/*
 * Shows each planet of a Sonnensystem as a PlanetPanel in one row and animates the comparisons and
 * swaps reported for it. Panels are found by Planet in a map, while layoutPlaneten takes their
 * left-to-right order from the model's planet list, so a relayout after that list is swapped moves
 * the panels to match. tausche and vergleich block the calling thread with sleeps derived from
 * gui.getVitesse(), and an interrupt during them stops sorting through the GUI.
 */
package ch.valtelor.planetensortieren.gui;

import ch.valtelor.planetensortieren.model.Planet;
import ch.valtelor.planetensortieren.model.Sonnensystem;

import eu.veltalix.hw.iteration.Sequencer;

import java.awt.Color;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.HashMap;

import javax.swing.JPanel;

/**
 * Panel mit den Panels aller in einem Sonnensystem sichtbaren Planeten
 */
public class SonnensystemPanel extends JPanel {

	Sonnensystem sonnensystem;
	HashMap<Planet, PlanetPanel> planetenPanels = new HashMap<Planet,PlanetPanel>();

	GUI gui;

	/** Konstruktor */
	public SonnensystemPanel( Sonnensystem sonnensystem, GUI gui ) {
		this.gui = gui;
		this.sonnensystem = sonnensystem;

		setLayout( null ); // !!! alle Komponenten werden selber plaziert

		setBackground(Color.BLACK);

		for ( Planet planet : sonnensystem.getPlaneten() ) {
			PlanetPanel planetPanel = new PlanetPanel(planet, gui);
			planetenPanels.put( planet, planetPanel );
			add(planetPanel);
		}

		// With a null layout nothing else repositions the panels, so every resize or show rebuilds
		// the row from the current size.
		addComponentListener( new ComponentAdapter() {
			public void componentResized( ComponentEvent e ) {
				layoutPlaneten();
			}
			public void componentShown( ComponentEvent e ) {
				layoutPlaneten();
			};
		} );

		layoutPlaneten();
	}

	/** layout des Panels */
	void layoutPlaneten() {
		// One row across the full width, a third of the height tall, starting a third of the way
		// down; e.g. 800x300 with 8 planets gives 100x100 panels at y 100 and x 0, 100, ..., 700.
		// With no planets the width division throws ArithmeticException.
		int planetenProReihe = planetenPanels.size();
		int planetenWidth  = getWidth()/planetenProReihe;
		int planetenHeight = (getHeight()/3);
		int y = planetenHeight;
		int x = 0;

		for ( Planet planet : sonnensystem.getPlaneten() ) {
			PlanetPanel pp = planetenPanels.get(planet);
			pp.setBounds(x, y, planetenWidth, planetenHeight);
			pp.validate();
			x += planetenWidth;
		}

		validate();
	}

	/** PlanetPanel mit vorgegebener Nummer finden */
	PlanetPanel getPlanetPanel( int nummer ) {
		// The index is a position in the model list as it is now, so the panel returned belongs to
		// whichever planet currently sits there.
		Planet planet = sonnensystem.getPlaneten().get(nummer);
		return planetenPanels.get(planet);
	}

	/** vertausche PlanetPanels mit vorgegebenen Nummern (animiert) */
	public void tausche(int nummer1, int nummer2) {
		PlanetPanel pp1 = getPlanetPanel(nummer1);
		PlanetPanel pp2 = getPlanetPanel(nummer2);
		
		// Four blink cycles of half a speed period each, then the curve move and a full pause; the
		// finally block clears both marks and snaps the panels back to row positions in list
		// order.
		try {
			// viermal blinken lassen (MARK_MOVING = Tausch, MARK_NONE = keine)
			for ( int i : Sequencer.seq(1,4) ) {
				pp1.markVisually(PlanetPanel.MARK_MOVING);
				pp2.markVisually(PlanetPanel.MARK_MOVING);
				Thread.sleep(gui.getVitesse()/4);

				pp1.markVisually(PlanetPanel.MARK_NONE);
				pp2.markVisually(PlanetPanel.MARK_NONE);
				Thread.sleep(gui.getVitesse()/4);
			}
			
			pp1.markVisually( PlanetPanel.MARK_MOVING );
			pp2.markVisually( PlanetPanel.MARK_MOVING );

			bezierMove( pp1, pp2 );

			Thread.sleep( gui.getVitesse() );
		} catch ( InterruptedException e ) {
			stopSorterThread();
			Thread.currentThread().stop();
		} finally {
			pp1.markVisually( PlanetPanel.MARK_NONE );
			pp2.markVisually( PlanetPanel.MARK_NONE );
			layoutPlaneten();
		}
	}

	/** Verschiebt pp1 und pp2 in einer Bezierkurve */
	private void bezierMove( PlanetPanel pp1, PlanetPanel pp2 ) throws InterruptedException {
		// Equal indices give the same panel, which then gets only the blink and the pause.
		if ( pp1 == pp2 )
			return;
		// pp1 in den Vordergrund
		setComponentZOrder(pp1, 0);
		setComponentZOrder(pp2, 1);
		
		int levelHeight = getHeight()/3;
		// Anzahl Animationsschritte
		int m = BezierGrad3.INTERSECTS;

		
		// Each x curve runs from the panel's own x to its partner's, while y leaves the row: pp1's
		// control values go up to -levelHeight/3 and pp2's down to 7*levelHeight/3. For example,
		// height 300 gives row y 100 with controls -33 and 233, so the two panels pass on opposite
		// sides.
		BezierGrad3 pp1x = new BezierGrad3(pp1.getX(),pp1.getX(),pp2.getX(),pp2.getX());
		BezierGrad3 pp2x = new BezierGrad3(pp2.getX(),pp2.getX(),pp1.getX(),pp1.getX());
		BezierGrad3 pp1y = new BezierGrad3(levelHeight, -levelHeight/3, -levelHeight/3, levelHeight);
		BezierGrad3 pp2y = new BezierGrad3(levelHeight,  7*levelHeight/3, 7*levelHeight/3, levelHeight);
		for ( int i = 0; i <= m ; i++ ) {
			// Parsed as (vitesse/m)+1, so each of the m+1 steps waits at least 1 ms even when
			// vitesse is below m.
			Thread.sleep(gui.getVitesse()/m+1);
			pp1.setLocation( pp1x.get( i ), pp1y.get( i ) );
			pp2.setLocation( pp2x.get( i ), pp2y.get( i ) );
		}
	}


	/** zeige Vergleich der gegebenen Planeten */
	public void vergleich(int nr1, int nr2, boolean istKleiner ) {
		PlanetPanel pp1 = getPlanetPanel(nr1);
		PlanetPanel pp2 = getPlanetPanel(nr2);

		// Both panels get the same mark: MARK_LESS when the first is smaller, otherwise
		// MARK_GREATER.
		pp1.markVisually( istKleiner ? PlanetPanel.MARK_LESS : PlanetPanel.MARK_GREATER );
		pp2.markVisually( istKleiner ? PlanetPanel.MARK_LESS : PlanetPanel.MARK_GREATER );

		try {
			Thread.sleep( gui.getVitesse() );
		} catch ( InterruptedException e ) {
			stopSorterThread();
			Thread.currentThread().stop();
		} finally {
			pp1.markVisually( PlanetPanel.MARK_NONE );
			pp2.markVisually( PlanetPanel.MARK_NONE );
		}
	}

	//=============================================== private Methoden
	/** stoppe den Sorter-Thread */
	private void stopSorterThread() {
		gui.stopSorting();
	}

	/** neues Sortierkriterium setzen */
	public void setKriterium( String name ) {
		for ( PlanetPanel pp : planetenPanels.values() ) {
			pp.setKriterium(name);
		}
	}
}
