package peldaria.objetos.calendario;

import peldaria.framework.entity.CPrimaryKey;

  /** 
  * Class CCalendarioPK
  * extends CPrimaryKey
  *
  * Esta clase contiene el valor de 
  * la clave primaria de la tabla CALENDARIO 
   */
  public class CCalendarioPK extends CPrimaryKey
	{

          /**
           * @param anio
           * @param mes
               */
          public CCalendarioPK(String anio, String mes)
                {
                  super();
                  this.addField("anio", anio);
                  this.addField("mes", mes);
                }	  
	}
