package app.context;

import PPQ66.Q6PqQP.qpp9Q9QPQ.p696qPP_2;

import app.startup.init.StringCipher;

import android.content.Context;

/**
 * Shared instance whose {@link #checkContext(Context)} only validates its argument.
 */
public final class SharedHelper {

	public static final SharedHelper instance = new SharedHelper();

	public final void checkContext(Context context) {
		p696qPP_2.qp6PpQPp(context, StringCipher.setExtraData(""));
	}

}
