/*
 * Adds nothing: its table name, column-name strings and accessors all come from CLtrAuxEntity.
 */
package peldaria.objetos.ltrAux;

public class CLtrAux extends CLtrAuxEntity {

}
