/*
 * Builds the control row: start, stop and shuffle buttons, a box of sorting methods, a speed
 * slider, and the choices for criterion and direction. The algorithm box is filled by reflection
 * from the @Sort methods of Sortierer, and the criterion box from the public fields of Planet.
 * Start disables the controls and runs a SorterRunnable on a new thread kept in st. Stop
 * interrupts that thread, and the runnable calls stoppRunningThread when it ends, which enables
 * the controls again. The GUI receives shuffle requests and criterion changes, and reads speed and
 * direction back through the getters here.
 */
package ch.valtelor.planetensortieren.gui;

import ch.valtelor.planetensortieren.controller.Sort;
import ch.valtelor.planetensortieren.controller.SorterRunnable;
import ch.valtelor.planetensortieren.controller.Sortierer;
import ch.valtelor.planetensortieren.model.Planet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ControllPanel: startet und stoppt den eingestellten
 * Sortieralgorithmus in einem eigenen Thread und
 * bietet die Einstellungen für Kriterium, Richtung und Tempo.
 */
public class ControllPanel extends JPanel implements
        ActionListener, ItemListener, ChangeListener {
    JButton start, stopp, misch;
    JComboBox sortAlgoBox, sortByBox;
    JRadioButton ascButton, descButton;
    JSlider vitesseSlider;

    private GUI gui;

    public ControllPanel(GUI gui) {
        this.gui=gui;

        // Both boxes are filled before generateAndLayout, because the layout adds them and
        // addListeners registers on them; with the order reversed they would still be null there.
        fillSortByBox();
        fillAlgoBox();

        generateAndLayout();
    }

    /**
     * Findet aller zur verfügung stehende Sortieralgorithmen und
     * packt sie in die combobox
     */
    private void fillAlgoBox() {
        sortAlgoBox = new JComboBox();
        // getDeclaredMethods gives only methods declared in Sortierer itself, not those of
        // SortierBasis, and its order is not specified, so the item order is not fixed.
        for(Method m: Sortierer.class.getDeclaredMethods()) {
            if(m.isAnnotationPresent(Sort.class)) {
                sortAlgoBox.addItem(m.getName());
            }
        }
    }

    /**
     * Findet alle öffentlichen Felder, die @var{Planet} anbietet (ausser id)
     * und packt sie in die combobox
     */
    private void fillSortByBox() {
        sortByBox = new JComboBox();
        // getFields returns public fields, including inherited ones; id is skipped so it can never
        // be chosen as the criterion.
        for (Field field : Planet.class.getFields()) {
            String name = field.getName();
            if(!"id".equals(name))
                sortByBox.addItem(name);
        }
    }

    /**
     * This field initializer runs before the constructor body, so rb is ready when
     * generateAndLayout reads the labels.
     */
    ResourceBundle rb=ResourceBundle.getBundle("ch.valtelor.planetensortieren.gui.text");

    private void generateAndLayout() {
        setLayout(new GridBagLayout());

        layoutButtonColumn();
        layoutSortColumn();
        layoutCriteriaColumn();

        addListeners();
    }

    private void layoutButtonColumn() {
        // erst die starter-und stopp-knopfe
        start = new JButton(rb.getString("label.start"));
        addGB(start, 1, 1);
        stopp = new JButton(rb.getString("label.stopp"));
        // Stop starts disabled because no sorting thread exists yet; changeButtonsStates switches
        // it later.
        stopp.setEnabled(false);
        addGB(stopp, 1, 2);
        misch=new JButton(rb.getString("label.mix"));
        addGB(misch, 1, 3);
    }

    private void layoutSortColumn() {
        // dann ausgeawählter Algoritmus und vitesse
        addGB(new JLabel(rb.getString("label.algo")+":"), 2, 1);
        addGB(sortAlgoBox, 2, 2);

        addGB(new JLabel(rb.getString("label.vitesse")+":"), 2, 3);
        // The range is 10 to 2000 and the initial value is the midpoint, 1005; getVitesse turns it
        // around.
        vitesseSlider= new JSlider(10,2000);
        vitesseSlider.setName("km/h");
        addGB(vitesseSlider, 2, 4);
    }

    private void layoutCriteriaColumn() {
        // schlieslich Sortkriterium
        addGB(new JLabel(rb.getString("label.sort.krit")+":"), 3, 1);
        addGB(sortByBox, 3, 2);
        sortByBox.setRenderer(new SortByDropdownRenderer());

        ascButton=new JRadioButton(rb.getString("button.asc"));
        descButton=new JRadioButton(rb.getString("button.desc"));
        ButtonGroup bg=new ButtonGroup();
        bg.add(ascButton);
        bg.add(descButton);

        // Ascending is preselected, so isAscending returns true until descending is picked.
        ascButton.setSelected(true);
        addGB(ascButton, 3, 3);
        addGB(descButton, 3, 4);
    }

    /**
     * Every source shares this panel as its listener, and the handlers tell them apart by the
     * event source.
     */
    private void addListeners() {
        start.addActionListener(this);
        stopp.addActionListener(this);
        misch.addActionListener(this);
        sortAlgoBox.addItemListener(this);
        sortByBox.addItemListener(this);
        ascButton.addActionListener(this);
        descButton.addActionListener(this);
        vitesseSlider.addChangeListener(this);
    }

    /**
     * One constraints object is reused for each addGB call; GridBagLayout keeps a copy per
     * component, so later changes do not move earlier ones.
     */
    GridBagConstraints gbc=new GridBagConstraints();
    private void addGB(JComponent comp, int gridx, int gridy) {
        gbc.gridx=gridx;
        gbc.gridy=gridy;
        gbc.insets=new Insets(3, 3, 3, 3);
        gbc.fill=GridBagConstraints.HORIZONTAL;
        gbc.anchor=GridBagConstraints.WEST;

        add(comp, gbc);
    }

    /**
     * Shows the panel alone, with no GUI behind it, for checking the layout.
     */
    public static void main(String ... args) {
        JFrame jf=new JFrame("Test ControllPanel");
        jf.add(new ControllPanel(null));
        jf.pack();
        jf.setVisible(true);
    }

    public String getKriterium() {
        return (String) sortByBox.getSelectedItem();
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        // The ascending and descending buttons also arrive here but match no branch, because
        // direction is read later through isAscending.
        if(ae.getSource() == start) {
            startAction();
        } else if(ae.getSource() == stopp) {
            // unterbricht den laufenden Sortier-Thread
            st.interrupt();
        } else if(ae.getSource() == misch) {
            // After the shuffle, the planet panels are laid out again so that the new order shows.
            gui.getSonnensystem().mische();
            gui.validateSonnensystemPanel();
        }
    }

    /**
     * Controls are disabled before the thread starts, so start cannot be pressed again while a
     * sort runs.
     */
    private void startAction() {
        disableButtons();
        SorterRunnable sr=new SorterRunnable(this, gui);
        st=new Thread(sr);
        st.start();
    }

    Thread st;

    /**
     * Called by SorterRunnable on the sorting thread after the sort method returns or fails, and
     * through GUI.stopSorting.
     */
    public void stoppRunningThread() {
        enableButtons();
        validate();
    }

    private void disableButtons() {
        changeButtonsStates(true);
    }

    private void enableButtons() {
        changeButtonsStates(false);
    }

    /**
     * With running true only stop is enabled; with false every other control is enabled and stop
     * is disabled.
     */
    private void changeButtonsStates(boolean running) {
        start.setEnabled(!running);
        stopp.setEnabled(running);
        misch.setEnabled(!running);

        sortByBox.setEnabled(!running);
        ascButton.setEnabled(!running);
        descButton.setEnabled(!running);
        sortAlgoBox.setEnabled(!running);
    }


    @Override
    public void itemStateChanged(ItemEvent ie) {
        if(ie.getSource()== sortByBox) {
            // A combo box change fires once for the deselected item and once for the selected one,
            // so this runs twice, each time with that event's item.
            gui.setKriterium((String) ie.getItem());
        }
    }

    @Override
    public void stateChanged(ChangeEvent e) {
    }

    /**
     * Das durch Reflection gewonnene, durch Annotation identifizierte
     * Sortalgoritmus in form vom 'Method' wird zurückgegeben
     * (nicht ausgeführt)
     */
    public Method getSortMethod() {
        String methodname= (String)sortAlgoBox.getSelectedItem();
        Method m=null;
        try{
            // The selected name is looked up as a method of Sortierer with no arguments; if
            // nothing is selected or found, the exception is printed and null is returned.
            m=Sortierer.class.getDeclaredMethod(methodname);
        } catch(Exception e) {
            System.err.println("Error in ControllPanel.getSortMethod: "+e);
            e.printStackTrace();
        }
        return m;
    }

    public long getVitesse() {
        // Inverts the slider so that moving it right gives a smaller value: 10 gives 2000, 2000
        // gives 10, and 1005 stays 1005.
        return (2010-vitesseSlider.getValue());
    }

    public boolean isAscending() {
        return ascButton.isSelected();
    }
}
