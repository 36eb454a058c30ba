/*
 * Registers a new account by phone number in three steps. First, the get-code button checks the
 * number and queries Bmob for an existing User with it; if there is none, it starts a 60-second
 * lockout and asks SMSSDK to send a code. Next, the register button validates the code and
 * requires either the agreement checkbox or consent in the privacy dialog before calling register,
 * which submits the code to SMSSDK. When the SDK reports the code as correct, eventHandler creates
 * the Bmob User, stores its phone and id through SPUtil, and opens the password dialog, which
 * updates the password and closes the activity. mobile_phone, the shared dialog field and the
 * registered eventHandler tie these steps together, and eventHandler lives from onCreate to
 * onDestroy.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.UserInterruptException;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.User;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.UtilPhone;
import com.example.shipin.view.PrivacyDialog;
import com.sx.util.WeiboDialogUtils;

import java.util.HashMap;
import java.util.List;

public class RegisterActivity extends Activity {


    /**
     * Only index 2 is read; it becomes currentPrefix, the country prefix passed to every SMSSDK
     * call.
     */
    private static final String[] DEFAULT_COUNTRY = {"中国", "42", "86"};
    EditText et_mobile_phone;
    EditText et_verification_code;
    Button get_yan_zheng_ma;
    Button btn_register ;

    String password;
    /**
     * Set only when the get-code button is clicked, so it holds the number the code was requested
     * for; register compares it with the field's current text before submitting.
     */
    String mobile_phone;
    /**
     * Holds the first matching record when searchUser finds the number already registered.
     */
    User current_user;

    /**
     * One Toast shared by both ShowToast overloads, so a new message replaces the one on screen
     * instead of queueing behind it.
     */
    Toast mToast;
    private Handler handler;
    private EventHandler eventHandler;
    private CountDownTimer timer;
    private String currentPrefix;

    private Dialog mWeiboDialog;
    /**
     * Whether the password fields show plain text; reset to false each time the password dialog
     * opens and flipped by its visibility toggle.
     */
    Boolean password_show_mode = false;
    /**
     * Agreement checkbox state, flipped by tapping its layout; the register click goes straight to
     * register only when this is true.
     */
    Boolean shi_yong_xie_yi_isChecked = false;

    Typeface tf;
    /**
     * Holds whichever dialog was opened last, the consent dialog or the password dialog; both
     * dialogs' buttons dismiss through this field.
     */
    PrivacyDialog dialog;
    TextView head_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        tf =Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
        // Index 2 of DEFAULT_COUNTRY is the dialing prefix used for all code requests and
        // submissions.
        currentPrefix = DEFAULT_COUNTRY[2];

        et_mobile_phone = (EditText) findViewById(R.id.et_mobile_phone);
        et_verification_code = (EditText)findViewById(R.id.et_verification_code);

        head_text = (TextView) findViewById(R.id.head_text);
        head_text.setTypeface(tf);



        get_yan_zheng_ma = (Button) findViewById(R.id.get_yan_zheng_ma);
        get_yan_zheng_ma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is captured here rather than at register time, so the activity
                // remembers which number the code went to even if the field is edited afterwards.
                mobile_phone = et_mobile_phone.getText().toString();
                if (TextUtils.isEmpty(mobile_phone)) {
                    ShowToast(R.string.toast_error_mobilephone_null);
                }else if (!UtilPhone.isMobileNO(mobile_phone)) {
                    ShowToast(R.string.toast_error_mobilephone_format);
                }
                else{
                    // The loading dialog is closed in searchUser's callback on every outcome,
                    // success or error.
                    mWeiboDialog = WeiboDialogUtils.createLoadingDialog(RegisterActivity.this, "查询中...");
                    searchUser(mobile_phone);
                }
            }
        });


        findViewById(R.id.tong_yi_xie_yi_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and swaps the icon drawable so the checkbox picture always
                // matches shi_yong_xie_yi_isChecked.
                if (shi_yong_xie_yi_isChecked) {
                    shi_yong_xie_yi_isChecked = false;
                    findViewById(R.id.cheek_icon).setBackgroundResource(R.drawable.skyblue_platform_checked_disabled);

                } else {
                    shi_yong_xie_yi_isChecked = true;
                    findViewById(R.id.cheek_icon).setBackgroundResource(R.drawable.skyblue_platform_checked);
                }
            }
        });


        findViewById(R.id.shi_yong_xie_yi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it01 = new Intent(RegisterActivity.this, UserAgreementActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);

            }
        });


        findViewById(R.id.yin_si_zheng_ce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it01 = new Intent(RegisterActivity.this, PrivacyActivity.class);
                startActivity(it01);
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });


        // Checks run in order and stop at the first failure: no code requested yet (mobile_phone
        // still null), empty or malformed stored number, empty code, then code length. For
        // example, a valid number with code "12345" stops at the length check with 验证码输入有误.
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String verification_code = et_verification_code.getText().toString();

                if (mobile_phone == null) {
                    ShowToast("请先获取验证码" );
                } else if (TextUtils.isEmpty(mobile_phone)) {
                    ShowToast(R.string.toast_error_mobilephone_null);
                } else if (!UtilPhone.isMobileNO(mobile_phone)) {
                    ShowToast(R.string.toast_error_mobilephone_format);
                }else if (TextUtils.isEmpty(verification_code)) {
                    ShowToast("请输入验证码");
                }else if (verification_code.length()!=6) {
                    ShowToast("验证码输入有误");
                }else{
                    boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(RegisterActivity.this);
                    if (!isNetConnected){
                        ShowToast(R.string.network_tips);
                    }else {
                        // Without the checkbox ticked, showPrivacy asks for consent instead; its
                        // enter button calls register directly and leaves the checkbox unticked,
                        // so a later click asks again.
                        if(shi_yong_xie_yi_isChecked){
                            register();
                        }
                        else{
                            showPrivacy();
                        }
                    }
                }
            }
        });
        // Registered in onCreate, before any click can request a code, so the SDK's results always
        // have a listener.
        initMobSMSListener();
    }




    /**
     * Builds handler and eventHandler and registers the latter with SMSSDK. Each branch of
     * afterEvent wraps its work in runOnUiThread before touching the UI.
     */
    private void initMobSMSListener() {
        // 创建EventHandler对象
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

            }
        };
        eventHandler = new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // A successful submission carries a HashMap whose "phone" entry is the verified
                // number; that value, not the text field, is what addUser saves.
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//回调完成
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                //验证码验证成功
                                ShowToast("验证成功");
                                @SuppressWarnings("unchecked")
                                HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                                String phone = (String) phoneMap.get("phone");
                                //增加一个用户
                                addUser(phone);
                            } else {
                                //验证码验证失败
                                ShowToast("验证码错误");
                            }
                        }
                    });

                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE || event == 8) {
                    // For a code request (the GET event or event 8), a completed result only posts
                    // an empty message 0 to handler, whose handleMessage has no body.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (result == SMSSDK.RESULT_COMPLETE) {
                                handler.sendEmptyMessage(0);
                            } else {
                                if (data != null && data instanceof UserInterruptException) {
                                } else {
                                    ShowToast("验证码发送失败,请稍后重新获取验证码");
                                }
                            }
                        }
                    });
                }
            }
        };
        // Paired with unregisterEventHandler in onDestroy so the SDK holds this listener only
        // while the activity exists.
        SMSSDK.registerEventHandler(eventHandler); //注册短信回调

    }



    /**
     * Submits the code asynchronously; success or failure arrives later in eventHandler's
     * afterEvent. The length check is repeated here because the consent dialog's enter button also
     * lands here. If the code was requested for 13800000000 and the field now reads 13900000000,
     * it shows 手机号已被更改 and submits nothing.
     */
    private void register(){
        String verification_code = et_verification_code.getText().toString();

        if(verification_code.length()!=6){
            ShowToast("验证码输入有误");
        }
        else{
            if (mobile_phone.equals(et_mobile_phone.getText().toString())){
                SMSSDK.submitVerificationCode(currentPrefix, mobile_phone, verification_code);
            }
            else {
                ShowToast("手机号已被更改");
            }
        }
    }


    /**
     * Looks up User rows whose mobilePhoneNumber equals the given number. An existing match blocks
     * registration, no match starts the countdown and SMS request, and any error or null list asks
     * the user to request again.
     */
    private void searchUser(String mobile_phone){
        BmobQuery<User> categoryBmobQuery = new BmobQuery<User>();
        categoryBmobQuery.addWhereEqualTo("mobilePhoneNumber",mobile_phone);
        categoryBmobQuery.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {
                WeiboDialogUtils.closeDialog(mWeiboDialog);
                if (e==null) {
                    if (object != null) {
                        // The number is already registered, so no code is sent and the timer is
                        // not started.
                        if (object.size()>0){
                            ShowToast("此手机号已注册,您可以返回直接登入");
                            current_user = object.get(0);
                        }
                        else{
                            // Counts down 60000 ms in 1000 ms ticks, keeping the button disabled;
                            // the label uses integer seconds, so with 42300 ms left it reads
                            // 重新发送(42). onFinish re-enables the button and restores its text.
                            timer = new CountDownTimer(60000, 1000) {
                                @SuppressLint("DefaultLocale")
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    get_yan_zheng_ma.setEnabled(false);
                                    get_yan_zheng_ma.setText(String.format("重新发送(%d) ", millisUntilFinished / 1000));
                                }

                                @Override
                                public void onFinish() {
                                    get_yan_zheng_ma.setEnabled(true);
                                    get_yan_zheng_ma.setText("发送验证码");
                                }
                            };
                            // The timer starts before the number check below, so the button is
                            // locked for the full minute even if that check fails.
                            timer.start();

                            if (!UtilPhone.isMobileNO(mobile_phone)) {
                                Toast.makeText(RegisterActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                            } else {

                                // 调用mobSMS短信接口发送短信
                                SMSSDK.getVerificationCode(currentPrefix, mobile_phone);

                            }
                        }

                    } else {
                        // Both the null-list case and a query error give the same retry message.
                        Toast.makeText(RegisterActivity.this, "请重新获取验证码", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(RegisterActivity.this, "请重新获取验证码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the changed User to Bmob under objectId; the result is reported only by toast (and
     * logged on failure), since the caller has usually finished the activity by then.
     */
    private void updatePassword(String objectId, User user){
        user.update(objectId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if(e==null){
                    ShowToast("密码设置成功" );
                }else{
                    ShowToast("密码设置失败" );
                    Log.e("BMOB", e.toString());
                }
            }
        });
    }

    /**
     * Creates and saves a User holding only the verified number. On success it stores the number
     * and the record's objectId in preferences, then opens the password dialog; a failed save
     * shows a toast and logs the error.
     */
    private void addUser(final String mobile_phone){
        final User user = new User();
        user.setMobilePhoneNumber(mobile_phone);
        user.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                    ShowToast("账号注册成功");
                    Log.e("BMOB   =====   ", "账号注册成功");
                    SPUtil.put(RegisterActivity.this, "hui_yuan_mobile_phone_number", mobile_phone);
                    SPUtil.put(RegisterActivity.this, "hui_yuan_user_id", user.getObjectId());
                    showPasswordSettingDialog(user);
                } else {
                    ShowToast("账号注册失败,请稍后重试");
                    Log.e("BMOB", e.toString());
                }
            }
        });
    }

    private boolean isCheckPrivacy=false;
    /**
     * Shows the consent dialog, whose text has two clickable, blue, 18dp phrases that open the
     * agreement and privacy pages; only its enter button continues to register.
     */
    private void showPrivacy(){
        dialog = new PrivacyDialog(this, R.layout.dialog_privacy_in_register);
        TextView tv_privacy_tips=(TextView)dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit = (TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView)dialog.findViewById(R.id.btn_enter);



        dialog.show();
        String str = getResources().getString(R.string.privacy_tips_in_register);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);


        // Both key strings must occur in str, since each span covers [start, start + length). If
        // key1 starts at 5 and is 6 characters long, its spans cover characters 5 through 10.
        int start1 = str.indexOf(key1);
        int start2 = str.indexOf(key2);
        SpannableString spanableInfo = new SpannableString(str);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spanableInfo.setSpan(span, start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spanableInfo.setSpan(span2, start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 18 a dip size rather than pixels.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        spanableInfo.setSpan(ass, start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan ass2 = new AbsoluteSizeSpan(18, true);
        spanableInfo.setSpan(ass2, start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Tapping the first phrase opens the user agreement; overriding updateDrawState without
        // calling super drops the underline and the default link colour, so the
        // ForegroundColorSpan colour applies.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(RegisterActivity.this, PrivacyActivity.class);
                startActivity(intent);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
        // highlight stops the tapped phrase from flashing a background.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());

        tv_privacy_tips.setText(spanableInfo);



        // getWindow().setContentView()之后
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Dialog width is 80% of the display width, truncated to int; a 1080 px wide screen gives
        // 864 px.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效


        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first so the dialog is gone before register shows any toast.
                dialog.dismiss();
                register();
            }
        });

    }

    /**
     * Shows the password dialog for the just-saved user; exiting closes the activity and leaves
     * the account as saved by addUser.
     */
    private void showPasswordSettingDialog(final User user){
        dialog = new PrivacyDialog(this, R.layout.dialog_password_setting);
        final EditText et_password =(EditText)dialog.findViewById(R.id.et_password);
        final EditText et_confirm_password  =(EditText)dialog.findViewById(R.id.et_confirm_password);
        TextView btn_exit = (TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView)dialog.findViewById(R.id.btn_enter);


        dialog.show();

        // getWindow().setContentView()之后
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Width is 94% of the display; on a 1080 px screen that is 1015.2, truncated to 1015 px.
        p.width = (int) (d.getWidth() * 0.94);    //宽度设置为屏幕的0.94
        dialog.getWindow().setAttributes(p);     //设置生效

        // Reset so the first tap on the toggle switches both fields to visible text.
        password_show_mode =false;

        dialog.findViewById(R.id.change_password_mode_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("AndroidTest", "password_show_mode = "+password_show_mode);
                // Both fields always switch together, and the icon changes to match, so the two
                // passwords are shown in the same mode.
                if (!password_show_mode){
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    dialog.findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimakejian);
                }
                else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    dialog.findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimabukejian);
                }
                password_show_mode = !password_show_mode;

                // Redraws both fields so the new transformation shows at once.
                et_password.postInvalidate();
                et_confirm_password.postInvalidate();
            }
        });



        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password_setting=et_password.getText().toString();
                String pwd_again = et_confirm_password.getText().toString();

                // Checks run in order: empty, mismatch with the confirmation, then shorter than 6.
                // "abc12" typed twice passes the first two checks and fails on length (5 < 6).
                if (TextUtils.isEmpty(password_setting)){
                    ShowToast(R.string.toast_error_password_null);
                }
                else if (!pwd_again.equals(password_setting)){
                    ShowToast(R.string.toast_error_comfirm_password);
                }
                else if (password_setting.length()<6){
                    ShowToast(R.string.toast_password_too_short);
                }
                else {
                    boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(RegisterActivity.this);
                    if (!isNetConnected){
                        ShowToast(R.string.network_tips);
                    }
                    else {
                        // The dialog is dismissed and the activity finished right after the update
                        // is sent, without waiting for its callback; ShowToast uses the
                        // application context, so that toast can still appear.
                        updatePassword(user.getObjectId(),user.setPassword(password_setting));
                        dialog.dismiss();
                        finish();
                    }
                }
            }
        });

    }

    /**
     * Ignores null or empty text. The toast is built on the UI thread, so it can be called from
     * SDK and Bmob callbacks, and it uses the application context so it can outlive the activity.
     */
    public void ShowToast(final String text){
        if (!TextUtils.isEmpty(text)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null){
                        mToast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);
                    }else {
                        mToast.setText(text);
                    }
                    mToast.show();
                }
            });
        }
    }

    /**
     * Same as the String overload but takes a string resource id, with no emptiness check.
     */
    public void ShowToast(final int resId){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast == null){
                    mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG);
                }else {
                    mToast.setText(resId);
                }
                mToast.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer != null){
            timer.cancel();
        }
        // Unregistering stops SMSSDK from calling back into an activity that no longer exists.
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
