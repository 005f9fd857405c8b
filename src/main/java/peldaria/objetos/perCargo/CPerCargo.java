/*
 * Empty subclass of CPerCargoEntity; findWhere creates one of these for each row it reads.
 */
package peldaria.objetos.perCargo;

public class CPerCargo extends CPerCargoEntity {


}
