package peldaria.framework.centity.mysql;

import peldaria.framework.centity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.util.UString;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Clase abstracta que modela una entidad y que contiene todas
 * las sentencias DML para interactuar con la base de datos
 */
public abstract class CEntity{

	/*
	 * Método que obliga a sus subclases a sobrecargarlo para obtener
	 * sus respectivos nombres de tabla
	 */
	protected abstract String getTableName();

	/**
	 * A partir de una variable, devuelve el
	 * nombre del metodo get de la variable
	 * (se descartan los dos primeros caracteres del nombre)
	 */

	private String getMethod(Field field){
		// The first two characters of the field name are a prefix, and the rest names the
		// accessor. "pkId" gives "getId" and "deNombre" gives "getNombre".
		String methodName = "get";
		String fieldName = field.getName();
		methodName = methodName + fieldName.substring(2,fieldName.length());
		return methodName;
	}


	/**
	 * A partir de una variable, devuelve el
	 * nombre del metodo set de la variable
	 * (se descartan los dos primeros caracteres del nombre)
	 */
	private String setMethod(Field field){
		String methodName = "set";
		String fieldName = field.getName();
		methodName = methodName + fieldName.substring(2,fieldName.length());
		return methodName;
	}


	/**
	 * Devuelve true si el campo es un identificador, false en caso contrario
	 * @param field
	 * @return boolean
	 */
	private boolean isPrimaryKey(Field field){

		// A field name shorter than two characters throws here, because substring runs past its
		// end.
		if (field.getName().substring(0,2).equals("pk")) {
			return true;
		}else{
			return false;
		}

	}


	/**
	 * A partir de la clase abstracta, devuelve los campos-atributos
	 * en un String
	 */
	protected final String getFields() throws CException{
		String sFields = "";
		try{
			// Each public field holds a column name as its value, so this lists column names, not
			// data. For values "id" and "nombre" it returns "id, nombre". With no public fields,
			// the substring gets a negative end and fails as a CException.
			Field[] fields = this.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				sFields = sFields + fields[i].get(this).toString()+", ";
			}
			sFields = sFields.substring(0,sFields.length()-2);
			return sFields;
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}
		
	}

	/**
	 * devuelve y objeto VO, copiando las propiedades del objeto conectado a la base.
	 */
	public final CVo createVO() throws CException{
		CVo vo = null;
		Object[] values = new Object[1];
		Class[] typeValue = new Class[1];
		try{
			// The value class must be named like this class plus "VO", with a no-argument
			// constructor and a getter and setter for every public field.
			vo = (CVo)Class.forName(this.getClass().getName()+"VO").newInstance();
			Field fields[] = this.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				// The setter's parameter type is taken from the VO getter's return type, so both
				// classes must use the same types.
				typeValue[0] = vo.getClass().getMethod(getMethod(fields[i]),null).getReturnType();
				values[0] = this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null);
				vo.getClass().getMethod(setMethod(fields[i]),typeValue).invoke(vo,values);
			}
			return vo;
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
 		}
	}


	/**
	 * copia las propiedades de un objeto VO.
	 */
	public final void copyPropertiesFromVO(CVo vo) throws CException{
		// The setter is looked up on this class with the VO getter's return type, so the types
		// must match exactly.
		Class[] typeValue = new Class[1];
		Object[] values = new Object[1];
		try{
			Field fields[] = this.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				typeValue[0] = vo.getClass().getMethod(getMethod(fields[i]),null).getReturnType();
				values[0] = vo.getClass().getMethod(getMethod(fields[i]),null).invoke(vo,null);
				this.getClass().getMethod(setMethod(fields[i]),typeValue).invoke(this,values);
			}
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}
	}


	/**
	 * Transforma un ResultSet que contiene una fila en un objeto
	 * del tipo de la clase que implementa esta clase abstracta
	 */
	private Object transformRow(ResultSet rs) throws CException{
		Object[] parameterValues = new Object[1];
		Class[] parameterTypes = new Class[1];
		Object myObject = null;
		try{
			// Every row gets a new instance of the concrete class, which must have a no-argument
			// constructor.
			myObject = Class.forName(this.getClass().getName()).newInstance();
			Field fields[] = myObject.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				parameterTypes[0] = myObject.getClass().getMethod(getMethod(fields[i]),null).getReturnType();
				if (parameterTypes[0].getName().equals("java.math.BigDecimal")){
					parameterValues[0] = rs.getBigDecimal((fields[i].get(myObject)).toString());
				}else if(parameterTypes[0].getName().equals("peldaria.framework.centity.mysql.SDate")){
					// The column name is read from this rather than from myObject. Both must hold
					// the same column names for the date to come from the right column.
					String aux = rs.getString((fields[i].get(this)).toString());
					// The text "0000-00-00" is read back as a null date. insert and update write
					// null dates as that same text. NULL, and a zero date under
					// zeroDateTimeBehavior=convertToNull, come as null text: a null date too.
					if (aux == null || "0000-00-00".equals(aux)){
						parameterValues[0] = null;
					}else{
						parameterValues[0] = rs.getObject((fields[i].get(this)).toString());
						// The column must come back as java.sql.Date for this cast to work.
						parameterValues[0] = new SDate(((Date)parameterValues[0]).getTime());
					}
				}else{
					parameterValues[0] = rs.getObject((fields[i].get(myObject)).toString());
				}
				myObject.getClass().getMethod(setMethod(fields[i]),parameterTypes).invoke(myObject,parameterValues);
			}
			return myObject;
		}catch(SQLException ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}
	}


	/**
	 * Transforma un ResultSet que contiene una fila en ella misma, transorma sus propiedades
	 * usando el mismo objeto que responde al mensaje
	 */
	private void transformRowThis(ResultSet rs) throws CException{
		Object[] parameterValues = new Object[1];
		Class[] parameterTypes = new Class[1];
		try{
			// Loads the row into the current object; the fields themselves, which hold the column
			// names, are not changed.
			Field fields[] = this.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				parameterTypes[0] = this.getClass().getMethod(getMethod(fields[i]),null).getReturnType();
				if (parameterTypes[0].getName().equals("java.math.BigDecimal")){
					parameterValues[0] = rs.getBigDecimal((fields[i].get(this)).toString());
				}else if(parameterTypes[0].getName().equals("peldaria.framework.centity.mysql.SDate")){
					String aux = rs.getString((fields[i].get(this)).toString());
					if (aux == null || "0000-00-00".equals(aux)){
						parameterValues[0] = null;
					}else{
						parameterValues[0] = rs.getObject((fields[i].get(this)).toString());
						parameterValues[0] = new SDate(((Date)parameterValues[0]).getTime());
					}
				}else{
					parameterValues[0] = rs.getObject((fields[i].get(this)).toString());
				}
				this.getClass().getMethod(setMethod(fields[i]),parameterTypes).invoke(this,parameterValues);
			}
		}catch(SQLException ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}
	}

	/**
	 * Retorna en String los campos y sus valores del objeto conectado a la base.
	 */
	@Override
	public final String toString(){
		String ret = "";
		Object objeto = null;
		Field fields[] = this.getClass().getFields();
		for (int i=0;i<fields.length;i++){
			try{
				objeto = this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null);
			}catch(Exception ex){objeto = null;}
			if(objeto!=null){
				// Entries are separated by "\n\r".
				ret = ret+fields[i]+": "+(objeto).toString()+"\n\r";
			}else{
				ret = ret+fields[i]+": null"+"\n\r";
			}
		}
		return ret;
	}


	/**
	 * Obtiene el siguiente id de la tabla desde la secuencia. ESTE MéTODO MODIFICA LA SECUENCIA.
	 */
	public final BigDecimal getId(Connection con)
	throws CException{
		PreparedStatement pstm = null;
		String query = "";
		BigDecimal id = null;
		ResultSet rs = null;
		// One row per table in secuencia holds the last id handed out.
		query = "SELECT id FROM secuencia where tabla = '"+this.getTableName()+"'";
		try{
			pstm = con.prepareStatement(query);
			rs = pstm.executeQuery();
			// With no row for the table, nothing is updated and null is returned.
			if(rs.next()){
				id = rs.getBigDecimal("id");
				// The stored value is raised by one and returned; a stored 41 gives 42. The read
				// and the write are separate statements on the caller's connection.
				id = id.add(new BigDecimal("1"));
				query = "UPDATE secuencia SET id = '"+id+"' WHERE tabla = '"+this.getTableName()+"'";
				pstm.close();
				pstm = con.prepareStatement(query);
				pstm.executeUpdate();
			}
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				if (pstm!=null)
					pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return id;
	}


	/**
	 * Verifica una PreparedStatement
	 * NO SE PUEDE EJECUTAR UPDATE - INSERT - DELETE
	 * La consulta debe incluir el nombre de la tabla
	 */

	private void validatePreparedStatement(PreparedStatement ps)
	throws CException{

		// The SQL text comes from the driver's toString of the statement, and the check matches
		// keywords as whole words, anywhere in it.
		if(ps.toString().toUpperCase().matches("(?s).*\\bINSERT\\b.*")){
			throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR INSERT POR ESTE MEDIO)"));
		}

		if(ps.toString().toUpperCase().matches("(?s).*\\bUPDATE\\b.*")){
			throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR UPDATE POR ESTE MEDIO)"));
		}

		if(ps.toString().toUpperCase().matches("(?s).*\\bDELETE\\b.*")){
			throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR DELETE POR ESTE MEDIO)"));
		}

		// The entity's table name must appear somewhere in the statement text, in any case.
		if (!(ps.toString().toUpperCase().indexOf(this.getTableName().toUpperCase()) > -1)){
			throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR SELECT, SIN INCLUIR LA TABLA DE LA ENTIDAD)"));	
		}

	}


	/**
	 * Ejecuta una PreparedStatement recibida y devuelve los resultados
	 * en un Collection.
	 */

	protected final Collection executeQuery(PreparedStatement ps)
	throws CException{
		Object object = null;
		ResultSet rs = null;
		ArrayList aList = new ArrayList();
		// Validation runs before execution, so a rejected statement never reaches the database.
		validatePreparedStatement(ps);
		// ejecuto el preparedStatement
		try{
			rs = ps.executeQuery();
			while(rs.next()){
				object = transformRow(rs);
				aList.add(object);
			}
		}catch(SQLException ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				// Only the result set is closed here; the statement belongs to the caller.
				if(rs!=null)
					rs.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		// No rows give an empty list, never null.
		return aList;
	}

	/**
	 * recibe una conexion y la informacion de la propia clase
	 * para ejecutar una inserción de un nuevo registro
	 * en la tabla data corresondiente
	 */

	public final int insert(Connection con)
	throws CException{
		/* PREPARO LA SENTENCIA PARA EFECTUAR EL INGRESO AL STORE */
		String query = "INSERT INTO "+this.getTableName()+" ( ";
		PreparedStatement pstm = null;
		int ret = -1;
		try{
			// Columns and placeholders come from two separate getFields calls, and the i+1 binding
			// relies on both returning the same order. For "id" and "nombre" this builds "INSERT
			// INTO t ( id, nombre ) VALUES ( ?, ? )".
			query = query+this.getFields()+" ) VALUES ( ";
			Field fields[] = this.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				query = query+" ?, ";
			}
			query = UString.removeLast(query,", ");
			query = query+" ) ";
			pstm = con.prepareStatement(query);
			SDate sdate = new SDate(0L);
			for (int i=0;i<fields.length;i++){
				// Only the exact SDate class is matched, because getClass() is compared with ==.
				if( this.getClass().getMethod(getMethod(fields[i]),null).getReturnType() == sdate.getClass() ){
					if (this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null)==null){
						// A null date is stored as "0000-00-00", which transformRow reads back as
						// null.
						pstm.setObject(i+1,"0000-00-00");
					}else{
						pstm.setObject(i+1,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
					}
				}else{
					pstm.setObject(i+1,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
				}
			}
			// Returns the number of rows affected.
			ret = pstm.executeUpdate();
		}catch(SQLException ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try {
				if(pstm!=null)
					pstm.close();
			} catch(SQLException ex){
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return ret;
	}


	/**
	 * Actualiza el registro de la propia clase, tomando como
	 * condicion los campos que son claves primarias
	 */

	public final int update(Connection con)
	throws CException{
		PreparedStatement pstm = null;
		String query = "UPDATE "+this.getTableName()+" SET ";
		int ret = -1;
		int i = 0;
		int indexSet = 0;
		try{
			Field[] fields = this.getClass().getFields();
			for (i=0;i<fields.length;i++){
				// Fields with the "pk" prefix go to the WHERE clause and all others to SET. For
				// pkId="id" and deNombre="nombre" this builds "UPDATE t SET nombre = ? WHERE id =
				// ?".
				if(!isPrimaryKey(fields[i]))
					query = query+fields[i].get(this).toString()+" = ? , ";
			}
			query = UString.removeLast(query,", ");
			query = query+" WHERE ";			
			for (i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i]))
					query = query+fields[i].get(this).toString()+" = ? AND ";
			}
			query = UString.removeLast(query,"AND ");
			pstm = con.prepareStatement(query);
			// Binding must follow the SQL: first the non-key values in field order, then the keys.
			indexSet = 1;
			SDate sdate = new SDate(0L);
			for (i=0;i<fields.length;i++){
				if(!isPrimaryKey(fields[i])){
					if( this.getClass().getMethod(getMethod(fields[i]),null).getReturnType() == sdate.getClass() ){
						if (this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null)==null){
							pstm.setObject(indexSet++,"0000-00-00");
						}else{
							pstm.setObject(indexSet++,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
						}
					}else{
						pstm.setObject(indexSet++,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
					}
				}
			}
			for (i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i]))
					pstm.setObject(indexSet++,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
			}
			ret = pstm.executeUpdate();
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				if(pstm!=null)
					pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return ret;
	}


	/**
	 * Ejecuta una actalizacion sobre un objeto DATA
	 * los campos que vengan en el parametro son actualizados en el objeto DATA
	 */

	public final int update(Connection con, String[] fields_to_update)
	throws CException{
		PreparedStatement pstm = null;
		String query = "UPDATE "+this.getTableName()+" SET ";
		int ret = -1;
		int i = 0;
		int indexSet = 0;
		// The names here are compared with the column names held in the fields, not with Java
		// field names. A name listed twice counts once.
		HashMap tmpFields = new HashMap(fields_to_update.length);

		for (int auxField=0;auxField<fields_to_update.length;auxField++){
			tmpFields.put(fields_to_update[auxField], fields_to_update[auxField]);
		}

		try{
			Field[] fields = this.getClass().getFields();
			for (i=0;i<fields.length;i++){
				// Key columns are never put in SET, even when listed.
				if(!isPrimaryKey(fields[i]) && tmpFields.get(fields[i].get(this).toString())!=null) {
					query = query+fields[i].get(this).toString()+" = ? , ";
				}
			}
			query = UString.removeLast(query,", ");
			query = query+" WHERE ";
			for (i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i]))
					query = query+fields[i].get(this).toString()+" = ? AND ";
			}
			query = UString.removeLast(query,"AND ");
			pstm = con.prepareStatement(query);
			indexSet = 1;
			for (i=0;i<fields.length;i++){
				if(!isPrimaryKey(fields[i]) && tmpFields.get(fields[i].get(this).toString())!=null){
					// Unlike update(Connection), a null date is bound as null here, not as
					// "0000-00-00".
					pstm.setObject(indexSet++,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
				}
			}
			for (i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i]))
					pstm.setObject(indexSet++,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
			}
			ret = pstm.executeUpdate();
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				if(pstm!=null)
					pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return ret;
	}


	/**
	 * Ejecuta una eliminación de un objeto DATA
	 * La eliminación de un objeto DATA es por clave primaria
	 */
	public final int delete(Connection con)
	throws CException{
		PreparedStatement pstm = null;
		String query = "DELETE FROM "+this.getTableName()+" WHERE ";
		int ret = -1;
		int indexSet = 1;
		try{
			Field[] fields = this.getClass().getFields();
			for (int i=0;i<fields.length;i++){
				// Every "pk" field takes part in the condition, joined with AND.
				if(isPrimaryKey(fields[i]))
					query = query+(fields[i]).get(this).toString()+" = ? AND ";
			}
			query = UString.removeLast(query," AND");
			pstm = con.prepareStatement(query);
			for (int i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i])){
					pstm.setObject(indexSet,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
					indexSet++;
				}
			}
			ret = pstm.executeUpdate();
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				if(pstm!=null)
					pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return ret;
	}


	/**
	 * Busca el registro por clave primaria y, si lo encuentra,
	 * carga sus valores en el propio objeto
	 */
	public final boolean findByPrimaryKey(Connection con) throws CException{
		PreparedStatement pstm = null;
		String query = "SELECT ";
		int i = 0;
		int indexSet = 0;
		boolean found = false;
		ResultSet rs = null;
		try{
			// Selects every column but filters only on the key values already set in this object.
			query = query+this.getFields()+" FROM "+this.getTableName()+" WHERE ";
			Field[] fields = this.getClass().getFields();
			for (i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i]))
					query = query+fields[i].get(this).toString()+" = ? AND ";
			}
			query = UString.removeLast(query,"AND ");
			pstm = con.prepareStatement(query);
			indexSet = 1;
			for (i=0;i<fields.length;i++){
				if(isPrimaryKey(fields[i]))
					pstm.setObject(indexSet++,this.getClass().getMethod(getMethod(fields[i]),null).invoke(this,null));
			}
			rs = pstm.executeQuery();
			if (rs.next()){
				// Without a matching row, found is false and the object is left unchanged.
				this.transformRowThis(rs);
				found = true;
			}else{
				found = false;
			}
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{

				if(pstm!=null)
					pstm.close();
				if(rs!=null)
					rs.close();

			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return found;
	}


	/**
	 * Ejecuta una consulta que retorna un unico resultado;
	 * si hay mas de una fila devuelve false
	 */
	public final boolean findByUniqueResult(PreparedStatement ps)
	throws CException {
		ResultSet rs = null;
		boolean found = false;

		// Same validation as executeQuery: the statement must name this entity's table.
		validatePreparedStatement(ps);
		// ejecuto el preparedStatement
		try{
			rs = ps.executeQuery();
			if (rs.next()){
				this.transformRowThis(rs);
				found = true;
			}else{
				found = false;
			}
			// A second row makes the result false, even though the first row has already been
			// loaded into this object.
			if (rs.next()){
				return false;
			}
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				// The caller's statement is closed here and cannot be reused after this call.
				if(ps!=null)
					ps.close();
				if(rs!=null)
					rs.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return found;
	}

	public final Collection findAll(Connection con) throws CException {
		PreparedStatement pstm = null;
		String query = "SELECT ";
		Collection cObject = null;
		try{
			query = query+this.getFields();
			// Goes through executeQuery, so the same validation applies. Each row comes back as a
			// new instance, and the current object is left unchanged.
			query = query+" FROM "+this.getTableName()+" WHERE 1 = 1";
			pstm = con.prepareStatement(query);
			cObject = this.executeQuery(pstm);
		}catch(SQLException ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch(Exception ex){
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try{
				if(pstm!=null)
					pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(CCodError.ERROR_SQL,ex);
			}
		}
		return cObject;
	}

}
