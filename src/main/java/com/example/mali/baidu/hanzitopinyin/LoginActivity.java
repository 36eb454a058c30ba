/*
 * Phone-and-password login screen. init routes all clicks to onClick, which dispatches by view id:
 * login, opening register, forgot-password or code-login screens, or toggling password visibility.
 * login checks the input and the network, queries Bmob for a User with that phone number, and
 * compares the password with the first match. On success it stores the user id, phone and VIP
 * expiry through SPUtil and finishes. onResume closes the screen whenever a stored phone number
 * exists.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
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

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.User;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.UtilPhone;
import com.example.mali.shipin.util.Util;

import java.util.List;

public class LoginActivity extends Activity implements View.OnClickListener {
    EditText et_phone_number;
    EditText et_password;
    Button btn_login;
    TextView btn_register;
	TextView btn_forget_password;
    TextView btn_verification_code_login;
    TextView head_text;
    
    Typeface tf;
    Toast mToast;
    
    /**
     * Starts false, so the password field opens masked; each toggle tap flips it.
     */
    Boolean password_show_mode=false;  //密码显示   false 不显示      true  显示
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        
        tf = Typeface.createFromAsset(getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
        init();
    }

    private void init() {
        et_phone_number= (EditText) findViewById(R.id.et_phone_number);
        et_password= (EditText) findViewById(R.id.et_password);
        btn_login= (Button) findViewById(R.id.btn_login);
        btn_register = (TextView) findViewById(R.id.btn_register);
		btn_forget_password = (TextView) findViewById(R.id.btn_forget_password);
        head_text=(TextView) findViewById(R.id.head_text);
        btn_verification_code_login=(TextView) findViewById(R.id.btn_verification_code_login);
        
        btn_login.setOnClickListener(this);
        btn_register.setOnClickListener(this);
		btn_forget_password.setOnClickListener(this);
        btn_verification_code_login.setOnClickListener(this);
        findViewById(R.id.change_password_mode_layout).setOnClickListener(this);
        head_text.setTypeface(tf);
    }

    @Override
    public void onClick(View v) {
        int view_id=v.getId();
        if (view_id==R.id.btn_login){
            login();
        }else if (view_id==R.id.btn_register){
            Intent registerIntent = new Intent(this, RegisterActivity.class);
            startActivity(registerIntent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        }else if (view_id==R.id.btn_forget_password){
			Intent intent = new Intent(this, ForgetPasswordActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}else if (view_id==R.id.btn_verification_code_login){
			Intent intent = new Intent(this, VerificationCodeLoginActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		}else if(view_id==R.id.change_password_mode_layout){
            Log.d("AndroidTest", "password_show_mode = "+password_show_mode);
            // Example: on the first tap the flag is false, so the text is shown in plain form with
            // the mimakejian icon, and the flag becomes true.
            if(!password_show_mode){
                et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimakejian);
            }else{
                et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimabukejian);
            }
            password_show_mode=!password_show_mode;
            // Requests a redraw so the new transformation takes effect.
            et_password.postInvalidate();
        }
    }

    /**
     * 登录
     */
    private void login() {
        final String phoneNumber = et_phone_number.getText().toString();
        final String password = et_password.getText().toString();
        // Checks run in order: empty phone, phone format via UtilPhone.isMobileNO, empty password,
        // then network. The first failure shows its toast and no query is sent.
        if (TextUtils.isEmpty(phoneNumber)) {
            ShowToast(R.string.toast_error_mobilephone_null);
        } else if (!UtilPhone.isMobileNO(phoneNumber)) {
            ShowToast(R.string.toast_error_mobilephone_format);
        } else if (TextUtils.isEmpty(password)) {
            ShowToast(R.string.toast_error_password_null);
        } else {
            //检测网络是否可用
            boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(this);
            if (!isNetConnected) {
                ShowToast(R.string.network_tips);
            } else {
                // The dialog cannot be dismissed by touching outside it; it is dismissed at the
                // end of done in every branch.
                final ProgressDialog progress = new ProgressDialog(this);
                progress.setMessage("正在登陆...");
                progress.setCanceledOnTouchOutside(false);
                progress.show();

                //开始登录
                BmobQuery<User> query = new BmobQuery<>();
                // Matches on phone number only; if several users match, only the first result is
                // checked.
                query.addWhereEqualTo("mobilePhoneNumber", phoneNumber);
                query.findObjects(new FindListener<User>() {
                    @Override
                    public void done(List<User> object, BmobException e) {
                        // An empty result means the number is unregistered; a query error shows
                        // the same message and logs the exception.
                        if (e == null) {
                            if (object.size() == 0) {
                                Util.showToastOne("手机号没有注册", LoginActivity.this, tf);
                            } else {
                                if (password.equals(object.get(0).getPassword())) {
                                    Util.showToastOne("您的账号登入成功！", LoginActivity.this, tf);
                                    //将用户id存入
                                    SPUtil.put(LoginActivity.this,"hui_yuan_user_id", object.get(0).getObjectId());
                                    SPUtil.put(LoginActivity.this,"hui_yuan_mobile_phone_number", ""+object.get(0).getMobilePhoneNumber());
                                    String vip_expire_date = object.get(0).getVipExpireTime();
                                    Log.e("BMOB   =====   ", "到期时间：" + vip_expire_date);
                                    // Null or empty expiry is stored as "", so the key is always
                                    // overwritten and a previous user's date does not remain.
                                    if(vip_expire_date!=null && !vip_expire_date.equals("")){
                                        SPUtil.put(LoginActivity.this,"hui_yuan_vip_expire_date", vip_expire_date);
                                    }else{
                                        SPUtil.put(LoginActivity.this,"hui_yuan_vip_expire_date", "");
                                    }
                                    finish();
                                } else {
                                    Util.showToastOne("密码错误", LoginActivity.this, tf);
                                }
                            }
                        } else {
                            Util.showToastOne("手机号没有注册", LoginActivity.this, tf);
                            Log.e("BMOB   =====   ", "查询失败：" + e.toString());
                        }
                        progress.dismiss();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so once a phone number has been saved, this
        // screen closes as soon as it opens or is returned to.
        String mobile_phone_str = (String) SPUtil.get(this,"hui_yuan_mobile_phone_number","");
        if (mobile_phone_str != null && !mobile_phone_str.equals("")) {
            finish();
        }
    }
    
    /**
     * Both ShowToast overloads share mToast and post to the UI thread; this one ignores null or
     * empty text.
     */
    public void ShowToast(final String text) {
		if (!TextUtils.isEmpty(text)) {
			runOnUiThread(new Runnable() {
			
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getApplicationContext(), text,
								Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}
    
    /**
     * Takes a string resource id; unlike the String overload, it has no empty check.
     */
    public void ShowToast(final int resId) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(getApplicationContext(), resId,
							Toast.LENGTH_LONG);
				} else {
					mToast.setText(resId);
				}
				mToast.show();
			}
		});
	}
}
