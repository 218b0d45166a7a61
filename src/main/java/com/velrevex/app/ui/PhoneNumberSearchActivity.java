/*
 * Looks up another user by mobile number and shows either their profile or a "no result" row with
 * an SMS-invite option. Typing only mirrors the text into a tappable row. The search runs when the
 * user presses the keyboard's search action or taps that row. onRefresh validates the number and
 * asks the backend for a matching user, and checkIMUser then confirms that user through the IM
 * SDK's profile query. The search result fields and the progress dialog are shared by the click
 * handlers and the network callbacks, which may still arrive after onDestroy has cleared mBinding.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.Friend;
import com.velrevex.app.bean.GetFriendResp;
import com.velrevex.app.bean.QueryUserReq;
import com.velrevex.app.databinding.ActivityPhoneNumberSearchBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.Util;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class PhoneNumberSearchActivity extends BaseActivity {
    private ActivityPhoneNumberSearchBinding mBinding;
    private final String TAG = "PhoneNumberSearchActivity";
    /**
     * Last submitted search text, trimmed. Only the search action and the phone-row tap update it;
     * typing alone does not.
     */
    private String                            keyword = "";
    /**
     * Progress spinner for the search in flight; onRefresh replaces any spinner still showing
     * before starting a new request.
     */
    private VenueProgressDialog               dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_phone_number_search);
        // The keyboard's search key submits. Returning true consumes the action; any other action
        // returns false and keeps its default handling.
        mBinding.editSerach.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = mBinding.editSerach.getText().toString().trim();
                onRefresh();
                SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.editSerach.getWindowToken());
                return true;
            }
            return false;
        });
        // Runs on every edit, and once on subscribe with the current text. It hides a stale "no
        // result" row. Whitespace-only input passes isEmpty, so "  " shows the phone row with
        // empty text.
        RxTextView.textChanges(mBinding.editSerach)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        mBinding.lineNoResult.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(charSequence)) {
                            mBinding.linePhoneNumber.setVisibility(View.GONE);
                        } else {
                            mBinding.txtPhoneNumber.setText(charSequence.toString().trim());
                            mBinding.linePhoneNumber.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // double tap fires once; the same applies to the handlers below.
        RxView.clicks(mBinding.txtCancle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(PhoneNumberSearchActivity.this);
                    }
                });
        RxView.clicks(mBinding.txtNoResult)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        Intent intent = new Intent(PhoneNumberSearchActivity.this, SMSInvitationActivity.class);
                        // Reads the field directly, not keyword. Editing the text hides this row,
                        // so when it is tappable the two normally match.
                        String partnerId = mBinding.editSerach.getText().toString().trim();
                        intent.putExtra("data", partnerId);
                        PhoneNumberSearchActivity.this.startActivity(intent);
                    }
                });
        // Tapping the echoed number row submits exactly like the search key.
        RxView.clicks(mBinding.linePhoneNumber)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        keyword = mBinding.editSerach.getText().toString().trim();
                        onRefresh();
                        SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.editSerach.getWindowToken());
                    }
                });
        // Focuses the field and asks for the keyboard to be visible so typing can start
        // immediately.
        mBinding.editSerach.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * The checks run in a fixed order: number format, then connectivity, then the spinner and the
     * request. A malformed number is rejected before any network check or dialog.
     */
    private void onRefresh() {
        if (!Util.isMobileNO(keyword)) {
            ToastDialog.makeText(this, "手机号码格式错误，请重新输入", 3000);
            return;
        }
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }
        // Cancels any spinner still showing so that two overlapping searches never stack two
        // dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new VenueProgressDialog(this);
        dialog.show();
        VenueApi.getInstance().queryUser(new QueryUserReq(keyword), new VelreVexCallback<GetFriendResp>() {
            @Override
            public void onSuccess(GetFriendResp resp) {
                // Only the first match is used; an empty list goes straight to the "no result"
                // row.
                if (resp.getList().size() > 0)
                    checkIMUser(resp.getList().get(0));
                else {
                    dialog.dismiss();
                    onNoCheckUser();
                }
            }

            @Override
            public void onFailure(int err, Throwable r) {
                dialog.dismiss();
                dialog = null;
                // A NetworkErrorException shows its own message and leaves the rows unchanged. Any
                // other failure shows the generic network text and also the "no result" row.
                if (r instanceof NetworkErrorException) {
                    showTip(r.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                    onNoCheckUser();
                }
            }
        });
    }

    /**
     * Second stage of a search: the backend match is accepted only if the IM SDK returns a profile
     * for its id.
     */
    private void checkIMUser(Friend f) {
        // Without an IM login the profile query cannot run, so the spinner closes and onLogout
        // runs after the token-expired tip.
        if (!VIMUtils.isLogin()) {
            dialog.dismiss();
            delayedFinishTip(getResources().getString(R.string.VenueTokenExpired), v -> {
                onLogout();
            });
            return;
        }
        VIMUtils.queryUserProfile(String.valueOf(
                f.getId()), new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(final int i, final String s) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                Debug.e(TAG, String.format(Locale.CHINESE, "getUsersProfile---------------> %d----------%s", i, s));
                dialog.dismiss();
                onNoCheckUser();
            }

            @Override
            public void onSuccess(TIMUserProfile user) {
                dialog.dismiss();
                // A profile with an empty nickname counts as no user; otherwise the profile goes
                // to UserDetailsActivity as the "timUserProfile" extra.
                if (TextUtils.isEmpty(user.getNickName())) {
                    onNoCheckUser();
                } else {
                    Intent intent = new Intent(PhoneNumberSearchActivity.this, UserDetailsActivity.class);
                    intent.putExtra("timUserProfile", user);
                    startActivity(intent);
                }
            }
        });
    }

    private void onNoCheckUser() {
        // Callbacks can arrive after onDestroy has nulled mBinding; this guard makes them do
        // nothing then.
        if (mBinding == null) return;
        mBinding.linePhoneNumber.setVisibility(View.GONE);
        mBinding.lineNoResult.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }
}
