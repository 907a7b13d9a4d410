/*
 * Passes every constructor argument unchanged to the library encoder; the class is final and adds
 * no behaviour of its own.
 */
package com.evrelio.of.deb.whatsalethailand.util.zxing;

import android.content.Context;
import android.content.Intent;

/**
 * The app's name for the library's encoder, com.pelleren.libs.widget.barcode.zxing.QRCodeEncoder.
 */
public final class QRCodeEncoder extends com.pelleren.libs.widget.barcode.zxing.QRCodeEncoder {

    public QRCodeEncoder(Context activity, Intent intent, int dimension, boolean useVCard) {
        super(activity, intent, dimension, useVCard);
    }
}
