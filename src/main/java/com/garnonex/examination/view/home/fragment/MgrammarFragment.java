/*
 * Shows three grammar practice entries; tapping one fetches a question set for that entry and
 * opens TestStartActivity with it. initView makes this fragment the click listener of the three
 * bound TextViews. onClick maps each view id to a numeric type and a title. getVocabulary shows a
 * loading indicator and sends the type plus the stored "goals" preference through MyLoader. On
 * success it hands the result list, the title and a fixed type label to the test screen.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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

public class MgrammarFragment extends BaseFrag implements View.OnClickListener {
    @BindView(R.id.tv_grammar_home3)
    TextView tv_grammar_home3;
    @BindView(R.id.tv_grammar_home2)
    TextView tv_grammar_home2;
    @BindView(R.id.tv_grammar_home1)
    TextView tv_grammar_home1;

    @Override
    protected int getLayoutId() {
        return R.layout.grammar_fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        // Uses the bound fields directly, so binding must already have run when initView is
        // called.
        tv_grammar_home3.setOnClickListener(this);
        tv_grammar_home2.setOnClickListener(this);
        tv_grammar_home1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_grammar_home1://单选
                // Because of &&, LoginUtils.isLogin is evaluated only when
                // ClickUtils.isFastClick() returns true. The request starts only when both return
                // true.
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(21, "单选");
                break;
            case R.id.tv_grammar_home2://排序
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(22, "排序");
                break;
            case R.id.tv_grammar_home3://完形填空
                if (ClickUtils.isFastClick() && LoginUtils.isLogin(context, getIsLogin()))
                    getVocabulary(23, "完形填空");
                break;
        }
    }

    private void getVocabulary(int type, String tittle) {
        showLoading();
        // The goals value comes back as an Object and is turned into text with String.valueOf,
        // with "" given as the default.
        new MyLoader(getActivity()).getVocabulary(type, String.valueOf(SPUtils.getData(getContext(), "goals", ""))).subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PaperBean.ExamBean>> examBeanBaseBean) {
                Log.e(TAG, "ddd:" + examBeanBaseBean.getData().toString());
                Intent i1 = new Intent();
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
}
