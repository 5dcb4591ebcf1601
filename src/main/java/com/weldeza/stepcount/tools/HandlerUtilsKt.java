/*
 * Schedules Kotlin callbacks on the shared main handler from EventSink. runDelayed posts a wrapper
 * with the callback itself as token, and cancelDelayed removes by that token. runDelayedUntilEvent
 * posts a delayed run that a lifecycle observer cancels when a chosen event arrives. The $default
 * variant fills in missing arguments from a bit mask before delegating.
 */
package com.weldeza.stepcount.tools;

import app.system.util.EventSink;
import app.startup.init.StringCipher;

import androidx.core.os.HandlerCompat;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerUtilsKt {
   public static final void cancelDelayed(final Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
      // Removes every pending message whose token is this exact callback object, so only posts
      // made by runDelayed with the same instance are cancelled.
      EventSink.Companion.getMainHandler().removeCallbacksAndMessages(callback);
   }

   public static final void runDelayed(long delayMills, final Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
      // The wrapper is a new Runnable, so removeCallbacks could not find it through the callback;
      // the token passed next is the handle.
      HandlerCompat.postDelayed(EventSink.Companion.getMainHandler(), new Runnable() {
         public final void run() {
            HandlerUtilsKt.runNow(callback);
         }
      }, callback, delayMills);
   }

   public static final void runNow(Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
      callback.invoke();
   }

   public static final void runDelayedUntilEvent(final LifecycleOwner $this$runDelayedUntilEvent, long delayMills, final Event event, final Function0<Unit> callback) {
      Intrinsics.checkNotNullParameter($this$runDelayedUntilEvent, StringCipher.setExtraData(""));
      Intrinsics.checkNotNullParameter(event, StringCipher.setExtraData(""));
      Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
      // Kept in a local so the observer can remove this exact instance.
      final Runnable runnable = new Runnable() {
         public final void run() {
            HandlerUtilsKt.runBlockAlt(callback);
         }
      };
      final LifecycleObserver observer = new LifecycleObserver() {
         @OnLifecycleEvent(Event.ON_PAUSE)
         public final void onPause() {
            // Each handler acts only for the chosen event; the other two events are ignored.
            if (event == Event.ON_PAUSE) {
               this.remove();
            }

         }

         @OnLifecycleEvent(Event.ON_STOP)
         public final void onStop() {
            if (event == Event.ON_STOP) {
               this.remove();
            }

         }

         @OnLifecycleEvent(Event.ON_DESTROY)
         public final void onDestroy() {
            if (event == Event.ON_DESTROY) {
               this.remove();
            }

         }

         public final void remove() {
            // Cancels the pending run if it is still queued, and unregisters so the observer acts
            // once; if the run already happened, the observer stays registered until the chosen
            // event.
            EventSink.Companion.getMainHandler().removeCallbacks(runnable);
            $this$runDelayedUntilEvent.getLifecycle().removeObserver(this);
         }
      };
      $this$runDelayedUntilEvent.getLifecycle().addObserver(observer);
      EventSink.Companion.getMainHandler().postDelayed(runnable, delayMills);
   }

   // Fills in the default delay and event selected by the bit mask.
   public static void runDelayedUntilEvent$default(LifecycleOwner owner, long delayMills, Event event, Function0 callback, int defaultsMask, Object marker) {
      // Example: mask 3 sets both defaults, giving delay 0 and ON_DESTROY, while mask 2 keeps the
      // given delay.
      if ((defaultsMask & 1) != 0) {
         delayMills = 0L;
      }

      if ((defaultsMask & 2) != 0) {
         event = Event.ON_DESTROY;
      }

      runDelayedUntilEvent(owner, delayMills, event, callback);
   }

   public static final void runBlock(Function0 callback) {
      Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
      callback.invoke();
   }

   public static final void runBlockAlt(Function0 callback) {
      Intrinsics.checkNotNullParameter(callback, StringCipher.setExtraData(""));
      callback.invoke();
   }
}
