package peldaria.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import peldaria.auth.Usuario;
import peldaria.framework.Contenedor;
import peldaria.framework.Contenedor.Respuesta;

public class UFopProcessTest {

    private static final String XML = "src/test/resources/fop/datos.xml";
    private static final String XSL = "src/test/resources/fop/hoja.xsl";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Un servlet de prueba que responde con el PDF, como lo harian las acciones de la aplicacion. */
    @BeforeClass
    public static void servlet() throws Exception {
        Contenedor.servlet("/pdf", new HttpServlet() {
            protected void service(HttpServletRequest req, HttpServletResponse res) {
                try {
                    String xml = new String(Files.readAllBytes(Paths.get(XML)), "UTF-8");
                    boolean ok = req.getParameter("dir") == null
                        ? new UFopProcess().renderXml(xml.getBytes("UTF-8"), req.getParameter("xsl"), null, res)
                        : new UFopProcess().renderXmlFromTemporaryFile(xml, req.getParameter("xsl"), null, res,
                            req.getParameter("dir"), new Usuario(15, "adm"));
                    res.setHeader("X-Ok", "" + ok); // solo llega si no hubo cuerpo
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    /** El texto de los streams (Flate) del PDF. */
    private static String texto(byte[] pdf) throws Exception {
        assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
        StringBuilder t = new StringBuilder();
        Matcher m = Pattern.compile("(?<!end)stream\r?\n").matcher(new String(pdf, "ISO-8859-1"));
        while (m.find()) {
            Inflater inf = new Inflater();
            inf.setInput(pdf, m.end(), pdf.length - m.end());
            byte[] buf = new byte[65536];
            String s = new String(buf, 0, inf.inflate(buf), "ISO-8859-1");
            Matcher p = Pattern.compile("\\((.*?)\\)").matcher(s);
            while (p.find())
                t.append(p.group(1)).append(' ');
        }
        return t.toString().trim();
    }

    /** J14: XML + XSL-FO a PDF, en bytes y en la respuesta. */
    @Test
    public void pdfEnBytesYEnLaRespuesta() throws Exception {
        byte[] pdf = new UFopProcess().renderXml(Files.readAllBytes(Paths.get(XML)), XSL, null).toByteArray();
        assertEquals("Legajo 4711: Perez Juana", texto(pdf));
        Respuesta r = Contenedor.get("pdf?xsl=" + XSL, null);
        assertEquals("application/pdf", r.tipo);
        assertArrayEquals(pdf, r.cuerpo);
    }

    /** Por archivo temporal (con el numero de usuario en el nombre), que se borra; y los errores. */
    @Test
    public void porArchivoTemporalYErrores() throws Exception {
        String xml = new String(Files.readAllBytes(Paths.get(XML)), "UTF-8");
        File dir = tmp.newFolder();
        Usuario u = new Usuario(15, "adm");
        assertEquals("Legajo 4711: Perez Juana", texto(new UFopProcess().renderXml(XML, XSL, null).toByteArray()));
        assertEquals("Legajo 4711: Perez Juana", texto(
            new UFopProcess().renderXmlFromTemporaryFileForEMail(xml, XSL, null, dir.getPath(), u).toByteArray()));
        assertEquals(0, dir.list().length);
        Respuesta r = Contenedor.get("pdf?xsl=" + XSL + "&dir=" + dir.getPath(), null);
        assertEquals("Legajo 4711: Perez Juana", texto(r.cuerpo));
        dir = tmp.newFolder();
        // un error tambien borra el archivo temporal, y en la respuesta da false con el tipo ya puesto
        try {
            new UFopProcess().renderXmlFromTemporaryFileForEMail(xml, "no.xsl", null, dir.getPath(), u);
            fail();
        } catch (ServletException e) {
            assertEquals(0, dir.list().length);
        }
        try { // el nombre lleva el numero de usuario: se ve en el error de una carpeta que no existe
            new UFopProcess().renderXmlFromTemporaryFileForEMail(xml, XSL, null, dir.getPath() + "/no", u);
            fail();
        } catch (ServletException e) {
            assertTrue(e.getRootCause().getMessage(), e.getRootCause().getMessage().matches(".*/15_\\d+_-?\\d+\\.xml .*"));
        }
        r = Contenedor.get("pdf?xsl=no.xsl", null);
        assertEquals("false", r.ok);
        assertEquals("application/pdf", r.tipo);
        assertEquals(0, r.cuerpo.length);
    }
}
