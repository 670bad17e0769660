/*
 * An edge between two Nodo objects with an integer weight, an optional label and three state flags
 * that pick its colours. It draws itself as a line plus weight text, and it tests whether a
 * clicked point lies near its segment. When several flags are set, selection wins over tree
 * membership, and tree membership wins over auxiliary-tree membership. pintar uses the bright
 * colour set, and pintarTexto uses the matching darker set for text at the segment midpoint.
 */
package estructuras;

import java.awt.Color;
import java.awt.Graphics;

public class Arista {
	private static final Color COLOR_POR_DEFECTO = Color.blue;
	private static final Color COLOR_SELECCIONADO = new Color(191, 191, 0);
	private static final Color COLOR_ARBOL = Color.red;
	private static final Color COLOR_ARBOL_AUX = Color.green;
	private static final Color COLOR_POR_DEFECTO_OSCURO = new Color(0, 0, 0);
	private static final Color COLOR_SELECCIONADO_OSCURO = new Color(127, 127, 0);
	private static final Color COLOR_ARBOL_OSCURO = new Color(127, 0, 0);
	private static final Color COLOR_ARBOL_AUX_OSCURO = new Color(0, 127, 0);
	private Nodo nodoOrigen; //nodo desde el que nace la arista
	private Nodo nodoDestino; //nodo a donde apunta la arista
	private int peso; //peso de la arista
	private String etiqueta;
	/**
	 * These flags are package-private, so classes in estructuras can read or change them directly
	 * as well as through the accessors.
	 */
	boolean seleccionada = false; //booleano para saber si la arista está "seleccionada"
	boolean perteneceAArbol = false;
	boolean perteneceAArbolAux = false;
	boolean etiquetada = false;
	
	/**
	 * Without an explicit weight the edge weighs 1.
	 */
	public Arista(Nodo origen, Nodo destino){
		nodoOrigen = origen;
		nodoDestino = destino;
		peso = 1;
	}
	
	public Arista (Nodo origen, Nodo destino, int peso) {
		nodoOrigen = origen;
		nodoDestino = destino;
		this.peso = peso;
	}

	public Nodo getNodoOrigen() {
		return nodoOrigen;
	}
	public Nodo getNodoDestino() {
		return nodoDestino;
	}
	
	public int getPeso(){
		return peso;
	}
	
	public boolean estaSeleccionada(){
		return seleccionada;
	}

	public void setSeleccionada(boolean seleccionada) {
		this.seleccionada = seleccionada;
	}

	//comprueba si el punto (xPunto, yPunto) está cerca del segmento de la arista
	public boolean esAristaBuscada(int xPunto, int yPunto) {
		// The tolerance is 5 pixels; for axis-aligned segments the point's other coordinate must
		// lie between the endpoints, inclusive.
		final int DISTANCIA_MAX = 5;
		int xOrigen = nodoOrigen.getX();
		int yOrigen = nodoOrigen.getY();
		int xDestino = nodoDestino.getX();
		int yDestino = nodoDestino.getY();
		
		// A vertical segment is handled apart because the slope below would divide by zero.
		if(xOrigen == xDestino){
			if(xPunto < xOrigen - DISTANCIA_MAX || xPunto > xOrigen + DISTANCIA_MAX)
				return false;
			if(yPunto > yOrigen && yPunto > yDestino)
				return false;
			if(yPunto < yOrigen && yPunto < yDestino)
				return false;
			return true;
		}
		// A horizontal segment gives slope 0, which would make the perpendicular slope -(1/mRecta)
		// infinite.
		if(yOrigen == yDestino){
			if(yPunto < yOrigen - DISTANCIA_MAX || yPunto > yOrigen + DISTANCIA_MAX)
				return false;
			if(xPunto > xOrigen && xPunto > xDestino)
				return false;
			if(xPunto < xOrigen && xPunto < xDestino)
				return false;
			return true;
		}
		//proyección del punto sobre la recta de la arista mediante la perpendicular que pasa por él
		float mRecta = (float)(yDestino - yOrigen)/(xDestino - xOrigen);
		float bRecta = yOrigen - xOrigen * mRecta;
		float mRecta2 = -(1/mRecta);
		float bRecta2 = yPunto - mRecta2 * xPunto;
		// This is where the edge line meets its perpendicular through the point: with origin
		// (0,0), destination (10,10) and point (0,4), m=1, b=0, m2=-1 and b2=4, so x=(4-0)/(1+1)=2
		// and y=2.
		int xPunto2 = Math.round((bRecta2 - bRecta)/(mRecta - mRecta2));
		int yPunto2 = Math.round(mRecta * ((bRecta2 - bRecta)/(mRecta - mRecta2)) + bRecta);
		int cuadradoDeDistancia = (xPunto - xPunto2) * (xPunto - xPunto2) + (yPunto - yPunto2) * (yPunto - yPunto2);
		// The limit 25 is DISTANCIA_MAX squared, so no square root is needed; the example above
		// gives 4+4=8, which is within range.
		int cuadradoDeDistanciaMax = 25;
		if(cuadradoDeDistancia > cuadradoDeDistanciaMax)
			return false;
		// For slopes up to 1 the projection is range-checked on x, otherwise on y; in the example,
		// x=2 lies between 0 and 10, so the test returns true.
		if(mRecta <= 1)
		{
			if (xPunto2 > xOrigen && xPunto2 > xDestino)
				return false;
			if (xPunto2 < xOrigen && xPunto2 < xDestino)
				return false;
			return true;
		}
		else
		{
			if (yPunto2 > yOrigen && yPunto2 > yDestino)
				return false;
			if (yPunto2 < yOrigen && yPunto2 < yDestino)
				return false;
			return true;
		}
	}
	
	/**
	 * Direction is ignored and nodes are compared by reference.
	 */
	public boolean incidenteCon(Nodo nodo1, Nodo nodo2) {
		if((nodo1 == nodoOrigen && nodo2 == nodoDestino) || (nodo2 == nodoOrigen && nodo1 == nodoDestino))
			return true;
		else
			return false;
	}
	
	public boolean incidenteCon(Nodo nodo) {
		if((nodo == nodoOrigen || nodo == nodoDestino))
			return true;
		else
			return false;
	}
	
	public void pintar(Graphics g){
		if(seleccionada)
			g.setColor(COLOR_SELECCIONADO);
		else if(perteneceAArbol)
			g.setColor(COLOR_ARBOL);
		else if(perteneceAArbolAux)
			g.setColor(COLOR_ARBOL_AUX);
		else
			g.setColor(COLOR_POR_DEFECTO);
		
		int xOrigen = nodoOrigen.getX();
		int yOrigen = nodoOrigen.getY();
		int xDestino = nodoDestino.getX();
		int yDestino = nodoDestino.getY();
		
		g.drawLine(xOrigen, yOrigen, xDestino, yDestino);
		
		// The end nodes are painted after the line so they cover its ends.
		nodoOrigen.pintar(g); //pintamos nodo origen
		nodoDestino.pintar(g); //pintamos nodo destino
	}
	
	public void pintarTexto(Graphics g){
		int xOrigen = nodoOrigen.getX();
		int yOrigen = nodoOrigen.getY();
		int xDestino = nodoDestino.getX();
		int yDestino = nodoDestino.getY();
		
		if(seleccionada)
			g.setColor(COLOR_SELECCIONADO_OSCURO);
		else if(perteneceAArbol)
			g.setColor(COLOR_ARBOL_OSCURO);
		else if(perteneceAArbolAux)
			g.setColor(COLOR_ARBOL_AUX_OSCURO);
		else
			g.setColor(COLOR_POR_DEFECTO_OSCURO);
		
		// The midpoint is found by halving the non-negative difference from the smaller
		// coordinate; endpoints 30 and 10 give 10+10=20.
		int x = xDePeso(xOrigen, xDestino);
		int y = yDePeso(yOrigen, yDestino);
		
		// A labelled edge shows its label followed by the weight in parentheses, for example "a
		// (3)".
		if(etiquetada)
			g.drawString(etiqueta + " (" + peso + ")", x, y);
		else
			g.drawString(String.valueOf(peso), x, y);
	}

	private int xDePeso(int xOrigen, int xDestino) {
		if(xOrigen < xDestino)
			return (xOrigen + (xDestino - xOrigen)/2);
		else
			return (xDestino + (xOrigen - xDestino)/2);
	}
	
	private int yDePeso(int yOrigen, int yDestino) {
		if(yOrigen < yDestino)
			return (yOrigen + (yDestino - yOrigen)/2);
		else
			return (yDestino + (yOrigen - yDestino)/2);
	}

	/**
	 * Any int is stored as is, including zero or negatives.
	 */
	public void cambiarPeso(int nuevoPeso) {
		peso = nuevoPeso;
		
	}

	public boolean perteneceAArbol(){
		return perteneceAArbol;
	}
	
	public void setPerteneceAArbol(boolean pertenece){
		perteneceAArbol = pertenece;
	}
	
	public boolean perteneceAArbolAux(){
		return perteneceAArbolAux;
	}
	
	public void setPerteneceAArbolAux(boolean pertenece){
		perteneceAArbolAux = pertenece;
	}

	public void etiquetar(String etiqueta) {
		this.etiqueta = etiqueta;
		etiquetada = true;
	}

	/**
	 * This only hides the label; the stored text stays in etiqueta.
	 */
	public void desetiquetar() {
		etiquetada = false;
	}
}
