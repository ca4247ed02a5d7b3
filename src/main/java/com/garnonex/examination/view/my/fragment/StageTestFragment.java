/*
 * One fragment class serves every tab of the stage-test screen: pending, in-progress and finished
 * tests, plus a plain empty tab. A static factory creates each instance and stores the tab title,
 * one of the three lists and the isData flag directly in fields. When BaseLazyFrag triggers
 * getData, all three adapters are built and the one matching the title is attached, or the empty
 * layout is shown instead. The title is shared state, read in getData and in every adapter's
 * bindData to choose the button text and behavior.
 */
package com.garnonex.examination.view.my.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseLazyFrag;
import com.garnonex.examination.model.bean.TestlistBean;
import com.garnonex.examination.view.courseonline.activity.CommonActivity;
import com.garnonex.examination.view.my.activity.MyStageTestActivity;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;

import java.util.List;

public class StageTestFragment extends BaseLazyFrag {
    @BindView(R.id.layout_empty)
    RelativeLayout layoutEmpty;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.btn_empty)
    Button btnEmpty;
    /**
     * A factory must set this before getData runs, because equals is called on it and a null title
     * throws. It is compared against the literal tab names "待测试", "测试中" and "已测完".
     */
    String title;
    /**
     * Only the list that matches the factory used is set; the other two stay null.
     */
    List<TestlistBean.TestBean> mTestList;
    List<TestlistBean.TestingBean> mTestingList;
    List<TestlistBean.TestedBean> mTestedList;
    /**
     * Set per instance by its factory: decides whether this tab shows its list or the empty
     * layout.
     */
    private boolean isData;
    private BaseRecyclerAdapter<TestlistBean.TestBean> mTestadapter;
    private BaseRecyclerAdapter<TestlistBean.TestedBean> mTestedadapter;
    private BaseRecyclerAdapter<TestlistBean.TestingBean> mTestedingapter;


    @Override
    protected int setContentView() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initView(View view) {
        // Sets the empty-state message (no tests available yet). The button opens the all-courses
        // list and finishes the host activity, which removes it from the back stack.
        tvEmpty.setText("暂时没有可测试的题哦~");
        btnEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startActivity(context, CommonActivity.class,"全部课程");
                getActivity().finish();
            }
        });
    }

    @Override
    protected void getData() {
        // All three adapters are rebuilt on each call, including those over lists that are still
        // null. Only the one chosen below is attached.
        setTestAdaple();
        setTestedAdaple();
        setTestingAdaple();
        // isData is true only when the list given to the factory had at least one element.
        if (isData) {
            layoutEmpty.setVisibility(View.GONE);
            if (title.equals("待测试")) {
                Log.e("eee", "待测试");
                // The three branches differ only in the adapter; each uses a vertical list and the
                // same light grey divider.
                rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
                rvItem.setAdapter(mTestadapter);

                rvItem.addItemDecoration(new DividerItemDecoration(context, Color.parseColor("#f4f4f4"), 10, 10, 2));
            } else if (title.equals("测试中")) {

                Log.e("eee", "测试中");
                rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
                // The "测试中" tab gets mTestedingapter and the "已测完" tab gets mTestedadapter.
                rvItem.setAdapter(mTestedingapter);

                rvItem.addItemDecoration(new DividerItemDecoration(context, Color.parseColor("#f4f4f4"), 10, 10, 2));
            } else if (title.equals("已测完")) {

                Log.e("eee", "已测完");
                rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
                rvItem.setAdapter(mTestedadapter);

                rvItem.addItemDecoration(new DividerItemDecoration(context, Color.parseColor("#f4f4f4"), 10, 10, 2));
            }

        } else {
            // Covers tabs made by getInstance and any factory given an empty list. A title that
            // matches none of the three names while isData is true hides the empty layout but
            // attaches no adapter.
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a tab with no list and marks it as empty.
     */
    public static Fragment getInstance(String title) {
        StageTestFragment sf = new StageTestFragment();
        sf.title = title;
        sf.isData = false;
        return sf;
    }

    /**
     * The values live in this instance's fields, not in fragment arguments. For example, a list of
     * three tests gives isData true and a visible list, while an empty list gives the empty
     * layout.
     */
    public static Fragment getInstanceTest(String title, List<TestlistBean.TestBean> mTestList) {
        StageTestFragment sf = new StageTestFragment();
        sf.title = title;
        sf.mTestList = mTestList;
        // An empty list clears the flag; a null list throws here.
        if (mTestList.size() > 0) {
            sf.isData = true;
        } else {
            sf.isData = false;
        }
        return sf;
    }

    /**
     * Follows the same pattern as getInstanceTest for finished tests; a null list throws at
     * size().
     */
    public static Fragment getInstanceTested(String title, List<TestlistBean.TestedBean> mTestedList) {
        StageTestFragment sf = new StageTestFragment();
        sf.title = title;
        sf.mTestedList = mTestedList;
        if (mTestedList.size() > 0) {
            sf.isData = true;
        } else {
            sf.isData = false;
        }
        return sf;
    }

    /**
     * Follows the same pattern for in-progress tests; a null list throws at size().
     */
    public static Fragment getInstanceTesting(String title, List<TestlistBean.TestingBean> mTestingList) {
        StageTestFragment sf = new StageTestFragment();
        sf.title = title;
        sf.mTestingList = mTestingList;
        if (mTestingList.size() > 0) {
            sf.isData = true;
        } else {
            sf.isData = false;
        }
        return sf;
    }

    /**
     * Builds the adapter over mTestList for the pending tab.
     */
    private void setTestAdaple() {
        mTestadapter = new BaseRecyclerAdapter<TestlistBean.TestBean>(context, mTestList) {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.item_layout_staget_test;
            }

            @Override
            public void bindData(RecyclerViewHolder recyclerViewHolder, int i, TestlistBean.TestBean testBean) {
                View top_view = recyclerViewHolder.getView(R.id.all_item_top);
                recyclerViewHolder.getTextView(R.id.tv_title_top);
                recyclerViewHolder.getTextView(R.id.tv_title);
                recyclerViewHolder.getTextView(R.id.tv_test_sum);
                recyclerViewHolder.getTextView(R.id.tv_test_time);
                Button btn_test = recyclerViewHolder.getButton(R.id.btn_test);
                // The button depends on the tab title, not on the adapter. "测试中" shows "继续测试 >"
                // (continue test) and "已测完" shows "答案解析 >" (answer review). Any other title keeps
                // the layout's text and opens MyStageTestActivity on tap. This adapter is attached
                // only for "待测试", so the last branch is the one used here.
                if (title.equals("测试中")) {
                    btn_test.setText("继续测试 >");
                } else if (title.equals("已测完")) {
                    btn_test.setText("答案解析 >");
                } else {
                    btn_test.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.startActivity(context, MyStageTestActivity.class);
                        }
                    });
                }
                // The top view appears only above the first row. The else branch is needed because
                // recycled holders keep the visibility from their previous position.
                if (i == 0) {
                    top_view.setVisibility(View.VISIBLE);
                } else {
                    top_view.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Built over the stored mTestedList.
     */
    private void setTestedAdaple() {
        // Uses the same binding as the pending adapter; only the element type differs.
        mTestedadapter = new BaseRecyclerAdapter<TestlistBean.TestedBean>(context, mTestedList) {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.item_layout_staget_test;
            }

            @Override
            public void bindData(RecyclerViewHolder recyclerViewHolder, int i, TestlistBean.TestedBean bean) {
                View top_view = recyclerViewHolder.getView(R.id.all_item_top);
                recyclerViewHolder.getTextView(R.id.tv_title_top);
                recyclerViewHolder.getTextView(R.id.tv_title);
                recyclerViewHolder.getTextView(R.id.tv_test_sum);
                recyclerViewHolder.getTextView(R.id.tv_test_time);
                Button btn_test = recyclerViewHolder.getButton(R.id.btn_test);
                // This adapter is attached only for "已测完", so rows get the "答案解析 >" text and no
                // click listener is set.
                if (title.equals("测试中")) {
                    btn_test.setText("继续测试 >");
                } else if (title.equals("已测完")) {
                    btn_test.setText("答案解析 >");
                } else {
                    btn_test.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.startActivity(context, MyStageTestActivity.class);
                        }
                    });
                }
                // The top view shows only on row 0 and is reset on other rows because holders are
                // reused.
                if (i == 0) {
                    top_view.setVisibility(View.VISIBLE);
                } else {
                    top_view.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Built over the stored mTestingList.
     */
    private void setTestingAdaple() {
        // Uses the same binding as the other two adapters, over the in-progress list.
        mTestedingapter = new BaseRecyclerAdapter<TestlistBean.TestingBean>(context, mTestingList) {
            @Override
            public int getItemLayoutId(int i) {
                return R.layout.item_layout_staget_test;
            }

            @Override
            public void bindData(RecyclerViewHolder recyclerViewHolder, int i, TestlistBean.TestingBean bean) {
                View top_view = recyclerViewHolder.getView(R.id.all_item_top);
                recyclerViewHolder.getTextView(R.id.tv_title_top);
                recyclerViewHolder.getTextView(R.id.tv_title);
                recyclerViewHolder.getTextView(R.id.tv_test_sum);
                recyclerViewHolder.getTextView(R.id.tv_test_time);
                Button btn_test = recyclerViewHolder.getButton(R.id.btn_test);
                // This adapter is attached only for "测试中", so this branch sets "继续测试 >" and no
                // click listener.
                if (title.equals("测试中")) {
                    btn_test.setText("继续测试 >");
                } else if (title.equals("已测完")) {
                    btn_test.setText("答案解析 >");
                } else {
                    btn_test.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            IntentUtils.startActivity(context, MyStageTestActivity.class);
                        }
                    });
                }
                if (i == 0) {
                    top_view.setVisibility(View.VISIBLE);
                } else {
                    top_view.setVisibility(View.GONE);
                }
            }
        };
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
