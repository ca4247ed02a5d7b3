/*
 * Shows how many questions the user has collected, in total and per exam section, and opens a
 * practice screen for a chosen section. The exam mode comes from the preference "japantype", which
 * defaults to "JLPT". initData sets the four row labels and icons for that mode. onResume rewrites
 * the field to "gaokao" or "jlpt" and fetches the counts. A row click fetches that section's
 * collected questions and starts JapaneseTestActivity for gaokao or TestStartActivity otherwise.
 * Because the field may hold either the stored label or the normalised code, the mode checks
 * accept both "高考日语" and "gaokao".
 */
package com.garnonex.examination.view.my;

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
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.view.home.activity.TestStartActivity;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.japanese.activity.JapaneseTestActivity;
import com.garnonex.examination.view.my.bean.MineCollectBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.io.Serializable;
import java.util.List;

public class McollectActivity extends BaseAct implements View.OnClickListener {
    @BindView(R.id.tv_all_mcollect)
    TextView tv_all_mcollect;
    @BindView(R.id.my_iv_back)
    ImageView my_iv_back;
    @BindView(R.id.tv_collect_count)
    TextView tv_collect_count;
    @BindView(R.id.tv_word_count)
    TextView tv_word_count;
    @BindView(R.id.tv_grammar_count)
    TextView tv_grammar_count;
    @BindView(R.id.tv_reading_count)
    TextView tv_reading_count;
    @BindView(R.id.tv_listening_count)
    TextView tv_listening_count;
    @BindView(R.id.mcollect_tv_1)
    RelativeLayout mcollect_tv_1;
    @BindView(R.id.mcollect_tv_2)
    RelativeLayout mcollect_tv_2;
    @BindView(R.id.mcollect_tv_3)
    RelativeLayout mcollect_tv_3;
    @BindView(R.id.mcollect_tv_4)
    RelativeLayout mcollect_tv_4;
    @BindView(R.id.tv_mistakes_1)
    TextView tv_mistakes_1;
    @BindView(R.id.tv_mistakes_2)
    TextView tv_mistakes_2;
    @BindView(R.id.tv_mistakes_3)
    TextView tv_mistakes_3;
    @BindView(R.id.tv_mistakes_4)
    TextView tv_mistakes_4;
    /**
     * Holds the raw preference value until onResume normalises it to "gaokao" or "jlpt", which is
     * then used as the server exam type.
     */
    private String japantype;

    @Override
    protected void initView() {
        super.initView();
        mcollect_tv_1.setOnClickListener(this);
        mcollect_tv_2.setOnClickListener(this);
        mcollect_tv_3.setOnClickListener(this);
        mcollect_tv_4.setOnClickListener(this);
        tv_all_mcollect.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        japantype = (String) SPUtils.getData(mContext, "japantype", "JLPT");
        Log.e("goals", "japantype:" + japantype);
        // Only the exact stored value "高考日语" selects the gaokao labels here. Any other value,
        // including the default "JLPT", gets the JLPT labels. Row 3 keeps its icon from the layout
        // in both modes.
        if (japantype.equals("高考日语")) {
            tv_mistakes_1.setText("听力");
            tv_mistakes_1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_hearing), null, null, null);
            tv_mistakes_2.setText("日语知识运用");
            tv_mistakes_2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_vocabulary), null, null, null);
            tv_mistakes_3.setText("阅读理解");
            tv_mistakes_4.setText("写作");
            tv_mistakes_4.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_writing), null, null, null);
        } else {
            tv_mistakes_1.setText("文字-词汇");
            tv_mistakes_1.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_vocabulary), null, null, null);
            tv_mistakes_2.setText("语法");
            tv_mistakes_2.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_gramma), null, null, null);
            tv_mistakes_3.setText("阅读");
            tv_mistakes_4.setText("听力");
            tv_mistakes_4.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_hearing), null, null, null);
        }
        my_iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Fills the total and the four section counts from the server. A null data payload leaves the
     * previous text in place.
     */
    private void getMainCollect(String type) {
        showLoading();
        new MyLoader(this).getMainCollect(type).
                subscribe(new MySubscriber<BaseBean<MineCollectBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MineCollectBean> bean) {
                        if (bean.getData() != null) {
                            Log.e(TAG, "japantype:" + japantype);
                            // In gaokao mode the JLPT-named count views are reused in row-label
                            // order: listening goes into tv_word_count, knowledge into
                            // tv_grammar_count, reading into tv_reading_count and writing into
                            // tv_listening_count. This matches the labels set in initData.
                            if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
                                tv_listening_count.setText(bean.getData().getWriting_count());
                                tv_reading_count.setText(bean.getData().getReading_count());
                                tv_grammar_count.setText(bean.getData().getKnowledge_count());
                                tv_word_count.setText(bean.getData().getListening_count());
                                Log.e(TAG, "听力" + bean.getData().getListening_count());
                                Log.e(TAG, "日语知识应用" + bean.getData().getKnowledge_count());
                            } else {
                                tv_word_count.setText(bean.getData().getWord_count());
                                tv_grammar_count.setText(bean.getData().getGrammar_count());
                                tv_reading_count.setText(bean.getData().getReading_count());
                                tv_listening_count.setText(bean.getData().getListening_count());
                            }
                            tv_collect_count.setText(bean.getData().getCollect_count());
                        }
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });
    }


    /*获取每个模块的收藏信息*/
    private void getMcollectInfo(String questionType, String examType, String title) {
        showLoading();
        new MyLoader(this).getCollect(questionType, examType).
                subscribe(new SxlSubscriber<BaseBean<List<PaperBean.ExamBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<PaperBean.ExamBean>> bean) {
                        // An empty list only shows a "no questions found" toast and opens no
                        // screen.
                        if (bean.getData().size() < 1) ToastUtils.ToastMessage(mContext, "没有获取到题目");
                        else {
                            Intent intent = new Intent();
                            // The list is cast to Serializable so it fits putExtra. The "type"
                            // extra marks the target screen as opened from the collection.
                            intent.putExtra("data", (Serializable) bean.getData());
                            intent.putExtra("title", title);
                            intent.putExtra("type", "我的收藏");
                            if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mcollect;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // "All collected" passes an empty question type with the mode's exam type, and unlike
            // rows 1 to 4 it has no ClickUtils.isFastClick check.
            case R.id.tv_all_mcollect:
                if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
                    getMcollectInfo("", "gaokao", "全部收藏");
                } else getMcollectInfo("", "jlpt", "全部收藏");
                break;
            case R.id.mcollect_tv_1:
                // A row click sends its request only when ClickUtils.isFastClick() returns true.
                // The question-type code differs by mode, so row 1 sends "4" for gaokao listening
                // but "1" for JLPT vocabulary.
                if (ClickUtils.isFastClick()) {
                    if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
                        getMcollectInfo("4", "gaokao", "听力");
                    } else getMcollectInfo("1", "jlpt", "文字-词汇");
                }
                break;
            case R.id.mcollect_tv_2:
                if (ClickUtils.isFastClick()) {
                    if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
                        getMcollectInfo("6", "gaokao", "日语知识运用");
                    } else getMcollectInfo("2", "jlpt", "语法");
                }
                break;
            case R.id.mcollect_tv_3:
                if (ClickUtils.isFastClick()) {
                    if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
                        getMcollectInfo("3", "gaokao", "阅读理解");
                    } else getMcollectInfo("3", "jlpt", "阅读");
                }
                break;
            case R.id.mcollect_tv_4:
                if (ClickUtils.isFastClick()) {
                    if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
                        getMcollectInfo("5", "gaokao", "写作");
                    } else getMcollectInfo("4", "jlpt", "听力");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Normalises the stored label to the server code, so "高考日语" or "gaokao" becomes "gaokao"
        // and anything else becomes "jlpt". The counts are then reloaded each time the screen
        // returns to the foreground.
        if (japantype.equals("高考日语") || japantype.equals("gaokao")) {
            japantype = "gaokao";
        } else japantype = "jlpt";
        getMainCollect(japantype);
    }
}
