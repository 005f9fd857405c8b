package peldaria.framework.util;

import java.util.Date;

/**
 * Esta clase representa un proceso ( Job ) Batch.
 */
 
public abstract class UBPJob
{

public final static int BP_AHORA            = 0;
public final static int BP_FECHA_HORA       = 1;
public final static int BP_DIA_SEMANA_HORA  = 2;
private int tipoCuando;
private Date fechaCuando;

	public final void UBPJob(){}

	/**
	 * Cuando debe ser ejecutado el job 
	 */
	public final void setCuando( int tipo, Date fecha )
	{
	    tipoCuando = tipo;
	    fechaCuando = fecha;
	}
	/** 
	 * Método a redefinir con la ejecución del Job 
	 */
	public void run(){}

	/**
	 * Encola o procesa para la ejecución....... Ver que funcion se le da.
	 */
	public final boolean encolar()
	{
		return true;
	}

	public final boolean desencolar()
	{
		return true;
	}

}
