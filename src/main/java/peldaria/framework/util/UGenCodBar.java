package peldaria.framework.util;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/*
* <p>
* UGenCodBar genera una img.jpg que contiene el cod de barra pedido
* </p>
*/


public final class UGenCodBar extends HttpServlet {

    /**
     * Session attribute "tobarcode" must hold a String[]. Without it the response ends with
     * headers only and no body. The no-cache headers make the browser fetch each image again.
     */
    public void service( HttpServletRequest req, HttpServletResponse res ) {

        res.setContentType("image/jpeg");
        res.setHeader("Pragma","no-cache");
        res.setHeader("Cache-Control","no-cache");
        res.setDateHeader("Expires", 0);

        HttpSession sesion = req.getSession();

        // codigo a convertir a cod_barras
        String[] codigos = (String[])sesion.getAttribute("tobarcode");

        if ( codigos == null )
            return;
        
        // path del font utilizado en el param de configuracion "font_codigo_barras"
        String ttffile =
            sesion.getServletContext().getInitParameter( "font_codigo_barras" );
        // The init parameter is appended directly to catalina.home, so it must start with a path
        // separator.
        ttffile = System.getProperty("catalina.home") + ttffile;
        
        // cual de todos los cod de barras generar ...
        String par = req.getParameter("p");
        // A missing or non-numeric "p" selects element 0.
        int idx = 0;
        try {
            if ( par != null )
                idx = Integer.parseInt( par );
        } catch ( Exception ex ) {}

        // seleccionar el elemento a generar
        String texto = codigos[idx];

        // agrego asteriscos de limite
        texto = "*" + texto + "*";

        // ancho de la imagen: largo del texto * 18 px
        int width = texto.length() * 18;

        // Width counts the two asterisks: "ABC" becomes "*ABC*", 5 * 18 = 90 px.
        try {
          ServletOutputStream out = res.getOutputStream();
    
          // crear font
          FileInputStream fontfile =
              new FileInputStream(ttffile);
          
          Font font = Font.createFont(Font.TRUETYPE_FONT, fontfile);
          fontfile.close();
          font = font.deriveFont( (float) 48 );

    
          // buffered image & grahics
          BufferedImage image =
              new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB);
          Graphics2D graphics = image.createGraphics( );
    
          // blanquear recuadro
          graphics.setColor( Color.white );
          graphics.fillRect( 0, 0, width, 30 );
                    
          // seleccionar font y dibujar cod de barras
          graphics.setColor( Color.black );
          graphics.setFont(font);
          // The baseline is the bottom edge (y = 30) of a 30 px image, so only what the 48 pt
          // glyphs draw above it appears.
          graphics.drawString(texto, 0, 30);
    
          // destruir graphics.
          graphics.dispose();
    
          //send back the results in a jpeg image format
          JPEGImageEncoder encoder =
              JPEGCodec.createJPEGEncoder(out);
          
          encoder.encode(image);
          out.flush();
          out.close();

        } catch ( Exception e ) {
            System.out.println( "GENCODBAR error=" + e.getMessage() );
            res.setStatus( HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
        }
    }
}
