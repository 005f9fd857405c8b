/*
 * Declares an empty class with no tests or members.
 */
package peldaria.objetos.declaracion;

public class CDeclaracionTest {

}
