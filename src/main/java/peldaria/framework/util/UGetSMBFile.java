/*
 * Copies a remote SMB file to a local path through jcifs and reports a status code; main hands its
 * two arguments to getWinFile, which sets jcifs defaults, streams the file in chunks and closes
 * both streams in finally.
 */
package peldaria.framework.util;

import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import jcifs.Config;
import jcifs.smb.SmbFileInputStream;

/*  UGetSMBFile

<p>
UGetSMBFile es utilizada para acceder a un archivo LAN y guardarlo en
un path/archivo indicado
</p>

*/

public class UGetSMBFile {
    /**
     * args[0] is the SMB URL and args[1] the local destination; the returned code is ignored.
     */
    public static void main( String[] args ) {
        UGetSMBFile.getWinFile( args[0], args[1] );
    }

    /**
     * Returns 0 on success, 2 for a malformed URL or unknown host, 1 for any other exception.
     */
    public static int getWinFile( String url, String arch ) {

        // valores default del dominio
        Config.setProperty("jcifs.netbios.wins", "10.1.0.63");
        Config.setProperty("jcifs.smb.client.domain", "EJEMPLO");

        FileOutputStream fo = null;
        SmbFileInputStream ist = null;
        int rc = 0;

        byte[] buf = new byte[16000];

        try {
            ist = new SmbFileInputStream(url);
            fo = new FileOutputStream(arch);
            int len;

            // Writing only len bytes keeps a short final read from copying stale buffer data.
            while (( len = ist.read(buf) ) != -1 ) {
                fo.write(buf, 0, len);
            }
        } catch (MalformedURLException mu) {
            System.out.println("UGetSMBFile Error mu: " + mu.getMessage() );
            rc = 2;
        } catch (UnknownHostException uh) {
            System.out.println("UGetSMBFile Error uh: " + uh.getMessage());
            rc = 2;
        } catch (Exception se) {
            System.out.println("UGetSMBFile Error ex: " + se.getMessage());
            rc = 1;
        } finally {
            try {
                if ( fo != null )
                    fo.close();

                if ( ist != null )
                    ist.close();

            } catch (Exception e) {}
        }

        return rc;
    }
}
