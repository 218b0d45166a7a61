/*
 * Gives fragments shared helpers for labelling and ordering rooms by day. getTime caches today's
 * date string and the date string 24 hours ahead. getTitleName compares a timestamp's formatted
 * date against those cached strings to build a heading. sortRoom groups rooms into today, tomorrow
 * and other buckets, each ordered by start time. The class also holds a cached tip dialog, a
 * connectivity check and two empty network hooks.
 */
package com.velrevex.app.ui.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.utils.Util;
import com.velrevex.dialoglibrary.VenueTipDialog;
import com.velrevex.sdk.bean.Room;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BaseFragment extends Fragment {
    /**
     * Set by getTime and read by getTitleName, so getTime must run first or the equals calls throw
     * NullPointerException.
     */
    protected String mTudayTime;
    protected String mTomorrowTime;
    protected long mTime24;
    private VenueTipDialog mVenueTipDialog;

    protected void getTime() {
        // Adds 86,400,000 ms (24 hours) to now, so mTomorrowTime holds the calendar date one day
        // later in the device time zone.
        mTime24 = System.currentTimeMillis() + 86400000L;
        mTudayTime = Util.getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日");
        mTomorrowTime = Util.getDateToString(mTime24, "yyyy年MM月dd日");
    }

    /**
     * 获得星期几（中国）
     *
     * @param date 需要转换的时间戳
     * @return 星期几，字符串形式，如："星期日"
     */
    public String getWeekOfDate(long date) {
        Date date1 = new Date(date);
        String[] weekOfDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

        Calendar cal = Calendar.getInstance();
        cal.setTime(date1);

        // 获得一周中的第几天，注意（星期天是第一天），所以需要 -1
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        // A Monday timestamp gives DAY_OF_WEEK 2, which becomes index 1 and returns 星期一.
        return weekOfDays[w];
    }

    public String getTitleName(long date) {
        String dateToString = Util.getDateToString(date, "yyyy年MM月dd日");
        String format;
        // Dates are compared as formatted strings, so any time within the same calendar day
        // matches, and the heading is that date followed by the chosen suffix.
        if (mTudayTime.equals(dateToString)) {
            //今天
            format = " | " + "今天";
        } else if (mTomorrowTime.equals(dateToString)) {
            //明天
            format = " | " + "明天";
        } else {
            format = " | " + getWeekOfDate(date);
        }
        return String.format(Locale.CHINESE, "%s%s", dateToString, format);
    }


    public void showsTip(String msg) {
        // The dialog is built once and cached, and msg is applied only at build time, so while one
        // is cached a later call shows its earlier message; the action button clears the cache.
        if (mVenueTipDialog == null) {
            mVenueTipDialog = new VenueTipDialog.MessageDialogBuilder(getContext())
                    .setTitle(getString(R.string.VenuePrompt))
                    .setMessage(msg)
                    .addAction(getString(R.string.VenueDetermine), (dialog, index) -> {
                        dialog.dismiss();
                        mVenueTipDialog = null;
                    })
                    .create();
        }
        if (getActivity() != null && !getActivity().isFinishing() && mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog.show();
        } else if (mVenueTipDialog != null && !mVenueTipDialog.isShowing()) {
            mVenueTipDialog = null;
        }
    }

    /**
     * UNSPECIFIED specs on both axes let the view take its natural size before its height is read.
     */
    private int measureView(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredHeight();
    }

    /**
     * 是否有网络
     */
    boolean isConnectingToInternet() {
        // Returns true as soon as any network reports CONNECTED; a null service or null info array
        // yields false.
        ConnectivityManager connectivity = (ConnectivityManager) VenueApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Both hooks do nothing here; subclasses override them.
     */
    public void onNetWorkConnected() {
    }

    public void onNetWorkDisconnected() {
    }

    /**
     * 按照时间排序
     *
     * @param list Room
     */
    protected List<Room> sortRoom(List<Room> list) {
        // Returns a new list and leaves the input order untouched. Rooms starting today 18:00,
        // tomorrow 09:00 and today 10:00 come out as today 10:00, today 18:00, tomorrow 09:00;
        // past days land in the other bucket, after tomorrow.
        List<Room> listTudayTime = new ArrayList<>();
        List<Room> listTomorrowTime = new ArrayList<>();
        List<Room> listOtherTime = new ArrayList<>();
        List<Room> listTime = new ArrayList<>();
        long time = System.currentTimeMillis() + 86400000L;
        String tudayTime = Util.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
        String tomorrowTime = Util.getDateToString(time, "yyyy-MM-dd");
        for (Room room : list) {
            String tempTime = Util.getDateToString(room.getBeginTime(), "yyyy-MM-dd");
            if (tudayTime.equals(tempTime)) {
                //今天
                listTudayTime.add(room);
            } else if (tomorrowTime.equals(tempTime)) {
                //明天
                listTomorrowTime.add(room);
            } else {
                //其他
                listOtherTime.add(room);
            }
        }
        sort(listTudayTime);
        sort(listTomorrowTime);
        sort(listOtherTime);
        listTime.addAll(listTudayTime);
        listTime.addAll(listTomorrowTime);
        listTime.addAll(listOtherTime);
        return listTime;
    }

    /**
     * In-place selection sort by ascending begin time; the swap can reorder rooms with equal
     * times, and cost grows quadratically with list size.
     */
    private void sort(List<Room> list) {
        int len = list.size();
        for (int i = 0; i < len; i++) {
            int k = i;
            for (int j = i + 1; j < len; j++) {
                if (list.get(j).getBeginTime() < list.get(k).getBeginTime()) {
                    k = j;
                }
            }
            Room temp = list.get(i);
            list.set(i, list.get(k));
            list.set(k, temp);
        }
    }
}
