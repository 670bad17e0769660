package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.GestorPanelOpcionesGalilSchieber;
import interfaz.PanelOpciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

/**
 * Clase que implementa la interfaz de comunicación con el resto
 * de clases para aplicar el algoritmo de Galil-Schieber para encontrar
 * el árbol generador más uniforme.
 */

public class AplicadorGalilSchieberMasUniforme extends AdaptadoraAplicadorAlgoritmo
{
	/**
 	 * El área de dibujo de la interfaz que muestra la visualización
 	 * del grafo.
 	 */
	private AreaDibujoGrafo areaDibujo;

	/**
 	 * El objeto gestor del panel de opciones relacionadas con el
 	 * algoritmo Galil-Schieber.
 	 */
	private GestorPanelOpcionesGalilSchieber gestorPanel;

	/**
 	 * El número de nodos que constituyen el grafo.
 	 */
	private final int NUM_NODOS;

	/**
 	 * El número de aristas que constituyen el grafo.
 	 */
	private final int NUM_ARISTAS;

	/**
 	 * Los nodos, por orden de identificación, que constituyen
 	 * el grafo.
 	 */
	private ArrayList<estructuras.Nodo> nodos;

	/**
 	 * Las aristas, por orden de identificación, que constituyen
 	 * el grafo.
 	 */
	private ArrayList<Arista> aristas;

	/**
 	 * La matriz de adyacencias del grafo. Por ejemplo, si
 	 * existe una arista de identificación 4 que une los nodos
 	 * 2 y 1, la posición [1][2] y [2][1] de esta matriz tendrá
 	 * el valor 4.
 	 */
	private int[][] adyacencias;

	/**
 	 * Los ids de los nodos origen de las aristas del grafo.
 	 */
	private int[] idsNodosOrigen;

	/**
 	 * Los ids de los nodos destino de las aristas del grafo.
 	 */
	private int[] idsNodosDestino;

	/**
 	 * Las aristas del grafo ordenadas por peso, de menor a mayor.
 	 */
	private Vector<Integer> aristasOrdenadas;

	/**
	 * El bosque original de nodos. Se va modificando a lo largo
	 * de la ejecución del algoritmo.
	 */
	private Bosque bosqueOriginal;

	/**
	 * El bosque copia de nodos. Se usa para restaurar el bosque
	 * original cuando un cambio intentado sobre él no es correcto.
	 */
	private Bosque bosqueCopia;

	/**
	 * El índice en la tabla de aristas ordenadas por peso de la
	 * siguiente arista a elegir en cada paso.
	 */
	private int iAristaSig = 0;

	/**
	 * El id de la arista seleccionada en cada paso del algoritmo.
	 */
	private int idAristaActual;

	/**
	 * El conjunto de aristas que forman el mejor árbol generador
	 * encontrado hasta el momento.
	 */
	private ArrayList<Integer> t = new ArrayList<Integer>();

	/**
	 * El conjunto de aristas que forman el árbol generador que está
	 * variando su contenido durante el algoritmo.
	 */
	private ArrayList<Integer> s = new ArrayList<Integer>();

	/**
	 * La diferencia de pesos de la mejor solución encontrada hasta
	 * el momento.
	 */
	private int z = Integer.MAX_VALUE;

	/**
	 * Para cada arista del grafo, un booleano que vale cierto si
	 * para el estado actual del algoritmo, dicha arista pertenece
	 * al conjunto S y falso si no pertenece.
	 */
	private boolean[] enBosque;

	/**
 	 * Constante que indica el estado actual del algoritmo
 	 * (primer estado, sin haber realizado ninguna acción
 	 * con aristas todavía).
 	 */
	private final int INICIAL = 0;

	/**
 	 * Constante que indica el estado actual del algoritmo
 	 * (se acaba de borrar una arista).
 	 */
	private final int BORRADA_ARISTA = 1;

	/**
 	 * Constante que indica el estado actual del algoritmo
 	 * (se acaba de añadir una arista).
 	 */
	private final int ANYADIDA_ARISTA = 2;

	/**
 	 * Constante que indica el estado actual del algoritmo
 	 * (se acaba de guardar S como el mejor árbol generador
 	 * encontrado hasta el momento).
 	 */
	private final int ELEGIDO_ARBOL = 3;

	/**
 	 * Constante que indica el estado actual del algoritmo
 	 * (se acaba de terminar la ejecución del algoritmo).
 	 */
	private final int FINAL = 4;

	/**
 	 * Variable que indica el estado actual del algoritmo,
 	 * según los valores constantes que tiene la clase para
 	 * ello.
 	 */
	private int estado = INICIAL;

	/**
	 * Constructor de un objeto que se encarga de aplicar el
	 * algoritmo del árbol generador más uniforme de Galil y
	 * Schieber sobre el grafo del usuario.
	 * @param area El área de dibujo donde se visualiza
	 *             el problema y sus resultados a lo
	 *             largo de la ejecución.
	 * @param panelOpciones El panel de opciones donde se
	 *             añadirá el panel que maneja el algoritmo.
	 * @param barraMenus La barra de menús principal.
	 * @see interfaz.AreaDibujoGrafo
	 * @see interfaz.PanelOpciones
	 * @see interfaz.GestorPanelOpcionesGalilSchieber
	 * @see interfaz.BarraMenus
	 */
	public AplicadorGalilSchieberMasUniforme(AreaDibujoGrafo area, PanelOpciones panelOpciones, BarraMenus barraMenus)
	{

		nodos = area.getNodos();
		this.NUM_NODOS = nodos.size();
		aristas = area.getAristas();
		this.NUM_ARISTAS = aristas.size();
		this.adyacencias = area.getAdyacencias();
		this.idsNodosOrigen = area.getIdsNodosOrigen();
		this.idsNodosDestino = area.getIdsNodosDestino();
		// aristasOrdenadas must exist before gestorPanel receives it. The Bosque constructors read
		// NUM_NODOS, so they come after it is assigned.
		this.inicializarAristasOrdenadas(); // de menor a mayor peso
		this.bosqueOriginal = new Bosque();
		this.bosqueCopia = new Bosque();
		// enBosque[i] is true exactly when edge i is in s.
		this.enBosque = new boolean[this.NUM_ARISTAS];
		Arrays.fill(this.enBosque, false);

		areaDibujo = area;
		gestorPanel = new GestorPanelOpcionesGalilSchieber(panelOpciones, area, barraMenus, this, aristasOrdenadas, true);
		this.prepararAreaDibujo(gestorPanel.getNombresAristas());
	}


	/**
	 * Intenta seleccionar la arista indicada como arista que se
	 * quiere añadir a S o borrar de S en el siguiente paso del
	 * algoritmo.
	 * @param idArista El id de la arista seleccionada.
	 * @return true si la arista es el siguiente elemento
	 *         correcto de la solución paso a paso; false en otro
	 *         caso.
	 */
	@Override
	public boolean elegirArista(int idArista)
	{
		int idOrigen = idsNodosOrigen[idArista];
		int idDestino = idsNodosDestino[idArista];
		int idOrigenActual, idDestinoActual;
		int nuevaDifMax, idAristaPesoMin, idAristaPesoMax;
		ArrayList<Integer> aristasCandidatas; // arist. del ciclo

		if(enBosque[idArista])
		{
			switch(estado)
			{
				case INICIAL:
				case BORRADA_ARISTA:
					return false;
				case ANYADIDA_ARISTA:
					if(s.size() == NUM_NODOS - 1)
					{
						idAristaPesoMin = s.get(0).intValue();
						// Edges enter s in ascending weight order from aristasOrdenadas, and
						// removals keep that order. With NUM_NODOS - 1 edges, the first is
						// therefore the lightest and the last the heaviest. For example, weights
						// 2, 5, 9 give a spread of 9 - 2 = 7.
						idAristaPesoMax = s.get(NUM_NODOS - 2).intValue();
						nuevaDifMax = aristas.get(idAristaPesoMax).getPeso() -
							aristas.get(idAristaPesoMin).getPeso();
						// A spanning tree that beats z must be stored with elegirArbol before the
						// algorithm moves on, or it would be lost.
						if(nuevaDifMax < z)
							return false;
					}

					if(iAristaSig == NUM_ARISTAS)
						return false;
					else
					{	
						idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
						idOrigenActual = idsNodosOrigen[idAristaActual];
						idDestinoActual = idsNodosDestino[idAristaActual];

						// If the next edge joins two separate trees it will be added rather than
						// close a cycle, so no deletion is valid at this step.
						if(bosqueOriginal.findroot(idOrigenActual) !=
						   bosqueOriginal.findroot(idDestinoActual))
							return false;
						else
						{
							bosqueOriginal.evert(idOrigenActual);
							// After evert(idOrigenActual) the origin of the next edge is the root,
							// so the path from its destination to the root is the cycle that edge
							// would close, minus the edge itself. findcost returns every
							// minimum-weight edge on that path, so any of the tied edges is
							// accepted.
							aristasCandidatas = bosqueOriginal.findcost(idDestinoActual);

							if(!estaEn(aristasCandidatas, idArista))
							{
								// evert has already changed the shape of bosqueOriginal. A
								// rejected choice must leave no trace, so the forest is rebuilt
								// from bosqueCopia, which has not been everted yet.
								bosqueOriginal = bosqueCopia.copia();
								return false;
							}
							else
								bosqueCopia.evert(idOrigenActual);
						}
					}

					// bosqueCopia was everted only after the choice was accepted. Both forests now
					// have the same shape, so the same cut keeps them copies of each other.
					bosqueOriginal.cut(idOrigen, idDestino);
					bosqueCopia.cut(idOrigen, idDestino);
					// iAristaSig advances at the deletion. The later re-addition of idAristaActual
					// from BORRADA_ARISTA does not advance it again.
					iAristaSig++;
					this.borrar(s, idArista);
					enBosque[idArista] = false;
					estado = BORRADA_ARISTA;
					gestorPanel.actualizarPanel();
					areaDibujo.desmarcarArista(idArista);
					return true;

				case ELEGIDO_ARBOL:
					if(iAristaSig == NUM_ARISTAS)
						return false;
					else
					{
						idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
						idOrigenActual = idsNodosOrigen[idAristaActual];
						idDestinoActual = idsNodosDestino[idAristaActual];

						if(bosqueOriginal.findroot(idOrigenActual) !=
						   bosqueOriginal.findroot(idDestinoActual))
							return false;
						else
						{
							bosqueOriginal.evert(idOrigenActual);
							aristasCandidatas = bosqueOriginal.findcost(idDestinoActual);

							if(!estaEn(aristasCandidatas, idArista))
							{
								bosqueOriginal = bosqueCopia.copia();
								return false;
							}
							else
								bosqueCopia.evert(idOrigenActual);
						}
					}

					bosqueOriginal.cut(idOrigen, idDestino);
					bosqueCopia.cut(idOrigen, idDestino);
					iAristaSig++;
					this.borrar(s, idArista);
					enBosque[idArista] = false;
					estado = BORRADA_ARISTA;
					gestorPanel.actualizarPanel();
					areaDibujo.desmarcarArista(idArista);
					return true;
			}
		}
		else
		{
			switch(estado)
			{
				case INICIAL:
					if(iAristaSig == NUM_ARISTAS)
						return false;
					else
					{
						idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
						// Only the lightest edge may start the algorithm.
						if(idAristaActual != idArista)
							return false;
					}

					bosqueOriginal.link(idOrigen, idDestino);
					bosqueCopia.link(idOrigen, idDestino);
					iAristaSig++;
					s.add(new Integer(idArista));
					enBosque[idArista] = true;
					estado = ANYADIDA_ARISTA;
					gestorPanel.actualizarPanel();
					areaDibujo.marcarArista(idArista);
					return true;

				case BORRADA_ARISTA:
					// After a deletion, only the edge that closed the cycle may be added.
					if(idArista != idAristaActual)
						return false;

					bosqueOriginal.link(idOrigen, idDestino);
					bosqueCopia.link(idOrigen, idDestino);
					s.add(new Integer(idArista));
					enBosque[idArista] = true;
					estado = ANYADIDA_ARISTA;
					areaDibujo.marcarArista(idArista);
					return true;

				case ANYADIDA_ARISTA:
					if(s.size() == NUM_NODOS - 1)
					{
						idAristaPesoMin = s.get(0).intValue();
						idAristaPesoMax = s.get(NUM_NODOS - 2).intValue();
						nuevaDifMax = aristas.get(idAristaPesoMax).getPeso() -
							aristas.get(idAristaPesoMin).getPeso();
						if(nuevaDifMax < z)
							return false;
					}

					if(iAristaSig == NUM_ARISTAS)
						return false;
					else
					{	
						idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
						idOrigenActual = idsNodosOrigen[idAristaActual];
						idDestinoActual = idsNodosDestino[idAristaActual];

						// An edge that closes a cycle cannot be added directly; a cycle edge has
						// to be deleted first.
						if(bosqueOriginal.findroot(idOrigenActual) ==
						   bosqueOriginal.findroot(idDestinoActual))
							return false;
						else if(idArista != idAristaActual)
							return false;
					}

					bosqueOriginal.link(idOrigen, idDestino);
					bosqueCopia.link(idOrigen, idDestino);
					iAristaSig++;
					s.add(new Integer(idArista));
					enBosque[idArista] = true;
					estado = ANYADIDA_ARISTA;
					gestorPanel.actualizarPanel();
					areaDibujo.marcarArista(idArista);
					return true;

				case ELEGIDO_ARBOL:
					// Here s holds NUM_NODOS - 1 forest edges and spans every node, so the next
					// edge always closes a cycle and a deletion must come first.
					return false;
			}
		}

		// This is reached only in FINAL, where every choice is rejected.
		return false;
	}


	/**
	 * Guarda el conjunto de aristas de S como el mejor árbol
	 * generador encontrado hasta el momento, si su diferencia
	 * de pesos mejora la de la mejor solución anterior.
	 * @return true si ha sido elegido; false en otro caso.
	 */
	@Override
	public boolean elegirArbol()
	{
		switch(estado)
		{
			case INICIAL:
			case BORRADA_ARISTA:
			case ELEGIDO_ARBOL:
				return false;
			case ANYADIDA_ARISTA:
				// Only a spanning tree, meaning NUM_NODOS - 1 forest edges, can be stored.
				if(s.size() != NUM_NODOS - 1)
					return false;
				else
				{
					int idAristaPesoMin = s.get(0).intValue();
					int idAristaPesoMax = s.get(NUM_NODOS - 2).intValue();
					int nuevaDifMax = aristas.get(idAristaPesoMax).getPeso() -
						aristas.get(idAristaPesoMin).getPeso();
					// A tie with z is not an improvement, so the first tree found with a given
					// spread is the one kept. z starts at Integer.MAX_VALUE, so the first spanning
					// tree is always accepted.
					if(nuevaDifMax >= z)
						return false;
					else
					{
						z = nuevaDifMax;
						// t gets its own list because s keeps changing after this point.
						t = copiar(s);
						estado = ELEGIDO_ARBOL;
						gestorPanel.actualizarPanel(nuevaDifMax);
						return true;
					}
				}
		}

		// This is reached only in FINAL, where no tree can be chosen.
		return false;
	}


	/**
	 * Comprueba si la solución elegida paso a paso hasta el
	 * momento es suficiente para encontrar el árbol generador
	 * más uniforme del grafo.
	 * @return true si es suficiente; false en otro caso.
	 */
	@Override
	public boolean terminar()
	{
		switch(estado)
		{
			case INICIAL:
			case ELEGIDO_ARBOL:
				if(iAristaSig < NUM_ARISTAS)
					return false;

				gestorPanel.actualizarPanel(-1);
				estado = FINAL;
				return true;

			case BORRADA_ARISTA:
				return false;

			case ANYADIDA_ARISTA:
				if(iAristaSig < NUM_ARISTAS)
					return false;
				else
				{
					int idAristaPesoMin = s.get(0).intValue();
					int idAristaPesoMax = s.get(NUM_NODOS - 2).intValue();
					int nuevaDifMax = aristas.get(idAristaPesoMax).getPeso() -
						aristas.get(idAristaPesoMin).getPeso();
					// Finishing is refused while S still beats the stored tree; that tree must be
					// chosen first.
					if(nuevaDifMax < z)
						return false;
					else
					{
						gestorPanel.actualizarPanel(-1);
						// The drawing is cleared and relabelled so that only the edges of t stay
						// marked as the result.
						areaDibujo.limpiarGrafo();
						this.prepararAreaDibujo(gestorPanel.getNombresAristas());
						int numAristas = t.size();
						for(int i = 0; i < numAristas; i++)
							areaDibujo.marcarArista(t.get(i).intValue());
						estado = FINAL;
						return true;
					}
				}
		}

		return false;
	}


	/**
	 * Ejecuta el próximo paso necesario para encontrar el árbol
	 * generador más uniforme.
	 * Se toma la siguiente arista en orden de peso. Si no forma
	 * ciclo con S, se añade a S; si lo forma, se borra de S una
	 * arista de mínimo peso del ciclo.
	 * Si S es un árbol generador mejor que el guardado, se guarda
	 * en T; al llegar al final del algoritmo se muestran las
	 * aristas de T como solución.
	 */
	@Override
	public void solucionPasoProximo()
	{
		int idArista, idOrigen, idDestino;
		int numAristas, idAristaPesoMin, idAristaPesoMax;
		int nuevaDifMax;

		switch(estado)
		{
			case INICIAL:
				if(iAristaSig == NUM_ARISTAS)
				{
					gestorPanel.actualizarPanel(-1);
					estado = FINAL;
					return;
				}

				idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
				idOrigen = idsNodosOrigen[idAristaActual];
				idDestino = idsNodosDestino[idAristaActual];

				bosqueOriginal.link(idOrigen, idDestino);
				bosqueCopia.link(idOrigen, idDestino);
				iAristaSig++;
				s.add(new Integer(idAristaActual));
				enBosque[idAristaActual] = true;
				estado = ANYADIDA_ARISTA;
				gestorPanel.actualizarPanel();
				areaDibujo.marcarArista(idAristaActual);
				return;

			case BORRADA_ARISTA:
				// idAristaActual still holds the edge that closed the cycle at the deletion step,
				// and iAristaSig was already advanced then.
				idOrigen = idsNodosOrigen[idAristaActual];
				idDestino = idsNodosDestino[idAristaActual];

				bosqueOriginal.link(idOrigen, idDestino);
				bosqueCopia.link(idOrigen, idDestino);
				s.add(new Integer(idAristaActual));
				enBosque[idAristaActual] = true;
				estado = ANYADIDA_ARISTA;
				areaDibujo.marcarArista(idAristaActual);
				return;

			case ANYADIDA_ARISTA:
				if(s.size() == NUM_NODOS - 1)
				{
					idAristaPesoMin = s.get(0).intValue();
					idAristaPesoMax = s.get(NUM_NODOS - 2).intValue();
					nuevaDifMax = aristas.get(idAristaPesoMax).getPeso() -
						aristas.get(idAristaPesoMin).getPeso();
					if(nuevaDifMax < z)
					{
						z = nuevaDifMax;
						t = copiar(s);
						estado = ELEGIDO_ARBOL;
						gestorPanel.actualizarPanel(nuevaDifMax);
						return;
					}
				}

				if(iAristaSig == NUM_ARISTAS)
				{
					gestorPanel.actualizarPanel(-1);
					areaDibujo.limpiarGrafo();
					this.prepararAreaDibujo(gestorPanel.getNombresAristas());
					numAristas = t.size();
					for(int i = 0; i < numAristas; i++)
						areaDibujo.marcarArista(t.get(i).intValue());
					estado = FINAL;
					return;
				}
				else
				{	
					idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
					idOrigen = idsNodosOrigen[idAristaActual];
					idDestino = idsNodosDestino[idAristaActual];

					if(bosqueOriginal.findroot(idOrigen) ==
					   bosqueOriginal.findroot(idDestino))
					{ // la arista forma ciclo; borrar una arista de mínimo peso del ciclo
						bosqueOriginal.evert(idOrigen);
						// Both forests are everted so that they keep the same shape.
						bosqueCopia.evert(idOrigen);
						// Ties go to the first minimum-weight edge found when walking from
						// idDestino toward the root.
						idArista = bosqueOriginal.findcost(idDestino).get(0).intValue();
						idOrigen = idsNodosOrigen[idArista];
						idDestino = idsNodosDestino[idArista];
						bosqueOriginal.cut(idOrigen, idDestino);
						bosqueCopia.cut(idOrigen, idDestino);
						iAristaSig++;
						this.borrar(s, idArista);
						enBosque[idArista] = false;
						estado = BORRADA_ARISTA;
						gestorPanel.actualizarPanel();
						areaDibujo.desmarcarArista(idArista);
					}
					else
					{
						bosqueOriginal.link(idOrigen, idDestino);
						bosqueCopia.link(idOrigen, idDestino);
						iAristaSig++;
						s.add(new Integer(idAristaActual));
						enBosque[idAristaActual] = true;
						estado = ANYADIDA_ARISTA;
						gestorPanel.actualizarPanel();
						areaDibujo.marcarArista(idAristaActual);
					}
					return;
				}
			
			case ELEGIDO_ARBOL:
				if(iAristaSig == NUM_ARISTAS)
				{
					gestorPanel.actualizarPanel(-1);
					estado = FINAL;
					return;
				}

				idAristaActual = aristasOrdenadas.elementAt(iAristaSig).intValue();
				idOrigen = idsNodosOrigen[idAristaActual];
				idDestino = idsNodosDestino[idAristaActual];

				// In ELEGIDO_ARBOL, S spans all nodes, so the next edge always closes a cycle and
				// no root check is needed.
				bosqueOriginal.evert(idOrigen);
				bosqueCopia.evert(idOrigen);
				idArista = bosqueOriginal.findcost(idDestino).get(0).intValue();
				idOrigen = idsNodosOrigen[idArista];
				idDestino = idsNodosDestino[idArista];
				bosqueOriginal.cut(idOrigen, idDestino);
				bosqueCopia.cut(idOrigen, idDestino);
				iAristaSig++;
				this.borrar(s, idArista);
				enBosque[idArista] = false;
				estado = BORRADA_ARISTA;
				gestorPanel.actualizarPanel();
				areaDibujo.desmarcarArista(idArista);
				return;
		}
	}


	/**
	 * Ejecuta todos los pasos restantes necesarios para
	 * encontrar el árbol generador más uniforme a partir
	 * del estado actual del algoritmo.
	 */
	@Override
	public void solucionPasosRestantes()
	{
		// Every path reaches an iAristaSig increment or FINAL within three calls, for example
		// BORRADA_ARISTA, then ANYADIDA_ARISTA, then ELEGIDO_ARBOL, then the next edge.
		do
		{
			this.solucionPasoProximo();
		}
		while(estado != FINAL);
	}


	/**
	 * Devuelve la salida del algoritmo, es decir, una cadena
	 * que lo describe.
	 * @return La cadena que describe el algoritmo.
	 */
	@Override
	public String salida()
	{
		return "most uniform spanning tree";
	}


	/**
	 * Inicializa la lista "aristasOrdenadas" para que contenga los 
	 * identificadores de las aristas del grafo ordenadas de forma 
	 * ascendente según su peso.
	 */
	private void inicializarAristasOrdenadas()
	{
		int numAristasOrdenadas = 0;
		int idAristaAInsertar, pesoAristaAInsertar;
		boolean insertado;
		aristasOrdenadas = new Vector<Integer>();

		for(idAristaAInsertar = 0; idAristaAInsertar < NUM_ARISTAS; idAristaAInsertar++)
		{
			insertado = false;
			pesoAristaAInsertar = aristas.get(idAristaAInsertar).getPeso();

			for(int i = 0; i < numAristasOrdenadas; i++)
			{
				// The strict < places a new edge after earlier edges of equal weight, so ties keep
				// ascending id order. Building the list by insertion costs O(NUM_ARISTAS²).
				if(pesoAristaAInsertar < aristas.get(aristasOrdenadas.elementAt(i).intValue()).getPeso())
				{
					aristasOrdenadas.insertElementAt(new Integer(idAristaAInsertar), i);
					insertado = true;
					break;
				}
			}

			if(!insertado)
				aristasOrdenadas.add(new Integer(idAristaAInsertar)); // se añade al final

			numAristasOrdenadas++;
		}
    }


	/**
	 * Método auxiliar que prepara el área de dibujo, etiquetando
	 * las aristas y marcando todos los nodos.
	 * @param etiquetasAristas La descripción de las aristas del
	 *        grafo en forma de cadenas específicas del algoritmo.
	 */
	private void prepararAreaDibujo(String[] etiquetasAristas)
	{
		// Labels are applied only when the graph has edges.
		if(NUM_ARISTAS > 0)
			areaDibujo.etiquetarAristas(etiquetasAristas);
		for(int i = 0; i < NUM_NODOS; i++)
			areaDibujo.marcarNodo(i);
	}


	/**
	 * Método que determina si una arista dada pertenece
	 * a un determinado conjunto de aristas.
	 * @param aristas La lista de aristas a estudiar.
	 * @param idArista La arista a buscar.
	 * @return true si la arista está en aristas;
	 *         false en otro caso.
	 */
	private boolean estaEn(ArrayList<Integer> aristas, int idArista)
	{
		int numAristas = aristas.size();

		for(int i = 0; i < numAristas; i++)
		{
			if(aristas.get(i).intValue() == idArista)
				return true;
		}

		return false;
	}


	/**
	 * Método que borra una arista dada de un conjunto de aristas.
	 * @param aristas La lista de aristas de la que borrar.
	 * @param idArista La arista a borrar.
	 */
	private void borrar(ArrayList<Integer> aristas, int idArista)
	{
		int numAristas = aristas.size();

		for(int i = 0; i < numAristas; i++)
		{
			if(aristas.get(i).intValue() == idArista)
			{
				aristas.remove(i);
				return;
			}
		}
	}


	/**
	 * Método que devuelve una copia de un conjunto de aristas.
	 * @param aristasOriginal La lista de aristas a copiar.
	 * @return La copia.
	 */
	private ArrayList<Integer> copiar(ArrayList<Integer> aristasOriginal)
	{
		ArrayList<Integer> copia = new ArrayList<Integer>();
		int numAristas = aristasOriginal.size();

		for(int i = 0; i < numAristas; i++)
			copia.add(new Integer(aristasOriginal.get(i).intValue()));

		return copia;
	}


	/**
	 * A forest of rooted trees over node ids 0 to NUM_NODOS - 1, one tree per component of S. As
	 * an inner class it reads NUM_NODOS, adyacencias and aristas from the enclosing object.
	 */
	class Bosque
	{
		private ArrayList<Nodo> nodos; // nodos del bosque


		//crear el bosque sin aristas
		public Bosque()
		{
			super();

			nodos = new ArrayList<Nodo>();
			for(int i = 0; i < NUM_NODOS; i++)
				nodos.add(new Nodo(i));
		}


		public Bosque(ArrayList<Nodo> nodos)
		{
			super();
			this.nodos = nodos;
		}


		//devolver la raiz de la componente de v
		public int findroot(int v) {
		  return nodos.get(v).getRaiz().getId();
		}


		//devolver los ids de las aristas de mínimo peso en el camino de v a la raíz
		public ArrayList<Integer> findcost(int v)
		{
			ArrayList<Integer> aristasPesoMinimo = new ArrayList<Integer>();
		  Nodo hijo = nodos.get(v),
		  		 padre = hijo.getPadre();
		  int idArista,
		  	  pesoArista,
		  	  pesoMinimo = Integer.MAX_VALUE;

		  while(padre != null)
		  {
		    // The edge id comes from the adjacency matrix, looked up by the ids of the child and
		    // its parent.
		    idArista = adyacencias[hijo.getId()][padre.getId()];
		    pesoArista = aristas.get(idArista).getPeso();
		    // <= keeps every edge of the current minimum weight, and a strictly lighter edge
		    // discards the earlier ones. For example, path weights 4, 2, 2 return the two weight-2
		    // edges.
		    if(pesoArista <= pesoMinimo)
		    {
		    	if(pesoArista < pesoMinimo)
		    	{
		    		aristasPesoMinimo.clear();
		    		pesoMinimo = pesoArista;
		    	}
		    	aristasPesoMinimo.add(new Integer(idArista));
		    }
		    hijo = padre;
		    padre = hijo.getPadre();
		  }

		  return aristasPesoMinimo;
		}


		// hacer de v la raíz de su árbol
		public void evert(int v) {
		  nodos.get(v).convertirEnRaiz();
		}


		// añadir la arista vw a la estructura de datos
		public void link(int v, int w)
		{
		  Nodo nodoV = nodos.get(v);
		  Nodo nodoW = nodos.get(w);
		  // Both endpoints become roots first, so W has no parent to overwrite when it is hung
		  // under V. The two nodes must lie in different trees.
		  nodoV.convertirEnRaiz();
		  nodoW.convertirEnRaiz();
		  nodoV.anyadirHijo(nodoW);
		}


		// borrar la arista entre v y su padre;
		// v será la raíz de su nuevo árbol
		public void cut(int v)
		{
		  Nodo nodoV = nodos.get(v);
		  nodoV.getPadre().borrarHijo(nodoV);
		}


		// borrar la arista vw de la estructura de datos
		public void cut(int v, int w)
		{
		  Nodo nodoV = nodos.get(v);
		  Nodo nodoW = nodos.get(w);

		  // One endpoint is the parent of the other, and the cut is made on the child.
		  if(nodoV.getPadre() == nodoW)
		    cut(v);
		  else
		    cut(w);
		}


		//Devuelve una nueva instancia de un bosque con idéntica
		//distribución que este bosque.
		public Bosque copia()
		{
			ArrayList<Nodo> nodosCopia = new ArrayList<Nodo>();
			Nodo nodo;

			for(int i = 0; i < NUM_NODOS; i++)
			{
				nodo = nodos.get(i);
				// A copy starts only from roots; completarNodos then copies each whole tree.
				if(nodo.getPadre() == null)
					nodo.completarNodos(nodosCopia, null);
			}

			return new Bosque(nodosCopia);
		}

	}


  /**
   * A forest node with a parent pointer and a list of children; a null parent means the node is a
   * root.
   */
  class Nodo
  {

    private int id;
    private Nodo padre;
    private ArrayList<Nodo> hijos;


    public Nodo(int id)
    {
      super();
      this.hijos = new ArrayList<Nodo>();
      this.id = id;
    }


    public Nodo(int id, Nodo padre)
    {
      this(id);
      this.padre = padre;
    }


    // Modifica los apuntadores del nodo (modifica su padre
    // y sus hijos), convirtiendo al nodo en raíz
    public void convertirEnRaiz()
    {
    	if(padre != null)
    	{
      	// Parent pointers are reversed along the path to the old root. The recursion depth equals
      	// the length of that path.
      	Nodo nuevoHijo = padre;
    		padre = null;
    		hijos.add(nuevoHijo);
      	nuevoHijo.convertirEnPadre(this);
    	}
    }


    // Modifica los apuntadores del nodo (modifica su padre
    // y sus hijos), convirtiendo al nodo recibido en el nuevo
  	// padre de este nodo.
    public void convertirEnPadre(Nodo nodo)
    {
    	Nodo nuevoHijo = padre;
      int numHijos = hijos.size();

      for(int i = 0; i < numHijos; i++)
      {
       	// The node that becomes the parent must leave the child list. The old parent then becomes
       	// a child, and the reversal continues upward.
       	if(hijos.get(i) == nodo)
        {
        	hijos.remove(i);
        	break;
        }
      }

      padre = nodo;

      if(nuevoHijo != null)
  		{
  			hijos.add(nuevoHijo);
    		nuevoHijo.convertirEnPadre(this);
  		}
    }


    // Establece el padre de this, sin modificar la lista de
    // hijos de ningún nodo.
    public void setPadre(Nodo padre)
    {
    	this.padre = padre;
    }


   	// Añade nodo como nuevo hijo de this y coloca a this como padre
   	// de nodo
    public void anyadirHijo(Nodo nodo)
    {
    	// setPadre sets only the pointer, so the child list is updated here as well.
    	hijos.add(nodo);
   		nodo.setPadre(this);
    }


    // Recibe un nodo entre los hijos de this. Borra esa
    // relación padre-hijo tanto de this como del nodo
    // (que deja de tener padre).
    public void borrarHijo(Nodo nodo)
    {
      int numHijos = hijos.size();
      for (int i = 0; i < numHijos; i++)
      {
		if (hijos.get(i) == nodo)
		{
			hijos.remove(i);
           	nodo.separarDePadre();
			return;
		}
      }
    }


    // Deja a this sin padre.
    public void separarDePadre()
    {
    	padre = null;
    }


    // Devuelve el nodo raíz del árbol.
    public Nodo getRaiz()
    {
      if(padre == null)
        return this;
     	// This is recursive, so its cost equals the depth of the node.
     	return padre.getRaiz();
    }


  	// Devuelve el nodo padre del nodo.
    public Nodo getPadre()
    {
      return padre;
    }


    public int getId()
    {
      return id;
    }


    // Añade al conjunto de nodos una copia de este nodo y, después,
    // copias de todos sus descendientes. Devuelve la copia del nodo.
    public Nodo completarNodos(ArrayList<Nodo> nodos, Nodo padreDeNodoCopia)
    {
    	Nodo nodoCopia = new Nodo(this.id, padreDeNodoCopia);

    	insertar(nodos, nodoCopia);
    	// The children of the copy get the copy as their parent, not the original.
    	padreDeNodoCopia = nodoCopia;
    	int numHijos = hijos.size();

    	if(numHijos != 0)
    	{
    		ArrayList<Nodo> hijosCopia = new ArrayList<Nodo>();

    		for(int i = 0; i < numHijos; i++)
    			hijosCopia.add(hijos.get(i).completarNodos(nodos, padreDeNodoCopia));

    		nodoCopia.setHijos(hijosCopia);
    		return nodoCopia;
    	}
    	return nodoCopia;
    }


  	// Proporciona a this la lista de hijos recibida.
    public void setHijos(ArrayList<Nodo> hijos)
    {
    	this.hijos = hijos;
    }


    // Inserta el nodo recibido en la lista, ordenada por id.
    private void insertar(ArrayList<Nodo> nodos, Nodo nodo)
    {
    	int idNodo = nodo.getId(),
    		  numNodos = nodos.size();

    	for(int i = 0; i < numNodos; i++)
    	{
    		// insertar keeps the list ordered by id, so position i of the copy holds node i, which
    		// findroot and the other lookups by index rely on.
    		if(idNodo < nodos.get(i).getId())
    		{
    			nodos.add(i, nodo);
    			return;
    		}
    	}

    	nodos.add(nodo);
    }
  }

}
