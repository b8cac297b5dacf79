/*
 * Declares countdown callbacks: one per tick with the milliseconds left, and one at the end.
 */
package com.torvovio.app.utlis;

public interface DownTimerListener {

    void onFinish();

    void onTick(long millisUntilFinished);
}
