/*
 * Result hook for network tasks; the result's type depends on the caller.
 */
package com.extended.retrofit.api;

public interface ApiCallback {
    void onSuccess(Object result);

    void onFailure();
}
