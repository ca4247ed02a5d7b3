/*
 * Shows a radar chart of four randomly generated ability scores, one per title, where each score
 * is drawn as a fraction, scaled to a whole number and passed with a fixed maximum to the bound
 * chart.
 */
package com.garnonex.examination.view.my.activity;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.model.bean.AbilityModel;
import com.garnonex.examination.widget.RadarChart;
import com.lanretor.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestAbilityActivity extends BaseActivity {
    @BindView(R.id.av_test)
    RadarChart av_test;
    private String[] titles = {"阅读", "听力", "语法", "文字词汇"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_ability;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        List<AbilityModel> modelList = new ArrayList<>();
        Random random = new Random();
        for (int i = 0; i < titles.length; i++) {
            // Each value is 0.4 to 0.8 in steps of 0.1, since nextInt(5) yields 0 to 4, and the
            // float cast before dividing keeps 6/10 as 0.6 rather than 0.
            modelList.add(
                    new AbilityModel(titles[i], (float) (random.nextInt(5) + 4) / 10));
        }
        // The chart takes whole scores out of 100, one per title.
        int[] vals = new int[modelList.size()];
        for (int i = 0; i < vals.length; i++) {
            // Rounding absorbs float error, so 0.7f times 100 becomes exactly 70, and results
            // range from 40 to 80.
            vals[i] = Math.round(modelList.get(i).getValue() * 100);
        }
        // The three arrays line up by index, giving every title a maximum of 100.
        av_test.initView(titles, vals, new int[]{100, 100, 100, 100});
    }
}
