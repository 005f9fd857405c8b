/*
 * Concrete tipo_ltr entity adding nothing to CTipoLtrEntity.
 */
package peldaria.objetos.tipoLtr;

public class CTipoLtr extends CTipoLtrEntity {
        
}
