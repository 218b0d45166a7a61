package com.velrevex.app.input.face;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrevex.app.databinding.ItemFaceBinding;

import java.util.List;

/**
 * The cells of one emoji page. A null entry is an empty cell.
 */
public class FaceGVAdapter extends BaseAdapter {

    private final List<Emoji> list;
    private final Context mContext;

    public FaceGVAdapter(List<Emoji> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemFaceBinding binding;
        if (convertView == null) {
            binding = ItemFaceBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemFaceBinding) convertView.getTag();
        }
        Emoji emoji = list.get(position);
        if (emoji != null && emoji.getIcon() != null) {
            binding.faceImage.setImageBitmap(emoji.getIcon());
        } else {
            binding.faceImage.setImageDrawable(null);
        }
        return convertView;
    }
}
