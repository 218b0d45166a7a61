/*
 * Exercises the verification screen's personal and enterprise forms end to end in Robolectric,
 * from typed fields and camera photos to the record the stub server stores for the signed-in user.
 * setUp signs in, grants the camera permission and opens the screen. The helpers then locate each
 * form by its fragment and reach its view model through data binding. They fake a capture by
 * writing a PNG where the camera intent asked, and they dismiss the tip dialogs by text. Fields
 * and photo boxes are taken by child index, so the tests depend on the form's layout order, with
 * submit as the last child.
 */
package com.velrevex.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.velrevex.app.R;
import com.velrevex.app.TestSupport;
import com.velrevex.app.databinding.FragmentEnterpriseCertificationBinding;
import com.velrevex.app.databinding.FragmentPersonalAuthenticationBinding;
import com.velrevex.app.ui.fragment.EnterpriseCertificationFragment;
import com.velrevex.app.ui.fragment.PersonalAuthenticationFragment;
import com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel;
import com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel;
import com.velrevex.certificatelibrary.CameraActivity;
import com.velrevex.stub.server.VenueStubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {
    /**
     * Phone number of the account signed in for each test; user() looks the server record up by
     * it.
     */
    private String mPhone;
    private VerifiedActivity mActivity;

    @Before
    public void setUp() {
        mPhone = Session.signIn("tester").phone;
        Application app = ApplicationProvider.getApplicationContext();
        // Granting the camera permission up front lets a photo-box tap go straight to the camera
        // screen, which takePhoto asserts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        mActivity = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
    }

    /** J21: name, ID number, address, agreement and both card photos go to the stand-in as type 1. */
    @Test
    public void personalVerificationIsStored() throws IOException {
        ViewGroup form = form(PersonalAuthenticationFragment.class);
        PersonalAuthenticationViewModel model = personal(form);
        // In the personal form, children 0 to 2 are the name, ID number and address fields, and 3
        // and 4 are the front and back photo boxes.
        type(form, 0, "张三");
        type(form, 1, "11010519491231002X");
        type(form, 2, "北京市朝阳区");
        // takePhoto returns only once the view model holds the uploaded URL, so both images are on
        // the server before submit.
        takePhoto(form.getChildAt(3), model::getImagePositiveUrl);
        takePhoto(form.getChildAt(4), model::getImageNegativeUrl);
        TestSupport.tap(form.findViewById(R.id.checkVerfied));
        TestSupport.tap(submit(form));
        // Submission is asynchronous; polling the server record until it holds an auth object
        // orders the checks after it.
        TestSupport.await(() -> user().auth != null);

        JsonObject auth = user().auth;
        // Type 1 marks a personal record, and both card images are stored as upload URLs under the
        // server's base URL, not as local paths.
        assertEquals(1, auth.get("type").getAsInt());
        assertEquals("11010519491231002X", auth.get("idCard").getAsString());
        assertTrue(auth.get("cardImg").getAsString().startsWith(VenueStubServer.get().baseUrl() + "/files/upload/"));
        assertTrue(auth.get("cardImg2").getAsString().startsWith(VenueStubServer.get().baseUrl() + "/files/upload/"));
        assertEquals(2, user().isAuth);
        confirm("提交成功");
        // After the success tip is dismissed, the screen is finishing.
        assertTrue(mActivity.isFinishing());
    }

    /** J22: company, credit code, address and licence photo go to the stand-in as type 2. */
    @Test
    public void enterpriseVerificationIsStored() throws IOException {
        ViewGroup form = enterpriseForm();
        type(form, 0, "示例科技有限公司");
        type(form, 1, "91110105MA01ABCD2X");
        type(form, 2, "北京市海淀区");
        takePhoto(form.getChildAt(3), enterprise(form)::getImageBusinessLicenseUrl);
        TestSupport.tap(submit(form));
        TestSupport.await(() -> user().auth != null);

        JsonObject auth = user().auth;
        // Type 2 marks an enterprise record, with the credit code stored under license and the
        // photo under licenseImg.
        assertEquals(2, auth.get("type").getAsInt());
        assertEquals("91110105MA01ABCD2X", auth.get("license").getAsString());
        assertTrue(auth.get("licenseImg").getAsString().startsWith(VenueStubServer.get().baseUrl() + "/files/upload/"));
        assertEquals(2, user().isAuth);
        confirm("提交成功");
    }

    /** The personal form stops at the agreement, an empty ID number and a missing back photo. */
    @Test
    public void personalChecks() throws IOException {
        ViewGroup form = form(PersonalAuthenticationFragment.class);
        type(form, 0, "张三");
        // With only a name typed and the agreement unticked, the agreement check fires, so it
        // comes before the ID-number check.
        TestSupport.tap(submit(form));
        confirm("请同意示例云实名认证服务协议");

        // Ticking the agreement moves the failure on to the empty ID number.
        TestSupport.tap(form.findViewById(R.id.checkVerfied));
        TestSupport.tap(submit(form));
        confirm("请输入18位身份证号码");

        type(form, 1, "11010519491231002X");
        type(form, 2, "北京市朝阳区");
        takePhoto(form.getChildAt(3), personal(form)::getImagePositiveUrl);
        TestSupport.tap(submit(form));
        // The back photo is still missing, so that check fires and nothing has reached the server.
        confirm("请上传身份证反面面照片");
        assertEquals(null, user().auth);
    }

    /** The enterprise form stops at an empty credit code, and at the agreement once it is unticked. */
    @Test
    public void enterpriseChecks() {
        ViewGroup form = enterpriseForm();
        type(form, 0, "示例科技有限公司");
        // Unlike the personal form, the agreement box starts ticked here: the empty credit code
        // fails first, and the later tap clears the box.
        TestSupport.tap(submit(form));
        confirm("请输入18位企业信用代码");

        TestSupport.tap(form.findViewById(R.id.checkVerfied));
        TestSupport.tap(submit(form));
        confirm("请同意示例云实名认证服务协议");
        assertEquals(null, user().auth);
    }

    private VenueStubServer.User user() {
        return VenueStubServer.get().findUser(mPhone);
    }

    /**
     * Returns the first child of the root of the first attached fragment of the given class, which
     * is the form container, and fails the test with an AssertionError when no fragment matches.
     */
    private ViewGroup form(Class<? extends Fragment> page) {
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The enterprise tab's form, once its page has scrolled in. */
    private ViewGroup enterpriseForm() {
        // Tapping the enterprise radio button moves the pager; waiting for page 1 and a scroll of
        // exactly one page width means the slide has ended before the form is touched.
        TestSupport.tap(mActivity.findViewById(R.id.radioEnterpriseCertification));
        ViewPager pager = mActivity.findViewById(R.id.viewPager);
        TestSupport.awaitFrames(pager, () -> pager.getCurrentItem() == 1 && pager.getScrollX() == pager.getWidth());
        return form(EnterpriseCertificationFragment.class);
    }

    /** The submit button closes the form. */
    private static View submit(ViewGroup form) {
        return form.getChildAt(form.getChildCount() - 1);
    }

    private static PersonalAuthenticationViewModel personal(View form) {
        // findBinding searches from any view in a layout up to its binding root, so the form
        // container is enough to reach the fragment's view model.
        return ((FragmentPersonalAuthenticationBinding) DataBindingUtil.findBinding(form)).getViewModel();
    }

    private static EnterpriseCertificationViewModel enterprise(View form) {
        return ((FragmentEnterpriseCertificationBinding) DataBindingUtil.findBinding(form)).getViewModel();
    }

    /**
     * Sets the text directly, without focus or key events, so only text watchers and bindings see
     * the change.
     */
    private static void type(ViewGroup form, int index, String text) {
        ((TextView) form.getChildAt(index)).setText(text);
    }

    /** Taps the photo box and answers the camera with a picture made here, as a device would. */
    private void takePhoto(View box, Supplier<String> uploaded) throws IOException {
        TestSupport.tap(box);
        // The photo box starts the camera screen for a result; that intent is replayed to build
        // the camera screen itself.
        ShadowActivity.IntentForResult toCamera = shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), toCamera.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, toCamera.intent).setup().get();
        // The camera screen in turn starts the capture intent, whose EXTRA_OUTPUT URI names where
        // the picture should be written.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri uri = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Maps the URI path, which begins with /files/, onto the app's files directory: for
        // example /files/a.jpg becomes a.jpg inside getFilesDir().
        File photo = new File(mActivity.getFilesDir(), uri.getPath().substring("/files/".length()));
        // A 64 by 40 solid blue bitmap saved as PNG gives the app a real image file to read back
        // and upload.
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers RESULT_OK to the camera screen as a capture app would; the screen is then
        // expected to finish with its own result.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
        // Forwards the camera screen's result code and data to the verification screen, completing
        // the round trip.
        shadowOf(mActivity).receiveResult(toCamera.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Upload is asynchronous; the supplier reads the view model's URL field until it is set.
        TestSupport.await(() -> uploaded.get() != null);
    }

    /** The tip dialog shows the message; its button closes it. */
    private static void confirm(String message) {
        // Waits until the newest dialog is showing and has a view with the message text anywhere
        // in its tree.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        // Taps the dialog's confirm button found by its label, then checks the dialog closed.
        TestSupport.tap(find(root, "确定"));
        assertTrue(!dialog.isShowing());
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly;
     * contentEquals compares against any CharSequence, so styled text matches too, and the result
     * is null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
