/*
 * Stand-in for the JDK's removed com.sun.image.codec.jpeg.JPEGCodec (no registry serves it).
 * Only what UGenCodBar calls; the JPEG itself is written by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(OutputStream out) {
        return new JPEGImageEncoder(out);
    }
}
