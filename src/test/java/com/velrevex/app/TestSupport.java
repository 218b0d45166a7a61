package com.velrevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velrevex.sdk.webapi.VelreVexCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waiting in tests: answers from the stand-ins reach the app on the main looper, which a test
 * runs by idling it until the awaited state holds.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for this long in real time, long enough for a stand-in to answer. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() > end);
    }

    /**
     * Taps a view as a user would: a long form first scrolls it into view, and the tap fails when the
     * view is not shown within its window (hidden, clipped to nothing or lying off the screen), or
     * when only a strip of it too small for a finger (under 24 dp either way) is shown.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            throw new AssertionError("not shown within the window: " + view + (view.isShown() ? " (visible part " + shown
                    + " of a window " + view.getRootView().getWidth() + "x" + view.getRootView().getHeight() + ")" : " (hidden or detached)"));
        }
        float finger = 24 * view.getResources().getDisplayMetrics().density;
        // a view squeezed smaller than what it holds is not shown whole either
        boolean whole = shown.width() >= view.getWidth() && shown.height() >= view.getHeight();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            whole &= child.getVisibility() == View.GONE || child.getRight() <= view.getWidth() && child.getBottom() <= view.getHeight();
        }
        if (!whole && (shown.width() < finger || shown.height() < finger)) {
            throw new AssertionError("too little shown to tap: " + view + " (visible part " + shown + " of " + view.getWidth() + "x" + view.getHeight() + ")");
        }
        view.performClick();
    }

    /** Draws a window's root view (an activity's or a dialog's decor) into target/<name>.png. */
    public static File render(View root, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /**
     * Lets the screen of this view's window draw frames, one each 16 ms, until the condition holds:
     * what slides in computeScroll (a drawer, a pager, a swipe menu) moves only as frames are drawn.
     */
    public static void awaitFrames(View view, BooleanSupplier condition) {
        View window = view.getRootView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(frame);
            return condition.getAsBoolean();
        });
    }

    /** A finger drawn leftwards across a row of the list, as a user opens the row's swipe menu. */
    public static void swipeLeft(ViewGroup list, View row) {
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - i * 20, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 200, y, 0));
    }

    /** Records the answer a REST call hands to its callback. */
    public static class Answer<T> implements VelreVexCallback<T> {
        private boolean answered;
        public boolean succeeded;
        public T value;
        public int code;
        public Throwable error;

        @Override
        public void onSuccess(T t) {
            succeeded = true;
            value = t;
            answered = true;
        }

        @Override
        public void onFailure(int errCode, Throwable err) {
            code = errCode;
            error = err;
            answered = true;
        }

        public void await() {
            TestSupport.await(() -> answered);
        }
    }
}
