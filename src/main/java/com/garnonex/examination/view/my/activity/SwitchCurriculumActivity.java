/*
 * Shows a vertical list of test sets fetched from the server, and when a row is tapped it opens
 * SelectTestClassActivity with that set's id and its course class data. The adapter is built empty
 * in initView, and the list only appears after the request started in initData succeeds. At that
 * point setData stores the list in datalist, fills the adapter with it and attaches the adapter to
 * the RecyclerView. Item clicks read datalist by position, so datalist and the adapter's contents
 * have to stay the same list.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TestsetlistBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SwitchCurriculumActivity extends BaseAct {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    /**
     * Created with no initial items by switchAdaple; its rows come only from setData.
     */
    private BaseRecyclerAdapter<TestsetlistBean> adapter;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    private String uid;

    /**
     * The same list that is handed to the adapter; the click listener indexes it by adapter
     * position, and it stays null until the first successful load.
     */
    private ArrayList<TestsetlistBean> datalist;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_curriculum;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before setOnItemClickListener below, because that call is made on the adapter
        // this method creates.
        switchAdaple();
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(SwitchCurriculumActivity.this, LinearLayoutManager.VERTICAL));
        rvItem.addItemDecoration(new DividerItemDecoration(mContext, mContext.getResources().getColor(R.color.color_f4), 20, 20, 3));
        ivFinish.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                Log.e("qqq","pos: "+position);
                Intent intent = new Intent();
                intent.setClass(mContext, SelectTestClassActivity.class);
                intent.putExtra("setid", datalist.get(position).getSet_id());
                // The cast selects the Serializable overload of putExtra; it throws
                // ClassCastException if the course class object is not Serializable.
                intent.putExtra("data",(Serializable)datalist.get(position).getCourse_class());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        switchTestsetlist();
    }

    private void switchTestsetlist() {
        // Requests the list with an empty first argument and "1" as the second; a response whose
        // data is null leaves the screen empty without any error.
        new HomePageLoader(this)
                .getTestsetlist("", "1")
                .subscribe(new MySubscriber<BaseBean<ArrayList<TestsetlistBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<ArrayList<TestsetlistBean>> testsetlistBeanBaseBean) {
                        if (testsetlistBeanBaseBean.getData() != null) {
                            setData(testsetlistBeanBaseBean.getData());
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void setData(ArrayList<TestsetlistBean> data) {
        datalist = data;
        adapter.addAll(data);
        // The adapter is attached only here, so before a successful load the RecyclerView has no
        // adapter, shows nothing and cannot deliver clicks.
        rvItem.setAdapter(adapter);
    }

    private void switchAdaple() {
        adapter = new BaseRecyclerAdapter<TestsetlistBean>(SwitchCurriculumActivity.this, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_test;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, TestsetlistBean item) {
                holder.getView(R.id.all_item_view).setBackgroundResource(R.drawable.input_bg_no);
                holder.getView(R.id.tv_tag_number).setVisibility(View.GONE);
                TextView textView = holder.getTextView(R.id.tv_item_title);
                textView.setText(item.getCourse_title());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(15);
            }
        };
    }

}
