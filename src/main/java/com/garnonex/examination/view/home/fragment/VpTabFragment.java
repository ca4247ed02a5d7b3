/*
 * Renders one RecyclerView in one of four modes chosen by the "key" argument: a two-column teacher
 * grid, a single test question with selectable options, a two-column activity grid, or a vertical
 * list of courses in a class package. initData reads the key and the matching payload from the
 * arguments bundle, sets the layout manager, and installs an anonymous BaseRecyclerAdapter whose
 * bindData and click listener share the fragment's fields. In test mode, isCheck, checkPos, isTrue
 * and awser carry the selection state between binding, clicks and setItemYesViewBackground, which
 * posts the chosen answer on EventBus. Teacher and activity clicks open another activity and
 * finish the host.
 */
package com.garnonex.examination.view.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseFrag;
import com.garnonex.examination.model.bean.ActDetBean;
import com.garnonex.examination.model.bean.ClassBean;
import com.garnonex.examination.model.bean.ClassDetailBean;
import com.garnonex.examination.model.bean.LevelTestQuestionsBean;
import com.garnonex.examination.model.bean.QuestionOptionBean;
import com.garnonex.examination.model.bean.TeacherListBean;
import com.garnonex.examination.model.event.EventTestVp;
import com.garnonex.examination.model.event.ViewPagerIsCheck;
import com.garnonex.examination.utils.GsonUtils;
import com.garnonex.examination.view.home.activity.ActiveDetailActivity;
import com.garnonex.examination.view.home.activity.ClassPlayerActivity;
import com.garnonex.examination.widget.DividerItemDecoration;
import com.garnonex.examination.widget.RadiusBackgroundSpan;
import com.lanretor.baselibrary.utils.DensityHelper;
import com.lanretor.baselibrary.utils.recycler.BaseRecyclerAdapter;
import com.lanretor.baselibrary.utils.recycler.RecyclerViewHolder;
import com.lanretor.baselibrary.utils.recycler.RvManagerUtils;
import com.lanretor.video.ImageUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VpTabFragment extends BaseFrag {

    /**
     * Filled in by VpTabFragment_ViewBinding from R.id.rv_item; initData attaches the layout
     * manager and adapter to it.
     */
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    View root_view;
    /**
     * True once the user has picked a test option. After that, further clicks are ignored and
     * bindData draws the right and wrong marks. It starts false, so initView posts false on a
     * fresh instance.
     */
    boolean isCheck ;
    /**
     * Adapter position of the chosen option, or -1 while nothing is chosen.
     */
    int checkPos = -1;
    /**
     * Position of the option whose is_answer parses to 1, found as rows are bound; it stays -1
     * until that row has been bound at least once.
     */
    int isTrue = -1;
    private BaseRecyclerAdapter adapter;
    private LevelTestQuestionsBean testData;
    /**
     * Option text of the row being bound while isCheck is set. setItemYesViewBackground posts it
     * only for the chosen row, so the event carries the chosen option's text.
     */
    String awser;
    /**
     * Teacher-mode tag from the arguments: "班级详情" selects the card layout and "教师详情" switches
     * bindData to the tag chips. Empty by default, which selects the home layout and the
     * introduction text.
     */
    String classTag = "";

    @Override
    protected int getLayoutId() {
        return R.layout.item_rv;
    }

    @Override
    public void initView(View view) {
        root_view = view;
        // Posts the current isCheck so listeners know whether this page already has an answer.
        EventBus.getDefault().post(new ViewPagerIsCheck(isCheck));
    }

    @Override
    public void initData() {
        // The bundle must exist and must hold "key": a missing key gives null, and key.equals then
        // throws NullPointerException. Any value other than the four checked below leaves the list
        // without an adapter.
        Bundle arguments = getArguments();
        String key = arguments.getString("key");
        if (key.equals("teacher")){
            classTag = arguments.getString("classTag");
            rvItem.setLayoutManager(RvManagerUtils.GridLayoutManager(context, 2));
            // Raw pixel padding, not dp, on the left and right of the grid.
            rvItem.setPadding(10,0,10,0);
            // The teacher list arrives as a JSON string; Gson parses it into a list that both the
            // adapter and the click handler capture.
            List<TeacherListBean> data = GsonUtils.fromJson(arguments.getString("teacherData"), new TypeToken<List<TeacherListBean>>() {}.getType());

            adapter = new BaseRecyclerAdapter<TeacherListBean>(getActivity(), data) {
                @Override
                public int getItemLayoutId(int viewType) {
                    // TextUtils.isEmpty covers a null classTag before equals is called.
                    if (!TextUtils.isEmpty(classTag) && classTag.equals("班级详情")){
                        return R.layout.item_class_detail_card_teacher;
                    }
                    return R.layout.layout_item_home_teacher;
                }
                @Override
                public void bindData(RecyclerViewHolder holder, int position, TeacherListBean item) {
                    ImageUtils.setImage(context, holder.getImageView(R.id.iv_item_teacher_logo), item.getTeacher_img(), R.mipmap.list_loading);
                    holder.getTextView(R.id.tv_item_teacher_name).setText(item.getTeacher_name());

                    // With the "教师详情" tag, up to three tag chips replace the introduction text. A
                    // slot is shown only when its list entry exists and is non-empty; otherwise it
                    // is set INVISIBLE, so the row keeps its height. For example, tags ["A", ""]
                    // show slot 1 with A and hide slots 2 and 3. Rows are recycled, so each slot
                    // is set explicitly instead of keeping a previous row's state.
                    if (!TextUtils.isEmpty(classTag) && classTag.equals("教师详情")){
                        List<String> teacher_tag = item.getTeacher_tag();
                        if (teacher_tag.size()>0){
                            holder.getView(R.id.all_tag).setVisibility(View.VISIBLE);
                            if (teacher_tag.size()>=1){
                                if (!TextUtils.isEmpty(teacher_tag.get(0))){
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_1).setVisibility(View.VISIBLE);
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_1).setText(teacher_tag.get(0));
                                }else {
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_1).setVisibility(View.INVISIBLE);
                                }
                            }
                            if (teacher_tag.size()>=2){
                                if (!TextUtils.isEmpty(teacher_tag.get(1))){
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_2).setVisibility(View.VISIBLE);
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_2).setText(teacher_tag.get(1));
                                }else {
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_2).setVisibility(View.INVISIBLE);

                                }
                            }else {
                                holder.getTextView(R.id.tv_item_teacher_name_ping_2).setVisibility(View.INVISIBLE);
                            }
                            if (teacher_tag.size()>=3){
                                if (!TextUtils.isEmpty(teacher_tag.get(2))){
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_3).setVisibility(View.VISIBLE);
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_3).setText(teacher_tag.get(2));

                                }else {
                                    holder.getTextView(R.id.tv_item_teacher_name_ping_3).setVisibility(View.INVISIBLE);

                                }
                            }else {
                                holder.getTextView(R.id.tv_item_teacher_name_ping_3).setVisibility(View.INVISIBLE);
                            }
                        }else {
                            // An empty tag list hides the whole chip row.
                            holder.getView(R.id.all_tag).setVisibility(View.INVISIBLE);
                        }


                    }else {
                        holder.getTextView(R.id.tv_item_teacher_info).setText(item.getTeacher_introduce());
                    }

                }

            };
            rvItem.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the teacher detail screen for the clicked teacher's id, then finishes
                    // the host activity.
                    Intent putIntent = new Intent(context, ClassPlayerActivity.class);
                    putIntent.putExtra("title","教师详情");
                    putIntent.putExtra("teacherId",data.get(position).getTeacher_id());
                    startActivity(putIntent);
                    getActivity().finish();
                }
            });
        }else if (key.equals("test")){
            // The question arrives as a Serializable bean, and its option list backs the adapter
            // directly.
            testData = (LevelTestQuestionsBean) arguments.getSerializable("testData");
            List<QuestionOptionBean> data = testData.getQuestion_option();
            rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));
            rvItem.addItemDecoration(new DividerItemDecoration(context,context.getResources().getColor(R.color.white),10,10,3));
            adapter = new BaseRecyclerAdapter<QuestionOptionBean>(getActivity(), data) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_layout_test;
                }

                @Override
                public void bindData(RecyclerViewHolder holder, int position, QuestionOptionBean item) {
                    TextView tag = holder.getTextView(R.id.tv_tag_number);
                    TextView title = holder.getTextView(R.id.tv_item_title);
                    // Options are numbered from 1, so position 0 shows "1".
                    tag.setText((position+1)+"");
                    title.setText(item.getOption());
                    // is_answer must be a numeric string, or parseInt throws
                    // NumberFormatException. The last bound row with value 1 becomes isTrue.
                    if (Integer.parseInt(item.getIs_answer()) == 1){
                        isTrue = position;
                    }
                    if (key.equals("test")) {
                        // Before any choice, nothing is drawn. Once isCheck is set, every rebound
                        // row goes through setItemYesViewBackground, which marks only the correct
                        // row and the chosen row.
                        if (isCheck) {
                            awser = item.getOption();
                            setItemYesViewBackground(position,holder.itemView);
                        }
                    } else {
                        holder.itemView.setBackgroundResource(R.drawable.input_bg_no);
                        tag.setBackgroundResource(R.drawable.dots_blue_stoke);
                        tag.setTextColor(Color.parseColor("#0086e6"));
                        title.setTextColor(Color.parseColor("#333333"));
                        if (checkPos == position) {
                            holder.itemView.setBackgroundResource(R.drawable.bg_select_stage_test);
                            title.setTextColor(Color.parseColor("#0086e6"));
                        }

                    }
                }
            };
            rvItem.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (key.equals("test")) {
                        // Only the first click counts. It records the choice, then rebinds the
                        // chosen row and, if different, the correct row, so both show their marks.
                        // Later clicks are ignored, which locks the answer.
                        if (!isCheck) {
                            isCheck = true;
                            checkPos = position;
                            adapter.notifyItemChanged(checkPos);
                            // When the choice is right, checkPos equals isTrue and one refresh
                            // covers both rows.
                            if (checkPos != isTrue) {
                                adapter.notifyItemChanged(isTrue);
                            }
                        }
                    } else {
                        isCheck = true;
                        checkPos = position;
                        EventBus.getDefault().post(new EventTestVp(checkPos));
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }else if (key.equals("active")){
            // The activity list is parsed from JSON. The adapter starts empty and is filled by
            // addAll after the click listener is set.
            List<ActDetBean> putdata = GsonUtils.fromJson(arguments.getString("data"), new TypeToken<List<ActDetBean>>() {}.getType());
            rvItem.setLayoutManager(RvManagerUtils.GridLayoutManager(context, 2));

            adapter = new BaseRecyclerAdapter<ActDetBean>(context, null) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_layout_hot_active;
                }
                @Override
                public void bindData(RecyclerViewHolder holder, int position, ActDetBean item) {
                    ImageUtils.setImage(mContext, holder.getImageView(R.id.iv_hot_active_logo), item.getActivity_img(), R.mipmap.list_loading);
                    holder.setText(R.id.tv_hot_active_time, item.getActivity_time());
                    TextView address = holder.getTextView(R.id.tv_hot_active_adress);
                    String addresstxt = item.getActivity_address();
                    if (!TextUtils.isEmpty(addresstxt)) {
                        address.setText(addresstxt);
                        address.setVisibility(View.VISIBLE);
                    } else {
                        address.setVisibility(View.INVISIBLE);
                    }
                    TextView titlesys = holder.getTextView(R.id.tv_hot_active_title);
                    SpannableString wordtop = null;
                    // Status "1", "2" or "3" prefixes the name with a three-character label plus
                    // two spaces. The span over characters 0 to 3 then draws that label as a
                    // rounded coloured badge with white text. Any other status leaves wordtop
                    // null, and the final setText clears the title; a null status throws
                    // NullPointerException in the switch.
                    switch (item.getActivity_status()) {
                        case "1":
                            titlesys.setText("待开始  " + item.getActivity_name());
                            CharSequence temp = titlesys.getText();
                            wordtop = new SpannableString(temp);
                            wordtop.setSpan(new RadiusBackgroundSpan(Color.parseColor("#ff6029"), (int)com.lanretor.baselibrary.utils.DensityHelper.dp2px(mContext, 10), Color.WHITE, com.lanretor.baselibrary.utils.DensityHelper.dp2px(mContext, 10)),
                                    0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "2":
                            titlesys.setText("已开始  " + item.getActivity_name());
                            CharSequence temp22 = titlesys.getText();
                            wordtop = new SpannableString(temp22);
                            wordtop.setSpan(new RadiusBackgroundSpan(Color.parseColor("#2eb95c"), (int)com.lanretor.baselibrary.utils.DensityHelper.dp2px(mContext, 10), Color.WHITE, com.lanretor.baselibrary.utils.DensityHelper.dp2px(mContext, 10)),
                                    0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                        case "3":
                            titlesys.setText("已结束  " + item.getActivity_name());
                            CharSequence temp33 = titlesys.getText();
                            wordtop = new SpannableString(temp33);
                            wordtop.setSpan(new RadiusBackgroundSpan(Color.parseColor("#999999"), (int)com.lanretor.baselibrary.utils.DensityHelper.dp2px(mContext, 10), Color.WHITE, com.lanretor.baselibrary.utils.DensityHelper.dp2px(mContext, 10)),
                                    0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            break;
                    }
                    titlesys.setText(wordtop);
                }
            };
            rvItem.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent putIntent = new Intent(context, ActiveDetailActivity.class);
                    // The clicked item is cast to Serializable to travel in the intent, so
                    // ActDetBean must implement it or the cast throws ClassCastException.
                    putIntent.putExtra("data", (Serializable) adapter.getData().get(position));
                    startActivity(putIntent);
                    getActivity().finish();
                }
            });
            adapter.addAll(putdata);
        }else if (key.equals("havecourse")){
            // The course list comes from a Serializable ClassDetailBean stored under "data".
            ClassDetailBean classData = (ClassDetailBean) arguments.getSerializable("data");
            List<ClassBean> course_package = classData.getCourse_package();
            rvItem.setLayoutManager(RvManagerUtils.setLayoutManager(context, LinearLayoutManager.VERTICAL));

            adapter = new BaseRecyclerAdapter<ClassBean>(context, null) {
                @Override
                public int getItemLayoutId(int viewType) {
                    return R.layout.item_layout_course_include;
                }
                @Override
                public void bindData(RecyclerViewHolder holder, int position, ClassBean item) {
                    TextView tv_title_top = holder.getTextView(R.id.tv_title_top);
                    tv_title_top.setText(item.getCourse_title());
                    View all_bottom = holder.getView(R.id.all_bottom);
                    // The index label is "0" plus the 1-based position: position 0 gives "01", and
                    // position 9 gives "010".
                    holder.setText(R.id.tv_pos,"0"+(position+1));
                    holder.setText(R.id.tv_bottom_content,item.getCourse_description());
                    TextView lookDetailView = holder.getTextView(R.id.tv_look_detail);
                    // Tapping the title toggles the description block between GONE and VISIBLE and
                    // swaps the end arrow drawable to match.
                    tv_title_top.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (all_bottom.getVisibility() == View.GONE){
                                all_bottom.setVisibility(View.VISIBLE);
                                tv_title_top.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.up_icon_all_gray), null);
                            }else {
                                all_bottom.setVisibility(View.GONE);
                                tv_title_top.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_right_black), null);

                            }
                        }
                    });
                    lookDetailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the player screen for this course, with the course bean as an
                            // extra. Unlike the other modes, the host activity stays open.
                            Intent intent = new Intent(context, ClassPlayerActivity.class);
                            intent.putExtra("title","班级详情");
                            intent.putExtra("classTag","课程");
                            intent.putExtra("classData",item);
                            startActivity(intent);
                        }
                    });
                }
            };
            rvItem.setAdapter(adapter);
            adapter.addAll(course_package);
        }
    }

    /**
     * Draws the result marks on one bound row. With isTrue 2 and checkPos 0, row 2 gets the yes
     * background and tick, row 0 gets the no background and red cross, and other rows stay as
     * bound. Only the chosen row posts EventTestVp, so the event is sent again whenever that row
     * is rebound, for example after scrolling back.
     */
    private void setItemYesViewBackground(int position,View itemView){
        ImageView viewById = itemView.findViewById(R.id.iv_right);
        if (position == isTrue){
            itemView.setBackground(getResources().getDrawable(R.drawable.bg_test_item_yes));
            viewById.setImageResource(R.mipmap.icon_true);
        }
        if (checkPos == position && checkPos != isTrue) {
            itemView.setBackground(getResources().getDrawable(R.drawable.bg_test_item_no));
            viewById.setImageResource(R.mipmap.icon_x_red);
        }
        if (checkPos == position){
            // question_id must parse as an int, or parseInt throws NumberFormatException.
            EventBus.getDefault().post(new EventTestVp(Integer.parseInt(testData.getQuestion_id()),checkPos,awser));
        }

    }


}
