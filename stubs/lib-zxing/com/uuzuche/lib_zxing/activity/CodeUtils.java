// Stand-in for lib_zxing (camera scan, not served): no camera and no torch; QR images are made
// and picture files decoded with the served com.google.zxing core.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public class CodeUtils {

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result, BarcodeFormat barcodeFormat);

        void onAnalyzeFailed();
    }

    /** The scanner shows no camera screen, so the custom layout is not used. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
    }

    /** There is no camera, so there is no torch to switch. */
    public static void isLightEnable(boolean enable) {
    }

    public static void analyzeBitmap(String path, AnalyzeCallback analyzeCallback) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        Result result = null;
        if (bitmap != null) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                result = new MultiFormatReader().decode(new BinaryBitmap(
                        new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            } catch (Exception e) {
                result = null;
            }
        }
        if (result == null) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(bitmap, result.getText(), result.getBarcodeFormat());
        }
    }

    /** A QR code of text, black on white; logo is not drawn (no caller passes one). */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "utf-8"));
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }
}
