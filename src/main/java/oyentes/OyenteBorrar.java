/*
 * Menu action that deletes the selected elements from the drawing area, then disables the node and
 * edge menu options.
 */
package oyentes;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OyenteBorrar implements ActionListener {
	private BarraMenus barraMenus;

	private AreaDibujoGrafo areaDibujo;

	public OyenteBorrar(BarraMenus barra,AreaDibujoGrafo area) {
		barraMenus=barra;
		areaDibujo=area;
	}

	public void actionPerformed(ActionEvent evento) {
		areaDibujo.borrarSeleccionados();
		barraMenus.desactivarOpcionesNodoYArista();
	}
}
