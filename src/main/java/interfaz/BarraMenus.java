/*
 * Builds the menu bar with File, Edit, Algorithms and Preferences menus, and switches items on and
 * off to match the program's state. The constructor only assembles the menus. registrarOyentes
 * must be called afterwards to attach the listeners, and most of them receive this bar so they can
 * toggle items back. Delete and Change weight start disabled and are enabled according to what
 * kind of element is selected. The last two methods swap between an editing state and an algorithm
 * state in which Open, Close and the whole Edit menu are greyed out.
 */
package interfaz;

import estructuras.Preferencias;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import oyentes.OyenteAbrir;
import oyentes.OyenteBorrar;
import oyentes.OyenteCambiarPeso;
import oyentes.OyenteCerrar;
import oyentes.OyenteCrearGrafoPredisenyado;
import oyentes.OyenteElegirBoruvkaMaximo;
import oyentes.OyenteElegirBoruvkaMinimo;
import oyentes.OyenteElegirCaminoCapacidadMaxima;
import oyentes.OyenteElegirKruskalMaximo;
import oyentes.OyenteElegirKruskalMinimo;
import oyentes.OyenteElegirMasUniforme;
import oyentes.OyenteElegirMenosUniforme;
import oyentes.OyenteElegirPrimMaximo;
import oyentes.OyenteElegirPrimMinimo;
import oyentes.OyenteGuardar;
import oyentes.OyentePesosParaNuevasAristas;
import oyentes.OyenteRaton;
import oyentes.OyenteSalir;

public class BarraMenus extends JMenuBar{
	
	private static final long serialVersionUID = 1L;
	
	private JMenu archivo = new JMenu("File");
	
	private JMenuItem abrir = new JMenuItem("Open");
	private JMenuItem cerrar = new JMenuItem("Close");
	private JMenuItem guardar = new JMenuItem("Save");
	private JMenuItem salir = new JMenuItem("Exit");
	
	/**
	 * Disabling this menu as a whole also blocks its three items, without changing their own
	 * enabled flags.
	 */
	private JMenu editar = new JMenu("Edit");
	
	private JMenuItem crearGrafoPredisenyado = new JMenuItem("Create predesigned graph");
	private JMenuItem borrar = new JMenuItem("Delete");
	private JMenuItem cambiarPeso = new JMenuItem("Change weight");
	
	/**
	 * Holds two submenus of three items each, followed by three direct items.
	 */
	private JMenu algoritmos = new JMenu("Algorithms");
	
	private JMenu arbolMinimo = new JMenu("Minimum spanning tree");
	private JMenuItem primMinimo = new JMenuItem("Prim algorithm");
	private JMenuItem kruskalMinimo = new JMenuItem("Kruskal algorithm");
	/**
	 * The unicode escape produces a u with diaeresis while keeping the source text ASCII.
	 */
	private JMenuItem boruvkaMinimo = new JMenuItem("Bor\u00fcvka algorithm");
	
	private JMenu arbolMaximo = new JMenu("Maximum spanning tree");
	private JMenuItem primMaximo = new JMenuItem("Prim algorithm");
	private JMenuItem kruskalMaximo = new JMenuItem("Kruskal algorithm");
	private JMenuItem boruvkaMaximo = new JMenuItem("Bor\u00fcvka algorithm");	
	
	private JMenuItem arbolMasUniforme = new JMenuItem("Most uniform spanning tree");
	private JMenuItem arbolMenosUniforme = new JMenuItem("Least uniform spanning tree");
	
	private JMenuItem caminoDeCapacidadMaxima = new JMenuItem("Maximum capacity path");
	
	/**
	 * Holds a single item that sets how new edge weights are generated.
	 */
	private JMenu preferencias = new JMenu("Preferences");
	
	private JMenuItem pesosParaNuevasAristas = new JMenuItem("Weights for new edges");
	
	/**
	 * Items are added in declaration order, which is the order they appear on screen.
	 */
	public BarraMenus(){
		archivo.add(abrir);
		archivo.add(cerrar);
		archivo.add(guardar);
		archivo.add(salir);
		this.add(archivo);
		
		editar.add(crearGrafoPredisenyado);
		editar.add(borrar);
		editar.add(cambiarPeso);
		this.add(editar);
		
		arbolMinimo.add(primMinimo);
		arbolMinimo.add(kruskalMinimo);
		arbolMinimo.add(boruvkaMinimo);
		algoritmos.add(arbolMinimo);

		arbolMaximo.add(primMaximo);
		arbolMaximo.add(kruskalMaximo);
		arbolMaximo.add(boruvkaMaximo);
		algoritmos.add(arbolMaximo);

		algoritmos.add(arbolMasUniforme);
		algoritmos.add(arbolMenosUniforme);
		algoritmos.add(caminoDeCapacidadMaxima);
		this.add(algoritmos);
		
		preferencias.add(pesosParaNuevasAristas);
		this.add(preferencias);
		
		// Se desactivan ambos menus porque se activaran solo cuando
		// se seleccione un nodo o una arista
		borrar.setEnabled(false);
		cambiarPeso.setEnabled(false);
		
	}
	
	/**
	 * Adds one new listener per item. Calling this a second time would register a second listener
	 * on each item, so every action would run twice.
	 */
	public void registrarOyentes(PanelOpciones panelOpciones, 
								 AreaDibujoGrafo areaDibujoGrafo,
								 Preferencias preferencias,
								 VentanaPrincipal ventanaPrincipal,
								 OyenteRaton oyenteRaton){
		
		// Archivo
		abrir.addActionListener(new OyenteAbrir(this, areaDibujoGrafo));
		// Listeners given this bar can call the enable and disable methods below to follow the
		// selection or state change they cause.
		cerrar.addActionListener(new OyenteCerrar(this, areaDibujoGrafo));
		guardar.addActionListener(new OyenteGuardar(areaDibujoGrafo));
		// Exit needs no references, so it is the only listener built without arguments.
		salir.addActionListener(new OyenteSalir());
		
		// Editar
		crearGrafoPredisenyado.addActionListener(new OyenteCrearGrafoPredisenyado(this, areaDibujoGrafo, ventanaPrincipal));
		borrar.addActionListener(new OyenteBorrar(this, areaDibujoGrafo));
		cambiarPeso.addActionListener(new OyenteCambiarPeso(this, areaDibujoGrafo));
		
		// Algoritmos
		primMinimo.addActionListener(new OyenteElegirPrimMinimo(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		primMaximo.addActionListener(new OyenteElegirPrimMaximo(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		kruskalMinimo.addActionListener(new OyenteElegirKruskalMinimo(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		kruskalMaximo.addActionListener(new OyenteElegirKruskalMaximo(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		boruvkaMinimo.addActionListener(new OyenteElegirBoruvkaMinimo(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		boruvkaMaximo.addActionListener(new OyenteElegirBoruvkaMaximo(this, panelOpciones, areaDibujoGrafo, oyenteRaton));

		arbolMasUniforme.addActionListener(new OyenteElegirMasUniforme(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		arbolMenosUniforme.addActionListener(new OyenteElegirMenosUniforme(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		
		caminoDeCapacidadMaxima.addActionListener(new OyenteElegirCaminoCapacidadMaxima(this, panelOpciones, areaDibujoGrafo, oyenteRaton));
		
		// Preferencias
		pesosParaNuevasAristas.addActionListener(new OyentePesosParaNuevasAristas(preferencias, ventanaPrincipal));
	}
	
	/**
	 * Activa los menus de borrar y cambiar el peso solo de aristas.
	 */
	public void activarOpcionesArista(){
		// Both items are enabled because only an edge carries a weight that can be changed.
		borrar.setEnabled(true);
		cambiarPeso.setEnabled(true);
	}
	
	/**
	 * Activa el menu de borrar solo de nodos.
	 */
	public void activarOpcionesNodo(){
		// A node has no weight, so Change weight is explicitly turned off in case a previous edge
		// selection had enabled it.
		borrar.setEnabled(true);
		cambiarPeso.setEnabled(false);
	}
	
	/**
	 * Desactiva los menus de borrar y cambiar peso de nodos y aristas.
	 */
	public void desactivarOpcionesNodoYArista(){
		borrar.setEnabled(false);
		cambiarPeso.setEnabled(false);
	}
	
	/**
	 * Desactiva las opciones de abrir, cerrar y editar, que son exclusivas del
	 * estado que permite editar el grafo.
	 */
	public void activarSoloOpcionesAlgoritmo(){
		// Delete and Change weight keep their individual flags here. They are unreachable only
		// because their parent Edit menu is disabled.
		this.abrir.setEnabled(false);
		this.cerrar.setEnabled(false);
		this.editar.setEnabled(false);	
	}
	
	/**
	 * Activa las opciones que permiten editar el grafo.
	 */
	public void activarSoloOpcionesEdicionGrafo(){
		// Re-enabling Edit also forces Delete and Change weight off, restoring the constructor's
		// starting state until a new selection enables them.
		this.abrir.setEnabled(true);
		this.cerrar.setEnabled(true);
		this.editar.setEnabled(true);
		borrar.setEnabled(false);
		cambiarPeso.setEnabled(false);
	}
}
