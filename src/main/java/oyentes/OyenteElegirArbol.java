/*
 * Has the algorithm applier take its tree-choosing step. If it reports the step as wrong, a modal
 * error dialog appears, centred horizontally near the bottom of the screen.
 */
package oyentes;

import estructuras.AplicadorAlgoritmo;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class OyenteElegirArbol implements ActionListener {
	private AplicadorAlgoritmo aplicadorAlgoritmo;

	public OyenteElegirArbol(AplicadorAlgoritmo aplicador) {
		aplicadorAlgoritmo=aplicador;
	}

	public void actionPerformed(ActionEvent evento) {
		boolean acierto=aplicadorAlgoritmo.elegirArbol();

		if (!acierto) {
			Object[] opciones = {"OK"};
			JOptionPane panel=new JOptionPane("The step you have taken is WRONG",JOptionPane.ERROR_MESSAGE,JOptionPane.DEFAULT_OPTION,null,opciones);
			JDialog ventana=panel.createDialog(null,"WRONG");
			Toolkit tk=Toolkit.getDefaultToolkit();
			Dimension tamanyoPantalla=tk.getScreenSize();
			// The gap below the dialog is one fifth of its height: a 100-high dialog on a
			// 1080-high screen sits at y = 1080 - 100*6/5 = 960.
			ventana.setLocation((tamanyoPantalla.width-ventana.getPreferredSize().width)/2,tamanyoPantalla.height-ventana.getPreferredSize().height*6/5);
			ventana.setModal(true);
			ventana.setVisible(true);
		}
	}
}
