/*
 * Runs a settings screen with three sliders: delay, quality and timeout. onViewCreated loads each
 * value from the MMKV store into its int field, its slider and its label. Each slider callback
 * then updates the field and the label together. onPause writes the label values back to the
 * store, and onDestroy posts the fields on the EventBus as a TaskKey. All view lookups go through
 * findCachedView, whose cache is cleared in onDestroyView.
 */
package app.bmi.ui;

import ui.fragment.LazyFragment;
import app.cache.MmkvStore;
import app.ui.tabs.ResIdsTable2;
import app.ui.tabs.ViewIds;
import app.startup.init.StringCipher;
import app.coin.key.TaskKey;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import slider.ValueSlider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheSettingsFragment extends LazyFragment {
    /**
     * Last timeout value, set from storage in onViewCreated or from the slider callback; onDestroy
     * reads it for the TaskKey event.
     */
    public int timeoutValue;
    public int trackValue;
    public int delayValue;
    /**
     * Caches views found under getView(), keyed by view id; it holds only non-null results and is
     * emptied by clearViews.
     */
    public Map<Integer, View> viewCache8;

    public CacheSettingsFragment() {
        viewCache8 = new LinkedHashMap<>();
        new SettingsMessageHandler();
    }

    /**
     * Truncates the slider's float toward zero, so 57.9 gives 57. Stores the result in trackValue
     * and shows it in the quality label when that view exists.
     */
    public static final void setQuality(CacheSettingsFragment fragment, float value) {
        int quality = fragment.trackValue = (int) value;
        TextView text = (TextView) fragment.findCachedView(ViewIds.qualityText);
        if (text != null) {
            text.setText(String.valueOf(quality));
        }
    }

    public static final void setDelay(CacheSettingsFragment fragment, float value) {
        int delay = fragment.delayValue = (int) value;
        TextView text = (TextView) fragment.findCachedView(ViewIds.delayText);
        if (text != null) {
            text.setText(String.valueOf(delay));
        }
    }

    /**
     * Finishes the host activity only when the fragment is attached and the activity is neither
     * destroyed nor already finishing.
     */
    public static final void onCloseClick(CacheSettingsFragment fragment, View view) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static final void setTimeout(CacheSettingsFragment fragment, float value) {
        int timeout = fragment.timeoutValue = (int) value;
        TextView text = (TextView) fragment.findCachedView(ViewIds.timeoutText);
        if (text != null) {
            text.setText(String.valueOf(timeout));
        }
    }

    @Override
    public void clearViews() {
        viewCache8.clear();
    }

    @Override
    public void initView(Bundle savedInstanceState) {}

    @Override
    public int getLayoutRes() {
        return ResIdsTable2.resId29;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The three fields are passed in delay, track, timeout order, so they carry whatever the
        // sliders last set, or the stored values if the sliders never moved.
        EventBus.getDefault().post(new TaskKey(delayValue, trackValue, timeoutValue));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is torn down stops a recreated view hierarchy from getting views
        // of the old one out of the cache.
        clearViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The values saved here come from the label texts, not the int fields, so each label must
        // still hold a plain integer string when the fragment pauses.
        MmkvStore.accessor.putInt(StringCipher.setExtraData(""),
                Integer.parseInt(((TextView) findCachedView(ViewIds.qualityText)).getText().toString()));
        MmkvStore.accessor.putInt(StringCipher.setExtraData(""),
                Integer.parseInt(((TextView) findCachedView(ViewIds.delayText)).getText().toString()));
        MmkvStore.accessor.putInt(StringCipher.setExtraData(""),
                Integer.parseInt(((TextView) findCachedView(ViewIds.timeoutText)).getText().toString()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ValueSlider delaySlider = (ValueSlider) findCachedView(ViewIds.delaySlider);
        if (delaySlider != null) {
            delaySlider.setOnValueChangeListener(value -> setDelay(this, value));
            // Falls back to 5000 when nothing is stored; delayValue is set here so onDestroy
            // reports it even if the slider is never touched.
            int delay = MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 5000);
            delayValue = delay;
            delaySlider.configure(delay, 3000.0F, 30000.0F, 100.0F);
            TextView text = (TextView) findCachedView(ViewIds.delayText);
            if (text != null) {
                text.setText(String.valueOf(delay));
            }
        }
        ValueSlider qualitySlider = (ValueSlider) findCachedView(ViewIds.qualitySlider);
        if (qualitySlider != null) {
            qualitySlider.setOnValueChangeListener(value -> setQuality(this, value));
            // Quality falls back to 50 and is configured with 30, 100 and a step of 1, unlike the
            // 100-unit steps of the other two sliders.
            int quality = MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 50);
            trackValue = quality;
            qualitySlider.configure(quality, 30.0F, 100.0F, 1.0F);
            TextView text = (TextView) findCachedView(ViewIds.qualityText);
            if (text != null) {
                text.setText(String.valueOf(quality));
            }
        }
        ValueSlider timeoutSlider = (ValueSlider) findCachedView(ViewIds.timeoutSlider);
        if (timeoutSlider != null) {
            timeoutSlider.setOnValueChangeListener(value -> setTimeout(this, value));
            // Timeout falls back to 3000 and is configured with 2000, 10000 and 100.
            int timeout = MmkvStore.accessor.getInt(StringCipher.setExtraData(""), 3000);
            timeoutValue = timeout;
            timeoutSlider.configure(timeout, 2000.0F, 10000.0F, 100.0F);
            TextView text = (TextView) findCachedView(ViewIds.timeoutText);
            if (text != null) {
                text.setText(String.valueOf(timeout));
            }
        }
        ((ImageView) findCachedView(ViewIds.backButton)).setOnClickListener(v -> onCloseClick(this, v));
    }

    /**
     * Returns the cached view for an id when there is one. Otherwise it searches the fragment's
     * root view and caches the view only if found. Before the view exists, or for an id not in the
     * layout, it returns null, and a later call searches again.
     */
    public View findCachedView(int viewId) {
        Map<Integer, View> cache = this.viewCache8;
        View view = cache.get(viewId);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    cache.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
