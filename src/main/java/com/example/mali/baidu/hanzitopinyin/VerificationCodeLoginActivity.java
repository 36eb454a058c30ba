/*
 * Implements phone-number login by SMS code. The get-code button validates the number, starts a
 * 60-second resend countdown and asks SMSSDK to send a code. The login button checks the inputs,
 * the network and agreement consent, then login() submits the code. The EventHandler registered in
 * initMobSMSListener receives the SDK's verdict. On success, searchUser looks the phone up through
 * Bmob: a found user's VIP expiry, phone and object id are stored via SPUtil and the activity
 * finishes; otherwise addUser creates the account and opens a password dialog. The handler is
 * unregistered in onDestroy.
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
import android.text.Spannable;
import android.text.SpannableString;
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

import java.util.HashMap;
import java.util.List;

public class VerificationCodeLoginActivity extends Activity {
	Typeface tf;
	TextView head_text;
	EditText et_mobile_phone, et_verification_code;
	Button btn_register;
	/**
	 * Assigned only in the get-code click handler, so null means that button was never pressed.
	 * login() compares it with the field's current text to detect an edited number.
	 */
	String mobile_phone_str;
	Button get_yan_zheng_ma;
	/**
	 * Reset to false each time the password dialog opens and flipped on every visibility toggle,
	 * so it always matches the mask state of both password fields.
	 */
	Boolean password_show_mode = false;//显示密码模式
	/**
	 * Shared by the privacy and password dialogs and holds whichever was opened last; the button
	 * listeners dismiss through this field.
	 */
	PrivacyDialog dialog;
	/**
	 * Agreement consent toggled by the agreement row. While it is true the login button calls
	 * login() directly; otherwise it goes through the privacy dialog.
	 */
	Boolean shi_yong_xie_yi_isChecked = false;
	private boolean isCheckPrivacy = false;// 用户是否同意  用户协议
	private Handler handler;
	//用于SMSSDK号码解析
	private static final String[] DEFAULT_COUNTRY = {"中国", "42", "86"};
    /**
     * Set in onCreate from the third element of DEFAULT_COUNTRY and passed to both the request and
     * the submit call, so both use the same country code.
     */
    private String currentPrefix;
    private EventHandler eventHandler;
    private CountDownTimer timer;
    private Dialog mWeiboDialog;//进度控件
    Toast mToast;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verification_code_login);
		
		tf =Typeface.createFromAsset(getAssets(),"wenzicaichengyu/hanyiquantang.ttf");
		
		currentPrefix = DEFAULT_COUNTRY[2];
		et_mobile_phone = (EditText)findViewById(R.id.et_mobile_phone);
		et_verification_code = (EditText)findViewById(R.id.et_verification_code);

		head_text = (TextView)findViewById(R.id.head_text);
		head_text.setTypeface(tf);

		
	      //获取验证码
		get_yan_zheng_ma = (Button)findViewById(R.id.get_yan_zheng_ma);
		get_yan_zheng_ma.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {  
			
				// The text is stored before validation, so an invalid number still overwrites the
				// field. For that reason the login button re-runs the empty and format checks on
				// it.
				mobile_phone_str = et_mobile_phone.getText().toString();
				if (TextUtils.isEmpty(mobile_phone_str)) {
					ShowToast(R.string.toast_error_mobilephone_null);
					return;
				} else if ( ! UtilPhone.isMobileNO(mobile_phone_str) ) {
					ShowToast(R.string.toast_error_mobilephone_format);
					return;
				}
				
				  //倒数60秒
				   timer = new CountDownTimer(60000,1000) {
					@SuppressLint("DefaultLocale")
					@Override
				       public void onTick(long millisUntilFinished) {
				           //改变按钮状态
				    	   get_yan_zheng_ma.setEnabled(false);
				    	   // Integer division truncates, for example 59400 ms remaining shows 59.
				    	   get_yan_zheng_ma.setText(String.format("重新发送(%d) ",millisUntilFinished/1000));
				       }
					@Override
				       public void onFinish() {
				           //重新给Button设置文字
				    	   get_yan_zheng_ma.setEnabled(true);
				    	   get_yan_zheng_ma.setText("发送验证码");
				       }
				   };
				   timer.start();
				
				
				if (!UtilPhone.isMobileNO(mobile_phone_str)) {  
    		            Toast.makeText(VerificationCodeLoginActivity.this, "请输入正确的手机号",  Toast.LENGTH_SHORT).show();
		       } else {
    			    // The request is asynchronous; whether sending succeeded is reported later to
    			    // eventHandler, not here.
    			    SMSSDK.getVerificationCode(currentPrefix, mobile_phone_str);  
				}
				
			}
		});
		
		//同意协议
		findViewById(R.id.tong_yi_xie_yi_layout).setOnClickListener(new View.OnClickListener() {
			// Flips the consent flag and swaps the check icon's background so the icon always
			// reflects the flag.
			public void onClick(View arg0) {
				if(shi_yong_xie_yi_isChecked){
					shi_yong_xie_yi_isChecked = false;
					findViewById(R.id.cheek_icon).setBackgroundResource(R.drawable.skyblue_platform_checked_disabled);
				}else{
					shi_yong_xie_yi_isChecked = true;
					findViewById(R.id.cheek_icon).setBackgroundResource(R.drawable.skyblue_platform_checked);
				}
				
			}
		});

		/*************************用户协议点击事件*************************/
		findViewById(R.id.shi_yong_xie_yi).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// 创建Intent对象
				Intent it01 = new Intent(VerificationCodeLoginActivity.this, UserAgreementActivity.class);
				// 跳转
				startActivity(it01);
				// The slide animation must be set right after startActivity to apply to this
				// transition.
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out); 
			}
		});
/*************************隐私政策点击事件*************************/
		findViewById(R.id.yin_si_zheng_ce).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// 创建Intent对象
				Intent it01 = new Intent(VerificationCodeLoginActivity.this, PrivacyActivity.class);
				// 跳转
				startActivity(it01);
				overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out); 
			}
		});

/*************************提交注册登入信息*************************/
		findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String verification_code = et_verification_code.getText().toString();
				
				// These checks validate the number stored at get-code time, not the field's
				// current text; the comparison with the field happens in login().
				if (mobile_phone_str == null) {
					ShowToast("请先获取验证码");
					return;
				}
				
				if (TextUtils.isEmpty(mobile_phone_str)) {
					ShowToast(R.string.toast_error_mobilephone_null);
					return;
				} else if ( ! UtilPhone.isMobileNO(mobile_phone_str) ) {
					ShowToast(R.string.toast_error_mobilephone_format);
					return;
				}
				
				if (TextUtils.isEmpty(verification_code)) {
					ShowToast("请输入验证码");
					return;
				} else if (verification_code.length() != 6) {
					ShowToast("验证码输入有误");
					return;
				}
				
				//判断网络是否可用
				boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(VerificationCodeLoginActivity.this);
				if (!isNetConnected) {
					ShowToast(R.string.network_tips);
					return;
				}
				
				// Without consent, the privacy dialog's confirm button calls login() instead. That
				// path never sets the flag, so the next attempt shows the dialog again.
				if(shi_yong_xie_yi_isChecked){
					login();
				}else{
					showPrivacy();//显示 隐私政策dialog
				}
				
			}
		});
		
		//初始化mob短信平台监听事件
		initMobSMSListener();
	}
	
	/***************************************SMS短信验证*****************************************/
	private void initMobSMSListener(){
		
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

			}
		};

		//mob短信平台设置监听事件
		eventHandler = new EventHandler() {
			// The SDK may call back off the main thread, so each branch wraps its UI work in
			// runOnUiThread. event and result are compared against the SDK's own values.
			@Override
			public void afterEvent(final int event, final int result, final Object data) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码，判断验证码是否正确
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (result == SMSSDK.RESULT_COMPLETE) {// 输入验证码正确
								ShowToast("登入成功");
								//根据手机号查询是否已经被注册
								HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
								String s = (String) phoneMap.get("country");
								String phone = (String) phoneMap.get("phone");
								searchUser(phone);
							} else {
								
								ShowToast("验证码错误");
							}
						}
					});
					
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE || event == 8) {  // 获取验证码（短信或语音）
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
		// Registration must happen before any request or submit so their results reach
		// eventHandler. It is paired with the unregister in onDestroy.
		SMSSDK.registerEventHandler(eventHandler);
	}
	
/***************************************注册登入*****************************************/
	private void login() {
		String mobile_phone_str_xin = et_mobile_phone.getText().toString();
		String verification_code = et_verification_code.getText().toString();
		if (verification_code.length() != 6) {
			ShowToast("请输入正确的验证码");
			return;
		}
		if (mobile_phone_str.equals(mobile_phone_str_xin)) {
		    SMSSDK.submitVerificationCode(currentPrefix,  mobile_phone_str, verification_code);
		} else {
			ShowToast("手机号被更改");
			return;
		}
	}

	/**
	 * Queries User rows whose mobilePhoneNumber equals the verified phone; when several match,
	 * only the first is used.
	 */
	private  void searchUser(String mobile_phone){
		
		BmobQuery<User> categoryBmobQuery = new BmobQuery<User>();
		categoryBmobQuery.addWhereEqualTo("mobilePhoneNumber", mobile_phone); 
        
		categoryBmobQuery.findObjects(new FindListener<User>() {
			@Override
			public void done(List<User> object, BmobException e) {
                if(e==null && object!=null){
                	if(object.size()>0){//已经注册
                		User user = object.get(0);
                		String vipExpireTime = object.get(0).getVipExpireTime();
               		    Log.e("BMOB   =====   ","到期时间："+vipExpireTime);
                		// Both null and "" expiry are stored as "", so this preference key never
                		// holds null.
                		if(vipExpireTime!=null && !vipExpireTime.equals("")){
                    		 SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_vip_expire_date", vipExpireTime); 
                		}else{
                    		 SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_vip_expire_date", ""); 
                		}
                   		SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_mobile_phone_number", user.getMobilePhoneNumber()); 
                   		SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_user_id", user.getObjectId()); 
                		// Only the existing-user path finishes here; a new user stays on this
                		// screen for the password dialog.
                		VerificationCodeLoginActivity.this.finish();
                	
			     	}else{//没有被注册
			     		addUser(mobile_phone);
					}
			    }else{
			    	ShowToast("查询用户失败");
			    	if(e != null){
			    		Log.e("BMOB", e.toString());
			    	}
			    }
		    }
	    });
	}
	
	private  void addUser(String mobile_phone){
		final User user = new User();
		user.setMobilePhoneNumber(mobile_phone);
		// The save is asynchronous. On success it shows the password dialog for the same User
		// object and writes the preferences, with an empty VIP expiry for the new account.
		user.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
                if (e == null) {
                   	ShowToast("账号注册成功");
                	Log.e("BMOB   =====   ","账号注册成功");
                	showPasswordSettingDialog(user);//密码设置
            		SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_vip_expire_date", "");//VIP到期时间
            		SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_mobile_phone_number", mobile_phone);//手机号
            		SPUtil.put(VerificationCodeLoginActivity.this, "hui_yuan_user_id", user.getObjectId()); //userId
                }else{
                	ShowToast("账号注册失败");
                	Log.e("BMOB", e.toString());
                }
            }
        });
	    
	}
/***************************************隐私政策*****************************************/
	private void showPrivacy() {
		// The dialog is shown before its text and width are configured; the window attributes are
		// applied afterwards.
		dialog = new PrivacyDialog(this, R.layout.dialog_privacy_in_register);
		
		TextView tv_privacy_tips = (TextView) dialog.findViewById(R.id.tv_privacy_tips);
		TextView btn_exit = (TextView) dialog.findViewById(R.id.btn_exit);
		TextView btn_enter = (TextView) dialog.findViewById(R.id.btn_enter);
		
		dialog.show();

        String string = getResources().getString(R.string.privacy_tips_in_register);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);

        // Each span covers [index, index + key length), for example a key found at 10 with length
        // 6 spans characters 10 to 15.
        int index1 = string.indexOf(key1);
        int index2 = string.indexOf(key2);

        SpannableString spannedString = new SpannableString(string);

        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(colorSpan1, index1, key1.length() + index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(colorSpan2, index2, key2.length() + index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The true argument makes 18 a dp size rather than pixels.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18, true);
        spannedString.setSpan(sizeSpan1, index1, key1.length() + index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18, true);
        spannedString.setSpan(sizeSpan2, index2, key2.length() + index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VerificationCodeLoginActivity.this, UserAgreementActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline while the colour span still marks the link.
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan1, index1, key1.length() + index1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VerificationCodeLoginActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickableSpan2, index2, key2.length() + index2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight stops a coloured block appearing on the tapped text.
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannedString);
		
		//调整对话框大小
		Display  defaultDisplay = getWindowManager().getDefaultDisplay();
        final WindowManager.LayoutParams  params = dialog.getWindow().getAttributes();
        // Sets the dialog to 80% of the screen width, for example 864 px on a 1080 px screen.
        params.width = (int) (defaultDisplay.getWidth()  * 0.8);
        dialog.getWindow().setAttributes(params);
	    
		//设置监听事件
		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Confirming counts as consent for this attempt only: the dialog closes and the code is
		// submitted.
		btn_enter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				login();
			}
		});
		
	}
	
	
	/*************************设置密码功能*************************/
	private void showPasswordSettingDialog(User user) {
		
		// Reassigns the shared dialog field, replacing any earlier privacy dialog reference.
		dialog = new PrivacyDialog(this, R.layout.dialog_password_setting);
		
        final EditText et_password = (EditText) dialog.findViewById(R.id.et_password);
        final EditText et_confirm_password = (EditText) dialog.findViewById(R.id.et_confirm_password);
        
        TextView btn_exit = (TextView) dialog.findViewById(R.id.btn_exit);
		TextView btn_enter = (TextView) dialog.findViewById(R.id.btn_enter);

		dialog.show();
		
		WindowManager m = getWindowManager();
		Display d = m.getDefaultDisplay(); 
	    WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
	    // 94% of the screen width, for example 1015 px on a 1080 px screen.
	    p.width = (int) (d.getWidth() * 0.94); 
	    dialog.getWindow().setAttributes(p);

		password_show_mode = false;
		dialog.findViewById(R.id.change_password_mode_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("AndroidTest", "password_show_mode = " + password_show_mode);
				// HideReturnsTransformationMethod shows plain text and
				// PasswordTransformationMethod masks it. Both fields and the icon switch together,
				// then the flag flips to record the new state.
				if(!password_show_mode){
					et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					et_confirm_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
					dialog.findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimakejian);
				} else {
					et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
					et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
					dialog.findViewById(R.id.btn_change_password_mode).setBackgroundResource(R.drawable.btn_list_mimabukejian);
				}
				
				password_show_mode = !password_show_mode;
				et_password.postInvalidate();
				et_confirm_password.postInvalidate();
			}
		});
		
		//设置监听事件
		btn_exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cancel closes the activity without setting a password. The account and the
				// preferences were already saved by addUser.
				dialog.dismiss();
				finish();
			}
		});
		btn_enter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String password_setting = et_password.getText().toString();
				String pwd_again = et_confirm_password.getText().toString();
				
				//密码合法性判断
				
				//非空判断
				if (TextUtils.isEmpty(password_setting)) { 
					ShowToast(R.string.toast_error_password_null); 
					return;
				}
				
				//两次输入是否一致
				if ( ! pwd_again.equals(password_setting) ) { 
					ShowToast(R.string.toast_error_comfirm_password);
					return;
				}
				
				//长度判断
				if(password_setting.length() < 6) { 
					ShowToast(R.string.toast_password_too_short);
					return;  
				}
				
				//判断网络是否可用
				boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(VerificationCodeLoginActivity.this);
				if (!isNetConnected) {
					ShowToast(R.string.network_tips);
					return;
				}
				
				//设置密码
				updatePassword(user.getObjectId(),user.setPassword(password_setting));

				dialog.dismiss();
				finish();
			}
		});

	}
	
	/*************************修改密码*************************/

	private void updatePassword(String userId,User user) {
		//根据用户修改字段
		user.update(userId, new UpdateListener() {
            @Override
            public void done(BmobException e) {
                if(e == null){
                	ShowToast("密码设置成功");
                }else{
                	ShowToast("密码设置失败");
                    Log.e("BMOB", e.toString());
                }
            }
        });
	}
	
	/**
	 * One Toast is reused, so a new message replaces the text on screen instead of queueing.
	 * runOnUiThread lets the SDK and Bmob callbacks call it from any thread. Empty or null text is
	 * ignored.
	 */
	public void ShowToast(final String text) {
		if (!TextUtils.isEmpty(text)) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (mToast == null) {
						mToast = Toast.makeText(getApplicationContext(), text,Toast.LENGTH_LONG);
					} else {
						mToast.setText(text);
					}
					mToast.show();
				}
			});
		}
	}

	/**
	 * Same single-toast reuse as the String variant, but with a string resource id and no empty
	 * check.
	 */
	public void ShowToast(final int resId) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mToast == null) {
					mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_LONG);
				} else {
					mToast.setText(resId);
				}
				mToast.show();
			}
		});
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
		}
		// Unregisters the handler registered in initMobSMSListener so SMSSDK stops delivering
		// events to this activity.
		SMSSDK.unregisterEventHandler(eventHandler);
	}
}
