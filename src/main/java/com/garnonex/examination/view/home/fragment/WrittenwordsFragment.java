/*
 * Shows a list of vocabulary practice entries, shows or hides some rows according to the stored
 * study goal, and on tap fetches a question list and opens the test screen with it. Taps on all
 * six text entries go to onClick, which runs a request only when ClickUtils.isFastClick() and a
 * login check both pass, and then calls getVocabulary with that entry's type code and title.
 * getVocabulary reads the same "goals" preference that onResume uses for visibility, so the rows
 * shown and the questions requested both follow that one stored value.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;

import java.io.Serializable;
import java.util.List;

public class WrittenwordsFragment extends BaseFrag implements View.OnClickListener {
    /**
     * These six text views are the tap targets; initView wires each to onClick, which maps it to
     * its own type code and title.
     */
    @BindView(R.id.tv_written_home6)
    TextView tv_written_home6;
    @BindView(R.id.tv_written_home5)
    TextView tv_written_home5;
    @BindView(R.id.tv_written_home4)
    TextView tv_written_home4;
    @BindView(R.id.tv_written_home3)
    TextView tv_written_home3;
    @BindView(R.id.tv_written_home2)
    TextView tv_written_home2;
    @BindView(R.id.tv_written_home1)
    TextView tv_written_home1;
    /**
     * The rows and dividers from here down get no listeners; onResume only changes their
     * visibility.
     */
    @BindView(R.id.v_home_writ_5)
    View v_home_writ_5;
    @BindView(R.id.ll_home_writ_5)
    LinearLayout ll_home_writ_5;
    @BindView(R.id.v_home_writ_6)
    View v_home_writ_6;
    @BindView(R.id.ll_home_writ_6)
    LinearLayout ll_home_writ_6;
    @BindView(R.id.ll_writ_16)
    LinearLayout ll_writ_16;

    @Override
    protected int getLayoutId() {
        return R.layout.written_fragment;
    }

    @Override
    public void initView(View view) {
        // Registering this fragment as the listener for all six lets the single switch in onClick
        // handle every tap; a text view left out here would never reach it.
        tv_written_home1.setOnClickListener(this);
        tv_written_home2.setOnClickListener(this);
        tv_written_home3.setOnClickListener(this);
        tv_written_home4.setOnClickListener(this);
        tv_written_home5.setOnClickListener(this);
        tv_written_home6.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Because && short-circuits, the login check runs only when ClickUtils.isFastClick()
        // returns true. Any id other than the six matches no case, so nothing happens.
        switch (v.getId()) {
            case R.id.tv_written_home1:
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin())) {
                    getVocabulary(11, "汉字注假名");
                }
                break;
            case R.id.tv_written_home2:
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin())) {
                    getVocabulary(14, "词义辨析");
                }
                break;
            case R.id.tv_written_home3:
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin())) {
                    getVocabulary(15, "同义替换");
                }
                break;
            case R.id.tv_written_home4:
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin())) {
                    getVocabulary(16, "词汇运用");
                }
                break;
            case R.id.tv_written_home5:
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin())) {
                    getVocabulary(12, "假名注汉字");
                }
                break;
            case R.id.tv_written_home6:
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin())) {
                    getVocabulary(13, "接头接尾词");
                }
                break;
        }
    }

    /**
     * Shows the loading indicator, asks MyLoader for the questions of the given type under the
     * current goal, and on success starts TestStartActivity. The goal comes from preferences with
     * an empty default.
     */
    private void getVocabulary(int type, String title) {
        showLoading();
        new MyLoader(getActivity()).getVocabulary(type, String.valueOf(SPUtils.getData(getContext(), "goals", "")))
                .subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {

                    @Override
                    public void onSuccess(BaseBean<List<PaperBean.ExamBean>> o) {
                        Log.e("wwwwwwww", "ddd:" + o.getData().toString());
                        //页面跳转
                        Intent intent = new Intent();
                        // The list is cast to Serializable so it can go into the extra, and the
                        // cast throws ClassCastException unless the returned list implements
                        // Serializable at runtime. The receiving screen reads the list under
                        // "data", the entry title under "title" and a fixed mode label under
                        // "type".
                        intent.putExtra("data", (Serializable) o.getData());
                        intent.putExtra("title", title);
                        intent.putExtra("type", "专项训练");
                        intent.setClass(getContext(), TestStartActivity.class);
                        startActivity(intent);
                    }

                    // This hides the indicator that getVocabulary showed before the request.
                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });

    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so a goal changed on another screen shows up when the user
        // comes back. The cast needs the stored value to be a String.
        String goals = (String) SPUtils.getData(context, "goals", "");

        // Goal "1" hides rows 5 and 6 with their dividers, "2" shows all of them, "3" and "4" hide
        // only row 6, and "5" hides row 6 and ll_writ_16. Any other value, including the empty
        // default, leaves visibility as the layout or the previous resume set it.
        if (goals.equals("1")) {
            ll_home_writ_6.setVisibility(View.GONE);
            v_home_writ_6.setVisibility(View.GONE);

            ll_home_writ_5.setVisibility(View.GONE);
            v_home_writ_5.setVisibility(View.GONE);

            ll_writ_16.setVisibility(View.VISIBLE);
        } else if (goals.equals("2")) {
            ll_home_writ_6.setVisibility(View.VISIBLE);
            v_home_writ_6.setVisibility(View.VISIBLE);

            ll_home_writ_5.setVisibility(View.VISIBLE);
            v_home_writ_5.setVisibility(View.VISIBLE);

            ll_writ_16.setVisibility(View.VISIBLE);
        } else if (goals.equals("3")) {
            ll_home_writ_6.setVisibility(View.GONE);
            v_home_writ_6.setVisibility(View.GONE);

            ll_home_writ_5.setVisibility(View.VISIBLE);
            v_home_writ_5.setVisibility(View.VISIBLE);

            ll_writ_16.setVisibility(View.VISIBLE);
        } else if (goals.equals("4")) {
            ll_home_writ_6.setVisibility(View.GONE);
            v_home_writ_6.setVisibility(View.GONE);

            ll_home_writ_5.setVisibility(View.VISIBLE);
            v_home_writ_5.setVisibility(View.VISIBLE);

            ll_writ_16.setVisibility(View.VISIBLE);
        } else if (goals.equals("5")) {
            ll_home_writ_6.setVisibility(View.GONE);
            v_home_writ_6.setVisibility(View.GONE);

            ll_home_writ_5.setVisibility(View.VISIBLE);
            v_home_writ_5.setVisibility(View.VISIBLE);

            ll_writ_16.setVisibility(View.GONE);
        }

    }
}
