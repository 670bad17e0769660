/*
 * Gives each AplicadorAlgoritmo method an inert default (false, no action, or null), so subclasses
 * such as AplicadorAMasUniforme override only the steps they support.
 */
package estructuras;

public class AdaptadoraAplicadorAlgoritmo implements AplicadorAlgoritmo {

	public boolean elegirVertice(int idVertice) { return false; }

	public boolean elegirArista(int idArista) { return false; }

	public boolean elegirArbol() { return false; }

	public boolean hallarArbolGeneradorMaximo() { return false; }

	public boolean terminar() { return false; }

	public void solucionPasoProximo() {}
	
	public void solucionPasosRestantes() {}

	/**
	 * Returns null unless a subclass overrides it, so callers must handle a missing output name.
	 */
	public String salida() { return null; }
}
