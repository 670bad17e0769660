/*
 * Starts an AplicadorKruskalMinimo on the graph in the drawing area, with no vertex-count limit.
 * An editable graph must be connected, and it is then locked and the menus limited to algorithm
 * options. A non-editable graph has its options panel hidden and emptied and the graph reset. Both
 * branches then register the applier and call its two preparation steps.
 */
package oyentes;

import estructuras.AplicadorKruskalMinimo;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OyenteElegirKruskalMinimo implements ActionListener {
	private BarraMenus barraMenus;

	private PanelOpciones panelOpciones;

	private AreaDibujoGrafo areaDibujo;

	private OyenteRaton oyenteRaton;

	public OyenteElegirKruskalMinimo(BarraMenus barra,PanelOpciones panelOpciones,AreaDibujoGrafo area,OyenteRaton oyenteRaton) {
		barraMenus=barra;
		this.panelOpciones=panelOpciones;
		areaDibujo=area;
		this.oyenteRaton=oyenteRaton;
	}

	public void actionPerformed(ActionEvent evento) {
		Object[] opciones = {"OK"};

		if (areaDibujo.grafoEsEditable()) {
                        if (!areaDibujo.grafoEsConexo()) {
                           JOptionPane.showOptionDialog(null,"A connected graph must be created first","Error",JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,opciones,null);
			   return;
		        }
				  
			areaDibujo.setGrafoEditable(false);
			barraMenus.activarSoloOpcionesAlgoritmo();
			// The menu bar is not passed to the constructor; it reaches the applier only through
			// prepararPanelOpcionesPrincipio.
			AplicadorKruskalMinimo aplicador=new AplicadorKruskalMinimo(areaDibujo,panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			// The drawing area is prepared before the options panel, and both happen after the
			// mouse listener already points at this applier.
			aplicador.prepararAreaDibujo();
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		}
		else {
			panelOpciones.setVisible(false);
			areaDibujo.limpiarGrafo();
			panelOpciones.removeAll();
			AplicadorKruskalMinimo aplicador=new AplicadorKruskalMinimo(areaDibujo,panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			aplicador.prepararAreaDibujo();
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		}
	}
}
