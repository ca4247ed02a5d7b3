/*
 * Second step of the goal picker. It reads the GoalslistBean passed in the data extra, picks one
 * exam group from it using the japantype saved on the previous screen, and shows that group's
 * exams in a three-column grid. Tapping an exam saves its exam_time to preferences, forwards the
 * same bean to Collection3Activity and closes this screen.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.GoalslistBean;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class Collection2Activity extends BaseActivity {

    @BindView(R.id.rv_exam_list)
    RecyclerView rv_exam_list;

    private GoalslistBean goalslist;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection2;
    }

    @Override
    protected void initView() {
        rv_exam_list.setLayoutManager(new GridLayoutManager(mContext,3));
    }

    @Override
    protected void initData() {
        // Assumes the launching intent carries the data extra; without it goalslist is null and
        // the lines below throw NullPointerException.
        goalslist = (GoalslistBean) getIntent().getSerializableExtra("data");
        // The default value applies only when japantype was never saved.
        String type = (String) SPUtils.getData(mContext,"japantype","JLPT");
        // For example, a stored japantype of 高考日语 shows exam_data index 1, and any other value,
        // including the default, shows index 0; the 高考日语 path therefore needs exam_data to hold at
        // least two entries.
        if (type.equals("高考日语")){
            collectAdaple(goalslist.getExam_data().get(1).getList());
        }else {
            collectAdaple(goalslist.getExam_data().get(0).getList());
        }
    }


    /**
     * 显示学习计划界面数据
     */
    private void collectAdaple(List<GoalslistBean.ExamDataBean.ListBean> list) {
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<GoalslistBean.ExamDataBean.ListBean>(mContext, list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, GoalslistBean.ExamDataBean.ListBean item) {
                final TextView tv_levels = holder.getTextView(R.id.tv_levels);
                tv_levels.setText(item.getTitle());
                tv_levels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_levels.setTextColor(getResources().getColor(R.color.white));
                        tv_levels.setBackground(getResources().getDrawable(R.drawable.collection_item_bg2));
                        // Stored under the key exam_time exactly as getExam_time returns it.
                        SPUtils.putData(mContext, "exam_time", item.getExam_time());
                        Intent intent=new Intent();
                        // The same bean is passed on unchanged because Collection3Activity reads
                        // its jobs list from it.
                        intent.putExtra("data",goalslist);
                        intent.setClass(mContext,Collection3Activity.class);
                        startActivity(intent);
                        // Finishing here removes this step from the back stack.
                        finish();
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.collection_item;
            }
        };
        rv_exam_list.setAdapter(baseRecyclerAdapter);
    }


}
