/*
 * Hosts one content screen chosen by its title. initView reads the title from the launching Intent
 * and shows it in the title bar. initData switches on that same title to put a fragment into
 * fl_common, fetch the teacher list first, or forward to CouponActivity. Titles with no case leave
 * the container empty.
 */
package com.garnonex.examination.view.courseonline.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.TeacherListBean;
import com.garnonex.examination.model.event.EventPlayPath;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.view.courseonline.fragment.CourseOnlineFragment;
import com.garnonex.examination.view.home.activity.CouponActivity;
import com.garnonex.examination.view.home.fragment.VpTabFragment;
import com.garnonex.examination.view.my.fragment.CommonFragment;
import com.garnonex.examination.view.my.fragment.MyActFragmet;
import com.lanretor.baselibrary.utils.IntentUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/************************************************************
 功能描述 : 通用页面：标题由启动方传入（IntentUtils 的 "tag"，结果弹窗用 "content"），
 按标题在 fl_common 里放对应的 Fragment
 *************************************************************/
public class CommonActivity extends BaseAct {

    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        super.initView();
        title = getIntent().getStringExtra("tag");
        // Falls back to "content" when "tag" is missing or empty, then to "". This way the string
        // switch in initData never receives null, which would throw.
        if (TextUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("content");
        }
        if (title == null) {
            title = "";
        }
        getTitleView().setText(title);
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on title already being set by initView. Unknown titles reach default and show
        // only the title bar.
        switch (title) {
            case "全部课程":
                showFragment(new CourseOnlineFragment());
                break;
            case "我的活动":
                showFragment(new MyActFragmet());
                break;
            case "我的消息":
                // 右上角"编辑"/"完成"：切换列表的删除状态（CommonFragment 收 EventPlayPath）
                getTvUserLogo().setVisibility(View.VISIBLE);
                getTvUserLogo().setText("编辑");
                // Each tap flips the label between "编辑" and "完成" and posts the new label, so
                // subscribers learn which mode was entered. The first tap posts "完成".
                getTvUserLogo().setOnClickListener(v -> {
                    String next = "编辑".contentEquals(getTvUserLogo().getText()) ? "完成" : "编辑";
                    getTvUserLogo().setText(next);
                    EventBus.getDefault().post(new EventPlayPath(next));
                });
            // The "我的消息" case also reaches this point by fall-through, so both titles show
            // CommonFragment with their own title; messages also get the edit button first.
            case "问题集锦":
                showFragment(CommonFragment.getInstance(title, ""));
                break;
            case "名师风采":
                getTeacherList();
                break;
            case "领券中心":
                // 领券中心已有独立页面，转过去
                IntentUtils.startActivity(mContext, CouponActivity.class);
                // Finishing right away keeps this otherwise empty screen out of the back stack.
                finish();
                break;
            default:
                // 搜索界面、下载内容：项目里没有对应的内容页
                break;
        }
    }

    /** 名师列表：取第一页老师，交给 VpTabFragment 的 "teacher" 列表显示 */
    private void getTeacherList() {
        new HomePageLoader(this).getTeacherListData(1)
                .subscribe(new MySubscriber<BaseBean<List<TeacherListBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<TeacherListBean>> bean) {
                        // With no data, no fragment is added and the container stays empty.
                        if (bean.getData() == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("key", "teacher");
                        // The teacher list is passed as its Gson JSON text rather than as objects.
                        bundle.putString("teacherData", GsonUtils.toJson(bean.getData()));
                        VpTabFragment fragment = new VpTabFragment();
                        fragment.setArguments(bundle);
                        showFragment(fragment);
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
    }

    private void showFragment(Fragment fragment) {
        // replace swaps out any fragment already in fl_common. Allowing state loss lets the commit
        // go through even when the network reply arrives after the activity has saved its state;
        // the cost is that this change is not restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_common, fragment)
                .commitAllowingStateLoss();
    }
}
