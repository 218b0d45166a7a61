/*
 * Plain AndroidX ViewModel with no members; unlike its siblings it takes no Application.
 */
package com.velrevex.app.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {
}
