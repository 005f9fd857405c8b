/*
 * Concrete class over CTotalRelojEntity, declaring no members of its own.
 */
package peldaria.objetos.totalReloj;

public class CTotalReloj extends CTotalRelojEntity {
        
}//endclass
