package interfaz;

import estructuras.AplicadorAlgoritmo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import oyentes.OyenteHallarArbolGeneradorMaximo;
import oyentes.OyenteHallarOtroArbol;
import oyentes.OyenteSolucionPasoProximo;
import oyentes.OyenteSolucionPasosRestantes;
import oyentes.OyenteTerminar;
import oyentes.OyenteVolverAEdicionGrafo;

/**
 * Options panel for the maximum capacity path. It also offers buttons that move on to the
 * spanning-tree algorithms.
 */
public class GestorPanelOpcionesCaminoCapacidadMaxima {
	
	//******************************************************************************************
	//ATRIBUTOS
	
	//OBJETOS {JPanel}
	private PanelOpciones panelOpciones;
	private JPanel panelNombreAlgoritmo; //Panel que contiene el nombre del algoritmo desplegado.
	
	//OBJETOS {JButton}
	private JButton volverAEdicionGrafo;
	
	
	//******************************************************************************************
	//CONSTRUCTOR
	public GestorPanelOpcionesCaminoCapacidadMaxima(PanelOpciones panelOpciones,
																AreaDibujoGrafo areaDibujo,
																BarraMenus barraMenus,
																AplicadorAlgoritmo aplicador){
		this.panelOpciones = panelOpciones;
		// The height is set to 3000 from the start, instead of the 283 used by the Borůvka panel.
		panelOpciones.setPreferredSize(new Dimension(260, 3000));
		// A plain, single-line title; the other titles use HTML to split over two lines.
		panelNombreAlgoritmo =
				crearPanelNombreAlgoritmo("Maximum capacity path");
				
		//JButton para indicar que se ha encontrado un camino de capacidad máxima.
		JButton construidoArbol =
			crearBoton("<html><center>\"Maximum capacity path"
						+ "<br></center><center>already found"
						+ "\"</center></html>", 2);
		construidoArbol.addActionListener(new OyenteTerminar(aplicador));
		
		//JButton para hallar el árbol generador mínimo.
		JButton hallarArbolMinimo = crearBoton("Find minimum spanning tree");
		// The minimum, most uniform and least uniform tree buttons share OyenteHallarOtroArbol,
		// which takes no aplicador. Only the maximum tree button is given the aplicador.
		hallarArbolMinimo.addActionListener(new OyenteHallarOtroArbol());
		
		//JButton para hallar el árbol generador máximo.
		JButton hallarArbolMaximo = crearBoton("Find maximum spanning tree");
		hallarArbolMaximo.addActionListener(
												new OyenteHallarArbolGeneradorMaximo(aplicador));
		
		//JButton para hallar el árbol generador más uniforme.
		JButton hallarArbolMasUniforme =
									crearBoton("Find most uniform spanning tree");
		hallarArbolMasUniforme.addActionListener(new OyenteHallarOtroArbol());
		
		//JButton para hallar el árbol generador menos uniforme.
		JButton hallarArbolMenosUniforme =
									crearBoton("Find least uniform spanning tree");
		hallarArbolMenosUniforme.addActionListener(new OyenteHallarOtroArbol());
		
		//JButton para solicitar que se proporcione una solución para el paso actual.
		JButton solucionPasoProximo = crearBoton("Solution to next step");
		solucionPasoProximo.addActionListener(new OyenteSolucionPasoProximo(aplicador));
		
		//JButton para solicitar una solución para los pasos restantes.
		JButton solucionPasosRestantes = crearBoton("Solution to remaining steps");
		solucionPasosRestantes.addActionListener(new OyenteSolucionPasosRestantes(aplicador));
		
		//JButton para volver a la edición del grafo.
		volverAEdicionGrafo = crearBoton("Back to graph edition");
		volverAEdicionGrafo.addActionListener(
			new OyenteVolverAEdicionGrafo(barraMenus, panelOpciones, areaDibujo));
		
		
		//AÑADIR LOS OBJETOS CREADOS AL PANEL.
		panelOpciones.add(panelNombreAlgoritmo);
		// The spanning-tree buttons come before the "already found" and solution buttons.
		panelOpciones.add(hallarArbolMinimo);
		panelOpciones.add(hallarArbolMaximo);
		panelOpciones.add(hallarArbolMasUniforme);
		panelOpciones.add(hallarArbolMenosUniforme);
		panelOpciones.add(construidoArbol);
		panelOpciones.add(solucionPasoProximo);
		panelOpciones.add(solucionPasosRestantes);
		panelOpciones.add(volverAEdicionGrafo);
		panelOpciones.setVisible(true);
	}//fin del constructor
	
	
	//******************************************************************************************
	//MÉTODOS DE MODIFICACIÓN
	
	//Método para actualizar el panel de opciones. Este dejará únicamente el nombre del algoritmo
	//y el botón de volver a la edición del grafo.
	public void actualizarPanel(){		
		panelOpciones.setVisible(false);
		panelOpciones.removeAll();
		panelOpciones.add(panelNombreAlgoritmo);
		panelOpciones.add(volverAEdicionGrafo);
		panelOpciones.setPreferredSize(new Dimension(260, 3000));
		panelOpciones.setVisible(true);
	}
	
	
	//******************************************************************************************
	//MÉTODOS AUXILIARES
	
	private JPanel crearPanelNombreAlgoritmo(String texto){
		JPanel panel = new JPanel();
		panel.setBackground(Color.BLACK);
		panel.setOpaque(true);
		panel.setPreferredSize(new Dimension(260, 70));
		
		panel.add(crearEtiqNombreAlgoritmo(texto));
		return panel;
	}
	
	private JLabel crearEtiqNombreAlgoritmo(String texto){
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setForeground(Color.WHITE);
		etiqueta.setHorizontalAlignment(SwingConstants.CENTER);
		etiqueta.setVerticalAlignment(SwingConstants.CENTER);
		Font fuente = etiqueta.getFont();
		String nombreFuente = fuente.getName();
		int estiloFuente = fuente.getStyle();
		int tamañoFuente = fuente.getSize();
		etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente + 2));
		etiqueta.setPreferredSize(new Dimension(250,60));
		return etiqueta;
	}

	private JButton crearBoton(String texto){
		JButton boton = new JButton(texto);
		boton.setBorderPainted(true);
		boton.setPreferredSize(new Dimension(255,25));
		return boton;
	}
	
	private JButton crearBoton(String texto, int numLineas){
		JButton boton = new JButton(texto);
		boton.setBorderPainted(true);
		// Height grows by 17 px per text line: the 2-line button is 42 px tall.
		boton.setPreferredSize(new Dimension(255, 8 + 17 * numLineas));
		return boton;
	}
		
	
}//fin de la clase GestorPanelOpcionesCaminoCapacidadMaxima
