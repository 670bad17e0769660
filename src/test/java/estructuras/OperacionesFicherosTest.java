/*
 * Tests reading and writing graph files. A graph drawn in one AreaDibujoGrafo is written as text
 * and read into a new area, and both texts must match. Paths that cannot be used must throw.
 */
package estructuras;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import interfaz.AreaDibujoGrafo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > Save y File > Open. */
class OperacionesFicherosTest {
	/**
	 * JUnit creates a new temporary folder for each test and deletes it afterwards, so the files
	 * written here do not last.
	 */
	@TempDir
	Path carpeta;

	@Test
	void guardarYAbrirDevuelvenElMismoGrafo() throws IOException {
		Preferencias preferencias = new Preferencias();
		AreaDibujoGrafo area = new AreaDibujoGrafo(preferencias);
		area.crearNodo(40, 50);
		area.crearNodo(300, 60);
		area.crearNodo(120, 400);
		preferencias.setPesoNoAleatorio(12);
		area.crearArista(2, 0);
		preferencias.setPesoNoAleatorio(3);
		area.crearArista(1, 2);
		String fichero = carpeta.resolve("grafo").toString();

		OperacionesFicheros.escribir(area.cadenaDeGrafo(), fichero);
		AreaDibujoGrafo otra = new AreaDibujoGrafo(new Preferencias());
		otra.reconstruirGrafo(OperacionesFicheros.leer(fichero));

		// The expected text has the header, the node coordinates as x y pairs in creation order,
		// and each edge as two node indexes and its weight. Line separators become \n so the check
		// passes on any platform.
		assertEquals("fichero datos grafo\n 40 50 300 60 120 400\n 2 0 12 1 2 3\n",
				otra.cadenaDeGrafo().replace(System.lineSeparator(), "\n"));
		assertEquals(area.cadenaDeGrafo(), otra.cadenaDeGrafo());
	}

	@Test
	void rutasQueNoSePuedenUsar() {
		String noExiste = carpeta.resolve("no/existe").toString();
		assertThrows(FileNotFoundException.class, () -> OperacionesFicheros.escribir("x", noExiste));
		assertThrows(IOException.class, () -> OperacionesFicheros.leer(noExiste));
		assertThrows(Exception.class, () -> OperacionesFicheros.leer((URL) null));
	}
}
