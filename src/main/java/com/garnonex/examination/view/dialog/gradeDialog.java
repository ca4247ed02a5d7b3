/*
 * Two-option grade picker shown as a dialog. onCreate builds the views, pre-selects the option
 * stored under the grade key in SPUtils (option 1 for a stored 1, option 2 for any other value)
 * and then wires the confirm button. Tapping an option only restyles both options and updates
 * grade. Confirm just calls the registered listener, which reads getGrade, and nothing here writes
 * the choice back to storage; title and button text from the chained setters are applied by
 * refreshView on each show.
 */
package com.garnonex.examination.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnonex.examination.R;
import com.lanretor.baselibrary.utils.SPUtils;

/**
 * 年级选择弹窗
 */

public class gradeDialog extends Dialog {

    private Button bt_commit;
    private String title;
    private String positive;
    private String negtive;
    private TextView titleTv;
    private TextView tv_n1;
    private TextView tv_n2;
    /**
     * Holds 1 or 2; initView overwrites the default with the stored value, and taps change it even
     * if the user never confirms.
     */
    private int grade=1;//默认选中第一项

    public gradeDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grade_dialog_layout);
        setCanceledOnTouchOutside(false);
        initView();
        // Must follow initView, since refreshView writes into the views that initView finds.
        refreshView();
        initEvent();
    }

    private void initEvent() {
        //确定按钮的点击事件
        bt_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, confirm does nothing, and the dialog is not dismissed here
                // in either case.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

    }

    private void refreshView() {
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // An empty or unset positive text falls back to the default confirm label.
        if (!TextUtils.isEmpty(positive)) {
            bt_commit.setText(positive);
        } else {
            bt_commit.setText("确定");
        }
    }

    @Override
    public void show() {
        // On the first show, super.show runs onCreate, so the views exist before refreshView;
        // calling refreshView here also picks up setters called after an earlier show.
        super.show();
        refreshView();
    }

    private void initView() {
        bt_commit = (Button) findViewById(R.id.bt_commit);
        titleTv = (TextView) findViewById(R.id.title);
        tv_n1 = (TextView) findViewById(R.id.tv_n1);
        tv_n2 = (TextView) findViewById(R.id.tv_n2);
        //用于展示上一次选择的年级
        int grade = (int) SPUtils.getData(getContext(), "grade", 1);
        if (grade == 1) {
            tv_n1.setTextColor(getContext().getColor(R.color.bg_05a2f6));
            tv_n2.setTextColor(getContext().getColor(R.color.black));
            tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_yes));
            tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_no));
            this.grade = 1;
        } else {
            tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_yes));
            tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_no));
            tv_n2.setTextColor(getContext().getColor(R.color.bg_05a2f6));
            tv_n1.setTextColor(getContext().getColor(R.color.black));
            this.grade = 2;
        }
        //选中第一项
        tv_n1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_n1.setTextColor(getContext().getColor(R.color.bg_05a2f6));
                tv_n2.setTextColor(getContext().getColor(R.color.black));
                tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_yes));
                tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_no));
                // gradeDialog.this is required, because a plain grade would name the effectively
                // final local read from storage above.
                gradeDialog.this.grade = 1;
            }
        });
        tv_n2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_n2.setBackground(getContext().getDrawable(R.drawable.textview_yes));
                tv_n1.setBackground(getContext().getDrawable(R.drawable.textview_no));
                tv_n2.setTextColor(getContext().getColor(R.color.bg_05a2f6));
                tv_n1.setTextColor(getContext().getColor(R.color.black));
                gradeDialog.this.grade = 2;
            }
        });
    }

    /**
     * Single callback for the confirm button, set through setOnClickBottomListener or directly,
     * since the field is public.
     */
    public OnClickBottomListener onClickBottomListener;

    public gradeDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public gradeDialog setTitle(String title) {
        this.title = title;
        return this;
    }
    public String getPositive() {
        return positive;
    }

    public gradeDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    /**
     * Returns the option currently highlighted, 1 or 2, whether or not it was confirmed.
     */
    public int getGrade() {
        return grade;
    }



    public String getNegtive() {
        return negtive;
    }

    public gradeDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    /**
     * The callback carries no value; the receiver asks getGrade for the choice.
     */
    public interface OnClickBottomListener {
        public void onPositiveClick();
    }
}
