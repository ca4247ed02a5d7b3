/*
 * Lazily loaded page that fetches one teacher's detail by teacherId and shows it in a single
 * RecyclerView. getData restores title and teacherId from the arguments, creates the loader and
 * starts the request. On success it posts an EventPlayPath with the teacher's video, name and
 * album over EventBus, then calls setAdapter. The title chooses what is shown: the introduction
 * title gives six fixed rows ending in a pager of other teachers, and any other title gives the
 * course list with one footer holding that pager. The pager splits the other teachers into pages,
 * with a row of dots marking the current page.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.adapter.MyVpPagerAdapter;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.TeacherListBean;
import com.garnonex.examination.model.event.EventPlayPath;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.utils.ListSplitUtils;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.widget.CommonDividerItem;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeacherInfoFragment extends BaseLazyFrag {
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    /**
     * Created in getData; getTeacherDetailData depends on it, so getData must run first.
     */
    private HomePageLoader homePageLoader;
    private String title;
    /**
     * Set to true only in initDots and never reset, so dots are created at most once for each
     * fragment instance.
     */
    boolean isShowDots;
    /**
     * Stays null until initDots runs; the page listener checks for null, so a pager with one page
     * works without dots.
     */
    private ArrayList<ImageView> dotsList;
    private String teacherId;

    /**
     * title and teacherId are also stored in arguments, so they are restored if the system
     * recreates the fragment.
     */
    public static Fragment getInstance(String title, String teacherId) {
        // The fields are set directly as well, but getData overwrites them from the arguments
        // whenever a Bundle is present.
        TeacherInfoFragment fragment = new TeacherInfoFragment();
        fragment.title = title;
        fragment.teacherId = teacherId;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("teacherId", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.item_rv;
    }

    @Override
    protected void initView(View view) {
    }

    /**
     * Builds one VpTabFragment page for each sub-list that ListSplitUtils.splitList returns with
     * the argument 2, sets the adapter on vp_item, and adds a listener that moves the focused dot
     * as pages scroll.
     */
    private void setVpdata(ViewPager vp_item, LinearLayout ll_dots, List<TeacherListBean> list) {
        List<Fragment> fragments = new ArrayList<>();
        List<List<TeacherListBean>> lists = ListSplitUtils.splitList(list, 2);
        // Dots are added only when there is more than one page and none have been created yet.
        if (!isShowDots && lists.size() > 1) {
            initDots(ll_dots, lists.size());
        }
        // Each page gets its teachers as JSON text from GsonUtils together with fixed key and
        // classTag values, so it rebuilds its list from its arguments.
        for (List<TeacherListBean> l : lists) {
            Bundle bundle = new Bundle();
            bundle.putString("key", "teacher");
            bundle.putString("classTag", "教师详情");
            VpTabFragment vpChoicenessFragment = new VpTabFragment();
            bundle.putString("teacherData", GsonUtils.toJson(l));
            vpChoicenessFragment.setArguments(bundle);
            fragments.add(vpChoicenessFragment);
        }
        // getChildFragmentManager places the pages under this fragment's lifecycle.
        MyVpPagerAdapter adapter = new MyVpPagerAdapter(getChildFragmentManager(), fragments);
        vp_item.setAdapter(adapter);
        vp_item.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // All dots are repainted on each scroll callback. Example: with 3 pages and
                // position 2, 2 % 3 = 2, so the third dot gets dots_focuse and the other two get
                // dots_nomal; the modulo keeps the index within dotsList.
                if (dotsList != null) {
                    for (int i = 0; i < lists.size(); i++) {
                        if (i == (position % lists.size())) {
                            //被选中
                            if (isAdded()) {
                                dotsList.get(i).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dots_focuse));
                            }
                        } else {
                            //没被选中
                            if (isAdded()) {
                                dotsList.get(i).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dots_nomal));
                            }
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    /**
     * 动态添加小圆点
     */
    private void initDots(LinearLayout ll_dots, int count) {
        // Marks the flag first so that later setVpdata calls skip this method. The first dot
        // starts focused to match page 0, and if the fragment is not added the drawable stays null
        // and the ImageView is left empty.
        isShowDots = true;
        dotsList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(context);
            Drawable drawable = null;
            if (i == 0) {
                //被选中
                if (isAdded()) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.dots_focuse);
                }
            } else {
                if (isAdded()) {
                    drawable = ContextCompat.getDrawable(context, R.drawable.dots_nomal);
                }
            }
            imageView.setImageDrawable(drawable);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    (int) DensityHelper.dp2px(context, 7), (int) DensityHelper.dp2px(context, 7));//单位是像素
            layoutParams.setMargins((int) DensityHelper.dp2px(context, 5), 0, (int) DensityHelper.dp2px(context, 5), 0);
            ll_dots.addView(imageView, layoutParams);
            dotsList.add(imageView);
        }
    }

    @Override
    protected void getData() {
        // Values from the arguments replace the ones set by getInstance, so a fragment recreated
        // by the system still knows its title and teacher.
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            teacherId = args.getString("teacherId");
        }
        homePageLoader = new HomePageLoader(getActivity());
        // The vertical layout manager is set before any adapter, which setAdapter adds later from
        // the request callback.
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        // showLoading pairs with stopLoading in the subscriber's onFinish.
        showLoading();
        getTeacherDetailData();
    }


    private void getTeacherDetailData() {
        homePageLoader.getTeacherDetailData(teacherId)
                .subscribe(new MySubscriber<BaseBean<TeacherListBean>>() {
                    @Override
                    public void onSuccess(BaseBean<TeacherListBean> classDetailBean) {
                        TeacherListBean teacher_data = classDetailBean.getData();
                        // The event is posted before the list is built and carries the teacher's
                        // video, name, album and false.
                        EventBus.getDefault().post(new EventPlayPath(teacher_data.getTeacher_video(),
                                teacher_data.getTeacher_name(),
                                teacher_data.getTeacher_album(),false));
                        setAdapter(teacher_data);
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });

    }

    /**
     * 设置item数据
     */

    private void setAdapter(TeacherListBean teacherDetailBean) {
        // title must not be null here. The introduction title gets an adapter with null data whose
        // rows all come from the head count; every other title goes to setClassData.
        if (title.equals("教师介绍")) {
            BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(getActivity(), null) {
                @Override
                protected int isHaveHeadNum() {
                  if(title.equals("教师介绍")){
                      return 6;
                  }else {
                      return 0;
                  }
                }

                @Override
                protected boolean isHaveHead() {
                    return title.equals("教师介绍");
                }

                @Override
                public void bindData(RecyclerViewHolder holder, int position, String data) {
                    if (position > 0) {
                        if (position < 5) {
                            TextView tv_item_title = holder.getTextView(R.id.tv_item_title);
                            TextView tv_item_info = holder.getTextView(R.id.tv_item_info);
                            RecyclerView rv_school_tag = (RecyclerView) holder.getView(R.id.rv_school_tag);
                            // Row 1 shows the campuses as a horizontal tag list and hides the text
                            // field; the other info rows do the reverse, and visibility is set in
                            // both branches so each row shows only one of the two.
                            if (position == 1) {
                                rv_school_tag.setVisibility(View.VISIBLE);
                                tv_item_info.setVisibility(View.GONE);
                                List<String> tei_school = teacherDetailBean.getTeacher_campus();
                                BaseRecyclerAdapter<String> stringBaseRecyclerAdapter = new BaseRecyclerAdapter<String>(context, tei_school) {

                                    @Override
                                    public int getItemLayoutId(int pos) {
                                        return R.layout.item_teacher_school_tag;
                                    }

                                    @Override
                                    public void bindData(RecyclerViewHolder holderTag, int pos, String data) {
                                        holderTag.setText(R.id.tv_school_tag, data);
                                    }
                                };
                                rv_school_tag.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.HORIZONTAL));
                                // Each tag is followed by an 18 dp white divider from
                                // CommonDividerItem.
                                rv_school_tag.addItemDecoration(new CommonDividerItem(context, 0, (int) DensityHelper.dp2px(context, 18), R.color.white));
                                rv_school_tag.setAdapter(stringBaseRecyclerAdapter);
                            } else {
                                rv_school_tag.setVisibility(View.GONE);
                                tv_item_info.setVisibility(View.VISIBLE);
                            }
                            switch (position) {
                                case 1:
                                    tv_item_title.setText("常驻校区");
                                    break;
                                case 2:
                                    tv_item_title.setText("授课特点");
                                    tv_item_info.setText(teacherDetailBean.getTeacher_character());
                                    break;
                                case 3:
                                    tv_item_title.setText("学生评价");
                                    tv_item_info.setText(teacherDetailBean.getTeacher_judge());
                                    break;

                                case 4:
                                    tv_item_title.setText("格言名句");
                                    tv_item_info.setText(teacherDetailBean.getTeacher_sendword());
                                    break;
                            }
                        } else {
                            // This is position 5. The pager is built only when there are other
                            // teachers; otherwise the whole other-teacher block is hidden.
                            ViewPager vp_item = (ViewPager) holder.getView(R.id.vp_item);
                            LinearLayout ll_dots = (LinearLayout) holder.getView(R.id.ll_dots);
                            if (teacherDetailBean.getOtherTeacher().size() > 0) {
                                setVpdata(vp_item, ll_dots, teacherDetailBean.getOtherTeacher());
                            } else {
                                holder.getView(R.id.all_other_teacher).setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // Position 0 is the header: the image loads through ImageUtils with
                        // list_loading as its placeholder, and the name and introduction are set
                        // as text.
                        ImageUtils.setImage(context, holder.getImageView(R.id.iv_item_teacher_logo), teacherDetailBean.getTeacher_img(), R.mipmap.list_loading);
                        holder.setText(R.id.tv_item_title, teacherDetailBean.getTeacher_name());
                        holder.setText(R.id.tv_introduction, teacherDetailBean.getTeacher_introduce());
                    }
                }

                @Override
                public int getItemLayoutId(int position) {
                    if (position == 0) {
                        return R.layout.item_layout_teacher_top;
                    } else if (position == 5) {
                        return R.layout.item_layout_other_teacher;
                    } else {
                        return R.layout.item_layout_teacher_info;
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    // Each row gets its own view type, so the type equals the position and
                    // getItemLayoutId receives the position back; a row is therefore never
                    // recycled into another row's layout.
                    return position;
                }
            };
            rvItem.setAdapter(adapter);
        }else {
            setClassData(teacherDetailBean);
        }
    }

    /**
     * 设置课程列表
     */
    private void setClassData(TeacherListBean teacherDetailBean) {
        // Shows the teacher's courses from getTeacher_courseset with one footer row after them,
        // which holds the other-teacher pager.
        BaseRecyclerAdapter<ClassBean> classBeanBaseRecyclerAdapter = new BaseRecyclerAdapter<ClassBean>(getActivity(),teacherDetailBean.getTeacher_courseset()) {

            @Override
            public int getItemViewType(int position) {
                // The position just past the last course is the footer and gets type 0; every
                // course row gets type 1. Example: with 3 courses, positions 0 to 2 are type 1 and
                // position 3 is type 0.
                if(position== teacherDetailBean.getTeacher_courseset().size()){
                    return 0;
                }else {
                    return 1;
                }
            }

            @Override
            protected boolean isHaveFoot() {
                return true;
            }

            @Override
            protected int isHaveFootNum() {
                return 1;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, ClassBean data) {
                // Course rows hide all_bottom and show the coupon tag only when special_title is
                // non-empty; visibility is set in both branches because rows are rebound.
                if(getItemViewType(position)==1){
                    holder.getView(R.id.all_bottom).setVisibility(View.GONE);
                    TextView textView = holder.getTextView(R.id.tv_coupon_tag);
                    if(!TextUtils.isEmpty(data.getSpecial_title())){
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(data.getSpecial_title());
                    }else {
                        textView.setVisibility(View.GONE);
                    }
                    // A tap opens ClassPlayerActivity with fixed title and classTag extras and the
                    // course at this row's position as a Serializable classData extra.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view)
                        {
                            Intent intent = new Intent(context, ClassPlayerActivity.class);
                            intent.putExtra("title", "班级详情");
                            intent.putExtra("classTag", "课程");
                            intent.putExtra("classData", (Serializable) teacherDetailBean.getTeacher_courseset().get(position));
                            startActivity(intent);
                        }
                    });

                }else {
                    // The footer works like row 5 of the introduction list: it builds the pager
                    // when there are other teachers and hides the block when there are none.
                    ViewPager vp_item = (ViewPager) holder.getView(R.id.vp_item);
                    LinearLayout ll_dots = (LinearLayout) holder.getView(R.id.ll_dots);
                    if (teacherDetailBean.getOtherTeacher().size() > 0) {
                        setVpdata(vp_item, ll_dots, teacherDetailBean.getOtherTeacher());
                    } else {
                        holder.getView(R.id.all_other_teacher).setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                   // Every view type inflates item_layout_other_teacher, so course rows rely on
                   // that layout containing all_bottom and tv_coupon_tag.
                   return    R.layout.item_layout_other_teacher;
            }
        };
        rvItem.setAdapter(classBeanBaseRecyclerAdapter);
    }
}
