package oyentes;

import estructuras.AplicadorAlgoritmo;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Esta clase es oyente del boton Terminar de {@link interfaz.PanelOpciones PanelOpciones}.
 * Implementa la interfaz ActionListener.
 * 
 * 
 */

public class OyenteTerminar implements ActionListener {
    
    /**
     * {@link estructuras.AplicadorAlgoritmo AplicadorAlgoritmo} para ejecutar algoritmos y mostrar sus resultados paso a paso.
     */
    private  AplicadorAlgoritmo aplicadorAlgoritmo;
    
    /**
     * Contructor de la clase.
     * @param aplicador {@link estructuras.AplicadorAlgoritmo AplicadorAlgoritmo}.
     * 
     */
    public OyenteTerminar(final AplicadorAlgoritmo aplicador)
    {
        aplicadorAlgoritmo = aplicador;
    }

    /**
     * Realiza la comprobacion de camino correcto.
     * Muestra mediante cuadros de dialogo el resultado de dichas
     * comprobaciones.
     */
  public void actionPerformed(final ActionEvent e) {
      // Both dialogs share the single OK button.
      Object[] opciones = {"OK"};
        // A false result from terminar() shows the error dialog; only a true result calls salida()
        // for the congratulation text.
        if(!aplicadorAlgoritmo.terminar())
	  {
	    JOptionPane panel = new JOptionPane(
                "The step you have taken is WRONG",
		JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
		null, opciones
	    );
	    JDialog ventana = panel.createDialog(null, "WRONG");
	    Toolkit tk = Toolkit.getDefaultToolkit();
	    Dimension d = tk.getScreenSize();

	    // Centred across the screen, with its top at the screen height minus 6/5 of the dialog
	    // height. For example, a 768 px screen and a 150 px dialog give y = 588.
	    ventana.setLocation(
                (d.width-ventana.getPreferredSize().width)/2, 
		d.height-ventana.getPreferredSize().height*6/5
            );
	    // Modal, so the user must press OK before going on.
	    ventana.setModal(true);
	    ventana.setVisible(true);
	  }
        else
	  {
            JOptionPane panel = new JOptionPane(
                ("CONGRATULATIONS: "+aplicadorAlgoritmo.salida()+" found"),
                JOptionPane.INFORMATION_MESSAGE, JOptionPane.DEFAULT_OPTION,
		null, opciones
	    );
            JDialog ventana = panel.createDialog(null, "WELL DONE");
	    Toolkit tk = Toolkit.getDefaultToolkit();
	    Dimension d = tk.getScreenSize();
	    ventana.setLocation(
		(d.width-ventana.getPreferredSize().width)/2, 
		d.height-ventana.getPreferredSize().height*6/5
	    );
	    ventana.setModal(true);
	    ventana.setVisible(true);
	  }
    }
  
}
