/*
 * Shows the user's class courses as a paged, pull-to-refresh list in which each row is a course
 * package holding its own nested list of class cards. Paging, refresh, load-more and the
 * empty-state switch work as in ClassCourseVideoFragment, but here type starts at 1 and the items
 * are MyCourseStudyListBean. getData creates the loader, builds the outer adapter through
 * initAdapter and sends the first request. Each time an outer row binds, setItemAdapter gives that
 * row's inner RecyclerView a new adapter over the package's course list, and each card shows
 * course details, an open-state label and up to two lessons.
 */
package com.garnonex.examination.view.my.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MyCourseStudyListBean;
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

import java.util.List;

/**
 * 面授班课程列表
 */
public class ClassCourselistFragment extends BaseLazyFrag implements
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
     * Starts at 1, is reset to 1 by onRefresh and is incremented by onLoadmore before each further
     * request.
     */
    int page = 1;
    /**
     * Sent with every request and never changed in this class.
     */
    int type = 1;

    public static Fragment getInstance(String s) {
        ClassCourselistFragment fragment = new ClassCourselistFragment();
        return fragment;
    }


    @Override
    protected void initView(View view) {
        tvEmpty.setText("暂无任何课程哦~");
        // Both gesture listeners are this fragment, so the refresh layout calls back into
        // onRefresh and onLoadmore.
        swipe.setOnRefreshListener(this);
        swipe.setOnLoadmoreListener(this);
        swipe.setRefreshHeader(new ClassicsHeader(context));
        swipe.setRefreshFooter(new ClassicsFooter(context));
        // The empty state hides the refresh layout, so this button is the only control shown
        // there; it opens CommonActivity with the string 全部课程.
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(context, CommonActivity.class, "全部课程");
            }
        });
    }

    @Override
    protected void getData() {
        // The loader must exist before getMyCourseData runs, and onRefresh and onLoadmore reuse
        // the same instance.
        loader = new MyLoader(getActivity());
        initAdapter();
        showLoading();
        getMyCourseData();
    }

    /**
     * Sets up the outer list; it must run before the first response arrives, because onFinish and
     * onSuccess read the adapter.
     */
    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<MyCourseStudyListBean>(context, null) {
            private ImageButton ib_retract_open;
            private TextView tv_card_bottom_bottom;

            @Override
            public void bindData(RecyclerViewHolder holder, int position, final MyCourseStudyListBean myCourseStudyListBean) {
                // Only rows with a non-empty package name get their header and nested list bound;
                // TextUtils.isEmpty treats null as empty too.
                if (!TextUtils.isEmpty(myCourseStudyListBean.getPackage_name())) {
                    holder.getView(R.id.all_item_top).setVisibility(View.VISIBLE);
                    TextView tv_title = holder.getTextView(R.id.tv_title_top);
                    RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_faccetoface_class);
                    tv_title.setText("所属课程:" + myCourseStudyListBean.getPackage_name());
                    // A new inner adapter and layout manager are created every time this row
                    // binds, so the nested list always reflects this bean's package_course list.
                    setItemAdapter(recyclerView, myCourseStudyListBean.getPackage_course(),myCourseStudyListBean.getSet_id(),myCourseStudyListBean.getCourse_img());
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_my_class_facetoface;
            }
        };
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvItem.setAdapter(adapter);
        // The decoration is added on each call, so initAdapter is meant to run once per fragment
        // view.
        rvItem.addItemDecoration(new DividerItemDecoration(context, Color.parseColor("#f4f4f4"), 10.0f, 10.0f, 2));

    }

    private void getMyCourseData() {
        // The callbacks read the page field when they run, so a refresh or load-more that changes
        // page before this reply arrives alters whether it replaces or appends.
        loader.getMyCourseStudyListData(type, page)
                .subscribe(new MySubscriber<BaseBean<List<MyCourseStudyListBean>>>() {
                    @Override
                    protected void onFinish() {
                        // Both finish calls run whichever gesture started the request; the null
                        // check covers views already cleared by unbind.
                        stopLoading();
                        if (swipe != null) {
                            swipe.finishRefresh();
                            swipe.finishLoadmore();
                        }
                        // The empty state follows the adapter's current item count, so an empty
                        // later page leaves the filled list visible.
                        if (adapter.getData().size() > 0) {
                            setEmptyLayout(false);
                        } else {
                            setEmptyLayout(true);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<List<MyCourseStudyListBean>> videoCourseBean) {
                        // Responses whose code is not 1 leave the list unchanged.
                        if (videoCourseBean.getCode() == 1) {
                            List<MyCourseStudyListBean> data = videoCourseBean.getData();
                            // An empty page stops load-more, and on page 1 clears the rows. A
                            // non-empty page 1 replaces them, and later pages append.
                            if (data.size() > 0) {
                                if (page == 1) {
                                    if (adapter.getData().size() > 0) {
                                        adapter.getData().clear();
                                    }
                                }
                                // For page 1 this follows the clear above, so a reply of 4
                                // packages shows exactly 4; for page 3 those 4 are appended after
                                // the existing rows.
                                adapter.addAll(data);
                            } else if (swipe != null) {
                                if (page == 1) {
                                    // The following notifyDataSetChanged redraws the list after
                                    // the clear, since no addAll follows in this branch.
                                    adapter.getData().clear();
                                    adapter.notifyDataSetChanged();
                                }
                                // Load-more stays off until onRefresh clears this flag.
                                swipe.setLoadmoreFinished(true);
                            }
                        }
                    }
                });
    }

    /**
     * Shows either the empty-state layout or the refresh layout, never both; it does nothing if
     * either view has been unbound.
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
        // The page is incremented before the request, so the first pull-up asks for page 2.
        page++;
        getMyCourseData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the load-more stop set by an empty page, then restarts at page 1 so the reply
        // replaces the whole list.
        swipe.setLoadmoreFinished(false);
        page = 1;
        getMyCourseData();
    }

    @Override
    protected int setContentView() {
        // This layout must hold the five views that ClassCourselistFragment_ViewBinding looks up
        // by id.
        return R.layout.fragment_common_list;
    }

    /**
     * Fills one package row's nested RecyclerView with a card per course in package_course.
     */
    private void setItemAdapter(RecyclerView mRvFacetoface, final List<MyCourseStudyListBean.PackageCourseBean> package_course, final String card_set_id, final String rl) {
        // The nested adapter is given the bean's own list, so the cards show exactly that list's
        // courses in order.
        BaseRecyclerAdapter itemadapter = new BaseRecyclerAdapter<MyCourseStudyListBean.PackageCourseBean>(context, package_course) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final MyCourseStudyListBean.PackageCourseBean packageCourseBean) {
                // -1 is the ARGB int for opaque white.
                holder.getView(R.id.all_card).setBackgroundColor(-1);
                holder.getTextView(R.id.tv_card_top).setVisibility(View.GONE);
                holder.getView(R.id.line).setVisibility(View.GONE);
                // The separator is hidden on the first card and shown on every later one, so it
                // only appears between cards; both branches are needed because holders are reused.
                if (position == 0) {
                    holder.getView(R.id.line1).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.line1).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.all_item);
                TextView tvVideoCourseTitle2 = (TextView) holder.getTextView(R.id.tv_card_bottom_left);
                LinearLayout ll_facetoface = (LinearLayout) holder.getView(R.id.ll_facetoface);

                TextView tv_top = holder.getTextView(R.id.tv_top);
                TextView tv_campus = holder.getTextView(R.id.tv_campus);
                TextView tv_course_lessonCount = holder.getTextView(R.id.tv_course_lessonCount);
                TextView tv_classmate_type = holder.getTextView(R.id.tv_classmate_type);
                TextView tv_center_adviser = holder.getTextView(R.id.tv_center_adviser);
                TextView tv_center_class_teacher = holder.getTextView(R.id.tv_center_class_teacher);
                LinearLayout ll_is_classopen = holder.getLinearLayout(R.id.ll_is_classopen);
                TextView tv_open_no_class = holder.getTextView(R.id.tv_open_no_class);
                TextView tv_stu_time = holder.getTextView(R.id.tv_stu_time);
                TextView tv_techer_name = holder.getTextView(R.id.tv_techer_name);
                TextView tv_card_data = holder.getTextView(R.id.tv_card_data);
                TextView tv_card_bottom_time = holder.getTextView(R.id.tv_card_bottom_time);
                TextView tv_title_name = holder.getTextView(R.id.tv_title_name);
                TextView tv_card_datas = holder.getTextView(R.id.tv_card_datas);
                TextView tv_card_bottom_times = holder.getTextView(R.id.tv_card_bottom_times);
                TextView tv_title_names = holder.getTextView(R.id.tv_title_names);
                TextView tv_card_bottom_bottom = holder.getTextView(R.id.tv_card_bottom_bottom);

                // String concatenation below turns a null field into the text null rather than
                // failing.
                tv_top.setText(packageCourseBean.getCourse_title());
                tv_campus.setText("校区: " + packageCourseBean.getClass_campus());
                tv_course_lessonCount.setText("学时: " + packageCourseBean.getCourse_lessonCount());
                tv_classmate_type.setText("班型: " + packageCourseBean.getClass_type());
                // The label 班主任 is filled from getClass_teacher and 授课教师 from getTeaching_teacher,
                // which tv_techer_name below also shows.
                tv_center_adviser.setText("班主任: " + packageCourseBean.getClass_teacher());
                tv_center_class_teacher.setText("授课教师: " + packageCourseBean.getTeaching_teacher());
                // The lesson count appears twice on a card: here and under 学时 above.
                tv_stu_time.setText("总学时 : " + packageCourseBean.getCourse_lessonCount());
                // The teaching teacher shown here is the same value as the 授课教师 label.
                tv_techer_name.setText(""+packageCourseBean.getTeaching_teacher());

                // Course status "1" gives 已开班, and any other value gives 待开班.
                if (packageCourseBean.getCourse_status().equals("1")) {
                    tv_open_no_class.setText("已开班");
                } else {
                    tv_open_no_class.setText("待开班");
                }
                // Is_live "1" overrides the status text with 立即学习 and makes the label visible; for
                // example, status "1" with is_live "1" shows 立即学习.
                if (packageCourseBean.getIs_live().equals("1")) {
                    tv_open_no_class.setText("立即学习");
                    tv_open_no_class.setVisibility(View.VISIBLE);
                }
                // Show up to the first two lessons
                if (packageCourseBean.getClass_lesson().size() > 1) {
                    // With three or more lessons, only indices 0 and 1 are shown.
                    tv_card_data.setText(packageCourseBean.getClass_lesson().get(0).getLesson_date());
                    tv_card_bottom_time.setText(packageCourseBean.getClass_lesson().get(0).getLesson_time());
                    tv_title_name.setText(packageCourseBean.getClass_lesson().get(0).getLesson_name());
                    tv_card_datas.setText(packageCourseBean.getClass_lesson().get(1).getLesson_date());
                    tv_card_bottom_times.setText(packageCourseBean.getClass_lesson().get(1).getLesson_time());
                    tv_title_names.setText(packageCourseBean.getClass_lesson().get(1).getLesson_name());
                } else if (packageCourseBean.getClass_lesson().size() > 0) {
                    tv_card_data.setText(packageCourseBean.getClass_lesson().get(0).getLesson_date());
                    tv_card_bottom_time.setText(packageCourseBean.getClass_lesson().get(0).getLesson_time());
                    tv_title_name.setText(packageCourseBean.getClass_lesson().get(0).getLesson_name());
                }


            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.layout_facetoface_card;
            }
        };
        // Each nested list gets its own vertical layout manager along with its new adapter.
        mRvFacetoface.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        mRvFacetoface.setAdapter(itemadapter);
    }
}
