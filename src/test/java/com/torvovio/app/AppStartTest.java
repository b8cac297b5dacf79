package com.torvovio.app;

import static org.junit.Assert.assertEquals;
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
        LoginActivity login = next(start, LoginActivity.class);
        assertTrue(start.isFinishing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_phone).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.bt_login).getVisibility());
    }

    @Test
    public void withTokenTheMainScreenShowsFourTabs() {
        signIn(customer());
        MainActivity main = next(launch(AppStartActivity.class), MainActivity.class);
        View decor = main.getWindow().getDecorView();
        for (String tab : new String[]{"首页", "接单", "工单", "我的"}) {
            assertNotNull(tab, findByText(decor, TextView.class, tab));
        }
    }
}
