/*
 * Empty ViewModel subclass declaring no state or behaviour of its own.
 */
package com.velrevex.app.ui.fragment;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
