/*
 * Builds and shows every popup dialog used across the app's course, test, activity, message and
 * VIP screens, all through one static PopupWindow that the helpers share. Each show method first
 * calls popWindowCommon, which inflates a layout and replaces the static window. Only after that
 * can it position the window with popWindowshowAtLocationParent or showAsDropDown and dim the host
 * with popupWindowsetWindowAlpha, because both act on whichever window was created last. Buttons
 * inside the popups close it through dismissPopupWindow and often finish the host activity or
 * start another one. Selection indexes for the VIP form are kept in static fields, so they carry
 * over between openings of that popup.
 */
package com.garnonex.examination.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.FiletypeBean;
import com.garnonex.examination.model.bean.TestLevelResult;
import com.garnonex.examination.model.bean.TestsubmitBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.my.activity.AnswerParsingActivity;
import com.garnonex.examination.widget.CommonDividerItem;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.listandgrid.CommonAdapter;
import com.lanretor.baselibrary.utils.listandgrid.ViewHolder;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.video.player.util.PolyvScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PopWindowUtils {

    /**
     * timeHourPos 和 timeWeekPos 默认是-1, 表示尚未选择
     */
    private static int timeWeekPos=-1;

    //选中位置的确定选中
    private static int selectPos;
    /**
     * Index of the highlighted study-purpose row in the VIP form; selectPos above plays the same
     * role for the profession list. Both are static ints that start at 0, so the first row of each
     * list is highlighted until the user picks another, and a pick survives after the popup
     * closes.
     */
    private static int selectPos1;
    /**
     * The one window all helpers work on. Each popWindowCommon call overwrites it, so only the
     * most recently created popup can be reached through this field, dismissPopupWindow or
     * getPopWindow.
     */
    public static PopupWindow popupWindow;

    //最顶部选择 课程 活动
    public static void showSearchCourseAndActiveSelect(Activity activity, final TextView tvSelect) {
        // popWindowCommon has to run first, because the width and show calls below act on the
        // static window it creates.
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_search_select_course_active);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Integer math is evaluated left to right, so a 1080-pixel display gives 1080 * 3 / 10 =
        // 324 pixels. Writing 3 / 10 first would give 0. The width is set before the window is
        // shown so that it takes effect when the window is laid out.
        PopWindowUtils.popupWindow.setWidth(width * 3 / 10);
        // Drops the menu directly under the tapped label. This path never calls
        // popupWindowsetWindowAlpha, so the host window is not dimmed and no dismiss listener is
        // installed.
        PopWindowUtils.popupWindow.showAsDropDown(tvSelect);
        contentView.findViewById(R.id.btn_pop_course).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen word is written back into the anchor TextView, which is how the
                // caller learns which search scope was picked.
                tvSelect.setText("课程");
                dismissPopupWindow();
            }
        });
        contentView.findViewById(R.id.btn_pop_active).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSelect.setText("活动");
                dismissPopupWindow();
            }
        });
    }

    /**
     * Index of the chosen hour in the VIP time grid, with -1 meaning none. Choosing a different
     * weekday or ticking the any-time box resets it to -1.
     */
    private static int timeHourPos=-1;

    /**
     * 自动分班结果
     *
     * @param activity
     */
    public static void showTestResult(Activity activity, final TestLevelResult data) {
        View popView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_test_result);
        // Centres the popup over the activity's content. The window must already exist, which
        // popWindowCommon on the line above ensures.
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        // Dims the host to 60% alpha and registers a dismiss listener that brings it back to full
        // alpha, so every way of closing the popup undoes the dimming.
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);

        TextView tvItemTitle = (TextView) popView.findViewById(R.id.tv_item_title);
        TextView tvItemInfo = (TextView) popView.findViewById(R.id.tv_item_info);
        // The grade title is placed between a fixed prefix and a one-character suffix so that the
        // span below can colour just the title.
        tvItemTitle.setText("你当前水平为" + data.getGrade_lable_title() + "级");
        CharSequence text = tvItemTitle.getText();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff4f42"));
        // The span is computed from the end of the text. For a title "N2", the text "你当前水平为N2级"
        // has 9 characters, so the start is 9 - 1 - 2 = 6 and the end is 9 - 1 = 8. That covers
        // exactly "N2" and leaves the trailing level character in the default colour.
        spannableString.setSpan(foregroundColorSpan, text.length() - 1 - data.getGrade_lable_title().length(), text.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvItemTitle.setText(spannableString);
        tvItemInfo.setText(data.getGrade_remark());

        TextView tvScore = (TextView) popView.findViewById(R.id.tv_score);
        tvScore.setText("本次成绩" + data.getScore() + "分");

        Button btnLook = (Button) popView.findViewById(R.id.btn_login);
        btnLook.setText("查看适合我的课程");
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the popup before leaving so that its dismiss listener restores the host
                // alpha.
                dismissPopupWindow();

                // Opens the course list filtered by the grade label: "content" sets the list title
                // and "searchTag" carries the grade label used as the filter.
                Intent common = new Intent(activity, CommonActivity.class);
                common.putExtra("content", "全部课程");
                common.putExtra("searchTag", data.getGrade_lable());
                activity.startActivity(common);
                // Finishing here removes the test screen from the back stack, so Back from the
                // course list does not return to the finished test.
                activity.finish();
            }
        });
        popView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the result also ends the test activity, because a result popup is the
                // last step of that screen.
                PopWindowUtils.dismissPopupWindow();
                activity.finish();
            }
        });

    }


    public static void showStageTestResult(Activity activity, TestsubmitBean data) {
        // Shows the score and tips of a stage test in the same centred, dimmed style as the
        // placement result.
        View popView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_stage_test_result);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        TextView tvTop = (TextView) popView.findViewById(R.id.tv_top);
        tvTop.setText("本次测试成绩" + data.getScore() + "分");
        TextView tvItemTitle = (TextView) popView.findViewById(R.id.tv_item_title);
        tvItemTitle.setText(data.getScore_tips());
        Button btnLook = (Button) popView.findViewById(R.id.btn_login);
        btnLook.setText("查看答题解析");
        // The close icon dismisses the popup and finishes the activity, just like the placement
        // result does.
        popView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
                activity.finish();
            }
        });
        btnLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the answer analysis without dismissing the popup or finishing the host, so
                // the popup is still shown on return.
                IntentUtils.startActivity(activity, AnswerParsingActivity.class);
            }
        });
    }

    /**
     * Shows a time-out summary for the placement test: completed count, uncompleted count and
     * score. The inflated view is returned so the caller can reach further views in it.
     */
    public static View showTestTimeUp(final Activity activity, TestLevelResult data) {
        View popView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_test_time_out);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);

        TextView tvFinshSum = (TextView) popView.findViewById(R.id.tv_finsh_sum);
        // String concatenation turns the count into text. A plain int passed to setText would be
        // read as a resource id instead.
        tvFinshSum.setText(data.getCompleted_num() + "题");

        TextView tvNoFinshSum = (TextView) popView.findViewById(R.id.tv_no_finsh_sum);
        tvNoFinshSum.setText(data.getNot_completed_num() + "题");

        TextView tvFinshFen = (TextView) popView.findViewById(R.id.tv_finsh_fen);
        tvFinshFen.setText(data.getScore() + "分");

        popView.findViewById(R.id.btn_look_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full course list through IntentUtils with a fixed title. The popup
                // stays open and the host keeps running.
                IntentUtils.startActivity(activity, CommonActivity.class, "全部课程");
            }
        });

        popView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before finishing so that the dimming listener runs before the activity
                // goes away.
                PopWindowUtils.dismissPopupWindow();
                activity.finish();
            }
        });
        return popView;
    }

    /**
     * Same layout and behaviour as showTestTimeUp, but reads its counts and score from a
     * stage-test submit result instead.
     */
    public static View showStageTestTimeUp(final Activity activity, TestsubmitBean data) {
        View popView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_test_time_out);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);

        TextView tvFinshSum = (TextView) popView.findViewById(R.id.tv_finsh_sum);
        tvFinshSum.setText(data.getCompleted_num() + "题");

        TextView tvNoFinshSum = (TextView) popView.findViewById(R.id.tv_no_finsh_sum);
        tvNoFinshSum.setText(data.getNot_completed_num() + "题");

        TextView tvFinshFen = (TextView) popView.findViewById(R.id.tv_finsh_fen);
        tvFinshFen.setText(data.getScore() + "分");

        popView.findViewById(R.id.btn_look_class).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(activity, CommonActivity.class, "全部课程");
            }
        });
        popView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
                activity.finish();
            }
        });
        return popView;
    }


    /**
     * Asks whether to retake a test; the returned view lets the caller wire up the confirm action.
     */
    public static View showTestAgain(final Activity activity, int position) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_test_again);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        // When position is 2 the question and its buttons are hidden, a suggestion panel is shown
        // instead, and the popup closes itself.
        if (position == 2) {
            contentView.findViewById(R.id.tv_pop_content).setVisibility(View.GONE);
            contentView.findViewById(R.id.all_bottom).setVisibility(View.GONE);
            contentView.findViewById(R.id.viewstub_suggestion).setVisibility(View.VISIBLE);

            // The Handler is created on the calling thread, which is the UI thread here, and after
            // 2000 ms it dismisses whatever window is current in the static field at that moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissPopupWindow();
                }
            }, 2000);
        }
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        return contentView;
    }

    /**
     * Shows the activity sign-up form; the caller receives the view to bind fields and the submit
     * button, and only the close icon is wired here.
     */
    public static View showActiveApply(final Activity activity) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_active_apply);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        return contentView;
    }

    /**
     * Shows the group-buying popup centred and dimmed; it sets no click handlers, so only an
     * outside touch or Back closes it.
     */
    public static void showPinTuan(final Activity activity) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_add_pintuan);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
    }



    /**
     * Confirms leaving the order payment screen; the stronger 0.4 alpha dims the background more
     * than the usual 0.6.
     */
    public static View showExitOrderPayActivity(final Activity activity) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_cancel_apply);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.4f, activity);
        // The confirm choice dismisses and then finishes the payment activity; the cancel choice
        // below only dismisses and keeps the user on the page.
        contentView.findViewById(R.id.tv_finsh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
                activity.finish();
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
        return contentView;
    }

    /**
     * Shows a success message from the caller in a centred, dimmed popup that closes from its
     * cancel icon.
     */
    public static void showActiveApplySuccess(final Activity activity, String msg) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_active_apply_success);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        TextView tvApplySuccess = (TextView) contentView.findViewById(R.id.tv_apply_success);
        tvApplySuccess.setText(msg);
        contentView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });
    }


    /**
     * Must be called after popWindowCommon, because it installs its listener on the current static
     * window.
     */
    public static void popupWindowsetWindowAlpha(float f, final Activity activity) {
        // Applies the dimming to the activity window right away, before the dismiss listener
        // exists.
        CommonUtils.setWindowAlpha(f, activity);
        // Any dismissal, whether from a button, an outside touch or Back, restores full opacity.
        // Setting another dismiss listener on the same window would replace this one and leave the
        // host dimmed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonUtils.setWindowAlpha(1f, activity);
            }
        });
    }



    /**
     * Drop-down filter list under the given anchor. It returns the ListView so the caller can
     * attach its own item click handling, and it does not dim the host.
     */
    public static ListView showScreenPop(final Activity activity, View parent, final List<String> data, final int selectPos) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_screen);
        // Shown before the list is filled; the adapter set below still appears because the content
        // view is already inside the window.
        PopWindowUtils.popupWindow.showAsDropDown(parent);
        // view_bottom is the area below the list; tapping it closes the menu.
        contentView.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        ListView lvScreen = (ListView) contentView.findViewById(R.id.listview_screen);
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, data, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder holder, String s) {
                TextView tvScreen = (TextView) holder.getView(R.id.tv_item_screen);
                TextView tvScreenNomal = (TextView) holder.getView(R.id.tv_item_screen_nomal);
                tvScreen.setText(s);
                tvScreenNomal.setText(s);
                // The selectPos parameter hides the static field of the same name here. Each row
                // holds two TextViews with the same label, and the row at selectPos shows the
                // highlighted one while every other row shows the plain one. For example,
                // selectPos 1 highlights only the second row, and -1 highlights none.
                if (selectPos == holder.getPosition()) {
                    tvScreen.setVisibility(View.VISIBLE);
                    tvScreenNomal.setVisibility(View.GONE);
                } else {
                    tvScreen.setVisibility(View.GONE);
                    tvScreenNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        lvScreen.setAdapter(adapter);
        return lvScreen;
    }

    /**
     * 文档下拉菜单
     *
     * @param activity
     * @param parent
     * @param data
     * @param selectPos
     * @return
     */
    public static ListView showScreenfilePop(final Activity activity, View parent, final List<FiletypeBean.CourseTypeBean> data, final int selectPos) {
        // Same drop-down list as showScreenPop, built from document course types; rows show each
        // bean's file type.
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_screen);
        PopWindowUtils.popupWindow.showAsDropDown(parent);
        contentView.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        ListView lvScreen = (ListView) contentView.findViewById(R.id.listview_screen);
        CommonAdapter<FiletypeBean.CourseTypeBean> adapter = new CommonAdapter<FiletypeBean.CourseTypeBean>(activity, data, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder holder, FiletypeBean.CourseTypeBean s) {
                TextView tvScreen = (TextView) holder.getView(R.id.tv_item_screen);
                TextView tvScreenNomal = (TextView) holder.getView(R.id.tv_item_screen_nomal);
                // Both the highlighted and plain labels get the same text, so changing the
                // selection only swaps which TextView is visible.
                tvScreen.setText(s.getFile_type());
                tvScreenNomal.setText(s.getFile_type());
                if (selectPos == holder.getPosition()) {
                    tvScreen.setVisibility(View.VISIBLE);
                    tvScreenNomal.setVisibility(View.GONE);
                } else {
                    tvScreen.setVisibility(View.GONE);
                    tvScreenNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        lvScreen.setAdapter(adapter);
        return lvScreen;
    }

    /**
     * 测试下拉菜单
     *
     * @param activity
     * @param parent
     * @param data
     * @param selectPos
     * @return
     */
    public static ListView showScreenTestPop(final Activity activity, View parent, final List<FiletypeBean.TestTypeBean> data, final int selectPos) {
        // Same drop-down list again, for test types; it uses the identical layout, anchor and
        // selection rule.
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_screen);
        PopWindowUtils.popupWindow.showAsDropDown(parent);
        contentView.findViewById(R.id.view_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        ListView lvScreen = (ListView) contentView.findViewById(R.id.listview_screen);
        CommonAdapter<FiletypeBean.TestTypeBean> adapter = new CommonAdapter<FiletypeBean.TestTypeBean>(activity, data, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder holder, FiletypeBean.TestTypeBean s) {
                TextView tvScreen = (TextView) holder.getView(R.id.tv_item_screen);
                TextView tvScreenNomal = (TextView) holder.getView(R.id.tv_item_screen_nomal);
                // Test-type beans also expose their label through getFile_type.
                tvScreen.setText(s.getFile_type());
                tvScreenNomal.setText(s.getFile_type());
                if (selectPos == holder.getPosition()) {
                    tvScreen.setVisibility(View.VISIBLE);
                    tvScreenNomal.setVisibility(View.GONE);
                } else {
                    tvScreen.setVisibility(View.GONE);
                    tvScreenNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        lvScreen.setAdapter(adapter);
        return lvScreen;
    }



    public static void popWindowshowAtLocationParent(Activity activity, int gravity) {
        // 找到最外层的parent(最外层的父布局,android.R.id.content)
        ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
        // Anchors to the first child of android.R.id.content, the activity's own root layout. Its
        // window token lets showAtLocation place the popup relative to the whole activity window.
        View contentView = parent.getChildAt(0);
        // 设置popwindow显示位置
        popupWindow.showAtLocation(contentView, gravity, 0, 0);
    }

    public static  View popWindowCommon(Activity activity, int layoutId) {
        // 获取popWindow的view
        View contentView = View.inflate(activity, layoutId, null);
        // 创建popWindow
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可以获取焦点
        popupWindow.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        popupWindow.setOutsideTouchable(true);

        // The freshly inflated view is returned so callers can look up child views; the window
        // holding it is kept in the static field.
        return contentView;

    }


    /**
     * Checks for null and for isShowing so it can be called safely before any popup exists or
     * after the current one has closed; it only ever closes the most recent window.
     */
    public static void dismissPopupWindow() {
        // 销毁popWindow
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Lets callers reach the current window, for example to add listeners. The result is null
     * before the first popup is built.
     */
    public static PopupWindow getPopWindow() {
        return popupWindow;
    }



    /**
     * Bottom sheet for the VIP one-to-one request. The form area all_item_1vs1 holds three rows,
     * for profession, study time and purpose. Tapping a row swaps the form for a picker, either
     * the shared ListView or the week and hour panel. Each pick writes its text back into the row
     * and restores the form. The upgrade button sends the three row texts to the server.
     */
    public static void show1vs1(FragmentActivity activity) {
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        View popMiss = view.findViewById(R.id.pop_miss);
        View layout = view.findViewById(R.id.pop_layout);
        TextView tvAdress = (TextView) view.findViewById(R.id.tv_pop_class_adress);
        View titleCommon = view.findViewById(R.id.all_pop_common_title);
        final TextView tvTitleCommon = (TextView) view.findViewById(R.id.tv_pop_title_common);
        final ImageView ivCutDown = (ImageView) view.findViewById(R.id.iv_cut_down);
        final ListView lvCommon = (ListView) view.findViewById(R.id.lv_pop_common);
        final View all_item_1vs1 = view.findViewById(R.id.all_item_1vs1);
        final TextView tv_item_profession = (TextView) view.findViewById(R.id.tv_item_profession);
        final TextView tv_item_profession_right = (TextView) view.findViewById(R.id.tv_item_profession_right);
        final TextView tv_item_time = (TextView) view.findViewById(R.id.tv_item_time);
        final TextView tv_item_time_right = (TextView) view.findViewById(R.id.tv_item_time_right);
        final TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
        final TextView tv_item_right = (TextView) view.findViewById(R.id.tv_item_right);
        // One span object is attached to three different strings below; each call colours only
        // index 0 to 1, the first character of each row label from the layout.
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ff6029"));
        SpannableString span = new SpannableString(tv_item.getText());
        span.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item.setText(span);
        SpannableString span1 = new SpannableString(tv_item_profession.getText());
        span1.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_profession.setText(span1);
        SpannableString span2 = new SpannableString(tv_item_time.getText());
        span2.setSpan(colorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_item_time.setText(span2);
        final View all_select_time = view.findViewById(R.id.all_select_time);
        final CheckBox cb_item_time = (CheckBox) view.findViewById(R.id.cb_item_time);
        final RecyclerView rvLeft = (RecyclerView) view.findViewById(R.id.rv_item_left);
        final RecyclerView rvRight = (RecyclerView) view.findViewById(R.id.rv_item_right);
        // Hours use a 3-column grid on the right and weekdays a vertical list on the left, forming
        // a two-pane time picker.
        rvRight.setLayoutManager(RvManagerUtils.GridLayoutManager(activity, 3));
        rvLeft.setLayoutManager(RvManagerUtils.setLayoutManager(activity, LinearLayoutManager.VERTICAL));
        final TextView tv_yes_vip = (TextView) view.findViewById(R.id.tv_yes_vip);
        final Button btn = (Button) view.findViewById(R.id.btn_common);
        btn.setText("立即升级");
        // The upgrade button posts whatever text the three rows currently hold, so default texts
        // are sent unchanged if the user picked nothing.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginUtils.isLogin gets the stored login flag; when it returns false the click
                // stops here and nothing is sent.
                if (!LoginUtils.isLogin(activity,DbUserInfoUtils.getInstance(activity).getIsLogin())) {
                    return;
                }
                //加载接口
                new HomePageLoader(activity).addVip(tv_item_profession_right.getText().toString(),
                        tv_item_time_right.getText().toString(),
                        tv_item_right.getText().toString()).subscribe(new MySubscriber<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean responseBean) {
                        // A status of 11 shows the server message as a toast and leaves the form
                        // in place. Any other status replaces the form with the message text in
                        // tv_yes_vip.
                        if (responseBean.getStatus()==11) {
                            ToastUtils.ToastMessage(activity,responseBean.getMsg());
                        }else{
                            all_item_1vs1.setVisibility(View.GONE);
                            tv_yes_vip.setVisibility(View.VISIBLE);
                            tv_yes_vip.setText(responseBean.getMsg());
                        }
                    }

                    @Override
                    protected void onFinish() {
                      // onFinish hides the button whatever the outcome, so the request cannot be
                      // sent again from this popup.
                      btn.setVisibility(View.GONE);
                    }

                });
            }
        });

        // Initial state: form visible, time panel and success text hidden, and the address header
        // hidden because this sheet uses the common title instead.
        tvTitleCommon.setText("升级VIP一对一");
        tvAdress.setVisibility(View.GONE);
        all_item_1vs1.setVisibility(View.VISIBLE);
        all_select_time.setVisibility(View.GONE);
        tv_yes_vip.setVisibility(View.GONE);
        // Fixed profession choices. The chosen string itself, not its index, is what gets sent to
        // the server.
        final List<String> profession = new ArrayList<>();
        profession.add("在职人员");
        profession.add("研究生");
        profession.add("自由职业");
        profession.add("大学生");
        profession.add("高中生");
        profession.add("初中生");
        profession.add("小学生");
        // Switches to list mode and hides the upgrade button so it cannot be pressed while a
        // picker is open.
        tv_item_profession_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_item_1vs1.setVisibility(View.GONE);
                lvCommon.setVisibility(View.VISIBLE);
                tvTitleCommon.setText("您的职业");
                btn.setVisibility(View.GONE);
                CommonAdapter<String> adapterProfession = new CommonAdapter<String>(activity, profession, R.layout.item_pop_screen) {
                    @Override
                    public void convert(ViewHolder holder, String s) {
                        TextView tvScreen = (TextView) holder.getView(R.id.tv_item_screen);
                        TextView tvScreen1 = (TextView) holder.getView(R.id.tv_item_screen_nomal);
                        tvScreen.setText(s);
                        tvScreen1.setText(s);
                        // Uses the static selectPos, so the last chosen profession stays
                        // highlighted when the popup is opened again.
                        if (selectPos == holder.getPosition()) {
                            tvScreen.setVisibility(View.VISIBLE);
                            tvScreen1.setVisibility(View.GONE);
                        } else {
                            tvScreen.setVisibility(View.GONE);
                            tvScreen1.setVisibility(View.VISIBLE);
                        }
                    }
                };
                lvCommon.setAdapter(adapterProfession);
                lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Stores the index for the next highlight, copies the chosen label into
                        // the row, and switches the sheet back to the form with the button.
                        selectPos = position;
                        lvCommon.setVisibility(View.GONE);
                        all_item_1vs1.setVisibility(View.VISIBLE);
                        tvTitleCommon.setText("升级VIP一对一");
                        tv_item_profession_right.setText(profession.get(position));
                        btn.setText("立即升级");
                        btn.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // Purpose choices share lvCommon with the profession list; each opening installs its own
        // adapter and click listener, replacing the previous ones.
        final List<String> purpose = new ArrayList<>();
        purpose.add("日语考试");
        purpose.add("日语提升");
        purpose.add("兴趣爱好");
        purpose.add("赴日留学");
        purpose.add("职场提升");
        purpose.add("其他");
        tv_item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_item_1vs1.setVisibility(View.GONE);
                lvCommon.setVisibility(View.VISIBLE);
                tvTitleCommon.setText("学习目的");
                btn.setVisibility(View.GONE);
                CommonAdapter<String> adapterPurpose = new CommonAdapter<String>(activity, purpose, R.layout.item_pop_screen) {
                    @Override
                    public void convert(ViewHolder holder, String s) {
                        TextView tvScreen = (TextView) holder.getView(R.id.tv_item_screen);
                        TextView tvScreen1 = (TextView) holder.getView(R.id.tv_item_screen_nomal);
                        tvScreen.setText(s);
                        tvScreen1.setText(s);
                        // Purposes are highlighted from selectPos1, kept apart from the profession
                        // index, because both lists are shown in the same ListView.
                        if (selectPos1 == holder.getPosition()) {
                            tvScreen.setVisibility(View.VISIBLE);
                            tvScreen1.setVisibility(View.GONE);
                        } else {
                            tvScreen.setVisibility(View.GONE);
                            tvScreen1.setVisibility(View.VISIBLE);
                        }
                    }
                };
                lvCommon.setAdapter(adapterPurpose);
                lvCommon.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // For example, tapping the fourth entry sets selectPos1 to 3 and writes
                        // "赴日留学" into the purpose row.
                        selectPos1 = position;
                        lvCommon.setVisibility(View.GONE);
                        all_item_1vs1.setVisibility(View.VISIBLE);
                        tvTitleCommon.setText("升级VIP一对一");
                        btn.setText("立即升级");
                        btn.setVisibility(View.VISIBLE);
                        tv_item_right.setText(purpose.get(position));
                    }
                });
            }
        });

        // Weekday labels, indexed by timeWeekPos; index 0 is the first entry.
        final List<String> week = new ArrayList<>();
        week.add("周一");
        week.add("周二");
        week.add("周三");
        week.add("周四");
        week.add("周五");
        week.add("周六");
        week.add("周日");
        // Hour labels, indexed by timeHourPos. Index 0 is the any-time entry and 1 to 14 are whole
        // hours.
        final List<String> time = new ArrayList<>();
        time.add("任意时间");
        time.add("08:00");
        time.add("09:00");
        time.add("10:00");
        time.add("11:00");
        time.add("12:00");
        time.add("13:00");
        time.add("14:00");
        time.add("15:00");
        time.add("16:00");
        time.add("17:00");
        time.add("18:00");
        time.add("19:00");
        time.add("20:00");
        time.add("21:00");
        // Left pane: the selected weekday gets a white background and blue text, and every other
        // day a grey background. The tag icon is always hidden in this pane.
        final BaseRecyclerAdapter adapterLeft = new BaseRecyclerAdapter<String>(activity, week) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String model) {
                TextView textView = holder.getTextView(R.id.tv_item_tag);
                ImageView imageView = holder.getImageView(R.id.iv_tag);
                imageView.setVisibility(View.GONE);
                // timeWeekPos starts at -1, so no day is highlighted until one is tapped.
                if (timeWeekPos == position) {
                    textView.setBackgroundColor(Color.parseColor("#ffffff"));
                    textView.setTextColor(Color.parseColor("#008df2"));
                } else {
                    textView.setTextColor(Color.parseColor("#595959"));
                    textView.setBackgroundColor(Color.parseColor("#eff0f2"));
                }
                textView.setText(model);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_screen_tag;
            }
        };
        rvLeft.setAdapter(adapterLeft);
        // Right pane: the selected hour gets a light-blue background, blue text and a visible tag
        // icon.
        final BaseRecyclerAdapter adapterRight = new BaseRecyclerAdapter<String>(activity, time) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String model) {
                TextView textView = holder.getTextView(R.id.tv_item_tag);
                ImageView imageView = holder.getImageView(R.id.iv_tag);
                if (timeHourPos == position) {
                    textView.setBackgroundColor(Color.parseColor("#e5f6ff"));
                    textView.setTextColor(Color.parseColor("#008df2"));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setBackgroundColor(Color.parseColor("#fafafa"));
                    textView.setTextColor(Color.parseColor("#595959"));
                }
                textView.setText(model);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_screen_tag;
            }
        };
        // Two divider decorations are added with different first arguments, so the white gaps are
        // drawn in two separate passes.
        rvRight.addItemDecoration(new CommonDividerItem(activity, 0, 8, R.color.white));
        rvRight.addItemDecoration(new CommonDividerItem(activity, 1, 8, R.color.white));
        rvRight.setAdapter(adapterRight);
        // Picking a weekday clears the any-time box; the panel stays open because a time is still
        // needed.
        adapterLeft.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if(cb_item_time.isChecked()){
                    cb_item_time.setChecked(false);
                }
                // Only a new day resets the hour and refreshes both panes. Tapping the day already
                // chosen changes nothing, so the chosen hour is kept.
                if (timeWeekPos!=position) {
                timeHourPos=-1;
                timeWeekPos=position;
                adapterLeft.notifyDataSetChanged();
                adapterRight.notifyDataSetChanged();
                }
            }
        });
        // Picking an hour finishes the time choice.
        adapterRight.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The hour has no meaning without a day; when timeWeekPos is still -1 a toast asks
                // the user to pick a date first and nothing is stored.
                if (timeWeekPos==-1) {
                    ToastUtils.ToastMessage(activity,"请先选择日期~");
                    return;
                }
                if(cb_item_time.isChecked()){
                    cb_item_time.setChecked(false);
                }
                if (timeHourPos!=position) {
                    timeHourPos=position;
                    adapterRight.notifyDataSetChanged();
                    all_select_time.setVisibility(View.GONE);
                    all_item_1vs1.setVisibility(View.VISIBLE);
                    // Builds the row text from both indexes. For example, timeWeekPos 2 and
                    // timeHourPos 3 give "周三  10:00", with two spaces between day and hour.
                    tv_item_time_right.setText(week.get(timeWeekPos) + "  " + time.get(timeHourPos));
                    tvTitleCommon.setText("升级VIP一对一");
                    btn.setVisibility(View.VISIBLE);
                }
            }
        });
        // The any-time box always ends up checked, whatever its state before the click, and writes
        // "任意时间" into the time row.
        cb_item_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_item_time.setChecked(true);
                all_select_time.setVisibility(View.GONE);
                all_item_1vs1.setVisibility(View.VISIBLE);
                tv_item_time_right.setText("任意时间");
                tvTitleCommon.setText("升级VIP一对一");
                btn.setVisibility(View.VISIBLE);
                // Clearing both indexes removes any day and hour highlights, so the two choices
                // are not shown at the same time.
                timeWeekPos = -1;
                timeHourPos = -1;
                adapterLeft.notifyDataSetChanged();
                adapterRight.notifyDataSetChanged();
            }
        });

        // Reopens the time panel and hides the upgrade button until a time is chosen again.
        tv_item_time_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                all_item_1vs1.setVisibility(View.GONE);
                all_select_time.setVisibility(View.VISIBLE);
                tvTitleCommon.setText("可学习时间");
                btn.setVisibility(View.GONE);
                // When the row already reads the any-time text, the box is re-checked and both
                // panes are shown with nothing selected.
                if (tv_item_time_right.getText().equals("任意时间")) {
                    cb_item_time.setChecked(true);
                    timeWeekPos = -1;
                    timeHourPos = -1;
                    adapterLeft.notifyDataSetChanged();
                    adapterRight.notifyDataSetChanged();
                }
            }
        });


        // The collapse icon in the title bar closes the whole sheet, and its dismiss listener
        // undoes the dimming.
        ivCutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });

    }

    /**
     * 课程套餐
     *
     * @param activity
     */
    public static void showPackage(Activity activity) {
        // Bottom sheet offering a package upgrade; it only builds text and sets no click handlers
        // here.
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        final TextView tvTitleCommon = (TextView) view.findViewById(R.id.tv_pop_title_common);
        final ImageView ivCutDown = (ImageView) view.findViewById(R.id.iv_cut_down);
        TextView tvYesVip = (TextView) view.findViewById(R.id.tv_yes_vip);
        Button button = (Button) view.findViewById(R.id.btn_common);
        tvYesVip.setVisibility(View.VISIBLE);
        tvTitleCommon.setText("升级为套餐,学日语更划算");
        CharSequence text = tvTitleCommon.getText();
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#ff595c"));
        // The title "升级为套餐,学日语更划算" has 12 characters, so the span runs from 12 - 6 = 6 to 12 and
        // colours the last six characters.
        spannableString.setSpan(foregroundColorSpan, text.length() - "学日语更划算".length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTitleCommon.setText(spannableString);

        // setTextSize with a bare number uses scaled pixels. Clearing the compound drawables
        // removes any icons the layout gives tv_yes_vip.
        int textSize = 14;
        tvYesVip.setTextSize(textSize);
        tvYesVip.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        String content = "当前课程可以升级为";
        String content1 = "“这是能升级的套餐”";
        String content2 = "您确定升级吗?";
        tvYesVip.setText(content + content1 + content2);
        tvYesVip.setTextColor(Color.parseColor("#333333"));
        CharSequence textSpan = tvYesVip.getText();
        SpannableString spannableStringSpan = new SpannableString(textSpan);
        ForegroundColorSpan foregroundColorSpanYes = new ForegroundColorSpan(Color.parseColor("#008df2"));
        // The text has 9 + 10 + 7 = 26 characters. The span runs from 9 to 26 - 7 - 1 = 18, which
        // covers the opening quote and the eight characters inside it, while the closing quote
        // keeps the default colour.
        spannableStringSpan.setSpan(foregroundColorSpanYes, content.length(), textSpan.length() - content2.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvYesVip.setText(spannableStringSpan);

    }
    /**
     * 优惠券
     *
     * @param activity
     */
    public static void showCouponDiscounts(Activity activity) {
        // Bottom sheet listing coupons in a grey-backed list that fills half the screen height.
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        View layout = view.findViewById(R.id.pop_layout);
        // Color.parseColor reads an 8-digit value as ARGB, so the first "f4" pair is alpha and the
        // background is slightly translucent.
        layout.setBackgroundColor(Color.parseColor("#f4f4f4f4"));
        TextView tvAdress = (TextView) view.findViewById(R.id.tv_pop_class_adress);
        View titleCommon = view.findViewById(R.id.all_pop_common_title);
        ListView lvCommon = (ListView) view.findViewById(R.id.lv_pop_common);
        lvCommon.setVisibility(View.VISIBLE);
        lvCommon.setBackgroundColor(Color.parseColor("#f4f4f4f4"));
        ViewGroup.LayoutParams layoutParams = lvCommon.getLayoutParams();
        // The list height is half the second value returned by PolyvScreenUtils.getRealWH for this
        // activity.
        layoutParams.height = PolyvScreenUtils.getRealWH(activity)[1] / 2;
        lvCommon.setLayoutParams(layoutParams);
        tvAdress.setVisibility(View.GONE);
        titleCommon.setVisibility(View.VISIBLE);
        TextView tvTitleCommon = (TextView) view.findViewById(R.id.tv_pop_title_common);
        ImageView ivCutDown = (ImageView) view.findViewById(R.id.iv_cut_down);
        tvTitleCommon.setText("优惠卡券");
        ivCutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopupWindow();
            }
        });


        final List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            stringList.add("优惠" + i);
        }
        // Rows are separated by 10 dp of the color_f4 resource; padding is set to zero so the rows
        // reach the list edges.
        lvCommon.setDivider(activity.getResources().getDrawable(R.color.color_f4));
        lvCommon.setDividerHeight((int) DensityHelper.dp2px(activity, 10));
        lvCommon.setPadding(0, 0, 0, 0);
        // The six placeholder strings "优惠0" to "优惠5" set the row count; each row uses the coupon
        // item layout.
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, stringList, R.layout.item_layout_coupon_youhui) {
            @Override
            public void convert(ViewHolder holder, String s) {
                View allItemCoupon = holder.getView(R.id.all_item_coupon);
                View allCouponItemLeft = holder.getView(R.id.all_coupon_item_left);
                TextView tvCouponPrice = (TextView) holder.getView(R.id.tv_coupon_price);
                TextView tvCouponTag = (TextView) holder.getView(R.id.tv_coupon_tag);
                TextView tvUse = (TextView) holder.getView(R.id.tv_use);
                TextView tvEnd = (TextView) holder.getView(R.id.tv_end);
                View allUse = holder.getView(R.id.all_use);
                TextView tvUseDetailTop = (TextView) holder.getView(R.id.tv_use_detail_top);
                TextView tvUseDetailBottom = (TextView) holder.getView(R.id.tv_use_detail_bottom);
                TextView tvUseForObject = (TextView) holder.getView(R.id.tv_use_for_object);
                View vLineTop = holder.getView(R.id.v_line_top);
                View allItemCouponShare = holder.getView(R.id.all_item_coupon_share);
                TextView tvSongLeft = (TextView) holder.getView(R.id.tv_song_left);
                ImageView ivSongRight = (ImageView) holder.getView(R.id.iv_song_right);
                View vLineSong = holder.getView(R.id.v_line_song);
                ImageView ivRightCoupon = (ImageView) holder.getView(R.id.iv_right_coupon);
                TextView tvNowGetCoupon = (TextView) holder.getView(R.id.tv_now_get_coupon);
                ImageView ivGetOld = (ImageView) holder.getView(R.id.iv_get_old);
                CheckBox cbSelect = (CheckBox) holder.getView(R.id.iv_select);
                TextView tvCouponNOuse = (TextView) holder.getView(R.id.tv_coupon_nouse);


            }
        };
        lvCommon.setAdapter(adapter);
    }

    /**
     * 课程优惠
     * @param activity
     */
    public static void showClassDiscounts(Activity activity) {
        // Bottom sheet listing course offers under a plain header. The common title bar is hidden
        // and the address TextView serves as the header.
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        TextView tvAdress = (TextView) view.findViewById(R.id.tv_pop_class_adress);
        View titleCommon = view.findViewById(R.id.all_pop_common_title);
        ListView lvCommon = (ListView) view.findViewById(R.id.lv_pop_common);
        lvCommon.setVisibility(View.VISIBLE);
        tvAdress.setVisibility(View.VISIBLE);
        titleCommon.setVisibility(View.GONE);
        tvAdress.setText("课程优惠");


        // Placeholder entries "优惠0" to "优惠5" give six rows.
        final List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            stringList.add("优惠" + i);
        }
        // Rows draw their own separator line, so the ListView divider is removed.
        lvCommon.setDivider(null);
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, stringList, R.layout.item_detail_quesiton_item) {
            @Override
            public void convert(ViewHolder holder, String bean) {
                TextView tvTitleTop = (TextView) holder.getView(R.id.tv_title_top);
                ImageView imageView = (ImageView) holder.getView(R.id.iv);
                View line = holder.getView(R.id.line);
                line.setVisibility(View.VISIBLE);
                // Each offer row shows a fixed icon; its label is set to 14 sp dark grey with no
                // compound drawables.
                imageView.setImageResource(R.mipmap.icon_zeng);
                tvTitleTop.setText(bean);
                int textSize = 14;
                tvTitleTop.setTextSize(textSize);
                tvTitleTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvTitleTop.setTextColor(Color.parseColor("#333333"));

            }
        };
        lvCommon.setAdapter(adapter);
    }

    /**
     * 选择 班型, type 为 1 时标题显示班型选择
     */
    public static ListView showClassAdress(final Activity activity, final List<String> stringList, final String stringContain, int type) {
        // Bottom sheet for picking a class type or address. It returns the ListView so the caller
        // can attach its own item click handling.
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        ListView lvCommon = (ListView) view.findViewById(R.id.lv_pop_common);
        TextView tvAdress = (TextView) view.findViewById(R.id.tv_pop_class_adress);
        // Only type 1 changes the header; any other value keeps the layout's default header text.
        if (type == 1) {
            tvAdress.setText("班型选择");
        }
        tvAdress.setVisibility(View.VISIBLE);
        view.findViewById(R.id.all_pop_common_title).setVisibility(View.GONE);
        lvCommon.setVisibility(View.VISIBLE);


        // Highlighting is matched by text: each row whose string equals stringContain is
        // highlighted, so duplicate strings are all highlighted and stringContain must not be
        // null.
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, stringList, R.layout.item_pop_screen) {
            @Override
            public void convert(ViewHolder holder, String s) {
                TextView tvScreen = (TextView) holder.getView(R.id.tv_item_screen);
                TextView tvScreenNomal = (TextView) holder.getView(R.id.tv_item_screen_nomal);
                tvScreen.setText(s);
                tvScreenNomal.setText(s);
                if (stringContain.equals(s)) {
                    tvScreen.setVisibility(View.VISIBLE);
                    tvScreenNomal.setVisibility(View.GONE);
                } else {
                    tvScreen.setVisibility(View.GONE);
                    tvScreenNomal.setVisibility(View.VISIBLE);
                }
            }
        };
        lvCommon.setAdapter(adapter);
        // The action button is hidden because a pick is expected to come from the caller's item
        // click.
        view.findViewById(R.id.btn_common).setVisibility(View.GONE);
        // pop_miss is a separate tap area in the layout that closes the sheet.
        view.findViewById(R.id.pop_miss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        return lvCommon;

    }

    /**
     * 测试阶段选择 班型
     *
     * @param activity
     */
    public static void showPopTestSelectClass(Activity activity) {
        // Full-height overlay for choosing a class during a test stage; it is not dimmed, and the
        // finish icon closes it.
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_test_stage_select_class);
        // The height is set before showing, so the window fills the screen instead of wrapping its
        // content.
        PopWindowUtils.popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.TOP);
        view.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        RecyclerView rvItem = (RecyclerView) view.findViewById(R.id.rv_item);
        // The list holds the four strings "0" to "3", which only set the row count.
        List<String> stringList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            stringList.add(i + "");
        }
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(activity, LinearLayoutManager.VERTICAL));
        // Divider of the color_f4 resource; the numbers 20, 20 and 3 are passed unchanged to
        // DividerItemDecoration.
        rvItem.addItemDecoration(new DividerItemDecoration(activity, activity.getResources().getColor(R.color.color_f4), 20, 20, 3));
        // Every row gets the same styling: a plain input background, the number tag hidden, and a
        // centred 15 sp title.
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<String>(activity, stringList) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String model) {
                View allItemView = holder.getView(R.id.all_item_view);
                allItemView.setBackgroundResource(R.drawable.input_bg_no);
                holder.getView(R.id.tv_tag_number).setVisibility(View.GONE);
                TextView textView = holder.getTextView(R.id.tv_item_title);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(15);
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_test;
            }
        };
        rvItem.setAdapter(adapter);
    }

    /**
     * Message menu dropped below the message dot. It returns the content view so the caller can
     * wire the delete button and the other actions.
     */
    public static View showMsgPop(Activity activity, View tvMsgDot) {
        View contentView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_msg);
        Display display = activity.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        Button allDelete = (Button) contentView.findViewById(R.id.btn_msg_delete);
        // Width is 40% of the display: 1080 pixels gives 1080 * 4 / 10 = 432.
        PopWindowUtils.popupWindow.setWidth(width * 4 / 10);
        // Offsets the menu 25 dp below the anchor, converted to pixels for this device.
        PopWindowUtils.popupWindow.showAsDropDown(tvMsgDot, 0, (int) DensityHelper.dp2px(activity, 25));
        // Called after the window exists, so the dim is undone when the menu closes.
        popupWindowsetWindowAlpha(0.6f, activity);
        return contentView;
    }

    /**
     * Centred popup that offers to copy a teacher contact to the clipboard.
     */
    public static View showTeacherWechatPop(final Activity activity) {
        View popView = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_teacher_wechat);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.CENTER);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);

        final Button btn = (Button) popView.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSystemService may return null, so the copy is done only when a clipboard
                // service exists.
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                if (cm != null) {
                    // Stores a fixed plain-text string with no label as the primary clip.
                    cm.setPrimaryClip(ClipData.newPlainText(null,"复制内容"));
                    if (cm.hasPrimaryClip ()) {
                        ClipData clipData = cm.getPrimaryClip ();
                        ClipData.Item item = clipData.getItemAt (0);
                        CharSequence content = item.getText ();
                    }
                }
                // The button then reads "已复制" with a different background; this happens even when
                // no clipboard was available.
                btn.setText("已复制");
                btn.setBackgroundResource(R.drawable.btn_get_code_bg_no);
            }
        });

        popView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        return popView;


    }


    /**
     * Bottom sheet listing the caller's value-added services, with a close button at the bottom.
     */
    public static void showCourseService(FragmentActivity activity, List<String> stringList) {
        View view = PopWindowUtils.popWindowCommon(activity, R.layout.pop_layout_class_detail_common);
        PopWindowUtils.popWindowshowAtLocationParent(activity, Gravity.BOTTOM);
        PopWindowUtils.popupWindowsetWindowAlpha(0.6f, activity);
        TextView tvAdress = (TextView) view.findViewById(R.id.tv_pop_class_adress);
        View titleCommon = view.findViewById(R.id.all_pop_common_title);
        ListView lvCommon = (ListView) view.findViewById(R.id.lv_pop_common);
        lvCommon.setVisibility(View.VISIBLE);
        tvAdress.setVisibility(View.VISIBLE);
        titleCommon.setVisibility(View.GONE);
        tvAdress.setText("增值服务");
        lvCommon.setDivider(null);
        CommonAdapter<String> adapter = new CommonAdapter<String>(activity, stringList, R.layout.item_detail_quesiton_item) {
            @Override
            public void convert(ViewHolder holder, String bean) {
                TextView tvTitleTop = (TextView) holder.getView(R.id.tv_title_top);
                ImageView imageView = (ImageView) holder.getView(R.id.iv);
                View line = holder.getView(R.id.line);
                line.setVisibility(View.VISIBLE);
                // Unlike the course-offer list, these rows hide the icon and show only the service
                // text with a separator line.
                imageView.setVisibility(View.GONE);
                tvTitleTop.setText(bean);
                int textSize = 14;
                tvTitleTop.setTextSize(textSize);
                tvTitleTop.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvTitleTop.setTextColor(Color.parseColor("#333333"));
            }
        };
        lvCommon.setAdapter(adapter);
        // The shared action button is relabelled as close, and tapping it dismisses the sheet.
        Button button = (Button) view.findViewById(R.id.btn_common);
        button.setText("关闭");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
    }
}
