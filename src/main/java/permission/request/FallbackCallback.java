/*
 * Empty type: PermissionRequester passes anonymous instances of it to onFallback, onAsk and
 * AskCallback handlers.
 */
package permission.request;

public class FallbackCallback {
}
