/*
 * Shows one analyzed test question. initData reads a serialized TestAnalysisBean from the fragment
 * arguments, fills in the question stem, the user's answer and the analysis text, and lists the
 * options in a vertical RecyclerView. Each option row gets a neutral style first and is then
 * recolored: a correct option turns green and also writes its text into the correct-answer view,
 * and the option equal to the user's answer turns red when it is not correct. The bean must be
 * present under the "testAnalysisData" key before initData runs, or the getters that follow fail
 * on null.
 */
package com.garnonex.examination.view.my.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.TestAnalysisBean;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.ArrayList;
import java.util.List;

public class AnwerParsingFragment extends BaseFrag {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_result_true)
    TextView tvResultTrue;
    @BindView(R.id.tv_parsing_content)
    TextView tvParsingContent;
    @BindView(R.id.all_parsing)
    RelativeLayout allParsing;
    /**
     * Kept as a field because bindData reads getMy_answer from it on every bind, so it must stay
     * set while the adapter is attached.
     */
    private TestAnalysisBean testAnalysisData;
    private List<TestAnalysisBean.QuestionOptionBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_anwer_parsing;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initData() {
        rvContent.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
        rvContent.addItemDecoration(new DividerItemDecoration(context, context.getResources().getColor(R.color.white), 10, 10, 3));
        // The caller must put a TestAnalysisBean under this exact key; the cast fails for any
        // other Serializable type.
        testAnalysisData = (TestAnalysisBean) getArguments().getSerializable("testAnalysisData");
        tvResult.setText(testAnalysisData.getMy_answer());
        tvParsingContent.setText(testAnalysisData.getAnswer_analysis());
        tvTitle.setText(testAnalysisData.getQuestion_stem());
        list = new ArrayList<>();
        list = testAnalysisData.getQuestion_option();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<TestAnalysisBean.QuestionOptionBean>(context, list) {
            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.item_layout_test;
            }

            @Override
            public void bindData(RecyclerViewHolder holder, int position, TestAnalysisBean.QuestionOptionBean item) {
                TextView tvTag = holder.getTextView(R.id.tv_tag_number);
                TextView itemTitle = holder.getTextView(R.id.tv_item_title);
                View allItemView = holder.getView(R.id.all_item_view);
                holder.getImageView(R.id.iv_right);
                // The tag is 1-based, so position 0 shows "1".
                tvTag.setText((position + 1) + "");
                itemTitle.setText(item.getOption());
                // These base styles are applied to every row before the answer checks below, which
                // only ever add a green or red background.
                holder.itemView.setBackgroundResource(R.drawable.input_bg_no);
                tvTag.setBackgroundResource(R.drawable.dots_blue_stoke);
                tvTag.setTextColor(Color.parseColor("#0086e6"));
                itemTitle.setTextColor(Color.parseColor("#333333"));
                // An is_answer value of "1" marks a correct option; equals is called on the field
                // itself, so a null value throws here.
                if (item.getIs_answer().equals("1")) {
                    // This view is rewritten on each bind of a correct option, so with several
                    // correct options it shows whichever was bound last.
                    tvResultTrue.setText(item.getOption());
                    allItemView.setBackgroundResource(R.drawable.dots_666_green);
                }
                // The user's answer is matched against the option text. A match on an option with
                // is_answer "1" stays green, and any other match turns red, so a wrong pick shows
                // red alongside the green correct option.
                if (testAnalysisData.getMy_answer().equals(item.getOption())) {
                    if (item.getIs_answer().equals("1")) {
                        allItemView.setBackgroundResource(R.drawable.dots_666_green);
                    } else {
                        allItemView.setBackgroundResource(R.drawable.dots_666_red);
                    }
                }
            }
        };
        rvContent.setAdapter(adapter);
    }
}
