package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oyentes.OyenteSolucionPasoProximo;
import oyentes.OyenteSolucionPasosRestantes;
import oyentes.OyenteTerminar;
import oyentes.OyenteVolverAEdicionGrafo;

/**
 * Objeto para almacenar la informacion del algoritmo de Kruskal
 * (para encontrar el arbol de expansion maximo)
 * y llevar a cabo la aplicacion del algoritmo.
 */
public class AplicadorKruskalMaximo extends AdaptadoraAplicadorAlgoritmo {
	private AreaDibujoGrafo areaDibujo;
	private PanelOpciones panelOpciones;
	
	private JPanel panelNombreAlgoritmo;			// panel superior
	private JButton volverAEdicionGrafo;
	
	// Grafo utilizado por el algoritmo
	private ArrayList<Nodo> nodos;
	private ArrayList<Arista> aristas;
	/**
	 * Edge id i indexes aristas, idsNodosOrigen, idsNodosDestino and enArbol alike, so all four
	 * must describe the same list of edges.
	 */
	private int[] idsNodosOrigen;
	private int[] idsNodosDestino;
	
	// Vector de aristas no anyadidas al arbol
	// ordenadas por peso creciente
	private Vector<Integer> aristasNoEnArbol;
	// Numero de aristas anyadidas al arbol
	private int numAristasEnArbol = 0;
	// Lista con las componentes a las que pertenece
	// cada nodo a lo largo de la aplicacion del algoritmo
	private int [] componentesConexas;
	// Pertenencia de las aristas al arbol maximo
	private boolean[] enArbol;
	
	// Numero de nodos del grafo utilizado
	private final int NUM_NODOS;
	// Numero de aristas del grafo utilizado
	private final int NUM_ARISTAS;
	
	// Constantes
	private static final int MIN_VALUE = 0;
	
	/**
	 * Node and edge counts and the sorted vector are taken once here; edges added to the drawing
	 * afterwards are not seen by this object.
	 */
	public AplicadorKruskalMaximo(AreaDibujoGrafo area, PanelOpciones panelOpciones) {
		// Almacenar el area de dibujo
		areaDibujo = area;
		
		// Almacenar el panel de opciones
		this.panelOpciones = panelOpciones;
		
		// Almacenar los nodos
		nodos = area.getNodos();
		NUM_NODOS = nodos.size();
		
		// Almacenar las aristas
		aristas = area.getAristas();
		NUM_ARISTAS = aristas.size();
		
		// Almacenar los nodos origen
		idsNodosOrigen = area.getIdsNodosOrigen();
		// Almacenar los nodos destino
		idsNodosDestino = area.getIdsNodosDestino();
						
		// Inicializar el array de aristas no anyadidas al arbol
		inicializarAristasNoEnArbol();
		
		// Inicializar el array de componentes conexas del grafo:
		// cada nodo pertenece a su propia componente conexa
		componentesConexas = new int[NUM_NODOS];
		// A label is always the id of some node in the same component, so two nodes are connected
		// exactly when their labels match.
		for (int i = 0; i < NUM_NODOS; i++) {
			componentesConexas[i] = i;
		}
		
		// Inicializar el array de aristas en el arbol maximo
		enArbol = new boolean[NUM_ARISTAS];
		Arrays.fill(enArbol, false);
	}
	
	/**
	 * With no edges there is no step to take, so the node at index 0 is highlighted as the result.
	 */
	public void prepararAreaDibujo() {
		// Si el grafo no tiene ninguna arista, no podra ser modificado
		if (NUM_ARISTAS == 0) {
			// Marcar el primer nodo en el area de dibujo
			areaDibujo.marcarNodo(0);
		}
	}
	
	/**
	 * panelNombreAlgoritmo and volverAEdicionGrafo are kept in fields because
	 * prepararPanelOpcionesFin adds them again, so this method must run before that one.
	 */
	public void prepararPanelOpcionesPrincipio(BarraMenus barraMenus) {
		// Establecer las dimensiones preferidas del panel de opciones
		panelOpciones.setPreferredSize(new Dimension(260, 3000));
		
		// Crear el panel con el nombre del algoritmo
		panelNombreAlgoritmo = crearPanelNombreAlgoritmo("<html><center>Maximum spanning tree:<br></center><center>Kruskal algorithm</center></html>");
		
		// Boton para terminar manualmente
		JButton construidoArbol = crearBoton("<html><center>\"Maximum spanning tree<br></center><center>already found\"</center></html>", 2);
		construidoArbol.addActionListener(new OyenteTerminar(this));
		
		// Boton para elegir la arista dada por el algoritmo como solucion
		JButton solucionPasoProximo = crearBoton("Solution to next step");
		solucionPasoProximo.addActionListener(new OyenteSolucionPasoProximo(this));
		
		// Boton para dar la solucion del algoritmo
		JButton solucionPasosRestantes = crearBoton("Solution to remaining steps");
		solucionPasosRestantes.addActionListener(new OyenteSolucionPasosRestantes(this));
		
		// Boton para volver a edicion del grafo
		volverAEdicionGrafo = crearBoton("Back to graph edition");
		volverAEdicionGrafo.addActionListener(new OyenteVolverAEdicionGrafo(barraMenus, panelOpciones, areaDibujo));
		
		// Anyadir los componentes al panel de opciones
		panelOpciones.add(panelNombreAlgoritmo);
		panelOpciones.add(construidoArbol);
		panelOpciones.add(solucionPasoProximo);
		panelOpciones.add(solucionPasosRestantes);
		panelOpciones.add(volverAEdicionGrafo);
		panelOpciones.setVisible(true);
	}
	
	/**
	 * Only the title panel and the back button remain, so no further steps can be requested from
	 * this panel.
	 */
	public void prepararPanelOpcionesFin() {
		panelOpciones.setVisible(false);
		
		// Eliminar todos los componentes
		panelOpciones.removeAll();
		
		// Anyadir el panel con el nombre del algoritmo y 
		// el boton para volver a definir el grafo
		panelOpciones.add(panelNombreAlgoritmo);		
		panelOpciones.add(volverAEdicionGrafo);
		
		panelOpciones.setVisible(true);
	}
	
	private JPanel crearPanelNombreAlgoritmo(String texto) {
		JPanel panel = new JPanel();
		
		panel.setBackground(Color.BLACK);
		panel.setOpaque(true);
		
		// Establecer el tamaño preferido (ancho, alto)
		panel.setPreferredSize(new Dimension(260, 70));
		
		// Anyadir la etiqueta con el nombre del algoritmo
		panel.add(crearEtiqNombreAlgoritmo(texto));
		
		return panel;
	}
	
	private JLabel crearEtiqNombreAlgoritmo(String texto) {
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setForeground(Color.WHITE);
		// Centrar el texto horizontal y verticalmente
		etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
		etiqueta.setVerticalAlignment(SwingConstants.CENTER);
		
		Font fuente = etiqueta.getFont();
		String nombreFuente = fuente.getName();
		int estiloFuente = fuente.getStyle();
		int tamañoFuente = fuente.getSize() + 2;
		etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
		
		// Establecer el tamaño preferido (ancho, alto)
		etiqueta.setPreferredSize(new Dimension(250, 60));
		
		return etiqueta;
	}
	
	private JButton crearBoton(String texto) {
		JButton boton = new JButton(texto);
		boton.setBorderPainted(true);
		// Establecer el tamaño preferido (ancho, alto)
		boton.setPreferredSize(new Dimension(255, 25));
		return boton;
	}
	
	/**
	 * Height is 8 plus 17 per text line; the two-line finish button gets 8 + 17*2 = 42.
	 */
	private JButton crearBoton(String texto, int numLineas) {
		JButton boton = new JButton(texto);
		boton.setBorderPainted(true);
		// Establecer el tamaño preferido (ancho, alto)
		boton.setPreferredSize(new Dimension(255, 8 + 17*numLineas));
		return boton;
	}
	
	/**
	 * Accepts the selected edge only if Kruskal could take it now, that is, no heavier edge
	 * joining two components is left untaken. On false nothing changes; cycle-closing edges seen
	 * during the scan are dropped only when the edge is accepted.
	 */
	@Override
	public boolean elegirArista(int idArista) {		
		// Caso especial: el arbol se ha completado
		if (numAristasEnArbol == NUM_NODOS - 1) {
			// A spanning tree of NUM_NODOS nodes has NUM_NODOS - 1 edges, so once that count is
			// reached no choice is accepted.
			return false;
		}
		// Obtener el peso de la arista seleccionada
		int pesoAristaSel = aristas.get(idArista).getPeso();
				
		// Verificar que la arista no esta en el arbol
		if (enArbol[idArista]) {
			return false;
		}
		
		// Lista con los indices de aristas en aristasNoEnArbol
		// que se pueden quitar de dicha lista
		ArrayList<Integer> aEliminar = new ArrayList<Integer>();
		
		// Determinar si la arista seleccionada se puede anyadir al arbol
		boolean encontradaAnyadibleAlArbol = false;
		// Only compared after encontradaAnyadibleAlArbol becomes true, when it already holds a
		// real weight, so this starting value is never read.
		int pesoAnyadibleAlArbol = MIN_VALUE;
		int numVisitadas = 0;
		int idAristaActual;
		// Scans from the end of the vector, heaviest first. Example: the vector ends with weights
		// 6, 7, 7 and both 7 edges join components. Either 7 edge is accepted. Selecting the 6
		// edge returns false when it is reached, because 6 is below the recorded 7.
		do {
			// Obtener el indice de la siguiente arista
			int iAristaActual = aristasNoEnArbol.size() - 1 - numVisitadas;
			idAristaActual = aristasNoEnArbol.elementAt(iAristaActual);
			// Obtener el peso de la siguiente arista
			int pesoAristaActual = aristas.get(idAristaActual).getPeso();
			
			numVisitadas++;
			
			// Si el peso de la arista actual es menor que el de la seleccionada,
			// la arista seleccionada no sera de maximo peso
			if (pesoAristaActual < pesoAristaSel) {
				// The scan goes from heavier to lighter, so reaching a strictly lighter edge means
				// the selected edge was not found in the vector.
				return false;
			}
			else {
				// Si se encontro una arista anyadible al arbol
				if (encontradaAnyadibleAlArbol) {
					// Si el peso de la arista actual es menor que el de
					// la arista anyadible encontrada, la seleccionada no sera de maximo peso
					if (pesoAristaActual < pesoAnyadibleAlArbol) {
						// Equal weights still pass, so any edge tied with the heaviest joinable
						// one may be picked.
						return false;
					}
					// Si los extremos de la arista actual están en la
					// misma componente conexa
					else if (extremosEnMismaComponenteConexa(idAristaActual)) {
						// Si la arista seleccionada está en la misma componente conexa
						if (idAristaActual == idArista) {
							return false;
						}
						// Las aristas en la misma componente conexa se pueden eliminar
						// de aristasNoEnArbol
						else {
							// Positions are collected in decreasing order, which lets
							// anyadirAristaSelAArbol remove them in list order without shifting
							// those still pending.
							aEliminar.add(new Integer(iAristaActual));
						}
					}
					// Si la arista actual es la seleccionada
					else if (idAristaActual == idArista) {
						anyadirAristaSelAArbol(idArista, aEliminar);
						
						return true;
					}
				}
				// Si los extremos de la arista actual están en la
				// misma componente conexa
				else if (extremosEnMismaComponenteConexa(idAristaActual)) {
					// Si la arista seleccionada está en la misma componente conexa
					if (idAristaActual == idArista) {
						return false;
					}
					// Las aristas en la misma componente conexa se pueden eliminar
					// de aristasNoEnArbol
					else {
						aEliminar.add(new Integer(iAristaActual));
					}
				}
				// Si la arista actual es la seleccionada
				else if (idAristaActual == idArista) {
					anyadirAristaSelAArbol(idArista, aEliminar);
					
					return true;
				}
				else {
					// anyadibleAlArbol tomara el valor de la arista actual
					encontradaAnyadibleAlArbol = true;
					// The first joinable edge that is not the selected one fixes the weight the
					// selected edge must match; the scan continues.
					pesoAnyadibleAlArbol = pesoAristaActual;
				}
			}			
		} while (idAristaActual != idArista && numVisitadas < aristasNoEnArbol.size());
		
		// Reached when the whole vector was scanned without meeting the selected edge, so an edge
		// absent from the vector is never accepted.
		return false;
	}
	
	/**
	 * Finishes only when there are no edges or the tree already has NUM_NODOS - 1 edges; otherwise
	 * it returns false and the panel stays as it is.
	 */
	@Override
	public boolean terminar() {
		// Caso especial: el grafo no tiene aristas
		if (NUM_ARISTAS == 0) {
			// Preparar el panel de opciones para el final de la aplicacion
			prepararPanelOpcionesFin();
			
			// Terminar de inmediato
			return true;
		}
		// Si todos los nodos estan en el arbol
		else if (numAristasEnArbol == NUM_NODOS - 1) {
			// Preparar el panel de opciones para el final de la aplicacion
			prepararPanelOpcionesFin();
			
			return true;
		}
		// Si no se han incluido todos los nodos en el arbol (caso normal)
		else {
			return false;
		}
	}
	
	@Override
	public void solucionPasoProximo() {
		// Caso especial: el grafo no tiene aristas
		if (NUM_ARISTAS == 0) {
			// Preparar el panel de opciones para el final de la aplicacion
			prepararPanelOpcionesFin();
			
			// Terminar de inmediato
			return;
		}
		// Si todos los nodos estan en el arbol
		else if (numAristasEnArbol == NUM_NODOS - 1) {
			// Preparar el panel de opciones para el final de la aplicacion
			prepararPanelOpcionesFin();
			
			return;
		}
		// Si no se han incluido todos los nodos en el arbol (caso normal)
		else {
			// Buscar arista maxima que no esté en ubicación prohibida (prohibidas son aquellas
			// que unirian extremos en una misma componente conexa)
			int idArista;
			// Edges chosen through elegirArista are still in the vector and are discarded here,
			// because their endpoints already share a component. The loop has no other exit, so
			// some remaining edge must join two components.
			do {
				// Quitar el ultimo elemento de aristasNoEnArbol
				idArista = aristasNoEnArbol.remove(aristasNoEnArbol.size() - 1);
			} while (extremosEnMismaComponenteConexa(idArista));
			
			// Agregar una arista al conteo de aristas en el arbol maximo
			numAristasEnArbol++;
			
			// Obtener los nodos en los extremos de la arista
			int idOrigen = idsNodosOrigen[idArista];
			int idDestino = idsNodosDestino[idArista];
			
			// Actualizar las componentes conexas
			actualizarComponentesConexas(idOrigen, idDestino);
			
			// Incluir la arista en el arbol maximo
			enArbol[idArista] = true;
			
			// Marcar nodos y aristas involucrados en el area de dibujo
			areaDibujo.marcarNodo(idOrigen);
			areaDibujo.marcarNodo(idDestino);
			areaDibujo.marcarArista(idArista);
		}
	}
	
	@Override
	public void solucionPasosRestantes() {
		// Caso especial: el grafo no tiene aristas
		if (NUM_ARISTAS == 0) {
			// Preparar el panel de opciones para el final de la aplicacion
			prepararPanelOpcionesFin();
			
			// Terminar de inmediato
			return;
		}
		else {
			// Cycle-closing and already chosen edges are discarded as in solucionPasoProximo. The
			// loop stops at NUM_NODOS - 1 tree edges, so lighter edges may remain in the vector.
			while (numAristasEnArbol < NUM_NODOS - 1) {
				// Quitar el ultimo elemento de aristasNoEnArbol
				int idArista = aristasNoEnArbol.remove(aristasNoEnArbol.size() - 1);
				
				// Si los extremos de la arista estan en la misma componente conexa,
				// no sera incluida en el arbol maximo
				if (extremosEnMismaComponenteConexa(idArista)) {
					continue;
				}
				
				// Agregar una arista al conteo de aristas en el arbol maximo
				numAristasEnArbol++;
				
				// Obtener el nodo origen de la arista
				int idOrigen = idsNodosOrigen[idArista];
				// Obtener el nodo destino de la arista
				int idDestino = idsNodosDestino[idArista];
				
				// Actualizar las componentes conexas
				actualizarComponentesConexas(idOrigen, idDestino);
				
				// Incluir la arista en el arbol maximo
				enArbol[idArista] = true;
				
				// Marcar nodos y aristas involucrados en el area de dibujo
				areaDibujo.marcarNodo(idOrigen);
				areaDibujo.marcarNodo(idDestino);
				areaDibujo.marcarArista(idArista);
			}
			
			// Preparar el panel de opciones para el final de la aplicacion
			prepararPanelOpcionesFin();

			return;
		}
	}
	
	@Override
	public String salida() {
		return "maximum spanning tree";
	}
	
	//				Metodos auxiliares
	
	// Inicializa el vector de aristas del grafo ordenadas
	// por peso de menor a mayor
	private void inicializarAristasNoEnArbol() {
		// Insertion sort with cost O(NUM_ARISTAS^2). Equal weights keep id order, so popping from
		// the end takes the highest id among ties first. Example: weights 5, 3, 5 for ids 0, 1, 2
		// give [1, 0, 2].
		aristasNoEnArbol = new Vector<Integer>();
		
		// Numero de aristas ya en el vector aristasNoEnArbol
		int numAristasNoEnArbol = 0;
		
		// Para cada arista del grafo (identificada con su indice)
		for (int idAristaAInsertar = 0; idAristaAInsertar < NUM_ARISTAS; idAristaAInsertar++) {
			boolean insertado = false;
			
			// Obtener el peso de la arista
			int pesoAristaAInsertar = aristas.get(idAristaAInsertar).getPeso();
			
			// Buscar la posicion donde insertar segun el peso
			for (int i = 0; i < numAristasNoEnArbol; i++) {
				// Obtener la siguiente arista y su peso
				int pesoAristaActual = aristas.get(aristasNoEnArbol.elementAt(i)).getPeso();
				
				// Si el peso de la arista a insertar es menor que el de la arista actual
				if (pesoAristaAInsertar < pesoAristaActual) {
					// Insertar la arista dada en la posicion indicada
					aristasNoEnArbol.insertElementAt(new Integer(idAristaAInsertar), i);
					insertado = true;
					break;
				}
			}
			
			// Si no se inserto el elemento, debe incluirse como maxima arista
			if (!insertado) {
				aristasNoEnArbol.add(new Integer(idAristaAInsertar));
			}
			
			// Aumentar el conteo de aristas en aristasNoEnArbol
			numAristasNoEnArbol++;			
		}
	}
	
	// Actualiza la lista de componentes conexas al unir dos nodos:
	// los nodos de la componente conexa de idNodo2 pasan
	// a la componente conexa de idNodo1
	private void actualizarComponentesConexas(int idNodo1, int idNodo2) {
		// Obtener el numero de la componente conexa que sustituye
		int compSustituta = componentesConexas[idNodo1];
		// Obtener el numero de la componente conexa a ser borrada
		int compASustituir = componentesConexas[idNodo2];
		
		// One pass relabels the whole component of idNodo2, at cost O(NUM_NODOS) per union.
		// Example: labels [0, 0, 2, 2] joined through nodes 1 and 3 become [0, 0, 0, 0]. If both
		// nodes already share a label, nothing changes.
		for (int i = 0; i < componentesConexas.length; i++) {
			if (componentesConexas[i] == compASustituir) {
				componentesConexas[i] = compSustituta;
			}
		}
	}

	/** Determina si los nodos en los extremos de la arista
	 * asociada con el idArista dado se encuentran en una
	 * misma componente conexa en el arbol expandido maximo
	 * generado hasta el momento */
	private boolean extremosEnMismaComponenteConexa(int idArista) {
		// Si los componentes conexos de los extremos de la arista
		// son identicos, ambos extremos estan en la misma componente conexa
		if (componentesConexas[idsNodosOrigen[idArista]] ==
			componentesConexas[idsNodosDestino[idArista]])
		{
			return true;
		}
		else {
			return false;
		}
	}
	
	/** Anyade la arista con idAristaSel al arbol expandido maximo
	 * asi como actualiza numAristasEnArbol,
	 * componentesConexas y se resaltan los extremos de dicha
	 * arista en el area de dibujo */
	private void anyadirAristaSelAArbol(int idAristaSel, ArrayList<Integer> aEliminar) {
		// Anyadir la arista al arbol expandido maximo
		numAristasEnArbol++;
		
		// Obtener el nodo origen de la arista seleccionada
		int idOrigen = idsNodosOrigen[idAristaSel];
		// Obtener el nodo destino de la arista seleccionada
		int idDestino = idsNodosDestino[idAristaSel];
		
		// Actualizar las componentes conexas
		actualizarComponentesConexas(idOrigen, idDestino);
		
		// Incluir la arista seleccionada en el arbol maximo
		enArbol[idAristaSel] = true;
		
		// Eliminar de aristasNoEnArbol las aristas que se puedan
		for (int i = 0; i < aEliminar.size(); i++) {
			// The int cast selects Vector.remove by position, not by value. Positions arrive in
			// decreasing order, so earlier removals never shift later ones. The selected edge
			// itself stays in the vector until a later pop discards it.
			aristasNoEnArbol.remove((int)(aEliminar.get(i)));
		}
		
		// Marcar nodos y aristas involucrados en el area de dibujo
		areaDibujo.marcarNodo(idOrigen);
		areaDibujo.marcarNodo(idDestino);
		areaDibujo.marcarArista(idAristaSel);
	}
}
