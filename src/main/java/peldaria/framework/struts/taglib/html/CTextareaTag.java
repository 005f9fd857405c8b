/*
 * Draws a Struts textarea. When the session attribute "cReadOnly" equals "1" and creadonly is
 * true, it writes only the data as plain text and skips the body. Otherwise it writes the
 * textarea, with a red asterisk before it if crequired is set and the page is editable.
 */
package peldaria.framework.struts.taglib.html;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.html.TextareaTag;
import org.apache.struts.util.ResponseUtils;

/**
Sobreescribe la clase <html:textarea>
**/

public class CTextareaTag extends TextareaTag
{
private boolean editable = true;
private boolean creadonly = true;
private boolean crequired = false;
private static String cmarkrequired="<font style=\"font-size:14px;font-weight:bold\" color=\"#FF0000\">*</font>&nbsp;";
private static String cunmarkrequired="";

/**
Dibuja la etiqueta. En modo solo lectura escribe solo el contenido y
saltea el cuerpo; si no, dibuja el textarea con la marca de requerido.
**/

public int doStartTag() throws JspException
{
	HttpSession session = this.pageContext.getSession();
    StringBuffer result = new StringBuffer("");
	// Reset on each call so a read-only result from an earlier use of this tag instance does not
	// carry over.
	editable = true;
        
	if(session != null && session.getAttribute("cReadOnly")!= null && session.getAttribute("cReadOnly").equals("1"))
		editable = false;
	// If creadonly is false, a read-only session still gets a textarea, but without the required
	// mark.
	if(!editable && creadonly)
	{
		String data = renderData();
		ResponseUtils.write(pageContext,cunmarkrequired+data);
		
		return SKIP_BODY;
	}
		
	String textArea = (this.renderTextareaElement());
	
	StringBuffer temp = new StringBuffer(textArea);
	// The asterisk needs both conditions, so a required field shown in a read-only session gets no
	// mark.
	if(crequired && editable)
	{
		temp.insert(0, cmarkrequired);
	}
	else
	{
		temp.insert(0, cunmarkrequired);
	}
	
	textArea = temp.toString();
	ResponseUtils.write(pageContext,textArea);

	return EVAL_BODY_BUFFERED;

}

public boolean getCreadonly() {

    return (this.creadonly);

}

public void setCreadonly(boolean creadonly) {

    this.creadonly = (creadonly);

}

public boolean getCrequired() {

    return (this.crequired);

}

public void setCrequired(boolean crequired) {

    this.crequired = (crequired);

}

}
