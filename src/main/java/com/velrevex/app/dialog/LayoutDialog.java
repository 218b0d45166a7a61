/*
 * Presents a list of LayoutInfo entries as a bottom panel and reports the position of the tapped
 * row to a listener supplied by the caller. Builder collects the data, the item text colour, the
 * currently selected type and the listener, and create passes them to the constructor. The
 * constructor wires taps on cancel, the background and the rows, then installs ListAdapter.
 * ListAdapter reuses row views through a ListViewHodel kept in each view's tag, and shows a check
 * image on any row whose type equals layoutType. show displays the window and slides the bar in,
 * and every dismiss posts a HideStatusEvent.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrevex.app.R;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.app.utils.Util;
import com.velrevex.sdk.bean.LayoutInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  布局设置类
 */

public class LayoutDialog extends Dialog {

    private Button btnCancel;
    private ListView listview;
    private LinearLayout linearBar;
    private View view;

    public LayoutDialog(Context context, List<LayoutInfo> mDatas,int resColor,int layoutType, OnItemClickListener mOnItemClickListener) {
        super(context, R.style.VenueInvitb);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_list_layout_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setContentView(view);
        linearBar = view.findViewById(R.id.linearBar);
        btnCancel = view.findViewById(R.id.btnCancel);
        listview = view.findViewById(R.id.listview);
        // Cancel and background taps close the dialog without calling the listener.
        btnCancel.setOnClickListener((View.OnClickListener) v -> dismiss());
        listview.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The listener receives the row position, not the LayoutInfo type, even though the
                // interface names its argument type. It runs before the dialog closes.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position);
                }
                LayoutDialog.this.dismiss();
            }
        });

        view.setOnClickListener((View.OnClickListener) v -> dismiss());

        listview.setDividerHeight(Util.dip2px(0));
        listview.setAdapter(new ListAdapter(context, mDatas, R.layout.view_list_dialog_item,resColor,layoutType));
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().post(new HideStatusEvent());
        super.dismiss();
    }

    /**
     * Shows the window first, then attaches the slide-in animation to the bar; the bar becomes
     * VISIBLE when the animation ends.
     */
    public void show(boolean isPortrait) {
        super.show();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_from_bottom);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                linearBar.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        linearBar.setAnimation(animation);
    }

    public class ListAdapter extends BaseAdapter {
        List<LayoutInfo> mDatas;
        int resLayout;
        int itemColor;
        int layoutType; //当前选中布局的ID
        LayoutInflater inflater;

        public ListAdapter(Context context, List<LayoutInfo> mDatas, int resLayout, int itemColor,int layoutType) {
            this.mDatas = mDatas;
            this.resLayout = resLayout;
            this.itemColor = itemColor;
            this.layoutType = layoutType;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, boxed as an Integer, not the LayoutInfo; the entry has
            // to be read from mDatas.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A newly inflated row has no tag, so a holder is created once per row view and reused
            // whenever that view is recycled.
            if (convertView == null) {
                convertView = inflater.inflate(resLayout, parent, false);
            }
            ListViewHodel holder = (ListViewHodel) convertView.getTag();
            if (holder == null) {
                holder = new ListViewHodel(convertView);
                convertView.setTag(holder);
            }
            holder.update(mDatas.get(position));
            return convertView;
        }

        public class ListViewHodel {
            private TextView textView;
            private ImageView imageCheck;

            public ListViewHodel(View convertView) {
                this.textView = convertView.findViewById(R.id.text1);
                this.imageCheck = convertView.findViewById(R.id.imageCheck);
                // The text colour is set only once, when the holder is created, because every row
                // uses the same colour.
                textView.setTextColor(itemColor);
            }

            public void update(LayoutInfo result) {
                textView.setText(result.getName());
                // For example, with layoutType 1 (the Builder default), only rows whose getType()
                // returns 1 show the check. INVISIBLE keeps the image's space, so the row layout
                // does not shift.
                if (result.getType() == layoutType) {
                    imageCheck.setVisibility(View.VISIBLE);
                } else {
                    imageCheck.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Receives the index of the tapped row from the constructor's item listener.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }

    public static class Builder {
        private Context mContext;
        private OnItemClickListener mOnItemClickListener;
        private List<LayoutInfo> mDatas;
        /**
         * With these defaults, entries of type 1 are marked as selected and item text is black,
         * unless setLayoutType or setItemColor is called.
         */
        private int layoutType=1;
        private int resColor = Color.parseColor("#000000");

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Each setter returns this, so calls can be chained before create.
         */
        public LayoutDialog.Builder setOnItemClickListener(final LayoutDialog.OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
            return this;
        }

        public LayoutDialog.Builder setData(List<LayoutInfo> mDatas) {
            this.mDatas = mDatas;
            return this;
        }
        public LayoutDialog.Builder setItemColor(int resColor) {
            this.resColor = resColor;
            return this;
        }

        public LayoutDialog.Builder setLayoutType(int layoutType) {
            this.layoutType = layoutType;
            return this;
        }

        /**
         * Builds a new dialog from the current values on each call. setData must have been called
         * before the list is drawn, because getCount calls mDatas.size().
         */
        public LayoutDialog create() {
            LayoutDialog dialog = new LayoutDialog(this.mContext, this.mDatas,this.resColor,this.layoutType, this.mOnItemClickListener);
            return dialog;
        }
    }
}
