/*
 * Starts an AplicadorBoruvkaMaximo on the graph in the drawing area and installs it as the mouse
 * listener's current applier. If the graph is editable, it must be connected and have at most 702
 * vertices. It is then made non-editable and the menus are limited to algorithm options. If it is
 * not editable, only the vertex limit is checked, and the graph and options panel are reset before
 * the new applier replaces the old one.
 */
package oyentes;

import estructuras.AplicadorBoruvkaMaximo;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OyenteElegirBoruvkaMaximo implements ActionListener {
	private BarraMenus barraMenus;

	private PanelOpciones panelOpciones;

	private AreaDibujoGrafo areaDibujo;

	private OyenteRaton oyenteRaton;

	public OyenteElegirBoruvkaMaximo(BarraMenus barra,PanelOpciones panelOpciones,AreaDibujoGrafo area,OyenteRaton oyenteRaton) {
		barraMenus=barra;
		this.panelOpciones=panelOpciones;
		areaDibujo=area;
		this.oyenteRaton=oyenteRaton;
	}

	public void actionPerformed(ActionEvent evento) {
		Object[] opciones = {"OK"};

		if (areaDibujo.grafoEsEditable()) {
			// Connectivity is checked before the vertex count, so a disconnected graph always gets
			// the connectivity message.
			if (!areaDibujo.grafoEsConexo()) {
				JOptionPane.showOptionDialog(null,"A connected graph must be created first","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,opciones,null);
				return;
			}
			else if (areaDibujo.numNodosGrafo()>702) {
				JOptionPane.showOptionDialog(null,"Graph not accepted: it has more than 702 vertices","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,opciones,null);
				return;
			}

			// The graph is locked and the menus restricted before the applier is built.
			areaDibujo.setGrafoEditable(false);
			barraMenus.activarSoloOpcionesAlgoritmo();
			AplicadorBoruvkaMaximo aplicador=new AplicadorBoruvkaMaximo(areaDibujo,panelOpciones,barraMenus);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
		}
		else {
			if (areaDibujo.numNodosGrafo()>702) {
				JOptionPane.showOptionDialog(null,"Graph not accepted: it has more than 702 vertices","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,opciones,null);
				return;
			}

			// The options panel is hidden and emptied, with the graph reset in between, so the new
			// applier starts from an empty panel.
			panelOpciones.setVisible(false);
			areaDibujo.limpiarGrafo();
			panelOpciones.removeAll();
			AplicadorBoruvkaMaximo aplicador=new AplicadorBoruvkaMaximo(areaDibujo,panelOpciones,barraMenus);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
		}
	}
}
