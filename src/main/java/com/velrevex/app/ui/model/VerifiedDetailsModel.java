/*
 * Fetches the current user's real-name verification data through the shared API client. A loading
 * indicator is shown during the request, and the result is handed to an optional callback.
 */
package com.velrevex.app.ui.model;

import android.accounts.NetworkErrorException;
import android.content.Context;

import androidx.lifecycle.Lifecycle;

import com.velrevex.app.R;
import com.velrevex.app.bean.UserAuthResp;
import com.velrevex.app.network.VenueApi;
import com.velrevex.app.ui.viewmodel.VBaseModel;
import com.velrevex.app.ui.viewmodel.VValueCallBack;
import com.velrevex.sdk.webapi.VelreVexCallback;

public class VerifiedDetailsModel extends VBaseModel {
    public VerifiedDetailsModel(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * 获取实名认证数据
     *
     * @param context context
     * @param callBack callBack
     */
    public void getData(Context context, VValueCallBack<UserAuthResp> callBack) {
        showLoading(context);
        VenueApi.getInstance().getUserAuth(new VelreVexCallback<UserAuthResp>() {
            @Override
            public void onSuccess(UserAuthResp resp) {
                // Results that arrive after the lifecycle owner is destroyed are dropped, and
                // loading is not closed. Otherwise loading is closed before the callback runs, and
                // a null callBack is allowed.
                if (isDestroyed()) return;
                closeLoading();
                if (null == callBack) return;
                callBack.onSuccess(resp);
            }

            @Override
            public void onFailure(int code, Throwable cause) {
                if (isDestroyed()) return;
                closeLoading();
                // A NetworkErrorException's own message is shown; any other failure shows the
                // generic network error string.
                showMessage(context, cause instanceof NetworkErrorException ? cause.getMessage() : context.getString(R.string.VenueNetworkError));
                if (null == callBack) return;
                callBack.onFailed();
            }
        });
    }
}
