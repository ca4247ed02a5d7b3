/*
 * Shows one of several lists, and the title string picks which: downloads, download content, a
 * course catalogue, messages, a fixed help menu or coupons. initData chooses the branch. Most
 * branches only ask the presenter for data; its success callbacks then build a BaseRecyclerAdapter
 * and attach it through setCommonData, while the message and help branches build their adapters at
 * once. An edit mode (isCanDelete) can be switched by EventBus events or by the coupon header. In
 * that mode rows show check boxes, and itemSelect holds the keys of checked rows, shared by the
 * row binders, the select-all box and the delete button. Registration on the bus in initView is
 * paired with unregistration in onDestroy.
 */
package com.garnonex.examination.view.my.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseMvpFragmet;
import com.garnonex.examination.impl.CommonFragmentView;
import com.garnonex.examination.model.bean.MsgBean;
import com.garnonex.examination.model.event.EventPlayPath;
import com.garnonex.examination.presenter.CommonFragmentPresenter;
import com.garnonex.examination.utils.CommonUtils;
import com.garnonex.examination.utils.PopWindowUtils;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.my.activity.MyMsgDetailActivity;
import com.garnonex.examination.view.my.activity.SuggestionActivity;
import com.garnonex.examination.view.my.activity.WebViewActivity;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.http.ExceptionHandle;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the MVP view that CommonFragmentPresenter reports to through onShow, onFinish and the
 * on*Success callbacks, and as the click listener for the empty-state button.
 */
public class CommonFragment extends BaseMvpFragmet<CommonFragmentPresenter> implements CommonFragmentView, View.OnClickListener {

    /**
     * title and topTag are also stored as arguments, so they are restored in onCreate when the
     * fragment is rebuilt by the system from its no-arg constructor.
     */
    public static Fragment getInstance(String title, String topTag) {
        CommonFragment fragment = new CommonFragment();
        // The fields are set directly as well, so a new instance already holds both values before
        // onCreate reads them back from the arguments.
        fragment.title = title;
        fragment.topTag = topTag;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("topTag", topTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and topTag keep the values they already hold.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            topTag = getArguments().getString("topTag");
        }
    }
    /**
     * Picks the list this fragment shows; initView, initData, delete and the row binders all
     * compare against it, and the coupon binder also shows it as the coupon type label.
     */
    String title;
    /**
     * Read only by the coupon adapter, where it chooses the coupon state that decides whether a
     * header row exists and how each card is styled.
     */
    String topTag;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.all_content)
    RelativeLayout allContent;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    /**
     * Replaced on each load path; setCommonData attaches the current one, and onEvent, select-all
     * and delete all act on this field, so it must be set before those run.
     */
    private BaseRecyclerAdapter adapter;
    @BindView(R.id.all_coupon_bottom)
    RelativeLayout allCouponBottom;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Edit-mode flag: when true, rows show check boxes and clicks toggle selection; when false,
     * row clicks open detail screens and each bind clears the selection.
     */
    private boolean isCanDelete = false;
    @BindView(R.id.cb_all)
    CheckBox cbAll;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    public CommonFragmentPresenter initPresenter() {
        return new CommonFragmentPresenter(getActivity(), false);
    }

    @Override
    public void initView(View view) {
        // The subscriber must be registered before any EventPlayPath is posted; without the
        // matching unregister in onDestroy, the bus would keep a reference to this fragment.
        EventBus.getDefault().register(this);
        Log.e("classplayer", "title:" + title);
        // Only the empty-state texts differ here; every title other than downloads and messages
        // falls through to the coupon wording.
        if (title.equals("我的下载")) {
            tvEmpty.setText("暂无下载哦~");
            btnEmpty.setText("去下载");
        } else if (title.equals("我的消息")) {
            tvEmpty.setText("暂无消息哦~");
            // The messages screen hides the button, so onClick, which always opens the coupon
            // centre, can only be reached from the other titles.
            btnEmpty.setVisibility(View.GONE);
        } else {
            tvEmpty.setText("暂无优惠券哦~");
            btnEmpty.setText("领取卡券");
        }
        btnEmpty.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The layout manager is set before any adapter, so lists built later in the success
        // callbacks can lay out at once.
        rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        // Downloads, download content, catalogue and coupons only call the presenter here, and
        // their adapters are built in the callbacks below; messages and the help menu build theirs
        // in this method.
        if (title.equals("我的下载")) {
            // onDownloadSuccess has an empty body, so this branch never attaches an adapter to the
            // list.
            prsenter.getMyDownloadData();
        } else if (title.equals("下载内容")) {
            prsenter.getDownloadDetailData();
        } else if (title.equals("视频课程目录")) {
            prsenter.getCataLogListData();
        } else if (title.equals("我的消息")) {
            // Created with null data and filled later by onMsgSuccess through addAll; it is
            // attached before the request so it exists when the data arrives.
            adapter = new BaseRecyclerAdapter<MsgBean>(context, null) {
                @Override
                public void bindData(RecyclerViewHolder holder, int position, MsgBean o) {
                    CheckBox checkBox = holder.getView(R.id.item_cb);
                    // For messages, the row position is the selection key rather than a bean
                    // field, so select-all and delete also treat itemSelect entries as indexes
                    // into the adapter data.
                    isCanDelete(isCanDelete, checkBox, position, holder.itemView);
                    holder.setText(R.id.tv_title,o.getTitle());
                    holder.setText(R.id.tv_title_right,"时间");
                    holder.setText(R.id.tv_info,o.getConts());
                    View msg_tag = holder.getView(R.id.msg_tag);
                    // An ifread value of 0 shows the unread marker, and any other value hides it.
                    // The visibility is set both ways because holders are recycled.
                    if (o.getIfread()==0){
                        msg_tag.setVisibility(View.VISIBLE);
                    }else {
                        msg_tag.setVisibility(View.GONE);
                    }
                }

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_layout_msg;
                }
            };
        // Attaches the message adapter with the color_f4 divider and a width of 7, and wires the
        // select-all box.
        setCommonData(context.getResources().getColor(R.color.color_f4), 7);
        prsenter.getMsgData();

        } else if (title.equals("问题集锦")) {
            // A fixed four-entry menu. No presenter call is made, and setCommonData is not called,
            // so this list has no divider and no select-all handler.
            List<String> quesitons = new ArrayList<>();
            quesitons.add("常见问题");
            quesitons.add("意见反馈");
            quesitons.add("学员须知");
            quesitons.add("支付方式");
            adapter = new BaseRecyclerAdapter<String>(context, quesitons) {
                @Override
                public void bindData(RecyclerViewHolder holder, int position, String o) {
                    holder.setText(R.id.tv_text_content, o);
                    holder.getView(R.id.iv_left_icon).setVisibility(View.GONE);
                    holder.getView(R.id.edit_content).setVisibility(View.INVISIBLE);
                }

                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.layout_my_one_line;
                }
            };

            rvItem.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // This local title shadows the field. It holds the tapped entry's text, which
                    // the first switch maps to a type code and the second maps to a screen.
                    // Example: tapping the third entry gives type 1, which opens WebViewActivity
                    // with the student-notice page.
                    String title = quesitons.get(position);
                    // It stays -1 for any text not matched below, and the second switch then does
                    // nothing.
                    int type = -1;
                    switch (title) {
                        case "常见问题":
                            type = 2;
                            break;
                        case "意见反馈":
                            type = 0;
                            break;
                        case "学员须知":
                            type = 1;
                            break;
                        case "支付方式":
                            type = 3;
                            break;
                    }
                    switch (type) {
                        case 0:
                            //意见反馈
                            IntentUtils.startActivity(context, SuggestionActivity.class);
                            break;
                        case 1:
                            // WebViewActivity gets the page through the path extra and its screen
                            // title through the title extra; cases 2 and 3 follow the same
                            // pattern.
                            Intent intent = new Intent(context, WebViewActivity.class);
                            intent.putExtra("path", "http://m.edu-site.example/about/problem_stu?ishide=1");
                            intent.putExtra("title", "学员须知");
                            startActivity(intent);
                            break;
                        case 2:
                            Intent intent1 = new Intent(context, WebViewActivity.class);
                            intent1.putExtra("path", "http://m.edu-site.example/about/problem_common?ishide=1");
                            intent1.putExtra("title", "常见问题");
                            startActivity(intent1);
                            break;
                        case 3:
                            Intent intent2 = new Intent(context, WebViewActivity.class);
                            intent2.putExtra("path", "http://m.edu-site.example/about/problem_pay?ishide=1");
                            intent2.putExtra("title", "支付方式");
                            startActivity(intent2);
                            break;
                    }

                }
            });
        } else {
            // Any title not matched above is treated as a coupon list; the coupon binder later
            // reads the same title to choose the card colours.
            prsenter.getCouponData();
        }
    }

    /**
     * Swaps between the empty placeholder and the content container; delete calls it after
     * select-all has removed every row.
     */
    private void setEmptyLayout(boolean b) {
        if (b) {
            layoutEmpty.setVisibility(View.VISIBLE);
            allContent.setVisibility(View.GONE);
        } else {
            layoutEmpty.setVisibility(View.GONE);
            allContent.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Errors are not handled here, so a failed load leaves the list as it was.
     */
    @Override
    public void onFial(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public void onMsgSuccess(List<MsgBean> data) {
       // Appends to the message adapter built in initData, which must exist before this runs.
       adapter.addAll(data);
    }

    @Override
    public void onDownloadSuccess() {
    }

    /**
     * Download content and the catalogue share the same row layout and builder; inside it, the
     * title decides the differences.
     */
    @Override
    public void onDownloadDetailSuccess() {
        getDownloadDetailData();
    }

    @Override
    public void onClassCatalogDetailSuccess() {
        getDownloadDetailData();
    }

    @Override
    public void onCouponSuccess() {
        // Builds the coupon adapter only after the presenter reports success.
        getCoupon();
    }

    private void getDownloadDetailData() {
        // Builds an Integer adapter with null data. Each row's Integer value is its selection key,
        // which is also what select-all adds for these lists.
        adapter = new BaseRecyclerAdapter<Integer>(context, null) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, Integer o) {
                CheckBox item_cb = holder.getView(R.id.item_cb);
                TextView item_tv = holder.getTextView(R.id.item_tv);
                // Catalogue rows never go through isCanDelete, so they get no check-box handling
                // and no row click listener.
                if (!title.equals("视频课程目录")) {
                    isCanDelete(isCanDelete, item_cb, o, item_tv);
                }
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_download;
            }
        };
        // Only the catalogue gets the grey background and a 7dp top gap; dp2px converts the gap to
        // pixels for setPadding.
        if (title.equals("视频课程目录")) {
            rvItem.setBackgroundColor(Color.parseColor("#f4f4f4"));
            rvItem.setPadding(0, (int) DensityHelper.dp2px(context, 7), 0, 0);
        }
        // Attaches the adapter with the color_e7 divider at width 1 and wires the select-all box.
        setCommonData(context.getResources().getColor(R.color.color_e7), 1);
    }

    private void setCommonData(int color, int width) {
        // Each call attaches the current adapter and adds one more divider decoration. It also
        // replaces the select-all listener, which reads the adapter field at click time.
        rvItem.setAdapter(adapter);
        rvItem.addItemDecoration(new DividerItemDecoration(context, color, width, width, 0));
        // Select-all fills itemSelect with the same keys the rows use: indexes for messages,
        // element values for the other lists.
        cbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // gives the new state.
                if (cbAll.isChecked()) {
                    // Clearing first keeps keys from being added twice when select-all is tapped
                    // again. Example: three messages give itemSelect [0, 1, 2].
                    itemSelect.clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        // For lists other than messages, the cast needs Integer items, which
                        // matches the Integer-typed download and coupon adapters.
                        itemSelect.add(title.equals("我的消息") ? i : (Integer) adapter.getData().get(i));
                    }
                    cbAll.setText("取消全选");
                    tvDelete.setTextColor(Color.parseColor("#ff595c"));
                    tvDelete.setBackgroundResource(R.drawable.bg_coupon_delete_ff595c);
                } else {
                    itemSelect.clear();
                    cbAll.setText("全选");
                    tvDelete.setTextColor(Color.parseColor("#666666"));
                    tvDelete.setBackgroundResource(R.drawable.bg_coupon_delete_666);
                }
                // Rebinding makes each row redraw its box from itemSelect through isCanDelete.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fills the popup returned by PopWindowUtils with a delete prompt; both buttons only dismiss
     * the popup.
     */
    private void deleteCoupon() {
        View popView = PopWindowUtils.showExitOrderPayActivity(getActivity());
        TextView tv_pop_content = popView.findViewById(R.id.tv_pop_content);
        tv_pop_content.setText("确定删除卡券吗?");
        TextView tv_finsh = popView.findViewById(R.id.tv_finsh);
        tv_finsh.setText("取消");
        tv_finsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
        TextView tv_cancel = popView.findViewById(R.id.tv_cancel);
        tv_finsh.setText("确定");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopWindowUtils.dismissPopupWindow();
            }
        });
    }

    private void getCoupon() {
        // For the used, expired and given-away states, the adapter has a header row at position 0
        // with view type 2 that holds the edit toggle. For any other state there is no header and
        // every row is type 0.
        adapter = new BaseRecyclerAdapter<Integer>(context, null) {
            @Override
            protected boolean isHaveHead() {
                // isHaveHead and isHaveHeadNum use the same three-state test as getItemViewType;
                // keeping them in step makes the header count match the one row typed 2.
                return topTag.equals("已使用") || topTag.equals("已过期") || topTag.equals("已赠送") ? true : false;
            }

            @Override
            protected int isHaveHeadNum() {
                return topTag.equals("已使用") || topTag.equals("已过期") || topTag.equals("已赠送") ? 1 : 0;
            }

            @Override
            public int getItemViewType(int position) {
                if (topTag.equals("已使用") || topTag.equals("已过期") || topTag.equals("已赠送")) {
                    if (position == 0) {
                        return 2;
                    } else {
                        return 0;
                    }
                } else {
                    return 0;
                }

            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, Integer o) {
                // Header branch: it colours part of the header text and wires the edit toggle.
                if (getItemViewType(position) == 2) {
                    TextView textView = holder.getTextView(R.id.tv_left);
                    CharSequence text = textView.getText();
                    SpannableString spannableString = new SpannableString(text);
                    // The span runs from index 2 to five characters before the end, so the text
                    // needs at least seven characters. Example: a 12-character text colours
                    // indexes 2 to 6.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff595c")), 2, text.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(spannableString);
                    TextView tv_right = holder.getTextView(R.id.tv_right);
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (isCanDelete) {//如果可以删除变为不可以删除状态，如果不可以删除变为可以删除状态
                                // Leaving edit mode also unchecks select-all and clears the
                                // selection before hiding the bottom delete bar.
                                isCanDelete = false;
                                tv_right.setText("");//如果不可以删除 编辑变为删除
                                cbAll.setChecked(false);
                                itemSelect.clear();
                                // The cleared text is replaced by the delete icon as a left
                                // drawable; the other branch removes the icon and shows a text
                                // label instead.
                                tv_right.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_coupon_delete), null, null, null);
                                allCouponBottom.setVisibility(View.GONE);
                            } else {
                                isCanDelete = true;
                                tv_right.setText("取消");
                                tv_right.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                                allCouponBottom.setVisibility(View.VISIBLE);
                            }
                            // Rebinding every row makes the coupon cards show or hide their check
                            // boxes for the new mode.
                            notifyDataSetChanged();
                        }
                    });
                } else {

                    // Card branch: every child view is looked up again on each bind, and the
                    // listeners are set again each time, so they capture this holder's views.
                    View all_item_coupon = holder.getView(R.id.all_item_coupon);
                    View all_coupon_item_left = holder.getView(R.id.all_coupon_item_left);
                    TextView tv_coupon_price = holder.getTextView(R.id.tv_coupon_price);
                    TextView tv_coupon_tag = holder.getTextView(R.id.tv_coupon_tag);
                    TextView tv_use = holder.getTextView(R.id.tv_use);
                    TextView tv_end = holder.getTextView(R.id.tv_end);
                    View all_use = holder.getView(R.id.all_use);
                    TextView tv_use_detail_top = holder.getTextView(R.id.tv_use_detail_top);
                    TextView tv_use_detail_bottom = holder.getTextView(R.id.tv_use_detail_bottom);
                    TextView tv_use_for_object = holder.getTextView(R.id.tv_use_for_object);
                    View v_line_top = holder.getView(R.id.v_line_top);
                    View all_item_coupon_share = holder.getView(R.id.all_item_coupon_share);
                    TextView tv_song_left = holder.getTextView(R.id.tv_song_left);
                    ImageView iv_song_right = holder.getImageView(R.id.iv_song_right);
                    View v_line_song = holder.getView(R.id.v_line_song);
                    ImageView iv_right_coupon = holder.getImageView(R.id.iv_right_coupon);
                    TextView tv_now_get_coupon = holder.getTextView(R.id.tv_now_get_coupon);
                    tv_now_get_coupon.setText("去使用");
                    ImageView iv_get_old = holder.getImageView(R.id.iv_get_old);
                    CheckBox iv_select = holder.getView(R.id.iv_select);
                    TextView tv_coupon_nouse = holder.getTextView(R.id.tv_coupon_nouse);
                    View all_item_info_share = holder.getView(R.id.all_item_info_share);
                    TextView tv_item_info_share = holder.getTextView(R.id.tv_item_info_share);
                    TextView btn_item_share = holder.getTextView(R.id.btn_item_share);
                    btn_item_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sharing goes through CommonUtils.showShare with a fixed message and
                            // empty remaining arguments.
                            CommonUtils.showShare(getActivity(), "赠出的券若对方24小时内未领取,将退回您的账号中哦", "", "");
                        }
                    });
                    //设置头部
                    tv_coupon_tag.setText(title);
                    // title chooses the colour set: two named coupon types have their own
                    // backgrounds, and any other title gets the discount style.
                    if (title.equals("立减券")) {
                        all_coupon_item_left.setBackgroundResource(R.mipmap.bg_lijian_left);

                        tv_now_get_coupon.setBackgroundResource(R.drawable.bg_coupon_f1ae2c);
                        v_line_top.setBackgroundResource(R.drawable.dashline_f9dfab);
                        iv_right_coupon.setImageResource(R.mipmap.bg_lijian_right);


                    } else if (title.equals("满减券")) {
                        all_coupon_item_left.setBackgroundResource(R.mipmap.bg_manjian_left);

                        tv_now_get_coupon.setBackgroundResource(R.drawable.bg_coupon_4fc28b);
                        v_line_top.setBackgroundResource(R.drawable.dashline_b9e7d1);
                        iv_right_coupon.setImageResource(R.mipmap.bg_manjian_right);

                    } else {
                        all_coupon_item_left.setBackgroundResource(R.mipmap.bg_zhe_left);

                        tv_now_get_coupon.setBackgroundResource(R.drawable.bg_coupon_f27255);
                        v_line_top.setBackgroundResource(R.drawable.dashline_fac7bb);
                        iv_right_coupon.setImageResource(R.mipmap.bg_dazhe_right);

                    }
                    // topTag then applies the state styling. Used cards are half transparent and
                    // show a used stamp. Given-away cards show the grey share strip with its share
                    // button hidden. Expired cards get grey text and an expired stamp. Any other
                    // state shows the use button.
                    if (topTag.equals("已使用")) {
                        all_item_coupon.setAlpha((float) 0.5);
                        all_item_coupon_share.setVisibility(View.GONE);
                        tv_now_get_coupon.setVisibility(View.GONE);
                        tv_use_for_object.setVisibility(View.VISIBLE);
                        tv_use_for_object.setText("使用时间:xxxxxxxxxx");
                        iv_get_old.setVisibility(View.VISIBLE);
                        iv_get_old.setImageResource(R.mipmap.icon_use_old);


                    } else if (topTag.equals("已赠送")) {
                        // Alpha is set back to 1 in each of the other branches because a recycled
                        // holder may carry the 0.5 set for a used card.
                        all_item_coupon.setAlpha(1);
                        tv_song_left.setText(topTag);
                        iv_song_right.setImageResource(R.mipmap.icon_coupon_share_gray_down);
                        tv_song_left.setTextColor(Color.parseColor("#999999"));
                        tv_song_left.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_coupon_share_no), null, null, null);
                        v_line_song.setBackgroundResource(R.drawable.dashline_ccc);
                        tv_now_get_coupon.setVisibility(View.GONE);
                        all_item_coupon_share.setVisibility(View.VISIBLE);
                        btn_item_share.setVisibility(View.GONE);
                        tv_item_info_share.setText("使用时间:xxxxxxxxxx");
                    } else if (topTag.equals("已过期")) {
                        all_item_coupon.setAlpha(1);
                        all_coupon_item_left.setBackgroundResource(R.mipmap.bg_lingwan_left);
                        tv_use.setTextColor(Color.parseColor("#666666"));
                        tv_end.setTextColor(Color.parseColor("#666666"));//设置 使用时间和结束时间文字颜色
                        tv_use_detail_top.setTextColor(Color.parseColor("#666666"));
                        tv_use_detail_bottom.setTextColor(Color.parseColor("#666666"));

                        all_item_coupon_share.setVisibility(View.INVISIBLE);
                        iv_get_old.setVisibility(View.VISIBLE);
                        iv_get_old.setImageResource(R.mipmap.icon_time_old);
                        tv_now_get_coupon.setVisibility(View.INVISIBLE);
                        v_line_top.setBackgroundResource(R.drawable.dashline_ccc);
                        iv_right_coupon.setImageResource(R.mipmap.icon_get_old_right);

                    } else {
                        all_item_coupon.setAlpha(1);
                        iv_get_old.setVisibility(View.GONE);
                        tv_now_get_coupon.setVisibility(View.VISIBLE);
                    }

                    // The coupon's Integer value is its selection key; in edit mode the whole card
                    // toggles it.
                    isCanDelete(isCanDelete, iv_select, o, all_item_coupon);
                    // Expands or collapses the usage details, and the arrow icon flips to match
                    // the new visibility.
                    tv_use_detail_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (tv_use_detail_bottom.getVisibility() == View.GONE) {
                                tv_use_detail_bottom.setVisibility(View.VISIBLE);
                                tv_use_detail_top.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_coupon_share_gray_up), null);
                            } else {
                                tv_use_detail_bottom.setVisibility(View.GONE);
                                tv_use_detail_top.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_coupon_share_gray_down), null);
                            }
                        }
                    });
                    // Toggles the share info panel. The arrow is grey for given-away coupons or
                    // when the label reads as not shareable, and red otherwise.
                    all_item_coupon_share.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (all_item_info_share.getVisibility() == View.GONE) {
                                all_item_info_share.setVisibility(View.VISIBLE);
                                if (topTag.equals("已赠送") || tv_song_left.getText().equals("不可赠送")) {
                                    iv_song_right.setImageResource(R.mipmap.icon_coupon_share_gray_up);
                                } else {
                                    iv_song_right.setImageResource(R.mipmap.icon_coupon_share_red_up);
                                }

                            } else {
                                all_item_info_share.setVisibility(View.GONE);
                                if (topTag.equals("已赠送") || tv_song_left.getText().equals("不可赠送")) {
                                    iv_song_right.setImageResource(R.mipmap.icon_coupon_share_gray_down);
                                } else {
                                    iv_song_right.setImageResource(R.mipmap.icon_coupon_share_red_down);

                                }
                            }
                        }
                    });
                }

            }

            @Override
            public int getItemLayoutId(int viewType) {
                // View type 2 uses the header layout; every other type uses the coupon card.
                if (viewType == 2) {
                    return R.layout.item_textview_coupon_top;
                } else {
                    return R.layout.item_layout_coupon_youhui;

                }
            }
        };
        // Attaches the coupon adapter with the color_f4 divider at width 10 and wires the
        // select-all box.
        setCommonData(context.getResources().getColor(R.color.color_f4), 10);
    }

    /**
     * Keys of checked rows: message indexes for messages and row values for the other lists.
     * Select-all avoids duplicates by clearing first.
     */
    List<Integer> itemSelect = new ArrayList<>();

    @Subscribe
    public void onEvent(EventPlayPath bean) {
        // Every event unchecks select-all first. The play path string then sets the mode: two
        // values force edit mode off, another flips it, and any other value leaves it as it was.
        cbAll.setChecked(false);
        if (bean.getPlayPath().equals("编辑")) {
            isCanDelete = false;
        } else if (bean.getPlayPath().equals("完成")) {
            isCanDelete = !isCanDelete;
        } else if (bean.getPlayPath().equals("一键已读")) {
            isCanDelete = false;
        }
        // The bottom delete bar follows the resulting mode.
        if (isCanDelete) {
            allCouponBottom.setVisibility(View.VISIBLE);
        } else {
            allCouponBottom.setVisibility(View.GONE);
        }
        // Rebinding rows applies the new mode to each check box and click target.
        adapter.notifyDataSetChanged();
    }

    /**
     * Binds one row for the current mode. o is the row's selection key; viewCb is the view that
     * toggles the box in edit mode and opens details otherwise.
     */
    private void isCanDelete(boolean isCanDelete, CheckBox cb, Integer o, View viewCb) {
        if (isCanDelete) {
            // 编辑状态
            if (itemSelect.contains(o)) {
                //如果是原来选中的,更改勾选
                cb.setChecked(true);
            } else {
                //与原来选中的都不符 , 更改未勾选
                cb.setChecked(false);
            }
            cb.setVisibility(View.VISIBLE);
            // Listeners are set again on every bind so a recycled view captures this row's key
            // rather than an earlier one.
            cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheck(cb, o, 0);
                }
            });
            viewCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setCheck(cb, o, 1);
                }
            });
        } else {
            //不是编辑状态
            itemSelect.clear();
            // Outside edit mode, each bind clears the selection and greys the delete button, so
            // leaving edit mode drops every check.
            tvDelete.setBackgroundResource(R.drawable.bg_coupon_delete_666);
            tvDelete.setTextColor(Color.parseColor("#666666"));
            cb.setVisibility(View.GONE);
            viewCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (title.equals("我的消息")) {//我的消息
                        // Messages open the message detail screen; every other list opens
                        // CommonActivity with the download content title.
                        IntentUtils.startActivity(context, MyMsgDetailActivity.class);
                    } else {
                        IntentUtils.startActivity(context, CommonActivity.class, "下载内容");
                    }
                }
            });
        }


    }


    /**
     * type 0 means the box itself was tapped and has already toggled; type 1 means the row was
     * tapped, so the box is toggled here. The key is then added or removed, and select-all and the
     * delete button follow.
     */
    private void setCheck(CheckBox cb, Integer o, int type) {
        if (type == 1) {// type 1: clicked on the item itself, toggle the box
            if (cb.isChecked()) {
                cb.setChecked(false);
            } else {
                cb.setChecked(true);
            }
        }
        if (cb.isChecked()) {
            itemSelect.add(o);
            // Example: with three rows and two checked, checking the third brings the size to 3,
            // and select-all turns on.
            if (itemSelect.size() == adapter.getData().size()) {//如果选中的是所有则更改全选按钮
                setCbAllView(true);
            }
        } else {
            // o is an Integer, so this calls List.remove(Object) and removes that value, not the
            // element at that index.
            itemSelect.remove(o);
            // Unchecking any row turns select-all off if it was on.
            if (cbAll.isChecked()) {
                setCbAllView(false);
            }

        }
        // The delete button is red while at least one key is selected, and grey otherwise.
        if (itemSelect.size() > 0) {
            setBtnDeleteView(true);
        } else {
            setBtnDeleteView(false);
        }
        // The toast shows the selection count and the list contents.
        ToastUtils.ToastMessage(context, "个数" + itemSelect.size() + "内容" + itemSelect.toString());
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // Only messages are removed here. Each selected index is looked up in the current data,
        // and its id is sent to the presenter's delMsg.
        if (title.equals("我的消息")) {
            List<MsgBean> deleteList = new ArrayList<>();
            // A single index is deleted by position. With several, all beans are looked up before
            // any removal, so the stored indexes still point at the right rows, and then they are
            // removed together.
            if (itemSelect.size() == 1) {
                Integer next = itemSelect.get(0);
                MsgBean o = (MsgBean) adapter.getData().get(next);
                prsenter.delMsg(o.getId());
                adapter.delete(next);
            } else {
                for (Integer next : itemSelect) {
                    MsgBean o = (MsgBean) adapter.getData().get(next);
                    prsenter.delMsg(o.getId());
                    deleteList.add(o);
                }
                adapter.deleteAll(deleteList);
            }
            // Cleared because the stored indexes no longer match the rows after removal.
            itemSelect.clear();
        }
        // The rest runs only when select-all was on. With rows left, it keeps the bottom bar and
        // resets both buttons; with none left, it hides the bar and shows the empty placeholder.
        if (cbAll.getVisibility() == View.VISIBLE) {
            if (cbAll.isChecked()) {
                if (adapter.getData().size() > 0) {
                    allCouponBottom.setVisibility(View.VISIBLE);

                    setCbAllView(false);
                    setBtnDeleteView(false);
                } else {
                    allCouponBottom.setVisibility(View.GONE);
                    setEmptyLayout(true);
                }
            }
        }
    }

    /**
     * Red text and background when true, and grey when false; setCheck and delete use this to show
     * whether anything can be deleted.
     */
    private void setBtnDeleteView(boolean b) {
        if (b) {
            tvDelete.setTextColor(Color.parseColor("#ff595c"));
            tvDelete.setBackgroundResource(R.drawable.bg_coupon_delete_ff595c);
        } else {
            tvDelete.setTextColor(Color.parseColor("#666666"));
            tvDelete.setBackgroundResource(R.drawable.bg_coupon_delete_666);

        }
    }

    /**
     * setChecked does not fire the OnClickListener, so this updates the box and its label without
     * running the select-all handler from setCommonData.
     */
    private void setCbAllView(boolean b) {

        if (b) {
            cbAll.setChecked(b);
            cbAll.setText("取消全选");

        } else {
            cbAll.setText("全选");
            cbAll.setChecked(b);
        }

    }

    @Override
    public void onClick(View view) {
        // Only btn_empty is registered with this listener, in initView.
        switch (view.getId()) {
            case R.id.btn_empty:
                IntentUtils.startActivity(context, CommonActivity.class, "领券中心");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The view callback for the start of a request, mapped to the base fragment's loading
     * indicator.
     */
    @Override
    public void onShow() {
        showLoading();
    }

    /**
     * Hides the loading indicator that onShow started.
     */
    @Override
    public void onFinish() {
        stopLoading();
    }
}
