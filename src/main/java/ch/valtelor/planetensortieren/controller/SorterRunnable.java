package ch.valtelor.planetensortieren.controller;

import ch.valtelor.planetensortieren.gui.ControllPanel;
import ch.valtelor.planetensortieren.gui.GUI;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Sortiererrunnable
 * gestartet vom ControllPanel,
 * ruft die gewählte Sortiermethode auf und meldet danach
 * dem ControllPanel das Ende des Threads.
 */
public class SorterRunnable implements Runnable {
    ControllPanel controllerPanel;
    GUI gui;

    public SorterRunnable(ControllPanel controllerPanel, GUI gui) {
        this.controllerPanel = controllerPanel;
        this.gui = gui;
    }

    @Override
    public void run() {
        // Can be null if no sort method was found. Invoke then throws, and the general catch below
        // reports it.
        Method m = controllerPanel.getSortMethod();
        Sortierer sortierer = new Sortierer();
        sortierer.setGUI(gui);
        try {
            // Sort methods take no arguments, so invoke gets only the target object.
            m.invoke(sortierer);
        } catch (InvocationTargetException iv_ex) {
            // bei einem Threaddeath Exception kommt 'plötzlich' der Abbruchfehler zurück
            if(iv_ex.getCause() instanceof ThreadDeath) {
                // ignorieren -> der Abbruch ist hier erwünscht
            } else {
                System.out.println("error in sorter Runnable: " +iv_ex);
                iv_ex.printStackTrace();
            }
        } catch (Exception e) {
            System.err.println("Error in SorterRunnable: "+e);
            e.printStackTrace();
        }
        // Runs after every outcome (finished, aborted or failed), so the buttons are always
        // enabled again.
        controllerPanel.stoppRunningThread();
    }
}
