package estructuras;

/**
 * La interfaz de esta clase define las funciones que cualquier aplicador de algoritmos debe implementar, independientemente del algoritmo que
 * implemente.
 */
public interface AplicadorAlgoritmo {


    /**
     * Define la acción a tomar ante la elección, por el usuario, de un vértice en el árbol del algoritmo. Determina sobre el algoritmo si esta
     * elección es correcta o no.
     *
     * @param idVertice id del vértice elegido.
     * @return Devuelve "true" si ha sido elegido correctamente o "false" en caso contrario.
     */
    public abstract boolean elegirVertice(int idVertice);


    /**
     * Define la acción a tomar ante la elección, por el usuario, de una arista en el árbol del algoritmo. Determina sobre el algoritmo si esta
     * elección es correcta o no.
     *
     * @param idArista id de la arista elegida.
     * @return Devuelve "true" si ha sido elegida correctamente o "false" en caso contrario.
     */
    public abstract boolean elegirArista(int idArista);


    /**
     * Define la acción a tomar ante la elección, por el usuario, de un árbol final. Determina sobre el algoritmo si esta elección es correcta o
     * no.
     *
     * @return Devuelve "true" si ha sido elegido el resultado correctamente o "false" en caso contrario.
     */
    public abstract boolean elegirArbol();


    /**
     * Define la acción a tomar ante la selección, por el usuario, de un árbol generador máximo como resultado final. Determina sobre el algoritmo
     * si esta selección es correcta o no.
     *
     * @return Devuelve "true" si ha sido elegido el resultado correctamente o "false" en caso contrario.
     */
    public abstract boolean hallarArbolGeneradorMaximo();


    /**
     * Define la acción a tomar si el usuario ha indicado que el algoritmo ya ha terminado. Determina sobre el algoritmo si efectivamente ha
     * terminado.
     *
     * @return Devuelve "true" si el algoritmo ha terminado o "false" en caso contrario.
     */
    public abstract boolean terminar();


    /**
     * Define la acción a tomar si el usuario ha solicitado ver un paso en la ejecución del algoritmo actual. Actualiza sobre el área de dibujo
     * la siguiente iteración en la ejecución de este algoritmo.
     */
    public abstract void solucionPasoProximo();


    /**
     * Define la acción a tomar si el usuario ha solicitado ver todos los pasos restantes que ejecuta el algoritmo actual. Actualiza sobre el área
     * de dibujo la última iteración de este algoritmo.
     */
    public abstract void solucionPasosRestantes();


    /**
     * Devuelve un String que describa la salida del árbol generado por este algoritmo.
     *
     * @return String con la salida del algoritmo, utilizado para comunicarle al usuario una explicación comprensiva en el momento que el algoritmo
     * termina.
     */
    public abstract String salida();
}
