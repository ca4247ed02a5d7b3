/*
 * Loads one training detail and lists its exams. initData passes the "content" extra as an id to
 * MyLoader; on success the level name goes into the title bar and the exam list gets a new
 * adapter. Each row shows the exam's names, times and contact line, a status label and a header
 * that opens or closes a details panel. Tapping the label while the status is "1" fetches that
 * exam's paper through getpaper, which opens TestStartActivity with the paper and closes this
 * screen.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TrainingDetBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.List;

public class TrainingDetActivity extends BaseAct {
    /**
     * Filled by TrainingDetActivity_ViewBinding from the view with id rv_training_det.
     */
    @BindView(R.id.rv_training_det)
    RecyclerView rv_training_det;

    @Override
    protected void initView() {
        super.initView();
        // A RecyclerView draws nothing without a layout manager; the default LinearLayoutManager
        // stacks the exam rows vertically.
        rv_training_det.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // If the "content" extra is absent, the id passed on is null.
        getTriningdet( getIntent().getStringExtra("content"));
    }

    private void getTriningdet(String  id) {
        // The request is asynchronous. onSuccess fills both the title and the list from the
        // response data, and onFinish is empty, so this screen shows no loading indicator for it.
        new MyLoader(this).getTrainingdet(id).subscribe(new SxlSubscriber<BaseBean<TrainingDetBean>>() {
            @Override
            public void onSuccess(BaseBean<TrainingDetBean> baseBean) {
                getTitleView().setText(baseBean.getData().getLevel_names());
                setrvAdaple(baseBean.getData().getExam());
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Each call builds a fresh adapter over the given exams and replaces whatever adapter the list
     * had; every row uses training_det_item.
     */
    private void setrvAdaple(List<TrainingDetBean.ExamBean> exam) {
        BaseRecyclerAdapter  mAdapter=new BaseRecyclerAdapter<TrainingDetBean.ExamBean>(mContext, exam) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.training_det_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, TrainingDetBean.ExamBean item) {
                TextView tv_exam_names = holder.getTextView(R.id.tv_exam_names);
                RelativeLayout rl_is_show = (RelativeLayout) holder.getView(R.id.rl_is_show);
                TextView tv_exam_time= holder.getTextView(R.id.tv_exam_time);
                TextView tv_exam_status= holder.getTextView(R.id.tv_come_test);
                TextView tv_explain_time= holder.getTextView(R.id.tv_explain_time);
                LinearLayout ll_is_gone = holder.getLinearLayout(R.id.ll_is_gone);
                ImageView iv_det_next = holder.getImageView(R.id.iv_det_next);
                TextView tv_qq_qun = holder.getTextView(R.id.tv_qq_qun);
                LinearLayout ll_intent_qq = holder.getLinearLayout(R.id.ll_intent_qq);

                tv_exam_names.setText(item.getExam_names());
                tv_exam_time.setText("考试时间："+item.getExam_time());
                tv_explain_time.setText("直播讲解时间："+item.getExplain_time());

                tv_qq_qun.setText("请添加班主任微信参加直播讲解："+item.getQq_qun());

                // Row views are recycled, so the status label may still hold an earlier exam's
                // text and background. The first bind of each label stores its layout defaults
                // (text, background) in the view tag, and later binds read them back from there.
                if (tv_exam_status.getTag() == null){
                    tv_exam_status.setTag(new Object[]{tv_exam_status.getText(), tv_exam_status.getBackground()});
                }
                Object[] statusDefaults = (Object[]) tv_exam_status.getTag();
                // Statuses "2" and "0" each get their own label on the color_cc background. Any
                // other value, such as "1", restores the stored defaults, so a recycled row that
                // last showed an ended exam returns to its original look.
                if (item.getExam_status().equals("2")){
                    tv_exam_status.setText("考试结束");
                    tv_exam_status.setBackgroundResource(R.color.color_cc);
                }else if (item.getExam_status().equals("0")){
                    tv_exam_status.setText("未开始考试");
                    tv_exam_status.setBackgroundResource(R.color.color_cc);
                }else {
                    tv_exam_status.setText((CharSequence) statusDefaults[0]);
                    tv_exam_status.setBackground((Drawable) statusDefaults[1]);
                }

                // Tapping the header flips the details panel between VISIBLE and GONE and swaps
                // the arrow icon to match. The open state is held only in the view's visibility,
                // not in the item.
                rl_is_show.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ll_is_gone.getVisibility() == View.VISIBLE){

                            ll_is_gone.setVisibility(View.GONE);
                            iv_det_next.setImageDrawable(getResources().getDrawable(R.mipmap.icon_next));
                        }else {
                            iv_det_next.setImageDrawable(getResources().getDrawable(R.mipmap.zhankai));
                            ll_is_gone.setVisibility(View.VISIBLE);
                        }

                    }
                });

                tv_exam_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only status "1" starts a paper download. The paper id string is parsed
                        // with Integer.parseInt, so a non-numeric id throws NumberFormatException.
                        if (item.getExam_status().equals("1")){
                            getpaper(Integer.parseInt(item.getPaper_id()),item.getExam_names());
                        }else if (item.getExam_status().equals("0")){

                        }
                    }
                });

                ll_intent_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        rv_training_det.setAdapter(mAdapter);
    }

    /**
     * Builds an intent whose data URI is a fixed prefix with key appended as given, then tries to
     * start it. Returns true if startActivity succeeds. If it throws, for example with
     * ActivityNotFoundException when no app handles the URI, it shows a toast and returns false.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            ToastUtils.ToastMessage(mContext,"未安装手Q或安装的版本不支持");
            return false;
        }
    }

    /**
     *获取试卷
     */
    private void getpaper(int mPid,String title) {
        // The loading indicator shown here is hidden in onFinish, whichever way the request ends.
        showLoading();
        new MyLoader(this).getpaper(mPid).subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {
            @Override
            public void onSuccess(BaseBean<PaperBean> baseBean) {
                // Response code 0 is treated as no paper, and only the server message is shown;
                // any other code opens the exam screen.
                if (baseBean.getCode() == 0){
                    ToastUtils.ToastMessage(mContext,baseBean.getMsg());
                }else {
                    Intent intent = new Intent();
                    Log.e("assaa","title2:"+title);
                    // The exam list is cast to Serializable for the extra; the cast throws
                    // ClassCastException if the list object does not implement it.
                    intent.putExtra("data", (Serializable) baseBean.getData().getExam());
                    intent.putExtra("title", title);
                    intent.putExtra("paperid", String.valueOf(mPid));
                    // Fixed type and modeltype labels travel with the title, the paper id as a
                    // string and the server countdown.
                    intent.putExtra("type","做题");
                    intent.putExtra("countdown",baseBean.getData().getCountdown());
                    intent.putExtra("modeltype","模考");
                    intent.setClass(mContext, TestStartActivity.class);
                    startActivity(intent);
                    // finish removes this screen, so going back from the exam screen does not
                    // return here.
                    finish();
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
        // Layout that holds rv_training_det.
        return R.layout.activity_training_det;
    }
}
