/*
 * Builds the main window sized to the whole screen, with the menu bar, a hidden options panel on
 * the left and the graph drawing area in a scroll pane in the centre. It connects the mouse,
 * keyboard and menu listeners to these shared objects.
 */
package interfaz;

import estructuras.Preferencias;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import oyentes.OyenteRaton;
import oyentes.OyenteTeclado;

public class VentanaPrincipal extends JFrame
{
    private static final long serialVersionUID = 1L;
    
    private BarraMenus barraMenus;
    private PanelOpciones panelOpciones;
    private JScrollPane panelScrollAreaDibujo;
    private AreaDibujoGrafo areaDibujo;
    
    public VentanaPrincipal()
    {
        super("Spanning trees");
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        Toolkit tk = Toolkit.getDefaultToolkit();
        Dimension tamanyoPantalla = tk.getScreenSize();
        int altoVentana = tamanyoPantalla.height;
        int anchoVentana = tamanyoPantalla.width;
        this.setSize(anchoVentana, altoVentana);
        this.setLocation(0, 0);
        this.panelOpciones = new PanelOpciones();
        // Starts hidden; the menu listeners receive it through registrarOyentes.
        this.panelOpciones.setVisible(false);
        Preferencias preferencias = new Preferencias();
		areaDibujo = new AreaDibujoGrafo(preferencias);
        this.barraMenus = new BarraMenus();
		// One listener object handles both clicks and motion, so both kinds of event reach the
		// same instance.
		OyenteRaton oyenteRaton = new OyenteRaton(barraMenus, areaDibujo);
		areaDibujo.addMouseListener(oyenteRaton);
		areaDibujo.addMouseMotionListener(oyenteRaton);
        areaDibujo.addKeyListener(new OyenteTeclado(barraMenus, areaDibujo));
        barraMenus.registrarOyentes(panelOpciones, areaDibujo, preferencias,
                this, oyenteRaton);
        this.setJMenuBar(barraMenus);
        super.getContentPane().add(this.panelOpciones, BorderLayout.WEST);
        this.panelScrollAreaDibujo = new JScrollPane(areaDibujo);
        super.getContentPane().add(panelScrollAreaDibujo, BorderLayout.CENTER);
        // Shown only after every component is added.
        this.setVisible(true);

    }
    
}
