package peldaria.framework.hibernate;

import peldaria.auth.helper.HibernateStart;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

/**
 * Esta clase implementa los métodos para la integración con hibernate
 **/
 
public class CHibernateUtil
{
  /**
  * Abre una nueva sesión con hibernate, usada para hacer todo el trabajo
  * con la base de datos
  **/
  public static Session getSession() throws CException
  {
    try
    {
    	return HibernateStart.getSesion();
      
    }catch(Exception ex)
    {
      throw new CException(CCodError.ERROR_SQL,ex);
    }
  }
  
  /**
  * Cierra la sesión antes abierta
  **/
  public static void closeSession() throws CException
  {
    HibernateStart.closeSesion();
  }
  
  /**
  * Inicia una nueva transacción hibernate. 
  **/
  public static Transaction beginTransaction() throws CException 
  {
    Session session = null;
    
    try 
    {
      session = getSession();
      return session.beginTransaction();
      
    } catch (HibernateException ex) 
    {
      throw new CException(CCodError.ERROR_SQL, ex);
    }
  }
  
  /** 
  * Commitea la transacción del parámetro
  **/
  public static void commitTransaction(Transaction tx) throws CException 
  {
    try 
    {
      if (tx != null && !tx.wasCommitted() && !tx.wasRolledBack()) 
      {
        tx.commit();
      }
    } catch (HibernateException ex) 
    {
      rollbackTransaction(tx);
      throw new CException(CCodError.ERROR_SQL, ex);
    }
  }
  
  /**
  * Realiza un rollback de la transacción parámetro.
  **/ 
  public static void rollbackTransaction(Transaction tx) throws CException 
  {
    try 
    {
      if (tx != null && !tx.wasCommitted() && !tx.wasRolledBack()) 
      {
        tx.rollback();
      }
    } catch (HibernateException ex) 
    {
      throw new CException(CCodError.ERROR_SQL, ex);
    }
  }

}
