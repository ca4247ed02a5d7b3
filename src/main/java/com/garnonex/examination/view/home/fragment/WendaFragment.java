/*
 * Shows a vertical list of question entries, each row showing an item's title and description,
 * taken from the list passed to the constructor. initView attaches a LinearLayoutManager, and
 * initData then builds the adapter over that list.
 */
package com.garnonex.examination.view.home.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.LiuxueBean;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WendaFragment extends BaseFrag {
    @BindView(R.id.rv_wd_list)
    RecyclerView rv_wd_list;

    /**
     * The no-argument constructor makes this an empty list. The one-argument constructor stores
     * whatever it is given, and a null list makes wdAdaple throw at list.size().
     */
    private List<LiuxueBean.LiuxueWendaDTO.DataDTO> liuxuedata;

    public WendaFragment(){
        // Used when the system recreates the fragment; the page then shows no rows.
        this.liuxuedata=new ArrayList<>();
    }

    /**
     * Stores the list for initData. When the system recreates this fragment it uses the
     * empty constructor, and the list starts empty.
     */
    public WendaFragment(List<LiuxueBean.LiuxueWendaDTO.DataDTO> liuxuedata){
        this.liuxuedata=liuxuedata;
    }

    @Override
    public void initView(View view) {

        // A RecyclerView lays out no rows without a layout manager, so this must be set before the
        // adapter from initData takes effect.
        rv_wd_list.setLayoutManager(new LinearLayoutManager(context));
        Log.e(TAG, "fffffffffffffffff");
    }

    @Override
    public void initData() {

        wdAdaple(liuxuedata);
    }
    /**
     * Builds a new adapter over the given list and replaces any adapter already on rv_wd_list.
     */
    private void wdAdaple(List<LiuxueBean.LiuxueWendaDTO.DataDTO> list) {
        Log.e(TAG, "liuxuedata:"+list.size() );
        BaseRecyclerAdapter<LiuxueBean.LiuxueWendaDTO.DataDTO> adapter = new BaseRecyclerAdapter<LiuxueBean.LiuxueWendaDTO.DataDTO>(context, list) {


            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.wd_item;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, LiuxueBean.LiuxueWendaDTO.DataDTO item) {
                TextView tv_wd_title = holder.getTextView(R.id.tv_wd_title);
                TextView tv_wd_doc=holder.getTextView(R.id.tv_wd_doc);
                tv_wd_doc.setText(item.getDescription());
                tv_wd_title.setText(item.getTitle());

            }
        };
        rv_wd_list.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wenda_fragment;
    }
}
