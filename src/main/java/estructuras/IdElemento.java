/*
 * Pairs a kind code (NODO, ARISTA or VACIO) with a list index; the no-argument form means nothing
 * was found.
 */
package estructuras;

public class IdElemento {
	public static final int VACIO = -1;
	public static final int NODO = 0;
	public static final int ARISTA = 1;
	
	public int tipo = VACIO;
	public int id = VACIO;
	public IdElemento () {}
	public IdElemento (int tipoElemento, int idElemento) {
		tipo = tipoElemento;
		id = idElemento;
	}
}
