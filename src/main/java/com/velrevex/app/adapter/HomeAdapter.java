/*
 * Renders a list of Room records as cards and forwards card taps and start-button taps to an
 * OnItemClickListener. Binding picks the status text, button label and watcher count from the
 * room's status code, shows the start button only for rooms that begin today or are test rooms,
 * and builds a coloured time-range string. Because holders are recycled, every bind resets the
 * card styling to defaults before the test-room overrides are applied. The list can be replaced in
 * full or appended to, and setData and the two-argument addAll serialise on a shared lock.
 */
package com.velrevex.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.bean.OnItemClickListener;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    private List<Room> list = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Only setData and the two-argument addAll synchronise on this lock; the one-argument addAll,
     * getData and the binding code read or change the list without it.
     */
    private Object lock = new Object();
    private int total = 0;
    /**
     * Captured once in the constructor with the same date pattern used for each room's begin time,
     * so "today" means the day the adapter was created.
     */
    private String tudayTime;

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the adapter, so
     * construction must happen on a looper thread such as the main thread.
     */
    private Handler handler = new Handler();

    public HomeAdapter(Activity context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        tudayTime = Util.getDateToString(System.currentTimeMillis(), "yyyy年MM月dd日");
        inflater = LayoutInflater.from(context);
    }

    private void onItemClick(Room model) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(model);
        }
    }

    private void onJoin(Room model) {
        if (onItemClickListener != null) {
            onItemClickListener.onJoin(model);
        }
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeViewHolder(inflater.inflate(R.layout.view_home_room_item,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder homeViewHolder, int i) {
        AutoSize.autoConvertDensityOfGlobal(context);
        onRefresh(homeViewHolder, i);
    }

    /**
     * Sets every view on the holder on each call, since a recycled holder may still show another
     * room's status, colours or tip.
     */
    public void onRefresh(HomeViewHolder homeViewHolder, int i) {
        Room model = list.get(i);
        homeViewHolder.txtNickName.setText(model.getName());

        homeViewHolder.txtRoomName.setText(String.format(Locale.CHINESE, context.getResources().
                getString(R.string.VenueRoomIdFormat), model.getId()));

        // Status 0 and any value other than 1 share the same layout and differ only in text and
        // colour; status 1 also shows the animated indicator and the watcher count.
        switch (model.getStatus()) {
            case 0:
                homeViewHolder.txtLiveStats.setText(R.string.VenueLiveStatsNotStarted);
                homeViewHolder.btnStart.setText("开始互动");
                homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueBlue));
                homeViewHolder.txtLive.setVisibility(View.GONE);
                homeViewHolder.txtLiveStats.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setVisibility(View.GONE);
                break;
            case 1:
                homeViewHolder.txtLiveStats.setText("直播中");
                homeViewHolder.btnStart.setText("进入直播");
                homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueBlue));
                homeViewHolder.txtLive.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setText(getTotalWatchUser(model.getTotalWatchUser()));
                GlideUtils.updateGif(homeViewHolder.txtLive, R.drawable.venue_live_anima);
                break;
            default:
                homeViewHolder.txtLiveStats.setText(R.string.VenueLiveStatsOver);
                homeViewHolder.btnStart.setText("开始互动");
                homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueDarkGray));
                homeViewHolder.txtLive.setVisibility(View.GONE);
                homeViewHolder.txtLiveStats.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setVisibility(View.GONE);
        }

        // The start button is shown when the room's begin date matches the captured day or the
        // room is a test room; otherwise it is hidden and the status colour is reset, though the
        // test-room block below can still override that colour.
        if (TextUtils.equals(tudayTime, Util.getDateToString(model.getBeginTime(), "yyyy年MM月dd日"))
                || model.isTest()) {
            homeViewHolder.btnStart.setVisibility(View.VISIBLE);
        } else {
            homeViewHolder.btnStart.setVisibility(View.GONE);
            homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueBlue));
        }

        homeViewHolder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onJoin(model);
            }
        });
        homeViewHolder.itemView.setOnClickListener(v -> onItemClick(model));

        // Tapping the tip icon shows the tip for 1500 ms; a rebind also hides it right away,
        // because the resets further down set it to GONE.
        homeViewHolder.imageTestTip.setOnClickListener(v -> {
            homeViewHolder.txtTestTip.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> homeViewHolder.txtTestTip.setVisibility(View.GONE), 1500);
        });

        // Duration in milliseconds, truncated to whole days: a span of 2.5 days is 216,000,000 ms,
        // so day is 2, and the suffix becomes "+2" when DateTimeUtil.formatDay reports more than
        // 1.
        long allDay = model.getEndTime() - model.getBeginTime();
        int day = (int) (allDay / (1000 * 60 * 60 * 24));
        String dayStr;
        if (DateTimeUtil.formatDay(allDay) > 1) {
            dayStr = String.format(Locale.CHINA, "+%d", day);
        } else {
            dayStr = "";
        }


        String time = String.format(Locale.CHINESE, "%s - %s%s",
                Util.getDateToString(model.getBeginTime(), "HH:mm"),
                Util.getDateToString(model.getEndTime(), "HH:mm"),
                dayStr);

        SpannableString timeSpan = new SpannableString(time);

        // When the begin and end times fall on different calendar dates, the last two characters
        // of the text are coloured, for example "+2" in "09:00 - 10:00+2".
        if (!TextUtils.equals(Util.getDateToString(model.getBeginTime(), "yyyy年MM月dd日"),
                Util.getDateToString(model.getEndTime(), "yyyy年MM月dd日"))) {
            timeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#007AFF")), time.length() - 2,
                    time.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        homeViewHolder.txtTime.setText(timeSpan);

        // These defaults are applied before the test-room check so that a holder reused from a
        // test room loses the red styling.
        homeViewHolder.btnStart.setBackgroundResource(R.drawable.venue_meeting_status_bg);
        homeViewHolder.btnStart.setTextColor(Color.parseColor("#007AFF"));
        homeViewHolder.itemView.setBackgroundResource(R.drawable.venue_meeting_new__bg);
        homeViewHolder.imageMode.setImageResource(R.drawable.venue_live_mode);
        homeViewHolder.imageTestTip.setVisibility(View.GONE);
        homeViewHolder.txtTestTip.setVisibility(View.GONE);

        homeViewHolder.txtTestTip.setVisibility(View.GONE);

        if (model.isTest()) {
            homeViewHolder.itemView.setBackgroundResource(R.drawable.venue_meeting_new_test_bg);
            homeViewHolder.imageMode.setImageResource(R.drawable.venue_live_mode_1);
            homeViewHolder.btnStart.setBackgroundResource(R.drawable.venue_meeting_status_test_bg);
            homeViewHolder.btnStart.setTextColor(Color.parseColor("#F54A45"));
            homeViewHolder.txtLiveStats.setTextColor(Color.parseColor("#F54A45"));
            homeViewHolder.imageTestTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts below 10,000 are shown as plain integers (9999 becomes "9999"). Larger counts are
     * shown in units of 10,000 with two decimals: 12345 gives 1.2345, which is shown as "1.23万".
     */
    private String getTotalWatchUser(int total) {
        if (total / 10000 < 1) {
            return String.valueOf(total);
        }
        return String.format(Locale.CHINA, "%.2f万", total / 10000.0f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the contents. A null argument empties the list. It triggers a full refresh and does
     * not take the lock.
     */
    public void addAll(List<Room> roomList) {
        if (roomList == null) {
            roomList = new ArrayList<>();
        }
        list.clear();
        list.addAll(roomList);
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored. Otherwise, it reports removal of the old range and then
     * insertion of the new range, rather than a full refresh.
     */
    public void setData(List<Room> data) {
        synchronized (lock) {
            if (data != null) {
                int location = list.size();
                list.clear();
                notifyItemRangeRemoved(0, location);
                list.addAll(data);
                notifyItemRangeInserted(0, data.size());
            }
        }
    }

    /**
     * Appends data to the end and stores total. data must not be null, because List.addAll throws
     * on null. An empty data makes addAll return false, so nothing is notified.
     */
    public boolean addAll(List<Room> data, int total) {
        synchronized (lock) {
            this.total = total;
            int location = list.size();
            boolean result = list.addAll(data);
            if (result) {
                notifyItemRangeInserted(location, data.size());
            }
            return result;
        }
    }

    /**
     * Returns the live backing list; changes made through it bypass the adapter's notifications.
     */
    public List<Room> getData() {
        return list;
    }

    /**
     * Looks up each child view once per inflated row, so binds reuse the references instead of
     * calling findViewById again.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTime;
        public TextView txtNickName;
        public TextView txtRoomName;
        private TextView txtLiveStats;
        private ImageView txtLive;
        private TextView txtTotalWatchUser;
        public TextView btnStart;
        private TextView txtTestTip;
        private ImageView imageTestTip;
        private ImageView imageMode;


        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtNickName = itemView.findViewById(R.id.txtMeetingName);
            txtRoomName = itemView.findViewById(R.id.txtRoomName);
            btnStart = itemView.findViewById(R.id.btnStart);
            txtTestTip = itemView.findViewById(R.id.txtTestTip);
            imageMode = itemView.findViewById(R.id.imageMode);
            txtLiveStats = itemView.findViewById(R.id.txtLiveStats);
            txtLive = itemView.findViewById(R.id.txtLive);
            txtTotalWatchUser = itemView.findViewById(R.id.txtTotalWatchUser);
            imageTestTip = itemView.findViewById(R.id.imageTestTip);
        }
    }
}
