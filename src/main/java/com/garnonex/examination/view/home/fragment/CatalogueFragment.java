/*
 * The course catalogue is shown as a vertical list, and tapping an entry sends that entry's video
 * to the player callback and highlights its row. The host supplies the list through updatelist and
 * the player through setIcatalogueplayer. initData gives the list reference to the adapter once,
 * so the list must be set before initData for the adapter to show it. The highlighted row is kept
 * in the adapter as selectedIndex and redrawn by a full refresh.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.impl.Icatalogueplayer;
import com.garnonex.examination.model.bean.ActcatalogBean;

import java.util.List;

/**
 * @describe 课程目录
 */
public class CatalogueFragment extends BaseFrag {
    @BindView(R.id.cat_recyclerview)
    RecyclerView cat_Recycler;
    /**
     * This is read only when initData builds the adapter, and assigning it again later does not
     * reach an adapter that already exists.
     */
    private List<ActcatalogBean> catDatelist;
    /**
     * This must be set before the first click, because the click handler calls it without a null
     * check.
     */
    private Icatalogueplayer icatalogueplayer;

    private CataRecyclerAdaple recAdaple;

    @Override
    protected int getLayoutId() {
        return R.layout.catalogue_frag;
    }

    @Override
    public void initView(View view) {

    }


    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cat_Recycler.setLayoutManager(manager);
        recAdaple = new CataRecyclerAdaple(getContext(), catDatelist);
        cat_Recycler.setAdapter(recAdaple);

        // A click first hands the item's video to the player and then moves the highlight to that
        // row.
        recAdaple.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(List<ActcatalogBean> data, int position) {
                icatalogueplayer.playurl(data.get(position).getCatalog_video());
                recAdaple.setSelectedIndex(position);
            }

        });
    }

    /**
     * Only the field is replaced here, and no adapter is created or refreshed.
     */
    public void updatelist(List<ActcatalogBean> list) {
        this.catDatelist = list;
    }

    public void setIcatalogueplayer(Icatalogueplayer icatalogueplayer) {
        this.icatalogueplayer = icatalogueplayer;
    }


    public class CataRecyclerAdaple extends RecyclerView.Adapter<CataRecyclerAdaple.MyHolder> {
        private OnItemClickListener onItemClickListener = null;
        private Context context;
        private List<ActcatalogBean> list;
        /**
         * The value starts at 0, so the first row is highlighted until a click changes it.
         */
        private int selectedIndex;

        public CataRecyclerAdaple(Context context1, List<ActcatalogBean> cataTitle) {
            context = context1;
            list = cataTitle;
        }


        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }


        public void setSelectedIndex(int index) {
            selectedIndex = index;
            // A full refresh rebinds both the old and the new highlighted row, so the colours
            // change on both.
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(context).inflate(R.layout.cat_recycler_item, viewGroup, false);
            MyHolder holder = new MyHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyHolder viewHolder, final int position) {
            viewHolder.mTitleText.setText(list.get(position).getCatalog_name());
            viewHolder.mCatVideoTime.setText(list.get(position).getCatalog_time());

            // The position is fixed at bind time and the listener is replaced on every bind, so
            // each click reports the row as it was last bound.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(list, position);
                    }
                }
            });

            // 设置选中项的颜色高亮
            if (selectedIndex == position) {
                // The colours come from the enclosing fragment's resources, so the fragment must
                // still be attached when rows bind.
                viewHolder.mTitleText.setTextColor(getResources().getColor(R.color.color_blue));
            } else {
                viewHolder.mTitleText.setTextColor(getResources().getColor(R.color.black));
            }
        }

        @Override
        public int getItemCount() {
            // A null list is shown as empty instead of failing.
            return list != null ? list.size() : 0;
        }


        public class MyHolder extends RecyclerView.ViewHolder {
            private TextView mTitleText;
            private TextView mCatVideoTime;

            public MyHolder(View itemView) {
                super(itemView);
                mTitleText = itemView.findViewById(R.id.tv_cat_itme_title);
                mCatVideoTime = itemView.findViewById(R.id.tv_cat_video_time);
            }
        }

    }

    public interface OnItemClickListener {
        void onItemClick(List<ActcatalogBean> date, int position);
    }
}
