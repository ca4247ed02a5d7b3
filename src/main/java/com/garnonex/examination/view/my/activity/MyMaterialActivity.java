/*
 * Shows the user's study materials as a list that three filters narrow: a course-type popup, an
 * exam-type popup and a free/VIP popup in the top bar. The type lists come from getFiletype into
 * setData, and each filter choice calls getFileList, whose response goes through setFileList into
 * the one adapter built in initView. Picking a course type clears the exam filter and the other
 * way round, and each also sets the level sent to the server ("1" for course, "2" for exam). The
 * free/VIP popup keeps the last type id and level in mTypeid and mLevel and reissues the request
 * with only isfree changed.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.FileListBean;
import com.garnonex.examination.model.bean.FiletypeBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMaterialActivity extends BaseAct {

    private HomePageLoader loader;
    @BindView(R.id.tv_tag_one)
    TextView tvTagOne;
    @BindView(R.id.tv_tag_two)
    TextView tvTagTwo;
    @BindView(R.id.all_tag_three)
    RelativeLayout allTagThree;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.btn_empty)
    Button btn_empty;
    private List<FileListBean> mFileList;
    List<FiletypeBean.CourseTypeBean> mCourseTypelist;
    List<FiletypeBean.TestTypeBean> mtestTypelist;
    /**
     * Created once in initView with no data; setFileList refills it on every response instead of
     * building a new adapter.
     */
    private BaseRecyclerAdapter<FileListBean> mFileListAdapter;
    /**
     * Indices of the highlighted entries in the course, exam and free/VIP popups; tagOne resets
     * selectRightPos to 0, and tagTwo resets selectLeftPos to 0.
     */
    int selectLeftPos = 0;
    int selectRightPos = 0;
    int selectTopPos = 0;
    private String uid;
    // "1" for the free entry of the top filter, "2" for VIP
    private String mIsfree = "1";
    // The type id and level of the last list request, kept when free/VIP changes
    private String mTypeid = "";
    private String mLevel = "1";


    @Override
    protected void initView() {
        super.initView();
        getFiletype();
        getTitleView().setText("学习资料");
        allTagThree.setVisibility(View.GONE);
        tvTagOne.setText("课程资料");
        tvTagTwo.setText("考试资料");
        tv_empty.setText("暂无相关资料哦");
        btn_empty.setVisibility(View.GONE);
        mCourseTypelist = new ArrayList<>();
        mtestTypelist = new ArrayList<>();
        // 资料列表：点一项打开 ClassPlayerActivity 的"资料详情"，带上它读取的 material_* 字段
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(mContext, LinearLayoutManager.VERTICAL));
        // The adapter starts with null data, so the list stays empty until the first getFileList
        // response reaches setFileList.
        mFileListAdapter = new BaseRecyclerAdapter<FileListBean>(mContext, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_video_list;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, FileListBean item) {
                holder.setText(R.id.item_tv, item.getMaterial_title());
            }
        };
        mFileListAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the clicked row from the adapter's current data, which setFileList
                // replaces on each load, so the position always refers to the latest list.
                FileListBean file = mFileListAdapter.getData().get(position);
                Intent intent = new Intent(mContext, ClassPlayerActivity.class);
                intent.putExtra("title", "资料详情");
                intent.putExtra("material_id", file.getMaterial_id());
                intent.putExtra("material_type", file.getMaterial_type());
                intent.putExtra("material_title", file.getMaterial_title());
                intent.putExtra("material_img", file.getMaterial_img());
                intent.putExtra("material_studyCount", file.getMaterial_studyCount());
                intent.putExtra("material_isvip", file.getMaterial_isvip());
                startActivity(intent);
            }
        });
        // The course tag starts highlighted, matching the level "1" used by the first request in
        // initData.
        tvTagOne.setTextColor(Color.parseColor("#008df2"));
        tvTagTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.down_icon_all_gray), null);

        // Positions in listTop line up with selectTopPos and mIsfree: index 0 maps to "1" and
        // index 1 maps to "2".
        final List<String> listTop = new ArrayList<>();
        listTop.add("免费");
        listTop.add("VIP");
        getTvUserTestText().setVisibility(View.VISIBLE);
        getTvUserTestText().setText(listTop.get(selectTopPos));
        getTvUserTestText().setTextSize((float) 15);
        getTvUserTestText().setCompoundDrawablePadding((int) DensityHelper.dp2px(mContext, 5));
        getTvUserTestText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                getResources().getDrawable(R.mipmap.down_icon_all_gray), null);

        getTvUserTestText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTvUserTestText().setTextColor(Color.parseColor("#008df2"));
                // showScreenPop opens the popup and returns its ListView, marking selectTopPos as
                // the current entry.
                ListView popupList = PopWindowUtils.showScreenPop(MyMaterialActivity.this, getAllTopBar(), listTop, selectTopPos);
                popupList.setBackgroundColor(Color.parseColor("#f4f4f4"));

                getTvUserTestText().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.up_icon_all_blue), null);
                popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Choosing the entry that is already selected only closes the popup; no
                        // request is sent.
                        if (selectTopPos != i) {
                            selectTopPos = i;
                            getTvUserTestText().setText(listTop.get(selectTopPos));
                            if (i == 0) {
                                mIsfree = "1";
                                // Changing free/VIP reloads with the course or exam type chosen
                                // before.
                                getFileList(mTypeid, mLevel, mIsfree);
                            } else if (i == 1) {
                                mIsfree = "2";
                                getFileList(mTypeid, mLevel, mIsfree);
                            }
                        }
                        PopWindowUtils.dismissPopupWindow();
                    }
                });
                // PopWindowUtils.getPopWindow() returns the popup that showScreenPop just opened,
                // so this listener must be attached after that call. It resets the arrow to point
                // down once the popup closes.
                PopWindowUtils.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        getTvUserTestText().setCompoundDrawablesWithIntrinsicBounds(null, null,
                                getResources().getDrawable(R.mipmap.down_icon_all_blue), null);
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_tag_one)
    void tagOne() {
        tvTagOne.setTextColor(Color.parseColor("#008df2"));
        tvTagTwo.setTextColor(Color.parseColor("#333333"));
        // The popup is built from whatever mCourseTypelist holds at click time: the empty list
        // from initView until getFiletype succeeds, and the server's list after that.
        ListView popupList = PopWindowUtils.showScreenfilePop(MyMaterialActivity.this, tvTagOne, mCourseTypelist, selectLeftPos);
        popupList.setBackgroundColor(Color.parseColor("#f4f4f4"));
        tvTagOne.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.up_icon_all_blue), null);
        tvTagTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.down_icon_all_gray), null);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The request also fires when the label still shows the default course text, i.e.
                // the course filter is not active. Example: after tagTwo has reset selectLeftPos
                // to 0 and the label, picking entry 0 still reloads. Picking entry 0 again while
                // the label already shows that entry's type does not.
                if (selectLeftPos != i || "课程资料".equals(tvTagOne.getText().toString())) {
                    selectLeftPos = i;
                    // Clearing the exam selection and label below lets the next tagTwo pick pass
                    // its default-label check.
                    selectRightPos = 0;
                    tvTagOne.setText(mCourseTypelist.get(i).getFile_type());
                    tvTagTwo.setText("考试资料");
                    //获取资料列表数据
                    getFileList(mCourseTypelist.get(selectLeftPos).getType_id(), "1", mIsfree);
                }
                PopWindowUtils.dismissPopupWindow();
            }
        });
        PopWindowUtils.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTagOne.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.down_icon_all_blue), null);
            }
        });
    }

    @OnClick(R.id.tv_tag_two)

    void tagTwo() {
        tvTagTwo.setTextColor(Color.parseColor("#008df2"));
        tvTagOne.setTextColor(Color.parseColor("#333333"));
        // Mirrors tagOne for exam types. It reads mtestTypelist, resets the course filter and
        // requests with level "2".
        ListView popupList = PopWindowUtils.showScreenTestPop(MyMaterialActivity.this, tvTagOne, mtestTypelist, selectRightPos);
        popupList.setBackgroundColor(Color.parseColor("#f4f4f4"));
        tvTagTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.up_icon_all_blue), null);
        tvTagOne.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.down_icon_all_gray), null);
        popupList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (selectRightPos != i || "考试资料".equals(tvTagTwo.getText().toString())) {
                    selectRightPos = i;
                    selectLeftPos = 0;
                    tvTagTwo.setText(mtestTypelist.get(i).getFile_type());
                    tvTagOne.setText("课程资料");
                    //获取资料列表数据
                    getFileList(mtestTypelist.get(selectRightPos).getType_id(), "2", mIsfree);
                }
                PopWindowUtils.dismissPopupWindow();
            }
        });
        PopWindowUtils.getPopWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvTagTwo.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.down_icon_all_blue), null);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load sends an empty type id with level "1" and the free flag, before any
        // filter has been chosen.
        getFileList("", "1", "1");
    }

    /**
     * Requests the type lists with the fixed argument "1". Only a non-null data payload reaches
     * setData; onFinish adds nothing, and onError only defers to MySubscriber.
     */
    private void getFiletype() {
        loader = new HomePageLoader(this);
        loader.getFiletype("1").subscribe(new MySubscriber<BaseBean<FiletypeBean>>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onSuccess(BaseBean<FiletypeBean> bean) {
                if (bean.getData() != null) {
                    setData(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Stores typeid and level before sending, so a later free/VIP change reuses them even if this
     * request fails. Each call builds a new HomePageLoader and replaces the loader field. The last
     * three arguments are always "20", "1" and "1".
     */
    private void getFileList(String typeid, String level, String isfree) {
        mTypeid = typeid;
        mLevel = level;
        loader = new HomePageLoader(this);
        Log.e("eee", "isfree:" + isfree);
        loader.getFilelist(typeid, level, isfree, "20", "1", "1").subscribe(new MySubscriber<BaseBean<List<FileListBean>>>() {
            @Override
            protected void onFinish() {
            }

            @Override
            public void onSuccess(BaseBean<List<FileListBean>> bean) {
                // The response payload goes to setFileList without any check on it here.
                setFileList(bean.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * The refill depends on mFileListAdapter from initView already existing when a response
     * arrives.
     */
    private void setFileList(List<FileListBean> mFileList) {
        this.mFileList = new ArrayList<>();
        // This assignment overrides the new ArrayList from the line above, so mFileList refers to
        // the response list itself.
        this.mFileList = mFileList;
        // The adapter's old rows are cleared only when it has a data list; then the new rows are
        // added.
        if (mFileListAdapter.getData() != null) {
            mFileListAdapter.getData().clear();
        }
        mFileListAdapter.addAll(this.mFileList);
        // The same adapter is set on rvItem after every load.
        rvItem.setAdapter(mFileListAdapter);
        // An empty response shows the empty layout, with the text set in initView and its button
        // hidden; any other size hides it.
        if (mFileList.size() == 0) {
            layout_empty.setVisibility(View.VISIBLE);
        } else {
            layout_empty.setVisibility(View.GONE);
        }
        Log.e("sss", "size" + mFileList.size());
    }

    /**
     * Clears the old lists and then points both fields at the lists from the response. Popups
     * opened afterwards read the new lists, and the old list objects are left empty.
     */
    private void setData(FiletypeBean mFiletypeData) {
        mCourseTypelist.clear();
        mtestTypelist.clear();
        mCourseTypelist = mFiletypeData.getCourse_type();
        mtestTypelist = mFiletypeData.getTest_type();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_material;
    }
}
