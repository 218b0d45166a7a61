/*
 * Hosts the attendee list screen. onCreate reads the role, location entity and session id from the
 * launching intent, builds a LivePeopleFragment from them and adds it to the frame container. The
 * activity registers with the default EventBus: LocationEvent data goes to that fragment and
 * MessageEvent text is shown as a tip, both delivered on the main thread in posting order.
 * Back-button clicks are throttled and remove the activity from the stack, and onDestroy
 * unregisters and unbinds.
 */
package com.velrevex.app.ui.interactive;

import android.os.Bundle;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.databinding.ActivityAttendeeBinding;
import com.velrevex.app.event.LocationEvent;
import com.velrevex.app.event.MessageEvent;
import com.velrevex.sdk.bean.OnLocationEntity;
import com.velrevex.sdk.bean.Role;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播与会者管理
 */
public class AttendeeActivity extends BaseActivity implements NewPeopleFragment.OnPeopleListener {

    private ActivityAttendeeBinding mBinding;
    private LivePeopleFragment peopleFragment;
    private Role role;
    private OnLocationEntity locationEntity;
    private String sessionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);

        addStack();
        // Registration must be paired with the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);
        mBinding = (ActivityAttendeeBinding) bind(R.layout.activity_attendee);
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // calls removeStack once; the stream is disposed with the lifecycle.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(AttendeeActivity.this);
                    }
                });
        role = (Role) getIntent().getSerializableExtra("role");
        locationEntity = (OnLocationEntity) getIntent().getSerializableExtra("locationEntity");
        // getStringExtra returns null when the extra is absent, so the empty-string default is
        // replaced in that case too.
        sessionId = getIntent().getStringExtra("sessionId");
        peopleFragment = LivePeopleFragment.newInstance(role, locationEntity, sessionId, true);
        getSupportFragmentManager().beginTransaction().add(R.id.frameContainer, peopleFragment).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLocationEvent(LocationEvent event) {
        // peopleFragment is assigned only after registration, so the check covers an event
        // arriving before it exists.
        if (peopleFragment != null) {
            peopleFragment.updateData(event.getEntity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLocationEvent(MessageEvent event) {
        showTip(event.getMessage());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
