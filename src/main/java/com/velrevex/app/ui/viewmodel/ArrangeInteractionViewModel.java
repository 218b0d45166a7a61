/*
 * Holds the observable text for the form that books or edits an interaction: title, start time,
 * duration, three role passwords and a nickname, plus a hint field for each one the layout can
 * show. initHint fills the hints for a new booking, and update copies an existing room's server
 * data into the edit fields. Start times are written and parsed with one shared pattern, so
 * getTime can turn the shown text back into epoch milliseconds.
 */
package com.velrevex.app.ui.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import com.velrevex.app.utils.Util;
import com.velrevex.sdk.webapi.resp.GetRoomInfoResp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ArrangeInteractionViewModel extends AndroidViewModel {
    public ObservableField<String> txtTitle = new ObservableField<>("");
    public ObservableField<String> txtStartTime = new ObservableField<>("");
    public ObservableField<String> txtEndTime = new ObservableField<>("");
    public ObservableField<String> txtAnchorPWD = new ObservableField<>("");
    public ObservableField<String> txtAssistantPWD = new ObservableField<>("");
    public ObservableField<String> txtAdminPWD = new ObservableField<>("");
    public ObservableField<String> txtNickName = new ObservableField<>("");
    //hint
    public ObservableField<String> txtStartTimeHint = new ObservableField<>("");
    public ObservableField<String> txtEndTimeHint = new ObservableField<>("");
    public ObservableField<String> txtAnchorPWDHint = new ObservableField<>("");
    public ObservableField<String> txtAssistantPWDHint = new ObservableField<>("");
    public ObservableField<String> txtAdminPWDHint = new ObservableField<>("");
    /**
     * setStartTime, update and getTime all use this pattern, so text passed to getTime must keep
     * the exact double space between the date and the weekday.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-M-d  E HH:mm", Locale.getDefault());
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    private SimpleDateFormat mHourFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public ArrangeInteractionViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        SDF = null;
        mDateFormat = null;
    }

    public SimpleDateFormat getDateFormat() {
        return mDateFormat;
    }

    public SimpleDateFormat getSDFFormat() {
        return SDF;
    }

    public SimpleDateFormat getHourFormat() {
        return mHourFormat;
    }

    public void setStartTime(Date date) {
        txtStartTime.set(SDF.format(date));
    }

    public void update(GetRoomInfoResp resp) {
        txtAnchorPWD.set(resp.getAnchorPwd());
        txtAssistantPWD.set(resp.getAssistantPwd());
        txtAdminPWD.set(resp.getAdminPwd());
        // Date(long) takes epoch milliseconds, so the begin and end times are treated as
        // milliseconds.
        txtStartTime.set(SDF.format(new Date(resp.getBeginTime())));
        // The end field shows a duration rather than a clock time: for example, times 90 minutes
        // apart pass 5,400,000 to Util.generateTime.
        long time = resp.getEndTime() - resp.getBeginTime();
        txtEndTime.set(Util.generateTime(time));
        txtNickName.set(resp.getName());
        txtTitle.set("修改互动");
    }

    /**
     * Sets up a new booking: the title switches to the booking text, and the defaults appear only
     * as hints while the input fields stay empty.
     */
    public void initHint(String startTime, String endTime, int anchor, int assistant, int admin) {
        txtTitle.set("预约互动");
        txtStartTimeHint.set(startTime);
        txtEndTimeHint.set(endTime);
        txtAnchorPWDHint.set(String.valueOf(anchor));
        txtAssistantPWDHint.set(String.valueOf(assistant));
        txtAdminPWDHint.set(String.valueOf(admin));
    }

    public String getNickName() {
        return txtNickName.get();
    }

    public String getStartTime() {
        // TextUtils.isEmpty covers both null and "", so an untouched start field falls back to the
        // hint set by initHint.
        if (TextUtils.isEmpty(txtStartTime.get())) {
            return txtStartTimeHint.get();
        }
        return txtStartTime.get();
    }

    public String getAnchor() {
        return txtAnchorPWDHint.get();
    }

    public String getAdmin() {
        return txtAdminPWDHint.get();
    }

    public String getAssistant() {
        return txtAssistantPWDHint.get();
    }

    public long getTime(String s) {
        try {
           return SDF.parse(s).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A string that does not match SDF gives the current time instead of an exception.
            return System.currentTimeMillis();
        }
    }
}
