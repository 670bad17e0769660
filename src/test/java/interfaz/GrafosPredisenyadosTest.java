/*
 * Loads the graph resources grafo1 to grafo11, each into a new AreaDibujoGrafo. Each graph's node
 * and edge counts must match its row in TAMANYOS, and the graph must be connected.
 */
package interfaz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import estructuras.OperacionesFicheros;
import estructuras.Preferencias;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** Edit > Create predesigned graph: los once grafos que lee OyenteCrearGrafoPredisenyado. */
class GrafosPredisenyadosTest {
	// Petersen, Desargues, Heawood, Franklin, Tutte, Herschel, Tetrahedron,
	// Octahedron, Cube, Dodecahedron, Icosahedron: {vertices, aristas}
	private static final int[][] TAMANYOS = {{10, 15}, {20, 30}, {14, 21}, {12, 18}, {46, 69},
			{11, 18}, {4, 6}, {6, 12}, {8, 12}, {20, 30}, {12, 30}};

	@Test
	void losOnceGrafosSeLeenYSonConexos() throws IOException {
		for (int i = 0; i < TAMANYOS.length; i++) {
			// Each graph gets a new area, so its counts cannot include nodes left over from the
			// graph before it.
			AreaDibujoGrafo area = new AreaDibujoGrafo(new Preferencias());
			area.reconstruirGrafo(OperacionesFicheros.leer(getClass().getResource("/ejemplos/grafo" + (i + 1))));
			assertEquals(TAMANYOS[i][0], area.numNodosGrafo(), "grafo" + (i + 1));
			assertEquals(TAMANYOS[i][1], area.numAristasGrafo(), "grafo" + (i + 1));
			assertTrue(area.grafoEsConexo(), "grafo" + (i + 1));
		}
		// A missing grafo12 shows that the resources stop at eleven, which matches the length of
		// TAMANYOS.
		assertNull(getClass().getResource("/ejemplos/grafo12"));
	}
}
