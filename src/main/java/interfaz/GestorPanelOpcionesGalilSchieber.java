/*
 * Builds and updates the side options panel shown while the user steps through the Galil-Schieber
 * most or least uniform spanning tree algorithm. The constructor stacks a title, action buttons
 * wired to listeners around the shared AplicadorAlgoritmo, and a weight-difference label. When
 * there are edges, it also adds a scrollable list of edge names with a green arrow. Each edge gets
 * a letter name in sorted order, exposed through getNombresAristas. Afterwards,
 * actualizarPanel(int) refreshes the reported weight difference or, on a negative value, collapses
 * the panel, and actualizarPanel() moves the arrow to the next edge to scan.
 */
package interfaz;

import estructuras.AplicadorAlgoritmo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import oyentes.OyenteElegirArbol;
import oyentes.OyenteSolucionPasoProximo;
import oyentes.OyenteSolucionPasosRestantes;
import oyentes.OyenteTerminar;
import oyentes.OyenteVolverAEdicionGrafo;

public class GestorPanelOpcionesGalilSchieber {

    /**
     * Size of aristasOrdenadas, fixed at construction; it sizes the name array and the edge rows
     * and bounds the arrow index.
     */
    private final int NUM_ARISTAS;
    private final Color FONDO_OPCIONES = new Color(231, 231, 231);
    private final ImageIcon FLECHA_VERDE = new ImageIcon(getClass().
            getResource("/imgs/icono_flecha_verde.png"));
    /**
     * Edge indices in scanning order; each value is used as an index into nombresAristas, so
     * values must lie in 0..NUM_ARISTAS-1.
     */
    private Vector<Integer> aristasOrdenadas;
    /**
     * Selects the most-uniform texts when true and the least-uniform texts when false.
     */
    private boolean arbolMasUniforme;
    /**
     * Name per edge index, or null when there are no edges.
     */
    private String[] nombresAristas;
    private PanelOpciones panelOpciones;
    private JPanel panelNombreAlgoritmo;
    private JButton volverAEdicionGrafo;
    private JLabel etiqDiferenciaPesos;
    private JPanel panelAristas;
    /**
     * One area per edge row plus a trailing area, so it holds NUM_ARISTAS + 1 entries.
     */
    private ArrayList<JTextArea> areasTexto;
    private ArrayList<JLabel> etiquetasFlecha;
    /**
     * Position within aristasOrdenadas of the edge currently marked by the green arrow.
     */
    private int aristaActual;

    public GestorPanelOpcionesGalilSchieber(PanelOpciones panelOpciones,
            AreaDibujoGrafo areaDibujo, BarraMenus barraMenus,
            AplicadorAlgoritmo aplicador, Vector<Integer> aristasOrdenadas,
            boolean arbolMasUniforme) {
        this.aristasOrdenadas = aristasOrdenadas;
        this.arbolMasUniforme = arbolMasUniforme;
        this.panelOpciones = panelOpciones;
        // Must be set before inicializarNombresAristas, which reads it to size the name array.
        this.NUM_ARISTAS = aristasOrdenadas.size();
        this.inicializarNombresAristas();

        /* Inicializar elementos */
        final JButton elegirArbol;
        final JButton construidoArbol;
        // Only the title and the texts of the two two-line buttons depend on the mode; their
        // listeners are the same in both cases.
        if (arbolMasUniforme) {
            this.panelNombreAlgoritmo = crearPanelNombreAlgoritmo(
                    "<html><center>Most uniform spanning tree:<br></center>"
                    + "<center>Galil-Schieber algorithm</center></html>");
            elegirArbol = this.crearBoton("<html><center>Choose this spanning "
                    + "tree as the<br></center><center>most uniform one found "
                    + "so far</center></html>", 2);
            construidoArbol = this.crearBoton("<html><center>"
                    + "\"Most uniform spanning tree<br></center>"
                    + "<center>already found\"</center></html>", 2);
        } else {
            this.panelNombreAlgoritmo = crearPanelNombreAlgoritmo(
                    "<html><center>Least uniform spanning tree:<br></center>"
                    + "<center>Galil-Schieber algorithm</center></html>");
            elegirArbol = this.crearBoton("<html><center>Choose this spanning "
                    + "tree as the<br></center><center>least uniform one found "
                    + "so far</center></html>", 2);
            construidoArbol = this.crearBoton("<html><center>"
                    + "\"Least uniform spanning tree<br></center>"
                    + "<center>already found\"</center></html>", 2);
        }
        // This button and the ones below all forward to the same aplicador, so every action works
        // on one algorithm run.
        elegirArbol.addActionListener(new OyenteElegirArbol(aplicador));
        construidoArbol.addActionListener(new OyenteTerminar(aplicador));
        final JLabel etiqElegirArbol = this.crearEtiqElegirArbol();
        final JButton solucionPasoProximo = this.crearBoton("Solution to "
                + "next step");
        solucionPasoProximo.addActionListener(
                new OyenteSolucionPasoProximo(aplicador));
        final JButton solucionPasosRestantes = this.crearBoton("Solution to "
                + "remaining steps");
        solucionPasosRestantes.addActionListener(
                new OyenteSolucionPasosRestantes(aplicador));
        this.volverAEdicionGrafo = this.crearBoton("Back to graph edition");
        volverAEdicionGrafo.addActionListener(new OyenteVolverAEdicionGrafo(
                barraMenus, panelOpciones, areaDibujo));
        // Created empty; it gets text only once actualizarPanel(int) is called.
        this.etiqDiferenciaPesos = this.crearEtiqDiferenciaPesos();
        
        /* Añadir elementos */
        panelOpciones.add(panelNombreAlgoritmo);
        // panelOpciones.add places components in its upper panel, so the add order here is their
        // top-to-bottom order.
        panelOpciones.add(elegirArbol);
        panelOpciones.add(etiqElegirArbol);
        panelOpciones.add(construidoArbol);
        panelOpciones.add(solucionPasoProximo);
        panelOpciones.add(solucionPasosRestantes);
        panelOpciones.add(volverAEdicionGrafo);
        panelOpciones.add(etiqDiferenciaPesos);
        // With no edges, the lower scrolling panel stays hidden and neither the arrow lists nor
        // aristaActual are set up, which is why actualizarPanel() returns early on zero edges.
        if (NUM_ARISTAS > 0) {
            final JLabel etiqAristas = this.crearEtiqAristas();
            this.crearPanelAristas();
            panelOpciones.add(etiqAristas);
            /* El componente inferior del panel de opciones se hace visible */
            panelOpciones.setInferiorVisible(true);
        }
        
        /* Mostrar el panel de opciones */
        panelOpciones.setPreferredSize(new Dimension(260, 447));
        panelOpciones.setVisible(true);
    }

    public String[] getNombresAristas() {
        return this.nombresAristas;
    }

    /**
     * Called with the current best maximum weight difference; a negative value signals the end and
     * reduces the panel.
     */
    public void actualizarPanel(int maxDiferencia) {
        if (maxDiferencia < 0) {
            /* Solo quedan el nombre del algoritmo y el botón para volver
            al modo de edición */
            panelOpciones.setVisible(false);
            // PanelOpciones.removeAll also clears the inner edge list and hides the lower panel;
            // the panel is hidden around the rebuild and shown again at the end.
            panelOpciones.removeAll();
            panelOpciones.add(panelNombreAlgoritmo);
            panelOpciones.add(volverAEdicionGrafo);
            panelOpciones.setPreferredSize(new Dimension(260, 3000));
            panelOpciones.setVisible(true);
            return;
        }
        // For example, maxDiferencia 4 in most-uniform mode shows "Maximum weight difference of
        // the most uniform spanning tree found so far: 4" over three lines.
        if (arbolMasUniforme) { // Se está construyendo el árbol más uniforme
            this.etiqDiferenciaPesos.setText("<html>Maximum weight difference "
                    + "of the<br>most uniform spanning tree found<br>so far: "
                    + maxDiferencia + "</html>");
        } else {
            this.etiqDiferenciaPesos.setText("<html>Maximum weight difference "
                    + "of the<br>least uniform spanning tree found<br>so far: "
                    + maxDiferencia + "</html>");
        }
    }

    /**
     * Advances the arrow one edge per call. With 3 edges the arrow starts on row 0, and calls move
     * it to row 1, then row 2. The third call only clears row 2 and leaves no arrow, because
     * aristaActual stays 2.
     */
    public void actualizarPanel() {
        if (NUM_ARISTAS == 0) {
            return;
        }
        /* La flecha verde pasa a la siguiente arista a examinar */
        etiquetasFlecha.get(aristaActual).setIcon(null);
        if (aristaActual < NUM_ARISTAS - 1) {
            // aristaActual + 2 is at most NUM_ARISTAS here, which is the index of the trailing
            // area, so it stays within the NUM_ARISTAS + 1 areas.
            areasTexto.get(aristaActual + 2).setText(" ");
            etiquetasFlecha.get(aristaActual + 1).setIcon(FLECHA_VERDE);
            ++aristaActual;
        }
    }

    /**
     * Gives the i-th edge of aristasOrdenadas the i-th name of the sequence a..z, aa..az, ba..bz
     * and so on; e.g. i = 0 gives "a", i = 25 gives "z", i = 26 gives "aa" and i = 27 gives "ab".
     */
    private void inicializarNombresAristas() {
        if (NUM_ARISTAS == 0) {
            this.nombresAristas = null;
            return;
        }
        this.nombresAristas = new String[NUM_ARISTAS];
        int i = 0;
        // car1 starts at the backtick, the character just before 'a', which stands for no first
        // letter; up to 'z' this yields 26 one-letter and 676 two-letter names, 702 in all.
        for (char car1 = '`'; car1 < '{'; ++car1) {
            for (char car2 = 'a'; car2 < '{'; ++car2) {
                // Stops as soon as every edge is named.
                if (i == NUM_ARISTAS) {
                    return;
                }
                if (car1 == '`') {
                    // Names are stored by edge index, not by scanning position, so callers look
                    // them up by the edge's own index.
                    nombresAristas[aristasOrdenadas.get(i)] = String.
                            valueOf(car2);
                } else {
                    nombresAristas[aristasOrdenadas.get(i)] = String.valueOf(
                            car1) + car2;
                }
                ++i;
            }
        }
    }

    /* Devuelve el panel del nombre del algoritmo, a crear en cada caso */
    private JPanel crearPanelNombreAlgoritmo(String texto) {
        JPanel panel = new JPanel();
        panel.setBackground(Color.BLACK);
        panel.setOpaque(true);
        panel.setPreferredSize(new Dimension(260, 70));
        panel.add(this.crearEtiqNombreAlgoritmo(texto));
        return panel;
    }
    
    /* Devuelve la etiqueta del nombre del algoritmo, a crear en cada caso */
    private JLabel crearEtiqNombreAlgoritmo(String texto) {
        JLabel etiqueta = new JLabel(texto);
        etiqueta.setForeground(Color.WHITE);
        etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
        etiqueta.setVerticalAlignment(SwingConstants.CENTER);
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = fuente.getStyle();
        // Two points larger than the default label font, keeping its name and style.
        int tamañoFuente = fuente.getSize() + 2;
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
        etiqueta.setPreferredSize(new Dimension(250, 60));
        return etiqueta;
    }
    
    private JButton crearBoton(String texto) {
        JButton boton = new JButton(texto);
        boton.setBorderPainted(true);
        boton.setPreferredSize(new Dimension(255, 25));
        return boton;
    }
    
    /**
     * Height grows 17 pixels per text line plus 8; the two-line buttons above are 8 + 17 * 2 = 42
     * pixels high.
     */
    private JButton crearBoton(String texto, int numLineas) {
        JButton boton = new JButton(texto);
        boton.setBorderPainted(true);
        boton.setPreferredSize(new Dimension(255, 8 + 17 * numLineas));
        return boton;
    }
    
    private JLabel crearEtiqElegirArbol() {
        JLabel etiqueta = new JLabel("<html>(do not press this button if you "
                + "think<br>any previously found tree is as uniform<br>as the "
                + "tree you have just found)<html>");
        etiqueta.setVerticalAlignment(SwingConstants.TOP);
        // Room for four 16-pixel lines, 64 pixels, for the three-line bold note.
        etiqueta.setPreferredSize(new Dimension(250, 4 * 16));
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = Font.BOLD;
        int tamañoFuente = fuente.getSize();
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
        return etiqueta;
    }
    
    private JLabel crearEtiqDiferenciaPesos() {
        JLabel etiqueta = new JLabel();
        etiqueta.setVerticalAlignment(SwingConstants.BOTTOM);
        etiqueta.setPreferredSize(new Dimension(250, 59));
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = Font.BOLD;
        int tamañoFuente = fuente.getSize();
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
        return etiqueta;
    }
    
    private JLabel crearEtiqAristas() {
        JLabel etiqueta = new JLabel("<html>Edges (the green arrow "
                + "indicates which<br>is the next edge to be scanned):"
                + "<html>");
        etiqueta.setVerticalAlignment(SwingConstants.BOTTOM);
        etiqueta.setPreferredSize(new Dimension(250, 43));
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = Font.BOLD;
        int tamañoFuente = fuente.getSize();
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
        return etiqueta;
    }
    
    /**
     * Fills the inner panel of the lower scrolling area with one row per edge in scanning order: a
     * spacer text area, an arrow label and a bold name label, added in that order.
     */
    private void crearPanelAristas() {
        // Components go into the inner panel that PanelOpciones wraps in its vertical scroll pane.
        this.panelAristas = panelOpciones.getInterno();
        
        this.areasTexto = new ArrayList<JTextArea>();
        this.etiquetasFlecha = new ArrayList<JLabel>();
        
        JTextArea areaTexto;
        JLabel etiqTexto, etiqFlecha;
        // The arrow starts on the first edge in scanning order.
        this.aristaActual = 0;
        final int altoEtiqTexto = 19;
        for (int i = 0; i < this.NUM_ARISTAS; ++i) {
            etiqTexto = new JLabel(this.nombresAristas[this.aristasOrdenadas.
                    get(i)]);
            etiqTexto.setPreferredSize(new Dimension(313, altoEtiqTexto));
            Font fuente = etiqTexto.getFont();
            String nombreFuente = fuente.getName();
            int estiloFuente = Font.BOLD;
            int tamañoFuente = fuente.getSize();
            etiqTexto.setFont(new Font(nombreFuente, estiloFuente,
                    tamañoFuente));
            // Only the first row's area starts with a space and only the first row gets the arrow
            // icon, matching aristaActual = 0.
            if (i == 0) {
                areaTexto = new JTextArea(" ");
            } else {
                areaTexto = new JTextArea();
            }
            areaTexto.setBackground(FONDO_OPCIONES);
            areaTexto.setEditable(false);
            areaTexto.setPreferredSize(new Dimension(6, altoEtiqTexto));
            if (i == 0) {
                etiqFlecha = new JLabel(this.FLECHA_VERDE);
            } else {
                etiqFlecha = new JLabel();
            }
            etiqFlecha.setHorizontalAlignment(SwingConstants.LEFT);
            etiqFlecha.setPreferredSize(new Dimension(22, 16));
            panelAristas.add(areaTexto);
            panelAristas.add(etiqFlecha);
            panelAristas.add(etiqTexto);
            // areasTexto and etiquetasFlecha stay index-aligned with positions in
            // aristasOrdenadas, which actualizarPanel() relies on.
            this.areasTexto.add(areaTexto);
            this.etiquetasFlecha.add(etiqFlecha);
        }
        // Trailing area after the last row, giving actualizarPanel() a valid target at index
        // NUM_ARISTAS.
        areaTexto = new JTextArea();
        areaTexto.setBackground(FONDO_OPCIONES);
        areaTexto.setEditable(false);
        areaTexto.setPreferredSize(new Dimension(6, altoEtiqTexto));
        panelAristas.add(areaTexto);
        this.areasTexto.add(areaTexto);
        // Each of the NUM_ARISTAS + 1 rows gets 19 pixels plus a 5-pixel gap, plus 5 overall; with
        // 3 edges that is 5 + 24 * 4 = 101, and this height sets how far the scroll pane can
        // scroll.
        panelAristas.setPreferredSize(new Dimension(356,
                5 + (altoEtiqTexto + 5) * (NUM_ARISTAS + 1)));
    }

}
