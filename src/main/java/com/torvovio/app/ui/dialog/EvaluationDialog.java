/*
 * A bottom-anchored rating dialog. Five star icons set a rating from "1" to "5", and each rating
 * loads its own tag set from the server into a flow layout for the user to pick from. onCreate
 * dims the screen behind the dialog, wires the stars and the two buttons to onClick, and fetches
 * tags for the default rating "5". A star tap stores the rating in the star field, calls star() to
 * fetch that rating's tags, and redraws the icons. The star field is shared with the asynchronous
 * reply, which applies only if it still matches. Confirm reports the rating and the selected tags
 * through OnConfirmClickListener, and clear closes the dialog.
 */
package com.torvovio.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torvovio.app.R;
import com.torvovio.app.api.ApiRetrofit;
import com.torvovio.app.bean.StarInfo;
import com.torvovio.app.ui.adapter.TagStarAdapter;
import com.torvovio.app.utlis.GsonUtil;
import com.torvovio.app.utlis.ToastUtil;
import com.torvovio.app.widget.OnFlexboxSubscribeListener;
import com.torvovio.app.widget.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  评价弹框
 */
public class EvaluationDialog extends Dialog implements  View.OnClickListener {
    /**
     * onClick draws the first N icons as icon_star_pre and the rest as icon_star_nol, where N is
     * the tapped star.
     */
    private ImageView iconStar1,iconStar2,iconStar3,iconStar4,iconStar5;
   private List<String> tagNames = new ArrayList<>();
    /**
     * This one list is handed to each new TagStarAdapter. It is cleared and refilled in place on
     * every accepted reply, never replaced.
     */
    private List<StarInfo.DataBean> dataBeanList = new ArrayList<>();
    TagFlowLayout mMultTagFlowLayout;
    private TextView tvMsg;
    private String msg;
    private OnConfirmClickListener listener;
    private TextView tvConfirm;
    /**
     * A new adapter is built on each accepted tag reply, so tag selections made under an earlier
     * rating are lost when the rating changes.
     */
    private TagStarAdapter adapter;
    private TextView confirm;
    private TextView clearText;
    /**
     * Kept so the network callback can build the adapter. Only the two listener constructors set
     * it.
     */
    private  Context context;
    /**
     * The rating is kept as a string, "1" to "5", and sent unchanged both to tagListStar and to
     * OnConfirm. It defaults to "5", the rating onCreate first fetches tags for.
     */
    private String star="5";

    public EvaluationDialog(@NonNull Context context) {
        super(context);
    }

    public EvaluationDialog(@NonNull Context context, OnConfirmClickListener listener) {
        super(context, R.style.TerribleDialogStyle);
        this.listener = listener;
        this.context=context;
    }

    public EvaluationDialog(@NonNull Context context, String msg, OnConfirmClickListener listener) {
        super(context, R.style.TerribleDialogStyle);
        this.msg = msg;
        this.listener = listener;
        this.context=context;
    }

    public EvaluationDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluation);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Assigning flags outright replaces the window's existing flags with FLAG_DIM_BEHIND
        // alone. With dimAmount 0.5, whatever is behind the dialog is half dimmed.
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.5f;
        //window的位置，底部
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        //设置宽和高
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        iconStar1 = findViewById(R.id.icon_star1);
        iconStar2 = findViewById(R.id.icon_star2);
        iconStar3 = findViewById(R.id.icon_star3);
        iconStar4 = findViewById(R.id.icon_star4);
        iconStar5 = findViewById(R.id.icon_star5);

        clearText = findViewById(R.id.clear_text);
        tvConfirm = findViewById(R.id.confirm);
        mMultTagFlowLayout = findViewById(R.id.tag_layout);
        tvConfirm.setOnClickListener(this);
        clearText.setOnClickListener(this);
        iconStar1.setOnClickListener(this);
        iconStar2.setOnClickListener(this);
        iconStar3.setOnClickListener(this);
        iconStar4.setOnClickListener(this);
        iconStar5.setOnClickListener(this);

        // This call only loads the tags. No star icon is set here.
        star("5");
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Each star case assigns the field before calling star(). The reply compares its own
            // rating with this field, so the order matters. Example: tap star 2 and then star 4
            // quickly; if the "2" reply arrives after star is "4", it is ignored.
            case R.id.icon_star1:
                star="1";
                star(star);
               iconStar1.setImageResource(R.mipmap.icon_star_pre);
               iconStar2.setImageResource(R.mipmap.icon_star_nol);
               iconStar3.setImageResource(R.mipmap.icon_star_nol);
               iconStar4.setImageResource(R.mipmap.icon_star_nol);
               iconStar5.setImageResource(R.mipmap.icon_star_nol);

                break;

            case R.id.icon_star2:
                star="2";
                star("2");
              iconStar1.setImageResource(R.mipmap.icon_star_pre);
              iconStar2.setImageResource(R.mipmap.icon_star_pre);
              iconStar3.setImageResource(R.mipmap.icon_star_nol);
              iconStar4.setImageResource(R.mipmap.icon_star_nol);
              iconStar5.setImageResource(R.mipmap.icon_star_nol);
                break;

            case R.id.icon_star3:
                star="3";
                star("3");

                iconStar1.setImageResource(R.mipmap.icon_star_pre);
                iconStar2.setImageResource(R.mipmap.icon_star_pre);
                iconStar3.setImageResource(R.mipmap.icon_star_pre);
                iconStar4.setImageResource(R.mipmap.icon_star_nol);
                iconStar5.setImageResource(R.mipmap.icon_star_nol);
                break;

            case R.id.icon_star4:
               star="4";
               star("4");
                iconStar1.setImageResource(R.mipmap.icon_star_pre);
                iconStar2.setImageResource(R.mipmap.icon_star_pre);
                iconStar3.setImageResource(R.mipmap.icon_star_pre);
                iconStar4.setImageResource(R.mipmap.icon_star_pre);
                iconStar5.setImageResource(R.mipmap.icon_star_nol);

                break;

            case R.id.icon_star5:
               star="5";
               star("5");
                iconStar1.setImageResource(R.mipmap.icon_star_pre);
                iconStar2.setImageResource(R.mipmap.icon_star_pre);
                iconStar3.setImageResource(R.mipmap.icon_star_pre);
                iconStar4.setImageResource(R.mipmap.icon_star_pre);
                iconStar5.setImageResource(R.mipmap.icon_star_pre);
                break;
            // Reports the rating and the selected tags but does not dismiss; the caller closes the
            // dialog. adapter stays null until the first successful tag reply: no tags then.
            case R.id.confirm:
                listener.OnConfirm(star,adapter == null ? new ArrayList<>() : adapter.getSelectedList());
                break;
            // The default case covers clear_text and any other view wired to this listener. It
            // closes the dialog without reporting anything.
            default:
                dismiss();
                break;

        }

    }

    /**
     * Both overloads build, show and return the dialog. Confirm does not dismiss it, so the caller
     * keeps the returned reference to close it.
     */
    public static EvaluationDialog showDialog(Context context, OnConfirmClickListener listener) {
        EvaluationDialog dialog = new EvaluationDialog(context, listener);
        dialog.show();
        return dialog;
    }
    public static EvaluationDialog showDialog(Context context,String msg, OnConfirmClickListener listener) {
        EvaluationDialog dialog = new EvaluationDialog(context,msg, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Despite its name, the tagNames parameter carries StarInfo.DataBean items, not strings, in
     * the order the adapter returns them.
     */
    public interface OnConfirmClickListener{
        /**
         * 确定按钮
         */
        void OnConfirm(String star,List<StarInfo.DataBean> tagNames);

    }
    /**
     * Fetches the tags for a rating asynchronously. A reply for a rating other than the latest tap
     * is dropped, so when requests overlap, the tags match the rating confirm reports.
     */
    private void star(String star){

        // enqueue makes the request asynchronous, so star() returns at once, and the tags on
        // screen can lag behind the icons until the reply arrives.
        ApiRetrofit.getInstance().getApiService().tagListStar(star).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (!star.equals(EvaluationDialog.this.star)) return;
                try {
                    // A null body or unparsable JSON ends in the catch, which shows an error. The
                    // previous tags stay on screen.
                    StarInfo starInfo = GsonUtil.getInstance().j2O(response.body().string(), StarInfo.class);
                    // On success, the shared list is refilled and a fresh adapter is set on the
                    // flow layout. Otherwise the server's error message is shown, and the old tags
                    // and adapter remain.
                    if (starInfo.isSuccess()){

                        dataBeanList.clear();
                        dataBeanList.addAll(starInfo.getData());
                        adapter = new TagStarAdapter(context, dataBeanList);
                        mMultTagFlowLayout.setAdapter(adapter);
                        // Selections are not collected here. Confirm reads them directly from
                        // adapter.getSelectedList().
                        adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<StarInfo.DataBean>() {
                            @Override
                            public void onSubscribe(List<StarInfo.DataBean> selectedList) {

                            }
                        });

                    }else {
                        ToastUtil.show(starInfo.getErrMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show("加载失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure shows the error's message whatever rating the request was
                // for, and leaves the current tags unchanged.
                ToastUtil.show(t.getMessage());
            }
        });
    }
}
