/*
 * Abstract base for the content shown by LeblancMainActivity: the activity drives its lifecycle
 * hooks and view binding creation, and the Screen reaches back to the activity for views, theme,
 * strings and fragments. Instances come from the single Screen.Factory registered with
 * ServiceLoader, and createScreen injects the activity resolver before returning. Every
 * activity-facing helper goes through useMainActivity, which asks that resolver for the activity
 * and runs a small Function1 object on it, so the resolver must be set before any helper is
 * called.
 */
package org.brilaria.leblanc.base.main;

import app.ui.base.host.ConfigResolver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public abstract class Screen<T extends ViewBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Set by Companion.createScreen right after the factory builds the Screen; stays null for a
     * Screen obtained any other way.
     */
    public ConfigResolver<LeblancMainActivity<T>> _mainActivityProvider;

    public static final <T extends ViewBinding> Screen<T> create(ConfigResolver<LeblancMainActivity<T>> provider) {
        return Companion.createScreen(provider);
    }

    private ConfigResolver<LeblancMainActivity<T>> getMainActivityProvider() {
        ConfigResolver<LeblancMainActivity<T>> p = this._mainActivityProvider;
        // Throws NullPointerException when the resolver was never injected.
        Intrinsics.checkNotNull(p);
        return p;
    }

    private <R> R useMainActivity(Function1<? super LeblancMainActivity<T>, ? extends R> block) {
        Optional<LeblancMainActivity<T>> optional = getMainActivityProvider().provide();

        if (optional.isPresent()) {
            LeblancMainActivity<T> mainActivity = optional.get();
            return block.invoke(mainActivity);
        } else {
            // Reached only when the resolver yields an absent Optional.
            throw new IllegalStateException("Unreached code!!");
        }
    }

    public final LeblancMainActivity<T> getMainActivity() {
        // Results come back as Object through the Function1 bridge, hence the casts in these
        // getters.
        return (LeblancMainActivity<T>) useMainActivity(Screen$MainActivityGetter.INSTANCE);
    }

    public final LayoutInflater getLayoutInflater() {
        return (LayoutInflater) useMainActivity(Screen$LayoutInflaterGetter.INSTANCE);
    }

    public final FragmentManager getSupportFragmentManager() {
        return (FragmentManager) useMainActivity(Screen$SupportFragmentManagerGetter.INSTANCE);
    }

    public abstract T onCreateViewBinding(LayoutInflater inflater);

    @CallSuper
    public void onPreCreate(Bundle savedInstanceState) {
    }

    public abstract void onContentViewCreated(T viewBinding, Bundle savedInstanceState);

    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
    }

    @CallSuper
    public void onStart() {
    }

    @CallSuper
    public void onResume() {
    }

    @CallSuper
    public void onPause() {
    }

    @CallSuper
    public void onStop() {
    }

    @CallSuper
    public void onDestroy() {
    }

    public final void setContentView(@LayoutRes int layoutResID) {
        useMainActivity(new Screen$SetContentViewLayout(layoutResID));
    }

    public final void setContentView(View view) {
        useMainActivity(new Screen$SetContentViewView(view));
    }

    public final void setTheme(@StyleRes int resId) {
        useMainActivity(new Screen$SetThemeAction(resId));
    }

    public final String getString(@StringRes int resId) {
        return (String) useMainActivity(new Screen$GetStringResource(resId));
    }

    public final String getString(@StringRes int resId, Object... formatArgs) {
        return (String) useMainActivity(new Screen$GetStringWithArgs(resId, formatArgs));
    }

    @Keep
    public interface Factory {
        Screen<?> create();
    }

    public static final class Companion {
        public Companion() {
        }

        public final Factory loadFactory() {
            ServiceLoader<Factory> loader = ServiceLoader.load(Factory.class);
            // The count iterates the loader once and the first element iterates it again. Zero
            // providers, or for example 2 providers, throw IllegalStateException naming the
            // interface (with the count 2 in the second case); the factory is returned only when
            // exactly one is found.
            int size = Iterables.size(loader);
            if (size == 0) {
                throw new IllegalStateException("[SPI] 貌似你没有为 " + Factory.class.getName() + " 提供实现.");
            } else if (size != 1) {
                throw new IllegalStateException("[SPI] 貌似你为 " + Factory.class.getName() + " 提供了多个实现(" + size + ").");
            } else {
                Object first = CollectionsKt.first(loader);
                return (Factory) first;
            }
        }

        public final <T extends ViewBinding> Screen<T> createScreen(ConfigResolver<LeblancMainActivity<T>> mainActivityProvider) {
            Factory loadFactory = loadFactory();
            // Each call reloads the factory and builds a new Screen.
            final Screen<?> create = loadFactory.create();
            // hack: 我们将强转的怨念藏在这里. (**震声咆哮**)
            final Screen<T> hack = (Screen<T>) create;
            // Because of erasure the cast accepts any Screen, so the binding type is checked only
            // where values of T are used.
            hack._mainActivityProvider = mainActivityProvider;
            return hack;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
