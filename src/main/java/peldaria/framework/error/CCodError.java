package peldaria.framework.error;

/**
Esta interfaces posee todas las constantes de error del framework.
Todas deberían tener como prefijo, para contrarrestrar la colisión con
constantes de otras interfaces, el prefijo "ERROR_".
**/

public interface CCodError 
{

/**
Muestra un errol con origen en una SQLException.
**/
public static final int ERROR_SQL = 1;

/**
Muestra un error con origen en una TransaccionException.
**/
public static final int ERROR_TRANSACCION = 2;

}
