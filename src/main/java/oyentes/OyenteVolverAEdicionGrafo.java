package oyentes;

import interfaz.AreaDibujoGrafo;
import interfaz.BarraMenus;
import interfaz.PanelOpciones;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Leaves algorithm mode and returns to graph editing.
 */
public class OyenteVolverAEdicionGrafo implements ActionListener
{
    private BarraMenus barraMenus;
    private PanelOpciones panelOpciones;
    private AreaDibujoGrafo areaDibujo;
    
    public OyenteVolverAEdicionGrafo(final BarraMenus barra, final PanelOpciones panelOpciones, final AreaDibujoGrafo area)
    {
        barraMenus = barra;
        this.panelOpciones = panelOpciones;
        areaDibujo = area;
    }
    
    
    /**
     * Recibe la orden de salir de la ejecucion del algoritmo actual y volver al modo de edicion de grafos.
     */
    @Override
    public void actionPerformed(final ActionEvent e)
    {
        panelOpciones.setVisible(false);
        // The panel is hidden and then emptied of all its components.
        panelOpciones.removeAll();
        // This switches OyenteRaton and OyenteTeclado back to editing behaviour, since they check
        // grafoEsEditable.
        areaDibujo.setGrafoEditable(true);        
        barraMenus.activarSoloOpcionesEdicionGrafo();
    }
}
