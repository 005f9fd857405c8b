/*
 * Concrete tipo_inst entity adding nothing to CTipoInstEntity.
 */
package peldaria.objetos.tipoInst;

public class CTipoInst extends CTipoInstEntity {


}
