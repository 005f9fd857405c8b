package peldaria.framework.struts.taglib.html;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import peldaria.framework.Contenedor;

/** Las etiquetas por la TLD de WEB-INF, en las paginas de src/test/webapp. */
public class CTagsTest {

    private static final String MARCA =
        "<font style=\"font-size:14px;font-weight:bold\" color=\"#FF0000\">*</font>&nbsp;";

    private static void tiene(String html, String... partes) {
        for (String p : partes)
            assertTrue(p + " en " + html, html.contains("[" + p + "]"));
    }

    /** J11: normal y en solo lectura (sesion cReadOnly = "1"), con y sin crequired. */
    @Test
    public void normalesYSoloLectura() throws Exception {
        tiene(Contenedor.get("ejemplo.jsp", null).texto(),
            MARCA + "<input type=\"radio\" name=\"sexo\" value=\"M\">Masculino",
            "<input type=\"radio\" name=\"sexo\" value=\"F\" checked=\"checked\">",
            MARCA + "<textarea name=\"obs\">a&lt;b</textarea>",
            "<textarea name=\"obs\">a&lt;b</textarea>",
            "<input type=\"submit\" value=\"Grabar\">");
        tiene(Contenedor.get("ejemplo.jsp?ro=1", null).texto(),
            "<input type=\"radio\" name=\"sexo\" value=\"M\" disabled=\"disabled\">Masculino",
            "<input type=\"radio\" name=\"sexo\" value=\"F\" checked=\"checked\" disabled=\"disabled\">",
            "a&lt;b",
            "<input type=\"submit\" value=\"Grabar\" disabled=\"disabled\">");
    }

    /** creadonly="false" sigue editable en solo lectura; un radio reusado sin cuerpo no repite la etiqueta. */
    @Test
    public void creadonlyFalseYRadioReusado() throws Exception {
        String ro = Contenedor.get("ejemplo.jsp?ro=1", null).texto();
        tiene(ro, "<input type=\"radio\" name=\"sexo\" value=\"F\" checked=\"checked\">");
        assertTrue(ro, ro.indexOf("Masculino") == ro.lastIndexOf("Masculino"));
    }
}
