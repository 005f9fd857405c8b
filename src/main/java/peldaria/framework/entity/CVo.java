package peldaria.framework.entity;

/**
 * Clase padre de todos los objetos vo.
 * Los objetos vo son utilizados para devolver
 * Entity desde una busqueda (findAll o findWhere)
 *
 */
public class CVo
{
}
