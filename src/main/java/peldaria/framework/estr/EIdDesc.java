package peldaria.framework.estr;

/**
Esta interfaz permite obtener una par Id-Descripción de aquellos objetos
que deben listarse en las páginas, y pueden colaborar con el proceso automático
de muestra de datos.
**/

public interface EIdDesc
{
	public String getId();
	public String getDesc();
}
