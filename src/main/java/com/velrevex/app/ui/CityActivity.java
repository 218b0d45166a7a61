/*
 * Lists regions read from a bundled JSON asset and lets the user pick one to drill into. onCreate
 * sets up the list and calls getData, which parses the asset text from getOriginalFundData into
 * City objects, each holding its Area list, and hands them to CityAdapter. Tapping a row opens
 * AreaActivity for that City with request code CITY_CODE. onActivityResult closes this screen once
 * that child reports RESULT_OK. Each row is marked as selected when its name matches the first
 * word of the user's stored address.
 */
package com.velrevex.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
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
import com.velrevex.app.databinding.ActivityCityBinding;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends BaseActivity {
    /**
     * Request code for AreaActivity launches; onActivityResult reacts only to this value.
     */
    public static final int CITY_CODE = 100;
    private ActivityCityBinding mBinding;
    private CityAdapter cityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        addStack();

        mBinding = (ActivityCityBinding) bind(R.layout.activity_city);

        // FalsifyHeader and FalsifyFooter let the list be pulled past its ends without a real
        // refresh or load-more action behind them.
        mBinding.smartRefreshLayout.setRefreshHeader(new FalsifyHeader(this));
        mBinding.smartRefreshLayout.setRefreshFooter(new FalsifyFooter(this));

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size and no item animator suit this list, which is filled in one go by setData's
        // notifyDataSetChanged and never changes item by item.
        mBinding.recyclerView.setHasFixedSize(true);
        mBinding.recyclerView.setItemAnimator(null);

        // Single column, so only the 1dp off-white horizontal divider between rows is visible; the
        // vertical divider has zero width.
        VenueItemDecoration decoration = VenueItemDecoration.newBuilder()
                .spanCount(1)
                .left(0)
                .horizontalDivider(new ColorDrawable(getResources().getColor(R.color.venueOffWhite)), AutoSizeUtils.dp2px(this, 1), false)
                .verticalDivider(new ColorDrawable(getResources().getColor(R.color.venueOffWhite)), 0, false)
                .build();
        mBinding.recyclerView.addItemDecoration(decoration);

        cityAdapter = new CityAdapter();
        mBinding.recyclerView.setAdapter(cityAdapter);

        // Parsing runs synchronously on the main thread, so the adapter already holds its data
        // before the first layout pass.
        getData();
        // throttleFirst drops repeat taps on the back image within one second, so removeStack runs
        // once per burst.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(CityActivity.this);
                    }
                });
    }

    /**
     * Builds one City per element of the top-level JSON array, reading "name", "code" and a nested
     * "cityList" whose entries become Area objects. The adapter is updated only after the whole
     * array parses, so any JSONException leaves the list empty instead of partly filled.
     */
    private void getData() {
        List<City> mCities = new ArrayList<>();
        try {
            String json = getOriginalFundData(this);
            // A null result from the asset read becomes a NullPointerException here, before the
            // JSONArray constructor is reached.
            Objects.requireNonNull(json);
            JSONArray jsonArray = new JSONArray(json);
            int count = jsonArray.length();
            for (int i = 0; i < count; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                City city = new City();
                city.setName(object.getString("name"));
                city.setCode(object.getString("code"));
                // getJSONArray throws JSONException when "cityList" is missing, which abandons the
                // whole parse.
                JSONArray cityJSONArray = object.getJSONArray("cityList");
                List<Area> areas = new ArrayList<>();
                int areaCount = cityJSONArray.length();
                for (int j = 0; j < areaCount; j++) {
                    JSONObject jsonObject = cityJSONArray.getJSONObject(j);
                    Area area = new Area();
                    area.setName(jsonObject.getString("name"));
                    area.setCode(jsonObject.getString("code"));
                    areas.add(area);
                }
                city.setAreaList(areas);
                mCities.add(city);
            }
            cityAdapter.setData(mCities);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the user's address and company name as IM profile fields through TIMFriendshipManager.
     * This screen closes only on success; on error the code and description are just logged.
     */
    public void modifySelfProfile() {
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Location", VenueApplication.getUserInfo().getAddress());
        profile.put("Tag_Profile_Custom_Area", VenueApplication.getUserInfo().getCompanyName());
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Debug.d("TAG", String.format(Locale.CHINESE, "modifySelfProfile  ->%d----%s", code, desc));
            }

            @Override
            public void onSuccess() {
                removeStack(CityActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a RESULT_OK from the AreaActivity launched with CITY_CODE closes this screen as
        // well. A cancelled child, or any other request code, leaves it open.
        switch (requestCode) {
            case CITY_CODE:
                if (resultCode != RESULT_OK) {
                    return;
                }
                removeStack(this);
                break;
        }
    }

    /**
     * Returns the whole content of the bundled asset as a string, or null when opening or reading
     * it fails, with the exception printed.
     */
    public static String getOriginalFundData(Context context) {
        try {
            AssetManager assetManager = context.getAssets();
            InputStream inputStream = assetManager.open("venue_2020_1.json");
            return convertStreamToString(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * InputStream to string
     */
    private static String convertStreamToString(InputStream is) {
        String s = null;
        try {
            // The "\\A" delimiter matches only at the start of input, so a single next() returns
            // the entire stream. An empty stream has no token and leaves s null.
            Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A"); //Scanner 流读取
            if (scanner.hasNext()) {
                s = scanner.next();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Inner class so it can inflate with the activity and start AreaActivity for a result from its
     * row click handler.
     */
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
        private List<City> cities = new ArrayList<>();

        @Override
        public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityViewHolder(LayoutInflater.from(CityActivity.this).inflate(R.layout.venue_layout_city_item, parent, false));
        }

        @Override
        public void onBindViewHolder(CityViewHolder holder, int position) {
            holder.bindData(cities.get(position));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        /**
         * Keeps the caller's list itself rather than a copy, then redraws every row.
         */
        public void setData(List<City> cities) {
            this.cities = cities;
            notifyDataSetChanged();
        }

        public class CityViewHolder extends RecyclerView.ViewHolder {
            private TextView txtName, txtRight;
            /**
             * Set by bindData and read by the click listener, so a recycled holder always opens
             * the city it currently shows.
             */
            private City city;

            public CityViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
                txtRight = itemView.findViewById(R.id.txtRight);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(CityActivity.this, AreaActivity.class);
                        intent.putExtra("city", city);
                        startActivityForResult(intent, CITY_CODE);
                    }
                });
            }

            public void bindData(City city) {
                this.city = city;
                txtName.setText(city.getName());
                // Example: for the address "Guangdong Shenzhen", split(" ")[0] is "Guangdong", so
                // only the row named "Guangdong" shows "已选地区" ("selected region"). An empty
                // address clears the label on every row.
                String address = VenueApplication.getUserInfo().getAddress();
                if (TextUtils.isEmpty(address)) {
                    txtRight.setText("");
                } else if (TextUtils.equals(address.split(" ")[0], city.getName())) {
                    txtRight.setText("已选地区");
                } else {
                    txtRight.setText("");
                }
            }
        }
    }
}
