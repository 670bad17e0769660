package interfaz;

import estructuras.Arista;
import estructuras.Grafo;
import estructuras.IdElemento;
import estructuras.Nodo;
import estructuras.Preferencias;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Drawing panel that owns the current Grafo and repaints after each change made through it. The
 * same Preferencias instance is passed to every Grafo it creates, so weight settings carry over
 * when the graph is replaced, reopened or cleared.
 */
public class AreaDibujoGrafo extends JPanel{

	private static final long serialVersionUID = 1L;
	
	private static final Color COLOR_FONDO = Color.white;
	
	private Grafo grafo;
	private boolean grafoEditable = true;
	private boolean etiquetadosNodos = false;
	private boolean etiquetadasAristas = false;
	
	private Preferencias preferencias;
	
	public AreaDibujoGrafo(Preferencias preferencias){
		grafo = new Grafo(preferencias);
		this.preferencias = preferencias;
		// The preferred size is the canvas extent the layout is asked for; focusable so the panel
		// can receive key events.
		this.setPreferredSize(new Dimension(4000, 3000));
		this.setBackground(COLOR_FONDO);
		this.setFocusable(true);
	}
	
	public void paintComponent(Graphics g){
		// Lets the panel clear itself with the background color first, so the graph is drawn over
		// a blank area rather than over the previous frame.
		super.paintComponent(g);
		grafo.pintar(g);
	}
	
	/**
	 * Devuelve true o false dependiendo de si el grafo que hay en la zona de dibujo
	 * es editable o no.
	 * 
	 * @return true si el grafo es editable, false en caso contrario.
	 */
	public boolean grafoEsEditable(){
		return grafoEditable;
	}
	
	/**
	 * Devuelve un identificador del nodo que esta en (x, y).
	 * 
	 * @param x la coordenada X
	 * 
	 * @param y la coordenada Y
	 * 
	 * @return un identificador del nodo que esta en (x, y).
	 */
	public IdElemento localizarNodo(int x, int y){
		return grafo.localizarNodo(x, y);
	}
	
	/**
	 * Localiza un elemento (ya sea un nodo o una arista) del grafo dado.
	 * 
	 * @param x la coordenada X.
	 * 
	 * @param y la coordenada Y.
	 * 
	 * @return un identificador del elemento que esta en (x, y) o null si no hay
	 * ningun elemento (nodo o arista).
	 */
	public IdElemento localizarElemento(int x, int y){
		return grafo.localizarElemento(x, y);
	}
	
	/**
	 * Selecciona el nodo dado en el grafo.
	 * 
	 * @param idNodo el identificador del nodo a seleccionar.
	 */
	public void seleccionarNodo(int idNodo){
		grafo.seleccionarNodo(idNodo);
		repaint();
	}
	
	/**
	 * Quita la seleccion de los nodos seleccionados en el grafo.
	 */
	public void deseleccionarNodosSeleccionados(){
		// Grafo reports whether anything was actually deselected, so repaint only happens when the
		// view changed.
		if(grafo.deseleccionarNodosSeleccionados()) repaint();
	}
	
	/**
	 * Selecciona la arista dada en el grafo.
	 * 
	 * @param idArista el identificador de la arista a seleccionar.
	 */
	public void seleccionarArista(int idArista){
		grafo.seleccionarArista(idArista);
		repaint();
	}
	
	/**
	 * Quita la seleccion de las aristas seleccionadas en el grafo.
	 */
	public void deseleccionarAristasSeleccionadas(){
		if(grafo.deseleccionarAristasSeleccionadas()) repaint();
	}
	
	/**
	 * Quita la seleccion de los elementos seleccionados en el grafo.
	 */
	public void deseleccionarElementosSeleccionados(){
		// Both calls run before the test on purpose: writing them inside the condition with ||
		// would short-circuit and leave edges selected whenever some node was deselected.
		boolean deseleccionadosNodos = grafo.deseleccionarNodosSeleccionados();
		boolean deseleccionadasAristas = grafo.deseleccionarAristasSeleccionadas();
		
		if(deseleccionadosNodos||deseleccionadasAristas) repaint();
	}
	
	/**
	 * Localiza el nodo seleccionado del grafo dado.
	 * 
	 * @return un identificador del nodo seleccionado o null si no hay ningun
	 * nodo seleccionado.
	 */
	public IdElemento localizarNodoSeleccionado(){
		return grafo.localizarNodoSeleccionado();
	}
	
	/**
	 * Localiza la arista seleccionada del grafo dado.
	 * 
	 * @return un identificador de la arista seleccionada o null si no hay ninguna
	 * arista seleccionada.
	 */
	public IdElemento localizarAristaSeleccionada(){
		return grafo.localizarAristaSeleccionada();
	}
	
	/**
	 * Crea un nuevo nodo en el punto (x, y).
	 * 
	 * @param x la coordenada X.
	 * 
	 * @param y la coordenada Y.
	 */
	public void crearNodo(int x, int y){
		grafo.crearNodo(x, y);
		repaint();
	}
	
	/**
	 * Crea una arista desde el nodo origen al nodo destino.
	 * 
	 * @param idOrigen el identificador del nodo origen.
	 * 
	 * @param idDestino el identificador del nodo destino.
	 */
	public void crearArista(int idOrigen, int idDestino) {
		// A false result means an edge between these nodes already exists; the graph is left
		// unchanged and an error is shown instead.
		if(grafo.crearArista(idOrigen, idDestino)) repaint();
		else{
			Object[] opciones = { "OK" };
			JOptionPane.showOptionDialog (null, "The edge already exists, multiple edges are not allowed", "Error", JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, opciones, null);
		}	
	}
	
	/**
	 * Se permite cambiar el peso de la arista dada en el grafo.
	 * 
	 * @param idArista el identificador de la arista a actualizar su peso.
	 */
	public void permitirCambiarPesoArista(int idArista){
		JLabel etiqueta = new JLabel("Enter the new edge weight");
		JTextField campoTexto = new JTextField(14);
		
		JPanel panel = new JPanel();
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.setPreferredSize(new Dimension(200, 45));
		panel.add(etiqueta);
		panel.add(campoTexto);
		
		Object[] opcionesEntrada = { "OK" ,"Cancel" };
		
		// The result is the index of the chosen button: "OK" is index 0, which equals OK_OPTION;
		// "Cancel" gives 1 and closing the dialog gives CLOSED_OPTION (-1), and both are ignored.
		int respuesta = JOptionPane.showOptionDialog (null, panel, "Change weight",
				JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, opcionesEntrada,null);
		
		if(respuesta == JOptionPane.OK_OPTION){
			String cadenaPesoArista = campoTexto.getText();
			
			if(cadenaPesoArista != null){
				
				Object[] opcionesError = { "OK" };
				
				// Empty input is ignored silently, with no error dialog.
				if(cadenaPesoArista.length() > 0){
					try{
						int pesoArista = Integer.parseInt(cadenaPesoArista);
						
						// Accepted weights are 1 to Integer.MAX_VALUE - 1; zero, negative numbers
						// and Integer.MAX_VALUE itself are rejected.
						if(pesoArista > 0 && pesoArista != Integer.MAX_VALUE){
							grafo.cambiarPesoArista(idArista, pesoArista);
							repaint();
						}else{
							JOptionPane.showOptionDialog (null, "Invalid weight", "Error",
								JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, opcionesError,null);
						}
					}catch(Exception e){
						// Reached when the text is not an int, such as "abc" or "3000000000", and
						// also when cambiarPesoArista throws, since the whole block is inside the
						// try.
						JOptionPane.showOptionDialog (null, "Invalid weight", "Error",
							JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, opcionesError,null);
					}
				}
			}
		}
	}
	
	/**
	 * Se permite cambiar el peso de la arista seleccionada del grafo dado.
	 */
	public void permitirCambiarPesoAristaSeleccionada(){
		IdElemento idElemento = localizarAristaSeleccionada();
		
		if(idElemento.tipo==IdElemento.ARISTA){
			permitirCambiarPesoArista(idElemento.id);
		}
	}
	
	/**
	 * Borra todos los elementos (nodos y aristas) seleccionados del grafo dado.
	 */
	public void borrarSeleccionados(){
		// Both deletions run before the test so that a true result for nodes cannot short-circuit
		// the deletion of edges.
		boolean borradosNodos = grafo.borrarNodosSeleccionados();
		boolean borradasAristas = grafo.borrarAristasSeleccionadas();
		
		if(borradosNodos||borradasAristas){
			repaint();
		}
	}
	
	/**
	 * Mueve el nodo al punto dado.
	 * 
	 * @param idNodo el identificador del nodo a mover.
	 * 
	 * @param nuevaX la nueva coordenada X
	 * 
	 * @param nuevaY la nueva coordenada Y
	 */
	public void moverNodo(int idNodo, int nuevaX, int nuevaY){
		grafo.actualizarPosiciónNodo(idNodo, nuevaX, nuevaY);
		repaint();
	}
	
	/**
	 * Devuelve una cadena con una descripcion del grafo.
	 * 
	 * @return una cadena con una descripcion del grafo.
	 */
	public String cadenaDeGrafo(){
		return grafo.cadenaDeGrafo();
	}
	
	/**
	 * Reconstruye el grafo a partir de la cadena descripcion del grafo dada.
	 * 
	 * @param cadena una descripcion del grafo.
	 */
	public void reconstruirGrafo(String cadena){
		// The previous Grafo is discarded and only the shared Preferencias carries over.
		grafo = new Grafo(cadena, preferencias);
		repaint();
	}
	
	/**
	 * Sustituye el grafo por uno nuevo.
	 */
	public void limpiar(){
		grafo = new Grafo(preferencias);
		repaint();
	}
	
	/**
	 * Devuelve true o false dependiendo de si es grafo es conexo o no.
	 * 
	 * @return true o false dependiendo de si es grafo es conexo o no.
	 */
	public boolean grafoEsConexo(){
		return grafo.esConexo();
	}
	
	/**
	 * Establece si el grafo dado debe ser, o no, que se pueda modificar.
	 * 
	 * @param b si el grafo debe ser editable
	 */
	public void setGrafoEditable(boolean b){
		// Switching editability in either direction also clears selections, marks and both label
		// flags through limpiarGrafo.
		this.grafoEditable = b;
		limpiarGrafo();
	}
	
	/**
	 * Devuelve true o false dependiendo de si hay un unico nodo seleccionado o no.
	 * 
	 * @return true o false dependiendo de si hay un unico nodo seleccionado o no.
	 */
	public boolean seleccionadoUnNodo(){
		return grafo.seleccionadoUnNodo();
	}
	
	/**
	 * Devuelve true o false dependiendo de si hay una unica arista seleccionada o no.
	 * 
	 * @return true o false dependiendo de si hay una unica arista seleccionada o no.
	 */
	public boolean seleccionadaUnaArista(){
		return grafo.seleccionadaUnaArista();
	}
	
	/**
	 * Devuelve true o false dependiendo de si hay alguna arista seleccionada o no.
	 * 
	 * @return true o false dependiendo de si hay alguna arista seleccionada o no.
	 */
	public boolean seleccionadasAristas(){
		return grafo.seleccionadasAristas();
	}
	
	/**
	 * Limpia el grafo (deja todos los elementos en estado de NO seleccionado y sin usar).
	 */
	public void limpiarGrafo(){
		// Resetting both flags lets the next etiquetarNodos or etiquetarAristas call apply its
		// labels again instead of being skipped.
		grafo.limpiar();
		etiquetadosNodos = false;
		etiquetadasAristas = false;
		repaint();
	}
	
	/**
	 * Devuelve la matriz de adyacencias del grafo.
	 * 
	 * @return la matriz de adyacencias del grafo.
	 */
	public int[][] getAdyacencias(){
		return grafo.getAdyacencias();
	}
	
	/**
	 * Devuelve los id de los nodos origen de las aristas del grafo.
	 * 
	 * @return los id de los nodos origen de las aristas del grafo.
	 */
	public int[] getIdsNodosOrigen(){
		return grafo.getIdsNodosOrigen();
	}
	
	/**
	 * Devuelve los id de los nodos destino de las aristas del grafo.
	 * 
	 * @return los id de los nodos destino de las aristas del grafo.
	 */
	public int[] getIdsNodosDestino(){
		return grafo.getIdsNodosDestino();
	}
	
	/**
	 * Devuelve una lista con todos los nodos del grafo.
	 * 
	 * @return una lista con todos los nodos del grafo.
	 */
	public ArrayList<Nodo> getNodos(){
		return grafo.getNodos();
	}
	
	/**
	 * Devuelve una lista con todas las aristas del grafo.
	 * 
	 * @return una lista con todas las aristas del grafo.
	 */
	public ArrayList<Arista> getAristas(){
		return grafo.getAristas();
	}
	
	/**
	 * Marca el nodo con el identificador dado como usado por el algoritmo en ejecucion
	 * 
	 * @param idNodo el identificador del nodo a marcar.
	 */
	public void marcarNodo(int idNodo){
		grafo.marcarNodo(idNodo);
		repaint();
	}
	
	/**
	 * Marca la arista con el identificador dado como usada por el algoritmo en ejecucion
	 * 
	 * @param idArista el identificador de la arista a marcar.
	 */
	public void marcarArista(int idArista){
		grafo.marcarArista(idArista);
		repaint();
	}
	
	/** Desmarca la arista como "usada".
	 * 
	 * @param idArista el identificador de la arista a desmarcar.
	 */
	public void desmarcarArista(int idArista){
		grafo.desmarcarArista(idArista);
		repaint();
	}
	
	/**
	 * Marca el nodo con el identificador dado como usado por el algoritmo en ejecucion
	 * 
	 * @param idNodo el identificador del nodo a marcar.
	 */
	public void marcarNodoArbolAux(int idNodo){
		grafo.marcarNodoArbolAux(idNodo);
		repaint();
	}
	
	/**
	 * Marca la arista con el identificador dado como usada por el algoritmo en ejecucion
	 * 
	 * @param idArista el identificador de la arista a marcar.
	 */
	public void marcarAristaArbolAux(int idArista){
		grafo.marcarAristaArbolAux(idArista);
		repaint();
	}
	
	/**
	 * Cambia el estado del nodo a seleccionado si estaba deseleccionado o
	 * a deseleccionado si estaba seleccionado.
	 * 
	 * @param idNodo el identificador del nodo.
	 */
	public void cambiarEstadoSeleccionadoNodo(int idNodo){
		grafo.cambiarEstadoSeleccionadoNodo(idNodo);
		repaint();
	}
	
	/**
	 * Cambia el estado de la arista a seleccionada si estaba deseleccionada o
	 * a deseleccionada si estaba seleccionada.
	 * 
	 * @param idArista el identificador de la arista.
	 */
	public void cambiarEstadoSeleccionadaArista(int idArista){
		grafo.cambiarEstadoSeleccionadaArista(idArista);
		repaint();
	}
	
	/**
	 * Devuelve un vector con los identificadores de las aristas seleccionadas.
	 * 
	 * @return un vector con los identificadores de las aristas seleccionadas.
	 */
	public int[] localizarAristasSeleccionadas(){
		return grafo.localizarAristasSeleccionadas();
	}
	
	/**
	 * Devuelve el numero de nodos del grafo.
	 * 
	 * @return el numero de nodos del grafo.
	 */
	public int numNodosGrafo(){
		return grafo.numNodos();
	}
	
	/**
	 * Devuelve el numero de aristas del grafo.
	 * 
	 * @return el numero de aristas del grafo.
	 */
	public int numAristasGrafo(){
		return grafo.numAristas();
	}
	
	/**
	 * Devuelve la suma de todos los pesos de las aristas del grafo.
	 * 
	 * @return la suma de todos los pesos de las aristas del grafo.
	 */
	public long sumaPesosGrafo(){
		// Returned as a long because one weight can be as large as Integer.MAX_VALUE - 1, so just
		// two edges can already exceed the int range.
		return grafo.sumaPesosGrafo();
	}
	
	/**
	 * Pone etiquetas personalizadas a los nodos.
	 * 
	 * @param etiquetasNodos el vector con las etiquetas a colocar en los nodos.
	 */
	public void etiquetarNodos(String[] etiquetasNodos){
		// While labels are applied, further calls do nothing, even when different labels are
		// passed; call desetiquetarNodos first to replace them.
		if(!etiquetadosNodos){
			grafo.etiquetarNodos(etiquetasNodos);
			repaint();
			etiquetadosNodos = true;
		}
	}
	
	/**
	 * Quita las etiquetas personalizadas a los nodos.
	 */
	public void desetiquetarNodos(){
		if(etiquetadosNodos){
			grafo.desetiquetarNodos();
			repaint();
			etiquetadosNodos = false;
		}
	}
	
	/**
	 * Pone etiquetas personalizadas a las aristas.
	 * 
	 * @param etiquetasAristas el vector con las etiquetas a colocar en las aristas.
	 */
	public void etiquetarAristas(String[] etiquetasAristas){
		// Same rule as for nodes: labels must be removed with desetiquetarAristas before new ones
		// are accepted.
		if(!etiquetadasAristas){
			grafo.etiquetarAristas(etiquetasAristas);
			repaint();
			etiquetadasAristas = true;
		}
	}
	
	/**
	 * Quita las etiquetas personalizadas a las aristas.
	 */
	public void desetiquetarAristas(){
		if(etiquetadasAristas){
			grafo.desetiquetarAristas();
			repaint();
			etiquetadasAristas = false;
		}
	}
}
