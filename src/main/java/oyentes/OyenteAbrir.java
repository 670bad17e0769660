/*
 * Opens a graph file picked in a file chooser. The file is read whole, and its first line must
 * equal the header "fichero datos grafo". If it does, the full text goes to the drawing area to
 * rebuild the graph, and the node and edge menu options are disabled. Any other first line, or any
 * exception, shows an error dialog.
 */
package oyentes;

import estructuras.OperacionesFicheros;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.EnglishFileChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.StringReader;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class OyenteAbrir implements ActionListener {
	private BarraMenus barraMenus;

	private AreaDibujoGrafo areaDibujo;

	public OyenteAbrir(BarraMenus barra,AreaDibujoGrafo area) {
		barraMenus=barra;
		areaDibujo=area;
	}

	public void actionPerformed(ActionEvent evento) {
		JFileChooser dlgAbrir=new EnglishFileChooser();
		int opcion=dlgAbrir.showOpenDialog(areaDibujo.getParent());

		if (opcion==JFileChooser.APPROVE_OPTION) {
			String nombreFichero=dlgAbrir.getSelectedFile().getPath();
			Object[] opciones = {"OK"};
			try {
				// For an empty file readLine returns null, so compareTo throws and the catch
				// reports "Cannot open" rather than "not valid".
				String contenidoFichero=OperacionesFicheros.leer(nombreFichero);
				BufferedReader br=new BufferedReader(new StringReader(contenidoFichero));
				String linea=br.readLine();
				br.close();

				if (linea.compareTo("fichero datos grafo")!=0) {
					JOptionPane.showOptionDialog(null,"File \""+nombreFichero+"\" is not valid","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,opciones,null);
				} else {
					areaDibujo.reconstruirGrafo(contenidoFichero);
					barraMenus.desactivarOpcionesNodoYArista();
				}
			} catch (Exception e) {
				JOptionPane.showOptionDialog(null,"Cannot open \""+nombreFichero+"\"","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,opciones,null);
			}
		}
	}
}
