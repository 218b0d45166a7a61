/*
 * Renders one chat row for a location message by adding the location layout to the row and keeping
 * its locationView; bindData performs only the base class binding, so that view shows whatever its
 * layout defines.
 */
package com.velrevex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.tencent.imsdk.TIMMessage;
import com.velrevex.app.R;
import com.velrevex.app.bean.IWechatListener;

public class IMChatItemLocationHolder extends ChatItemHolder {
    protected TextView contentView;

    public IMChatItemLocationHolder(LifecycleOwner lifecycleOwner, IWechatListener iWechatListener,
                                    Context context, ViewGroup parent, boolean isLeft) {
        super(lifecycleOwner, context, iWechatListener, parent, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        // The same layout is used for both sides; isLeft is not consulted.
        conventLayout.addView(View.inflate(getContext(), R.layout.venue_im_chat_item_location, null));
        contentView = itemView.findViewById(R.id.locationView);
    }

    @Override
    public void bindData(Object itemData) {
        super.bindData(itemData);
        TIMMessage timMessage = (TIMMessage) itemData;
    }
}
