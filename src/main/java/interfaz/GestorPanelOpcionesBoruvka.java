package interfaz;

import estructuras.AplicadorAlgoritmo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import oyentes.OyenteSolucionPasoProximo;
import oyentes.OyenteSolucionPasosRestantes;
import oyentes.OyenteTerminar;
import oyentes.OyenteVolverAEdicionGrafo;

/**
 * Options panel for Borůvka's algorithm: fixed buttons on top, then a list of the components still
 * to join, with a green arrow on the current one.
 */
public class GestorPanelOpcionesBoruvka {
	
	//******************************************************************************************
	//ATRIBUTOS
	
	//CONSTANTE
	private final int NUM_NODOS;
	
	//CONSTANTES DE COLOR
	private final Color FONDO_OPCIONES = new Color(231, 231, 231);
	
	//IMAGEN
	private final ImageIcon FLECHA_VERDE =
		new ImageIcon(getClass().getResource("/imgs/icono_flecha_verde.png"));
	
	//NOMBRES DE LOS NODOS:
	//El n-ésimo nodo de la gráfica (n = 0, 1, 2, ...) se representará como "a" si n = 0, como "b"
	//si n = 1, ..., como "z" si n = 25, y después como "aa", "ab", ..., "az", "ba", "bb", y así
	//sucesivamente. Estos nombres se usan para construir las etiquetas de las componentes.
	private String[]nombresNodos;
	
	//OBJETOS {JPanel}
	private PanelOpciones panelOpciones;
	private JPanel panelNombreAlgoritmo; //Panel que contiene el nombre del algoritmo desplegado.
	
	//OBJETOS {JButton}
	private JButton volverAEdicionGrafo;
	
	//PANEL DE COMPONENTES CONEXAS
	private JPanel panelComponentes;
	private ArrayList<JTextArea> areasTexto;//Áreas de texto que preceden a cada componente
								//en el panel.
	private ArrayList<JLabel> etiquetasFlecha; //Servirá para ir moviendo la flecha que señala
								//la componente actual.
	private int componenteActual; //Índice de la componente actual (donde puede realizarse el paso
								//a realizar). Se cuentan las compnentes empezando en cero.
	private int numComponentes;
	
	//******************************************************************************************
	//CONSTRUCTOR
	public GestorPanelOpcionesBoruvka(PanelOpciones panelOpciones, AreaDibujoGrafo areaDibujo,
																BarraMenus barraMenus,
																AplicadorAlgoritmo aplicador,
																int numNodos, boolean arbolMinimo){
		this.panelOpciones = panelOpciones;
		// NUM_NODOS must be set before inicializarNombresNodos(), which sizes the name array from
		// it.
		NUM_NODOS = numNodos;
		inicializarNombresNodos();		
		
		//JButton para indicar que se ha encontrado el árbol generador mínimo.
		JButton construidoArbol;
		// Only the title and the wording of the "already found" button depend on arbolMinimo;
		// every other control is the same for both cases.
		if(arbolMinimo){
			panelNombreAlgoritmo =
				crearPanelNombreAlgoritmo("<html><center>Minimum spanning tree:<br></center>"
															+ "<center>Bor\u00fcvka algorithm</center></html>");
		
			//Inicializar el JButton que indica que se ha encontrado el árbol generador MÍNIMO.
			construidoArbol = crearBoton("<html><center>\"Minimum spanning tree"
																+ "<br></center><center>already found"
																+ "\"</center></html>", 2);
		}
		else{ //arbol máximo
			panelNombreAlgoritmo =
				crearPanelNombreAlgoritmo("<html><center>Maximum spanning tree:<br></center>"
															+ "<center>Bor\u00fcvka algorithm</center></html>");
		
			//Inicializar el JButton que indica que se ha encontrado el árbol generador MÁXIMO.
			construidoArbol = crearBoton("<html><center>\"Maximum spanning tree"
																+ "<br></center><center>already found"
																+ "\"</center></html>", 2);
		}
		construidoArbol.addActionListener(new OyenteTerminar(aplicador));
				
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
		
		//JLabel con un mensaje relacionado con el panel de componentes conexas.
		JLabel etiqComponentes = crearEtiqComponentes();
		
		//Panel para anotar las componentes conexas A UNIR durante cada paso.
		crearPanelComponentes();
		
		//AÑADIR LOS OBJETOS CREADOS AL PANEL.
		panelOpciones.add(panelNombreAlgoritmo);
		panelOpciones.add(construidoArbol);
		panelOpciones.add(solucionPasoProximo);
		panelOpciones.add(solucionPasosRestantes);
		panelOpciones.add(volverAEdicionGrafo);
		panelOpciones.add(etiqComponentes);
		panelOpciones.setPreferredSize(new Dimension(260, 283));
		panelOpciones.setInferiorVisible(true);
		panelOpciones.setVisible(true);
	}//fin del constructor
	
	
	//******************************************************************************************
	//MÉTODOS DE ACCESO
	
	public String[] getNombresNodos(){
		// Returns the internal array itself, so callers share it with this object.
		return nombresNodos;
	}
	
	
	//******************************************************************************************
	//MÉTODOS DE MODIFICACIÓN
	
	//Método para actualizar el panel de opciones. Si recibe un ArrayList nulo, reconstruye la
	//versión del panel de opciones en la que no hay componentes conexas A UNIR (porque ya hay un
	//árbol generador). De otro modo, deja únicamente los componentes a unir del panel y marca la
	//primera de ellas como la primera del recorrido.
	public void actualizarPanel(ArrayList<ArrayList<Integer>> listaComponentes){		
		// A null list means a spanning tree is complete: only the title and the back button stay,
		// and the height grows to 3000.
		if(listaComponentes == null){ //Se encontró un árbol generador.
			panelOpciones.setVisible(false);
			panelOpciones.removeAll();
			panelOpciones.add(panelNombreAlgoritmo);
			panelOpciones.add(volverAEdicionGrafo);
			panelOpciones.setPreferredSize(new Dimension(260, 3000));
			panelOpciones.setVisible(true);
			return;
		}
		//Si se llega acá, aún no se ha encontrado un árbol generador (falta unir componentes).
		panelOpciones.setVisible(false);
		// panelComponentes is the panel's inner panel, so the previous round's rows are dropped
		// here. Both lists are rebuilt so their indices match the new rows.
		panelComponentes.removeAll();
		areasTexto = new ArrayList<JTextArea>();
		etiquetasFlecha = new ArrayList<JLabel>();
		componenteActual = 0;
		int altoPanel = 5; //Alto del panel de componentes conexas A UNIR, para ajustarlo.
		numComponentes = listaComponentes.size();
		for(int i=0; i<numComponentes; i++){//Iterar sobre las componentes conexas de la gráfica.
			ArrayList<Integer> listaNodos = listaComponentes.get(i);
			//Obtener el número de nodos en la componente. Si es mayor que un umbral, tendrá
			//que mostrarse en más de una línea la lista de nodos de la componente.
			int numNodos = listaNodos.size();
			//El umbral será de 10 nodos por línea. Calcular el número de líneas necesarias:
			int numLineas = 1 + (numNodos-1)/10;
			// 16 px per line plus 3, so a 2-line component is 35 px tall.
			int altoEtiqTexto = 3 + numLineas * 16;//Alto necesario para la etiqueta de texto de la
									//componente que se está procesando.
			altoPanel += altoEtiqTexto + 5;//5 es el espaciado vertical de los objetos del panel.
			
			//Crear el JLabel con el nombre de la componente; este vendrá dado por un conjunto de
			//etiquetas de nodos, del siguiente modo: {a, s, ws} (si fueran tres nodos en una
			//componente, serían a, s y ws). Si hay demasiados nodos, se mostrará un número máximo
			//de nodos por línea y las demás se acomodarán en líneas subsecuentes.
			JLabel etiqTexto; //Se irá editando para acomodar la lista de nodos.
			if(numNodos != 1){//Más de un nodo en la componente que se está procesando; entonces hay
								//que crear una lista de etiquetas de sus nodos.
				StringBuffer descripcion = new StringBuffer("{");
				for(int j=0; j<numNodos; j++){
					// The last-node check comes first, so a component with exactly 10 nodes ends
					// in "}" rather than ",<br>".
					if(j == numNodos-1) //Último nodo de la componente.
						descripcion.append(nombresNodos[listaNodos.get(j)] + "}");
					else if((j+1)%10 == 0) //Cada 10 nodos se inicia una nueva línea.
						descripcion.append(nombresNodos[listaNodos.get(j)] + ",<br>");
					else descripcion.append(nombresNodos[listaNodos.get(j)] + ", ");
				}
				
				etiqTexto = new JLabel("<html>" + descripcion.toString() + "</html>");
			}
			else //La componente contiene un único nodo.
				etiqTexto = new JLabel(nombresNodos[listaNodos.get(0)]);
			
			//El alto de la etiqueta depende del número de líneas de la componente.
			etiqTexto.setPreferredSize(new Dimension(313, altoEtiqTexto));
			
			//Remarcar la etiqueta para indicar que se trata del texto de una componente.
			Font fuente = etiqTexto.getFont();
			String nombreFuente = fuente.getName();
			int estiloFuente = Font.BOLD;
			int tamañoFuente = fuente.getSize();
			etiqTexto.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
			
			//Crear el JTextArea que aparecerá antes de cada componente a unir.
			JTextArea areaTexto;
			// Only the first leading area starts with a space; actualizarPanel() writes a space
			// into later areas as the arrow moves.
			if(i != 0) //Sólo el primer JTextArea contiene un espacio.
				areaTexto = new JTextArea();
			else areaTexto = new JTextArea(" ");
			areaTexto.setBackground(FONDO_OPCIONES);
			areaTexto.setEditable(false);
			areaTexto.setPreferredSize(new Dimension(6, altoEtiqTexto));
			
			//Crear el JLabel para mostrar la flecha que señala la componente actual.
			JLabel etiqFlecha;
			// The arrow starts on component 0, which matches componenteActual reset to 0 above.
			if(i == 0) //La primera etiqueta se inserta con flecha verde (empieza el recorrido).
				etiqFlecha = new JLabel(FLECHA_VERDE);
			else etiqFlecha = new JLabel();
			etiqFlecha.setHorizontalAlignment(SwingConstants.LEFT);
			etiqFlecha.setPreferredSize(new Dimension(22, 16));
			
			//AÑADIR LOS OBJETOS AL PANEL DE COMPONENTES.			
			panelComponentes.add(areaTexto);
			panelComponentes.add(etiqFlecha);
			panelComponentes.add(etiqTexto);
			
			//Añadir los objetos de cada componente a sus ArrayList correspondientes.
			areasTexto.add(areaTexto);
			etiquetasFlecha.add(etiqFlecha);
		}//Fin del for.
		
		//Finalmente, se inserta un JTextArea adicional al final del panel de componentes.
		JTextArea areaTexto = new JTextArea();
		areaTexto.setBackground(FONDO_OPCIONES);
		areaTexto.setEditable(false);
		areaTexto.setPreferredSize(new Dimension(6, 19));
		// 24 is the 19 px height of this area plus the 5 px vertical gap.
		altoPanel += 24; //Esta área añadida ocupa 24 px más de altura.
		panelComponentes.add(areaTexto);
		// areasTexto therefore holds numComponentes + 1 entries, and actualizarPanel() relies on
		// that.
		areasTexto.add(areaTexto);
		
		//Ahora sí, construir todo el panel de componentes.
		panelComponentes.setPreferredSize(new Dimension(356, altoPanel));
		
		// Restores the normal height, which the null branch may have raised to 3000.
		panelOpciones.setPreferredSize(new Dimension(260, 283));
		panelOpciones.setVisible(true);
	}//fin del segundo método actualizarPanel
	
	//Mueve la flecha verde a la siguiente componente, si la hay. Invocar a este método cada vez
	//que se ha encontrado una NUEVA arista a unir.
	public void actualizarPanel(){
		// Once the arrow reaches the last component, further calls do nothing. Before any list has
		// been shown, numComponentes is 0, so the method returns without touching the still-null
		// lists.
		if(componenteActual+1 < numComponentes){//Tiene sentido actualizar el panel.
			// Index componenteActual + 2 is at most numComponentes here, which is the trailing
			// area, so it stays within areasTexto.
			areasTexto.get(componenteActual + 2).setText(" ");
			etiquetasFlecha.get(componenteActual).setIcon(null);
			etiquetasFlecha.get(componenteActual+1).setIcon(FLECHA_VERDE);
			componenteActual++;
		}
	}
	
	
	//******************************************************************************************
	//MÉTODOS AUXILIARES
	
	private void inicializarNombresNodos(){
		nombresNodos = new String[NUM_NODOS];
		
		int i = 0; //Indice para recorrer el arreglo.
		// '`' comes right before 'a' and '{' right after 'z'. In the first outer pass, '`'
		// produces single letters (indices 0-25), then "aa"... starting at index 26 and "ba" at
		// 52. At most 26 + 26*26 = 702 names are produced.
		for(char car1 = '`'; car1<'{'; car1++){
			for(char car2= 'a'; car2<'{'; car2++){
				// With NUM_NODOS equal to 0, this returns at once and leaves an empty array.
				if(i == NUM_NODOS)
					return; //Ya se llenaron los nombres de los nodos que se necesitan.
				if(car1 == '`') //Observar que el caracter que precede a 'a' es '`' en ASCII.
					nombresNodos[i] = String.valueOf(car2);//Se usa este String.valueOf porque el
								//caracter todavía no es String.
				else nombresNodos[i] = String.valueOf(car1) +  car2;
				i++;
			}
		}
	}//fin de inicializarNombresNodos
	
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
		// The title is 2 points larger than the default label font and keeps its style.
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
		// Height grows by 17 px per text line: 2 lines give 42 px.
		boton.setPreferredSize(new Dimension(255, 8 + 17 * numLineas));
		return boton;
	}
	
	private JLabel crearEtiqComponentes(){
		String texto = "<html>Connected components (the green arrow<br>indicates the component" +
												" for which you can<br>choose an edge):<html>";
		JLabel etiqueta = new JLabel(texto);
		etiqueta.setVerticalAlignment(SwingConstants.BOTTOM);
		etiqueta.setPreferredSize(new Dimension(250,58));
		Font fuente = etiqueta.getFont();
		String nombreFuente = fuente.getName();
		int estiloFuente = Font.BOLD;
		int tamañoFuente = fuente.getSize();
		etiqueta.setFont(new Font(nombreFuente, estiloFuente, tamañoFuente));
		return etiqueta;
	}
	
	private void crearPanelComponentes(){
		// Nothing new is created; the component list is drawn inside the panel that panelOpciones
		// supplies.
		panelComponentes = panelOpciones.getInterno();
	}

}//fin de la clase GestorPanelOpcionesBoruvka
