package peldaria.framework.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
Esta clase ofrece utilitarios para generacion de claves y verificacion de passwords
**/
public class UClave
{
	/**
	* Verifica si la clave es valida con el criterio de minimo 6 (seis) caracteres, maximo 20 (veinte),
	* que contenga al menos un caracter numérico y otro alfabético.
	* Devuelve true si es valida, false si es mala.
	**/
	public static boolean verifClave(String clv)
	{
	int largo = clv.length();
	int cantDigitos = 0;
	int cantLetras = 0;

		if (largo < 6 || largo > 20)
		{
		return false;
		}
		char ch;
		for(int i=0;i<largo;i++)
		{
			ch = clv.charAt(i);
			if(Character.isDigit(ch))
			{cantDigitos++;}
			else 
			{
				if(Character.isLetter(ch))
				{cantLetras++;}
			}
		}
		if(cantDigitos>0 && cantLetras>0)
		{return true;}
		else
		{return false;}
	}

	/**
	* Verifica si la clave es valida con el criterio de minimo 6 (seis) caracteres, maximo 20 (veinte),
	* que contenga al menos un caracter numérico y otro alfabético. Por otro lado la clave no puede
	* contener la subcadena pasada como parametro.
	* Devuelve true si es valida, false si es mala.
	**/
	public static boolean verifClave(String clv, String subcadena)
	{
	int largo = clv.length();

		if (largo < 6 || largo > 20)
		{
		return false;
		}
		else
		{
			if(subcadena.length()<=largo && clv.indexOf(subcadena)>=0)
			{
			return false;
			}
			else
			{
			return verifClave(clv);
			}
		}
	}

    /**
    * Devuelve una cadena con el valor hexadecimal del SHA de la cadena
    * que viene como parametro.
    **/
    public static String getSHA(String datos) 
	{
		String sha="";
		try 
		{
			MessageDigest md= MessageDigest.getInstance("SHA");
			byte[] bt= datos.getBytes();
			byte[] hash= md.digest(bt);
			Byte octeto;
			for(int i=0; i< hash.length;i++)
			{
				octeto=new Byte(hash[i]);
				int valor= octeto.intValue();
				valor= valor & 0x000000FF;
				sha=sha+Integer.toHexString(valor);
			}
		}
		catch(NoSuchAlgorithmException nsae)
		{
			System.out.println("Util.getSHA: ERROR en SHA " + nsae.getMessage());
			
		}


		return sha;
    }
	/**
	* Genera una password al azar de (6) seis caracteres.
	* Los caracteres se forman con los caracteres: anpkfikwtneoiutmnuh 
	* -_¡¿@?!≠/#456789=°
	**/
	public static String getRandomPasw(String seed)
	{
		String pasw="";
		String wseed="";
		char [] tab = {'a','n','p','k','f','i','k','w','t','n','e','o','i','u','t','m','n','u','h','-','_','¡','¿','@','?','!','≠','/','#','4','5','6','7','8','9','=','°'};

		Runtime rtime= Runtime.getRuntime();

		long mlib = rtime.freeMemory();

		if(seed!=null)
		{
			wseed=seed;
		}
		String forsha = System.currentTimeMillis()+java.lang.Long.toString(mlib)+wseed+java.lang.Double.toString(new SecureRandom().nextDouble());
		try
		{
			MessageDigest md= MessageDigest.getInstance("SHA");
			byte[] bt= forsha.getBytes();
			byte[] hash= md.digest(bt);
			for(int i=0; i<(hash.length-1);i++)
			{
				hash[i]= (byte) (hash[i] ^ hash[i+1]);
			}
			Byte octeto;
			int idx=0;
			for(int i=0; i< 6;i++)
			{
				octeto=new Byte(hash[i]);
				idx= octeto.intValue();
				idx= (idx/4) & 63;
				// El indice puede superar el tamaño de la tabla
				pasw= pasw + String.valueOf(tab[idx % tab.length]);
			}
		}
		catch(NoSuchAlgorithmException nsae)
		{
			System.out.println("Util.randpaswd: ERROR en SHA " + nsae.getMessage());
			pasw ="";
		}


		return pasw;
	}
}
