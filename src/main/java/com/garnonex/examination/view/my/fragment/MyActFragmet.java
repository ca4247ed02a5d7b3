/*
 * Shows a paged list of activity entries fetched through myActLists, with pull-to-refresh and
 * load-more, on a shared search layout whose search bar is hidden. initView sets up the refresh
 * widget and the empty-state texts; initData builds the adapter and click handlers, creates the
 * loader and fetches page 1. Refresh and load-more change the page counter and call setMyActData.
 * Its success handler replaces or appends rows, and its finish handler stops the animations and
 * switches between the list with its count header and the empty layout.
 */
package com.garnonex.examination.view.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.home.activity.ActiveDetailActivity;
import com.garnonex.examination.view.home.activity.HotActiveActivity;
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

/**
 * 我的活动报名页面
 */
public class MyActFragmet extends BaseFrag implements OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.rv_item_swipe)
    RecyclerView rvItem;
    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    @BindView(R.id.tv_search_hot)
    TextView tvTop;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Declared with a raw type, but initData fills it with an ActDetBean adapter that starts with
     * no initial rows; rows arrive only through addAll in setMyActData.
     */
    private BaseRecyclerAdapter adapter;
    private MyLoader myLoader;
    /**
     * 1-based page index sent to myActLists. onRefresh resets it to 1 and onLoadmore increments
     * it. It is not stepped back when a page comes back empty.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView(View view) {
        swipe.setOnRefreshListener(this);//设置下拉刷新监听
        swipe.setOnLoadmoreListener(this);
        swipe.setRefreshHeader(new ClassicsHeader(context));
        swipe.setRefreshFooter(new ClassicsFooter(context));
        tvEmpty.setText("你还没有报名活动哦~");
        btnEmpty.setText("查看所有活动");
        // The count header starts hidden with its icons cleared and a white background; onFinish
        // shows it only once the adapter holds rows.
        tvTop.setVisibility(View.GONE);
        tvTop.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        tvTop.setBackgroundColor(Color.WHITE);
        // The shared layout's search bar, divider and item image are hidden, because this screen
        // only lists entries.
        view.findViewById(R.id.all_search).setVisibility(View.GONE);
        View empty = view.findViewById(R.id.line);
        empty.setVisibility(View.GONE);
        View empty_iv = view.findViewById(R.id.iv_item);
        empty_iv.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//跳转到热门活动列表
                IntentUtils.startActivity(context, HotActiveActivity.class);
                // The hosting activity is finished after the hot-activity list is started, so
                // pressing back there does not return to this empty page.
                getActivity().finish();
            }
        });
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, RecyclerView.VERTICAL));
        adapter = new BaseRecyclerAdapter<ActDetBean>(context, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_search_active;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final ActDetBean actDetail) {
                ImageUtils.setImage(mContext, holder.getImageView(R.id.iv_hot_active_logo),
                        actDetail.getActivity_img(), R.mipmap.list_loading);
                holder.setText(R.id.tv_hot_active_time, actDetail.getActivity_time());
                TextView tvAddress = holder.getTextView(R.id.tv_hot_active_adress);
                String address = actDetail.getActivity_address();
                if (TextUtils.isEmpty(address)) {
                    tvAddress.setVisibility(View.INVISIBLE);
                } else {
                    tvAddress.setText(address);
                    tvAddress.setVisibility(View.VISIBLE);
                }
                TextView tvInfo = holder.getTextView(R.id.tv_hot_active_title);
                tvInfo.setText(actDetail.getActivity_status() + "  " + actDetail.getActivity_name());
                SpannableString mySpannableString = null;
                // Status codes "1", "2" and "3" choose the three-character labels 待开始, 进行中 and
                // 已结束, each with its own badge colour. The span from index 0 to 3 covers exactly
                // the label and leaves the two spaces and the name unstyled.
                switch (actDetail.getActivity_status()) {
                    case "1":
                        tvInfo.setText("待开始" + "  " + actDetail.getActivity_name());
                        CharSequence charSequence1 = tvInfo.getText();
                        // The span is built over the TextView's current text, so the setText just
                        // above must run before it.
                        mySpannableString = new SpannableString(charSequence1);
                        //状态文字加圆角背景
                        RadiusBackgroundSpan radiusBackgroundSpan3 = new RadiusBackgroundSpan(
                                Color.parseColor("#ff6029"), //背景颜色
                                (int) DensityHelper.dp2px(mContext, 10),  // 圆角半径
                                Color.WHITE,   //字体颜色
                                DensityHelper.dp2px(mContext, 10));
                        mySpannableString.setSpan(radiusBackgroundSpan3, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case "2":
                        tvInfo.setText("进行中" + "  " + actDetail.getActivity_name());
                        CharSequence charSequence2 = tvInfo.getText();
                        mySpannableString = new SpannableString(charSequence2);
                        RadiusBackgroundSpan radiusBackgroundSpan8 = new RadiusBackgroundSpan(
                                Color.parseColor("#2eb95c"), //背景颜色
                                (int) DensityHelper.dp2px(mContext, 10),  // 圆角半径
                                Color.WHITE,   //字体颜色
                                DensityHelper.dp2px(mContext, 10));
                        mySpannableString.setSpan(radiusBackgroundSpan8, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                    case "3":
                        tvInfo.setText("已结束" + "  " + actDetail.getActivity_name());
                        CharSequence charSequence3 = tvInfo.getText();
                        mySpannableString = new SpannableString(charSequence3);
                        RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(
                                Color.parseColor("#999999"), //背景颜色
                                (int) DensityHelper.dp2px(mContext, 10),  // 圆角半径
                                Color.WHITE,   //字体颜色
                                DensityHelper.dp2px(mContext, 10));
                        mySpannableString.setSpan(radiusBackgroundSpan, 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                }
                // The styled copy replaces the plain text set inside the case, so the badge is
                // what finally shows.
                tvInfo.setText(mySpannableString);
            }
        };
        rvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//进行活动详情跳转
                Intent intent = new Intent(context, ActiveDetailActivity.class);
                // The clicked row's bean is passed whole, under the key data, to the detail
                // screen.
                intent.putExtra("data", (ActDetBean) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        // The loader must exist before setMyActData runs, because that method uses it at once;
        // onFinish later stops the loading indicator.
        showLoading();
        myLoader = new MyLoader(getActivity());
        setMyActData();
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {//加载更多
        // Requests the next page; because page is no longer 1, setMyActData appends those rows to
        // the ones already shown.
        page++;
        setMyActData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        if (swipe != null) {
            // An earlier empty page may have switched load-more off. It is switched back on here
            // so paging can start again from page 1.
            swipe.setLoadmoreFinished(false);//恢复上拉状态
        }
        setMyActData();
    }


    //设置我的报名的活动列表
    private void setMyActData() {
        myLoader.myActLists(page).subscribe(new MySubscriber<BaseBean<List<ActDetBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ActDetBean>> baseBean) {
                final List<ActDetBean> actLists = baseBean.getData();
                // An empty page is treated as the end of the list and switches load-more off; an
                // empty page 1 also clears the old rows.
                if (actLists.size() > 0) {
                    // Old rows are cleared only for page 1, so a refresh replaces the list while
                    // load-more pages are appended. Example: 10 rows are shown, a refresh returns
                    // 4 rows, and the list becomes those 4.
                    if (page == 1 && adapter.getData().size() > 0) {
                        adapter.getData().clear();
                    }
                    adapter.addAll(actLists);
                } else {
                    if (page == 1) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                    //没有更多数据
                    if (swipe != null) {
                        swipe.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            protected void onFinish() {
                if (swipe != null) {
                    swipe.finishLoadmore();//关闭加载更多
                    swipe.finishRefresh();//关闭刷新
                }
                // The choice between list and empty layout depends on the total rows the adapter
                // holds, not on the size of the last page. So an empty later page still leaves the
                // list visible.
                if (adapter.getData().size() > 0) {
                    if (adapter.getData().size() < 3) {
                        // With fewer than three rows, pull-to-refresh is switched off, and nothing
                        // in this class switches it back on.
                        swipe.setEnableRefresh(false);
                    }
                    swipe.setVisibility(View.VISIBLE);
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setTextColor(Color.parseColor("#ff6029"));
                    // Example: 12 rows give 共报名活动12次. The span from 0 to 5 greys the
                    // five-character label and leaves 12次 in the orange set above. The number
                    // counts rows loaded so far, not a total from the server.
                    tvTop.setText("共报名活动" + adapter.getData().size() + "次");
                    CharSequence charSequence1 = tvTop.getText();
                    SpannableString mySpannableString = new SpannableString(charSequence1);
                    mySpannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvTop.setText(mySpannableString);

                    layoutEmpty.setVisibility(View.GONE);
                } else {
                    swipe.setVisibility(View.GONE);
                    tvTop.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
                // Pairs with the showLoading call in initData.
                MyActFragmet.this.stopLoading();
            }
        });
    }
}
