package app.intindex;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

/**
 * Remaps int values through a set of independent tables. A lookup returns the
 * stored replacement if there is one, -1 if the value was marked without a
 * replacement, and otherwise the value itself.
 */
public class PagedIntIndex extends BitFlagTable {
    /**
     * Each map pairs with the set of the same colour, and a lookup reads only that pair. Method
     * names do not follow the colours, so check the field a method touches before changing it.
     */
    public final SparseIntArray plumMap = new SparseIntArray();
    public final SparseIntArray yellowMap = new SparseIntArray();
    public final SparseIntArray pinkMap = new SparseIntArray();
    public final SparseIntArray grayMap = new SparseIntArray();
    public final SparseIntArray tealMap = new SparseIntArray();
    public final SparseIntArray indigoMap = new SparseIntArray();
    public final SparseIntArray redMap = new SparseIntArray();
    public final SparseIntArray greenMap = new SparseIntArray();
    public final SparseIntArray navyMap = new SparseIntArray();
    public final SparseIntArray limeMap = new SparseIntArray();
    public final SparseIntArray violetMap = new SparseIntArray();
    public final SparseIntArray brownMap = new SparseIntArray();
    public final SparseIntArray orangeMap = new SparseIntArray();
    public final SparseIntArray blueMap = new SparseIntArray();

    public final SparseBooleanArray plumSet = new SparseBooleanArray();
    public final SparseBooleanArray yellowSet = new SparseBooleanArray();
    public final SparseBooleanArray pinkSet = new SparseBooleanArray();
    public final SparseBooleanArray graySet = new SparseBooleanArray();
    public final SparseBooleanArray tealSet = new SparseBooleanArray();
    public final SparseBooleanArray indigoSet = new SparseBooleanArray();
    public final SparseBooleanArray redSet = new SparseBooleanArray();
    public final SparseBooleanArray greenSet = new SparseBooleanArray();
    public final SparseBooleanArray navySet = new SparseBooleanArray();
    public final SparseBooleanArray limeSet = new SparseBooleanArray();
    public final SparseBooleanArray violetSet = new SparseBooleanArray();
    public final SparseBooleanArray brownSet = new SparseBooleanArray();
    public final SparseBooleanArray orangeSet = new SparseBooleanArray();
    public final SparseBooleanArray blueSet = new SparseBooleanArray();

    /**
     * Marks ignore negative values, so a set only ever holds non-negative values.
     */
    public void markGreen(int value) {
        if (value < 0) return;
        greenSet.put(value, true);
    }


    public void markLime(int value) {
        if (value < 0) return;
        limeSet.put(value, true);
    }

    @Override
    public int lookupOrange(int value) {
        // This reads the yellow pair, which storeOrange and markYellow fill. Example: after
        // storeOrange(5, 9) and markYellow(7), lookups of 5, 7, 8 and -3 return 9, -1, 8 and -3.
        int index = yellowMap.indexOfKey(value);
        // The map is checked before the set, so a stored replacement wins over a mark for the same
        // value.
        if (index < 0) {
            // A negative value skips the set, since marks never hold one, and so it always comes
            // back unchanged.
            return value >= 0 && yellowSet.get(value) ? -1 : value;
        }
        // A stored replacement of -1 gives the same result as a mark, so callers cannot tell the
        // two apart.
        return yellowMap.valueAt(index);
    }


    /**
     * This writes yellowMap, which lookupOrange reads. A later put for the same value replaces the
     * earlier one.
     */
    public void storeOrange(int value, int moved) {
        yellowMap.put(value, moved);
    }


    @Override
    public int lookupRed(int value) {
        // This reads the orange pair, which storeRed and markOrange fill.
        int index = orangeMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && orangeSet.get(value) ? -1 : value;
        }
        return orangeMap.valueAt(index);
    }

    public void storeRed(int value, int moved) {
        orangeMap.put(value, moved);
    }

    public void markGray(int value) {
        if (value < 0) return;
        graySet.put(value, true);
    }

    public void markNavy(int value) {
        if (value < 0) return;
        navySet.put(value, true);
    }

    public void markIndigo(int value) {
        if (value < 0) return;
        indigoSet.put(value, true);
    }

    @Override
    public int lookupGreen(int value) {
        int index = greenMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && greenSet.get(value) ? -1 : value;
        }
        return greenMap.valueAt(index);
    }

    /**
     * This writes greenMap, which lookupGreen reads.
     */
    public void storeYellow(int value, int moved) {
        greenMap.put(value, moved);
    }

    public void markTeal(int value) {
        if (value < 0) return;
        tealSet.put(value, true);
    }


    @Override
    public int lookupRed2(int value) {
        // This reads the red pair, which storePlum and markRed fill.
        int index = redMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && redSet.get(value) ? -1 : value;
        }
        return redMap.valueAt(index);
    }

    public void storePlum(int value, int moved) {
        redMap.put(value, moved);
    }

    @Override
    public int lookupBlue(int value) {
        int index = blueMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && blueSet.get(value) ? -1 : value;
        }
        return blueMap.valueAt(index);
    }

    /**
     * This writes blueMap, which lookupBlue reads.
     */
    public void storeIndigo(int value, int moved) {
        blueMap.put(value, moved);
    }

    public void markBlue(int value) {
        if (value < 0) return;
        blueSet.put(value, true);
    }

    public void markBrown(int value) {
        if (value < 0) return;
        brownSet.put(value, true);
    }


    @Override
    public int lookupIndigo(int value) {
        int index = indigoMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && indigoSet.get(value) ? -1 : value;
        }
        return indigoMap.valueAt(index);
    }


    /**
     * This writes indigoMap, which lookupIndigo reads.
     */
    public void storeBlue(int value, int moved) {
        indigoMap.put(value, moved);
    }

    @Override
    public int lookupViolet(int value) {
        int index = violetMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && violetSet.get(value) ? -1 : value;
        }
        return violetMap.valueAt(index);
    }

    public void storeViolet(int value, int moved) {
        violetMap.put(value, moved);
    }

    public void markRed(int value) {
        if (value < 0) return;
        redSet.put(value, true);
    }


    public void markOrange(int value) {
        if (value < 0) return;
        orangeSet.put(value, true);
    }

    public void markYellow(int value) {
        if (value < 0) return;
        yellowSet.put(value, true);
    }

    public void markPlum(int value) {
        if (value < 0) return;
        plumSet.put(value, true);
    }

    @Override
    public int lookupLime(int value) {
        // This reads the pink pair, which storeLime and markLime2 fill.
        int index = pinkMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && pinkSet.get(value) ? -1 : value;
        }
        return pinkMap.valueAt(index);
    }

    public void storeLime(int value, int moved) {
        pinkMap.put(value, moved);
    }


    @Override
    public int lookupBrown(int value) {
        int index = brownMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && brownSet.get(value) ? -1 : value;
        }
        return brownMap.valueAt(index);
    }

    public void storeBrown(int value, int moved) {
        brownMap.put(value, moved);
    }

    @Override
    public int lookupGray(int value) {
        int index = grayMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && graySet.get(value) ? -1 : value;
        }
        return grayMap.valueAt(index);
    }

    public void storeGray(int value, int moved) {
        grayMap.put(value, moved);
    }

    /**
     * This marks pinkSet for lookupLime. markLime marks limeSet, which lookupNavy reads.
     */
    public void markLime2(int value) {
        if (value < 0) return;
        pinkSet.put(value, true);
    }

    @Override
    public int lookupTeal(int value) {
        int index = tealMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && tealSet.get(value) ? -1 : value;
        }
        return tealMap.valueAt(index);
    }

    public void storeTeal(int value, int moved) {
        tealMap.put(value, moved);
    }

    @Override
    public int lookupPink(int value) {
        // This reads the navy pair, which storePink and markNavy fill.
        int index = navyMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && navySet.get(value) ? -1 : value;
        }
        return navyMap.valueAt(index);
    }

    public void storePink(int value, int moved) {
        navyMap.put(value, moved);
    }


    @Override
    public int lookupNavy(int value) {
        // This reads the lime pair, which storeNavy and markLime fill.
        int index = limeMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && limeSet.get(value) ? -1 : value;
        }
        return limeMap.valueAt(index);
    }

    public void storeNavy(int value, int moved) {
        limeMap.put(value, moved);
    }

    public void markViolet(int value) {
        if (value < 0) return;
        violetSet.put(value, true);
    }

    @Override
    public int lookupPlum(int value) {
        int index = plumMap.indexOfKey(value);
        if (index < 0) {
            return value >= 0 && plumSet.get(value) ? -1 : value;
        }
        return plumMap.valueAt(index);
    }

    /**
     * This writes plumMap, which lookupPlum reads. brownMap is written by storeBrown.
     */
    public void storeBrown2(int value, int moved) {
        plumMap.put(value, moved);
    }
}
