/*
 * Writes an input stream to a file and creates any missing parent folders. It takes ownership of
 * the stream and closes it on every path.
 */
package com.talrinex.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /** Copies the whole stream into the file, replacing it; closes the stream. */
    public static boolean write2File(InputStream inputStream, File file) {
        if (inputStream == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        // If the folder can't be created, the stream is closed here, because the
        // try-with-resources below is never reached.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            closeQuietly(inputStream);
            return false;
        }
        // Declaring the caller's stream as a resource closes it together with the output.
        // FileOutputStream truncates an existing file.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            // A failed copy deletes the partial file, so a cut-off write is not taken for a
            // complete one.
            file.delete();
            return false;
        }
    }

    private static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
