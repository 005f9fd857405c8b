package peldaria.framework.util;

/**
 * Esta clase es la representacion de los cuits argentinos
 */
public class UCuit
{
private String prefijo;
private String numero;
private String sufijo;

public UCuit(){}

public static UCuit stringToCuit(String sCuit)	
{
	UCuit cuit = new UCuit();
	cuit.setPrefijo(sCuit.substring(0,2));
	cuit.setNumero(sCuit.substring(3,11));
	cuit.setSufijo(sCuit.substring(12));
	return cuit;
}

/**
Convierte un string a cuit, los parametros contienen el cuit completo. 
Se indica el cuit completo y se descompone en el CUIT con el formato ##-########-#
**/
public static UCuit stringConGuionesToCuit(String sCuit)
{
	UCuit cuit = new UCuit();
	cuit.setPrefijo(sCuit.substring(0,2));
	cuit.setNumero(sCuit.substring(3,11));
	cuit.setSufijo(sCuit.substring(12));
	return cuit;
}

/**
Convierte un string sin guiones con el formato ########### a cuit.
Devuelve null si tiene menos de 11 caracteres.
**/
public static UCuit stringSinGuionesToCuit(String sCuit)
{
	UCuit cuit = new UCuit();
        if(sCuit.length()<11) return null;
	cuit.setPrefijo(sCuit.substring(0,2));
	cuit.setNumero(sCuit.substring(2,10));
	cuit.setSufijo(sCuit.substring(10));
	return cuit;
}


public static UCuit stringToCuit(String sCuitPrefijo, String sCuitNumero, String sCuitSufijo)	
{
	UCuit cuit = new UCuit();

	cuit.setPrefijo(sCuitPrefijo);
	cuit.setNumero(sCuitNumero);
	cuit.setSufijo(sCuitSufijo);

	return cuit;
}

public String toString()
{
	return this.getPrefijo() + "-" + this.getNumero() + "-" + this.getSufijo();
}

/**
imprime el cuit en el formato ###########
**/
public String toStringSinGuiones()
{
	return this.getPrefijo() + this.getNumero() + this.getSufijo();
}

/**
imprime el cuit en el formato ##-########-#
**/
public String toStringConGuiones()
{
	return this.getPrefijo() + "-" + this.getNumero() + "-" + this.getSufijo();
}


public static boolean verificar (String pref, String num, String suf) 
{

boolean ok=false; int x=0,acum=0;
int [] f={5,4,3,2,7,6,5,4,3,2};
String total=null;

if ((pref.length()==2)&&(num.length()==8)&&(suf.length()==1)) {

	total=pref+num;

	for (int i=0; i<10; i++) {
		acum+= f[i]* Character.digit(total.charAt(i),10);
	}

	x = 11 - (acum%11);

	if(x==11) { x=0; }

	if (x==Integer.parseInt(suf)) {
		ok=true;
	}

	return ok;
}

ok=false;

return ok;

}

public static String generar (String pref, String num) 
{

String suf="";int x=0,acum=0;
int [] f={5,4,3,2,7,6,5,4,3,2};
String total=null;

if ((pref.length()==2)&&(num.length()==8)) {

	total=pref+num;
    
	for (int i=0; i<10; i++) {
		acum+= f[i]* Character.digit(total.charAt(i),10);
	}

	x = 11 - (acum%11);

	if(x==11) { x=0; }
	else if(x==10) { return suf; } // ningun digito verifica con este prefijo

	suf=String.valueOf(x);

	return suf;
}

return suf;

}

/**
Devuelve un boolean indicando si el cuit es válido o no, según el cálculo que tiene que hacer
**/
public boolean verificar()
{
	return verificar(this.getPrefijo(), this.getNumero(), this.getSufijo());
}

public String getPrefijo()
{
	return prefijo;
}

public void setPrefijo(String prefijo)
{
	this.prefijo = prefijo;
}

public void setSufijo(String sufijo)
{
	this.sufijo = sufijo;
}

public String getSufijo()
{
	return sufijo;
}

public void setNumero(String numero)
{
	this.numero = numero;
}

public String getNumero()
{
	return numero;
}

}
