/*
 * Concrete certificante type; all data and queries come from CCertificanteEntity.
 */
package peldaria.objetos.certificante;

public class CCertificante extends CCertificanteEntity{

}
