/*
 * Empty subclass of Strings, passed to the account SDK as its logger during logout.
 */
package app.mine.coin;

import app.login.core.flow.Strings;

public final class DefaultAppConfig extends Strings {
}
