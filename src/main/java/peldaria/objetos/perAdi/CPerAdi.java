/*
 * Empty subclass of CPerAdiEntity, which supplies all of its fields and its table mapping.
 */
package peldaria.objetos.perAdi;

public class CPerAdi extends CPerAdiEntity {

}
