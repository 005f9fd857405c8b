package peldaria.objetos.partido;

/**
 * Entidad de la tabla partido.
 * @.package		peldaria.objetos.partido
 * @.class			CPartido.java
 */

public class CPartido extends CPartidoEntity {

}
