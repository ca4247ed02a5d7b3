/*
 * Shows the menu of a course material folder as a list, with a second tab for its description,
 * using values passed in the fragment arguments. For material type "1", a row click opens a text
 * reader screen with the menu id. For any other type, the click marks the row as selected and
 * posts an EventPlayPath over EventBus for a player elsewhere to receive. catalog and content
 * switch between the two tabs by changing the underline, the text colour and whether the list or
 * the description is visible.
 */
package com.garnonex.examination.view.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.FileDetBean;
import com.garnonex.examination.model.event.EventPlayPath;
import com.garnonex.examination.view.my.activity.MyFiledetActivity;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程资料文件夹详情
 */
public class MyFileDetFragment extends BaseFrag {


    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_catalog)
    TextView tvCatalog;
    @BindView(R.id.v_line_catalog)
    View vLineCatalog;
    @BindView(R.id.all_catalog)
    RelativeLayout allCatalog;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_line_content)
    View vLineContent;
    @BindView(R.id.all_content)
    RelativeLayout allContent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_bottom_content)
    TextView tvBottomContent;
    /**
     * Compared with "1" for text and "2" for audio; any other value is handled like video. It must
     * be non-null by the time a row is clicked.
     */
    private String material_type;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @OnClick(R.id.all_catalog)//目录
    void catalog(){
        vLineCatalog.setVisibility(View.VISIBLE);
        vLineContent.setVisibility(View.INVISIBLE);
        tvBottomContent.setVisibility(View.GONE);
        rvItem.setVisibility(View.VISIBLE);
        tvCatalog.setTextColor(Color.parseColor("#008df2"));
        tvContent.setTextColor(Color.parseColor("#666666"));
    }
    @OnClick(R.id.all_content)//简介
     void content(){
        vLineCatalog.setVisibility(View.INVISIBLE);
        vLineContent.setVisibility(View.VISIBLE);
        tvBottomContent.setVisibility(View.VISIBLE);
        rvItem.setVisibility(View.GONE);
        tvContent.setTextColor(Color.parseColor("#008df2"));
        tvCatalog.setTextColor(Color.parseColor("#666666"));
    }
    @Override
    public void initView(View view) {
        // Shows the description tab header so that both tabs can be switched.
        allContent.setVisibility(View.VISIBLE);
    }

    /**
     * Index of the highlighted row, or -1 when none is highlighted. It is set only by audio or
     * video clicks, and bindData compares it to paint the selected row grey.
     */
    int selectPos=-1;
    @Override
    public void initData() {
        // The fragment needs arguments that carry fileinfo, material_type and videofiledetdata.
        // The list is dereferenced a few lines below, so a missing list fails there with an
        // exception.
        String fileinfo = getArguments().getString("fileinfo");//获取简介
        material_type = getArguments().getString("material_type");//获取资料类型
        tvBottomContent.setText(fileinfo);
        List<FileDetBean.MaterialMenuBean> data= (List<FileDetBean.MaterialMenuBean>) getArguments().getSerializable("videofiledetdata");
        Log.e("qq","sss:"+data.size());
        rvItem.setLayoutManager(new LinearLayoutManager(context));
        final BaseRecyclerAdapter adapter=new BaseRecyclerAdapter<FileDetBean.MaterialMenuBean>(context,data) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_video_list;
            }
            @Override
            public void bindData(RecyclerViewHolder holder, final int position, final FileDetBean.MaterialMenuBean fileDetBean) {
                // Appending an empty string turns the parsed HTML into plain text: entities are
                // decoded, but markup styling is dropped.
                holder.setText(R.id.item_tv, Html.fromHtml(fileDetBean.getMenu_title())+"");
                holder.getImageView(R.id.iv).setVisibility(View.GONE);
                if (position==selectPos) {
                    //当前选中的item，设置背景颜色
                    holder.itemView.setBackgroundColor(Color.parseColor("#e7e7e7"));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                }


            }
        };
        rvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                final FileDetBean.MaterialMenuBean material=(FileDetBean.MaterialMenuBean) adapter.getData().get(position);
                // Text items open the reader and return without changing selectPos, so they never
                // get a highlighted row.
                if (material_type.equals("1")) {//点击文本
                    String menu_id= material.getMenu_id();
                    Log.e("sss","点击文本目录:"+menu_id);
                    Intent intent=new Intent();
                    intent.putExtra("menuid",menu_id);
                    intent.setClass(getActivity(), MyFiledetActivity.class);

                    startActivity(intent);
                   return;
                }
                if (material_type.equals("2")){ //判断是否是音频
                    // Clicking the row that is already highlighted does nothing, so the same path
                    // is not posted twice in a row. Example: clicking rows 0 and then 2 posts two
                    // events; clicking 2 again posts none.
                    if (position!=selectPos){//说明点击的是不同的item,去执行音频的播放
                        selectPos = position;
                        // Rebinds every row, which clears the old highlight and paints the new
                        // one.
                        adapter.notifyDataSetChanged();
                        EventPlayPath eventPlayPath=new EventPlayPath(material.getMenu_video(),true);
                        EventBus.getDefault().post(eventPlayPath);
                    }else { //说明点击同一个item，不去执行任何操作
                        return;
                    }
                }else { //说明是视频

                    if (position!=selectPos){//说明点击的是不同的item,去执行视频的播放
                        selectPos = position;
                        adapter.notifyDataSetChanged();
                        EventPlayPath eventPlayPath=new EventPlayPath(material.getMenu_video(),true);
                        EventBus.getDefault().post(eventPlayPath);
                    }else { //说明点击同一个item，不去执行任何操作
                        return;
                    }
                }
            }
        });
    }
}
