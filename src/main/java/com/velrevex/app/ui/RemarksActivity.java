/*
 * Remarks editor that fills its text field from the optional remarks extra and returns the edited
 * text to the caller when the back button is tapped. The remarks field holds the text received at
 * launch until the back handler overwrites it with the current input.
 */
package com.velrevex.app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.jakewharton.rxbinding3.view.RxView;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.databinding.ActivityRemarksBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * @describe：备注页面
 */

public class RemarksActivity extends BaseActivity {

    private ActivityRemarksBinding mBinding;
    private String remarks;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = (ActivityRemarksBinding) bind(R.layout.activity_remarks);

        // Without the extra, remarks stays null and the field starts empty.
        if (getIntent().hasExtra("remarks")) {
            remarks = getIntent().getStringExtra("remarks");
            mBinding.editRemarks.setText(remarks);
        }

        // Tapping the background only hides the keyboard.
        RxView.clicks(mBinding.container)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                    }
                });

        RxView.clicks(mBinding.txtCancle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // Cancel puts back the text received at launch; if none was received, it
                        // leaves the current edit as it is.
                        if (!TextUtils.isEmpty(remarks)) {
                            mBinding.editRemarks.setText(remarks);
                        }
                    }
                });

        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        // The trimmed text is returned with RESULT_OK only when it is non-empty.
                        // With an empty field no result is set, so the caller receives the default
                        // cancelled result.
                        remarks = mBinding.editRemarks.getText().toString().trim();
                        Log.e("TAG", "imageBack->" + remarks);
                        if (!TextUtils.isEmpty(remarks)) {
                            Intent intent = new Intent();
                            intent.putExtra("remarks", remarks);
                            setResult(RESULT_OK, intent);
                        }
                        // Hides the keyboard before the screen is removed from the stack.
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.container.getWindowToken());
                        removeStack(RemarksActivity.this);
                    }
                });
    }

}
