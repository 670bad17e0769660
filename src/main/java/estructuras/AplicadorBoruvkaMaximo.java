package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.GestorPanelOpcionesBoruvka;
import interfaz.PanelOpciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * Algoritmo de árbol de expansión máximo de Borůvka sobre grafos no dirigidos.
 */
public class AplicadorBoruvkaMaximo extends AdaptadoraAplicadorAlgoritmo {
	// Áreas de trabajo
	private AreaDibujoGrafo areaDibujo;
	private GestorPanelOpcionesBoruvka gestorPanel;
	
	// Número de nodos y de aristas del grafo
	private final int NUM_NODOS, NUM_ARISTAS;
	
	// Grafo
	private ArrayList<Nodo> nodos; // Conjunto de nodos
	private ArrayList<Arista> aristas; // Conjunto de aristas
	private int[] idsNodosOrigen, idsNodosDestino; // Nodos origen y destino de las aristas
	
	// Algoritmo de Borůvka máximo
	private Vector<Integer> aristasOrdenadas; // Aristas ordenadas de mayor a menor
	/**
	 * This is indexed by the component id at the start of the step and is rebuilt only when a step
	 * begins. Merges made during the step do not change it. A component with no edge to any other
	 * component gets an empty list, so nothing can be chosen for it.
	 */
	private ArrayList<ArrayList<Integer>> aristasCandidatas; // Por cada componente, lista de aristas elegibles de mayor peso entre esa componente y otra
	/**
	 * componenteActual walks the step-start component ids from 0 to numComponentesPrincipioPaso -
	 * 1. Each one takes one edge, and after the last a new step begins. A count of 1 means the
	 * tree is complete.
	 */
	private int numComponentesPrincipioPaso, componenteActual; // Se van considerando las componentes una por una
	private int[] componentes; // P.ej. si componentes[3] contiene un 2, quiere decir que el nodo 3 pertenece a la componente 2 del paso actual
	/**
	 * This is indexed by edge id. One edge can be a candidate of both of its end components. When
	 * the second of them reaches it, the edge already looks like a cycle, and this flag is what
	 * lets it be accepted.
	 */
	private boolean[] aAnyadir; // Aristas a añadir en el paso actual
	
	/**
	 * Constructor.
	 *
	 * @param area El área de dibujo del grafo
	 * @param panelOpciones El panel de opciones
	 * @param barraMenus La barra de menús
	 */
	public AplicadorBoruvkaMaximo(AreaDibujoGrafo area, PanelOpciones panelOpciones, BarraMenus barraMenus) {
		// Obtención de los datos del grafo a tratar.
		nodos = area.getNodos();
		NUM_NODOS = nodos.size();
		aristas = area.getAristas();
		NUM_ARISTAS = aristas.size();
		// These are indexed by edge id, like aristas. The node ids they hold index componentes.
		idsNodosOrigen = area.getIdsNodosOrigen();
		idsNodosDestino = area.getIdsNodosDestino();
		
		// Inicialización
		inicializarAristasOrdenadas(); // Ordenación de aristas
		
		// Algoritmo inicializado al inicio del primer paso
		componenteActual = 0; // Comenzamos con la primera componente
		componentes = new int[NUM_NODOS]; // Con este vector controlaremos los nodos de cada componente
		for (int i = 0; i < NUM_NODOS; i++)
			componentes[i] = i;
		// With a single node the count starts at 1, so terminar succeeds straight away and no edge
		// can be chosen.
		numComponentesPrincipioPaso = NUM_NODOS; // Inicialmente, el grafo está formado por NUM_NODOS componentes
		aAnyadir = new boolean[NUM_ARISTAS]; // Inicialmente, ninguna arista está seleccionada para añadir
		Arrays.fill(aAnyadir, false);
		// This needs aristasOrdenadas, componentes and numComponentesPrincipioPaso to be set
		// first, because it reads all three.
		actualizarAristasCandidatas(); // En cada uno de los pasos del algoritmo, se crea un vector de aristas candidatas por componente
		
		// Preparación del panel de opciones y del área de dibujo
		areaDibujo = area;
		// The panel receives this object. It must exist before prepararAreaDibujo, which takes the
		// node names from it.
		gestorPanel = new GestorPanelOpcionesBoruvka(panelOpciones, area, barraMenus, this, NUM_NODOS, false);
		gestorPanel.actualizarPanel(listaComponentes());
		prepararAreaDibujo(gestorPanel.getNombresNodos());
	}
	
	/* Implementación de los métodos abstractos de AdaptadoraAplicadorAlgoritmo */
	
	@Override
	public boolean elegirArista(int idArista) {
		// El algoritmo ya ha terminado
		if (numComponentesPrincipioPaso == 1)
			return false;
		
		// Buscamos la arista en la lista de aristas candidatas por componente
		ArrayList<Integer> candidatasComponente = aristasCandidatas.get(componenteActual);
		// Only an edge in the current component's candidate list is accepted. Any other id returns
		// false and changes nothing. The == below unboxes the Integer, so it compares values.
		int numCandidatas = candidatasComponente.size();
		boolean encontrado = false;
		for (int i = 0; (i < numCandidatas) && !encontrado; i++)
			if (candidatasComponente.get(i) == idArista)
				encontrado = true;
		if (!encontrado)
			return false;
		
		// Ids de la arista
		int idOrigen = idsNodosOrigen[idArista];
		int idDestino = idsNodosDestino[idArista];
		// Ids de las componentes de los nodos origen y destino de la arista
		int componenteOrigen = componentes[idOrigen];
		int componenteDestino = componentes[idDestino];
		
		// Endpoints in one component mean a cycle unless the other end's component chose this same
		// edge earlier in the step. In that case the merge is a no-op, and the call only marks the
		// edge and moves on to the next component.
		if (componenteOrigen == componenteDestino) { // Ciclo: solo se marca si ya estaba antes seleccionada
			if (!aAnyadir[idArista])
				return false;
			else {
				// Fusión de componentes: ahora todos tienen el valor de la componente origen
				actualizarComponentes(idOrigen, idDestino);
				
				// Representación de la arista elegida en el área de dibujo
				areaDibujo.marcarArista(idArista);
				
				// ¿Siguiente componente o siguiente paso?
				if (componenteActual + 1 < numComponentesPrincipioPaso) {
					// Candidate lists still come from the start of the step, so each component
					// keeps choosing its heaviest edge as things stood then.
					componenteActual++;
					gestorPanel.actualizarPanel();
				} else { // Nuevo paso
					// Actualizaciones para empezar un nuevo paso
					componenteActual = 0;
					// Renumbering must come before actualizarAristasCandidatas and
					// listaComponentes, because both size and index lists by compact ids. Mid-step
					// ids can have gaps, e.g. {0,0,2} becomes {0,0,1}.
					numComponentesPrincipioPaso = actualizarComponentes();
					Arrays.fill(aAnyadir, false); // En el nuevo paso no hay aristas seleccionadas para añadir
					actualizarAristasCandidatas();
					gestorPanel.actualizarPanel(listaComponentes());
				}
				
				return true; // Ciclo
			}
		} else { // No ciclo: se marca la arista para añadir
			// La arista se selecciona
			aAnyadir[idArista] = true;
			
			// Fusión de componentes: ahora todos tienen el valor de la componente origen
			actualizarComponentes(idOrigen, idDestino);
			
			// Representación de la arista elegida en el área de dibujo
			areaDibujo.marcarArista(idArista);
			
			// ¿Siguiente componente o siguiente paso?
			if (componenteActual + 1 < numComponentesPrincipioPaso) {
				componenteActual++;
				gestorPanel.actualizarPanel();
			} else { // Nuevo paso
				// Actualizaciones para empezar un nuevo paso
				componenteActual = 0;
				numComponentesPrincipioPaso = actualizarComponentes();
				Arrays.fill(aAnyadir, false); // En el nuevo paso no hay aristas seleccionadas para añadir
				actualizarAristasCandidatas();
				gestorPanel.actualizarPanel(listaComponentes());
			}
			
			return true; // Solución posible
		}
	}
	
	/**
	 * Succeeds only once a single component remains.
	 */
	@Override
	public boolean terminar() {
		// El algoritmo aún no ha terminado
		if (numComponentesPrincipioPaso > 1)
			return false;
		
		// Se desactivan las opciones del panel
		gestorPanel.actualizarPanel(null);
		
		return true; // Algoritmo terminado, ya se han elegido todas las aristas representativas
	}
	
	/**
	 * Takes the first candidate that still joins two components, or that another component already
	 * chose in this step. If none qualifies, nothing changes and componenteActual stays where it
	 * is. Among equal weights the lower edge id is tried first.
	 */
	@Override
	public void solucionPasoProximo() {
		// El algoritmo ya ha terminado
		if (numComponentesPrincipioPaso == 1) {
			gestorPanel.actualizarPanel(null);
			return;
		}
		
		// Buscamos la siguiente arista a añadir en el paso proximo (la primera arista que une dos componentes o ya seleccionada en este paso)
		ArrayList<Integer> candidatasComponente = aristasCandidatas.get(componenteActual);
		int numCandidatas = candidatasComponente.size();
		for (int i = 0; i < numCandidatas; i++) {
			// Arista actual
			int idArista = candidatasComponente.get(i);
			
			// Ids de los nodos origen y destino de la arista actual
			int idOrigen = idsNodosOrigen[idArista];
			int idDestino = idsNodosDestino[idArista];
			// Ids de las componentes de los nodos origen y destino de la arista
			int componenteOrigen = componentes[idOrigen];
			int componenteDestino = componentes[idDestino];
			
			if (componenteOrigen != componenteDestino) { // No ciclo: se marca la arista para añadir
				// La arista se selecciona
				aAnyadir[idArista] = true;
				
				// Fusión de componentes: ahora todos tienen el valor de la componente origen
				actualizarComponentes(idOrigen, idDestino);
			
				// Representación de la arista elegida en el área de dibujo
				areaDibujo.marcarArista(idArista);
				
				// ¿Siguiente componente o siguiente paso?
				if (componenteActual + 1 < numComponentesPrincipioPaso) {
					componenteActual++;
					gestorPanel.actualizarPanel();
				} else { // Nuevo paso
					// Actualizaciones para empezar un nuevo paso
					componenteActual = 0;
					numComponentesPrincipioPaso = actualizarComponentes();
					Arrays.fill(aAnyadir, false); // En el nuevo paso no hay aristas seleccionadas para añadir
					actualizarAristasCandidatas();
					gestorPanel.actualizarPanel(listaComponentes());
				}
				
				return;
			} else if (aAnyadir[idArista]) { // Ciclo con una arista ya seleccionada en este paso
				// Fusión de componentes: ahora todos tienen el valor de la componente origen
				actualizarComponentes(idOrigen, idDestino);
				
				// Representación de la arista elegida en el área de dibujo
				areaDibujo.marcarArista(idArista);
				
				// ¿Siguiente componente o siguiente paso?
				if (componenteActual + 1 < numComponentesPrincipioPaso) {
					componenteActual++;
					gestorPanel.actualizarPanel();
				} else { // Nuevo paso
					// Actualizaciones para empezar un nuevo paso
					componenteActual = 0;
					numComponentesPrincipioPaso = actualizarComponentes();
					Arrays.fill(aAnyadir, false); // En el nuevo paso no hay aristas seleccionadas para añadir
					actualizarAristasCandidatas();
					gestorPanel.actualizarPanel(listaComponentes());
				}
				
				return;
			}
		}
	}
	
	/**
	 * Repeats the choice made by solucionPasoProximo. It returns early, with more than one
	 * component left and without actualizarPanel(null), when a component's list is empty or all of
	 * its candidates close cycles.
	 */
	@Override
	public void solucionPasosRestantes() {
		// Hasta que no se llegue a una solución final.
		while (numComponentesPrincipioPaso > 1) {
			// Buscamos la siguiente arista a añadir (la primera arista que une dos componentes o ya seleccionada en este paso)
			ArrayList<Integer> candidatasComponente = aristasCandidatas.get(componenteActual);
			int numCandidatas = candidatasComponente.size();
			
			// ¿Se ha encontrado una arista a añadir?
			boolean encontradaArista = false;
			// The loop stops after one pick because the pick may start a new step.
			// candidatasComponente would then be a list from the previous step.
			for (int i = 0; (i < numCandidatas) && !encontradaArista; i++) {
				// Arista actual
				int idArista = candidatasComponente.get(i);
				
				// Ids de los nodos origen y destino de la arista actual
				int idOrigen = idsNodosOrigen[idArista];
				int idDestino = idsNodosDestino[idArista];
				// Ids de las componentes de los nodos origen y destino de la arista
				int componenteOrigen = componentes[idOrigen];
				int componenteDestino = componentes[idDestino];
				
				if (componenteOrigen != componenteDestino) { // No ciclo: se marca la arista para añadir
					encontradaArista = true;
					
					// La arista se selecciona
					aAnyadir[idArista] = true;
					
					// Fusión de componentes: ahora todos tienen el valor de la componente origen
					actualizarComponentes(idOrigen, idDestino);
				
					// Representación de la arista elegida en el área de dibujo
					areaDibujo.marcarArista(idArista);
				
					// ¿Siguiente componente o siguiente paso?
					if (componenteActual + 1 < numComponentesPrincipioPaso) {
						componenteActual++;
						gestorPanel.actualizarPanel();
					} else { // Nuevo paso
						// Actualizaciones para empezar un nuevo paso
						componenteActual = 0;
						numComponentesPrincipioPaso = actualizarComponentes();
						Arrays.fill(aAnyadir, false); // En el nuevo paso no hay aristas seleccionadas para añadir
						actualizarAristasCandidatas();
						gestorPanel.actualizarPanel(listaComponentes());
					}
				} else if (aAnyadir[idArista]) { // Ciclo con una arista ya seleccionada en este paso
					encontradaArista = true;
					
					// Fusión de componentes: ahora todos tienen el valor de la componente origen
					actualizarComponentes(idOrigen, idDestino);
				
					// Representación de la arista elegida en el área de dibujo
					areaDibujo.marcarArista(idArista);
				
					// ¿Siguiente componente o siguiente paso?
					if (componenteActual + 1 < numComponentesPrincipioPaso) {
						componenteActual++;
						gestorPanel.actualizarPanel();
					} else { // Nuevo paso
						// Actualizaciones para empezar un nuevo paso
						componenteActual = 0;
						numComponentesPrincipioPaso = actualizarComponentes();
						Arrays.fill(aAnyadir, false); // En el nuevo paso no hay aristas seleccionadas para añadir
						actualizarAristasCandidatas();
						gestorPanel.actualizarPanel(listaComponentes());
					}
				}
			}
			
			// No hay ninguna arista que seleccionar
			if (!encontradaArista)
				return;
		}
		// Se termina cuando el algoritmo ya ha terminado
		gestorPanel.actualizarPanel(null);
	}
	
	@Override
	public String salida() {
		return "maximum spanning tree";
	}
	
	/**
	 * Inicializa el vector de ids de aristas ordenadas de mayor a menor peso.
	 */
	private void inicializarAristasOrdenadas() {
		// Estructura de datos en la que se almacenarán ordenadas las aristas
		aristasOrdenadas = new Vector<Integer>();
		// Número de aristas actual en el Vector (totalmente ordenado de mayor a menor)
		int numAristasOrdenadas = 0;
			
		// Para cada arista
		for (int idAristaAInsertar = 0; idAristaAInsertar < NUM_ARISTAS; idAristaAInsertar++) {
			// ¿Se ha encontrado dónde insertar la arista?
			boolean insertado = false;
				
			// Peso de la arista a insertar
			int pesoAristaAInsertar = aristas.get(idAristaAInsertar).getPeso();
			// Para cada arista ya insertada, ordenadas de mayor a menor
			for (int i = 0; i < numAristasOrdenadas; i++) {
				// Es mayor que la arista actual?
				if (pesoAristaAInsertar > aristas.get(aristasOrdenadas.elementAt(i)).getPeso()) {
					// Insertar en la posición i
					aristasOrdenadas.insertElementAt(new Integer(idAristaAInsertar), i);
					// Insercción realizada
					insertado = true;
					// The strict > places an edge after any earlier edge of equal weight, so ties
					// keep increasing id order. Weights [3,5,3] by id give [1,0,2]. The cost is
					// quadratic in NUM_ARISTAS.
					break;
				}
			}
			
			// Si se ha llegado al final sin que insertar la arista...
			if (!insertado)
				// Insertarla al final del vector
				aristasOrdenadas.add(new Integer(idAristaAInsertar));
			
			// Insercción realizada, hay una arista más ya insertada
			numAristasOrdenadas++;
		}
	}
	
	/**
	 * Lista, por cada componente, ordenadas por su id, un vector de aristas candidatas para unir esa componente a la otra que proporcione la arista.
	 */
	private void actualizarAristasCandidatas() {
		// Crear vectores
		aristasCandidatas = new ArrayList<ArrayList<Integer>>();
		// There is one list per step-start component, so the indices match componenteActual. With
		// one component the lists stay empty.
		for (int i = 0; i < numComponentesPrincipioPaso; i++)
			aristasCandidatas.add(new ArrayList<Integer>());
		
		// Si no hay más de una componente, no hay más aristas a añadir
		if (numComponentesPrincipioPaso == 1) return;
		
		// Ids de las componentes de los nodos origen y destino de las aristas
		int componenteOrigen, componenteDestino;
		// En orden de mayor a menor peso
		for (int i = 0; i < NUM_ARISTAS; i++) {
			// Arista ordenada
			int idArista = aristasOrdenadas.elementAt(i);
			// Because the edges are in descending order, the first crossing edge a component meets
			// is its heaviest. Later edges join only on equal weight, so checking element 0 is
			// enough. Crossing weights 7, 7, 5 keep the two 7s.
			int pesoArista = aristas.get(idArista).getPeso();
			// Ids de los nodos origen y destino de la arista
			int idOrigen = idsNodosOrigen[idArista];
			int idDestino = idsNodosDestino[idArista];
			// Componentes de los nodos origen y destino de la arista
			componenteOrigen = componentes[idOrigen];
			componenteDestino = componentes[idDestino];
			// Si se unen dos componentes, la arista es una candidata para cada una de las dos componentes
			if (componenteOrigen != componenteDestino) {
				// Añadir la arista a la componente origen si su peso es el mayor en esa componente
				ArrayList<Integer> aristasOrigen = aristasCandidatas.get(componenteOrigen);
				// The same edge is also checked for the destination component, so it can end up in
				// both lists.
				if (aristasOrigen.size() == 0) // No hay aristas elegidas, esta es una candidata
					aristasOrigen.add(new Integer(idArista));
				else if (pesoArista == aristas.get(aristasOrigen.get(0)).getPeso()) // Hay aristas propuestas y esta tiene el mismo peso
					aristasOrigen.add(new Integer(idArista));
				
				// Añadir la arista a la componente destino si su peso es el mayor en esa componente
				ArrayList<Integer> aristasDestino = aristasCandidatas.get(componenteDestino);
				if (aristasDestino.size() == 0) // No hay aristas elegidas, esta es una candidata
					aristasDestino.add(new Integer(idArista));
				else if (pesoArista == aristas.get(aristasDestino.get(0)).getPeso())
					aristasDestino.add(new Integer(idArista));
			}
		}
	}
	
	/**
	 * Prepara el área de dibujo para la aplicación del algoritmo.
	 * Se etiquetan los nodos y se marcan todos como pendientes de añadir.
	 * 
	 * @param etiquetasNodos Las etiquetas de los nodos
	 */
	private void prepararAreaDibujo(String[] etiquetasNodos) {
		areaDibujo.etiquetarNodos(etiquetasNodos);
		
		// A marcar todos los nodos como pendientes
		for (int i = 0; i < NUM_NODOS; i++)
			areaDibujo.marcarNodo(i);
	}
	
	/**
	 * Actualiza la lista de ids nodos de cada componente conexa del paso actual.
	 *
	 * @return Lista de lista de ids de nodos de cada componente conexa del paso actual
	 */
	private ArrayList<ArrayList<Integer>> listaComponentes() {
		// Lista de componentes a devolver
		ArrayList<ArrayList<Integer>> listaComponentes = new ArrayList<ArrayList<Integer>>();
		
		// Crear una lista para cada componente del paso actual
		for (int i = 0; i < numComponentesPrincipioPaso; i++)
			listaComponentes.add(new ArrayList<Integer>());
		
		// Si hay una componente, directamente insertarle todos los nodos
		if (numComponentesPrincipioPaso == 1) {
			// Nodos de la componente
			ArrayList<Integer> listaNodos = listaComponentes.get(0);
			// With one component every node goes to list 0, and componentes is not read.
			for (int i = 0; i < NUM_NODOS; i++)
				listaNodos.add(new Integer(i));
		} else {
			// This requires componentes to be renumbered into [0, numComponentesPrincipioPaso).
			// That holds after the constructor and at each step start, which are the only places
			// this is called.
			for (int i = 0; i < NUM_NODOS; i++) // Las componentes irán insertando en la lista en orden
				listaComponentes.get(componentes[i]).add(new Integer(i));
		}
		
		// Devolver la lista
		return listaComponentes;
	}
	
	/**
	 * Actualiza la asignación de componentes del paso actual.
	 * Todos los nodos que tengan como componente compASustituir ahora tendrán compSustituta.
	 *
	 * @param idNodo1 Nodo que determina la comp. sustituta
	 * @param idNodo2 Nodo que determina la comp. a sustituir
	 */
	private void actualizarComponentes(int idNodo1, int idNodo2) {
		// Nueva y antigua componente
		int compSustituta = componentes[idNodo1], compASustituir = componentes[idNodo2];
		
		// Recorrer el vector y guardar compSustituta para todas aquellas en las que está compASustituir
		for (int i = 0; i < componentes.length; i++)
			if (componentes[i] == compASustituir)
				componentes[i] = compSustituta;
	}
	
	/**
	 * Actualiza la asignación de componentes del paso actual, renumerándolas consecutivamente desde 0 en orden de aparición.
	 * 
	 * @return El número de componentes únicas correspondientes al paso actual
	 */
	private int actualizarComponentes() {
		// Nuevo id de cada componente antigua (-1 si aún no se ha asignado)
		int[] nuevoId = new int[NUM_NODOS];
		// Old ids are always below NUM_NODOS, because they began as node ids and merges only copy
		// existing ones. [2,2,0,0,4] becomes [0,0,1,1,2] and returns 3.
		Arrays.fill(nuevoId, -1);
		
		// El nuevo valor de identificación a usar
		int numNuevasComponentes = 0;
		
		// Recorrer todos los nodos, renumerando sus componentes en orden de aparición
		for (int i = 0; i < NUM_NODOS; i++) {
			if (nuevoId[componentes[i]] < 0) { // Si no tenía Identificador
				// Usar el nuevo valor disponible
				nuevoId[componentes[i]] = numNuevasComponentes;
				numNuevasComponentes++;
			}
			// Asignar a cada nodo su valor nuevo
			componentes[i] = nuevoId[componentes[i]];
		}
				
		return numNuevasComponentes;
	}
}
