package ch.valtelor.planetensortieren.controller;

/**
 * Enthält die eigentliche Sortieralgorithmen
 */
public class Sortierer extends SortierBasis {

    @Sort
    public void randomSortTest() {
        /**
         * zufälliges Tauschen bis sortiert
         * (nur zum Test, Es ist nicht effizient)
         */
        rSortTausche();
        // Swaps once before the first check, so even a sorted range is first disturbed.
        while (!istSortiert())
            rSortTausche();
    }

    private void rSortTausche() {
        // Each index is uniform in first..last inclusive; with 0..7 the factor 8 gives 0..7. Both
        // may be equal.
        tausche(
                (int) (Math.random()* (getLastSortPos()-getFirstSortPos() +1))+getFirstSortPos(),
                (int) (Math.random()* (getLastSortPos()-getFirstSortPos() +1))+getFirstSortPos());
    }

    /**
     * Bubblesort: Nachbarn tauschen, solange ein späterer kleiner ist
     */
    @Sort public void mySorierer() {
        System.out.println("starting My Sort");
        boolean getauscht = true;
        while (getauscht) {
            getauscht = false;
            for (int pos = getFirstSortPos(); pos < getLastSortPos(); pos++) {
                // nur bei echt kleinerem Nachfolger, gleiche Werte bleiben stehen
                if (istKleiner(pos + 1, pos)) {
                    tausche(pos, pos + 1);
                    getauscht = true;
                }
            }
        }
    }
}
