package peldaria.framework.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
Esta actúa como utilitaria para colecciones, para saber si debe ordenarse alfabeticamente, número o fecha
**/

public class UCollections
{
	public static int CMP_NUMERIC = 0;
	public static int CMP_ALPHA   = 1;
	public static int CMP_DATE    = 2;

	// Ordena la lista dada segun la propiedad y el tipo de comparacion

	public static void sort (List l, String property, int cmpType) 
	{
		CPropertyComparator comp = new CPropertyComparator(property,cmpType);
		// Ordena la lista con el comparador por propiedad
		Collections.sort(l, comp);
	}

	// Devuelve una lista con los elementos de la colección dada

	public List toList(Collection col) 
	{
		List l = new ArrayList(col.size());
		l.addAll(col);
		return l;
	}

}
