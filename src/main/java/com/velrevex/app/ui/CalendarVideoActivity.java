/*
 * Shows a month calendar above a paged list of room recordings for one selected day, and plays
 * those recordings inline in the list. onCreate sets the day window to today, builds the list,
 * player and calendar, then loads page 0. Tapping a day, pulling to refresh or loading more all go
 * through getRoomRecords, which reads the shared fields page, isNull, startTime and endTime. A
 * month change asks the server which days have recordings and marks them on the calendar.
 * initRecyclerView must run before initVideoPlayer, because the player setup hands the helper to
 * the adapter and reads the layout manager when the list scrolls.
 */
package com.velrevex.app.ui;

import android.accounts.NetworkErrorException;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.jakewharton.rxbinding3.view.RxView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.velrevex.app.BaseActivity;
import com.velrevex.app.R;
import com.velrevex.app.VenueApplication;
import com.velrevex.app.adapter.HistoricalRecordingAdapter;
import com.velrevex.app.bean.RoomRecordByMonthReq;
import com.velrevex.app.bean.RoomRecordByMonthResp;
import com.velrevex.app.databinding.ActivityCalendarVideoBinding;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.utils.CacheFileUtil;
import com.velrevex.app.view.VenueDefaultTopBar;
import com.velrevex.app.view.VenueItemDecoration;
import com.velrevex.app.view.VenueVideoPlayer;
import com.velrevex.dialoglibrary.VenueProgressDialog;
import com.velrevex.sdk.webapi.VelreVexCallback;
import com.velrevex.sdk.webapi.VenueWebApi;
import com.velrevex.sdk.webapi.req.GetRoomRecordTimeReq;
import com.velrevex.sdk.webapi.resp.GetRoomRecordResp;
import com.velrevex.statuslibrary.StatusBarHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.jaaksi.pickerview.picker.BasePicker;
import org.jaaksi.pickerview.picker.TimePicker;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;

/**
 * 回放日历UI
 */
public class CalendarVideoActivity extends BaseActivity implements
        CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener {
    private DefaultCenterDecoration decoration;
    private VenueItemDecoration venueItemDecoration;
    private ActivityCalendarVideoBinding mBinding;
    /**
     * Formats and parses day-only strings; a format-then-parse round trip drops the time of day
     * and gives local midnight.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private LinearLayoutManager linearLayoutManager;
    private HistoricalRecordingAdapter adapter;
    /**
     * Zero-based index of the last page asked for; load-more raises it before the request and a
     * failed request lowers it again.
     */
    private int page = 0;
    private VenueProgressDialog dialog;
    /**
     * The selected day's window in epoch millis: local midnight to midnight plus hour24.
     */
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Adding this to a midnight gives a moment 30 ms before the next midnight, so the range stays
     * inside one day.
     */
    private long hour24 = 86399970;
    /**
     * Set once a later page comes back empty, so further load-more gestures just close the footer;
     * only onRefresh and a day tap clear it.
     */
    private boolean isNull = false;

    //播放器
    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;
    /**
     * Adapter positions of the first and last visible rows, updated on every scroll and read when
     * deciding whether the playing row is off screen.
     */
    int firstVisibleItem, lastVisibleItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarHelper.translucent(this);
        StatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        try {
            // Round-trips today's date through SDF to get midnight; on a parse failure both bounds
            // stay 0.
            startTime = SDF.parse(SDF.format(new Date())).getTime();
            endTime = startTime + hour24;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        addStack();
        mBinding = (ActivityCalendarVideoBinding) bind(R.layout.activity_calendar_video);
        initRecyclerView();
        initVideoPlayer();
        mBinding.calendarView.setOnMonthChangeListener(this);
        mBinding.calendarView.setOnCalendarSelectListener(this);
        // Limits the calendar to a fixed start up to the current day, so no future day can be
        // chosen.
        mBinding.calendarView.setRange(2000, 1, 1, mBinding.calendarView.getCurYear(),
                mBinding.calendarView.getCurMonth(),
                mBinding.calendarView.getCurDay());
        mBinding.smartRefresh.setRefreshHeader(new ClassicsHeader(this).setArrowResource(R.drawable.arrow_down));
        mBinding.smartRefresh.setRefreshFooter(new FalsifyFooter(this));
        // Posted so the scroll to today runs after the calendar has been laid out.
        mBinding.calendarView.post(new Runnable() {
            @Override
            public void run() {
                mBinding.calendarView.scrollToCurrent();
            }
        });
        mBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; getRoomRecords lowers it back if the request
                // cannot be sent or fails, so a retry asks for the same page.
                if (!isNull) {
                    page = page + 1;
                    getRoomRecords();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 0 and clears the end-of-data flag, so load-more
                // works again.
                page = 0;
                isNull = false;
                getRoomRecords();
            }
        });
        mBinding.txtWeChatTitle.setText(mBinding.calendarView.getCurYear() + "年" + mBinding.calendarView.getCurMonth() + "月");

        // The dialog is shown only for the first load here and after a day tap; getRoomRecords
        // dismisses it and sets it to null on any outcome.
        dialog = new VenueProgressDialog(this);
        dialog.show();
        getRoomRecords();

        // throttleFirst drops any further taps within one second of the first, so back cannot fire
        // twice.
        RxView.clicks(mBinding.imageBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        removeStack(CalendarVideoActivity.this);
                    }
                });


        RxView.clicks(mBinding.txtWeChatTitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(bindLifecycle(this))
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) throws Exception {
                        showTimePicker();
                    }
                });
        // Built once here and reused by the picker interceptor each time the picker opens.
        decoration = new DefaultCenterDecoration(this);
        decoration.setMargin(0, 0, 0, 0);
        decoration.setLineColor(Color.parseColor("#F6F7F8"));
    }

    private TimePicker timePicker;
    //event
    private TimePicker.OnTimeSelectListener onTimeSelectListener;
    //control UI
    private BasePicker.Interceptor interceptor;
    //format
    private TimePicker.Formatter formatter;

    /**
     * Builds a new picker on each title tap; picking a date scrolls the calendar to that year,
     * month and day.
     */
    private void showTimePicker() {
        onTimeSelectListener = (picker, date) -> {
            // The picker gives a Date, while scrollToCalendar wants a month from 1 to 12, so one
            // is added to Calendar.MONTH, which counts from 0.
            Calendar cal = Calendar.getInstance(TimeZone.getDefault());
            cal.setTime(date);
            mBinding.calendarView.scrollToCalendar(cal.get(Calendar.YEAR),
                    cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH));
        };

        // Runs for each wheel of the picker to apply the shared center line and the text colors.
        interceptor = (view, params) -> {
            view.setCenterDecoration(decoration);
            view.setColor(Color.parseColor("#2F2F2F"), Color.parseColor("#1A000050"));
        };
        timePicker = new TimePicker.Builder(this, 3, onTimeSelectListener)
                .setContainsEndDate(false)
                .setTimeMinuteOffset(1)
                .setSelectedDate(System.currentTimeMillis())
                .setRangDate(1451577600000L, System.currentTimeMillis())// 2016-1-1~当前时间
                .setInterceptor(interceptor)
                .setFormatter(formatter)
                .create();
        timePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        timePicker.setTopBar(new VenueDefaultTopBar(timePicker.getRootLayout()));
        timePicker.getTopBar().getTitleView().setText("请选择时间");
        timePicker.show();
    }

    /**
     * Pads a single-digit value with a leading zero: 7 gives "07", while 12 stays "12".
     */
    private String getTime(long month) {
        return String.valueOf(month).length() == 1 ? "0" + month : String.valueOf(month);
    }

    private long getCurrentDayMill() {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.MILLISECOND, 0);
        return start.getTimeInMillis();
    }


    @Override
    public void onMonthChange(int year, int month) {
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
        mBinding.txtWeChatTitle.setText(year + "年" + month + "月");
        onMark(year, month);
    }

    private void initRecyclerView() {
        // Starts with no data; getRoomRecords fills it through setData and addAll.
        adapter = new HistoricalRecordingAdapter(this, null);
        int leftPadding = (int) getResources().getDimension(R.dimen.left_margin);
        venueItemDecoration = VenueItemDecoration.newBuilder()
                .spanCount(1)
                .left(leftPadding)
                .horizontalDivider(new ColorDrawable(getResources().getColor(R.color.venueLightGreyDD)), 1, true)
                .verticalDivider(new ColorDrawable(getResources().getColor(R.color.venueLightGreyDD)), 0, false)
                .build();
        mBinding.recyclerView.addItemDecoration(venueItemDecoration);
        linearLayoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setLayoutManager(linearLayoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setHasFixedSize(true);
        // With no item animator, notifyDataSetChanged after a player release redraws the rows
        // without any change animation.
        mBinding.recyclerView.setItemAnimator(null);
    }

    /**
     * @Description 回放列表
     */
    private void getRoomRecords() {
        // When offline, the refresh or load-more gesture still has to be closed, and a load-more
        // page is rolled back so the next attempt asks for it again.
        if (!isConnectingToInternet()) {
            showTip(getResources().getString(R.string.VenueNetworkError));
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            if (page == 0) {
                mBinding.smartRefresh.finishRefresh();
            } else {
                page = page - 1;
                mBinding.smartRefresh.finishLoadMore();
            }
            return;
        }
        GetRoomRecordTimeReq req = new GetRoomRecordTimeReq();
        req.setPage(page);
        req.setPageSize(20);
        req.setStartTime(startTime);
        req.setEndTime(endTime);
        // Stops any playing item before the rows it belongs to are replaced or shifted.
        smallVideoHelper.releaseVideoPlayer();
        VenueWebApi.getInstance().getRoomRecords(req, new VelreVexCallback<GetRoomRecordResp>() {
            @Override
            public void onSuccess(GetRoomRecordResp resp) {
                // onDestroy sets mBinding to null, so a reply that arrives after the screen is
                // gone is ignored.
                if (mBinding == null) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (page == 0) {
                    adapter.setData(resp.getList());
                    mBinding.smartRefresh.finishRefresh();
                } else {
                    // isNull changes only on appended pages; an empty page 0 simply shows an empty
                    // list and leaves the flag as it was.
                    if (resp.getList().size() == 0) {
                        isNull = true;
                    } else {
                        isNull = false;
                    }
                    adapter.addAll(resp.getList());
                    mBinding.smartRefresh.finishLoadMore();
                }

            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                if (mBinding != null) {
                    if (page == 0) {
                        mBinding.smartRefresh.finishRefresh();
                    } else {
                        page = page - 1;
                        mBinding.smartRefresh.finishLoadMore();
                    }
                }
                // A NetworkErrorException carries its own message; every other failure shows the
                // generic network error text.
                if (throwable instanceof NetworkErrorException)
                    showTip(throwable.getLocalizedMessage());
                else
                    showTip(getString(R.string.VenueNetworkError));
            }
        });
    }


    private void initVideoPlayer() {
        // One helper drives a single shared player for all rows; the builder holds the options
        // that the adapter applies when a row starts playing.
        smallVideoHelper = new GSYVideoHelper(this, new VenueVideoPlayer(this));
        gsySmallVideoHelperBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        gsySmallVideoHelperBuilder
                .setHideActionBar(true)
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setCachePath(CacheFileUtil.getAvailableCacheDir())
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + smallVideoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + smallVideoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    // When the user closes the floating window while the playing row is scrolled
                    // away, the player is released and the list redraws, so that row shows its
                    // idle state.
                    @Override
                    public void onQuitSmallWidget(String url, Object... objects) {
                        super.onQuitSmallWidget(url, objects);
                        //大于0说明有播放,//对应的播放列表TAG
                        if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                            //当前播放的位置
                            int position = smallVideoHelper.getPlayPosition();
                            //不可视的是时候
                            if ((position < firstVisibleItem || position > lastVisibleItem)) {
                                //释放掉视频
                                smallVideoHelper.releaseVideoPlayer();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Uses the first extra passed with the play request as the fullscreen
                        // title; it must be a String or the cast fails.
                        smallVideoHelper.getGsyVideoPlayer().getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                });
        smallVideoHelper.setGsyVideoOptionBuilder(gsySmallVideoHelperBuilder);
        adapter.setVideoHelper(smallVideoHelper, gsySmallVideoHelperBuilder);
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                Debuger.printfLog("firstVisibleItem " + firstVisibleItem + " lastVisibleItem " + lastVisibleItem);
                //大于0说明有播放,//对应的播放列表TAG
                if (smallVideoHelper.getPlayPosition() >= 0 && smallVideoHelper.getPlayTAG().equals("RecyclerView2List")) {
                    //当前播放的位置
                    int position = smallVideoHelper.getPlayPosition();
                    //不可视的是时候
                    if ((position < firstVisibleItem || position > lastVisibleItem)) {
                        //如果是小窗口就不需要处理
                        if (!smallVideoHelper.isSmall() && !smallVideoHelper.isFull()) {
                            //小窗口
                            int i = CommonUtil.dip2px(VenueApplication.getContext(), 150f);
                            // Window width is 150 dp and height is width times 9/16; at 3 px per
                            // dp that gives 450 by 253 px.
                            smallVideoHelper.showSmallVideo(new Point(i, (int) (i * 9 / 16f)), false, false);
                        }
                    } else {
                        if (smallVideoHelper.isSmall()) {
                            smallVideoHelper.smallVideoToNormal();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Puts a floating video back into its row before release, so no small window is left over
        // the paused screen.
        if (smallVideoHelper.isSmall()) {
            smallVideoHelper.smallVideoToNormal();
        }
        smallVideoHelper.releaseVideoPlayer();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Teardown order: dialog, then player, then binding; setting mBinding to null is what
        // makes late network callbacks return early.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        dialog = null;
        smallVideoHelper.releaseVideoPlayer();
        gsySmallVideoHelperBuilder = null;
        if (mBinding != null)
            mBinding.unbind();
        mBinding = null;
        super.onDestroy();

    }

    /**
     * Marks the days in the visible weeks that have recordings; offline it does nothing and keeps
     * the marks already shown.
     */
    private void onMark(int year, int month) {
        if (!isConnectingToInternet()) {
            return;
        }
        RoomRecordByMonthReq req = new RoomRecordByMonthReq();
        req.setStartTime(getFirstDayOfMonth(year, month));
        req.setEndTime(getLastDayOfMonth(year, month));
        VenueApi.getInstance().getRoomRecordByMonth(req, new VelreVexCallback<List<RoomRecordByMonthResp>>() {
            @Override
            public void onSuccess(List<RoomRecordByMonthResp> resp) {
                // An empty reply returns early, so marks from earlier months are not replaced.
                if (mBinding == null || resp.size() == 0) {
                    return;
                }
                Map<String, com.haibin.calendarview.Calendar> schemMap = new HashMap<>();
                for (RoomRecordByMonthResp roomRecordByMonthResp : resp) {
                    // The server day is turned into year, month and day parts by formatting with
                    // SDF and splitting on '-', giving a 1-based month.
                    String s = SDF.format(new Date(roomRecordByMonthResp.getDay()));
                    String[] date = s.split("-");
                    // The key is the string form of one built day and the value is a second, equal
                    // day; setSchemeDate looks marks up by that string.
                    schemMap.put(getSchemeCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]),
                            0xFF40DB25, "").toString(),
                            getSchemeCalendar(Integer.parseInt(date[0]), Integer.parseInt(date[1]), Integer.parseInt(date[2]),
                                    0xFF40DB25, ""));
                }
                mBinding.calendarView.setSchemeDate(schemMap);
            }

            @Override
            public void onFailure(int code, Throwable throwable) {
                if (throwable instanceof NetworkErrorException)
                    showTip(throwable.getLocalizedMessage());
                else
                    showTip(getString(R.string.VenueNetworkError));
            }
        });
    }

    /**
     * Builds a calendar-library day for onMark with the given year, month, day and scheme text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * 获得指定月的最后一天
     */
    public long getLastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // 日，设为一号，避免设置月份时溢出到下个月
        cal.set(Calendar.DATE, 1);
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);

        // Example: a 30-day month whose last day is a Wednesday has DAY_OF_WEEK 4, so cnt is 3 and
        // the end moves forward three days to Saturday.
        int dayOfMonth = cal.getActualMaximum(Calendar.DATE);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // 获取月份最后一天为周几
        int i = cal.get(Calendar.DAY_OF_WEEK);
        int cnt = 7 - i;
        long day = 24 * 60 * 60 * 1000;
        // cal keeps the current time of day; the SDF round trip below cuts it to that Saturday's
        // midnight, and hour24 then moves it to just before the next midnight.
        long LastDayTime = (cal.getTime().getTime() + cnt * day) - 30;
        try {
            String endTime2 = SDF.format(new Date(LastDayTime));
            long l1 = SDF.parse(endTime2).getTime() + hour24;
            return l1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTime().getTime();
    }

    /**
     * 获得指定月的第一天
     */
    public long getFirstDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        // 年
        cal.set(Calendar.YEAR, year);
        // 月，因为Calendar里的月是从0开始，所以要-1
        cal.set(Calendar.MONTH, month - 1);

        // getMinimum(DATE) is 1, so this moves to the first of the month, with the current time of
        // day kept.
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DATE));
        int i = cal.get(Calendar.DAY_OF_WEEK);
        // 计算当前第一天是周几
        int cnt = i - 1;
        // 取第一天减去周几 得到所在周的周日
        long day = 24 * 60 * 60 * 1000;
        // Example: a first day on a Thursday has DAY_OF_WEEK 5, so four days are taken off to
        // reach Sunday; the SDF round trip then sets that to midnight.
        long firstDayTime = (cal.getTime().getTime() - cnt * day) - 30;
        // 转换成 00:00:00:000 毫秒
        try {
            String startTime2 = SDF.format(new Date(firstDayTime));
            long l0 = SDF.parse(startTime2).getTime();
            return l0;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTime().getTime();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() + "  --  " + isClick);
        // Only a tap reloads the list; other selections, such as ones from scrolling the calendar,
        // only log.
        if (!isClick) {
            return;
        }
        try {
            // The month and day are not zero-padded here; SDF still parses them, because numeric
            // fields accept fewer digits than the pattern.
            String startTime1 = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
            startTime = SDF.parse(startTime1).getTime();
            endTime = startTime + hour24;
            dialog = new VenueProgressDialog(this);
            dialog.show();
            // A new day starts again from page 0 with the end-of-data flag cleared, and the
            // progress dialog covers the first load.
            page = 0;
            isNull = false;
            getRoomRecords();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
