/*
 * Starts the AplicadorPrimMaximo exercise on the drawn graph and registers it with the shared
 * mouse listener. If the graph is still editable, it must be connected; it is then locked and the
 * menus restricted. If the graph is already locked, limpiarGrafo runs and the options panel is
 * emptied instead, with no connectivity check. In both cases the applicator then builds its
 * opening options panel with the menu bar.
 */
package oyentes;

import estructuras.AplicadorPrimMaximo;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OyenteElegirPrimMaximo implements ActionListener {
	private BarraMenus barraMenus;
	private PanelOpciones panelOpciones;
	private AreaDibujoGrafo areaDibujo;
	private OyenteRaton oyenteRaton;

	public OyenteElegirPrimMaximo(BarraMenus barra, PanelOpciones panelOpciones,
			AreaDibujoGrafo area, OyenteRaton oyenteRaton) {
		this.barraMenus = barra;
		this.panelOpciones = panelOpciones;
		this.areaDibujo = area;
		this.oyenteRaton = oyenteRaton;
	}

	public void actionPerformed(ActionEvent e) {
		Object[] opciones = { "OK" };
		// Being editable decides whether to lock a freshly drawn graph or to reset a locked one.
		if (areaDibujo.grafoEsEditable()) {
			if (!(areaDibujo.grafoEsConexo())) {
				JOptionPane.showOptionDialog(null,
						"A connected graph must be created first", "Error",
						JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
						null, opciones, null);
				return;
			}
			// Only reached for a connected graph; a disconnected one returns above while still
			// editable.
			areaDibujo.setGrafoEditable(false);
			barraMenus.activarSoloOpcionesAlgoritmo();
			AplicadorPrimMaximo aplicador = new AplicadorPrimMaximo(
					areaDibujo, panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		} else {
			// Hiding and emptying the panel and clearing the graph lets the new applicator rebuild
			// the panel from nothing.
			panelOpciones.setVisible(false);
			areaDibujo.limpiarGrafo();
			panelOpciones.removeAll();
			AplicadorPrimMaximo aplicador = new AplicadorPrimMaximo(
					areaDibujo, panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		}
	}
}
