/*
 * Saves the drawn graph to a file the user picks. The text comes from areaDibujo.cadenaDeGrafo and
 * is written with OperacionesFicheros.escribir. A path that cannot be opened for writing produces
 * an error dialog naming that path.
 */
package oyentes;

import estructuras.OperacionesFicheros;

import interfaz.AreaDibujoGrafo;
import interfaz.EnglishFileChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class OyenteGuardar implements ActionListener {
	private AreaDibujoGrafo areaDibujo;

	public OyenteGuardar(AreaDibujoGrafo area) {
		this.areaDibujo = area;
	}

	public void actionPerformed(ActionEvent e) {
		JFileChooser dlgGuardar = new EnglishFileChooser();
		// The dialog is centred on the drawing area's parent container.
		int opcion = dlgGuardar.showSaveDialog(areaDibujo.getParent());

		// Cancelling or closing the chooser writes nothing.
		if (opcion == JFileChooser.APPROVE_OPTION) {
			String nombreFichero = dlgGuardar.getSelectedFile().getPath();
			try {
				OperacionesFicheros.escribir(areaDibujo.cadenaDeGrafo(),
						nombreFichero);
			} catch (FileNotFoundException e1) {
				Object[] opciones = { "OK" };
				JOptionPane.showOptionDialog(null,
						"The graph cannot be saved as \"" + nombreFichero
								+ "\"", "Error", JOptionPane.DEFAULT_OPTION,
						JOptionPane.ERROR_MESSAGE, null, opciones, null);
			}
		}
	}
}
