/*
 * Lists recorded room sessions, each row showing title, duration, room number, creation time and a
 * cover image that can turn into an inline player. Playback goes through a shared GSYVideoHelper
 * and builder passed in by setVideoHelper, which must be called before any row is bound. Each
 * holder registers its cover and container with the helper for its position. A tap marks that
 * position as playing, rebinds all rows so only the playing row hides its background, and starts
 * playback with the record's title and URL. setData replaces the list, addAll appends, and release
 * empties it, each sending matching change notifications.
 */
package com.velrevex.app.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.velrevex.app.R;
import com.velrevex.app.utils.GlideUtils;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.RoomRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.utils.AutoSizeUtils;

public class HistoricalRecordingAdapter extends RecyclerView.Adapter<HistoricalRecordingAdapter.HistoricalRecordingViewHodler> {
    public static final String PlayTAG = "RecyclerView2List";

    /**
     * Kept in the adapter, but update does not invoke it; taps go to the video helper instead.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T data);
    }

    private Activity context;
    /**
     * Formats creation times as year, month, day and 24-hour time in the device locale.
     */
    private SimpleDateFormat SDF = new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault());
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener = null;

    private final Object lock = new Object();
    private List<RoomRecord> mDatas = new ArrayList<>();

    private int width = 0;
    private int height = 0;

    public HistoricalRecordingAdapter(Activity context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        inflater = LayoutInflater.from(context);

        // The 345 by 194 mm design size is converted to pixels once and used as the target size
        // for every cover image load.
        width = AutoSizeUtils.mm2px(context, 345);
        height = AutoSizeUtils.mm2px(context, 194);
    }

    public void release() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public HistoricalRecordingViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HistoricalRecordingViewHodler hodler = new HistoricalRecordingViewHodler(inflater.inflate(R.layout.view_item_historical_recording, parent, false));
        return hodler;
    }

    @Override
    public void onBindViewHolder(@NonNull HistoricalRecordingViewHodler holder, int position) {
        AutoSize.autoConvertDensityOfGlobal(context);
        holder.update(position, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * A null list leaves the data unchanged. Otherwise it reports removal of all old rows and then
     * insertion of the new ones, so the view animates a full swap.
     */
    public void setData(List<RoomRecord> newList) {
        synchronized (lock) {
            if (newList != null) {
                Integer preSize = mDatas.size();
                mDatas.clear();
                notifyItemRangeRemoved(0, preSize);
                mDatas.addAll(newList);
                notifyItemRangeInserted(0, newList.size());
            }
        }
    }

    public void addAll(List<RoomRecord> newList) {
        synchronized (lock) {
            Integer preSize = mDatas.size();
            // List.addAll returns false for an empty argument, so no insert is reported.
            if (mDatas.addAll(newList)) {
                notifyItemRangeInserted(preSize, newList.size());
            }
        }
    }

    public class HistoricalRecordingViewHodler extends RecyclerView.ViewHolder {

        private RoomRecord record;
        private TextView txtTitle, txtDuration, txtTime, txtRoomName;
        private FrameLayout frameContainer;
        private LinearLayout linearPlayer;
        private ImageView imageCover;
        private ImageView iamgebg;
        public HistoricalRecordingViewHodler(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtDuration = itemView.findViewById(R.id.txtDuration);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtRoomName = itemView.findViewById(R.id.txtRoomName);

            frameContainer = itemView.findViewById(R.id.list_item_container);
            linearPlayer = itemView.findViewById(R.id.linearPlayer);
            iamgebg = itemView.findViewById(R.id.iamgebg);

            // One cover ImageView per holder, created in code and handed to the video helper as
            // that row's placeholder.
            imageCover = new ImageView(context);
        }

        private int position;

        public void update(int position, RoomRecord record) {
            this.record = record;
            this.position = position;
            txtTitle.setText(record.getName());
            txtDuration.setText(Util.FormatMiss(record.getDuration()));
            txtRoomName.setText(String.format(Locale.CHINESE, "房间号:%d", record.getRoomID()));
            // getCreateTime is passed to Date as milliseconds.
            txtTime.setText(SDF.format(new Date(record.getCreateTime())));
            imageCover.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (!TextUtils.isEmpty(record.getCover())) {
                GlideUtils.updateImage(imageCover, record.getCover(), width, height, R.drawable.venue_video_bg);
            } else {
                GlideUtils.updateImage(imageCover, "", width, height, R.drawable.venue_video_bg);
            }

            // Re-registers the cover and container under the current position on every bind. This
            // lets the helper attach or detach its player as holders are recycled.
            smallVideoHelper.addVideoPlayer(position, imageCover, PlayTAG, frameContainer, linearPlayer);

            // Only the row the helper is currently playing hides the background image.
            if (smallVideoHelper.getPlayPosition() == position) {
                iamgebg.setVisibility(View.GONE);
            } else {
                iamgebg.setVisibility(View.VISIBLE);
            }

            linearPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iamgebg.setVisibility(View.GONE);
                    // Records this position as playing before notifyDataSetChanged, so the rebind
                    // hides the background only here and restores it on the others.
                    smallVideoHelper.setPlayPositionAndTag(position, PlayTAG);
                    notifyDataSetChanged();
                    // The builder is given this record's title and URL before startPlay, which
                    // plays whatever the builder holds at that moment.
                    gsySmallVideoHelperBuilder.setVideoTitle(record.getName()).setUrl(record.getUrl());
                    smallVideoHelper.getGsyVideoPlayer().getTitleTextView().setVisibility(View.VISIBLE);
                    smallVideoHelper.startPlay();
                }
            });
        }
    }

    private GSYVideoHelper smallVideoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder;

    /**
     * Must be called before the first bind, because update dereferences both helpers.
     */
    public void setVideoHelper(GSYVideoHelper smallVideoHelper, GSYVideoHelper.GSYVideoHelperBuilder gsySmallVideoHelperBuilder) {
        this.smallVideoHelper = smallVideoHelper;
        this.gsySmallVideoHelperBuilder = gsySmallVideoHelperBuilder;
    }
}
