/*
 * Starts the AplicadorPrimMinimo exercise and attaches it to the shared mouse listener. An
 * editable graph must be connected, and is then locked with the menu bar limited to algorithm
 * options. A graph that is already locked skips the connectivity test: limpiarGrafo runs and the
 * options panel is emptied instead. Either way the new applicator then prepares its opening panel
 * using the menu bar.
 */
package oyentes;

import estructuras.AplicadorPrimMinimo;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OyenteElegirPrimMinimo implements ActionListener {
	private BarraMenus barraMenus;
	private PanelOpciones panelOpciones;
	private AreaDibujoGrafo areaDibujo;
	private OyenteRaton oyenteRaton;

	public OyenteElegirPrimMinimo(BarraMenus barra, PanelOpciones panelOpciones,
			AreaDibujoGrafo area, OyenteRaton oyenteRaton) {
		this.barraMenus = barra;
		this.panelOpciones = panelOpciones;
		this.areaDibujo = area;
		this.oyenteRaton = oyenteRaton;
	}

	public void actionPerformed(ActionEvent e) {
		Object[] opciones = { "OK" };
		// The editable state picks between locking a new graph and resetting one that is already
		// locked.
		if (areaDibujo.grafoEsEditable()) {
			if (!(areaDibujo.grafoEsConexo())) {
				JOptionPane.showOptionDialog(null,
						"A connected graph must be created first", "Error",
						JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
						null, opciones, null);
				return;
			}
			// Reached only once the graph is known to be connected, so a rejected graph stays
			// editable.
			areaDibujo.setGrafoEditable(false);
			barraMenus.activarSoloOpcionesAlgoritmo();
			AplicadorPrimMinimo aplicador = new AplicadorPrimMinimo(areaDibujo,
					panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		} else {
			// The panel is hidden, the graph cleared and the panel emptied before the applicator
			// fills it again.
			panelOpciones.setVisible(false);
			areaDibujo.limpiarGrafo();
			panelOpciones.removeAll();
			AplicadorPrimMinimo aplicador = new AplicadorPrimMinimo(areaDibujo,
					panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		}
	}
}
