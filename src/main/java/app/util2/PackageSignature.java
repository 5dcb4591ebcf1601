/*
 * Reads the first signing certificate of the running package and caches the result of
 * Digester.digest over it in signature.
 */
package app.util2;

import android.content.Context;

import app.startup.init.StringCipher;
import app.base.context.AppContext;

public class PackageSignature
{

  public static byte signature[];
  static 
  {
    StringCipher.setExtraData("");
    StringCipher.setExtraData("");
  }

  public PackageSignature()
  {
  }

  public static byte[] getSignature()
  {
    if (signature == null)
    {
      try
      {
        Context context = AppContext.getContext();
        // Flag 64 is PackageManager.GET_SIGNATURES. If the lookup or the digest fails, signature
        // stays null and the next call tries again.
        byte certBytes[] = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        signature = Digester.digest(StringCipher.setExtraData(""), certBytes);
      }
      catch (Exception exception) { }
    }
    return signature;
  }
}
