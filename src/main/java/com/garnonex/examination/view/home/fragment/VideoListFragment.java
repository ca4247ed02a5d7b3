/*
 * Shows a course's videos in a RecyclerView beside a text panel, with two tabs to switch between
 * them, and posts chosen video ids over EventBus. initView uses the title argument to decide
 * whether the content tab appears. initData reads class_id, builds the adapter and loads the list
 * through MyLoader. The first loaded video is posted at once, and later taps post the tapped video
 * and move the highlight that selectPos and bindData share.
 */
package com.garnonex.examination.view.home.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.model.bean.VideoItemBean;
import com.garnonex.examination.model.event.EventPlayPath;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoListFragment extends BaseFrag {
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
     * Adapter position of the highlighted row. -1 matches no position, so no row is highlighted
     * until the user taps one, even though the first video is posted on load.
     */
    int selectPos = -1;

    /**
     * catalog and content mirror each other: each shows its own underline, swaps which of the list
     * and the bottom text is laid out, and colours its own label blue and the other grey.
     */
    @OnClick(R.id.all_catalog)
    void catalog() {
        vLineCatalog.setVisibility(View.VISIBLE);
        vLineContent.setVisibility(View.INVISIBLE);
        tvBottomContent.setVisibility(View.GONE);
        rvItem.setVisibility(View.VISIBLE);
        tvCatalog.setTextColor(Color.parseColor("#008df2"));
        tvContent.setTextColor(Color.parseColor("#666666"));
    }

    @OnClick(R.id.all_content)
    void content() {
        vLineCatalog.setVisibility(View.INVISIBLE);
        vLineContent.setVisibility(View.VISIBLE);
        tvBottomContent.setVisibility(View.VISIBLE);
        rvItem.setVisibility(View.GONE);
        tvContent.setTextColor(Color.parseColor("#008df2"));
        tvCatalog.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void initView(View v) {
        // allContent keeps the visibility set in the layout unless the title argument equals this
        // exact string; a null or empty title skips the comparison.
        String title = getArguments().getString("title");
        if (!TextUtils.isEmpty(title) && title.equals("资料详情")) {
            allContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        String classId = getArguments().getString("class_id");
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        BaseRecyclerAdapter<VideoItemBean> adapter = new BaseRecyclerAdapter<VideoItemBean>(context, null) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_video_list;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, VideoItemBean item) {
                TextView textView = holder.getTextView(R.id.item_tv);
                holder.setText(R.id.item_tv, item.getVideo_title());
                // Every bound row sets both its background and its text colour, so a recycled view
                // never keeps a highlight from an earlier position.
                if (position == selectPos) {
                    holder.itemView.setBackgroundColor(Color.parseColor("#e7e7e7"));
                    textView.setTextColor(getResources().getColor(R.color.color_blue));
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
                    textView.setTextColor(getResources().getColor(R.color.black));
                }
            }
        };
        rvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                VideoItemBean bean = adapter.getData().get(position);
                // Tapping the row that is already highlighted does nothing. Otherwise the whole
                // list is rebound, so the old row turns white again and the new one turns grey
                // with blue text; then the tapped video's id is posted with true.
                if (position != selectPos) {
                    selectPos = position;
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventPlayPath(bean.getVideo_id(), true));
                }
            }
        });

        MyLoader loader = new MyLoader(getActivity());
        // With a null or empty class_id no request is made, the list stays empty and no loading
        // indicator appears.
        if (!TextUtils.isEmpty(classId)) {
            showLoading();
            loader.getMyCourseListData(classId)
                    .subscribe(new MySubscriber<BaseBean<List<VideoItemBean>>>() {
                        @Override
                        public void onSuccess(BaseBean<List<VideoItemBean>> data) {
                            if (data.getCode() == 1) {
                                List<VideoItemBean> videoList = data.getData();
                                // Only a code of 1 with a non-empty list has any effect. The first
                                // video's id is posted with false before the rows are added, and
                                // selectPos stays at -1.
                                if (videoList.size() > 0) {
                                    String video_id = videoList.get(0).getVideo_id();
                                    EventBus.getDefault().post(new EventPlayPath(video_id, false));
                                    adapter.addAll(data.getData());
                                }
                            }
                        }

                        @Override
                        protected void onFinish() {
                            // Pairs with the showLoading call above, which runs only in the same
                            // non-empty class_id branch.
                            stopLoading();
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }
}
