/*
 * Password change screen built on a login-style layout. initView hides the account field, shows
 * the password field, relabels the button and wires the SMS code button through GetCodeUtils.
 * Pressing the button runs sumbit, which checks phone, password and code in that order. doSome
 * then sends the trimmed new password through MyLoader.updatePwd, and on success changeSuccess
 * shows a toast and closes the screen.
 */
package com.garnonex.examination.view.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.garnonex.examination.R;
import com.garnonex.examination.base.BaseAct;
import com.garnonex.examination.net.MyLoader;
import com.garnonex.examination.net.MySubscriber;
import com.garnonex.examination.utils.CountDownMSTimerUtils;
import com.garnonex.examination.utils.GetCodeUtils;
import com.garnonex.examination.utils.InputCheckUtils;
import com.lanretor.baselibrary.http.BaseResponseBean;
import com.lanretor.baselibrary.selectcountry.Constants;
import com.lanretor.baselibrary.utils.ToastUtils;
import com.lanretor.edittext.SuperEditText;

public class MupDataPswActivity extends BaseAct {

    @BindView(R.id.edit_account)
    SuperEditText edit_account;

    @BindView(R.id.btn_login)
    Button btn_login;

    @BindView(R.id.edit_pwd)
    SuperEditText edit_pwd;

    @BindView(R.id.edit_phone)
    SuperEditText edit_phone;

    @BindView(R.id.edit_code)
    EditText edit_code;

    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Returned by GetCodeUtils.setCodeAndPhone and kept as a field of this screen.
     */
    CountDownMSTimerUtils countDownMSTimerUtils;

    /**
     * Created in initData, so doSome relies on initData having run before the button is pressed.
     */
    MyLoader myLoader ;

    @Override
    protected void initData() {
        super.initData();
        myLoader=new MyLoader(this);
    }

    @Override
    protected void initView() {
        super.initView();
        getTitleView().setText("修改密码");
        btn_login.setText("完成修改");
        edit_account.setVisibility(View.GONE);
        edit_pwd.setVisibility(View.VISIBLE);
        // Sets the shared static Constants.COUNTRYNUMBER before the code sender is configured;
        // being static, the value stays set after this screen closes.
        Constants.COUNTRYNUMBER="+86";
        countDownMSTimerUtils = GetCodeUtils.setCodeAndPhone(edit_code,edit_phone, mContext,tvGetCode);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sumbit();
            }
        });
    }

    private void sumbit() {
        InputCheckUtils inputCheckUtils = new InputCheckUtils();
        // A true result from any check ends sumbit, so fields after the first failing one are not
        // checked.
        if (inputCheckUtils.checkInputPhone(mContext, edit_phone))return;
        if(inputCheckUtils.checkInputPwd(mContext,edit_pwd))return;
        if(inputCheckUtils.checkInputCode(mContext,edit_code))return;
        // When the code field is visible, doSome runs only from the listener registered on
        // InputCheckUtils, and only when it reports true. When the field is hidden, the request
        // goes out directly.
        if(edit_code.getVisibility()== View.VISIBLE) {
            inputCheckUtils.setOnClickListener(new InputCheckUtils.OnClickListener() {
                @Override
                public void onItemClick(boolean callBack) {
                    if (callBack) {
                        doSome();
                    }
                }
            });
        }else {
            doSome();
        }
    }

    private void doSome() {
        // Trimming drops leading and trailing spaces, so " abc123 " is sent as "abc123".
        String pwd = edit_pwd.getText().toString().trim();
        showLoading();
        myLoader.updatePwd(pwd).subscribe(new MySubscriber<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                changeSuccess();
            }

            @Override
            protected void onFinish() {
                // onFinish clears the loading indicator; onSuccess handles only the success path.
                stopLoading();
            }
        });
    }

    private void changeSuccess() {
        ToastUtils.ToastMessage(mContext,"密码修改成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mup_data_psw;
    }
}
