/*
 * Shows the phone's contacts that also exist in the server address book, as a list grouped by
 * initial letter and searchable from the keyboard's search key. On creation it asks for contact
 * and phone-state permissions; once they are granted, showContacts reads local contacts and
 * fetches the server address book. onCompareDifferences then splits the two: local contacts with
 * no server match are uploaded through onSyncAddressBook, and the matched server entries become
 * mAddressBookResps. updateData turns a list of entries into sorted, titled MemberItems shared by
 * the adapter and the header decoration. Row taps lead to a profile, a friend request or an SMS
 * invitation, depending on registration and friendship.
 */
package com.velrevex.app.ui;

import android.Manifest;
import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.AddressBookAdapter;
import com.velrevex.app.bean.AddressBookEntity;
import com.velrevex.app.bean.AddressBookResp;
import com.velrevex.app.bean.MemberItem;
import com.velrevex.app.bean.SyncAddressBookReq;
import com.velrevex.app.bean.VenueContacts;
import com.velrevex.app.databinding.ActivityAddressBookBinding;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.ContactUtils;
import com.velrevex.app.utils.PinyinUtils;
import com.velrevex.app.utils.SortChineseName;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.app.view.TitleContactItemDecoration;
import com.velrevex.dialoglibrary.ToastDialog;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class AddressBookActivity extends BaseActivity {

    private static String TAG = "AddressBookActivity";

    private ActivityAddressBookBinding mBinding;

    /**
     * Shared by every load path; each path cancels it and sets it to null when its request ends,
     * so onDestroy only cancels a dialog that is still open.
     */
    private VenueProgressDialog venueProgressDialog;
    /**
     * 搜索的关键字
     */
    private String keyword = "";
    /**
     * 通讯录网络请求返回的数据；
     */
    private List<AddressBookResp> mAddressBookResps;
    /**
     * 通讯录适配器；
     */
    private AddressBookAdapter addressBookAdapter;
    /**
     * 装饰的view
     */
    private TitleContactItemDecoration decoration;
    /**
     * 通讯录列表的item点击事件
     */
    private AddressBookAdapter.OnItemClickLinstener onItemClickLinstener;
    /***
     * 显示的内容数据源；
     */
    private List<MemberItem> memberItems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_address_book);

        // throttleFirst keeps only the first tap in each one-second window, so rapid taps on back
        // close the page once.
        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(AddressBookActivity.this);
                    }
                });
        mBinding.smartRefresh.setRefreshHeader(new FalsifyHeader(this));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        mBinding.recyclerView.setHasFixedSize(true);
        // With no item animator, the full-list notifyDataSetChanged in updateData redraws rows
        // without change animations.
        mBinding.recyclerView.setItemAnimator(null);

        // One listener serves three row actions: a plain tap, a tap on an unregistered contact,
        // and the add-friend action.
        onItemClickLinstener = new AddressBookAdapter.OnItemClickLinstener() {
            @Override
            public void onItemClick(AddressBookResp resp) {
                itemClick(resp);
            }

            @Override
            public void onNoRegister(AddressBookResp resp) {
                noRegister(resp);
            }

            @Override
            public void addFriend(AddressBookResp resp) {
                TIMFriendCheckInfo info = new TIMFriendCheckInfo();
                // Only this row's user is checked, so at most the first result is read below.
                info.setUsers(Collections.singletonList(resp.getUserId()));
                info.setCheckType(1);
                TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        Debug.e(TAG, String.format(Locale.CHINESE, "checkFriends---------------> %d----------%s", i, s));
                        noRegister(resp);
                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> timFriendCheckResults) {
                        Debug.e(TAG, String.format(Locale.CHINESE, "checkFriends---------------> %s", timFriendCheckResults.toString()));
                        if (timFriendCheckResults.size() > 0) {
                            switch (timFriendCheckResults.get(0).getResultType()) {
                                // Case 0 has no statements and falls through, so results 0 and 2
                                // share the friend-request path; any result type other than 0 to 3
                                // does nothing.
                                case 0:

                                case 2:
                                    // 非好友：跳转到好友申请页
                                    VIMUtils.queryUserProfile(resp.getUserId(), true, new TIMValueCallBack<TIMUserProfile>() {
                                        @Override
                                        public void onError(int code, String s) {
                                            Debug.e("ContactAdapter", "queryUserProfile onError->" + code + "<---->" + s);
                                            ToastDialog.makeText(AddressBookActivity.this, "数据加载失败", 3000);
                                        }

                                        @Override
                                        public void onSuccess(TIMUserProfile timUserProfile) {
                                            Log.e("tag", "timUserProfile->" + timUserProfile.getIdentifier());
                                            Intent intent = new Intent(AddressBookActivity.this, FriendRequestActivity.class);
                                            intent.putExtra("identifier", timUserProfile.getIdentifier());
                                            startActivity(intent);
                                        }
                                    });
                                    break;
                                // Results 1 and 3 take the same path as a normal row tap.
                                case 1:
                                case 3:
                                    itemClick(resp);
                                    break;
                            }
                        } else {
                            onNoRegister(resp);
                        }
                    }
                });

            }
        };
        // The adapter receives the listener here; onDestroy releases the adapter and drops both
        // references.
        addressBookAdapter = new AddressBookAdapter(this, onItemClickLinstener);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration draws the letter headers and must be given the same MemberItems as the
        // adapter, which updateData does on each update.
        decoration = new TitleContactItemDecoration(this, true);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setAdapter(addressBookAdapter);
        // Only the search action is consumed; returning false for other actions leaves them to the
        // default handling.
        mBinding.editSerach.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    // The trimmed text becomes the keyword; an empty one makes onSearch restore
                    // the full list.
                    keyword = mBinding.editSerach.getText().toString().trim();
                    onSearch();
                    SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.editSerach.getWindowToken());
                    return true;
            }
            return false;
        });

        // Loading starts only through the permission check, so nothing fills the list until
        // permissions are granted.
        queryContacts();
    }

    /**
     * Opens the SMS invitation page with the contact's phone number under the key "data".
     */
    private void noRegister(AddressBookResp resp) {
        Intent intent = new Intent(AddressBookActivity.this, SMSInvitationActivity.class);
        intent.putExtra("data", resp.getPhone());
        startActivity(intent);
    }

    /**
     * 关键字搜索
     */
    private void onSearch() {
        // 数据尚未加载完成
        if (mAddressBookResps == null) {
            return;
        }
        // An empty keyword shows the full loaded list again.
        if (TextUtils.isEmpty(keyword)) {
            updateData(mAddressBookResps);
            return;
        }
        // Matching is a case-sensitive substring test on the contact name, phone and nickname; for
        // example keyword "138" keeps an entry whose phone is "13800001111" even if its names do
        // not match. The filtered list goes through updateData, while mAddressBookResps keeps the
        // full set for the next search.
        List<AddressBookResp> list = new ArrayList<>();
        for (AddressBookResp addressBookResp : mAddressBookResps) {
            if (containsKeyword(addressBookResp.getPhoneName(), keyword)
                    || containsKeyword(addressBookResp.getPhone(), keyword)
                    || containsKeyword(addressBookResp.getUserNickName(), keyword)) {
                list.add(addressBookResp);
            }
        }
        updateData(list);
    }

    /**
     * Null fields never match, so an entry without a nickname can still match by name or phone.
     */
    private static boolean containsKeyword(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    /**
     * 刷新列表数据；
     */
    private void onRefresh() {
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }
        venueProgressDialog = new VenueProgressDialog(this);
        venueProgressDialog.show();
        VenueApi.getInstance().getAddressBook(new VelreVexCallback<List<AddressBookResp>>() {
            @Override
            public void onSuccess(List<AddressBookResp> addressBookRespResp) {
                venueProgressDialog.cancel();
                venueProgressDialog = null;
                updateData(addressBookRespResp);
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                venueProgressDialog.cancel();
                venueProgressDialog = null;
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * 更新数据；
     *
     * @param addressBookResp 通讯录数据；
     */
    private void updateData(List<AddressBookResp> addressBookResp) {
        // Returns without touching the list once onDestroy has released the adapter.
        if (addressBookAdapter == null) {
            return;
        }
        // The same memberItems instance is cleared and refilled each time and then handed to the
        // decoration and the adapter.
        memberItems.clear();
        for (AddressBookResp value : addressBookResp) {
            // Entries without a contact name are left out of the list entirely, even when a search
            // matched them by phone or nickname.
            if (TextUtils.isEmpty(value.getPhoneName())) {
                continue;
            }
            // The title is the first letter of the name's pinyin in upper case: a pinyin beginning
            // with "z" gives "Z", while one beginning with a digit or symbol fails the [A-Z] test
            // and is filed under "#".
            String firstLater = PinyinUtils.getPinyin(value.getPhoneName()).substring(0, 1).toUpperCase();

            String title;
            if (firstLater.matches("[A-Z]")) {
                title = firstLater.toUpperCase();
            } else {
                title = "#";
            }
            MemberItem item = new MemberItem(value, title);
            memberItems.add(item);
        }
        // Sorting happens after titles are set, and the decoration is updated before the adapter
        // is notified, so headers are computed from the final order.
        Collections.sort(memberItems, new SortChineseName());
        decoration.update(memberItems);
        addressBookAdapter.setContanctList(memberItems);
        addressBookAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Teardown cancels any dialog still showing and releases the adapter before
        // super.onDestroy; the adapter and listener are nulled, which makes later updateData calls
        // return early.
        if (null != mBinding) {
            mBinding.unbind();
        }
        if (venueProgressDialog != null) {
            venueProgressDialog.cancel();
        }
        addressBookAdapter.release();
        addressBookAdapter = null;
        onItemClickLinstener = null;
        super.onDestroy();
    }

    /**
     * 检索 之后的点击事件;
     */
    private void itemClick(AddressBookResp addressBookResp) {
        // Contacts without a user id are not registered and go to the SMS invitation with their
        // phone number.
        if (TextUtils.isEmpty(addressBookResp.getUserId())) {
            Intent intent = new Intent(AddressBookActivity.this, SMSInvitationActivity.class);
            intent.putExtra("data", addressBookResp.getPhone());
            startActivity(intent);
        } else {
            // Registered users have their IM profile fetched; on failure only a toast is shown.
            VIMUtils.queryUserProfile(addressBookResp.getUserId(), true, new TIMValueCallBack<TIMUserProfile>() {
                @Override
                public void onError(int code, String s) {
                    Debug.e("ContactAdapter", "queryUserProfile onError->" + code + "<---->" + s);
                    ToastDialog.makeText(AddressBookActivity.this, "数据加载失败", 3000);

                }

                @Override
                public void onSuccess(TIMUserProfile timUserProfile) {
                    Log.e("tag", "timUserProfile->" + timUserProfile.getIdentifier());
                    // The page is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is set below; the whole TIMUserProfile is passed as
                    // an extra.
                    Intent intent = new Intent(VenueApplication.getContext(), UserDetailsActivity.class);
                    intent.putExtra("timUserProfile", timUserProfile);
                    // isMobileAssistant is added only when the row is the signed-in user, and then
                    // its value is true; for other users the extra is absent.
                    if (addressBookResp.getUserId().equals(VenueApplication.getUserInfo().getUserId()))
                        intent.putExtra("isMobileAssistant", TextUtils.equals(VenueApplication.getUserInfo().getUserId(), addressBookResp.getUserId()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    VenueApplication.getContext().startActivity(intent);
                }
            });
        }
    }


    /**
     * 需要申请的权限
     */
    private String[] permissions = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 获取联系人并展示
     */
    private void queryContacts() {
        // Dialog texts are set for the rationale and settings prompts; only onGranted is handled,
        // so a denial leaves the list empty.
        Permissions.Options options = new Permissions.Options()
                .setCreateNewTask(true)
                .setSettingsDialogTitle("提示")
                .setSettingsDialogMessage("权限被禁止后，程序部分功能将无法运行")
                .setRationaleDialogTitle("提示")
                .setSettingsText("前往开启权限");
        Permissions.check(this, permissions, null, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                showContacts();
            }
        });
    }

    /**
     * 展示联系人
     */
    private void showContacts() {
        // The dialog opens before local contacts are read, since getAllContacts runs on this
        // thread, and stays open until the comparison or the sync finishes or a request fails.
        venueProgressDialog = new VenueProgressDialog(this);
        venueProgressDialog.show();
        List<VenueContacts> contacts = ContactUtils.getAllContacts(this);
        VenueApi.getInstance().getAddressBook(new VelreVexCallback<List<AddressBookResp>>() {
            @Override
            public void onSuccess(List<AddressBookResp> responses) {
                // Success does not close the dialog here; onCompareDifferences or
                // onSyncAddressBook does.
                onCompareDifferences(contacts, responses);
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                if (venueProgressDialog != null) {
                    venueProgressDialog.cancel();
                }
                venueProgressDialog = null;
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }

    /**
     * 通讯录对比
     *
     * @param requestList  本地联系人，对比后只保留服务端没有的部分
     * @param addressBooks 服务端返回的通讯录
     */
    private void onCompareDifferences(List<VenueContacts> requestList, List<AddressBookResp> addressBooks) {
        // Each server entry is compared with each local contact by exact phone string. A matching
        // pair adds the local contact to filterList and the server entry to filterAddressBooks,
        // and a phone listed twice locally adds the server entry twice. Example: server phones A
        // and B with local phones A and C give filterList [A] and filterAddressBooks [A], and
        // after removal requestList holds only C.
        List<VenueContacts> filterList = new ArrayList<>();
        List<AddressBookResp> filterAddressBooks = new ArrayList<>();
        for (AddressBookResp addressBook : addressBooks) {
            for (VenueContacts contacts : requestList) {
                if (addressBook.getPhone().equals(contacts.getPhone())) {
                    filterList.add(contacts);
                    filterAddressBooks.add(addressBook);
                }
            }
        }
        // Matched contacts are removed from the caller's list, so requestList is changed in place
        // and afterwards holds only contacts the server lacks.
        for (VenueContacts contacts : filterList) {
            requestList.remove(contacts);
        }
        Log.e("tag", "提交----》" + requestList.size());
        // With nothing new to upload, the matched server entries are shown at once; otherwise they
        // are shown only after the upload succeeds.
        if (requestList.size() == 0) {  //和服务端无差异，不需要再提交
            if (venueProgressDialog != null) {
                venueProgressDialog.cancel();
            }
            venueProgressDialog = null;
            // The matched entries pass through ContactUtils.rMListResp and AddressBookEntity
            // before becoming the full list that searches filter.
            AddressBookEntity addressBookEntity = new AddressBookEntity(ContactUtils.rMListResp(filterAddressBooks));
            mAddressBookResps = addressBookEntity.getResp();
            updateData(mAddressBookResps);
        } else {
            // Only the unmatched local contacts are sent; the list shown afterwards is still the
            // matched server entries, without the contacts just uploaded.
            SyncAddressBookReq syncAddressBookReq = new SyncAddressBookReq();
            syncAddressBookReq.setData(ContactUtils.rMList(requestList));
            onSyncAddressBook(syncAddressBookReq, filterAddressBooks);
        }
    }

    /*
     * 同步更新通讯录;拿到差异的通讯录之后的操作  只用来提交差异的通讯录性的   差异通讯录为 0→  就不用再次提交了
     */
    private void onSyncAddressBook(SyncAddressBookReq syncAddressBookReq, List<AddressBookResp> filterAddressBooks) {
        // Both outcomes close and null the dialog; a failed upload shows a tip and leaves
        // mAddressBookResps unchanged, so it stays null on a first load.
        VenueApi.getInstance().syncAddressBook(syncAddressBookReq, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                if (venueProgressDialog != null) {
                    venueProgressDialog.cancel();
                }
                venueProgressDialog = null;
                AddressBookEntity addressBookEntity = new AddressBookEntity(ContactUtils.rMListResp(filterAddressBooks));
                mAddressBookResps = addressBookEntity.getResp();
                updateData(mAddressBookResps);
            }

            @Override
            public void onFailure(int errCode, Throwable throwable) {
                if (venueProgressDialog != null) {
                    venueProgressDialog.cancel();
                }
                venueProgressDialog = null;
                if (throwable instanceof NetworkErrorException) {
                    showTip(throwable.getLocalizedMessage());
                } else {
                    showTip(getString(R.string.VenueNetworkError));
                }
            }
        });
    }


}
