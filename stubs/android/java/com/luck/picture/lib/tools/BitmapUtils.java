// Stand-in for PictureSelector (com.luck.picture.lib), whose served versions lack these members: only the members this app calls.
package com.luck.picture.lib.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {

    /** Writes the bitmap to file: PNG for a ".png" name, JPEG otherwise. */
    public static void saveBitmapFile(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        if (dir != null) dir.mkdirs();
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
