/*
 * Swaps the two four-bit halves of each byte into a new array, so 0x3C becomes 0xC3; the mask
 * after the right shift removes sign-extended bits.
 */
package app.util2;

public class NibbleSwap
{

  public NibbleSwap()
  {
  }

  public static byte[] swapNibbles(byte input[])
  {
    byte output[] = new byte[input.length];
    for (int i = 0; i < input.length; i++)
      output[i] = (byte)((0xf & input[i]) << 4 | 0xf & input[i] >> 4);

    return output;
  }

  public static String swapNibblesToString(byte input[])
  {
    return new String(swapNibbles(input));
  }
}
