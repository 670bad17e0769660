/*
 * Manages a modal dialog that sets how new edges get their weights: either one fixed weight or a
 * random weight within an inclusive range. The constructor builds the dialog once. Each
 * actionPerformed copies the current Preferencias values into the controls and then shows it. The
 * inner OyenteAccion handles OK and Cancel. OK validates only the fields of the selected option
 * and stores them in Preferencias, and any invalid field keeps the dialog open. Both buttons
 * otherwise hide the dialog, and nothing is saved on Cancel.
 */
package oyentes;

import estructuras.Preferencias;

import interfaz.VentanaPrincipal;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class OyentePesosParaNuevasAristas implements ActionListener {
	private Preferencias preferencias;
	/**
	 * Modal dialog built once in the constructor and reused each time the action fires.
	 */
	private JDialog ventana;
	private JRadioButton opcionPesoNoAleatorio;
	private JRadioButton opcionPesoAleatorio;
	private JTextField campoTextoExactamente;
	private JTextField campoTextoDesde;
	private JTextField campoTextoHasta;

	public OyentePesosParaNuevasAristas(Preferencias preferencias,
			VentanaPrincipal ventanaPrincipal) {
		this.preferencias = preferencias;

		// inicializar componentes
		ventana = new JDialog(ventanaPrincipal, "Weights for new edges", true);
		ventana.setVisible(false);
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension tamanyoPantalla = tk.getScreenSize();
		int anchoVentana = 640;
		int altoVentana = 160;
		ventana.setSize(anchoVentana, altoVentana);
		// Centres the fixed 640×160 dialog; on a 1920×1080 screen its corner is at (640, 460).
		ventana.setLocation((tamanyoPantalla.width - anchoVentana) / 2,
				(tamanyoPantalla.height - altoVentana) / 2);
		// The button group keeps the two weight modes mutually exclusive.
		ButtonGroup grupo = new ButtonGroup();
		opcionPesoNoAleatorio = new JRadioButton(
				"Create edges with a fixed weight: ", true);
		opcionPesoAleatorio = new JRadioButton(
				"Create edges with a random weight from");
		grupo.add(opcionPesoNoAleatorio);
		grupo.add(opcionPesoAleatorio);
		campoTextoExactamente = new JTextField(7);
		campoTextoDesde = new JTextField(7);
		JLabel etiqHasta = new JLabel(" to ");
		campoTextoHasta = new JTextField(7);
		JLabel etiqAmbosIncluidos = new JLabel(" inclusive");
		JButton botonAceptar = new JButton("OK");
		JButton botonCancelar = new JButton("Cancel");
		// A single listener serves both buttons and tells them apart by their label text.
		OyenteAccion oyente = new OyenteAccion();
		botonAceptar.addActionListener(oyente);
		botonCancelar.addActionListener(oyente);
		// organizar componentes
		JPanel panelNoAleatorio = new JPanel();
		panelNoAleatorio.setLayout(new FlowLayout(FlowLayout.LEFT));
		panelNoAleatorio.setPreferredSize(new Dimension(640, 30));
		JPanel panelAleatorio = new JPanel();
		panelAleatorio.setLayout(new FlowLayout(FlowLayout.LEFT));
		panelAleatorio.setPreferredSize(new Dimension(640, 30));
		JPanel panelBotones = new JPanel();
		panelBotones.setPreferredSize(new Dimension(640, 40));
		panelNoAleatorio.add(opcionPesoNoAleatorio);
		panelNoAleatorio.add(campoTextoExactamente);
		panelAleatorio.add(opcionPesoAleatorio);
		panelAleatorio.add(campoTextoDesde);
		panelAleatorio.add(etiqHasta);
		panelAleatorio.add(campoTextoHasta);
		panelAleatorio.add(etiqAmbosIncluidos);
		panelBotones.add(botonAceptar);
		panelBotones.add(botonCancelar);
		ventana.getContentPane().setLayout(new FlowLayout());
		ventana.getContentPane().add(panelNoAleatorio);
		ventana.getContentPane().add(panelAleatorio);
		ventana.getContentPane().add(panelBotones);
	}

	public void actionPerformed(ActionEvent e) {
		// The controls are reloaded from Preferencias on every opening, so values left in the
		// fields after a failed or cancelled edit do not carry over.
		if (preferencias.sonPesosAleatorios()) {
			opcionPesoNoAleatorio.setSelected(false);
			opcionPesoAleatorio.setSelected(true);
		} else {
			opcionPesoNoAleatorio.setSelected(true);
			opcionPesoAleatorio.setSelected(false);
		}
		campoTextoExactamente.setText(String.valueOf(preferencias
				.getPesoNoAleatorio()));
		campoTextoDesde.setText(String.valueOf(preferencias.getPesoMinimo()));
		campoTextoHasta.setText(String.valueOf(preferencias.getPesoMaximo()));
		ventana.setVisible(true);
	}

	class OyenteAccion implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			Object[] opciones = { "OK" };
			// Only the "OK" label triggers validation; "Cancel" goes straight to hiding the
			// dialog.
			if (((JButton) e.getSource()).getText().compareTo("OK") == 0) {
				if (opcionPesoAleatorio.isSelected()) {
					int pesoMinimo;
					try {
						pesoMinimo = Integer.parseInt(campoTextoDesde.getText());
					} catch (NumberFormatException e1) {
						JOptionPane.showOptionDialog(null,
								"Invalid minimum weight", "Error",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					// Allowed values run from 1 to Integer.MAX_VALUE - 1: zero, negatives and
					// exactly Integer.MAX_VALUE are refused. Text that does not parse, including
					// numbers beyond the int range, is caught just above.
					if (pesoMinimo <= 0 || pesoMinimo == Integer.MAX_VALUE) {
						JOptionPane.showOptionDialog(null,
								"Invalid minimum weight", "Error",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					int pesoMaximo;
					try {
						pesoMaximo = Integer.parseInt(campoTextoHasta.getText());
					} catch (NumberFormatException e1) {
						JOptionPane.showOptionDialog(null,
								"Invalid maximum weight", "Error",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					// The maximum follows the same 1 to Integer.MAX_VALUE - 1 rule as the minimum.
					if (pesoMaximo <= 0 || pesoMaximo == Integer.MAX_VALUE) {
						JOptionPane.showOptionDialog(null,
								"Invalid maximum weight", "Error",
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					// Equal bounds are accepted, so 5 to 5 passes, while 6 to 5 is refused.
					if (pesoMaximo < pesoMinimo) {
						JOptionPane
								.showOptionDialog(
										null,
										"The maximum weight cannot be lesser than the minimum weight",
										"Error", JOptionPane.DEFAULT_OPTION,
										JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					// The range is stored only after both bounds have passed; the fixed-weight
					// field is neither read nor checked in this branch.
					preferencias.setPesoAleatorio(pesoMinimo, pesoMaximo);
				} else {
					int peso;
					try {
						peso = Integer.parseInt(campoTextoExactamente.getText());
					} catch (NumberFormatException e1) {
						JOptionPane.showOptionDialog(null, "Invalid weight",
								"Error", JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					// Same range rule for the single weight: 1 up to Integer.MAX_VALUE - 1.
					if (peso <= 0 || peso == Integer.MAX_VALUE) {
						JOptionPane.showOptionDialog(null, "Invalid weight",
								"Error", JOptionPane.DEFAULT_OPTION,
								JOptionPane.ERROR_MESSAGE, null, opciones, null);
						return;
					}
					preferencias.setPesoNoAleatorio(peso);
				}
			}
			// Reached after a successful OK or after Cancel; every failed check returns above,
			// leaving the dialog open for correction.
			ventana.setVisible(false);
		}
	}
}
