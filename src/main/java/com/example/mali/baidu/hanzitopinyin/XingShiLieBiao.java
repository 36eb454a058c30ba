/*
 * Shows the surnames as a grid of characters with their pinyin, and offers a search bar that
 * slides in and autocompletes surnames. Both routes store the chosen surname's index and then open
 * ShowJieShiBaiJiaXing. All rows come from the shared static map map_xing, whose keys are the
 * decimal strings "0" to size-1 and whose values are surnames. The grid position, the autocomplete
 * array slot and the number found through xint_to_number all mean that same index. onCreate first
 * fills the autocomplete array and the reverse map, then builds data_list with getData and binds
 * it through AltColorAdapter. The index is handed on by writing it to SharedPreferences "data"
 * under "whichXingSelect" before the next activity is started.
 */
package com.example.mali.baidu.hanzitopinyin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.mali.tangshi.songci.R;
import com.example.mali.data.prepare.BaiJiaXingData;
import com.example.mali.util.Util01;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class XingShiLieBiao extends Activity {
    LinearLayout auto_layout;
    MultiAutoCompleteTextView auto_complete;
    ArrayAdapter<String> auto_complete_adapter;
    public static Map<String, Object> map_xing_pai_xu = BaiJiaXingData.getXingShiPaiXu();
    /**
     * Holds the same map object as BaiJiaXingStartActivity.map_xing, so everything here reads
     * whatever that activity has already loaded.
     */
    public static Map<String, Object> map_xing = BaiJiaXingStartActivity.map_xing;
    /**
     * Also the same object as the start activity's map, so the reverse entries that
     * getAutoCompleteAdapterDate puts here are visible there too.
     */
    public static Map<String, Object> xint_to_number = BaiJiaXingStartActivity.xint_to_number;
    /**
     * Sized only once, when the class is first loaded, so map_xing must already hold every surname
     * by then. A later growth of the map would not enlarge this array.
     */
    public static String[] auto_complete_array = new String[map_xing.size()];   // 自动提示框的提示文字
    Button bt_can_not_go;
    private GridView gview;
    private AltColorAdapter sim_adapter; //适配器
    private List<Map<String, Object>> data_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baijiaxing_gridview);
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.banner_layout);

        /**
         * 设置顶部控件
         */
        auto_layout = (LinearLayout) findViewById(R.id.auto_layout);
        auto_complete = (MultiAutoCompleteTextView) findViewById (com.android.mali.tangshi.R.id.auto_complete);
        // Must run before the adapter below is created, since the adapter is built over this
        // array. It also fills xint_to_number, which the item click handler depends on.
        getAutoCompleteAdapterDate();
        auto_complete_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, XingShiLieBiao.auto_complete_array);
        auto_complete.setAdapter(auto_complete_adapter);
        // With CommaTokenizer, completion applies only to the text after the last comma, and a
        // chosen suggestion is followed by ", ", so several surnames can be typed in one box.
        auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);
                TextView tv = (TextView)view;
                // The dropdown row from simple_dropdown_item_1line is a plain TextView, so its
                // text is the surname itself. For example, a surname stored under key "5" maps
                // back to "5" and then 5, the same number as its grid position. The text must be a
                // value of map_xing for the lookup to find a key.
                String number_string = (String)xint_to_number.get(tv.getText().toString());
                int xing_number = Integer.parseInt(number_string);

                /**
                 * 将数据写入SharedPreferences里面，begin
                 */
                SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("whichXingSelect", xing_number);
                editor.commit();
                /**
                 * 将数据写入SharedPreferences里面，end
                 */

                Intent intent = new Intent(XingShiLieBiao.this, ShowJieShiBaiJiaXing.class);
                XingShiLieBiao.this.startActivity(intent);
                XingShiLieBiao.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        final ImageButton button_search = (ImageButton) findViewById(R.id.button_search);
        button_search.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util01.addViewClickEffect(button_search); //点击后的效果

                // Made visible first so that the animation can be seen. The bar then slides from
                // one of its own widths to the left back into its place, over 1000 ms.
                auto_layout.setVisibility(View.VISIBLE);
                Animation translateIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                translateIn.setDuration(1000);
                auto_layout.startAnimation(translateIn);
            }
        });

        final ImageButton button_play = (ImageButton) findViewById(R.id.button_play);
        button_play.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util01.addViewClickEffect(button_play); //点击后的效果

                Intent intent = new Intent(XingShiLieBiao.this, BaiJiaXingLangDu.class);
                XingShiLieBiao.this.startActivity(intent);
                XingShiLieBiao.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        final ImageButton button_close = (ImageButton) findViewById(R.id.button_close);
        button_close.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util01.addViewClickEffect(button_close); //点击后的效果
                // The transition override is called after finish so that it applies to this
                // closing.
                XingShiLieBiao.this.finish();
                XingShiLieBiao.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

        final ImageButton auto_layout_close = (ImageButton) findViewById(R.id.auto_layout_close);
        auto_layout_close.setOnClickListener(new ImageButton.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util01.addViewClickEffect(auto_layout_close); //点击后的效果

                auto_layout.setVisibility(View.VISIBLE);
                // The bar slides one of its own widths to the right. A view animation does not
                // move the real view, so the listener hides it at the end; without that, the bar
                // would jump back into place.
                Animation translateIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                translateIn.setDuration(1000);
                translateIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        auto_layout.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                auto_layout.startAnimation(translateIn);
            }
        });


        /**
         * 设置GridView
         */
        gview = (GridView) findViewById(R.id.gview); //获取GirdView对象
        bt_can_not_go = (Button) findViewById(R.id.bt_can_not_go);

        //生成动态数组，并且转入数据
        data_list = new ArrayList<Map<String, Object>>();

        /*******获取数据，begin******/

        getData();
        /*******获取数据，end******/

        // 把适配器和数据列表联系在一起
        String[] from = {"image", "hanzi00", "hanzi01", "pinyin00", "pinyin01"};
        sim_adapter = new AltColorAdapter(
                XingShiLieBiao.this,
                data_list,
                R.layout.baijiaxing_gridview_item,
                from,
                new int[]{
                        cn.smssdk.R.id.image,
                        R.id.hanzi00,
                        R.id.hanzi01,
                        R.id.pinyin00,
                        R.id.pinyin01
                }); //要绑定的数据

        gview.setAdapter(sim_adapter); //设置GridView的适配器
        //添加列表项被选中的监听器
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                int size = map_xing.size();
                /**
                 * 将数据写入SharedPreferences里面，begin
                 */
                SharedPreferences sp = getSharedPreferences("data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // arg2 is the grid position. It equals the map_xing key index because getData adds
                // the rows in key order 0, 1, 2, and so on, so this stores the same value as the
                // search path does.
                editor.putInt("whichXingSelect", arg2);
                editor.commit();
                /**
                 * 将数据写入SharedPreferences里面，end
                 */

                Intent intent = new Intent(XingShiLieBiao.this, ShowJieShiBaiJiaXing.class);
                XingShiLieBiao.this.startActivity(intent);
                XingShiLieBiao.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        });

    }

    /**
     * 为自动提示框添加数据
     */

    public void getAutoCompleteAdapterDate() {
        // Assumes that the keys are exactly "0" to size-1. A missing key would leave a null slot
        // in the array.
        for (int i = 0; i < map_xing.size(); i++) {
            auto_complete_array[i] = (String) map_xing.get("" + i);
        }

        // 实现xing_to_number 和map_xing 的对应。。。
        Iterator<Map.Entry<String, Object>> iter = map_xing.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            xint_to_number.put((String) val, key);
            System.out.println("" + key + val);
        }
    }

    /**
     * Builds one row map per surname, in key order, with the image, one or two characters and the
     * pinyin of each. It returns data_list itself, the same list the adapter holds, so the caller
     * must refresh the adapter after calling it again.
     */
    public List<Map<String, Object>> getData() {
        data_list.clear();

        for (int i = 0; i < map_xing.size(); i++) {

            Map<String, Object> map = new HashMap<String, Object>();

            // Every row uses the same drawable.
            map.put("image", R.drawable.active);

            String xing_current = (String) map_xing.get("" + i);  // 当前的这个姓名

            // A two-character surname is split across the two cells, with one character and one
            // reading in each.
            if (xing_current.length() == 2) {  //  当前姓名长度为2
                map.put("hanzi00", xing_current.subSequence(0, 1));
                map.put("hanzi01", xing_current.subSequence(1, 2));

                // toPinYin returns a reading array for a single char. Only the first entry is
                // kept, which is why fixed readings are set for some surnames.
                String[] pinyin_array = HanZiToPinYin.toPinYin(xing_current.charAt(0));
                map.put("pinyin00", pinyin_array[0]);
                System.out.println("前面的拼音是   =  " + pinyin_array[0]);

                String[] pinyin_array01 = HanZiToPinYin.toPinYin(xing_current.charAt(1));
                map.put("pinyin01", pinyin_array01[0]);
                System.out.println("后面的的拼音是   =  " + pinyin_array01[0]);
                // Replaces both default readings with fixed ones for this surname, after the
                // defaults have been put.
                if (xing_current.equals("单于")) {
                    map.put("pinyin00", "chán");
                    map.put("pinyin01", "yú");
                }

            } else {
                // Any length other than 2 is placed whole in the first cell, and only its first
                // char is looked up for pinyin.
                map.put("hanzi00", xing_current);
                String[] pinyin_array = HanZiToPinYin.toPinYin(xing_current.charAt(0));
                map.put("pinyin00", pinyin_array[0]);
                /*   多音字判断   */
                if (xing_current.equals("任")) {
                    map.put("pinyin00", "rén");
                } else if (xing_current.equals("解")) {
                    map.put("pinyin00", "xiè");
                } else if (xing_current.equals("贲")) {
                    map.put("pinyin00", "bēn");
                } else if (xing_current.equals("诸")) {
                    map.put("pinyin00", "zhū");
                } else if (xing_current.equals("仇")) {
                    map.put("pinyin00", "qiú");
                } else if (xing_current.equals("宁")) {
                    map.put("pinyin00", "nìng");
                } else if (xing_current.equals("钭")) {
                    map.put("pinyin00", "dǒu");
                } else if (xing_current.equals("郜")) {
                    map.put("pinyin00", "gào");
                } else if (xing_current.equals("邰")) {
                    map.put("pinyin00", "tái");
                } else if (xing_current.equals("燕")) {
                    map.put("pinyin00", "yān");
                } else if (xing_current.equals("郏")) {
                    map.put("pinyin00", "jiá");
                } else if (xing_current.equals("\u77bf")) {
                    map.put("pinyin00", "qú");
                } else if (xing_current.equals("阎")) {
                    map.put("pinyin00", "yán");
                } else if (xing_current.equals("阙")) {
                    map.put("pinyin00", "què");
                } else if (xing_current.equals("殳")) {
                    map.put("pinyin00", "shū");
                } else if (xing_current.equals("\u456b")) {
                    map.put("pinyin00", "kuí");
                } else if (xing_current.equals("厍")) {
                    map.put("pinyin00", "shè");
                } else if (xing_current.equals("晁")) {
                    map.put("pinyin00", "cháo");
                } else if (xing_current.equals("勾")) {
                    map.put("pinyin00", "gōu");
                } else if (xing_current.equals("\u8a3e")) {
                    map.put("pinyin00", "zī");
                } else if (xing_current.equals("那")) {
                    map.put("pinyin00", "nā");
                } else if (xing_current.equals("空")) {
                    map.put("pinyin00", "kōng");
                } else if (xing_current.equals("乜")) {
                    map.put("pinyin00", "niè");
                } else if (xing_current.equals("养")) {
                    map.put("pinyin00", "yǎng");
                } else if (xing_current.equals("鞠")) {
                    map.put("pinyin00", "jū");
                } else if (xing_current.equals("须")) {
                    map.put("pinyin00", "xū");
                } else if (xing_current.equals("\u84af")) {
                    map.put("pinyin00", "ku\u01cei");
                } else if (xing_current.equals("谯")) {
                    map.put("pinyin00", "qiáo");
                } else if (xing_current.equals("佘")) {
                    map.put("pinyin00", "shé");
                } else if (xing_current.equals("佴")) {
                    map.put("pinyin00", "nài");
                } else if (xing_current.equals("缑")) {
                    map.put("pinyin00", "gōu");
                } else if (xing_current.equals("\u95eb")) {
                    map.put("pinyin00", "yán");
                } else if (xing_current.equals("仉")) {
                    map.put("pinyin00", "zhǎng");
                } else if (xing_current.equals("应")) {
                    map.put("pinyin00", "yīng");
                } else if (xing_current.equals("查")) {
                    map.put("pinyin00", "zhā");
                } else if (xing_current.equals("曾")) {
                    map.put("pinyin00", "zēng");
                } else if (xing_current.equals("\u6fee")) {
                    map.put("pinyin00", "pú");
                } else if (xing_current.equals("房")) {
                    map.put("pinyin00", "fáng");
                } else if (xing_current.equals("昝")) {
                    map.put("pinyin00", "zǎn");
                }
            }

            // Rows are appended in index order, so a row's position in data_list equals its
            // map_xing key.
            data_list.add(map);

        }
        return data_list;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    //    适配器
    public class AltColorAdapter extends SimpleAdapter {


        /**
         * Plain pass-through to SimpleAdapter. The only extra work happens in getView.
         */
        public AltColorAdapter(Context context,
                               List<? extends Map<String, ?>> data, int resource,
                               String[] from, int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // SimpleAdapter binds the text and image from the row map, then the layouts are
            // adjusted below.
            View localView = super.getView(position, convertView, parent);

            // Looks up the surname by position, relying on getData having added the rows in key
            // order.
            String middle = (String) map_xing.get("" + position);

            // 单字姓隐藏第二个字的布局
            View view00 = localView.findViewById(R.id.layout00);
            View view01 = localView.findViewById(R.id.layout01);
            // Views are recycled through convertView, so a view last used for a one-character
            // surname arrives with layout01 GONE. The else branch restores both layouts, and
            // without it two-character rows could lose their second cell.
            if (middle.length() == 1) {
                view01.setVisibility(View.GONE);
            } else {
                view00.setVisibility(View.VISIBLE);
                view01.setVisibility(View.VISIBLE);
            }

            return localView;
        }
    }

    /**
     * Slides the view down by one of its own heights over 1500 ms, then hides it. The listener is
     * needed because a view animation leaves the real view where it was.
     */
    public void addZiShuMoveOutScreenAnimation(final View view) {

        Animation translateOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        translateOut.setDuration(1500);
        translateOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(translateOut);
    }

    /**
     * Slides the view up from one of its own heights below into its place over 3000 ms. When that
     * ends, it chains the move-out animation, so the view rises, drops away and ends invisible
     * after about 4500 ms in all.
     */
    public void addZiShuMoveInScreenAnimation(final View view) {

        Animation translateOut = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateOut.setDuration(3000);
        translateOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addZiShuMoveOutScreenAnimation(view);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateOut);
    }
}
