/*
 * Concrete UsuarioRolDato entity; all fields and SQL behaviour are inherited unchanged.
 */
package peldaria.objetos.usuarioroldato;

public class CUsuarioRolDato extends CUsuarioRolDatoEntity {

}
