/*
 * Empty BaseViewModel subclass that only passes the Application to its parent constructor.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

public class EntranceViewModel extends BaseViewModel {
    public EntranceViewModel(@NonNull Application application) {
        super(application);
    }
}
