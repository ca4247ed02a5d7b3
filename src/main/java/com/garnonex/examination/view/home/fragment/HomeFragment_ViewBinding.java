/*
 * Binds the home screen's views into a HomeFragment and releases them again. The constructor looks
 * up each view by its resource id inside the given root view and assigns it to the matching field
 * of the fragment. unbind later sets every one of those fields back to null. The fragment's view
 * fields are usable only between those two calls, and unbind may run only once per binding.
 */
package com.garnonex.examination.view.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.garnonex.examination.R;
import com.youth.banner.Banner;

/**
 * Unbinder for one HomeFragment. Its only state is the target, which also serves as the once-only
 * flag for unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here means the bindings are already
   * gone.
   */
  private HomeFragment target;

  /**
   * Every lookup goes through findRequiredViewAsType, which throws if the id is absent from source
   * or the view is not of the stated class. A layout lacking any one of these views therefore
   * fails here, not later with a null field. The quoted text is used only in that error message.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tv_home_next_linian = Utils.findRequiredViewAsType(source, R.id.tv_home_next_linian, "field 'tv_home_next_linian'", TextView.class);
    target.tv_home_next_moni = Utils.findRequiredViewAsType(source, R.id.tv_home_next_moni, "field 'tv_home_next_moni'", TextView.class);
    target.home_tv_countdown = Utils.findRequiredViewAsType(source, R.id.home_tv_countdown, "field 'home_tv_countdown'", TextView.class);
    // The RecyclerView and ViewPager types are the AndroidX classes, so the layout must declare
    // those exact widgets for the class check to pass.
    target.home_rv_linian = Utils.findRequiredViewAsType(source, R.id.home_rv_linian, "field 'home_rv_linian'", RecyclerView.class);
    target.home_rv_simulation_questions = Utils.findRequiredViewAsType(source, R.id.home_rv_simulation_questions, "field 'home_rv_simulation_questions'", RecyclerView.class);
    target.iv_shutdownclos = Utils.findRequiredViewAsType(source, R.id.iv_shutdownclos, "field 'iv_shutdownclos'", ImageView.class);
    target.rl_btoom_brand = Utils.findRequiredViewAsType(source, R.id.rl_btoom_brand, "field 'rl_btoom_brand'", RelativeLayout.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    // TabLayout comes from the Material components library and Banner from com.youth.banner, and
    // the same class check applies to both.
    target.home_tab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'home_tab'", TabLayout.class);
    target.home_vp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'home_vp'", ViewPager.class);
    target.bt_add = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'bt_add'", Button.class);
    target.iv_training_img = Utils.findRequiredViewAsType(source, R.id.iv_training_img, "field 'iv_training_img'", ImageView.class);
    target.iv_model_title = Utils.findRequiredViewAsType(source, R.id.iv_model_title, "field 'iv_model_title'", ImageView.class);
    target.banner_home_ad = Utils.findRequiredViewAsType(source, R.id.banner_home_ad, "field 'banner_home_ad'", Banner.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    target.ll_Practice_atwill = Utils.findRequiredViewAsType(source, R.id.ll_Practice_atwill, "field 'll_Practice_atwill'", LinearLayout.class);
    target.ll_level = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'll_level'", LinearLayout.class);
    target.ll_home_top_group = Utils.findRequiredViewAsType(source, R.id.ll_home_top_group, "field 'll_home_top_group'", LinearLayout.class);
    target.ll_home_japan = Utils.findRequiredViewAsType(source, R.id.ll_home_japan, "field 'll_home_japan'", LinearLayout.class);
    target.tv_written_home1 = Utils.findRequiredViewAsType(source, R.id.tv_written_home1, "field 'tv_written_home1'", TextView.class);
    target.tv_written_home5 = Utils.findRequiredViewAsType(source, R.id.tv_written_home5, "field 'tv_written_home5'", TextView.class);
    target.tv_written_home6 = Utils.findRequiredViewAsType(source, R.id.tv_written_home6, "field 'tv_written_home6'", TextView.class);
    target.tv_written_home2 = Utils.findRequiredViewAsType(source, R.id.tv_written_home2, "field 'tv_written_home2'", TextView.class);
    target.my_select_type = Utils.findRequiredViewAsType(source, R.id.my_select_type, "field 'my_select_type'", RelativeLayout.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. The nulling below can still
    // reach the fragment, while this binding already reads as cleared.
    HomeFragment target = this.target;
    // A second unbind finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference releases the fragment's hold on the view hierarchy. After this, any
    // use of these fields in the fragment gives a NullPointerException.
    target.tv_home_next_linian = null;
    target.tv_home_next_moni = null;
    target.home_tv_countdown = null;
    target.home_rv_linian = null;
    target.home_rv_simulation_questions = null;
    target.iv_shutdownclos = null;
    target.rl_btoom_brand = null;
    target.tv_prompt = null;
    target.home_tab = null;
    target.home_vp = null;
    target.bt_add = null;
    target.iv_training_img = null;
    target.iv_model_title = null;
    target.banner_home_ad = null;
    target.ll_model = null;
    target.ll_Practice_atwill = null;
    target.ll_level = null;
    target.ll_home_top_group = null;
    target.ll_home_japan = null;
    target.tv_written_home1 = null;
    target.tv_written_home5 = null;
    target.tv_written_home6 = null;
    target.tv_written_home2 = null;
    target.my_select_type = null;
    target.tv_type = null;
  }
}
