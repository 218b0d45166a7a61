/*
 * Static guards that throw at once when an argument check fails, carrying the caller's message.
 */
package com.velrevex.sdk.config;

/**
 * Argument checks that fail fast with the caller's message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Returns the reference unchanged, so the check can sit inline in an assignment.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
