/*
 * Wraps a BigDecimal. add and subtract return new wrappers and leave this one unchanged.
 * Comparisons accept wrappers, strings or BigDecimals, and all of them end in
 * BigDecimal.compareTo.
 */
package peldaria.framework.util;

import java.math.BigDecimal;

/**
 Esta clase es la representación de un BigDecimal de java en la clase del framework
 
**/

public class UBigDecimal 
{
	private static int ESCALA = 1;
	
	private BigDecimal valor;
	
	public UBigDecimal() {
	}
	
	public UBigDecimal(BigDecimal valor) {
		setValor(valor);
	}
	
	public UBigDecimal(String valor) {
		setValor(new BigDecimal(valor));
	}

	/**
	 * Needs a value to be set first; the no-argument constructor leaves valor null.
	 */
	public String toString() 
	{
		return getValor().toString();
	}
	
	/**
	 * Text with no point or comma gets ".00" appended, so 5 becomes "5.00", while 5.5 stays "5.5".
	 */
	public static String bigDecimaToString(BigDecimal nro)
	{
		String num = nro.toString();
		
		if((num.indexOf(',') == -1)&&(num.indexOf('.')) == -1 )
		  num = num.concat(".00");
		 
		return num;
	}

	/**
	 * tipoComp is not read. BigDecimal.compareTo ignores scale, so 2.0 against 2.00 gives 0.
	 */
	public int compareTo(UBigDecimal valor, String tipoComp) 
	{
		return getValor().compareTo(valor.getValor());
	}
	
	public int compareTo(UBigDecimal valor) 
	{
		return compareTo(valor, "");
	}
	
	/**
	 * Strings that are not numbers throw NumberFormatException when the wrappers are built.
	 */
	public static int compareTo(String a, String b, String tipoComp) 
	{
		UBigDecimal valorA = new UBigDecimal(a);
		UBigDecimal valorB = new UBigDecimal(b);
		return valorA.compareTo(valorB, tipoComp);
	}
	
	public static int compareTo(BigDecimal a, BigDecimal b, String tipoComp) 
	{
		UBigDecimal valorA = new UBigDecimal(a);
		UBigDecimal valorB = new UBigDecimal(b);
		return valorA.compareTo(valorB, tipoComp);
	}


	/**
	 * The result scale follows BigDecimal.add, so 1.5 plus 2.25 gives 3.75.
	 */
	public UBigDecimal add(UBigDecimal valor) 
	{
		return new UBigDecimal(getValor().add(valor.getValor()));
	}
	
	public UBigDecimal add(BigDecimal valor) 
	{
		return new UBigDecimal(getValor().add(valor));
	}


	public UBigDecimal subtract(UBigDecimal valor) 
	{
		return new UBigDecimal(getValor().subtract(valor.getValor()));
	}
	
	public UBigDecimal subtract(BigDecimal valor) 
	{
		return new UBigDecimal(getValor().subtract(valor));
	}

	
	public BigDecimal getValor() 
	{
		return valor;
	}

	public void setValor(BigDecimal decimal) 
	{
		valor = decimal;
	}
}
