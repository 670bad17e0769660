package interfaz;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Calls to add, removeAll and setPreferredSize act on the upper panel, so callers treat it as an
 * ordinary JPanel. The lower scroll area is reached through getInterno.
 */
public class PanelOpciones extends JPanel {

    private static final long serialVersionUID = 1L;
    /*
     * El panel de opciones consiste en un panel superior usado de la misma forma que un JPanel normal, y
     * un panel inferior (JScrollPane) con un panel interno de contenido. El panel inferior tiene barra de
     * desplazamiento vertical, y se hace o no visible según lo necesiten las opciones mostradas.
     */
    private JPanel panelSuperior;
    private JScrollPane panelInferior;
    private JPanel panelInterno;

    public PanelOpciones() {
        super(new BorderLayout());
        // The super calls are needed here because the overridden add and setPreferredSize would
        // otherwise go to the upper panel.
        super.setPreferredSize(new Dimension(260, 400));
        this.panelSuperior = new JPanel();
        this.panelSuperior.setBackground(new Color(231, 231, 231));
        this.panelSuperior.setOpaque(true);
        this.panelInterno = new JPanel();
        this.panelInterno.setBackground(new Color(231, 231, 231));
        this.panelInterno.setOpaque(true);
        this.panelInferior = new JScrollPane(panelInterno);
        this.panelInferior.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        this.panelInferior.setPreferredSize(new Dimension(200, 200));
        super.add(this.panelSuperior, BorderLayout.NORTH);
        super.add(this.panelInferior, BorderLayout.CENTER);
        // The lower panel starts hidden until setInferiorVisible(true).
        this.panelInferior.setVisible(false);
    }

    public Component add(Component comp) {
        return this.panelSuperior.add(comp);
    }

    public Component add(Component comp, int index) {
        return this.panelSuperior.add(comp, index);
    }

    /**
     * Besides clearing both panels, this hides the lower panel again.
     */
    public void removeAll() {
        this.panelSuperior.removeAll();
        this.panelInterno.removeAll();
        this.panelInferior.setVisible(false);
    }
    
    public void setPreferredSize(Dimension preferredSize) {
        this.panelSuperior.setPreferredSize(preferredSize);
    }
    
    public JPanel getInterno() {
        return this.panelInterno;
    }
    
    /* Método necesario para poder controlar la visibilidad del panel inferior */
    public void setInferiorVisible(boolean isVisible) {
        this.panelInferior.setVisible(isVisible);
    }
}
