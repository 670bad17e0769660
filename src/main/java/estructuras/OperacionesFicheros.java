package estructuras;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Lectura y escritura del texto completo de los ficheros de grafos.
 */
public class OperacionesFicheros {

	/**
	 * Devuelve todo el texto del fichero dado; lanza una excepcion si no se
	 * puede leer.
	 */
	public static String leer(String nombreFichero) throws IOException {
		// UTF-8 is used explicitly rather than the platform default, matching escribir, so a saved
		// graph reads back with the same text.
		return new String(Files.readAllBytes(Paths.get(nombreFichero)), StandardCharsets.UTF_8);
	}

	/**
	 * Devuelve todo el texto de un recurso del class-path; lanza una excepcion
	 * si el recurso no existe (recurso nulo) o no se puede leer.
	 */
	public static String leer(URL recurso) throws IOException {
		// A null resource, which getResource returns for a missing file, fails here with a
		// NullPointerException before any stream exists.
		InputStream flujo = recurso.openStream();
		try {
			return new String(flujo.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			flujo.close();
		}
	}

	/**
	 * Escribe el texto dado en el fichero; lanza FileNotFoundException si no
	 * se puede escribir en esa ruta.
	 */
	public static void escribir(String contenido, String nombreFichero) throws FileNotFoundException {
		// Only opening the FileOutputStream can throw; that is why the method declares just
		// FileNotFoundException.
		PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(nombreFichero), StandardCharsets.UTF_8));
		pw.print(contenido);
		// Closing flushes the buffered text; without it the file could be left empty.
		pw.close();
	}
}
