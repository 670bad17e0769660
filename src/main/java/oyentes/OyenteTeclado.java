package oyentes;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Esta clase es oyente del teclado.
 * Implementala interfaz KeyListener.
 * 
 * 
 */

public class OyenteTeclado extends KeyAdapter{
    
    
    /*
     * Atributos
     */
    
    /**
     * {@link interfaz.BarraMenus BarraMenus} de donde se toman las acciones deseadas.
     */
    private BarraMenus barraMenus;
    
    
    /**
     * {@link interfaz.AreaDibujoGrafo AreaDibujoGrafo} donde se aplican las acciones deseadas.
     */
    private AreaDibujoGrafo areaDibujo;
    
    
    /*
     * Constructor
     */    
    
    /**
     * Recibe copias de la barra de menus y el area de dibujo del grafo.
     */
    public OyenteTeclado(final BarraMenus barra, final AreaDibujoGrafo area)
    {
        barraMenus=barra;
        areaDibujo=area;    
        
    }
    
    
    /*
     * Metodos
     */
    
    
    /**
     * Es la accion que se realiza cuando el usuario ha pulsado una tecla.
     * Si el grafo es editable y la tecla es Supr, se borran los
     * elementos seleccionados.
     */    
    @Override
    public void keyPressed(KeyEvent e)
    {
        // Delete acts only in editable mode, so the graph cannot change while an algorithm runs.
        if (areaDibujo.grafoEsEditable() && e.getKeyCode() == KeyEvent.VK_DELETE) {
            areaDibujo.borrarSeleccionados();
            // After deleting, nothing remains selected, so the node and edge options are switched
            // off to match.
            barraMenus.desactivarOpcionesNodoYArista();
        }
    }
    
}
