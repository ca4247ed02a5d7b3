/*
 * Shows a vertical list of open classes loaded from the server, and opens the detail screen for a
 * tapped class. initView sets the title and the list's layout manager. initData picks the list
 * type from the launching intent's flags and starts the request. The success callback builds the
 * adapter over the returned list and attaches a click listener that reads the same list, so a
 * row's position maps straight to its bean. Navigation happens only when both the click gate and
 * the login check pass.
 */
package com.garnonex.examination.view.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.OpenClassBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.utils.ClickUtils;
import com.garnonex.examination.utils.LoginUtils;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.video.ImageUtils;

import java.util.List;

public class OpenClassListActivity extends BaseAct {
    /**
     * Filled by OpenClassListActivity_ViewBinding. initView calls setLayoutManager on it, so it
     * must already be bound when initView runs.
     */
    @BindView(R.id.rv_class)
    RecyclerView rv_class;

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("公开课列表");
        rv_class.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        super.initData();
        // The whole flags int must equal 2. For example, flags 2 selects "tklxgkk", while 0, or 2
        // combined with any other flag bit, selects "tkgkk".
        if (getIntent().getFlags() == 2){
            initClassData("tklxgkk");
        }else {
            initClassData("tkgkk");
        }
    }

    /**
     * The type string goes unchanged to getClassLists. Only onSuccess does anything, because
     * onFinish is empty and no loading indicator is shown or hidden here.
     */
    private void initClassData(String type) {
        new MyLoader(this)
                .getClassLists(type)
                .subscribe(new SxlSubscriber<BaseBean<List<OpenClassBean>>>() {

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onSuccess(BaseBean<List<OpenClassBean>> weChatBeans) {
                        // The data list is handed to the adapter as-is. The click handler below
                        // indexes into this same list.
                        classAdaple(weChatBeans.getData());
                    }
                });
    }

    private void classAdaple(List<OpenClassBean> openClassBeans) {

        // Rows are created from R.layout.class_list_item and filled by bindData for each position.
        BaseRecyclerAdapter<OpenClassBean> adapter = new BaseRecyclerAdapter<OpenClassBean>(
                mContext, openClassBeans) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, OpenClassBean bean) {

                ImageView iv_img = holder.getImageView(R.id.iv_tech_img);
                TextView tv_title = holder.getTextView(R.id.tv_class_item_title);
                TextView tv_tech = holder.getTextView(R.id.tv_class_item_tech);
                // The same avatar icon is used as the placeholder while loading and as the error
                // image, so a row with a missing or failing image URL still shows a picture. The
                // image is drawn with a 36-pixel corner radius.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_my_avator)
                        .error(R.mipmap.icon_my_avator)
                        .transform(new RoundedCorners(36));
                ImageUtils.setImage(mContext,iv_img, bean.getAct_img(), options);
                tv_title.setText(bean.getAct_name());
                // The teacher's name is appended to a fixed label prefix.
                tv_tech.setText("授课老师："+bean.getAct_teacher());

            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.class_list_item;
            }
        };
        rv_class.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The handler acts only when ClickUtils.isFastClick returns true; any other tap is
                // ignored.
                if (ClickUtils.isFastClick()) {
                    // The login check is given the activity's current login flag, and the detail
                    // screen opens only if it passes.
                    if (LoginUtils.isLogin(mContext,getIsLogin())) {
                        // The class id is parsed as an int. A non-numeric id throws
                        // NumberFormatException inside this click handler. The parsed id and the
                        // gallery value are passed together to IntentUtils.startActivity.
                        IntentUtils.startActivity(mContext, OpenClassDetActivity.class,Integer.parseInt(openClassBeans.get(position).getAct_id()),openClassBeans.get(position).getAct_galary());
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_class_list;
    }
}
