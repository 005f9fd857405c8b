package peldaria.framework.util;

import peldaria.auth.Usuario;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Random;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.avalon.framework.logger.ConsoleLogger;
import org.apache.avalon.framework.logger.Logger;
import org.apache.avalon.framework.logger.NullLogger;
import org.apache.fop.apps.Driver;
import org.apache.fop.apps.Options;
import org.apache.fop.apps.XSLTInputHandler;
import org.apache.fop.messaging.MessageHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/*
* <p>
* UFopProcess convierte un Xml a un pdf por medio de un Stylesheet xsl
* </p>
*/

public class UFopProcess {

    Logger log = null;


    public UFopProcess() {
        log = new NullLogger();
    }


    /**
     * Debug also sets FOP's static MessageHandler screen logger, which affects every FOP use in
     * the process, not just this instance.
     */
    public UFopProcess( boolean debug ) {
        if( debug ) {
            log = new ConsoleLogger( 2 ); 
            MessageHandler.setScreenLogger(log);
        }
    }
    



    // genera el documento pdf en la respuesta

    public boolean renderXml( 
        byte[] xml,
        String xsl_file,
        String parfile,
        HttpServletResponse res 
        ) {

        boolean ret = false;

        // The whole PDF is rendered into memory before writing so Content-Length is exact. The
        // content type is set first and stays set if rendering fails.
        try {
        
            // content type for out document
            res.setContentType("application/pdf");

            // render out document

            byte[] content = 
                renderXml( xml, xsl_file, parfile ).toByteArray();

            // write output response
            res.setContentLength(content.length);
            res.getOutputStream().write(content);
            res.getOutputStream().flush();

            // True only when the body was written and flushed. Every exception is printed to
            // standard output and reported as false.
            ret = true;

        } catch ( Exception ex ) {
            System.out.println( "UFopProcess - Error " + ex.getMessage() );
        }

        return ret;
    }


    // genera el documento pdf en la respuesta (xml = path del archivo xml)

    public boolean renderXml(
        String xml,
        String xsl_file,
        String parfile,
        HttpServletResponse res
        ) {

        boolean ret = false;

        // Same flow as the byte[] overload, but xml is the path of a file that FOP reads itself.
        try {

            // content type for out document
            res.setContentType("application/pdf");

            // render out document
            
            byte[] content = 
                renderXml(xml, xsl_file, parfile).toByteArray();

            // write output response
            res.setContentLength(content.length);
            res.getOutputStream().write(content);
            res.getOutputStream().flush();

            ret = true;
            
        } catch ( Exception ex ) {
            System.out.println( "UFopProcess - Error " + ex.getMessage() );
        }

        return ret;
    }


    // genera el documento pdf en la respuesta a traves de un archivo temporal
    
    public boolean renderXmlFromTemporaryFile(
        String xml, 
        String xsl_file,
        String parfile,
        HttpServletResponse res,
        String directorioTemporal,
        Usuario usuario
        ) {

        boolean ret = false;

        // Here xml is the document text, not a path. It is written to a temporary file so the
        // path-based overload can read it.
        try {

            // content type for out document
            res.setContentType("application/pdf");

            // render out document

            /*
             * Se crea un archivo temporal para pasarle el xml al FOP.
             */

            // Genera el nombre del archivo temporal.

            StringBuffer aux = new StringBuffer();
            aux.append(directorioTemporal);
            aux.append(File.separator);
            aux.append(usuario.getUsrNum());
            aux.append("_");

            // The name is directory, separator, user number, time and a random int, for example
            // "<dir>/15_1000_-7.xml". nextInt can be negative, so the last part may carry a minus
            // sign.
            Long timeActual = new Long(UFecha.getTimeActual());
            aux.append(timeActual.toString());

            Random random = new Random();
            String numeroAleatorio =
                Integer.toString(random.nextInt());

            aux.append("_");
            aux.append(numeroAleatorio);
            aux.append(".xml");
            String nombreArchivoTemporal = aux.toString();

            // Abre un archivo vacío para escritura ...

            FileOutputStream fileOutputStream =
                new FileOutputStream(nombreArchivoTemporal);
            PrintStream printStream =
                new PrintStream(fileOutputStream, false, "UTF-8");

            // ... y vuelca el xml que se le
            // pasa al FOP en un archivo temporal.

            printStream.println(xml);
            printStream.close();


            try {
            byte[] content = 
                renderXml(nombreArchivoTemporal, xsl_file, parfile).toByteArray();

            res.setContentLength(content.length);
            res.getOutputStream().write(content);
            res.getOutputStream().flush();
            } finally {

            // Borra el archivo temporal.

            File file = new File(nombreArchivoTemporal);
            // Reached after the response is written, and also when rendering or writing fails.
            file.delete();
            }

            ret = true;

        } catch ( Exception ex ) {

            System.out.println( "UFopProcess - Error " + ex.getMessage() );
            ret = false;
        }

        return ret;
    }


    // genera el documento en pdf a partir del archivo xml
    
    public synchronized ByteArrayOutputStream 
        renderXml( 
        String xml,
        String xsl_file,
        String parfile
        ) throws ServletException {

        // These render methods are synchronized on the instance, so calls through one UFopProcess
        // run one at a time. Any failure is wrapped in ServletException.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            
            // load configuration parameters for FOP
            if ( parfile != null )
                new Options(new File(parfile));

            // The Options object above is built only for the side effect of loading parfile and is
            // then discarded. With a null parfile nothing is loaded. FOP applies the stylesheet
            // itself from the two files.
            XSLTInputHandler input =
                new XSLTInputHandler(new File(xml),new File(xsl_file));

            Driver driver = new Driver();
            
            driver.setRenderer(Driver.RENDER_PDF);

            driver.setOutputStream(baos);

            driver.render(input.getParser(),input.getInputSource());
            
            return baos;
        
        } catch ( Exception ex ) {
            throw new ServletException( ex );
        }
    }



    // genera el documento en pdf a partir del contenido xml
    
    public synchronized ByteArrayOutputStream 
        renderXml( 
        byte[] xml,
        String xsl_file,
        String parfile
        ) throws ServletException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Writer outwriter = new StringWriter();

        try {
            
            // load configuration parameters for FOP
            if ( parfile != null )
                new Options(new File(parfile));

            // JAXP runs the stylesheet first. The resulting XSL-FO is held as one string in memory
            // before the Driver reads it.
            TransformerFactory.newInstance( ).
                newTransformer( new StreamSource(new File(xsl_file)) ).
                transform( new StreamSource( new ByteArrayInputStream(xml) ), new StreamResult(outwriter) );

            Reader reader = new StringReader(outwriter.toString());

            Driver driver = new Driver();
            // This overload hands the instance logger to the Driver; the path-based one does not.
            driver.setLogger(log);

            driver.setRenderer(Driver.RENDER_PDF);

            driver.setOutputStream(baos);

            driver.setInputSource(new InputSource( reader ));
            driver.run();
            
            return baos;
        
        } catch ( Exception ex ) {
            throw new ServletException( ex );
        }
    }

    /**
     * Same pipeline as renderXml(byte[], ...), but the XML goes through a temporary file and the
     * PDF bytes are returned instead of written to a response.
     */
    public synchronized ByteArrayOutputStream 
        renderXmlFromTemporaryFileForEMail( 
            String xml,
            String xsl_file,
            String parfile,
            String directorioTemporal,
            Usuario usuario ) 
                throws ServletException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Writer outwriter = new StringWriter();

        try {

            /*
             * Se crea un archivo temporal para pasarle el xml al FOP.
             */

            // Genera el nombre del archivo temporal.

            StringBuffer aux = new StringBuffer();
            aux.append(directorioTemporal);
            aux.append(File.separator);
            aux.append(usuario.getUsrNum());
            aux.append("_");

            Long timeActual = new Long(UFecha.getTimeActual());
            aux.append(timeActual.toString());

            Random random = new Random();
            String numeroAleatorio =
                Integer.toString(random.nextInt());

            aux.append("_");
            aux.append(numeroAleatorio);
            aux.append(".xml");
            String nombreArchivoTemporal = aux.toString();

            // Abre un archivo vacío para escritura ...

            FileOutputStream fileOutputStream =
                new FileOutputStream(nombreArchivoTemporal);
            PrintStream printStream =
                new PrintStream(fileOutputStream, false, "UTF-8");

            // ... y vuelca el xml que se le
            // pasa al FOP en un archivo temporal.

            printStream.println(xml);
            printStream.close();

            // This stream stays open through the transform and is closed only after the Driver has
            // run or failed, before the file is deleted.
            FileInputStream fileInputStream =
                new FileInputStream(nombreArchivoTemporal);
            try {

            // load configuration parameters for FOP
            if ( parfile != null )
                new Options(new File(parfile));

            TransformerFactory.newInstance( ).
                newTransformer( new StreamSource(new File(xsl_file)) ).
                transform( new StreamSource( fileInputStream ), new StreamResult(outwriter) );

            Reader reader = new StringReader(outwriter.toString());

            Driver driver = new Driver();
            driver.setLogger(log);

            driver.setRenderer(Driver.RENDER_PDF);
            driver.setOutputStream(baos);
            driver.setInputSource(new InputSource( reader ));
            driver.run();
            } finally {

            fileInputStream.close();

            // Borra el archivo temporal.

            File file = new File(nombreArchivoTemporal);
            file.delete();
            }

            return baos;
        
        } catch ( Exception ex ) {
            throw new ServletException( ex );
        }
    }

        
    // Codificador Base64

    public static String encB64( byte[] ba1 ) {
        
        if ( ba1 == null )
            return null;

        int iSrcIdx;
        int iDestIdx;
        
        // dest array is a multiple of 4 in length 
        byte[] ba2 = new byte[((ba1.length + 2) / 3) * 4];

        // Loop through 3 bytes at a time, 
        for (iSrcIdx = 0, iDestIdx = 0; 
             iSrcIdx < ba1.length-2;
             iSrcIdx += 3) {

            // Worked example: bytes 77, 97, 110 split into the 6-bit values 19, 22, 5, 46, which
            // the mapping below turns into "TWFu".
            ba2[iDestIdx++] =
                (byte)((ba1[iSrcIdx] >>> 2) & 077);
            // Bytes widen to int with sign extension, so the 077, 017 and 003 masks are what keep
            // only the six wanted bits. For byte -1, (-1 >>> 2) & 077 gives 63.
            ba2[iDestIdx++] =
                (byte)((ba1[iSrcIdx+1] >>> 4) & 017 | (ba1[iSrcIdx] << 4) & 077);
            ba2[iDestIdx++] =
                (byte)((ba1[iSrcIdx+2] >>> 6) & 003 | (ba1[iSrcIdx+1] << 2) & 077);
            ba2[iDestIdx++] =
                (byte)(ba1[iSrcIdx+2] & 077);
        }

        // remaining 1 or 2 bytes
        if (iSrcIdx < ba1.length) {
            ba2[iDestIdx++] =
                (byte)((ba1[iSrcIdx] >>> 2) & 077);

            if (iSrcIdx < ba1.length-1) {
                ba2[iDestIdx++] =
                    (byte)((ba1[iSrcIdx+1] >>> 4) & 017 | (ba1[iSrcIdx] << 4) & 077);
                ba2[iDestIdx++] =
                    (byte)((ba1[iSrcIdx+1] << 2) &077);
            }
            else {
                ba2[iDestIdx++] =
                    (byte)((ba1[iSrcIdx] << 4) & 077);
            }
        }

        // Change ascii codes to proper mapped chars for Base64
        for (iSrcIdx=0; iSrcIdx<iDestIdx; iSrcIdx++) {
            if (ba2[iSrcIdx] < 26) {
                ba2[iSrcIdx] += 'A';
            }
            else
                if (ba2[iSrcIdx] < 52) {
                    ba2[iSrcIdx] =
                        (byte)(ba2[iSrcIdx] + 'a' - 26);
                }
                else
                    if (ba2[iSrcIdx] < 62) {
                        ba2[iSrcIdx] =
                            (byte)(ba2[iSrcIdx] + '0' - 52);
                    }
                    else
                        if (ba2[iSrcIdx] < 63) {
                            ba2[iSrcIdx] =
                                (byte)'+';
                        }
                        else {
                            ba2[iSrcIdx] =
                                (byte)'/';
                        }
        }
        
        // Pad dest with =
        for (; iSrcIdx<ba2.length; iSrcIdx++) {
            ba2[iSrcIdx] = (byte)'=';
        }

        // Every byte is ASCII by now, so the platform default charset does not change the result.
        return new String(ba2);
    }


    static XMLReader createParser() throws ServletException {

        // The SAX system property takes precedence; Xerces is used only when it is unset. A
        // missing class, a failed instantiation or a class that is not an XMLReader all surface as
        // ServletException.
        String parserClassName =
            System.getProperty("org.xml.sax.parser");

        // if not set, use Xerces
        if ( null == parserClassName) {
            parserClassName = "org.apache.xerces.parsers.SAXParser";
        }
        
        try {
            return (XMLReader)Class.forName(parserClassName).newInstance();
        } catch( Exception e ) {
            throw new ServletException( e );
        }
    }
    
}
