package ch.valtelor.planetensortieren.gui;

import eu.veltalix.hw.iteration.Sequencer;

/**
 * Berechnet die Bezierkurve vom Grad 3
 * zu vier Kontrollpunkten
 */
public class BezierGrad3 {
    /**
     * Shared by all instances and filled by the first constructor. It depends only on INTERSECTS.
     */
    static double[][] bezFactors;
    double[] values;

    static int INTERSECTS = 64;

    public BezierGrad3(int c0, int c1, int c2, int c3) {
        // bezFactors ist statisch, damit nur einmal gerechnet werden muss
        if (null == bezFactors)
            initParams();

        // One entry per step 0..INTERSECTS, so 65 values.
        values=new double[INTERSECTS+1];
        calcValues(c0, c1, c2, c3);
    }

    private void calcValues(int c0, int c1, int c2, int c3) {
        for(int i: Sequencer.seq(0,INTERSECTS)) {
            values[i]=
                    bezFactors[i][0]*c0+
                      bezFactors[i][1]*c1+
                      bezFactors[i][2]*c2+
                      bezFactors[i][3]*c3;
        }
    }

    /**
     * Binomial coefficients C(3,d) for d = 0..3.
     */
    int[] kOverN3 = new int[] {1,3,3,1};

    private void initParams() {
        double n3=Math.pow(INTERSECTS,3.0);
        bezFactors = new double[INTERSECTS+1][4];
        for(int d: Sequencer.seq(0,3)) {
            int Kd=kOverN3[d];
            for(int i: Sequencer.seq(0,INTERSECTS)) {
                double pos=Math.pow(i,d);

                double gegenPos=Math.pow(INTERSECTS-i, 3 - d);

                // Bernstein factor C(3,d) t^d (1-t)^(3-d) with t = i/INTERSECTS. For i=32 the
                // factors are 1/8, 3/8, 3/8, 1/8.
                bezFactors[i][d] = (Kd * pos * gegenPos) / n3;
            }
        }
    }

    /**
     * Gibt einen Wert zwischen c0 und c3 (inkl.) zurück.
     * Bei 'offset' gleich 0 wird c0, bei 'offset' gleich INTERSECTS wird c3 zurückgegeben.
     */
    public int get(int offset) {
        // The cast truncates toward zero. offset must lie in 0..INTERSECTS.
        return (int)values[offset];
    }
}
