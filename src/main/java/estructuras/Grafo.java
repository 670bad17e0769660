/*
 * Keeps an editable graph of positioned nodes and weighted edges, where each element's position in
 * the nodos or aristas list is the id that callers pass in and get back from the locate methods.
 * Selection, tree marks and auxiliary tree marks are each kept twice: as a list here and as a flag
 * on the element. The methods that change one also change the other. Deleting an element shifts
 * later ids, so stored references are turned back into ids by identity search. The graph can be
 * written to and read from a three-line text form, and esConexo rebuilds the index tables that the
 * getters later hand out.
 */
package estructuras;

import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

public class Grafo {
	private ArrayList<Nodo> nodos;
	private ArrayList<Arista> aristas;
	private ArrayList<Nodo> nodosSeleccionados;
	private ArrayList<Arista> aristasSeleccionadas;
	private ArrayList<Nodo> nodosDeArbol;
	private ArrayList<Arista> aristasDeArbol;
	private ArrayList<Nodo> nodosDeArbolAux;
	private ArrayList<Arista> aristasDeArbolAux;
	
	/**
	 * Edge index joining each pair of node ids, or -1 for none. It is rebuilt only by esConexo, is
	 * null before its first call, and is stale after any later change to nodes or edges.
	 */
	private int[][] adyacencias;
	/**
	 * Origin and destination node ids of each edge, indexed like aristas and refreshed at the same
	 * time as adyacencias.
	 */
	private int[] idsNodosOrigen;
	private int[] idsNodosDestino;
	
	private Preferencias preferencias;
	
	public Grafo(Preferencias preferencias) {
		aristas = new ArrayList<Arista>();
		nodosSeleccionados = new ArrayList<Nodo>();
		aristasSeleccionadas = new ArrayList<Arista>();
		nodos = new ArrayList<Nodo>();
		nodosDeArbol = new ArrayList<Nodo>();
		aristasDeArbol = new ArrayList<Arista>();
		nodosDeArbolAux = new ArrayList<Nodo>();
		aristasDeArbolAux = new ArrayList<Arista>();
		this.preferencias = preferencias;
	}
	/**
	 * Reads the form written by cadenaDeGrafo. The first line is skipped, the second holds x y
	 * pairs, and the third holds origin id, destination id and weight triples, where ids are node
	 * positions in that same text. An empty second or third line ends reading early, leaving a
	 * graph with no nodes or no edges.
	 */
	public Grafo(String cadena, Preferencias preferencias) {
		this(preferencias);
		BufferedReader flujo = new BufferedReader(new StringReader(cadena));
		try {
			String linea = flujo.readLine();
			linea = flujo.readLine();
			if (linea.compareTo("") == 0) {
				flujo.close();
				return;
			}
			// For example, " 10 20 30 40" gives the tokens 10, 20, 30 and 40, and so the nodes
			// (10,20) and (30,40). The loop steps by two and stops before an unpaired trailing
			// token.
			String[] datosNodos = aArray(linea);
			for (int i = 1; i < datosNodos.length; i += 2)
				crearNodo(Integer.parseInt(datosNodos[i-1]), 
					Integer.parseInt(datosNodos[i]));

			linea = flujo.readLine();
			if (linea.compareTo("") == 0) {
				flujo.close();
				return;
			}
			String[] datosAristas = aArray(linea);
			// For example, the tokens 0 1 5 join node 0 to node 1 with weight 5. Edges are added
			// directly, without the duplicate check in crearArista.
			for (int i = 2; i < datosAristas.length; i +=3) {
				Nodo nodoOrigen = nodos.get(Integer.parseInt(datosAristas[i-2]));
				Nodo nodoDestino = nodos.get(Integer.parseInt(datosAristas[i-1]));
				int peso = Integer.parseInt(datosAristas[i]);
				aristas.add(new Arista(nodoOrigen, nodoDestino, peso));
			}
			flujo.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public ArrayList<Arista> getAristas() {
		return aristas;
	}
	public void setAristas(ArrayList<Arista> aristas) {
		this.aristas = aristas;
	}
	public ArrayList<Nodo> getNodos() {
		return nodos;
	}
	public void setNodos(ArrayList<Nodo> nodos) {
		this.nodos = nodos;
	}
	/**
	 * Compares references, not equality, so it finds the exact object. Returns -1 when the node is
	 * no longer in the list.
	 */
	private int indiceEnNodosDe(Nodo nodoBuscado) {
		Iterator<Nodo> itNodos = nodos.iterator();
		int i = 0;
		while (itNodos.hasNext()) {
			Nodo n = itNodos.next();
			if (n == nodoBuscado)
				return i;
			i++;
		}
		return -1;
	}
	private int indiceEnAristasDe(Arista aristaBuscada) {
		Iterator<Arista> itAristas = aristas.iterator();
		int i = 0;
		while (itAristas.hasNext()) {
			Arista a = itAristas.next();
			if (a == aristaBuscada)
				return i;
			i++;
		}
		return -1;
	}
	/**
	 * Splitting on single whitespace characters yields empty strings for leading or repeated
	 * spaces, which are dropped so that only the numbers remain.
	 */
	private String[] aArray(String cadenaDatos) {
		String[] arrayDatos = cadenaDatos.split("\\s");
		ArrayList<String> listaDatos = new ArrayList<String>();
		for (int i = 0; i < arrayDatos.length; i++)
			if (arrayDatos[i].compareTo("") != 0)
				listaDatos.add(arrayDatos[i]);
		return listaDatos.toArray(new String[1]);
	}
	/**
	 * Returns the first node in list order whose hit box contains the point, or an IdElemento with
	 * tipo VACIO when none does.
	 */
	public IdElemento localizarNodo(int x, int y) {
		Iterator<Nodo> itNodos = nodos.iterator();
		int i = 0;
		while (itNodos.hasNext()) {
			Nodo n = itNodos.next();
			if (n.esNodoBuscado(x, y))
				return new IdElemento(IdElemento.NODO, i);
			i++;
		}
		return new IdElemento();
	}
	public IdElemento localizarArista(int x, int y) {
		Iterator<Arista> itAristas = aristas.iterator();
		int i = 0;
		while (itAristas.hasNext()) {
			Arista a = itAristas.next();
			if (a.esAristaBuscada(x, y))
				return new IdElemento(IdElemento.ARISTA, i);
			i++;
		}
		return new IdElemento();
	}
	/**
	 * Nodes win over edges, so a click on a node lying on an edge picks the node.
	 */
	public IdElemento localizarElemento(int x, int y) {
		IdElemento id = localizarNodo(x, y);
		if (id.tipo == IdElemento.NODO)
			return id;
		return localizarArista(x, y);
	}
	/**
	 * The flag check keeps a node from entering nodosSeleccionados twice.
	 */
	public void seleccionarNodo(int idNodo) {
		Nodo nodo = nodos.get(idNodo);
		if (!nodo.estaSeleccionado()) {
			nodosSeleccionados.add(nodo);
			nodo.setSeleccionado(true);
		}
	}
	/**
	 * Walks from the end, so each remove takes the last entry and the indices still to visit don't
	 * shift. Returns false when nothing was selected.
	 */
	public boolean deseleccionarNodosSeleccionados() {
		int TAMANYO_INICIAL = nodosSeleccionados.size(); 
		if (TAMANYO_INICIAL == 0)
			return false;
		Nodo nodo;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) {
			nodo = nodosSeleccionados.get(i);
			nodo.setSeleccionado(false);
			nodosSeleccionados.remove(i);
		}
		return true;
	}
	public void seleccionarArista(int idArista) {
		Arista arista = aristas.get(idArista);
		if (!arista.estaSeleccionada()) {
			aristasSeleccionadas.add(arista);
			arista.setSeleccionada(true);
		}
	}
	public boolean deseleccionarAristasSeleccionadas() {
		int TAMANYO_INICIAL = aristasSeleccionadas.size(); 
		if (TAMANYO_INICIAL == 0)
			return false;
		Arista arista;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) {
			arista = aristasSeleccionadas.get(i);
			arista.setSeleccionada(false);
			aristasSeleccionadas.remove(i);
		}
		return true;
	}
	/**
	 * Gives an id only when exactly one node is selected. Its current index is looked up because
	 * earlier deletions may have moved it.
	 */
	public IdElemento localizarNodoSeleccionado() {
		if (nodosSeleccionados.size() != 1)
			return new IdElemento();
		int i = indiceEnNodosDe(nodosSeleccionados.get(0));
		if (i >= 0)
			return new IdElemento(IdElemento.NODO, i);
		return new IdElemento();
	}
	public IdElemento localizarAristaSeleccionada() {
		if (aristasSeleccionadas.size() != 1)
			return new IdElemento();
		int i = indiceEnAristasDe(aristasSeleccionadas.get(0));
		if (i >= 0)
			return new IdElemento(IdElemento.ARISTA, i);
		return new IdElemento();
	}
	public void crearNodo(int x, int y) {
		nodos.add(new Nodo(x, y));
	}
	/**
	 * Clears the node selection first, even when no edge is created. Returns false without adding
	 * anything when an existing edge is incidenteCon the pair; otherwise the new weight comes from
	 * preferencias.siguientePeso().
	 */
	public boolean crearArista(int idOrigen, int idDestino) {
		deseleccionarNodosSeleccionados();
		Nodo nodoOrigen = nodos.get(idOrigen);
		Nodo nodoDestino = nodos.get(idDestino);
		Iterator<Arista> itAristas = aristas.iterator();
		Arista arista;
		while (itAristas.hasNext()) {
			arista = itAristas.next();
			if (arista.incidenteCon(nodoOrigen, nodoDestino))
				return false; // Ya existe esa arista.
		}
		aristas.add(new Arista(nodoOrigen, nodoDestino, preferencias.siguientePeso()));
		return true; // creado.
	}
	public void cambiarPesoArista(int idArista, int nuevoPeso) {
		aristas.get(idArista).cambiarPeso(nuevoPeso);
	}
	/**
	 * Removes the node at idNodo and every edge incident with it. It leaves nodosSeleccionados
	 * untouched; that list is the caller's to update.
	 */
	private void borrarNodoNoSeleccionado(int idNodo) {
		Nodo nodo = nodos.get(idNodo);
		// Borrar las aristas incidentes con el nodo. Se borrarán de 
		// aristasSeleccionadas. Quitamos las aristas de aristasSeleccionadas
		// en un segundo paso más sencillo.
		ArrayList<Integer> indices = new ArrayList<Integer>();
		Iterator<Arista> itAristas = aristas.iterator();
		int i = 0;
		// i only advances for kept edges, so each stored index is where that edge will sit once
		// the earlier matches are gone, and removing in ascending order then works. For example,
		// with edges a,b,c,d where b and c are incident, both are stored as 1, and removing index
		// 1 twice leaves a,d.
		while (itAristas.hasNext()) {
			Arista arista = itAristas.next();
			if (arista.incidenteCon(nodo))
				indices.add(new Integer(i));
			else
				i++;
		}
		Iterator<Integer> itIndices = indices.iterator();
		while (itIndices.hasNext()) {
			Arista arista = aristas.remove((itIndices.next()).intValue());
			// Clearing the flag marks the removed edges, so the next loop drops exactly those from
			// aristasSeleccionadas.
			arista.setSeleccionada(false);
		}
		final int TAMANYO_INICIAL = aristasSeleccionadas.size();
		for (i = TAMANYO_INICIAL-1; i >= 0; i--) {
			if(!aristasSeleccionadas.get(i).estaSeleccionada())
				aristasSeleccionadas.remove(i);
		}
		// - Borrar el nodo de "nodos".
		nodos.remove(idNodo);
	}
	/**
	 * Returns true if at least one selected node was still in the graph and got deleted. The
	 * selection list is emptied either way.
	 */
	public boolean borrarNodosSeleccionados() {
		final int TAMANYO_INICIAL = nodosSeleccionados.size();
		if (TAMANYO_INICIAL == 0)
			return false;
		boolean borradosNodos = false;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) {
			int indiceEnNodos = indiceEnNodosDe(nodosSeleccionados.get(i));
			if (indiceEnNodos >= 0) {
				borrarNodoNoSeleccionado(indiceEnNodos);
				borradosNodos = true;
			}
			nodosSeleccionados.remove(i);
		}
		return borradosNodos;
	}
	/**
	 * Works the same way for edges: each edge is removed at the index found by identity, because
	 * ids shift after every removal.
	 */
	public boolean borrarAristasSeleccionadas() {
		final int TAMANYO_INICIAL = aristasSeleccionadas.size();
		if (TAMANYO_INICIAL == 0)
			return false;
		boolean borradasAristas = false;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) {
			int indiceEnAristas = indiceEnAristasDe(aristasSeleccionadas.get(i));
			if (indiceEnAristas >= 0) {
				aristas.remove(indiceEnAristas);
				borradasAristas = true;
			}
			aristasSeleccionadas.remove(i);
		}
		return borradasAristas;
	}
	public void actualizarPosiciónNodo(int idNodo, int nuevaX, int nuevaY) {
		nodos.get(idNodo).actualizarPosición(nuevaX, nuevaY);
	}
	/**
	 * The drawing order sets the stacking: edges cover node discs, edge text covers edges, and
	 * node labels go on top of everything.
	 */
	public void pintar(Graphics g) {
		Iterator<Nodo> itNodos = nodos.iterator();
		while (itNodos.hasNext()) {
			Nodo n = itNodos.next();
			n.pintar(g);
		}
		Iterator<Arista> itAristas = aristas.iterator();
		while (itAristas.hasNext()) {
			Arista a = itAristas.next();
			a.pintar(g);
		}
		itAristas = aristas.iterator();
		while (itAristas.hasNext()) {
			Arista a = itAristas.next();
			a.pintarTexto(g);
		}
		itNodos = nodos.iterator();
		while (itNodos.hasNext()) {
			Nodo n = itNodos.next();
			n.pintarEtiqueta(g);
		}
	}
	/**
	 * Writes the header line, then " x y" for each node, then " origin destination weight" for
	 * each edge, with node ids taken as current list positions. For example, nodes (10,20) and
	 * (30,40) with one edge 0–1 of weight 5 give the lines " 10 20 30 40" and " 0 1 5". With no
	 * nodes the edge line is left out, which the constructor reads as an empty graph.
	 */
	public String cadenaDeGrafo() {
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		pw.println("fichero datos grafo");
		Iterator<Nodo> itNodos = nodos.iterator();
		while (itNodos.hasNext()) {
			Nodo n = itNodos.next();
			pw.print(" "+n.getX()+" "+n.getY());
		}
		pw.println();
		if (nodos.size() == 0) {
			pw.close();
			return sw.toString();
		}
		Iterator<Arista> itAristas = aristas.iterator();
		while (itAristas.hasNext()) {
			Arista a = itAristas.next();
			int idOrigen = indiceEnNodosDe(a.getNodoOrigen());
			int idDestino = indiceEnNodosDe(a.getNodoDestino());
			pw.print(" "+idOrigen+" "+idDestino+" "+a.getPeso());
		}
		pw.println();
		pw.close();
		return sw.toString();
	}
	/**
	 * Returns false for an empty graph and true for a single node. Otherwise a breadth-first
	 * search starts from node 0 over the symmetric matrix, so edge direction is ignored. It counts
	 * the nodes it reaches and returns true as soon as the count equals numNodos.
	 */
	public boolean esConexo() {
		// Actualiza la matriz de adyacencias.
		final int numNodos = nodos.size();
		if (numNodos == 0)
			return false;
		// Both tables are rebuilt here as a side effect, and they are what the getters later
		// return.
		actualizarAdyacencias(numNodos);
		actualizarIdsNodosOrigenYDestino();
		int numConectados = 1;
		if (numConectados == numNodos)
			return true;
		boolean estaConectado[] = new boolean[numNodos];
		Arrays.fill(estaConectado, false);
		estaConectado[0] = true;
		LinkedList<Integer> nodosAVisitar = new LinkedList<Integer>(); // cola.
		nodosAVisitar.add(new Integer(0));
		Integer entero;
		while ((entero = nodosAVisitar.poll()) != null) {
			final int idNodoActual = entero.intValue() ;
			for (int i = 0; i < numNodos; i++) {
				if (adyacencias[idNodoActual][i] >= 0 &&
					!estaConectado[i]) {
					numConectados++;
					if (numConectados == numNodos)
						return true;
					estaConectado[i] = true;
					nodosAVisitar.add(new Integer(i));
				}
			}
		}
		return false;
	}
	/**
	 * Each edge writes its list index into both [origen][destino] and [destino][origen]. For
	 * example, edge 3 from node 0 to node 2 sets [0][2] and [2][0] to 3. If two edges join the
	 * same pair, the later index overwrites the earlier one.
	 */
	private void actualizarAdyacencias (final int numNodos) {
		adyacencias = new int[numNodos][numNodos];
		for (int i = 0; i < numNodos; i++)
			Arrays.fill(adyacencias[i], -1);
		final int numAristas = aristas.size();
		for (int i = 0; i < numAristas; i++) {
			Arista a = aristas.get(i);
			int idOrigen = indiceEnNodosDe(a.getNodoOrigen());
			int idDestino = indiceEnNodosDe(a.getNodoDestino());
			adyacencias[idOrigen][idDestino] = i;
			adyacencias[idDestino][idOrigen] = i;
		}			
	}
	private void actualizarIdsNodosOrigenYDestino () {
		final int numAristas = aristas.size();
		idsNodosOrigen = new int[numAristas];
		idsNodosDestino = new int[numAristas];
		for (int i = 0; i < numAristas; i++) {
			Arista a = aristas.get(i);
			idsNodosOrigen[i] = indiceEnNodosDe(a.getNodoOrigen());
			idsNodosDestino[i] = indiceEnNodosDe(a.getNodoDestino());
		}
	}
	public boolean seleccionadoUnNodo() {
		if (nodosSeleccionados.size() == 1)
			return true;
		else
			return false;
	}
	public boolean seleccionadaUnaArista() {
		if (aristasSeleccionadas.size() == 1)
			return true;
		else
			return false;
	}
	public boolean seleccionadasAristas() {
		if (aristasSeleccionadas.size() > 0)
			return true;
		else
			return false;
	}
	/**
	 * Clears the tree mark from every marked node and empties nodosDeArbol. Returns false when no
	 * node was marked.
	 */
	public boolean desmarcarNodosMarcados() {
		int TAMANYO_INICIAL = nodosDeArbol.size(); 
		if (TAMANYO_INICIAL == 0)
			return false;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) { 
			(nodosDeArbol.get(i)).setPerteneceAArbol(false);
			nodosDeArbol.remove(i);
		}
		return true;
	}
	public boolean desmarcarAristasMarcadas() {
		int TAMANYO_INICIAL = aristasDeArbol.size(); 
		if (TAMANYO_INICIAL == 0)
			return false;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) { 
			(aristasDeArbol.get(i)).setPerteneceAArbol(false);
			aristasDeArbol.remove(i);
		}
		return true;
	}
	public boolean desmarcarNodosMarcadosArbolAux() {
		int TAMANYO_INICIAL = nodosDeArbolAux.size(); 
		if (TAMANYO_INICIAL == 0)
			return false;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) { 
			(nodosDeArbolAux.get(i)).setPerteneceAArbolAux(false);
			nodosDeArbolAux.remove(i);
		}
		return true;
	}
	public boolean desmarcarAristasMarcadasArbolAux() {
		int TAMANYO_INICIAL = aristasDeArbolAux.size(); 
		if (TAMANYO_INICIAL == 0)
			return false;
		for (int i = TAMANYO_INICIAL-1; i >= 0; i--) { 
			(aristasDeArbolAux.get(i)).setPerteneceAArbolAux(false);
			aristasDeArbolAux.remove(i);
		}
		return true;
	}
	/**
	 * Resets the selection, both kinds of marks and all labels without removing any node or edge.
	 */
	public void limpiar() {
		deseleccionarNodosSeleccionados();
		deseleccionarAristasSeleccionadas();
		desmarcarNodosMarcados();
		desmarcarAristasMarcadas();
		desmarcarNodosMarcadosArbolAux();
		desmarcarAristasMarcadasArbolAux();
		desetiquetarNodos();
		desetiquetarAristas();
	}
	public int[][] getAdyacencias() {
		return adyacencias;
	}
	public int[] getIdsNodosOrigen() {
		return idsNodosOrigen;
	}
	public int[] getIdsNodosDestino() {
		return idsNodosDestino;
	}
	public void marcarNodo(int idNodo) {
		Nodo nodo = nodos.get(idNodo);
		if (!nodo.perteneceAArbol()) {
			nodosDeArbol.add(nodo);
			nodo.setPerteneceAArbol(true);
		}
	}
	public void marcarArista(int idArista) {
		Arista arista = aristas.get(idArista);
		if (!arista.perteneceAArbol()) {
			aristasDeArbol.add(arista);
			arista.setPerteneceAArbol(true);
		}
	}
	/**
	 * Does nothing when the edge isn't marked. Otherwise it removes the first matching entry by
	 * identity and clears the flag.
	 */
	public void desmarcarArista(int idArista) {
		Arista arista = aristas.get(idArista);
		if (!arista.perteneceAArbol())
			return;
		int numAristas = aristasDeArbol.size();
		for (int i = 0; i < numAristas; i++) {
			if (aristasDeArbol.get(i) == arista) {
				aristasDeArbol.remove(i);
				break;
			}
		}
		arista.setPerteneceAArbol(false);
	}
	public void marcarNodoArbolAux(int idNodo) {
		Nodo nodo = nodos.get(idNodo);
		if (!nodo.perteneceAArbolAux()) {
			nodosDeArbolAux.add(nodo);
			nodo.setPerteneceAArbolAux(true);
		}
	}
	public void marcarAristaArbolAux(int idArista) {
		Arista arista = aristas.get(idArista);
		if (!arista.perteneceAArbolAux()) {
			aristasDeArbolAux.add(arista);
			arista.setPerteneceAArbolAux(true);
		}
	}
	/**
	 * Toggles selection, keeping nodosSeleccionados in step with the node's flag.
	 */
	public void cambiarEstadoSeleccionadoNodo(int idNodo) {
		Nodo nodo = nodos.get(idNodo);
		if (nodo.estaSeleccionado()) {
			int numNodosSel = nodosSeleccionados.size();
			for (int i = 0; i < numNodosSel; i++) {
				if (nodosSeleccionados.get(i) == nodo) {
					nodo.setSeleccionado(false);
					nodosSeleccionados.remove(i);
					return;
				}
			}
		} else {
			nodosSeleccionados.add(nodo);
			nodo.setSeleccionado(true);
		}
	}
	public void cambiarEstadoSeleccionadaArista(int idArista) {
		Arista arista = aristas.get(idArista);
		if (arista.estaSeleccionada()) {
			int numAristasSel = aristasSeleccionadas.size();
			for (int i = 0; i < numAristasSel; i++) {
				if (aristasSeleccionadas.get(i) == arista) {
					arista.setSeleccionada(false);
					aristasSeleccionadas.remove(i);
					return;
				}
			}
		} else {
			aristasSeleccionadas.add(arista);
			arista.setSeleccionada(true);
		}
	}
	/**
	 * Returns null only when the graph has no edges; with edges but no selection it returns an
	 * empty array. Ids come out in ascending list order, not selection order, and the scan stops
	 * once every selected edge has been found.
	 */
	public int[] localizarAristasSeleccionadas() {
		int numAristas = aristas.size();
		if (numAristas == 0)
			return null;
		int idsAristasSel[] = new int[aristasSeleccionadas.size()];
		for (int iAristas = 0, iAristasSel = 0; iAristas < numAristas; iAristas++) {
			if (aristas.get(iAristas).estaSeleccionada()) {
				idsAristasSel[iAristasSel] = iAristas;
				iAristasSel++;
				if (iAristasSel == idsAristasSel.length)
					break;
			}
		}
		return idsAristasSel;
	}
	public int numNodos() {
		return nodos.size();
	}
	public int numAristas() {
		return aristas.size();
	}
	/**
	 * Sums into a long, so many large int weights don't overflow.
	 */
	public long sumaPesosGrafo() {
		long sumaPesos = 0;
		final int numAristas = aristas.size();
		for (int i = 0; i < numAristas; i++)
			sumaPesos += aristas.get(i).getPeso();
		return sumaPesos;
	}
	/**
	 * etiquetasNodos must have at least one entry per node; entry i labels node i.
	 */
	public void etiquetarNodos(String[] etiquetasNodos) {
		final int numNodos = nodos.size();
		for (int i = 0; i < numNodos; i++)
			nodos.get(i).etiquetar(etiquetasNodos[i]);
	}
	/**
	 * Only clears the flag. The old text stays stored but is no longer drawn.
	 */
	public void desetiquetarNodos() {
		final int numNodos = nodos.size();
		for (int i = 0; i < numNodos; i++)
			nodos.get(i).desetiquetar();
	}
	public void etiquetarAristas(String[] etiquetasAristas) {
		final int numAristas = aristas.size();
		for (int i = 0; i < numAristas; i++)
			aristas.get(i).etiquetar(etiquetasAristas[i]);
	}
	public void desetiquetarAristas() {
		final int numAristas = aristas.size();
		for (int i = 0; i < numAristas; i++)
			aristas.get(i).desetiquetar();
	}
}
