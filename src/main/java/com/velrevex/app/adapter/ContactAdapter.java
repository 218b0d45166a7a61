/*
 * Backs the contacts list, where row 0 is a fixed "new friend" entry and every other row is a
 * friend from the list given to setContanctList. getItemViewType tells the two apart by position,
 * and onCreateViewHolder picks the matching holder. The new-friend holder fetches the
 * pending-request count from the IM SDK on every bind and shows it as a badge. Friend rows show
 * the nickname and avatar, hide the divider unless the next row shares the same sort text, and
 * open a profile screen on tap. getPositionForSection maps an index letter to the first matching
 * row, skipping row 0.
 */
package com.velrevex.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendPendencyRequest;
import com.tencent.imsdk.friendship.TIMFriendPendencyResponse;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.MemberItem;
import com.velrevex.app.ui.PendencyListActivity;
import com.velrevex.app.ui.UserDetailsActivity;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.VIMUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Adapter whose list index equals the adapter position, because setContanctList puts a placeholder
 * at index 0.
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;

    private List<MemberItem> friends;
    private LayoutInflater inflate;
    private Object lock = new Object();

    public ContactAdapter(Activity activity) {
        this.activity = activity;
        friends = new ArrayList<>();
        // Uses the application context so the inflater does not depend on the activity.
        inflate = LayoutInflater.from(VenueApplication.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types inflate the same layout; only the holder class and its binding differ.
        if (viewType == 0) {
            View view = inflate.inflate(R.layout.view_friend_item, parent, false);
            return new NewFriendViewHodler(view);
        } else {
            View view = inflate.inflate(R.layout.view_friend_item, parent, false);
            return new FriendViewHodler(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reapplies AutoSize's density conversion for the activity before each bind, so sizes in
        // the inflated rows follow its adapted density.
        AutoSize.autoConvertDensityOfGlobal(activity);

        if (position == 0) {
            ((NewFriendViewHodler) holder).bindData();
        } else {
            FriendViewHodler contactViewHodler = (FriendViewHodler) holder;
            MemberItem data = friends.get(position);
            contactViewHodler.bindData(data);
            // The divider stays visible only when the next row has the same sort text. For
            // example, with 4 entries, position 3 is the last row and always hides it.
            if (friends.size() > 1 && friends.size() - 1 != position) {
                MemberItem nextData = friends.get(position + 1);
                // 与底部条目做比较
                boolean sameWords = data.getSortContent().equals(nextData.getSortContent());
                if (sameWords)
                    ((FriendViewHodler) holder).line.setVisibility(View.VISIBLE);
                else
                    ((FriendViewHodler) holder).line.setVisibility(View.GONE);
            } else {
                ((FriendViewHodler) holder).line.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Keeps the caller's list itself rather than a copy, and inserts the placeholder into it.
     * Passing the same list twice adds a second placeholder.
     */
    public void setContanctList(List<MemberItem> userList) {
        friends = userList;
        // position 0 is the "new friend" entry
        friends.add(0, new MemberItem(null, ""));
    }

    public static class NewFriendViewHodler extends RecyclerView.ViewHolder {
        public TextView txtIcon, txtNickName, txtRight;
        public ImageView imageIcon;
        public View line;
        private Badge qBadgeView;

        public NewFriendViewHodler(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            txtIcon = itemView.findViewById(R.id.txtIcon);
            txtNickName = itemView.findViewById(R.id.txtNickName);
            line = itemView.findViewById(R.id.line);
            txtRight = itemView.findViewById(R.id.txtRight);

            txtNickName.setText("新好友");

            // The badge is bound to txtRight and starts at 0 until the pending-request query
            // returns.
            GlideUtils.updateAvatar(imageIcon, txtIcon, "", R.drawable.venue_pendency_icon);
            txtIcon.setVisibility(View.GONE);

            qBadgeView = new QBadgeView(itemView.getContext()).bindTarget(txtRight).setBadgeNumber(0);
            qBadgeView.setBadgeGravity(Gravity.CENTER_VERTICAL | Gravity.END);
            qBadgeView.setBadgeTextSize(10, true);
            qBadgeView.setShowShadow(false);
            qBadgeView.setBadgePadding(5, true);
            qBadgeView.setBadgeBackgroundColor(Color.parseColor("#FF0000"));
        }

        /**
         * Every bind starts a new pending-request query. The callback writes to this holder's
         * views, so the badge shows whichever response arrives last.
         */
        public void bindData() {
            txtRight.setVisibility(View.VISIBLE);
            line.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is
                // set; starting an activity from a non-activity context requires a new task.
                Intent iot = new Intent(VenueApplication.getContext(), PendencyListActivity.class);
                iot.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                VenueApplication.getContext().startActivity(iot);
            });
            // 初始化数据
            TIMFriendPendencyRequest timFriendPendencyRequest = new TIMFriendPendencyRequest();
            // Requests up to 300 pending entries starting from timestamp 0. Only the unread count
            // from the response is used.
            timFriendPendencyRequest.setNumPerPage(300);
            long timeStamp = 0;
            timFriendPendencyRequest.setTimestamp(timeStamp);
            timFriendPendencyRequest.setTimPendencyGetType(1);

            TIMFriendshipManager.getInstance().getPendencyList(timFriendPendencyRequest, new TIMValueCallBack<TIMFriendPendencyResponse>() {
                @Override
                public void onError(int i, String s) {
                    // On error the badge is cleared to 0 rather than keeping an older count.
                    txtRight.setVisibility(View.VISIBLE);
                    qBadgeView.setBadgeNumber(0);
                }

                @Override
                public void onSuccess(TIMFriendPendencyResponse timFriendPendencyResponse) {
                    txtRight.setVisibility(View.VISIBLE);
                    // The unread count is a long in the response and is narrowed to int for the
                    // badge.
                    qBadgeView.setBadgeNumber((int) timFriendPendencyResponse.getUnreadCnt());
                }

            });
        }


    }

    public static class FriendViewHodler extends RecyclerView.ViewHolder {

        public TextView txtIcon, txtNickName, txtRight;
        public ImageView imageIcon;
        public View line;
        private MemberItem<TIMFriend> friend;

        public FriendViewHodler(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            txtIcon = itemView.findViewById(R.id.txtIcon);
            txtNickName = itemView.findViewById(R.id.txtNickName);
            txtRight = itemView.findViewById(R.id.txtRight);
            line = itemView.findViewById(R.id.line);
        }

        public void bindData(MemberItem<TIMFriend> friend) {
            this.friend = friend;
            txtRight.setVisibility(View.GONE);
            // The entry whose identifier equals the logged-in user is shown with a fixed label and
            // a local drawable instead of the profile avatar.
            if (friend.getFriend().getIdentifier().equals(VenueApplication.getUserInfo().getUserId())) {
                txtNickName.setText("文件传输助手");
                GlideUtils.updateAvatar(imageIcon, txtIcon, friend.getFriend().getTimUserProfile().getNickName(), R.drawable.venue_mobile_assistant);
                txtIcon.setVisibility(View.GONE);
            } else {
                txtNickName.setText(friend.getFriend().getTimUserProfile().getNickName());
                GlideUtils.updateAvatar(imageIcon, txtIcon, friend.getFriend().getTimUserProfile().getNickName(), friend.getFriend().getTimUserProfile().getFaceUrl());
                txtIcon.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(v -> {
                // Fetches the profile first and only opens the details screen in onSuccess. An
                // error is logged and the tap does nothing.
                VIMUtils.queryUserProfile(friend.getFriend().getIdentifier(), true, new TIMValueCallBack<TIMUserProfile>() {
                    @Override
                    public void onError(int i, String s) {
                        Debug.e("ContactAdapter", "queryUserProfile onError->" + i + "<---->" + s);
                    }

                    @Override
                    public void onSuccess(TIMUserProfile timUserProfile) {
                        Log.e("tag", "timUserProfile->" + timUserProfile.getIdentifier());
                        Intent iot = new Intent(VenueApplication.getContext(), UserDetailsActivity.class);
                        iot.putExtra("timUserProfile", timUserProfile);
                        // The extra is only added for the user's own entry, where the
                        // TextUtils.equals check is true, so it is never put as false.
                        if (friend.getFriend().getIdentifier().equals(VenueApplication.getUserInfo().getUserId())) {
                            iot.putExtra("isMobileAssistant", TextUtils.equals(VenueApplication.getUserInfo().getUserId(), friend.getFriend().getIdentifier()));
                        }
                        iot.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        VenueApplication.getContext().startActivity(iot);
                    }
                });

            });
        }
    }


    /**
     * section is compared as a character code against the uppercased first character of each row's
     * sort text. Row 0 is skipped, and -1 means no row starts with that letter. An empty sort text
     * on a friend row would make charAt(0) throw.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            if (i == 0) {
                continue;
            }
            if (friends.get(i).getSortContent().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the new-friend entry (type 0); every other position is a friend row (type
        // 1).
        if (position == 0) {
            return 0;
        }
        return 1;
    }


}
