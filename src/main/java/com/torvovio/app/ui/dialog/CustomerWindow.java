package com.torvovio.app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvovio.app.R;

/**
 * A full-width dropdown popup offering two choices, personal or company. Either tap forwards the
 * tapped view to a listener the caller supplies, then closes the popup. The constructor inflates
 * the layout, sizes it to the screen width and the content height, and sends both text views to
 * onClick. showPopupWindow toggles the popup: it opens below an anchor view, or closes if it is
 * already open.
 */
public class CustomerWindow  extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;

    TextView tvPersonal;
    TextView tvcompany;
    private View.OnClickListener listener;

    @SuppressLint("InflateParams")
    public CustomerWindow(Activity context, View.OnClickListener listener) {
        this.mActivity = context;
        this.listener = listener;


        // The layout is inflated with a null parent, so the popup's size comes from the setWidth
        // and setHeight calls below.
        View rootView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.popupwindow_customer, null);

        this.setContentView(rootView);
        //设置宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置高度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        //更新popupWindow的状态
        this.update();
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPreviews);

        tvPersonal = rootView.findViewById(R.id.tv_personal);
        tvcompany = rootView.findViewById(R.id.tv_company);

        tvPersonal.setOnClickListener(this);
        tvcompany.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Both cases do the same thing, so the listener has to tell them apart by v.getId(). A
        // click on any other id leaves the popup open.
        switch (v.getId()) {
            case R.id.tv_company:
                listener.onClick(v);
                this.dismiss();
                break;
            case R.id.tv_personal:
                listener.onClick(v);
                this.dismiss();
                break;
        }

    }


    /**
     * 显示或关闭popupWindow
     */
    public void showPopupWindow(View parent) {
        // Calling this twice with the same anchor opens and then closes the popup. The -80 offset
        // shifts it 80 pixels left of the anchor's left edge, and the 0 puts it directly below the
        // anchor.
        if (!this.isShowing()) {
            this.showAsDropDown(parent, -80, 0);
        } else {
            this.dismiss();
        }
    }
}
