/*
 * Stand-in for the old support library's ExifInterface (com.android.support is not served here),
 * the one class of it that Picasso 2.71828 uses at run time: it hands on to AndroidX's.
 */
package android.support.media;

import java.io.IOException;

/**
 * Offers only the file-name constructor, unlike the support library class, which can also read a
 * stream.
 */
public class ExifInterface extends androidx.exifinterface.media.ExifInterface {
    /** Picasso reads a file's rotation through this one. */
    public ExifInterface(String filename) throws IOException {
        super(filename);
    }
}
