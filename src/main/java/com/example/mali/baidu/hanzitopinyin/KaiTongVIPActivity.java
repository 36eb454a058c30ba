/*
 * Sells VIP periods through the WeChat OpenSDK payment flow. onCreate wires six tier buttons: a
 * tap stores the tier's index in selected_vip_kind_number and restyles all six so only the chosen
 * one shows its check mark. The buy button saves that index through SPUtil and runs placeArder on
 * a background thread. placeArder posts an XML order for the matching price and description and
 * parses the reply into a map, then hands it to goToWXPay. goToWXPay builds a signed PayReq from
 * that map and sends it on another thread.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;
import com.example.mali.shipin.util.UtilPay;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class KaiTongVIPActivity extends Activity {
    /**
     * Descriptions by tier index, matched position by position with vip_kind_money_amount_arrray
     * and both id arrays; every array here has six entries, matching the six-slot view arrays.
     */
    String[] vip_kind_description_arrray = {"三字经1个月VIP", "三字经3个月VIP", "三字经6个月VIP", "三字经12个月VIP", "三字经3年VIP", "三字经VIP尝新价"};
    String[] vip_kind_money_amount_arrray = {"2500", "3600", "12800", "23000", "59800", "300"};
    /**
     * Index into the tier arrays. It starts at 1, so buying before any tap orders the second tier
     * ("2500"-style amount "3600" with its description).
     */
    int selected_vip_kind_number = 1;
    View[] hui_yuan_kind_select_buttton_arrray = new View[6];
    int[] hui_yuan_kind_select_buttton_id_arrray = {
            R.id.button_one_month,
            R.id.button_three_month,
            R.id.button_six_month,
            R.id.button_twelve_month,
            R.id.button_three_year,
            R.id.button_two_day
    };
    View[] hui_yuan_kind_select_check_arrray = new View[6];
    int[] hui_yuan_kind_select_check_id_arrray = {
            R.id.button_one_month_check,
            R.id.button_three_month_check,
            R.id.button_six_month_check,
            R.id.button_twelve_month_check,
            R.id.button_three_year_check,
            R.id.button_two_day_check
    };
    Toast mToast;
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kai_tong_vip_activity);

        // The loop bound comes from the view array (6), so both id arrays must hold at least six
        // ids in the same tier order.
        for (int i = 0; i < hui_yuan_kind_select_buttton_arrray.length; i++) {
            // A final copy of i is needed because the anonymous listener below captures it; each
            // button keeps its own index.
            final int current_button_position = i;
            hui_yuan_kind_select_buttton_arrray[i] = findViewById(hui_yuan_kind_select_buttton_id_arrray[i]);
            hui_yuan_kind_select_check_arrray[i] = findViewById(hui_yuan_kind_select_check_id_arrray[i]);

            hui_yuan_kind_select_buttton_arrray[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    selected_vip_kind_number = current_button_position;
                    // Every tier is restyled on each tap, so the previous selection is cleared
                    // without tracking it separately.
                    for (int j = 0; j < hui_yuan_kind_select_buttton_arrray.length; j++) {
                        if (j == current_button_position) {
                            // Index 1 uses the te_hui drawable variants in both states, the rest
                            // use the plain ones. Example: tapping index 3 gives index 3 the fense
                            // border and a visible check, index 1 the yellow te_hui border, the
                            // others the yellow plain border with hidden checks.
                            if (j == 1) {
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_fense_te_hui_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.VISIBLE);
                            } else {
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_fense_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (j == 1) {
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_yellow_te_hui_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.INVISIBLE);
                            } else {
                                hui_yuan_kind_select_buttton_arrray[j].setBackgroundResource(R.drawable.zhi_fu_yellow_bian_kuang_bg);
                                hui_yuan_kind_select_check_arrray[j].setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                }
            });
        }

        findViewById(R.id.button_buy_vip_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The tier is saved before the request starts, so it is stored even if the order
                // request later fails.
                SPUtil.put(KaiTongVIPActivity.this, "kai_tong_vip_kind", selected_vip_kind_number);
                // The network call runs off the main thread because Android throws
                // NetworkOnMainThreadException for network I/O on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        placeArder(selected_vip_kind_number);
                    }
                }).start();
            }
        });

        findViewById(R.id.exit_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                KaiTongVIPActivity.this.finish();
                KaiTongVIPActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    /**
     * Can be called from worker threads because the work is posted to the UI thread; null or empty
     * text shows nothing, and one Toast is reused so repeated calls replace its text.
     */
    public void showToast(final String text) {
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

    // 生成预支付订单
    private Map<String, String> placeArder(int n) {
        // n picks the same position in both arrays; a value outside 0..5 throws here, before the
        // try block, on the calling thread.
        String pay_money_info = UtilPay.setPlaceOrderParameter("APP", vip_kind_money_amount_arrray[n], vip_kind_description_arrray[n]);
        try {
            // The body is encoded first so Content-Length counts bytes, not characters; each
            // Chinese character in the description takes three UTF-8 bytes.
            byte[] xmlbyte = pay_money_info.getBytes("UTF-8");
            URL url = new URL(UtilPay.getPlaceOrderUrl());
            HttpURLConnection conn1 = (HttpURLConnection) url.openConnection();
            conn1.setConnectTimeout(5000);
            conn1.setDoOutput(true);// 允许连接提交信息
            conn1.setDoInput(true);
            conn1.setUseCaches(false);
            conn1.setRequestMethod("POST");//网络提交方式（GET POST）
            conn1.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            conn1.setRequestProperty("Charset", "UTF-8");
            conn1.setRequestProperty("Content-Length", String.valueOf(xmlbyte.length));
            conn1.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
            conn1.setRequestProperty("X-ClientType", "2");
            // Writing and closing the output stream sends the request; getResponseCode below then
            // blocks until the reply status arrives.
            conn1.getOutputStream().write(xmlbyte);
            conn1.getOutputStream().flush();
            conn1.getOutputStream().close();

            System.out.println(">>>>>>>>  链接状态    ===   " + conn1.getResponseCode());

            // Only status 200 is read; any other status prints a line and the method falls through
            // to return null.
            if (conn1.getResponseCode() == 200) {
                System.out.println(">>>>>>>>连接成功");
                conn1.getInputStream();
                try {
                    InputStream in = conn1.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[1024];
                    int len = -1;
                    // Reads in 1024-byte chunks until read returns -1 at end of stream, collecting
                    // the whole reply before decoding it as UTF-8.
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    String content = out.toString("UTF-8");
                    System.out.println(content);
                    Log.e(" 微信返回数据 ", " --- " + content);
                    out.close();
                    System.out.println("Map  微信返回数据 >>>>>>>>   00000000   " + UtilPay.decodeXmlToMap(content));
                    // The parsed reply goes straight to goToWXPay; the same parsed map is also
                    // returned.
                    goToWXPay(UtilPay.decodeXmlToMap(content));
                    return UtilPay.decodeXmlToMap(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                System.out.println("no++");
            }
        } catch (Exception e1) {
            // Any failure in URL creation, connecting or writing ends here without a message to
            // the user, and the method returns null.
            System.out.println(">>>>>>>>  2222222222   ");
        }
        return null;
    }

    // 调起微信支付
    private void goToWXPay(final Map<String, String> pay_map) {
        // A new IWXAPI is created on every purchase; the request is built and sent on a separate
        // thread.
        iwxapi = WXAPIFactory.createWXAPI(this, null);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq payReq = new PayReq();
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = "YOUR_WECHAT_MCH_ID";
                // prepay_id and nonce_str come from the order reply map; a missing key leaves the
                // field null.
                payReq.prepayId = pay_map.get("prepay_id");
                payReq.packageValue = "Sign=WXPay";
                payReq.nonceStr = pay_map.get("nonce_str");
                payReq.timeStamp = String.valueOf(UtilPay.genTimeStamp());
                // The signature is computed from the fields already set on payReq, so every field
                // must be filled before this line; changing one afterwards would leave sign out of
                // step.
                Map<String, String> pay_map_vo = UtilPay.getPaySignMap(payReq);
                payReq.sign = UtilPay.getSign(pay_map_vo);
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                iwxapi.sendReq(payReq);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
