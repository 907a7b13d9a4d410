/*
 * Builds a TLS SSLContext whose trust anchors are the single X.509 certificate read from the
 * supplied stream, and offers a byte-to-hex helper. The stream is wrapped in a buffer, parsed,
 * closed, placed in an empty KeyStore and handed to a TrustManagerFactory; any failure yields
 * null.
 */
package com.pelleren.libs.v2.http.okhttp;

import com.pelleren.libs.utils.Logg;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SslTrustFactory {

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();
    private final InputStream is;

    public SslTrustFactory(InputStream is) {
        this.is = is;
    }

    public SSLContext sslContextTrusted() {
        return sslContextForTrustedCertificates(trustedCertificatesInputStream(is));
    }

    private InputStream trustedCertificatesInputStream(InputStream is) {
        return new BufferedInputStream(is);
    }

    private SSLContext sslContextForTrustedCertificates(InputStream in) {

        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate;

            try {
                // Only the first certificate in the stream is read.
                certificate = certificateFactory.generateCertificate(in);
                Logg.i("ca=" + ((X509Certificate) certificate).getSubjectDN());
            } finally {
                // The stream is closed even when parsing fails.
                in.close();
            }

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null initialises an empty KeyStore, which setCertificateEntry needs
            // first.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", certificate);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm);
            trustManagerFactory.init(keyStore);

            // Create an SSLContext that uses our TrustManager
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers send no client certificate, and a null SecureRandom uses the
            // default source.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; e.g. {0x0A, (byte) 0xFF}
     * gives "0AFF", and an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
