/* Stand-in for haibin's CalendarView library (com.haibin.calendarview; not on Maven Central, Debian or npm
 * in a form reachable here). Small: keeps only the members the app calls. */
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * Month calendar: a week bar (Sunday first) over a ViewPager of months from 1971 to 2100, opening on
 * the current month with today selected. Each page is a MonthView, or the MonthView subclass named by
 * the layout attribute month_view (e.g. app:month_view="com.example.MyMonthView"; the attribute must be
 * declared in the app's values as a string attr). Tapping a day selects it.
 */
public class CalendarView extends LinearLayout {
    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    /**
     * The range is fixed at 1971 to 2100 in this stub, unlike the library, where it comes from the
     * min_year and max_year layout attributes or a range setter; dates outside it are clamped to
     * the first or last month by position.
     */
    private static final int MIN_YEAR = 1971, MAX_YEAR = 2100;
    /**
     * The week bar always starts on Sunday in this stub, unlike the library, where the first day
     * of the week is chosen by the week_start_with attribute.
     */
    private static final String WEEKS = "日一二三四五六";

    private final LinearLayout mWeekBar;
    private final ViewPager mPager;
    private final int mRowHeight;
    private String mMonthViewClass;
    private final java.util.Calendar mToday = java.util.Calendar.getInstance();
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private Calendar mSelected = new Calendar();
    private int mShownYear;
    private OnDateSelectedListener mDateListener;
    private OnMonthChangeListener mMonthListener;
    private OnYearChangeListener mYearListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Rows are a fixed 60dp in this stub, unlike the library, which reads the row height from
        // the calendar_height attribute.
        mRowHeight = (int) (60 * density);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) mMonthViewClass = attrs.getAttributeValue(i);
        }

        mWeekBar = new LinearLayout(context);
        mWeekBar.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < 7; i++) {
            TextView week = new TextView(context);
            week.setGravity(Gravity.CENTER);
            week.setText(WEEKS.substring(i, i + 1));
            week.setTextColor(Color.parseColor("#333333"));
            mWeekBar.addView(week, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(mWeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (36 * density)));

        mSelected.setYear(getCurYear());
        mSelected.setMonth(getCurMonth());
        mSelected.setDay(mToday.get(java.util.Calendar.DAY_OF_MONTH));
        mShownYear = getCurYear();
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, 6 * mRowHeight));
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (MAX_YEAR - MIN_YEAR + 1) * 12;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                MonthView month = newMonthView();
                month.setup(CalendarView.this, MIN_YEAR + position / 12, position % 12 + 1);
                container.addView(month);
                return month;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mPager.setCurrentItem(position(getCurYear(), getCurMonth()), false);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = MIN_YEAR + position / 12;
                if (mMonthListener != null) mMonthListener.onMonthChange(year, position % 12 + 1);
                if (year != mShownYear && mYearListener != null) mYearListener.onYearChange(year);
                mShownYear = year;
            }
        });
    }

    /** An exact height is shared by the week bar and the six rows; otherwise rows are 60dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPager.getLayoutParams().height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom()
                        - mWeekBar.getLayoutParams().height)
                : 6 * mRowHeight;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private MonthView newMonthView() {
        if (mMonthViewClass == null) return new MonthView(getContext());
        try {
            return (MonthView) Class.forName(mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("month_view " + mMonthViewClass, e);
        }
    }

    private static int position(int year, int month) {
        return Math.max(0, Math.min((MAX_YEAR - MIN_YEAR + 1) * 12 - 1, (year - MIN_YEAR) * 12 + month - 1));
    }

    public int getCurYear() {
        return mToday.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return mToday.get(java.util.Calendar.MONTH) + 1;
    }

    /** Week bar background (a drawable resource) and text colour. */
    public void setWeek(int backgroundRes, int textColor) {
        mWeekBar.setBackgroundResource(backgroundRes);
        for (int i = 0; i < mWeekBar.getChildCount(); i++) {
            ((TextView) mWeekBar.getChildAt(i)).setTextColor(textColor);
        }
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mDateListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    /** Marks days: keys are Calendar#toString of the day, values give the scheme text and colour. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes != null ? schemes : new HashMap<String, Calendar>();
        refresh();
    }

    /** Shows the month of the given date and selects that day (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        mPager.setCurrentItem(position(year, month), smoothScroll);
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        select(calendar, false);
    }

    void applyScheme(Calendar day) {
        Calendar scheme = mSchemes.get(day.toString());
        day.setScheme(scheme == null ? null : scheme.getScheme());
        day.setSchemeColor(scheme == null ? 0 : scheme.getSchemeColor());
    }

    boolean isSelected(Calendar day) {
        return mSelected.toString().equals(day.toString());
    }

    void select(Calendar day, boolean isClick) {
        applyScheme(day);
        mSelected = day;
        refresh();
        if (mDateListener != null) mDateListener.onDateSelected(day, isClick);
    }

    private void refresh() {
        for (int i = 0; i < mPager.getChildCount(); i++) {
            mPager.getChildAt(i).invalidate();
        }
    }
}
