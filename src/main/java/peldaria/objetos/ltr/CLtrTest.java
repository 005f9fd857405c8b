/*
 * Empty public class in the ltr package; it defines no members.
 */
package peldaria.objetos.ltr;

public class CLtrTest {
}
