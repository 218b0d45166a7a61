/*
 * No-argument callback passed to the tip and verification methods of
 * OnFragmentInteractionListener.
 */
package com.velrevex.app.bean;

public interface VCallBack {
    void onCall();
}
