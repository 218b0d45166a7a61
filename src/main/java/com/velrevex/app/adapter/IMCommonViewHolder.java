package com.velrevex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMMessageStatus;

/**
 * Base of the chat rows: inflates the row's layout and takes the message to show.
 */
public abstract class IMCommonViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    public IMCommonViewHolder(Context context, ViewGroup root, int layoutRes) {
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Shows the message (a TIMMessage) in the row.
     */
    public abstract void bindData(Object data);

    /**
     * Shows a new send state of the row's message; success false means the send failed.
     */
    public abstract void onRefreshStatus(boolean success, TIMMessageStatus msgStatus);
}
