/*
 * Starts one embedded Jetty server the first time a test asks for it and serves both web folders
 * under /peldaria. contexto() builds and starts the server while holding the class lock; servlet()
 * and get() both call it first, so either may come first in a test. get() issues a plain HTTP GET
 * and packs the status, content type, X-Ok header, session cookie and body into a Respuesta.
 */
package peldaria.framework;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.servlet.http.HttpServlet;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Jetty embebido para las pruebas web: la aplicacion de src/main/webapp (su web.xml y su TLD) mas
 * las paginas de prueba de src/test/webapp, en 127.0.0.1 y un puerto libre. Una sola vez por JVM.
 */
public final class Contenedor {

    private static Server server;
    private static WebAppContext ctx;

    /**
     * Synchronized so that tests running at the same time start the server only once and all share
     * the same context.
     */
    public static synchronized WebAppContext contexto() throws Exception {
        if (server == null) {
            server = new Server();
            server.setStopAtShutdown(true);
            ServerConnector con = new ServerConnector(server);
            con.setHost("127.0.0.1");
            server.addConnector(con);
            ctx = new WebAppContext();
            ctx.setContextPath("/peldaria");
            // The collection looks for a path in src/main/webapp before src/test/webapp, so an
            // application file wins over a test file with the same path; both folders are resolved
            // against the working directory.
            ctx.setBaseResource(new ResourceCollection(new String[] {"src/main/webapp", "src/test/webapp"}));
            // Parent-first loading makes the web app use the classes already on the test
            // classpath.
            ctx.setParentLoaderPriority(true);
            // Jasper needs an InstanceManager attribute and its initializer registered as a
            // listener before JSPs can compile under embedded Jetty.
            ctx.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
            ctx.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
            server.setHandler(ctx);
            server.start();
        }
        return ctx;
    }

    /** Registra un servlet de prueba en la aplicacion. */
    public static void servlet(String url, HttpServlet servlet) throws Exception {
        contexto().addServlet(new ServletHolder(servlet), url);
    }

    /** GET de una ruta de la aplicacion; cookie: la de sesion de una respuesta anterior o null. */
    public static Respuesta get(String ruta, String cookie) throws Exception {
        contexto();
        // The connector was given no port, so one is chosen at start; getLocalPort reads the
        // number actually bound.
        int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        HttpURLConnection c = (HttpURLConnection)
            new URL("http://127.0.0.1:" + port + "/peldaria/" + ruta).openConnection();
        if (cookie != null)
            c.setRequestProperty("Cookie", cookie);
        Respuesta r = new Respuesta();
        r.status = c.getResponseCode();
        r.tipo = c.getContentType();
        r.ok = c.getHeaderField("X-Ok");
        String sc = c.getHeaderField("Set-Cookie");
        // Keeps only the name=value part of Set-Cookie; when no new cookie arrives, the one passed
        // in is carried over, so chained calls stay in the same session.
        r.cookie = sc != null ? sc.split(";")[0] : cookie;
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // For status 400 and above HttpURLConnection throws from getInputStream, so the error
        // stream is read instead; that stream may be null, hence the null test in the loop.
        InputStream in = r.status < 400 ? c.getInputStream() : c.getErrorStream();
        byte[] buf = new byte[8192];
        for (int n; in != null && (n = in.read(buf)) > 0; )
            b.write(buf, 0, n);
        r.cuerpo = b.toByteArray();
        return r;
    }

    /**
     * Filled by get(): ok is the X-Ok header or null, and cookie is a name=value pair or the one
     * passed in.
     */
    public static class Respuesta {
        public int status;
        public String tipo;
        public String ok;
        public String cookie;
        public byte[] cuerpo;

        public String texto() throws Exception {
            // Decodes the body as UTF-8 whatever charset the content type names.
            return new String(cuerpo, "UTF-8");
        }
    }
}
