package peldaria.framework.struts.taglib.html;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

import org.apache.struts.taglib.html.SubmitTag;

/**
Sobreescribe la forma original de la librería Struts para poder asociar
la forma de trabajar con el tema de solo lectura para los botones
de submit.
**/

public class CSubmitTag extends SubmitTag
{
private boolean editable = true;
private boolean creadonly = true;

public boolean getCreadonly() {
    return (this.creadonly);
}

public void setCreadonly(boolean creadonly) {
    this.creadonly = (creadonly);
}

public int doStartTag() throws JspException
{
    this.text = null;
    HttpSession session = this.pageContext.getSession();

    editable = true;
    if(session != null &&
        session.getAttribute("cReadOnly")!= null &&
        session.getAttribute("cReadOnly").equals("1"))
    editable = false;


    if (!editable && creadonly)
        this.setDisabled(true);
    else
    {
        this.setDisabled(false);
        super.doStartTag();
    }

    return EVAL_BODY_BUFFERED;
}

}
