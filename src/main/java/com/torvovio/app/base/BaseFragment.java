/*
 * Base for fragments, using the same presenter and EventBus pattern as the activity base but tied
 * to the view lifecycle. onCreateView inflates the layout and calls initView; onViewCreated binds
 * views, registers for events, creates the presenter and runs initData; onDestroyView reverses the
 * binding, the presenter and the registration. Subclasses give the layout, the presenter and
 * initData, and override receiveEvent or receiveStickyEvent. Its BaseView methods use the context
 * kept from onAttach.
 */
package com.torvovio.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torvovio.app.R;
import com.torvovio.app.bean.UserInfo;
import com.torvovio.app.ui.activity.login.LoginActivity;
import com.torvovio.app.ui.dialog.LoadDialog;
import com.torvovio.app.utlis.EventBusUtil;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.SPUtils;
import com.torvovio.app.utlis.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {
    protected P presenter;
    protected Unbinder mUnBinder;
    protected Context mContext;
    protected Activity mActivity;
    protected View mView;
    public Toolbar mToolbar;
    public TextView mTextViewTitle;
    public TextView mTvRight;

    @Override
    public void onAttach(@NonNull Context context) {
        // The cast requires the host context to be an Activity; mContext and mActivity stay null
        // until this runs.
        this.mActivity = (Activity) context;
        this.mContext=context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(getLayoutId(), null);
        // initView runs before onViewCreated, so ButterKnife-bound fields and the presenter are
        // still null there; use the view argument for lookups.
        initView(mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created after registration, so an event delivered during registration,
        // such as a sticky one, reaches receiveStickyEvent while presenter is still null.
        mUnBinder=ButterKnife.bind(this,view);
        //是否注册eventBus
        if(isRegisterRxBus()){
            EventBusUtil.register(this);
        }//注册eventbus
        presenter=createPresenter();
        initData();

    }


    //布局
    protected abstract int getLayoutId();

    public void initView(View view) {

    }

    /**
     * getView is non-null only after onCreateView has returned, so call this from initData or
     * later. The layout needs ids toolbar, tv_toolbar_title and confirm. Unlike the activity
     * version, this sets no back arrow or click handler.
     */
    protected void initToolbar(String title){
        View view=getView();
        mToolbar= view.findViewById(R.id.toolbar);
        mTextViewTitle= view.findViewById(R.id.tv_toolbar_title);
        mTvRight= view.findViewById(R.id.confirm);
        mTextViewTitle.setText(title);
        mTextViewTitle.setTextSize(17);

    }
    //是否注册事件分发
    protected boolean isRegisterRxBus() {
        return true;
    }
    //初始化数据
    protected abstract void initData();
    //创建Presenter
    protected abstract P createPresenter();


    //读取保存的用户权限，没有则返回空字符串
    protected String getUserAuthority() {
        UserInfo user = null;
        try {
            user = GsonUtil.getInstance().j2O(SPUtils.getInstance().getString("c_user_json"), UserInfo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (user != null) {
            return user.getUserAuthority();
        }
        return "";
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * EventBus delivers the latest sticky BaseEvent here at registration and, as with any
     * subscriber, ordinary posts too.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }
    protected void receiveEvent(BaseEvent event) {

    }

    //尽量不要用粘性事件，如果要用，请你清楚的知道为什么要这么用
    protected void receiveStickyEvent(BaseEvent event) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each step pairs with one in onViewCreated; while the fragment has no view, it neither
        // holds bindings nor receives events.
        mUnBinder.unbind();
        // The running requests go with the view; onViewCreated makes a new presenter for the next one.
        if (presenter!=null) presenter.detachView();
        //注销eventbus
        if(isRegisterRxBus()){
            EventBusUtil.unregister(this);
        }
    }

    /**
     * This uses mContext from onAttach, so it works only while the fragment is attached.
     */
    public <T> void startActivity(Class<T> cls) {
        startActivity(new Intent(mContext, cls));
    }

    @Override
    public void showLoading() {
        LoadDialog.show(mContext);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onErrorCode(String errorCode, String errorMsg) {
        if ("BASE.007".equals(errorCode)) {
            // 需要重新登录
            startActivity(LoginActivity.class);
        }
    }
}
