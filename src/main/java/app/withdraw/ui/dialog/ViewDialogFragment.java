/*
 * A dialog fragment with no title bar, a transparent full-width window and centered content. The
 * window is configured in onCreateView, before the layout is inflated. In onViewCreated, a close
 * image is wired to dismiss and a title is filled from a format string. Views are looked up
 * through a cache keyed by id, which onDestroyView clears so views from a destroyed hierarchy are
 * not returned. show catches any exception from the base show, so a failed show returns without
 * the dialog appearing.
 */
package app.withdraw.ui.dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.startup.init.StringCipher;
import app.ui.res2.ItemIds;
import app.ui.res2.StringIds;
import app.ui.res2.ViewIds;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewDialogFragment extends DialogFragment {

    /**
     * Holds only views found under the current root view; it is emptied in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final void onCloseClick(ViewDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        fragment.dismissSafely();
    }

    public static final boolean onKeyDismiss(ViewDialogFragment fragment, DialogInterface dialog, int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(fragment, StringCipher.setExtraData(""));
        // 4 is KeyEvent.KEYCODE_BACK, so back dismisses; the method returns true for every key, so
        // all key events are consumed, not only back.
        if (keyCode == 4) {
            fragment.dismissSafely();
        }
        return true;
    }

    public final void dismissSafely() {
        // Unlike dismiss, this still works after the host's state has been saved, though that
        // state change may be lost.
        dismissAllowingStateLoss();
    }

    public void clearViews() {
        this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window;
        Intrinsics.checkNotNullParameter(inflater, StringCipher.setExtraData(""));
        Dialog featureDialog = getDialog();
        if (featureDialog != null) {
            // The title feature is requested here, before the fragment's content is attached to
            // the dialog window.
            featureDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        Dialog windowDialog = getDialog();
        if (windowDialog != null && (window = windowDialog.getWindow()) != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -1 is MATCH_PARENT for width, -2 is WRAP_CONTENT for height, and 17 is
            // Gravity.CENTER.
            layoutParams.width = -1;
            layoutParams.height = -2;
            layoutParams.gravity = 17;
            // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's own
            // background shows.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog keyDialog = getDialog();
        if (keyDialog != null) {
            keyDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
                return onKeyDismiss(this, dialogInterface, keyCode, keyEvent);
            });
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(ViewIds.headerView, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringCipher.setExtraData(""));
        super.onViewCreated(view, savedInstanceState);
        // findCachedView works here because getView already returns the view created in
        // onCreateView.
        ImageView closeId = (ImageView) findCachedView(ItemIds.checkBox);
        if (closeId != null) {
            closeId.setOnClickListener(v -> {
                onCloseClick(this, v);
            });
        }
        TextView titleTextView = (TextView) findCachedView(ItemIds.moreButton);
        if (titleTextView != null) {
            StringCompanionObject permissionChecker = StringCompanionObject.INSTANCE;
            String string = view.getContext().getString(StringIds.dialogTitle);
            Intrinsics.checkNotNullExpressionValue(string, StringCipher.setExtraData(""));
            // The format string receives one argument.
            String text = String.format(string, Arrays.copyOf(new Object[]{StringCipher.setExtraData("")}, 1));
            Intrinsics.checkNotNullExpressionValue(text, StringCipher.setExtraData(""));
            titleTextView.setText(text);
        }
    }

    // Finds a view under the fragment's root view and caches it by id.
    public View findCachedView(int viewId) {
        View view;
        Map<Integer, View> viewCache2 = this.viewCache;
        View view2 = viewCache2.get(Integer.valueOf(viewId));
        // The view is searched only on a cache miss while a root view exists; misses are not
        // stored, so a later call tries the search again.
        if (view2 == null && (view = getView()) != null) {
            view2 = view.findViewById(viewId);
            if (view2 != null) {
                viewCache2.put(Integer.valueOf(viewId), view2);
            } else {
                view2 = null;
            }
        }
        return view2;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, StringCipher.setExtraData(""));
        // Any exception thrown while showing is caught and ignored, so callers never see it.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }
}
