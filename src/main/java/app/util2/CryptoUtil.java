/*
 * Encrypts byte arrays in three ways: with a symmetric key, with a public key given as
 * X.509-encoded bytes, or with a key built from text through DESKeySpec. It can also Base64-encode
 * bytes on a single line. Every algorithm name comes from StringCipher.setExtraData. Every method
 * catches any exception and returns null instead, or an empty string in the case of toBase64.
 */
package app.util2;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.startup.init.StringCipher;

public class CryptoUtil
{
  public static final class AesCipher
  {

        public static AesResult aesEncrypt(byte key[], byte data[])
        {
            AesResult aesresult;
            try
            {
                Cipher cipher = Cipher.getInstance(StringCipher.setExtraData(""));
                // Mode 1 is Cipher.ENCRYPT_MODE. If the key length is one the algorithm rejects,
                // init throws and the method returns null.
                cipher.init(1, new SecretKeySpec(key, StringCipher.setExtraData("")));
                aesresult = new AesResult();
                aesresult.data = cipher.doFinal(data);
                // The IV is read after doFinal so the caller can keep it beside the ciphertext;
                // getIV gives null when the transformation uses no IV.
                aesresult.iv = cipher.getIV();
            }
            catch (Exception exception)
            {
                return null;
            }
            return aesresult;
        }

        public static byte[] generateAesKey()
        {
            try
            {
                KeyGenerator keygenerator = KeyGenerator.getInstance(StringCipher.setExtraData(""));
                // Requests a 128-bit key, so the encoded key returned is 16 bytes long.
                keygenerator.init(128);
                byte[] bytes = keygenerator.generateKey().getEncoded();
                return bytes;
            }
            catch (Exception exception)
            {
                return null;
            }
        }

        public static class AesResult
        {
            public byte iv[];
            public byte data[];
        }


    public AesCipher()
    {
    }
  }

  public static final class RsaEncrypter
  {

            public static byte[] rsaEncrypt(byte keyBytes[], byte data[])
            {
                byte encrypted[];
                try
                {
                    // keyBytes must be an X.509 SubjectPublicKeyInfo encoding; any other input
                    // makes generatePublic throw, so null is returned.
                    PublicKey publickey = KeyFactory.getInstance(StringCipher.setExtraData("")).generatePublic(new X509EncodedKeySpec(keyBytes));
                    Cipher cipher = Cipher.getInstance(StringCipher.setExtraData(""));
                    cipher.init(1, publickey);
                    encrypted = cipher.doFinal(data);
                }
                catch (Exception exception)
                {
                    return null;
                }
                return encrypted;
            }

        public RsaEncrypter()
        {
        }
  }


  public CryptoUtil()
  {
  }

  public static String toBase64(byte data[])
  {
    try
    {
        // Flag 2 is Base64.NO_WRAP, so the result is one line with no trailing newline.
        String decodestring = new String(Base64.encode(data, 2));
        return decodestring;
    }
    catch (Exception exception)
    {
        return "";
    }
  }

  public static byte[] desEncrypt(String text, String keyText)
  {
    try
    {
      SecureRandom securerandom = new SecureRandom();
      // DESKeySpec reads the first 8 bytes of the key text, encoded in the platform default
      // charset, and throws if there are fewer than 8, so a short key gives null.
      DESKeySpec deskeyspec = new DESKeySpec(keyText.getBytes());
      SecretKey secretkey = SecretKeyFactory.getInstance(StringCipher.setExtraData("")).generateSecret(deskeyspec);
      Cipher cipher = Cipher.getInstance(StringCipher.setExtraData(""));
      cipher.init(1, secretkey, securerandom);
      return cipher.doFinal(text.getBytes());
    }
    catch (Throwable throwable)
    {
      return null;
    }
  }
}
