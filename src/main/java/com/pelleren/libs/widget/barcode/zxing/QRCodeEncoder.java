package com.pelleren.libs.widget.barcode.zxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Encodes the text of a ZXing ENCODE intent (extras ENCODE_FORMAT and ENCODE_DATA) into a
 * black-on-white bitmap. QR codes are square at the given dimension; linear codes are that wide
 * and a third as high.
 */
public class QRCodeEncoder {

    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private final int dimension;
    private final String contents;
    private final BarcodeFormat format;

    /**
     * @param useVCard not read: only plain text contents are encoded
     */
    public QRCodeEncoder(Context context, Intent intent, int dimension, boolean useVCard) {
        this.dimension = dimension;
        this.contents = intent == null ? null : intent.getStringExtra("ENCODE_DATA");
        String formatName = intent == null ? null : intent.getStringExtra("ENCODE_FORMAT");
        BarcodeFormat parsed = BarcodeFormat.QR_CODE;
        if (formatName != null) {
            try {
                parsed = BarcodeFormat.valueOf(formatName);
            } catch (IllegalArgumentException e) {
                parsed = BarcodeFormat.QR_CODE;
            }
        }
        this.format = parsed;
    }

    /**
     * @return the code image, or null when there is nothing to encode
     */
    public Bitmap encodeAsBitmap() throws WriterException {
        if (contents == null || contents.isEmpty()) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        boolean square = format == BarcodeFormat.QR_CODE || format == BarcodeFormat.AZTEC
                || format == BarcodeFormat.DATA_MATRIX;
        int height = square ? dimension : Math.max(1, dimension / 3);
        BitMatrix matrix = new MultiFormatWriter().encode(contents, format, dimension, height, hints);
        int width = matrix.getWidth();
        int rows = matrix.getHeight();
        int[] pixels = new int[width * rows];
        for (int y = 0; y < rows; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, rows, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, rows);
        return bitmap;
    }
}
