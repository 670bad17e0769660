package oyentes;

import estructuras.AplicadorAlgoritmo;
import estructuras.IdElemento;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.event.MouseInputAdapter;

/**
 * Esta clase es oyente de los movimientos y pulsaciones del raton.
 * Implementala interfaz MouseListener.
 * 
 */

public class OyenteRaton extends MouseInputAdapter{
    
    /*
     * Atributos
     */
    
    /**
     * {@link interfaz.BarraMenus BarraMenus} para activar y desactivar sus opciones.
     */
    private BarraMenus barraMenus;
    
    /**
     * {@link interfaz.AreaDibujoGrafo AreaDibujoGrafo} que contiene el grafo.
     */
    private AreaDibujoGrafo areaDibujo;
    
    /**
     * {@link estructuras.AplicadorAlgoritmo AplicadorAlgoritmo} para comprobar si los pasos dados son correctos.
     */
    private AplicadorAlgoritmo aplicadorAlgoritmo;
    
    
    /*
     * Constructor
     */
    
    /**
     * Recibe copias de la barra de menus y el area de dibujo del grafo.
     */
    public OyenteRaton(BarraMenus barra, AreaDibujoGrafo area)
    {
        barraMenus=barra;
        areaDibujo=area;
    }
    
    /*
     * Metodos
     */
    

    
    /**
     * Es la accion que se realiza cuando el usuario ha pulsado el raton.
     * Dependiendo de donde haya sido pulsado se realiza una u otra accion.
     * Tipos de elemento: 0 nodo, 1 arista, -1 ninguno.
     */
    @Override
    public void mouseClicked(final MouseEvent e)
    {
	// Focus moves to the drawing area on every click, so key presses after a click reach it.
	areaDibujo.requestFocusInWindow();

	final int x = e.getX();
	final int y = e.getY();
	
        if (areaDibujo.grafoEsEditable()) {
	    boolean seleccionadoNodo   = false;
	    boolean seleccionadaArista = false;
	    
	    IdElemento idElemPulsado = areaDibujo.localizarElemento(x, y);
	    // A clicked node: select it if no node is selected, deselect it if it is the selected one,
	    // or join the selected node to it with a new edge.
	    if (idElemPulsado.tipo == IdElemento.NODO) {
		areaDibujo.deseleccionarAristasSeleccionadas();
		IdElemento idElemSeleccionado = areaDibujo.localizarNodoSeleccionado();
		if (idElemSeleccionado.tipo == IdElemento.VACIO) {
		    areaDibujo.seleccionarNodo(idElemPulsado.id);
		    seleccionadoNodo = true;
		} else if (idElemSeleccionado.id == idElemPulsado.id) {
		    areaDibujo.deseleccionarNodosSeleccionados();
		} else {
		    // After creating the edge, seleccionadoNodo stays false, so the node and edge options
		    // are switched off below.
		    areaDibujo.crearArista(idElemSeleccionado.id, idElemPulsado.id);
		}
	    } else if (idElemPulsado.tipo == IdElemento.ARISTA) {
		areaDibujo.deseleccionarNodosSeleccionados();
		// A double click first fires a single click, which toggles the edge selection. The second
		// event then opens the weight editor and clears the selection.
		if (e.getClickCount() > 1) {
		    areaDibujo.permitirCambiarPesoArista(idElemPulsado.id);
		    areaDibujo.deseleccionarAristasSeleccionadas();
		} else {
		    IdElemento idElemSeleccionado = areaDibujo.localizarAristaSeleccionada();
		    if (idElemSeleccionado.tipo == IdElemento.VACIO) {
			areaDibujo.seleccionarArista(idElemPulsado.id);
			seleccionadaArista = true;
		    } else {
			areaDibujo.deseleccionarAristasSeleccionadas();
			if (idElemSeleccionado.id != idElemPulsado.id) {
			    areaDibujo.seleccionarArista(idElemPulsado.id);
			    seleccionadaArista = true;
			}
		    }
		}
	    } else {
		// A click on empty space clears any selection and adds a node at that point.
		areaDibujo.deseleccionarElementosSeleccionados();
		areaDibujo.crearNodo(x, y);
	    }

	    // Only a click that has just selected something leaves menu options switched on.
	    if (seleccionadaArista) {
		barraMenus.activarOpcionesArista();
	    } else if (seleccionadoNodo) {
		barraMenus.activarOpcionesNodo();
	    } else {
		barraMenus.desactivarOpcionesNodoYArista();
	    }
	} else {
	    // When the graph is not editable, clicks are algorithm steps. aplicadorAlgoritmo must have
	    // been set first. A click on empty space leaves pasoCorrecto true and shows nothing.
	    IdElemento idElemPulsado = areaDibujo.localizarElemento(x, y);
	    boolean pasoCorrecto = true;
	    if (idElemPulsado.tipo == IdElemento.NODO) {
		pasoCorrecto = aplicadorAlgoritmo.elegirVertice(idElemPulsado.id);
	    } else if (idElemPulsado.tipo == IdElemento.ARISTA) {
		pasoCorrecto = aplicadorAlgoritmo.elegirArista(idElemPulsado.id);
	    }
	    if (!pasoCorrecto) {
		Object[] opciones = {"OK"};
		JOptionPane panel =
		    new JOptionPane("The step you have taken is WRONG",
				    JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
				    null, opciones);
		JDialog ventana = panel.createDialog(null, "WRONG");
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension tamanyoPantalla = tk.getScreenSize();
		// Centred across the screen, with its top at the screen height minus 6/5 of the dialog
		// height. For example, a 1080 px screen and a 100 px dialog give y = 960.
		ventana.setLocation(
		    (tamanyoPantalla.width-ventana.getPreferredSize().width)/2,
		    tamanyoPantalla.height-ventana.getPreferredSize().height*6/5);
		// Modal, so the user must press OK before the next click.
		ventana.setModal(true);
		ventana.setVisible(true);
	    }                        
        }
    }
    
    @Override
    public void mouseDragged(final MouseEvent e) {
        if (areaDibujo.grafoEsEditable()) {
	    final int x = e.getX();
	    final int y = e.getY();

	    IdElemento idElemento = areaDibujo.localizarNodo(x, y);
	    // Only nodes can be dragged; a drag that starts outside a node does nothing.
	    if (idElemento.tipo == IdElemento.NODO) {
		areaDibujo.moverNodo(idElemento.id, x, y);
	    }
	}
    }
    
    /**
     * Only this method assigns aplicadorAlgoritmo, so it must run before the graph is made
     * non-editable.
     */
    public void setAplicadorAlgoritmo(final AplicadorAlgoritmo aplicador)
    {
        aplicadorAlgoritmo = aplicador;
    }
    
}
