/*
 * Looks up each view of MySttingActivity by its resource id under a root view, casts it to the
 * field's type, and assigns it to that field of the activity. unbind later nulls the same fields
 * and drops the activity reference, and it may run only once per binding.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garnonex.examination.R;

public class MySttingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; it being null is how a second unbind is
     * detected.
     */
    private MySttingActivity target;

    /**
     * Uses the activity window's decor view as the root, so every id below must exist somewhere in
     * the activity's view tree.
     */
    public MySttingActivity_ViewBinding(MySttingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing id or a view of the wrong class fails here, and the
     * quoted field name is used in that error.
     */
    public MySttingActivity_ViewBinding(MySttingActivity target, View source) {
        this.target = target;

        target.my_bt_login = Utils.findRequiredViewAsType(source, R.id.my_bt_login, "field 'my_bt_login'", RelativeLayout.class);
        target.my_info = Utils.findRequiredViewAsType(source, R.id.my_info, "field 'my_info'", RelativeLayout.class);
        target.my_exit_login = Utils.findRequiredViewAsType(source, R.id.my_exit_login, "field 'my_exit_login'", RelativeLayout.class);
        target.my_eliminate = Utils.findRequiredViewAsType(source, R.id.my_eliminate, "field 'my_eliminate'", RelativeLayout.class);
        target.my_tv_kb = Utils.findRequiredViewAsType(source, R.id.my_tv_kb, "field 'my_tv_kb'", TextView.class);
        target.rl_zx = Utils.findRequiredViewAsType(source, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
        target.my_about = Utils.findRequiredViewAsType(source, R.id.my_about, "field 'my_about'", RelativeLayout.class);
        target.me_tv_nickname = Utils.findRequiredViewAsType(source, R.id.me_tv_nickname, "field 'me_tv_nickname'", TextView.class);
        target.me_iv_icon = Utils.findRequiredViewAsType(source, R.id.me_iv_icon, "field 'me_iv_icon'", ImageView.class);
        target.my_updata_psw = Utils.findRequiredViewAsType(source, R.id.my_updata_psw, "field 'my_updata_psw'", RelativeLayout.class);
        target.my_select_grade = Utils.findRequiredViewAsType(source, R.id.my_select_grade, "field 'my_select_grade'", RelativeLayout.class);
        target.my_select_type = Utils.findRequiredViewAsType(source, R.id.my_select_type, "field 'my_select_type'", RelativeLayout.class);
        target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        // The view id tv_xieyi is stored in the field tv_xieyil.
        target.tv_xieyil = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyil'", TextView.class);
        target.tv_zhence = Utils.findRequiredViewAsType(source, R.id.tv_zhence, "field 'tv_zhence'", TextView.class);
        target.tv_beian = Utils.findRequiredViewAsType(source, R.id.tv_beian, "field 'tv_beian'", TextView.class);
        target.tv_verson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tv_verson'", TextView.class);
    }

    @Override
    public void unbind() {
        MySttingActivity target = this.target;
        // A second call fails fast instead of silently nulling fields on an activity that is no
        // longer tracked.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.my_bt_login = null;
        target.my_info = null;
        target.my_exit_login = null;
        target.my_eliminate = null;
        target.my_tv_kb = null;
        target.rl_zx = null;
        target.my_about = null;
        target.me_tv_nickname = null;
        target.me_iv_icon = null;
        target.my_updata_psw = null;
        target.my_select_grade = null;
        target.my_select_type = null;
        target.tv_grade = null;
        target.tv_type = null;
        target.tv_xieyil = null;
        target.tv_zhence = null;
        target.tv_beian = null;
        target.tv_verson = null;
    }
}
