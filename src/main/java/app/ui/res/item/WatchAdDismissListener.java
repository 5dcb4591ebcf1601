package app.ui.res.item;

import app.analytics2.EventLogger;
import app.startup.init.StringCipher;
import app.step.ui.widget.guide.ActionDialogBuilder;
import app.ui.res2.Flags;

public final class WatchAdDismissListener implements ActionDialogBuilder.EventSink {
  @Override
  public void onConfirm() {
    EventLogger.trackShow$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
    Flags.DEFAULT.markEnabledAgain();
  }

  @Override
  public void onDismiss() {
  }
}
