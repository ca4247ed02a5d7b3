/*
 * Shows the first step of a three-screen goal picker. It loads the goals list through MyLoader,
 * titles two headers with the first two goal groups and fills two three-column grids with their
 * levels. Tapping a level highlights it and saves the choice to preferences under goals and
 * japantype. It then opens Collection2Activity with the whole loaded GoalslistBean as the data
 * extra and closes itself, so Back does not return here.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.GoalslistBean;
import com.garnonex.examination.net.MyLoader;
import com.lanretor.baselibrary.base.BaseActivity;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.SPUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.List;

public class Collection1Activity extends BaseActivity {

    @BindView(R.id.rv_ls_list)
    RecyclerView rv_ls_list;

    @BindView(R.id.rv_japan_list)
    RecyclerView rv_japan_list;

    @BindView(R.id.tv_type_jlpt)
    TextView tv_type_jlpt;

    @BindView(R.id.tv_type_japan)
    TextView tv_type_japan;

    /**
     * Filled only when the request succeeds; the adapters that produce clicks are created in the
     * same callback, so it is already set when an item is tapped.
     */
    private GoalslistBean goalslist;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection1;
    }

    @Override
    protected void initView() {
        // Both grids show three cells per row; a RecyclerView with no layout manager lays out no
        // items.
        rv_ls_list.setLayoutManager(new GridLayoutManager(this,3));
        rv_japan_list.setLayoutManager(new GridLayoutManager(this,3));
    }

    @Override
    protected void initData() {
            getcollection();
    }

    /**
     * 显示学习计划界面
     */
    private void getcollection() {
        MyLoader myLoader = new MyLoader(this);
        myLoader.collectionindex().subscribe(new SxlSubscriber<BaseBean<GoalslistBean>>() {
            @Override
            public void onSuccess(BaseBean<GoalslistBean> bean) {
                // Indexes 0 and 1 are read with no size check, so a reply with fewer than two goal
                // groups throws IndexOutOfBoundsException inside the callback, and a null data
                // field throws NullPointerException.
                goalslist = bean.getData();
                tv_type_jlpt.setText(goalslist.getGoals_data().get(0).getTitle());
                tv_type_japan.setText(goalslist.getGoals_data().get(1).getTitle());
                collectAdaple(rv_ls_list, bean.getData().getGoals_data().get(0).getList());
                collectAdaple(rv_japan_list, bean.getData().getGoals_data().get(1).getList());
            }

            // Nothing is reset or hidden when the request ends, whether it succeeded or failed.
            @Override
            protected void onFinish() {

            }
        });
    }


    /**
     * 显示学习计划界面数据
     */
    private void collectAdaple(RecyclerView rv, List<GoalslistBean.GoalsDataBean.ListBean> list) {
        // Each call installs a fresh adapter on the given grid; every item's click handler closes
        // over that item and reads this activity's goalslist.
        rv.setAdapter(new BaseRecyclerAdapter<GoalslistBean.GoalsDataBean.ListBean>(mContext, list) {
            /**
             * 填充数据
             */
            @Override
            public void bindData(RecyclerViewHolder holder, int position, GoalslistBean.GoalsDataBean.ListBean item) {
                final TextView tv_levels = holder.getTextView(R.id.tv_levels);
                tv_levels.setText(item.getLevels());
                tv_levels.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The highlight is set directly on the recycled TextView and is not reset
                        // in bindData; the screen finishes right afterwards, so it only shows
                        // briefly.
                        tv_levels.setTextColor(getResources().getColor(R.color.white));
                        tv_levels.setBackground(getResources().getDrawable(R.drawable.collection_item_bg2));
                        // The exact level text 高考日语 stores goals as 0; any other level stores the
                        // item's id as text, so an id of 5 becomes "5". Calling equals on
                        // getLevels throws if the level is null.
                        if (item.getLevels().equals("高考日语")){
                            SPUtils.putData(mContext, "goals", "0");
                            SPUtils.putData(mContext, "japantype", "高考日语");
                        }else {
                            SPUtils.putData(mContext, "japantype", "JLTP");
                            SPUtils.putData(mContext, "goals", item.getId()+"");
                        }
                        Intent intent=new Intent();
                        // The next screen reads this back with getSerializableExtra and casts it
                        // to GoalslistBean, so the bean travels as a Serializable.
                        intent.putExtra("data",goalslist);
                        intent.setClass(mContext,Collection2Activity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.collection_item;
            }
        });
    }


}
