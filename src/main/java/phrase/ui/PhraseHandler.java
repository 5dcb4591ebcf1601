/*
 * Turns message 1 into a call to PhraseViewModel.loadNextPhrase on the looper it was built with.
 * PhraseFragment passes the main looper, so each poll runs on the UI thread, and other message
 * codes are ignored.
 */
package phrase.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class PhraseHandler extends Handler {

    public final PhraseFragment fragment;

    public PhraseHandler(PhraseFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        if(message.what == 1){
            ((PhraseFragment)fragment).getViewModel().loadNextPhrase();
        }
    }
}
