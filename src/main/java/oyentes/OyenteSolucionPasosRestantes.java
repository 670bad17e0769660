package oyentes;

import estructuras.AplicadorAlgoritmo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Se responsabiliza de dar y mostrar al usuario una solucion del algoritmo a
 * partir del estado actual.
 * 
 * Implementa la interfaz ActionListener.
 * 
 */

public class OyenteSolucionPasosRestantes implements ActionListener{

    /**
     * {@link estructuras.AplicadorAlgoritmo AplicadorAlgoritmo} para ejecutar algoritmos y mostrar sus resultados paso a paso.
     */
    private  AplicadorAlgoritmo aplicadorAlgoritmo;
    
    
    /**
     * Recibe una copia del {@link estructuras.AplicadorAlgoritmo AplicadorAlgoritmo} que actualmente esta activo.
     * 
     * @param aplicador
     * {@link estructuras.AplicadorAlgoritmo AplicadorAlgoritmo}.
     */
    public OyenteSolucionPasosRestantes(final AplicadorAlgoritmo aplicador)
    {
        // The applicator is fixed here and never replaced, so a different active algorithm needs a
        // new listener.
        aplicadorAlgoritmo=aplicador;
    }
    
    /**
     * Recibe la orden de dar y mostrar al usuario una solucion a partir del estado actual.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
       // All the work is delegated to the applicator given at construction.
       aplicadorAlgoritmo.solucionPasosRestantes();
    }
    
}
