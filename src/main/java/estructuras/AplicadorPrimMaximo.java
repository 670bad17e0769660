/*
 * Runs Prim's algorithm for a maximum spanning tree on the graph held by the drawing area, either
 * step by step as the user picks a start vertex and then edges, or automatically one step or all
 * steps at a time. Each non-tree node carries a label holding the heaviest edge weight seen from
 * it to the tree, and etiquetaMaxima caches the largest of those labels. Every way of growing the
 * tree goes through anyadirNodoAArbol, which moves a node into the tree and refreshes labels and
 * maximum. The option panel first offers the solving buttons and is rebuilt with only the title
 * and back button once the tree spans every node.
 */
package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oyentes.OyenteSolucionPasoProximo;
import oyentes.OyenteSolucionPasosRestantes;
import oyentes.OyenteTerminar;
import oyentes.OyenteVolverAEdicionGrafo;

public class AplicadorPrimMaximo extends AdaptadoraAplicadorAlgoritmo {
    
    /**
     * The drawing area supplies the graph data at construction and is told which nodes and edges
     * to highlight as the tree grows.
     */
    private AreaDibujoGrafo areaDibujo;
    private PanelOpciones panelOpciones;
    
    private JPanel panelNombreAlgoritmo;
    private JButton volverAEdicionGrafo;

    /**
     * Used only to count nodes in the constructor; node ids run from 0 to NUM_NODOS - 1.
     */
    private ArrayList<Nodo> nodos;
    private ArrayList<Arista> aristas;
    /**
     * Indexed by two node ids; a value of 0 or more is the id of the edge joining them, and a
     * negative value means no edge.
     */
    private int[][] adyacencias;
    /**
     * Indexed by edge id, giving the two endpoint node ids of each edge.
     */
    private int[] idsNodosOrigen, idsNodosDestino;
    
    /**
     * Node ids in the order they joined the tree; its size is the step counter checked by every
     * public action.
     */
    private ArrayList<Integer> nodosEnArbol = new ArrayList<Integer>();
    /**
     * Holds node ids by position; anyadirNodoAArbol takes a position in this list, not a node id.
     */
    private ArrayList<Integer> nodosNoEnArbol = new ArrayList<Integer>();
    /**
     * Parallel to nodosNoEnArbol: the label at position k belongs to the node at position k, so
     * both lists must always lose the same index together.
     */
    private ArrayList<Integer> etiquetasNodosNoEnArbol = new ArrayList<Integer>();
    private int etiquetaMaxima;
    /**
     * Indexed by node id, true once the node is in the tree; lets elegirArista test an endpoint
     * without scanning the lists.
     */
    private boolean[] enArbol;
    
    private final int NUM_NODOS; // número de nodos del grafo
    /**
     * Also the starting label of every node, meaning that no edge to the tree has raised it yet.
     */
    private static final int MIN_VALUE = 0; // valor mínimo para comparar valores
    
    public AplicadorPrimMaximo(AreaDibujoGrafo area, PanelOpciones panelOpciones) {
        
        this.areaDibujo = area;
        this.panelOpciones = panelOpciones;
        
        nodos = area.getNodos();
        aristas = area.getAristas();
        adyacencias = area.getAdyacencias();
        idsNodosOrigen = area.getIdsNodosOrigen();
        idsNodosDestino = area.getIdsNodosDestino();
        
        NUM_NODOS = nodos.size();
        
        // Ids are added in increasing order, so until the first removal the position of a node
        // equals its id.
        for (int i = 0; i < NUM_NODOS; i++) {
            nodosNoEnArbol.add(new Integer(i));
            etiquetasNodosNoEnArbol.add(new Integer(MIN_VALUE));
        }
        
        etiquetaMaxima = MIN_VALUE;
        
        enArbol = new boolean[NUM_NODOS];
        Arrays.fill(enArbol, false);
        
    }
    
    public void prepararPanelOpcionesPrincipio(BarraMenus barraMenus) {
        
        panelOpciones.setPreferredSize(new Dimension(260,3000));
        
        panelNombreAlgoritmo = crearPanelNombreAlgoritmo("<html><center>Maximum spanning tree:<br></center><center>Prim algorithm</center></html>");
        // The second argument makes this button 8 + 17 * 2 = 42 pixels tall, room for two lines of
        // text.
        JButton construidoArbol = crearBoton("<html><center>\"Maximum spanning tree<br></center><center>already found\"</center></html>", 2);
        construidoArbol.addActionListener(new OyenteTerminar(this));
        JButton solucionPasoProximo = crearBoton("Solution to next step");
        solucionPasoProximo.addActionListener(new OyenteSolucionPasoProximo(this));
        JButton solucionPasosRestantes = crearBoton("Solution to remaining steps");
        solucionPasosRestantes.addActionListener(new OyenteSolucionPasosRestantes(this));
        volverAEdicionGrafo = crearBoton("Back to graph edition");
        volverAEdicionGrafo.addActionListener(new OyenteVolverAEdicionGrafo(barraMenus, panelOpciones, areaDibujo));
        
        panelOpciones.add(panelNombreAlgoritmo);
        panelOpciones.add(construidoArbol);
        panelOpciones.add(solucionPasoProximo);
        panelOpciones.add(solucionPasosRestantes);
        panelOpciones.add(volverAEdicionGrafo);
        panelOpciones.setVisible(true);
        
    }
    
    /**
     * Replaces the solving buttons with just the title and the back button once the tree is
     * finished.
     */
    public void prepararPanelOpcionesFin() {
        panelOpciones.setVisible(false);
        panelOpciones.removeAll();
        panelOpciones.add(panelNombreAlgoritmo);
        panelOpciones.add(volverAEdicionGrafo);
        panelOpciones.setVisible(true);
    }
    
    private JPanel crearPanelNombreAlgoritmo(String texto) {
        JPanel panel = new JPanel();
        panel.setBackground(Color.BLACK);
        panel.setOpaque(true);
        panel.setPreferredSize(new Dimension(260,70));
        panel.add(crearEtiqNombreAlgoritmo(texto));
        return panel;
    }
    
    private JLabel crearEtiqNombreAlgoritmo(String texto) {
        JLabel etiqueta = new JLabel(texto);
        etiqueta.setForeground(Color.WHITE);
        etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
        etiqueta.setVerticalAlignment(SwingConstants.CENTER);
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = fuente.getStyle();
        int tamañoFuente = fuente.getSize() + 2;
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
        etiqueta.setPreferredSize(new Dimension(250,60));
        return etiqueta;
    }
    
    private JButton crearBoton(String texto) {
        JButton boton = new JButton(texto);
        boton.setBorderPainted(true);
        boton.setPreferredSize(new Dimension(255,25));
        return boton;
    }
    
    /**
     * Height grows by 17 pixels per text line plus 8: one line gives 25, the same as the
     * one-argument version.
     */
    private JButton crearBoton(String texto, int numLineas) {
        JButton boton = new JButton(texto);
        boton.setBorderPainted(true);
        boton.setPreferredSize(new Dimension(255,8+17*numLineas));
        return boton;
    }
    
    /**
     * Accepts only the first vertex as the tree's root and returns false for any later pick.
     */
    @Override
    public boolean elegirVertice(int idVertice) {
        
        if (nodosEnArbol.size() > 0)
            return false;
        
        // The id is passed as a position, which holds only because the tree is empty and the list
        // still has id k at position k.
        anyadirNodoAArbol(idVertice);
        
        this.areaDibujo.marcarNodo(idVertice);
        
        return true;
        
    }
    
    /**
     * Accepts a user-picked edge only if it is a valid next Prim step, adding its outside endpoint
     * to the tree and highlighting both.
     */
    @Override
    public boolean elegirArista(int idArista) {
        
        final int numNodosEnArbol = nodosEnArbol.size();
        
        // Edges are refused before a root is chosen and after every node has joined.
        if (numNodosEnArbol == 0 || numNodosEnArbol == NUM_NODOS)
            return false;
        
        int pesoArista = aristas.get(idArista).getPeso();
        
        // For example, with a best label of 7 an edge of weight 5 is refused even when it touches
        // the tree; any edge with weight 7 crossing the tree boundary is accepted.
        if (pesoArista != etiquetaMaxima) // arista no es el siguiente paso óptimo
            return false;
        
        int idOrigen = idsNodosOrigen[idArista];
        int idDestino = idsNodosDestino[idArista];
        
        if (enArbol[idOrigen] == enArbol[idDestino]) { // nodos origen y destino están ambos en árbol o ambos fuera de árbol
            return false;
        }
        
        int idNodoAAnyadir;
        
        // Exactly one endpoint is outside the tree at this point, and that endpoint is the one to
        // add.
        if (!enArbol[idOrigen]) {
            idNodoAAnyadir = idOrigen;
        } else {
            idNodoAAnyadir = idDestino;
        }
        
        final int numNodosNoEnArbol = nodosNoEnArbol.size();
        int iNodoAAnyadir = -1;
        
        // Translates the node id into its current position, since anyadirNodoAArbol works with
        // positions.
        for (int i = 0; i < numNodosNoEnArbol; i++) {
            if (nodosNoEnArbol.get(i) == idNodoAAnyadir) {
                iNodoAAnyadir = i;
                break;
            }
        }
        
        anyadirNodoAArbol(iNodoAAnyadir);
        
        this.areaDibujo.marcarNodo(idNodoAAnyadir);
        
        this.areaDibujo.marcarArista(idArista);
            
        return true;
        
    }
    
    /**
     * Succeeds only when the user claims completion with all nodes already in the tree; otherwise
     * the state is left untouched.
     */
    @Override
    public boolean terminar() {
        
        if (nodosEnArbol.size() != NUM_NODOS)
            return false;
        
        prepararPanelOpcionesFin();
        
        return true;
        
    }
    
    /**
     * Performs one step for the user: the first call picks the root, each later call adds one node
     * and the edge that reaches it.
     */
    @Override
    public void solucionPasoProximo() {
        
        if (nodosEnArbol.size() == NUM_NODOS) {
            prepararPanelOpcionesFin();
            return;
        }
        
        // DECIDIR NODO Y ARISTA
        
        // decidir nodo a añadir y marcarlo
        int iNodoAAnyadir;
        int idNodoAAnyadir;
        
        if (nodosEnArbol.size() != 0) { // árbol no vacío
            
            // decidir nodo a añadir
            final int numNodosNoEnArbol = nodosNoEnArbol.size();
            iNodoAAnyadir = -1;
            // Takes the first position whose label equals the maximum, so ties go to the node that
            // appears earliest in the list.
            for (int i = 0; i < numNodosNoEnArbol; i++) {
                int etiquetaActual = etiquetasNodosNoEnArbol.get(i);
                if (etiquetaActual == etiquetaMaxima) {
                    iNodoAAnyadir = i;
                    break;
                }
            }
            idNodoAAnyadir = nodosNoEnArbol.get(iNodoAAnyadir);
            
            // decidir qué arista ha hecho que se tome ese nodo
            final int numNodosEnArbol = nodosEnArbol.size();
            int idAristaAAnyadir = -1;
            // Looks through tree nodes in joining order for an edge to the chosen node whose
            // weight equals the best label; the label was set from such an edge.
            for (int i = 0; i < numNodosEnArbol; i++) {
                int idNodoEnArbol = nodosEnArbol.get(i);
                int idArista = adyacencias[idNodoAAnyadir][idNodoEnArbol];
                if (idArista >= 0) {
                    if (aristas.get(idArista).getPeso() == etiquetaMaxima) {
                        idAristaAAnyadir = idArista;
                        break;
                    }
                }
            }
            
            // AÑADIR ARISTA Y NODO DECIDIDOS
            anyadirNodoAArbol(iNodoAAnyadir);
            
            // marcar nodo
            this.areaDibujo.marcarNodo(idNodoAAnyadir);
            
            // marcar arista
            this.areaDibujo.marcarArista(idAristaAAnyadir);
            
        } else { // árbol vacío
            
            // decidir nodo a añadir
            iNodoAAnyadir = 0;
            // With an empty tree, position 0 holds node id 0, which becomes the root.
            idNodoAAnyadir = nodosNoEnArbol.get(iNodoAAnyadir);
            
            // AÑADIR NODO DECIDIDO
            anyadirNodoAArbol(iNodoAAnyadir);
            
            // marcar nodo
            this.areaDibujo.marcarNodo(idNodoAAnyadir);
            
        }
        
    }
    
    /**
     * Finishes the tree from whatever state it is in, picking a root first if needed, then adding
     * nodes with the same rule as one step until all are in.
     */
    @Override
    public void solucionPasosRestantes() {
        
        if (nodosEnArbol.size() == 0) { // árbol está vacío: añadir un nodo para empezar
            
            int iNodoAAnyadir = 0;
            int idNodoAAnyadir = nodosNoEnArbol.get(iNodoAAnyadir);
            
            anyadirNodoAArbol(iNodoAAnyadir);
            
            this.areaDibujo.marcarNodo(idNodoAAnyadir);
            
        }
        
        while (nodosEnArbol.size() < NUM_NODOS) { // todavía no se han añadido todos los nodos
            
            // DECIDIR NODO Y ARISTA
            
            // decidir nodo a añadir
            final int numNodosNoEnArbol = nodosNoEnArbol.size();
            int iNodoAAnyadir = -1;
            for (int i = 0; i < numNodosNoEnArbol; i++) {
                int etiquetaActual = etiquetasNodosNoEnArbol.get(i);
                if (etiquetaActual == etiquetaMaxima) {
                    iNodoAAnyadir = i;
                    break;
                }
            }
            int idNodoAAnyadir = nodosNoEnArbol.get(iNodoAAnyadir);
            
            // decidir qué arista ha hecho que se tome ese nodo
            final int numNodosEnArbol = nodosEnArbol.size();
            int idAristaAAnyadir = -1;
            for (int i = 0; i < numNodosEnArbol; i++) {
                int idNodoEnArbol = nodosEnArbol.get(i);
                int idArista = adyacencias[idNodoAAnyadir][idNodoEnArbol];
                if (idArista >= 0) {
                    if (aristas.get(idArista).getPeso() == etiquetaMaxima) {
                        idAristaAAnyadir = idArista;
                        break;
                    }
                }
            }
            
            // AÑADIR ARISTA Y NODO DECIDIDOS
            anyadirNodoAArbol(iNodoAAnyadir);
            
            // marcar nodo
            this.areaDibujo.marcarNodo(idNodoAAnyadir);
            
            // marcar arista
            this.areaDibujo.marcarArista(idAristaAAnyadir);
            
        }
        
        // Called after the loop, so the final panel appears even when the tree was already
        // complete on entry.
        prepararPanelOpcionesFin();
        
    }
    
    @Override
    public String salida() {
        return "maximum spanning tree";
    }
    
    /**
     * Moves the node at position i into the tree, then in a single pass over the remaining nodes
     * raises each label that an edge from the new node beats and recomputes the maximum. Example:
     * tree {0} with edges 0-1 weight 5 and 0-2 weight 3 gives labels 5 and 3 and a maximum of 5;
     * adding node 1 with edge 1-2 weight 7 raises node 2 to 7 and the maximum to 7.
     */
    private void anyadirNodoAArbol(int i) {
        
        // NODO A AÑADIR
        final int idNodo = nodosNoEnArbol.get(i);
        
        // AÑADIR NODO
        nodosEnArbol.add(nodosNoEnArbol.remove(i));
        // Removing the same index keeps the label list aligned with the node list.
        etiquetasNodosNoEnArbol.remove(i);
        
        // ACTUALIZAR ESTRUCTURAS DE DATOS
        final int numNodosNoEnArbol = nodosNoEnArbol.size();
        // Reset before the pass; when no nodes remain it stays at MIN_VALUE.
        etiquetaMaxima = MIN_VALUE;
        for (int iNodoNoEnArbol = 0; iNodoNoEnArbol < numNodosNoEnArbol; iNodoNoEnArbol++) { // eliminado el nodo i, para el resto de nodos comparar etiquetas
            int idArista = adyacencias[idNodo][nodosNoEnArbol.get(iNodoNoEnArbol)];
            if (idArista >= 0) { // nodo es adyacente
                int nuevaEtiqueta = aristas.get(idArista).getPeso();
                if (nuevaEtiqueta > etiquetasNodosNoEnArbol.get(iNodoNoEnArbol)) {
                    etiquetasNodosNoEnArbol.set(iNodoNoEnArbol, new Integer(nuevaEtiqueta));
                } // else: nueva etiqueta es menor o igual, no se actualiza
            } // else: nodo no es adyacente, no se comparan sus valores
            // The maximum covers every remaining node, including those with no edge to the tree
            // whose label is still MIN_VALUE.
            int etiquetaActual = etiquetasNodosNoEnArbol.get(iNodoNoEnArbol);
            if (etiquetaActual > etiquetaMaxima) {
                etiquetaMaxima = etiquetaActual;
            }
        }
        
        // Set last; elegirArista reads this array to decide which endpoint is still outside.
        enArbol[idNodo] = true;
        
    }

}
