/*
 * Provides static text helpers: character filters, trimming and padding to a fixed width, line
 * breaking, joining a bean property across a collection, HTML entity escaping, and spelling out an
 * amount in Spanish words for a cheque. For the amount, convertirAPalabrasNumerosParaCheque splits
 * the number into digit groups. It then builds the text from the helpers for hundreds, units and
 * values below one hundred, whose non-empty results end in a space so the pieces concatenate
 * directly.
 */
package peldaria.framework.util;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.WrapDynaBean;

public class UString {
    
    public static String BREAK_ALPHABET="])};,";
    /**
     * These fields are public static but not final, so any caller can reassign them. padtrunc
     * passes its pad code on as a trunc code, which works because PAD_LEFT and TRUNC_LEFT are both
     * 0 and PAD_RIGHT and TRUNC_RIGHT are both 1.
     */
    public static int PAD_LEFT=0,PAD_RIGHT=1,PAD_CENTER=2;
    public static int TRUNC_LEFT=0,TRUNC_RIGHT=1;

	public static boolean isEmpty(String campo) {
		// A whitespace-only string counts as empty; campo must not be null because trim() is
		// called on it.
		if (campo.trim().length()>0)
			return false;
		else
			return true;
	}
    public static String filterQuery(String q) {
        // The quote, percent, hash and semicolon characters each become a space, so the length is
        // unchanged.
        q=q.replace('\'',' ');
        q=q.replace('%',' ');
        q=q.replace('#',' ');
        q=q.replace(';',' ');
        return q;
    }
    
    public static String eliminarAcentos(String q) {
        // Only acute vowels and ü/Ü, in both cases, are mapped to plain letters; other characters
        // such as ñ are kept.
        q=q.replace('á','a');
        q=q.replace('é','e');
        q=q.replace('í','i');
        q=q.replace('ó','o');
        q=q.replace('ú','u');
        
        q=q.replace('Á','A');
        q=q.replace('É','E');
        q=q.replace('Í','I');
        q=q.replace('Ó','O');
        q=q.replace('Ú','U');
        
        q=q.replace('ü','u');
        q=q.replace('Ü','U');
        
        return q;
    }
    public static String removeLast(String source,String toRmv) {
        // The suffix test uses trimmed copies. On a match the trimmed source is returned without
        // the suffix, otherwise the source comes back untrimmed: "a, b, " with "," gives "a, b".
        if (!source.trim().endsWith(toRmv.trim()))
            return source;
        else
            return source.trim().substring(0,source.trim().length()-toRmv.trim().length());
    }
    public static String stringToHtml(String texto) {
        int pos=0;
        while (pos>=0) {
            // Character 13 is the carriage return. After it is replaced by <BR>, pos moves past
            // the tag's first character so the search resumes inside the tag; a carriage return
            // followed by a line feed becomes <BR> and keeps the line feed.
            pos=texto.indexOf(13,pos);
            if (pos>=0) {
                texto=texto.substring(0,pos)+"<BR>"+(texto.substring(pos+1,texto.length()));
                pos++;
            }
        }
        return texto;
    }
    public static String darPropertySeparadaPor(Collection col,String property,String sepchar,String boundaryChar) 
        throws Exception {
        // With a null boundary no wrapping is added, so values 1 and 2 with separator "," give
        // "1,2", and with boundary "'" they give "'1','2'".
        if (boundaryChar==null) boundaryChar="";
        StringBuffer out = new StringBuffer(512);
        Iterator iter = col.iterator();
        while(iter.hasNext()) {
            Object obj = iter.next();
            // WrapDynaBean reads the named property through the object's getter; the value is
            // converted with toString(), so a null property value throws NullPointerException.
            WrapDynaBean wrap = new WrapDynaBean(obj);
            Object prop = wrap.get(property);
            out.append(boundaryChar+prop.toString()+boundaryChar);
            if(iter.hasNext())
                out.append(sepchar);
        }
        return out.toString();
    }
    /**
     * With breakChars, a cut happens only at a break character found at least minLength characters
     * after the previous cut, and escape goes right after that character: "abc,def,ghi" with
     * minLength 2, "," and a newline escape gives "abc,", "def," and "ghi" on separate lines. With
     * null breakChars the text is cut every minLength characters: "abcdef" with 2 gives "ab", "cd"
     * and "ef".
     */
    public static String breakStringInLines(String srcString, int minLength, String breakChars,String escape) {
        String destString="";
        String auxString="";
        int corte=minLength;
        int offset=0;
        char[] charArray= srcString.toCharArray();
        if (breakChars!=null ) {
            for (int i=0;i<charArray.length;i++) {
                if (i>=minLength+offset && breakChars.indexOf(charArray[i])!=-1) {
                    // Advancing i before taking the substring keeps the break character in the
                    // current piece.
                    i++;
                    destString+=srcString.subSequence(offset,i)+escape;
                    offset=i;
                }
            }
        } else {
            for (int i=0;i<charArray.length;i++) {
                if (i==minLength+offset) {
                    destString+=srcString.subSequence(offset,i)+escape;
                    offset=i;
                }
            }
        }
        // The remainder after the last cut gets no escape, so none trails the result even when the
        // length is an exact multiple of minLength.
        destString+=srcString.subSequence(offset,srcString.length());
        return destString;
    }
    public static String pad(String src,String padChar,int len,int padPosition) {
            if (src.length()>=len) return src;
            int cantChars=len - src.length();
            // PAD_LEFT keeps src on the left and puts the padding after it, while PAD_RIGHT puts
            // the padding before it. Each of the cantChars steps appends the whole padChar, so the
            // result is exactly len long only when padChar is a single character.
            if (padPosition!=PAD_CENTER) {
                StringBuffer chars = new StringBuffer(cantChars);
                for (int i=0;i<cantChars;i++) chars.append(padChar);
                if (padPosition==PAD_LEFT) 
                    return src+chars.toString();
                else
                    return chars.toString()+src;
            } else {
                // Center padding puts the smaller half on the left: "ab" padded to 5 with "*"
                // needs 3, so 1 goes before and 2 after, giving "*ab**".
                StringBuffer chars1 = new StringBuffer(cantChars/2);
                StringBuffer chars2 = new StringBuffer(cantChars-(cantChars/2));
                for (int i=0;i<cantChars/2;i++)
                    chars1.append(padChar);
                for (int i=0;i<(cantChars - cantChars/2);i++)
                    chars2.append(padChar);
                return chars1.toString()+src+chars2.toString();
            }
    }
    public static String trunc(String src, int len, int truncPos) {
            if (src.length()<=len) return src;
            // TRUNC_LEFT drops characters from the start and keeps the last len; any other value
            // keeps the first len.
            if (truncPos==TRUNC_LEFT)
                return src.substring(src.length()-len);
            else
                return src.substring(0,len);
    }
    public static String padtrunc(String src,String padChar,int len,int padPosition) {
            // pad only lengthens and trunc only shortens, so only one of them changes the string:
            // padtrunc("abcdef","*",4,PAD_LEFT) leaves "abcdef" through pad, and trunc keeps
            // "cdef".
            String aux=pad(src,padChar,len,padPosition);
            return trunc(aux,len,padPosition);
    }
    
    public static int getAnioByDiferencia(Date fecha, int dif)
    {
       // The first four characters of fecha.toString() are parsed as an integer and dif is
       // subtracted; non-numeric text there makes new Integer throw NumberFormatException.
       String anio = fecha.toString();
       anio = anio.substring(0,4);
       Integer anioInt = new Integer(anio);
       int resultado = anioInt.intValue() - dif;
       return resultado;
    }
    public static String getLastSplit(String action, String split)
    {
        // split treats its argument as a regular expression and drops trailing empty strings, so
        // "a/b/c" with "/" gives "c" while "a/b/" gives "b".
        String partes[] = action.split(split);
        return partes[partes.length - 1];
        
    }
	
	public static boolean isCheck(String elemento, String[] enLista){
		// A null list counts as not found; elemento must not be null when the list has entries,
		// since its equals is called.
		if (enLista!=null){
			for(int i=0; i<enLista.length;i++){
				if (elemento.equals(enLista[i]))
					return true;
			}
			return false;
		}else
			return false;
	}
    
    public static String repeat(String value, int size){
    	String result = "";
    	for (int i = 0; i < size; i++) {
    		result += value;
		}
    	return result;
    }
    
    public static String filtrarEntidadesUnicode(String dato){
    	
	    	String aux= dato;
	    	// "&" goes first so the entities added below are not escaped again. Example: "a<b"
	    	// gives "a&#60;b".
	    	aux = aux.replaceAll("&", "&amp;");
	    	// Each step turns one character into its decimal numeric entity; replaceAll takes
	    	// regular expressions, which is why the characters are backslash-escaped.
	    	aux = aux.replaceAll("\\'","&#39;");
	    	aux = aux.replaceAll("\\<","&#60;");
	    	aux = aux.replaceAll("\\=","&#61;");
	    	aux = aux.replaceAll("\\>","&#62;");
	    	aux = aux.replaceAll("\\@", "&#64;");
	    	aux = aux.replaceAll("\\°", "&#186;");
    	
		return aux;
    }
    
	public static String replaceNonAlphanumericCharsForFileName(String filename) {

		// Only # and % are replaced, each by one underscore: "a#b%c" gives "a_b_c".
		Pattern pattern = Pattern.compile("[#%]");
		Matcher matcher = pattern.matcher(filename);
		StringBuffer strBuffer = new StringBuffer();
	      while(matcher.find()){
	           matcher.appendReplacement(strBuffer, "_");
	        }
	        matcher.appendTail(strBuffer);
	        return strBuffer.toString();
	      }
	
	/**
	 * Convierte un numero a su equivalente en palabras
	 * @param numero a convertir
	 * @return numero convertido en palabras
	 */
	
	public static String convertirAPalabrasNumerosParaCheque(BigDecimal numero){
		
		String palabra = new String();
		BigDecimal numeroAux = numero ;
		BigDecimal nroAux = numero ;
		BigDecimal soloMillonesYCientosDeMiles = new BigDecimal(0);
		BigDecimal centenaDeMillon = new BigDecimal(0);
		BigDecimal decenaDeMillon = new BigDecimal(0);
		BigDecimal decenaDeMillonCompleta = new BigDecimal(0);
		BigDecimal unidadDeMillon = new BigDecimal(0);
		BigDecimal centenaDeMil = new BigDecimal(0);
		BigDecimal decenaDeMil = new BigDecimal(0);
		BigDecimal decenaDeMilCompleta = new BigDecimal(0);
		BigDecimal unidadDeMil = new BigDecimal(0);
		BigDecimal centena = new BigDecimal(0);
		BigDecimal decena = new BigDecimal(0);
		BigDecimal decenaCompleta = new BigDecimal(0);
		BigDecimal unidad = new BigDecimal(0);
		BigDecimal decimales = new BigDecimal(0);
		// The fraction times 100 is truncated later by intValue, so 12.345 gives 34 cents and a
		// zero fraction adds no decimal text.
		decimales = numero.subtract(new BigDecimal(nroAux.intValue())).multiply(new BigDecimal(100));
		// Digits are taken from hundreds of millions downwards; each step floors the division by a
		// power of ten and subtracts that digit's value from numeroAux.
		centenaDeMillon = numeroAux.divide(new BigDecimal(100000000), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(centenaDeMillon.multiply(new BigDecimal(100000000)));
		decenaDeMillon = numeroAux.divide(new BigDecimal(10000000), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(decenaDeMillon.multiply(new BigDecimal(10000000)));
		// Tens and units of millions as one value. It is used in place of the single digit when tens
		// or hundreds of millions are present.
		decenaDeMillonCompleta = numero.subtract(centenaDeMillon.multiply(new BigDecimal(100000000))).divide(new BigDecimal(1000000), 0, BigDecimal.ROUND_FLOOR);
		unidadDeMillon = numeroAux.divide(new BigDecimal(1000000), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(unidadDeMillon.multiply(new BigDecimal(1000000)));
		centenaDeMil = numeroAux.divide(new BigDecimal(100000), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(centenaDeMil.multiply(new BigDecimal(100000)));
		decenaDeMil = numeroAux.divide(new BigDecimal(10000), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(decenaDeMil.multiply(new BigDecimal(10000)));
		// Tens and units of thousands as one value: everything from hundreds of thousands upward
		// is removed and the rest is divided by 1000, which gives 21 for 2021115.50.
		soloMillonesYCientosDeMiles = numero.divide(new BigDecimal(100000), 0, BigDecimal.ROUND_FLOOR).multiply(new BigDecimal(100000));
		decenaDeMilCompleta = numero.subtract(soloMillonesYCientosDeMiles).divide(new BigDecimal(1000), 0, BigDecimal.ROUND_FLOOR);
		
		unidadDeMil = numeroAux.divide(new BigDecimal(1000), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(unidadDeMil.multiply(new BigDecimal(1000)));
		centena = numeroAux.divide(new BigDecimal(100), 0, BigDecimal.ROUND_FLOOR);
		numeroAux = numeroAux.subtract(centena.multiply(new BigDecimal(100)));
		// What is left here is the tens, units and fraction, for example 15.50 for 115.50;
		// intValue below keeps 15.
		decenaCompleta = numeroAux;
		decena = numeroAux.divide(new BigDecimal(10), 0, BigDecimal.ROUND_FLOOR);

		unidad = numeroAux;
		
		// Tracing 2021115.50: no hundreds or tens of millions, so the digit 2 gives "DOS MILLONES
		// ". Tens of thousands 21 give "VEINTIUN MIL ", and 115 gives "CIENTO QUINCE ". The
		// fraction adds "CON 50/100", for "DOS MILLONES VEINTIUN MIL CIENTO QUINCE CON 50/100".
		palabra += convertirALetrasNumerosCentenas(centenaDeMillon.intValue(), decenaDeMillonCompleta.intValue());
		if(decenaDeMillon.intValue() > 0 || centenaDeMillon.intValue() > 0){
			// replaceFirst turns a final "UNO " into "UN " before the multiplier word, so 21
			// millions reads "VEINTIUN MILLONES".
			palabra += convertirALetrasNumerosMenoresACien(decenaDeMillonCompleta.intValue()).replaceFirst("UNO $", "UN ") + "MILLONES ";
		}else{
			// Without tens or hundreds the single digit decides: exactly 1 gives the singular "UN
			// MILLON", 2 to 9 the plural, and 0 adds nothing.
			if(unidadDeMillon.compareTo(new BigDecimal(1)) == 0){
				palabra += "UN MILLON ";
			}else if(unidadDeMillon.compareTo(new BigDecimal(1)) > 0){
				palabra += convertirALetrasNumerosUnidades(unidadDeMillon.intValue()) + "MILLONES ";
			}
		}
		
		palabra += convertirALetrasNumerosCentenas(centenaDeMil.intValue(), decenaDeMilCompleta.intValue());
			
		if(decenaDeMil.intValue() > 0 || centenaDeMil.intValue() > 0){
			palabra += convertirALetrasNumerosMenoresACien(decenaDeMilCompleta.intValue()).replaceFirst("UNO $", "UN ") + "MIL ";
		}else{
			if(unidadDeMil.compareTo(new BigDecimal(1)) == 0){
				palabra += "UN MIL ";
			}else if(unidadDeMil.compareTo(new BigDecimal(1)) > 0){
				palabra += convertirALetrasNumerosUnidades(unidadDeMil.intValue()) + "MIL ";
			}
		}

			
		palabra += convertirALetrasNumerosCentenas(centena.intValue(), decenaCompleta.intValue());

	
		// An amount of exactly 0 adds nothing here or anywhere above, so the result is an empty
		// string.
		palabra += convertirALetrasNumerosMenoresACien(decenaCompleta.intValue());

		palabra += convertirALetrasNumerosDecimales(decimales.intValue());

		
		return palabra;
	}
		
	
	public static String convertirALetrasNumerosMenoresACien(int numero){
		String palabra = new String();
		
		// The switch covers 10 to 19 and the round tens; the checks after it overwrite its empty
		// default for 0 to 9 and the compound tens.
		switch (numero) {
		case 10:
			palabra = "DIEZ ";
			break;
		case 11:
			palabra = "ONCE ";
			break;
		case 12:
			palabra = "DOCE ";
			break;
		case 13:
			palabra = "TRECE ";
			break;
		case 14:
			palabra = "CATORCE ";
			break;
		case 15:
			palabra = "QUINCE ";
			break;
		case 16:
			palabra = "DIECISEIS ";
			break;
		case 17:
			palabra = "DIECISIETE ";
			break;
		case 18:
			palabra = "DIECIOCHO ";
			break;
		case 19:
			palabra = "DIECINUEVE ";
			break;
		case 20:
			palabra = "VEINTE ";
			break;
		case 30:
			palabra = "TREINTA ";
			break;
		case 40:
			palabra = "CUARENTA ";
			break;
		case 50:
			palabra = "CINCUENTA ";
			break;
		case 60:
			palabra = "SESENTA ";
			break;
		case 70:
			palabra = "SETENTA ";
			break;
		case 80:
			palabra = "OCHENTA ";
			break;
		case 90:
			palabra = "NOVENTA ";
			break;

		default:
			break;
		}
		
		if(numero<10){
			palabra = convertirALetrasNumerosUnidades(numero);
		}
		
		// 21 to 29 join the unit into one word with "VEINTI" ("VEINTIDOS "), while 31 to 99 use
		// "Y": 45 gives "CUARENTA Y CINCO ".
		if(numero>20 && numero<30){
			int numAux = numero- 20;
			palabra = "VEINTI" + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>30 && numero<40){
			int numAux = numero- 30;
			palabra =  "TREINTA Y " + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>40 && numero<50){
			int numAux = numero- 40;
			palabra =  "CUARENTA Y " + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>50 && numero<60){
			int numAux = numero- 50;
			palabra =  "CINCUENTA Y " + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>60 && numero<70){
			int numAux = numero- 60;
			palabra =  "SESENTA Y " + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>70 && numero<80){
			int numAux = numero- 70;
			palabra =  "SETENTA Y " + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>80 && numero<90){
			int numAux = numero- 80;
			palabra =  "OCHENTA Y " + convertirALetrasNumerosUnidades(numAux);
		}else if(numero>90){
			int numAux = numero- 90;
			palabra =  "NOVENTA Y " + convertirALetrasNumerosUnidades(numAux);
		}
		
		return palabra;
	}
	
	/**
	 * Convierte un numero a su equivalente en palabras
	 * @param numero a convertir
	 * @param resto decenas y unidades que siguen: con 0, un 1 se escribe "CIEN"
	 * @return numero convertido en palabras
	 */
	
	private static String convertirALetrasNumerosCentenas(int numero, int resto){
		String palabra = new String();
		
		switch (numero) {
		case 0:
			palabra = "";
			break;
		case 1:
			palabra = resto == 0 ? "CIEN " : "CIENTO ";
			break;
		case 2:
			palabra = "DOSCIENTOS ";
			break;
		case 3:
			palabra = "TRESCIENTOS ";
			break;
	 	case 4:
			palabra = "CUATROCIENTOS ";
			break;
		case 5:
			palabra = "QUINIENTOS ";
			break;
		case 6:
			palabra = "SEISCIENTOS ";
			break;
		case 7:
			palabra = "SETECIENTOS ";
			break;
		case 8:
			palabra = "OCHOCIENTOS ";
			break;
		case 9:
			palabra = "NOVECIENTOS ";
			break;

		default:
			break;
		}
		
		return palabra;
	}
	
	/**
	 * Convierte un numero a su equivalente en palabras
	 * @param numero a convertir
	 * @return numero convertido en palabras
	 */
	private static String convertirALetrasNumerosUnidades(int numero){
		String palabra = new String();
		
		// 0 gives "", so callers can append the result without checking for it.
		switch (numero) {
		case 0:
			palabra = "";
			break;
		case 1:
			palabra = "UNO ";
			break;
		case 2:
			palabra = "DOS ";
			break;
		case 3:
			palabra = "TRES ";
			break;
		case 4:
			palabra = "CUATRO ";
			break;
		case 5:
			palabra = "CINCO ";
			break;
		case 6:
			palabra = "SEIS ";
			break;
		case 7:
			palabra = "SIETE ";
			break;
		case 8:
			palabra = "OCHO ";
			break;
		case 9:
			palabra = "NUEVE ";
			break;

		default:
			break;
		}
		
		return palabra;
	}
	
	/**
	 * Convierte un nro a su equivalente en palabras con los decimales
	 * @param numero
	 * @return numero convertido en palabras
	 */
	
	private static String convertirALetrasNumerosDecimales(int numero){
		String palabra = new String();
		
		// Cents are written as digits over 100 without zero padding, so 5 gives "CON 5/100"; no
		// trailing space follows.
		if(numero >0){
			palabra = "CON " + numero +"/100";
		}else{
			palabra = "";
		}
		
		return palabra;
	}
		
    public static boolean tieneEspaciosEnBlanco(String email){
    	
    	boolean ret = false;
    	
		// Only a plain space at the very start or end counts; inner spaces and other whitespace
		// such as tabs give false.
		if (email.startsWith(" ") || email.endsWith(" ")){
			ret = true;
		}
		return ret;
	}
}
