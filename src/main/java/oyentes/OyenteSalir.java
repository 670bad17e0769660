package oyentes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Esta clase es oyente de la opcion Salir de la barra de menus.
 * Implementa la interfaz ActionListener.
 * 
 */


public class OyenteSalir implements ActionListener 
{

    /**
     * Recibe la orden de salir de la aplicacion.
     */
    @Override
    public void actionPerformed(final ActionEvent e) {	
	// Ends the JVM at once with status 0, without asking the user to confirm.
	System.exit(0);	
    }
    
}
