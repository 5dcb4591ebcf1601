/*
 * Describes a loading-state ad banner for BaseAdView. The instance initializer builds three fixed
 * maps keyed by view or layout ids: a bobbing logo animation, a click action and one set of layout
 * params. The overridden getters hand these maps and some constant sizes back to the base class. A
 * click goes through the static handleClick, which logs an event and then calls whatever callback
 * setClickListener last stored.
 */
package ads.banner.loading;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import app.analytics2.DisplayUtils;
import app.analytics2.EventLogger;
import app.core.ui.base.ad.AdLayoutSpec;
import app.core.ui.base.ad.BaseAdView;
import app.core.ui.base.ad.ClickBindings;
import app.coin.home.LayoutIds;
import app.coin.home.ViewIds;
import app.startup.init.StringCipher;

import com.weldeza.stepcount.R;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.Map;

public final class LoadingAdView extends BaseAdView {

    /**
     * Layout params for layoutForm; the same key is also in loadingViews, so that one view gets
     * both its placement and its click action.
     */
    public final Map<Integer, AdLayoutSpec.Params> bannerViews;
    public final Map<Integer, ClickBindings.ClickAction> loadingViews;
    public final Map<Integer, TranslateAnimation> animations;

    /**
     * Optional; while null, a click only logs the event.
     */
    public Function0<Unit> clickListener;

    {
        // The instance initializer runs before any constructor body, so all three final maps exist
        // once construction ends. The animation moves the logo from dpToPx(10) left and up back to
        // its rest position in 500 ms, then reverses forever, so one full back-and-forth takes
        // 1000 ms.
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

        // The lambda captures this, so each instance's click calls handleClick on itself.
        loadingViews = MapsKt.mapOf(new Pair[]{
                TuplesKt.to(LayoutIds.layoutForm, (ClickBindings.ClickAction) () -> handleClick(this))
        });
        AdLayoutSpec.Params formParams = new AdLayoutSpec.Params(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        formParams.offsetX = 0;
        formParams.marginDp = -40;
        formParams.gravity = Gravity.LEFT;
        formParams.paddingDp = 16;
        bannerViews = MapsKt.mapOf(new Pair[]{TuplesKt.to(LayoutIds.layoutForm, formParams)});
    }

    public static final void handleClick(LoadingAdView adView) {
        Intrinsics.checkNotNullParameter(adView, StringCipher.setExtraData(""));
        // 131070 marks every optional argument after the event name as defaulted
        EventLogger.logEvent$default(StringCipher.setExtraData(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);

        // The listener is read at click time, so one set after construction, or cleared with null,
        // takes effect on the next click.
        Function0<Unit> callback = adView.clickListener;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void setClickListener(Function0<Unit> callback) {
        this.clickListener = callback;
    }

    @Override

    public Map<Integer, TranslateAnimation> getAnimations() {
        return this.animations;
    }

    @Override

    public Map<Integer, AdLayoutSpec.Params> getBannerViews() {
        return this.bannerViews;
    }

    @Override

    public View createView(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringCipher.setExtraData(""));
        // With a null root, the layout attributes on the card's root element are not applied
        // against any parent.
        return inflater.inflate(LayoutIds.layoutCard, null);
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.loading_background_ads;
    }

    @Override
    public Map<Integer, ClickBindings.ClickAction> getLoadingViews() {
        return this.loadingViews;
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
