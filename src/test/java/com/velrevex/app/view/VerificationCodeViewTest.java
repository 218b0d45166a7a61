/*
 * Drives VerificationCodeView by editing its inner EditText and records the listener calls. The
 * test checks that onComplete fires once with all six digits and that each incomplete state is
 * reported as progress.
 */
package com.velrevex.app.view;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VerificationCodeViewTest {

    @Test
    public void codeIsReportedOnlyWhenAllSixDigitsAreIn() {
        VerificationCodeView view = new VerificationCodeView(ApplicationProvider.getApplicationContext());
        List<String> events = new ArrayList<>();
        view.setListener(new VerificationCodeView.VerificationCodeViewListener() {
            @Override
            public void onComplete(String code) {
                events.add(code);
            }

            @Override
            public void onProgress() {
                events.add("progress");
            }
        });
        // The cast assumes the view's second child is the EditText; if the child order changes,
        // this line fails with a ClassCastException.
        EditText input = (EditText) view.getChildAt(1);

        input.setText("12345");
        input.append("67");
        // Trace: 12345 gives progress, appending 67 completes 123456 with the 7 dropped, and
        // deleting the sixth character gives progress again.
        input.getText().delete(5, 6);

        // The seventh digit is refused, so the code is complete once; a deletion makes it
        // incomplete again.
        assertEquals("[progress, 123456, progress]", events.toString());
    }
}
