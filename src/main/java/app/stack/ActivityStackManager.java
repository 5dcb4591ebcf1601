package app.stack;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;

import app.startup.init.StringCipher;

import android.app.Activity;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.Timer;
import java.util.TimerTask;

public final class ActivityStackManager {

	public static final SingletonHolder holder = new SingletonHolder(null);

	public Stack<Activity> activityStack;
	public boolean enabled;
	public boolean throttling;
	public boolean finishOnExit;

	public static volatile ActivityStackManager instance;

	public static final ActivityStackManager getInstance() {
		return instance;
	}

	public static final void setInstance(ActivityStackManager stackManager) {
		instance = stackManager;
	}

	public final boolean isFinishOnExit() {
		return finishOnExit;
	}

	public final void setFinishOnExit(boolean finishOnExit) {
		this.finishOnExit = finishOnExit;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<>();
		}

		//noinspection ConstantConditions
		activityStack.add(activity);
	}

	public final void removeActivity(Activity activity) {
		//noinspection ConstantConditions
		activityStack.remove(activity);
	}

	/**
	 * Gets the topmost activity on the stack, or {@code null} if empty.
	 */
	public final Activity getTopActivity() {
		Activity topActivity = null;
		if (activityStack != null) {
			//noinspection ConstantConditions
			if (activityStack.size() > 0) {
				try {
					//noinspection ConstantConditions
					topActivity = activityStack.lastElement();
				} catch (NoSuchElementException ignored) {
				}
			}
		}

		return topActivity;
	}

	/**
	 * Gets the first activity on the stack whose class is exactly the given {@link Class},
	 * or null if none.
	 */
	public final Activity getActivity(Class<?> activityClass) {
		Intrinsics.checkNotNullParameter(activityClass, StringCipher.setExtraData(""));
		for (Activity activity : activityStack) {
			if (Intrinsics.areEqual(activity.getClass(), activityClass)) {
				return activity;
			}
		}

		return null;
	}

	/**
	 * Runs {@code callback2} on a first call; a second call within {@code interval} ms
	 * finishes all activities instead.
	 */
	public final void throttle(long interval, Function0<Unit> callback2) {
		Intrinsics.checkNotNullParameter(callback2, StringCipher.setExtraData(""));
		if (throttling) {
			throttling = false;
			finishAllSafely();
		} else {
			callback2.invoke();
			throttling = true;
			Timer tag = new ShadowTimer(StringCipher.setExtraData(""));
			tag.schedule(new TimerTask() {
				@Override
				public void run() {
					setThrottling(ActivityStackManager.this, false);
				}
			}, interval);
		}
	}

	/**
	 * Finishes every activity on the stack and clears it.
	 */
	public final void finishAll() {
		//noinspection ConstantConditions
		for (int i = 0, size = activityStack.size(); i < size; ++i) {
			if (null != activityStack.get(i)) {
				activityStack.get(i).finish();
			}
		}
		//noinspection ConstantConditions
		activityStack.clear();
	}

	public final void finishAllSafely() {
		try {
			finishAll();
		} catch (Exception exception) {
			//noinspection CallToPrintStackTrace
			exception.printStackTrace();
		}
	}

	public static final class SingletonHolder {

		public SingletonHolder() {
		}

		public SingletonHolder(DefaultConstructorMarker marker) {
			this();
		}

		public final ActivityStackManager getInstance() {
			ActivityStackManager instance = ActivityStackManager.getInstance();
			if (instance == null) {
				synchronized (this) {
					instance = ActivityStackManager.getInstance();
					if (instance == null) {
						instance = new ActivityStackManager();
						ActivityStackManager.setInstance(instance);
					}
				}
			}

			return instance;
		}

	}

	/**
	 * Uses an interval of 3000 ms when bit 0 of {@code mask} is set.
	 */
	public static void throttle(ActivityStackManager manager, long timeout, Function0 block, int mask, Object junk) {
		manager.throttle((mask & 1) != 0 ? 3000L : timeout, block);
	}

	public static final void setThrottling(ActivityStackManager manager, boolean flag) {
		manager.throttling = flag;
	}
}
