/*
 * Checks the building blocks under the swap animation: BezierGrad3 must hit its first and last
 * control values at both ends of its parameter range, and Sequencer.seq must yield an inclusive
 * ascending range.
 */
package ch.valtelor.planetensortieren.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eu.veltalix.hw.iteration.Sequencer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The rules under the swap animation. */
class DrawingRulesTest {

    @Test
    void bezierStartsAtC0AndEndsAtC3() {
        // The parameter runs from 0 to BezierGrad3.INTERSECTS, so the start gives 100 and the end
        // gives 700.
        BezierGrad3 b = new BezierGrad3(100, -33, 233, 700);
        assertEquals(100, b.get(0));
        assertEquals(700, b.get(BezierGrad3.INTERSECTS));
        // halfway: (100 + 3*-33 + 3*233 + 700) / 8
        assertEquals(175, b.get(BezierGrad3.INTERSECTS / 2));
    }

    @Test
    void sequencerYieldsItsInclusiveRange() {
        List<Integer> got = new ArrayList<Integer>();
        for (int i : Sequencer.seq(3, 6))
            got.add(i);
        assertEquals(List.of(3, 4, 5, 6), got);
        // When the start is above the end, as in 5 to 4, the range is empty rather than counting
        // down.
        assertFalse(Sequencer.seq(5, 4).iterator().hasNext());
        // a sequence has nothing to remove: remove() must not skip the next number
        Iterator<Integer> it = Sequencer.seq(1, 3).iterator();
        it.next();
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertEquals(2, it.next());
    }
}
