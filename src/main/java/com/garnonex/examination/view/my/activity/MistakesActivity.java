/*
 * Shows the user's mistake book. initData reads the saved exam type, relabels the category tiles
 * for either the gaokao or the JLPT layout, turns the type into "gaokao" or "jlpt" and requests
 * the mistake counts for each category. Tapping a tile or the all-mistakes button checks the
 * stored VIP flag. It then either offers the VIP dialog or fetches that category's wrong
 * questions, which go in an Intent to a test screen chosen by the same exam type. The japantype
 * field is shared state: the code that picks labels, counts, category ids and the target screen
 * all reads it.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.view.dialog.CommonDialog;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.bean.MineWrongBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class MistakesActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.tv_all_mistak)
    TextView tv_all_mistak;
    @BindView(R.id.mi_tv_wrong_count)
    TextView mi_tv_wrong_count;
    @BindView(R.id.mi_tv_word_count)
    TextView mi_tv_word_count;
    @BindView(R.id.mi_tv_grammar_count)
    TextView mi_tv_grammar_count;
    @BindView(R.id.mi_tv_reading_count)
    TextView mi_tv_reading_count;
    @BindView(R.id.mi_tv_listening_count)
    TextView mi_tv_listening_count;
    @BindView(R.id.mistakes_tv_1)
    RelativeLayout mistakes_tv_1;
    @BindView(R.id.mistakes_tv_2)
    RelativeLayout mistakes_tv_2;
    @BindView(R.id.mistakes_tv_3)
    RelativeLayout mistakes_tv_3;
    @BindView(R.id.mistakes_tv_4)
    RelativeLayout mistakes_tv_4;
    @BindView(R.id.my_iv_back)
    ImageView my_iv_back;

    @BindView(R.id.tv_mistakes_1) TextView tv_mistakes_1;
    @BindView(R.id.tv_mistakes_2) TextView tv_mistakes_2;
    @BindView(R.id.tv_mistakes_3) TextView tv_mistakes_3;

    /**
     * Exam type read from preferences; initData rewrites it to "gaokao" or "jlpt" before its
     * request is sent, and getMistakesInfo applies the same mapping again.
     */
    private String japantype;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mistakes;
    }

    @Override
    protected void initView() {
        super.initView();
        // All four tiles, the back button and the all-mistakes button go to the single onClick
        // below.
        mistakes_tv_1.setOnClickListener(this);
        mistakes_tv_2.setOnClickListener(this);
        mistakes_tv_3.setOnClickListener(this);
        mistakes_tv_4.setOnClickListener(this);
        my_iv_back.setOnClickListener(this);
        tv_all_mistak.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to "JLPT" when nothing is stored; that default matches neither gaokao
        // spelling, so it gives the JLPT layout.
        japantype = (String) SPUtils.getData(mContext, "japantype", "JLPT");
        Log.e("goals", "japantype:" + japantype);
        // Either the Chinese label or the lowercase key switches the layout to gaokao here,
        // matching the request below.
        if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
            tv_mistakes_1.setText("听力");
            tv_mistakes_1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_hearing), null, null, null);
            tv_mistakes_2.setText("日语知识运用");
            tv_mistakes_2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_vocabulary), null, null, null);
            tv_mistakes_3.setText("阅读理解");

            // The gaokao layout has three categories, so the fourth tile is hidden; the else
            // branch makes it visible again.
            mistakes_tv_4.setVisibility(View.GONE);
        } else {
            tv_mistakes_1.setText("文字-词汇");
            tv_mistakes_1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_vocabulary), null, null, null);
            tv_mistakes_2.setText("语法");
            tv_mistakes_2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_gramma), null, null, null);
            tv_mistakes_3.setText("阅读");
            mistakes_tv_4.setVisibility(View.VISIBLE);
        }

        // This mapping runs after the labels are chosen because both checks accept either
        // spelling; from here on the field holds only "gaokao" or "jlpt".
        if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
            japantype = "gaokao";
        } else {
            japantype = "jlpt";
        }

        getMineWrongq(japantype);
    }

    @Override
    public void onClick(View v) {
        // Read on every click rather than once, so the current stored flag decides; only the value
        // "0" sends the user to the VIP dialog.
        String data = (String) SPUtils.getData(mContext, "isvip", "");
        switch (v.getId()) {
            case R.id.tv_all_mistak:
                // Each case goes on only when ClickUtils.isFastClick() returns true; a click it
                // rejects does nothing at all.
                if (ClickUtils.isFastClick()) {
                    if (data.equals("0")) {
                        backDialog();
                    } else {
                        getMistakesInfo("", "全部错题");
                    }
                }
                break;
            case R.id.mistakes_tv_1:
                if (ClickUtils.isFastClick()) {
                    if (data.equals("0")) {
                        backDialog();
                    } else {
                        // The category id depends on the exam type: a gaokao user tapping this
                        // tile requests id "4", the same id the JLPT listening tile sends, while a
                        // JLPT user requests "1".
                        if (japantype.equals("高考日语") || japantype.equals("gaokao")){
                            getMistakesInfo("4", "听力");
                        } else {
                            getMistakesInfo("1", "文字-词汇");
                        }

                    }
                }
                break;
            case R.id.mistakes_tv_2:
                if (ClickUtils.isFastClick()) {
                    if (data.equals("0")) {
                        backDialog();
                    } else {
                        // Gaokao sends id "6" here and JLPT sends "2"; the third tile sends "3"
                        // for both types, and only its title differs.
                        if (japantype.equals("高考日语")|| japantype.equals("gaokao")) {
                            getMistakesInfo("6", "日语知识应用");
                        } else {
                            getMistakesInfo("2", "语法");
                        }
                    }
                }
                break;
            case R.id.mistakes_tv_3:
                if (ClickUtils.isFastClick()) {
                    if (data.equals("0")) {
                        backDialog();
                    } else {
                        if (japantype.equals("高考日语")|| japantype.equals("gaokao")) {
                            getMistakesInfo("3", "阅读理解");
                        } else {
                            getMistakesInfo("3", "阅读");
                        }
                    }
                }
                break;
            case R.id.mistakes_tv_4:
                if (ClickUtils.isFastClick()) {
                    if (data.equals("0")) {
                        backDialog();
                    } else {
                        // Reachable only in the JLPT layout, because initData hides this tile for
                        // gaokao.
                        getMistakesInfo("4", "听力");
                    }
                }
                break;
            case R.id.my_iv_back:
                finish();
                break;
        }
    }

    /**
     * 开通VIP弹窗
     */
    private void backDialog() {
        // The dialog is final so the anonymous listener can dismiss it; the positive button opens
        // MvipActivity before closing, and the negative one only closes.
        final CommonDialog dialog = new CommonDialog(mContext);
        dialog.setMessage("vip用户才可查看").setNegtive("取消").setPositive("开通").setTitle("温馨提示").setSingle(false)
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        IntentUtils.startActivity(mContext, MvipActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 获取错题本信息
     */
    private void getMineWrongq(String type) {
        MyLoader myLoader = new MyLoader(this);
        // Fills the count views from the response; this request shows no loading indicator, so
        // onFinish has nothing to stop.
        myLoader.getMineWrongq(type).subscribe(new SxlSubscriber<BaseBean<MineWrongBean>>() {
            @Override
            public void onSuccess(BaseBean<MineWrongBean> mineWrongBean) {
                // In the gaokao branch the first three count fields get the listening, knowledge
                // and reading counts and the listening field is not set; in the JLPT branch all
                // four fields get their own counts.
                if (japantype.equals("高考日语")|| japantype.equals("gaokao")) {
                    mi_tv_word_count.setText(mineWrongBean.getData().getListening_count());
                    mi_tv_grammar_count.setText(mineWrongBean.getData().getKnowledge_count());
                    mi_tv_reading_count.setText(mineWrongBean.getData().getReading_count());
                } else {
                    mi_tv_word_count.setText(mineWrongBean.getData().getWord_count());
                    mi_tv_grammar_count.setText(mineWrongBean.getData().getGrammar_count());
                    mi_tv_reading_count.setText(mineWrongBean.getData().getReading_count());
                    mi_tv_listening_count.setText(mineWrongBean.getData().getListening_count());
                }

                // The total mistake count is set in both branches.
                mi_tv_wrong_count.setText(mineWrongBean.getData().getWrong_count());
            }

            @Override
            protected void onFinish() {
            }
        });
    }

    /**
     * 获取错题本试题
     */
    private void getMistakesInfo(String wrongid, final String title) {
        // showLoading is paired with the stopLoading call in onFinish below.
        showLoading();
        MyLoader myLoader = new MyLoader(this);
        // Applies the mapping from initData again, so the request always receives "gaokao" or
        // "jlpt".
        if (japantype.equals("高考日语")|| japantype.equals("gaokao")) {
            japantype = "gaokao";
        } else {
            japantype = "jlpt";
        }
        myLoader.getWrongq(wrongid, japantype).subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<PaperBean.ExamBean>> bean) {
                Log.e("wwwwwwww", "ddd:" + bean.getData().toString());
                // An empty list only shows a toast and opens no screen.
                if (bean.getData().size() < 1) {
                    ToastUtils.ToastMessage(mContext, "没有获取到题目");
                } else {
                    Intent intent = new Intent();
                    // The cast needs the returned list to be Serializable at runtime; the next
                    // screen gets it under "data", along with the title and a fixed type extra.
                    intent.putExtra("data", (Serializable) bean.getData());
                    intent.putExtra("title", title);
                    intent.putExtra("type", "错题本");
                    // Gaokao questions open JapaneseTestActivity and JLPT questions open
                    // TestStartActivity.
                    if (japantype.equals("高考日语")|| japantype.equals("gaokao")) {
                        intent.setClass(mContext, JapaneseTestActivity.class);
                    } else {
                        intent.setClass(mContext, TestStartActivity.class);
                    }
                    startActivity(intent);
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }

    

}
