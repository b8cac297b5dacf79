/*
 * Wraps one CountDownTimer at a time. startDown replaces any running countdown, and each tick and
 * the finish go to the listener current at that moment.
 */
package com.torvovio.app.utlis;

import android.os.CountDownTimer;

/**
 * A countdown ticking every second, reported to a DownTimerListener.
 */
public class DownTimer {

    private CountDownTimer timer;
    private DownTimerListener listener;

    public void setListener(DownTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Starts afresh, cancelling a running countdown.
     */
    public void startDown(long millisInFuture) {
        // Cancelling first keeps only one countdown alive, so a restart never delivers ticks from
        // two timers.
        stopDown();
        // Ticks every 1000 ms; 5000 ms in the future gives ticks near 5000, 4000 and so on down,
        // then onFinish.
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The listener is read on each tick, so setListener or a null listener takes
                // effect mid-countdown.
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stopDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
