/*
 * Acts as an entry gate that decides, from a persisted boolean, whether the privacy consent dialog
 * must be shown. If consent was stored earlier, it forwards at once to SplashDuiLianActivity and
 * finishes. Otherwise a PrivacyDialog shows the tips text, in which two key phrases are turned
 * into blue, larger, clickable links that open the user agreement and the privacy policy.
 * Accepting stores true and continues to the splash screen; exiting stores false and only closes.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.shipin.util.SPUtil;
import com.example.shipin.view.PrivacyDialog;

public class PrivacyShowActivity extends Activity{
    /**
     * Preference key holding whether consent was given; the same key is read in onCreate and
     * written by both dialog buttons.
     */
    private String SAN_ZI_JING_PRIVACY="san_zi_jing_privacy";
    private boolean isCheckPrivacy=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // isCheckPrivacy (false) is passed as the default, so a first launch with nothing stored
        // shows the dialog.
        isCheckPrivacy=(Boolean)SPUtil.get(this, SAN_ZI_JING_PRIVACY,isCheckPrivacy);
        if(!isCheckPrivacy){
            showPrivacy();
        }else{

            Intent intent = new Intent(this, SplashDuiLianActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * The dialog is shown before its text is styled; the views were already found from the dialog,
     * so setting the text afterwards still updates what is on screen.
     */
    private void showPrivacy() {
        final PrivacyDialog dialog;
        dialog = new PrivacyDialog(this,R.layout.dialog_privacy);
        TextView tv_privacy_tips=(TextView)dialog.findViewById(R.id.tv_privacy_tips);
        TextView btn_exit=(TextView)dialog.findViewById(R.id.btn_exit);
        TextView btn_enter=(TextView)dialog.findViewById(R.id.btn_enter);
        dialog.show();
        String string=getResources().getString(R.string.privacy_tips);
        String key1=getResources().getString(R.string.privacy_tips_key1);
        String key2=getResources().getString(R.string.privacy_tips_key2);
        // Both key phrases must occur in the tips text. indexOf returns -1 otherwise, and setSpan
        // rejects a negative start. Only the first occurrence of each phrase is styled.
        int start1 = string.indexOf(key1);
        int start2 = string.indexOf(key2);
        SpannableString spannedString = new SpannableString(string);
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));//前景色
        // Each range is [start, start+key length); for example a key of 4 characters found at 10
        // covers 10 through 13. Color, size and click spans share the same range.
        spannedString.setSpan(colorSpan1, start1, start1+key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        spannedString.setSpan(colorSpan2, start2, start2+key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // The true flag makes 18 a density-independent size, so the links look the same size on
        // screens of different density.
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18,true);
        spannedString.setSpan(sizeSpan1, start1, start1+key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18,true);
        spannedString.setSpan(sizeSpan2, start2, start2+key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Each ClickableSpan opens its page over this activity without finishing it, so returning
        // leaves the dialog still open; updateDrawState drops the default underline but keeps the
        // blue span color.
        ClickableSpan clickKey1=new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PrivacyShowActivity.this,UserAgreementActivity.class);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickKey1, start1, start1+key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickKey2=new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(PrivacyShowActivity.this,PrivacyActivity.class);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannedString.setSpan(clickKey2, start2, start2+key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_privacy_tips.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps, and the transparent
        // highlight hides the colored box that would otherwise flash behind a tapped link.
        tv_privacy_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_privacy_tips.setText(spannedString);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The dialog is 80% of the display width, truncated to an int; on a 1080-pixel-wide screen
        // that is 864 pixels.
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p); // 设置生效

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing false keeps the gate closed, so the dialog appears again on the next
                // launch.
                SPUtil.put(PrivacyShowActivity.this, SAN_ZI_JING_PRIVACY, false);
                PrivacyShowActivity.this.finish();
            }
        });
        btn_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Storing true before leaving means later launches skip the dialog and go straight
                // to SplashDuiLianActivity through the branch in onCreate.
                SPUtil.put(PrivacyShowActivity.this, SAN_ZI_JING_PRIVACY, true);
                Intent intent = new Intent(PrivacyShowActivity.this, SplashDuiLianActivity.class);
                startActivity(intent);
                PrivacyShowActivity.this.finish();
            }
        });


    }
}
