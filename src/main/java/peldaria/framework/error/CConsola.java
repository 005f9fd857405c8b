package peldaria.framework.error;

import java.io.OutputStream;

/**
Esta clase permite mostrar las stacktrace de las distintas excepciones
**/

public class CConsola extends OutputStream
{
private StringBuffer buffer = new StringBuffer();

/**
Escribe el caracter en el buffer
**/
public void write(int c)
{
	buffer.append((char)c);
}

/**
Limpia el buffer
**/
public void flush()
{
	buffer.delete(0,buffer.length());
}

/**
Se sobreescribe el toString de la clase, devolviendo el contenido
del buffer.
**/
public String toString()
{
	return buffer.toString();		
}

}
