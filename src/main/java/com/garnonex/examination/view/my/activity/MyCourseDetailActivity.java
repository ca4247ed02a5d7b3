/*
 * Shows one day's course timetable. initData reads the date and weekday from the launching Intent,
 * starts a request for that day's entries, writes a padded date label with the weekday into the
 * header, and builds a list adapter. When the request succeeds, setTimetabledet replaces the
 * adapter's rows with the returned list and attaches the adapter and a vertical layout manager to
 * the RecyclerView. Each row is filled by bindData with the course name, time, address, class,
 * teachers, fixed text colours, left icons and a two-colour class label.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TimetabLedetBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCourseDetailActivity extends BaseAct {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_calendarview)
    TextView tvCalendarview;
    /**
     * Row adapter built in initData with no initial rows; it is filled and attached to rv only
     * after a successful request.
     */
    private BaseRecyclerAdapter<TimetabLedetBean> adapter;
    private List<TimetabLedetBean> list;
    /**
     * Header label text: the zero-padded date followed by the weekday in parentheses.
     */
    String time;
    /**
     * Created anew for each request in selecTtimetabledets.
     */
    private HomePageLoader loader;
    private String uid;

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("详细课表");
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        // Missing extras default to 0, so an absent month or day still gives a label, with "-00"
        // in its place.
        int year = intent.getIntExtra("year", 0);
        int month = intent.getIntExtra("month", 0);
        int day = intent.getIntExtra("day", 0);

        // Weekday index, read by the switch below as 0 for Sunday through 6 for Saturday.
        int week = intent.getIntExtra("week", 0);

        // The request date is built without zero padding, unlike the header label: for month 3 and
        // day 7 the request gets year + "-3-7" while the label gets year + "-03-07".
        Log.e("intent", "传过来的数据-->type:" + type + "year:" + year + "month:" + month + "day:" + day + "week:" + week);
        //请求详细课程接口
        selecTtimetabledets(year + "-" + month + "-" + day);

        // Pads month and day to two digits for the label only; a value of 10 or more is appended
        // as it is.
        if (month < 10) {
            time = year + "-0" + month;
        } else {
            time = year + "-" + month;
        }
        if (day < 10) {
            time = time + "-0" + day;
        } else {
            time = time + "-" + day;
        }

        // Values outside 0 to 6 match no case and leave the label without a weekday suffix.
        switch (week) {
            case 0:
                time += "(周日)";
                break;
            case 1:
                time += "(周一)";
                break;
            case 2:
                time += "(周二)";
                break;
            case 3:
                time += "(周三)";
                break;
            case 4:
                time += "(周四)";
                break;
            case 5:
                time += "(周五)";
                break;
            case 6:
                time += "(周六)";
                break;
        }
        tvCalendarview.setText(time);

        // The adapter starts with null data; rows come only from addAll in setTimetabledet.
        adapter = new BaseRecyclerAdapter<TimetabLedetBean>(mContext, null) {
            // Fills one row from its bean; every view in the row is set on each call, because rows
            // are reused for different beans.
            @Override
            public void bindData(RecyclerViewHolder holder, int position, TimetabLedetBean bean) {
                TextView tvTitle = holder.getTextView(R.id.tv_title);
                TextView tvTime = holder.getTextView(R.id.tv_time);
                TextView tvClassAdress = holder.getTextView(R.id.tv_class_adress);
                TextView tvClassType = holder.getTextView(R.id.tv_class_type);
                TextView tvClassInfo = holder.getTextView(R.id.tv_class_info);
                TextView tv_teaching_teach = holder.getTextView(R.id.tv_teaching_teach);
                ImageView iv_our = holder.getImageView(R.id.iv_our);
                // The label is set first because the span code below copies tvClassInfo's current
                // text.
                tvClassInfo.setText("所在班级: " + bean.getClass_name());
                String class_status = bean.getClass_status();
                // The icon is shown for status "3" and hidden otherwise, so a recycled row does
                // not keep it from an earlier item.
                if (class_status.equals("3")) {
                    iv_our.setVisibility(View.VISIBLE);
                } else {
                    iv_our.setVisibility(View.GONE);
                }
                setTextColor(tvTitle, "#595959");
                tvTitle.setText(bean.getCourse_name());
                setTextColor(tvTime, "#595959");
                tvTime.setText(bean.getClass_time());
                setTextColor(tvClassAdress, "#595959");
                tvClassAdress.setText(bean.getClass_address());
                tvClassType.setText("班主任姓名: " + bean.getClass_teacher());
                setTextColor(tvClassType, "#595959");
                tv_teaching_teach.setText("授课教师:" + bean.getTeaching_teacher());

                // The time, address and head-teacher icons sit left of their text at intrinsic
                // size, via setDrawableLeft.
                setDrawableLeft(tvTime, getResources().getDrawable(R.mipmap.icon_time_blue));
                setDrawableLeft(tvClassAdress, getResources().getDrawable(R.mipmap.icon_adress_blue));
                setDrawableLeft(tvClassType, getResources().getDrawable(R.mipmap.icon_person_blue));
                setTextColor(tvClassInfo, "#595959");

                // Colours the first four characters, the "所在班级" prefix, grey, and everything from
                // index 4 to the end blue, including ": " and the class name; this replaces the
                // single colour set just above.
                SpannableString spannableString = new SpannableString(tvClassInfo.getText());
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#008df2")), 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvClassInfo.setText(spannableString);
            }

            @Override
            public int getItemLayoutId(int i) {
                // Every row uses the same item layout, whatever its view type.
                return R.layout.item_layout_my_course_detail;
            }


        };

    }

    /**
     * 获取详细课程表
     */
    private void selecTtimetabledets(String time) {
        // The parameter is the unpadded request date, not the header label held in the time field;
        // the call sends an empty first argument, that date and "1".
        loader = new HomePageLoader(MyCourseDetailActivity.this);
        loader.getTimetabledet("", time, "1").subscribe(new MySubscriber<BaseBean<List<TimetabLedetBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<TimetabLedetBean>> bean) {
                // A null data payload shows a long "暂无数据" toast and leaves the list as it was; an
                // empty list still goes to setTimetabledet.
                if (bean.getData() != null) {
                    setTimetabledet(bean.getData());
                } else {
                    ToastUtils.ToastMessage(getApplication(), "暂无数据", Toast.LENGTH_LONG);

                }
            }

            @Override
            protected void onFinish() {

            }

            @Override
            public void onError(Throwable e) {
                // Errors go only to MySubscriber's own onError; nothing on this screen changes.
                super.onError(e);

            }
        });
    }


    /**
     * Replaces the adapter's rows with the new list and attaches the adapter; the layout manager
     * and adapter are set again on every call.
     */
    private void setTimetabledet(List<TimetabLedetBean> list) {
        this.list = new ArrayList<>();
        this.list = list;
        // Clearing first keeps a second successful request from appending to the rows of the
        // first.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
        }
        adapter.addAll(list);
        rv.setLayoutManager(RvManagerUtils.setLayoutManager(mContext, LinearLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course_detail;
    }

    /**
     * 设置Drawable左对齐
     *
     * @param tv
     * @param drawable
     */
    private void setDrawableLeft(TextView tv, Drawable drawable) {
        // Passing null for the other three sides removes any top, right or bottom drawable.
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * 设置字体颜色
     *
     * @param tv
     * @param color
     */
    private void setTextColor(TextView tv, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse; the
        // callers here pass #RRGGBB literals.
        tv.setTextColor(Color.parseColor(color));
    }
}
