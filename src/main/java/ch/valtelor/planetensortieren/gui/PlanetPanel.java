/*
 * Shows one planet as its image with an info column below it, and lets the sorting display tint
 * the image and colour the border to mark a comparison or a move. The image comes from img/ plus
 * the planet id plus .png, and the info column gets every public field except id, read by
 * reflection.
 */
package ch.valtelor.planetensortieren.gui;

import ch.valtelor.planetensortieren.model.Planet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.lang.reflect.Field;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 * Illustriert einen Planeten als Bild mit Infos darunter
 */
public class PlanetPanel extends JPanel {

    public static final int MARK_NONE = 0;
    public static final int MARK_GREATER = 1;
    public static final int MARK_LESS = 2;
    public static final int MARK_MOVING = 3;

    Planet planet;
    ScaleableImagePanel sip;
    InfoPanel infoPanel;
    GUI gui;

    public PlanetPanel(Planet planet, GUI gui) {
        this.gui=gui;

        // fallbacks
        setBackground(Color.BLACK);
        setForeground(Color.WHITE);

        infoPanel=new InfoPanel(gui);
        setLayout(new BorderLayout());

        // This runs before sip exists, so only the gray border is set; the null checks in
        // markVisually allow that.
        markVisually(MARK_NONE);
        this.planet=planet;
        sip=new ScaleableImagePanel("img/"+planet.id+".png");

        add(sip);
        fillInfoPanel();
    }

    private void fillInfoPanel() {
        for(Field field: planet.getClass().getFields()) {
            String fieldname=field.getName();
            Object content=null;
            try{
                content=field.get(planet);
            } catch (Exception e) {
                System.err.println("Error in PlanetPanel: "+e);
                e.printStackTrace();
            }
            // id is left out of the column; it only names the image file.
            if(!"id".equals(fieldname)) {
                infoPanel.addInfo(fieldname, content.toString());
            }
        }
        infoPanel.setSortCriteria();
        add(infoPanel, BorderLayout.SOUTH);
    }

    /**
     * krit is not used, because InfoPanel reads the current criterion from the GUI itself.
     */
    public void setKriterium(String krit) {
        infoPanel.setSortCriteria();
        validate();
    }

    public void markVisually(int markCase) {
        Color c=null;
        // Greater gives red, less gives green and moving gives yellow, each as a translucent tint
        // over the image and as the bevel colour; none gives a gray border and removes the tint.
        switch(markCase) {
            case MARK_GREATER:
                c=Color.RED;
                break;
            case MARK_LESS:
                c=Color.GREEN;
                break;
            case MARK_MOVING:
                c=Color.YELLOW;
                break;
        }
        if(null != sip && null != c) {
            sip.lighten(c);
        }

        if(MARK_NONE == markCase) {
            c=Color.GRAY;
            if(null != sip)
                sip.unlighten();
        }

        setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED, c.brighter(), c.darker()));
    }
}
