/**
 * Stand-in for MPAndroidChart 3.0.x's Easing (the library is not served by any registry): the
 * easing curves the charts' animate calls accept.
 */
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * The library defines many more options.
     */
    public enum EasingOption {
        Linear,
        EaseInOutQuart
    }

    /**
     * Maps the elapsed fraction (0..1) of an animation to its eased progress.
     */
    public static float ease(EasingOption option, float t) {
        if (option == EasingOption.EaseInOutQuart) {
            t *= 2f;
            if (t < 1f) {
                return 0.5f * t * t * t * t;
            }
            t -= 2f;
            return -0.5f * (t * t * t * t - 2f);
        }
        return t;
    }
}
