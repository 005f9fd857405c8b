package peldaria.objetos.cargo;

import peldaria.framework.centity.CVo;

  /** 
  * Class CCargoVO
  * extends CVo
  *
  * Esta clase es un vo con los datos de un cargo 
   */
  public class CCargoVO extends CVo
	{

	//  Propiedades de la clase 

	  private String carCodigo;          

	  private String carDescrip;          


      public String getCarCodigo() {
          return carCodigo;
      }

      public void setCarCodigo(String carCodigo) {
          this.carCodigo = carCodigo;
      }

      public String getCarDescrip() {
          return carDescrip;
      }

      public void setCarDescrip(String carDescrip) {
          this.carDescrip = carDescrip;
      }




}
