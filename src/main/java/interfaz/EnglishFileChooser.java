package interfaz;

import java.util.Locale;

import javax.swing.JFileChooser;
import javax.swing.UIManager;

/**
 * Selector de ficheros con los textos en ingles, como el resto del programa,
 * sea cual sea el idioma del sistema.
 */
public class EnglishFileChooser extends JFileChooser {

	private static final long serialVersionUID = 1L;

	// Textos que Swing lee con el idioma por defecto y no con el del selector.
	private static final String[] CLAVES_SIN_IDIOMA = {"acceptAllFileFilterText",
			"fileNameHeaderText", "fileSizeHeaderText", "fileDateHeaderText",
			"other.newFolder", "other.newFolder.subsequent"};

	static {
		// Swing busca los textos de Locale.ENGLISH primero en el idioma por
		// defecto (p.ej. espanyol) y solo despues en los textos base (ingles).
		// Se leen una vez con el ingles como idioma por defecto, y Swing los
		// guarda ya para Locale.ENGLISH.
		Locale porDefecto = Locale.getDefault();
		// The category defaults are saved separately because setDefault(Locale) also overwrites
		// DISPLAY and FORMAT, and restoring only the plain default would leave them in English.
		Locale pantalla = Locale.getDefault(Locale.Category.DISPLAY);
		Locale formato = Locale.getDefault(Locale.Category.FORMAT);
		Locale.setDefault(Locale.ENGLISH);
		try {
			for (String clave : CLAVES_SIN_IDIOMA)
				UIManager.put("FileChooser." + clave,
						UIManager.getString("FileChooser." + clave, Locale.ENGLISH));
		} finally {
			Locale.setDefault(porDefecto);
			Locale.setDefault(Locale.Category.DISPLAY, pantalla);
			Locale.setDefault(Locale.Category.FORMAT, formato);
		}
	}

	public EnglishFileChooser() {
		super();
		// setLocale alone does not relabel the components super() already built; updateUI rebuilds
		// them so they read the texts for Locale.ENGLISH.
		setLocale(Locale.ENGLISH);
		updateUI();
	}
}
