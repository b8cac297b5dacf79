/*
 * Gathers threading helpers: posting work to the main or UI thread, consumer wrappers that deliver
 * data there, AsyncTask execution of a supplier, repeating Timer tasks, delayed Handler posts, and
 * blocking CompletableFuture waits that log failures and return null. The Fragment overload hands
 * its activity to the Activity overload, and the acceptForUi wrappers call postToUiThread with the
 * captured value. A null target is logged and the work dropped.
 */
package com.torvovio.app.utlis;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class ThreadUtils {

    private static final String TAG = "ThreadUtils";

    public static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }


    public static void postToMainThread(Runnable runnable) {
        // A new Handler per call is bound to the main Looper, so the runnable always runs later on
        // the main thread, even when this is called from it.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void postToMainThread(Context context, Runnable runnable) {
        new Handler(context.getMainLooper()).post(runnable);
    }

    public static void postToUiThread(View view, Runnable runnable) {
        if (view == null) {
            Log.e(TAG, "postToUiThread: null view");
            return;
        }
        view.post(runnable);
    }

    public static void postToUiThread(Activity activity, Runnable runnable) {
        if (activity == null) {
            Log.e(TAG, "postToUiThread: null activity");
            return;
        }
        // runOnUiThread runs the runnable at once if the caller is already on the UI thread,
        // otherwise it posts it.
        activity.runOnUiThread(runnable);
    }

    public static void postToUiThread(Fragment fragment, Runnable runnable) {
        if (fragment == null) {
            Log.e(TAG, "postToUiThread: null activity");
            return;
        }
        // getActivity is null for a detached fragment; the Activity overload then logs and drops
        // the runnable.
        postToUiThread(fragment.getActivity(), runnable);
    }

    public static <T> Consumer<T> acceptForUi(View view, Consumer<T> consumer) {
        // The returned consumer may be called on any thread; each value is captured in the lambda
        // and delivered later on the UI thread.
        return data -> postToUiThread(view, () -> consumer.accept(data));
    }

    public static <T> Consumer<T> acceptForUi(Activity activity, Consumer<T> consumer) {
        return data -> postToUiThread(activity, () -> consumer.accept(data));
    }

    public static <T> Consumer<T> acceptForUi(Fragment fragment, Consumer<T> consumer) {
        return data -> postToUiThread(fragment, () -> consumer.accept(data));
    }

    public static <T> Consumer<T> acceptForUiIfNotNull(View view, Consumer<T> consumer) {
        return data -> {
            // A null value is dropped here, so the wrapped consumer never sees null.
            if (data != null) {
                postToUiThread(view, () -> consumer.accept(data));
            }
        };
    }

    public static <T> Consumer<T> acceptForUiIfNotNull(Activity activity, Consumer<T> consumer) {
        return data -> {
            if (data != null) {
                postToUiThread(activity, () -> consumer.accept(data));
            }
        };
    }

    public static String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }

    public static boolean isAndroidMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isMainThread() {
        // Compares with the id of the thread that initialised this class, recorded in
        // mainThreadId.
        return Thread.currentThread().getId() == mainThreadId;
    }

    public static <T> void asyncExecute(Supplier<T> task, Runnable preTask,
                                        Consumer<T> postTask, Consumer<Object> progressListener) {
        // AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
        // worker, so preTask runs before the supplier and postTask receives its result afterwards.
        new AsyncTask<Object, Object, T>() {

            @Override
            protected T doInBackground(Object... params) {
                // A null supplier yields a null result, which postTask still receives.
                return task != null ? task.get() : null;
            }

            @Override
            protected void onPreExecute() {
                if (preTask != null) {
                    preTask.run();
                }
            }

            @Override
            protected void onPostExecute(T result) {
                if (postTask != null) {
                    postTask.accept(result);
                }
            }

            @Override
            protected void onProgressUpdate(Object... values) {
                if (progressListener != null) {
                    progressListener.accept(values[0]);
                }
            }
        }.execute();
    }

    public static <T> void asyncExecute(Supplier<T> task, Consumer<T> postTask) {
        asyncExecute(task, null, postTask, null);
    }

    public static void asyncExecute(Runnable task) {
        asyncExecute(() -> {
            task.run();
            return null;
        }, null);
    }

    public static Timer repeatTimer(Runnable runnable, long delay, long period) {
        if (runnable == null) {
            return null;
        }
        // Timer runs tasks on its own background thread, not the UI thread; for example, a delay
        // of 0 and a period of 1000 run the task now and then about once a second.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runnable.run();
            }
        }, delay, period);
        return timer;
    }

    public static void stopTimer(Timer timer) {
        if (timer == null) {
            return;
        }
        // cancel stops future runs; purge then removes the cancelled tasks from the timer's queue.
        timer.cancel();
        timer.purge();
    }

    public static void executeDelayed(Runnable runnable, long delay) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has a Looper, and the runnable runs back on that thread.
        new Handler().postDelayed(runnable, delay);
    }

    public static void executeDelayedForUi(@NonNull final Activity activity, Runnable runnable, final long delay) {
        executeDelayed(() -> postToUiThread(activity, runnable), delay);
    }

    public static void executeDelayedForUi(@NonNull final View view, Runnable runnable, final long delay) {
        executeDelayed(() -> postToUiThread(view, runnable), delay);
    }

    public static <T> T completeFuture2(@NonNull CompletableFuture<CompletableFuture<T>> future) {
        // Waits for the outer future, then for the inner one it yields; a failure at either step
        // gives null, which the inner call logs as a null future.
        return completeFuture(completeFuture(future));
    }

    public static <T> T completeFuture(CompletableFuture<T> future) {
        if (future == null) {
            Log.e(TAG, "completeFuture: null future");
            return null;
        }
        try {
            // Blocks the calling thread until the future is done; an interruption or a failed
            // future is logged and returned as null, so a null result can also mean failure.
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            Log.e(TAG, "completeFuture: " + e.getMessage());
            return null;
        }
    }

    public static <T> T completeFuture(CompletableFuture<T> future, long timeout) {
        if (future == null) {
            Log.e(TAG, "completeFuture: null future");
            return null;
        }
        try {
            // Waits at most timeout milliseconds; for example, 500 gives up after half a second
            // and returns null, as on failure.
            return future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            e.printStackTrace();
            Log.e(TAG, "completeFuture: " + e.getMessage());
            return null;
        }
    }

    public static void completeFutures(CompletableFuture<?>... futures) {
        try {
            // Waits for the futures in order; the first failure ends the loop, so later futures
            // are not waited on.
            for (CompletableFuture<?> future : futures) {
                future.get();
            }
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            Log.e(TAG, "completeFuture: " + e.getMessage());
        }
    }

    public static void sleep(long sleep) {
        try {
            // An interrupt is caught and logged, and the method returns early with the thread's
            // interrupted flag cleared.
            Thread.sleep(sleep);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Log.e(TAG, "sleep: " + e.getMessage());
        }
    }

    private static long mainThreadId = Thread.currentThread().getId();

}
