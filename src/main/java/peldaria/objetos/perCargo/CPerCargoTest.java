/*
 * Empty class with no members, fields or test methods.
 */
package peldaria.objetos.perCargo;

public class CPerCargoTest {

}
