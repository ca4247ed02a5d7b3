/*
 * Shows hot activities in a two-column grid with pull-to-refresh and paging, filtered by a
 * category dropdown, a status dropdown and, when the chosen category has sub-types, a row of
 * segment tabs. initData loads the categories and puts a synthetic "全部分类" entry with id "0" in
 * front of them. initScreen then builds the dropdown labels, and initScreenData resets both
 * filters to index 0 and loads page 1. Filter changes, refresh and the empty-view button all clear
 * the list and reload page 1, while load-more fetches the next page and appends it. listRequestId
 * tags each list request so that only the newest one's data and finish handling take effect.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.ActTypeBean;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.widget.RadiusBackgroundSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotActiveActivity extends BaseAct implements View.OnClickListener, OnLoadmoreListener, OnRefreshListener {


    @BindView(R.id.swipe)
    SmartRefreshLayout swipe;
    @BindView(R.id.rv_item_swipe)
    RecyclerView rvItem;


    @BindView(R.id.all_screen)
    LinearLayout allScreen;


    @BindView(R.id.tv_tag_one)
    TextView tvTagOne;

    @BindView(R.id.tv_tag_three)
    TextView tvTagThree;

    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_empty)
    Button btnEmpty;


    /**
     * Arrow icons for the two filter labels: blue up while a popup is open, blue down once a value
     * is chosen, and gray down for the reset state.
     */
    Drawable drawableBlueUp;
    Drawable drawableBlueDown;
    Drawable drawableGrayDown;

    /**
     * Category labels built from typeData in the same order, so a popup position is also an index
     * into typeData.
     */
    List<String> listOne;

    /**
     * Fixed status labels; the chosen index threePos is passed straight to getHotActListData.
     */
    List<String> listThree;

    /**
     * Both stay -1 until initScreenData sets them to 0 after the categories arrive.
     */
    int onePos = -1;
    int threePos = -1;
    int selectColor;
    int noSelectColor;
    /**
     * 1-based page number for getHotActListData; initLoad resets it and onLoadmore raises it.
     */
    int page = 1;
    /**
     * 0 when the selected category has no sub-type tabs, otherwise the selected tab index plus
     * one, so the first tab gives 1.
     */
    int way = 0;

    private BaseRecyclerAdapter adapter;


    @BindView(R.id.all_tag_two)
    View all_tag_two;
    @BindView(R.id.hot_tablayout)
    SegmentTabLayout mHotTablayout;
    /**
     * Null until the category request succeeds; element 0 is the synthetic all-categories entry
     * added in initData.
     */
    private List<ActTypeBean> typeData;
    private HomePageLoader loader;
    /**
     * Incremented for each list request; a callback acts only if its captured id still equals this
     * value.
     */
    private int listRequestId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_active;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the first and third filter labels get click listeners; the middle one is hidden.
        all_tag_two.setVisibility(View.GONE);
        getTitleView().setText("热门活动");
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadmoreListener(this);
        tvEmpty.setText("暂无相关活动哦~");
        btnEmpty.setText("查看其他活动");
        // From the empty view, resets both filters to their first entries and reloads.
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initScreenData();
            }
        });
        swipe.setRefreshHeader(new ClassicsHeader(mContext));
        swipe.setRefreshFooter(new ClassicsFooter(mContext));

        selectColor = getResources().getColor(R.color.color_blue);
        noSelectColor = getResources().getColor(R.color.color_4d);
        drawableBlueDown = getResources().getDrawable(R.mipmap.down_icon_all_blue);
        drawableBlueUp = getResources().getDrawable(R.mipmap.up_icon_all_blue);
        drawableGrayDown = getResources().getDrawable(R.mipmap.down_icon_all_gray);

        tvTagOne.setOnClickListener(this);
        tvTagThree.setOnClickListener(this);


        rvItem.setLayoutManager(RvManagerUtils.GridLayoutManager(mContext, 2));
        adapter = new BaseRecyclerAdapter<ActDetBean>(mContext, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, ActDetBean bean) {
                ImageUtils.setImage(mContext, holder.getImageView(R.id.iv_hot_active_logo), bean.getActivity_img(), R.mipmap.list_loading);
                holder.setText(R.id.tv_hot_active_time, bean.getActivity_time());
                TextView adress = holder.getTextView(R.id.tv_hot_active_adress);
                String activity_address = bean.getActivity_address();
                // INVISIBLE rather than GONE keeps the space the address line takes in the card
                // layout.
                if (TextUtils.isEmpty(activity_address)) {
                    adress.setVisibility(View.INVISIBLE);
                } else {
                    adress.setText(activity_address);
                    adress.setVisibility(View.VISIBLE);
                }

                //标签  1待开始 2进行中 3已结束
                TextView tvTitle = holder.getTextView(R.id.tv_hot_active_title);
                // Status "1", "2" or "3" prefixes the name with a three-character label and two
                // spaces, and a RadiusBackgroundSpan in a per-status color covers characters 0 to
                // 3, just the label. For any other status spaValue stays null, and setText(null)
                // leaves the title empty.
                SpannableString spaValue = null;
                switch (bean.getActivity_status()) {
                    case "1":
                        tvTitle.setText("待开始" +"  "+ bean.getActivity_name());
                        CharSequence text = tvTitle.getText();
                        spaValue= new SpannableString(text);
                        spaValue.setSpan(new RadiusBackgroundSpan(Color.parseColor("#ff6029"), (int) DensityHelper.dp2px(mContext, 10f), Color.WHITE, DensityHelper.dp2px(mContext, 11f)),
                                0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "2":
                        tvTitle.setText("进行中" +"  "+ bean.getActivity_name());
                        CharSequence text1 = tvTitle.getText();
                        spaValue= new SpannableString(text1);
                        spaValue.setSpan(new RadiusBackgroundSpan(Color.parseColor("#2eb95c"), (int) DensityHelper.dp2px(mContext, 10f), Color.WHITE, DensityHelper.dp2px(mContext, 11f)),
                                0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case "3":
                        tvTitle.setText("已结束" +"  "+ bean.getActivity_name());
                        CharSequence text2 = tvTitle.getText();
                        spaValue= new SpannableString(text2);
                        spaValue.setSpan(new RadiusBackgroundSpan(Color.parseColor("#999999"), (int) DensityHelper.dp2px(mContext, 10f), Color.WHITE, DensityHelper.dp2px(mContext, 11f)),
                                0,3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;

                }
                tvTitle.setText(spaValue);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_hot_active;
            }
        };
        rvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(mContext, ActiveDetailActivity.class);
                // Passes the tapped ActDetBean from the adapter's current list as the "data"
                // extra; the cast relies on ActDetBean being Serializable.
                intent.putExtra("data", (Serializable) adapter.getData().get(pos));
                startActivity(intent);
            }
        });


    }

    /**
     * The tabs are hidden first, but setNoPowScreen for the category calls setShareLayout, which
     * shows them again if entry 0 has sub-types.
     */
    private void initScreenData() {
        mHotTablayout.setVisibility(View.GONE);
        onePos = 0;
        threePos = 0;
        // State 0 gives both labels the gray reset look, with the text of their first entries.
        setNoPowScreen(1, 0, 0);
        setNoPowScreen(2, threePos, 0);
        showLoading();
        initLoad();
        getListData();

    }

    @Override
    protected void initData() {
        super.initData();
        loader = new HomePageLoader(this);
        loader.getHotActType().subscribe(new MySubscriber<BaseBean<List<ActTypeBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ActTypeBean>> listBaseBean) {

                // The synthetic entry sits at index 0, so listOne positions and onePos line up
                // with typeData.
                typeData = new ArrayList<>();
                ActTypeBean actTypeBean = new ActTypeBean();
                actTypeBean.setType_id("0");
                actTypeBean.setActivity_type("全部分类");
                typeData.add(actTypeBean);
                typeData.addAll(listBaseBean.getData());
                if (typeData != null) {
                    initScreen();
                }

            }

            @Override
            protected void onFinish() {

            }
        });
    }

    //初始化筛选分类
    private void initScreen() {


        listOne = new ArrayList<>();
        for (ActTypeBean level : typeData) {
            listOne.add(level.getActivity_type());
        }
        listThree = new ArrayList<>();
        listThree.add("全 部");
        listThree.add("待开始");
        listThree.add("进行中");
        listThree.add("已结束");
        initScreenData();
    }

    private void getListData() {
        // Claims a new id before sending, which makes any earlier request that is still running
        // stale.
        final int requestId = ++listRequestId;
        loader.getHotActListData(typeData.get(onePos).getType_id(),threePos,way,page).subscribe(new MySubscriber<BaseBean<List<ActDetBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<ActDetBean>> listBaseBean) {
                // Data from a superseded request is dropped, so a slow older page cannot be
                // appended after the list was cleared for a new filter.
                if (requestId != listRequestId) {
                    return;
                }
                List<ActDetBean> data = listBaseBean.getData();
                // A non-empty result is appended. An empty one marks that there is no more data,
                // and on page 1 it also refreshes the grid, whose list initLoad has already
                // cleared.
                if(data.size()>0){
                    adapter.addAll(data);
                }else{
                    if(page == 1){
                        adapter.notifyDataSetChanged();
                    }
                    if(swipe != null){
                        swipe.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            protected void onFinish() {
                // Only the newest request's finish stops the refresh and load-more spinners and
                // the loading view and chooses between the grid and the empty layout.
                if (requestId != listRequestId) {
                    return;
                }
                if(swipe !=null) {
                    swipe.finishLoadmore();
                    swipe.finishRefresh();
                }
                stopLoading();
                // The choice counts everything the adapter holds, so an empty later page keeps the
                // grid visible.
                if(adapter.getData().size()>0){
                    swipe.setVisibility(View.VISIBLE);
                    layoutEmpty.setVisibility(View.GONE);
                }else{
                    swipe.setVisibility(View.GONE);
                    layoutEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored until the categories have loaded, since setScreenData reads listOne and
        // typeData.
        if(typeData != null) {
            switch (view.getId()) {
                case R.id.tv_tag_one:
                    setScreenData(listOne, 1);
                    break;
                case R.id.tv_tag_three:
                    setScreenData(listThree, 2);
                    break;
            }
        }
    }

    /**
     * The local onePos shadows the field and holds the current index of the filter that type
     * names, 1 for category and otherwise status; the label turns blue with an up arrow while the
     * popup shows.
     */
    private void setScreenData(final List<String> listOne, final int type) {
        final int onePos;
        if (type == 1) {
            onePos = HotActiveActivity.this.onePos;
        } else {
            onePos = HotActiveActivity.this.threePos;
        }
        setNoPowScreen(type, onePos, 1);
        ListView view = PopWindowUtils.showScreenPop(this, allScreen, listOne, onePos);
        // Dismissing restores the blue down arrow at the field's current index. For the category
        // this also reruns setShareLayout, which puts the tabs back on the first one and way back
        // to 1.
        PopWindowUtils.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (type == 1) {
                    setNoPowScreen(1, HotActiveActivity.this.onePos, 2);
                } else {
                    setNoPowScreen(2, HotActiveActivity.this.threePos, 2);
                }
            }
        });
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Order matters: the new index and way are set and getListData reads them before
                // dismissPopupWindow fires the listener above, so the reset in onDismiss does not
                // reach this request.
                setNoPowScreen(type, position, 2);
                showLoading();
                initLoad();
                getListData();
                PopWindowUtils.dismissPopupWindow();
            }
        });

    }

    /**
     * Stores the index for the given filter, shows its label and applies the arrow state through
     * setTagState; a category change also rebuilds the sub-type tabs and way.
     */
    private void setNoPowScreen(int type, int pos, int no) {
        if (type == 1) {
            onePos = pos;
            tvTagOne.setText(typeData.get(onePos).getActivity_type());
            setTagState(tvTagOne, no);
            setShareLayout();
        } else {
            threePos = pos;
            tvTagThree.setText(listThree.get(threePos));
            setTagState(tvTagThree, no);
        }
    }

    /**
     * State 1 gives blue with an up arrow, 2 gives blue with a down arrow, and any other value
     * gives gray with a down arrow.
     */
    private void setTagState(TextView no, int state) {
        if (state == 1) {
            no.setTextColor(selectColor);
            no.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableBlueUp, null);
        } else if (state == 2) {
            no.setTextColor(selectColor);
            no.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableBlueDown, null);
        } else {
            no.setTextColor(noSelectColor);
            no.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableGrayDown, null);
        }
    }


    /**
     * Reads the sub-type names of the selected category. A non-empty list becomes the tab labels
     * with the first tab selected and way 1; otherwise the tabs are hidden and way is 0.
     */
    public void setShareLayout() {
        if (typeData != null) {
            List<String> type = typeData.get(onePos).getType();
            if (type != null && type.size() > 0) {
                mHotTablayout.setVisibility(View.VISIBLE);
                String[] tabs = new String[]{};
                tabs = type.toArray(tabs);
                mHotTablayout.setTabData(tabs);
                mHotTablayout.setCurrentTab(0);
                way = 1;
                mHotTablayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int i) {
                        //筛选全部
                        threePos = 0;
                        // Re-applying the category calls setShareLayout again, which resets the
                        // tabs to index 0 and way to 1. setCurrentTab(i) and way = i + 1 below
                        // restore the choice, so picking tab 2 sends way 3.
                        setNoPowScreen(1, HotActiveActivity.this.onePos, 2);
                        mHotTablayout.setCurrentTab(i);
                        setNoPowScreen(2, threePos, 0);
                        initLoad();
                        way = i + 1;
                        showLoading();
                        getListData();
                    }

                    @Override
                    public void onTabReselect(int i) {

                    }
                });
            } else {
                mHotTablayout.setVisibility(View.GONE);
                way = 0;
            }
        }
    }

    /**
     * Prepares a fresh first-page load: page goes back to 1, and load-more is turned on again
     * after an earlier empty page turned it off.
     */
    private void initLoad(){
        page = 1;
        // Empties the adapter's list in place and notifies the grid at once.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        if (swipe != null) {
            swipe.setLoadmoreFinished(false);
        }
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Before the categories arrive there is nothing to filter by, so the spinner is simply
        // closed.
        if (typeData == null) {
            refreshLayout.finishRefresh();
            return;
        }
        initLoad();
        getListData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (typeData == null) {
            refreshLayout.finishLoadmore();
            return;
        }
        // The page is raised before the request, and its results are appended to the current list.
        page++;
        getListData();
    }

}
