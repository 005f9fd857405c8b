/*
 * Adds nothing: the mail table mapping and its accessors come from CMailEntity.
 */
package peldaria.objetos.mail;

public class CMail extends CMailEntity {

}
