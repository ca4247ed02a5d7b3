/*
 * Shows a list of course classes handed over by the caller and, when one is tapped, starts
 * FormativeTestActivity for that class and closes this picker. initView creates the adapter
 * through switchAdaple and then attaches the item click handler to it. initData reads the "setid"
 * and "data" extras, fills that same adapter and attaches it to the list, so it depends on
 * initView having run first. The click handler reads mSetid and TestClassList, which initData
 * sets, and passes both ids on as the extras "setid" and "classid".
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.TestsetlistBean;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.List;

public class SelectTestClassActivity extends BaseAct {

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    private BaseRecyclerAdapter adapter;
    /**
     * Holds the same list that initData passes to adapter.addAll, so a clicked adapter position
     * indexes it directly.
     */
    private List<TestsetlistBean.CourseClassBean> TestClassList;
    private String mSetid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_test_class;
    }


    @Override
    protected void initView() {
        super.initView();
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(this, LinearLayoutManager.VERTICAL));
        // Draws color_f4 dividers between the vertical rows.
        rvItem.addItemDecoration(new DividerItemDecoration(
                mContext,
                mContext.getResources().getColor(R.color.color_f4),
                20, 20, 3));

        //item样式
        switchAdaple();
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTestClassActivity.this.finish();
            }
        });
        //点击跳转
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            private String mClassid;

            @Override
            public void onItemClick(View view, int pos) {
                Log.e("qqq", "pos: " + pos);
                // Calls FormativeTestActivity's static finishActivity before a new instance is
                // started.
                FormativeTestActivity.finishActivity();
                // pos is the adapter position, which only matches TestClassList because the
                // adapter holds exactly that list.
                mClassid = TestClassList.get(pos).getClass_id();
                Intent intent = new Intent();
                intent.putExtra("setid", mSetid);
                intent.putExtra("classid", mClassid);
                intent.setClass(SelectTestClassActivity.this.mContext, FormativeTestActivity.class);
                SelectTestClassActivity.this.startActivity(intent);
                // Finishing after startActivity removes the picker from the back stack, so Back
                // from the test does not return here.
                SelectTestClassActivity.this.finish();
            }

        });

    }

    @Override
    protected void initData() {
        super.initData();
        mSetid = getIntent().getStringExtra("setid");
        // The caller must put a serializable List of CourseClassBean under "data"; the cast is
        // unchecked, so a list of another element type fails only when an item is used.
        List<TestsetlistBean.CourseClassBean> courseClassBeans = (List<TestsetlistBean.CourseClassBean>) getIntent().getSerializableExtra("data");
        TestClassList = courseClassBeans;
        adapter.addAll(TestClassList);
        rvItem.setAdapter(adapter);
    }


    //item样式
    private void switchAdaple() {
        // Starts with no items; initData adds them later.
        adapter = new BaseRecyclerAdapter<TestsetlistBean.CourseClassBean>(SelectTestClassActivity.this, null) {
            @Override
            public int getItemLayoutId(int pos) {
                return R.layout.item_layout_test;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int pos, TestsetlistBean.CourseClassBean item) {
                // Each row gets the plain input background, hides the number tag and shows the
                // class title centred at size 15.
                holder.getView(R.id.all_item_view).setBackgroundResource(R.drawable.input_bg_no);
                holder.getView(R.id.tv_tag_number).setVisibility(View.GONE);
                TextView tv = holder.getTextView(R.id.tv_item_title);
                tv.setText(item.getClass_title());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(15);
            }
        };
    }
}
