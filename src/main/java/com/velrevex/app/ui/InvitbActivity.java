/*
 * Shows the user's IM friend list as a searchable list, lets them tick up to five friends, then
 * passes the selection with the room info and invite type to SendInvitbActivity. onCreate reads
 * the "data" and "type" extras, wires the search, close and send events, and calls
 * refreshContanct. refreshContanct fetches the friend list from TIMFriendshipManager while the
 * mTimFriends cache is empty; otherwise it only runs filter. filter rebuilds mContacts from the
 * cache and keyword, sorts it with a Chinese collator and redraws the adapter. Every row reads and
 * writes the shared mCheck map, which also sets the send button's enabled state, label and colour.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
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
import com.velrevex.app.databinding.ActivityNewInvitbBinding;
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

import me.jessyan.autosize.AutoSize;

public class InvitbActivity extends BaseActivity {
    /**
     * Kept so the adapter can inflate row views without looking up an inflater for each row.
     */
    private LayoutInflater inflater;
    private ActivityNewInvitbBinding mBinding;
    private GetRoomInfoResp roomInfo;
    private InvitbType type;

    private String TAG = "InvitbActivity";
    private ShareContactAdapter adapter;
    /**
     * Rows currently shown, rebuilt only by filter; the adapter reads it by position, so it must
     * not change without a notifyDataSetChanged call.
     */
    private List<MemberItem> mContacts = new ArrayList<>();
    /**
     * Selected friends keyed by identifier string. Row check listeners keep it at five entries or
     * fewer, and the send handler reads it.
     */
    private Map<String, TIMUserProfile> mCheck = new HashMap<>();
    /**
     * Trimmed search text. When it is empty, filter shows every cached friend.
     */
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
        addStack();
        mBinding = (ActivityNewInvitbBinding) bind(R.layout.activity_new_invitb);
        // Both extras are passed on unchanged to SendInvitbActivity and are not otherwise read
        // here; a missing extra gives null.
        roomInfo = (GetRoomInfoResp) getIntent().getSerializableExtra("data");
        type = (InvitbType) getIntent().getSerializableExtra("type");
        mBinding.recyclerView.setHasFixedSize(true);
        // Without an item animator, the full refreshes from filter redraw at once instead of
        // animating each row.
        mBinding.recyclerView.setItemAnimator(null);
        adapter = new ShareContactAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        refreshContanct();
        // The search key re-reads the text, refreshes the list and hides the keyboard; typing
        // alone already refreshes through the textChanges subscription below.
        RxTextView.editorActionEvents(mBinding.editSearch)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<TextViewEditorActionEvent>() {
                    @Override
                    public void accept(TextViewEditorActionEvent textViewEditorActionEvent) throws Exception {
                        if (textViewEditorActionEvent.getActionId() == EditorInfo.IME_ACTION_SEARCH) {
                            keyword = mBinding.editSearch.getText().toString().trim();
                            refreshContanct();
                            SoftInputUtils.hideSoftInput(VenueApplication.getContext(), mBinding.editSearch.getWindowToken());
                        }
                    }
                });
        // Closing is handled identically for the close button and for a tap on the outer
        // container.
        RxView.clicks(mBinding.txtClose)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(InvitbActivity.this);
                    }
                });
        RxView.clicks(mBinding.frameContainer)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(InvitbActivity.this);
                    }
                });
        // RxTextView.textChanges emits the current text when subscribed, so this runs
        // refreshContanct again on start with the empty keyword, as well as on every edit.
        RxTextView.textChanges(mBinding.editSearch)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        keyword = mBinding.editSearch.getText().toString().trim();
                        refreshContanct();
                    }
                });
        // The send tap bundles the selection map, invite type and room info into one InvitbEntity
        // under "data", opens the send screen and closes this one.
        RxView.clicks(mBinding.txtSend)
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        InvitbEntity data = new InvitbEntity();
                        data.setCheck(mCheck);
                        data.setType(type);
                        data.setRoomInfo(roomInfo);
                        startActivity(new Intent(InvitbActivity.this, SendInvitbActivity.class).putExtra("data", data));
                        removeStack(InvitbActivity.this);
                    }
                });
    }

    /**
     * Full friend list from the IM SDK; an empty list makes refreshContanct fetch again instead of
     * filtering.
     */
    private List<TIMFriend> mTimFriends = new ArrayList<>();

    private void refreshContanct() {
        // When offline, only a tip is shown; the cache and the displayed rows stay as they were.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            return;
        }
        if (mTimFriends.size() > 0) {
            filter();
        } else {
            VenueProgressDialog progressDialog = new VenueProgressDialog(InvitbActivity.this);
            progressDialog.show();
            // The progress dialog is dismissed on both outcomes. On error the cache stays empty,
            // so the next refresh retries the fetch.
            TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
                @Override
                public void onError(int code, String desc) {
                    progressDialog.dismiss();
                    Debug.e(TAG, String.format(Locale.CHINESE, "getFriendList---------------> %d----------%s", code, desc));
                    showTip("通讯录加载失败，请稍后再试");
                }

                @Override
                public void onSuccess(List<TIMFriend> timFriends) {
                    progressDialog.dismiss();
                    // The fetched list replaces the cache, and filter applies whatever keyword is
                    // current by then.
                    mTimFriends = timFriends;
                    filter();
                }
            });
        }
    }

    private void filter() {
        final List<TIMFriend> tmp = new ArrayList<>();
        // A friend matches when the nickname contains the keyword, which is case-sensitive, or
        // when the identifier equals it ignoring case. For example, keyword "ab" keeps nickname
        // "Tab" and identifier "AB" but not nickname "ABC".
        if (!TextUtils.isEmpty(keyword)) {
            for (TIMFriend friend : mTimFriends) {
                TIMUserProfile profile = friend.getTimUserProfile();
                if (TextUtils.isEmpty(keyword)) {
                    tmp.add(friend);
                } else {
                    if (profile.getNickName().contains(keyword) || keyword.equalsIgnoreCase(profile.getIdentifier())) {
                        tmp.add(friend);
                    }
                }
            }
            // With no match, the method returns before clearing mContacts, so the previous rows
            // stay on screen under the tip.
            if (tmp.size() <= 0) {
                showTip("无法找到此用户");
                return;
            }
        } else {
            tmp.clear();
            tmp.addAll(mTimFriends);
        }
        mContacts.clear();
        for (TIMFriend friend : tmp) {
            // Each row wraps the friend with a toneless pinyin rendering of the nickname, joined
            // with no separator.
            MemberItem memberItem = new MemberItem(friend, PinyinHelper.convertToPinyinString(friend.getTimUserProfile().getNickName(), "", PinyinFormat.WITHOUT_TONE));
            mContacts.add(memberItem);
        }
        // The sort runs before the single full redraw, so positions match what the holders read in
        // onBindViewHolder.
        Collections.sort(mContacts, new SortChineseName());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The binding is released and nulled here; row listeners that use mBinding run only on
        // user input while the activity is alive.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }

    /**
     * Binds mContacts by position and keeps each row's checkbox consistent with mCheck, because
     * holders are recycled.
     */
    public class ShareContactAdapter extends RecyclerView.Adapter<ShareContactAdapter.ShareContactHolder> {

        @NonNull
        @Override
        public ShareContactHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = inflater.inflate(R.layout.view_share_contact_item, viewGroup, false);
            return new ShareContactHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareContactHolder shareContactHolder, int i) {
            // The global density conversion from AutoSize is reapplied for this activity before
            // every row bind.
            AutoSize.autoConvertDensityOfGlobal(InvitbActivity.this);
            shareContactHolder.bindData(mContacts.get(i));
        }

        @Override
        public int getItemCount() {
            return mContacts.size();
        }

        public class ShareContactHolder extends RecyclerView.ViewHolder {
            private MemberItem memberItem;
            public ImageView imageIcon;
            public TextView txtIcon;
            public TextView txtNickName;
            public CheckBox checkBox;

            public ShareContactHolder(@NonNull View itemView) {
                super(itemView);
                imageIcon = itemView.findViewById(R.id.imageIcon);
                txtIcon = itemView.findViewById(R.id.txtIcon);
                txtNickName = itemView.findViewById(R.id.txtNickName);
                checkBox = itemView.findViewById(R.id.checkBox);
                // Tapping anywhere on the row toggles the checkbox, which fires the check listener
                // installed in bindData.
                itemView.setOnClickListener(v -> {
                    checkBox.setChecked(!checkBox.isChecked());
                });
            }

            public void bindData(MemberItem<TIMFriend> memberItem) {
                this.memberItem = memberItem;
                // The row for the logged-in user gets a fixed label and a local drawable. Its tags
                // are cleared so that, if the holder is reused for another friend, updateAvatar
                // does not skip the load.
                if (TextUtils.equals(memberItem.getFriend().getIdentifier(), VenueApplication.getUserInfo().getUserId())) {
                    txtNickName.setText("文件传输助手");
                    GlideUtils.updateAvatar(imageIcon, txtIcon, memberItem.getFriend().getTimUserProfile().getNickName(), R.drawable.venue_mobile_assistant);
                    checkBox.setTag(null);
                    txtNickName.setTag(null);
                    txtIcon.setVisibility(View.GONE);
                } else {
                    // The letter view is made visible again because the self row hides it and
                    // holders are reused.
                    txtIcon.setVisibility(View.VISIBLE);
                    txtNickName.setText(memberItem.getFriend().getTimUserProfile().getNickName());
                    updateAvatar(memberItem.getFriend().getTimUserProfile().getNickName(), memberItem.getFriend().getTimUserProfile().getFaceUrl());
                }
                // The listener is detached first so that restoring the checked state of a recycled
                // row does not add or remove entries in mCheck.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(mCheck.containsKey(String.valueOf(memberItem.getFriend().getTimUserProfile().getIdentifier())));
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        // With five already selected, ticking a sixth calls setChecked(false).
                        // That re-enters this listener with false, removes an absent key (no
                        // effect) and leaves the button at "确定(5)" before the tip appears.
                        if (mCheck.size() >= 5) {
                            checkBox.setChecked(false);
                            showTip("最多选择5个好友");
                            return;
                        }
                        mCheck.put(String.valueOf(memberItem.getFriend().getTimUserProfile().getIdentifier()), memberItem.getFriend().getTimUserProfile());
                    } else {
                        mCheck.remove(String.valueOf(memberItem.getFriend().getTimUserProfile().getIdentifier()));
                    }
                    // The send button is enabled and shows the count only while at least one
                    // friend is selected; the lighter colour marks the disabled state.
                    if (mCheck.size() > 0) {
                        mBinding.txtSend.setEnabled(true);
                        mBinding.txtSend.setTextColor(Color.parseColor("#007AFF"));
                        mBinding.txtSend.setText(String.format("确定(%d)", mCheck.size()));
                    } else {
                        mBinding.txtSend.setEnabled(false);
                        mBinding.txtSend.setText("确定");
                        mBinding.txtSend.setTextColor(Color.parseColor("#7FB9FA"));
                    }

                });
            }

            private void updateAvatar(String nickName, String avatar) {
                // Tags hold the last bound avatar and name, so an unchanged row is not reloaded
                if (avatar.equals(checkBox.getTag()) && nickName.equals(txtNickName.getTag())) {
                    return;
                }
                // The first character of the nickname supplies both the letter shown without an
                // avatar and the circle colour.
                String firstText = LanguageConvent.getFirstChar(nickName);
                checkBox.setTag(avatar);
                txtNickName.setTag(nickName);
                // Without an avatar URL, the row shows the letter over a solid circle in the
                // derived colour.
                if (TextUtils.isEmpty(avatar)) {
                    txtIcon.setText(firstText);
                    Glide.with(InvitbActivity.this)
                            .load(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(firstText))))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                    .dontAnimate().skipMemoryCache(false))
                            .into(imageIcon);
                } else {
                    // With a URL, the letter is cleared and the coloured circle is shown only as
                    // the placeholder while Glide loads the image.
                    txtIcon.setText("");
                    Glide.with(InvitbActivity.this).load(avatar)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                    .dontAnimate()
                                    .skipMemoryCache(false)
                                    .placeholder(new ColorDrawable(Color.parseColor(LanguageConvent.getFirstColor(firstText))))
                            )
                            .into(imageIcon);
                }
            }
        }
    }

    /**
     * Null items sort first. Otherwise items are ordered by their sort content using a Simplified
     * Chinese collator, and the result is reduced to -1, 0 or 1.
     */
    public class SortChineseName implements Comparator<MemberItem> {
        /**
         * One collator per comparator instance; filter creates a new comparator for each sort.
         */
        private Collator cmp = Collator.getInstance(java.util.Locale.SIMPLIFIED_CHINESE);

        @Override
        public int compare(MemberItem o1, MemberItem o2) {

            if (o1 == null)
                return -1;
            if (o2 == null)
                return 1;

            if (cmp.compare(o1.getSortContent(), o2.getSortContent()) > 0) {
                return 1;
            } else if (cmp.compare(o1.getSortContent(), o2.getSortContent()) < 0) {
                return -1;
            }
            return 0;
        }
    }
}
