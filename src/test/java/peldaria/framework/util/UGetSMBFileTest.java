package peldaria.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import jcifs.netbios.NbtAddress;
import jcifs.smb.NtlmPasswordAuthentication;

import org.junit.Test;

/** Necesita el smbd de scripts/smb.sh (recurso "peldaria" sobre /tmp/peldaria-smb/share). */
public class UGetSMBFileTest {

    static {
        // jcifs las lee al cargarse: nombres solo por DNS (la URL es 127.0.0.1), sin WINS ni
        // busqueda DFS del dominio, asi ninguna consulta sale de esta maquina
        System.setProperty("jcifs.resolveOrder", "DNS");
        System.setProperty("jcifs.smb.client.dfs.disabled", "true");
    }

    private static final String URL = "smb://127.0.0.1/peldaria/";

    @Test
    public void copiaArchivoDelRecurso() throws Exception {
        byte[] datos = new byte[40000]; // mas que el buffer de 16000
        for (int i = 0; i < datos.length; i++)
            datos[i] = (byte) (i * 7 + i / 256);
        Files.write(new File("/tmp/peldaria-smb/share/prueba.bin").toPath(), datos);
        File local = File.createTempFile("smb", ".bin");

        assertEquals(0, UGetSMBFile.getWinFile(URL + "prueba.bin", local.getPath()));
        assertArrayEquals(datos, Files.readAllBytes(local.toPath()));
        // los valores del dominio llegan a jcifs con los nombres que lee
        assertEquals("EJEMPLO", new NtlmPasswordAuthentication(null).getDomain());
        assertEquals("10.1.0.63", NbtAddress.getWINSAddress().getHostAddress());
    }

    @Test
    public void erroresDevuelvenSuCodigo() throws Exception {
        String local = File.createTempFile("smb", ".bin").getPath();
        assertEquals(2, UGetSMBFile.getWinFile("sin-protocolo/prueba.bin", local));
        assertEquals(1, UGetSMBFile.getWinFile(URL + "no-existe.bin", local));
    }
}
