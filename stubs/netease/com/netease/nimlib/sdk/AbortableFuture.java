// Stands in for the NIM SDK's AbortableFuture: the pending result of a request.
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> {
    /**
     * The callback is called once on the main thread with the result.
     */
    void setCallback(RequestCallback<T> callback);
}
