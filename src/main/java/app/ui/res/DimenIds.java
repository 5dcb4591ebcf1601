package app.ui.res;

public final class DimenIds {

    public static final int dimenDefault = 2130771992;
}
