package com.velrevex.app.ui.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.velrevex.app.VenueApplication;
import com.velrevex.app.utils.ActivityStack;

/**
 * Base for the data-binding view models: an observable bound to a screen's context and lifecycle.
 * A view model that registers itself receives its screen's activity results through ActivityStack.
 */
public abstract class VBaseViewModel extends BaseObservable implements AndroidLifecycle, ActivityDelegation {

    protected final Context context;
    protected final Lifecycle lifecycle;

    public VBaseViewModel(Context context, Lifecycle lifecycle) {
        this.context = context;
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onBack(View view) {
        getActivity(context).finish();
    }

    /**
     * Closes this view model's screen through the app's stack, as BaseActivity.removeStack does.
     */
    protected void removeStack() {
        VenueApplication.stack().endActivity(getFragmentActivity(context));
    }

    protected void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    protected void startActivityForResult(Intent intent, int requestCode) {
        getActivity(context).startActivityForResult(intent, requestCode);
    }

    /**
     * The results the activity hands to ActivityStack.onActivityResult come to this view model.
     */
    protected void registerActivityResultDelegation(Activity activity) {
        ActivityStack.registerActivityResultDelegation(activity, this);
    }

    protected static Activity getActivity(Context context) {
        return getFragmentActivity(context);
    }

    public static FragmentActivity getFragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
