package ch.valtelor.planetensortieren.controller;

import ch.valtelor.planetensortieren.gui.GUI;
import ch.valtelor.planetensortieren.model.Sonnensystem;

/**
 * setGUI must be called before any other method, or sonnensystem is still null.
 */
public class SortierBasis {
    Sonnensystem sonnensystem;
    GUI gui;

    public void setGUI(GUI gui) {
        this.gui=gui;
        sonnensystem=gui.getSonnensystem();
    }

    /**
     * Gibt immer 0 zurück,
     * muss von daughterclass überschrieben werden,
     * wenn 0 nicht erste sortierbare objekt ist
     */
    int getFirstSortPos() { return 0; }
    /**
     * Liste Ende Postition
     * muss von daughterclass überschrieben werden,
     * wenn Liste-1 nicht letzte sortierbare objekt ist
     */
    int getLastSortPos() { return sonnensystem.size()-1; }

    /**
     * Only changes the argument order. For example, tausche(2, 5) reaches sonnensystem as
     * tausche(5, 2).
     */
    void tausche(int i1, int i2) {
        // der grössere Index wird immer als erster übergeben
        if(i2 > i1) {
            int temp = i1;
            i1 = i2;
            i2 = temp;
        }
        sonnensystem.tausche(i1,i2);
    }
    boolean istKleiner(int i1, int i2) {
        return sonnensystem.istKleiner(i1, i2);
    }

    /**
     * Prüft, ob alle Nachbarn im sortierbaren Bereich in Reihenfolge sind
     */
    boolean istSortiert() {
        // With fewer than two sortable positions the loop never runs, and the range counts as
        // sorted.
        for(int pos=getFirstSortPos();pos<=getLastSortPos()-1;pos++)
            if(!istKleiner(pos, pos+1))
                return false;
        return true;
    }
}
