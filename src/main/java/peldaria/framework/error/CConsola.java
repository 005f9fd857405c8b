package peldaria.framework.error;

import java.io.OutputStream;

/**
Esta clase permite mostrar las stacktrace de las distintas excepciones
**/

public class CConsola extends OutputStream
{
private java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();

/**
Escribe el caracter en el buffer
**/
public void write(int c)
{
	buffer.write(c);
}

/**
Limpia el buffer
**/
public void flush()
{
	buffer.reset();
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
