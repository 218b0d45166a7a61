// Stand-in for the jaaksi picker view's BasePicker (org.jaaksi.pickerview, not served here): a
// bottom dialog holding a top bar and a row of wheel columns. Cancel closes it; confirm hands the
// choice to the subclass and closes it.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.topbar.ITopBar;
import org.jaaksi.pickerview.widget.PickerView;

public abstract class BasePicker {

    /** Lets the caller style each wheel column as it is made. */
    public interface Interceptor {
        void intercept(PickerView pickerView, LinearLayout.LayoutParams params);
    }

    protected final Context mContext;
    private final LinearLayout mRootLayout;
    private final LinearLayout mPickerContainer;
    private final Dialog mDialog;
    private ITopBar mTopBar;
    private Interceptor mInterceptor;

    protected BasePicker(Context context) {
        mContext = context;
        mRootLayout = new LinearLayout(context);
        mRootLayout.setOrientation(LinearLayout.VERTICAL);
        mRootLayout.setBackgroundColor(Color.WHITE);
        mPickerContainer = new LinearLayout(context);
        mPickerContainer.setOrientation(LinearLayout.HORIZONTAL);
        mRootLayout.addView(mPickerContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRootLayout);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    void setInterceptor(Interceptor interceptor) {
        mInterceptor = interceptor;
    }

    /** Adds one wheel column, equal in width to the others, after the interceptor has styled it. */
    protected PickerView createPickerView() {
        PickerView pickerView = new PickerView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        if (mInterceptor != null) {
            mInterceptor.intercept(pickerView, params);
        }
        mPickerContainer.addView(pickerView, params);
        return pickerView;
    }

    public LinearLayout getRootLayout() {
        return mRootLayout;
    }

    public void setTopBar(ITopBar topBar) {
        if (mTopBar != null) {
            mRootLayout.removeView(mTopBar.getTopBarView());
        }
        mTopBar = topBar;
        mRootLayout.addView(topBar.getTopBarView(), 0);
        if (topBar.getBtnCancel() != null) {
            topBar.getBtnCancel().setOnClickListener(v -> onCancel());
        }
        if (topBar.getBtnConfirm() != null) {
            topBar.getBtnConfirm().setOnClickListener(v -> {
                mDialog.dismiss();
                onConfirm();
            });
        }
    }

    public ITopBar getTopBar() {
        return mTopBar;
    }

    public Dialog getPickerDialog() {
        return mDialog;
    }

    public void show() {
        mDialog.show();
    }

    public void onCancel() {
        mDialog.dismiss();
    }

    protected abstract void onConfirm();
}
