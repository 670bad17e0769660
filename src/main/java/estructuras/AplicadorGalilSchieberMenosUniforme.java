/*
 * Steps a spanning-tree procedure over the graph drawn in an AreaDibujoGrafo: edges are visited in
 * ascending weight order, and each is either linked into a forest or, when its endpoints are
 * already connected, first causes a heaviest edge on the path between them to be cut and then is
 * linked. The user can drive it by picking edges with elegirArista, accepting a complete tree with
 * elegirArbol and finishing with terminar, or let solucionPasoProximo and solucionPasosRestantes
 * take the steps. The field estado is a small state machine that decides which of these calls may
 * succeed next. The forest is kept twice, with every link and cut applied to both, so one can be
 * rebuilt from the other. The tree kept as best is the one with the largest weight gap between the
 * last and first edges of seleccionActual, and it is redrawn when the run ends.
 */
package estructuras;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.GestorPanelOpcionesGalilSchieber;
import interfaz.PanelOpciones;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Vector;

public class AplicadorGalilSchieberMenosUniforme
extends AdaptadoraAplicadorAlgoritmo
{
  private AreaDibujoGrafo areaDibujo;
  private GestorPanelOpcionesGalilSchieber gestorPanel;
  
  /**
   * Starting maximum for findcost, so only edges of weight 0 or more can be collected.
   */
  private static final int MIN_VALUE = 0;
  private final int NUM_NODOS;
  private final int NUM_ARISTAS;
  private ArrayList<estructuras.Nodo> nodos;
  
  private ArrayList<Arista> aristas;
  private int[][] adyacencias;
  
  private int[] idsNodosOrigen;
  private int[] idsNodosDestino;
  
  /**
   * Edge ids sorted by ascending weight; iAristaSig walks through it once, so every edge is
   * visited exactly one time.
   */
  private Vector<Integer> aristasOrdenadas;
  
  /**
   * Both forests get the same links and cuts; bosqueOriginal is re-rooted tentatively in
   * elegirArista and rebuilt from bosqueCopia when the pick is rejected.
   */
  private Bosque bosqueOriginal;
  private Bosque bosqueCopia;
  
  private int idAristaActual;
  /**
   * Index in aristasOrdenadas of the next edge to visit; when it equals NUM_ARISTAS, no edges are
   * left.
   */
  private int iAristaSig = 0;
  /**
   * Starts at -1 so that the first complete tree is accepted, even one whose gap is 0, since 0 >
   * -1.
   */
  private int difMaxima = -1;
  private ArrayList<Integer> mejorSeleccion = new ArrayList<Integer>();
  private ArrayList<Integer> seleccionActual = new ArrayList<Integer>();
  /**
   * Indexed by edge id; true while the edge is linked in the forest and listed in seleccionActual.
   */
  private boolean[] enBosque;
  /**
   * INICIAL: nothing taken yet; BORRADA_ARISTA: a cycle edge was cut and the current edge still
   * has to be linked; ANYADIDA_ARISTA: an edge was linked; ELEGIDO_ARBOL: a better tree was
   * recorded; FINAL: the run has ended.
   */
  private final int INICIAL = 0;
  private final int BORRADA_ARISTA = 1;
  private final int ANYADIDA_ARISTA = 2;
  private final int ELEGIDO_ARBOL = 3;
  private final int FINAL = 4;
  private int estado = INICIAL;
  
  public
  AplicadorGalilSchieberMenosUniforme( AreaDibujoGrafo area, PanelOpciones panelOpciones, BarraMenus barraMenus )
  {
    nodos           = area.getNodos();
    NUM_NODOS       = nodos.size();
    
    aristas         = area.getAristas();
    NUM_ARISTAS     = aristas.size();
    adyacencias     = area.getAdyacencias();
    
    idsNodosOrigen  = area.getIdsNodosOrigen();
    idsNodosDestino = area.getIdsNodosDestino();
    
    // Must run before the panel is built, because the panel receives aristasOrdenadas.
    inicializarAristasOrdenadas();
    
    bosqueOriginal = new Bosque();
    bosqueCopia    = new Bosque();
     
    enBosque   = new boolean[ NUM_ARISTAS ];
    Arrays.fill( enBosque, false );
    
    areaDibujo = area;
    gestorPanel = new GestorPanelOpcionesGalilSchieber( panelOpciones, area, barraMenus, this, aristasOrdenadas, false);
    prepararAreaDibujo( gestorPanel.getNombresAristas() );
  }
  
  /**
   * Checks the user's pick against the step the algorithm would take and applies it only if it
   * matches. An edge already in the forest can only be picked to cut it, and only when the next
   * edge would close a cycle. An edge outside the forest can only be picked when it is the edge
   * due to be linked. The method returns true only when the pick was applied.
   */
  @Override
  public boolean
  elegirArista( int idArista )
  {
				
      int idOrigen     = idsNodosOrigen[idArista];
      int idDestino    = idsNodosDestino[idArista];
		
      //If the input edge is already in the forest then
      if ( enBosque[idArista] ) {
	  // Every branch returns, so no case falls through to the next one.
	  switch ( estado ) {
	    case INICIAL:
	    case BORRADA_ARISTA:
		//not allow
		return false;
	  
	    // While a complete tree better than the best one has not been accepted yet, no cut is
	    // allowed; the user must call elegirArbol first.
	    case ANYADIDA_ARISTA:
		//Let computeSolutionSteps but constrain edge selection to those
    	    //	with estate NonForestaEdges where source and destination of edge
    	    //  are fixed up to now and destination of edge appears in any path from source.
		if ( seleccionActual.size() == NUM_NODOS-1 ) {
		    //compare sigma(X' u (e)) with Max; 
		    //if X' would determine a better solution than that found earlier then return error
		    int idAristaPesoMin = seleccionActual.get(0);
		    int idAristaPesoMax = seleccionActual.get(NUM_NODOS-2);
		    int nuevaDifMax     = aristas.get(idAristaPesoMax).getPeso() 
				  	  - aristas.get(idAristaPesoMin).getPeso(); 
		    if ( nuevaDifMax > difMaxima ) {
			return false;
		    }
		}
		
		ArrayList<Integer> aristasCandidatas;
		if ( iAristaSig == NUM_ARISTAS ) {
		    return false;
		}
		idAristaActual = aristasOrdenadas.elementAt( iAristaSig );
		int idOrigenActual = idsNodosOrigen[idAristaActual];
		int idDestinoActual = idsNodosDestino[idAristaActual];
		// A cut only makes sense when the next sorted edge joins two nodes that are already
		// connected.
		if ( bosqueOriginal.findroot(idOrigenActual) != bosqueOriginal.findroot(idDestinoActual) ) {
		    return false;
		}
		else {
		    // Re-rooting at the next edge's source makes the walk from its destination up to the
		    // root exactly the path between them.
		    bosqueOriginal.evert(idOrigenActual);
		    aristasCandidatas = bosqueOriginal.findcost( idDestinoActual );
		    // The pick must be one of the heaviest edges on that path; for path weights 4, 7, 7, 2
		    // either 7-edge is accepted.
		    if ( ! estaEn(aristasCandidatas,idArista) ) {
			// Undoes the re-root done above, so bosqueOriginal again has the same shape as
			// bosqueCopia.
			bosqueOriginal = bosqueCopia.copia();
			return false;
		    }
		    else {
			// Applies the same re-root to the copy, so both forests stay in the same shape before
			// the cut.
			bosqueCopia.evert(idOrigenActual);
	    	
			bosqueOriginal.cut(idOrigen,idDestino);
			bosqueCopia.cut(idOrigen,idDestino);
	    	
			// The next edge counts as visited here; BORRADA_ARISTA then links it without moving
			// the index again.
			iAristaSig++;
	    	
			borrar(seleccionActual,idArista);
			enBosque[idArista] = false;
			estado = BORRADA_ARISTA;

			gestorPanel.actualizarPanel();
			areaDibujo.desmarcarArista( idArista );
			return true;
		    }
		}
	    // A chosen tree already has NUM_NODOS-1 edges, so the check below should find the next
	    // edge's endpoints connected; the cut logic is the same as in ANYADIDA_ARISTA.
	    case ELEGIDO_ARBOL:
		if ( iAristaSig == NUM_ARISTAS ) {
		    return false;
		}
		
		idAristaActual = aristasOrdenadas.elementAt( iAristaSig );
		idOrigenActual = idsNodosOrigen[idAristaActual];
		idDestinoActual = idsNodosDestino[idAristaActual];
		if ( bosqueOriginal.findroot(idOrigenActual) != bosqueOriginal.findroot(idDestinoActual) ) {
		    return false;
		}
		else {
		    bosqueOriginal.evert(idOrigenActual);
		    aristasCandidatas = bosqueOriginal.findcost( idDestinoActual );
		    if ( ! estaEn(aristasCandidatas,idArista)  ) {
			bosqueOriginal = bosqueCopia.copia();
			return false;
		    }
		    else {
			bosqueCopia.evert(idOrigenActual);
	    	
			bosqueOriginal.cut(idOrigen,idDestino);
			bosqueCopia.cut(idOrigen,idDestino);
	    	
			iAristaSig++;
	    	
			borrar(seleccionActual,idArista);
			enBosque[idArista] = false;
			estado = BORRADA_ARISTA;
	    	
			gestorPanel.actualizarPanel();
			areaDibujo.desmarcarArista( idArista );
			return true;
		    }
		}
		
	}
    }
    else {
	switch ( estado ) {
	    case INICIAL:
		if ( iAristaSig == NUM_ARISTAS ) {
		    return false;
		}
		idAristaActual = aristasOrdenadas.elementAt( iAristaSig );
		// At the start, the only accepted pick is the lightest edge.
		if ( idAristaActual != idArista ) {
		    return false;
		}
		else {
		    bosqueOriginal.link(idOrigen,idDestino);
		    bosqueCopia.link(idOrigen,idDestino);
	            iAristaSig++;
		    seleccionActual.add(new Integer(idArista));
		    enBosque[idArista] = true;
		    estado = ANYADIDA_ARISTA;
		    
		    gestorPanel.actualizarPanel();
		    areaDibujo.marcarArista( idArista );
		    return true;
		}
	    case BORRADA_ARISTA:
		//the chosen edge must be the current one, whose cycle caused the removal
		if ( idArista != idAristaActual ) {
		    return false;
		}
		else {
		    // Completes the exchange by linking the edge whose cycle caused the cut; iAristaSig
		    // already moved past it.
		    bosqueOriginal.link( idOrigen, idDestino );
		    bosqueCopia.link( idOrigen, idDestino );
		    seleccionActual.add( new Integer(idArista) );
		    enBosque[idArista] = true;
	            estado = ANYADIDA_ARISTA;
            
		    areaDibujo.marcarArista( idArista );
		    return true;
		}
	    case ANYADIDA_ARISTA:
		//Let computeSolutionSteps but constrain edge selection to those
    	    //	with estate NonForestaEdges where source and destination of edge
    	    //  are fixed up to now and destination of edge appears in any path from source.
		if ( seleccionActual.size() == NUM_NODOS-1 ) {
		    //compare sigma(X' u (e)) with Max; 
		    //if X' would determine a better solution than that found earlier then return error
		    int idAristaPesoMin = seleccionActual.get(0);
		    int idAristaPesoMax = seleccionActual.get(NUM_NODOS-2);
		    int nuevaDifMax     = aristas.get(idAristaPesoMax).getPeso() 
				  	  - aristas.get(idAristaPesoMin).getPeso(); 
		    if ( nuevaDifMax > difMaxima ) {
			return false;
		    }
		}
		if ( iAristaSig == NUM_ARISTAS ) {
		    return false;
		}
		idAristaActual = aristasOrdenadas.elementAt( iAristaSig );
		int idOrigenActual = idsNodosOrigen[idAristaActual];
		int idDestinoActual = idsNodosDestino[idAristaActual];
		// If the next edge closes a cycle, the user must first pick an in-forest edge to cut, not
		// this one.
		if ( bosqueOriginal.findroot(idOrigenActual) == bosqueOriginal.findroot(idDestinoActual) ) {
		    return false;
		}
		else if ( idArista != idAristaActual ) {
		    return false;
		}
		else {
		    bosqueOriginal.link(idOrigen,idDestino);
		    bosqueCopia.link(idOrigen,idDestino);
	    	    iAristaSig++;
		    seleccionActual.add(new Integer(idArista));
		    enBosque[idArista] = true;
		    estado = ANYADIDA_ARISTA;
		    
		    gestorPanel.actualizarPanel();
		    areaDibujo.marcarArista( idArista );
		    return true;
		    
		}
	    case ELEGIDO_ARBOL:
		return false;
	}
    }
    return false;
  
  }
  
  /**
   * Records the current selection as the best tree. This succeeds only after a link, with a
   * complete tree of NUM_NODOS-1 edges, and only when its gap beats difMaxima; for example, a last
   * weight of 9 and a first weight of 2 give 7, which must exceed the stored value.
   */
  @Override
  public boolean
  elegirArbol()
  {
    switch ( estado ) {
	case INICIAL:
	case BORRADA_ARISTA:
	case ELEGIDO_ARBOL:
	    return false;
	case ANYADIDA_ARISTA:
    	    if ( seleccionActual.size() != NUM_NODOS-1 )
    		return false;
    	    //only a tree better than the best found so far can be chosen
    	    int idAristaPesoMin = seleccionActual.get(0);
    	    int idAristaPesoMax = seleccionActual.get(NUM_NODOS-2);
    	    int nuevaDifMax     = aristas.get(idAristaPesoMax).getPeso() 
    			  	  - aristas.get(idAristaPesoMin).getPeso(); 
    	    // An equal gap is rejected, so among trees with the same gap the first one recorded is
    	    // kept.
    	    if ( nuevaDifMax <= difMaxima )
    		return false;
    	    difMaxima       = nuevaDifMax;
    	    mejorSeleccion  = copiar( seleccionActual );
    	    estado          = ELEGIDO_ARBOL;
    	    
    	    gestorPanel.actualizarPanel( nuevaDifMax );
  	    return true;
    }
    return false;
  }

  /**
   * Ends the run only after every sorted edge has been visited. After a link, it also refuses to
   * end while the current tree would beat the recorded best.
   */
  @Override
  public boolean
  terminar()
  {
    switch( estado ) {
	case INICIAL:
	    if ( iAristaSig < NUM_ARISTAS ) {
		return false;
	    }
	    gestorPanel.actualizarPanel( -1 );
	    estado = FINAL;
	    return true;
	case BORRADA_ARISTA:
	//tras un borrado falta volver a añadir la arista actual
	    return false;
	case ANYADIDA_ARISTA:
	    if ( iAristaSig < NUM_ARISTAS ) {
	   	return false;
	   }
	    int idAristaPesoMin = seleccionActual.get(0);
	    int idAristaPesoMax = seleccionActual.get(NUM_NODOS-2);
	    int nuevaDifMax     = aristas.get(idAristaPesoMax).getPeso() 
				  - aristas.get(idAristaPesoMin).getPeso(); 
	    if ( nuevaDifMax > difMaxima ) {
		return false;
	    }
	    gestorPanel.actualizarPanel( -1 );
	    // Clears the marks left by the stepping, relabels the edges and marks only the best tree's
	    // edges.
	    areaDibujo.limpiarGrafo();
		prepararAreaDibujo( gestorPanel.getNombresAristas() );
	    for ( int i=0, numAristas=mejorSeleccion.size(); i<numAristas; i++ ) {
          	            
			areaDibujo.marcarArista( mejorSeleccion.get(i) );
		}
		estado = FINAL;
		return true;
	case ELEGIDO_ARBOL:
	//estamos en el caso mejor encontrado y si no se avanza no se puede terminar
	    if ( iAristaSig < NUM_ARISTAS ) {
		return false;
	    }
	    gestorPanel.actualizarPanel( -1 );
	    estado = FINAL;
	    return true;   
    }
    
    return false;
  }

  /**
   * Takes one step of the algorithm in the state where it stands. Each call does one of these:
   * links an edge, cuts a cycle edge, records a better tree, or ends the run. This order matches
   * the checks that elegirArista and elegirArbol apply to the user.
   */
  @Override
  public void
  solucionPasoProximo()
  {
    int idOrigen;
    int idDestino;
    int idArista;
    switch ( estado ) {
      case INICIAL:
  	  	if ( iAristaSig == NUM_ARISTAS ) {
  	  	    gestorPanel.actualizarPanel( -1 );
  		    estado = FINAL;
  		    return;
  		}
  	  	idAristaActual   = aristasOrdenadas.elementAt( iAristaSig );
		idOrigen     = idsNodosOrigen[idAristaActual];
		idDestino    = idsNodosDestino[idAristaActual];
		bosqueOriginal.link(idOrigen,idDestino);
		bosqueCopia.link(idOrigen,idDestino);
	        iAristaSig++;
		seleccionActual.add(new Integer(idAristaActual));
		enBosque[idAristaActual] = true;
		estado = ANYADIDA_ARISTA;
		    
		gestorPanel.actualizarPanel();
  	  	areaDibujo.marcarArista( idAristaActual );
  		break;
      case BORRADA_ARISTA:
      		// Links the edge whose cycle triggered the previous cut; the index does not move
      		// because the cut already moved it.
      		idOrigen     = idsNodosOrigen[idAristaActual];
		idDestino    = idsNodosDestino[idAristaActual];
		bosqueOriginal.link(idOrigen,idDestino);
		bosqueCopia.link(idOrigen,idDestino);
		seleccionActual.add(new Integer(idAristaActual));
		enBosque[idAristaActual] = true;
		estado = ANYADIDA_ARISTA;
		areaDibujo.marcarArista( idAristaActual );
  	  	break;
      case ANYADIDA_ARISTA:
      		//Let computeSolutionSteps but constrain edge selection to those
    	    //	with estate NonForestaEdges where source and destination of edge
    	    //  are fixed up to now and destination of edge appears in any path from source.
		if ( seleccionActual.size() == NUM_NODOS-1 ) {
		    //a spanning tree better than the best so far is chosen
		    int idAristaPesoMin = seleccionActual.get(0);
		    // The last entry is the most recently linked edge, and the first is the oldest edge
		    // still in the tree.
		    int idAristaPesoMax = seleccionActual.get(NUM_NODOS-2);
		    int nuevaDifMax     = aristas.get(idAristaPesoMax).getPeso() 
				  	  - aristas.get(idAristaPesoMin).getPeso(); 
		    if ( nuevaDifMax > difMaxima ) {
			difMaxima       = nuevaDifMax;
    	    		mejorSeleccion  = copiar( seleccionActual );
    	    		estado          = ELEGIDO_ARBOL;
    	    
    	    		gestorPanel.actualizarPanel( nuevaDifMax );
			return;
		    }
		}
      		//no quedan aristas: se muestra el mejor arbol encontrado
      		if ( iAristaSig == NUM_ARISTAS ) {
      			// With no edges left, the best tree is redrawn and the run ends.
      			gestorPanel.actualizarPanel( -1 );
      			areaDibujo.limpiarGrafo();
			prepararAreaDibujo( gestorPanel.getNombresAristas() );
      			for ( int i=0, numAristas=mejorSeleccion.size(); i<numAristas; i++ ) {
      				areaDibujo.marcarArista( mejorSeleccion.get(i) );
      			}
      			
      			estado = FINAL;
      			return;
      		}
  		idAristaActual   = aristasOrdenadas.elementAt( iAristaSig );
  		idOrigen     = idsNodosOrigen[idAristaActual];
  		idDestino    = idsNodosDestino[idAristaActual]; 
  		
  		// Same endpoints in one tree means a cycle: cut the first heaviest edge on the path and
  		// leave the link for the BORRADA_ARISTA step.
  		if ( bosqueOriginal.findroot(idOrigen) == bosqueOriginal.findroot(idDestino) ) {
  			bosqueOriginal.evert(idOrigen);
  			bosqueCopia.evert(idOrigen);
  			// Takes the first of the tied heaviest edges, which is the one closest to idDestino on
  			// the path.
  			idArista = bosqueOriginal.findcost( idDestino ).get(0);
        	idOrigen     = idsNodosOrigen[idArista];
		idDestino    = idsNodosDestino[idArista];
        	bosqueOriginal.cut(idOrigen,idDestino);
		bosqueCopia.cut(idOrigen,idDestino);
        	iAristaSig++;
        	//eliminar arista de seleccionActual;
  	    	borrar(seleccionActual,idArista);
                enBosque[idArista] = false;
                estado = BORRADA_ARISTA;
                
                gestorPanel.actualizarPanel();
		areaDibujo.desmarcarArista( idArista );   
  		}
  		else {
  			bosqueOriginal.link(idOrigen,idDestino);
			bosqueCopia.link(idOrigen,idDestino);
		        iAristaSig++;
			seleccionActual.add(new Integer(idAristaActual));
			enBosque[idAristaActual] = true;
			estado = ANYADIDA_ARISTA;
    		gestorPanel.actualizarPanel();
    		areaDibujo.marcarArista( idAristaActual );
        }
        break;
      case ELEGIDO_ARBOL:
      		// With NUM_NODOS-1 edges in a forest of NUM_NODOS nodes, everything is one tree, so
      		// the next edge always closes a cycle and no findroot check is made here.
      		if ( iAristaSig == NUM_ARISTAS ) {
      			gestorPanel.actualizarPanel( -1 );
      			estado = FINAL;
      			return;
      		}
      		idAristaActual   = aristasOrdenadas.elementAt( iAristaSig );
  		idOrigen     = idsNodosOrigen[idAristaActual];
  		idDestino    = idsNodosDestino[idAristaActual];  
  		
  		
  		// Re-roots at the next edge's source so findcost walks the path from its destination to
  		// that source.
  		bosqueOriginal.evert(idOrigen);
  		bosqueCopia.evert(idOrigen);
  		
  		idArista = bosqueOriginal.findcost( idDestino ).get(0);
  		idOrigen     = idsNodosOrigen[idArista];
		idDestino    = idsNodosDestino[idArista];
        bosqueOriginal.cut(idOrigen,idDestino);
		bosqueCopia.cut(idOrigen,idDestino);
        iAristaSig++;
        borrar(seleccionActual,idArista);
                enBosque[idArista] = false;
    	        estado = BORRADA_ARISTA;
                
                gestorPanel.actualizarPanel();
		areaDibujo.desmarcarArista( idArista );   
  		break;
    }
  }
  
  /**
   * Repeats single steps until some step sets FINAL.
   */
  @Override
  public void
  solucionPasosRestantes()
  { 
  	do {
  		solucionPasoProximo();
  	} while ( estado != FINAL );
  }
    
  @Override
  public String
  salida()
  {
    return "least uniform spanning tree";
  }

  /**
   * Insertion sort of the edge ids by weight. The strict < keeps equal weights in id order; for
   * example, weights 5, 3, 5, 1 for ids 0 to 3 give the order 3, 1, 0, 2.
   */
  private void
  inicializarAristasOrdenadas()
  {
    aristasOrdenadas = new Vector<Integer>();
    int numAristasOrdenadas = 0;
    for ( int idAristaAInsertar=0; idAristaAInsertar<NUM_ARISTAS; idAristaAInsertar++ )
    {
      boolean insertado = false;
      int pesoAristaAInsertar = aristas.get( idAristaAInsertar ).getPeso();
      for ( int i=0; i<numAristasOrdenadas; i++ )
      {
        if ( pesoAristaAInsertar < aristas.get( aristasOrdenadas.elementAt( i ) ).getPeso() )
        {
          aristasOrdenadas.insertElementAt( new Integer( idAristaAInsertar ), i );
          insertado = true;
          break;
        }
      }
      
      if ( ! insertado )
      {
        aristasOrdenadas.add( new Integer( idAristaAInsertar ) );
      }
      
      numAristasOrdenadas++;
    }
  }
  
  /**
   * Labels the edges only when there are any, then marks every node.
   */
  private void
  prepararAreaDibujo( String[] etiquetasAristas )
  {
    if( NUM_ARISTAS > 0 )
    {
      areaDibujo.etiquetarAristas( etiquetasAristas );
    }

    for ( int i=0; i<NUM_NODOS; i++ )
    {
      areaDibujo.marcarNodo( i );
    }
  }
  
  /**
   * Linear membership test; the Integer is unboxed, so values are compared rather than references.
   */
  private boolean
  estaEn( ArrayList<Integer> aristas, int idArista )
  {
  	for ( int i=0, numAristas=aristas.size(); i<numAristas; i++ ) {
  		if ( aristas.get(i) == idArista ) {
  			return true;
  		} 
  	}
  	return false;
  }
  	
  /**
   * Removes only the first entry equal to idArista, and does nothing if there is none.
   */
  private void
  borrar( ArrayList<Integer> aristas, int idArista )
  {
  	for ( int i=0, numAristas=aristas.size(); i<numAristas; i++ ) {
  		if ( aristas.get(i) == idArista ) {
  			aristas.remove(i);
  			return;
  		} 
  	}
  }
  
  /**
   * Builds a new list holding the same values, so later changes to seleccionActual do not reach
   * mejorSeleccion.
   */
  private ArrayList<Integer>
  copiar( ArrayList<Integer> aristasOriginal )
  {
  	ArrayList<Integer> copia = new ArrayList<Integer>();
  	for ( int i=0, numAristas=aristasOriginal.size(); i<numAristas; i++ ) {
  		copia.add( new Integer( aristasOriginal.get(i) ) );
	}
	return copia;
  }
  
  /**
   * A forest of rooted trees kept with parent pointers, where the list index of each node equals
   * its id. Edges are not stored: they are found from parent–child pairs through adyacencias.
   */
  class Bosque {
  	private ArrayList<Nodo> nodos;
  	public Bosque() {
  		nodos = new ArrayList<Nodo>();
  		for ( int i=0; i<NUM_NODOS; i++ ) {
  			nodos.add( new Nodo(i) );
  		}
  		
  	}
  	
  	public Bosque( ArrayList<Nodo> nodos ) {
  		this.nodos = nodos;
  	}
  	
  	/**
  	 * Walks up the parent pointers, so the cost grows with the node's depth.
  	 */
  	public int findroot( int v ) {
  		return nodos.get(v).getRaiz().getId();
  	}
  	
  	/**
  	 * Walks from v up to its root and returns the ids of all edges that share the largest weight
  	 * on that walk, in the order met. If v is already a root, the list is empty.
  	 */
  	public ArrayList<Integer> findcost( int v ) {
  		ArrayList<Integer> aristasPesoMaximo = new ArrayList<Integer>();
  		Nodo hijo = nodos.get(v);
  		Nodo padre = hijo.getPadre();
  		int pesoMaximo = MIN_VALUE;
  		while ( padre != null ) {
  			int idArista = adyacencias[hijo.getId()][padre.getId()];
  			int pesoArista = aristas.get(idArista).getPeso();
  			// A heavier edge restarts the list, and a tie is appended to it.
  			if ( pesoArista >= pesoMaximo ) {
  				if ( pesoArista > pesoMaximo ) {
  					aristasPesoMaximo.clear();
  					pesoMaximo = pesoArista;
  				}
  				aristasPesoMaximo.add( new Integer(idArista) );
  			}
  			hijo = padre;
  			padre = hijo.getPadre();
  		}
  		return aristasPesoMaximo;
  	}
  	
  	/**
  	 * Re-roots v's tree at v by reversing the parent pointers on the path to the old root.
  	 */
  	public void evert( int v ) {
  		nodos.get(v).convertirEnRaiz();  
  	}
  	
  	/**
  	 * Re-roots both nodes and hangs w under v. v and w must be in different trees, or the parent
  	 * pointers would form a loop.
  	 */
  	public void link( int v, int w ) {
  		Nodo nodoV = nodos.get(v);
  		Nodo nodoW = nodos.get(w);
  		nodoV.convertirEnRaiz();
  		nodoW.convertirEnRaiz();
  		nodoV.anyadirHijo( nodoW );
  	}
  	
  	/**
  	 * v must have a parent; a root has none to detach from.
  	 */
  	public void cut( int v ) {
  		Nodo nodoV = nodos.get(v);
  		(nodoV.getPadre()).borrarHijo( nodoV );
  	}
  	
  	/**
  	 * Works for either orientation by detaching whichever of the two nodes is the child of the
  	 * other.
  	 */
  	public void cut( int v, int w ) {
  		Nodo nodoV = nodos.get(v);
  		Nodo nodoW = nodos.get(w);
  		
  		if ( nodoV.getPadre() == nodoW ) {
  			cut(v);
  		} else {
  			cut(w);
  		}
  		
  	}
  	
  	public Bosque copia() {
  		// Deep-copies each tree starting from its root, so the new Nodo objects share nothing with
  		// this forest.
  		ArrayList<Nodo> nodosCopia = new ArrayList<Nodo>();
  		for ( int i=0; i<NUM_NODOS; i++ ) {
  			Nodo nodo = nodos.get(i);
  			if ( nodo.getPadre() == null)
  				nodo.completarNodos( nodosCopia, null );
  		}
  		return new Bosque( nodosCopia );
  	}
  	
  }
  
  
  /**
   * A forest node holding its id, a parent (null at a root) and its child list. Both directions
   * are kept consistent by the methods below.
   */
  class Nodo {
  	private int id;
  	private Nodo padre;
  	private ArrayList<Nodo> hijos;
  	
  	public Nodo( int id ) {
  		hijos = new ArrayList<Nodo>();
  		this.id = id; 
  	}
  	
  	public Nodo( int id, Nodo padre ) {
  		this(id);
  		this.padre = padre;
  	}
  	
  	/**
  	 * Example for a chain r, a, v with v the lowest node: v drops its parent and adopts a, a
  	 * adopts r, and r gets a as its parent, which gives v above a above r.
  	 */
  	public void convertirEnRaiz() {
  		if (padre != null) {
  			Nodo nuevoHijo = padre;
  			padre = null;
  			hijos.add( nuevoHijo );
  			nuevoHijo.convertirEnPadre( this );
  		}
  	}
  	
  	/**
  	 * Makes nodo, a former child, this node's parent. The old parent becomes a child, and the same
  	 * step recurses up until the old root is reached.
  	 */
  	public void convertirEnPadre( Nodo nodo ) {
  		Nodo nuevoHijo = this.padre;
  		for ( int i=0, numHijos=hijos.size(); i<numHijos; i++ ) {
  			if ( hijos.get(i) == nodo ) {
  				hijos.remove(i);
  				break;
  			}
  		}
  		padre = nodo;
  		if ( nuevoHijo != null ) {
  			hijos.add( nuevoHijo );
  			nuevoHijo.convertirEnPadre( this );
  		} 
  	}
  	
  	public void setPadre( Nodo padre ) {
  		this.padre = padre;
  	}
  	
  	public void anyadirHijo( Nodo nodo ) {
  		hijos.add(nodo);
  		nodo.setPadre( this );
  	}
  	
  	public Nodo getPadre() {
  		return padre;
  	}
  	
  	public void borrarHijo( Nodo nodo ) {
  		for ( int i=0, numHijos=hijos.size(); i<numHijos; i++ ) {
  			if ( hijos.get(i) == nodo ) {
  				hijos.remove(i);
  				nodo.separarDePadre();
  				return;
  			}
  		}
  	}
  	
  	public void separarDePadre(){
  		padre = null;
  	}
  	
  	public Nodo getRaiz() {
  		if (padre == null)
  			return this;
  		else
  			return padre.getRaiz();
  	}
  	
  	public int getId(){
  		return id;
  	}
  	
  	/**
  	 * Copies this node and its subtree recursively, keeping the child order and setting each
  	 * copy's parent at construction.
  	 */
  	public Nodo completarNodos( ArrayList<Nodo> nodos, Nodo padreDeNodoCopia ) {
  		Nodo nodoCopia = new Nodo( id, padreDeNodoCopia );
  		insertar( nodos, nodoCopia );
  		int numHijos = hijos.size();
  		if ( numHijos != 0 ) {
  			ArrayList<Nodo> hijosCopia = new ArrayList<Nodo>();
  			for ( int i=0; i<numHijos; i++ ) {
  				hijosCopia.add( hijos.get(i).completarNodos( nodos, nodoCopia ) );
  			}
  			nodoCopia.setHijos( hijosCopia );
  		}
  		return nodoCopia;
  		
  	}
  	
  	public void setHijos( ArrayList<Nodo> hijos ) {
  		this.hijos = hijos;
  	}
  	
  	/**
  	 * Keeps the list sorted by id; once every id from 0 to NUM_NODOS-1 is present, each node's
  	 * index equals its id, which findroot and findcost rely on.
  	 */
  	private void insertar( ArrayList<Nodo> nodos, Nodo nodo ) {
  		int idNodo = nodo.getId();
  		for ( int i=0, numNodos=nodos.size(); i<numNodos; i++ ) {
  			if ( idNodo < nodos.get(i).getId() ) {
  				nodos.add( i, nodo );
  				return;
  			}
  		}
  		nodos.add( nodo );
  	}
  	
  }
  
}
