/*
 * A practice screen with two modes that the full and part buttons switch between. The first mode
 * lists whole papers in fullQuestion. The second shows a row of three category tabs, a horizontal
 * strip and a list of expandable sections in partQuestion. Tapping tiaojian opens a menu that sets
 * the level label and mLevels. Fetching a paper numbers its questions in one running sequence and
 * builds nested adapters from the result. Tapping a paper or a question starts TestStartActivity
 * with the whole exam list, a title, the paper id as a string and a fixed type label. mTitle is
 * written by tab clicks and read by the question click handler.
 */
package com.garnonex.examination.view.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.model.bean.BaseBean;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.view.home.bean.ModulelistsBean;
import com.garnonex.examination.view.home.bean.PaperBean;
import com.garnonex.examination.view.home.bean.PracticelistsBean;
import com.garnonex.examination.view.pop.MenuItemPopWindow;
import com.lanretor.baselibrary.http.SxlSubscriber;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PracticeActivity extends BaseAct {
    /**
     * The title sent to the test screen when a question is tapped. It starts at the first tab's
     * label and is replaced on each tab click.
     */
    private String mTitle = "语言知识";
    @BindView(R.id.iv_back_title)
    ImageView iv_back_title;
    @BindView(R.id.tiaojian)
    TextView tiaojian;
    private TextView full;
    private TextView part;
    private LinearLayout tabSelect;
    private View line2;
    private RecyclerView fullQuestion;
    private RecyclerView part_recycler_time;
    private RecyclerView partQuestion;
    /**
     * Reset to 0 on every tab click.
     */
    private int select3;
    /**
     * Adapter for the horizontal strip. Tab clicks empty its data list, refill it from list2 or
     * list3, and set it on the strip again.
     */
    private BaseRecyclerAdapter<ModulelistsBean> mPartadapter;
    private MenuItemPopWindow mMenuItemPop;
    private ModulelistsBean modulelistsBean;
    /**
     * The three category lists start empty. Tab 1 copies list2 and tab 2 copies list3 into
     * mPartadapter's data.
     */
    private List<ModulelistsBean> list1 = new ArrayList<>();
    private List<ModulelistsBean> list2 = new ArrayList<>();
    private List<ModulelistsBean> list3 = new ArrayList<>();
    /**
     * Level code written by the menu: "1" for N1 and "2" for N2. It starts at "1", matching the
     * first menu item.
     */
    private String mLevels = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initView() {
        super.initView();
        // These views are found with findViewById rather than @BindView, so they depend on the
        // content view already being set. A missing id gives null, which fails at the setText
        // calls below.
        full = (TextView) findViewById(R.id.full);
        part = (TextView) findViewById(R.id.part);
        tabSelect = (LinearLayout) findViewById(R.id.tab_select);
        line2 = findViewById(R.id.line2);
        fullQuestion = (RecyclerView) findViewById(R.id.full_question);
        part_recycler_time = (RecyclerView) findViewById(R.id.part_recycler_time);
        partQuestion = (RecyclerView) findViewById(R.id.part_question);

        full.setText("整套考题");
        part.setText("模块考题");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
        // The strip scrolls horizontally, while the full and part question lists use default
        // vertical managers.
        part_recycler_time.setLayoutManager(layoutManager1);
        fullQuestion.setLayoutManager(new LinearLayoutManager(this));
        partQuestion.setLayoutManager(new LinearLayoutManager(this));
        iv_back_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Assumes tabSelect has at least three children, each a RelativeLayout holding a TextView
        // at index 0 and an indicator view at index 1. Fewer children give a null and an
        // exception; other view classes fail the cast.
        for (int i = 0; i < 3; i++) {

            RelativeLayout children = (RelativeLayout) tabSelect.getChildAt(i);
            children.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < 3; i++) {
                        RelativeLayout children = (RelativeLayout) tabSelect.getChildAt(i);
                        TextView tv = (TextView) children.getChildAt(0);
                        View view = children.getChildAt(1);

                        // The tapped tab's index is recomputed for every child it is compared
                        // against. For example, tapping the second child gives position 1, so
                        // child 1 turns #05a2f6 with its indicator visible, and children 0 and 2
                        // turn #333333 with their indicators hidden.
                        int position = tabSelect.indexOfChild(v);
                        if (i == position) {
                            tv.setTextColor(Color.parseColor("#05a2f6"));
                            view.setVisibility(View.VISIBLE);
                            select3 = 0;
                            // mPartadapter is only refilled once it has been created.
                            if (mPartadapter != null && mPartadapter.getData().size() > 0) {
                                // The data list is emptied before it is refilled, so one tab's
                                // items replace the previous tab's instead of adding to them. Tab
                                // 0 adds nothing after this point, so the strip is left empty.
                                mPartadapter.getData().clear();
                            }
                            if (position == 0) {
                                mTitle = "语言知识";
                            } else if (position == 1) {
                                if (mPartadapter != null) mPartadapter.getData().addAll(list2);
                                mTitle = "阅读";
                            } else {
                                mTitle = "听力";
                                if (mPartadapter != null) mPartadapter.getData().addAll(list3);
                            }
                            // Setting the adapter again makes the strip rebind from the changed
                            // data list.
                            part_recycler_time.setAdapter(mPartadapter);
                        } else {
                            tv.setTextColor(Color.parseColor("#333333"));
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
        // Whole-paper mode highlights full, hides the tab row, divider, strip and section list,
        // and shows the paper list. The part handler below is its exact mirror, so a view added to
        // one mode must be hidden in the other.
        full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                full.setTextColor(getResources().getColor(R.color.white));
                full.setBackgroundColor(getResources().getColor(R.color.bg_05a2f6));
                part.setTextColor(getResources().getColor(R.color.black));
                part.setBackgroundColor(getResources().getColor(R.color.white));
                tabSelect.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                part_recycler_time.setVisibility(View.GONE);
                partQuestion.setVisibility(View.GONE);
                fullQuestion.setVisibility(View.VISIBLE);
            }
        });
        part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                full.setTextColor(getResources().getColor(R.color.black));
                full.setBackgroundColor(getResources().getColor(R.color.white));
                part.setTextColor(getResources().getColor(R.color.white));
                part.setBackgroundColor(getResources().getColor(R.color.bg_05a2f6));
                tabSelect.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                fullQuestion.setVisibility(View.GONE);
                part_recycler_time.setVisibility(View.VISIBLE);
                partQuestion.setVisibility(View.VISIBLE);
            }
        });
        tiaojian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMenuPopWindow();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

    private void openMenuPopWindow() {

        // The popup is built on the first tap and reused afterwards. Its callback dismisses it
        // through the mMenuItemPop field, which is assigned by then.
        if (mMenuItemPop == null) {

            // menu items 1 (N1) and 2 (N2)
            mMenuItemPop = MenuItemPopWindow.builder(this, (byte) (1 | 2),
                    new MenuItemPopWindow.MenuItemListenr() {
                        @Override
                        public void onItem(byte itemID) {
                            // Item ids other than 1 and 2 leave both the label and mLevels
                            // unchanged, but the menu is still dismissed.
                            switch (itemID) {
                                case 1:
                                    tiaojian.setText("N1");
                                    mLevels = "1";
                                    break;
                                case 2:
                                    tiaojian.setText("N2");
                                    mLevels = "2";
                                    break;
                            }

                            mMenuItemPop.dismiss();
                        }
                    });
        }

        if (mMenuItemPop != null) {
            // Opens the menu anchored below the level label.
            mMenuItemPop.showAsDropDown(tiaojian);
        }
    }

    private void setfullrecyclerlist(List<PracticelistsBean> datainfo) {

        // The paper list adapter is built over datainfo. The click handler indexes the same list,
        // so each row maps to the paper it shows.
        BaseRecyclerAdapter<PracticelistsBean> practiceAdapter = new BaseRecyclerAdapter<PracticelistsBean>(
                mContext, datainfo) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PracticelistsBean bean) {
                TextView titletv = holder.getTextView(R.id.tv_list_item);
                titletv.setText(bean.getPaper_names());
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.full_recycler_list_item;
            }
        };
        fullQuestion.setAdapter(practiceAdapter);
        practiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int paperId = ((PracticelistsBean) datainfo.get(position)).getPaper_id();
                // The paper's name becomes the title shown on the test screen.
                getpaper(((PracticelistsBean) datainfo.get(position)).getPaper_id(), ((PracticelistsBean) datainfo.get(position)).getPaper_names());
            }
        });
    }

    private void getpaper(int paper_id, String title) {
        // The loading indicator is shown before the request, and onFinish stops it once the
        // request ends.
        showLoading();
        new MyLoader(this)
                .getpaper(paper_id)
                .subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean<PaperBean> weChatBeans) {
                        Intent intent = new Intent();
                        // The cast requires the list from getExam to be Serializable, or it throws
                        // before the activity starts. The paper id is sent as a string.
                        intent.putExtra("data", (Serializable) weChatBeans.getData().getExam());
                        intent.putExtra("title", title);
                        intent.putExtra("paperid", String.valueOf(paper_id));
                        intent.putExtra("type", "模拟考题");
                        intent.setClass(mContext, TestStartActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * This overload numbers the questions of the fetched paper and shows them as expandable
     * sections instead of starting a test.
     */
    private void getpaper(int paper_id) {
        showLoading();
        new MyLoader(this)
                .getpaper(paper_id)
                .subscribe(new SxlSubscriber<BaseBean<PaperBean>>() {

                    @Override
                    protected void onFinish() {
                        stopLoading();
                    }

                    @Override
                    public void onSuccess(BaseBean<PaperBean> weChatBeans) {
                        List<PaperBean.ExamBean> exam = weChatBeans.getData().getExam();
                        // j runs across the whole paper, so numbering continues from one section
                        // to the next. For example, a first section with 3 questions gets 1 to 3,
                        // and a following section with two sub-groups of 2 questions gets 4 to 7.
                        int j = 1;
                        for (int i = 0; i < exam.size(); i++) {
                            // A section's direct questions take precedence, and sub-groups are
                            // numbered only when getQuestions is null. A section with neither gets
                            // no numbers. Each sub-group is assumed to have a non-null questions
                            // list.
                            if (exam.get(i).getQuestions() != null) {
                                for (int k = 0; k < exam.get(i).getQuestions().size(); k++) {
                                    exam.get(i).getQuestions().get(k).setQuestionnum("" + j++);
                                }
                            } else if (exam.get(i).getQuesiton_sub() != null) {
                                for (int k = 0; k < exam.get(i).getQuesiton_sub().size(); k++) {
                                    for (int n = 0; n < exam.get(i).getQuesiton_sub().get(k).getQuestions().size(); n++) {
                                        exam.get(i).getQuesiton_sub().get(k).getQuestions().get(n).setQuestionnum("" + j++);

                                    }
                                }
                            }
                        }
                        // The exam list passed here holds the same objects that were just
                        // numbered.
                        setPartQuestionAdaple(weChatBeans.getData().getExam(), weChatBeans.getData(), paper_id);
                    }
                });
    }

    private void setPartQuestionAdaple(List<PaperBean.ExamBean> listdata, PaperBean paperBean, int paper_id) {

        // One row per section. Its expanded state is stored on the bean itself, so it survives
        // rebinding and scrolling.
        BaseRecyclerAdapter<PaperBean.ExamBean> practiceAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(
                mContext, listdata) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PaperBean.ExamBean bean) {
                RelativeLayout tv_name = (RelativeLayout) holder.getView(R.id.rl_part);
                TextView part_stem = holder.getTextView(R.id.part_tv_stem);
                ImageView iv = (ImageView) holder.getView(R.id.part_iv);
                RecyclerView rv = (RecyclerView) holder.getView(R.id.part_rv_questionsin);
                part_stem.setText(bean.getQuestion_stem());
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                // A new nested adapter is built on every bind, and its rows come from the
                // section's getQuestions list.
                setPartQuestioninAdaple(rv, bean.getQuestions(), paperBean, paper_id);
                // An expanded section shows icon_unfold and a collapsed one shows icon_packup.
                if (bean.isExpan()) {
                    rv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.icon_unfold);
                } else {
                    rv.setVisibility(View.GONE);
                    iv.setImageResource(R.mipmap.icon_packup);
                }
                // Logs each bound section as JSON under a tag that ends with its position.
                Log.e("sssss" + position, new Gson().toJson(bean));
                tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the section's state, then rebinds every row so the nested list and
                        // icon follow the new state.
                        bean.setExpan(!bean.isExpan());
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.part_question_item;
            }
        };
        partQuestion.setAdapter(practiceAdapter);
    }

    private void setPartQuestioninAdaple(RecyclerView rv, List<PaperBean.ExamBean> question, PaperBean paperBean, int paper_id) {

        BaseRecyclerAdapter<PaperBean.ExamBean> practiceAdapter = new BaseRecyclerAdapter<PaperBean.ExamBean>(
                mContext, question) {

            @Override
            public void bindData(RecyclerViewHolder holder, int position, PaperBean.ExamBean bean) {
                TextView partin_stem = holder.getTextView(R.id.partin_tv_stem);
                TextView partin_num = holder.getTextView(R.id.partin_tv_num);
                // Shows the number assigned in getpaper followed by a period, e.g. "4.".
                partin_num.setText(bean.getQuestionnum() + ".");
                // The question stem is rendered as HTML rather than plain text.
                partin_stem.setText(Html.fromHtml(bean.getSamall_question_stem()));
            }

            @Override
            public int getItemLayoutId(int viewType) {
                return R.layout.part_questionin_item;
            }
        };
        rv.setAdapter(practiceAdapter);
        practiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The whole exam list is sent whichever question was tapped. The title is the
                // current tab's mTitle, not the paper's name.
                intent.putExtra("data", (Serializable) paperBean.getExam());
                intent.putExtra("title", mTitle);
                intent.putExtra("paperid", String.valueOf(paper_id));
                intent.putExtra("type", "模拟考题");
                intent.setClass(mContext, TestStartActivity.class);
                startActivity(intent);
            }
        });
    }
}
