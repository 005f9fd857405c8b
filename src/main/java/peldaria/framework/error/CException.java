package peldaria.framework.error;

import java.io.PrintStream;

public class CException extends Exception
{

/**
Contiene el número de error asociado a la excepción,
**/
private int errorCode;

/**
Contiene la excepción original
**/
private Exception exception;

/**
Crea la excepción con el código de error y la excepción original.
**/
public CException(int error,Exception ex)
{
	setErrorCode(error);
	setException(ex);
}

/**
Sobrecarga el método de la clase, obteniendo el mensaje de la excepción
original.
**/
public String getMessage()
{
	return exception.getMessage();
}

public String toString()
{
	CConsola consola = new CConsola();
	exception.printStackTrace(new PrintStream(consola));
	return consola.toString();	
}

public int getErrorCode()
{
	return errorCode;
}

public Exception getException()
{
	return exception;
}

/**
Setea el número de error.
**/
public void setErrorCode(int errorCode)
{
	this.errorCode = errorCode;
}

public void setException(Exception exception)
{
	this.exception = exception;
}




}
