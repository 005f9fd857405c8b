/*
 * Cargo entity that adds nothing; every member comes from CCargoEntity.
 */
package peldaria.objetos.cargo;

public class CCargo extends CCargoEntity{


}
