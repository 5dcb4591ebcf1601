package app.core.ui.base.ad;

/* How a guide component lays out one of its child views. */
public final class AdLayoutSpec {

    public static final class Params {
        public final int width;
        public final int height;
        public int offsetX;
        public int marginDp;
        public int gravity;
        public int paddingDp;

        public Params(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
