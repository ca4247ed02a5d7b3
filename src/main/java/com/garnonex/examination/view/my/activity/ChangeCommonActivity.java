/*
 * Drives one settings screen whose mode comes from the launching intent's flags: 7 runs a
 * code-verification step followed by either a new-phone or a new-password step, 1 shows a
 * phone-binding form, 4 edits the nickname and 5 picks between two sex options. initView reads the
 * flags and calls setThisTitle, which loads the stored UserInfo and shows only the views that mode
 * uses. The btn click handler routes to changeMobile or updateInfo, and changeMobile hands off to
 * changePwd when the second label is not the change-phone text. stepPos is shared by those two, so
 * the first press only switches the form and a later press submits. Successful server calls either
 * update the local user record or show changeSuccess, which closes the screen after a countdown.
 */
package com.garnonex.examination.view.my.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CountDownMSTimerUtils;
import com.garnonex.examination.utils.DbUserInfoUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.utils.InputCheckUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.selectcountry.CountryActivity;
import com.lanretor.baselibrary.utils.IntentUtils;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.baselibrary.utils.listandgrid.CommonAdapter;
import com.lanretor.baselibrary.utils.listandgrid.ViewHolder;
import com.lanretor.edittext.SuperEditText;
import com.lanretor.video.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//修改手机号/修改密码/绑定手机号
public class ChangeCommonActivity extends BaseAct {
    /**
     * View references filled by ChangeCommonActivity_ViewBinding; each id must exist in
     * activity_change_common with a matching view class, or binding throws.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_validation_1)
    TextView tvValidation1;
    @BindView(R.id.tv_validation_2)
    TextView tvValidation2;
    @BindView(R.id.tv_validation_3)
    TextView tvValidation3;
    @BindView(R.id.all_verify)
    RelativeLayout allVerify;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.edit_phone)
    SuperEditText editPhone;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.all_login_mobile)
    RelativeLayout allLoginMobile;
    @BindView(R.id.all_phone)
    LinearLayout allPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.all_get_code)
    LinearLayout allGetCode;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.all_new_pwd)
    LinearLayout allNewPwd;
    @BindView(R.id.et_new_pwd_again)
    EditText etNewPwdAgain;
    @BindView(R.id.all_new_pwd_again)
    LinearLayout allNewPwdAgain;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_center_top)
    TextView tvCenterTop;
    @BindView(R.id.tv_center_bottom)
    TextView tvCenterBottom;
    @BindView(R.id.all_success)
    LinearLayout allSuccess;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_new_pwd)
    TextView tvNewPwd;
    @BindView(R.id.tv_new_pwd_again)
    TextView tvNewPwdAgain;
    @BindView(R.id.edit_nikename)
    EditText editNikename;
    @BindView(R.id.all_nikename)
    LinearLayout allNikename;
    @BindView(R.id.listview_screen)
    ListView listviewScreen;
    @BindView(R.id.all_change_parent)
    LinearLayout allChangeParent;

    /**
     * Holds the get-code timer in mode 7 until changeSuccess replaces it with the redirect
     * countdown; onDestroy stops whichever is current, and it stays null in modes that never
     * create one.
     */
    private CountDownMSTimerUtils countDownMSTimerUtils;

    /**
     * Starts at 1 so the first button press in mode 7 only reveals the second form; changeMobile
     * and changePwd set it to 2 afterwards, so later presses validate and submit.
     */
    private int stepPos =1;//修改密码的判断

    private InputCheckUtils checkUtils;
    private MyLoader myLoader;
    /**
     * Screen mode copied from the intent flags in initView; setThisTitle, btn and updateInfo all
     * branch on it.
     */
    private int flags;

    private UserInfo userInfo;
    private String phone;
    /**
     * Selected row of the sex list in mode 5, and also the value sent as sex; -1 means nothing
     * selected.
     */
    private int selectPos = -1;//选择器选择的位置

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_common;
    }

    @Override
    protected void initView() {
        super.initView();
        // getFlags is read as the mode number, so callers choose the mode with setFlags; it has to
        // be read before setThisTitle, which branches on it.
        flags = getIntent().getFlags();
        myLoader = new MyLoader(this);
        checkUtils = new InputCheckUtils();
        setThisTitle();
    }

    private void setThisTitle() {
        userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
        phone = userInfo.getMobile();
        // Masks the middle four digits of an 11-digit number, e.g. 13812345678 becomes
        // 138****5678; text without three, four and four consecutive digits is left unchanged.
        String mobile = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // Seeds the shared static country-code string from the stored area code, e.g. area code 86
        // gives +86; onResume and changeMobile read this value.
        Constants.COUNTRYNUMBER = "+"+userInfo.getAreaCode();
        if (flags==7){
            getTitleView().setText("修改密码");
            allVerify.setVisibility(View.VISIBLE);
            String title = getIntent().getStringExtra("tag");
            // The tag extra overrides the title set just above, so the caller must pass it; when
            // it equals the change-phone text the second label is switched to match, and
            // changeMobile later checks that label to choose the phone branch over the password
            // branch.
            getTitleView().setText(title);
            if (title.equals("修改手机号")){
                tvValidation2.setText("修改手机号");
            }
            allPhone.setVisibility(View.VISIBLE);
            editPhone.setVisibility(View.GONE);
            // Shows the masked current number in the country-code view and removes its drop-down
            // icon for this first step.
            tvCountryCode.setText(mobile);
            tvCountryCode.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            allGetCode.setVisibility(View.VISIBLE);
            // The hidden phone field still carries the full number so GetCodeUtils can use it; the
            // returned timer is kept for changeMobile and onDestroy.
            editPhone.setText(phone);
            countDownMSTimerUtils = GetCodeUtils.setCodeAndPhone(editCode,editPhone,mContext,tvGetCode);
            // The get-code button is enabled at once because the number is already known in this
            // mode.
            tvGetCode.setClickable(true);
            tvGetCode.setBackgroundResource(R.drawable.input_bg_yes);
            tvGetCode.setTextColor(Color.parseColor("#008df2"));
        }else if (flags==1){
            getTitleView().setText("绑定手机号");
            allPhone.setVisibility(View.VISIBLE);
            tvTop.setVisibility(View.GONE);
            allGetCode.setVisibility(View.VISIBLE);
            tvCode.setVisibility(View.GONE);
            btn.setText("绑定");
        }else if (flags ==4){
            allChangeParent.setBackgroundColor(getResources().getColor(R.color.color_f4));
            getTitleView().setText("修改昵称");
            allNikename.setVisibility(View.VISIBLE);
            btn.setText("确认");
            // The confirm button starts unclickable with the grey background; the watcher below
            // enables it once the field holds at least one character and disables it again when
            // emptied.
            btn.setClickable(false);
            btn.setBackgroundResource(R.drawable.btn_get_code_bg_no);
            String nickname = DbUserInfoUtils.getInstance(mContext).getUserInfo().getNickname();
            // The current nickname becomes the hint, not the text, so the field starts empty and
            // the button stays disabled until the user types.
            if (!nickname.isEmpty()){
                editNikename.setHint(nickname);
            }
            editNikename.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (editNikename.getText().length()<1){
                        btn.setClickable(false);
                        btn.setBackgroundResource(R.drawable.btn_get_code_bg_no);
                    }else {
                        btn.setClickable(true);
                        btn.setBackgroundResource(R.drawable.btn_blue_round);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }else if (flags == 5){
            allChangeParent.setBackgroundColor(getResources().getColor(R.color.color_f4));
            getTitleView().setText("设置性别");
            listviewScreen.setVisibility(View.VISIBLE);
            btn.setText("确认");
            final List<String> data = new ArrayList<>();
            data.add("男");
            data.add("女");
            String mSex = DbUserInfoUtils.getInstance(mContext).getUserInfo().getSex();
            // Stored sex "0" selects the first row; any other value, including null, selects the
            // second, so selectPos is never -1 in this mode.
            if (mSex!=null&&mSex.equals("0")){
                selectPos = 0;
            }else {
                selectPos = 1;
            }

            CommonAdapter<String> adapter = new CommonAdapter<String>(mContext,data,R.layout.item_pop_screen) {
                @Override
                public void convert(ViewHolder holder, String bean) {
                    TextView tvItem = holder.getView(R.id.tv_item_screen);
                    TextView tvItemNormal = holder.getView(R.id.tv_item_screen_nomal);
                    tvItem.setText(bean);
                    tvItemNormal.setText(bean);
                    Log.e(TAG , "mSex:"+mSex);
                    // Each row holds two text views with the same label; the selected row shows
                    // the highlighted one and hides the plain one, every other row the reverse, so
                    // notifyDataSetChanged must follow any change to selectPos.
                    if (selectPos == holder.getPosition()){
                        tvItem.setVisibility(View.VISIBLE);
                        tvItemNormal.setVisibility(View.GONE);
                    }else {
                        tvItem.setVisibility(View.GONE);
                        tvItemNormal.setVisibility(View.VISIBLE);
                    }
                }
            };
            listviewScreen.setAdapter(adapter);
            listviewScreen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only a different row triggers a redraw; tapping the selected row does
                    // nothing, so a choice can be changed but never cleared.
                    if (selectPos!=position){
                        selectPos = position;
                        adapter.notifyDataSetChanged();
                    }

                }
            });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Text shorter than six characters is treated as a country code and refreshed from the
        // shared value, so +86 is replaced by the current code while a masked number such as
        // 138****5678 (11 characters) is kept.
        if (tvCountryCode.getVisibility()==View.VISIBLE){
            if (tvCountryCode.getText().length()<6){
                tvCountryCode.setText(Constants.COUNTRYNUMBER);
            }
        }
    }

    @OnClick(R.id.btn)
    void btn(){
        // Modes 4 and 5 submit profile changes and mode 7 advances the verification flow; any
        // other mode is ignored here.
        if (flags == 4||flags == 5){
            updateInfo();
        }else if (flags==7){
            changeMobile();
        }
    }

    private void changeMobile(){
        // A true result from checkInputCode stops the flow before any view or stepPos changes.
        if(checkUtils.checkInputCode(mContext,editCode)){
            return;
        }
        // Ends the get-code countdown and resets the button so a fresh code can be requested in
        // the next step.
        countDownMSTimerUtils.onFinish();

        tvGetCode.setText("获取验证码");
        tvGetCode.setClickable(true);
        tvGetCode.setBackgroundResource(R.drawable.input_bg_yes);
        tvGetCode.setTextColor(Color.parseColor("#008df2"));
        //进度条到重置密码环节
        iv.setImageResource(R.mipmap.bg_validation_process_2);
        btn.setText("确定");
        if (tvValidation2.getText().equals("修改手机号")){
            // Clears the static code held by GetCodeUtils, then turns the phone row into an
            // editable new-number input whose country code opens CountryActivity.
            GetCodeUtils.CODE = "";
            editPhone.setVisibility(View.VISIBLE);
            editPhone.setHint("请输入手机号");
            tvCountryCode.setText(Constants.COUNTRYNUMBER);
            tvCountryCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.startActivity(mContext, CountryActivity.class);
                }
            });
            tvCountryCode.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_login_down),null);
            // Every press re-applies the setup above; only presses after the first (stepPos 2)
            // validate the new number and call updateMobile, and success leads to changeSuccess.
            if (stepPos == 2){
                if(checkUtils.checkInputPhone(mContext,editPhone)){
                    return;
                }
                myLoader.updateMobile(editPhone.getText().toString().trim()).subscribe(new MySubscriber<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean) {
                        changeSuccess();
                    }

                    @Override
                    protected void onFinish() {

                    }
                });

            }

            stepPos=2;
        }else {
            changePwd();
        }

    }

    /**
     * Shows the third progress image and the success panel, hides the inputs and the button, then
     * starts a 2000 ms countdown ticking every 1000 ms in tvCenterBottom whose finish listener
     * closes the activity; it replaces the stored timer, so onDestroy stops this one.
     */
    private void changeSuccess() {
        iv.setImageResource(R.mipmap.bg_validation_process_3);
        allSuccess.setVisibility(View.VISIBLE);
        allPhone.setVisibility(View.GONE);
        allGetCode.setVisibility(View.GONE);
        allNewPwd.setVisibility(View.GONE);
        allNewPwdAgain.setVisibility(View.GONE);
        btn.setVisibility(View.GONE);
        //倒计时
        countDownMSTimerUtils = new CountDownMSTimerUtils(tvCenterBottom, 2000, 1000, "秒后,将为您跳转...", 2);
        countDownMSTimerUtils.start();
        countDownMSTimerUtils.setTimeIsFinsh(new CountDownMSTimerUtils.TimeIsFinsh() {
            @Override
            public void timeIsFinshListener() {
                finish();
            }
        });
    }

    /**
     * As in the phone branch, the first call (stepPos 1) only shows the password rows; a later
     * call checks both fields with checkInputPwd, requires them to match after trimming, e.g.
     * "abc123 " and "abc123" match, then sends the first with updatePwd.
     */
    private void changePwd(){
        allPhone.setVisibility(View.GONE);
        allGetCode.setVisibility(View.GONE);
        allNewPwd.setVisibility(View.VISIBLE);
        allNewPwdAgain.setVisibility(View.VISIBLE);
        if (stepPos == 2){
            final String pwd = etNewPwd.getText().toString().trim();
            String pwd2 = etNewPwdAgain.getText().toString().trim();
            if (checkUtils.checkInputPwd(mContext,etNewPwd)){
                return;
            }
            if (checkUtils.checkInputPwd(mContext,etNewPwdAgain)){
                return;
            }
            if (!pwd.equals(pwd2)){
                ToastUtils.ToastMessage(mContext,"密码不一致!");
                return;
            }
            myLoader.updatePwd(pwd).subscribe(new MySubscriber<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    changeSuccess();
                }

                @Override
                protected void onFinish() {

                }
            });

        }
        stepPos=2;
    }

    /**
     * Builds a one-entry map for updateUserInfo: the trimmed nickname in mode 4, or sex as the
     * integer selectPos in mode 5.
     */
    private void updateInfo(){
        final String nickname = editNikename.getText().toString().trim();
        HashMap<String,Object> map = new HashMap<>();
        if (flags == 4){
            if (checkUtils.checkInput(mContext,editNikename,"昵称不能为空")){
                return;
            }
            map.put("nickname",nickname);
        }else {
            //选择性别
            if (selectPos == -1){
                ToastUtils.ToastMessageCenter(mContext,"请选择性别");
                return;
            }
            // If the chosen row already equals the stored sex, e.g. selectPos 0 and stored "0",
            // the success toast shows without a server call and the screen stays open.
            if (String.valueOf(selectPos).equals(DbUserInfoUtils.getInstance(mContext).getUserInfo().getSex())){
                ToastUtils.ToastMessage(mContext,"修改成功!");
                return;
            }
            map.put("sex",selectPos);
        }
        myLoader.updateUserInfo(map).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean baseResponseBean) {
                ToastUtils.ToastMessage(mContext,"修改成功!");
                UserInfo userInfo = DbUserInfoUtils.getInstance(mContext).getUserInfo();
                if (flags==5){
                    userInfo.setSex(selectPos+"");
                }else {
                    userInfo.setNickname(nickname);
                }
                DbUserInfoUtils.getInstance(mContext).update(userInfo);
            }

            // Here onFinish closes the screen; the mode 7 flows leave it empty and close through
            // changeSuccess instead.
            @Override
            protected void onFinish() {
                finish();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null in modes that never created a timer; setIsFinshWithListener(false) is applied
        // before onFinish ends the current countdown as the screen goes away.
        if (countDownMSTimerUtils!=null){
            countDownMSTimerUtils.setIsFinshWithListener(false);
            countDownMSTimerUtils.onFinish();
        }
    }
}
