/*
 * Shows the courses a coupon card can be used on, in a two-column grid, using the card id from the
 * launching intent. The adapter is built empty in initView and filled once in initData from the
 * server's result. A missing or empty result shows the empty-state text instead. Tapping a course
 * opens ClassPlayerActivity with the course object, plus tags chosen by its course_way.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;

import java.util.List;

/************************************************************
 功能描述 : 卡券可用课程：McardListActivity 点“去使用”进入（extra "card_id"），
 列出这张券能用的课程（facetf/card/usecard），点课程进班级详情
 *************************************************************/
public class MuserCardCourseActivity extends BaseAct {
    private RecyclerView rvCardCourse;
    private TextView tvEmpty;
    private BaseRecyclerAdapter<ClassBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_muser_card_course;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("可用课程");
        // Views are found by id rather than by field binding, so both ids must be in the layout
        // set by getLayoutId.
        rvCardCourse = findViewById(R.id.rv_card_course);
        tvEmpty = findViewById(R.id.tv_empty);
        rvCardCourse.setLayoutManager(RvManagerUtils.GridLayoutManager(mContext, 2));
        // Starts with no data until initData's addAll fills it, so click positions index that
        // loaded list.
        adapter = new BaseRecyclerAdapter<ClassBean>(mContext, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.layout_item_home_course;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ClassBean item) {
                ImageUtils.setImage(mContext, holder.getImageView(R.id.iv_item_home_logo), item.getCourse_img(), R.mipmap.list_loading);
                // The coupon badge and the second price view are hidden here; only the image,
                // title and original price show.
                holder.getTextView(R.id.tv_home_coupon).setVisibility(View.GONE);
                holder.setText(R.id.tv_item_home_title, item.getCourse_title());
                holder.setText(R.id.tv_item_home_price_now, "¥ " + item.getCourse_originalPrice());
                holder.getTextView(R.id.tv_item_home_price).setVisibility(View.GONE);
            }
        };
        rvCardCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // 同首页课程：course_way "1" 为视频课程
                ClassBean course = adapter.getData().get(position);
                Intent intent = new Intent(mContext, ClassPlayerActivity.class);
                intent.putExtra("title", "班级详情");
                // Only a course_way of "1" adds the set id and way extras. Any other value,
                // including null, is sent as a plain course.
                if ("1".equals(course.getCourse_way())) {
                    intent.putExtra("classTag", "视频课程");
                    intent.putExtra("classTag_setid", course.getSet_id());
                    intent.putExtra("isway", course.getCourse_way());
                } else {
                    intent.putExtra("classTag", "课程");
                }
                // The whole ClassBean goes into the intent, which putExtra allows only for
                // Serializable or Parcelable values.
                intent.putExtra("classData", course);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // 参数依次为 card_id、每页条数、页码：取第一页 20 条
        new HomePageLoader(this)
                .setusecard(getIntent().getStringExtra("card_id"), "20", "1")
                .subscribe(new MySubscriber<BaseBean<List<ClassBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<ClassBean>> bean) {
                        // Null data and an empty list both show the empty text. Because addAll
                        // runs only once here, no course is listed twice.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            adapter.addAll(bean.getData());
                            tvEmpty.setVisibility(View.GONE);
                        } else {
                            tvEmpty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
