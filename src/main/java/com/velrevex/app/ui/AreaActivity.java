/*
 * Lists the areas of one City passed in through the "city" intent extra and lets the user pick one
 * as their address. Each row marks itself as the current choice when its name equals the second
 * space-separated word of the saved address. A tap sends "city area" to the server, then stores it
 * in the local user info, then copies it into the IM profile in modifySelfProfile, which sets
 * RESULT_OK and closes the page. The order matters because modifySelfProfile reads the address
 * from the local user info that the server callback has just set.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.Debug;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.Area;
import com.velrevex.app.bean.City;
import com.velrevex.app.bean.UpdateAddressReq;
import com.velrevex.app.databinding.ActivityAreaBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AreaActivity extends BaseActivity {

    private ActivityAreaBinding mBinding;
    private AreaAdapter areaAdapter;

    private City city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();
        mBinding = bind(R.layout.activity_area);
        mBinding.smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        mBinding.smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);

        // One-column decoration: a 1 dp off-white horizontal divider between rows and a zero-width
        // vertical one.
        VenueItemDecoration decoration = VenueItemDecoration.newBuilder()
                .spanCount(1)
                .left(0)
                .horizontalDivider(new ColorDrawable(getResources().getColor(R.color.venueOffWhite)),
                        AutoSizeUtils.dp2px(this, 1), false)
                .verticalDivider(new ColorDrawable(getResources().getColor(R.color.venueOffWhite)), 0, false).build();
        mBinding.recyclerView.addItemDecoration(decoration);
        areaAdapter = new AreaAdapter();
        mBinding.recyclerView.setAdapter(areaAdapter);

        // Without a city extra the page closes at once and returns before the list is filled or
        // the back button is wired.
        city = (City) getIntent().getSerializableExtra("city");
        if (city == null) {
            removeStack(this);
            return;
        }
        //填充list;
        areaAdapter.setData(city.getAreaList());
        RxView.clicks(mBinding.imageBack).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(AreaActivity.this);
                    }
                });

    }


    /**
     * An inner class, so rows can read the activity's city and call its showTip, removeStack and
     * modifySelfProfile.
     */
    public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

        private List<Area> cities;

        /**
         * Starts with an empty list so getItemCount is 0 before setData.
         */
        public AreaAdapter() {
            cities = new ArrayList<>();
        }

        @Override
        public AreaViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows use the shared city item layout, which provides txtName and txtRight.
            return new AreaViewHolder(LayoutInflater.from(AreaActivity.this)
                    .inflate(R.layout.venue_layout_city_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(AreaViewHolder areaViewHolder, int i) {
            areaViewHolder.bindData(cities.get(i));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        public void setData(List<Area> data) {
            this.cities = data;
            notifyDataSetChanged();
        }

        public class AreaViewHolder extends RecyclerView.ViewHolder {

            private TextView txtName;
            private TextView txtRight;

            private Area area;

            /**
             * The click listener is set once per holder and reads the area field at click time, so
             * after the holder is rebound to another row it acts on the new area.
             */
            public AreaViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
                txtRight = itemView.findViewById(R.id.txtRight);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The address is the city name, a space, then the area name, for example
                        // "Shenzhen Nanshan"; bindData later splits on that space to find the
                        // chosen area.
                        String address = city.getName() + " " + area.getName();
                        VenueApi.getInstance().updateAddress(new UpdateAddressReq(city.getName() + " " + area.getName()), new VelreVexCallback<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                // The local user info is updated only after the server accepts the
                                // address, and before modifySelfProfile reads it.
                                VenueApplication.getUserInfo().setAddress(address);
                                modifySelfProfile();
                            }

                            @Override
                            public void onFailure(int errCode, Throwable throwable) {
                                // A NetworkErrorException shows its message and keeps the page
                                // open; any other failure shows the generic network tip, and
                                // tapping it closes the page without setting a result.
                                if (throwable instanceof NetworkErrorException) {
                                    showTip(throwable.getMessage());
                                } else {
                                    showTip(getString(R.string.VenueNetworkError), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            removeStack(AreaActivity.this);
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
            }

            /**
             * Reads the saved address on every bind. Example: "Shenzhen Nanshan" splits into two
             * parts, so only the row named "Nanshan" shows the selected label; an empty address or
             * one with no space leaves every row blank. Only the second part is compared, so an
             * area of the same name in another city also shows as selected.
             */
            public void bindData(Area area) {
                this.area = area;
                txtName.setText(area.getName());
                String address = VenueApplication.getUserInfo().getAddress();
                if (TextUtils.isEmpty(address)) {
                    txtRight.setText("");
                } else {
                    String[] areaArrays = address.split(" ");
                    if (areaArrays.length <= 1) {
                        txtRight.setText("");
                    } else {
                        if (TextUtils.equals(areaArrays[1], area.getName())) {
                            txtRight.setText("已选地区");
                        } else {
                            txtRight.setText("");
                        }
                    }
                }

            }
        }
    }

    /**
     * 修改自己的资料信息；
     */
    public void modifySelfProfile() {
        // Must run after the local address is set, since both profile fields are read from it.
        HashMap<String, Object> profileParams = new HashMap<>();
        // The IM location and the custom area field both come from the saved address.
        profileParams.put("Tag_Profile_IM_Location", VenueApplication.getUserInfo().getAddress());
        profileParams.put("Tag_Profile_Custom_Area", VenueApplication.getUserInfo().getAddress());
        TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // A failure is logged and shown. The server and local address are already updated,
                // so RESULT_OK is still set, and tapping the tip closes the page.
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", i, s));
                setResult(RESULT_OK);
                showTip(getString(R.string.VenueNetworkError), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeStack(AreaActivity.this);
                    }
                });
            }

            @Override
            public void onSuccess() {
                // RESULT_OK is set once the server, the local user info and the IM profile
                // have all been updated.
                setResult(RESULT_OK);
                removeStack(AreaActivity.this);
            }
        });
    }
}
