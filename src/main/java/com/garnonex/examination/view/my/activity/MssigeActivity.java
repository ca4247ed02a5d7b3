/*
 * Shows the user's notices in a vertical list that is fetched from the server once, when data
 * loading starts. initView attaches a LinearLayoutManager, and initData calls getMainNotice. That
 * call shows a loading indicator, requests the notices, and then either reveals the empty-state
 * layout ll_em or builds an adapter over the returned list. Tapping a row opens WebViewActivity
 * with that notice's detail path and the title "消息详情".
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.view.my.bean.MineNoticeBean;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class MssigeActivity extends BaseAct {

    @BindView(R.id.msg_recycler)
    RecyclerView msg_recycler;

    @BindView(R.id.ll_em)
    LinearLayout ll_em;

    /**
     * Replaced by a new adapter on each successful load, and built over the exact list object the
     * server returned.
     */
    private BaseRecyclerAdapter<MineNoticeBean> adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mssige;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的消息");
        // The layout manager is set before any adapter arrives, because RecyclerView lays out no
        // rows without one.
        msg_recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        getMainNotice();
    }

    /**
     * The loading indicator shown here is cleared in onFinish, not in onSuccess.
     */
    private void getMainNotice(){
        showLoading();
        new MyLoader(this).getMainNotice("").subscribe(new MySubscriber<BaseBean<List<MineNoticeBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MineNoticeBean>> bean) {
                // A size of 0 shows the empty view and leaves the recycler without an adapter. A
                // non-empty list, for example 3 notices, goes to setMsgAdaple instead. ll_em is
                // never hidden again here.
                if(bean.getData().size()<1){
                    ll_em.setVisibility(View.VISIBLE);
                }else {
                    setMsgAdaple(bean.getData());
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
            }
        });
    }
    /**
     * Each row fills my_msg_item_layout with the notice's title and time. The click listener reads
     * from the same list the adapter shows, so position 2 opens the detail of the third notice
     * displayed.
     */
    private void setMsgAdaple(List<MineNoticeBean> mineNoticeBeans){
        adapter = new BaseRecyclerAdapter<MineNoticeBean>(MssigeActivity.this,mineNoticeBeans) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, MineNoticeBean item) {
                TextView tv_message_title=holder.getTextView(R.id.tv_message_title);
                TextView tv_message_time=holder.getTextView(R.id.tv_message_time);
                tv_message_title.setText(item.getMessage_title());
                tv_message_time.setText(item.getMessage_time());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.my_msg_item_layout;
            }
        };
        msg_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Navigation happens only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if (ClickUtils.isFastClick()) {
                    Intent intent=new Intent();
                    // WebViewActivity receives the notice's message_detail value as the "path"
                    // extra, along with a fixed "title".
                    intent.putExtra("path",mineNoticeBeans.get(position).getMessage_detail());
                    intent.putExtra("title","消息详情");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });

    }
}
