/*
 * Keeps a two-page ViewPager and a two-button RadioGroup in step for the verification screen, with
 * page 0 for personal and page 1 for enterprise. Selecting a page sets the matching check flag. A
 * RadioGroup change sets currentItem, which the static binding adapters push back into the pager.
 * The fragment list is taken from VerifiedModel once, in the constructor, and both listeners are
 * created there before the layout binds them.
 */
package com.velrevex.app.ui.viewmodel;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.velrevex.app.adapter.VerifiedAdapter;
import com.velrevex.app.ui.model.VerifiedModel;

import java.util.List;

/**
 * 认证的viewModel
 */
public class VerifiedViewModel extends VBaseViewModel {
    /**
     * Supplies the fragment list for the pager.
     */
    private final VerifiedModel mVerifiedModel;

    public VerifiedViewModel( Context context,Lifecycle lifecycle) {
        super(context,lifecycle);
        mVerifiedModel=new VerifiedModel(lifecycle);
        // The field is assigned directly because no view is bound yet when the constructor runs.
        this.fragments=mVerifiedModel.getFragments();

        onPageChangeListener=new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 are handled; any other position changes no flag.
                switch (position){
                    case 0:
                        setPersonalAuthenticationCheck(true);
                        break;
                    case 1:
                        setEnterpriseCertificationCheck(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        // The personal flag is tested first, so it takes precedence when both flags are true. With
        // neither true, currentItem is left unchanged.
        onCheckedChangeListener= (group, checkedId) -> {
            if (isPersonalAuthenticationCheck()){
                setCurrentItem(0);
            }else if (isEnterpriseCertificationCheck()){
                setCurrentItem(1);
            }
        };
        // 默认选择个人认证
        setPersonalAuthenticationCheck(true);
    }

    /**
     * 所有认证的fragment
     */
    @Bindable
    private List<Fragment> fragments;

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Notifying rebinds addFragments, which installs a new adapter through bindAdapter.
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        notifyPropertyChanged(12);
    }

    /**
     * 监听页面变化的监听器
     */
    @Bindable
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return onPageChangeListener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        notifyPropertyChanged(25);
    }

    /**
     * 个人认证的按钮被选中
     */
    @Bindable
    private boolean personalAuthenticationCheck;

    public boolean isPersonalAuthenticationCheck() {
        return personalAuthenticationCheck;
    }

    public void setPersonalAuthenticationCheck(boolean personalAuthenticationCheck) {
        this.personalAuthenticationCheck = personalAuthenticationCheck;
        notifyPropertyChanged(26);
    }

    /**
     * 企业认证的按钮被选中
     */

    @Bindable
    private boolean enterpriseCertificationCheck;

    public boolean isEnterpriseCertificationCheck() {
        return enterpriseCertificationCheck;
    }

    public void setEnterpriseCertificationCheck(boolean enterpriseCertificationCheck) {
        this.enterpriseCertificationCheck = enterpriseCertificationCheck;
        notifyPropertyChanged(10);
    }

    /**
     * 当前被选中项
     */
    @Bindable
    private int currentItem;

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * This triggers the currentItem adapter, which moves the pager; the pager then calls
     * onPageSelected, which sets the matching check flag.
     */
    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        notifyPropertyChanged(9);
    }

    /**
     * RadioGroup选中监听器
     */
    @Bindable
    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener;

    public RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener() {
        return onCheckedChangeListener;
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
        notifyPropertyChanged(24);
    }

    /**
     * Runs whenever the layout binds these attributes. Each run creates a new VerifiedAdapter on
     * the host activity's support FragmentManager, and addOnPageChangeListener adds the listener
     * rather than replacing earlier ones.
     */
    @BindingAdapter({"addFragments", "onPageChangeListener"})
    public static void bindAdapter(ViewPager viewPager,
                                   List<Fragment> fragments,
                                   ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.setOffscreenPageLimit(0);
        // The view's context must resolve to an activity that getFragmentActivity can return,
        // since its support FragmentManager hosts the fragments.
        viewPager.setAdapter(new VerifiedAdapter(getFragmentActivity(viewPager.getContext()).getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @BindingAdapter("currentItem")
    public static void currentItem(ViewPager viewPager,int selected) {
        viewPager.setCurrentItem(selected);
    }

    @BindingAdapter("checkedChangeListener")
    public static void checkedChangeListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener onCheckedChangeListener) {
        // This replaces any previous listener on the group.
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
