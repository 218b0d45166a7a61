/*
 * Checks the verification-details screen against user info produced by the app's own API calls to
 * the server. submit sends a personal record and fetches the profile, and open hands that profile
 * to the screen as its data extra. The test then reads either the failure panel or the personal
 * detail rows by child position.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.bean.UserAuthReq;
import com.velrevex.app.bean.UserInfoResp;
import com.velrevex.app.network.VenueApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class VerifiedDetailsActivityTest {

    /** J23: a rejected record shows its reason and re-verify opens the forms; a passed one shows its details. */
    @Test
    public void showsStatusAndDetails() {
        Session.signIn("tester");
        // A three-character ID number yields a rejected record whose reason names the idCard
        // field.
        VerifiedDetailsActivity rejected = open(submit("123"));
        // The failure panel is the third child of the frame container; its first child holds the
        // reason text and its second the re-verify button.
        View failure = ((ViewGroup) rejected.findViewById(R.id.frameContainer)).getChildAt(2);
        assertEquals(View.VISIBLE, failure.getVisibility());
        assertEquals(View.GONE, rejected.findViewById(R.id.linearVerifiedSussces).getVisibility());
        assertEquals("资料不完整: idCard", ((TextView) ((ViewGroup) failure).getChildAt(0)).getText().toString());
        TestSupport.tap(((ViewGroup) failure).getChildAt(1));
        assertEquals(VerifiedActivity.class.getName(),
                shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());

        // An 18-character ID number passes, so the same screen shows the personal details instead.
        VerifiedDetailsActivity passed = open(submit("11010519491231002X"));
        ViewGroup personal = passed.findViewById(R.id.linearPersonal);
        // the bound texts follow on the next frame
        TestSupport.await(() -> personal.getVisibility() == View.VISIBLE && "张三".contentEquals(value(personal, 0)));
        assertEquals("11010519491231002X", value(personal, 1));
        assertEquals(View.GONE, passed.findViewById(R.id.linearEnterprise).getVisibility());
    }

    /** The value beside its label in a detail row. */
    private static String value(ViewGroup details, int row) {
        // Each detail row holds its label at child 0 and its value at child 1.
        return ((TextView) ((ViewGroup) details.getChildAt(row)).getChildAt(1)).getText().toString();
    }

    /** Sends a personal record as the form does and returns the user info the stand-in then gives. */
    private static UserInfoResp submit(String idCard) {
        UserAuthReq req = new UserAuthReq();
        req.setType(1);
        req.setRealName("张三");
        req.setIdCard(idCard);
        req.setAddress("北京市朝阳区");
        req.setCardImg("front.png");
        req.setCardImg2("back.png");
        // Session.call runs an API call with a callback and returns what it delivers, so the save
        // has finished before getInfo reads the profile back.
        Session.<Void>call(w -> VenueApi.getInstance().saveOrUpdateUserAuth(req, w));
        return Session.call(w -> VenueApi.getInstance().getInfo(w));
    }

    private static VerifiedDetailsActivity open(UserInfoResp info) {
        // The screen reads the profile from the data extra.
        Intent intent = new Intent().putExtra("data", info);
        return Robolectric.buildActivity(VerifiedDetailsActivity.class, intent).setup().get();
    }
}
