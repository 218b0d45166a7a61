/*
 * Declares VideoViewModel, an androidx ViewModel with no members of its own.
 */
package com.velrevex.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class VideoViewModel extends ViewModel {
}
