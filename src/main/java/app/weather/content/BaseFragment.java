/*
 * Serves as a base Fragment that stores the inflater and container from onCreateView so subclasses
 * can inflate their root with inflateView. On destroy it passes its context to
 * ResourceReleaser.release. The other lifecycle overrides only call super, and log visible states
 * when DEBUG is on.
 */
package app.weather.content;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.statusbar.ResourceReleaser;

public class BaseFragment extends Fragment {

    public LayoutInflater layoutInflater;

    public ViewGroup container;

    public View rootView;

    public static final Boolean DEBUG = Boolean.FALSE;

    public View getRootView() {
        return this.rootView;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.layoutInflater = inflater;
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The context is null once the fragment is detached, and the release is skipped in that
        // case.
        if (getContext() != null) {
            ResourceReleaser.release(getContext());
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible is logged, which matches the isHidden check in onResume.
        if (!hidden) {
            if (DEBUG) {
                Log.d("BaseFragment", "------- BaseFragment onHiddenChanged ---- classNmae = " + this.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isHidden()) {
            if (DEBUG) {
                Log.d("BaseFragment", "------- BaseFragment onResume ---- classNmae = " + this.getClass().getSimpleName());
            }
        }
    }

    public View inflateView(int resource) {
        // As in the dialog base, this must run after onCreateView has stored the inflater.
        rootView = this.layoutInflater.inflate(resource, this.container, false);
        return rootView;
    }
}
