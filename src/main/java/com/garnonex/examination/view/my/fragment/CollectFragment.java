/*
 * Shows the user's collected items in a paged, pull-to-refresh list with an empty-state panel.
 * getData reads the "title" argument, builds the activity-row adapter and asks the server for page
 * 1. onRefresh resets to page 1, onLoadmore advances the page, and each request's finish hook
 * calls setOnfinish, which stops the spinners and switches between the list and the empty panel.
 * The title chooses both the endpoint and where the empty-state button leads. Rows are removed by
 * their cancel button or, after returning from the detail screen, through the shared
 * ConfigUtils.COLLECTCHECK flag read in onResume.
 */
package com.garnonex.examination.view.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.ConfigUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.activity.ActiveDetailActivity;
import com.garnonex.examination.view.home.activity.HotActiveActivity;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.garnonex.examination.widget.RadiusBackgroundSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;

import java.util.List;
import java.util.Random;

public class CollectFragment extends BaseLazyFrag implements OnLoadmoreListener, OnRefreshListener {

    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.rv_item_swipe)
    RecyclerView rvItem;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * 1-based page number sent with every request; initLoad resets it to 1 and only onLoadmore
     * increments it.
     */
    private int page = 1;
    /**
     * Collect type passed to the loader and to CommonUtils.setCollect; initAct sets it to 2 before
     * the first request is made.
     */
    private int type = 1;
    /**
     * Adapter index of the row last opened in the detail screen, or -1 when there is none;
     * onResume uses it to drop that row.
     */
    private int checkPos = -1;
    private BaseRecyclerAdapter adapter;
    private MyLoader myLoader;
    String title;
    private int[] colors;
    private Random random;

    @Override
    protected void initView(View view) {
        // Reset the shared static flag so that a value left from an earlier instance does not make
        // the first onResume delete or reload.
        ConfigUtils.COLLECTCHECK = -1;
        // Start with the list visible; the empty panel only appears after a request or a deletion
        // leaves the adapter with no rows.
        setEmptyLayout(false);
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadmoreListener(this);
        swipe.setRefreshHeader(new ClassicsHeader(context));
        swipe.setRefreshFooter(new ClassicsFooter(context));
    }

    /**
     * Exactly one of the empty panel and the refresh layout is visible at a time.
     */
    private void setEmptyLayout(boolean isEmpty) {
        if (isEmpty) {
            layoutEmpty.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void getData() {
        // The loader, the title and the adapter must all exist before getCollectData runs at the
        // end of this method, because it reads each of them.
        myLoader = new MyLoader(getActivity());
        title = getArguments().getString("title");
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        DividerItemDecoration divider = new DividerItemDecoration(context, getResources().getColor(R.color.color_f4), 7f, 7f, 1);
        rvItem.addItemDecoration(divider);
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same title test as getCollectData: the "课程" title opens CommonActivity
                // with its extra, and any other title opens HotActiveActivity.
                if (title.equals("课程"))
                    IntentUtils.startActivity(context, CommonActivity.class, "全部课程");
                else
                    IntentUtils.startActivity(context, HotActiveActivity.class);
            }
        });
        // initAct creates the adapter, so it has to run before setAdapter.
        initAct();
        rvItem.setAdapter(adapter);
        getCollectData();
    }

    /**
     * Builds the adapter for activity rows and sets the empty-state texts and the type; each bound
     * row wires a cancel button and a tap that opens the detail screen.
     */
    private void initAct() {
        tvEmpty.setText("暂无已收藏的活动哦~");
        btnEmpty.setText("查看最新活动");
        type = 2;
        adapter = new BaseRecyclerAdapter<ActDetBean>(context, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ActDetBean item) {
                ImageUtils.setImage(mContext, holder.getImageView(R.id.iv_hot_active_logo), item.getActivity_img(), R.mipmap.list_loading);
                holder.setText(R.id.tv_hot_active_time, item.getActivity_time());
                TextView tvAdress = holder.getTextView(R.id.tv_hot_active_adress);
                String address = item.getActivity_address();
                // A null or empty address hides the view with INVISIBLE rather than GONE, so it
                // still keeps its space in the row layout.
                if (TextUtils.isEmpty(address)) {
                    tvAdress.setVisibility(View.INVISIBLE);
                } else {
                    tvAdress.setText(address);
                    tvAdress.setVisibility(View.VISIBLE);
                }
                TextView tvTitle = holder.getTextView(R.id.tv_hot_active_title);
                SpannableString spanString = null;
                // The status code picks a three-character label, placed before the name with two
                // spaces. The span covers indices 0 to 3, exactly the label, and draws it as a
                // rounded badge in the status color with white text. For status "2" the text is
                // "进行中  " plus the name, and only "进行中" gets the badge.
                switch (item.getActivity_status()) {
                    case "1":
                        tvTitle.setText("待开始" + "  " + item.getActivity_name());
                        spanString = new SpannableString(tvTitle.getText());
                        spanString.setSpan(new RadiusBackgroundSpan(Color.parseColor("#ff6029"), (int) DensityHelper.dp2px(mContext, 10), Color.WHITE, DensityHelper.dp2px(mContext, 10)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "2":
                        tvTitle.setText("进行中" + "  " + item.getActivity_name());
                        spanString = new SpannableString(tvTitle.getText());
                        spanString.setSpan(new RadiusBackgroundSpan(Color.parseColor("#2eb95c"), (int) DensityHelper.dp2px(mContext, 10), Color.WHITE, DensityHelper.dp2px(mContext, 10)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "3":
                        tvTitle.setText("已结束" + "  " + item.getActivity_name());
                        spanString = new SpannableString(tvTitle.getText());
                        spanString.setSpan(new RadiusBackgroundSpan(Color.parseColor("#999999"), (int) DensityHelper.dp2px(mContext, 10), Color.WHITE, DensityHelper.dp2px(mContext, 10)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    // Any other status leaves spanString null, so the setText below leaves the
                    // title empty.
                    default:
                        break;
                }
                tvTitle.setText(spanString);
                // Cancel asks the server to uncollect the item. Only a callback reporting
                // isCollect false removes the row, and setOnfinish then shows the empty panel if
                // that was the last row. The position used is the one captured when this row was
                // bound.
                holder.getButton(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils utils = new CommonUtils();
                        utils.setCollect(getActivity(), type, item.getActivity_id(), null, null);
                        utils.setOnClickListener(new CommonUtils.OnClickListener() {
                            @Override
                            public void onItemClick(boolean isCollect) {
                                if (!isCollect) {
                                    adapter.delete(position);
                                    setOnfinish();
                                }
                            }
                        });
                    }
                });
                holder.getView(R.id.all_active).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so that onResume can remove this row when COLLECTCHECK is 0
                        // after the user returns.
                        checkPos = position;
                        Intent intent = new Intent(context, ActiveDetailActivity.class);
                        intent.putExtra("data", item);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_swipemenulayout_active;
            }
        };
    }

    /**
     * Fetches one page for the current page and type. The title picks the course or the activity
     * endpoint, and both branches handle the reply the same way. A reply whose code is not 1
     * leaves the list unchanged, and the subscriber's onFinish hook calls setOnfinish.
     */
    private void getCollectData() {
        if (title.equals("课程")) {
            myLoader.getCollectCourseData(page, type).subscribe(new MySubscriber<BaseBean<List<ClassBean>>>() {
                @Override
                public void onSuccess(BaseBean<List<ClassBean>> data) {
                    if (data.getCode() == 1) {
                        if (data.getData().size() > 0) {
                            // On page 1 the old rows are dropped first, so a refresh replaces the
                            // list instead of appending to it; later pages append.
                            if (page == 1 && adapter.getData().size() > 0) {
                                adapter.getData().clear();
                            }
                            adapter.addAll(data.getData());
                        }else {
                            // An empty page 1 clears the old rows. Any empty page stops further
                            // load-more; page stays at its incremented value, and the next refresh
                            // sets it back to 1.
                            if (page == 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            swipe.setLoadmoreFinished(true);
                        }
                    }
                }

                @Override
                protected void onFinish() {
                    setOnfinish();
                }
            });
        } else {
            myLoader.getCollectActData(page, type).subscribe(new MySubscriber<BaseBean<List<ActDetBean>>>() {
                @Override
                public void onSuccess(BaseBean<List<ActDetBean>> data) {
                    if (data.getCode() == 1) {
                        if (data.getData().size() > 0) {
                            if (page == 1 && adapter.getData().size() > 0) {
                                adapter.getData().clear();
                            }
                            adapter.addAll(data.getData());
                        }else {
                            // Same empty-page handling as the course branch above.
                            if (page == 1) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            swipe.setLoadmoreFinished(true);
                        }
                    }
                }

                @Override
                protected void onFinish() {
                    setOnfinish();
                }
            });
        }
    }

    /**
     * Called after each request, after a cancel and from onResume. It ends both the refresh and
     * the load-more animations, then shows the empty panel only when the adapter holds no rows.
     */
    private void setOnfinish() {
        if (swipe != null) {
            swipe.finishRefresh();
            swipe.finishLoadmore();
        }
        if (adapter.getData().size() > 0) setEmptyLayout(false);
        else setEmptyLayout(true);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is incremented before the request, so while getCollectData runs, page holds the
        // number of the page being fetched.
        page++;
        getCollectData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initLoad();
    }

    /**
     * Turns load-more back on, since an earlier empty page may have switched it off, then fetches
     * page 1 again.
     */
    private void initLoad() {
        swipe.setLoadmoreFinished(false);
        page = 1;
        getCollectData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns early until getData has set the title and initAct has built the adapter, so a
        // resume before that does nothing.
        if (TextUtils.isEmpty(title) || adapter == null) return;
        // A flag of 0 removes the remembered row locally without a request, and 1 reloads from
        // page 1. Both branches clear checkPos and the flag only when a row had been opened; with
        // checkPos at -1 the flag keeps its value.
        if (ConfigUtils.COLLECTCHECK == 0) {
            if (checkPos != -1) {
                adapter.delete(checkPos);
                checkPos = -1;
                ConfigUtils.COLLECTCHECK = -1;
            }
            setOnfinish();
        } else if (ConfigUtils.COLLECTCHECK == 1) {
            initLoad();
            if (checkPos != -1) {
                checkPos = -1;
                ConfigUtils.COLLECTCHECK = -1;
            }
        }

    }
}
