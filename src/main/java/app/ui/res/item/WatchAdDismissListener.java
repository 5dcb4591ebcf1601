package app.ui.res.item;

import app.analytics2.EventLogger;
import app.startup.init.StringCipher;
import com.coinapp.ui.base.guide.GuideBuilder;
import app.ui.res2.Flags;

/**
 * Listens to the item-guide popup. When it is shown, it logs the event and marks the guide flag
 * enabled again; dismissal does nothing.
 */
public final class WatchAdDismissListener implements GuideBuilder.OnVisibilityChangedListener {
  @Override
  public void onShown() {
    EventLogger.trackShow$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    Flags.DEFAULT.markEnabledAgain();
  }

  @Override
  public void onDismiss() {
  }
}
