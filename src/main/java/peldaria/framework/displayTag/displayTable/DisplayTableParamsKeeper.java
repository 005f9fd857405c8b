package peldaria.framework.displayTag.displayTable;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.http.CSessionManager;

import javax.servlet.http.HttpServletRequest;

import org.displaytag.util.ParamEncoder;

public class DisplayTableParamsKeeper
{
	private final String PAGINACION = "p";
	private final String COLUMNA_ORDENADA = "s";
	private final String SENTIDO_ORDENAMIENTO = "o";
	private HttpServletRequest request = null;
	private String[] arrayDisplayTableId = null;
	private ParamEncoder paramEncoder = null;
	private CSessionManager sessionManager = null;
    
    public DisplayTableParamsKeeper(String displayTableId,HttpServletRequest request) throws CException
    {
        this.arrayDisplayTableId = new String[1];
        this.arrayDisplayTableId[0] = displayTableId;
        
    	initRequest(request);
    }

    public DisplayTableParamsKeeper(String [] arrayDisplayTableId,HttpServletRequest request) throws CException
    {
        this.arrayDisplayTableId = arrayDisplayTableId;
        
    	initRequest(request);
    }
   
    private void initRequest(HttpServletRequest request)throws CException
    {
    	try
    	{
    		this.request = request;
    		
    		if (this.request == null)
    		{
    			throw new Exception("Request invalido");
    		}
    		
    		this.sessionManager = CSessionManager.getInstance(this.request);
    		
    		if (this.sessionManager == null)
    		{
    			throw new Exception("SessionManager invalido");
    		}
    	} 
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    }
    
    private void processParametro(String parametro) throws CException
    {
    	try
    	{
    		this.sessionManager.setAttribute(parametro,this.request.getParameter(parametro));
    	}
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    }
    
    private String getParametro(String parametro) throws CException
    {
    	try
    	{
    		return paramEncoder.encodeParameterName(parametro);
    	}
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    }

    private String getValorFromSession(String parametro) throws CException
    {
    	try
    	{
    		return (String) this.request.getSession(true).getAttribute(getParametro(parametro));
    	}
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    }

    private String getValorFromRequest(String parametro) throws CException
    {
    	try
    	{
    		return this.request.getParameter(getParametro(parametro));
    	}
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    }

    /*
     * Escapa los caracteres especiales de HTML para poder escribir el valor dentro de un atributo.
     */
    private String escapeHtml(String texto)
    {
    	StringBuffer escapado = new StringBuffer();

    	for (int i = 0; i < texto.length(); i++)
    	{
    		char c = texto.charAt(i);

    		switch (c)
    		{
    			case '&': escapado.append("&amp;"); break;
    			case '<': escapado.append("&lt;"); break;
    			case '>': escapado.append("&gt;"); break;
    			case '"': escapado.append("&quot;"); break;
    			case '\'': escapado.append("&#39;"); break;
    			default: escapado.append(c);
    		}
    	}

    	return escapado.toString();
    }

    private String getInputHidden(String parametro,String displayTableId) throws CException
    {
    	StringBuffer retorno = new StringBuffer();

    	try
    	{
    		String aux = null;
    		String valor = "null"; 

    		retorno.append("<input type=\"hidden\" id=\"");
    		retorno.append(getParametro(parametro));
    		retorno.append("\" name=\"");
    		retorno.append(getParametro(parametro));
    		retorno.append("\" value=\"");

    		/*
    		 * El valor del parametro de entrada tiene que ser el que reconozca el framework displayTag dentro de un hidden,
    		 * para que los links de paginacion, ordenamiento y exportacion reconozcan el valor que tenga el parametro.
    		 * 
    		 * Lo busco tanto en el request como en la session, dando preferencia al request, si no lo encuentro
    		 * en ningun objeto quiere decir que no necesito que se procese este parametro con estos valores,
    		 * por lo que le asigno null.
    		 */

        	aux = getValorFromRequest(parametro);

        	if (aux == null || (aux != null && aux.trim().equals("")))
        	{
           		aux = getValorFromSession(parametro);
        	}
        	if (aux != null && !aux.trim().equals(""))
        	{
            	valor = aux;
        	}

    		retorno.append(escapeHtml(valor));
    		retorno.append("\"/> ");

    		retorno.append("<!-- ");
    		retorno.append(displayTableId);
    		retorno.append(" -->\n");
    	}
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 

		return retorno.toString();
    }
    
    private boolean esNull(String valor) throws CException
    {
    	try
    	{
    		if (valor == null || (valor != null && valor.equals("null")))
    		{
    			return true;
    		}
    		else
    		{
    			return false;
    		}
    	}
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    }
    
    /**
     * Salva todos los parametros relacionados a un rid. 
     * 
     * - Primero se asegura de que almenos tenga un rid con alguno de los parametros de paginacion, ordenamiento y sentido de ordenamiento.
     * - Salva cada uno de los parametros (paginacion, ordenamiento y sentido de ordenamiento) en sesion.
     * - Devuelve si en alguno de los rid enviados, ya se modifico alguna de las opciones del rid.
     * 
     * Siempre manipula los valores recibidos con un HttpServletRequest (request) a lo largo del ciclo de vida de este objeto, pudiendo manipular los parametros que
     * no coiniciden con los procesados aqui.
     * 
     * @return si en alguno de los rid enviados, ya se modifico alguna de las opciones del rid.
     * 
     * @throws CException
     */
    public boolean keepAll() throws CException
    {
    	/*
    	 * Indica si se modifico alguna tabla de las procesadas.
    	 */
    	boolean procesarValores = false;
    	boolean manipulacionDeTabla = false;
    	boolean alMenosUnaManipulacionDeTabla = false;
    	
    	try
    	{
            if (this.arrayDisplayTableId != null && this.arrayDisplayTableId.length > 0)
            {
            	for (int i = 0; i < this.arrayDisplayTableId.length; i++)
        		{
        			if (this.arrayDisplayTableId[i] != null && !this.arrayDisplayTableId[i].trim().equals(""))
        			{
                		/*
                		 * Inicio la bandera que indica que se estan validando los parametros.
                		 */
                		
                		procesarValores = false;
                		manipulacionDeTabla = false;
        				
                		/*
                		 * Busco los parametros por codigo en el request, si uno de ellos viene con un valor diferente
                		 * en sesion quiere decir que se modifico el valor del parametro, por lo que debo salvar los parametros
                		 * de ese displayTable.
                		 */
                		
                		this.paramEncoder = new ParamEncoder(this.arrayDisplayTableId[i]);
                		
                		/*
                		 * Obtencion de los nombres de los parametros en el request y en memoria.
                		 */
                		
                    	String nombreParametroPaginacion = getParametro(PAGINACION);
                    	String nombreParametroColumnaOrdenada = getParametro(COLUMNA_ORDENADA);
                    	String nombreParametroSentidoOrdenamiento = getParametro(SENTIDO_ORDENAMIENTO);
                    	
                		/*
                		 * Obtencion de los parametros en el request.
                		 */
                		
                    	String parametroPaginacionRequest = this.request.getParameter(nombreParametroPaginacion);
                    	String parametroColumnaOrdenadaRequest = this.request.getParameter(nombreParametroColumnaOrdenada);
                    	String parametroSentidoOrdenamientoRequest = this.request.getParameter(nombreParametroSentidoOrdenamiento);
                		
                		/*
                		 * Obtencion de los parametros en sesion.
                		 */
                		
                    	String parametroPaginacionSession = (String) this.sessionManager.getAttribute(nombreParametroPaginacion);
                    	String parametroColumnaOrdenadaSession = (String) this.sessionManager.getAttribute(nombreParametroColumnaOrdenada);
                    	String parametroSentidoOrdenamientoSession = (String) this.sessionManager.getAttribute(nombreParametroSentidoOrdenamiento);
                    	
                		/*
                		 * Se evaluan los distintos casos para los parametros recibidos.
                		 * 
                		 * CASO 1: No viene ninguno de los tres parametros en el request.
                		 * 		   Se analiza en el general quiere decir que no se modifico nada en la tabla.
                		 * 
                		 * CASO 2: Viene alguno de los parametros en el request.
                		 * 		   Se comparan cada uno de los parametros con los datos en sesion, si encuentro almenos
                		 * 		   un parametro diferente a lo que tenia en sesion, quiero decir que es el valor nuevo con el que debo manipular
                		 * 		   la tabla, por lo que activo la bandera para procesarValores = true y el parametro de manipulacion
                		 * 		   de tabla variable manipulacionDeTabla = true.
                		 */
                		
                		if (esNull(parametroPaginacionRequest) && esNull(parametroColumnaOrdenadaRequest) && esNull(parametroSentidoOrdenamientoRequest))
                		{
                			if (esNull(parametroPaginacionSession) && esNull(parametroColumnaOrdenadaSession) && esNull(parametroSentidoOrdenamientoSession))
                			{
                				/*
                				 * Esto quiere decir que no se setearon parametros ni en el request ni en el session, por lo que directamente
                				 * se termina de procesar este parametro.
                				 */
                				procesarValores = false;
                				manipulacionDeTabla = false;
                			}
                			else
                			{
                				/*
                				 * Los parametros vinieron en null, y en sesion habia algun valor, 
                				 * quiere decir que hay que manipular los valores de sesion para el displayTag.
                				 * 
                				 * Pido procesar los valores, pero no se manipulo la tabla.
                				 */
                				procesarValores = true;
                				manipulacionDeTabla = false;
                			}
                		}
                		else
                		{
                			/*
                			 * Como alguno de los parametros vino con informacion dentro del request, entonces quiere decir que tengo
                			 * que procesar bien los valores y ver si los parametros son distintos a los guardados en sesion.
                			 */
                		
                			if (!esNull(parametroPaginacionRequest))
                			{
                				if (esNull(parametroPaginacionSession))
                				{
                    				procesarValores = true;
                    				manipulacionDeTabla = true;
                				}
                				else
                				{
                					if (!parametroPaginacionRequest.equals(parametroPaginacionSession))
                    				{
                        				procesarValores = true;
                        				manipulacionDeTabla = true;
                    				}
                				}
                			}

                			if (!esNull(parametroColumnaOrdenadaRequest))
                			{
                				if (esNull(parametroColumnaOrdenadaSession))
                				{
                    				procesarValores = true;
                    				manipulacionDeTabla = true;
                				}
                				else
                				{
                					if (!parametroColumnaOrdenadaRequest.equals(parametroColumnaOrdenadaSession))
                        			{
                        				procesarValores = true;
                        				manipulacionDeTabla = true;
                        			}
                				}
                			}

                			if (!esNull(parametroSentidoOrdenamientoRequest))
                			{
                				if (esNull(parametroSentidoOrdenamientoSession))
                				{
                    				procesarValores = true;
                    				manipulacionDeTabla = true;
                				}
                				else
                				{
                					if (!parametroSentidoOrdenamientoRequest.equals(parametroSentidoOrdenamientoSession))
                        			{
                        				procesarValores = true;
                        				manipulacionDeTabla = true;
                        			}
                				}
                			}
                		}
                		
                		/*
                		 * Si se identifico la necesidad de procesar los valores porque se manipulo algun parametro, entonces comienzo
                		 * a procesar los valores para volcar en sesion los valores del request.
                		 */
                		
                		if (procesarValores)
                		{
                    		/*
                    		 * Se salva el numero de pagina.
                    		 */
                    		
                			processParametro(getParametro(PAGINACION));

                    		/*
                    		 * Se salva la columna ordenada.
                    		 */
                			
                			processParametro(getParametro(COLUMNA_ORDENADA));

                    		/*
                    		 * Se salva el sentido de ordenamiento.
                    		 */
                			
                			processParametro(getParametro(SENTIDO_ORDENAMIENTO));
                		}
    
                		/*
                		 * La bandera para indicar si al menos una tabla se manipulo, se cambia a true si la variable de manipulacion alguna vez estuvo en true.
                		 */

                		if (manipulacionDeTabla)
                		{
                			alMenosUnaManipulacionDeTabla = true;
                		}
        			}
        		}
            }
    	} 
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    	
    	/*
    	 * La variable alMenosUnaManipulacionDeTabla se cambia a true si alguna vez manipulacionDeTabla vale true durante el procesamiento
    	 * de todos los rids.
    	 */
    	
		return alMenosUnaManipulacionDeTabla;
    }

    public String getAll() throws CException
    {
    	StringBuffer retorno = new StringBuffer();

    	try
    	{
    		if (this.arrayDisplayTableId != null && this.arrayDisplayTableId.length > 0)
        	{
        		for (int i = 0; i < this.arrayDisplayTableId.length; i++)
        		{
        			if (this.arrayDisplayTableId[i] != null && !this.arrayDisplayTableId[i].trim().equals(""))
        			{
                		/*
                		 * Busco los parametros por codigo en el request y devolver los hidden asociados a los distintos valores
                		 * en session o en el request (prioridad al request).
                		 */
                		
                		this.paramEncoder = new ParamEncoder(this.arrayDisplayTableId[i]);

                		retorno.append(getInputHidden(PAGINACION,this.arrayDisplayTableId[i]));
                		retorno.append(getInputHidden(COLUMNA_ORDENADA,this.arrayDisplayTableId[i]));
                		retorno.append(getInputHidden(SENTIDO_ORDENAMIENTO,this.arrayDisplayTableId[i]));
        			}
        		}
        	}
    	} 
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 

        return retorno.toString();
    }

    public String getNombreParametroPaginacion() throws CException
    {
        this.paramEncoder = new ParamEncoder(this.arrayDisplayTableId[0]);
        return getParametro(PAGINACION);
    }

    public String getNombreParametroColumnaOrdenada() throws CException
    {
        this.paramEncoder = new ParamEncoder(this.arrayDisplayTableId[0]);
        return getParametro(COLUMNA_ORDENADA);
    }
    
    public String getNombreParametroSentidoOrdenamiento() throws CException
    {
        this.paramEncoder = new ParamEncoder(this.arrayDisplayTableId[0]);
        return getParametro(SENTIDO_ORDENAMIENTO);
    }
    
    public Object[] getNombreValorParametros() throws CException
    {
    	Object[] retorno = null;
    	
    	try
    	{
            this.paramEncoder = new ParamEncoder(this.arrayDisplayTableId[0]);

        	String nombreParametroPaginacion = getParametro(PAGINACION);
        	String nombreParametroColumnaOrdenada = getParametro(COLUMNA_ORDENADA);
        	String nombreParametroSentidoOrdenamiento = getParametro(SENTIDO_ORDENAMIENTO);

        	String parametroPaginacionRequest = this.request.getParameter(nombreParametroPaginacion);
        	String parametroColumnaOrdenadaRequest = this.request.getParameter(nombreParametroColumnaOrdenada);
        	String parametroSentidoOrdenamientoRequest = this.request.getParameter(nombreParametroSentidoOrdenamiento);

        	retorno = new Object[3];

        	String[] registro = new String[2];
        	
        	registro[0] = nombreParametroPaginacion;
        	if (parametroPaginacionRequest == null)
        		registro[1] = "null";
        	else
        		registro[1] = parametroPaginacionRequest;
    		retorno[0] = registro;

    		registro = new String[2];

    		registro[0] = nombreParametroColumnaOrdenada;
        	if (parametroColumnaOrdenadaRequest == null)
        		registro[1] = "null";
        	else
        		registro[1] = parametroColumnaOrdenadaRequest;
    		retorno[1] = registro;

    		registro = new String[2];

    		registro[0] = nombreParametroSentidoOrdenamiento;
        	if (parametroSentidoOrdenamientoRequest == null)
        		registro[1] = "null";
        	else
        		registro[1] = parametroSentidoOrdenamientoRequest;
    		retorno[2] = registro;
    	} 
		catch (Exception e) 
		{
            throw new CException(CCodError.ERROR_SQL, e );
		} 
    	
    	return retorno;
    }
}
