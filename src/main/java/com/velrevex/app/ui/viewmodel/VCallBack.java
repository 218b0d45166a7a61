/*
 * Callback pair for an operation that reports success without a value, or failure.
 */
package com.velrevex.app.ui.viewmodel;

public interface VCallBack {
    void onSuccess();

    void onFailed();
}
