/*
 * Describes a simpler loading ad. Like the card variant, it bobs the logo diagonally with an
 * endlessly reversing 500 ms translation, but it inflates the row layout. It overrides neither
 * getLoadingViews nor getBannerViews, so those come from BaseAdView. It overrides only animations,
 * view creation, background, offset, margin, span count and height.
 */
package ads.banner.loading;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.analytics2.DisplayUtils;
import app.core.ui.base.ad.BaseAdView;
import app.coin.home.LayoutIds;
import app.coin.home.ViewIds;
import app.startup.init.StringCipher;

import com.weldeza.stepcount.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class SimpleLoadingAdView extends BaseAdView {

    public final Map<Integer, TranslateAnimation> animations;

    {
        // Built in the instance initializer so the final map is set before any constructor body.
        // It uses the same offsets as the card variant, from dpToPx(10) up and left back to rest.
        TranslateAnimation logoAnimation = new TranslateAnimation(
                Animation.ABSOLUTE,
                -DisplayUtils.dpToPx(10),
                Animation.ABSOLUTE,
                DisplayUtils.dpToPx(0),
                Animation.ABSOLUTE,
                -DisplayUtils.dpToPx(10),
                Animation.ABSOLUTE,
                DisplayUtils.dpToPx(0));
        logoAnimation.setDuration(500);
        logoAnimation.setRepeatCount(Animation.INFINITE);
        logoAnimation.setRepeatMode(Animation.REVERSE);
        animations = MapsKt.mapOf(new Pair[]{TuplesKt.to(ViewIds.logoImage, logoAnimation)});
    }

    @Override

    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override

    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringCipher.setExtraData(""));
        // With a null root, the row's root layout attributes are not applied against any parent.
        return inflater.inflate(LayoutIds.layoutRow, null);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.loading_background_ads;
    }

    @Override
    public int getOffsetX() {
        return 0;
    }

    @Override
    public int getMarginDp() {
        return DisplayUtils.dpToPx(-6);
    }

    @Override
    public int getSpanCount() {
        return 4;
    }

    @Override
    public int getHeightDp() {
        return 32;
    }
}
