/*
 * Checks that new edges take their weights from Preferencias, first from a random range on a
 * complete graph of 13 nodes and then from a fixed weight.
 */
package estructuras;

import static org.junit.jupiter.api.Assertions.assertEquals;

import interfaz.AreaDibujoGrafo;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

/** Preferences > Weights for new edges. */
class PreferenciasTest {
	@Test
	void pesosParaNuevasAristas() {
		Preferencias preferencias = new Preferencias();
		AreaDibujoGrafo area = new AreaDibujoGrafo(preferencias);
		for (int i = 0; i < 13; i++)
			area.crearNodo(20 * i, 0);
		preferencias.setPesoAleatorio(3, 5);
		// A complete graph on 13 nodes has 13*12/2 = 78 edges. That makes it very likely that each
		// of the weights 3, 4 and 5 appears at least once.
		for (int i = 0; i < 13; i++)
			for (int j = i + 1; j < 13; j++)
				area.crearArista(i, j);
		Set<Integer> pesos = new HashSet<Integer>();
		for (Arista arista : area.getAristas())
			pesos.add(arista.getPeso());
		assertEquals(Set.of(3, 4, 5), pesos); // ambos extremos incluidos

		preferencias.setPesoNoAleatorio(7);
		area.crearNodo(500, 500);
		area.crearArista(0, 13);
		assertEquals(7, area.getAristas().get(area.numAristasGrafo() - 1).getPeso());
	}
}
