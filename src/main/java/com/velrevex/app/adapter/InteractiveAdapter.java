/*
 * Fills a RecyclerView of room cards from a list of Room objects, with one row layout for every
 * item. onRefresh runs on each bind. It writes the room name, the id and a begin–end time range,
 * then a status section whose content depends on the InteractiveType given at construction: New
 * rows show status labels, viewer counts and test styling, and other types show only a replay
 * button for finished rooms that have recordings. Row taps and button taps go to the
 * OnItemClickListener as onItemClick, onJoin or onVideo. setData, addAll and release change the
 * list under a shared lock and send the matching RecyclerView change notifications.
 */
package com.velrevex.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.bean.OnItemClickListener;
import com.velrevex.app.ui.fragment.MeetingFragment;
import com.velrevex.app.utils.DateTimeUtil;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;

public class InteractiveAdapter extends RecyclerView.Adapter<InteractiveAdapter.HomeViewHolder> {

    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    private Activity context;

    /**
     * Backing list read by getItemCount and onRefresh; getData returns this same instance, so a
     * caller that changes it must notify the adapter itself.
     */
    private List<Room> list = new ArrayList<>();

    /**
     * Guards list in setData, release and addAll.
     */
    private Object lock = new Object();

    /**
     * Holds the total count passed with the most recent addAll call.
     */
    private int total = 0;

    /**
     * Set once in the constructor. New rows get the full status section and any other type gets
     * the replay-only layout; the button click also reads it to pick replay or join.
     */
    private MeetingFragment.InteractiveType interactiveType;
    /**
     * Runs the delayed hide of the test tip; the no-argument constructor binds it to the looper of
     * the thread that constructs the adapter.
     */
    private Handler handler = new Handler();
    public InteractiveAdapter(Activity context, OnItemClickListener onItemClickListener,
                              MeetingFragment.InteractiveType interactiveType) {
        this.interactiveType = interactiveType;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * This and the two dispatchers below do nothing when no listener was given, so a null listener
     * leaves rows without click effect.
     */
    private void onItemClick(Room room) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(room);
        }
    }

    private void onJoin(Room room) {
        if (onItemClickListener != null) {
            onItemClickListener.onJoin(room);
        }
    }

    private void onVideo(Room room) {
        if (onItemClickListener != null) {
            onItemClickListener.onVideo(room);
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeViewHolder(inflater.inflate(R.layout.view_home_room_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(HomeViewHolder homeViewHolder, int i) {
        // Called on every bind before onRefresh, so AutoSize's global density conversion is
        // applied before any view is filled.
        AutoSize.autoConvertDensityOfGlobal(context);
        onRefresh(homeViewHolder, i);
    }

    /**
     * Resets the views the status branches change, because RecyclerView reuses holders and a row
     * would otherwise keep text, colours or visibility from the room it showed before.
     */
    public void onRefresh(HomeViewHolder homeViewHolder, int i) {
        Log.e("tag", "position---》" + i);
        // i must be a valid index into list; an out-of-range position throws.
        Room room = list.get(i);
        homeViewHolder.txtNickName.setText(room.getName());
        homeViewHolder.txtRoomName.setText(String.format(Locale.CHINESE,
                context.getResources().getString(R.string.VenueRoomIdFormat), room.getId()));

        // The room is captured per bind, so the listener acts on the room this holder showed when
        // last bound. Replay needs all three conditions: a non-New type, at least one record and
        // status 2. Every other combination joins; for example, a New row with status 2 and
        // records still calls onJoin.
        homeViewHolder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // status 2: live is over
                if (interactiveType!=MeetingFragment.InteractiveType.New && room.getHaveRecord() > 0 && room.getStatus() == 2) {
                    onVideo(room);
                } else {
                    onJoin(room);
                }
            }
        });
        homeViewHolder.itemView.setOnClickListener((View v) -> onItemClick(room));
        // Tapping the test icon shows the tip text and hides it again 1500 ms later through
        // handler.
        homeViewHolder.imageTestTip.setOnClickListener(view -> {
            homeViewHolder.txtTestTip.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> {
                homeViewHolder.txtTestTip.setVisibility(View.GONE);
            }, 1500);

        });


        // The divisions treat the difference as milliseconds and truncate, e.g. 22:00 to 01:00 two
        // days later is 51 h, so days = 51 / 24 = 2.
        long duration = room.getEndTime() - room.getBeginTime();
        int days = (int) (duration / 1000 / 60 / 60 / 24);

        String txt;
        // The +days suffix is added only when DateTimeUtil.formatDay reports more than 1 for the
        // duration, giving text such as '22:00 - 01:00+2'.
        String dayTxt = DateTimeUtil.formatDay(duration) > 1 ?
                String.format(Locale.CHINA, "+%d", days) : "";
        txt = String.format(Locale.CHINESE, "%s - %s%s",
                Util.getDateToString(room.getBeginTime(), "HH:mm"),
                Util.getDateToString(room.getEndTime(), "HH:mm"),
                dayTxt
        );

        SpannableString strProfile = new SpannableString(txt);
        // Uses the same condition as the suffix, so the colour span on the last two characters
        // (the '+2' in the example) exists only when the suffix was appended and never lands on
        // minute digits.
        if (DateTimeUtil.formatDay(duration) > 1) {
            strProfile.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#007AFF")),
                    txt.length() - 2,
                    txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }

        homeViewHolder.txtTime.setText(strProfile);

        //默认样式
        homeViewHolder.btnStart.setBackgroundResource(R.drawable.venue_meeting_status_bg);
        homeViewHolder.btnStart.setTextColor(Color.parseColor("#007AFF"));
        homeViewHolder.itemView.setBackgroundResource(R.drawable.venue_meeting_new__bg);
        homeViewHolder.imageMode.setImageResource(R.drawable.venue_live_mode);

        // Test tip views start hidden on every bind; only a test room in the New branch shows the
        // icon again.
        homeViewHolder.imageTestTip.setVisibility(View.GONE);
        homeViewHolder.txtTestTip.setVisibility(View.GONE);
        homeViewHolder.txtTestTip.setVisibility(View.GONE);
        // New rows: status 1 shows the live icon, its animated image and the formatted viewer
        // count. Status 0 and every other value show a fixed label with the live icon and viewer
        // count hidden, differing only in label text and colour.
        if (interactiveType == MeetingFragment.InteractiveType.New) {

            if (room.getStatus() == 0) {
                homeViewHolder.txtLiveStats.setText(R.string.VenueLiveStatsNotStarted);
                homeViewHolder.btnStart.setText("开始互动");
                homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueBlue));
                homeViewHolder.txtLive.setVisibility(View.GONE);
                homeViewHolder.txtLiveStats.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setVisibility(View.GONE);
            } else if (room.getStatus() == 1) {
                homeViewHolder.txtLiveStats.setText("直播中");
                homeViewHolder.btnStart.setText("进入直播");
                homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueBlue));
                homeViewHolder.txtLive.setVisibility(View.VISIBLE);

                homeViewHolder.txtTotalWatchUser.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setText(getTotalWatchUser(room.getTotalWatchUser()));

                GlideUtils.updateGif(homeViewHolder.txtLive, R.drawable.venue_live_anima);
            } else {
                homeViewHolder.txtLiveStats.setText(R.string.VenueLiveStatsOver);
                homeViewHolder.btnStart.setText("开始互动");
                homeViewHolder.txtLiveStats.setTextColor(context.getResources().getColor(R.color.venueDarkGray));
                homeViewHolder.txtLive.setVisibility(View.GONE);
                homeViewHolder.txtLiveStats.setVisibility(View.VISIBLE);
                homeViewHolder.txtTotalWatchUser.setVisibility(View.GONE);
            }

            // Test styling comes after the status branch so its colours override the label colour
            // set there.
            if (room.isTest()) {
                homeViewHolder.itemView.setBackgroundResource(R.drawable.venue_meeting_new_test_bg);
                homeViewHolder.imageMode.setImageResource(R.drawable.venue_live_mode_1);

                homeViewHolder.btnStart.setBackgroundResource(R.drawable.venue_meeting_status_test_bg);
                homeViewHolder.btnStart.setTextColor(Color.parseColor("#F54A45"));
                homeViewHolder.txtLiveStats.setTextColor(Color.parseColor("#F54A45"));
                homeViewHolder.imageTestTip.setVisibility(View.VISIBLE);
            }
        } else {
            // Non-New rows hide the whole status area first. Only a finished room with records
            // turns the button and label back on; for example, getHaveRecord() = 3 puts the count
            // 3 into the label.
            homeViewHolder.btnStart.setVisibility(View.GONE);
            homeViewHolder.txtLiveStats.setVisibility(View.GONE);
            homeViewHolder.txtLive.setVisibility(View.GONE);
            homeViewHolder.txtTotalWatchUser.setVisibility(View.GONE);

            // Re-enabled on every bind so a holder disabled for a record-less room works again
            // when reused.
            homeViewHolder.btnStart.setEnabled(true);
            // only finished lives can offer a replay
            if (room.getStatus() == 2) {
                if (room.getHaveRecord() > 0) {
                    homeViewHolder.btnStart.setEnabled(true);
                    homeViewHolder.btnStart.setVisibility(View.VISIBLE);
                    homeViewHolder.btnStart.setText("查看回放");
                    homeViewHolder.txtLiveStats.setTextColor(Color.parseColor("#999EA7"));
                    homeViewHolder.txtLiveStats.setText(String.format(Locale.CHINA, "已录制 (%d)", room.getHaveRecord()));
                    homeViewHolder.txtLiveStats.setVisibility(View.VISIBLE);
                    homeViewHolder.txtLive.setVisibility(View.GONE);
                    homeViewHolder.txtTotalWatchUser.setVisibility(View.GONE);
                } else {
                    homeViewHolder.btnStart.setEnabled(false);
                    homeViewHolder.btnStart.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Counts below 10000, negatives included, are shown as they are. From 10000 on they are
     * divided by 10000 and shown with two decimals and the 万 unit, e.g. 9999 -> '9999' and 12345
     * -> '1.23万'.
     */
    private String getTotalWatchUser(int totalWatchUser) {
        int temp = totalWatchUser / 10000;
        if (temp < 1) {
            return String.valueOf(totalWatchUser);
        } else {
            return String.format(Locale.CHINA, "%.2f万", (float) totalWatchUser / 10000);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Null input leaves the list untouched. Otherwise the old rows are reported removed and the
     * new ones inserted as two separate notifications, and an empty newData ends with an empty
     * list.
     */
    public void setData(List<Room> newData) {
        synchronized (lock) {
            if (newData != null) {
                int count = list.size();
                list.clear();
                notifyItemRangeRemoved(0, count);
                list.addAll(newData);
                notifyItemRangeInserted(0, newData.size());
            }
        }
    }

    /**
     * Empties the list under the lock and asks for a full rebind.
     */
    public void release() {
        synchronized (lock) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Appends after the current rows and reports only the inserted range; for example, 20 rows
     * plus 10 new ones notifies positions 20 to 29. Returns false without notifying when newData
     * is empty, because ArrayList.addAll then reports no change; a null newData throws.
     */
    public boolean addAll(List<Room> newData, int total) {
        synchronized (lock) {
            this.total = total;
            int count = list.size();
            if (list.addAll(newData)) {
                notifyItemRangeInserted(count, newData.size());
                return true;
            }
            return false;
        }
    }

    /**
     * Same effect as release, but without taking lock.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public List<Room> getData() {
        return list;
    }

    /**
     * Holds view references looked up once per inflated row, so onRefresh sets them without
     * searching on each bind; txtLive is an ImageView that carries the live animation.
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {

        public TextView txtTime, txtNickName, txtRoomName, btnStart;

        private TextView txtLiveStats, txtTestTip, txtTotalWatchUser;
        private ImageView imageTestTip,txtLive,imageMode;

        public HomeViewHolder(View itemView) {
            super(itemView);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtNickName = itemView.findViewById(R.id.txtMeetingName);
            txtTestTip = itemView.findViewById(R.id.txtTestTip);
            txtRoomName = itemView.findViewById(R.id.txtRoomName);
            btnStart = itemView.findViewById(R.id.btnStart);
            imageTestTip = itemView.findViewById(R.id.imageTestTip);

            txtLiveStats = itemView.findViewById(R.id.txtLiveStats);
            txtLive = itemView.findViewById(R.id.txtLive);
            imageMode = itemView.findViewById(R.id.imageMode);
            txtTotalWatchUser = itemView.findViewById(R.id.txtTotalWatchUser);
        }
    }
}
