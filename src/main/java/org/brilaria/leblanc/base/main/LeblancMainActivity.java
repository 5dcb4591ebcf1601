/*
 * Hosts a single Screen and forwards the activity's lifecycle to it. The constructor gets the
 * Screen from Screen.create and hands it a resolver that always yields this activity, so the
 * Screen can reach the activity's views, theme, resources and fragment manager. View binding
 * creation and content setup are delegated to the Screen, and each later lifecycle callback runs
 * the superclass first and then the matching Screen hook.
 */
package org.brilaria.leblanc.base.main;

import com.google.common.base.Optional;

import app.ids.supplier.IdFacade;
import app.ui.base.host.ProcessLevelCache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public class LeblancMainActivity<T extends ViewBinding> extends ProcessLevelCache<T> {

    public static void start(@NonNull Context context) {
        context.startActivity(new Intent(context, LeblancMainActivity.class));
    }

    @NonNull
    public final Screen<T> screen;

    public LeblancMainActivity() {
        // The ServiceLoader lookup runs here, during construction, so zero or several registered
        // Screen.Factory implementations make the activity fail to instantiate with
        // IllegalStateException.
        screen = Screen.create(this::createActivityProvider);
    }

    /**
     * Never absent, because this is never null, so Screen.useMainActivity never takes its
     * IllegalStateException branch for this host.
     */
    private Optional<LeblancMainActivity<T>> createActivityProvider() {
        return Optional.of(this);
    }

    @NonNull
    @Override
    public T createViewBinding(@NonNull LayoutInflater inflater) {
        return screen.onCreateViewBinding(inflater);
    }

    @Override
    public void onPreCreate(@Nullable Bundle savedInstanceState) {
        screen.onPreCreate(savedInstanceState);
    }

    @Override
    public void onViewBindingCreated(@NonNull T viewBinding, @Nullable Bundle savedInstanceState) {
        screen.onContentViewCreated(viewBinding, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        screen.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        screen.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        screen.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        screen.onStart();

        IdFacade.start();
        IdFacade.release();
    }

    @Override
    public void onStop() {
        super.onStop();
        screen.onStop();
    }
}
