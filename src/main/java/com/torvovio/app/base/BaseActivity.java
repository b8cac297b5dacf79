/*
 * Base for activities: onCreate sets the layout, builds the presenter, binds views, runs initData
 * and registers for EventBus, and onDestroy reverses these steps. Subclasses supply the layout id,
 * the presenter and initData, and get events by overriding receiveEvent or receiveStickyEvent,
 * which the two subscriber methods call for each non-null BaseEvent. As a BaseView it shows and
 * hides the loading dialog, toasts errors and opens LoginActivity on code BASE.007.
 */
package com.torvovio.app.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvovio.app.App;
import com.torvovio.app.R;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.login.LoginActivity;
import com.torvovio.app.ui.dialog.LoadDialog;
import com.torvovio.app.utlis.BarUtils;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    protected P presenter;

    protected Unbinder unbinder;
    protected TextView mTvRight;
    public TextView mTextViewTitle;
    public Toolbar mToolbar;
    public Context context;
    @Override
    protected  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context=this;
        // The layout must exist before ButterKnife.bind looks up views in it; the presenter and
        // the bound views are both ready when initData runs.
        setContentView(getLayoutId());
        presenter = createPresenter();
        unbinder = ButterKnife.bind(this);
        initData();
        // Registering after initData means events posted during initData miss this screen, though
        // the latest sticky BaseEvent still arrives on registration.
        if (isRegisterRxBus()){
            EventBusUtil.register(this);
        }//注册这个activity
        App.getInstance().addActivity(this);
        BarUtils.setStatusBarColor(this,Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(getWindow(),true);
    }
    /**
     * The layout must hold views with ids toolbar, tv_toolbar_title and confirm, or the setText
     * call throws, so call this after setContentView, for example from initData. Title text is 17
     * sp, and the back arrow finishes the activity.
     */
    protected void initToolbar(String title){
        mToolbar=  findViewById(R.id.toolbar);
        mTextViewTitle = findViewById(R.id.tv_toolbar_title);
        mTvRight = findViewById(R.id.confirm);
        mTextViewTitle.setText(title);
        mTextViewTitle.setTextSize(17);
        mToolbar.setNavigationIcon(R.mipmap.ac_back_icon);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    protected void initToolbar(String title,String confirm){
        mToolbar=  findViewById(R.id.toolbar);
        mTextViewTitle =  findViewById(R.id.tv_toolbar_title);
        mTvRight =  findViewById(R.id.confirm);
        mTextViewTitle.setText(title);
        mTextViewTitle.setTextSize(17);
        // Only the right-hand text is added here; clicks on it are left to the subclass.
        mTvRight.setText(confirm);
        mToolbar.setNavigationIcon(R.mipmap.ac_back_icon);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter!=null) presenter.detachView();
        if (unbinder!=null) unbinder.unbind();
        //取消注册
        if (isRegisterRxBus()){
            EventBusUtil.unregister(this);
        }//销毁删除这个activity
        App.getInstance().removeActivity(this);
    }

    //是否注册事件分发
    protected boolean isRegisterRxBus() {
        return true;
    }

    //布局
    protected abstract int getLayoutId();
    //初始化数据
    protected abstract void  initData();

    //创建Presenter
    protected abstract P createPresenter();
    protected void receiveEvent(BaseEvent event){};

    //尽量不要用粘性事件，如果要用，请你清楚的知道为什么要这么用
    protected void receiveStickyEvent(BaseEvent event) {
    };

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void showLoading() {
        LoadDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);

    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onErrorCode(String errorCode, String errorMsg) {
        // The observer's onError shows errorMsg; only the re-login code needs more here.
        if ("BASE.007".equals(errorCode)) {
            // 需要重新登录
            startActivity(LoginActivity.class);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        // EventBus calls this on the main thread, so receiveEvent may touch views.
        if (event != null) {
            receiveEvent(event);
        }
    }
    //读取保存的用户权限，没有则返回空字符串
    protected String getUserAuthority() {
        UserInfo user = null;
        try {
            // The user is stored as JSON under key c_user_json; a parse failure is logged and
            // handled like a missing user.
            user = GsonUtil.getInstance().j2O(SPUtils.getInstance().getString("c_user_json"), UserInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (user != null) {
            return user.getUserAuthority();
        }
        return "";
    }

    /**
     * On registration EventBus hands this method the latest sticky BaseEvent. It also gets
     * ordinary posts, so a subclass overriding both hooks sees such an event in each.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }
}
