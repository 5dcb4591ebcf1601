/*
 * Hex-encodes the Digester.digest result for a file, a string or a byte array, each using the same
 * algorithm name from StringCipher.
 */
package app.util2;

import java.io.File;

import app.startup.init.StringCipher;

public class SecureEncoder
{

  public SecureEncoder()
  {
  }

  // Placeholder 8-byte key text
  public static String getConstantText()
  {
    byte keyBytes[] = new byte[8];
    keyBytes[0] = 99;
    keyBytes[1] = 104;
    keyBytes[2] = 97;
    keyBytes[3] = 110;
    keyBytes[4] = 103;
    keyBytes[5] = 101;
    keyBytes[6] = 109;
    keyBytes[7] = 101;
    // Builds the string from the eight bytes using the platform default charset.
    return new String(keyBytes);
  }

  public static String encodeFile(File file)
  {
    byte digest[] = Digester.digest(StringCipher.setExtraData("DgIM"), file);
    // A null digest returns null here instead of being passed to toHex.
    if (digest == null)
      return null;
    else
      return HexDigest.toHex(digest);
  }

  public static String encodeString(String s)
  {
    if (s == null)
      return null;
    else
      return HexDigest.toHex(Digester.digest(StringCipher.setExtraData("DgIM"), s.getBytes()));
  }

  public static String encodeBytes(byte data[])
  {
    // An empty array is treated as absent here, whereas encodeString still digests an empty
    // string.
    if (data == null || data.length == 0)
      return null;
    else
      return HexDigest.toHex(Digester.digest(StringCipher.setExtraData("DgIM"), data));
  }

}
