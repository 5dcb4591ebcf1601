/*
 * Defines the contract for one asynchronous request: a call exposes its inputs and outputs through
 * a RequestHolder, is started with enqueue, and ends by delivering either a result or an error, or
 * by being cancelled. RequestHolder groups three mutable parts: Params (a tag, an enabled flag and
 * two parameter maps), a Response (tag, body, success and validity flags, message) and a Stub.
 * These nested types are plain holders with public fields and accessors, and none of them
 * synchronizes access.
 */
package app.http.call;

import android.util.ArrayMap;

/**
 * Get params, do callbacks
 */
public interface RequestCall<T> {

    public RequestHolder getParams();

    /**
     * errObj has the call's result type, so an error can still carry a typed payload next to its
     * numeric code and message.
     */
    public void deliverError(T errObj, int errCode, String errMsg);

    public void deliver(T result);

    public void cancel();

    public void enqueue(ResultCallback<T> callback);

    public final class RequestHolder {

        public Params params;
        public Response callback;
        public Stub factory;

        public final Params getParams2() {
            return params;
        }

        public final Response getCallback() {
            return callback;
        }

        public final void setParams(Params params) {
            this.params = params;
        }

        public final void setCallback(Response callback) {
            this.callback = callback;
        }

        public final void setFactory(Stub stub) {
            this.factory = stub;
        }

        public final Stub getFactory() {
            return factory;
        }
    }

    public final class Stub {

        public final boolean isReady() {
            throw null;
        }
    }

    public final class Params {

        public String tag;
        /**
         * Starts as true, and Params has no setter for it, so only a direct write to the public
         * field turns it off.
         */
        public boolean enabled = true;
        public ArrayMap<String, String> stringParams;
        public ArrayMap<String, Object> objectParams;

        public final ArrayMap<String, Object> getObjectParams() {
            return objectParams;
        }

        /**
         * Both maps start empty, so their getters return non-null maps unless the public fields
         * are overwritten.
         */
        public Params() {
            this.objectParams = new ArrayMap<>();
            this.stringParams = new ArrayMap<>();
        }

        public final ArrayMap<String, String> getStringParams() {
            return stringParams;
        }

        public final void setTag(String tag) {
            this.tag = tag;
        }

        public final String getTag() {
            return tag;
        }

        public final boolean isEnabled() {
            return enabled;
        }
    }

    public final class Response {

        public String requestTag;
        public Object body;
        /**
         * valid starts as true while success starts as false, and neither has a setter here, so
         * they change only by direct field writes.
         */
        public boolean valid = true;
        public boolean success;
        public String message;

        public final String getRequestTag() {
            return requestTag;
        }

        public final void setBody(Object body) {
            this.body = body;
        }

        public final void setRequestTag(String requestTag) {
            this.requestTag = requestTag;
        }

        public final boolean isSuccess() {
            return success;
        }

        public final Object getBody() {
            return body;
        }

        public final String getMessage() {
            return message;
        }

        public final boolean isValid() {
            return valid;
        }
    }
}
