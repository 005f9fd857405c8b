package peldaria.objetos.calendario;

  /** 
  * Class CCalendario
  * extends CCalendarioEntity
  *
  * Esta clase actua como 
  * Interface entre la persistencia y el resto de las clases 
  * que la utilizan 
   */
  public class CCalendario extends CCalendarioEntity
	{
  }
