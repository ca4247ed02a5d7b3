/*
 * Final step of the goal picker. It lists the jobs_data entries of the GoalslistBean handed over
 * in the data extra as a three-column grid. Tapping an entry highlights it, saves its title under
 * the jobs_time key, starts login through LoginUtils and closes this screen.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.GoalslistBean;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class Collection3Activity extends BaseActivity {

    @BindView(R.id.rv_learn_list)
    RecyclerView rv_learn_list;

    private GoalslistBean goalslist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection3;
    }

    @Override
    protected void initView() {
        rv_learn_list.setLayoutManager(new GridLayoutManager(mContext,3));
    }

    @Override
    protected void initData() {
        // The data extra must be present; a null bean throws here, while a null jobs list is
        // passed straight to the adapter.
        goalslist = (GoalslistBean) getIntent().getSerializableExtra("data");
        collectAdaple(goalslist.getJobs_data());
    }




    /**
     * 显示学习计划界面数据
     */
    private void collectAdaple(List<GoalslistBean.JobsDataBean> list) {
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter<GoalslistBean.JobsDataBean>(mContext, list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, GoalslistBean.JobsDataBean item) {
                final TextView tv_levels = holder.getTextView(R.id.tv_levels);
                tv_levels.setText(item.getTitle());
                tv_levels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_levels.setTextColor(getResources().getColor(R.color.white));
                        tv_levels.setBackground(getResources().getDrawable(R.drawable.collection_item_bg2));
                        // The entry's title, not a time value, is what gets stored under
                        // jobs_time.
                        SPUtils.putData(mContext, "jobs_time", item.getTitle());
                        // LoginUtils.Login receives this activity while it is still running,
                        // before finish is called.
                        LoginUtils.Login(Collection3Activity.this);
                        // Finishing closes the last step of the picker.
                        finish();
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.collection_item;
            }
        };
        rv_learn_list.setAdapter(baseRecyclerAdapter);
    }



}
