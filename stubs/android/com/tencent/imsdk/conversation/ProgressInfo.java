// Stand-in for the Tencent IM SDK (com.tencent.imsdk, TIM v4 API), which needs native code.
package com.tencent.imsdk.conversation;

/**
 * Download progress of a file element, in bytes.
 */
public class ProgressInfo {

    private final long currentSize;
    private final long totalSize;

    public ProgressInfo(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
