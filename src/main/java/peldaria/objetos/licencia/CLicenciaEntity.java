/*
 * Reads rows of the licencia table into objects holding two dates, a type string and a BigDecimal
 * per_legajo value. findWhere runs a SELECT with the caller's condition and builds one CLicencia
 * per row; findAll and findByPrimaryKey delegate to it, the latter copying the first match into
 * this object. The row key spans per_legajo, lic_fecdes and lic_tipo, as both getPrimaryKey and
 * CLicenciaPK build it. The caller keeps the Connection, and SQL failures become CException with
 * ERROR_SQL.
 */
package peldaria.objetos.licencia;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CLicenciaEntity implements CEntity, CCodError
{
    /**
     * Holds lic_fecdes, one of the three key columns; licFecHas, read from lic_fechas, is not part
     * of the key.
     */
    private Date licFecDes;

    private Date licFecHas;

    private String licTipo;

    /**
     * Held as BigDecimal, matching rs.getBigDecimal, so the value keeps its exact decimal scale.
     */
    private BigDecimal perLegajo;

    public BigDecimal getPerLegajo()
    {
        return this.perLegajo;
    }

    public void setPerLegajo( BigDecimal perLegajo )
    {
        this.perLegajo = perLegajo;
    }

    public Date getLicFecdes()
    {
        return licFecDes;
    }

    public void setLicFecdes( Date licFecdes )
    {
        this.licFecDes = licFecdes;
    }

    public Date getLicFecHas()
    {
        return licFecHas;
    }

    public void setLicFecHas( Date licFecHas )
    {
        this.licFecHas = licFecHas;
    }

    public String getLicTipo()
    {
        return licTipo;
    }

    public void setLicTipo( String licTipo )
    {
        this.licTipo = licTipo;
    }

    /**
     * Copies all four fields into a new CLicenciaVO; the Date objects are shared by reference, so
     * changing one in place affects both objects.
     */
    public CVo createVO()
    {
        CLicenciaVO objetoVO = new CLicenciaVO();
        objetoVO.setLicFecdes( this.licFecDes );
        objetoVO.setLicFecHas( this.licFecHas );
        objetoVO.setLicTipo( this.licTipo );
        objetoVO.setPerLegajo( this.perLegajo );
        return objetoVO;
    }

    /**
     * Appends condicion after WHERE unchanged and maps each row's four columns onto a new
     * CLicencia; SQL NULLs arrive as null, and the Vector is empty, not null, when nothing
     * matches.
     */
    public Collection findWhere(Connection con, String condicion) throws CException
    {
        Statement stm = null;
        ResultSet rs = null;
        CLicencia licencia = null;
        Vector vobjeto = null;

        try
        {
            vobjeto = new Vector();
            String query = "SELECT * FROM licencia WHERE " + condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            while (rs.next())
            {
                licencia = new CLicencia();
                licencia.setLicFecdes(rs.getDate("lic_fecdes"));
                licencia.setLicFecHas(rs.getDate("lic_fechas"));
                licencia.setLicTipo(rs.getString("lic_tipo"));
                licencia.setPerLegajo(rs.getBigDecimal("per_legajo"));
                vobjeto.addElement(licencia);
            }
        }
        catch (SQLException e)
        {
        	System.out.println( e.getMessage() );
            throw new CException(ERROR_SQL, e);
        }
        finally
        {
            try
            {
                // Closes the result set before the statement; a close failure is rethrown from
                // finally and replaces any exception already leaving the try.
                if (rs != null)
                    rs.close();
                if (stm != null)
                    stm.close();
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }

    public Collection findAll(java.sql.Connection con) throws CException
    {
        // The condition 1 = 1 holds for every row, so the whole table is returned.
        return this.findWhere(con, " 1 = 1 ");
    }

    public boolean findByPrimaryKey(Connection con) throws CException
    {
        return false;
    }

    /**
     * Copies the first matching row's four fields into this object and returns true; an empty
     * result returns false and leaves the fields untouched.
     */
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException
    {
        CLicencia licencia = null;
        Collection col = null;

        col = this.findWhere(con, pk.getSqlWhere());

        if (col == null)
            return false;

        if (!col.isEmpty())
        {
            Iterator it = col.iterator();
            if (it.hasNext())
            {
                licencia = (CLicencia) it.next();
                this.setLicFecdes(licencia.getLicFecdes());
                this.setLicFecHas(licencia.getLicFecHas());
                this.setLicTipo(licencia.getLicTipo());
                this.setPerLegajo(licencia.getPerLegajo());

                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

    public void setNewPrimaryKey(Connection con) throws CException
    {
    }

    /**
     * Builds the three-part key with per_legajo passed as the BigDecimal itself and lic_fecdes and
     * lic_tipo wrapped in single quotes, e.g. type A gives 'A'; a null date or type becomes the
     * text 'null' inside the quotes.
     */
    public CPrimaryKey getPrimaryKey()
    {
        CPrimaryKey pk = new CPrimaryKey();
        pk.addField("per_legajo", this.perLegajo);
        pk.addField("lic_fecdes", "'" + this.licFecDes + "'");
        pk.addField("lic_tipo", "'" + this.licTipo + "'");
        return pk;
    }

    public int insert(Connection con) throws CException
    {
        return 0;
    }

    public int update(Connection con) throws CException
    {
        return 0;
    }

    public int delete(Connection con) throws CException
    {
        return 0;
    }

}
