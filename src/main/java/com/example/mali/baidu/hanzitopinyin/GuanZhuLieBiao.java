/*
 * Shows the user's followed surnames as a grid of characters with their pinyin, plus a search bar
 * that slides in and suggests the same surnames as the user types. Tapping a grid cell or a
 * suggestion stores a surname index under "whichXingSelectGuanZhu" in the "data" preferences and
 * opens ShowJieShiBaiJiaXingGuanZhu. All views are fed from map_xing_guan_zhu, which maps index
 * strings "0", "1", … to surnames. getAutoCompleteAdapterDate turns that map into the suggestion
 * array and a reverse lookup, and getData turns it into the grid rows that AltColorAdapter draws.
 * onResume re-reads the followed string and rebuilds both sources, and the two ZiShu helpers slide
 * a view in from below and then back out.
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
import com.example.mali.data.prepare.GuanZhuStringHandle;
import com.example.mali.util.Util01;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class GuanZhuLieBiao extends Activity {
    /**
     * Static reference to the most recently created instance, assigned in onCreate.
     */
    static  GuanZhuLieBiao guanZhuLieBiao;
    public static Map<String,Object> map_xing_pai_xu=  BaiJiaXingData.getXingShiPaiXu();

    /**
     * Keys are index strings from "0" to size-1, as the get(""+i) loops below rely on. It is
     * loaded once when the class loads and replaced in every onResume.
     */
    public static Map<String, Object> map_xing_guan_zhu = GuanZhuStringHandle.getGuanZhuMap(BaiJiaXingStartActivity.guanZhuStringHandle.getGuanZhuXingString());
    private List<Map<String, Object>> data_list;
private GridView gview;
    RelativeLayout   no_attention_prompt;
    /**
     * Reverse of map_xing_guan_zhu, from surname to its index-key string. It is filled by
     * getAutoCompleteAdapterDate; put only adds or overwrites, and nothing in this class removes
     * entries.
     */
    public static Map<String,Object> xint_to_number_guan_zhu=new HashMap<String,Object> ();
    /**
     * auto_complete_array保存的是关注姓的汉字
     */
    public static String[] auto_complete_array= new  String[map_xing_guan_zhu.size()];

    static ArrayAdapter<String> auto_complete_adapter;
    MultiAutoCompleteTextView auto_complete;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.baijiaxing_gridview);
        guanZhuLieBiao=this;
        RelativeLayout layout=(RelativeLayout) this.findViewById(R.id.banner_layout);

        auto_layout=(LinearLayout)findViewById(R.id.auto_layout);
        auto_complete=(MultiAutoCompleteTextView)findViewById(com.android.mali.tangshi.R.id.auto_complete);
        // Must run before the adapter is built, because it assigns a new auto_complete_array. An
        // adapter created first would keep the array from class load.
        getAutoCompleteAdapterDate();
        auto_complete_adapter=new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, auto_complete_array);
        auto_complete.setAdapter(auto_complete_adapter);
        // With the comma tokenizer, each comma-separated token is completed on its own, so several
        // surnames can be entered in one field.
        auto_complete.setTokenizer(new  MultiAutoCompleteTextView.CommaTokenizer());
        auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Object obj = parent.getItemAtPosition(position);
                TextView tv03=(TextView)view;
                // The clicked dropdown row is a TextView holding the surname, which is mapped back
                // to its index key and parsed. For example, if "李" was stored under key "3", the
                // value 3 is saved.
                String number_string=(String) xint_to_number_guan_zhu.get( tv03.getText().toString());
                int xing_number= Integer.parseInt(number_string);
                // commit writes synchronously, so the index is stored before startActivity runs.
                SharedPreferences.Editor editor=getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                editor.putInt("whichXingSelectGuanZhu", xing_number);
                editor.commit();
                Intent it01=new Intent(GuanZhuLieBiao.this, ShowJieShiBaiJiaXingGuanZhu.class);
                startActivity(it01);
                GuanZhuLieBiao.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        final ImageButton button_search= (ImageButton) findViewById(R.id.button_search);
        button_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Util01.addViewClickEffect(button_search);

                auto_layout.setVisibility(View.VISIBLE);
                // Starts one own-width to the left and slides into place over one second, after
                // the layout is made visible.
                Animation anim = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, -1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
                anim.setDuration(1000);
                auto_layout.startAnimation(anim);
            }
        });
        View button01=findViewById(R.id.button_play);
        // The play button is hidden on this screen.
        button01.setVisibility(View.INVISIBLE);
        final ImageButton button_close=(ImageButton) findViewById(R.id.button_close);
        button_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Util01.addViewClickEffect(button_close);
                finish();
                GuanZhuLieBiao.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }
        });
        final ImageButton auto_layout_close=(ImageButton) findViewById(R.id.auto_layout_close);
        auto_layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Keeps the bar visible while it slides out. Visibility is only dropped in
                // onAnimationEnd.
                auto_layout.setVisibility(View.VISIBLE);
                // Slides one own-width to the right. Without the end listener, the bar would
                // reappear in place once the animation finished, because a TranslateAnimation does
                // not move the view itself.
                Animation anim = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0);
                anim.setDuration(1000);
                anim.setAnimationListener(new Animation.AnimationListener() {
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
                auto_layout.startAnimation(anim);
            }
        });
        gview = (GridView)findViewById(R.id.gview);
        gview.setBackgroundResource(R.drawable.guan_zhu_xing_shi);
        bt_can_not_go=(Button)findViewById(R.id.bt_can_not_go);
        data_list = new ArrayList<Map<String, Object>>();
        // Fills data_list, which the adapter below holds by reference. Later getData calls clear
        // and refill that same list, so notifyDataSetChanged is enough to refresh the grid.
        getData();//获取数据源
        String[] from = {"image","hanzi00","hanzi01","pinyin00","pinyin01"};
        // Each entry of to receives the value of the key at the same index in from.
        int[] to = {cn.smssdk.R.id.image,R.id.hanzi00,R.id.hanzi01,R.id.pinyin00,R.id.pinyin01};
        // 由SimpleAdapter创建的AltColorAdapter
       sim_adapter= new AltColorAdapter(this,data_list, R.layout.baijiaxing_gridview_item, from,to);
        //配置适配器
        gview.setAdapter(sim_adapter);
        no_attention_prompt=(RelativeLayout) findViewById(R.id.no_attention_prompt);
// Shows the empty-state prompt when no surname is followed.
if(data_list.size()==0)no_attention_prompt.setVisibility(View.VISIBLE);
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                int xing_total=map_xing_guan_zhu.size();
SharedPreferences.Editor editor=getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                // The grid position is stored directly as the surname index. This matches because
                // row i was built from map key ""+i.
                editor.putInt("whichXingSelectGuanZhu", position);
                editor.commit();
                Intent it01=new Intent(GuanZhuLieBiao.this, ShowJieShiBaiJiaXingGuanZhu.class);
                startActivity(it01);
                GuanZhuLieBiao.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
            }

        });



    }

    /**
     * SimpleAdapter that binds the same fields but collapses the second character slot for
     * single-character surnames.
     */
    public class AltColorAdapter extends SimpleAdapter {

        public AltColorAdapter(Context context,
                               List<? extends Map<String, ?>> data, int resource, String[] from,
                               int[] to) {
            super(context, data, resource, from, to);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View localView = super.getView(position, convertView, parent);
            // Looks the surname up by position, in the same order getData used, so the row and the
            // map entry refer to the same surname.
            String xing_current= (String)  map_xing_guan_zhu.get(position + "");
            View layout00=(View)localView.findViewById(R.id.layout00) ;
            View layout01=(View)localView.findViewById(R.id.layout01) ;

            // 单字姓隐藏第二个字的位置
            if (xing_current.length()==1) {
                layout01.setVisibility(View.GONE);
            }
            else {
                // Both slots are reset here because a recycled convertView may come from a
                // single-character row whose layout01 was set to GONE.
                layout00.setVisibility(View.VISIBLE);
                layout01.setVisibility(View.VISIBLE);
            }
            return localView;
        }
    }

    AltColorAdapter sim_adapter ;
    LinearLayout auto_layout;
    Button bt_can_not_go;
    /**
     * Rebuilds the suggestion array in index order and records each surname's key. For example,
     * {"0":"王","1":"欧阳"} gives the array ["王","欧阳"] and the reverse entries "王"→"0" and "欧阳"→"1".
     */
    public void getAutoCompleteAdapterDate() {
        auto_complete_array = new String[map_xing_guan_zhu.size()];

        for(int i=0;i<map_xing_guan_zhu.size();i++) {
            auto_complete_array[i]= (String) map_xing_guan_zhu.get(""+i);
        }
        Set<Entry<String,Object>> set=map_xing_guan_zhu.entrySet();
        Iterator<Entry<String,Object>> iter=set.iterator();
        while(iter.hasNext()){
            Entry<String, Object> entry=iter.next();
            Object key=entry.getKey();
            Object val=entry.getValue();

          // The key is stored as the value, so the click handler can cast it back to String and
          // parse it.
          xint_to_number_guan_zhu.put((String)val,key);
            System.out.println(""+key+val);
        }
    }
    /**
     * Builds one row map per followed surname in index order, always with the same image. A
     * two-character surname is split into hanzi00 and hanzi01, each with the first reading
     * HanZiToPinYin returns for that character. Any other surname goes whole into hanzi00, with
     * the reading of its first character only.
     */
    public List<Map<String, Object>> getData() {
        data_list.clear();
        for (int i = 0; i < map_xing_guan_zhu.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image",R.drawable. active );
            String xing_current= (String)  map_xing_guan_zhu.get(i + "");
            // Only a length of exactly 2 takes the split path. Other lengths fall through to the
            // single-slot branch.
            if(xing_current.length()==2){
                map.put("hanzi00", xing_current.subSequence(0, 1));
                map.put("hanzi01", xing_current.subSequence(1, 2));
                String[] pinyin_array = HanZiToPinYin.toPinYin(xing_current.charAt(0));
                map.put("pinyin00", pinyin_array[0]);
                System.out.println("前面的拼音是   =  "+pinyin_array[0]);
                String[] pinyin_array01 = HanZiToPinYin.toPinYin(xing_current.charAt(1));
                map.put("pinyin01", pinyin_array01[0]);
                System.out.println("后面的的拼音是   =  "+pinyin_array01[0]);
                // For this compound surname, both per-character readings are replaced with a fixed
                // pair.
                if(xing_current.equals("单于")){
                    map.put("pinyin00", "chán");
                    map.put("pinyin01", "yú");
                }
            }
            else{
                map.put("hanzi00", xing_current);

                map.put("pinyin00", HanZiToPinYin.toPinYin(xing_current.charAt(0))[0]);
                // For each listed single-character surname, the first dictionary reading is
                // replaced with a fixed reading. Surnames not listed keep the reading set just
                // above.
                if(xing_current.equals("任"))map.put("pinyin00", "rén");
                else if(xing_current.equals("解"))map.put("pinyin00", "xiè");
               else if(xing_current.equals("贲"))map.put("pinyin00", "bēn");
                else if(xing_current.equals("诸"))map.put("pinyin00", "zhū");
                else if(xing_current.equals("仇"))map.put("pinyin00", "qiú");
                else if(xing_current.equals("宁"))map.put("pinyin00", "nìng");
                else if(xing_current.equals("\u94ad"))map.put("pinyin00", "dǒu");
                else if(xing_current.equals("郜"))map.put("pinyin00", "gào");
                else if(xing_current.equals("邰"))map.put("pinyin00", "tái");
                else if(xing_current.equals("燕"))map.put("pinyin00", "yān");
                else if(xing_current.equals("郏"))map.put("pinyin00", "jiá");
                else if(xing_current.equals("\u77bf"))map.put("pinyin00", "qú");
                else if(xing_current.equals("阎"))map.put("pinyin00", "yán");
                else if(xing_current.equals("阙"))map.put("pinyin00", "què");
                else if(xing_current.equals("殳"))map.put("pinyin00", "shū");
                else if(xing_current.equals("\u456b"))map.put("pinyin00", "kuí");
                else if(xing_current.equals("厍"))map.put("pinyin00", "shè");
                else if(xing_current.equals("晁"))map.put("pinyin00", "cháo");
                else if(xing_current.equals("勾"))map.put("pinyin00", "gōu");
                else if(xing_current.equals("訾"))map.put("pinyin00", "zī");
                else if(xing_current.equals("那"))map.put("pinyin00", "nā");

                else if(xing_current.equals("空"))map.put("pinyin00", "kōng");
                else if(xing_current.equals("乜"))map.put("pinyin00", "niè");
                else if(xing_current.equals("养"))map.put("pinyin00", "yǎng");
                else if(xing_current.equals("鞠"))map.put("pinyin00", "jū");
                else if(xing_current.equals("须"))map.put("pinyin00", "xū");
                else if(xing_current.equals("蒯"))map.put("pinyin00", "ku\u01cei");
                else if(xing_current.equals("谯"))map.put("pinyin00", "qiáo");
                else if(xing_current.equals("佘"))map.put("pinyin00", "shé");
                else if(xing_current.equals("\u4f74"))map.put("pinyin00", "nài");
                else if(xing_current.equals("缑"))map.put("pinyin00", "gōu");
                else if(xing_current.equals("闫"))map.put("pinyin00", "yán");
                else if(xing_current.equals("仉"))map.put("pinyin00", "zhǎng");
                else if(xing_current.equals("应"))map.put("pinyin00", "yīng");
                else if(xing_current.equals("查"))map.put("pinyin00", "zhā");
                else if(xing_current.equals("曾"))map.put("pinyin00", "zēng");
                else if(xing_current.equals("濮"))map.put("pinyin00", "pú");
                else if(xing_current.equals("房"))map.put("pinyin00", "fáng");
                else if(xing_current.equals("昝"))map.put("pinyin00", "zǎn");
            }

            // Rows are appended in index order, so a row's position equals its map key.
            data_list.add(map);
        }

        return data_list;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the followed surnames on every resume, including the first one right after
        // onCreate.
        map_xing_guan_zhu = GuanZhuStringHandle.getGuanZhuMap(BaiJiaXingStartActivity.guanZhuStringHandle.getGuanZhuXingString());
        getAutoCompleteAdapterDate();

        getData();
        // A new adapter is needed because getAutoCompleteAdapterDate replaced the array instance,
        // and the old adapter would still show the previous one.
        auto_complete_adapter=new ArrayAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, auto_complete_array);
        auto_complete.setAdapter(auto_complete_adapter);
        // data_list was refilled in place, so notifying the existing adapter redraws the grid.
        sim_adapter.notifyDataSetChanged();
// Unlike onCreate, this also hides the prompt when surnames exist, so it updates correctly after
// the list grows from empty.
if(data_list.size()==0){
    no_attention_prompt.setVisibility(View.VISIBLE);
}
else{no_attention_prompt.setVisibility(View.INVISIBLE);}
    }

    /**
     * Slides the view down by its own height over 1.5 seconds, then marks it INVISIBLE so it does
     * not jump back into place.
     */
    public   void addZiShuMoveOutScreenAnimation(final View view) {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        anim.setDuration(1500);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(anim);
    }

    /**
     * Slides the view up from one own-height below into place over 3 seconds. When that ends, it
     * starts the move-out animation, so one call plays in and then out.
     */
    public   void addZiShuMoveInScreenAnimation(final View view) {
        Animation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(3000);
        anim.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(anim);
    }
}
