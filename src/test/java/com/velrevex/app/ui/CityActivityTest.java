/*
 * Exercises the two-step address picker. CityActivity lists provinces, and a tap on one starts
 * AreaActivity for a result with CityActivity.CITY_CODE. A tap on a city there saves the address
 * as the province and city names joined by a space. The first test walks this path from the user
 * info screen and checks the saved value in the server record, the local user info and the IM
 * profile, then reopens the list to see the marker on the chosen province. The second test reads
 * every province row in order and the city list of one province.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.VenueApplication;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;

/** J20: a province from the asset's list, then a city, sets the address "province city". */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Test
    public void provinceThenCityIsSavedAndMarked() {
        String phone = Session.signIn("Tester").phone;
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        TestSupport.tap(info.findViewById(R.id.relativeAddress));
        // Idling the main looper runs the work posted by the tap, so the started activity is
        // recorded before getNextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle();
        CityActivity city = Robolectric.buildActivity(CityActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView provinces = city.findViewById(R.id.recyclerView);
        // Idling lets the list be filled and laid out before rows are read by child index.
        shadowOf(Looper.getMainLooper()).idle();
        // The name is read before the tap so the expected address is built from what the row
        // showed; index 1 is the second province.
        String province = name(provinces, 1);
        TestSupport.tap(provinces.getChildAt(1));
        // The province tap must start AreaActivity for a result, and the request code is what ties
        // the reply back to CityActivity.
        ShadowActivity.IntentForResult toArea = shadowOf(city).getNextStartedActivityForResult();
        assertEquals(CityActivity.CITY_CODE, toArea.requestCode);

        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, toArea.intent).setup().get();
        RecyclerView cities = area.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected address joins the two names with a single space; for example, a province
        // row "A" and a city row "B" give "A B". Index 2 is the third city.
        String address = province + " " + name(cities, 2);
        TestSupport.tap(cities.getChildAt(2));
        // Picking a city finishes AreaActivity, so the test waits for that before reading its
        // result code.
        TestSupport.await(area::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(area).getResultCode());
        // The same address must appear in three stores: the server's user record found by phone,
        // the app's user info, and the "Area" custom field of the IM profile decoded as UTF-8.
        assertEquals(address, VenueStubServer.get().findUser(phone).location);
        assertEquals(address, VenueApplication.getUserInfo().getAddress());
        assertEquals(address, new String(ModifyUserInfoActivityTest.myImProfile().getCustomInfo().get("Area"), StandardCharsets.UTF_8));
        // Handing the OK result back to CityActivity makes it finish as well, so the whole picker
        // closes after a city is chosen.
        shadowOf(city).receiveResult(toArea.intent, Activity.RESULT_OK, null);
        assertTrue(city.isFinishing());

        // Opened again, the list marks the saved province.
        CityActivity again = Robolectric.buildActivity(CityActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1, the province saved above, carries the marker text in its right-hand label, and
        // row 0 carries an empty string.
        assertEquals("已选地区", ((TextView) list.getChildAt(1).findViewById(R.id.txtRight)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.txtRight)).getText().toString());
    }

    /** J20: the list holds every province-level division, and 湖北省 leads to its cities. */
    @Test
    public void everyProvinceAndItsCities() {
        Session.signIn("Tester");
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        RecyclerView provinces = city.findViewById(R.id.recyclerView);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Only rows near the visible window are bound. Each position is therefore scrolled into
        // view and the looper idled before its view holder is looked up; getChildAt would miss
        // rows off screen.
        for (int i = 0; i < provinces.getAdapter().getItemCount(); i++) {
            provinces.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            names.add(((TextView) provinces.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtName)).getText().toString());
        }
        // The order is compared exactly, so both the content and the order of the 34 entries are
        // under test.
        assertEquals(java.util.Arrays.asList("北京市", "天津市", "河北省", "山西省", "内蒙古自治区", "辽宁省", "吉林省",
                "黑龙江省", "上海市", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省", "湖南省",
                "广东省", "广西壮族自治区", "海南省", "重庆市", "四川省", "贵州省", "云南省", "西藏自治区", "陕西省", "甘肃省",
                "青海省", "宁夏回族自治区", "新疆维吾尔自治区", "台湾省", "香港特别行政区", "澳门特别行政区"), names);
        // 湖北省 sits at index 16 of the list above, so it is scrolled into view before its holder is
        // tapped.
        provinces.scrollToPosition(names.indexOf("湖北省"));
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.tap(provinces.findViewHolderForAdapterPosition(names.indexOf("湖北省")).itemView);
        // The tap starts AreaActivity for a result, and its intent carries the chosen province
        // into the city screen.
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, shadowOf(city).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView cities = area.findViewById(R.id.recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        // The city list for this province has 17 entries, and its first two rows are checked by
        // name.
        assertEquals(17, cities.getAdapter().getItemCount());
        assertEquals("武汉市", name(cities, 0));
        assertEquals("黄石市", name(cities, 1));
    }

    /**
     * Reads the name label of an attached child by its index among the laid-out views. This
     * matches the adapter position only while the list is scrolled to the top.
     */
    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.txtName)).getText().toString();
    }
}
