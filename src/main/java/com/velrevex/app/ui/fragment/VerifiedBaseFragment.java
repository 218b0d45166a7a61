/*
 * Plain Fragment base that PersonalAuthenticationFragment extends; adds no behavior.
 */
package com.velrevex.app.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * @ClassName VerifiedBaseFragment
 */
public class VerifiedBaseFragment extends Fragment {
    public VerifiedBaseFragment(){

    }
}
