package peldaria.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.Test;

import peldaria.framework.Contenedor;
import peldaria.framework.Contenedor.Respuesta;

/** Necesita la fuente de scripts/font.sh (catalina.home + font_codigo_barras de web.xml). */
public class UGenCodBarTest {

    private static BufferedImage imagen(Respuesta r) throws Exception {
        assertEquals(200, r.status);
        assertEquals("image/jpeg", r.tipo);
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(r.cuerpo));
        assertNotNull("sin imagen (falta la fuente de scripts/font.sh?)", img);
        assertEquals(30, img.getHeight());
        return img;
    }

    /** Barras de la fila del medio, '#' negro y '.' blanco: las dibuja la fuente. */
    private static String barras(BufferedImage img) {
        StringBuilder s = new StringBuilder();
        for (int x = 0; x < img.getWidth(); x++)
            s.append((img.getRGB(x, 15) & 0xff) < 96 ? '#' : '.');
        return s.toString();
    }

    /** J10: la pagina pone "tobarcode" en la sesion y el navegador pide la imagen de su img. */
    @Test
    public void jpegDelCodigoPedidoPorLaPagina() throws Exception {
        Respuesta pagina = Contenedor.get("ejemplo.jsp", null);
        Matcher m = Pattern.compile("<img src=\"([^\"]+)\">").matcher(pagina.texto());
        assertTrue(m.find());
        BufferedImage img = imagen(Contenedor.get(m.group(1), pagina.cookie));
        assertEquals(("ABC".length() + 2) * 18, img.getWidth());
        // 18 px por caracter: la imagen cierra con el '*' de parada, las mismas barras que el de inicio.
        String barras = barras(img);
        assertTrue(barras, barras.startsWith("#") && barras.endsWith(barras.substring(0, 18)));
    }

    @Test
    public void sinTobarcodeNoHayCuerpoYSinPElPrimero() throws Exception {
        Respuesta r = Contenedor.get("codbar", null);
        assertEquals(200, r.status);
        assertEquals("image/jpeg", r.tipo);
        assertEquals(0, r.cuerpo.length);
        String cookie = Contenedor.get("ejemplo.jsp", null).cookie;
        assertEquals(("1234".length() + 2) * 18, imagen(Contenedor.get("codbar", cookie)).getWidth());
        assertEquals(("1234".length() + 2) * 18, imagen(Contenedor.get("codbar?p=x", cookie)).getWidth());
    }
}
