package peldaria.objetos.cargo;

import peldaria.framework.entity.CPrimaryKey;

  /** 
  * Class CCargoPK
  * extends CPrimaryKey
  *
  * Esta clase contiene el valor de 
  * la clave primaria de la tabla CARGO 
   */
  public class CCargoPK extends CPrimaryKey
	{

          /**
           * @param carCodigo
               */
          public CCargoPK(String carCodigo)
                {
                  super();
                  this.addField("car_codigo", carCodigo);
                }	  
	}
