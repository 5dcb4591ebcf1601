/*
 * Queues message 1, the phrase poll, 3000 ms ahead through the fragment's handler, without
 * checking shouldPoll. It serves as the retry action of the second reward dialog.
 */
package phrase.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetryPollAction extends Lambda implements Function0 {

    public final PhraseFragment fragment;

    public RetryPollAction(PhraseFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        retryPoll();
        return Unit.INSTANCE;
    }

    public final void retryPoll() {
        fragment.getHandler(fragment).sendEmptyMessageDelayed(1, 3000L);
    }
}
