package com.velrevex.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.OnFragmentInteractionListener;
import com.velrevex.app.bean.WeChatEntity;
import com.velrevex.app.databinding.MessageFragmentBinding;
import com.velrevex.app.databinding.ViewConversationItemBinding;
import com.velrevex.app.db.ConversationTop;
import com.velrevex.app.db.ConversationTopDAO;
import com.velrevex.app.db.VenueDB;
import com.velrevex.app.event.VIMEvent;
import com.velrevex.app.ui.AddFriendActivity;
import com.velrevex.app.ui.ChatActivity;
import com.velrevex.app.ui.viewmodel.MessageViewModel;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.VIMUtils;
import com.velrevex.statuslibrary.StatusBarHelper;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Message tab: the one-to-one IM conversations, pinned ones first and then the newest, each
 * with its last message and time. The total unread count goes to the host's message badge.
 */
public class MessageFragment extends BaseFragment {

    private MessageFragmentBinding mBinding;
    private MessageViewModel mViewModel;
    private OnFragmentInteractionListener mListener;
    private final List<Item> items = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_fragment, container, false);
        mBinding = DataBindingUtil.bind(view);
        mViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mBinding.smartRefreshLayout.setRefreshHeader(new FalsifyHeader(getContext()));
        mBinding.smartRefreshLayout.setRefreshFooter(new FalsifyFooter(getContext()));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.recyclerView.setItemAnimator(null);
        // Each row's swipe menu pins or unpins the chat, or deletes it with its local messages.
        mBinding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, position) -> {
            rightMenu.addMenuItem(menuItem(items.get(position).top ? "取消置顶" : "置顶", "#8E8E93"));
            rightMenu.addMenuItem(menuItem("删除", "#FF3B30"));
        });
        mBinding.recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
            menuBridge.closeMenu();
            Item item = items.get(position);
            ConversationTop top = new ConversationTop();
            top.ConversationId = item.conversation.getPeer();
            top.userID = VenueApplication.getUserInfo().getUserId();
            ConversationTopDAO dao = VenueDB.getInstance().getVenueDatabase().conversationTopDAO();
            if (menuBridge.getPosition() == 0 && !item.top) {
                dao.insertTop(top);
            } else {
                dao.delete(top);
            }
            if (menuBridge.getPosition() == 1) {
                TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, top.ConversationId);
            }
            updateConversationList();
        });
        mBinding.recyclerView.setAdapter(adapter);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.viewStatus.getLayoutParams();
        // The spacer view is sized to the status bar, notch included, so the header sits below it.
        params.height = StatusBarHelper.getNotchStatusbarHeight(getActivity());
        mBinding.viewStatus.setLayoutParams(params);

        RxView.clicks(mBinding.frameBack)
                .throttleLatest(2, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> {
                    if (null != mListener) {
                        mListener.openDrawer();
                    }
                });
        RxView.clicks(mBinding.imageMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(BaseActivity.bindLifecycle(this))
                .subscribe(unit -> startActivity(new Intent(getContext(), AddFriendActivity.class)));

        if (isConnectingToInternet()) {
            onNetWorkConnected();
        } else {
            onNetWorkDisconnected();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar,
                VenueApplication.getUserInfo().getNickName(),
                VenueApplication.getUserInfo().getAvatar());
        updateConversationList();
    }

    /**
     * Reloads the C2C conversations from the IM store, reports the total unread count and shows
     * the placeholder when there is none.
     */
    public void updateConversationList() {
        if (null == mBinding) return;
        Set<String> tops = new HashSet<>();
        for (ConversationTop top : VenueDB.getInstance().getVenueDatabase().conversationTopDAO()
                .queryConversationTop(VenueApplication.getUserInfo().getUserId())) {
            tops.add(top.ConversationId);
        }
        items.clear();
        int unread = 0;
        for (TIMConversation conversation : TIMManager.getInstance().getConversationList()) {
            if (conversation.getType() != TIMConversationType.C2C) {
                continue;
            }
            Item item = new Item(conversation, tops.contains(conversation.getPeer()));
            unread += conversation.getUnreadMessageNum();
            items.add(item);
            loadLastMessage(item);
            loadProfile(item);
        }
        sort();
        if (null != mListener) mListener.onUnreadMessagesCount(unread);
        mBinding.placeholder.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        mBinding.smartRefreshLayout.finishRefresh();
    }

    private SwipeMenuItem menuItem(String text, String color) {
        return new SwipeMenuItem(getContext())
                .setText(text)
                .setTextSize(16)
                .setTextColor(Color.WHITE)
                .setBackgroundColor(Color.parseColor(color))
                .setWidth(AutoSizeUtils.dp2px(getContext(), 72))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void loadLastMessage(final Item item) {
        item.conversation.getLocalMessage(1, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> timMessages) {
                item.lastMessage = timMessages.isEmpty() ? null : timMessages.get(0);
                sort();
            }
        });
    }

    private void loadProfile(final Item item) {
        VIMUtils.queryUserProfile(item.conversation.getPeer(), new TIMValueCallBack<TIMUserProfile>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(TIMUserProfile timUserProfile) {
                item.profile = timUserProfile;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Pinned conversations come first; within each part the newest last message leads.
     */
    private void sort() {
        items.sort((a, b) -> {
            if (a.top != b.top) {
                return a.top ? -1 : 1;
            }
            return Long.compare(b.time(), a.time());
        });
        adapter.notifyDataSetChanged();
    }

    private static String summary(TIMMessage message) {
        if (message == null || message.getElementCount() <= 0) {
            return "";
        }
        TIMElem elem = message.getElement(0);
        switch (elem.getType()) {
            case Text:
                return ((TIMTextElem) elem).getText();
            case Image:
                return "[图片]";
            case Sound:
                return "[语音]";
            case File:
                return "[文件]";
            case Custom:
                return "[邀请]";
            default:
                return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VIMEvent.VNewMessages event) {
        updateConversationList();
    }

    @Override
    public void onNetWorkConnected() {
        if (null == mBinding) return;
        mBinding.txtNetWorkError.setVisibility(View.GONE);
        updateConversationList();
    }

    @Override
    public void onNetWorkDisconnected() {
        if (null == mBinding) return;
        mBinding.txtNetWorkError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        super.onDestroy();
    }

    private static class Item {
        final TIMConversation conversation;
        final boolean top;
        TIMMessage lastMessage;
        TIMUserProfile profile;

        Item(TIMConversation conversation, boolean top) {
            this.conversation = conversation;
            this.top = top;
        }

        long time() {
            return lastMessage == null ? 0 : lastMessage.timestamp();
        }
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ViewConversationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Item item = items.get(position);
            String peer = item.conversation.getPeer();
            String nickName = item.profile == null ? peer : item.profile.getNickName();
            String avatar = item.profile == null ? null : item.profile.getFaceUrl();
            holder.binding.txtNickName.setText(nickName);
            GlideUtils.updateAvatar(holder.binding.imageIcon, holder.binding.txtIcon, nickName, avatar);
            holder.binding.txtMsgDetails.setText(summary(item.lastMessage));
            holder.binding.txtTime.setText(item.lastMessage == null ? ""
                    : DateTimeUtil.getTimeFormatText(new Date(item.lastMessage.timestamp() * 1000)));
            holder.binding.linearContent.setOnClickListener(v -> {
                WeChatEntity entity = new WeChatEntity();
                entity.setIdentifier(peer);
                entity.setNickName(nickName);
                entity.setAvatar(avatar);
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("wechat", entity);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ViewConversationItemBinding binding;

            Holder(ViewConversationItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
