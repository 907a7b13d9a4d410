/*
 * Renders text as a QR code or a Code 128 barcode into an ImageView. Each render asks
 * genIntentForXZing for an encode intent, which maps a format name to a ZXing format extra and may
 * change the view's scale type. The render then passes that intent and the size to QRCodeEncoder
 * and sets the resulting bitmap on the view. The three-argument forms pass a null activity. Errors
 * are caught and printed or logged, and the render methods return null, so the bitmap reaches the
 * caller only through the view.
 */
package com.pelleren.libs.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.pelleren.libs.widget.barcode.zxing.QRCodeEncoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

/**
 * ZXing Screen Utilities
 */
public class BarcodeUtils {


    public static Bitmap qrcode(ImageView out_barcode, String code, int qrcodeDimention) {
        return qrcode(null, out_barcode, code, qrcodeDimention);
    }

    public static Bitmap qrcode(Activity activity, ImageView out_barcode, String code, int qrcodeDimention) {
        //----- show qrcode
        if (code != null && out_barcode != null) {
            try {
                // The QR_CODE branch also sets the view to FIT_CENTER, so the whole square stays
                // visible.
                Intent intent = genIntentForXZing(BarcodeFormat.QR_CODE.toString(), code, out_barcode);
                // The size and the intent with the format and data go to QRCodeEncoder, together
                // with the activity, which may be null.
                QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(activity, intent, qrcodeDimention, false);

                try {
                    Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                    out_barcode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    // Encoding errors here are printed as stack traces, while the barcode path
                    // sends them to Logg.e.
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static Bitmap barcode(ImageView out_barcode, String code, int barCodeDimention) {
        return barcode(null, out_barcode, code, barCodeDimention);
    }

    public static Bitmap barcode(Activity activity, ImageView out_barcode, String code, int barCodeDimention) {
        //----- show barcode
        if (code != null && out_barcode != null) {
            try {
                // The CODE_128 branch sets the view to CENTER_CROP, so the barcode fills the
                // view's bounds.
                Intent intent = genIntentForXZing(BarcodeFormat.CODE_128.toString(), code, out_barcode);
                QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(activity, intent, barCodeDimention, false);

                try {
                    Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                    out_barcode.setImageBitmap(bitmap);
                } catch (WriterException e) {
                    Logg.e("ZXING (WriterException):" + e.getMessage());
                }
            } catch (Exception e) {
                Logg.e("ZXING (Exception):" + e.getMessage());
            }
        }
        return null;
    }



    protected static String ReplaceCR(String resStr) {
        // Turns each line feed into a carriage return, so "a\nb" becomes "a\rb".
        return resStr.replaceAll("\n", String.valueOf('\r'));
    }
    protected static String ReplaceBarcodeEnter(String resStr) {
        // Each carriage return and each line feed becomes the literal text "~013", so "a\r\nb"
        // becomes "a~013~013b".
        return resStr.replace("\r", "~013").replace("\n", "~013") ;
    }


    /**
     * The format name is matched case-insensitively through toUpperCase, and any unknown name
     * falls back to CODE_128. A null name throws. The view must be non-null for CODABAR, CODE_39,
     * CODE_93, CODE_128 and QR_CODE, because those branches change its scale type; other formats
     * leave the view untouched.
     */
    public static Intent genIntentForXZing(String BarcodeType, String BarcodeText, ImageView imageView) {

        Intent intent = new Intent();
        // The intent is only built and returned here, never started; it carries the format, type
        // and data as extras.
        intent.setAction("com.google.zxing.client.android.ENCODE");

        if (BarcodeType.toUpperCase().equals("AZTEC")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.AZTEC.toString());

        else if (BarcodeType.toUpperCase().equals("CODABAR")){
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODABAR.toString());
            // The one-dimensional formats get CENTER_CROP, which fills the view and crops whatever
            // spills over.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        else if (BarcodeType.toUpperCase().equals("CODE_39")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_39.toString());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }else if (BarcodeType.toUpperCase().equals("CODE_93")) {
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_93.toString());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
            else if (BarcodeType.toUpperCase().equals("CODE_128")){
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        else if (BarcodeType.toUpperCase().equals("DATA_MATRIX")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.DATA_MATRIX.toString());

        else if (BarcodeType.toUpperCase().equals("EAN_8")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.EAN_8.toString());

        else if (BarcodeType.toUpperCase().equals("EAN_13")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.EAN_13.toString());

        else if (BarcodeType.toUpperCase().equals("ITF")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.ITF.toString());

        else if (BarcodeType.toUpperCase().equals("MAXICODE")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.MAXICODE.toString());

        else if (BarcodeType.toUpperCase().equals("PDF_417")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.PDF_417.toString());

        else if (BarcodeType.toUpperCase().equals("QR_CODE")){
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.QR_CODE.toString());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        else if (BarcodeType.toUpperCase().equals("RSS_14")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.RSS_14.toString());

        else if (BarcodeType.toUpperCase().equals("RSS_EXPANDED")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.RSS_EXPANDED.toString());

        else if (BarcodeType.toUpperCase().equals("UPC_A")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.UPC_A.toString());

        else if (BarcodeType.toUpperCase().equals("UPC_E")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.UPC_E.toString());

        else if (BarcodeType.toUpperCase().equals("UPC_EAN_EXTENSION")) intent.putExtra("ENCODE_FORMAT",
                BarcodeFormat.UPC_EAN_EXTENSION.toString());
        else
            intent.putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString());

        // The content is marked as plain text, and the given string is stored unchanged as the
        // data.
        intent.putExtra("ENCODE_TYPE", "TEXT_TYPE");
        intent.putExtra("ENCODE_DATA", BarcodeText);

        return intent;
    }

}
