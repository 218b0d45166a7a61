/*
 * Shows the signed-in user's avatar and a list of rooms from the web API in a RecyclerView inside
 * a collapsing app bar layout. onCreate sets up the adapter and the refresh header and requests
 * the first page through getRooms. Once layout has run, it sizes the list to the space left under
 * the app bar. getRooms builds its request from the page and pageSize fields and passes the result
 * to onRefresh, which replaces the adapter data on page 0 and appends it otherwise. onDestroy
 * unbinds the view binding.
 */
package com.velrevex.app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.HomeAdapter;
import com.velrevex.app.bean.OnItemClickListener;
import com.velrevex.app.databinding.ActivityScrollingBinding;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.sdk.bean.Room;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomsReq;
import com.velrevex.sdk.webapi.resp.GetRoomsResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import java.util.Collections;
import java.util.List;

public class ScrollingActivity extends BaseActivity {

    private ActivityScrollingBinding mBinding;
    /**
     * Zero-based page index sent with each request; onRefresh reads it to choose between replacing
     * and appending rows.
     */
    private int page = 0;
    private int pageSize = 10;
    private HomeAdapter homeAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_scrolling);

        // The avatar is built from the nickname and avatar of the user held by VenueApplication,
        // using both the image view and the text view.
        GlideUtils.updateAvatar(mBinding.imageAvatar, mBinding.txtAvatar, VenueApplication.getUserInfo().getNickName(), VenueApplication.getUserInfo().getAvatar());

        homeAdapter = new HomeAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(Room room) {

            }

            @Override
            public void onJoin(Room room) {

            }

            @Override
            public void onVideo(Room room) {

            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(homeAdapter);

        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(this).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        // Fixed size lets the RecyclerView skip relayout of itself when only adapter contents
        // change.
        mBinding.recyclerView.setHasFixedSize(true);
        // With no item animator, data changes redraw rows without the default change animations.
        mBinding.recyclerView.setItemAnimator(null);

        getRooms();

        mBinding.appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int abs = Math.abs(verticalOffset);
                int measureView = measureView(mBinding.toolbar);
            }
        });

        mBinding.appbar.setLayoutAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.e("tag", "onAnimationStart->");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("tag", "onAnimationEnd->");
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.e("tag", "onAnimationRepeat->");
            }
        });

        // Posting to the toolbar runs the sizing after the first layout pass, when getHeight
        // returns real heights instead of 0.
        mBinding.toolbar.post(new Runnable() {
            @Override
            public void run() {
                int frameContainer = mBinding.frameContainer.getHeight();
                int appbar = mBinding.appbar.getHeight();
                int i = frameContainer - appbar;
                ViewGroup.LayoutParams layoutParams = mBinding.recyclerView.getLayoutParams();
                // The list is made one pixel taller than the area below the app bar; for example,
                // a 2000px container and a 600px app bar give a height of 1401.
                layoutParams.height = i + 1;
                mBinding.recyclerView.setLayoutParams(layoutParams);
            }
        });
    }

    public void getRooms() {
        GetRoomsReq roomsReq = new GetRoomsReq();
        roomsReq.setPage(page);
        // Only rooms with status value 2 are requested, sent as a one-element list.
        roomsReq.setStatus(Collections.singletonList(2));
        roomsReq.setPageSize(pageSize);
        VenueWebApi.getInstance()
                .getRooms(roomsReq, new VelreVexCallback<GetRoomsResp>() {

                    @Override
                    public void onSuccess(GetRoomsResp resp) {
                        // Both the rows and the server's total go to onRefresh; a failure is logged
                        // and shown to the user.
                        onRefresh(resp.getList(), resp.getTotal());
                    }

                    @Override
                    public void onFailure(int code, Throwable t) {
                        Log.e("tag", "getRooms failed: " + code, t);
                        Toast.makeText(getApplicationContext(), getString(R.string.VenueNetworkError), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * On page 0 whatever the adapter held is replaced; on later pages the rows are appended and
     * the server's total is passed as the adapter's second argument.
     */
    private void onRefresh(List<Room> rooms, int count) {
        if (page == 0) {
            homeAdapter.setData(rooms);
        } else {
            homeAdapter.addAll(rooms, count);
        }
    }


    /**
     * Both specs are UNSPECIFIED, so the view reports its natural height free of parent
     * constraints; calling measure runs a fresh measure pass on the view before the measured
     * height is read.
     */
    private int measureView(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredHeight();
    }


    @Override
    protected void onDestroy() {
        // Unbinding and clearing the field drops the binding's view references when the activity
        // ends.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
