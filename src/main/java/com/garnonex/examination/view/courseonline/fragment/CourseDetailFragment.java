/*
 * Fills a course detail page from a ClassDetailBean passed in the fragment arguments. getData
 * reads the "classTag" string and the serializable "classDetailData", and hands the bean to
 * setData only for the tags "班级", "课程" and "视频课程". setData writes the title, prices, class
 * selection and service rows, then builds a RecyclerView whose fixed rows each render one section:
 * four text blocks, a teacher pager with page dots, a campus banner and a nested list of
 * collapsible questions. The classTag field is read again while rows bind, so it decides which
 * sections appear and how the characteristic row shows.
 */
package com.garnonex.examination.view.courseonline.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.adapter.MyVpPagerAdapter;
import com.garnonex.examination.model.bean.CampusEnvironmentBean;
import com.garnonex.examination.model.bean.ClassDetailBean;
import com.garnonex.examination.model.bean.CommonProblemBean;
import com.garnonex.examination.model.bean.TeacherListBean;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.utils.ListSplitUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.home.activity.MapWebViewActivity;
import com.garnonex.examination.view.home.fragment.VpTabFragment;
import com.garnonex.examination.widget.BackgroundSpan;
import com.garnonex.examination.widget.GlideImageLoader;
import com.garnonex.examination.widget.ZoomOutPageTransformer;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.video.player.util.PolyvScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailFragment extends BaseLazyFrag {
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.tv_study_material)
    TextView tvStudyMaterial;
    @BindView(R.id.tv_select_time_and_adress)
    TextView tvSelectTimeAndAdress;
    @BindView(R.id.all_1vs1)
    RelativeLayout all1vs1;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_course_active_title)
    TextView tvCourseActiveTitle;
    @BindView(R.id.tv_course_active_time)
    TextView tvCourseActiveTime;
    @BindView(R.id.all_course_active)
    LinearLayout allCourseActive;
    @BindView(R.id.tv_course_now_price)
    TextView tvCourseNowPrice;
    @BindView(R.id.tv_course_old_price)
    TextView tvCourseOldPrice;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    /**
     * Set in getData and read by setData and by the row adapter. It must be filled before any row
     * binds.
     */
    private String classTag;
    /**
     * Dot indicators for the teacher pager, created by initDots. It stays null when the teachers
     * fit on a single page, and the page listener checks for that.
     */
    private ArrayList<ImageView> dotsList;

    @Override
    protected int setContentView() {
        return R.layout.fragment_course_detail;
    }

    /**
     * Left empty; all view filling happens in getData and setData.
     */
    @Override
    protected void initView(View mRootView) {

    }

    /**
     * Guards initDots so the dot row is built only once, even when the teacher row binds again.
     */
    boolean isShowDots;

    //初始化dots
    private void initDots(final LinearLayout linearLayout, int size) {
        // Adds size dot views to linearLayout, with the first focused and the rest plain. The dots
        // are recorded in dotsList in page order for the page listener.
        isShowDots = true;
        dotsList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ImageView iv = new ImageView(context);
            // When the fragment is not attached, the drawable is set to null instead of being
            // loaded from context.
            if (i == 0)
                iv.setImageDrawable(isAdded() ? ContextCompat.getDrawable(context, R.drawable.dots_focuse) : null);
            else {
                iv.setImageDrawable(isAdded() ? ContextCompat.getDrawable(context, R.drawable.dots_nomal) : null);
            }
            // Each dot is a 7dp square with 5dp margins on its left and right, so neighbouring
            // dots sit 10dp apart.
            LinearLayout.LayoutParams mParams =//设置小点之间的间隔
                    new LinearLayout.LayoutParams((int) DensityHelper.dp2px(context, 7), (int) DensityHelper.dp2px(context, 7));
            mParams.setMargins((int) DensityHelper.dp2px(context, 5), 0, (int) DensityHelper.dp2px(context, 5), 0);

            linearLayout.addView(iv, mParams);
            dotsList.add(iv);
        }
    }

    @Override
    protected void getData() {
        // getArguments is dereferenced directly, so the fragment must be created with a bundle
        // holding "classTag".
        Bundle bundle = getArguments();
        classTag = bundle.getString("classTag");
        Log.e("coursedet", "classTag:" + classTag);
        // Any other tag leaves the views as the layout defines them, and a null bean is also
        // skipped.
        if (classTag.equals("班级") || classTag.equals("课程") || classTag.equals("视频课程")) {
            ClassDetailBean classDetailBean = (ClassDetailBean) bundle.getSerializable("classDetailData");
            if (classDetailBean != null) {
                setData(classDetailBean);
            }
        }
    }


    private void setData(ClassDetailBean data) {
        tvCourseTitle.setText(data.getCourse_title());
        // The current price shows course_originalPrice with a ¥ prefix.
        tvCourseNowPrice.setText("¥" + data.getCourse_originalPrice());
        // The old price keeps whatever text the layout put in tvCourseOldPrice and only gains a
        // strikethrough over its full length.
        CharSequence oldPrice = tvCourseOldPrice.getText();
        SpannableString mSpanString = new SpannableString(oldPrice);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        mSpanString.setSpan(strikethroughSpan, 0, oldPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCourseOldPrice.setText(mSpanString);

        //设置选择时间和课程
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#666666"));
        // Every tag except "课程" builds the class type, campus and start time row. "视频课程" builds it
        // and then hides it just below.
        if (!classTag.equals("课程")) {
            String classType = "  " + data.getClass_type();
            String classSchool = "  " + data.getClass_campus();
            String classTime = "  " + data.getClass_time();
            // Each value gets two leading spaces, and the start time follows six spaces on the
            // campus line.
            tvSelectTimeAndAdress.setText("选择班型:" + classType + "\n选择校区:" + classSchool + "      开课时间:" + classTime);
            CharSequence mChar = tvSelectTimeAndAdress.getText();
            SpannableString mSpanSelectTimeAndAddress = new SpannableString(mChar);
            // The range 0 to 5 covers the five-character label before the class type.
            mSpanSelectTimeAndAddress.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offsets count back from the end, past the time value: 5 characters for the start
            // time label, 6 spaces, then classSchool, then 5 more for the campus label. When
            // classSchool is 8 characters (two spaces plus a 6-character campus), that label spans
            // end minus time length minus 24 to minus 19.
            mSpanSelectTimeAndAddress.setSpan(foregroundColorSpan, mChar.length() - classTime.length() - 24, mChar.length() - classTime.length() - 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The range from end minus time length minus 5 up to the time value is the start time
            // label.
            mSpanSelectTimeAndAddress.setSpan(foregroundColorSpan, mChar.length() - classTime.length() - 5, mChar.length() - classTime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectTimeAndAdress.setText(mSpanSelectTimeAndAddress);
        } else {
            tvSelectTimeAndAdress.setVisibility(View.GONE);
        }
        if (classTag.equals("视频课程")) {
            tvSelectTimeAndAdress.setVisibility(View.GONE);
        }
        //设置服务
        final List<String> courseService = data.getCourse_service();
        // An empty service list hides the row. Otherwise, tapping the row opens a popup with the
        // whole list.
        if (courseService.size() < 1) {
            tvStudyMaterial.setVisibility(View.GONE);
        } else {
            tvStudyMaterial.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PopWindowUtils.showCourseService(getActivity(), courseService);
                }

            });
            // Only the first four services are written into the row, each behind two spaces. For
            // example, six services show items 0 to 3, while the popup still lists all six.
            if (courseService.size() > 4) {
                StringBuffer servBuffer = new StringBuffer();
                for (int i = 0; i < 4; i++) {
                    servBuffer.append("  " + courseService.get(i));
                }
                tvStudyMaterial.setText("增值服务: " + servBuffer);
            } else {
                StringBuffer servBuffer = new StringBuffer();
                for (int i = 0; i < courseService.size(); i++) {
                    servBuffer.append("  " + courseService.get(i));
                }
                tvStudyMaterial.setText("增值服务: " + servBuffer);
            }
            CharSequence mChar = tvStudyMaterial.getText();
            SpannableString mSpanSelectTimeAndAddress = new SpannableString(mChar);
            // The range 0 to 5 is the four-character label and its colon.
            mSpanSelectTimeAndAddress.setSpan(foregroundColorSpan, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvStudyMaterial.setText(mSpanSelectTimeAndAddress);
        }
        rvItem.setBackgroundColor(Color.WHITE);
        // With nested scrolling off, the list does not dispatch nested scroll events to an
        // enclosing scrolling parent.
        rvItem.setNestedScrollingEnabled(false);
        //课程详情
        BaseRecyclerAdapter<String> baseAdapter = new BaseRecyclerAdapter<String>(context, new ArrayList<>()) {
            @Override
            protected int isHaveHeadNum() {
                // The count of 5 for "视频课程" stops before the campus row (5) and the question row
                // (6). Every other tag gets all 7.
                return classTag.equals("视频课程") ? 5 : 7;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                TextView tvTitle = holder.getTextView(R.id.tv_title_tag);
                // The position picks the section title, and the same index also chooses the layout
                // through getItemViewType.
                if (position == 0) {
                    tvTitle.setText("招生对象");
                } else if (position == 1) {
                    tvTitle.setText("授课内容");
                } else if (position == 2) {
                    tvTitle.setText("课程特色");
                } else if (position == 3) {
                    tvTitle.setText("学习目标");
                } else if (position == 4) {
                    tvTitle.setText("名师团队");
                } else if (position == 5) {
                    tvTitle.setText("校区环境");
                } else if (position == 6) {
                    tvTitle.setText("常见问题");
                }
                // Positions 0 to 3 share one layout. Odd rows get the bg_e6f2ff background and
                // even rows get white, and only row 0 shows the header icon and divider.
                if (position < 4) {
                    View allItem = holder.getView(R.id.all_item);
                    ImageView ivTitle = holder.getImageView(R.id.iv_person_detail);
                    View viewLine = holder.getView(R.id.view_line);
                    TextView tvText = holder.getTextView(R.id.tv_text);
                    ImageView iv = holder.getImageView(R.id.iv_course_det);
                    if (position % 2 == 1) {
                        allItem.setBackground(getResources().getDrawable(R.drawable.bg_e6f2ff));
                    } else allItem.setBackgroundColor(Color.WHITE);

                    if (position == 0) {
                        ivTitle.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                    } else {
                        ivTitle.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                    }
                    switch (position) {

                        case 0:
                            tvText.setText(data.getCourse_object());
                            break;
                        case 1:
                            tvText.setText(data.getCourse_content());
                            break;
                        case 2:
                            // Row 2 normally hides its text and shows the characteristic image.
                            // For "视频课程" it shows the text and hides the image instead. Both
                            // values are set either way, so the image still loads when hidden.
                            tvText.setVisibility(View.GONE);
                            if (classTag.equals("视频课程")) {
                                tvText.setVisibility(View.VISIBLE);
                                iv.setVisibility(View.GONE);
                            }
                            tvText.setText(data.getCourse_characteristic());
                            Glide.with(context).load(data.getCourse_characteristic_url()).into(iv);
                            break;
                        case 3:
                            tvText.setText(data.getCourse_target());
                            break;

                    }

                } else if (position == 4) {
                    // Row 4 shows its tag area, hides the other area, and hands its pager and dot
                    // container to setVpdata along with the teacher list.
                    holder.getView(R.id.all_tag).setVisibility(View.VISIBLE);
                    holder.getView(R.id.all_other).setVisibility(View.GONE);
                    ViewPager vpItem = (ViewPager) holder.getView(R.id.vp_item);
                    LinearLayout llDots = (LinearLayout) holder.getView(R.id.ll_dots);
                    setVpdata(vpItem, llDots, data.getCourse_teachers());
                } else if (position == 5) {
                    Banner vpItem = (Banner) holder.getView(R.id.vp_item);
                    final TextView tvSchool = holder.getTextView(R.id.tv_school);
                    // Campus images are collected in list order, so page i lines up with
                    // environment.get(i) in the page and click listeners.
                    List<String> imgSchool = new ArrayList<>();
                    final List<CampusEnvironmentBean> environment = data.getCampus_environment();
                    for (CampusEnvironmentBean campusEnvironmentBean : environment) {
                        imgSchool.add(campusEnvironmentBean.getCampus_img());
                    }
                    int widthPixels = PolyvScreenUtils.getRealWH(getActivity())[0];
                    // A negative margin lets neighbouring pages overlap the current one. When
                    // getRealWH returns 1080 as its first value, the margin is -(270 - 20) =
                    // -250px.
                    vpItem.setPageMargin(-(widthPixels / 4 - 20));
                    vpItem.setOffscreenPageLimit(3);
                    vpItem.setBannerStyle(0);
                    vpItem.setImages(imgSchool)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    vpItem.setPageTransformer(true, new ZoomOutPageTransformer());
                    // Shows the first campus name when at least one campus exists.
                    if (!environment.isEmpty()) {
                        tvSchool.setText(environment.get(0).getCampus_name());
                    }
                    vpItem.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {


                        }

                        @Override
                        public void onPageSelected(int i) {
                            // The campus name follows the selected page by indexing environment
                            // with the page number.
                            tvSchool.setText(environment.get(i).getCampus_name());
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    vpItem.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            CampusEnvironmentBean campusEnvironmentBean = environment.get(i);
                            // A tap opens MapWebViewActivity with the tapped campus bean. Nothing
                            // happens when that entry is null.
                            if (campusEnvironmentBean != null) {
                                IntentUtils.startActivity(context, MapWebViewActivity.class, campusEnvironmentBean);
                            }
                        }
                    });
                } else if (position == 6) {
                    // Row 6 holds its own vertical list in a local rvItem that shadows the
                    // fragment field. It is filled with common_problem after the adapter is
                    // attached.
                    RecyclerView rvItem = (RecyclerView) holder.getView(R.id.rv_item);
                    rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
                    List<CommonProblemBean> commonProblem = data.getCommon_problem();
                    // Each question row starts with the visibility its layout gives it. Tapping
                    // the header flips the answer and divider between VISIBLE and GONE and swaps
                    // the right-hand arrow to match.
                    BaseRecyclerAdapter<CommonProblemBean> baseRecyclerAdapter = new BaseRecyclerAdapter<CommonProblemBean>(context, null) {
                        @Override
                        public void bindData(RecyclerViewHolder holder, int position, CommonProblemBean item) {
                            View allTitleTop = holder.getView(R.id.all_title_top);
                            final View line = holder.getView(R.id.line);
                            final View allTitleBottom = holder.getView(R.id.all_title_bottom);
                            final TextView tvTitleTop = holder.getTextView(R.id.tv_title_top);
                            TextView tvTitleBottom = holder.getTextView(R.id.tv_title_bottom);
                            tvTitleTop.setText(item.getProblem());
                            tvTitleBottom.setText(item.getAnswer());
                            final Drawable drawableDown = getResources().getDrawable(R.mipmap.down_icon_all_gray);
                            final Drawable drawableUp = getResources().getDrawable(R.mipmap.up_icon_all_gray);
                            // Odd question headers get #f7f7f7 and even ones white, alternating
                            // down the list.
                            if (position % 2 == 1) {
                                allTitleTop.setBackgroundColor(Color.parseColor("#f7f7f7"));
                            } else allTitleTop.setBackgroundColor(Color.WHITE);

                            allTitleTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (allTitleBottom.getVisibility() == View.VISIBLE) {
                                        allTitleBottom.setVisibility(View.GONE);
                                        line.setVisibility(View.GONE);
                                        tvTitleTop.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableDown, null);
                                    } else {
                                        allTitleBottom.setVisibility(View.VISIBLE);
                                        line.setVisibility(View.VISIBLE);
                                        tvTitleTop.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableUp, null);
                                    }
                                }
                            });
                        }

                        @Override
                        public int getItemLayoutId(int viewType) {
                            return R.layout.item_detail_quesiton_item;
                        }
                    };
                    rvItem.setAdapter(baseRecyclerAdapter);
                    baseRecyclerAdapter.addAll(commonProblem);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {

                // Type 1 is the text section layout, 2 the teacher pager, and 3 the campus banner.
                // Anything else, meaning type 0 from row 6, gets the question list layout.
                if (viewType == 1) {
                    return R.layout.item_layout_class_detail_rv_top;
                } else if (viewType == 2) {
                    return R.layout.item_layout_other_teacher;
                } else if (viewType == 3) {
                    return R.layout.item_layout_schoolmap_vp;
                } else {
                    return R.layout.item_class_detail_quesion;
                }
            }

            @Override
            public int getItemViewType(int position) {
                if (position < 4) {
                    return 1;
                } else if (position == 4) {
                    return 2;
                } else if (position == 5) {
                    return 3;
                } else {
                    return 0;
                }
            }

            @Override
            protected boolean isHaveHead() {
                return true;
            }
        };
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvItem.setAdapter(baseAdapter);
        //处理课程活动时间
        CharSequence mChar = tvCourseActiveTime.getText();
        SpannableString spannableString = new SpannableString(mChar);
        spannableString.setSpan(new BackgroundSpan(Color.BLACK, (int) DensityHelper.dp2px(context, 3), Color.WHITE), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundSpan(Color.BLACK, (int) DensityHelper.dp2px(context, 3), Color.WHITE), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new BackgroundSpan(Color.BLACK, (int) DensityHelper.dp2px(context, 3), Color.WHITE), 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvCourseActiveTime.setText(spannableString);
    }

    //设置vp
    private void setVpdata(ViewPager vpItem, final LinearLayout linearLayout, List<TeacherListBean> teacherListBeans) {
        List<Fragment> fragmentList = new ArrayList<>();
        // ListSplitUtils splits the teachers into groups of two, and each group becomes one
        // VpTabFragment page.
        final List<List<TeacherListBean>> lists = ListSplitUtils.splitList(teacherListBeans, 2);
        // Dots are made only when there is more than one page, and only on the first call. A
        // single page leaves dotsList null.
        if (!isShowDots && lists.size() > 1) {
            initDots(linearLayout, lists.size());
        }
        for (List<TeacherListBean> teacherListBean : lists) {
            Bundle mBundle = new Bundle();
            // Each page gets key "teacher", classTag "班级详情", and its group as JSON under
            // "teacherData".
            mBundle.putString("key", "teacher");
            mBundle.putString("classTag", "班级详情");
            VpTabFragment teacherInfoFragment = new VpTabFragment();
            mBundle.putString("teacherData", GsonUtils.toJson(teacherListBean));
            teacherInfoFragment.setArguments(mBundle);
            fragmentList.add(teacherInfoFragment);
        }
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        vpItem.setAdapter(new MyVpPagerAdapter(getChildFragmentManager(), fragmentList));
        vpItem.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // On scroll, dot i % lists.size() is focused and every other dot is reset; no dot
                // changes while the fragment is detached. With 3 pages and i = 1, only the middle
                // dot is focused.
                if (dotsList != null) {
                    for (int position = 0; position < lists.size(); position++) {
                        if (position == i % lists.size()) {
                            if (isAdded()) {
                                dotsList.get(position).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dots_focuse));
                            }
                        } else if (isAdded()) {
                            dotsList.get(position).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dots_nomal));
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @OnClick(R.id.all_1vs1)
    void vs1Click() {
        // The 1v1 popup opens only when LoginUtils.isLogin reports a logged-in user for this
        // fragment's login state.
        if (LoginUtils.isLogin(context, getIsLogin())) {
            PopWindowUtils.show1vs1(getActivity());
        }
    }

    @OnClick(R.id.tv_package)
    void packageClick() {
        // The package popup opens without any login check.
        PopWindowUtils.showPackage(getActivity());
    }
}
