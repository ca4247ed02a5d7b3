/*
 * Shows a month calendar whose days are marked with course status from the server, plus a popup
 * for picking a year and month. initData starts at the calendar's current month, asks the server
 * for the selectable years and for that month's timetable, then marks the days. Swiping the
 * calendar in onMonthChange, or confirming the popup, asks for the timetable of the new month.
 * year/month hold the month last requested, selectYear/selectMonth drive the header text, and
 * tempYear/tempMonth hold the popup's uncommitted choice. Selecting a marked day opens
 * MyCourseDetailActivity with that day's date and status label.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TimetablerangeBean;
import com.garnonex.examination.model.bean.TimetablesBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCourseActivity extends BaseAct implements CalendarView.OnDateSelectedListener,
        CalendarView.OnYearChangeListener,CalendarView.OnMonthChangeListener{
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_calendarview)
    TextView tvCalendarview;
    @BindView(R.id.all_calendarview)
    LinearLayout allCalendarview;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;

    /**
     * Month whose timetable was last requested. setTimeTables stamps each marked day with the
     * values these hold when the response arrives.
     */
    int year;
    int month;
    /**
     * Shown in the header by setCalenderForTextView. They are updated on every month swipe, even
     * when no new request follows.
     */
    int selectYear;
    int selectMonth;
    /**
     * The popup's pending year and month. They start from year/month each time the popup opens and
     * are committed only by the confirm button.
     */
    int tempYear;
    int tempMonth;
    private HomePageLoader loader;
    private String uid;
    private String yearMonths;
    /**
     * Years offered in the popup's left column. It stays null until the range response has reached
     * setTimeCouser.
     */
    private List<Integer> listYear;
    /**
     * Becomes true after the first selection of a marked current day. onDateSelected opens the
     * detail screen for today only after that.
     */
    boolean isCurrentDay=false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的课程表");
        tvEmpty.setText("您还没有课程表哦~");
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state button opens CommonActivity with a title string and closes this
                // screen.
                IntentUtils.startActivity(mContext,CommonActivity.class,"全部课程");
                finish();
            }
        });

        mCalendarView.setWeek(R.mipmap.bg_course_bottom,Color.parseColor("#ffffff"));
        // This activity receives the calendar's date-selected, year-change and month-change
        // callbacks.
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnMonthChangeListener(this);
    }

    private void popWindow() {
        // dismissPopupWindow takes no argument, so PopWindowUtils keeps track of the popup it
        // shows here; the window is shown at the bottom with the background alpha set to 0.6.
        View inflate=PopWindowUtils.popWindowCommon(this,R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(this, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, this);
        final View popView=inflate.findViewById(R.id.pop_miss);
        View all_pop_common_title=inflate.findViewById(R.id.all_pop_common_title);
        all_pop_common_title.setBackgroundResource(R.color.color_f4);
        final TextView tv_pop_title_common=(TextView)inflate.findViewById(R.id.tv_pop_title_common);

        final View all_select_time=inflate.findViewById(R.id.all_select_time);
        all_select_time.setBackgroundResource(R.color.color_f4);
        final CheckBox cb_item_time = (CheckBox)inflate.findViewById(R.id.cb_item_time);
        all_select_time.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams layoutParams = all_select_time.getLayoutParams();
        // Fixes the picker area at 180dp, converted to pixels for this display.
        layoutParams.height= (int) DensityHelper.dp2px(this,180);
        all_select_time.setLayoutParams(layoutParams);

        cb_item_time.setVisibility(View.GONE);

        final RecyclerView rv_item_left= (RecyclerView) inflate.findViewById(R.id.rv_item_left);
        final RecyclerView rv_item_right= (RecyclerView) inflate.findViewById(R.id.rv_item_right);
        rv_item_right.setLayoutManager(RvManagerUtils.setLayoutManager(this, LinearLayoutManager.VERTICAL));
        rv_item_left.setLayoutManager(RvManagerUtils.setLayoutManager(this,LinearLayoutManager.VERTICAL));

        rv_item_right.setBackgroundResource(R.color.white);
        // A 50dp left padding indents the month column.
        rv_item_right.setPadding((int)DensityHelper.dp2px(this,50),0,0,0);

        final Button btn_common=(Button)inflate.findViewById(R.id.btn_common);
        btn_common.setText("确定");
        tv_pop_title_common.setText("选择时间");
        inflate.findViewById(R.id.iv_cut_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });

        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });

        // The popup opens with the currently requested month highlighted, and changes stay in
        // tempYear/tempMonth until they are confirmed.
        tempMonth = month;
        tempYear = year;

        // The months "1" to "12" as strings; clicks parse them back to ints.
        final List<String> listMonth= new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            listMonth.add(i+"");
        }
        final BaseRecyclerAdapter adapterLeft=new BaseRecyclerAdapter<Integer>(this,listYear) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, Integer item) {
                TextView textView=holder.getTextView(R.id.tv_item_tag);
                View allItem=holder.getView(R.id.all_item);

                ViewGroup.LayoutParams layoutParams = allItem.getLayoutParams();
                layoutParams.height=(int) DensityHelper.dp2px(MyCourseActivity.this,60);
                allItem.setLayoutParams(layoutParams);

                ImageView tag=holder.getImageView(R.id.iv_tag);
                tag.setVisibility(View.GONE);
                textView.setText(item+"");
                // The pending year is drawn as white with blue text, and every other year as gray.
                if (tempYear == item) {
                    textView.setBackgroundResource(R.color.white);
                    textView.setTextColor(Color.parseColor("#0086e6"));
                }else {
                    textView.setBackgroundResource(R.color.color_f4);
                    textView.setTextColor(Color.parseColor("#595959"));
                }
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_layout_screen_tag;
            }
        };
        rv_item_left.setAdapter(adapterLeft);
        final BaseRecyclerAdapter adapterRight=new BaseRecyclerAdapter<String>(this,listMonth) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                TextView textView=holder.getTextView(R.id.tv_item_screen);
                TextView tvNomal=holder.getTextView(R.id.tv_item_screen_nomal);
                textView.setText(item+"月");
                tvNomal.setText(item+"月");
                // The selected month shows tv_item_screen and the others show
                // tv_item_screen_nomal; the style comes from switching between two views, not from
                // restyling one.
                if (tempMonth == Integer.parseInt(item)) {
                    textView.setVisibility(View.VISIBLE);
                    tvNomal.setVisibility(View.GONE);
                }else {
                    textView.setVisibility(View.GONE);
                    tvNomal.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.item_pop_screen;
            }
        };
        adapterLeft.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Picking a year resets the month to 1 and redraws both columns, so a pending
                // 2024/7 becomes 2023/1 after tapping 2023.
                tempYear = listYear.get(position);
                tempMonth = 1;
                adapterLeft.notifyDataSetChanged();
                adapterRight.notifyDataSetChanged();
            }
        });

        rv_item_right.addItemDecoration(new DividerItemDecoration(this,
                Color.parseColor("#e7e7e7"), 1f, 1f,2));
        rv_item_right.setAdapter(adapterRight);

        adapterRight.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                int  newMonth = Integer.parseInt(listMonth.get(position));
                if (newMonth != tempMonth) {
                    tempMonth  = newMonth;
                }
                // The month column is redrawn after every tap, so the highlight moves to the month
                // just picked.
                adapterRight.notifyDataSetChanged();
            }
        });

        btn_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectYear = tempYear;
                selectMonth = tempMonth;
                // The header, the calendar position and year/month change only when the choice
                // differs from the current month; the calendar scrolls to day 1 of that month.
                if ( selectYear != year || selectMonth != month) {
                    setCalenderForTextView();
                    mCalendarView.scrollToCalendar(selectYear, selectMonth, 1,true);
                    year = selectYear;
                    month = selectMonth;
                }
                // Built without zero padding, for example "2024-3", and requested even when the
                // choice is unchanged, which reloads the current month.
                yearMonths=year+"-"+month;
                selectTimetables(yearMonths);
                PopWindowUtils.dismissPopupWindow();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The screen starts on the calendar's current year and month.
        year=mCalendarView.getCurYear();
        month=mCalendarView.getCurMonth();

        selectYear=year;
        selectMonth=month;

        Log.i(TAG, "年: "+year+"月:"+month);

        setCalenderForTextView();
        // The two requests are independent, so either response may arrive first.
        selectTimetablerange();
        yearMonths=year+"-"+month;
        selectTimetables(yearMonths);//请求当前日期的课表

        // Tapping the header area opens the year/month picker.
        allCalendarview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow();
            }
        });
    }

    /**
     * 请求可查看的日期范围
     */
    private void selectTimetablerange() {
        // A new HomePageLoader replaces the field on every request.
        loader=new HomePageLoader(this);
        loader.getTimetablerange("","1")
                .subscribe(new MySubscriber<BaseBean<List<TimetablerangeBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<TimetablerangeBean>> beans) {
                        // With non-null data the selectable years are stored, and with null data a
                        // toast is shown while listYear keeps its previous value.
                        if (beans.getData() != null) {
                            setTimeCouser(beans.getData());
                        }else {
                            ToastUtils.ToastMessage(getApplication(),"暂无数据",Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 请求课表状态
     * @param yearMonth 选择的年月
     */
    private void selectTimetables(String yearMonth) {
        loader=new HomePageLoader(this);
        // yearMonth is passed as built, for example "2024-3", together with the same fixed "" and
        // "1" arguments as the range request.
        loader.getTimetables("",yearMonth,"1")
                .subscribe(new MySubscriber<BaseBean<List<TimetablesBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<TimetablesBean>> beans) {
                        // Non-null data replaces the calendar's marks; null data only shows a
                        // toast and leaves the current marks in place.
                        if (beans.getData() != null) {
                            setTimeTables(beans.getData());
                        }else {
                            ToastUtils.ToastMessage(getApplication(),"暂无数据",Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 设置可查看的时间范围
     */
    private void setTimeCouser(List<TimetablerangeBean> data) {
        // Years keep the server's order. A range_year that is not an integer throws
        // NumberFormatException from parseInt.
        listYear=new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            listYear.add(Integer.parseInt(data.get(i).getRange_year()));
        }
    }

    /**
     * 展示课表需要日历中的课程状态
     */
    private void setTimeTables(List<TimetablesBean> data) {
        // Keys are the string form of a Calendar for the day, so a second entry for the same day
        // overwrites the first.
        Map<String, Calendar> map = new HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            // Status "1", "2" and "3" each get their own colour and label, and any other status
            // leaves the day unmarked. equals is called on the status, so a null status throws.
            if (data.get(i).getTimetable_status().equals("1")) {
                map.put(
                        getSchemeCalendar(year, month, Integer.parseInt(data.get(i).getTimetable_day()), Color.parseColor("#fe3b3c"), "即将开课").toString(),
                        getSchemeCalendar(0,0, 5, Color.parseColor("#fe3b3c"), "即将开课"));
            } else if (data.get(i).getTimetable_status().equals("2")) {
                map.put(getSchemeCalendar(year, month, Integer.parseInt(data.get(i).getTimetable_day()), Color.parseColor("#18cc58"), "有课").toString(),
                        getSchemeCalendar(year, month, Integer.parseInt(data.get(i).getTimetable_day()), Color.parseColor("#18cc58"), "有课"));
            } else if (data.get(i).getTimetable_status().equals("3")) {
                map.put(getSchemeCalendar(year, month, Integer.parseInt(data.get(i).getTimetable_day()), Color.parseColor("#e0ca00"), "结课").toString(), getSchemeCalendar(year, month, Integer.parseInt(data.get(i).getTimetable_day()), Color.parseColor("#e0ca00"), "结课"));
            }
        }
        // The whole map goes to the calendar in one call, which marks the days.
        mCalendarView.setSchemeDate(map);
    }

    private void setCalenderForTextView() {
        // Pads single-digit months, so 2024 and 3 give "2024/03" while 2024 and 11 give "2024/11".
        if (selectMonth < 10) {
            tvCalendarview.setText(selectYear +"/0"+selectMonth);
        }else {
            tvCalendarview.setText(selectYear +"/"+selectMonth);
        }
    }

    /**
     * 获取状态下的时间
     */
    private Calendar getSchemeCalendar(int year,int month, int day, int color,String scheme) {
        // The scheme label set here becomes the type extra in doIntent when the day is selected.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(scheme);
        return calendar;
    }

    @Override
    public void onYearChange(int year) {

    }

    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        // A marked day other than today opens the detail screen. A marked today opens it only once
        // isCurrentDay is already true, and unmarked days do nothing. isClick is not checked.
        if (calendar.hasScheme() && !calendar.isCurrentDay()) {
            doIntent(calendar);
        }else if (calendar.isCurrentDay() && calendar.hasScheme() && isCurrentDay){
            doIntent(calendar);
        }
        // The first selection of a marked today only sets the flag, so the detail screen opens for
        // today from the second selection on.
        if (calendar.isCurrentDay() && calendar.hasScheme() && !isCurrentDay) {
            isCurrentDay=true;
        }
    }

    private void doIntent(Calendar calendar) {
        // week comes from the calendar library and is passed on with the date parts.
        int week = calendar.getWeek();
        Intent intent =new Intent(mContext,MyCourseDetailActivity.class);
        // type carries the status label set by getSchemeCalendar.
        intent.putExtra("type", calendar.getScheme());
        intent.putExtra("year", calendar.getYear());
        intent.putExtra("month", calendar.getMonth());
        intent.putExtra("day", calendar.getDay());
        intent.putExtra("week", week);
        startActivity(intent);
    }

    /**
     * Swiping the calendar updates the header and loads the timetable of the newly shown month.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Log.i(TAG, "bindData: "+year+"--month---"+month);
        selectMonth = month;
        selectYear = year;
        setCalenderForTextView();
        // The request is skipped when the month equals the one last requested, so a second
        // callback for the same month does not request it again.
        if (year != this.year || month != this.month) {
            this.year = year;
            this.month = month;
            yearMonths=year+"-"+month;
            selectTimetables(yearMonths);
        }
    }
}
