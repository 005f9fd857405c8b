package peldaria.framework.struts.taglib.html;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.html.RadioTag;
import org.apache.struts.util.ResponseUtils;

/**
Esta clase sobreescribe la etiqueta <html:radio>
**/

public class CRadioTag extends RadioTag
{
boolean editable = true;
boolean creadonly = true;
private boolean crequired = false;
private static String cmarkrequired="<font style=\"font-size:14px;font-weight:bold\" color=\"#FF0000\">*</font>&nbsp;";
private static String cunmarkrequired="";

public boolean getCreadonly() {

    return (this.creadonly);

}

    public void setCreadonly(boolean creadonly) {
        this.creadonly = (creadonly);
    }


public int doStartTag() throws JspException
{
	HttpSession session = this.pageContext.getSession();
	editable = true;
        
	if(session != null && session.getAttribute("cReadOnly")!= null && session.getAttribute("cReadOnly").equals("1"))
		editable = false;
	if(!editable && creadonly)
		this.setDisabled(true);
	else
		this.setDisabled(false);

	String radioTag = (this.renderRadioElement(serverValue(),currentValue()));
	
	StringBuffer temp = new StringBuffer(radioTag);
	if(crequired && editable)
	{
		temp.insert(0, cmarkrequired);
	}
	else
	{
		temp.insert(0, cunmarkrequired);
	}
	
	radioTag = temp.toString();

	ResponseUtils.write(pageContext,radioTag);
	this.text = null;

	return EVAL_BODY_BUFFERED;

}

public boolean getCrequired() {

    return (this.crequired);

}

    public void setCrequired(boolean crequired) {

        this.crequired = (crequired);

    }

 /**
     * Lookup and return the current server value of this radio button.
     *
     * @exception JspException if an error occurs
     */
    private String serverValue() throws JspException {

        // If no id attribute is specified, return the specified value
        if (this.idName == null) {
            return (value);
        }

        // If an id attribute is specified, use it to look up the bean to return
        String serverValue = lookupProperty(idName, value);

        return ((serverValue == null) ? "" : serverValue);

    }


    /**
     * Lookup and return the current value of the specified property.
     *
     * @exception JspException if an error occurs
     */
    private String currentValue() throws JspException {

        String current = lookupProperty(name, property);

        return ((current == null) ? "" : current);

    }


}
