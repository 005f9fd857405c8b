/*
 * Primary key for UsuarioRolDato holding the id as its single field.
 */
package peldaria.objetos.usuarioroldato;

import peldaria.framework.entity.CPrimaryKey;

public class CUsuarioRolDatoPK extends CPrimaryKey {

	public CUsuarioRolDatoPK(String id){

		this.addField("id", id);		
	}
}
