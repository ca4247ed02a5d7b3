/*
 * Shows one file's title and content. initData passes the "menuid" Intent extra to a detail
 * request, and on success both the title and the content are rendered from HTML into their
 * TextViews.
 */
package com.garnonex.examination.view.my.activity;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.MyFileDetTextBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;

public class MyFiledetActivity extends BaseAct {
    @BindView(R.id.tv_file_det_title)
    TextView tv_file_det_title;
    @BindView(R.id.tv_con_det)
    TextView tv_con_det;
    private MyFileDetTextBean data;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_filedet;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("详情");
        // Lets the content TextView scroll its own text when the text is taller than the view.
        tv_con_det.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initData() {
        super.initData();
        setFileDettext(getIntent().getStringExtra("menuid"));
    }

    private void setFileDettext(String str) {
        Log.e("qqq","文本目录id");
        // The request sends the menu id with a fixed second argument "1"; a null extra is passed
        // on as it is.
        new HomePageLoader(MyFiledetActivity.this).getMyFiledet(str,"1")
                .subscribe(new MySubscriber<BaseBean<MyFileDetTextBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MyFileDetTextBean> bean) {
                        data=bean.getData();
                        tv_file_det_title.setText(Html.fromHtml(data.getFile_name()));
                        tv_con_det.setText(data.getFile_content());
                        // This HTML-rendered content replaces the raw text set on the line above,
                        // so only the rendered form is shown.
                        tv_con_det.setText(Html.fromHtml(data.getFile_content()));
                    }
                    @Override
                    protected void onFinish() {
                    }
                });
    }
}
