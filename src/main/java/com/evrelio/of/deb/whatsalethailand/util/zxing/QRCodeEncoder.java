package com.evrelio.of.deb.whatsalethailand.util.zxing;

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
 * Draws the text of an ENCODE intent (extras ENCODE_FORMAT, ENCODE_TYPE "TEXT_TYPE", ENCODE_DATA)
 * as a barcode or QR code bitmap of the given size. QR code is the format when none is given.
 */
public final class QRCodeEncoder {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    private final int dimension;
    private String contents;
    private BarcodeFormat format;

    public QRCodeEncoder(Context activity, Intent intent, int dimension, boolean useVCard) throws WriterException {
        this.dimension = dimension;
        if (!"com.google.zxing.client.android.ENCODE".equals(intent.getAction())) {
            throw new WriterException("Not an encode intent: " + intent.getAction());
        }
        String formatName = intent.getStringExtra("ENCODE_FORMAT");
        format = BarcodeFormat.QR_CODE;
        if (formatName != null) {
            try {
                format = BarcodeFormat.valueOf(formatName);
            } catch (IllegalArgumentException e) {
                // an unknown name keeps QR code
            }
        }
        contents = intent.getStringExtra("ENCODE_DATA");
        if (contents == null || contents.isEmpty()) {
            throw new WriterException("No data to encode");
        }
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        Map<EncodeHintType, Object> hints = null;
        if (!isAscii(contents)) {
            hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        }
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(contents, format, dimension, dimension, hints);
        } catch (IllegalArgumentException e) {
            // unsupported format or contents
            return null;
        }
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static boolean isAscii(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0x7F) {
                return false;
            }
        }
        return true;
    }
}
