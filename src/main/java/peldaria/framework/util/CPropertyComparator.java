/*
 * Compares two objects, either directly or by a named property read through WrapDynaBean. It then
 * orders the values as numbers, as case-insensitive text or as dates, depending on
 * comparationType. Null values sort before non-null ones. UCollections.sort builds one of these
 * for Collections.sort.
 */
package peldaria.framework.util;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

import org.apache.commons.beanutils.WrapDynaBean;

/**
Esta clase permite la comparación entre propiedades de los objetos
**/

public class CPropertyComparator implements Comparator
{
private String property;
private int comparationType;

/**
 * These values match the case labels 0, 1 and 2 in compare.
 */
public static int CMP_NUMERIC = 0;
public static int CMP_ALPHA   = 1;
public static int CMP_DATE    = 2;

public CPropertyComparator()
{
}

public CPropertyComparator(String property, int cmpType)
{
	this.property = property;
	this.comparationType = cmpType;
}

public void setProperty(String property){this.property = property;}
public void setComparationType(int comparationType){ this.comparationType = comparationType; }
public String getProperty(){ return property;}
public int getComparationType(){return comparationType;}

public int compare(Object o1, Object o2) 
{
	Object p1, p2; 
	// With no property set, the elements themselves are compared.
	if(this.property == null)
	{
		p1 = o1;
		p2 = o2;
	}
	else
	{
		WrapDynaBean wrap1 = new WrapDynaBean(o1);
		WrapDynaBean wrap2 = new WrapDynaBean(o2);
		
		p1 = wrap1.get(this.getProperty());
		p2 = wrap2.get(this.getProperty());
	}
	
	// For p1 null and p2 "x" the result is 0 - 1 = -1, so the null goes first; two nulls give 0.
	if (p1 == null || p2 == null) // los nulos van primero
		return (p1 == null ? 0 : 1) - (p2 == null ? 0 : 1);
	switch(comparationType)
	{	
		case 0:
			return cmpNumeric(p1, p2);
		case 1:
			return cmpAlpha(p1, p2);
		case 2:
			return cmpDate(p1, p2);
		default:
			// Any other type makes every pair equal, and Collections.sort, being stable, leaves
			// the list in its order.
			return 0; // no deberíamos llegar nunca acá
	}
}

public boolean equals(Object obj) 
{
	throw new UnsupportedOperationException("Method equals() not yet implemented.");
}

private int cmpAlpha(Object o1, Object o2)
{
	return o1.toString().compareToIgnoreCase(o2.toString());
}

private int cmpNumeric(Object o1, Object o2)
{
	// Both values are parsed from their text, so Integer 10 against "9.5" gives a positive result;
	// text that is not a number throws NumberFormatException.
	BigDecimal v1 = new BigDecimal(o1.toString());
	BigDecimal v2 = new BigDecimal(o2.toString());
	return v1.compareTo(v2);
}

private int cmpDate(Object o1, Object o2)
{
	// Both values must be Dates, or the cast throws ClassCastException.
	Date d1 = (Date)o1;
	Date d2 = (Date)o2;
	return d1.compareTo(d2);
}

}
