/*
 * Abstract base for int mappings: a subclass gives every body, and a caller picks a mapping by
 * method and gets one int back for one int.
 */
package app.intindex;

/* Fourteen independent int-to-int lookups (PagedIntIndex fills and reads them). */
public abstract class BitFlagTable {

    /**
     * The range of accepted values, and the result for a value outside the mapping, are left to
     * the subclass.
     */
    public abstract int lookupOrange(int value);

    public abstract int lookupRed(int value);

    public abstract int lookupGreen(int value);

    public abstract int lookupRed2(int value);

    public abstract int lookupBlue(int value);

    public abstract int lookupIndigo(int value);

    public abstract int lookupViolet(int value);

    public abstract int lookupLime(int value);

    public abstract int lookupBrown(int value);

    public abstract int lookupGray(int value);

    public abstract int lookupTeal(int value);

    public abstract int lookupPink(int value);

    public abstract int lookupNavy(int value);

    public abstract int lookupPlum(int value);
}
