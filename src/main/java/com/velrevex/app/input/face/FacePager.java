package com.velrevex.app.input.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.R;
import com.velrevex.app.databinding.LayoutFaceGridBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills an emoji panel (tab strip, pager of 7 x 4 grids, page dots) and reports taps. The
 * default tab (group 0) holds the emoji table, with a delete key in the last cell of every page;
 * custom tabs fill all cells. Shared by the chat's emoji fragment and its emoji panel view.
 */
public class FacePager {

    /** Taps on the panel. */
    public interface Listener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    private static final int COLUMNS = 7;
    private static final int ROWS = 4;

    private final Context context;
    private final ViewPager viewPager;
    private final EmojiIndicatorView indicator;
    private final Listener listener;
    private int groupIndex = 0;
    private FaceGroupIcon selected;

    public FacePager(Context context, ViewPager viewPager, EmojiIndicatorView indicator,
                     LinearLayout tabGroup, FaceGroupIcon firstTab, Listener listener) {
        this.context = context;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.listener = listener;
        selected = firstTab;
        selected.setSelected(true);
        firstTab.setOnClickListener(v -> select(firstTab, 0, FaceManager.getEmojiList()));
        for (FaceGroup group : FaceManager.getCustomFaceList()) {
            FaceGroupIcon tab = new FaceGroupIcon(context);
            tab.setFaceTabIcon(group.getGroupIcon());
            tab.setOnClickListener(v -> select(tab, group.getGroupId(), group.getFaces()));
            // Each custom tab is 70 dp wide and as high as the strip.
            int width = (int) (70 * context.getResources().getDisplayMetrics().density);
            tabGroup.addView(tab, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        showPages(FaceManager.getEmojiList());
    }

    private void select(FaceGroupIcon tab, int index, List<Emoji> faces) {
        if (tab == selected) {
            return;
        }
        selected.setSelected(false);
        selected = tab;
        selected.setSelected(true);
        groupIndex = index;
        showPages(faces);
    }

    private int perPage() {
        return groupIndex > 0 ? COLUMNS * ROWS : COLUMNS * ROWS - 1;
    }

    private void showPages(List<Emoji> faces) {
        int perPage = perPage();
        int count = (faces.size() + perPage - 1) / perPage;
        ArrayList<View> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            pages.add(page(faces.subList(i * perPage, Math.min(faces.size(), (i + 1) * perPage))));
        }
        indicator.init(count);
        viewPager.setAdapter(new FaceViewPageAdapter(pages));
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            int oldPosition = 0;

            @Override
            public void onPageSelected(int position) {
                indicator.playBy(oldPosition, position);
                oldPosition = position;
            }
        });
    }

    private View page(List<Emoji> faces) {
        GridView grid = LayoutFaceGridBinding.inflate(LayoutInflater.from(context)).getRoot();
        List<Emoji> cells = new ArrayList<>(faces);
        final int index = groupIndex;
        if (index == 0) {
            // Empty cells up to the delete key, which is always the last cell.
            while (cells.size() < COLUMNS * ROWS - 1) {
                cells.add(null);
            }
            Emoji delete = new Emoji();
            Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.face_delete);
            delete.setIcon(icon);
            cells.add(delete);
        }
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new FaceGVAdapter(cells, context));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Emoji emoji = cells.get(position);
            if (index > 0) {
                listener.onCustomFaceClick(index, emoji);
            } else if (position == COLUMNS * ROWS - 1) {
                listener.onEmojiDelete();
            } else if (emoji != null) {
                listener.onEmojiClick(emoji);
            }
        });
        return grid;
    }
}
