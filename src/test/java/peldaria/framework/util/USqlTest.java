/*
 * Checks USql's renderings of a JDBC ResultSet from an in-memory H2 database: a full HTML table, a
 * body of rows alone, and text with a chosen separator.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class USqlTest {

    private static final String SQL =
            "SELECT * FROM (VALUES (1, 'Pérez'), (2, NULL)) AS T(LEGAJO, APELLIDO) ORDER BY LEGAJO";

    @Test
    public void resultadoComoTablaHtmlYTexto() throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:h2:mem:")) {
            ResultSet rs = con.createStatement().executeQuery(SQL);
            assertEquals("<table border=\"1\" cellspace=\"1\">\n"
                    + "<tr>\n\t<td>LEGAJO</td>\n\t<td>APELLIDO</td>\n</tr>\n"
                    + "<tr>\n\t<td>1</td>\n\t<td>Pérez</td>\n</tr>\n"
                    + "<tr>\n\t<td>2</td>\n\t<td>null</td>\n</tr>\n"
                    + "</table>", USql.getHTMLResults(rs));
            // The first call consumed the cursor, so the body of the same result set is empty and
            // a fresh query is needed below.
            assertEquals("", USql.getHtmlBody(rs));

            rs = con.createStatement().executeQuery(SQL);
            // The header is read before the body, and SQL NULL prints as the text null.
            assertEquals("LEGAJO;APELLIDO\n1;Pérez\n2;null\n",
                    USql.getHeaderSeparatedBy(rs, ";") + USql.getBodySeparatedBy(rs, ";"));

            rs = con.createStatement().executeQuery("SELECT 'Pérez & Cía <S.A.>'");
            // Cell text has &, < and > escaped as entities.
            assertEquals("<tr>\n\t<td>Pérez &amp; Cía &lt;S.A.&gt;</td>\n</tr>\n", USql.getHtmlBody(rs));
        }
    }
}
