/*
 * Exercises StringBuffer only, not CReloj: prints an empty buffer, then 0123 after four appends,
 * then empty again once delete(0, length) clears it.
 */
package peldaria.objetos.reloj;

/**
 * Prueba el objeto CReloj.
 * 
 */
public class CRelojTest {

    public static void main(String[] args) throws Exception {

        StringBuffer bf= new StringBuffer();
        System.out.println("SALIDA:"+bf.toString());
        bf.append("0");
        bf.append("1");
        bf.append("2");
        bf.append("3");        
        System.out.println("SALIDA:"+bf.toString());
        bf.delete(0,bf.length());
        System.out.println("SALIDA:"+bf.toString());

    }

}
