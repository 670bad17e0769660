package estructuras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/**
 * Cada algoritmo sobre un grafo pequenyo de solucion unica: un paso correcto
 * se acepta, uno incorrecto se rechaza y la solucion marca las aristas esperadas.
 */
class AplicadoresTest {
	/**
	 * JUnit creates a new instance for each test method, so every test starts from an empty graph
	 * and fresh panels.
	 */
	private Preferencias preferencias = new Preferencias();
	private AreaDibujoGrafo area = new AreaDibujoGrafo(preferencias);
	private PanelOpciones panel = new PanelOpciones();
	private BarraMenus barra = new BarraMenus();

	// Cuadrado 0-1-2-3 con diagonal 0-2. Aristas: 0:(0-1,1) 1:(1-2,2) 2:(2-3,3) 3:(3-0,4) 4:(0-2,5)
	// Minimo: {0,1,2}. Maximo: {4,3,1}.
	private static final int[][] CUADRADO = {{0, 1, 1}, {1, 2, 2}, {2, 3, 3}, {3, 0, 4}, {0, 2, 5}};

	// Triangulo 0-1-2 con el vertice 3 colgando de 2. Aristas: 0:(0-1,1) 1:(1-2,5) 2:(2-0,9) 3:(2-3,6)
	// Mas uniforme (diferencia 4, y pesos mas cercanos a la media 5.25): {1,2,3}.
	// Menos uniforme (diferencia 8, y pesos mas lejanos a la media): {0,2,3}.
	private static final int[][] TRIANGULO = {{0, 1, 1}, {1, 2, 5}, {2, 0, 9}, {2, 3, 6}};

	/** Dibuja el grafo y lo prepara como los oyentes de los algoritmos. */
	private void prepararGrafo(int[][] aristas) {
		// Four vertices on a 2x2 grid: 0 (100,100), 1 (300,100), 2 (100,300), 3 (300,300). The
		// tables only use vertices 0..3.
		for (int i = 0; i < 4; i++)
			area.crearNodo(100 + 200 * (i % 2), 100 + 200 * (i / 2));
		for (int[] arista : aristas) {
			// The fixed weight is set before each crearArista so the edge takes arista[2]; edge
			// indices follow the table order.
			preferencias.setPesoNoAleatorio(arista[2]);
			area.crearArista(arista[0], arista[1]);
		}
		// The algorithms only run on a connected graph.
		assertTrue(area.grafoEsConexo());
		area.setGrafoEditable(false);
	}

	private List<Integer> aristasMarcadas() {
		List<Integer> marcadas = new ArrayList<Integer>();
		for (int i = 0; i < area.numAristasGrafo(); i++)
			if (area.getAristas().get(i).perteneceAArbol())
				marcadas.add(i);
		return marcadas;
	}

	private void resolverYComprobar(AplicadorAlgoritmo aplicador, Integer... esperadas) {
		aplicador.solucionPasosRestantes();
		List<Integer> marcadas = aristasMarcadas();
		List<Integer> listaEsperadas = new ArrayList<Integer>(Arrays.asList(esperadas));
		// Both lists are sorted so that only the set of edges is compared, not the order in which
		// they were marked.
		marcadas.sort(null);
		listaEsperadas.sort(null);
		assertEquals(listaEsperadas, marcadas);
	}

	@Test
	void primMinimoYMaximo() {
		prepararGrafo(CUADRADO);
		AplicadorPrimMinimo minimo = new AplicadorPrimMinimo(area, panel);
		minimo.prepararPanelOpcionesPrincipio(barra);
		assertFalse(minimo.elegirArista(0)); // primero se elige un vertice
		assertTrue(minimo.elegirVertice(0));
		assertFalse(minimo.elegirArista(3)); // 0-3 no es la de menor peso
		assertFalse(minimo.terminar());
		// With vertex 0 in the tree, edge 0 (weight 1) is the lightest of its edges 0, 3 and 4.
		assertTrue(minimo.elegirArista(0));
		resolverYComprobar(minimo, 0, 1, 2);

		// The second algorithm runs on the same graph and is prepared again, as in prepararGrafo.
		area.setGrafoEditable(false);
		AplicadorPrimMaximo maximo = new AplicadorPrimMaximo(area, panel);
		maximo.prepararPanelOpcionesPrincipio(barra);
		assertTrue(maximo.elegirVertice(0));
		assertFalse(maximo.elegirArista(3));
		// Edge 4 (weight 5) is the heaviest leaving vertex 0; edge 3 weighs 4.
		assertTrue(maximo.elegirArista(4));
		resolverYComprobar(maximo, 4, 3, 1);
	}

	@Test
	void kruskalMinimoYMaximo() {
		prepararGrafo(CUADRADO);
		AplicadorKruskalMinimo minimo = new AplicadorKruskalMinimo(area, panel);
		minimo.prepararAreaDibujo();
		minimo.prepararPanelOpcionesPrincipio(barra);
		// Edge 1 (weight 2) is refused while the lighter edge 0 is still unchosen.
		assertFalse(minimo.elegirArista(1));
		assertTrue(minimo.elegirArista(0));
		assertFalse(minimo.elegirArista(0)); // ya esta en el arbol
		assertFalse(minimo.terminar());
		resolverYComprobar(minimo, 0, 1, 2);

		area.setGrafoEditable(false);
		AplicadorKruskalMaximo maximo = new AplicadorKruskalMaximo(area, panel);
		maximo.prepararAreaDibujo();
		maximo.prepararPanelOpcionesPrincipio(barra);
		assertTrue(maximo.elegirArista(4));
		assertTrue(maximo.elegirArista(3));
		// Edge 2 (2-3) together with 3-0 and 0-2 would close the cycle 0-2-3.
		assertFalse(maximo.elegirArista(2)); // formaria un ciclo
		resolverYComprobar(maximo, 4, 3, 1);
	}

	@Test
	void kruskalRechazaUnaAristaYaDescartadaPorCiclo() throws Exception {
		// Cubo predisenyado (pesos 1): a..h son los vertices 0..7
		area.reconstruirGrafo(OperacionesFicheros.leer(getClass().getResource("/ejemplos/grafo9")));
		assertTrue(area.grafoEsConexo());
		area.setGrafoEditable(false);
		// The adjacency matrix gives the edge index between two vertices.
		int[][] adyacencias = area.getAdyacencias();
		AplicadorKruskalMinimo minimo = new AplicadorKruskalMinimo(area, panel);
		minimo.prepararAreaDibujo();
		minimo.prepararPanelOpcionesPrincipio(barra);
		// c-d, d-a, d-h, c-g, f-g, h-e
		for (int[] arista : new int[][] {{2, 3}, {3, 0}, {3, 7}, {2, 6}, {5, 6}, {7, 4}})
			assertTrue(minimo.elegirArista(adyacencias[arista[0]][arista[1]]));
		assertFalse(minimo.elegirArista(adyacencias[6][7])); // g-h cierra el ciclo g-c-d-h
	}

	@Test
	void boruvkaMinimoYMaximo() {
		prepararGrafo(CUADRADO);
		AplicadorBoruvkaMinimo minimo = new AplicadorBoruvkaMinimo(area, panel, barra);
		assertFalse(minimo.elegirArista(3)); // no es la mas ligera de la componente {0}
		assertTrue(minimo.elegirArista(0));
		assertTrue(minimo.elegirArista(0)); // la componente {1} elige la misma
		assertFalse(minimo.terminar());
		resolverYComprobar(minimo, 0, 1, 2);

		area.setGrafoEditable(false);
		AplicadorBoruvkaMaximo maximo = new AplicadorBoruvkaMaximo(area, panel, barra);
		// Edge 0 (weight 1) is the lightest, not the heaviest, edge of component {0}.
		assertFalse(maximo.elegirArista(0));
		assertTrue(maximo.elegirArista(4));
		resolverYComprobar(maximo, 4, 3, 1);
	}

	@Test
	void galilSchieberMasYMenosUniforme() {
		prepararGrafo(TRIANGULO);
		AplicadorGalilSchieberMasUniforme mas = new AplicadorGalilSchieberMasUniforme(area, panel, barra);
		assertFalse(mas.elegirArista(1)); // se recorren por peso creciente
		assertTrue(mas.elegirArista(0));
		assertFalse(mas.elegirArbol()); // aun no es un arbol generador
		assertTrue(mas.elegirArista(1));
		assertTrue(mas.elegirArista(3));
		assertTrue(mas.elegirArbol());
		assertFalse(mas.terminar());
		resolverYComprobar(mas, 1, 2, 3);

		area.setGrafoEditable(false);
		AplicadorGalilSchieberMenosUniforme menos = new AplicadorGalilSchieberMenosUniforme(area, panel, barra);
		assertFalse(menos.elegirArista(2));
		assertTrue(menos.elegirArista(0));
		resolverYComprobar(menos, 0, 2, 3);
	}

	@Test
	void galilSchieberBorraDelCicloLaAristaCorrecta() {
		prepararGrafo(TRIANGULO);
		AplicadorGalilSchieberMasUniforme mas = new AplicadorGalilSchieberMasUniforme(area, panel, barra);
		mas.solucionPasoProximo(); // 0
		mas.solucionPasoProximo(); // 1
		mas.solucionPasoProximo(); // 3
		mas.solucionPasoProximo(); // arbol {0,1,3} elegido
		// La arista 2 cierra el ciclo 0-1-2: se borra la mas ligera del ciclo, la 0.
		assertFalse(mas.elegirArista(1));
		assertTrue(mas.elegirArista(0));
		assertFalse(mas.elegirArista(1)); // ahora toca volver a anyadir la 2
		assertTrue(mas.elegirArista(2));
		assertTrue(mas.elegirArbol());
		assertTrue(mas.terminar());
		assertEquals(Arrays.asList(1, 2, 3), aristasMarcadas());
	}

	@Test
	void algoritmoAMasYMenosUniforme() {
		prepararGrafo(TRIANGULO);
		AplicadorAMasUniforme mas = new AplicadorAMasUniforme(area, panel);
		mas.prepararAreaDibujo();
		mas.prepararPanelOpcionesPrincipio(barra);
		assertFalse(mas.elegirArista(3)); // la 1 (peso 5) esta mas cerca de 5.25
		assertTrue(mas.elegirArista(1));
		resolverYComprobar(mas, 1, 2, 3);

		area.setGrafoEditable(false);
		AplicadorAMenosUniforme menos = new AplicadorAMenosUniforme(area, panel);
		menos.prepararAreaDibujo();
		menos.prepararPanelOpcionesPrincipio(barra);
		assertFalse(menos.elegirArista(2)); // la 0 (peso 1) esta mas lejos de 5.25
		assertTrue(menos.elegirArista(0));
		resolverYComprobar(menos, 0, 2, 3);
	}

	@Test
	void algoritmoAMuestraLaMediaRedondeada() {
		// Weights 4, 5 and 5 add to 14; 14/3 = 4.666..., which the label shows rounded to four
		// decimals.
		prepararGrafo(new int[][] {{0, 1, 4}, {1, 2, 5}, {2, 3, 5}}); // media 14/3
		new AplicadorAMenosUniforme(area, panel).prepararPanelOpcionesPrincipio(barra);
		String texto = "";
		// The text of the last JLabel in the panel's first component is the one kept.
		for (Component componente : ((Container) panel.getComponent(0)).getComponents())
			if (componente instanceof JLabel)
				texto = ((JLabel) componente).getText();
		// The actual text is passed as the message so a failure shows it.
		assertTrue(texto.endsWith("graph: 4.6667</html>"), texto);
	}

	@Test
	void caminoDeCapacidadMaxima() {
		prepararGrafo(CUADRADO);
		AplicadorCaminoCapacidadMaxima camino = new AplicadorCaminoCapacidadMaxima(area, panel, barra);
		assertFalse(camino.hallarArbolGeneradorMaximo()); // faltan los vertices
		assertTrue(camino.elegirVertice(1));
		assertFalse(camino.elegirVertice(1)); // el destino ha de ser otro
		assertTrue(camino.elegirVertice(3));
		assertFalse(camino.elegirArista(1)); // falta el arbol generador maximo
		assertTrue(camino.hallarArbolGeneradorMaximo());
		assertFalse(camino.elegirArista(2)); // 2-3 no esta en el arbol maximo
		// In the maximum tree {4,3,1} the path from 1 to 3 starts with edge 1 (1-2).
		assertTrue(camino.elegirArista(1));
		assertFalse(camino.terminar());
		// Camino 1-2-0-3 en el arbol maximo {4,3,1}
		resolverYComprobar(camino, 1, 4, 3);
	}

	@Test
	void caminoDeCapacidadMaximaDesdeElVertice1() {
		prepararGrafo(CUADRADO);
		AplicadorCaminoCapacidadMaxima camino = new AplicadorCaminoCapacidadMaxima(area, panel, barra);
		assertTrue(camino.elegirVertice(1));
		// El destino de la solucion ha de ser otro vertice: el 0, por el camino 1-2-0
		resolverYComprobar(camino, 1, 4);
	}
}
