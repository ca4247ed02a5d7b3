/*
 * Shows a horizontal strip of numbered question tabs above a ViewPager of per-question analysis
 * pages, all filled from one network request. initData starts the request and then builds the
 * strip's layout, adapter and listeners. On success, the adapter receives the list, and one
 * fragment per item is created with that item in its arguments, so pager page i matches tab i. The
 * shared selectPos keeps the two views in step: a tab click moves the pager, a swipe scrolls the
 * strip, and both redraw the strip to move the highlight.
 */
package com.garnonex.examination.view.my.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.adapter.MyVpPagerAdapter;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TestAnalysisBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.my.fragment.AnwerParsingFragment;
import com.garnonex.examination.widget.CommonDividerItem;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class AnswerParsingActivity extends BaseAct {
    @BindView(R.id.rv_item)
    RecyclerView rv;
    @BindView(R.id.vp_item)
    ViewPager vpItem;

    /**
     * Created with null data and filled by addAll once the response arrives.
     */
    private BaseRecyclerAdapter<TestAnalysisBean> adapter;
    /**
     * Built in the same order as list, so a pager index and a strip position refer to the same
     * question.
     */
    private List<Fragment> fragments;
    /**
     * Index highlighted in the strip and shown in the pager; starts at 0 to match the pager's
     * first page.
     */
    int selectPos = 0;
    /**
     * Replaced by the response list in onSuccess; the empty ArrayList made in initData only holds
     * the place until then.
     */
    private List<TestAnalysisBean> list;
    private String uid;

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("答案解析");
    }

    @Override
    protected void initData() {
        super.initData();
        // The request starts before adapter and fragments are created, but its success callback
        // uses both, so they must exist by the time the response is delivered.
        answerAnalysis();

        rv.setLayoutManager(RvManagerUtils.setLayoutManager(mContext, LinearLayoutManager.HORIZONTAL));
        rv.addItemDecoration(new CommonDividerItem(mContext,
                0, 1, R.color.color_e7));

        list = new ArrayList<>();
        fragments = new ArrayList<>();

        // Each row shows a two-digit number, a highlight when selected, and a right or wrong icon.
        adapter = new BaseRecyclerAdapter<TestAnalysisBean>(mContext, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_answer_parsing_top;
            }

            // Adapter-level field holding the correct option text; each bindData call overwrites
            // it while scanning that item's options.
            private String answer;

            @Override
            public void bindData(RecyclerViewHolder holder, int position, TestAnalysisBean item) {
                TextView tvTop = holder.getTextView(R.id.tv_item_top);
                // Pads to two digits: position 0 shows "01", position 8 shows "09", position 9
                // shows "10".
                if (position < 9) {
                    tvTop.setText("0" + (position + 1));
                } else {
                    tvTop.setText("" + (position + 1));
                }

                // Only the row at selectPos gets the highlight colour, which is why selection
                // changes call notifyDataSetChanged.
                if (position == selectPos) {
                    holder.itemView.setBackgroundResource(R.color.color_f4);
                } else {
                    holder.itemView.setBackgroundResource(R.color.white);
                }
                ImageView ivItem = holder.getImageView(R.id.iv_item);
                //正确答案
                for (int i = 0; i < item.getQuestion_option().size(); i++) {
                    if (item.getQuestion_option().get(i).getIs_answer().equals("1")) {
                        answer = item.getQuestion_option().get(i).getOption();
                    }
                }
                // Right or wrong is decided by exact string equality between the correct option
                // text and the user's answer.
                if (answer.equals(item.getMy_answer())) {
                    ivItem.setImageResource(R.mipmap.icon_parsing_true);
                } else {
                    ivItem.setImageResource(R.mipmap.icon_parsing_fasle);
                }
            }
        };

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // setCurrentItem fires onPageSelected, which finds selectPos already equal and
                // returns, so the two listeners do not trigger each other in a loop.
                if (selectPos != position) {
                    selectPos = position;
                    vpItem.setCurrentItem(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        vpItem.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe updates selectPos first, so the tab-click guard stays consistent;
                // scrollToPosition brings the new tab into view.
                if (selectPos != position) {
                    selectPos = position;
                    rv.scrollToPosition(position);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 答案解析
     */
    private void answerAnalysis() {
        HomePageLoader loader = new HomePageLoader(this);
        loader.getTestanalysis("", "1", "1", "1")
                .subscribe(new MySubscriber<BaseBean<List<TestAnalysisBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<TestAnalysisBean>> bean) {
                        Log.e("eee", "data:" + bean.getData().toString());
                        list = bean.getData();
                        // Rows go into the adapter before it is attached, so the strip's first
                        // layout already has every item.
                        adapter.addAll(list);
                        for (int i = 0; i < list.size(); i++) {
                            Bundle bundle = new Bundle();
                            // Each page fragment receives its question bean under the key
                            // "testAnalysisData".
                            bundle.putSerializable("testAnalysisData", list.get(i));
                            Fragment fragment = new AnwerParsingFragment();
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }
                        // Both adapters are attached only here, so the strip and pager stay empty
                        // until the data has loaded.
                        rv.setAdapter(adapter);
                        vpItem.setAdapter(new MyVpPagerAdapter(getSupportFragmentManager(), fragments));
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, a toast reports the failure and the strip
                        // and pager are left empty.
                        super.onError(e);
                        ToastUtils.ToastMessage(mContext, "请求失败");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer_parsing;
    }
}
