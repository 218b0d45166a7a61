/*
 * Shows the user's friend list so that up to five friends can be picked and invited to a live
 * room, with a search box and a send button. onCreate reads the room info, invite type and
 * orientation from the Intent and wires the list, the search streams and the click streams, then
 * calls refreshContanct. refreshContanct fetches the friend list once into mTimFriends and passes
 * it to filter. filter narrows the list by keyword, builds pinyin-keyed items into mContacts,
 * sorts them with SortChineseName and redraws the adapter. The rows and the send handler share the
 * mCheck map of picked friends, which send wraps into an InvitbEntity for SendInvitbDialog.
 */
package com.velrevex.app.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.jakewharton.rxbinding3.widget.TextViewEditorActionEvent;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.InvitbEntity;
import com.velrevex.app.bean.InvitbType;
import com.velrevex.app.bean.MemberItem;
import com.velrevex.app.databinding.ActivityNewLiveInvitbBinding;
import com.velrevex.app.dialog.SendInvitbDialog;
import com.velrevex.app.input.SoftInputUtils;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.LanguageConvent;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.functions.Consumer;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt tells AutoSize to skip its density adaptation for this screen, so its
 * layout uses unscaled sizes.
 */
public class LiveInvitbActivity extends BaseActivity implements CancelAdapt {
    private String TAG = "InvitbActivity";
    private ActivityNewLiveInvitbBinding mBinding;
    private LayoutInflater inflater;
    /**
     * Holds the rows currently shown. filter rebuilds it on each refresh, and the adapter reads
     * positions straight from it.
     */
    private List<MemberItem> mContacts = new ArrayList<>();
    private ShareContactAdapter adapter;
    private boolean isPortrait;
    /**
     * Holds the picked friends, keyed by identifier string. Rows add and remove entries, and the
     * map's size drives the send button label. Entries outlive filtering, so a friend hidden by a
     * search stays picked.
     */
    private Map<String, TIMUserProfile> mCheck = new HashMap<>();
    /**
     * Holds the trimmed search text; an empty value means every friend is shown.
     */
    private String keyword = "";
    /**
     * Caches the fetched friend list. While it is empty, each refresh fetches again from the IM
     * SDK.
     */
    private List<TIMFriend> mTimFriends = new ArrayList<>();
    private GetRoomInfoResp roomInfo;
    private InvitbType type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        addStack();
        mBinding = (ActivityNewLiveInvitbBinding) bind(R.layout.activity_new_live_invitb);
        roomInfo = (GetRoomInfoResp) getIntent().getSerializableExtra("data");
        type = (InvitbType) getIntent().getSerializableExtra("type");
        // A missing extra defaults to false, so the screen locks to landscape unless portrait is
        // asked for.
        isPortrait = getIntent().getBooleanExtra("isPortrait", false);
        if (isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        adapter = new ShareContactAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(LiveInvitbActivity.this));
        mBinding.recyclerView.setAdapter(adapter);
        refreshContanct();
        RxTextView.editorActionEvents(mBinding.editSearch).as(bindLifecycle(this)).subscribe(new Consumer<TextViewEditorActionEvent>() {
            @Override
            public void accept(TextViewEditorActionEvent textViewEditorActionEvent) throws Exception {
                // Only the search key acts here; other editor actions such as done or next are
                // ignored.
                if (textViewEditorActionEvent.getActionId() == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = mBinding.editSearch.getText().toString().trim();
                    refreshContanct();
                    SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.editSearch.getWindowToken());
                }
            }
        });

        /**
         * 关闭界面
         */
        RxView.clicks(mBinding.txtClose).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                removeStack(LiveInvitbActivity.this);
            }
        });

        /**
         * 返回上一级界面
         */
        RxView.clicks(mBinding.imageBack).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                removeStack(LiveInvitbActivity.this);
            }
        });


        /**
         * 实时搜索
         */
        RxTextView.textChanges(mBinding.editSearch).as(bindLifecycle(this)).subscribe(
                new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        keyword = mBinding.editSearch.getText().toString().trim();
                        refreshContanct();
                    }
                }
        );

        /**
         * 开始发送邀约
         */
        RxView.clicks(mBinding.txtSend).as(bindLifecycle(this)).subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit unit) throws Exception {
                // Builds the entity fresh on each click from the current picks, type and room
                // info. When the dialog is dismissed, this screen closes as well.
                InvitbEntity entity = new InvitbEntity();
                entity.setCheck(mCheck);
                entity.setType(type);
                entity.setRoomInfo(roomInfo);
                new SendInvitbDialog(LiveInvitbActivity.this, entity).show(new SendInvitbDialog.OnInvitbListener() {
                    @Override
                    public void onDismiss() {
                        removeStack(LiveInvitbActivity.this);
                    }
                });
            }
        });
    }

    /**
     * 刷新通讯录
     */
    private void refreshContanct() {
        // When offline, shows the network tip and leaves the shown rows unchanged.
        if (isConnectingToInternet()) {
            if (mTimFriends.size() > 0) {
                filter();
            } else {
                VenueProgressDialog dialog = new VenueProgressDialog(LiveInvitbActivity.this);
                dialog.show();
                TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                    // On failure, mTimFriends stays empty, so the next refresh (for example the
                    // next keystroke) tries the fetch again.
                    @Override
                    public void onError(int i, String s) {
                        dialog.dismiss();
                        Debug.e(TAG, String.format(Locale.CHINESE, "getFriendList---------------> %d----------%s", i, s));
                        showTip("通讯录加载失败，请稍后再试");
                    }

                    @Override
                    public void onSuccess(List<TIMFriend> timFriends) {
                        dialog.dismiss();
                        // If the server returns an empty list, the cache stays empty and every
                        // later refresh fetches again.
                        mTimFriends = timFriends;
                        filter();
                    }
                });
            }
        } else {
            showTip(getResources().getString(R.string.VenueNetworkError));
        }
    }


    private void filter() {
        List<TIMFriend> list = new ArrayList<>();
        // A friend matches if the nickname contains the keyword case-sensitively, or if the
        // identifier equals the keyword ignoring case. For example, keyword "ab" keeps nickname
        // "Tab" and identifier "AB", but not nickname "AB".
        if (!TextUtils.isEmpty(keyword)) {
            for (TIMFriend timFriend : mTimFriends) {
                TIMUserProfile userProfile = timFriend.getTimUserProfile();
                if (TextUtils.isEmpty(keyword)) {
                    list.add(timFriend);
                    continue;
                }
                if (userProfile.getNickName().contains(keyword) || keyword.equalsIgnoreCase(userProfile.getIdentifier())) {
                    list.add(timFriend);
                }
            }
            // When nothing matches, shows a tip and returns before mContacts is touched, so the
            // previous rows stay on screen.
            if (list.size() <= 0) {
                showTip("无法找到此用户");
                return;
            }
        } else {
            list.clear();
            list.addAll(mTimFriends);
        }
        mContacts.clear();
        for (TIMFriend timFriend : list) {
            // Each item carries the nickname as toneless pinyin with no separator, so Chinese and
            // Latin nicknames can be ordered together.
            MemberItem item = new MemberItem<>(timFriend, PinyinHelper.convertToPinyinString(timFriend.getTimUserProfile().getNickName(), "", PinyinFormat.WITHOUT_TONE));
            mContacts.add(item);
        }
        Collections.sort(mContacts, new SortChineseName());
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds each row of mContacts and inflates rows with the activity's inflater.
     */
    public class ShareContactAdapter extends RecyclerView.Adapter<ShareContactAdapter.ShareContactHolder> {

        @Override
        public ShareContactHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.view_live_share_contact_item, viewGroup, false);
            ShareContactHolder holder = new ShareContactHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ShareContactHolder shareContactHolder, int i) {
            shareContactHolder.bindData(mContacts.get(i));
        }

        @Override
        public int getItemCount() {
            return mContacts.size();
        }

        public class ShareContactHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;
            public ImageView imageIcon;
            public TextView txtIcon, txtNickName;
            private MemberItem memberItem;

            public ShareContactHolder(@NonNull final View itemView) {
                super(itemView);
                imageIcon = itemView.findViewById(R.id.imageIcon);
                txtIcon = itemView.findViewById(R.id.txtIcon);
                txtNickName = itemView.findViewById(R.id.txtNickName);
                checkBox = itemView.findViewById(R.id.checkBox);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping anywhere on the row toggles the box, which runs the same
                        // checked-change listener as tapping the box itself.
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                });
            }

            public void bindData(MemberItem<TIMFriend> timFriend) {
                memberItem = timFriend;
                // The row for the current user's own identifier gets a fixed label and drawable.
                // Its tags are cleared so that, if this recycled holder is later bound to a normal
                // friend, updateAvatar's cache check cannot skip the load.
                if (TextUtils.equals(timFriend.getFriend().getIdentifier(), VenueApplication.getUserInfo().getUserId())) {
                    txtNickName.setText("文件传输助手");
                    GlideUtils.updateAvatar(imageIcon, txtIcon, timFriend.getFriend().getTimUserProfile().getNickName(), R.drawable.venue_mobile_assistant);
                    txtIcon.setVisibility(View.GONE);
                    checkBox.setTag(null);
                    txtNickName.setTag(null);
                } else {
                    txtIcon.setVisibility(View.VISIBLE);
                    txtNickName.setText(timFriend.getFriend().getTimUserProfile().getNickName());
                    updateAvatar(timFriend.getFriend().getTimUserProfile().getNickName(), timFriend.getFriend().getTimUserProfile().getFaceUrl());
                }

                // Detaches the old listener before restoring the checked state. Otherwise a
                // recycled holder would fire the previous row's listener and change mCheck for the
                // wrong friend.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mCheck.containsKey(String.valueOf(timFriend.getFriend().getTimUserProfile().getIdentifier())));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Enforces the cap of five. With five already picked, a sixth check is
                            // undone at once. The undo re-enters this listener as unchecked and
                            // removes an identifier that was never added, which leaves the map
                            // unchanged.
                            if (mCheck.size() >= 5) {
                                checkBox.setChecked(false);
                                showTip("最多选择5个好友");
                                return;
                            } else {
                                mCheck.put(String.valueOf(timFriend.getFriend().getTimUserProfile().getIdentifier()), timFriend.getFriend().getTimUserProfile());
                            }
                        } else {
                            mCheck.remove(String.valueOf(timFriend.getFriend().getTimUserProfile().getIdentifier()));
                        }
                        // The send button is enabled only while something is picked, and its label
                        // shows the count, e.g. "(3)" after three picks.
                        if (mCheck.size() > 0) {
                            mBinding.txtSend.setEnabled(true);
                            mBinding.txtSend.setTextColor(Color.parseColor("#007AFF"));
                            mBinding.txtSend.setText(String.format("确定(%d)", mCheck.size()));
                        } else {
                            mBinding.txtSend.setEnabled(false);
                            mBinding.txtSend.setText("确定");
                            mBinding.txtSend.setTextColor(Color.parseColor("#7FB9FA"));
                        }
                    }
                });
            }


            private void updateAvatar(String nickname, final String avatar) {
                // The checkBox and txtNickName tags remember the last avatar URL and nickname
                // loaded into this holder, so rebinding the same friend skips a repeat Glide
                // request.
                if (avatar.equals(checkBox.getTag()) && nickname.equals(txtNickName.getTag())) {
                    return;
                }
                String firstChar = LanguageConvent.getFirstChar(nickname);
                checkBox.setTag(avatar);
                txtNickName.setTag(nickname);
                // With no avatar URL, the nickname's first character is drawn over a circle whose
                // colour is chosen from that character. Otherwise the URL is loaded with that
                // colour as the placeholder, and the letter is cleared.
                if (TextUtils.isEmpty(avatar)) {
                    txtIcon.setText(firstChar);
                    Glide.with(LiveInvitbActivity.this).load(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(firstChar)))).apply(RequestOptions.bitmapTransform(new CircleCrop()).dontAnimate().skipMemoryCache(false)).into(imageIcon);
                } else {
                    txtIcon.setText("");
                    Glide.with(LiveInvitbActivity.this)
                            .load(avatar)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                    .dontAnimate()
                                    .skipMemoryCache(false)
                                    .placeholder(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(firstChar))))).into(imageIcon);
                }
            }
        }
    }


    /**
     * Puts null items first, then orders items by getSortContent using a Simplified Chinese
     * collator. It returns only -1, 0 or 1.
     */
    public class SortChineseName implements Comparator<MemberItem> {
        private Collator cmp = Collator.getInstance(java.util.Locale.SIMPLIFIED_CHINESE);

        @Override
        public int compare(MemberItem o1, MemberItem o2) {
            if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            } else if (cmp.compare(o1.getSortContent(), o2.getSortContent()) > 0) {
                return 1;
            } else if (cmp.compare(o1.getSortContent(), o2.getSortContent()) < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the binding's views before the reference is dropped, and guards against a
        // create that failed before binding.
        if (null != mBinding) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
