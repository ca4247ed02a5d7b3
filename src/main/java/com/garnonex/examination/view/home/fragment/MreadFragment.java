/*
 * Reading-practice home tab: five text entries each request one set of papers and open
 * TestStartActivity with the result, and onResume shows or hides three row groups by the stored
 * "goals" preference. A tap goes from onClick, through the click and login checks, to
 * getVocabulary with a fixed numeric id and a label. getVocabulary sends that id and the same
 * "goals" value through MyLoader and puts the returned list, the label and a fixed type string
 * into the Intent. The "goals" preference is the state that links the request to the visible
 * layout.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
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

public class MreadFragment extends BaseFrag implements View.OnClickListener {
    /**
     * The five tv_read_home fields are the tappable entries; onClick tells them apart only by view
     * id, so each id needs its own case.
     */
    @BindView(R.id.tv_read_home5)
    TextView tv_read_home5;
    @BindView(R.id.tv_read_home4)
    TextView tv_read_home4;
    @BindView(R.id.tv_read_home3)
    TextView tv_read_home3;
    @BindView(R.id.tv_read_home2)
    TextView tv_read_home2;
    @BindView(R.id.tv_read_home1)
    TextView tv_read_home1;
    /**
     * Each ll_read_* row has a matching v_read_* view, and onResume always gives the two of a pair
     * the same visibility.
     */
    @BindView(R.id.ll_read_group)
    LinearLayout ll_read_group;
    @BindView(R.id.v_read_group)
    View v_read_group;
    @BindView(R.id.ll_read_32)
    LinearLayout ll_read_32;
    @BindView(R.id.v_read_32)
    View v_read_32;
    @BindView(R.id.ll_read_33)
    LinearLayout ll_read_33;
    @BindView(R.id.v_read_33)
    View v_read_33;
    @Override
    protected int getLayoutId() {
        return R.layout.read_fragment;
    }


    /**
     * Registering this fragment as the listener sends every tap to onClick, where the request id
     * and label for each entry are chosen.
     */
    @Override
    public void initView(View view) {
        tv_read_home5.setOnClickListener(this);//信息检索
        tv_read_home4.setOnClickListener(this);//对比阅读
        tv_read_home3.setOnClickListener(this);//长篇
        tv_read_home2.setOnClickListener(this);//中篇
        tv_read_home1.setOnClickListener(this);//短篇
    }

    @Override
    public void initData() {
    }



    /**
     * In each case ClickUtils.isFastClick is evaluated first, and because && short-circuits,
     * LoginUtils.isLogin and the request run only when it returns true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_read_home5:
                if(ClickUtils.isFastClick() && LoginUtils.isLogin(context,getIsLogin())){
                    // The numeric id goes to the request, and the label becomes the "title" extra
                    // of the screen that opens.
                    getVocabulary(35,"信息检索");
                }
                break;
            case R.id.tv_read_home4:
                if(ClickUtils.isFastClick() && LoginUtils.isLogin(context,getIsLogin())){
                    getVocabulary(34,"对比阅读");
                }
                break;
            case R.id.tv_read_home3:
                if(ClickUtils.isFastClick() && LoginUtils.isLogin(context,getIsLogin())){
                    getVocabulary(33,"长篇阅读");
                }
                break;
            case R.id.tv_read_home2:
                if(ClickUtils.isFastClick()&& LoginUtils.isLogin(context,getIsLogin())){
                    getVocabulary(32,"中篇阅读");
                }
                break;
            case R.id.tv_read_home1:
                if(ClickUtils.isFastClick()&& LoginUtils.isLogin(context,getIsLogin())){
                    getVocabulary(31,"短篇阅读");
                }
                break;
        }
    }

    /**
     * Shows the loading indicator, asks a new MyLoader for the papers of vica_id under the current
     * "goals" value, and on success starts TestStartActivity. stopLoading in onFinish pairs with
     * the showLoading call here.
     */
    private void getVocabulary(int vica_id,String title) {
        showLoading();
        MyLoader myLoader = new MyLoader(getActivity());
        // String.valueOf turns whatever SPUtils returns into text, so the loader always receives a
        // String for the goals argument.
        myLoader.getVocabulary( vica_id, String.valueOf(SPUtils.getData(getContext(),"goals",""))).subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PaperBean.ExamBean>> data) {
                Intent intent = new Intent();
                // The cast requires the returned List to be Serializable so that it can be stored
                // as an Intent extra.
                intent.putExtra("data", (Serializable) data.getData());
                intent.putExtra("title", title);
                intent.putExtra("type", "专项训练");
                intent.setClass(getContext(), TestStartActivity.class);
                startActivity(intent);
            }
            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }
    /**
     * Reads "goals" again on every resume, so a change saved while another screen was open shows
     * up when the user comes back. Worked cases: "3" hides the group row and shows rows 32 and 33;
     * "4" shows only row 33; "5" shows only row 32.
     */
    @Override
    public void onResume() {
        super.onResume();
        String goals = (String) SPUtils.getData(context, "goals", "");
        // The outer test separates the three special values from all others, and the inner chain
        // picks the layout for each one.
        if(goals.equals("3")||goals.equals("4")||goals.equals("5")){
            if(goals.equals("3")){
                ll_read_group.setVisibility(View.GONE);
                v_read_group.setVisibility(View.GONE);

                ll_read_32.setVisibility(View.VISIBLE);
                v_read_32.setVisibility(View.VISIBLE);

                ll_read_33.setVisibility(View.VISIBLE);
                v_read_33.setVisibility(View.VISIBLE);
            }else if(goals.equals("4")){
                ll_read_group.setVisibility(View.GONE);
                v_read_group.setVisibility(View.GONE);

                ll_read_32.setVisibility(View.GONE);
                v_read_32.setVisibility(View.GONE);

                ll_read_33.setVisibility(View.VISIBLE);
                v_read_33.setVisibility(View.VISIBLE);
            }else if(goals.equals("5")){
                ll_read_33.setVisibility(View.GONE);
                v_read_33.setVisibility(View.GONE);

                ll_read_32.setVisibility(View.VISIBLE);
                v_read_32.setVisibility(View.VISIBLE);

                ll_read_group.setVisibility(View.GONE);
                v_read_group.setVisibility(View.GONE);
            }
        }else{
            // Any goals value other than 3, 4 or 5 lands here and makes all three row pairs
            // visible.
            ll_read_group.setVisibility(View.VISIBLE);
            v_read_group.setVisibility(View.VISIBLE);

            ll_read_32.setVisibility(View.VISIBLE);
            v_read_32.setVisibility(View.VISIBLE);

            ll_read_33.setVisibility(View.VISIBLE);
            v_read_33.setVisibility(View.VISIBLE);
        }
    }

}
