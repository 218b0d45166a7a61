/*
 * Base for models tied to an optional Lifecycle: with one it registers itself as an observer;
 * without one it calls onStart at once and never reports itself destroyed. It owns a counted
 * loading dialog, shown on the first showLoading and dismissed once matching closeLoading calls
 * bring the count back to zero. It also owns a single tip dialog that is reused while it exists
 * and cleared when its button is pressed. Dialogs are not shown once the lifecycle is DESTROYED.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.velrevex.app.R;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.dialoglibrary.VenueTipDialog;

public abstract class VBaseModel implements AndroidLifecycle {

    /**
     * Per instance, so each model counts only its own loading dialog.
     */
    private int showCount = 0;
    protected final Lifecycle lifecycle;
    private VenueProgressDialog mVenueProgressDialog = null;
    private VenueTipDialog mVenueTipDialog;

    protected VBaseModel(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // A null lifecycle delivers no callbacks, so onStart is called directly to still run the
        // start hook once.
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        } else {
            onStart();
        }
    }

    /**
     * Without a lifecycle the model is treated as alive for its whole life.
     */
    public boolean isDestroyed() {
        if (lifecycle == null)
            return false;
        return lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
    }

    protected void showLoading(Context context) {
        if (isDestroyed()) {
            return;
        }
        // Created lazily with the first caller's context and reused until closeLoading releases
        // it.
        if (mVenueProgressDialog == null) {
            mVenueProgressDialog = new VenueProgressDialog(context);
        }
        if (!mVenueProgressDialog.isShowing()) {
            mVenueProgressDialog.show();
        }
        // Counted even when the dialog is already showing; for example, two showLoading calls need
        // two closeLoading calls before it is dismissed.
        showCount++;
    }

    protected void closeLoading() {
        // With no dialog there is nothing to count down, so extra closeLoading calls after
        // dismissal leave the count at zero.
        if (mVenueProgressDialog == null) {
            return;
        }
        --showCount;
        // Dismissed and dropped only at zero; the next showLoading builds a new dialog with its
        // own context.
        if (showCount == 0) {
            mVenueProgressDialog.dismiss();
            mVenueProgressDialog = null;
        }
    }

    protected void showMessage(Context context, String message) {
        // While a dialog exists it is not rebuilt, so a new call's message is dropped and the
        // existing dialog is shown again only if it is not already showing.
        if (mVenueTipDialog == null)
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(context)
                    .setTitle(context.getString(R.string.VenuePrompt))
                    .setMessage(message)
                    .addAction(context.getString(R.string.VenueDetermine), (dialog, index) -> {
                        dialog.dismiss();
                        // Clearing the field on confirm lets the next showMessage build a fresh
                        // dialog with its own message.
                        mVenueTipDialog = null;
                    })
                    .create();

        // The dialog is built even after destruction; only showing it is skipped.
        if (!isDestroyed() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        }
    }

    protected void showMessage(Context context, String message, final View.OnClickListener onClickListener) {
        if (mVenueTipDialog == null)
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(context)
                    .setTitle(context.getString(R.string.VenuePrompt))
                    .setMessage(message)
                    .addAction(context.getString(R.string.VenueDetermine), (dialog, index) -> {
                        dialog.dismiss();
                        // The listener receives a null View, so it must not rely on its argument.
                        if (onClickListener != null)
                            onClickListener.onClick(null);
                        mVenueTipDialog = null;
                    })
                    .create();
        if (!isDestroyed() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        }
    }
}
