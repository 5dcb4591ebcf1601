/*
 * Hides an ImageView when an animation it listens to ends, by setting the view to GONE in the end
 * callback. The start, repeat and cancel callbacks only check their argument for null. The
 * platform Animator calls onAnimationEnd after onAnimationCancel, so a cancelled animation also
 * hides the view.
 */
package app.coin.home;

import android.view.View;
import app.startup.init.StringCipher;

import android.animation.Animator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class CoinHomeFragment$AnimatorHideListener implements Animator.AnimatorListener {
    /**
     * The one view this listener hides; it is set once in the constructor.
     */
    public final ImageView view;

    public CoinHomeFragment$AnimatorHideListener(ImageView imageView) {
        this.view = imageView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, StringCipher.setExtraData(""));
        // GONE rather than INVISIBLE, so the view also stops taking up layout space once hidden.
        this.view.setVisibility(View.GONE);
    }
}
