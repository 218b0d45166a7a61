/*
 * Shows a bottom-anchored list of tappable text rows, one per label added through the nested
 * Build, in the order the labels were first added. Build keeps two LinkedHashMaps keyed by label,
 * one mapping to a click callback and one to a color string. createDialog hands both maps to the
 * private constructor, which sets up the window, the optional title and a RecyclerView backed by
 * RAdapter. A row tap runs its callback and then closes the dialog through the overridden dismiss,
 * which posts a HideStatusEvent on the default EventBus.
 */
package com.velrevex.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.R;
import com.velrevex.app.event.HideStatusEvent;
import com.velrevex.app.view.VenueItemDecoration;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.EventBus;

public class VenueListDialog extends Dialog {

    private RecyclerView recyclerView;

    private TextView txtTitle;
    private RelativeLayout frameOption;

    private VenueListDialog(@NonNull Context context, LinkedHashMap<String, OnItemClickListener> data, LinkedHashMap<String, String> dataColor, String title) {
        super(context, R.style.VenueInvitb);
        requestWindowFeature(1);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_picker_dialog_anim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);

            //除去状态栏、导航条
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);

            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_list, null));

        recyclerView = findViewById(R.id.recyclerView);

        frameOption = findViewById(R.id.frameOption);
        txtTitle = findViewById(R.id.txtTitle);

        // Tapping frameOption closes the list without running any item callback.
        frameOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        //加载数据
        txtTitle.setVisibility(View.GONE);
        // The title row starts hidden and is shown only for a non-empty title, so a Build with no
        // setTitle call shows no title row.
        if (!TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.VISIBLE);
            txtTitle.setText(title);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(VenueItemDecoration.newBuilder()
                .spanCount(1)
                .left(0)
                .horizontalDivider(new ColorDrawable(Color.parseColor("#393E44")), 1, true)
                .verticalDivider(new ColorDrawable(Color.parseColor("#393E44")), 0, false)
                .build()
        );
        recyclerView.setAdapter(new RAdapter(this, data, dataColor));
    }

    public interface OnItemClickListener {
        void onClick();
    }


    /**
     * Maps each position to a label, then looks up that label's color and callback in the two
     * maps.
     */
    static class RAdapter extends RecyclerView.Adapter<RViewHolder> {
        LinkedHashMap<String, OnItemClickListener> data;
        LinkedHashMap<String, String> dataColor;

        /**
         * A row click reaches the dialog through this weak reference, so the adapter does not hold
         * the dialog strongly.
         */
        WeakReference<VenueListDialog> weakReference;

        List<String> key;

        public RAdapter(VenueListDialog context, LinkedHashMap<String, OnItemClickListener> data, LinkedHashMap<String, String> dataColor) {
            this.data = data;
            this.dataColor = dataColor;
            weakReference = new WeakReference<>(context);
            // The label list is a snapshot taken here. The maps stay shared with Build, but labels
            // added there after createDialog are not counted by getItemCount.
            this.key = new LinkedList<>(data.keySet());
        }

        @NonNull
        @Override
        public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code as centered TextViews with 17 dp text, full width and 55 dp
            // tall; dp2px converts the 55 dp to pixels for the device.
            TextView textView = new TextView(parent.getContext());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(parent.getContext(), 55)));
            textView.setGravity(Gravity.CENTER);
            return new RViewHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
            holder.update(key.get(position), dataColor.get(key.get(position)), data.get(key.get(position)), weakReference);
        }

        @Override
        public int getItemCount() {
            return key.size();
        }
    }

    public static class RViewHolder extends RecyclerView.ViewHolder {
        public RViewHolder(TextView textView) {
            super(textView);
        }

        public void update(String message, String txtColor, OnItemClickListener listener, WeakReference<VenueListDialog> weakReference) {
            ((TextView) itemView).setText(message);
            ((TextView) itemView).setTextColor(Color.parseColor(txtColor));

            // A row labeled exactly 取消 is drawn white, whatever color was given for it.
            if (TextUtils.equals("取消", message)) {
                ((TextView) itemView).setTextColor(Color.parseColor("#FFFFFF"));
            }

            // The callback runs first. The dialog is then dismissed only if it is still reachable
            // and showing, so a callback that already closed it does not cause a second dismiss
            // and a second HideStatusEvent.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onClick();
                }
                if (weakReference.get() != null && weakReference.get().isShowing()) {
                    weakReference.get().dismiss();
                }
            });
        }
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().post(new HideStatusEvent());

        super.dismiss();
    }

    /**
     * title stays null unless set, which hides the title row; these setters return void, so calls
     * cannot be chained.
     */
    public static class Build {
        String title;

        LinkedHashMap<String, OnItemClickListener> data = new LinkedHashMap<>();
        LinkedHashMap<String, String> dataColor = new LinkedHashMap<>();

        public Build() {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void addItem(String title, OnItemClickListener listener) {
            // On a repeated put, LinkedHashMap keeps the first insertion position: adding A, B,
            // then A again leaves rows A, B, with A using its newer callback and color. This
            // overload colors the row #FFFFFF.
            data.put(title, listener);
            dataColor.put(title, "#FFFFFF");
        }

        public void addItem(String title, String txtColor, OnItemClickListener listener) {
            data.put(title, listener);
            // txtColor is parsed with Color.parseColor at bind time, so it must be a form such as
            // #RRGGBB or binding throws.
            dataColor.put(title, txtColor);
        }

        public void removeItem(String title) {
            // Removes the label from both maps together, keeping them in step; an unknown label
            // changes nothing.
            data.remove(title);
            dataColor.remove(title);
        }

        public VenueListDialog createDialog(Context context) {
            // The maps are passed by reference, so this Build and the new dialog share them.
            return new VenueListDialog(context, data, dataColor, title);
        }
    }
}
