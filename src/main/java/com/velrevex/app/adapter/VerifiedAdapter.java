/*
 * Hands a caller-built list of page fragments to a ViewPager in list order; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view is resumed and the others stop at
 * STARTED.
 */
package com.velrevex.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the verification screen: personal (page 0) and enterprise (page 1).
 */
public class VerifiedAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public VerifiedAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager never calls getItem.
        return fragments == null ? 0 : fragments.size();
    }
}
