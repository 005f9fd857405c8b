package peldaria.framework.entity;

import peldaria.framework.error.CException;

import java.sql.Connection;
import java.util.Collection;

/**
 * Interface para definir un objeto como entity.
 */
public interface CEntity
{
    public boolean findByPrimaryKey(Connection connection) throws CException;
    public boolean findByPrimaryKey(Connection connection,CPrimaryKey key) throws CException;

    /**
     * Obtiene el ultimo id + 1 generado para la clave primaria asociada a este objeto
     * y la setea para el objeto.
     *
     * @param connection Connection conexion a utilizar
     * @throws CException
     */
    public void setNewPrimaryKey (Connection connection) throws CException;

    public Collection findAll(Connection connection) throws CException;

    public Collection findWhere(Connection connection,String where) throws CException;

    public CPrimaryKey getPrimaryKey();

    public CVo createVO();

    public int insert(Connection connection) throws CException;

    public int update(Connection connection) throws CException;

    public int delete(Connection connection) throws CException;

}
