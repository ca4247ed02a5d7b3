/*
 * Shows the user's video courses as a paged, pull-to-refresh list with one title per row. initView
 * connects the refresh layout's refresh and load-more gestures to this fragment and sets up the
 * empty-state button. getData creates the loader and adapter and sends the first request, so it
 * must run before either gesture callback, because both reuse that loader. The fields page and
 * type are shared by every request: onRefresh resets page to 1, onLoadmore increments it, and the
 * response handler uses page to decide whether to replace or append items. After each response,
 * the view switches between the list and an empty-state layout depending on how many items the
 * adapter holds.
 */
package com.garnonex.examination.view.my.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.VideoCourseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.List;

public class ClassCourseVideoFragment extends BaseLazyFrag implements
        OnLoadmoreListener, OnRefreshListener {
    @BindView(R.id.rv_item_swipe)
    RecyclerView rvItem;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    private BaseRecyclerAdapter adapter;
    private MyLoader loader;
    /**
     * Page number sent with each request. It starts at 1, returns to 1 on refresh and grows by one
     * per load-more, so after the first load and two load-mores it is 3.
     */
    int page = 1;
    /**
     * Sent unchanged to the loader with every request; getData sets it to 2 again before the first
     * load.
     */
    int type = 2;

    public static Fragment getInstance(String s) {
        ClassCourseVideoFragment fragment = new ClassCourseVideoFragment();
        return fragment;
    }


    @Override
    protected void initView(View view) {
        // Text for the empty-state layout, which setEmptyLayout shows whenever the adapter holds
        // no items.
        tvEmpty.setText("暂无任何课程哦~");
        // Both listeners are this fragment, so pulling down runs onRefresh and pulling up runs
        // onLoadmore.
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadmoreListener(this);
        swipe.setRefreshHeader(new ClassicsHeader(context));
        swipe.setRefreshFooter(new ClassicsFooter(context));
        // The empty state hides the refresh layout, so this button is what the user sees there; it
        // opens CommonActivity and passes the string 全部课程.
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(context, CommonActivity.class, "全部课程");
            }
        });
    }

    @Override
    protected void getData() {
        // The loader is created here, not in initView, and getMyCourseData dereferences it on
        // every request, including those started by onRefresh and onLoadmore.
        loader = new MyLoader(getActivity());
        type = 2;
        // One row a video course.
        adapter = new BaseRecyclerAdapter<VideoCourseBean>(context, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, VideoCourseBean bean) {
                holder.getTextView(R.id.item_tv).setText(bean.getCourse_title());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_video_list;
            }
        };
        // Vertical list; the adapter starts with no data, and items arrive only through addAll in
        // the response handler.
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvItem.setAdapter(adapter);
        // The loading state is cleared by stopLoading in the response handler's onFinish.
        showLoading();
        getMyCourseData();
    }


    private void getMyCourseData() {
        // Requests one page for the current type and page. The callbacks read the page field when
        // they run, not the value it had when the request was sent, so a page change in between
        // alters how the response is merged.
        loader.getMyVideoStudyListData(type, page)
                .subscribe(new MySubscriber<BaseBean<List<VideoCourseBean>>>() {
                    @Override
                    protected void onFinish() {
                        // Both finish calls are made whichever gesture started the request; swipe
                        // is null-checked because unbind clears the bound views.
                        stopLoading();
                        if (swipe != null) {
                            swipe.finishRefresh();
                            swipe.finishLoadmore();
                        }
                        // The empty state is decided from the items now in the adapter, not from
                        // this response alone, so an empty later page keeps an already filled list
                        // visible.
                        if (adapter.getData().size() > 0) {
                            setEmptyLayout(false);
                        } else {
                            setEmptyLayout(true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<List<VideoCourseBean>> videoCourseBean) {
                        // Only code 1 is handled; any other code leaves the adapter's items as
                        // they were.
                        if (videoCourseBean.getCode() == 1) {
                            List<VideoCourseBean> data = videoCourseBean.getData();
                            // An empty page marks load-more finished, so the footer stops asking
                            // for further pages; on page 1 it also clears the items shown.
                            if (data.size() > 0) {
                                // Page 1 replaces the current items and later pages append.
                                if (page == 1) {
                                    // A page-1 reply of 3 items after 10 shown clears the 10, and
                                    // addAll then leaves exactly 3.
                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().clear();
                                    }
                                }
                                adapter.addAll(data);
                            } else if (swipe != null) {
                                if (page == 1) {
                                    // With nothing added afterwards, notifyDataSetChanged is what
                                    // redraws the list as empty after the clear.
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // This flag stays set until onRefresh clears it.
                                swipe.setLoadmoreFinished(true);
                            }
                        }
                    }
                });
    }

    /**
     * Shows either the empty-state layout or the refresh layout, never both, and returns without
     * change once the views have been unbound.
     */
    private void setEmptyLayout(boolean isEmpty) {
        if (layoutEmpty == null || swipe == null) {
            return;
        }
        if (isEmpty) {
            layoutEmpty.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // page advances before the request is sent, so the first pull-up after the initial load
        // asks for page 2.
        page++;
        getMyCourseData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-enables the load-more that an earlier empty page turned off, then reloads from page
        // 1, whose response replaces the list.
        swipe.setLoadmoreFinished(false);
        page = 1;
        getMyCourseData();
    }

    @Override
    protected int setContentView() {
        // This layout must hold the five views that ClassCourseVideoFragment_ViewBinding looks up
        // by id.
        return R.layout.fragment_common_list;
    }
}
