/*
 * Joins the control panel and the solar-system panel in one window and serves as the GUI for both.
 * Requests for criterion, speed, direction and stop go to the control panel. Swaps, comparisons,
 * criterion changes and relayout go to the solar-system panel, which also holds the Sonnensystem
 * that getSonnensystem returns.
 */
package ch.valtelor.planetensortieren.gui;

import ch.valtelor.planetensortieren.model.Sonnensystem;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Hauptpanel aus Controll- und Sonnensystem-Panel,
 * implementiert das GUI Interface.
 */
public class MainPanel extends JPanel implements GUI {
    ControllPanel controllPanel;
    SonnensystemPanel sonnensystemPanel;

    public MainPanel() {
        // Created first: getKriterium, getVitesse and isAscending delegate to controllPanel, so it
        // must exist before anything can call back.
        controllPanel=new ControllPanel(this);
        setLayout(new BorderLayout());
        add(controllPanel, BorderLayout.SOUTH);

        // sonnensystemPanel is still null here, so the methods that delegate to it work only after
        // the next line.
        Sonnensystem sonnensystem = new Sonnensystem(this);
        sonnensystemPanel=new SonnensystemPanel(sonnensystem, this);

        add(sonnensystemPanel, BorderLayout.CENTER);
    }

    @Override
    public String getKriterium() {
        return controllPanel.getKriterium();
    }

    @Override
    public void setKriterium(String krit) {
        sonnensystemPanel.setKriterium(krit);
    }

    @Override
    public void tausche(int p1, int p2) {
        sonnensystemPanel.tausche(p1, p2);
    }

    @Override
    public void vergleich(int p1, int p2, boolean result) {
        sonnensystemPanel.vergleich(p1, p2, result);
    }

    @Override
    public Sonnensystem getSonnensystem() {
        return sonnensystemPanel.sonnensystem;
    }

    @Override
    public long getVitesse() {
        return controllPanel.getVitesse();
    }

    @Override
    public void stopSorting() {
        // This only enables the controls again, the same as the end of a sort; it does not stop
        // the thread.
        controllPanel.stoppRunningThread();
    }

    @Override
    public boolean isAscending() {
        return controllPanel.isAscending();
    }

    @Override
    public void validateSonnensystemPanel() {
        sonnensystemPanel.layoutPlaneten();
    }
}
