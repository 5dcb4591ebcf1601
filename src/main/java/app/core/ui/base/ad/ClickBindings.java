package app.core.ui.base.ad;

/* Click actions a guide component binds to its child views. */
public final class ClickBindings {

    public interface ClickAction {
        void onClick();
    }
}
