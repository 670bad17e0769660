/*
 * Draws a small blue preview of a graph described by a text string. The constructor parses the
 * string into an inner Grafo holding Nodo points and Arista segments. paintComponent sets the
 * colour and asks Grafo to draw every node and then every edge. The string itself is kept and
 * returned unchanged by cadenaDeGrafo.
 */
package interfaz;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JPanel;

public class MinipanelGrafo extends JPanel
{
    private static final long serialVersionUID = 1L;

    private String cadenaDeGrafo;
    private Grafo grafo;
    
    public MinipanelGrafo(String cadenaDeGrafo)
    {
        this.cadenaDeGrafo = cadenaDeGrafo;
        this.grafo = new Grafo(cadenaDeGrafo);
        // Node coordinates are divided by 3 when parsed, so a layout up to 720 by 540 maps onto
        // this 240 by 180 panel.
        this.setPreferredSize(new Dimension(240, 180));
        this.setBackground(Color.white);
    }
    
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);
        // The colour is set once here and used by both the dots and the lines.
        g.setColor(Color.blue);
        this.grafo.pintar(g);
    }
    
    public String cadenaDeGrafo()
    {
        return this.cadenaDeGrafo;
    }
    
    class Grafo
    {
        private ArrayList<Nodo> nodos;
        private ArrayList<Arista> aristas;
        
        /**
         * Expects a first line that is skipped, then a line of node coordinates as x y pairs, then
         * a line of edge triples whose first two values are node indices.
         */
        public Grafo(String cadena)
        {
            this.nodos = new ArrayList<Nodo>();
            this.aristas = new ArrayList<Arista>();
            
            BufferedReader flujo = new BufferedReader(new StringReader(cadena));
            try
            {
                flujo.readLine(); // Se ignora la primera línea
                String linea = flujo.readLine();
                // An empty node line means no nodes and no edges, so parsing stops here.
                if (linea.compareTo("") == 0)
                {
                    flujo.close();
                    return;
                }
                String datosNodos[] = this.aArray(linea);
                for (int i = 1; i < datosNodos.length; i += 2)
                {
                    // Integer division by 3 scales coordinates down, e.g. the pair 300 150 becomes
                    // a node at (100, 50); a trailing unpaired value is ignored.
                    this.crearNodo(Integer.parseInt(datosNodos[i - 1]) / 3,
                    		Integer.parseInt(datosNodos[i]) / 3);
                }
                linea = flujo.readLine();
                if (linea.compareTo("") == 0)
                {
                    flujo.close();
                    return;
                }
                String datosAristas[] = this.aArray(linea);
                // i walks the triples by their last element. The first two values index nodos in
                // creation order, so they must be below the node count, and the third value of
                // each triple is not read.
                for (int i = 2; i < datosAristas.length; i += 3)
                {
                    Nodo nodoOrigen = this.nodos.get(Integer.parseInt(
                            datosAristas[i - 2]));
                    Nodo nodoDestino = this.nodos.get(Integer.parseInt(
                            datosAristas[i - 1]));
                    this.aristas.add(new Arista(nodoOrigen, nodoDestino));
                }
                flujo.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        
        /**
         * Nodes are drawn before edges, so lines are painted over the dots.
         */
        public void pintar(Graphics g)
        {
            Iterator<Nodo> itNodos = this.nodos.iterator();
            while (itNodos.hasNext())
            {
                itNodos.next().pintar(g);
            }
            Iterator<Arista> itAristas = this.aristas.iterator();
            while (itAristas.hasNext())
            {
                itAristas.next().pintar(g);
            }
        }
        
        private String[] aArray(String cadenaDatos)
        {
            // Splitting on single whitespace characters leaves empty strings between repeated
            // spaces; these are dropped.
            String arrayDatos[] = cadenaDatos.split("\\s");
            ArrayList<String> listaDatos = new ArrayList<String>();
            for (int i = 0; i < arrayDatos.length; ++i)
            if (arrayDatos[i].compareTo("") != 0)
            {
                listaDatos.add(arrayDatos[i]);
            }
            // When no tokens remain, the result is a length-1 array whose only element is null;
            // the callers' loops start at index 1 or 2, so they then do nothing.
            return listaDatos.toArray(new String[1]);
        }
        
        private void crearNodo(int x, int y)
        {
            this.nodos.add(new Nodo(x, y));
        }
    }
    
    class Nodo
    {
        private static final int RADIO = 2;
        private int x, y;
        
        public Nodo(int coorX, int coorY)
        {
            this.x = coorX;
            this.y = coorY;
        }
        
        public int getX()
        {
            return this.x;
        }
        
        public int getY()
        {
            return this.y;
        }
        
        public void pintar(Graphics g)
        {
            // A filled 4-by-4 circle centred on the node's point, since RADIO is 2.
            g.fillOval(this.x - RADIO, this.y - RADIO, 2 * RADIO,
            		2 * RADIO);
        }
    }
    
    class Arista
    {
        private Nodo nodoOrigen, nodoDestino;
        
        public Arista(Nodo origen, Nodo destino)
        {
            this.nodoOrigen = origen;
            this.nodoDestino = destino;
        }
        
        public void pintar(Graphics g)
        {
            int xOrigen = this.nodoOrigen.getX();
            int yOrigen = this.nodoOrigen.getY();
            int xDestino = this.nodoDestino.getX();
            int yDestino = this.nodoDestino.getY();
            g.drawLine(xOrigen, yOrigen, xDestino, yDestino);
        }
    }
}
