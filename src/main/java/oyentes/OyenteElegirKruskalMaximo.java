/*
 * Starts an AplicadorKruskalMaximo on the graph in the drawing area, with no limit on the vertex
 * count. An editable graph must be connected, and it is then locked and the menus limited to
 * algorithm options. A non-editable graph has its options panel hidden and emptied and the graph
 * reset. Both branches then register the applier with the mouse listener and prepare the drawing
 * area and the starting options panel.
 */
package oyentes;

import estructuras.AplicadorKruskalMaximo;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

public class OyenteElegirKruskalMaximo implements ActionListener {
	private BarraMenus barraMenus;

	private PanelOpciones panelOpciones;

	private AreaDibujoGrafo areaDibujo;

	private OyenteRaton oyenteRaton;

	public OyenteElegirKruskalMaximo(BarraMenus barra,PanelOpciones panelOpciones,AreaDibujoGrafo area,OyenteRaton oyenteRaton) {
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
			// Unlike the other appliers, this constructor takes no menu bar. The menu bar is
			// passed later to prepararPanelOpcionesPrincipio.
			AplicadorKruskalMaximo aplicador=new AplicadorKruskalMaximo(areaDibujo,panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			// Preparation runs after the applier is registered with the mouse listener: drawing
			// area first, then the options panel.
			aplicador.prepararAreaDibujo();
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		}
		else {
			panelOpciones.setVisible(false);
			areaDibujo.limpiarGrafo();
			panelOpciones.removeAll();
			AplicadorKruskalMaximo aplicador=new AplicadorKruskalMaximo(areaDibujo,panelOpciones);
			oyenteRaton.setAplicadorAlgoritmo(aplicador);
			aplicador.prepararAreaDibujo();
			aplicador.prepararPanelOpcionesPrincipio(barraMenus);
		}
	}
}
