/*
 * Tipo_ltr key class with only an empty no-arg constructor.
 */
package peldaria.objetos.tipoLtr;

public class CTipoLtrPK  {

	public CTipoLtrPK() {
	}
}
