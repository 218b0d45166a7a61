/*
 * Holds no state or logic of its own; it only passes the Application up to BaseViewModel.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;

public class ModifyPasswordViewModel extends BaseViewModel {


    public ModifyPasswordViewModel(Application application) {
        super(application);
    }
}
