/*
 * Prepares strings for transport. ecd strips newlines and spaces and URL-encodes the text. ecp and
 * ecpPost encrypt with AES in CBC mode using a key and IV held as Base64 text, and dcp decrypts
 * with the same key and IV. ecp also strips whitespace from its Base64 output and URL-encodes it,
 * while ecpPost returns the raw Base64. On an exception each method logs it and returns a
 * fallback: the original input for the encoders, and an empty string for dcp.
 */
package com.evrelio.of.deb.whatsalethailand.util;

import android.text.Html;
import android.util.Base64;

import com.pelleren.libs.utils.Logg;

import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EDHelper {

	public EDHelper() {
	
	}
	
	public static String ecd(String str){
		// Captured before the whitespace is stripped, so a failed encode returns the input
		// unchanged.
		String output = str;
		try {
			// Example: "a b\nc" becomes "abc" before encoding.
			str = str.replace("\n","");
			str = str.replace(" ","");
			output = URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			Logg.e("Sub AESCrypt:= " + e);
		}
		return output;
	}
	
	public static String ecp(String str){
	  String output = str;
      String key = "BASE64_AES_KEY_PLACEHOLDER";   // base64 enc
      String initVector = "BASE64_AES_IV_PLACEHOLDER"; // base64 enc
      try {
          byte[] keys = Base64.decode(key,Base64.NO_WRAP);
          byte[] initVectors = Base64.decode(initVector,Base64.NO_WRAP);
          byte[] clear = str.getBytes("UTF-8");

          Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
          SecretKeySpec keyspec = new SecretKeySpec(keys, "AES");
          IvParameterSpec ivSpec = new IvParameterSpec(initVectors);
          cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);
          byte[] statusencrypt = cipher.doFinal(clear);
          // Base64.DEFAULT inserts line breaks into long output, which is why the next two lines
          // strip whitespace before URL-encoding.
          String statuscode =  Base64.encodeToString(statusencrypt, Base64.DEFAULT);
          statuscode = statuscode.replace("\n","");
          statuscode = statuscode.replace(" ","");
          // URL-encoding turns the '+', '/' and '=' characters of Base64 into percent escapes, so
          // the value survives as a URL parameter.
          statuscode = java.net.URLEncoder.encode(statuscode, "UTF-8");
          output = statuscode;
          
      } catch (Exception e) {
          e.printStackTrace();
          Logg.e("Sub AESCrypt:= " + e);
      }
      return output;
  }
	
	public static String ecpPost(String str){
		 String output = str;
 	      String key = "BASE64_AES_KEY_PLACEHOLDER";   // base64 enc
	      String initVector = "BASE64_AES_IV_PLACEHOLDER"; // base64 enc
	      String statuscode ="";
	      try {
	          byte[] keys = Base64.decode(key,Base64.NO_WRAP);
	          byte[] initVectors = Base64.decode(initVector,Base64.NO_WRAP);
	          byte[] clear = str.getBytes("UTF-8");
	
	          Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
	          SecretKeySpec keyspec = new SecretKeySpec(keys, "AES");
	          IvParameterSpec ivSpec = new IvParameterSpec(initVectors);
	          cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivSpec);
	          byte[] statusencrypt = cipher.doFinal(clear);
	          // Unlike ecp, the DEFAULT-flag Base64 is returned as is, line breaks included.
	          statuscode =  Base64.encodeToString(statusencrypt, Base64.DEFAULT);
	          output = statuscode;	         
	      } catch (Exception e) {
	          e.printStackTrace();
	          Logg.e("Sub AESCrypt:= " + e);
	      }
	      return output;
	}
	
	public static String dcp(String str){
	    String output = "";
	    // Line breaks are removed before the Base64 decode below.
	    str = str.replace("\n", "");
        String key = "BASE64_AES_KEY_PLACEHOLDER";   // base64 enc
        String initVector = "BASE64_AES_IV_PLACEHOLDER"; // base64 enc
        try {
        	byte[] keys = Base64.decode(key,Base64.NO_WRAP);
			byte[] initVectors = Base64.decode(initVector,Base64.NO_WRAP);
            SecretKeySpec skeySpec = new SecretKeySpec(keys, "AES");
            IvParameterSpec iv = new IvParameterSpec(initVectors);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] results = cipher.doFinal(Base64.decode(str,Base64.DEFAULT));
            // The decrypted bytes become a String in the platform default charset, then pass
            // through Html.fromHtml, so HTML entities and tags in the plaintext end up as plain
            // text.
            output = Html.fromHtml(new String(results)).toString();
        } catch (Exception e) {
            Logg.e("Sub Decrypt:= " + e);
        }
        // trim drops leading and trailing characters at or below U+0020, including control bytes
        // at the end of the plaintext; on failure this is still "".
        return output.trim();
    }
}
