/*
 * Lists six listening practice entries and shows or hides some rows based on the stored "goals"
 * preference. Tapping an entry fetches a question set and opens TestStartActivity with it.
 * initView registers this fragment for clicks on the six TextViews. onClick maps each id to a type
 * from 41 to 46 plus a title, and getVocabulary requests that type for the current goals value and
 * forwards the result list and title. onResume runs on every resume, so row visibility follows any
 * change to goals made while the fragment was away.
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

public class MhearingFragment extends BaseFrag implements View.OnClickListener {
    @BindView(R.id.tv_hearing_home4)
    TextView tv_hearing_home4;
    @BindView(R.id.tv_hearing_home3)
    TextView tv_hearing_home3;
    @BindView(R.id.tv_hearing_home2)
    TextView tv_hearing_home2;
    @BindView(R.id.tv_hearing_home1)
    TextView tv_hearing_home1;
    /**
     * onResume always shows or hides v_hearing_home5 and ll_hearing_home5 together as one row; the
     * same pairing holds for the home6 fields and the 41 fields.
     */
    @BindView(R.id.v_hearing_home5)
    View v_hearing_home5;
    @BindView(R.id.ll_hearing_home5)
    LinearLayout ll_hearing_home5;
    @BindView(R.id.tv_hearing_home5)
    TextView tv_hearing_home5;
    @BindView(R.id.v_hearing_home6)
    View v_hearing_home6;
    @BindView(R.id.ll_hearing_home6)
    LinearLayout ll_hearing_home6;
    @BindView(R.id.tv_hearing_home6)
    TextView tv_hearing_home6;
    @BindView(R.id.ll_hearing_41)
    LinearLayout ll_hearing_41;
    @BindView(R.id.v_hearing_41)
    View v_hearing_41;

    @Override
    protected int getLayoutId() {
        return R.layout.hearing_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // All six entries get the listener, including home5 and home6, even though onResume may
        // hide their rows.
        tv_hearing_home1.setOnClickListener(this);
        tv_hearing_home2.setOnClickListener(this);
        tv_hearing_home3.setOnClickListener(this);
        tv_hearing_home4.setOnClickListener(this);
        tv_hearing_home5.setOnClickListener(this);
        tv_hearing_home6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hearing_home1://课题理解
                // A request starts only when both checks return true, and isLogin is evaluated
                // only after isFastClick has returned true.
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(41, "课题理解");
                break;
            case R.id.tv_hearing_home2://要点理解
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(42, "要点理解");
                break;
            case R.id.tv_hearing_home3://概要理解
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(43, "概要理解");
                break;
            case R.id.tv_hearing_home4://即时问答
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(44, "即时问答");
                break;
            case R.id.tv_hearing_home5://综合理解
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(45, "综合理解");
                break;
            case R.id.tv_hearing_home6://发话表现
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(46, "发话表现");
                break;
        }
    }

    private void getVocabulary(int type, String tittle) {
        showLoading();
        // The request carries the numeric type and the goals preference converted with
        // String.valueOf, whereas onResume casts the same preference to String.
        new MyLoader(getActivity()).getVocabulary(type, String.valueOf(SPUtils.getData(getContext(), "goals", ""))).subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PaperBean.ExamBean>> examBeanBaseBean) {
                Log.e("wwwwwwww", "ddd:" + examBeanBaseBean.getData().toString());
                Intent i1 = new Intent();
                // The result list goes in as a Serializable extra under "data", next to "title"
                // and the fixed "type" label, for TestStartActivity to read.
                i1.putExtra("data", (Serializable) examBeanBaseBean.getData());
                i1.putExtra("title", tittle);
                i1.putExtra("type", "专项训练");
                i1.setClass(getContext(), TestStartActivity.class);
                startActivity(i1);
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        String goals = (String) SPUtils.getData(context, "goals", "");
        // Worked cases: "3" hides row 5 and shows both row 6 and the 41 row. "4" and "5" both hide
        // row 5 and the 41 row and show row 6. Any other value, including "", shows row 5 and the
        // 41 row and hides row 6.
        if (goals.equals("3")) {
            v_hearing_home5.setVisibility(View.GONE);
            ll_hearing_home5.setVisibility(View.GONE);
            v_hearing_home6.setVisibility(View.VISIBLE);
            ll_hearing_home6.setVisibility(View.VISIBLE);
            ll_hearing_41.setVisibility(View.VISIBLE);
            v_hearing_41.setVisibility(View.VISIBLE);
        } else if (goals.equals("4")) {
            ll_hearing_41.setVisibility(View.GONE);
            v_hearing_41.setVisibility(View.GONE);
            v_hearing_home5.setVisibility(View.GONE);
            ll_hearing_home5.setVisibility(View.GONE);
            v_hearing_home6.setVisibility(View.VISIBLE);
            ll_hearing_home6.setVisibility(View.VISIBLE);
        } else if (goals.equals("5")) {
            ll_hearing_41.setVisibility(View.GONE);
            v_hearing_41.setVisibility(View.GONE);
            v_hearing_home5.setVisibility(View.GONE);
            ll_hearing_home5.setVisibility(View.GONE);
            v_hearing_home6.setVisibility(View.VISIBLE);
            ll_hearing_home6.setVisibility(View.VISIBLE);
        } else {
            v_hearing_home5.setVisibility(View.VISIBLE);
            ll_hearing_home5.setVisibility(View.VISIBLE);
            v_hearing_home6.setVisibility(View.GONE);
            ll_hearing_home6.setVisibility(View.GONE);
            ll_hearing_41.setVisibility(View.VISIBLE);
            v_hearing_41.setVisibility(View.VISIBLE);
        }
    }
}
