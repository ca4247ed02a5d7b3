/*
 * Builds the account tab: a header that shows login state, and a three-column grid of nine
 * shortcuts that each open another activity. onResume refreshes the header from the stored user
 * info every time the tab comes back, while initData builds the grid once. Grid taps and header
 * taps both go to setClick, which checks login first and then switches on either a grid position
 * (0–8) or a view id. getMsgData loads the message list into msgDatas through MyLoader.
 */
package com.garnonex.examination.view.my.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MsgBean;
import com.garnonex.examination.model.bean.TvItemBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.home.activity.McardListActivity;
import com.garnonex.examination.view.my.activity.FormativeTestActivity;
import com.garnonex.examination.view.my.activity.MyCourseActivity;
import com.garnonex.examination.view.my.activity.MyCourseVideoActivity;
import com.garnonex.examination.view.my.activity.MyMaterialActivity;
import com.garnonex.examination.view.my.activity.MyTabCommonActivity;
import com.garnonex.examination.view.my.activity.PersoinDataActivity;
import com.garnonex.examination.view.my.activity.SettingActivity;
import com.garnonex.examination.widget.CommonDividerItem;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFrag implements View.OnClickListener {
    @BindView(R.id.iv_my_logo)
    ImageView ivMyLogo;
    @BindView(R.id.iv_my_edit)
    ImageView iv_my_edit;
    @BindView(R.id.tv_my_login)
    TextView tvMyLogin;
    @BindView(R.id.rv_item)
    RecyclerView rvMy;
    private List<MsgBean> msgDatas;
    @Override
    public void initView(final View view) {
        // Only these two header views are routed to onClick, and their view ids become the switch
        // values in setClick.
        tvMyLogin.setOnClickListener(this);
        ivMyLogo.setOnClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not only at view creation, so a login, logout or profile edit
        // made in another activity shows when the user returns. Logged in, the edit icon shows and
        // the name is 15sp. Logged out, the edit icon is hidden, the "登录/注册" (log in / register)
        // prompt is 17sp and the default avatar is shown.
        if (getIsLogin()) {
            iv_my_edit.setVisibility(View.VISIBLE);
            tvMyLogin.setTextSize(15);
            String nickName = DbUserInfoUtils.getInstance(context).getUserInfo().getNickname();
            // Without a nickname the header shows the mobile number instead of an empty name.
            if (TextUtils.isEmpty(nickName)) {
                tvMyLogin.setText(DbUserInfoUtils.getInstance(context).getUserInfo().getMobile());
            } else {
                tvMyLogin.setText(nickName);
            }
            LoginUtils.setUserIcon(context, ivMyLogo);

        } else {
            iv_my_edit.setVisibility(View.GONE);
            tvMyLogin.setTextSize(17);
            tvMyLogin.setText("登录/注册");
            ivMyLogo.setImageResource(R.mipmap.icon_my_avator);
        }
    }
    /**
     * On success, the list from the response replaces msgDatas. bean.getData() must be non-null
     * because size() is called on it.
     */
    private void getMsgData() {
        new MyLoader(getActivity()).getMsgData()
                .subscribe(new MySubscriber<BaseBean<List<MsgBean>>>() {
                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<MsgBean>> bean) {
                        if(bean.getData().size()>0){
                            for(MsgBean b:bean.getData()){
                                b.getIfread();
                            }
                        }
                        msgDatas=bean.getData();
                    }
                });
    }
    @Override
    public void initData() {
        // Nine entries in three columns give three rows.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        rvMy.setLayoutManager(manager);
        List<TvItemBean> list = new ArrayList<>();
        // The order of these entries is the contract with setClick: entry n opens whatever case n
        // starts. For example, "我的设置" at index 8 opens SettingActivity. Inserting or reordering an
        // entry means renumbering the switch.
        list.add(new TvItemBean("我的课程", R.mipmap.icon_my_course));
        list.add(new TvItemBean("我的课程表", R.mipmap.icon_my_class_list));
        list.add(new TvItemBean("阶段测试", R.mipmap.icon_my_test));
        list.add(new TvItemBean("我的订单", R.mipmap.icon_my_order));
        list.add(new TvItemBean("我的卡券", R.mipmap.icon_my_coupon));
        list.add(new TvItemBean("我的活动", R.mipmap.icon_my_act));
        list.add(new TvItemBean("我的资料", R.mipmap.icon_my_zl));
        list.add(new TvItemBean("我的收藏", R.mipmap.icon_my_collect));
        list.add(new TvItemBean("我的设置", R.mipmap.icon_my_setting));


        BaseRecyclerAdapter<TvItemBean> adapter = new BaseRecyclerAdapter<TvItemBean>(getActivity(), list) {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.item_layout_course_list;
            }

            @Override
            public void bindData(RecyclerViewHolder recyclerViewHolder, int i, TvItemBean bean) {
                TextView tv = recyclerViewHolder.getTextView(R.id.tv);
                TextView tv_tag_number = recyclerViewHolder.getTextView(R.id.tv_tag_number);
                // Each cell is fixed at 110dp tall with 25dp top and bottom padding, and the icon
                // is drawn above the label as a compound drawable. The badge view from the shared
                // item layout is hidden because no count is shown here.
                tv.setHeight((int) DensityHelper.dp2px(context, 110));
                tv.setText(bean.getContent());
                Drawable drawable = getResources().getDrawable(bean.getDrawableId());
                int i2 = (int) DensityHelper.dp2px(context, 25);
                tv.setPadding(0, i2, 0, i2);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                tv_tag_number.setVisibility(View.GONE);
            }
        };
        rvMy.addItemDecoration(new CommonDividerItem(context, 0, 1, R.color.color_f2));
        rvMy.addItemDecoration(new CommonDividerItem(context, 1, 1, R.color.color_f2));
        rvMy.setAdapter(adapter);
        // The grid passes the adapter position to setClick, not a view id.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                setClick(position);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked view's id, which matches one of the R.id cases in setClick.
        setClick(v.getId());
    }

    private void setClick(int id) {
        // Nothing opens unless LoginUtils.isLogin returns true for the current login flag, so
        // every grid and header target is gated by login.
        if (LoginUtils.isLogin(context, getIsLogin())) {
            // One switch serves two kinds of key: grid positions 0–8 and view ids. Java rejects
            // duplicate case labels, so while this compiles the R.id constants cannot equal 0–8.
            // Positions 3 and 7 open the same MyTabCommonActivity and differ only in the extra
            // passed (1 or 2).
            switch (id) {
                case 0:
                    IntentUtils.startActivity(context, MyCourseVideoActivity.class, 5);
                    break;
                case 1:
                    IntentUtils.startActivity(context, MyCourseActivity.class);
                    break;
                case 2:
                    IntentUtils.startActivity(context, FormativeTestActivity.class, 4);
                    break;
                case 3:
                    IntentUtils.startActivity(context, MyTabCommonActivity.class, 1);
                    break;
                case 4:
                    IntentUtils.startActivity(context, McardListActivity.class, 3);
                    break;
                case 5:
                    IntentUtils.startActivity(context, CommonActivity.class,"我的活动");
                    break;
                case 6:
                    IntentUtils.startActivity(context, MyMaterialActivity.class);
                    break;
                case 7:
                    IntentUtils.startActivity(context, MyTabCommonActivity.class, 2);
                    break;
                case 8:
                    IntentUtils.startActivity(context, SettingActivity.class);
                    break;
                // Both header views and bge_msg lead to the personal data screen.
                case R.id.bge_msg:
                case R.id.iv_my_logo:
                case R.id.tv_my_login:
                    IntentUtils.startActivity(context, PersoinDataActivity.class);
                    break;
            }
        }
    }
}
