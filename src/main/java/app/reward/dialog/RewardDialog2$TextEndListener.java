/*
 * Animator listener that, when an animation ends, writes a fixed deciphered string into the given
 * text view and then runs an optional end callback.
 */
package app.reward.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.startup.init.StringCipher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

public final class RewardDialog2$TextEndListener extends AnimatorListenerAdapter {
    public final TextView $textView;
    public final Function0<Unit> $onEnd;

    public RewardDialog2$TextEndListener(TextView textView, Function0<Unit> callback2) {
        this.$textView = textView;
        this.$onEnd = callback2;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.$textView.setText(StringCipher.setExtraData("cw=="));
        Function0<Unit> callback2 = this.$onEnd;
        // The callback may be null, and the text is set either way; because the text is set first,
        // the callback already sees the final text.
        if (callback2 != null) {
            callback2.invoke();
        }
    }
}
