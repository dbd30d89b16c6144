package ch.valtelor.planetensortieren.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Zeichnet ein Planetenbild quadratisch skaliert,
 * optional mit einer halbtransparenten Tönung
 */
public class ScaleableImagePanel extends JComponent {
    /**
     * Shared by all instances and fetched once.
     */
    static ClassLoader cl;
    ImageIcon imageIcon;

    Color brightenColor; // Tönungsfarbe, null = keine Tönung

    public ScaleableImagePanel(String imgpath) {
        if(null == cl) cl=this.getClass().getClassLoader();
        // ClassLoader.getResource expects the path without a leading slash.
        URL imageurl=cl.getResource("ch/valtelor/planetensortieren/gui/"+imgpath); // ohne '/' am Anfang
        imageIcon=new ImageIcon(imageurl);
    }
    @Override
    public void paint(Graphics g) {
        int w=getWidth(), h=getHeight(), maxDim;

        // Bild quadratisch und zentriert zeichnen
        int ox=0,oy=0;
        // Square with side min(w, h), centered. For w=300, h=200 the side is 200 and ox=50.
        maxDim=Math.min(w, h);
        if(w<h) oy=(h-maxDim)/2;
        else ox=(w-maxDim)/2;

        g.drawImage(imageIcon.getImage(), ox, oy, maxDim, maxDim, Color.BLACK, this);

        if(null != brightenColor) {
           g.setColor(brightenColor);

           // The tint covers the whole component, not just the square image.
           g.fillRect(0, 0, w, h);
        }
    }

    /**
     * Setzt die Tönung zur gewünschten Farbe (halbtransparent)
     */
    public void lighten(Color c) {
        // Alpha 60 of 255 keeps the image visible under the color.
        brightenColor=new Color(c.getRed(), c.getGreen(), c.getBlue(), 60);
    }

    /**
     * Deaktiviert die Tönung
     */
    public void unlighten() {
        brightenColor=null;
    }
}
