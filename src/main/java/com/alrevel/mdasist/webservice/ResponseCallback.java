/*
 * Callback set that a caller implements to follow a request's start, progress, completion and
 * errors.
 */
package com.alrevel.mdasist.webservice;

public interface ResponseCallback {
    public void onStart();
    public void onComplete();
    public void onError(Exception e);
    public void onProgress(String message, Object progressInfo);
}
