/*
 * Keeps a record of the names it places in the HTTP session, so that those attributes can be read,
 * removed or cleared as a group. A request creates the session if it has none. getInstance stores
 * one manager in that session, so later requests get the same manager and the same set of names.
 * Reads go through the name set first, so attributes written straight to the session stay hidden
 * from this class.
 */
package peldaria.framework.http;

import java.util.HashSet;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
Esta clase permite centralizar el manejo de los objetos almacenados
en la sesión.
**/

public class CSessionManager
{
HttpSession sesion;
/**
 * Only names added through setAttribute are listed here; cleanSession removes these and no other
 * session attributes.
 */
HashSet objectNames;

public CSessionManager(HttpServletRequest request)
{
	sesion = request.getSession(true);
	objectNames = new HashSet();
}

/**
Elimina todos los atributos asignados a la sesión
**/
public void cleanSession()
{
	String name = "";
	Iterator it = objectNames.iterator();
	while(it.hasNext())
	{
		name = (String)it.next();
		this.sesion.removeAttribute(name);
	}

	objectNames.clear();
}

/**
Agrega el atributo a la sesión
**/
public void setAttribute(String name, Object obj)
{
	objectNames.add(name);
	sesion.setAttribute(name, obj);
}

/**
Obtiene el valor del atributo
**/
public Object getAttribute(String name)
{	
	// A name that is present in the session but was not set through this manager still gives null.
	if (objectNames.contains(name)) 
	{
            return sesion.getAttribute(name);
	} else 
	{
            return null;
	}
	
}

public void removeAttribute(String name)
{
	objectNames.remove(name);
	sesion.removeAttribute(name);
}

public Object getAndRemoveAttribute(String name)
{
	Object obj = null;

	if(objectNames.contains(name))
	{
		obj = sesion.getAttribute(name);
		objectNames.remove(name);
		sesion.removeAttribute(name);
	}
	else
		return null;

	return obj;
}

public String toString()
{
  // With names a and b, the loop builds "a, b, " and the cut at the last comma leaves "a, b"; the
  // order follows the HashSet and is not defined.
  String out = "";
  String name = "";

  Iterator it = objectNames.iterator();

  while(it.hasNext())
  {
	name = (String)it.next();
	out+=name+", ";
  }

  // Sin atributos no hay separador final que quitar
  if (out.length() > 0)
	out = out.substring(0,out.lastIndexOf(','));

  return out;
}

public boolean contains(String name)
{return objectNames.contains(name);}

/**
 * Returns the manager stored under "oSessionManager", or creates one and stores it there the first
 * time.
 */
public static CSessionManager getInstance(HttpServletRequest request) 
{
    HttpSession session = request.getSession(true);
    CSessionManager sessionManager = (CSessionManager)session.getAttribute("oSessionManager");
    if (sessionManager != null) {
        return sessionManager;
    }
    
    sessionManager = new CSessionManager(request);
    session.setAttribute("oSessionManager", sessionManager);
    return sessionManager;
}
}
