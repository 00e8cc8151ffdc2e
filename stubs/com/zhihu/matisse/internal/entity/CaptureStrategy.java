/** Stand-in for Matisse's CaptureStrategy (not served by any registry): where camera shots go. */
package com.zhihu.matisse.internal.entity;

/**
 * Both arguments are dropped here; Matisse's CaptureStrategy keeps them.
 */
public class CaptureStrategy {
    /** The system picker offers no camera, so the strategy is not kept. */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
