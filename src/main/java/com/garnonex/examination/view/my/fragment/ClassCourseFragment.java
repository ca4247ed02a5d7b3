/*
 * Shows the user's courses in a paged list with pull-to-refresh and load-more. The title given to
 * getInstance picks the course type: a fixed label gives type 1, and any other title gives type 2.
 * getData builds the loader and the adapter and requests page 1. onRefresh goes back to page 1 and
 * onLoadmore moves to the next page, and each response either replaces the rows (page 1) or
 * appends to them. For type 1, each package from the server is flattened into a header row
 * followed by its course rows, and after each request the empty layout is shown whenever the
 * adapter holds no rows.
 */
package com.garnonex.examination.view.my.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.MyCourseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.widget.DividerItemDecoration;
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

import java.util.ArrayList;
import java.util.List;

public class ClassCourseFragment extends BaseLazyFrag implements OnLoadmoreListener, OnRefreshListener {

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
    /**
     * This is set only through getInstance; getData calls equals on it, so an instance created any
     * other way fails with a null title.
     */
    String title;
    /**
     * This is the 1-based page number sent to the server, reset to 1 on refresh.
     */
    int page = 1;
    /**
     * It is either 1 or 2, chosen in getData from the title; both the request and bindData read
     * it.
     */
    int type = 1;
    private BaseRecyclerAdapter adapter;
    private MyLoader loader;

    public static Fragment getInstance(String title) {
        ClassCourseFragment sf = new ClassCourseFragment();
        sf.title = title;
        return sf;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView(View v) {
        tvEmpty.setText("暂无任何课程哦~");
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadmoreListener(this);
        swipe.setRefreshHeader(new ClassicsHeader(context));
        swipe.setRefreshFooter(new ClassicsFooter(context));
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state button opens CommonActivity, passing a fixed title string.
                IntentUtils.startActivity(context, CommonActivity.class, "全部课程");
            }
        });
    }

    /**
     * Passing true shows the empty layout and hides the list, and passing false does the reverse,
     * so only one of the two is ever visible.
     */
    private void setEmptyLayout(boolean b) {
        if (b) {
            layoutEmpty.setVisibility(View.VISIBLE);
            swipe.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            swipe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getData() {
        // The loader and adapter are created here, so getMyCourseData and the refresh callbacks
        // work only after getData has run.
        loader = new MyLoader(getActivity());
        if (title.equals("面授课")) {
            type = 1;
        } else {
            type = 2;
        }
        initAdapter();
        showLoading();
        getMyCourseData();
    }

    private void initAdapter() {
        // The adapter starts with no data and rows arrive through addAll. Both types share one
        // item layout, and bindData hides the parts a type does not use.
        adapter = new BaseRecyclerAdapter<MyCourseBean>(context, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_my_class_facetoface;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, MyCourseBean bean) {
                // For type 1, a row with a package name is a header row made by getClassData and
                // shows only the top strip. A row without one is a course row and shows the
                // content on a white card.
                if (type == 1) {
                    if (!TextUtils.isEmpty(bean.getPackage_name())) {
                        holder.getView(R.id.all_item_top).setVisibility(View.VISIBLE);
                        holder.getView(R.id.all_content).setVisibility(View.GONE);
                        TextView tvTop = holder.getTextView(R.id.tv_title_top);
                        tvTop.setText("所属课程:" + bean.getPackage_name());
                        CharSequence text = tvTop.getText();
                        SpannableString ss = new SpannableString(text);
                        // Index 5 is the length of the fixed prefix before the package name, so
                        // only the package name is colored.
                        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#008df2")), 5, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTop.setText(ss);
                    } else {
                        holder.getView(R.id.all_item_top).setVisibility(View.GONE);
                        holder.getView(R.id.all_content).setVisibility(View.VISIBLE);
                        holder.getView(R.id.all_card).setBackgroundColor(getResources().getColor(R.color.white));
                    }
                } else {
                    // Type 2 rows hide the coupon tag and the bottom section.
                    holder.getTextView(R.id.tv_coupon_tag).setVisibility(View.GONE);
                    holder.getView(R.id.all_bottom).setVisibility(View.GONE);
                }
            }
        };
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvItem.setAdapter(adapter);
        rvItem.addItemDecoration(new DividerItemDecoration(context, Color.parseColor("#f4f4f4"), 10, 10, 2));
    }

    private void getMyCourseData() {
        loader.getMyCourseData(type, page).subscribe(new MySubscriber<BaseBean<List<MyCourseBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<MyCourseBean>> data) {
                // Only code 1 changes the list; any other code leaves the current rows as they
                // are.
                if (data.getCode() == 1) {
                    List<MyCourseBean> datas = data.getData();
                    // An empty page marks load-more as finished, and an empty page 1 clears the
                    // list.
                    if (datas.size() > 0) {
                        // Page 1 replaces the old rows instead of appending to them, so a refresh
                        // does not show the same courses twice.
                        if (page == 1 && adapter.getData().size() > 0) {
                            adapter.getData().clear();
                        }
                        // The raw List type lets this hold either the server's beans or the
                        // flattened beans from getClassData.
                        List list = datas;
                        if (type == 1) {
                            list = getClassData(datas);
                        }
                        adapter.addAll(list);
                    } else {
                        if (page == 1) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty page turns off further load-more until onRefresh turns it back
                        // on.
                        swipe.setLoadmoreFinished(true);
                    }
                }
            }

            @Override
            protected void onFinish() {
                stopLoading();
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request; swipe is checked for null before use.
                if (swipe != null) {
                    swipe.finishRefresh();
                    swipe.finishLoadmore();
                }
                // Whether the empty layout shows depends on what the adapter holds after the
                // response, not on this page alone, so an empty page 2 keeps the rows already
                // loaded.
                if (adapter.getData().size() > 0) {
                    setEmptyLayout(false);
                } else {
                    setEmptyLayout(true);
                }
            }
        });
    }

    /**
     * Flattens packages into rows. For example, a package with 3 courses becomes 4 rows: one
     * holding only package_name, then 3 holding a course title, id and lesson count but no package
     * name. bindData uses the missing package name to tell course rows from header rows.
     */
    private List<MyCourseBean> getClassData(List<MyCourseBean> list) {
        List<MyCourseBean> beans = new ArrayList<>();
        for (MyCourseBean bean : list) {
            MyCourseBean nBean = new MyCourseBean();
            nBean.setPackage_name(bean.getPackage_name());
            beans.add(nBean);
            for (ClassBean b : bean.getPackage_course()) {
                MyCourseBean mb = new MyCourseBean();
                mb.setCourse_title(b.getCourse_title());
                mb.setCourse_id(b.getCourse_id());
                mb.setCourse_lessonCount(b.getCourse_lessonCount());
                beans.add(mb);
            }
        }
        return beans;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The page number is advanced before the request, so after page 1 has loaded, a load-more
        // asks for page 2.
        page++;
        getMyCourseData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Load-more is turned back on before page 1 is reloaded, because an earlier empty page may
        // have turned it off.
        swipe.setLoadmoreFinished(false);
        page = 1;
        getMyCourseData();
    }
}
