/*
 * Settings screen: it shows the app version, the stored exam type and target level, and rows that
 * depend on login state, and routes taps to other screens, web pages, cache clearing and logout.
 * initView reads the "goals" and "japantype" preferences once to fill tv_grade and tv_type. The
 * bottom popup from showPopupwindow then rewrites those same preferences and labels in place; its
 * int argument chooses between the exam-type list (1) and the level list (any other value).
 * onResume runs on every return to the screen and sets which of the profile, login and logout rows
 * are visible from getIsLogin(). Logout goes through MyLoader and clears local login state only
 * when the server answers with status 1.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.DataCleanManager;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.dialog.gradeDialog;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.ToastUtils;

/*
 *@Description: 设置
 */

public class MySttingActivity extends BaseAct {


    /**
     * Visible only while logged out (see onResume); a tap passes the current login flag to
     * LoginUtils.isLogin.
     */
    @BindView(R.id.my_bt_login)
    RelativeLayout my_bt_login;
    /**
     * Opens CancellationActivity.
     */
    @BindView(R.id.rl_zx)
    RelativeLayout rl_zx;
    /**
     * Visible only while logged in; opens PersoinDataActivity and carries the nickname and avatar
     * filled in onResume.
     */
    @BindView(R.id.my_info)
    RelativeLayout my_info;
    @BindView(R.id.my_exit_login)
    RelativeLayout my_exit_login;
    //清除缓存
    @BindView(R.id.my_eliminate)
    RelativeLayout my_eliminate;
    //关于我们
    @BindView(R.id.my_about)
    RelativeLayout my_about;
    //选择考试等级
    @BindView(R.id.my_select_grade)
    RelativeLayout my_select_grade;
    //选择级别类型
    @BindView(R.id.my_select_type)
    RelativeLayout my_select_type;
    /**
     * Shows the target level as N1 to N5, from the "goals" preference or from a popup choice.
     */
    @BindView(R.id.tv_grade)
    TextView tv_grade;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.me_tv_nickname)
    TextView me_tv_nickname;
    @BindView(R.id.me_iv_icon)
    ImageView me_iv_icon;
    /**
     * Holds the cache size text written by getCache.
     */
    @BindView(R.id.my_tv_kb)
    TextView my_tv_kb;
    @BindView(R.id.my_updata_psw)
    RelativeLayout my_updata_psw;
    /**
     * The field name ends in "l" but it is bound to the view id tv_xieyi; a tap opens the user
     * agreement page.
     */
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyil;
    @BindView(R.id.tv_zhence)
    TextView tv_zhence;
    @BindView(R.id.tv_beian)
    TextView tv_beian;
    @BindView(R.id.tv_verson)
    TextView tv_verson;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_stting;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("设置");
        getBtRight().setVisibility(View.GONE);

        // Shows the version string from ToastUtils.getVerson with a "v" in front.
        tv_verson.setText("v"+ToastUtils.getVerson(mContext));

        //获取目标
        String goals = (String) SPUtils.getData(mContext, "goals", "");
        // "goals" holds a digit string, where "1" to "5" map to N1 to N5. Any other value matches
        // no branch and leaves tv_grade with its layout text. That includes the default "" and the
        // "0" stored when 高考日语 is chosen.
        if (goals.equals("1")) {
            tv_grade.setText("N1");
        } else if (goals.equals("2")) {
            tv_grade.setText("N2");
        } else if (goals.equals("3")) {
            tv_grade.setText("N3");
        } else if (goals.equals("4")) {
            tv_grade.setText("N4");
        } else if (goals.equals("5")) {
            tv_grade.setText("N5");
        }

        //获取级别
        String japantype = (String) SPUtils.getData(mContext, "japantype", "JLPT");
        // With nothing stored, "JLPT" is shown. For 高考日语 the level row is hidden, matching what
        // the popup does when that type is picked.
        tv_type.setText(japantype);
        if (japantype.equals("高考日语")) {
            my_select_grade.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Most handlers act only when ClickUtils.isFastClick() returns true. my_bt_login,
        // my_eliminate, my_about and my_exit_login have no such check.
        my_bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtils.isLogin(mContext, getIsLogin());
            }
        });
        my_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(mContext, PersoinDataActivity.class);
                }
            }
        });
        my_updata_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(mContext, MupDataPswActivity.class);
                }
            }
        });
        my_select_grade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showPopupwindow(2);
                }
            }
        });
        my_select_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    showPopupwindow(1);
                }
            }
        });
        my_eliminate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size label is refreshed right after clearing, and the success toast is shown
                // whatever size getCache reads.
                DataCleanManager.clearAllCache(MySttingActivity.this);
                getCache();
                ToastUtils.ToastMessage(MySttingActivity.this, "清理成功");
            }
        });
        tv_xieyil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    // WebViewActivity gets the page address in the "path" extra and the screen
                    // title in "title"; the other web links below use the same two extras.
                    Intent intent = new Intent(); //创建意图
                    intent.putExtra("path", "http://www.exam-info.example/zhuanti/tkapp/xy.html");
                    intent.putExtra("title", "用户协议");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_zhence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(); //创建意图
                    intent.putExtra("path", "http://www.exam-info.example/zhuanti/tkapp/ys.html");
                    intent.putExtra("title", "隐私政策");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_beian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    Intent intent = new Intent(); //创建意图
                    intent.putExtra("path", "https://www.jp-learning.example/app/beian");
                    intent.putExtra("title", "ICP/IP备案管理系统");
                    intent.setClass(mContext, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        });
        rl_zx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    IntentUtils.startActivity(mContext, CancellationActivity.class);
                }
            }
        });
        my_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(); //创建意图
                intent.putExtra("path", "http://www.exam-info.example/zhuanti/tkapp/about.html");
                intent.putExtra("title", "关于我们");
                intent.setClass(mContext, WebViewActivity.class);
                startActivity(intent);
            }
        });
        my_exit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitLogin();
            }
        });


    }

    /**
     * A new popup view is inflated on each call, so no choice or visibility carries over from an
     * earlier popup.
     */
    public void showPopupwindow(int type) {
        Log.e(TAG, "选择考试等级 showPopupwindow==" + type);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.item_goals_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击空白区域关闭窗口
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup is placed at the bottom relative to its own content view, and listeners are
        // attached after showing. That still works because the same inflated view instance is
        // passed on.
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        setOnPopupViewClick(type, v, popupWindow);
    }

    /**
     * The same rows tv_n1 to tv_n5 serve both lists, relabelled by type, and tv_n0 is always
     * hidden. Each row's listener closes over type and branches on it, then dismisses the popup.
     */
    private void setOnPopupViewClick(int type, View v, PopupWindow popupWindow) {

        RelativeLayout rl_profile_share_mask = v.findViewById(R.id.rl_profile_share_mask);
        TextView tv_quxiao = v.findViewById(R.id.tv_quxiao);
        TextView tv_n0 = v.findViewById(R.id.tv_n0);
        TextView tv_n1 = v.findViewById(R.id.tv_n1);
        TextView tv_n2 = v.findViewById(R.id.tv_n2);
        TextView tv_n3 = v.findViewById(R.id.tv_n3);
        TextView tv_n4 = v.findViewById(R.id.tv_n4);
        TextView tv_n5 = v.findViewById(R.id.tv_n5);
        Log.e(TAG, "选择考试等级 setOnPopupViewClick" + type);
        rl_profile_share_mask.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // In type-list mode only tv_n2 and tv_n3 stay visible, relabelled as the two exam types.
        if (type == 1) {
            tv_n0.setVisibility(View.GONE);
            tv_n1.setVisibility(View.GONE);
            tv_n4.setVisibility(View.GONE);
            tv_n5.setVisibility(View.GONE);

            tv_n2.setText("JLTP");
            tv_n3.setText("高考日语");
        } else {
            tv_n0.setVisibility(View.GONE);
            tv_n1.setVisibility(View.VISIBLE);
            tv_n4.setVisibility(View.VISIBLE);
            tv_n5.setVisibility(View.VISIBLE);
            tv_n1.setText("N1");
            tv_n2.setText("N2");
            tv_n3.setText("N3");
            tv_n4.setText("N4");
            tv_n5.setText("N5");

        }
        // In type-list mode this row only dismisses the popup.
        tv_n1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Level rows store the level as a digit string. For example, tapping N3 stores
                // "3", which initView maps back to "N3" the next time the screen opens.
                if (type != 1) {
                    tv_grade.setText("N1");
                    SPUtils.putData(mContext, "goals", "1");
                }
                popupWindow.dismiss();

            }
        });
        tv_n2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Choosing this exam type resets the stored goal to "1" and shows N1 in
                // tv_grade.
                if (type == 1) {
                    // The level row is shown again, since it is hidden while 高考日语 is the current
                    // type.
                    tv_type.setText("JLTP");
                    tv_grade.setText("N1");
                    my_select_grade.setVisibility(View.VISIBLE);
                    SPUtils.putData(mContext, "japantype", "JLTP");
                    SPUtils.putData(mContext, "goals", "1");
                } else {
                    tv_grade.setText("N2");
                    SPUtils.putData(mContext, "goals", "2");
                }
                popupWindow.dismiss();

            }
        });
        tv_n3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Choosing 高考日语 stores goals "0" and hides the level row. tv_grade is left
                // unchanged, so it keeps its old text until the row is shown again.
                if (type == 1) {
                    tv_type.setText("高考日语");
                    my_select_grade.setVisibility(View.GONE);
                    SPUtils.putData(mContext, "japantype", "高考日语");
                    SPUtils.putData(mContext, "goals", "0");
                } else {
                    tv_grade.setText("N3");
                    SPUtils.putData(mContext, "goals", "3");
                }
                popupWindow.dismiss();

            }
        });
        tv_n4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (type == 1) {
                    tv_type.setText("高考日语");
                    my_select_grade.setVisibility(View.GONE);
                    SPUtils.putData(mContext, "japantype", "高考日语");
                    SPUtils.putData(mContext, "goals", "0");
                } else {
                    tv_grade.setText("N4");
                    SPUtils.putData(mContext, "goals", "4");
                }
                popupWindow.dismiss();

            }
        });
        tv_n5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (type == 1) {
                    tv_type.setText("高考日语");
                    my_select_grade.setVisibility(View.GONE);
                    SPUtils.putData(mContext, "japantype", "高考日语");
                    SPUtils.putData(mContext, "goals", "0");
                } else {
                    tv_grade.setText("N5");
                    SPUtils.putData(mContext, "goals", "5");
                }
                popupWindow.dismiss();

            }
        });
    }


    /**
     * The choice goes to the int preference "grade", not the string "goals" that initView reads. A
     * getGrade() of 1 stores 1 and shows N1; any other value stores 2 and shows N2.
     */
    private void initGradeDialog() {
        final gradeDialog dialog = new gradeDialog(mContext);
        dialog.setTitle("请选择考试等级")
                .setPositive("确定")
                .setOnClickBottomListener(new gradeDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        if (dialog.getGrade() == 1) {
                            tv_grade.setText("N1");
                            SPUtils.putData(mContext, "grade", 1);
                        } else {
                            tv_grade.setText("N2");
                            SPUtils.putData(mContext, "grade", 2);
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        // The loading indicator shown here is hidden in the subscriber's onFinish.
        showLoading();
        new MyLoader(this)
                .exitLogin()
                .subscribe(new MySubscriber<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean response) {
                        // The server message is toasted on every success. Only status 1 clears
                        // local login data and closes the screen; any other status keeps the user
                        // on this page.
                        ToastUtils.ToastMessage(mContext, response.getMsg());
                        if (response.getStatus() == 1) {
                            LoginUtils.exitLogin(mContext);
                            finish();
                        }
                    }

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, so a login or logout done on another screen is reflected when
        // the user comes back.
        if (getIsLogin()) {
            my_info.setVisibility(View.VISIBLE);
            my_bt_login.setVisibility(View.GONE);
            my_exit_login.setVisibility(View.VISIBLE);

            // If the nickname is null or empty, the account's mobile number is shown instead.
            String nickname = DbUserInfoUtils.getInstance(mContext).getUserInfo().getNickname();
            if (TextUtils.isEmpty(nickname)) {
                me_tv_nickname.setText(DbUserInfoUtils.getInstance(mContext).getUserInfo().getMobile());
            } else {
                me_tv_nickname.setText(nickname);
            }
            LoginUtils.setUserIcon(mContext, me_iv_icon);

        } else {
            my_info.setVisibility(View.GONE);
            my_bt_login.setVisibility(View.VISIBLE);
            my_exit_login.setVisibility(View.GONE);

        }
    }

    /**
     * If getTotalCacheSize throws, kb stays null and the label is set to null. A raw "0.0Byte"
     * result is shown as "0KB" instead.
     */
    private  void getCache(){
        String kb = null;
        try {
            kb = DataCleanManager.getTotalCacheSize(this);
            if(kb.equals("0.0Byte")){
                kb="0KB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        my_tv_kb.setText(kb);
    }


}
