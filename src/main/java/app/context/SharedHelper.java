package app.context;

import kotlin.jvm.internal.Intrinsics;

import app.startup.init.StringCipher;

import android.content.Context;

/**
 * Shared instance whose {@link #checkContext(Context)} only validates its argument.
 */
public final class SharedHelper {

	public static final SharedHelper instance = new SharedHelper();

	public final void checkContext(Context context) {
		Intrinsics.checkNotNullParameter(context, StringCipher.setExtraData(""));
	}

}
