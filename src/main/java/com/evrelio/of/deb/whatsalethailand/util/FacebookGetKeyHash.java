/*
 * Computes a Base64 text of the SHA digest of the app's signing certificate, read through the
 * package manager with GET_SIGNATURES. If the package has several signatures, only the hash of the
 * last one is kept, and any exception leaves the result null.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

public class FacebookGetKeyHash {
	
	public static String printKeyHash(Activity context) {
	    PackageInfo packageInfo;
	    String key = null;
	    try {
	        String packageName = context.getApplicationContext().getPackageName();
	        packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT ends the text with a line break, so the returned value carries
                // one.
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e1) {
	    }
	    return key;
	}

}
