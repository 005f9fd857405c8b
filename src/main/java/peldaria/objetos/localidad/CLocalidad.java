package peldaria.objetos.localidad;

/**
 *   Parametrizacion de Localidades
 */

public class CLocalidad extends CLocalidadEntity {

}
