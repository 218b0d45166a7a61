/*
 * Callback pair whose success carries a value of type T, such as the uploaded image URL string
 * used by PersonalAuthenticationViewModel.
 */
package com.velrevex.app.ui.viewmodel;

public interface VValueCallBack<T> {
    void onSuccess(T values);

    void onFailed();
}
