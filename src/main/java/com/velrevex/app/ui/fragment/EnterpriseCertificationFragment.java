/*
 * Hosts the enterprise certification form: it binds the layout, attaches a view model obtained
 * from the host activity, and pushes the checkbox state into that view model.
 */
package com.velrevex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velrevex.app.R;
import com.velrevex.app.databinding.FragmentEnterpriseCertificationBinding;
import com.velrevex.app.ui.viewmodel.EnterpriseCertificationViewModel;
import com.velrevex.app.ui.viewmodel.ViewModelUtils;

/**
 *
 * 企业认证
 */
public class EnterpriseCertificationFragment extends VerifiedBaseFragment {
    private FragmentEnterpriseCertificationBinding mBinding;

    public static EnterpriseCertificationFragment newInstance() {
        return new EnterpriseCertificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_certification, container, false);
        mBinding = DataBindingUtil.bind(view);
        // The view model is created from the activity and handed to the layout. setLifecycleOwner
        // lets the layout observe LiveData values while this fragment's view is active.
        mBinding.setViewModel(ViewModelUtils.createViewModel(getActivity(), EnterpriseCertificationViewModel.class));
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Each toggle writes the new checked state into the view model, which is read from the
        // binding at the moment of the click.
        mBinding.checkVerfied.setOnCheckedChangeListener((box, checked) -> mBinding.getViewModel().setCheckVerfied(checked));
        return view;
    }

    @Override
    public void onDestroy() {
        // The binding is released in onDestroy; the null check covers an instance whose view was
        // never created.
        if (null != mBinding) mBinding.unbind();
        mBinding = null;
        super.onDestroy();
    }
}
