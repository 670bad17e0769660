/*
 * Edits a graph through the same listeners the window uses. OyenteRaton clicks create, select and
 * drag; the key and menu listeners delete and close; an algorithm listener switches the area to
 * step mode. All of them share one BarraMenus and one AreaDibujoGrafo.
 */
package oyentes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import estructuras.Grafo;
import estructuras.Preferencias;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.HeadlessException;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/**
 * Edicion del grafo con el raton y el teclado, como la une VentanaPrincipal.
 * Sin pantalla, cada mensaje de error del programa sale como HeadlessException.
 */
class EdicionGrafoTest {
	private Preferencias preferencias = new Preferencias();
	private AreaDibujoGrafo area = new AreaDibujoGrafo(preferencias);
	private BarraMenus barra = new BarraMenus();
	private OyenteRaton raton = new OyenteRaton(barra, area);

	private void clic(int x, int y) {
		// This is a single click (count 1) at (x, y) on the area, with modifiers 0.
		raton.mouseClicked(new MouseEvent(area, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	/** Triangulo 0(100,100) 1(300,100) 2(200,250) con las aristas 0-1 y 1-2. */
	private void dibujar() {
		clic(100, 100);
		clic(300, 100);
		clic(200, 250);
		// Clicking one node and then another joins them, as the later counts show: 0 then 1 gives
		// edge 0-1, and 1 then 2 gives edge 1-2.
		clic(100, 100);
		clic(300, 100);
		clic(300, 100);
		clic(200, 250);
	}

	@Test
	void clicsCreanArrastranYBorranVerticesYAristas() {
		dibujar();
		assertEquals(3, area.numNodosGrafo());
		assertEquals(2, area.numAristasGrafo());
		// The drag moves node 2 from (200, 250) to (203, 254), and the coordinate line of
		// cadenaDeGrafo shows the new position.
		raton.mouseDragged(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, 0, 203, 254, 0, false));
		assertEquals(" 100 100 300 100 203 254", area.cadenaDeGrafo().split("\n")[1]);

		// (200, 100) is the midpoint between node 0 at (100,100) and node 1 at (300,100).
		clic(200, 100); // la arista 0-1
		assertTrue(area.seleccionadaUnaArista());
		new OyenteTeclado(barra, area).keyPressed(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0,
				KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		assertEquals(1, area.numAristasGrafo());

		clic(300, 100); // el vertice 1 se borra con su arista 1-2
		new OyenteBorrar(barra, area).actionPerformed(null);
		assertEquals(2, area.numNodosGrafo());
		assertEquals(0, area.numAristasGrafo());
		assertFalse(area.grafoEsConexo());

		new OyenteCerrar(barra, area).actionPerformed(null);
		assertEquals(0, area.numNodosGrafo());
	}

	@Test
	void segundaAristaEntreLosMismosVerticesSeRechaza() {
		dibujar();
		clic(300, 100);
		// Clicking 1 and then 0 would repeat edge 0-1, so the error message throws and the edge
		// count stays at 2.
		assertThrows(HeadlessException.class, () -> clic(100, 100));
		assertEquals(2, area.numAristasGrafo());
	}

	@Test
	void cambiarPeso() {
		Grafo grafo = new Grafo(preferencias);
		grafo.crearNodo(0, 0);
		grafo.crearNodo(50, 0);
		grafo.crearArista(0, 1);
		grafo.cambiarPesoArista(0, 7);
		assertEquals(" 0 1 7", grafo.cadenaDeGrafo().split("\n")[2]);
	}

	@Test
	void losAlgoritmosPidenUnGrafoConexoYLuegoSeEligenPasosConElRaton() {
		PanelOpciones panel = new PanelOpciones();
		OyenteElegirPrimMinimo prim = new OyenteElegirPrimMinimo(barra, panel, area, raton);
		dibujar();
		// The isolated node 3 leaves the graph disconnected, so Prim will not start and the area
		// stays editable.
		clic(500, 500); // vertice aislado
		assertThrows(HeadlessException.class, () -> prim.actionPerformed(null));
		assertTrue(area.grafoEsEditable());

		// Clicking the isolated node again selects it, so OyenteBorrar removes it and the graph is
		// connected again.
		clic(500, 500);
		new OyenteBorrar(barra, area).actionPerformed(null);
		prim.actionPerformed(null);
		assertFalse(area.grafoEsEditable());
		assertTrue(panel.isVisible());
		clic(100, 100); // primer vertice: correcto
		assertTrue(area.getNodos().get(0).perteneceAArbol());
		// (250, 175) is the midpoint between node 1 at (300,100) and node 2 at (200,250).
		assertThrows(HeadlessException.class, () -> clic(250, 175)); // arista 1-2: "WRONG"
		clic(200, 100); // arista 0-1: correcta
		assertTrue(area.getAristas().get(0).perteneceAArbol());
		assertFalse(area.getAristas().get(1).perteneceAArbol());

		// Going back to editing makes the area editable again and clears the tree marks.
		new OyenteVolverAEdicionGrafo(barra, panel, area).actionPerformed(null);
		assertTrue(area.grafoEsEditable());
		assertFalse(area.getAristas().get(0).perteneceAArbol());
	}
}
