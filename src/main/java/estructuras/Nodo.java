/*
 * A graph vertex with a position, an optional label and three state flags that choose its colour
 * when drawn.
 */
package estructuras;

import java.awt.Color;
import java.awt.Graphics;

public class Nodo {
	private static final int RADIO = 5;
	private static final Color COLOR_POR_DEFECTO = Color.blue;
	private	static final Color COLOR_SELECCIONADO = new Color(191, 191, 0);
	private	static final Color COLOR_ARBOL = Color.red;
	private	static final Color COLOR_ARBOL_AUX = Color.green;
	private static final Color COLOR_POR_DEFECTO_OSCURO = new Color(0, 0, 0);
		private	static final Color COLOR_SELECCIONADO_OSCURO = new Color(127, 127, 0);
	private	static final Color COLOR_ARBOL_OSCURO = new Color(127, 0, 0);
	private	static final Color COLOR_ARBOL_AUX_OSCURO = new Color(0, 127, 0);
    
	private int x;
	private int y;
	private String etiqueta;
	
	/**
	 * Package-private flags, mirrored by the selection and mark lists that Grafo keeps.
	 */
	boolean seleccionado = false;
	boolean perteneceAArbol = false;
	boolean perteneceAArbolAux = false;
	boolean etiquetado = false;
	
	public Nodo(int coorX, int coorY) {
		x = coorX;
		y = coorY;
	}
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public boolean estaSeleccionado() {
		return seleccionado;
	}
	public void setSeleccionado(boolean seleccionado) {
		this.seleccionado = seleccionado;
	}
	/**
	 * The hit test uses a square, not the circle: a node at (100,100) matches any x and any y from
	 * 95 to 105 inclusive.
	 */
	public boolean esNodoBuscado(int coorX, int coorY) {
		if (coorX >= x - RADIO && coorX <= x + RADIO)
			if (coorY >= y - RADIO && coorY <= y + RADIO)
				return true;
		return false;
	}
	/**
	 * Selection takes priority over the tree mark, which takes priority over the auxiliary tree
	 * mark.
	 */
	public void pintar(Graphics g) {
		if (seleccionado)
			g.setColor(COLOR_SELECCIONADO);
		else if (perteneceAArbol)
			g.setColor(COLOR_ARBOL);
		else if (perteneceAArbolAux)
			g.setColor(COLOR_ARBOL_AUX);
		else 
			g.setColor(COLOR_POR_DEFECTO);
		// The disc's bounding box starts RADIO up and left of the centre and spans 2*RADIO, so it
		// is centred on (x,y).
		g.fillOval(x - RADIO, y - RADIO, 2 * RADIO, 2 * RADIO);
	}
	/**
	 * Uses a darker shade of the colour chosen by the same priority as pintar. drawString's y is
	 * the baseline, so the label sits above and to the left of the disc.
	 */
	public void pintarEtiqueta(Graphics g) {
		if (etiquetado) {
			if (seleccionado)
				g.setColor(COLOR_SELECCIONADO_OSCURO);
			else if (perteneceAArbol)
				g.setColor(COLOR_ARBOL_OSCURO);
			else if (perteneceAArbolAux)
				g.setColor(COLOR_ARBOL_AUX_OSCURO);
			else 
				g.setColor(COLOR_POR_DEFECTO_OSCURO);
			g.drawString(etiqueta, x - RADIO, y - RADIO);
		}
	}
	public void actualizarPosición(int nuevaX, int nuevaY){
		x = nuevaX;
		y = nuevaY;
	}
	public boolean perteneceAArbol() {
		return perteneceAArbol;
	}
	public void setPerteneceAArbol(boolean pertenece) {
		perteneceAArbol = pertenece;
	}
	public boolean perteneceAArbolAux() {
		return perteneceAArbolAux;
	}
	public void setPerteneceAArbolAux(boolean pertenece) {
		perteneceAArbolAux = pertenece;
	}
	public void etiquetar(String etiqueta) {
		this.etiqueta = etiqueta;
		etiquetado = true;
	}
	public void desetiquetar() {
		etiquetado = false;
	}
}
