package app.ui.res2;

public final class DimenIds {
    public static final int dimenLarge = 2130772019;
    public static final int dimenSmall = 2130772018;
}
