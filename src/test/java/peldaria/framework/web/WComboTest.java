/*
 * Checks the HTML that WCombo and COptionCombo build for select lists and that WInput builds for a
 * text input, comparing whole markup strings. The same two id/description items feed every WCombo
 * case. The shared OPCIONES tail shows option "2" marked selected and ends with the closing select
 * tag, so each expected string is only its own opening tag plus that tail.
 */
package peldaria.framework.web;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import peldaria.framework.estr.EIdDesc;

public class WComboTest {

    /**
     * Builds a minimal EIdDesc as an anonymous class, so the combos can be fed without any
     * database data.
     */
    private static EIdDesc item(final String id, final String desc) {
        return new EIdDesc() {
            public String getId() { return id; }
            public String getDesc() { return desc; }
        };
    }

    private static final List<EIdDesc> ITEMS = Arrays.asList(item("1", "Uno"), item("2", "Dos"));
    /**
     * The space before each description, the single quotes and the missing space before "selected"
     * are all part of the exact expected output. Any change in spacing or quoting breaks these
     * comparisons.
     */
    private static final String OPCIONES = "<option value='1'> Uno</option><option value='2' selected> Dos</option></select>";

    /** J15: select de EIdDesc con el valor elegido, select de COptionCombo e input de texto. */
    @Test
    public void selectOpcionesEInput() {
        assertEquals("<select name='prov'>" + OPCIONES, WCombo.toHtml("prov", ITEMS, "2"));
        // COptionCombo takes the label first and the value second. comboToHTML writes the name
        // with the index in parentheses, "cargo(7)", and uses double quotes.
        assertEquals("<select name=\"cargo(7)\"><option value=\"a\">A</option><option value=\"b\" selected>B</option></select>",
            COptionCombo.comboToHTML(Arrays.asList(new COptionCombo("A", "a"), new COptionCombo("B", "b")), "cargo", "b", "7", false));
        // The size and maxlength values are written without quotes.
        assertEquals(" <input name='dni' type='text' value='123' size=8 maxlength=10>", WInput.toHtml("dni", "123", "8", "10"));
    }

    @Test
    public void opcionCeroDeshabilitadoYFiltro() {
        assertEquals("<select name='prov' disabled><option value='0'selected> Todas</option>" + OPCIONES,
            WCombo.toHtmlCero("prov", ITEMS, "2", "Todas", true));
        // An empty list still produces the opening and closing tags. The true flag adds disabled =
        // 'disabled'.
        assertEquals("<select name=\"c(1)\" disabled = 'disabled'></select>",
            COptionCombo.comboToHTML(Arrays.asList(), "c", "x", "1", true));
        // The filtered variant calls the given JavaScript function from onchange, passing the
        // value of the named field, and adds a newline after the opening tag.
        assertEquals("<select name='prov' onchange='javascript:filtrar(loc.value);'>\n " + OPCIONES,
            WCombo.toHtmlFiltrado("prov", ITEMS, "2", "filtrar", "loc"));
    }
}
