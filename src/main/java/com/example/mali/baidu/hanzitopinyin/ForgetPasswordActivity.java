/*
 * Resets the password of a registered account after checking a code sent by text message to its
 * phone. Tapping the code button checks the phone field and looks the number up among the User
 * records. On a match it keeps that user, starts a 60-second lockout on the button and asks SMSSDK
 * to send a code. Tapping reset checks all fields and submits the typed code. The event handler
 * registered in onCreate then sets the new password on the kept user and saves it, closing the
 * screen on success. The handler is unregistered and the timer cancelled in onDestroy.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.User;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.UtilPhone;
import com.example.mali.shipin.util.Util;
import com.sx.util.WeiboDialogUtils;

import java.util.List;

/**
 * 忘记密码
 *
 */

public class ForgetPasswordActivity extends Activity{
    /**
     * The text fields are read again on every tap; only mobile_phone and password keep copies of
     * what was typed.
     */
    EditText et_mobile_phone;
    EditText et_password;
    EditText et_verification_code;
    EditText et_confirm_password;
    Button get_yan_zheng_ma;
    TextView head_text;
    Button btn_register;
    // 国家号码规则
    private static final String[] DEFAULT_COUNTRY = {"中国","42","86"};
    private Dialog mWeiboDialog;
    /**
     * Both the send-code tap and the reset tap overwrite this, so it holds whichever number was
     * read last.
     */
    String mobile_phone;
    /**
     * Set in resettPassword and read later in the verification callback, so the saved password is
     * the one typed at the last reset tap.
     */
    String password;

    /**
     * Starts false, so the first tap on the toggle shows plain text.
     */
    Boolean password_show_mode = false;//输入框显示明文还是密文。
    Typeface tf;
    private Handler handler;
    // 事件接收器
    private EventHandler eventHandler;
    /**
     * Calling code passed to every SMSSDK request; set once in onCreate.
     */
    private String currentPrefix;
    /**
     * Null until a phone lookup finds a match. It gates code submission and receives the new
     * password after verification succeeds.
     */
    User current_user;
    /**
     * Created only when a lookup matches, so it can still be null in onDestroy.
     */
    private CountDownTimer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");

        // Index 2 is the calling-code column of DEFAULT_COUNTRY.
        currentPrefix = DEFAULT_COUNTRY[2];
        et_mobile_phone = findViewById(R.id.et_mobile_phone);
        et_password = (EditText) findViewById(R.id.et_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        et_verification_code = (EditText) findViewById(R.id.et_verification_code);
        head_text = (TextView) findViewById(R.id.head_text);
        head_text.setTypeface(tf);
        get_yan_zheng_ma = (Button) findViewById(R.id.get_yan_zheng_ma);
        get_yan_zheng_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mobile_phone = et_mobile_phone.getText().toString();
                // Checks run in order and only the first failure shows a toast; the lookup runs
                // only for a non-empty, well-formed number.
                if(TextUtils.isEmpty(mobile_phone)){
                    ShowToast(R.string.toast_error_mobilephone_null);
                }else if(UtilPhone.isMobileNO(mobile_phone) == false){
                    ShowToast(R.string.toast_error_mobilephone_format);
                }else{
                    // The dialog is closed at the top of the lookup callback, so it goes away
                    // whatever the query returns.
                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(ForgetPasswordActivity.this, "查询中...");
                    searchUser(mobile_phone);
                }
            }
        });
        //更改密码显示模式
        findViewById(R.id.change_password_mode_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("AndroidTest", "password_show_mode = " + password_show_mode);
                // Both password fields switch together, and the icon is changed to match the new
                // mode.
                if(password_show_mode == false){
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimakejian);
                }else{
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimabukejian);;
                }
                // Flipped after the fields are updated, so the flag always describes the mode now
                // shown.
                password_show_mode = !password_show_mode;
                et_password.postInvalidate();
                et_confirm_password.postInvalidate();

            }
        });
        btn_register = (Button) findViewById(R.id.btn_register);
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                resettPassword();
            }
        });

        // Registering here, before any code request, makes sure replies to later SMSSDK calls
        // reach this activity.
        initMobSMSListener();

    }
    //初始化短信验证
    private void initMobSMSListener() {
        // 创建操作完成通知接收器的Handler
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
            }
        };

        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(final int event, final int result, final Object data) {
                // Each branch posts its work with runOnUiThread before touching views, toasts or
                // the saved user.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == SMSSDK.RESULT_COMPLETE){
                                // The object returned by setPassword is saved, and its objectId
                                // selects which record the update writes.
                                User user = current_user.setPassword(password);
                                updatePassword(user.getObjectId(), user);
                            }else{
                                ShowToast("验证码错误");
                            }
                        }
                    });
                }else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE || event == 8) { // 8: 获取语音验证码
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                handler.sendEmptyMessage(0);
                            } else if (data != null && data instanceof UserInterruptException) {

                            } else {
                                ShowToast("验证码发送失败,请稍后重新获取验证码");
                            }
                        }
                    });
                }
            }
        };


        // Paired with unregisterEventHandler in onDestroy.
        SMSSDK.registerEventHandler(eventHandler);

    }
    /**重置密码
     */
    private void resettPassword(){

        mobile_phone = et_mobile_phone.getText().toString();
        password = et_password.getText().toString();
        String pwd_again = et_confirm_password.getText().toString();
        String verification_code = et_verification_code.getText().toString();

        // Checks stop at the first failure. For example, a valid number with "abc12" typed twice
        // passes the empty and match checks, then fails the length check because 5 < 6.
        if(TextUtils.isEmpty(mobile_phone)){
            ShowToast(R.string.toast_error_mobilephone_null);
        }else if(UtilPhone.isMobileNO(mobile_phone) == false){
            ShowToast(R.string.toast_error_mobilephone_format);
        }else if(TextUtils.isEmpty(password)){
            ShowToast(R.string.toast_error_password_null);
        }else if(!pwd_again.equals(password)){
            ShowToast(R.string.toast_error_comfirm_password);
        }else if(password.length() < 6){
            ShowToast(R.string.toast_password_too_short);
        }else{
            // Nothing is sent while the network check reports no connection.
            boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(this);
            if(isNetConnected == false){
                ShowToast(R.string.network_tips);
            }else{
                // The code is submitted only for the number that was looked up. If the lookup
                // found A and the field now holds B, the submission is refused.
                if(current_user != null && mobile_phone.equals(current_user.getMobilePhoneNumber())){
                    SMSSDK.submitVerificationCode(currentPrefix, mobile_phone, verification_code);
                }else{
                    ShowToast("手机号已被更改");
                }

            }
        }
    }
    private void searchUser(String mobile_phone){
        BmobQuery<User> categoryBmobQuery = new BmobQuery<>();
        // Matches records whose mobilePhoneNumber equals the typed text exactly.
        categoryBmobQuery.addWhereEqualTo("mobilePhoneNumber", mobile_phone);
        categoryBmobQuery.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                // Three outcomes: at least one match, a query error, or an empty result, which
                // means the number is not registered.
                if(e==null && object != null && !object.isEmpty()){
                    // If several records share the number, the first one returned is used.
                    current_user = object.get(0);
                    /**设置发送信息间隔 */
                    timer = new CountDownTimer(60000, 1000) {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The button stays disabled while the timer ticks and is enabled again
                            // only in onFinish.
                            get_yan_zheng_ma.setEnabled(false);
                            get_yan_zheng_ma.setText(String.format("重新发送(%d) ", millisUntilFinished / 1000));
                        }

                        @Override
                        public void onFinish() {
                            get_yan_zheng_ma.setEnabled(true);
                            get_yan_zheng_ma.setText("发送验证码");
                        }
                    };

                    // Started before the code request, so the button is locked even if sending
                    // fails.
                    timer.start();
                    // Checks the format again on the number passed into this method.
                    if(!UtilPhone.isMobileNO(mobile_phone)){
                        Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }else {
                        /* 发送请求验证码，传入参数使用默认区号*/
                        SMSSDK.getVerificationCode(currentPrefix, mobile_phone);

                    }
                }else if(e != null){
                    // The exception text goes to the log; the user sees only a generic retry
                    // message.
                    Log.e("BMOB", e.toString());
                    ShowToast("查询失败，请稍后重试");
                }else{
                    ShowToast("当前手机号没有注册，请先注册账号");
                }
            }
        });
    }
    private void updatePassword(String userId, User user){
        user.update(userId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                // The screen closes only when the save succeeds; after a failure the user stays
                // here.
                if(e==null){
                    showCustomizeToast("您的密码修改成功！");
                    finish();
                }else{
                    showCustomizeToast("您的密码修改失败！");
                    Log.e("BMOB", e.toString());
                }
            }
        });
    }
    public void showCustomizeToast(final String text){
        // Empty or null text is ignored. The typeface is loaded from assets again on every call.
        if (!TextUtils.isEmpty(text)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Typeface tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
                    Util.showToastOne(text, ForgetPasswordActivity.this, tf);
                }
            });
        }
    }
    /**
     * One shared toast is reused, so a new message replaces the one on screen instead of queueing
     * behind it.
     */
    Toast mToast;
    public void ShowToast(final String text){
        // Blank text is skipped; the resource-id overload below has no such check.
        if (!TextUtils.isEmpty(text)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(mToast == null){
                        mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
                    }else{
                        mToast.setText(text);
                    }
                    mToast.show();
                }
            });
        }
    }
    public void ShowToast(final int resId){

        // Same reuse of mToast as the string version, but with a string resource.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mToast == null){
                    mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG);
                }else{
                    mToast.setText(resId);
                }
                mToast.show();
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a lookup matched; cancelling it stops ticks that would
        // otherwise reach the button after the screen is gone.
        if(timer != null){
            timer.cancel();
        }
        // Stops SMSSDK from delivering further events to this destroyed activity.
        SMSSDK.unregisterEventHandler(eventHandler);
    }


}
