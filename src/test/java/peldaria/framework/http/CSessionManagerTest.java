package peldaria.framework.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import peldaria.framework.Contenedor;
import peldaria.framework.Contenedor.Respuesta;

public class CSessionManagerTest {

    /** J12: lo que el manager pone en la sesion sigue en el pedido siguiente hasta cleanSession. */
    @Test
    public void ponLeeYLimpiaEntrePedidos() throws Exception {
        Respuesta r = Contenedor.get("sesion.jsp?set=uno&otro=ajeno", null);
        assertEquals("uno|uno|null|ajeno|x", r.texto().trim());
        assertEquals("uno|uno|null|ajeno|x", Contenedor.get("sesion.jsp", r.cookie).texto().trim());
        // cleanSession quita solo lo suyo; sin atributos toString queda vacio
        assertEquals("null|null|null|ajeno|", Contenedor.get("sesion.jsp?clean=1", r.cookie).texto().trim());
    }
}
