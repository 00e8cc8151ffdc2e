/*
 * Counts down a fixed duration on a Handler, calling onTick about once per interval and onFinish
 * at the end, with all deadlines measured on elapsedRealtime. start fixes the finish time and
 * posts the first message. Each handled message then schedules the next one until the time runs
 * out.
 */
package com.wellador.org.ff.common;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

public abstract class PeriodicCountDown {
    private long finishTimeMillis;
    private final long totalMillis;
    private final long intervalMillis;
    private boolean cancelled = false;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructs this object.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (PeriodicCountDown.this) {
                if (cancelled) {
                    return;
                }
                final long millisLeft = finishTimeMillis - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < intervalMillis) {
                    // no tick, just delay until done
                    Message msg1 = obtainMessage(1);
                    sendMessageDelayed(msg1, millisLeft);
                } else {
                    final long start = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // Subtracts the time onTick took from the interval, and adds whole intervals
                    // while the result is negative. Example: with an interval of 1000 and an
                    // onTick taking 2300 ms, delay goes -1300, then -300, then 700.
                    long delay = (start + intervalMillis) - SystemClock.elapsedRealtime();
                    while (delay < 0) {
                        delay += intervalMillis;
                    }
                    Message msg1 = obtainMessage(1);
                    sendMessageDelayed(msg1, delay);
                }
            }
        }
    };

    public PeriodicCountDown(long totalMillis, long countDownIntervalMillis) {
        this.totalMillis = totalMillis;
        this.intervalMillis = countDownIntervalMillis;
    }

    public final synchronized PeriodicCountDown start() {
        cancelled = false;
        // A zero or negative duration calls onFinish at once, on the caller's thread, with no
        // tick.
        if (totalMillis <= 0) {
            onFinish();
            return this;
        }
        finishTimeMillis = SystemClock.elapsedRealtime() + totalMillis;
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
