/*
 * Lists the lessons for a set and class. initData takes the "setid" and "classid" Intent extras
 * and requests the first page of the study schedule for the stored user id. A non-null result goes
 * to setData, which builds a new MoreRecyclerAdapter over the list and attaches it; a null result
 * shows a toast instead. initView gives the RecyclerView a vertical layout manager before any data
 * arrives, and each row shows a lesson's date, time and name.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.StudyscheduleBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

import java.util.List;

/**
 * 更多课程
 */
public class MoreCurriculumActivity extends BaseAct {
    private String uid;
    private HomePageLoader loader;

    @BindView(R.id.move_curriculum_rv)
    RecyclerView move_curriculum_rv;
    private MoreCurriculumActivity.MoreRecyclerAdapter moreRecyclerAdapter;

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Either extra may be absent; getStringExtra then returns null, which is logged and passed
        // to the loader as is.
        String setid = intent.getStringExtra("setid");
        String classid = intent.getStringExtra("classid");

        Log.e("MoreCurriculum", "setid:" + setid +",classid:" + classid);

        // Only page "1" is requested; this screen loads no further pages.
        getAdvertising(setid, classid, "1");
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar from BaseAct is blanked for this screen.
        getTitleView().setText("");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        move_curriculum_rv.setLayoutManager(manager);
    }


    /**
     * 获取更多课程
     */
    private void getAdvertising(String setid, String classid, String page) {
        Log.e("MoreCurriculum", " getAdvertising 加载广告");
        loader = new HomePageLoader(this);
        uid = SPUtils.getUid(this);
        loader.getstudyschedule(uid, setid, classid, page).subscribe(new MySubscriber<BaseBean<List<StudyscheduleBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<StudyscheduleBean>> bean) {
                // Only a null list counts as no data; an empty list still gets an adapter and just
                // shows no rows.
                if (bean.getData() != null) {
                    setData(bean.getData());
                } else {
                    ToastUtils.ToastMessage(getApplication(), "暂无数据", Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are left to MySubscriber's own handling.
                super.onError(e);
            }

            @Override
            protected void onFinish() {

            }
        });
    }

    /**
     * Replaces any earlier adapter with one over the new list; the adapter keeps the list it is
     * given rather than its own copy.
     */
    private void setData(List<StudyscheduleBean> data) {
        moreRecyclerAdapter = new MoreCurriculumActivity.MoreRecyclerAdapter(this, data);
        move_curriculum_rv.setAdapter(moreRecyclerAdapter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_curriculum;
    }

    class MoreRecyclerAdapter extends RecyclerView.Adapter<MoreCurriculumActivity.MoreRecyclerAdapter.MyViewHolder> {
        private List<StudyscheduleBean> list;
        private Context context;
        private View inflater;

        public MoreRecyclerAdapter(Context context, List<StudyscheduleBean> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MoreCurriculumActivity.MoreRecyclerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            inflater = LayoutInflater.from(context).inflate(R.layout.more_recycler_item, parent, false);
            return new MoreCurriculumActivity.MoreRecyclerAdapter.MyViewHolder(inflater);
        }

        @Override
        public void onBindViewHolder(MoreCurriculumActivity.MoreRecyclerAdapter.MyViewHolder holder, int position) {

            // The row at this position reads its lesson three times; getItemCount ties the valid
            // positions to the list's size.
            holder.tv_more_item_bottom.setText(list.get(position).getLesson_date());
            holder.tv_more_item_right.setText(list.get(position).getLesson_time());
            holder.tv_more_item_title.setText(list.get(position).getLesson_name());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_more_item_left, tv_more_item_bottom, tv_more_item_right, tv_more_item_title;

            /**
             * Looks up each row view once here, so onBindViewHolder can reuse the views whenever
             * the holder is recycled.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                tv_more_item_left = itemView.findViewById(R.id.tv_more_item_left);
                tv_more_item_bottom = itemView.findViewById(R.id.tv_more_item_bottom);
                tv_more_item_right = itemView.findViewById(R.id.tv_more_item_right);
                tv_more_item_title = itemView.findViewById(R.id.tv_more_item_title);
            }
        }
    }
}
