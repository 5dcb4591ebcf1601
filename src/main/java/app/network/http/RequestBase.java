/*
 * Empty abstract base that ties the request body type T to Request2.
 */
package app.network.http;

import account.sdk.request.Request2;

public abstract class RequestBase <T extends Object> implements Request2<T> {
}
