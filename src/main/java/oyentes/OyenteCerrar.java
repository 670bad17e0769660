/*
 * Menu action that clears the drawing area, then disables the node and edge menu options.
 */
package oyentes;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OyenteCerrar implements ActionListener {
	private BarraMenus barraMenus;

	private AreaDibujoGrafo areaDibujo;

	public OyenteCerrar(BarraMenus barra,AreaDibujoGrafo area) {
		barraMenus=barra;
		areaDibujo=area;
	}

	public void actionPerformed(ActionEvent evento) {
		areaDibujo.limpiar();
		barraMenus.desactivarOpcionesNodoYArista();
	}
}
