package com.velrevex.keyboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Joins a chat input bar to its panels (emoji, more) and to the soft keyboard.
 * <p>
 * The root layout is watched for the keyboard opening and closing, which the input bar and the
 * keyboard-state listener are told of. When the input bar switches panels it reports the move
 * (from one height to another, both as negative offsets); the bar, the panel being shown and,
 * with setScrollBodyLayout(true), the message list slide by it. A panel sits at the bottom of
 * the root and is kept just under the bar while it moves.
 * <p>
 * The panel heights are kept for the input bars, which compute their offsets from them: the
 * keyboard height (as set, then as measured), and each bound panel's own height (the keyboard
 * height when none is bound).
 */
public class VenueKeyboardHelper {

    private static final long ANIMATION_DURATION = 200;

    private static int sInputPanelHeight;
    private static int sExpressionPanelHeight;
    private static int sMorePanelHeight;

    private Context context;
    private ViewGroup rootLayout;
    private RecyclerView recyclerView;
    private boolean scrollBodyLayout;
    private IVenueInputPanel inputPanel;
    private IPanel expressionPanel;
    private IPanel morePanel;
    private VenueKeyboardStatePopupWindow keyboardStatePopupWindow;
    private OnKeyboardStateListener onKeyboardStateListener;
    private ValueAnimator animator;

    public VenueKeyboardHelper(Context context) {
        this.context = context;
        // Panels bound for another screen do not count for this one.
        sExpressionPanelHeight = 0;
        sMorePanelHeight = 0;
    }

    public static int getInputPanelHeight() {
        return sInputPanelHeight;
    }

    public static int getExpressionPanelHeight() {
        return sExpressionPanelHeight > 0 ? sExpressionPanelHeight : sInputPanelHeight;
    }

    public static int getMorePanelHeight() {
        return sMorePanelHeight > 0 ? sMorePanelHeight : sInputPanelHeight;
    }

    /**
     * Watches this layout for the soft keyboard. A layout bound before is let go.
     */
    public VenueKeyboardHelper bindRootLayout(ViewGroup rootLayout) {
        dismissKeyboardWatcher();
        this.rootLayout = rootLayout;
        // The watcher window shows only over an activated root.
        rootLayout.setActivated(true);
        keyboardStatePopupWindow = new VenueKeyboardStatePopupWindow(context, rootLayout);
        keyboardStatePopupWindow.setOnKeyboardStateListener(new OnKeyboardStateListener() {
            @Override
            public void onOpened(int keyboardHeight) {
                sInputPanelHeight = keyboardHeight;
                if (inputPanel != null) {
                    inputPanel.onSoftKeyboardOpened();
                }
                if (onKeyboardStateListener != null) {
                    onKeyboardStateListener.onOpened(keyboardHeight);
                }
            }

            @Override
            public void onClosed() {
                if (inputPanel != null) {
                    inputPanel.onSoftKeyboardClosed();
                }
                if (onKeyboardStateListener != null) {
                    onKeyboardStateListener.onClosed();
                }
            }
        });
        return this;
    }

    public VenueKeyboardHelper bindRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        return this;
    }

    /**
     * Whether the message list moves up with the input bar.
     */
    public VenueKeyboardHelper setScrollBodyLayout(boolean scrollBodyLayout) {
        this.scrollBodyLayout = scrollBodyLayout;
        return this;
    }

    public VenueKeyboardHelper bindInputPanel(IVenueInputPanel panel) {
        this.inputPanel = panel;
        panel.setOnInputStateChangedListener(new OnInputPanelStateChangedListener() {
            @Override
            public void onShowInputMethodPanel() {
                showPanel(null);
            }

            @Override
            public void onShowVoicePanel() {
                showPanel(null);
            }

            @Override
            public void onShowExpressionPanel() {
                showPanel(expressionPanel);
            }

            @Override
            public void onShowMorePanel() {
                showPanel(morePanel);
            }
        });
        // The input bars pass the panel being opened first, then the one being left.
        panel.setOnLayoutAnimatorHandleListener((toPanel, fromPanel, fromHeight, toHeight) -> {
            if (toPanel == PanelType.EXPRESSION) {
                showPanel(expressionPanel);
            } else if (toPanel == PanelType.MORE) {
                showPanel(morePanel);
            }
            animate(toPanel, fromHeight, toHeight);
        });
        return this;
    }

    public VenueKeyboardHelper bindExpressionPanel(IPanel panel) {
        this.expressionPanel = panel;
        sExpressionPanelHeight = panel.getPanelHeight();
        hide(panel);
        return this;
    }

    public VenueKeyboardHelper bindMorePanel(IPanel panel) {
        this.morePanel = panel;
        sMorePanelHeight = panel.getPanelHeight();
        hide(panel);
        return this;
    }

    public VenueKeyboardHelper setKeyboardHeight(int keyboardHeight) {
        sInputPanelHeight = keyboardHeight;
        return this;
    }

    public VenueKeyboardHelper setOnKeyboardStateListener(OnKeyboardStateListener listener) {
        this.onKeyboardStateListener = listener;
        return this;
    }

    /**
     * Closes the keyboard and every panel; the input bar slides back down.
     */
    public void reset() {
        if (inputPanel != null) {
            inputPanel.reset();
        }
        if (expressionPanel != null) {
            expressionPanel.reset();
        }
        if (morePanel != null) {
            morePanel.reset();
        }
    }

    /**
     * Stops watching the keyboard and lets go of every view.
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        dismissKeyboardWatcher();
        // The input bar keeps its listeners: it calls them unchecked. With the views let go they
        // do nothing.
        inputPanel = null;
        expressionPanel = null;
        morePanel = null;
        recyclerView = null;
        onKeyboardStateListener = null;
    }

    private void dismissKeyboardWatcher() {
        if (keyboardStatePopupWindow != null) {
            keyboardStatePopupWindow.dismiss();
            keyboardStatePopupWindow = null;
        }
        if (rootLayout != null) {
            rootLayout.setActivated(false);
            rootLayout = null;
        }
    }

    /** Makes the panel visible (the other one hidden), or hides both for null. */
    private void showPanel(IPanel panel) {
        for (IPanel p : new IPanel[]{expressionPanel, morePanel}) {
            if (p instanceof View) {
                if (p == panel) {
                    ((View) p).setVisibility(View.VISIBLE);
                } else {
                    hide(p);
                }
            }
        }
    }

    private static void hide(IPanel panel) {
        if (panel instanceof View) {
            ((View) panel).setVisibility(View.GONE);
        }
    }

    private void animate(PanelType toPanel, float fromHeight, float toHeight) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(fromHeight, toHeight);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> moveTo((float) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && toPanel != PanelType.EXPRESSION && toPanel != PanelType.MORE) {
                    showPanel(null);
                }
            }
        });
        animator.start();
    }

    private void moveTo(float offset) {
        if (inputPanel instanceof View) {
            ((View) inputPanel).setTranslationY(offset);
        }
        if (scrollBodyLayout && recyclerView != null) {
            recyclerView.setTranslationY(offset);
        }
        // A panel keeps to the underside of the bar: its height below it while the bar is down.
        if (expressionPanel instanceof View) {
            ((View) expressionPanel).setTranslationY(getExpressionPanelHeight() + offset);
        }
        if (morePanel instanceof View) {
            ((View) morePanel).setTranslationY(getMorePanelHeight() + offset);
        }
    }
}
