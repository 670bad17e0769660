/*
 * The constructor builds a modal dialog once, listing bundled sample graphs as captioned
 * miniatures, and each action event shows it again. Clicking a miniature rebuilds the drawing area
 * from that miniature's graph text, disables the node and edge menu options and hides the dialog;
 * Cancel only hides it. The constructor, the sizing helper and both inner listeners share the
 * dialog field.
 */
package oyentes;

import estructuras.OperacionesFicheros;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.MinipanelGrafo;
import interfaz.VentanaPrincipal;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.MouseInputAdapter;

public class OyenteCrearGrafoPredisenyado implements ActionListener {
	private BarraMenus barraMenus;

	private AreaDibujoGrafo areaDibujo;

	/**
	 * Built hidden once and reused, so the sample resources are read only when this listener is
	 * constructed.
	 */
	private JDialog ventana;

	public OyenteCrearGrafoPredisenyado(BarraMenus barra,AreaDibujoGrafo area,VentanaPrincipal ventanaPrincipal) {
		barraMenus=barra;
		areaDibujo=area;

		ventana=new JDialog(ventanaPrincipal,"Create predesigned graph",true);
		ventana.setVisible(false);

		establecerTamanyoYPosicion();

		JLabel etiqueta=new JLabel("Click on the graph you want to create");
		JButton boton=new JButton("Cancel");
		JScrollPane panelScroll=crearPanelScroll();
		boton.addActionListener(new OyenteCancelar());

		JPanel panelSuperior=new JPanel(new FlowLayout(FlowLayout.LEFT));
		panelSuperior.setPreferredSize(new Dimension(30,30));
		panelSuperior.add(etiqueta);
		JPanel panelInferiorDerecho=new JPanel();
		panelInferiorDerecho.setPreferredSize(new Dimension(123,123));
		panelInferiorDerecho.add(boton);
		JPanel panelInferior=new JPanel(new BorderLayout());
		panelInferior.add(panelInferiorDerecho,BorderLayout.EAST);
		panelInferior.add(panelScroll,BorderLayout.CENTER);
		ventana.getContentPane().add(panelSuperior,BorderLayout.NORTH);
		ventana.getContentPane().add(panelInferior,BorderLayout.CENTER);
	}

	public void actionPerformed(ActionEvent evento) {
		// The dialog is modal, so this call blocks until a choice or Cancel hides it.
		ventana.setVisible(true);
	}

	private void establecerTamanyoYPosicion() {
		Toolkit tk=Toolkit.getDefaultToolkit();
		Dimension tamanyoPantalla=tk.getScreenSize();

		// Screens narrower than 1024 get a full-screen dialog. Wider ones get a 920-wide,
		// full-height dialog centred horizontally: on a 1280-wide screen x = (1280-920)/2 = 180.
		if (tamanyoPantalla.width<1024) {
			ventana.setSize(tamanyoPantalla.width,tamanyoPantalla.height);
			ventana.setLocation(0,0);
		}
		else {
			int anchoVentana=920;
			ventana.setSize(anchoVentana,tamanyoPantalla.height);
			ventana.setLocation((tamanyoPantalla.width-anchoVentana)/2,0);
		}
	}

	private JScrollPane crearPanelScroll() {
		JPanel panel=new JPanel(new FlowLayout(FlowLayout.LEFT));
		// The fixed preferred size sets the scrollable area; it does not grow with the number of
		// samples.
		panel.setPreferredSize(new Dimension(770,2030));
		// Every miniature shares one listener, which finds the clicked miniature through the event
		// source.
		OyenteElegirGrafo oyente=new OyenteElegirGrafo();
		boolean leidos=false;
		int numFichero=0;

		while (!leidos) {
			String contenidoFichero;
			numFichero++;

			try {
				// Resources are tried in order as grafo1, grafo2 and so on. The first read that
				// throws ends the loop, so any resource after a gap in the numbering is never
				// shown.
				contenidoFichero=OperacionesFicheros.leer(this.getClass().getResource("/ejemplos/grafo"+numFichero));
			} catch (Exception e) {
				leidos=true;
				continue;
			}

			MinipanelGrafo minipanel=new MinipanelGrafo(contenidoFichero);
			minipanel.addMouseListener(oyente);
			JLabel etiqueta=null;

			// Each caption depends only on the resource number. Numbers above 11 get an empty
			// label.
			switch(numFichero) {
				case 1:
					etiqueta=new JLabel("Petersen");
					break;
				case 2:
					etiqueta=new JLabel("Desargues");
					break;
				case 3:
					etiqueta=new JLabel("Heawood");
					break;
				case 4:
					etiqueta=new JLabel("Franklin");
					break;
				case 5:
					etiqueta=new JLabel("Tutte");
					break;
				case 6:
					etiqueta=new JLabel("Herschel");
					break;
				case 7:
					etiqueta=new JLabel("Tetrahedron");
					break;
				case 8:
					etiqueta=new JLabel("Octahedron");
					break;
				case 9:
					etiqueta=new JLabel("Cube");
					break;
				case 10:
					etiqueta=new JLabel("Dodecahedron");
					break;
				case 11:
					etiqueta=new JLabel("Icosahedron");
					break;
				default:
					etiqueta=new JLabel();
					break;
			}

			etiqueta.setPreferredSize(new Dimension(240,20));
			etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
			JPanel subpanel=new JPanel();
			subpanel.setPreferredSize(new Dimension(250,220));
			subpanel.add(minipanel);
			subpanel.add(etiqueta);
			panel.add(subpanel);
		}

		return new JScrollPane(panel);
	}

	class OyenteCancelar implements ActionListener {
		public void actionPerformed(ActionEvent evento) {
			ventana.setVisible(false);
		}
	}

	class OyenteElegirGrafo extends MouseInputAdapter {
		public void mouseClicked(MouseEvent e) {
			MinipanelGrafo minipanel=(MinipanelGrafo)e.getSource();
			areaDibujo.reconstruirGrafo(minipanel.cadenaDeGrafo());
			barraMenus.desactivarOpcionesNodoYArista();
			ventana.setVisible(false);
		}
	}
}
