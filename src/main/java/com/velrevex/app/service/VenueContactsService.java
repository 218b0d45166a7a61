package com.velrevex.app.service;

import android.accounts.NetworkErrorException;
import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.velrevex.app.bean.AddressBookResp;
import com.velrevex.app.bean.SyncAddressBookReq;
import com.velrevex.app.bean.VCallBack;
import com.velrevex.app.bean.VenueContacts;
import com.velrevex.app.dialog.PrivacyPolicyDialog;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.ContactUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.webapi.VelreVexCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * IntentService: each intent runs on one worker thread. onHandleIntent blocks until isRunning is
 * cleared, keeping the worker alive while asynchronous work finishes.
 */
public class VenueContactsService extends IntentService {
    /**
     * Cleared when the network is offline, when the address book cannot be fetched, when there is
     * nothing to sync, or when the sync call returns.
     */
    private volatile boolean isRunning;

    public VenueContactsService() {
        super("VenueContactsService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("jdoe", "VenueContactsService  onCreate...");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e("jdoe", "VenueContactsService  onHandleIntent...");
        try {
            isRunning = true;
            showContacts();
            // Polls every 100 ms; an interrupt also ends the loop.
            while (isRunning) {
                Thread.sleep(100);
                Log.e("jdoe", "VenueContactsService  线程运行中...");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            isRunning = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("jdoe", "线程结束运行...");
    }

    private void showContacts() {
        // Offline ends the wait loop at once, with no retry.
        if (!Util.isConnectingToInternet(this)) {
            Log.e("jdoe", "VenueContactsService   网络连接已断开，请检查您的网络是否正常...");
            isRunning = false;
            return;
        }
        new PrivacyPolicyDialog(getApplicationContext()).show(new VCallBack() {
            @Override
            public void onCall() {
                List<VenueContacts> contacts = ContactUtils.getAllContacts(getApplicationContext());
                VenueApi.getInstance().getAddressBook(new VelreVexCallback<List<AddressBookResp>>() {
                    @Override
                    public void onSuccess(List<AddressBookResp> resp) {
                        onCompareDifferences(contacts, resp);
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable throwable) {
                        isRunning = false;
                    }
                });
            }
        });
    }

    /**
     * 获得集合之间的差集
     */
    private void onCompareDifferences(List<VenueContacts> contacts, List<AddressBookResp> resp) {
        // Removes from the caller's list every local contact whose phone matches a server entry,
        // so only new contacts are sent. Example: local A, B, C and server B sends A and C, with
        // list2 holding [B]. Server phones must be non-null.
        List<VenueContacts> list1 = new ArrayList<>();
        List<AddressBookResp> list2 = new ArrayList<>();

        for (AddressBookResp c : resp) {
            for (VenueContacts v : contacts) {
                if (c.getPhone().equals(v.getPhone())) {
                    list1.add(v);
                    list2.add(c);
                }
            }
        }
        for (VenueContacts t : list1) {
            contacts.remove(t);
        }
        Log.e("jdoe", "提交----》" + contacts.size());
        // Nothing new means no network call, and the loop ends here.
        if (contacts.size() == 0) {
            isRunning = false;
            return;
        }
        SyncAddressBookReq syncAddressBookReq = new SyncAddressBookReq();
        syncAddressBookReq.setData(ContactUtils.rMList(contacts));
        onSyncAddressBook(syncAddressBookReq, list2);
    }

    private void onSyncAddressBook(SyncAddressBookReq syncAddressBookReq, List<AddressBookResp> contacts) {
        // Success and failure both end the wait loop in onHandleIntent.
        VenueApi.getInstance().syncAddressBook(syncAddressBookReq, new VelreVexCallback<Void>() {
            @Override
            public void onSuccess(Void resp) {
                Log.e("jdoe", "通讯录同步成功" + contacts.size());
                isRunning = false;
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable) {
                isRunning = false;
                if (throwable instanceof NetworkErrorException) {
                    Log.e("jdoe", "VenueContactsService syncAddressBook  " + throwable.getLocalizedMessage());
                } else {
                    Log.e("jdoe", "VenueContactsService syncAddressBook  网络连接已断开，请检查您的网络是否正常-->" + throwable.getLocalizedMessage());
                }
            }
        });
    }
}
