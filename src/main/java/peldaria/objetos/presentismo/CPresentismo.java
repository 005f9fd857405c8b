/*
 * Adds no members to CPresentismoEntity; it is the concrete type that the finders create and
 * return.
 */
package peldaria.objetos.presentismo;

public class CPresentismo extends CPresentismoEntity {    
}
