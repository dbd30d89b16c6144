/*
 * Drives the whole program through MainPanel, the way the starter builds it. Each test builds a
 * fresh panel and clicks or selects in its ControllPanel. It then reads the result from the
 * Sonnensystem, the planet panels or the sort thread. Expected planet data comes from the model
 * resource bundle, so the tests follow that file rather than fixed values. Sorting runs on the
 * thread cp.st, so the tests join it before they check the order.
 */
package ch.valtelor.planetensortieren.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.valtelor.planetensortieren.controller.Sort;
import ch.valtelor.planetensortieren.model.Planet;
import ch.valtelor.planetensortieren.model.Sonnensystem;

import java.awt.Color;
import java.awt.Component;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** Jobs of the program, through MainPanel as Starter joins it. */
class MainPanelTest {
    ResourceBundle model = ResourceBundle.getBundle("ch.valtelor.planetensortieren.model.model");

    /** MainPanel with the quickest animation (10 ms pauses). */
    static MainPanel quickPanel() {
        MainPanel mp = new MainPanel();
        // A slider value of 2000 yields a 10 ms pause per step, which the first test asserts. This
        // keeps the animated sorts short.
        mp.controllPanel.vitesseSlider.setValue(2000);
        return mp;
    }

    /**
     * Collects planet ids in the current list order, so a shuffle or sort shows up as a changed
     * list.
     */
    static List<String> ids(MainPanel mp) {
        List<String> ids = new ArrayList<String>();
        for (Planet p : mp.getSonnensystem().getPlaneten())
            ids.add(p.id);
        return ids;
    }

    @Test
    void startReadsTheEightPlanetsAndShowsTheirInfoLines() {
        MainPanel mp = quickPanel();
        List<Planet> planeten = mp.getSonnensystem().getPlaneten();
        // The "planets" key holds the ids comma-separated, and they must appear in exactly that
        // order at start.
        assertEquals(List.of(model.getString("planets").split(",")), ids(mp));
        assertEquals(8, planeten.size());
        for (Planet p : planeten) {
            assertEquals(model.getString(p.id + ".name"), p.name);
            assertEquals(Double.parseDouble(model.getString(p.id + ".radius")), p.radius);
            assertEquals(Double.parseDouble(model.getString(p.id + ".abstandAE")), p.abstandAE);
            InfoPanel info = mp.sonnensystemPanel.planetenPanels.get(p).infoPanel;
            // Each planet's info panel holds three labels, one per shown field.
            assertEquals(3, info.getComponentCount());
        }
        assertEquals(10, mp.getVitesse());
    }

    @Test
    void criterionIsHighlightedAndComparedByItsType() {
        MainPanel mp = quickPanel();
        mp.controllPanel.sortByBox.setSelectedItem("radius");
        assertEquals("radius", mp.getKriterium());
        for (PlanetPanel pp : mp.sonnensystemPanel.planetenPanels.values()) {
            for (Component c : pp.infoPanel.getComponents()) {
                JLabel label = (JLabel) c;
                // A label is matched to the criterion by its tool tip, which equals the bundle's
                // title text for that field.
                boolean radius = model.getString("radius.title").equals(label.getToolTipText());
                assertEquals(radius ? Color.CYAN : Color.WHITE, label.getForeground());
            }
        }
        Sonnensystem s = mp.getSonnensystem();
        // venus (1) 6051.8 km is smaller than uranus (6) 25362 km, though not as text
        assertTrue(s.istKleiner(1, 6));
        assertFalse(s.istKleiner(6, 1));
        mp.controllPanel.sortByBox.setSelectedItem("name");
        // Erde (2) comes before Merkur (0) as text
        assertTrue(s.istKleiner(2, 0));

        // Descending swaps the outcome of istKleiner for the same pair, by name and then by
        // radius.
        mp.controllPanel.descButton.setSelected(true);
        assertFalse(s.istKleiner(2, 0));
        assertTrue(s.istKleiner(0, 2));
        mp.controllPanel.sortByBox.setSelectedItem("radius");
        assertTrue(s.istKleiner(6, 1));
        assertFalse(s.istKleiner(1, 6));
    }

    @Test
    void mischenShufflesAndLaysOutInTheNewOrder() {
        MainPanel mp = quickPanel();
        // The width is set by hand because no window lays the panel out. 800 spread over 8 planets
        // gives 100 px per slot, so slot i sits at x = i * 100.
        mp.sonnensystemPanel.setSize(800, 300);
        Set<String> before = new HashSet<String>(ids(mp));
        mp.controllPanel.misch.doClick();
        assertEquals(before, new HashSet<String>(ids(mp)));
        for (int i = 0; i < 8; i++)
            assertEquals(i * 100, mp.sonnensystemPanel.getPlanetPanel(i).getX());
    }

    @Test
    void startLocksTheControlsAndStoppEndsTheSort() throws InterruptedException {
        MainPanel mp = quickPanel();
        ControllPanel cp = mp.controllPanel;
        // randomSortTest runs until it is stopped, so the thread is certainly still alive when it
        // is checked.
        cp.sortAlgoBox.setSelectedItem("randomSortTest");
        cp.start.doClick();
        assertTrue(cp.st.isAlive());
        assertFalse(cp.start.isEnabled() || cp.misch.isEnabled() || cp.sortByBox.isEnabled()
                || cp.sortAlgoBox.isEnabled() || cp.ascButton.isEnabled() || cp.descButton.isEnabled());
        assertTrue(cp.stopp.isEnabled());

        Thread.sleep(200);
        cp.stopp.doClick();
        // The join waits at most 5 s. After it, every control must be enabled again and stopp
        // disabled.
        cp.st.join(5000);
        assertFalse(cp.st.isAlive());
        assertTrue(cp.start.isEnabled() && cp.misch.isEnabled() && cp.sortByBox.isEnabled()
                && cp.sortAlgoBox.isEnabled() && cp.ascButton.isEnabled() && cp.descButton.isEnabled());
        assertFalse(cp.stopp.isEnabled());
        // Eight distinct ids mean the stopped sort neither lost nor duplicated a planet.
        assertEquals(8, new HashSet<String>(ids(mp)).size());
    }

    @Test
    void algorithmBoxListsTheSortMethods() {
        MainPanel mp = quickPanel();
        ControllPanel cp = mp.controllPanel;
        Set<String> names = new HashSet<String>();
        for (int i = 0; i < cp.sortAlgoBox.getItemCount(); i++)
            names.add((String) cp.sortAlgoBox.getItemAt(i));
        // The box lists exactly these two names, and each one resolves to a method carrying @Sort.
        assertEquals(Set.of("randomSortTest", "mySorierer"), names);

        cp.sortAlgoBox.setSelectedItem("mySorierer");
        Method m = cp.getSortMethod();
        assertEquals("mySorierer", m.getName());
        assertTrue(m.isAnnotationPresent(Sort.class));
    }

    /** Runs the chosen algorithm by the start button and waits for its end. */
    static void sortBy(MainPanel mp, String kriterium, boolean ascending) throws InterruptedException {
        ControllPanel cp = mp.controllPanel;
        cp.sortByBox.setSelectedItem(kriterium);
        (ascending ? cp.ascButton : cp.descButton).setSelected(true);
        cp.sortAlgoBox.setSelectedItem("mySorierer");
        cp.start.doClick();
        // The join waits up to 60 s. The enabled start button then shows that the sort thread
        // restored the controls.
        cp.st.join(60000);
        assertFalse(cp.st.isAlive());
        assertTrue(cp.start.isEnabled());
    }

    @Test
    void mySoriererSortsByCriterionAndDirection() throws InterruptedException {
        // A one-element array lets the anonymous subclass count tausche calls, since a captured
        // local must be effectively final.
        int[] swaps = new int[1];
        MainPanel mp = new MainPanel() {
            @Override
            public void tausche(int p1, int p2) {
                swaps[0]++;
                super.tausche(p1, p2);
            }
        };
        // quickPanel cannot be used with the subclass, so the slider is set directly.
        mp.controllPanel.vitesseSlider.setValue(2000);
        List<Planet> planeten = mp.getSonnensystem().getPlaneten();

        mp.controllPanel.misch.doClick();
        sortBy(mp, "radius", true);
        for (int i = 0; i < 7; i++)
            assertTrue(planeten.get(i).radius < planeten.get(i + 1).radius);

        mp.controllPanel.misch.doClick();
        sortBy(mp, "name", false);
        for (int i = 0; i < 7; i++)
            assertTrue(planeten.get(i).name.compareTo(planeten.get(i + 1).name) > 0);

        // Sorting the already sorted list again must not swap anything.
        swaps[0] = 0;
        sortBy(mp, "name", false);
        assertEquals(0, swaps[0]);
    }
}
