/*
 * Holds int constants in two groups: eighteen single values from 0 to 12, several of them
 * repeated, and two arrays of 13 and 5 entries. Every single value falls inside the primary
 * array's 13 positions, and values 0 to 4 also fall inside the secondary array's. As static final
 * ints with constant values, the single fields are copied into the code that reads them.
 */
package res.ids;

//@formatter:off
public final class AttrIds {
    public static final int attrAlpha = 0;
    public static final int attrBravo = 2;
    public static final int attrCharlie = 11;
    public static final int attrDelta = 5;
    public static final int attrEcho = 1;
    public static final int attrFoxtrot = 0;
    public static final int attrGolf = 4;
    public static final int attrHotel = 4;
    public static final int attrIndia = 3;
    public static final int attrJuliet = 12;
    public static final int attrKilo = 9;
    public static final int attrLima = 8;
    public static final int attrMike = 3;
    public static final int attrNovember = 6;
    public static final int attrOscar = 7;
    public static final int attrPapa = 1;
    public static final int attrQuebec = 2;
    public static final int attrRomeo = 10;
    /**
     * Entries are in ascending order, so inserting or reordering changes the value stored at every
     * later position.
     */
    public static final int[] attrListPrimary = new int[] {
        2130968923,
        2130969360,
        2130969361,
        2130969546,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969554,
        2130970089,
    };
    public static final int[] attrListSecondary = new int[] {
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968841,
    };
}
