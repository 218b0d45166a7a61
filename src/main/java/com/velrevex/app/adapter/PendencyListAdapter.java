package com.velrevex.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevex.app.VenueApplication;
import com.velrevex.app.bean.FriendPendency;
import com.velrevex.app.databinding.ViewPendencyListItemBinding;
import com.velrevex.app.db.PendencyDB;
import com.velrevex.app.ui.UserDetailsActivity;
import com.velrevex.app.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the friend-request list, newest first, as stored for the logged-in user. A request
 * still waiting shows "查看" until it expires seven days after it came; answered ones show how
 * they were answered. Tapping a row opens the requester's details, where it can be accepted.
 */
public class PendencyListAdapter extends RecyclerView.Adapter<PendencyListAdapter.ViewHolder> {

    /** A request can be answered for seven days, in seconds as its add time. */
    private static final long EXPIRY_SECONDS = 7 * 24 * 60 * 60;

    private final Activity mActivity;
    private List<FriendPendency> pendencies = new ArrayList<>();

    public PendencyListAdapter(Activity activity) {
        mActivity = activity;
    }

    /**
     * Reloads the rows from the database.
     */
    public void refresh() {
        pendencies = PendencyDB.getInstance().selectPendency(VenueApplication.getUserInfo().getUserId());
        notifyDataSetChanged();
    }

    public FriendPendency getItem(int position) {
        return pendencies.get(position);
    }

    @Override
    public int getItemCount() {
        return pendencies.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewPendencyListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FriendPendency pendency = pendencies.get(position);
        ViewPendencyListItemBinding binding = holder.binding;
        String name = TextUtils.isEmpty(pendency.getNickname()) ? pendency.getIdentifier() : pendency.getNickname();
        GlideUtils.updateAvatar(binding.imageIcon, binding.txtIcon, name, pendency.getFaceurl());
        binding.txtNickName.setText(name);
        binding.txtTips.setText(pendency.getAddWording());
        String state = stateText(pendency, System.currentTimeMillis());
        if (state == null) {
            binding.txtStatus.setVisibility(View.VISIBLE);
            binding.txtStatus.setText("查看");
            binding.txtNOStatus.setVisibility(View.GONE);
        } else {
            binding.txtStatus.setVisibility(View.GONE);
            binding.txtNOStatus.setVisibility(View.VISIBLE);
            binding.txtNOStatus.setText(state);
        }
        binding.viewLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        binding.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(mActivity, UserDetailsActivity.class);
            intent.putExtra("pendency", pendency);
            mActivity.startActivity(intent);
        });
    }

    /**
     * What the row shows instead of its "查看" button, or null while the request waits.
     */
    static String stateText(FriendPendency pendency, long nowMillis) {
        switch (pendency.getType()) {
            case PendencyDB.TYPE_ACCEPTED:
                return "已添加";
            case PendencyDB.TYPE_REJECTED:
                return "已拒绝";
            default:
                return (pendency.getAddTime() + EXPIRY_SECONDS) * 1000L < nowMillis ? "已过期" : null;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewPendencyListItemBinding binding;

        ViewHolder(ViewPendencyListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
