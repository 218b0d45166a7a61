/*
 * BaseViewModel subclass with no state or behaviour of its own beyond passing the Application to
 * its parent.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class ForgetPasswordViewModel extends BaseViewModel {


    public ForgetPasswordViewModel(@NonNull Application application) {
        super(application);
    }

}
