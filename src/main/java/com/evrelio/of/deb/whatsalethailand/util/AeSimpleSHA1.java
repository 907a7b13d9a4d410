/*
 * Hashes a string with SHA-1 and returns the 20-byte digest as 40 lowercase hex characters. SHA1
 * encodes and digests the text, and convertToHex then writes out each byte.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AeSimpleSHA1 {

    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();
        for (byte aData : data) {
            // The mask is needed because a negative byte widens to an int with its high bits set.
            // For 0xAF the high nibble still comes out as 0xA, giving 'a', and the low nibble
            // gives 'f'.
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            // Runs twice per byte: the high nibble first, then the low nibble, which is set at the
            // end of the first pass.
            do {
                if ((0 <= halfbyte) && (halfbyte <= 9))
                    buf.append((char) ('0' + halfbyte));
                else
                    buf.append((char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buf.toString();
    }

    public static String SHA1(String text)
            throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md;
        md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash;
        // ISO-8859-1 encodes each code point as one byte, so a surrogate pair gives one byte and
        // the whole encoded array is hashed.
        md.update(text.getBytes("iso-8859-1"));
        sha1hash = md.digest();
        return convertToHex(sha1hash);
    }
}
