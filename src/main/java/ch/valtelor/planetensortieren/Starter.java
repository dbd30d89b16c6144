/*
 * Opens an 800 by 600 window holding a MainPanel, and ends the program when that window is closed.
 */
package ch.valtelor.planetensortieren;

import ch.valtelor.planetensortieren.gui.MainPanel;

import javax.swing.JFrame;

public class Starter {

    public static void main(String ... args) {
        JFrame jf=new JFrame("Test ControllPanel");
        jf.add(new MainPanel());
        jf.setSize(800, 600);
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
    }
}
