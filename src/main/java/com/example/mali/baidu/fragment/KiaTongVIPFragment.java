/*
 * Runs a membership screen where the user picks one of six plans, logs in or out, pays for a plan
 * through a WeChat payment order, or deletes the account stored on the Bmob backend. Login state
 * lives in SPUtil preferences under the phone-number and expiry-date keys; the button handlers
 * read those keys again on each click, and logout and account deletion clear both. A purchase goes
 * from the buy button, sometimes through a confirm dialog, to placeArder on a worker thread, which
 * posts an order XML, parses the reply and passes it to goToWXPay. Account deletion goes through a
 * confirm dialog, a network check, searchUser and then deleteUser. onCreateView must run before
 * anything else, because it sets the activity field and the views that every other method uses.
 */
package com.example.mali.baidu.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.android.mali.tangshi.songci.R;
import com.example.mali.baidu.bean.User;
import com.example.mali.baidu.hanzitopinyin.LoginActivity;
import com.example.mali.baidu.hanzitopinyin.PrivacyActivity;
import com.example.mali.baidu.hanzitopinyin.RegisterActivity;
import com.example.mali.baidu.hanzitopinyin.VipServiceAgreementActivity;
import com.example.mali.baidu.hanzitopinyin.ZongChengXuStartOfBaiJiaXIngActivity;
import com.example.mali.util.JudgeNewworkCanUse;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.TimeUtil;
import com.sx.util.UtilAnimation;
import com.example.mali.shipin.util.UtilPay;
import com.example.mali.shipin.util.Util;
import com.example.shipin.view.PrivacyDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A support-library Fragment whose host must be a ZongChengXuStartOfBaiJiaXIngActivity, because
 * the exit and reminder handlers cast to it. The host's layout must also contain the user_layout,
 * content_layout, button_buy_vip_layout_in_start and btn_ads_container views, since the handlers
 * look them up on the activity.
 */
public class KiaTongVIPFragment extends Fragment{

    /**
     * Host activity, set in onCreateView. The toast, dialog and preference helpers all use it, so
     * they must not be called before the view is created.
     */
    Activity activity;

    /**
     * Holds only the dialog created most recently. The dismiss listeners read this field when they
     * are clicked, so each one closes whatever dialog was assigned here last.
     */
    public PrivacyDialog dialog;

    public TextView button_login;
    public TextView hui_yuan_mobile_phone_number;
    /**
     * Stays 0 until the near-expiry reminder has been shown once. Logout and account deletion
     * reset it to 0, so the next login can show the reminder again.
     */
    public int remind_rebuy_vip_mimber = 0;
    public View button_vip_expire_date_layout;

    /**
     * These three arrays are parallel and indexed by plan position 0..5, in the same order as the
     * button id arrays further down. For example, index 1 pairs 93 days, the second description
     * and the amount "3000".
     */
    public int[] vip_valid_date_number_arrray = {
            31, 93, 186, 372, 1116 , 10
    };

    public String[] vip_kind_description_arrray = {
            "三字经1个月VIP", "三字经3个月VIP", "三字经6个月VIP", "三字经12个月VIP", "三字经3年VIP", "三字经VIP体验价"
    };
    /**
     * Amount strings are passed unchanged to UtilPay.setPlaceOrderParameter when an order is
     * built.
     */
    public String[] vip_kind_money_amount_arrray = {
            "1500","3000","6000","10000","20000","500"
    };

	/**
	 * Shows the remaining VIP days, or "0 天" once the stored expiry date has passed.
	 */
	TextView vip_valid_day_number;

    /**
     * A single Toast is reused by showToast and both ShowToast overloads, so a new message
     * replaces the one on screen instead of queueing behind it.
     */
    Toast mToast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The activity is cached here because the click listeners and background callbacks need it
        // after this method has returned.
        activity = getActivity();
        View view = inflater.inflate(R.layout.kai_tong_vip_activity, null);

        // The loop bound and the id arrays come from field initializers declared lower in the
        // class. Java runs those during construction, so they are filled before this method runs.
        for(int i = 0; i < hui_yuan_kind_select_buttton_arrray.length; i++){

            // An anonymous listener can only capture a final local, so the loop index is copied
            // here for each button.
            final int current_button_position = i;

            hui_yuan_kind_select_buttton_arrray[i] = view.findViewById(hui_yuan_kind_select_buttton_id_arrray[i]);
            hui_yuan_kind_select_check_arrray[i] = view.findViewById(hui_yuan_kind_select_check_id_arrray[i]);

            hui_yuan_kind_select_buttton_arrray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // Stores the chosen index for the buy handler and also persists it under
                    // "kai_tong_vip_kind".
                    selected_vip_kind_number = current_button_position;

                    SPUtil.put(activity, "kai_tong_vip_kind", current_button_position);

                    // Repaints all six plan buttons on each click. Only the clicked one gets the
                    // pink background and a visible check mark. Index 1 uses its own pair of
                    // drawables, selected and unselected, different from the other five.
                    for(int j = 0; j < hui_yuan_kind_select_buttton_arrray.length; j++){

                        if(j == current_button_position){

                            if(j == 1){
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_fense_te_hui_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.VISIBLE);
                            }
                            else{
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_fense_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.VISIBLE);
                            }

                        }
                        else{

                            if(j == 1){
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_yellow_te_hui_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.INVISIBLE);
                            }
                            else{
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_yellow_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });
        }

        button_vip_expire_date_layout = view.findViewById(R.id.button_vip_expire_date_layout);

        hui_yuan_mobile_phone_number = (TextView)view.findViewById(R.id.hui_yuan_mobile_phone_number);
        vip_valid_day_number = (TextView)view.findViewById(R.id.vip_valid_day_number);
        button_login = (TextView)view.findViewById(R.id.button_login);
        // View.findViewById returns the view itself when its own id matches, so this listener is
        // attached to button_login. The same button logs out when a phone number is stored and
        // opens LoginActivity when none is stored.
        button_login.findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                String mobile_phone_str = (String) SPUtil.get(activity, "hui_yuan_mobile_phone_number", "");

                // A logout only clears local state. It resets the label, hides the expiry row and
                // the phone number, and empties both preference keys. Nothing is sent to the
                // server.
                if(mobile_phone_str != null && !mobile_phone_str.equals("")){

                    button_login.setText("登  入");

                    button_vip_expire_date_layout.setVisibility(View.INVISIBLE);

                    hui_yuan_mobile_phone_number.setText("");
                    hui_yuan_mobile_phone_number.setVisibility(View.INVISIBLE);

                    SPUtil.put(activity, "hui_yuan_mobile_phone_number", "");

                    SPUtil.put(activity, "hui_yuan_vip_expire_date", "");

                    // Resetting the counter lets updateVipExpireDate show the expiry reminder
                    // again after the next login.
                    remind_rebuy_vip_mimber = 0;

                    showCustomizeToast("您的账号已经退出！");
                }
                else{
                    //登入
                    Intent it01 = new Intent(activity, LoginActivity.class);

                    activity.startActivity(it01);

                    activity.overridePendingTransition(R.anim.push_left_in,
                            R.anim.push_left_out);
                }
            }
        });

        view.findViewById(R.id.button_buy_vip_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The selection is saved again here, so the stored plan matches the one being
                // bought even if the user never tapped a plan button; the default is index 1.
                SPUtil.put(activity, "kai_tong_vip_kind", selected_vip_kind_number);

                String mobile_phone_str = (String) SPUtil.get(activity, "hui_yuan_mobile_phone_number", "");

                if(mobile_phone_str != null && !mobile_phone_str.equals("")){

                    String vip_expire_date_str = (String) SPUtil.get(activity, "hui_yuan_vip_expire_date", "");

                    // If no expiry date is stored, the order is placed at once. If one is stored,
                    // the remaining day count decides whether the user must confirm first.
                    if(vip_expire_date_str != null && !vip_expire_date_str.equals("")){

                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date now_date = new Date();

                        // Compares the stored expiry date with the current time, both in
                        // yyyy-MM-dd HH:mm:ss form. The branch below treats a result of 0 or more
                        // as a plan that is still active.
                        long valid_vip_date_number = TimeUtil.getTwoDayNumber(vip_expire_date_str, df.format(now_date));

                        if(valid_vip_date_number >= 0){

                            //弹出对话框，提示用户是否继续购买 VIP
                            showResumeBuyVipDialog(valid_vip_date_number);
                        }
                        else{

                            // placeArder does blocking HTTP work, and Android does not allow
                            // network access on the main thread, so each order runs on its own new
                            // thread.
                            new Thread(new Runnable(){
                                public void run(){
                                    placeArder(selected_vip_kind_number);
                                }
                            }).start();
                        }

                    }
                    else{
                        new Thread(new Runnable(){
                            public void run(){
                                placeArder(selected_vip_kind_number);
                            }
                        }).start();
                    }
                }
                else {
                    //弹出对话框，让用户注册，或者登入
                    showNoRegisterDialog();
                }
            }
        });

        view.findViewById(R.id.button_zhu_xiao_zhang_hao_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Connectivity is checked here before the confirm dialog appears, and checked
                // again after the user confirms.
                boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(activity);

                if(!isNetConnected){
                    KiaTongVIPFragment.this.ShowToast(R.string.network_tips);
                }
                else{

                    String mobile_phone_str = (String) SPUtil.get(activity, "hui_yuan_mobile_phone_number", "");

                    if(mobile_phone_str != null && !mobile_phone_str.equals("")) {

                        showConfirmContinueToZhuXiaoZhangHaoDialog();
                    }
                    else{

                        showCustomizeToast("您没有登入账号！");
                    }

                }
            }
        });

        view.findViewById(R.id.exit_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Reverses what the reminder dialog's confirm button does. It hides the member
                // panel, shows the content and the start-screen buy button with its click effect,
                // and switches the host to tab 0.
                activity.findViewById(R.id.user_layout).setVisibility(View.INVISIBLE);
                activity.findViewById(R.id.content_layout).setVisibility(View.VISIBLE);

                activity.findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.VISIBLE);

                UtilAnimation.addViewClickEffect(activity.findViewById(R.id.button_buy_vip_layout_in_start));

                ((ZongChengXuStartOfBaiJiaXIngActivity)activity).tab_view.setCurrentTab(0);
            }
        });

        view.findViewById(R.id.btn_vip_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //增加过度动画
                Intent it01 = new Intent(activity, VipServiceAgreementActivity.class);

                activity.startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        view.findViewById(R.id.btn_yin_si_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //增加过度动画

                Intent it01 = new Intent(activity, PrivacyActivity.class);

                activity.startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        // Fills the login label and phone number from the stored value. This call does not touch
        // the expiry row.
        String mobile_phone_str = (String) SPUtil.get(activity, "hui_yuan_mobile_phone_number", "");

        updateMemberInformation(mobile_phone_str);

        return view;
    }

    /**
     * Plan index 1 is selected by default, before any button is tapped. The button highlight shown
     * at start comes from the layout, not from this code.
     */
    int selected_vip_kind_number = 1;
    View[] hui_yuan_kind_select_buttton_arrray = new View[6];
    int[] hui_yuan_kind_select_buttton_id_arrray = {
            R.id.button_one_month, R.id.button_three_month, R.id.button_six_month, R.id.button_twelve_month, R.id.button_three_year, R.id.button_two_day
    };

    View[] hui_yuan_kind_select_check_arrray = new View[6];
    int[] hui_yuan_kind_select_check_id_arrray = {
            R.id.button_one_month_check, R.id.button_three_month_check, R.id.button_six_month_check, R.id.button_twelve_month_check, R.id.button_three_year_check, R.id.button_two_day_check
    };

    /**
     * Does nothing when no phone number is given. Otherwise it shows the remaining days, shows the
     * reminder dialog at most once per login, and clears a stored date that has expired.
     */
    public void updateVipExpireDate(String mobile_phone_number_str){

        if(mobile_phone_number_str != null && !mobile_phone_number_str.equals("")){

            String vip_expire_date_str = (String) SPUtil.get(activity, "hui_yuan_vip_expire_date", "");

            if(vip_expire_date_str != null && !vip_expire_date_str.equals("")){

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date now_date = new Date();

                // The string form is used only for the label. The number computed next drives the
                // comparisons.
                String valid_vip_date_number_str = TimeUtil.getTwoDay(vip_expire_date_str, df.format(now_date));

                button_vip_expire_date_layout.setVisibility(View.VISIBLE);

                long valid_vip_date_number = TimeUtil.getTwoDayNumber(vip_expire_date_str, df.format(now_date));

                // Fires for any remaining count of 3 or less, negative counts included. For
                // example, a count of 2 with the counter at 0 shows "2 天" in the dialog and sets
                // the counter to 1, so later calls stay silent.
                if(valid_vip_date_number <= 3 && remind_rebuy_vip_mimber == 0){

                    showUserVipExpiredSoonAndResumeBuyVipDialog(valid_vip_date_number);

                    remind_rebuy_vip_mimber++;
                }

                // When the count is -1 or lower, the label shows 0 days, the stored date is erased
                // and the expiry row is hidden. The next call then takes the empty-date branch.
                if(valid_vip_date_number <= -1){

                    vip_valid_day_number.setText("0 天");

                    //当 VIP 过期之后，要重置用户VIP的过期时间，将其过期时间设置为空
                    SPUtil.put(activity, "hui_yuan_vip_expire_date", "");
                    button_vip_expire_date_layout.setVisibility(View.INVISIBLE);
                }
                else{
                    vip_valid_day_number.setText(valid_vip_date_number_str + " 天");

                    // While VIP is active, the host activity's ad container is removed from the
                    // layout.
                    activity.findViewById(R.id.btn_ads_container).setVisibility(View.GONE);
                }
            }
            else{

                button_vip_expire_date_layout.setVisibility(View.INVISIBLE);
            }

        }
    }

    public void updateMemberInformation(String mobile_phone_number_str){

        if(mobile_phone_number_str != null && !mobile_phone_number_str.equals("")){

            button_login.setText("退  出");

            hui_yuan_mobile_phone_number.setText(mobile_phone_number_str);

            hui_yuan_mobile_phone_number.setVisibility(View.VISIBLE);
        }
        else{

            hui_yuan_mobile_phone_number.setText("");
            hui_yuan_mobile_phone_number.setVisibility(View.INVISIBLE);

            button_login.setText("登  入");
        }
    }

    /**
     * Skips null or empty text. When the shared toast does not exist yet, it is created with the
     * application context. Otherwise the existing toast is given the new text.
     */
    public void showToast(final String text) {
        if (!TextUtils.isEmpty(text)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(activity.getApplicationContext(), text,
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
     * Loads the font from the assets folder on each call, then shows the text through
     * Util.showToastOne on the UI thread. Empty text is ignored.
     */
    public void showCustomizeToast(final String text) {
        if (!TextUtils.isEmpty(text)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Typeface tf = Typeface.createFromAsset(activity.getAssets(), "wenzicaichengyu/hanyiquantang.ttf");
                    Util.showToastOne(text, activity, tf);
                }
            });
        }
    }

    /**
     * Sends a POST with the order XML for the given plan index and returns the parsed reply map,
     * after passing that map to goToWXPay. It returns null on a non-200 status or on any
     * exception. It blocks, so it must run off the main thread.
     */
    private Map<String, String> placeArder(int selected_vip_kind_number) {

        // The index must be between 0 and 5. The plan buttons and the default both keep it in that
        // range.
        String xml_str = UtilPay.setPlaceOrderParameter("APP", vip_kind_money_amount_arrray[selected_vip_kind_number], vip_kind_description_arrray[selected_vip_kind_number]);

        try {
            //转为 byte[]字节
            byte[] xmlbyte = xml_str.getBytes("UTF-8");

            URL url = new URL(UtilPay.getPlaceOrderUrl());

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // Limits only the connect phase to 5000 ms.
            conn.setConnectTimeout(5000);

            conn.setDoOutput(true);

            conn.setDoInput(true);

            conn.setUseCaches(false);// 不从缓存中读取数据

            conn.setRequestMethod("POST");

            conn.setRequestProperty("Connection","Keep-Alive");

            conn.setRequestProperty("Charset", "UTF-8");

            // The length is the byte count of the UTF-8 body, not the character count. Each
            // Chinese character in the plan description takes 3 bytes.
            conn.setRequestProperty("Content-Length", String.valueOf(xmlbyte.length));

            conn.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");

            conn.setRequestProperty("X-ClientType", "2");

            //向服务器写数据
            conn.getOutputStream().write(xmlbyte);

            conn.getOutputStream().flush();

            // Closing the output stream ends the request body. The next line's getResponseCode
            // then sends the request and waits for the status.
            conn.getOutputStream().close();

            System.out.println(">>>>>>>>  链接状态    ===   "+conn.getResponseCode());

            //判断网络请求是否成功
            if(conn.getResponseCode() == 200){

                System.out.println(">>>>>>>>连接成功");

                conn.getInputStream();

                InputStream input_stream;
                try {
                    // Reads the whole reply in 1024-byte chunks into memory, then decodes it as
                    // UTF-8 before parsing it as XML.
                    input_stream = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int read_len;
                    while ((read_len = input_stream.read(buf)) != -1) {
                        out.write(buf, 0, read_len);
                    }

                    String response_str = out.toString("UTF-8");

                    System.out.println(response_str);

                    Log.e(" 微信返回数据 "," --- "+response_str);
                    out.close();
                    System.out.println("Map  微信返回数据 >>>>>>>>   00000000   " + UtilPay.decodeXmlToMap(response_str));

                    // The payment step runs only when the HTTP status is 200 and reading succeeds.
                    // A failure inside this try still reaches the return null below.
                    goToWXPay(UtilPay.decodeXmlToMap(response_str));

                    return UtilPay.decodeXmlToMap(response_str);

                } catch(Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            else
            {
                System.out.println("no++");
                return null;
            }

        } catch (Exception e) {

            // Any exception in the request, such as a timeout or a bad URL, ends here and returns
            // null, without any message to the user.
            System.out.println(">>>>>>>>  2222222222   ");

            return null;

        }
    }

    private IWXAPI iwxapi;
    /**
     * Builds a payment request from the prepay_id and nonce_str in the order reply and sends it
     * through the WeChat open SDK on another new thread. Keys missing from the map come back from
     * Map.get as null.
     */
    private void goToWXPay(final Map<String, String> pay_map) {

        iwxapi = WXAPIFactory.createWXAPI(activity, null);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayReq request = new PayReq();

                request.appId = "YOUR_WX_APP_ID";
                request.partnerId = "YOUR_WX_PARTNER_ID";
                request.prepayId  = pay_map.get("prepay_id");
                request.packageValue = "Sign=WXPay";
                request.nonceStr  = pay_map.get("nonce_str");
                request.timeStamp = String.valueOf(UtilPay.genTimeStamp());
                // The sign has to be computed last, because getPaySignMap reads the fields already
                // set on the request.
                request.sign = UtilPay.getSign(UtilPay.getPaySignMap(request));

                // The app id is registered with the SDK right before sendReq.
                iwxapi.registerApp("YOUR_WX_APP_ID");

                iwxapi.sendReq(request);
            }
        };


        Thread payThread = new Thread(payRunnable);

        payThread.start();
    }

    /**
     * Shown when someone without a stored phone number tries to buy. It offers a register link, a
     * login button that leaves the dialog open, and an exit button that dismisses it.
     */
    private void showNoRegisterDialog() {

        dialog = new PrivacyDialog(activity, R.layout.dialog_remind_register_in_buy_vip);

        TextView view = (TextView)dialog.findViewById(R.id.tv_privacy_tips);

        TextView btn_exit = (TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView)dialog.findViewById(R.id.btn_enter);

        dialog.show();

        TextView btn_no_register = (TextView)dialog.findViewById(R.id.btn_no_register);

        String show_str = "没有账号，立即注册";

        SpannableString spannedString = new SpannableString(show_str);

        // getResources needs the fragment to be attached, so this dialog can only be built while
        // it is attached. The span colors the entire string, from index 0 to its length.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));

        spannedString.setSpan(colorSpan1, 0, show_str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        btn_no_register.setText(spannedString);

        btn_no_register.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent it01 = new Intent(activity, RegisterActivity.class);

                activity.startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });

        WindowManager window_manager = activity.getWindowManager();

        Display display = window_manager.getDefaultDisplay();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        // Makes the dialog 80% of the display width. On a 1080-pixel-wide display, 1080 × 0.8 =
        // 864 pixels.
        params.width = (int)(display.getWidth() * 0.8);

        dialog.getWindow().setAttributes(params);

        btn_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it01 = new Intent(activity, LoginActivity.class);

                activity.startActivity(it01);

                activity.overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
            }
        });
    }

    /**
     * Called from updateVipExpireDate when 3 or fewer days remain. Confirming opens the member
     * panel, where plans are bought.
     */
    private void showUserVipExpiredSoonAndResumeBuyVipDialog(final long valid_vip_date_number) {

        dialog = new PrivacyDialog(activity, R.layout.dialog_remind_user_whether_rebuy_vip);

        TextView view = (TextView)dialog.findViewById(R.id.tv_privacy_tips);

        TextView btn_exit = (TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView)dialog.findViewById(R.id.btn_enter);

        dialog.show();

        TextView tv_privacy_textview = (TextView)dialog.findViewById(R.id.tv_privacy_tips);

        String show_str = "您的VIP剩余：" + valid_vip_date_number + " 天，要继续购买？";

        // The count can be negative here because the caller's check is only "3 or less". Any value
        // of -1 or below switches the message to the expired text.
        if(valid_vip_date_number <= -1){
            show_str = "您的VIP已经过期，要继续购买？";
        }

        tv_privacy_textview.setText(show_str);

        WindowManager window_manager = activity.getWindowManager();

        Display display = window_manager.getDefaultDisplay();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = (int)(display.getWidth() * 0.8);

        dialog.getWindow().setAttributes(params);

        btn_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // The panels are switched only when the member panel is hidden. In that case the
                // start-screen buy button's animation is cleared and the host moves to tab 1.
                if(activity.findViewById(R.id.user_layout).getVisibility() == View.INVISIBLE) {

                    activity.findViewById(R.id.user_layout).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.content_layout).setVisibility(View.INVISIBLE);
                    activity.findViewById(R.id.button_buy_vip_layout_in_start).clearAnimation();
                    activity.findViewById(R.id.button_buy_vip_layout_in_start).setVisibility(View.INVISIBLE);

                    ((ZongChengXuStartOfBaiJiaXIngActivity)activity).tab_view.setCurrentTab(1);
                }
            }
        });
    }

    /**
     * Used only after the buy handler has found 0 or more remaining days, so it never needs the
     * expired wording. Confirming places the order for the current selection on a new thread.
     */
    private void showResumeBuyVipDialog(final long valid_vip_date_number) {

        dialog = new PrivacyDialog(activity, R.layout.dialog_remind_user_whether_rebuy_vip);

        TextView view = (TextView)dialog.findViewById(R.id.tv_privacy_tips);

        TextView btn_exit = (TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView)dialog.findViewById(R.id.btn_enter);

        dialog.show();

        TextView tv_privacy_textview = (TextView)dialog.findViewById(R.id.tv_privacy_tips);

        String show_str = "您的VIP剩余：" + valid_vip_date_number + " 天，要继续购买？";

        tv_privacy_textview.setText(show_str);

        WindowManager window_manager = activity.getWindowManager();

        Display display = window_manager.getDefaultDisplay();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = (int)(display.getWidth() * 0.8);

        dialog.getWindow().setAttributes(params);

        btn_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                new Thread(new Runnable(){
                    public void run(){
                        placeArder(selected_vip_kind_number);
                    }
                }).start();
            }
        });
    }

    /**
     * Looks up the user whose mobilePhoneNumber field equals the stored number. The callback is
     * asynchronous. The first match goes on to deletion, and an error or empty result shows the
     * failure toast.
     */
    private void searchUser(String mobile_phone) {

        BmobQuery<User> categoryBmobQuery = new BmobQuery<>();

        categoryBmobQuery.addWhereEqualTo("mobilePhoneNumber", mobile_phone);
        categoryBmobQuery.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {

                if(e==null && object != null && object.size() > 0){

                    User current_user = object.get(0);

                    deleteUser(current_user.getObjectId());
                }
                else{
                    showCustomizeToast("您的账号注销失败，请重新注销！");
                }
            }
        });
    }

    /**
     * The delete needs only the objectId, so a new User carrying just that id is enough. On
     * success it clears the same local state as logout.
     */
    private void deleteUser(String objectId) {

        User user = new User();
        user.setObjectId(objectId);
        user.delete(new UpdateListener() {
            @Override
            public void done(BmobException e) {

                if(e==null){

                    button_vip_expire_date_layout.setVisibility(View.INVISIBLE);

                    hui_yuan_mobile_phone_number.setText("");
                    hui_yuan_mobile_phone_number.setVisibility(View.INVISIBLE);

                    SPUtil.put(activity, "hui_yuan_mobile_phone_number", "");

                    SPUtil.put(activity, "hui_yuan_vip_expire_date", "");

                    // As with logout, this lets the expiry reminder appear again for the next
                    // account.
                    remind_rebuy_vip_mimber = 0;

                    button_login.setText("登  入");

                    showCustomizeToast("您的账号已经注销！");
                }else{
                    showCustomizeToast("您的账号注销失败，请重新注销！");
                }
            }
        });
    }

    private void showConfirmContinueToZhuXiaoZhangHaoDialog() {

        dialog = new PrivacyDialog(activity, R.layout.dialog_confirm_continue_to_zhu_xiao_zhang_hao);

        TextView view = (TextView)dialog.findViewById(R.id.tv_privacy_tips);

        TextView btn_exit = (TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter = (TextView)dialog.findViewById(R.id.btn_enter);

        dialog.show();

        WindowManager window_manager = activity.getWindowManager();

        Display display = window_manager.getDefaultDisplay();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        params.width = (int)(display.getWidth() * 0.8);

        dialog.getWindow().setAttributes(params);

        btn_exit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is closed first. Connectivity and the stored phone are checked again
                // at this point, because either may have changed while the dialog was open.
                dialog.dismiss();

                //执行注销账号功能
                boolean isNetConnected = JudgeNewworkCanUse.checkNetworkAvailable(activity);

                if(!isNetConnected){

                    KiaTongVIPFragment.this.ShowToast(R.string.network_tips);
                }
                else{

                    String mobile_phone_str = (String) SPUtil.get(activity, "hui_yuan_mobile_phone_number", "");

                    if(mobile_phone_str != null && !mobile_phone_str.equals("")) {

                        searchUser(mobile_phone_str);
                    }
                    else{

                        showCustomizeToast("您没有登入账号！");
                    }

                }
            }
        });

    }

    /**
     * Shows a string resource through the shared toast. It runs on the UI thread, so worker
     * threads and Bmob callbacks can call it. Unlike showToast, it builds the toast with the
     * activity context.
     */
    public void ShowToast(final int resId){
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(mToast == null){
                    mToast = Toast.makeText(activity, resId, Toast.LENGTH_LONG);
                }
                else {
                    mToast.setText(resId);
                }

                mToast.show();

            }
        });
    }
    /**
     * Takes the message text itself, despite the parameter name, and otherwise behaves like the
     * resource-id overload.
     */
    public void ShowToast(final String resId){
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if(mToast == null){
                    mToast = Toast.makeText(activity, resId, Toast.LENGTH_LONG);
                }
                else {
                    mToast.setText(resId);
                }

                mToast.show();

            }
        });
    }

}
