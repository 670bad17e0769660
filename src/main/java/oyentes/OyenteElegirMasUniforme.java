/*
 * Lets the user choose between two algorithm variants and attaches the chosen one to the drawn
 * graph. VentanaMasUniforme.mostrarVentana supplies the choice, and the graph is checked against
 * that algorithm's limits. Then an applicator object is built and handed to the shared
 * OyenteRaton, so later mouse clicks on the drawing area go to that algorithm. The four
 * collaborators come from the constructor and are shared with the application's other listeners.
 * There are two paths: an editable graph is locked and the menu bar restricted, while a graph that
 * is already locked is cleared with limpiarGrafo and the options panel emptied.
 */
package oyentes;

import estructuras.AplicadorAMasUniforme;
import estructuras.AplicadorGalilSchieberMasUniforme;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;
import interfaz.VentanaMasUniforme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OyenteElegirMasUniforme implements ActionListener {
	private BarraMenus barraMenus;
	private PanelOpciones panelOpciones;
	private AreaDibujoGrafo areaDibujo;
	private OyenteRaton oyenteRaton;

	public OyenteElegirMasUniforme(BarraMenus barra,
			PanelOpciones panelOpciones, AreaDibujoGrafo area,
			OyenteRaton oyenteRaton) {
		this.barraMenus = barra;
		this.panelOpciones = panelOpciones;
		this.areaDibujo = area;
		this.oyenteRaton = oyenteRaton;
	}

	public void actionPerformed(ActionEvent e) {
		// One-button option array shared by every error dialog below, so each one shows only an
		// "OK" button.
		Object[] opciones = { "OK" };
		// A value matching neither constant falls through the switch and leaves the graph, menus
		// and mouse listener unchanged.
		int algoritmo = VentanaMasUniforme.mostrarVentana();
		switch (algoritmo) {
		case VentanaMasUniforme.A:
			// Connectivity is tested only while the graph is still editable; the locked-graph
			// branch skips that check.
			if (areaDibujo.grafoEsEditable()) {
				if (!(areaDibujo.grafoEsConexo())) {
					JOptionPane.showOptionDialog(null,
							"A connected graph must be created first", "Error",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, opciones, null);
					return;
				}
				// Rejects a graph whose total weight exceeds Integer.MAX_VALUE and returns before
				// any state has been touched.
				if (areaDibujo.sumaPesosGrafo() > Integer.MAX_VALUE) {
					JOptionPane
							.showOptionDialog(
									null,
									"Graph not accepted: the sum of the weights is greater than "
											+ Integer.MAX_VALUE, "Error",
									JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE, null, opciones,
									null);
					return;
				}
				// Locking the graph and restricting the menus only after both checks pass means a
				// rejected graph stays editable.
				areaDibujo.setGrafoEditable(false);
				barraMenus.activarSoloOpcionesAlgoritmo();
				AplicadorAMasUniforme aplicador = new AplicadorAMasUniforme(
						areaDibujo, panelOpciones);
				// The applicator is registered with the mouse listener first and then prepares the
				// drawing area and the opening options panel.
				oyenteRaton.setAplicadorAlgoritmo(aplicador);
				aplicador.prepararAreaDibujo();
				aplicador.prepararPanelOpcionesPrincipio(barraMenus);
			} else {
				if (areaDibujo.sumaPesosGrafo() > Integer.MAX_VALUE) {
					JOptionPane
							.showOptionDialog(
									null,
									"Graph not accepted: the sum of the weights is greater than "
											+ Integer.MAX_VALUE, "Error",
									JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE, null, opciones,
									null);
					return;
				}
				// The panel is hidden, the graph cleared and the old panel contents removed before
				// the new applicator adds its own components to the same panel.
				panelOpciones.setVisible(false);
				areaDibujo.limpiarGrafo();
				panelOpciones.removeAll();
				AplicadorAMasUniforme aplicador = new AplicadorAMasUniforme(
						areaDibujo, panelOpciones);
				oyenteRaton.setAplicadorAlgoritmo(aplicador);
				aplicador.prepararAreaDibujo();
				aplicador.prepararPanelOpcionesPrincipio(barraMenus);
			}
			break;
		case VentanaMasUniforme.GALIL_SCHIEBER:
			if (areaDibujo.grafoEsEditable()) {
				if (!(areaDibujo.grafoEsConexo())) {
					JOptionPane.showOptionDialog(null,
							"A connected graph must be created first", "Error",
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE, null, opciones, null);
					return;
				}
				// At most 702 edges are allowed: a graph with 702 edges goes on, and one with 703
				// edges is rejected.
				if (areaDibujo.numAristasGrafo() > 702) {
					JOptionPane
							.showOptionDialog(
									null,
									"Graph not accepted: it has more than 702 edges",
									"Error", JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE, null, opciones,
									null);
					return;
				}
				areaDibujo.setGrafoEditable(false);
				barraMenus.activarSoloOpcionesAlgoritmo();
				// This applicator takes the menu bar in its constructor, and no prepare calls
				// follow.
				AplicadorGalilSchieberMasUniforme aplicador = new AplicadorGalilSchieberMasUniforme(
						areaDibujo, panelOpciones, barraMenus);
				oyenteRaton.setAplicadorAlgoritmo(aplicador);
			} else {
				if (areaDibujo.numAristasGrafo() > 702) {
					JOptionPane
							.showOptionDialog(
									null,
									"Graph not accepted: it has more than 702 edges",
									"Error", JOptionPane.DEFAULT_OPTION,
									JOptionPane.ERROR_MESSAGE, null, opciones,
									null);
					return;
				}
				panelOpciones.setVisible(false);
				areaDibujo.limpiarGrafo();
				panelOpciones.removeAll();
				AplicadorGalilSchieberMasUniforme aplicador = new AplicadorGalilSchieberMasUniforme(
						areaDibujo, panelOpciones, barraMenus);
				oyenteRaton.setAplicadorAlgoritmo(aplicador);
			}
			break;
		}
	}
}
