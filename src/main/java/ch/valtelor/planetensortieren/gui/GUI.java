/*
 * Declares what sorting code and panels need from the main window: the model, the chosen
 * criterion, direction and speed, and callbacks that show swaps and comparisons.
 */
package ch.valtelor.planetensortieren.gui;

import ch.valtelor.planetensortieren.model.Sonnensystem;

/**
 * Schnittstelle für die Interaktion zwischen Oberfläche und Sortieralgorithmen.
 */
public interface GUI {
    public void tausche(int p1, int p2);
    public void vergleich(int p1, int p2, boolean result);
    public String getKriterium();
    public void setKriterium(String krit);

    Sonnensystem getSonnensystem();
    long getVitesse();

    void stopSorting();

    boolean isAscending();
    void validateSonnensystemPanel();
}
