/*
 * Shows a modal choice between two ways of measuring how uniform a spanning tree is. It reports
 * the selection as GALIL_SCHIEBER or A, or -1 when the dialog is cancelled or closed.
 */
package interfaz;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class VentanaMasUniforme {

    public final static int A = 0;
    public final static int GALIL_SCHIEBER = 1;
    
    public static int mostrarVentana() {
        /* Inicializar componentes */
        final JLabel etiqueta = new JLabel("The extent to which a spanning "
                + "tree T of a graph G is uniform depends on:");
        // The group makes the two radio buttons mutually exclusive; the maximum weight difference
        // option starts selected, so OK yields one of the two constants.
        final ButtonGroup grupo = new ButtonGroup();
        final JRadioButton opcionGalilSchieber = new JRadioButton("the maximum "
                + "weight difference between two edges of T", true);
        final JRadioButton opcionA = new JRadioButton("<html>how close to "
                + "<i>m</i> are the weights of the edges of T,<br>where "
                + "<i>m</i> is the average edge weight of G</html>");
        grupo.add(opcionGalilSchieber);
        grupo.add(opcionA);
        final JPanel panelSuperior = new JPanel();
        panelSuperior.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelSuperior.setPreferredSize(new Dimension(440, 25));
        final JPanel panelInferior = new JPanel();
        panelInferior.setLayout(new FlowLayout(FlowLayout.LEFT));
        panelInferior.setPreferredSize(new Dimension(440, 75));
        final JPanel panel = new JPanel();
        panel.setPreferredSize(new Dimension(450, 115));

        /* Añadir componentes */
        panelSuperior.add(etiqueta);
        panelInferior.add(opcionGalilSchieber);
        panelInferior.add(opcionA);
        panel.add(panelSuperior);
        panel.add(panelInferior);
        final Object[] opciones = {"OK", "Cancel"};

        /* Mostrar ventana y devolver opción elegida */
        final int posibilidadElegida = JOptionPane.showOptionDialog(null, panel,
                "Most/least uniform spanning tree",
                JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null, 
                opciones, null);
        // showOptionDialog returns the index of the pressed option, so "OK" at index 0 matches
        // OK_OPTION (0); "Cancel" gives 1 and closing the dialog gives -1, both leading to -1.
        if (posibilidadElegida == JOptionPane.OK_OPTION) {
            if (opcionGalilSchieber.isSelected()) {
                return GALIL_SCHIEBER;
            }
            // Any selection other than Galil-Schieber is the average-weight option.
            return A;
        }
        return -1;
    }
}
