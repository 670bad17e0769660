package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.GestorPanelOpcionesCaminoCapacidadMaxima;
import interfaz.PanelOpciones;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Builds a maximum spanning tree from the origin and uses its origin-destination path, which
 * maximizes the smallest edge weight. The steps run in order: two vertices, the tree, then the
 * path edges.
 */
public class AplicadorCaminoCapacidadMaxima extends AdaptadoraAplicadorAlgoritmo{
	private AreaDibujoGrafo areaDibujo;
	
	// Panel de opciones
	private GestorPanelOpcionesCaminoCapacidadMaxima gestorPanel;
	
	// Estructuras matemáticas
	private final int NUM_NODOS, NUM_ARISTAS;
	private ArrayList<Nodo> nodos;
	private ArrayList<Arista> aristas;
	private int[][] adyacencias;
	private int[] idsNodosOrigen, idsNodosDestino;
	private static final int MIN_VALUE = 0;
	
	// Datos del camino
	private int idOrigenCamino = -1;
	private int idDestinoCamino = -1;
	private int[] aristaANodo;// aristaANodo[i] contiene el id de la arista del árbol que llega al nodo i
	private boolean[] enCamino;// enCamino[i] contiene si la arista i pertenece al camino o no
	private int numAristasEnCamino = 0;
	private boolean[] elegida;// elegida[i] contiene si la arista i ha sido elegida por el jugador o no
	private int numAristasElegidas = 0;
	
	// Control de los pasos del algoritmo
	private final int ELEGIR_VERTICE = 0;
	private final int HALLAR_ARBOL = 1;
	private final int ELEGIR_ARISTA = 2;
	private final int TERMINAR = 3;
	private int sigPaso = ELEGIR_VERTICE;
		
	public AplicadorCaminoCapacidadMaxima(AreaDibujoGrafo area, PanelOpciones panelOpciones, BarraMenus barraMenus){
		// Iniciar los datos matemáticos básicos.
		nodos = area.getNodos();
		NUM_NODOS = nodos.size();
		aristas = area.getAristas();
		NUM_ARISTAS = aristas.size();
		adyacencias = area.getAdyacencias();
		idsNodosOrigen = area.getIdsNodosOrigen();
		idsNodosDestino = area.getIdsNodosDestino();
		// Iniciar las estructuras del camino.
		enCamino = new boolean[NUM_ARISTAS];
		Arrays.fill(enCamino, false);
		elegida = new boolean[NUM_ARISTAS];
		Arrays.fill(elegida, false);
		// Iniciar la comunicación con las interfaces de ejecución y de control de la aplicación.
		areaDibujo = area;
		gestorPanel = new GestorPanelOpcionesCaminoCapacidadMaxima(panelOpciones, area, barraMenus, this);
	}
	
	@Override
	public boolean elegirVertice(int idVertice){
		if(sigPaso != ELEGIR_VERTICE){
			return false;
		}
		if(idOrigenCamino < 0){
			idOrigenCamino = idVertice;
			areaDibujo.marcarNodo(idVertice);
			return true;
		}else if(idVertice == idOrigenCamino){
			return false;
		}else{
			idDestinoCamino = idVertice;
			areaDibujo.marcarNodo(idVertice);
			sigPaso = HALLAR_ARBOL;
			return true;
		}
	}
	
	@Override
	public boolean elegirArista(int idArista){
		if(sigPaso != ELEGIR_ARISTA){
			return false;
		}
		if(!enCamino[idArista]){
			return false;
		}else if(elegida[idArista]){
			return false;
		}
		elegida[idArista] = true;
		numAristasElegidas++;
		areaDibujo.marcarNodo(idsNodosOrigen[idArista]);
		areaDibujo.marcarNodo(idsNodosDestino[idArista]);
		areaDibujo.marcarArista(idArista);
		if(numAristasElegidas == numAristasEnCamino){
			sigPaso = TERMINAR;
		}
		return true;
	}
	
	@Override
	public boolean hallarArbolGeneradorMaximo(){
		if(sigPaso != HALLAR_ARBOL){
			return false;
		}
		// Pintar el árbol generador y, al mismo tiempo, inicializar la variable aristaANodo.
		aristaANodo = pintarArbol();
		// Marcar las aristas del camino, recorriéndolo del destino al origen.
		int idNodoActual = idDestinoCamino;
		// The walk from destination to origin also counts the path edges, and elegirArista
		// compares numAristasElegidas against that count. Origin and destination always differ, so
		// the loop makes at least one step.
		do{
			int idArista = aristaANodo[idNodoActual];
			enCamino[idArista] = true;
			numAristasEnCamino++;
			// An edge may be stored in either direction, so the next node is whichever endpoint is
			// not the current one.
			if (idsNodosOrigen[idArista] != idNodoActual) {
				idNodoActual = idsNodosOrigen[idArista];	
			}else{
				idNodoActual = idsNodosDestino[idArista];
			}
		}while(idNodoActual != idOrigenCamino);
		sigPaso = ELEGIR_ARISTA;
		return true;
	}
	
	@Override
	public boolean terminar() {
		if (sigPaso != TERMINAR) {
			return false;
		}
		gestorPanel.actualizarPanel();
		// -1 matches no step, so every later call is refused and solucionPasosRestantes stops.
		sigPaso = -1;
		return true;
	}
	
	@Override
	public void solucionPasoProximo(){
		switch (sigPaso){
			case ELEGIR_VERTICE:
				if(idOrigenCamino < 0){
					idOrigenCamino = 0;
					areaDibujo.marcarNodo(0);
				}else{
					// Picks 1 as the destination unless the origin is 1, so the two ends differ.
					idDestinoCamino = (idOrigenCamino == 1) ? 0 : 1;
					areaDibujo.marcarNodo(idDestinoCamino);
					sigPaso = HALLAR_ARBOL;
				}
				break;
			case HALLAR_ARBOL:
				// Pintar el árbol generador y, al mismo tiempo, inicializar la variable aristaANodo.
				aristaANodo = pintarArbol();
				// Marcar las aristas del camino, recorriéndolo del destino al origen.
				int idNodoActual = idDestinoCamino;
				do{
					int idArista = aristaANodo[idNodoActual];
					enCamino[idArista] = true;
					numAristasEnCamino++;
					if (idsNodosOrigen[idArista] != idNodoActual) {
						idNodoActual = idsNodosOrigen[idArista];	
					}else{
						idNodoActual = idsNodosDestino[idArista];
					}
				}while(idNodoActual != idOrigenCamino);
				sigPaso = ELEGIR_ARISTA;
				break;
			case ELEGIR_ARISTA:
				// Chooses the first unchosen path edge, counting from the destination.
				idNodoActual = idDestinoCamino;
				do {
					int idArista = aristaANodo[idNodoActual];
					if (!elegida[idArista]) {
						elegida[idArista] = true;
						numAristasElegidas++;
						areaDibujo.marcarNodo(idsNodosOrigen[idArista]);
						areaDibujo.marcarNodo(idsNodosDestino[idArista]);
						areaDibujo.marcarArista(idArista);
						if (numAristasElegidas == numAristasEnCamino) {
							sigPaso = TERMINAR;
						}
						return;
					}else{
						if (idsNodosOrigen[idArista] != idNodoActual) {
							idNodoActual = idsNodosOrigen[idArista];	
						}else{
							idNodoActual = idsNodosDestino[idArista];
						}
					}
				} while (idNodoActual != idOrigenCamino);
				break;
			case TERMINAR:
				gestorPanel.actualizarPanel();
				sigPaso = -1;
				break;
		}
	}
	
	@Override
	public void solucionPasosRestantes(){
		// Each pass advances at most one step. The loop ends once TERMINAR sets -1.
		while (sigPaso != -1) {
			solucionPasoProximo();
		} // while
	}
	
	@Override
	public String salida(){
		return "maximum capacity path";
	}
	
	// Pintar el árbol generador máximo desde el origen y devolver la arista que llega a cada nodo.
	private int[] pintarArbol(){
		int[] aristaANodo = new int[NUM_NODOS];// aristaANodo[i] contendrá el id de la arista hacia el nodo i o -1 si no hay arista que llegue a ese nodo
		Arrays.fill(aristaANodo,-1);
		ArrayList<Integer> nodosEnArbol = new ArrayList<Integer>();
		ArrayList<Integer> nodosNoEnArbol = new ArrayList<Integer>();
		// Each label is the heaviest edge weight seen from the tree to that outside node. Labels
		// start at MIN_VALUE (0), so only positive weights can raise them.
		ArrayList<Integer> etiquetasNodosNoEnArbol = new ArrayList<Integer>();
		for(int i=0;i<NUM_NODOS;i++){
			nodosNoEnArbol.add(new Integer(i));
			etiquetasNodosNoEnArbol.add(new Integer(MIN_VALUE));
		}
		// Añadir el nodo origen al árbol
		int idNodoAAnyadir = nodosNoEnArbol.get(idOrigenCamino);
		int etiquetaMaxima = anyadirNodoAArbol(idOrigenCamino, nodosEnArbol, nodosNoEnArbol, etiquetasNodosNoEnArbol);
		areaDibujo.marcarNodoArbolAux(idNodoAAnyadir);
		
		int numNodosNoEnArbol;
		int iNodoAAnyadir;
		int etiquetaActual;
		int idArista;
		int numNodosEnArbol;
		int idNodoEnArbol;
		int idAristaAAnyadir;
		while(nodosEnArbol.size() < NUM_NODOS){
			// Encontrar el primer nodo cuya etiqueta es la máxima
			numNodosNoEnArbol = nodosNoEnArbol.size();
			iNodoAAnyadir = -1;
			for(int i=0;i<numNodosNoEnArbol;i++){
				etiquetaActual = etiquetasNodosNoEnArbol.get(i); 
				if(etiquetaActual == etiquetaMaxima){
					iNodoAAnyadir = i;
					break;
				}
			}
			// Encontrar una arista de dicho nodo a uno de los nodos en el árbol con peso igual a la etiqueta máxima
			idNodoAAnyadir = nodosNoEnArbol.get(iNodoAAnyadir);
			idAristaAAnyadir = -1;
			numNodosEnArbol = nodosEnArbol.size();
			// The edge that set the maximum label joins this node to some tree node with exactly
			// that weight, so the first match is taken.
			for(int i=0;i<numNodosEnArbol;i++){
				idNodoEnArbol = nodosEnArbol.get(i);
				idArista = adyacencias[idNodoAAnyadir][idNodoEnArbol];
				if(idArista >= 0 &&
						(aristas.get(idArista).getPeso() == etiquetaMaxima)){
					idAristaAAnyadir = idArista;
					break;
				}
			}
			// Anyadir el nodo al árbol
			etiquetaMaxima = anyadirNodoAArbol(iNodoAAnyadir, nodosEnArbol, nodosNoEnArbol, etiquetasNodosNoEnArbol);
			areaDibujo.marcarNodoArbolAux(idNodoAAnyadir);
			areaDibujo.marcarAristaArbolAux(idAristaAAnyadir);
			aristaANodo[idNodoAAnyadir] = idAristaAAnyadir;
		}
		return aristaANodo;
	}
	
	/**
	 * Takes an index into nodosNoEnArbol, not a node id. It moves that node into the tree, raises
	 * each outside label to the heaviest edge joining it to the new node, and returns the largest
	 * remaining label, or MIN_VALUE if none is above it.
	 */
	private int anyadirNodoAArbol(int i, 
			ArrayList<Integer> nodosEnArbol, 
			ArrayList<Integer> nodosNoEnArbol,
			ArrayList<Integer> etiquetasNodosNoEnArbol){
		int idNodo = nodosNoEnArbol.get(i);
		nodosEnArbol.add(nodosNoEnArbol.remove(i));
		etiquetasNodosNoEnArbol.remove(i);
		int numNodosNoEnArbol = nodosNoEnArbol.size();
		int idArista;
		int nuevaEtiqueta;
		int etiquetaActual;
		int etiquetaMaxima = MIN_VALUE;
		// Actualizar las etiquetas de los nodos fuera del árbol y devolver la máxima
		for(int iNodoNoEnArbol = 0; iNodoNoEnArbol< numNodosNoEnArbol; iNodoNoEnArbol++){
			idArista = adyacencias[idNodo][nodosNoEnArbol.get(iNodoNoEnArbol)];
			if(idArista >= 0) {
				nuevaEtiqueta = aristas.get(idArista).getPeso();
				if (nuevaEtiqueta > etiquetasNodosNoEnArbol.get(iNodoNoEnArbol)) {
					etiquetasNodosNoEnArbol.set(iNodoNoEnArbol, new Integer(nuevaEtiqueta));
				}// if
			}// if
			etiquetaActual = etiquetasNodosNoEnArbol.get(iNodoNoEnArbol);
			if(etiquetaActual > etiquetaMaxima){
				etiquetaMaxima = etiquetaActual;
			}
		}// for
		return etiquetaMaxima;
	}
}// class
