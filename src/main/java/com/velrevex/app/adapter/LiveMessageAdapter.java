/*
 * Feeds chat messages to LiveChatRoomHolder rows in a RecyclerView, using a right-side layout for
 * the user's own messages and a left-side one for others. Each bind tells the holder whether to
 * show its timestamp, based on the gap to the previous message. addData prepends older history,
 * addNewData appends new messages and clear empties the list.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.bean.ChatMessageResp;
import com.velrevex.sdk.util.FileLog;

import java.util.ArrayList;
import java.util.List;

public class LiveMessageAdapter extends RecyclerView.Adapter<LiveChatRoomHolder> {

    /**
     * Three minutes in milliseconds (180000), the gap above which a row shows its time.
     */
    private static final long TIME_INTERVAL = 3 * 60 * 1000;

    private LayoutInflater inflater;
    private List<ChatMessageResp> mIMMessages = new ArrayList<>();

    private boolean isPortrait = true;
    private int ITEM_RIGHT_TEXT = 100;
    private int ITEM_LEFT_TEXT = 101;

    public LiveMessageAdapter(Context context, boolean isPortrait) {
        this.inflater = LayoutInflater.from(context);
        this.isPortrait = isPortrait;
        mIMMessages = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessageResp roomMessage = mIMMessages.get(position);
        // The view type follows isSelf; onCreateViewHolder maps it back to a layout and bubble
        // side.
        return roomMessage.isSelf() ? ITEM_RIGHT_TEXT : ITEM_LEFT_TEXT;
    }

    @Override
    public LiveChatRoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveChatRoomHolder viewHolder = null;
        if (viewType == ITEM_LEFT_TEXT) {
            viewHolder = new LiveChatRoomHolder(
                    inflater.inflate(R.layout.view_item_assistant_layout, parent, false), true, isPortrait);
        } else {
            viewHolder = new LiveChatRoomHolder(
                    inflater.inflate(R.layout.view_item_assistant_right_layout, parent, false), false, isPortrait);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LiveChatRoomHolder holder, int position) {
        holder.onBaseRefresh(mIMMessages.get(position), shouldShowTime(position));
    }

    @Override
    public int getItemCount() {
        return mIMMessages.size();
    }

    /**
     * The first row always shows its time. Later rows show it only when strictly more than
     * TIME_INTERVAL after the previous message: a gap of exactly 180000 ms hides it, 180001 ms
     * shows it.
     */
    private boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        }
        long prevTime = mIMMessages.get(position - 1).getTime();
        long currentTime = mIMMessages.get(position).getTime();
        return currentTime - prevTime > TIME_INTERVAL;
    }

    /**
     * num is the count of prepended items reported as inserted at 0. The changed range then also
     * covers the row that was first before, now at index num, whose time visibility depends on its
     * new predecessor.
     */
    public void addData(List<ChatMessageResp> imMessages, int num) {
        mIMMessages.addAll(0, imMessages);
        notifyItemRangeInserted(0, num);
        notifyItemRangeChanged(0, Math.min(num + 1, mIMMessages.size()));
    }

    public void addNewData(List<ChatMessageResp> imMessages) {
        int preSize = mIMMessages.size();
        // An empty input makes addAll return false, so no insertion is notified.
        if (mIMMessages.addAll(imMessages)) {
            FileLog.action("wenjin", "notifyItemRangeInserted  addNewData---->" + getItemCount());
            notifyItemRangeInserted(preSize, imMessages.size());
        }
        FileLog.action("wenjin", "addNewData---->" + getItemCount());
    }

    public void clear() {
        mIMMessages.clear();
        notifyDataSetChanged();
    }

}
