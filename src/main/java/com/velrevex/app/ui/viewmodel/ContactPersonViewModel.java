package com.velrevex.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Description:  联系人逻辑层
 */
public class ContactPersonViewModel extends ViewModel {

}
