/*
 * Static helpers that run Hibernate saves, updates, deletes and HQL queries on the session
 * returned by CHibernateUtil.getSession(), wrapping every HibernateException in a CException coded
 * ERROR_SQL. The query helpers build HQL from the runtime class name of the object passed in, so
 * that argument only selects the mapped entity. Any order-by text goes through validarOrderBy
 * before it is concatenated into the query. getExpresion reads a comma-delimited value list for a
 * key from a classpath properties resource and turns it into a parenthesised condition string,
 * joined by AND or OR, for callers to splice into their own queries. No method here flushes,
 * commits or closes the session.
 */
package peldaria.framework.dao.hibernate;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.hibernate.CHibernateUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;

public class CHDAOService   {

    public CHDAOService(){
    }
    
    /**
     * Returns the identifier Hibernate generates or assigns for the newly saved object. The
     * initial 0 never reaches the caller, because either session.save returns a value or the
     * exception escapes.
     */
    public static Serializable save(Object objeto) throws CException {
        Serializable id = 0;
        Session session = CHibernateUtil.getSession();
        try {
            id = session.save(objeto);
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
        return id;
    }

    /**
     * Behaves like save but discards the identifier.
     */
    public static void insert(Object objeto) throws CException {
        Session session = CHibernateUtil.getSession();
        try {
            session.save(objeto);
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * Associates the given object with the session so its state is written as an update. Hibernate
     * raises an error, wrapped here, if the session already holds a different instance with the
     * same identifier.
     */
    public static void update(Object objeto)  throws CException {
        Session session = CHibernateUtil.getSession();
        try {
            session.update(objeto);
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * Schedules removal of the row behind the given persistent or detached object.
     */
    public static void delete(Object objeto) throws CException {
        Session session = CHibernateUtil.getSession();
        try {
            session.delete(objeto);
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * A null objeto throws a NullPointerException that is not wrapped. Passing a CPais instance,
     * for example, yields the query "FROM peldaria.object.pais.CPais", which returns every row of
     * that entity.
     */
    public static Collection findAll(Object objeto) throws CException {
        Session session = CHibernateUtil.getSession();
        List resultado = null;
        String clase = "";
        try {
            clase=objeto.getClass().getName();
            Query consulta = session.createQuery("FROM ".concat(clase));
            resultado = consulta.list();
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
        return resultado;
    }

    public static Collection findAllOrderBy(Object objeto,String orderBy) throws CException {
        Session session = CHibernateUtil.getSession();
        List resultado = null;
        String clase = "";
        try {
            clase=objeto.getClass().getName();
            // Example: orderBy "perApellido desc" produces "FROM <class> alias Order By
            // alias.perApellido desc". An invalid orderBy is rejected by validarOrderBy, inside
            // the try, before any query is created.
            Query consulta = session.createQuery("FROM ".concat(clase).concat(" alias Order By alias.").concat(validarOrderBy(orderBy)));
            resultado = consulta.list();
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
        return resultado;
    }

    public static Collection findAllOrderBy(Object objeto,String orderBy1, String orderBy2) throws CException {
        Session session = CHibernateUtil.getSession();
        List resultado = null;
        String clase = "";
        try {
            clase=objeto.getClass().getName();
            // Each key is validated on its own. orderBy1 is the primary sort and orderBy2 breaks
            // ties, and each may carry its own asc or desc.
            Query consulta = session.createQuery("FROM ".concat(clase).concat(" alias Order By alias.").concat(validarOrderBy(orderBy1)).concat(" , alias.").concat(validarOrderBy(orderBy2)));
            resultado = consulta.list();
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
        return resultado;
    }

    public static Collection findAllHabilitado(Object objeto) throws CException {
        Session session = CHibernateUtil.getSession();
        Collection col = null;
        try {
            // The entity must map a property named habilitado. Otherwise Hibernate rejects the
            // query and the failure surfaces as a CException.
            Query consulta = session.createQuery("FROM ".concat(objeto.getClass().getName()).concat(" alias WHERE alias.habilitado = 1"));
            col = consulta.list();
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
        return col;
    }


    /**
     * session.load may return an uninitialised proxy without querying the database, so a missing
     * id can surface only when the returned object is first accessed.
     */
    public static Object findById(Class clase,Serializable obj_id ) throws CException {
        try {
            Session session = CHibernateUtil.getSession();
            return session.load(clase,obj_id);
        }
        catch(HibernateException ex)   {
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * The incoming objeto only supplies the entity class and is replaced by the loaded instance.
     * The id's Java type must match the mapped identifier type.
     */
    public static Object findById(Object objeto,BigDecimal id) throws CException{
        try{
            Session session = CHibernateUtil.getSession();
            objeto = session.load(objeto.getClass(),id);
            return objeto;
        }catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * String-keyed variant of the same load by the sample object's class.
     */
    public static Object findById(Object objeto,String id) throws CException{
        try{
            Session session = CHibernateUtil.getSession();
            objeto = session.load(objeto.getClass(),id);
            return objeto;
        }catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * Long-keyed variant of the same load by the sample object's class.
     */
    public static Object findById(Object objeto,Long id) throws CException{
        try{
            Session session = CHibernateUtil.getSession();
            objeto = session.load(objeto.getClass(),id);
            return objeto;
        }catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * Integer-keyed variant of the same load by the sample object's class.
     */
    public static Object findById(Object objeto,Integer id) throws CException{
        try{
            Session session = CHibernateUtil.getSession();
            objeto = session.load(objeto.getClass(),id);
            return objeto;
        }catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    public static Collection findAllHabilitadoOrderBy(Object objeto,String orderBy) throws CException {
        Session session = CHibernateUtil.getSession();
        List resultado = null;
        String clase = "";
        try {
            clase=objeto.getClass().getName();
            // Combines the habilitado = 1 filter with a single validated sort key.
            Query consulta = session.createQuery("FROM ".concat(clase).concat(" alias WHERE alias.habilitado = 1 Order By alias.").concat(validarOrderBy(orderBy)));
            resultado = consulta.list();
        } catch(HibernateException ex){
            throw new CException(CCodError.ERROR_SQL,ex);
        }
        return resultado;
    }

    /**
     * Accepts only a dotted property path, optionally followed by asc or desc, and returns the
     * trimmed input. Trace: " persona.apellido DESC " gives two parts, "DESC" matches ignoring
     * case, and the path splits into "persona" and "apellido", each starting with a Java
     * identifier character, so "persona.apellido DESC" is returned. "apellido, nombre" fails
     * because its second part is not asc or desc. An empty string fails because its only segment
     * is empty. A null orderBy throws a NullPointerException.
     */
    private static String validarOrderBy(String orderBy) throws CException {
        String[] partes = orderBy.trim().split("\\s+");
        boolean valido = partes.length == 1
                || (partes.length == 2 && (partes[1].equalsIgnoreCase("asc") || partes[1].equalsIgnoreCase("desc")));
        // A limit of -1 keeps trailing empty strings, so "a." and "a..b" yield an empty segment
        // and are rejected.
        String[] segmentos = partes[0].split("\\.", -1);
        for (int i = 0; valido && i < segmentos.length; i++) {
            String s = segmentos[i];
            valido = s.length() > 0 && Character.isJavaIdentifierStart(s.charAt(0));
            for (int j = 1; valido && j < s.length(); j++) {
                valido = Character.isJavaIdentifierPart(s.charAt(j));
            }
        }
        if (!valido) {
            throw new CException(CCodError.ERROR_SQL, new Exception("El parámetro orderBy no es válido: " + orderBy));
        }
        return orderBy.trim();
    }

    /**
     * Reloads the whole properties resource on every call. It returns the trimmed value, or null
     * when the key is absent or maps to an empty string. A value of only spaces passes the empty
     * check and comes back as "". An IOException during loading is wrapped as an ERROR_SQL
     * CException.
     */
    private String getValoresByKeyFromPropertiesFile (String propertiesFile, String key) throws CException {
        Properties props = new Properties();
        try {

            // The path is resolved against this class, so a leading '/' makes it relative to the
            // classpath root. If the resource is not found, in is null and Properties.load throws
            // a NullPointerException that is not wrapped.
            InputStream in = getClass().getResourceAsStream(propertiesFile);
            try {
                props.load(in);
            } finally {
                // Closing in a finally block releases the stream whether or not load succeeds.
                if (in != null) in.close();
            }
            String retorno = props.getProperty(key);
            if ((retorno!=null) && !retorno.equals("") ) {
                return retorno.trim();
            } else {
                return null;
            }
        } catch (IOException e) {
            throw new CException(CCodError.ERROR_SQL, e);            
        }
    }
    
    // Returns true when the string contains no delimiter, i.e. it holds a single value
    private boolean esValorUnico (String cadenaDeValores, char delimitacion) throws CException {
        if (cadenaDeValores.indexOf(delimitacion)==-1) {
            return true;
        } else {
            return false;
        }
    }
 
    /**
     * delimitacion is a regular expression for String.split, which drops trailing empty strings.
     * "1,2,," gives ["1","2"], while "1,,2" and ",1" keep an empty element.
     */
    private String[] getArrayOfValoresFromValoresDelimitados (String cadenaDeValores, String delimitacion) throws CException {
        return cadenaDeValores.split(delimitacion);
    }
    
    /**
     * Uses the /expresion.properties resource, the "=" comparison and "and" to join multiple
     * values.
     */
    public static String getExpresion(String key,String aliasColumna) throws CException {
        return getExpresion("/expresion.properties", key, aliasColumna, "=", "and");    
    }

    /**
     * Same as the two-argument form but with a caller-chosen logical operator.
     */
    public static String getExpresion(String key,String aliasColumna, String operadorLogico) throws CException {
        return getExpresion("/expresion.properties", key, aliasColumna, "=", operadorLogico);    
    }
    
    /**
     * Lets the caller choose both the comparison operator and the logical operator for the same
     * resource.
     */
    public static String getExpresion(String key,String aliasColumna, String operadorRelacional, String operadorLogico) throws CException {
        return getExpresion("/expresion.properties", key, aliasColumna, operadorRelacional, operadorLogico);    
    }
    
    /**
     * Every argument must be non-null and non-empty, or a CException naming it is thrown. Values
     * are inserted verbatim, so text literals must carry their own quotes in the properties file.
     * Example: a key mapping to "3" with alias "p.estado" returns " (p.estado = 3) ". A key
     * mapping to "3, 5" with "or" returns " ((p.estado = 3)  OR (p.estado = 5) ) ".
     */
    private static String getExpresion(String propertiesFile, String key, String aliasColumna, String operadorRelacional, String operadorLogico) throws CException {
                if ((propertiesFile==null) || (propertiesFile.equals(""))) {throw new CException(CCodError.ERROR_SQL, new Exception("El parámetro propertiesFile está vacío"));}
                if ((key==null) || (key.equals(""))) {throw new CException(CCodError.ERROR_SQL, new Exception("El parámetro key está vacío"));}
                if ((aliasColumna==null) || (aliasColumna.equals(""))) {throw new CException(CCodError.ERROR_SQL, new Exception("El parámetro aliasColumna está vacío"));}
                if ((operadorRelacional==null) || (operadorRelacional.equals(""))) {throw new CException(CCodError.ERROR_SQL, new Exception("El parámetro operadorRelacional está vacío"));}
                if ((operadorLogico==null) || (operadorLogico.equals(""))) {throw new CException(CCodError.ERROR_SQL, new Exception("El parámetro operadorLogico está vacío"));}
        
                String aliasCol = aliasColumna.trim();
                String clave = key.trim();
                String operadorRel = operadorRelacional.trim();
                // Upper-casing lets "and" or "Or" pass the check below and makes the operator
                // appear upper-case in the output. The operator is only checked when there are
                // several values, so a single-value key ignores an unknown operadorLogico.
                String operadorLog = operadorLogico.trim().toUpperCase();
                
                // An instance is needed because the lookup, single-value and split helpers are
                // instance methods.
                CHDAOService hdaoService = new CHDAOService();
                String valores = hdaoService.getValoresByKeyFromPropertiesFile(propertiesFile, clave);                
                
                if ((valores!=null) && (!valores.equals(""))) {
                        // Only commas count as separators, so a single value is wrapped in one
                        // pair of parentheses without any logical operator.
                        if (hdaoService.esValorUnico(valores, ',')) {
                                return " (" + aliasCol + " " + operadorRel + " " + valores + ") ";        
                        } else {
                                StringBuffer retorno = null;
                                if (operadorLog.equals("AND") || operadorLog.equals("OR")) {
                                        String[] tokenizado = hdaoService.getArrayOfValoresFromValoresDelimitados (valores, ",");                
                                        // A value made only of commas, such as ",,", splits into
                                        // an empty array and is rejected by the else branch.
                                        if ((tokenizado!=null) && (tokenizado.length!=0)) {    

                                                for (int i=0; i<tokenizado.length; i++) {
                                                        String valor = tokenizado[i];
                                                        // An empty element, such as the leading one in ",1",
                                                        // aborts the whole expression instead of being
                                                        // skipped.
                                                        if ((valor!=null) && (!valor.equals(""))) {
                                                                if (retorno==null) {
                                                                        retorno = new StringBuffer();
                                                                        retorno.append(" ((" + aliasCol +  " " + operadorRel + " " + valor.trim() + ") ");                                                                
                                                                } else {
                                                                        retorno.append(" " + operadorLog  + " (" + aliasCol +  " " + operadorRel + " " + valor.trim() + ") ");                                                                
                                                                }
                                                        } else {
                                                                throw new CException(CCodError.ERROR_SQL, new Exception("No se puede obtener un resultado debido a errores en el procesamiento de los valores extraidos del archivo " + propertiesFile + " con clave " + key));                                                
                                                        }
                                                } 
                                                
                                                // Closes the outer parenthesis opened before the
                                                // first value.
                                                if (retorno!=null) {
                                                        retorno.append(") ");                                                        
                                                }
                                                
                                                if (retorno!=null) {
                                                        return retorno.toString();
                                                } else {
                                                        throw new CException(CCodError.ERROR_SQL, new Exception("No se puede obtener un resultado debido a errores en el procesamiento de los valores extraidos del archivo " + propertiesFile + " con clave " + key));                                                
                                                }
                                        } else {
                                                throw new CException(CCodError.ERROR_SQL, new Exception("No se puede obtener un resultado debido a errores en el procesamiento de los valores extraidos del archivo " + propertiesFile + " con clave " + key));
                                        }
                                } else {
                                        throw new CException(CCodError.ERROR_SQL, new Exception("El contenido del parámetro operadorLogico es desconocido: " + operadorLogico));                                
                                }
                        }
                } else {
                        throw new CException(CCodError.ERROR_SQL, new Exception("No existen valores para key igual a " + key + " en el archivo " + propertiesFile));
                }
    }       
}
