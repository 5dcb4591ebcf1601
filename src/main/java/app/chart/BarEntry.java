/*
 * Immutable value that holds a bar's start and end positions, its width and a color int, with
 * equality and hashing over all four fields. It is separate from the chart library's BarEntry of
 * the same name. BaseChartActivity passes it to formatLabel through getStartX and then to
 * addEntry.
 */
package app.chart;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

public final class BarEntry {
    private final float startX;
    private final float endX;
    private final float width;
    private final int color;

    public BarEntry(float startX,
                    float endX,
                    float width,
                    int color) {
        this.startX = startX;
        this.endX = endX;
        this.width = width;
        this.color = color;
    }

    public final float getStartX() {
        return startX;
    }

    public final float getEndX() {
        return endX;
    }

    public final float getWidth() {
        return width;
    }

    public final int getColor() {
        return color;
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (!(o instanceof BarEntry)) return false;

        // Floats are compared as boxed values through Float.equals, so NaN equals NaN and 0.0f
        // differs from -0.0f; this matches what Float.hashCode gives below.
        BarEntry other = (BarEntry) o;

        // startX
        if (!Intrinsics.areEqual(
                Float.valueOf(startX),
                Float.valueOf(other.startX))) return false;

        // endX
        if (!Intrinsics.areEqual(
                Float.valueOf(endX),
                Float.valueOf(other.endX))) return false;

        // width
        if (!Intrinsics.areEqual(
                Float.valueOf(width),
                Float.valueOf(other.width))) return false;

        // color
        if (color != other.color) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;

        // The fields are combined with multiplier 31 in field order. For example, if all four
        // parts hash to 1, the result is ((1*31+1)*31+1)*31+1 = 30784. Integer.hashCode(color) is
        // just color.
        result = Float.hashCode(startX);
        result = 31 * result + Float.hashCode(endX);
        result = 31 * result + Float.hashCode(width);
        result = 31 * result + Integer.hashCode(color);

        return result;
    }

    @Override
    public String toString() {
        // Each field value follows its own prefix from StringCipher.setExtraData, and a closing
        // parenthesis ends the string.
        return StringCipher.setExtraData("") + startX
                + StringCipher.setExtraData("") + endX
                + StringCipher.setExtraData("") + width
                + StringCipher.setExtraData("") + color + ")";
    }
}
