package peldaria.framework.displayTag.displayTable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.displaytag.util.ParamEncoder;
import org.junit.Test;

import peldaria.framework.Contenedor;
import peldaria.framework.Contenedor.Respuesta;

public class DisplayTableParamsKeeperTest {

    private static final ParamEncoder ENC = new ParamEncoder("lista");

    private static String oculto(String param, String valor) {
        String n = ENC.encodeParameterName(param);
        return "<input type=\"hidden\" id=\"" + n + "\" name=\"" + n + "\" value=\"" + valor + "\"/> <!-- lista -->";
    }

    /** J13: la pagina y el orden pedidos una vez vuelven como ocultos en el pedido siguiente. */
    @Test
    public void guardaLosParametrosEntrePedidos() throws Exception {
        String p = ENC.encodeParameterName("p"), s = ENC.encodeParameterName("s");
        Respuesta r = Contenedor.get("tabla.jsp?keep=1&" + p + "=2&" + s + "=3", null);
        assertTrue(r.texto().startsWith("true|"));
        String todos = Contenedor.get("tabla.jsp", r.cookie).texto();
        assertEquals(oculto("p", "2") + "\n" + oculto("s", "3") + "\n" + oculto("o", "null") + "\n", todos.trim() + "\n");
    }

    @Test
    public void soloCambiosManipulanLaTablaYElRequestTienePrioridad() throws Exception {
        String p = ENC.encodeParameterName("p");
        Respuesta r = Contenedor.get("tabla.jsp?keep=1&" + p + "=2", null);
        // los mismos valores que en sesion (los ocultos reenviados) no son una manipulacion
        assertTrue(Contenedor.get("tabla.jsp?keep=1&" + p + "=2", r.cookie).texto().startsWith("false|"));
        assertTrue(Contenedor.get("tabla.jsp?keep=1&" + p + "=4", r.cookie).texto().startsWith("true|"));
        // sin guardar: el request gana a la sesion, y el valor va escapado
        String t = Contenedor.get("tabla.jsp?" + p + "=%22%3E", r.cookie).texto();
        assertTrue(t, t.contains(oculto("p", "&quot;&gt;")));
        assertTrue(Contenedor.get("tabla.jsp", r.cookie).texto().contains(oculto("p", "4")));
    }
}
