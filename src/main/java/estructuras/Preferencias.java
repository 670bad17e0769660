/*
 * Stores how weights for new edges are chosen, either one fixed value or a random value from a
 * range. Each setter switches the mode, and siguientePeso answers by whichever mode is current.
 * Defaults give a fixed weight of 1.
 */
package estructuras;

import java.util.Random;

public class Preferencias {
	private boolean pesosAleatorios = false;
	
	private int pesoNoAleatorio = 1;
	
	private int pesoMinimo = 1;
	private int pesoMaximo = 1;
	
	private Random rnd = new Random();
	
	public int siguientePeso(){
		if(pesosAleatorios){
			// Both bounds are inclusive. With minimum 2 and maximum 5, nextInt(4) gives 0 to 3,
			// which becomes 2 to 5.
			return (rnd.nextInt(pesoMaximo - pesoMinimo + 1) + pesoMinimo);
		}else{
			return pesoNoAleatorio;
		}
	}
	
	public void setPesoAleatorio(int pesoMinimo, int pesoMaximo){
		pesosAleatorios = true;
		this.pesoMinimo = pesoMinimo;
		this.pesoMaximo = pesoMaximo;
	}
	
	public void setPesoNoAleatorio(int peso){
		pesosAleatorios = false;
		pesoNoAleatorio = peso;
	}
	
	public boolean sonPesosAleatorios(){
		return pesosAleatorios;
	}
	
	public int getPesoMinimo(){
		return pesoMinimo;
	}
	
	public int getPesoMaximo(){
		return pesoMaximo;
	}
	
	public int getPesoNoAleatorio(){
		return pesoNoAleatorio;
	}
}
