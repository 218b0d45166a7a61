/*
 * Builds and shows a bottom-anchored, full-width dialog whose content is put together in code by
 * the nested builder. The builder inflates a root layout and adds, in order, a title, a scrollable
 * message, a divider and a row or column of action buttons to the inner panel. It then copies its
 * cancel flags onto the dialog and makes a click on the root view go through cancelOutSide. That
 * path cancels only when the dialog's cached cancel flags allow it. The showWithImmersiveCheck
 * variants copy a fullscreen activity's system UI flags onto the dialog window before showing it.
 */
package com.velrevex.dialoglibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own copies of the cancel flags because cancelOutSide has to decide on a touch outside
 * the panel itself, since that click arrives on the dialog's root view.
 */
public class VenueTipDialog extends Dialog {
    /**
     * Package-private and mirrored from setCancelable, so cancelOutSide can read the current
     * state.
     */
    boolean mCancelable = true;
    private Context mBaseContext;
    private boolean mCanceledOnTouchOutside = true;
    /**
     * Records whether mCanceledOnTouchOutside holds a real value yet; until then
     * shouldWindowCloseOnTouchOutside reads it from the theme.
     */
    private boolean mCanceledOnTouchOutsideSet;


    public VenueTipDialog(Context context) {
        this(context, R.style.VenueInvitb);
    }


    /**
     * Sets animation, full width, wrap-content height and bottom gravity on the window before
     * content exists; requestWindowFeature must come before any setContentView, which only happens
     * later in the builder's create().
     */
    public VenueTipDialog(Context context, int theme) {
        super(context, theme);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.venue_loading_dialog_anim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBaseContext = context;
        init();
    }


    /**
     * Runs through the overridden setters so the cached flags start out true along with the
     * platform state.
     */
    private void init() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }


    /**
     * Runs after the constructor has set the window up, so the CENTER gravity set here replaces
     * the BOTTOM gravity given there once the dialog is created.
     */
    private void initDialog() {

        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

    }


    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
    }


    /**
     * Follows the platform rule that outside-touch cancelling implies cancelable: setting it true
     * also turns mCancelable on, while setting it false leaves mCancelable unchanged.
     */
    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !mCancelable) {
            mCancelable = true;
        }
        mCanceledOnTouchOutside = cancel;
        mCanceledOnTouchOutsideSet = true;
    }


    /**
     * Reads the theme's windowCloseOnTouchOutside only on first use (default true), caches it and
     * marks it set, so later calls skip the attribute lookup.
     */
    boolean shouldWindowCloseOnTouchOutside() {
        if (!mCanceledOnTouchOutsideSet) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                mCanceledOnTouchOutside = true;
            } else {
                TypedArray a = getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                mCanceledOnTouchOutside = a.getBoolean(0, true);
                a.recycle();
            }
            mCanceledOnTouchOutsideSet = true;
        }
        return mCanceledOnTouchOutside;
    }


    /**
     * Called from the root-view click listener; the dialog cancels only when it is cancelable,
     * currently showing and allowed to close on outside touches, otherwise the click is ignored.
     */
    void cancelOutSide() {
        if (mCancelable && isShowing() && shouldWindowCloseOnTouchOutside()) {
            cancel();
        }
    }


    /**
     * Only the activity's fullscreen flags decide the path. Without LAYOUT_FULLSCREEN or
     * FULLSCREEN the dialog is shown normally; with either flag, the activity's whole visibility
     * bit set is copied onto the dialog's decor view first.
     */
    public void showWithImmersiveCheck(Activity activity) {

        final Window window = getWindow();
        if (window == null) {
            return;
        }

        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        boolean immersive = (flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                || (flags & View.SYSTEM_UI_FLAG_FULLSCREEN) == View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (!immersive) {
            super.show();
            return;
        }

        // Show without focus so the dialog does not break the activity's immersive mode
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        super.show();
        // Cleared once the window has been added, so the dialog can take focus and key input again
        // after showing without focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

    }

    /**
     * Falls back to a plain show when the dialog was built with a context that is not an Activity,
     * since there is no activity window to read flags from.
     */
    public void showWithImmersiveCheck() {
        if (!(mBaseContext instanceof Activity)) {
            super.show();
            return;
        }
        Activity activity = (Activity) mBaseContext;
        showWithImmersiveCheck(activity);
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Collects title, message, actions and flags through chained setters; create() turns them into
     * views, so every setter must be called before create().
     */
    public static class MessageDialogBuilder {
        public static final int VERTICAL = LinearLayout.VERTICAL;
        public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
        /**
         * Horizontal by default; any value other than VERTICAL is treated as horizontal when
         * building the action container.
         */
        private int mActionContainerOrientation = HORIZONTAL;

        @Retention(RetentionPolicy.SOURCE)
        public @interface Orientation {
        }

        private VenueTipDialog mDialog;
        private Context mContext;
        private TextView mTitleView;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private TextView mTextView;
        /**
         * Both cancel fields default to false, so unless the setters are called, create() makes
         * the dialog non-cancelable and overrides the true values from the dialog's own init().
         */
        private boolean mCancelable;
        private boolean mCanceledOnTouchOutside;
        protected List<VenueDialogAction> mActions;

        private LinearLayout mActionContainer;
        private LinearLayout mRootView, mDialogView;
        private View mViewLine;
        private VenueWrapContentScrollView mScrollContainer;

        public MessageDialogBuilder(Context context) {
            mActions = new ArrayList<>();
            mContext = context;
        }

        /**
         * Builds a new dialog on each call and inflates with the dialog's themed context. The four
         * onCreate steps decide the vertical order inside the panel, and the cancel flags are
         * applied after setContentView.
         */
        public VenueTipDialog create() {
            mDialog = new VenueTipDialog(mContext);
            Context context = mDialog.getContext();
            mRootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.venue_dialog_layout, null);
            mDialogView = mRootView.findViewById(R.id.dialog);
            onCreateTitle(mDialog, mDialogView, context);
            onCreateContent(mDialog, mDialogView, context);
            onCreateLine(mDialog, mDialogView, context);
            onCreateHandlerBar(mDialog, mDialogView, context);
            mDialog.setContentView(mRootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            // Runs last so the click listener is attached to the fully built root view.
            onAfter(mDialog, mRootView, context);
            return mDialog;
        }

        protected void onAfter(final VenueTipDialog dialog, LinearLayout rootView, Context context) {
            View.OnClickListener clickAction = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.cancelOutSide();
                }
            };
            // Only clicks that reach the root view itself fire this; the listener delegates the
            // decision to cancelOutSide rather than calling cancel directly.
            mRootView.setOnClickListener(clickAction);
        }


        /**
         * Null or empty titles are ignored and keep any earlier title. Otherwise a zero-width
         * space is appended, so "Hi" is stored as three characters and hasTitle reports true.
         */
        public MessageDialogBuilder setTitle(CharSequence title) {
            if (title != null && title.length() > 0) {
                mTitle = title + "\u200B";
            }
            return this;
        }


        public MessageDialogBuilder addAction(CharSequence text, VenueDialogAction.ActionListener listener) {
            // Both overloads pass the same fixed 0 and 1 arguments; actions are kept in insertion
            // order, which becomes their button order.
            VenueDialogAction action = new VenueDialogAction(mContext, 0, text, 1, listener);
            mActions.add(action);
            return this;
        }


        public MessageDialogBuilder addAction(CharSequence text, int style, VenueDialogAction.ActionListener listener) {
            VenueDialogAction action = new VenueDialogAction(mContext, 0, style, text, 1, listener);
            mActions.add(action);
            return this;
        }


        public MessageDialogBuilder setMessage(CharSequence message) {
            mMessage = message;
            return this;
        }


        public MessageDialogBuilder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }


        public MessageDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
            mCanceledOnTouchOutside = cancel;
            return this;
        }


        public MessageDialogBuilder setActionContainerOrientation(@Orientation int orientation) {
            mActionContainerOrientation = orientation;
            return this;
        }

        protected boolean hasTitle() {
            return null != mTitle && mTitle.length() != 0;
        }

        /**
         * Adds nothing when there is no title, so the message then becomes the first child of the
         * panel.
         */
        protected void onCreateTitle(VenueTipDialog dialog, ViewGroup parent, Context context) {
            if (hasTitle()) {
                mTitleView = new TextView(context);
                mTitleView.setText(mTitle);
                mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                mTitleView.setTextColor(Color.parseColor("#000000"));
                mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
                // 24dp on left, top and right with no bottom padding, leaving the message's own
                // top padding to set the gap.
                int paddingLeft = Util.dip2px(context, 24),
                        paddingRight = Util.dip2px(context, 24),
                padding = Util.dip2px(context,24);
                mTitleView.setPadding(paddingLeft, padding, paddingRight, 0);
                mTitleView.setEllipsize(TextUtils.TruncateAt.END);
                mTitleView.setLineSpacing(Util.dip2px(context, 2), 1f);
                LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mTitleView.setLayoutParams(titleParams);
                parent.addView(mTitleView);
            }
        }


        /**
         * Added only when a message exists, so a dialog with a title and buttons but no message
         * gets no divider above the buttons.
         */
        protected void onCreateLine(VenueTipDialog dialog, ViewGroup parent, Context context) {
            if (mMessage != null && mMessage.length() != 0) {
                mViewLine = new View(context);
                mViewLine.setBackgroundColor(Color.parseColor("#1A000050"));
                // A 1px high, full-width hairline.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                mViewLine.setLayoutParams(params);
                parent.addView(mViewLine);
            }
        }

        protected void onCreateContent(VenueTipDialog dialog, ViewGroup parent, Context context) {
            if (mMessage != null && mMessage.length() != 0) {
                mTextView = new TextView(context);
                assignMessageTvWithAttr(context, mTextView, hasTitle());
                mTextView.setTextColor(Color.parseColor("#717882"));
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                mTextView.setGravity(Gravity.CENTER_HORIZONTAL);
                int paddingLeft = Util.dip2px(context, 24),
                        paddingRight = Util.dip2px(context, 24),
                        paddingTop = Util.dip2px(context, 14),
                        paddingBottom = Util.dip2px(context, 28);
                mTextView.setPadding(paddingLeft,paddingTop, paddingRight, paddingBottom);
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                mTextView.setLineSpacing(Util.dip2px(context, 3), 1f);
                mTextView.setText(mMessage);
                // The message goes into a wrap-content scroll view capped at the screen height, so
                // a long message scrolls instead of pushing the buttons off screen.
                mScrollContainer = new VenueWrapContentScrollView(context);
                mScrollContainer.setMaxHeight(Util.getScreenHeight(context));
                mScrollContainer.setVerticalScrollBarEnabled(false);
                mScrollContainer.addView(mTextView);
                parent.addView(mScrollContainer);
            }
        }


        /**
         * Only changes the top padding, to 27dp, when center is false, keeping the other three
         * paddings as they are; create passes hasTitle() as center.
         */
        public static void assignMessageTvWithAttr(Context context, TextView textView, boolean center) {
            if (!center) {
                int paddingTop = Util.dip2px(context, 27.0f);
                textView.setPadding(textView.getPaddingLeft(), paddingTop, textView.getPaddingRight(), textView.getPaddingBottom());
            }
        }

        /**
         * A zero-sized view with weight 1 that takes up leftover space in the container.
         */
        private View createActionContainerSpace(Context context) {
            Space space = new Space(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
            params.weight = 1;
            space.setLayoutParams(params);
            return space;
        }

        /**
         * Skipped entirely when no actions were added, so no empty container is attached.
         */
        protected void onCreateHandlerBar(VenueTipDialog dialog, ViewGroup parent, final Context context) {
            final int actionCount = mActions.size();
            if (actionCount > 0) {
                final int defaultHeight = Util.dip2px(context, 36.0f);
                final int padding = Util.dip2px(context, 8.0f);
                int orientation = mActionContainerOrientation;
                mActionContainer = new LinearLayout(context);
                mActionContainer.setPadding(Util.dip2px(context, 12.0f), Util.dip2px(context, 5.0f),
                        Util.dip2px(context, 12.0f), Util.dip2px(context, 5.0f));
                // Any orientation value other than VERTICAL falls back to HORIZONTAL.
                mActionContainer.setOrientation((mActionContainerOrientation == LinearLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL));
                mActionContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                for (int i = 0; i < actionCount; i++) {
                    VenueDialogAction action = mActions.get(i);
                    LinearLayout.LayoutParams params;
                    if (mActionContainerOrientation == LinearLayout.VERTICAL) {
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                    } else {
                        // Horizontal buttons share the width equally by weight 1; vertical buttons
                        // each take the full width. Both use a fixed 36dp height.
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
                        params.weight = 1;
                    }
                    // The index is passed to the action so it can build its own button.
                    Button view = action.buildActionView(mDialog, i);
                    mActionContainer.addView(view, params);
                    // A single 1px divider is placed only after the first button and only when
                    // there are at least two, so with three actions there is a divider between the
                    // first and second buttons but not between the second and third.
                    if ((actionCount > 1) && (i == 0)) {
                        View lineView = new View(context);
                        lineView.setBackgroundColor(Color.parseColor("#1A000050"));
                        params = new LinearLayout.LayoutParams(1, defaultHeight);
                        params.weight = 0;
                        lineView.setLayoutParams(params);
                        mActionContainer.addView(lineView);
                    }
                }
                if (-1 == actionCount) {
                    mActionContainer.addView(createActionContainerSpace(context));
                }
                if (orientation == HORIZONTAL) {
                    // Watches each layout pass to catch buttons whose text makes the row wider
                    // than the container.
                    mActionContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            int width = right - left;
                            int count = mActionContainer.getChildCount();
                            if (count > 0) {
                                View lastChild = mActionContainer.getChildAt(count - 1);
                                int contentWidth = lastChild.getRight();
                                // When the last child's right edge passes the container width,
                                // every child, dividers included, gets the last child's left
                                // padding minus 3dp, floored at 0, on both sides with top and
                                // bottom set to 0. For example, 16px padding at density 3 becomes
                                // 16 − 9 = 7px.
                                if (contentWidth > width) {
                                    int paddingWidth = Util.dip2px(context, 3.0f);
                                    int padding = Math.max(0, lastChild.getPaddingLeft() - paddingWidth);
                                    for (int i = 0; i < count; i++) {
                                        View child = mActionContainer.getChildAt(i);
                                        child.setPadding(padding, 0, padding, 0);
                                    }
                                }
                            }

                        }
                    });
                }
                parent.addView(mActionContainer);
            }
        }
    }
}
