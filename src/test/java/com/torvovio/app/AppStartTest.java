/*
 * Checks where AppStartActivity sends the user: with no stored session to LoginActivity, with a
 * signed-in customer to MainActivity, finishing itself in both cases.
 */
package com.torvovio.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import android.widget.TextView;

import com.torvovio.app.ui.activity.MainActivity;
import com.torvovio.app.ui.activity.login.AppStartActivity;
import com.torvovio.app.ui.activity.login.LoginActivity;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void withoutTokenTheLoginFormOpens() {
        AppStartActivity start = launch(AppStartActivity.class);
        next(start, LoginActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void withTokenTheMainScreenShowsFourTabs() {
        signIn(customer());
        AppStartActivity start = launch(AppStartActivity.class);
        MainActivity main = next(start, MainActivity.class);
        assertTrue(start.isFinishing());
        View decor = main.getWindow().getDecorView();
        // Each tab title must appear as a TextView somewhere in the main screen's view tree; the
        // title is the failure message.
        for (String tab : new String[]{"首页", "接单", "工单", "我的"}) {
            assertNotNull(tab, findByText(decor, TextView.class, tab));
        }
    }
}
