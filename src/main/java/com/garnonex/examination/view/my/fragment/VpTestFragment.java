/*
 * Shows the answer options of one test question in a list and records the user's choice. initData
 * reads a TestDetailBean from the arguments only when the "key" argument is "test". Tapping an
 * option highlights it, writes its index as my_answer on that bean and posts EventTestVp with the
 * position over EventBus. Later rebinds reset every other row and, for the checked row, post a
 * fuller EventTestVp with the question id, index and option text. initView posts ViewPagerIsCheck
 * with the current isCheck, which is false on a new instance.
 */
package com.garnonex.examination.view.my.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.TestDetailBean;
import com.garnonex.examination.model.event.EventTestVp;
import com.garnonex.examination.model.event.ViewPagerIsCheck;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VpTestFragment extends BaseFrag {


    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private BaseRecyclerAdapter adapter;
    private TestDetailBean testData;
    View root_view;
    /**
     * For checkPos and itemcheck, -1 means no choice yet. itemcheck tracks the highlighted row,
     * and checkPos is the chosen index reported in events.
     */
    int checkPos = -1;
    int isTrue = -1;
    int itemcheck = -1;
    boolean isCheck;
    String awser;
    String classTag = "";
    private String myquestion;

    @Override
    public void initView(View inflate) {
        this.root_view = inflate;
        EventBus.getDefault().post(new ViewPagerIsCheck(isCheck));
    }

    @Override
    public void initData() {
        Bundle b = getArguments();
        // getArguments() and the "key" entry must both be present. Any key other than "test"
        // leaves the list without an adapter.
        final String key = b.getString("key");
        if (key.equals("test")) {
            testData = (TestDetailBean) b.getSerializable("testData");
            List<TestDetailBean.QuestionOptionBean> datas = testData.getQuestion_option();
            rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
            rvItem.addItemDecoration(new DividerItemDecoration(context, context.getResources().getColor(R.color.white), 10, 10, 3));
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                strings.add(i + "");
            }
            adapter = new BaseRecyclerAdapter<TestDetailBean.QuestionOptionBean>(getActivity(), datas) {
                @Override
                public int getItemLayoutId(int i) {
                    return R.layout.item_layout_test;
                }

                @Override
                public void bindData(RecyclerViewHolder recyclerViewHolder, int i, TestDetailBean.QuestionOptionBean questionOptionBean) {
                    TextView tv_tag_number = recyclerViewHolder.getTextView(R.id.tv_tag_number);
                    TextView tv_item_title = recyclerViewHolder.getTextView(R.id.tv_item_title);
                    final RelativeLayout all_item_view = (RelativeLayout) recyclerViewHolder.getView(R.id.all_item_view);
                    tv_tag_number.setText((i + 1) + "");
                    tv_item_title.setText(questionOptionBean.getOption());
                    // my_answer holds the chosen index as a string, written by the click listener
                    // below, so reopening a question highlights the earlier choice again. For
                    // example, a tap on the third option stores "2", and row 2 is drawn selected
                    // on bind. A non-numeric value makes parseInt throw.
                    if (testData.getMy_answer()!=null&&!(testData.getMy_answer()).isEmpty()) {
                        if (i == Integer.parseInt(testData.getMy_answer())) {
                            ImageView iv_yes = recyclerViewHolder.getImageView(R.id.iv_right);
                            all_item_view.setBackground(getResources().getDrawable(R.drawable.bg_test_item_yes));
                            iv_yes.setVisibility(View.VISIBLE);
                            iv_yes.setImageResource(R.mipmap.icon_true);
                        }
                    }
                    if (key.equals("test")) {
                        // awser is set to this row's option just before setItemYesViewBackground
                        // runs, so when this row is checkPos the posted event carries its own
                        // option text.
                        if (VpTestFragment.this.isCheck) {
                            awser = questionOptionBean.getOption();
                            setItemYesViewBackground(i, recyclerViewHolder.itemView);

                        }
                    }

                }

            };
            rvItem.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {
                    // The previously highlighted row is rebound later, in the layout pass. By then
                    // itemcheck, isCheck and my_answer already name the new row, so bindData sends
                    // the old row through the reset path in setItemYesViewBackground.
                    if (itemcheck != position) {
                        adapter.notifyItemChanged(itemcheck, "s");
                    }
                    itemcheck = position;
                    ImageView iv_yes = itemView.findViewById(R.id.iv_right);
                    // The tapped row is styled directly on its view rather than through a rebind.
                    itemView.setBackground(getResources().getDrawable(R.drawable.bg_test_item_yes));
                    iv_yes.setVisibility(View.VISIBLE);
                    iv_yes.setImageResource(R.mipmap.icon_true);
                    if (key.equals("test")) {
                        isCheck = true;
                        checkPos = position;
                    }
                    // Writes into the bean taken from the arguments, so the selection lives in
                    // that shared object.
                    testData.setMy_answer(position+"");

                    EventBus.getDefault().post(new EventTestVp(checkPos));

                }
            });


        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_rv;
    }


    private void setItemYesViewBackground(int pos, View itemView) {

        ImageView iv_yes = itemView.findViewById(R.id.iv_right);
        // Rows other than itemcheck get the unselected background and a hidden tick, which undoes
        // styles left on recycled views.
        if (itemcheck != pos) {
            itemView.setBackground(getResources().getDrawable(R.drawable.bg_test_select_item));
            iv_yes.setVisibility(View.GONE);

        }
        if (checkPos == pos) {
            // question_id must parse as an integer, otherwise this throws.
            EventBus.getDefault().post(new EventTestVp(Integer.parseInt(testData.getQuestion_id()), checkPos, awser));
        }

    }


}
