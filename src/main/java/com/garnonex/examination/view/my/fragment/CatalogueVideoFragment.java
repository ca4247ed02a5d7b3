/*
 * Lists the videos of one catalogue and reports taps on trial videos to a player callback.
 * initData reads "setid" and "classid" from the arguments, and HomePageLoader fetches the list
 * asynchronously. updatelist then hands the list to the inner adapter and attaches the adapter to
 * the RecyclerView. Tapping a row that has a non-empty video id highlights it, and when
 * is_probation is "1" the tap also passes the id to the IVideolist set through setIvideoPlayer.
 * initView must run before initData, because initData registers the click listener on the adapter
 * that initView creates.
 */
package com.garnonex.examination.view.my.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.impl.IVideolist;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.SetCatalogBean;
import com.garnonex.examination.net.HomePageLoader;
import com.garnonex.examination.net.MySubscriber;

import java.util.ArrayList;
import java.util.List;

public class CatalogueVideoFragment extends BaseFrag {
    @BindView(R.id.cat_video_recycler)
    RecyclerView cat_Recycler;
    /**
     * This stays null until the first successful load; the adapter is built with this null, and
     * getItemCount returns 0 for it.
     */
    private List<SetCatalogBean> catDatelist;
    private CataRecyclerAdaple recAdaple;
    private HomePageLoader loader;
    private Bundle bundle;
    private IVideolist iVideolist;

    @Override
    protected int getLayoutId() {
        return R.layout.catalogue_video_layout;
    }

    @Override
    public void initView(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cat_Recycler.setLayoutManager(manager);
        // The adapter is created here but attached to the RecyclerView only in updatelist, after
        // data arrives.
        recAdaple = new CataRecyclerAdaple(getContext(), catDatelist);
    }

    @Override
    public void initData() {
        bundle = getArguments();
        String setid = bundle.getString("setid");
        String classid = bundle.getString("classid");
        Log.e("idid", "setid:" + setid + "classid:" + classid);
        getCataloglist(setid, classid);
        // The listener receives the adapter's current list together with the tapped position.
        recAdaple.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(List<SetCatalogBean> datalist, int position) {
                // Rows without a video id are ignored entirely, with no playback and no change to
                // the highlight; isEmpty throws if the id is null.
                if (!datalist.get(position).getVideo_id().isEmpty()) {
                    // Rows that are not trial videos are still highlighted below, but nothing is
                    // sent to the player.
                    if (datalist.get(position).getIs_probation().equals("1")) {
                        iVideolist.videoplayurl(datalist.get(position).getVideo_id());
                    }
                    recAdaple.setSelectedIndex(position);
                }
            }
        });

    }
    private void getCataloglist(String setid, String classid) {
        loader = new HomePageLoader(getActivity());
        // The list changes only on a successful response with non-null data; onFinish does
        // nothing, and errors go to MySubscriber's own onError.
        loader.setCatalog(setid, classid).subscribe(new MySubscriber<BaseBean<List<SetCatalogBean>>>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onSuccess(BaseBean<List<SetCatalogBean>> data) {
                if (data.getData() != null) {
                    setData(data.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }

        });
    }

    private void setData(List<SetCatalogBean> data) {
        updatelist(data);
    }

    /**
     * Each call replaces the list in the adapter, which notifies its observers, and then sets the
     * adapter on the RecyclerView again.
     */
    public void updatelist(List<SetCatalogBean> data) {
        catDatelist = data;
        recAdaple.setList(catDatelist);
        cat_Recycler.setAdapter(recAdaple);
    }
    /**
     * This must be called before a trial row is tapped, otherwise the click handler calls
     * videoplayurl on a null reference.
     */
    public void setIvideoPlayer(IVideolist iVideolist){
        this.iVideolist=iVideolist;
    }
    /**
     * The callback receives the whole list rather than a single item, so the handler indexes it by
     * position itself.
     */
    public interface OnItemClickListener {
        void onItemClick(List<SetCatalogBean> datalist, int position);
    }

    /**
     * It is an inner, non-static class so that onBindViewHolder can call the fragment's
     * getResources.
     */
    public class CataRecyclerAdaple extends RecyclerView.Adapter<CataRecyclerAdaple.MyHolder> {
        private OnItemClickListener onItemClickListener = null;
        private Context context;
        private List<SetCatalogBean> mlist = new ArrayList<>();
        /**
         * This starts at 0, so the first row is drawn blue before any tap.
         */
        private int selectedIndex;

        public CataRecyclerAdaple(Context context, List<SetCatalogBean> mlist) {
            this.context = context;
            this.mlist = mlist;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * notifyDataSetChanged rebinds every row, so the previously selected row turns black again
         * and the new one turns blue.
         */
        public void setSelectedIndex(int index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }


        public void setList(List<SetCatalogBean> mlist) {
            this.mlist = mlist;
            notifyDataSetChanged();
        }

        @Override
        public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.cat_recycler_item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyHolder holder, int position) {
            holder.mTitleText.setText(mlist.get(position).getVideo_title());
            // An is_probation value of "1" shows the open icon on the row; any other value hides
            // it.
            if(mlist.get(position).getIs_probation().equals("1")){
                holder.mivopen.setVisibility(View.VISIBLE);
            }else {
                holder.mivopen.setVisibility(View.GONE);
            }
            // A new listener is set on every bind; it captures the bound position and passes the
            // adapter's mlist as it is at the time of the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(mlist, position);

                    }
                }
            });
            // Both colors are set explicitly because holders are reused, so a row that was once
            // selected does not keep its blue text.
            if (selectedIndex == position) {
                holder.mTitleText.setTextColor(getResources().getColor(R.color.color_blue));
            } else {
                holder.mTitleText.setTextColor(getResources().getColor(R.color.black));
            }
        }

        @Override
        public int getItemCount() {
            // The null check covers the period before the first load, when mlist is still the null
            // list passed in initView.
            if (mlist != null) {
                return mlist.size();
            }
            return 0;
        }


        public class MyHolder extends RecyclerView.ViewHolder {
            private TextView mTitleText;
            private TextView mCatVideoTime;
            private ImageView mivopen;

            public MyHolder(View itemView) {
                super(itemView);
                mTitleText = itemView.findViewById(R.id.tv_cat_itme_title);
                mCatVideoTime = itemView.findViewById(R.id.tv_cat_video_time);
                mivopen = itemView.findViewById(R.id.iv_video_open);
            }
        }
    }
}
