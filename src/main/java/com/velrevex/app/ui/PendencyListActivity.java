/*
 * Lists pending friend requests kept in PendencyDB, lets the user reject one by swiping it and
 * tapping the delete menu item, and swaps the list for an empty-state image when nothing is left.
 * A rejection deletes the local row, sends a response through the IM SDK's friendship manager,
 * then reloads the adapter and the placeholder. Each onResume reloads the list, so changes made on
 * other screens, such as the add-friend screen opened from here, show on return. onResume also
 * reports the current time to the friendship manager.
 */
package com.velrevex.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding3.view.RxView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResponse;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.PendencyListAdapter;
import com.velrevex.app.databinding.ActivityPendencyListBinding;
import com.velrevex.app.db.PendencyDB;
import com.velrevex.app.utils.Util;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.sdk.util.FileLog;
import com.velrevex.statuslibrary.StatusBarHelper;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class PendencyListActivity extends BaseActivity {

    private ActivityPendencyListBinding mBinding;
    private PendencyListAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_pendency_list);
        // 创建菜单：
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
            // The global density is adapted before any dp conversion, so the 63dp by 65dp item is
            // sized under the same density as the rest of the UI. Each row gets one red delete
            // item on its right side.
            AutoSize.autoConvertDensityOfGlobal(this);
            SwipeMenuItem item = new SwipeMenuItem(this);
            item.setBackgroundColor(Color.parseColor("#FF3B30"));
            item.setText("删除");
            item.setTextSize(16);
            item.setTextColor(Color.parseColor("#FFFFFF"));
            item.setWidth(AutoSizeUtils.dp2px(this,63));
            item.setHeight(AutoSizeUtils.dp2px(this,65));
            rightMenu.addMenuItem(item);
        };
        mBinding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // Single-column dividers in a light grey, with the horizontal line starting 76dp from the
        // left edge.
        mBinding.recyclerView.addItemDecoration(VenueItemDecoration.newBuilder()
                .spanCount(1)
                .left(Util.dip2px(76))
                .right(0)
                .horizontalDivider(new ColorDrawable(getResources().getColor(R.color.venueLightGreyDD)),1,false)
                .verticalDivider(new ColorDrawable(getResources().getColor(R.color.venueLightGreyDD)),1,false)
                .build());
        // With the item animator removed, a full refresh redraws rows at once instead of animating
        // each change.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);
        adapter = new PendencyListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The menu closes first, then the row is deleted from the database under the current
        // user's id and the entry's _id, and a response of type 2 is sent for the entry's
        // identifier. The adapter refreshes only after both, so getItem(position) still refers to
        // the swiped entry when it is read.
        mBinding.recyclerView.setOnItemMenuClickListener((SwipeMenuBridge menuBridge, int position) -> {
            menuBridge.closeMenu();
            PendencyDB.getInstance().detelePendency(VenueApplication.getUserInfo().getUserId(),adapter.getItem(position).get_id());
            doResponse(adapter.getItem(position).get_id(),2,adapter.getItem(position).getIdentifier(),"已拒绝");
            adapter.refresh();
            updatePlaceholder();
        });
        mBinding.recyclerView.setAdapter(adapter);
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(PendencyListActivity.this);
                    }
                });
        RxView.clicks(mBinding.txtAddFriend)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        startActivity(new Intent(PendencyListActivity.this,AddFriendActivity.class));
                    }
                });

    }


    /**
     * An empty list shows the placeholder and hides the list; otherwise the reverse. The bitmap is
     * decoded again each time the list becomes empty.
     */
    private void updatePlaceholder() {
        if (adapter.getItemCount() == 0) {
            mBinding.placeholder.setVisibility(View.VISIBLE);
            mBinding.recyclerView.setVisibility(View.GONE);
            addPlaceholder();
        } else {
            mBinding.placeholder.setVisibility(View.GONE);
            mBinding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void addPlaceholder() {
        mBinding.imagePlaceholder.setImageBitmap(BitmapFactory.decodeResource(VenueApplication.getContext().getResources(),R.drawable.venue_no_request));
    }

    /**
     * Recycles the placeholder bitmap only when the view holds a BitmapDrawable whose bitmap
     * exists and has not been recycled yet.
     */
    private void releasePlaceholder() {
        Drawable drawable = mBinding.imagePlaceholder.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only in onCreate, keeps the list in step with the database after
        // returning from other screens.
        adapter.refresh();
        updatePlaceholder();
        // Passes the current time in milliseconds to pendencyReport; either outcome is only
        // written to the file log.
        TIMFriendshipManager.getInstance().pendencyReport( System.currentTimeMillis(),new TIMCallBack() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                FileLog.action("PendencyListActivity","error=" + errorMessage);
            }

            @Override
            public void onSuccess() {
                FileLog.action("PendencyListActivity","pendencyReport 成功");
            }
        });
    }

    /**
     * Builds a friend response with the given identifier and response type and sends it. Both
     * callbacks are empty, so the local deletion stands whatever the server replies.
     */
    private void doResponse(final int _id, int type, final String identifier, final String txt) {
        TIMFriendResponse response = new TIMFriendResponse();
        response.setIdentifier(identifier);
        response.setResponseType(type);
        TIMFriendshipManager.getInstance().doResponse(response, new TIMValueCallBack<TIMFriendResult>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(TIMFriendResult result) {

            }
        });
    }


    /**
     * The binding is released before super.onDestroy and the field is cleared so no later call can
     * reach the old views.
     */
    @Override
    protected void onDestroy() {
        if (null != mBinding)
            mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }

}
