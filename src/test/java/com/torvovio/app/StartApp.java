/*
 * Opens the launcher activity under Robolectric, then launches each activity that the current
 * screen starts until none is started. It lays out the last screen's window, draws it into a
 * 1080×1920 bitmap, saves that as a PNG and prints the screen's class and the picture's path.
 */
package com.torvovio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvovio.app.ui.activity.login.AppStartActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): opens the app at its launcher under Robolectric against the
 * stand-in backend, prints which screen is showing and saves a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = launch(AppStartActivity.class);
        Intent next;
        // Each started intent is launched in turn, so a chain of forwarding screens ends on the
        // one that starts nothing further.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
            screen = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        // The condition is already true, so this call matters only for what waitUntil itself does
        // before it returns.
        waitUntil("the screen", () -> true);
        View decor = screen.getWindow().getDecorView();
        layout(decor, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(picture));
        // The system property start.picture overrides the output path. Without it, the PNG goes to
        // target/start.png under the working directory.
        File file = new File(System.getProperty("start.picture", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.err.println("Showing: " + screen.getClass().getName() + " (picture: " + file.getAbsolutePath() + ")");
    }
}
