/*
 * Listens for one broadcast action registered through the context, not through the local broadcast
 * manager. For chosen string extras, it calls a callback on the main thread one second later.
 * ReceiverInstaller builds a registrar for the Application, sets a callback that re-sends a
 * broadcast inside the app, and registers the receiver. onReceive checks the action, reads a
 * string extra and drops events that come within a second of the last handled one. It then
 * compares the extra with two values on every device and a third value only on matching brands.
 */
package app.startup.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ReceiverRegistrar {

    public static final ReceiverInstaller installer = new ReceiverInstaller(null);
    public final Context context;
    /**
     * Bound to the main looper, so the posted callbacks run on the main thread.
     */
    public final Handler handler;
    public final BroadcastReceiver receiver;
    /**
     * ReceiverInstaller sets this before registering. It is read when each delayed action runs, so
     * a null callback at that moment drops the event.
     */
    public Function1<? super String, Unit> callback;

    public ReceiverRegistrar(Context context) {
        Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.receiver = new BroadcastReceiver() {
            // Milliseconds of the last handled event. It starts at 0, so the first event always
            // passes the one-second check.
            public long lastTime;

            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if (Intrinsics.areEqual((Object) action, (Object) StringCipher.setExtraData(""))) {
                    String stringExtra = intent.getStringExtra(StringCipher.setExtraData(""));
                    // Intents without the extra are ignored and do not reset the one-second
                    // window.
                    if (stringExtra == null) {
                        return;
                    }
                    // Ignore repeats within one second of the last handled one.
                    if (System.currentTimeMillis() - lastTime < 1000) {
                        return;
                    }
                    // Only a matching extra updates lastTime. For example, if an event is handled
                    // at t=0, one at t=500 is dropped and one at t=1200 is handled. An unmatched
                    // extra at t=1100 leaves the window unchanged.
                    if (Intrinsics.areEqual((Object) stringExtra, (Object) StringCipher.setExtraData(""))) {
                        lastTime = System.currentTimeMillis();
                        postAction(ReceiverRegistrar.this, () -> {
                            Function1<String, Unit> listener = ReceiverRegistrar.this.getCallback();
                            if (listener != null) {
                                listener.invoke(StringCipher.setExtraData(""));
                            }
                        });
                    } else if (Intrinsics.areEqual((Object) stringExtra, (Object) StringCipher.setExtraData(""))) {
                        lastTime = System.currentTimeMillis();
                        postAction(ReceiverRegistrar.this, () -> {
                            Function1<String, Unit> listener = ReceiverRegistrar.this.getCallback();
                            if (listener != null) {
                                listener.invoke(StringCipher.setExtraData(""));
                            }
                        });
                    } else if (ReceiverRegistrar.isTargetBrand(ReceiverRegistrar.this)) {
                        if (Intrinsics.areEqual((Object) stringExtra, (Object) StringCipher.setExtraData(""))) {
                            lastTime = System.currentTimeMillis();
                            postAction(ReceiverRegistrar.this, () -> {
                                Function1<String, Unit> listener = ReceiverRegistrar.this.getCallback();
                                if (listener != null) {
                                    listener.invoke(StringCipher.setExtraData(""));
                                }
                            });
                        }
                    }
                }
            }
        };
    }

    public static final void postAction(ReceiverRegistrar receiverRegistrar, Runnable runnable) {
        receiverRegistrar.runDelayed(runnable);
    }

    public static final boolean isTargetBrand(ReceiverRegistrar receiverRegistrar) {
        return receiverRegistrar.isBrandMatch();
    }

    /**
     * Compares Build.BRAND with two decoded names, ignoring case, and returns true if either one
     * matches.
     */
    public final boolean isBrandMatch() {
        return StringsKt.equals(StringCipher.setExtraData(""), Build.BRAND, true) || StringsKt.equals(StringCipher.setExtraData(""), Build.BRAND, true);
    }

    public final Function1<String, Unit> getCallback() {
        return (Function1<String, Unit>) callback;
    }

    public final void setCallback(Function1<? super String, Unit> indexFragmentProvider) {
        this.callback = indexFragmentProvider;
    }

    public final void runDelayed(Runnable runnable) {
        // Pending runnables are never removed, so two handled events more than a second apart each
        // lead to their own callback.
        this.handler.postDelayed(runnable, 1000L);
    }

    public final void registerReceiver() {
        // Any exception during registration is swallowed, which leaves the receiver silent with no
        // error reported.
        try {
            context.registerReceiver(receiver, new IntentFilter(StringCipher.setExtraData("")));
        } catch (Exception e2) {
        }
    }

    public static final class ReceiverInstaller {

        public ReceiverInstaller() {}

        public ReceiverInstaller(final DefaultConstructorMarker syntheticMarker) {
            this();
        }

        public final void install(final Application application) {
            Intrinsics.checkNotNullParameter(application, StringCipher.setExtraData(""));
            ReceiverRegistrar receiverRegistrar = new ReceiverRegistrar(application);
            // The callback ignores its string argument, sends a local broadcast with a fixed
            // action, and returns Unit as a Function1 must.
            receiverRegistrar.setCallback(s -> {
                LocalBroadcastManager.getInstance(application).sendBroadcast(
                        new Intent().setAction(StringCipher.setExtraData("")));
                return Unit.INSTANCE;
            });
            receiverRegistrar.registerReceiver();
        }
    }
}
