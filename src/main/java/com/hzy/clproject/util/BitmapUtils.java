/*
 * Renders a string as a QR code and writes it to a file as a JPEG, and copies a view's drawing
 * cache into a standalone bitmap. The QR path runs from ZXing hints through QRCodeWriter to a
 * BitMatrix, then to an int pixel array, an ARGB_8888 bitmap and finally a file stream. It returns
 * false for null or empty input, for an encoding or I/O error, or when compression reports
 * failure.
 */
package com.hzy.clproject.util;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class BitmapUtils {

    /**
     * 创建普通字符串的二维码
     *
     * @param str                需要转换的字符串
     * @param width              需要生成的二维码图宽度
     * @param height             需要生成的二维码图高度
     * @param saveFilePathString 需要保存的路径
     */
    public static boolean createQRImage(String str, int width, int height, String saveFilePathString) {
        try {
            // A null or empty string returns false before any encoding or file work happens.
            if (str == null || "".equals(str)) {
                return false;
            }
            // 增加二维码参数设置
            Map<EncodeHintType, Object> qrParam = new HashMap<>();
            // 设置编码方式
            qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //  设置容错等级
            qrParam.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //  设置边距
            qrParam.put(EncodeHintType.MARGIN, 2);
            // 绘制二维码的矩阵对象
            QRCodeWriter writer = new QRCodeWriter();
            // The margin hint counts QR modules, not pixels. The loop below reads only the
            // top-left width × height cells of the returned matrix.
            BitMatrix matrix = writer.encode(str, BarcodeFormat.QR_CODE, width, height, qrParam);
            // 将矩阵对象的数据转换为数组
            int[] pixels = new int[width * height];
            // Pixels are stored row-major, at index y * width + x. For example, with width 200 the
            // cell (3, 2) lands at index 403.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // A set module becomes opaque black and an unset one becomes opaque white,
                        // both in ARGB.
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // 使用数组创建位图对象
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals width, so each run of width entries fills exactly one bitmap row.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (bitmap != null) {
                // Returns true only when JPEG compression at quality 100 reports success. The
                // stream is closed either way.
                try (FileOutputStream out = new FileOutputStream(saveFilePathString)) {
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        return true;
                    }
                }
            }
        } catch (WriterException | IOException e) {
            // WriterException comes from encode and IOException from opening or closing the file.
            // Both are only printed, and control falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Turns on the view's drawing cache, copies the cached bitmap, then destroys and disables the
     * cache. The view is left with caching off whatever its state was before. The method returns
     * null when no cache bitmap is available or it has been recycled.
     */
    public static Bitmap createBitmapFromView(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(1024 * 1024);
        Bitmap bmp = view.getDrawingCache();
        Bitmap dstBmp = null;
        if (bmp != null && !bmp.isRecycled()) {
            // A copy is needed because destroyDrawingCache below releases the cache bitmap.
            dstBmp = Bitmap.createBitmap(bmp);
        }
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return dstBmp;
    }
}
