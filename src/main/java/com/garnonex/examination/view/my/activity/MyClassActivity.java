/*
 * Shows a vertical list of three placeholder rows whose layout and behaviour are chosen by the
 * flags value of the launching Intent. When flags is exactly 2, each row uses
 * item_layout_course_class_item and bindData leaves it as inflated. Any other value turns each row
 * into a collapsible card: tapping its header toggles a nested list, and setItemAdapter fills that
 * list with its own three rows. flags is stored in initView and read later by the adapter, and it
 * stays 0 (card mode) until then.
 */
package com.garnonex.examination.view.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class MyClassActivity extends BaseAct {
    /**
     * Filled by MyClassActivity_ViewBinding and cleared again by its unbind.
     */
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private MyLoader loader;
    /**
     * The full Intent flags value, compared with 2 in three places: the row layout, the bind logic
     * and the divider spacing.
     */
    private int flags;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_class;
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("我的课程");
        Intent intent=getIntent();
        // getFlags returns the whole flag bitmask, so a later check against 2 is an exact match on
        // the full value, not a test of one bit.
        flags=intent.getFlags();
    }

    @Override
    protected void initData() {
        super.initData();
        loader=new MyLoader(this);
        // The rows "0", "1" and "2" are only placeholders; in card mode each one becomes the
        // card's header text.
        List<String> list= new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i+"");
        }
        // The outer list and every nested list get their own vertical layout manager from
        // RvManagerUtils.
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(mContext, LinearLayoutManager.VERTICAL));
        final BaseRecyclerAdapter adapter=new BaseRecyclerAdapter<String>(mContext,list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                // In flags == 2 mode nothing is bound, so rows show their layout defaults.
                if (flags != 2) {
                    final View cardView= holder.getView(R.id.all_card);
                    cardView.setVisibility(View.VISIBLE);
                    cardView.setBackgroundResource(R.drawable.bg_white_c10);
                    // Hiding the divider and the item body leaves only the header visible, which
                    // is the collapsed look of the card.
                    holder.getView(R.id.line).setVisibility(View.GONE);
                    final View itemView=holder.getView(R.id.all_item);
                    final TextView tv_card_top=holder.getTextView(R.id.tv_card_top);
                    tv_card_top.setText(item);
                    // The bottom arrow icon marks the collapsed state, and onClick swaps it for
                    // the top icon on expand.
                    tv_card_top.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_bottom_class),null);
                    itemView.setVisibility(View.GONE);
                    // Resolved through the row's holder, so this is the card's own nested list and
                    // not the activity's rvItem, even though both use the id rv_item.
                    final RecyclerView rv=(RecyclerView) holder.getView(R.id.rv_item);
                    cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // bindData never sets this list's visibility, so the first tap depends
                            // on the layout's default: a list that starts visible is hidden by the
                            // first tap.
                            if (rv.getVisibility() == View.GONE){
                                rv.setVisibility(View.VISIBLE);
                                tv_card_top.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_top_class),null);
                                // Each expand builds a new adapter and layout manager for the
                                // nested list, and a collapse only hides it.
                                setItemAdapter(rv);
                            }else {
                                rv.setVisibility(View.GONE);
                                tv_card_top.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_bottom_class),null);
                            }
                        }
                    });
                }
            }

            @Override
            public int getItemLayoutId(int position) {
                // Must agree with the flags check in bindData, which assumes
                // layout_facetoface_card views such as all_card and line exist in card mode.
                if (flags == 2) {
                    return R.layout.item_layout_course_class_item;
                }else {
                    return R.layout.layout_facetoface_card;
                }
            }
        };
        rvItem.setAdapter(adapter);
        // Both modes use the same divider colour; flags == 2 uses 10f spacing and card mode uses
        // 7f.
        if (flags == 2) {
            rvItem.addItemDecoration(new DividerItemDecoration(mContext,
                    Color.parseColor("#f4f4f4"), 10f, 10f,0));
        }else {
            rvItem.addItemDecoration(new DividerItemDecoration(mContext,
                    Color.parseColor("#f4f4f4"), 7f, 7f,0));
        }
    }

    /**
     * 设置二级列表的数据
     */
    private void setItemAdapter(RecyclerView recyclerView) {
        List<String> list= new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(i+"");
        }
        // Child rows reuse the card layout but hide the header text and the top line, so each one
        // shows only its body on a white background.
        BaseRecyclerAdapter adapter=new BaseRecyclerAdapter<String>(mContext,list) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, String item) {
                View carView=holder.getView(R.id.all_card);
                carView.setBackgroundColor(Color.WHITE);
                holder.getTextView(R.id.tv_card_top).setVisibility(View.GONE);
                holder.getView(R.id.line).setVisibility(View.GONE);
                // line1 is a separator above each row except the first, so with three rows only
                // positions 1 and 2 show it.
                if (position == 0) {
                    holder.getView(R.id.line1).setVisibility(View.GONE);
                }else {
                    holder.getView(R.id.line1).setVisibility(View.VISIBLE);
                }

                View itemView=holder.getView(R.id.all_item);
                TextView tv_card_bottom_left=holder.getTextView(R.id.tv_card_bottom_left);

            }

            @Override
            public int getItemLayoutId(int position) {
                return R.layout.layout_facetoface_card;
            }
        };
        // A new layout manager is set on every expand, replacing the one set when the card was
        // last opened.
        recyclerView.setLayoutManager(RvManagerUtils.setLayoutManager(mContext, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

}
