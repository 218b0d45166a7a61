/*
 * Shows the signed-in user's friend list from the IM SDK, grouped under first-letter headers with
 * a side letter index, and caches incoming friend requests. Each resume, network reconnect or
 * friendship event triggers two asynchronous chains. One fetches pending requests, reports the
 * unread count to the host and stores enriched entries in PendencyDB. The other fetches friends,
 * checks them, deletes any whose check result is not 3 (along with their C2C conversations), then
 * turns the remaining list into sorted MemberItems for the adapter, header decoration and side
 * bar. Views and the decoration are built in onActivityCreated, before onResume starts any of
 * these chains.
 */
package com.velrevex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.tencent.imsdk.friendship.TIMFriendPendencyItem;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.ContactAdapter;
import com.velrevex.app.bean.FriendPendency;
import com.velrevex.app.bean.MemberItem;
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.config.IMErrorCode;
import com.velrevex.app.databinding.ContactPersonFragmentBinding;
import com.velrevex.app.db.PendencyDB;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.ui.AddFriendActivity;
import com.velrevex.app.ui.viewmodel.ContactPersonViewModel;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.PinyinUtils;
import com.velrevex.app.utils.SortChineseName;
import com.velrevex.app.view.TitleContactItemDecoration;
import com.velrevex.app.view.VenueSideBar;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.functions.Consumer;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment registered on EventBus from onCreateView to onDestroy; it talks to its host only
 * through the optional OnFragmentInteractionListener.
 */
public class ContactPersonFragment extends BaseFragment {
    private final String TAG = ContactPersonFragment.class.getSimpleName();
    /**
     * The same list instance is handed to both the adapter and the decoration, and getFriendList
     * clears and refills it on every render, so all three always see the same ordering.
     */
    private List<MemberItem> memberItems = new ArrayList<>();
    private TitleContactItemDecoration decoration;
    /**
     * Failed attempts to add the user's own account as a friend; only addFriend's onError
     * increments it, and nothing resets it while this instance lives.
     */
    private int count = 0;
    private LinearLayoutManager mLinearLayoutManager;
    private ContactAdapter friendAdapter;
    private OnFragmentInteractionListener mListener;

    private ContactPersonViewModel mViewModel;
    private ContactPersonFragmentBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener stays null when the host does not implement the interface, so every use
        // below is null-checked.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDestroy() {
        mLinearLayoutManager = null;
        // Pairs with the guarded register in onCreateView; unregistering here stops friendship
        // events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
        mListener = null;
        // SDK callbacks can arrive after this point, which is why getFriendList, updatePlaceholder
        // and onNetWorkConnected return early on a null binding.
        if (null != mBinding) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    public void showTip(String msg) {
        if (null != mListener) mListener.onTipDialog(msg);
    }

    public void delayedFinishTip(String msg) {
        if(null != mListener) mListener.onDelayedFinishTip(msg);
    }

    public static ContactPersonFragment newInstance() {

        return new ContactPersonFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_person_fragment, container, false);
        mBinding = DataBindingUtil.bind(view);
        // onCreateView can run again for the same instance while unregister happens only in
        // onDestroy, so the check prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewModel = ViewModelProviders.of(this).get(ContactPersonViewModel.class);
        mBinding.smartRefresh.setRefreshHeader(new FalsifyHeader(getContext()));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(getContext()));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        friendAdapter = new ContactAdapter(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(VenueApplication.getContext());
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);
        // The decoration draws the letter headers from the list passed to update() in
        // getFriendList; the boolean argument is kept as given.
        decoration = new TitleContactItemDecoration(getContext(), false);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setAdapter(friendAdapter);
        // Each tap on the "more" image opens AddFriendActivity; the subscription is bound through
        // BaseActivity.bindLifecycle.
        RxView.clicks(mBinding.imageMore)
            .as(BaseActivity.bindLifecycle(this))
            .subscribe(new Consumer<Unit>() {
                @Override
                public void accept(Unit unit) throws Exception {
                    startActivity(new Intent(getContext(), AddFriendActivity.class));
                }
            });


        // throttleLatest collapses taps within a 2-second window into at most one extra emission,
        // so rapid taps do not reopen the drawer repeatedly.
        RxView.clicks(mBinding.frameBack)
                .throttleLatest(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    if (null != mListener) mListener.openDrawer();
                });
        mBinding.venueSideBar.setOnTouchLetterChangeListener(new VenueSideBar.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The adapter returns -1 when no row starts with the touched letter, in which case
                // the list is not scrolled; otherwise that row is pinned to the top.
                int position = friendAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    mLinearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        // Sizes the spacer view to the notch-aware status bar height; the cast requires its parent
        // to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mBinding.viewStatus.getLayoutParams(); //创建LayoutParams对象
        linearParams.height = StatusBarHelper.getNotchStatusbarHeight(getActivity());
        mBinding.viewStatus.setLayoutParams(linearParams);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume so avatar or nickname changes made elsewhere show when the
        // user returns.
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar,
                VenueApplication.getUserInfo().getNickName(),
                VenueApplication.getUserInfo().getAvatar());
        // Both calls only start asynchronous SDK requests, so their results may arrive in either
        // order.
        getPendencyList();
        refreshContanct();
    }

    private void getPendencyList() {
        TIMFriendPendencyRequest request = new TIMFriendPendencyRequest();
        request.setTimPendencyGetType(1);
        TIMFriendshipManager.getInstance().getPendencyList(request, new TIMValueCallBack<TIMFriendPendencyResponse>(){
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                // The SDK's unread count is narrowed to int before it is passed to the host.
                if (null != mListener)  mListener.onUnreadCnt((int) timFriendPendencyResponse.getUnreadCnt());
                // Profiles are only requested when there is at least one pending item; with none,
                // PendencyDB is left untouched.
                if (timFriendPendencyResponse.getItems().size() > 0) {
                    getUsersProfile(timFriendPendencyResponse);
                }
            }
        });
    }

    /**
     * Collects the pending items' identifiers in order, fetches their profiles, and only when
     * every profile comes back builds one FriendPendency per item and saves the batch to
     * PendencyDB under the current user's id.
     */
    private void getUsersProfile(TIMFriendPendencyResponse timFriendPendencyResponse) {
        List<TIMFriendPendencyItem> items = timFriendPendencyResponse.getItems();
        // This local shadows the retry-counter field, which is not affected here.
        final int count = items.size();
        List<String> identifierlist = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            identifierlist.add(items.get(i).getIdentifier());
        }
        TIMFriendshipManager.getInstance().getUsersProfile(identifierlist, true, new TIMValueCallBack<List<TIMUserProfile>>() {

            @Override
            public void onError(int code, String s) {
                Debug.e(TAG, String.format(Locale.CHINESE, "getUsersProfile---------------> %d----------%s", code, s));
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                int size = timUserProfiles.size();
                // A partial result stores nothing. For example, 3 pending items with only 2
                // profiles returned writes no entries this round, and the next refresh retries.
                if (timUserProfiles.size() == count) {
                    List<FriendPendency> pendencyList = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        TIMFriendPendencyItem item = items.get(i);
                        FriendPendency entity = new FriendPendency();
                        entity.setType(item.getType());
                        entity.setNickname(item.getNickname());
                        entity.setIdentifier(item.getIdentifier());
                        entity.setAddWording(item.getAddWording());
                        entity.setAddTime(item.getAddTime());
                        entity.setAddSource(item.getAddSource());

                        // The profile is matched by identifier, not by position. Without a match,
                        // phone and face URL stay unset; if identifiers repeat, the last matching
                        // profile wins.
                        for (int j = 0; j < size; j++) {
                            TIMUserProfile timUserProfile = timUserProfiles.get(j);
                            if (item.getIdentifier().equals(timUserProfile.getIdentifier())) {
                                if (null != timUserProfile.getCustomInfo() &&
                                        timUserProfile.getCustomInfo().containsKey("phoneNum")) {
                                    // The phone comes from the "phoneNum" custom field when
                                    // present; otherwise the identifier is used as the phone
                                    // value.
                                    entity.setPhone(new String(timUserProfile.getCustomInfo().get("phoneNum")));
                                } else entity.setPhone(timUserProfile.getIdentifier());
                                entity.setFaceurl(timUserProfile.getFaceUrl());
                            }
                        }
                        Debug.e(TAG, entity.toString());
                        pendencyList.add(entity);
                    }
                    PendencyDB.getInstance().addPendency(pendencyList, VenueApplication.getUserInfo().getUserId());
                }
            }
        });
    }

    /**
     * Skipped while detached, since the rendering path needs the fragment's views and context.
     */
    private void refreshContanct() {
        if (getContext() == null) {
            return;
        }
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                FileLog.action("ContactFragment", String.format(Locale.CHINESE,"getFriendList---------------> %d----------%s", i, s));
                // On failure nothing is re-rendered; the placeholder is only re-evaluated against
                // whatever the adapter already holds.
                updatePlaceholder();
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                // An empty list skips the check step and renders directly, which also lets
                // addMobileAssistant request the self-friend.
                if (timFriends.size() == 0) {
                    getFriendList(timFriends);
                    return;
                }
                List<String> identifiers = new ArrayList<>();
                for (TIMFriend friend : timFriends) {
                    identifiers.add(friend.getIdentifier());
                }
                TIMFriendCheckInfo info = new TIMFriendCheckInfo();
                info.setUsers(identifiers);
                info.setCheckType(2);
                TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        Debug.e(TAG, String.format(Locale.CHINESE, "checkFriends---------------> %d----------%s", i, s));
                    }

                    @Override
                    public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                        Debug.e(TAG, String.format(Locale.CHINESE, "checkFriends---------------> %s", timCheckFriendResults.toString()));
                        // An empty check result, like a check error, leaves the previously
                        // rendered list as it was.
                        if (timCheckFriendResults.size() <= 0) return;
                        List<String> users = new ArrayList<>();

                        for (TIMCheckFriendResult result : timCheckFriendResults) {
                            // Any friend whose result type is not 3 is collected for deletion. For
                            // example, with 5 friends and 2 such results, those 2 are deleted and
                            // the list is fetched again; if none qualify, the original list is
                            // rendered.
                            if (result.getResultType() != 3) {
                                users.add(result.getIdentifier());
                            }
                        }
                        if (users.size() == 0) {
                            getFriendList(timFriends);
                            return;
                        }
                        deleteFriend(users);
                    }
                });
            }
        });
    }

    private void deleteFriend(List<String> users) {
        // On success, the C2C conversation and local messages of each identifier returned are
        // removed, the host is asked to refresh conversations, and a fresh friend list is fetched.
        // On error the list is not re-rendered.
        TIMFriendshipManager.getInstance().deleteFriends(users,
                2, new TIMValueCallBack<List<TIMFriendResult>>() {
                    @Override
                    public void onError(int i, String s) {
                        Debug.e(TAG, String.format(Locale.CHINESE, "deleteFriends---------------> %d----------%s", i, s));
                    }

                    @Override
                    public void onSuccess(List<TIMFriendResult> timFriendResults) {
                        for (TIMFriendResult result : timFriendResults) {
                            TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, result.getIdentifier());
                        }
                        if (null != mListener) mListener.refreshConversation();
                        getFriends();
                    }
        });
    }

    /**
     *  请求好友列表并显示
     * */
    private void getFriends() {
        // Unlike refreshContanct, this fetch runs no check step and shows a tip on failure; it is
        // used after deletions so removed friends are not checked again.
        TIMFriendshipManager.getInstance().getFriendList(new TIMValueCallBack<List<TIMFriend>>() {
            @Override
            public void onError(int i, String s) {
                FileLog.action("ContactFragment", String.format(Locale.CHINESE,"getFriendList---------------> %d----------%s", i, s));
                showTip("通讯录加载失败，请稍后再试");
            }

            @Override
            public void onSuccess(List<TIMFriend> timFriends) {
                getFriendList(timFriends);
            }
        });
    }

    /**
     * 更新占位图
     * */
    private void updatePlaceholder() {
        if (null == mBinding) return;
        // Visibility is driven by the adapter's count, so this must run after the adapter receives
        // the new list.
        if (friendAdapter.getItemCount() == 0){
            mBinding.placeholder.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            mBinding.imagePlaceholder.setImageResource(R.drawable.venue_no_friend);
        } else {
            mBinding.placeholder.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void addPlaceholder() {
        Bitmap bitmap = BitmapFactory.decodeResource(VenueApplication.getContext().
                getResources(), R.drawable.venue_no_friend);
        mBinding.imagePlaceholder.setImageBitmap(bitmap);
    }

    private void releasePlaceholder() {
        Drawable drawable = mBinding.imagePlaceholder.getDrawable();
        if (drawable instanceof  BitmapDrawable) {
            Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
            // Recycling is skipped when the bitmap is missing or already recycled, so a second
            // call does nothing.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
    }

    /**
     * Builds one MemberItem per friend with a non-empty nickname, tagged with a section letter,
     * then pushes the sorted list to the decoration and adapter and the distinct sorted letters to
     * the side bar.
     */
    private void getFriendList(List<TIMFriend> timFriends) {
        if (null == mBinding) return;
        memberItems.clear();
// 获取好友列表
        List<String> list = new ArrayList<>();
        String name;
        String firstLetter;
        for (TIMFriend friend : timFriends) {
            if (TextUtils.isEmpty(friend.getTimUserProfile().getNickName())) continue;
            // The user's own entry is given the name "W", so it always files under the W section.
            if (TextUtils.equals(VenueApplication.getUserInfo().getUserId(), friend.getTimUserProfile().getIdentifier()))
                name = "W";
            else
                name = PinyinUtils.getPinyin(friend.getTimUserProfile().getNickName());
            // Only the first character decides the section. A name starting with 'z' goes under
            // "Z"; one starting with a digit or any other non A–Z character goes under "#".
            firstLetter = name.substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                firstLetter = firstLetter.toUpperCase();
            } else {
                firstLetter = "#";
            }
            MemberItem item = new MemberItem<>(friend, firstLetter);
            memberItems.add(item);
            list.add(firstLetter);
        }
        // Duplicate letters are removed while keeping first-seen order; for example, letters Z, A,
        // Z, # become Z, A, # before the collator sort below.
        LinkedHashSet<String> set = new LinkedHashSet<>(list);
        List<String> mTitles = new ArrayList<>(set);
        Debug.d(TAG, "接收好友列表数据->" + timFriends.toString());
//        对数据按照字母进行排序
        Collections.sort(memberItems, new SortChineseName());
        decoration.update(memberItems);
        friendAdapter.setContanctList(memberItems);
        friendAdapter.notifyDataSetChanged();
        // Runs after the adapter update because it reads the adapter's item count, and it takes
        // the raw SDK list so that friends without nicknames still count.
        addMobileAssistant(timFriends);
//对索引字母进行排序
        Collections.sort(mTitles, new Comparator<String>() {
            // The Simplified Chinese collator orders the section letters; each ordering decision
            // relies only on the sign of its result.
            private Collator cmp = Collator.getInstance(Locale.SIMPLIFIED_CHINESE);

            @Override
            public int compare(String o1, String o2) {
                // A null letter sorts first.
                if (o1 == null) return -1;
                if (o2 == null) return 1;
                if (cmp.compare(o1, o2) > 0) {
                    return 1;
                } else if (cmp.compare(o1, o2) < 0) {
                    return -1;
                } else {
                    return 0;
                }
            }

        });
        if (null != mBinding && null != mBinding.venueSideBar)
            mBinding.venueSideBar.setLetters(mTitles);
        updatePlaceholder();
    }

    private void addMobileAssistant(List<TIMFriend> timFriends) {
        // Adds the user's own account as a friend when the list is empty or lacks it. With no
        // friends at all this is requested on every refresh regardless of count. Otherwise attempts
        // stop after three failures.
        if (friendAdapter.getItemCount() == 0 && timFriends.isEmpty()){
            addFriend();
        } else {
            boolean isHave = false;
            for (TIMFriend timFriend : timFriends){
                if (timFriend.getIdentifier().equals(VenueApplication.getUserInfo().getUserId())){
                    isHave = true;
                    break;
                }
            }

            // The self-friend is only re-requested while it is absent from the SDK list and the
            // counter is still within the limit.
            if (!isHave && count <= 2)
                addFriend();
        }
    }

    private void addFriend(){
        // The request targets the current user's own id with fixed wording and source strings.
        TIMFriendRequest timFriendRequest = new TIMFriendRequest(String.valueOf(VenueApplication.getUserInfo().getUserId()));
        timFriendRequest.setAddWording("文件手机助手");
        timFriendRequest.setAddSource("AddSource_Type_android");
        TIMFriendshipManager.getInstance().addFriend(timFriendRequest, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int i, String s) {
                count++;
                s = IMErrorCode.onRelationshipChainErrorCode(i);
                Debug.e(TAG, String.format(Locale.CHINESE, "addFriend---------------> %d----------%s", i, s));
            }

            @Override
            public void onSuccess(TIMFriendResult timFriendResult) {
                String result = IMErrorCode.onAddFriendSuccessCode(timFriendResult.getResultCode());
                Debug.e(TAG, String.format(Locale.CHINESE, "addFriend---------------> %d----------%s", timFriendResult.getResultCode(), result));
                // A successful add re-runs the full refresh, so the new self-friend appears
                // without waiting for an event.
                refreshContanct();
            }
        });
    }

    /**
     * 事件订阅者 响应 好友资料变更、好友请求（添加）、删除好友消息
     * @param event 接收到VIMFriendshipEvent事件，变更通讯录好友列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VIMFriendshipEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN. Profile updates and additions only
        // refresh the list, new requests also reload pending items, and deletions first remove
        // each deleted user's C2C conversation and local messages. Types without a case are
        // ignored.
        switch (event.getType()) {
            case onFriendProfileUpdate:
            case onAddFriends:
                refreshContanct();
                break;
            case onAddFriendReqs:
                getPendencyList();
                refreshContanct();
                break;
            case onDelFriends:
                List<String> users = event.getStrings();
                for (String user : users) {
                    TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, user);
                }
                refreshContanct();
                break;
        }
    }

    @Override
    public void onNetWorkConnected() {
        // Reconnects that arrive before the view is bound, or after it is released, are ignored.
        if (null == mBinding) return;
        getPendencyList();
        refreshContanct();
    }

    @Override
    public void onNetWorkDisconnected() {

    }
}
