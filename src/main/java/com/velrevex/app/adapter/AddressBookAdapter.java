/*
 * Recycler adapter for a phone contact list. Each row shows a contact's phone name, phone number,
 * optional nickname and avatar, and a right-hand button whose label reflects the contact's state.
 * Contacts without a user id are treated as unregistered and get an invite button. Registered ones
 * start in the add state and then ask the Tencent IM friendship manager asynchronously whether the
 * user is already a friend. Clicks go to the OnItemClickLinstener given at construction; the list
 * arrives through setContanctList, and release empties it and drops the activity and inflater.
 */
package com.velrevex.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMCheckFriendResult;
import com.tencent.imsdk.friendship.TIMFriendCheckInfo;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.AddressBookResp;
import com.velrevex.app.bean.MemberItem;
import com.velrevex.app.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;

public class AddressBookAdapter extends RecyclerView.Adapter<AddressBookAdapter.AddressBookViewHodler> {
    private final static String TAG = "AddressBookAdapter";
    private Object lock = new Object();
    private List<MemberItem> friends;
    private LayoutInflater inflate;
    private OnItemClickLinstener onItemClickLinstener;
    private Activity activity;

    /**
     * The inflater comes from the application context; the activity is used only for AutoSize
     * density conversion at bind time.
     */
    public AddressBookAdapter(Activity activity, OnItemClickLinstener onItemClickLinstener) {
        this.activity = activity;
        this.onItemClickLinstener = onItemClickLinstener;
        this.friends = new ArrayList<>();
        this.inflate = LayoutInflater.from(VenueApplication.getContext());

    }

    /**
     * Clears the current list in place, and because setContanctList stores the caller's own list,
     * the caller's list is emptied too. No holders may be created or bound afterwards, since the
     * inflater and activity are then null.
     */
    public void release(){
        friends.clear();
        notifyDataSetChanged();
        this.inflate = null;
        this.activity = null;
    }

    @NonNull
    @Override
    public AddressBookViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types from getItemViewType inflate this same row layout.
        View inflate = this.inflate.inflate(R.layout.venue_item_address_book, parent, false);
        return new AddressBookViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressBookViewHodler holder, int position) {
        // Reapplies AutoSize's global density for the activity before binding, so row sizes follow
        // its screen adaptation.
        AutoSize.autoConvertDensityOfGlobal(activity);
        MemberItem memberItem = friends.get(position);
        holder.bindData(memberItem);
        // The divider shows only when the next row has the same sort content. For sort contents A,
        // A, B, row 0 shows it while rows 1 and 2 hide it. A single row or the last row has no
        // next item, so the divider is hidden before position + 1 is read.
        if (friends.size() <= 1 || friends.size() - 1 == position) {
            holder.line.setVisibility(View.GONE);
            return;
        }
        MemberItem memberItemNext = friends.get(position + 1);
        if (memberItem.getSortContent().equals(memberItemNext.getSortContent())) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    /**
     * Stores the given list without copying it and without notifying, so callers must call
     * notifyDataSetChanged for the view to update.
     */
    public void setContanctList(List<MemberItem> allUsers) {
        this.friends = allUsers;
    }

    /**
     * Linear search for the first row whose upper-cased sort content starts with the given
     * character code; section 66 ('B') matches a row sorted under "bob". Returns -1 when nothing
     * matches, and every sort content must be non-empty or charAt(0) throws.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = friends.get(i).getSortContent();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every other row type 1; onCreateViewHolder treats both alike.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public interface OnItemClickLinstener {
        void onItemClick(AddressBookResp item);

        void addFriend(AddressBookResp item);

        void onNoRegister(AddressBookResp item);
    }

    public class AddressBookViewHodler extends RecyclerView.ViewHolder {
        public ImageView imageIcon;
        public TextView txtIcon;
        public TextView txtNickName;
        public TextView txtRight;
        public TextView txtUserNickName;
        public TextView txtPhone;
        public View line;
        private MemberItem<AddressBookResp> friend;

        public AddressBookViewHodler(View itemView) {
            super(itemView);
            imageIcon = itemView.findViewById(R.id.imageIcon);
            txtIcon = itemView.findViewById(R.id.txtIcon);
            txtNickName = itemView.findViewById(R.id.txtNickName);
            txtRight = itemView.findViewById(R.id.txtRight);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            txtUserNickName = itemView.findViewById(R.id.txtUserNickName);
            line = itemView.findViewById(R.id.line);
        }

        public void bindData(MemberItem<AddressBookResp> friend) {
            this.friend = friend;
            txtNickName.setText(friend.getFriend().getPhoneName());
            txtPhone.setText(friend.getFriend().getPhone());
            if (TextUtils.isEmpty(friend.getFriend().getUserNickName())) {
                txtUserNickName.setVisibility(View.GONE);
            } else {
                txtUserNickName.setText(String.format(Locale.CHINA, "昵称：%s", friend.getFriend().getUserNickName()));
                txtUserNickName.setVisibility(View.VISIBLE);
            }
            // Row clicks are ignored for unregistered contacts and reach the listener only when
            // one was given.
            itemView.setOnClickListener((v) -> {
                if (TextUtils.isEmpty(friend.getFriend().getUserId())) {
                    return;
                }
                if (onItemClickLinstener != null) {
                    onItemClickLinstener.onItemClick(friend.getFriend());
                }
            });
            // This click needs a non-null listener. It calls onNoRegister for contacts without a
            // user id and addFriend otherwise, whatever label the button currently shows.
            txtRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(friend.getFriend().getUserId())) {
                        onItemClickLinstener.onNoRegister(friend.getFriend());
                    } else {
                        onItemClickLinstener.addFriend(friend.getFriend());
                    }
                }
            });

            GlideUtils.updateAvatar(imageIcon, txtIcon, friend.getFriend().getPhoneName(), friend.getFriend().getAvatar());
            if (TextUtils.isEmpty(friend.getFriend().getUserId())) {
                onNoRegister();
                return;
            }
            // The add state is set first, so a recycled holder does not keep a previous row's
            // label while the check is pending.
            onNotFriend();
            TIMFriendCheckInfo info = new TIMFriendCheckInfo();
            info.setUsers(Collections.singletonList(friend.getFriend().getUserId()));
            info.setCheckType(1);

            TIMFriendshipManager.getInstance().checkFriends(info, new TIMValueCallBack<List<TIMCheckFriendResult>>() {
                @Override
                public void onError(int i, String s) {
                    Debug.e(TAG, String.format(Locale.CHINESE, "checkFriends---------------> %d----------%s", i, s));
                    // The holder may have been rebound to another contact before the callback
                    // arrives, so comparing the stored friend with the captured one drops stale
                    // results; on error the row falls back to the invite state.
                    if (AddressBookViewHodler.this.friend != friend) {
                        return;
                    }
                    onNoRegister();
                }

                @Override
                public void onSuccess(List<TIMCheckFriendResult> timCheckFriendResults) {
                    Debug.e(TAG, String.format(Locale.CHINESE, "checkFriends---------------> %s", timCheckFriendResults.toString()));
                    if (AddressBookViewHodler.this.friend != friend) {
                        return;
                    }
                    // An empty result list is also shown as the invite state.
                    if (timCheckFriendResults.size() <= 0) {
                        onNoRegister();
                        return;
                    }
                    // 0、2：未添加；1、3：已添加；其余不处理
                    switch (timCheckFriendResults.get(0).getResultType()) {
                        case 0:
                        case 2:
                            onNotFriend();
                            break;
                        case 1:
                        case 3:
                            onFriend();
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        private void onNoRegister() {
            txtRight.setText("邀请");
            txtRight.setBackgroundResource(R.drawable.venue_item_address_book_btn_bg);
            txtRight.setTextColor(Color.parseColor("#007AFF"));
        }

        private void onNotFriend() {
            txtRight.setText("添加");
            txtRight.setBackgroundResource(R.drawable.venue_item_address_book_btn_bg);
            txtRight.setTextColor(Color.parseColor("#007AFF"));
        }

        private void onFriend() {
            txtRight.setText("已添加");
            txtRight.setBackgroundColor(Color.parseColor("#00000000"));
            txtRight.setTextColor(Color.parseColor("#999EA7"));
        }
    }
}
