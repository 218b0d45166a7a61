package com.velrevex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrevex.sdk.webapi.VelreVexCallback;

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
