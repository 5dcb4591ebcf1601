/*
 * Gives a login request its Context; ActivityHolder and ContextHolder implement it.
 */
package app.login.core.flow;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
