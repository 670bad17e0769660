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

/**
 * Builds a spanning tree by always adding the not-yet-used edge whose weight is closest to the
 * mean m that does not close a cycle. The user may pick edges with elegirArista, and each pick is
 * checked against that same order.
 */
public class AplicadorAMasUniforme extends AdaptadoraAplicadorAlgoritmo {

	// Atributos
	private AreaDibujoGrafo areaDibujo;
	private PanelOpciones panelOpciones;
	private JPanel panelNombreAlgoritmo;
	private JButton volverAEdicionGrafo;

	private ArrayList<Nodo> nodos;
	private ArrayList<Arista> aristas;
	private int[] idsNodosOrigen;
	private int[] idsNodosDestino;
	/**
	 * Built by inicializarAristasNoEnArbol. Among edges equally far from the mean, the one with
	 * the higher id sits nearer the end, so it is taken first.
	 */
	private Vector<Integer> aristasNoEnArbol; 	// Los ids de las aristas
										// no pertenecientes al árbol,
										// ordenadas en orden creciente de
										// proximidad a la media. Se
										// escoge primero para ser insertada en
										// el árbol la arista del final del
										// vector, es decir, la de peso más
										// próximo a la media.
	private int numAristasEnArbol = 0;
	/**
	 * Components are joined by relabelling every vertex of one of them, so each join costs one
	 * pass over all vertices.
	 */
	private int[] componentesConexas; 	// componentesConexas[idVertice]
										// indica el número de componente
										// conexa en la que se encuentra
										// el vértice idVertice teniendo
										// en cuenta las aristas ya incluidas
										// en el árbol
	private boolean[] enArbol; 	// enArbol[idArista] indica si la
										// arista idArista ha sido incluida
										// en el árbol o no
	private final int NUM_NODOS;
	private final int NUM_ARISTAS;
	/**
	 * Stays 0.0 when the graph has no edges.
	 */
	private double m; 	// Media de los pesos de las aristas del
								// grafo con redondeo al 4º decimal

	// Métodos

	/*
	 * Crea un objeto AplicadorAMasUniforme asociado al área de dibujo
	 * area y al panel de opciones panelOpciones.
	 */
	public AplicadorAMasUniforme(AreaDibujoGrafo area,
			PanelOpciones panelOpciones) {
		areaDibujo = area;
		this.panelOpciones = panelOpciones;
		nodos = area.getNodos();
		NUM_NODOS = nodos.size();
		aristas = area.getAristas();
		NUM_ARISTAS = aristas.size();
		// Skipping this avoids dividing by zero edges in mediaPesos.
		if (NUM_ARISTAS > 0) {
			// Solo si hay aristas habrá que calcular la media
			m = mediaPesos();
		}
		idsNodosOrigen = area.getIdsNodosOrigen();
		idsNodosDestino = area.getIdsNodosDestino();
		inicializarAristasNoEnArbol();
		componentesConexas = new int[NUM_NODOS];
		// Inicialmente cada vértice forma su propia componente conexa,
		// porque en un principio no hay ninguna arista en el árbol.
		for (int i = 0; i < NUM_NODOS; i++) {
			// componentesConexas[idVertice] = idVertice, donde idVertice es el
			// id de cada vértice
			componentesConexas[i] = i;
		}
		// With no edges enArbol stays null. terminar and both solve methods return early in that
		// case, before anything indexes it.
		if (NUM_ARISTAS > 0) {
			// Solo si hay aristas harán falta las estructuras que siguen
			enArbol = new boolean[NUM_ARISTAS];
			// Inicialmente el árbol está vacío
			Arrays.fill(enArbol, false);
		}
	}

	/*
	 * Prepara el área de dibujo para ser utilizada por este
	 * algoritmo.
	 * Si el grafo no tiene aristas se marca el nodo de id 0 porque él por sí
	 * mismo se considera un árbol.
	 */
	public void prepararAreaDibujo() {
		if (NUM_ARISTAS == 0) {
			// Si el grafo no tiene aristas, el nodo de id 0 se marca porque
			// él por sí mismo se considera un árbol
			areaDibujo.marcarNodo(0);
		}
	}

	/*
	 * Prepara los elementos del panel de opciones para ser utilizados por
	 * este algoritmo en el momento inicial de su ejecución, en el que
	 * se está construyendo el árbol.
	 */
	public void prepararPanelOpcionesPrincipio(BarraMenus barraMenus) {
		// Panel de opciones
		panelOpciones.setPreferredSize(new Dimension(260, 3000));
		// Panel con el nombre del algoritmo
		panelNombreAlgoritmo =
			crearPanelNombreAlgoritmo("<html><center>Most uniform spanning " +
					"tree:<br></center><center>algorithm A</center></html>");
		// Botón "Most uniform spanning tree   already found"
		JButton construidoArbol = crearBoton("<html><center>\"Most uniform " +
				"spanning tree<br></center><center>already found\"</center>" +
				"</html>", 2);
		// Each listener is bound to this object, so the buttons act on this algorithm's state.
		OyenteTerminar oyenteTerminar = new OyenteTerminar(this);
		construidoArbol.addActionListener(oyenteTerminar);
		// Botón "Solution to next step"
		JButton solucionPasoProximo = crearBoton("Solution to next step");
		OyenteSolucionPasoProximo oyenteSolucionPasoProximo =
			new OyenteSolucionPasoProximo(this);
		solucionPasoProximo.addActionListener(oyenteSolucionPasoProximo);
		// Botón "Solution to remaining steps"
		JButton solucionPasosRestantes = crearBoton("Solution to remaining " +
				"steps");
		OyenteSolucionPasosRestantes oyenteSolucionPasosRestantes =
			new OyenteSolucionPasosRestantes(this);
		solucionPasosRestantes.addActionListener(oyenteSolucionPasosRestantes);
		// Botón "Back to graph edition"
		volverAEdicionGrafo = crearBoton("Back to graph edition");
		OyenteVolverAEdicionGrafo oyenteVolverAEdicionGrafo =
			new OyenteVolverAEdicionGrafo(barraMenus, panelOpciones,
					areaDibujo);
		volverAEdicionGrafo.addActionListener(oyenteVolverAEdicionGrafo);
		// Añado al panel los componentes
		panelOpciones.add(panelNombreAlgoritmo);
		panelOpciones.add(construidoArbol);
		panelOpciones.add(solucionPasoProximo);
		panelOpciones.add(solucionPasosRestantes);
		panelOpciones.add(volverAEdicionGrafo);
		if (NUM_ARISTAS > 0) {
			// Media de los pesos de las aristas del grafo con redondeo al 4
			// decimal
			JLabel etiqMediaPesos = crearEtiqMediaPesos();
			// Añado la etiqueta al panel de opciones
			panelOpciones.add(etiqMediaPesos);
		}
		// Visualizo los cambios en el panel de opciones
		panelOpciones.setVisible(true);
	}

	/* 
	 * Prepara el panel de opciones para el estado terminado de este
	 * algoritmo: se eliminan todos los componentes del panel de opciones
	 * y se coloca el panel del nombre de este algoritmo y el botón
	 * "Back to graph edition".
	 */
	public void prepararPanelOpcionesFin() {
		// The panel is hidden while its components are replaced and shown again afterwards, so the
		// new content appears.
		panelOpciones.setVisible(false);
		panelOpciones.removeAll();
		panelOpciones.add(panelNombreAlgoritmo);
		panelOpciones.add(volverAEdicionGrafo);
		// Visualizo los cambios en el panel de opciones
		panelOpciones.setVisible(true);
	}

	/**
	 * Devuelve un panel con fondo negro y la etiqueta con el
	 * nombre del algoritmo colocada en él.
	 * @param texto El texto que se asignará a la etiqueta
	 * del nombre del algoritmo, que se encontrará en el panel.
	 * @return El panel con la etiqueta del nombre del algoritmo
	 */
	private JPanel crearPanelNombreAlgoritmo(String texto) {
		JPanel panel = new JPanel();
		// Fondo negro
		panel.setBackground(Color.BLACK);
		panel.setOpaque(true);
		// Tamaño del panel
		panel.setPreferredSize(new Dimension(260, 70));
		// Añado la etiqueta al panel
		JLabel etiqueta = crearEtiqNombreAlgoritmo(texto);
		panel.add(etiqueta);
		return panel;
	}

	/**
	 * Devuelve una etiqueta (JLabel) en la que aparece
	 * el nombre de este algoritmo en blanco, centrado y con una
	 * fuente algo mayor que la original.
	 * @param texto El texto que la etiqueta mostrará
	 * @return La etiqueta con el nombre del algoritmo
	 */
	private JLabel crearEtiqNombreAlgoritmo(String texto) {
		JLabel etiqueta = new JLabel(texto);
		// Texto blanco y centrado
		etiqueta.setForeground(Color.WHITE);
		etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
		etiqueta.setVerticalAlignment(SwingConstants.CENTER);
		// La fuente de la etiqueta será la original pero con un tamaño
		// dos puntos mayor
		Font fuente = etiqueta.getFont();
		String nombreFuente = fuente.getName();
		int estiloFuente = fuente.getStyle();
		int tamañoFuente = fuente.getSize() + 2;
		etiqueta.setFont(new Font(nombreFuente, estiloFuente,
				tamañoFuente));
		etiqueta.setPreferredSize(new Dimension(250, 60));
		return etiqueta;
	}
	
	/**
	 * Devuelve un botón (JButton) de una línea con el texto indicado.
	 * @param texto El texto del botón
	 * @return El botón creado
	 */
	private JButton crearBoton(String texto) {
		JButton boton = new JButton(texto);
		boton.setBorderPainted(true);
		boton.setPreferredSize(new Dimension(255, 25));
		return boton;
	}
	
	/**
	 * Devuelve un botón (JButton) con el texto indicado y una altura
	 * adecuada al número de líneas de ese texto.
	 * @param texto El texto del botón
	 * @param numLineas El número de líneas que ocupa el texto
	 * @return El botón creado
	 */
	private JButton crearBoton(String texto, int numLineas) {
		JButton boton = new JButton(texto);
		boton.setBorderPainted(true);
		// Example: 2 lines give a height of 8 + 34 = 42 pixels.
		boton.setPreferredSize(new Dimension(255, 8 + 17*numLineas));
		return boton;
	}

	/**
	 * Devuelve una etiqueta (JLabel) con el texto
	 * "Average edge weight of this graph: ..." colocado
	 * adecuadamente.
	 * @return La etiqueta con la media de los pesos
	 */
	private JLabel crearEtiqMediaPesos() {
		// m is scaled to an integer and padded to at least five digits, so a digit always remains
		// before the decimal point. Examples: 3.25 becomes "3.2500", then "3.25". 0.05 becomes
		// "00500", then "0.0500", then "0.05". 4.0 becomes "4.0000", then "4".
		StringBuffer sb = new StringBuffer(
				String.format(Locale.ROOT, "%05d", Math.round(m*10000)));
		sb.insert(sb.length() - 4, '.');
		// Elimina ceros '0' por derecha
		int longitud = sb.length();
		char c = sb.charAt(longitud - 1);
		// Removal stops at the '.' at the latest, because the loop only strips '0'. So "0.0000"
		// ends as "0", never as an empty string.
		while (c == '0') {
			sb.deleteCharAt(longitud - 1);
			longitud = sb.length();
			c = sb.charAt(longitud - 1);
		}
		// Si tras eliminar los ceros el último carácter es el punto,
		// se elimina también
		if (c == '.') {
			sb.deleteCharAt(longitud - 1);
		}
		JLabel etiqueta = new JLabel("<html>Average edge weight of this<br>" +
				"graph: " + sb.toString() + "</html>");
		// El texto quedará alineado por su parte central con respecto a
		// al resto.
		etiqueta.setVerticalAlignment(SwingConstants.CENTER);
		etiqueta.setPreferredSize(new Dimension(250, 80));
		Font fuente = etiqueta.getFont();
		String nombreFuente = fuente.getName();
		int estiloFuente = Font.BOLD;
		int tamañoFuente = fuente.getSize();
		etiqueta.setFont(new Font(nombreFuente, estiloFuente,
				tamañoFuente));
		return etiqueta;
	}

	/*
	 * Evalúa si la arista idArista puede o no ser incluida en el árbol,
	 * y en caso afirmativo la añade a este y devuelve true.
	 * Si no se cumplen las condiciones la arista no es insertada y se
	 * devuelve false.
	 */
	public boolean elegirArista(int idArista) {
		// A spanning tree of NUM_NODOS vertices has exactly NUM_NODOS - 1 edges.
		if (numAristasEnArbol == NUM_NODOS - 1) {
			// El árbol ya está terminado
			return false;
		}
		int pesoAristaSel = aristas.get(idArista).getPeso();
		if (enArbol[idArista]) {
			// La arista ya está dentro del árbol
			return false;
		}
		// Positions, not ids. They are collected from the end of the vector towards the start, so
		// they come in decreasing order. Cycle-forming edges are discarded only if the selected
		// edge is accepted.
		ArrayList<Integer> aEliminar = new ArrayList<Integer>();
		boolean encontradaAnyadibleAlArbol = false;
		int pesoAnyadibleAlArbol = Integer.MAX_VALUE;
		int idAristaActual = -1;
		int numVisitadas = 0;
		// Se recorren las aristas no incluidas en el árbol desde la más
		// próxima a la media hasta llegar a la seleccionada
		while (numVisitadas < aristasNoEnArbol.size()) {
			int iAristaActual = aristasNoEnArbol.size() - 1 - numVisitadas;
			idAristaActual = aristasNoEnArbol.elementAt(iAristaActual).intValue();
			int pesoAristaActual = aristas.get(idAristaActual).getPeso();
			numVisitadas++;
			// Reaching a farther edge before the selected one means the selected edge is not among
			// the closest candidates, or it is no longer in the vector.
			if (masLejosDeLaMediaQue(pesoAristaActual, pesoAristaSel)) {
				// Se ha llegado a una arista con un peso más alejado de la
				// media que el de la seleccionada sin haber encontrado esta
				return false;
			}
			// Once an addable edge has been seen, only edges equally far from the mean may still
			// be chosen. Ties let the user take any of them.
			if (encontradaAnyadibleAlArbol) {
				// Ya se había encontrado una arista añadible al árbol más
				// próxima a la media (cuyo peso está en pesoAnyadibleAlArbol)
				if (masLejosDeLaMediaQue(pesoAristaActual, pesoAnyadibleAlArbol)) {
					// La arista actual está más alejada de la media que la
					// añadible encontrada, por lo que la seleccionada no es
					// la que corresponde elegir
					return false;
				}
				else {
					if (extremosEnMismaComponenteConexa(idAristaActual)) {
						// No es añadible porque sus extremos ya están en
						// la misma componente conexa
						if (idAristaActual == idArista) {
							// La seleccionada formaría un ciclo
							return false;
						}
						// Se marca para eliminarla después del vector
						aEliminar.add(new Integer(iAristaActual));
					}
					else {
						if (idAristaActual == idArista) {
							// La arista se va a incluir en el árbol
							anyadirAristaSelAArbol(idArista, aEliminar);
							return true;
						}
					}
				}
			}
			else {
				// Aún no se ha encontrado ninguna arista añadible al árbol
				if (extremosEnMismaComponenteConexa(idAristaActual)) {
					if (idAristaActual == idArista) {
						// La arista no se puede añadir al árbol porque
						// formaría un ciclo
						return false;
					}
					// Se marca para eliminarla después del vector
					aEliminar.add(new Integer(iAristaActual));
				}
				else {
					if (idAristaActual == idArista) {
						// La arista se va a incluir en el árbol
						anyadirAristaSelAArbol(idArista, aEliminar);
						return true;
					}
					// Primera arista añadible encontrada
					encontradaAnyadibleAlArbol = true;
					pesoAnyadibleAlArbol = pesoAristaActual;
				}
			}
			if (idAristaActual == idArista) {
				// Se ha llegado a la seleccionada y no puede ser añadida
				// al árbol
				return false;
			}
		}
		return false;
	}

	/*
	 * Devuelve true y deja el algoritmo en estado terminado
	 * si el árbol ha sido ya completado o el grafo no tiene aristas. Si no
	 * es así no hace nada y devuelve false.
	 */
	public boolean terminar() {
		if (NUM_ARISTAS == 0) {
			// Si el grafo no tiene aristas el árbol se considera formado por
			// el nodo de id 0
			prepararPanelOpcionesFin();
			return true;
		}
		if (numAristasEnArbol == NUM_NODOS - 1) {
			prepararPanelOpcionesFin();
			return true;
		}
		return false;
	}

	/*
	 * Resuelve el siguiente paso de este algoritmo: incluye en el árbol la
	 * arista más próxima a la media que no forme ciclo y marca en el área
	 * de dibujo esa arista y sus nodos extremos. Si el árbol ya está
	 * completado deja el algoritmo en estado terminado.
	 */
	public void solucionPasoProximo() {
		// Caso de que el grafo no tenga aristas
		if (NUM_ARISTAS == 0) {
			prepararPanelOpcionesFin();
			return;
		}
		if (numAristasEnArbol == NUM_NODOS - 1) {
			// El árbol ya está completado, no hay posibilidad de seguir creciendo
			prepararPanelOpcionesFin();
			return;
		}
		int idArista;
		do {
			// Every popped edge is gone for good: it is either dropped as cycle-forming or added
			// below.
			idArista = aristasNoEnArbol.remove(aristasNoEnArbol.size() - 1)
			.intValue();
			if (extremosEnMismaComponenteConexa(idArista)) {
				// Se descarta del vector de aristas no incluidas en
				// el árbol porque sus dos nodos extremos pertenecen ya
				// a la misma componente conexa, por lo que formaría ciclo.
			}
			else {
				break;
			}
		} while (true);
		// Components must be merged before the next extremosEnMismaComponenteConexa check, or
		// later edges could close a cycle.
		numAristasEnArbol++;
		int idOrigen = idsNodosOrigen[idArista];
		int idDestino = idsNodosDestino[idArista];
		// Actualizar las componentes conexas
		actualizarComponentesConexas(idOrigen, idDestino);
		enArbol[idArista] = true;
		// Visualización
		areaDibujo.marcarNodo(idOrigen);
		areaDibujo.marcarNodo(idDestino);
		areaDibujo.marcarArista(idArista);
	}

	/*
	 * Resuelve todos los pasos restantes de este algoritmo, marcando en el
	 * área de dibujo cada arista incluida en el árbol y sus nodos extremos,
	 * y deja el algoritmo en estado terminado.
	 */
	public void solucionPasosRestantes() {
		// Caso de que el grafo no tenga aristas
		if (NUM_ARISTAS == 0) {
			prepararPanelOpcionesFin();
			return;
		}

		while (true) {
			// Checked before popping, so no edge is removed once the tree is complete.
			if (numAristasEnArbol >= NUM_NODOS - 1) {
				// El árbol ya está completado, no hay posibilidad de seguir
				// creciendo
				break;
			}
			int idArista = aristasNoEnArbol.remove(
					aristasNoEnArbol.size() - 1).intValue();
			// The popped edge is already out of the vector, so a cycle-forming edge is simply
			// dropped.
			if (extremosEnMismaComponenteConexa(idArista)) {
				// Ya no es anyadible porque no conectaría dos componentes
				// conexas
				continue;
			}
			else {
				numAristasEnArbol++;
				int idOrigen = idsNodosOrigen[idArista];
				int idDestino = idsNodosDestino[idArista];
				// Actualizar las componentes conexas
				actualizarComponentesConexas(idOrigen, idDestino);
				enArbol[idArista] = true;
				// Visualización
				areaDibujo.marcarNodo(idOrigen);
				areaDibujo.marcarNodo(idDestino);
				areaDibujo.marcarArista(idArista);
			}
		}
		prepararPanelOpcionesFin();
	}

	/*
	 * Devuelve el nombre de la estructura que construye este algoritmo.
	 */
	public String salida() {
		return "most uniform spanning tree";
	}

	/* * * * * * * * * * MÉTODOS AUXILIARES * * * * * * * * * */

	/*
	 * Inicializa aristasNoEnArbol con todas las aristas del grafo,
	 * ordenadas de más alejada a más próxima a la media.
	 */
	private void inicializarAristasNoEnArbol() {
		// Insertion sort ordered from farthest (index 0) to closest (end). A new edge goes before
		// the first edge that is strictly closer, which places it after any equally distant ones.
		aristasNoEnArbol = new Vector<Integer>();
		// Número de aristas ya insertadas en el vector
		int numAristasNoEnArbol = 0;
		// Inicialización de aristasNoEnArbol
		for (int idAristaAInsertar = 0; idAristaAInsertar < NUM_ARISTAS;
		idAristaAInsertar++) {
			// Insertar la arista, cuyo id es idAristaAInsertar, en
			// el vector
			boolean insertado = false;
			int pesoAristaAInsertar = aristas.get(idAristaAInsertar).getPeso();
			for (int i = 0; i < numAristasNoEnArbol; i++) {
				// Comparar con las aristas de las posiciones 0, 1, 2, ...,
				// numAristasNoEnArbol - 1
				int pesoAristaActual = aristas.get(aristasNoEnArbol
						.elementAt(i).intValue()).getPeso();
				if (masLejosDeLaMediaQue(pesoAristaAInsertar, pesoAristaActual)) {
					aristasNoEnArbol.insertElementAt(
							new Integer(idAristaAInsertar), i);
					insertado = true;
					break;
				}
			}
			if (!insertado) {
				aristasNoEnArbol.add(new Integer(idAristaAInsertar));
			}
			numAristasNoEnArbol++;
		}
	}

	/**
	 * Une las componentes conexas de los dos nodos sustituyendo, en todas
	 * las posiciones en las que aparezca, el número de la componente de
	 * idNodo2 por el de la componente de idNodo1.
	 * @param idNodo1 El id del primer nodo
	 * @param idNodo2 El id del segundo nodo
	 */
	private void actualizarComponentesConexas(int idNodo1, int idNodo2) {
		// Example: components [0,0,2,3] with idNodo1 = 3 and idNodo2 = 1 become [3,3,2,3]. Calling
		// it with both nodes in the same component changes nothing.
		int compSustituta = componentesConexas[idNodo1];
		int compASustituir = componentesConexas[idNodo2];
		// Sustituyo el número de la componente de idNodo2 por el de la
		// componente de idNodo1
		for (int i = 0; i < componentesConexas.length; i++) {
			if (componentesConexas[i] == compASustituir) {
				componentesConexas[i] = compSustituta;
			}
		}
	}

	/**
	 * Devuelve true si los dos nodos conectados con la arista cuya id es idArista
	 * pertenecen ya a la misma componente conexa, por lo que añadir dicha
	 * arista al árbol formaría un ciclo. En otro caso devuelve false.
	 * @param idArista La id de una arista del grafo
	 * @return True si los extremos de la arista idArista están en la misma
	 * componente conexa, false en otro caso
	 */
	private boolean extremosEnMismaComponenteConexa(int idArista) {
		if (componentesConexas[idsNodosOrigen[idArista]] ==
				componentesConexas[idsNodosDestino[idArista]]) {
			return true;
		}
		return false;
	}

	/**
	 * Adds idAristaSel to the tree, drops the cycle-forming edges recorded during the scan, and
	 * marks the edge and its endpoints. Callers must already have checked that the edge joins two
	 * different components.
	 */
	private void anyadirAristaSelAArbol(int idAristaSel,
			ArrayList<Integer> aEliminar) {
		numAristasEnArbol++;
		int idOrigen = idsNodosOrigen[idAristaSel];
		int idDestino = idsNodosDestino[idAristaSel];
		// Actualizar las componentes conexas
		actualizarComponentesConexas(idOrigen, idDestino);
		enArbol[idAristaSel] = true;
		// Eliminar del vector las aristas marcadas
		for (int i = 0; i < aEliminar.size(); i++) {
			// aEliminar holds positions in decreasing order, so each removal leaves the positions
			// still to be removed unchanged. intValue() selects the remove-by-index overload, not
			// remove-by-object.
			aristasNoEnArbol.remove(aEliminar.get(i).intValue());
		}
		// Visualizar en el área de dibujo
		areaDibujo.marcarNodo(idOrigen);
		areaDibujo.marcarNodo(idDestino);
		areaDibujo.marcarArista(idAristaSel);
	}

	/*
	 * Devuelve la media con 4 decimales de precisión de los pesos
	 * de las aristas del grafo.
	 */
	private double mediaPesos() {
		int sumaPesos = 0;
		// Example: weights 1, 2, 2 give 5/3 = 1.66666…, which is stored as 1.6667.
		for (int i = 0; i < NUM_ARISTAS; i++) {
			sumaPesos = sumaPesos + aristas.get(i).getPeso();
		}
		// Redondeo de la media al 4º decimal
		return Math.round((double)sumaPesos/NUM_ARISTAS*10000.0)/10000.0;
	}

	/**
	 * Devuelve true si el peso peso1 está más lejos de la media de los
	 * pesos de las arista que el peso peso2.
	 * @param peso1 El primer peso a ser comparado con peso2
	 * @param peso2 El segundo peso a ser comparado con peso1
	 * @return True o false según su peso1 esté más alejado de la
	 * media que peso2 o no respectivamente
	 */
	private boolean masLejosDeLaMediaQue(int peso1, int peso2) {
		// Distance is measured to the rounded mean. Weights on opposite sides at the same distance
		// tie (with m = 5, the weights 3 and 7 are equal), and a tie returns false.
		if (Math.abs(peso1 - m) > Math.abs(peso2 - m)) {
			return true;
		}
		return false;
	}
}
