/*
 * Concrete tipo_cargo entity adding nothing to CTipoCargoEntity.
 */
package peldaria.objetos.tipoCargo;

public class CTipoCargo extends CTipoCargoEntity {
        
}
