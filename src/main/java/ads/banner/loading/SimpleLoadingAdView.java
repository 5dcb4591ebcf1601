package ads.banner.loading;

import PPQ66.PPQ66_2;
import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;
import PPQ66.RennoVio_2;
import PPQ66.pQ.PQpq6;

import app.analytics2.DisplayUtils;
import app.core.ui.base.ad.BaseAdView;
import app.coin.home.LayoutIds;
import app.coin.home.ViewIds;
import app.startup.init.StringCipher;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class SimpleLoadingAdView extends BaseAdView {

    public final Map<Integer, TranslateAnimation> animations;

    {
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
        animations = PQpq6.Q6(new PPQ66_2[]{RennoVio_2.QP(ViewIds.logoImage, logoAnimation)});
    }

    @Override

    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override

    public View createView(LayoutInflater inflater) {
        p696qPP_2.qp6PpQPp(inflater, StringCipher.setExtraData(""));
        return inflater.inflate(LayoutIds.layoutRow, null);
    }

    @Override
    public int getBackgroundResId() {
        return ViewIds.loadingBackground;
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
