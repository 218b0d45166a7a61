/*
 * Shows the personal authentication form, backed by a PersonalAuthenticationViewModel that
 * ViewModelUtils creates against the host activity and that the layout binds to. onCreateView
 * inflates and binds the layout, attaches the view model and forwards checkbox changes to it, and
 * onDestroy unbinds the binding.
 */
package com.velrevex.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.velrevex.app.R;
import com.velrevex.app.databinding.FragmentPersonalAuthenticationBinding;
import com.velrevex.app.ui.viewmodel.PersonalAuthenticationViewModel;
import com.velrevex.app.ui.viewmodel.ViewModelUtils;

/**
 * @ClassName PersonalAuthenticationFragment
 */
public class PersonalAuthenticationFragment extends VerifiedBaseFragment {
    private FragmentPersonalAuthenticationBinding mBinding;

    /**
     * @return A new instance of fragment PersonalAuthenticationFragment.
     */
    public static PersonalAuthenticationFragment newInstance() {
        PersonalAuthenticationFragment fragment = new PersonalAuthenticationFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_authentication, container, false);
        mBinding = DataBindingUtil.bind(view);
        PersonalAuthenticationViewModel viewModel =
                ViewModelUtils.createViewModel(getActivity(), PersonalAuthenticationViewModel.class);
        mBinding.setViewModel(viewModel);
        // Lets LiveData bound in the layout update while this fragment's view is active.
        mBinding.setLifecycleOwner(getViewLifecycleOwner());
        // Sends every checked-state change of the checkVerfied box to the view model.
        mBinding.checkVerfied.setOnCheckedChangeListener((box, checked) -> viewModel.setCheckVerfied(checked));
        return view;
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens without onCreateView having run.
        if (mBinding != null) {
            mBinding.unbind();
        }
        mBinding = null;
        super.onDestroy();
    }
}
