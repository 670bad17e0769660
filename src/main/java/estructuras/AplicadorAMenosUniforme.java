package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oyentes.OyenteSolucionPasoProximo;
import oyentes.OyenteSolucionPasosRestantes;
import oyentes.OyenteTerminar;
import oyentes.OyenteVolverAEdicionGrafo;

public class AplicadorAMenosUniforme extends AdaptadoraAplicadorAlgoritmo {

    private AreaDibujoGrafo areaDibujo;
    private PanelOpciones panelOpciones;

    private JPanel panelNombreAlgoritmo;
    private JButton volverAEdicionGrafo;

    private ArrayList<Nodo> nodos;
    private ArrayList<Arista> aristas;

    private int idsNodosOrigen[];
    private int idsNodosDestino[];

    private Vector<Integer> aristasNoEnArbol;
    private int numAristasEnArbol = 0;

    private int componentesConexas[];

    private boolean enArbol[];

    private final int NUM_NODOS;
    private final int NUM_ARISTAS;

    private double m;


    /**
     * Construye un objeto <code>AplicadorAMenosUniforme</code>. Este método se encarga de dejar preparadas las tablas de apoyo necesarias para
     * llevar a cabo la ejecución del algoritmo A del árbol generador menos uniforme.
     *
     * @param area          Objeto <code>AreaDibujoGrafo</code> en el cual se halla el grafo con el que se opera.
     * @param panelOpciones Objeto <code>PanelOpciones</code> que se "transformará" para construir el panel de opciones necesario para llevar a
     *                      cabo esta ejecución.
     */
    public AplicadorAMenosUniforme(AreaDibujoGrafo area, PanelOpciones panelOpciones) {
        areaDibujo = area;
        this.panelOpciones = panelOpciones;

        //Obtengo las aristas y los nodos del grafo
        nodos = area.getNodos();
        NUM_NODOS = nodos.size();
        aristas = area.getAristas();
        NUM_ARISTAS = aristas.size();

        //Calculo la media de los pesos de las aristas, si hay alguna arista.
        if (NUM_ARISTAS > 0) {
            // m must be set before the edges are sorted, since the ordering compares each weight's
            // distance to it. With no edges m stays 0.0 and its label is never shown.
            m = mediaPesos();
        }

        //Obtengo los ids de los nodos de cada arista
        idsNodosOrigen = area.getIdsNodosOrigen();
        idsNodosDestino = area.getIdsNodosDestino();

        //Obtengo las aristas ordenadas por menor distancia a la media
        inicializarAristasNoEnArbol();

        //Inicializo la tabla de componentes conexas
        componentesConexas = new int[NUM_NODOS];
        // Each node starts as its own component. Two nodes are joined in the tree built so far
        // exactly when their labels are equal.
        for (int i = 0; i < NUM_NODOS; i++) {
            componentesConexas[i] = i;
        }

        //Hago que todas las aristas del grafo se puedan elegir, si hay alguna
        if (NUM_ARISTAS > 0) {
            // Only allocated when there are edges. Methods that read it rely on the earlier checks
            // on NUM_ARISTAS or the tree size.
            enArbol = new boolean[NUM_ARISTAS];
            Arrays.fill(enArbol, false);
        }
    }


    /**
     * Este método marca en el área de dibujo el único nodo que hay, en caso de que el grafo tuviera un único nodo y ninguna arista.
     */
    public void prepararAreaDibujo() {
        // This marks node 0, so it expects the edgeless graph to hold a single node.
        if (NUM_ARISTAS == 0) {
            areaDibujo.marcarNodo(0);
        }
    }


    /**
     * Transforma el objeto <code>PanelOpciones</code> con el que se ha construido este aplicador para convertirlo en el panel de opciones
     * necesario para, desde el principio, se pueda ejecutar este algoritmo.
     *
     * @param barraMenus Objeto BarraMenus necesario para la implementación de la opción para volver a la edición del grafo que se añadirá al
     *                   panel de opciones.
     */
    public void prepararPanelOpcionesPrincipio(BarraMenus barraMenus) {

        //Ajusto el tamaño del panel de opciones
        panelOpciones.setPreferredSize(new Dimension(260, 3000));

        //Creo el panel con el nombre del algoritmo
        panelNombreAlgoritmo = crearPanelNombreAlgoritmo("<html><center>Least uniform spanning tree:<br></center><center>algorithm A</center></html>");
        //Creo el botón para mostrar directamente el árbol
        JButton construidoArbol = crearBoton("<html><center>\"Least uniform spanning tree<br></center><center>already found\"</center></html>", 2);
        construidoArbol.addActionListener(new OyenteTerminar(this));
        //Creo el botón para mostrar el siguiente paso en la construcción del árbol
        JButton solucionPasoProximo = crearBoton("Solution to next step");
        solucionPasoProximo.addActionListener(new OyenteSolucionPasoProximo(this));
        //Creo el botón para mostrar el resto de los pasos en la construcción del árbol
        JButton solucionPasosRestantes = crearBoton("Solution to remaining steps");
        solucionPasosRestantes.addActionListener(new OyenteSolucionPasosRestantes(this));
        //Creo el botón para volver al panel de edición del grafo
        volverAEdicionGrafo = crearBoton("Back to graph edition");
        volverAEdicionGrafo.addActionListener(new OyenteVolverAEdicionGrafo(barraMenus, panelOpciones, areaDibujo));

        //Añado los elementos al panel de opciones
        panelOpciones.add(panelNombreAlgoritmo);
        panelOpciones.add(construidoArbol);
        panelOpciones.add(solucionPasoProximo);
        panelOpciones.add(solucionPasosRestantes);
        panelOpciones.add(volverAEdicionGrafo);

        //Si hay aristas
        if (NUM_ARISTAS > 0) {
            JLabel etiqMediaPesos = crearEtiqMediaPesos();
            //Añado esta etiqueta al panel de opciones
            panelOpciones.add(etiqMediaPesos);
        }
        //Pongo el panel de opciones visible
        panelOpciones.setVisible(true);
    }


    /**
     * Transforma el objeto <code>PanelOpciones</code> con el que se ha construido este aplicador para convertirlo en el panel de opciones
     * necesario para mostrar el menú al término de la ejecución del algoritmo.
     */
    public void prepararPanelOpcionesFin() {
        // Hiding the panel around removeAll and add makes it redraw with the new content in one
        // go.
        panelOpciones.setVisible(false);
        panelOpciones.removeAll();

        // These components are created in prepararPanelOpcionesPrincipio, so that method must have
        // run before this one.
        panelOpciones.add(panelNombreAlgoritmo);
        panelOpciones.add(volverAEdicionGrafo);

        panelOpciones.setVisible(true);
    }


    /**
     * Crea el panel en el que aparecerá mostrado, en letras blancas sobre fondo negro, el nombre del algoritmo que se está aplicando. Se requiere
     * como parámetro el texto con el nombre del algoritmo.
     *
     * @param texto String con el texto que aparecerá en el panel para indicar el nombre del algoritmo.
     * @return Devuelve el panel con el nombre del algoritmo para que pueda ser añadido al panel de opciones.
     */
    private JPanel crearPanelNombreAlgoritmo(String texto) {
        JPanel panel = new JPanel();
        //Pongo el panel con fondo negro
        panel.setBackground(Color.BLACK);
        panel.setOpaque(true);
        //Ajusto el tamaño del panel al necesario
        panel.setPreferredSize(new Dimension(260, 70));
        //Añado la etiqueta con el nombre del algoritmo al panel
        panel.add(crearEtiqNombreAlgoritmo(texto));

        return panel;
    }


    /**
     * Crea la etiqueta en la que aparecerá, en letras blancas sobre fondo negro, el nombre del algoritmo que se está aplicando. Se requiere como
     * parámetro el texto con el nombre del algoritmo.
     *
     * @param texto String con el texto que aparecerá en la etiqueta para indicar el nombre del algoritmo.
     * @return Devuelve la etiqueta creada.
     */
    private JLabel crearEtiqNombreAlgoritmo(String texto) {
        JLabel etiqueta = new JLabel(texto);
        //Pongo las letras de color blanco
        etiqueta.setForeground(Color.WHITE);
        //Centro el texto
        etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
        etiqueta.setVerticalAlignment(SwingConstants.CENTER);
        //Aumento el tamaño de letra de la etiqueta para que se distinga mejor
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = fuente.getStyle();
        int tamañoFuente = fuente.getSize() + 2;
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
        //Fijo el tamaño de la etiqueta
        etiqueta.setPreferredSize(new Dimension(250, 60));

        return etiqueta;
    }


    /**
     * Crea un botón con propiedades iguales a todos los demás botones del panel de opciones. Requiere como parámetro el texto del botón.
     *
     * @param texto String con el texto del botón.
     * @return Devuelve el botón creado con el texto incluido, listo para ser añadido al panel de opciones.
     */
    private JButton crearBoton(String texto) {
        JButton boton = new JButton(texto);
        //Dibujo el borde del botón
        boton.setBorderPainted(true);
        //Establezco el tamaño del botón en 255x25, que es el tamaño de todos los botones menos aquellos que tienen más de una línea
        boton.setPreferredSize(new Dimension(255, 25));

        return boton;
    }


    /**
     * Crea un botón con propiedades iguales a todos los demás botones del panel de opciones, salvo su altura, que depende del número de líneas de
     * su texto. Requiere como parámetro el texto del botón y el número de líneas de su texto.
     *
     * @param texto     String con el texto del botón.
     * @param numLineas Número de líneas del texto del botón.
     * @return Devuelve el botón creado con el texto incluido, listo para ser añadido al panel de opciones.
     */
    private JButton crearBoton(String texto, int numLineas) {
        JButton boton = new JButton(texto);
        //Dibujo el borde del botón
        boton.setBorderPainted(true);
        //Establezco el ancho del botón en 255 y su alto según el número de líneas del texto
        boton.setPreferredSize(new Dimension(255, 8 + 17 * numLineas));

        return boton;
    }


    /**
     * Crea la etiqueta en la que aparecerá en negrita el texto "Average edge weight of this graph: " seguido del valor de la media calculada del
     * grafo para su uso en este algoritmo. Este se muestra con hasta cuatro decimales, sin ceros a la derecha.
     *
     * @return Devuelve la etiqueta creada con el texto incluido, lista para ser añadida al panel de opciones.
     */
    private JLabel crearEtiqMediaPesos() {
        //Obtengo el valor de la media de los pesos con 4 decimales
        StringBuffer sb = new StringBuffer(String.format(Locale.ROOT, "%05d", Math.round(m * 10000)));
        sb.insert(sb.length() - 4, '.');
        //Compruebo si hay algún cero a la derecha del número para eliminarlo y ajustar el número sin ceros a la derecha
        int longitud = sb.length();
        char c = sb.charAt(longitud - 1);

        // Strips trailing zeros, e.g. "0.0500" becomes "0.05". The loop always stops at the
        // decimal point at the latest, since '.' is not '0'.
        while (c == '0') {
            sb.deleteCharAt(longitud - 1);
            longitud = sb.length();
            c = sb.charAt(longitud - 1);
        }
        // Si el número es entero, compruebo si hay algún punto a la derecha del número, y si ello es así, lo elimino
        if (c == '.') {
            sb.deleteCharAt(longitud - 1);
        }

        String texto = "<html>Average edge weight of this<br>" + "graph: " + sb.toString() + "</html>";
        JLabel etiqueta = new JLabel(texto);

        //Ajusto la localización vertical del texto de la etiqueta
        etiqueta.setVerticalAlignment(SwingConstants.CENTER);
        //Establezco el tamaño de la etiqueta para su aparición en pantalla
        etiqueta.setPreferredSize(new Dimension(250, 80));

        //Configuro la fuente de la etiqueta
        Font fuente = etiqueta.getFont();
        String nombreFuente = fuente.getName();
        int estiloFuente = Font.BOLD;
        int tamañoFuente = fuente.getSize();
        etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));

        return etiqueta;
    }


    /**
     * Implementa la elección de una arista como perteneciente al árbol, siguiendo el algoritmo A. Requiere como parámetro el id de la arista
     * elegida. Devuelve "true" si la operación se ha realizado correctamente (i.e. si la arista elegida ha sido la que el algoritmo habría
     * elegido) y "false" en caso contrario. Si la elección es correcta, la arista se añade al árbol y se pinta en el área de dibujo.
     *
     * @param idArista id de la arista elegida por el usuario.
     * @return Devuelve "true" si la arista elegida ha sido la arista correcta en la ejecución del algoritmo y "false" en caso contrario.
     */
    @Override
    public boolean elegirArista(int idArista) {

        //Si el árbol ya ha sido construido
        if (numAristasEnArbol == NUM_NODOS - 1) {
            return false;
        }
        //Consulto el peso de la arista seleccionada
        int pesoAristaSel = aristas.get(idArista).getPeso();
        //Si la arista seleccionada ya pertenece al árbol
        if (enArbol[idArista]) {
            return false;
        }

        ArrayList<Integer> aEliminar = new ArrayList<>();
        boolean encontradaAnyadibleAlArbol = false;
        // Only read after encontradaAnyadibleAlArbol becomes true, so this initial value never
        // takes part in a comparison.
        int pesoAnyadibleAlArbol = Integer.MAX_VALUE;

        int numVisitadas = 0;
        int idAristaActual;
        while (numVisitadas < aristasNoEnArbol.size()) {
            //Obtengo el id de la arista no en árbol a evaluar
            int iAristaActual = aristasNoEnArbol.size() - 1 - numVisitadas;
            idAristaActual = aristasNoEnArbol.elementAt(iAristaActual);
            //Obtengo su peso
            int pesoAristaActual = aristas.get(idAristaActual).getPeso();

            //Aumento la cuenta de aristas no en árbol ya visitadas
            numVisitadas++;

            //Si la arista actual a evaluar está más cerca de la media que la arista seleccionada, la elección del usuario es incorrecta
            if (masCercaDeLaMediaQue(pesoAristaActual, pesoAristaSel)) {
                return false;
            }

            //Si he encontrado antes una arista que se podía añadir al árbol
            if (encontradaAnyadibleAlArbol) {
                //Si esta arista está más cerca de la media que la añadible encontrada, la elección es incorrecta
                if (masCercaDeLaMediaQue(pesoAristaActual, pesoAnyadibleAlArbol)) {
                    return false;
                }
                //Compruebo si esta arista es a eliminar
                if (extremosEnMismaComponenteConexa(idAristaActual)) {
                    // A cycle edge found after a tied addable edge is still queued for removal, so
                    // the list stays consistent whichever tied edge the user picks.
                    if (idAristaActual == idArista) {
                        return false;
                    }
                    aEliminar.add(new Integer(iAristaActual));
                } else {
                    if (idAristaActual == idArista) {
                        // Only the edges that close a cycle are removed here. The accepted edge
                        // stays in aristasNoEnArbol and is discarded later, once it is visited
                        // again and its endpoints share a component.
                        anyadirAristaSelAArbol(idArista, aEliminar);
                        return true;
                    }
                }
            } else {
                //Compruebo si esta arista formaría un ciclo con el árbol
                if (extremosEnMismaComponenteConexa(idAristaActual)) {
                    if (idAristaActual == idArista) {
                        return false;
                    }
                    aEliminar.add(new Integer(iAristaActual));
                } else {
                    if (idAristaActual == idArista) {
                        anyadirAristaSelAArbol(idArista, aEliminar);
                        return true;
                    }
                    // The first addable edge that is not the selection fixes the distance the
                    // selection must match. The loop keeps going only to allow ties with it.
                    encontradaAnyadibleAlArbol = true;
                    pesoAnyadibleAlArbol = pesoAristaActual;
                }
            }
        }
        // Reached when the selected edge is no longer in the list, for example because it was
        // dropped earlier as a cycle edge.
        return false;
    }


    @Override
    public boolean terminar() {
        //Si el grafo no tiene aristas, termino
        if (NUM_ARISTAS == 0) {
            prepararPanelOpcionesFin();
            return true;
        }
        //Si el árbol ya ha sido construido
        if (numAristasEnArbol == NUM_NODOS - 1) {
            // Reports completion only when the tree is complete. It never builds the tree itself,
            // so false means steps remain.
            prepararPanelOpcionesFin();
            return true;
        }
        return false;
    }


    @Override
    public void solucionPasoProximo() {
        //Si el grafo no tiene aristas, termino
        if (NUM_ARISTAS == 0) {
            prepararPanelOpcionesFin();
            return;
        }

        //Si el árbol ya ha sido construido
        if (numAristasEnArbol == NUM_NODOS - 1) {
            prepararPanelOpcionesFin();
            return;
        }

        int idArista;
        //Itero sobre las aristas hasta conseguir una arista para añadir
        do {
            // Pops from the end and permanently discards edges whose endpoints are already
            // connected. This expects a connected graph, so that an edge joining two components is
            // found before the list runs out.
            idArista = aristasNoEnArbol.remove(aristasNoEnArbol.size() - 1);
        } while (extremosEnMismaComponenteConexa(idArista));
        //Añado esta arista al árbol
        numAristasEnArbol++;
        //Actualizo la matriz de componentes conexas mediante los nodos de esta arista
        int idOrigen = idsNodosOrigen[idArista];
        int idDestino = idsNodosDestino[idArista];
        actualizarComponentesConexas(idOrigen, idDestino);
        //La marco en el grafo como que pertenece en el árbol
        enArbol[idArista] = true;
        //Pinto esta arista en el área de dibujo
        areaDibujo.marcarNodo(idOrigen);
        areaDibujo.marcarNodo(idDestino);
        areaDibujo.marcarArista(idArista);
    }


    @Override
    public void solucionPasosRestantes() {
        //Si el grafo no tiene aristas, termino
        if (NUM_ARISTAS == 0) {
            prepararPanelOpcionesFin();
            return;
        }

        //Mientras el árbol no haya sido construido
        while (numAristasEnArbol < NUM_NODOS - 1) {
            int idArista;
            //Itero sobre las aristas hasta conseguir una arista para añadir
            do {
                // Same selection as one step, repeated until the tree has NUM_NODOS - 1 edges.
                idArista = aristasNoEnArbol.remove(aristasNoEnArbol.size() - 1);
            } while (extremosEnMismaComponenteConexa(idArista));
            //Añado esta arista al árbol
            numAristasEnArbol++;
            //Actualizo la matriz de componentes conexas mediante los nodos de esta arista
            int idOrigen = idsNodosOrigen[idArista];
            int idDestino = idsNodosDestino[idArista];
            actualizarComponentesConexas(idOrigen, idDestino);
            //La marco en el grafo como que pertenece en el árbol
            enArbol[idArista] = true;
            //Pinto esta arista en el área de dibujo
            areaDibujo.marcarNodo(idOrigen);
            areaDibujo.marcarNodo(idDestino);
            areaDibujo.marcarArista(idArista);
        }
        prepararPanelOpcionesFin();
    }


    /**
     * Devuelve un mensaje que permite al usuario conocer el resultado de la aplicación del algoritmo sobre el grafo en caso de que la operación
     * se haya ejecutado correctamente.
     *
     * @return Mensaje que comunica al usuario qué se ha dibujado en el área de dibujo del grafo como resultado de la ejecución del algoritmo.
     */
    @Override
    public String salida() {
        return "least uniform spanning tree";
    }


    /**
     * Inicializa la tabla "aristasNoEnArbol" para que las aristas queden en orden decreciente de cercanía de sus pesos a la media.
     */
    private void inicializarAristasNoEnArbol() {
        //Todas las aristas están inicialmente en aristasNoEnArbol, y esta en orden decreciente de cercanía a la media
        aristasNoEnArbol = new Vector<Integer>();
        int numAristasNoEnArbol = 0;

        //Itero sobre todas las aristas
        for (int idAristaAInsertar = 0; idAristaAInsertar < NUM_ARISTAS; idAristaAInsertar++) {
            boolean insertado = false;
            //Obtengo su peso
            int pesoAristaAInsertar = aristas.get(idAristaAInsertar).getPeso();
            //Itero sobre las aristas ya ordenadas hasta encontrar una más lejana de la media
            for (int i = 0; i < numAristasNoEnArbol; i++) {
                //Obtengo el peso de la arista actual
                int pesoAristaActual = aristas.get(aristasNoEnArbol.elementAt(i)).getPeso();
                //Compruebo si la arista que quiero insertar está más cerca de la media que la actual
                if (masCercaDeLaMediaQue(pesoAristaAInsertar, pesoAristaActual)) {
                    // The comparison is strict, so an edge is placed after every edge at the same
                    // distance. Among ties, higher ids sit nearer the end and are taken first.
                    // Insertion keeps the list sorted closest to the mean first, at quadratic cost
                    // in the number of edges.
                    aristasNoEnArbol.insertElementAt(new Integer(idAristaAInsertar), i);
                    //Indico que se ha insertado en la tabla
                    insertado = true;
                    //Interrumpo el recorrido de las aristas ya ordenadas
                    break;
                }
            }
            if (!insertado) {
                //Inserto esta arista al final de la tabla
                aristasNoEnArbol.add(new Integer(idAristaAInsertar));
            }
            //Actualizo el número de aristas en aristasNoEnArbol
            numAristasNoEnArbol++;
        }
    }


    /**
     * Actualiza la tabla de componentes conexas. Requiere como parámetro el id de los nodos que tienen entre ellos una arista que se incluirá
     * en el árbol.
     *
     * @param idNodo1 id de un nodo de la arista perteneciente al árbol.
     * @param idNodo2 id del otro nodo de la arista perteneciente al árbol.
     */
    private void actualizarComponentesConexas(int idNodo1, int idNodo2) {
        //Obtengo los identificadores de las componentes conexas de esta arista
        int compSustituta = componentesConexas[idNodo1];
        // Both labels are read once before the loop. Reading componentesConexas[idNodo2] inside it
        // would change after idNodo2 itself is relabelled, and the rest of its component would be
        // missed.
        int compASustituir = componentesConexas[idNodo2];

        //Actualizo la tabla de componentes conexas
        for (int i = 0; i < componentesConexas.length; i++) {
            if (componentesConexas[i] == compASustituir) {
                componentesConexas[i] = compSustituta;
            }
        }
    }


    /**
     * Devuelve "true" si los dos extremos de la arista ya están en la misma componente conexa, es decir, si añadirla al árbol crearía un ciclo.
     * Requiere como parámetro el id de la arista. Este cálculo se basa en la tabla de componentes conexas del árbol que se va formando.
     *
     * @param idArista id de la arista.
     * @return Devuelve "true" si se crea un ciclo y "false" en caso contrario.
     */
    private boolean extremosEnMismaComponenteConexa(int idArista) {
        //Si los extremos de la arista ya estaban en la misma componente conexa, se crearía un ciclo
        if (componentesConexas[idsNodosOrigen[idArista]] == componentesConexas[idsNodosDestino[idArista]]) {
            return true;
        }
        return false;
    }


    /**
     * Marca como perteneciente al árbol la arista que ha sido elegida correctamente y elimina de "aristasNoEnArbol" las aristas recorridas antes
     * de ella que formaban ciclo. La arista a añadir al árbol es identificada en el parámetro con su id. Las aristas a eliminar, contenidas en el
     * ArrayList "aEliminar", son identificadas con su índice en "aristasNoEnArbol", no con sus ids.
     */
    private void anyadirAristaSelAArbol(int idAristaSel, ArrayList<Integer> aEliminar) {
        //Aumento el número de aristas que ya pertenecen al árbol
        numAristasEnArbol++;
        //Actualizo la matriz de componentes conexas mediante los nodos de esta arista
        int idOrigen = idsNodosOrigen[idAristaSel];
        int idDestino = idsNodosDestino[idAristaSel];
        actualizarComponentesConexas(idOrigen, idDestino);
        //La marco como perteneciente al árbol
        enArbol[idAristaSel] = true;
        //Elimino las aristas de aristasNoEnArbol que he recorrido hasta añadir esta
        for (int i = 0; i < aEliminar.size(); i++) {
            // The cast to int picks Vector.remove(int index) rather than remove(Object), so
            // entries in aEliminar are treated as positions and not as edge ids. Positions were
            // collected from the end backwards, so each removal only shifts elements after the
            // ones still pending. Reversing this order would delete the wrong edges.
            aristasNoEnArbol.remove(((int) aEliminar.get(i)));
        }

        //Pinto esta arista en el área de dibujo
        areaDibujo.marcarNodo(idOrigen);
        areaDibujo.marcarNodo(idDestino);
        areaDibujo.marcarArista(idAristaSel);
    }


    /**
     * Calcula la media de los pesos de las aristas, redondeada a cuatro decimales.
     */
    private double mediaPesos() {
        int sumaPesos = 0;
        for (int i = 0; i < NUM_ARISTAS; i++) {
            sumaPesos += aristas.get(i).getPeso();
        }
        // Rounds to four decimals, e.g. weights 1, 2, 2 give 5 / 3 = 1.666… and m = 1.6667. All
        // distance comparisons use this rounded value.
        return Math.round((double) sumaPesos / NUM_ARISTAS * 10000.0) / 10000.0;
    }


    /**
     * Devuelve "true" si la primera arista se encuentra más cerca de la media que la segunda arista. Para las comparaciones se usa la distancia
     * entre los pesos de la arista y la media, aplicada a un espacio unidimensional. Requiere como parámetros los pesos de las dos aristas a
     * comparar.
     *
     * @param peso1 Peso de la primera arista.
     * @param peso2 Peso de la segunda arista.
     * @return Devuelve "true" si la primera arista se encuentra más cerca de la media que la segunda arista o "false" en caso contrario.
     */
    private boolean masCercaDeLaMediaQue(int peso1, int peso2) {
        // Ties give false, so an edge never counts as closer than one at the same distance. The
        // int weight is promoted to double before subtracting.
        if (Math.abs(peso1 - m) < Math.abs(peso2 - m)) {
            return true;
        }
        return false;
    }
}
