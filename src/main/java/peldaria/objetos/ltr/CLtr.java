package peldaria.objetos.ltr;

/**
 *   Parametrizacion de Lugares de Trabajo, ver CLtrEntity
 */

@SuppressWarnings("serial")
public class CLtr extends CLtrEntity {

	
}
