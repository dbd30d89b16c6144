/*
 * Shows a planet's properties as a vertical column of white labels on black, one label for each
 * key and text added. The pairs are kept in infos, so setSortCriteria can clear the panel and
 * rebuild every label, drawing the one whose key equals the current criterion in bold cyan.
 */
package ch.valtelor.planetensortieren.gui;

import ch.valtelor.planetensortieren.model.Info;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class InfoPanel extends JPanel {
    ArrayList<Info> infos=new ArrayList<Info>();
    GUI gui;

    public InfoPanel(GUI gui) {
        this.gui=gui;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        setForeground(Color.WHITE);
        setBackground(Color.BLACK);
    }

    void addInfo(String key, String text) {
        infos.add(new Info(key, text));
        addLabel(key, text, false);
    }

    ResourceBundle rb=ResourceBundle.getBundle("ch.valtelor.planetensortieren.model.model");

    private void addLabel(String key, String text, boolean toHighlight) {
        JLabel jl=new JLabel(text);
        // Tooltips come from the model bundle under the key plus .title; a key without that entry
        // makes getString throw MissingResourceException.
        jl.setToolTipText(rb.getString(key+".title"));
        jl.setForeground(Color.WHITE);
        jl.setBackground(Color.BLACK); // damit undurchsichtig
        jl.setOpaque(true);
        if(toHighlight) {
            Font f=jl.getFont().deriveFont(Font.BOLD);
            jl.setOpaque(true);
            // Highlights the current criterion in cyan and bold.
            jl.setForeground(Color.CYAN);
            jl.setFont(f);
        }
        add(jl);
    }

    public void setSortCriteria() {
        String krit;
        if(null != gui) {
            krit = gui.getKriterium();
        } else {
            // Without a GUI, the name field is the one highlighted.
            krit="name";
        }
        removeAll();
        for(Info info: infos) {
            addLabel(info.getKey(), info.getValue(), info.getKey().equals(krit));
        }
    }
}
