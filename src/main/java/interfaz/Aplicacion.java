/*
 * Entry point that starts the program by building the main window.
 */
package interfaz;

public class Aplicacion {

	public static void main(String[] args) {
		new VentanaPrincipal();
	}
}
