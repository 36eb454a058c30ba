/*
 * Shows the ordered list of surnames as a grid and opens a detail screen for the one the user
 * picks. getData turns the static index-keyed surname map into one row map per grid cell, with
 * each character's pinyin looked up and some readings replaced by fixed ones, and AltColorAdapter
 * binds those rows. A comma-separated auto-complete box, built from the single characters of
 * BaiJiaXingData.xingShiPaiXu, offers a second way to choose. Both paths write an index under
 * "whichXingSelectPaiXu" in the "data" preferences and then start ShowJieShiBaiJiaXingOfPaiXu. The
 * search and close buttons slide the auto-complete panel in and out.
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
import java.util.List;
import java.util.Map;

public class PaiXuLieBiao extends Activity{
	
	 /**
	  * Index-keyed surname table: keys are decimal strings "0", "1", … and values are the surname
	  * strings; getData and getView both look entries up by ""+position.
	  */
	 public static Map<String,Object>map_xing_pai_xu=BaiJiaXingData.getXingShiPaiXu();
	 /**
	  * Reverse lookup from a single character to its index in xingShiPaiXu, kept as a decimal
	  * string. If a character occurs twice, the later put overwrites the earlier, so the last
	  * index wins.
	  */
	 public static Map<String,Object>xint_to_number_pai_xu=new HashMap<String,Object>();
	 /**
	  * Sized once when the class loads, one slot per character of xingShiPaiXu. Because it is
	  * static, every instance shares it, and getAutoCompleteAdapterDate overwrites it on each
	  * onCreate.
	  */
	 public static String[] auto_complete_array_of_pai_xu=new String[BaiJiaXingData.xingShiPaiXu.length()];
	 MultiAutoCompleteTextView auto_complete;
	 static ArrayAdapter<String>auto_complete_adapter;
	 
	private GridView gview;
	private List<Map<String, Object>> data_list;
	private AltColorAdapter sim_adapter;
	Button bt_can_not_go;
	LinearLayout auto_layout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.baijiaxing_gridview);	
		
		RelativeLayout layout=(RelativeLayout)findViewById(R.id.banner_layout);
		auto_layout=(LinearLayout)findViewById(R.id.auto_layout);
		
		auto_complete=(MultiAutoCompleteTextView)findViewById(com.android.mali.tangshi.R.id.auto_complete);
		// Must run before the adapter is built, because ArrayAdapter takes the array as it stands
		// and would otherwise show null entries on first creation.
		getAutoCompleteAdapterDate();
		auto_complete_adapter=new ArrayAdapter<String>(PaiXuLieBiao.this,android.R.layout.simple_dropdown_item_1line, auto_complete_array_of_pai_xu);
		auto_complete.setAdapter(auto_complete_adapter);
		// CommaTokenizer lets several surnames be typed in one box separated by commas; completion
		// applies only to the token under the cursor.
		auto_complete.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());		
		auto_complete.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				parent.getItemAtPosition(position); 
		     	TextView text_view_temp=(TextView)view;
		     	// The clicked drop-down row is a TextView holding one character, which is mapped
		     	// back to its xingShiPaiXu index. A text not present in the map yields null here.
		     	String number_string=(String) xint_to_number_pai_xu.get(text_view_temp.getText().toString());
		     	// Values were stored as ""+i, so parsing turns them back into the original
		     	// character index; for example the third character gives "2", then 2.
		     	int xing_number=Integer.parseInt(number_string);	
		     	SharedPreferences mySharedPreferences= getSharedPreferences("data", Activity.MODE_PRIVATE); 
				SharedPreferences.Editor e1 = mySharedPreferences.edit();
				e1.putInt("whichXingSelectPaiXu", xing_number);
				// commit writes synchronously, so the index is already persisted when the next
				// activity is started.
				e1.commit();	    
		    	Intent it01=new Intent(PaiXuLieBiao.this,ShowJieShiBaiJiaXingOfPaiXu.class);
		       	startActivity(it01);
		       	overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);				
			}			
		});
		
	    final ImageButton button_search=(ImageButton)findViewById(R.id.button_search);
	    button_search.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Util01.addViewClickEffect(button_search);
				// The panel is made visible first so the slide is drawn. The animation then moves
				// it from one full own-width to the left (-1) to its laid-out place (0) over one
				// second.
				auto_layout.setVisibility(View.VISIBLE);
		//创建位移动画
				 Animation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f);
		//设置播放时常
				 localTranslateAnimation.setDuration(1000L);
		      auto_layout.startAnimation(localTranslateAnimation);		
								
			}
	    	
	    });
	    
	    View button_play= findViewById(R.id.button_play);
	    // The play button from the shared layout is hidden here but still takes its space, since
	    // INVISIBLE rather than GONE is used.
	    button_play.setVisibility(View.INVISIBLE);
	    final  ImageButton button_close=(ImageButton)findViewById(R.id.button_close);
	    button_close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				Util01.addViewClickEffect(button_close);
				// overridePendingTransition is called right after finish so the exit uses the
				// push-left animations instead of the default transition.
				PaiXuLieBiao.this.finish();
				 overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
				
			}
	    	
	    });
	    
	    final  ImageButton auto_layout_close=(ImageButton)findViewById(R.id.auto_layout_close);
	    auto_layout_close.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				auto_layout.setVisibility(View.VISIBLE);
			//创建位移动画
				 Animation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, +1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.0f);
			//设置播放时常
					 localTranslateAnimation.setDuration(1000L);
			      // A translate animation only shifts how the view is drawn, so the panel is set
			      // INVISIBLE once the slide to one own-width right (+1) ends; otherwise it would
			      // snap back into place.
			      localTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) { 	
								
						}
								
						@Override
						public void onAnimationRepeat(Animation animation) {
												
						}
								
						@Override
						public void onAnimationEnd(Animation animation) {									
							auto_layout.setVisibility(View.INVISIBLE);			
						}
					});					
			    auto_layout.startAnimation(localTranslateAnimation);
			}
	    	
	    });
	    
			 gview=(GridView)findViewById(R.id.gview);
			gview.setBackgroundResource(R.drawable.xing_shi_pai_xu);
			bt_can_not_go =(Button)findViewById(R.id.bt_can_not_go);
	     	data_list=new ArrayList<Map<String, Object>>();
		   // Fills data_list before the adapter is created, so the grid gets every row on its
		   // first bind.
		   getData();
		    //新建适配器
		    String [] from={"image","hanzi00","hanzi01","pinyin00","pinyin01"};
		    // Pairs index by index with from: "image" goes to the first id, "hanzi00" to hanzi00,
		    // and so on, which is how SimpleAdapter binds each row map into the item layout.
		    int [] to={cn.smssdk.R.id.image,R.id.hanzi00,R.id.hanzi01,R.id.pinyin00,R.id.pinyin01};
	    	sim_adapter = new AltColorAdapter(this, data_list, R.layout.baijiaxing_gridview_item00, from, to);
	    gview.setAdapter(sim_adapter);
	      
	      gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {  
	          @Override    
	          public void onItemClick(AdapterView<?> parent, View view, int position,long id) { 	
	        	  map_xing_pai_xu.size();
	        	  	SharedPreferences mySharedPreferences= getSharedPreferences("data", Activity.MODE_PRIVATE); 
					SharedPreferences.Editor e1 = mySharedPreferences.edit();
					// The grid position is stored directly as the index, matching the "0".."n-1"
					// keys of map_xing_pai_xu.
					e1.putInt("whichXingSelectPaiXu", position);
					e1.commit();	    
			    	Intent it01=new Intent(PaiXuLieBiao.this,ShowJieShiBaiJiaXingOfPaiXu.class);
			       	startActivity(it01);
			       	overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
	          }             
	      });		     
		    
	}
	public void getAutoCompleteAdapterDate(){
		for(int i=0;i<BaiJiaXingData.xingShiPaiXu.length();i++){				
			auto_complete_array_of_pai_xu[i]=BaiJiaXingData.xingShiPaiXu.substring(i, i+1);
			xint_to_number_pai_xu.put(BaiJiaXingData.xingShiPaiXu.substring(i, i+1), ""+i);	
		}		
	}
	/**
	 * Beyond the standard SimpleAdapter binding, sets per-cell visibility of the second character
	 * block and writes a 1-based sequence number.
	 */
	public class AltColorAdapter extends SimpleAdapter {
	    public AltColorAdapter(Context context, List<? extends Map<String, ?>> data,
	            int resource, String[] from, int[] to) {
	        super(context, data, resource, from, to);
	    }

	    
	
	    @Override
	    public View getView(final int position, View convertView, ViewGroup parent) {
	        View view = super.getView(position, convertView, parent);
	        // Each row's surname is fetched again by its string key, so data_list and
	        // map_xing_pai_xu must stay in the same order.
	        String middle=(String) map_xing_pai_xu.get(""+position);
	        View layout_hanzi_00layout00=view.findViewById(R.id.layout00);
	        View layout_hanzi_01layout01=view.findViewById(R.id.layout01);
	        // Cells are recycled, so the else branch must restore both blocks to VISIBLE; without
	        // it a cell last used for a one-character surname would keep its second block GONE.
	        if(middle.length()==1)
	        	layout_hanzi_01layout01.setVisibility(View.GONE);
	        else
	        {
	        	layout_hanzi_00layout00.setVisibility(View.VISIBLE);
	        	layout_hanzi_01layout01.setVisibility(View.VISIBLE);
	        }
	        TextView xu_hao=(TextView)view.findViewById(R.id.xu_hao);
	        // Shows a 1-based sequence number: position 0 displays "1", position 99 displays
	        // "100".
	        xu_hao.setText((position+1)+"");	
	       return view;
	    }

	}
	/**
	 * Rebuilds data_list in place, clearing it first so repeated calls don't duplicate rows. For
	 * each surname it fills the hanzi and pinyin keys that the adapter's from array expects, and
	 * returns the same list instance the adapter holds.
	 */
	public List<Map<String, Object>> getData() {
		
		data_list.clear();
	    // Iterates by count and looks keys up as ""+i, which assumes the map's keys run without
	    // gaps from "0" to size-1.
	    for (int i = 0; i < map_xing_pai_xu.size(); i++) {
	      Map<String, Object> map = new HashMap<String, Object>();
	    map.put("image", R.drawable.active);
	     String xing_current=(String) map_xing_pai_xu.get(""+i);
	     // Two-character surname: each character gets its own hanzi and pinyin slot, and each
	     // pinyin is the first entry toPinYin returns for that character.
	     if(xing_current.length()==2)
	     {
	 		map.put("hanzi00", xing_current.subSequence(0, 1));
	 		map.put("hanzi01", xing_current.subSequence(1, 2));
	 		String[] pinyin_array=HanZiToPinYin.toPinYin(xing_current.charAt(0));
	 		map.put("pinyin00",pinyin_array[0]);
	 		System.out.println("前面的拼音是   =  "+pinyin_array[0]);
	 		pinyin_array=HanZiToPinYin.toPinYin(xing_current.charAt(1));
	 		map.put("pinyin01",pinyin_array[0]);
	 		System.out.println("后面的的拼音是   =  "+pinyin_array[0]);
	 		// For this surname the per-character first readings are replaced by fixed ones,
	 		// because the first returned reading is not the one used for the surname.
	 		if(xing_current.equals("单于"))
	 			{
	 			 map.put("pinyin00","chán");
	 			 map.put("pinyin01","yú");
	 			}
	 		}
	     else
	     {
	    	// Surnames of any length other than two land here: the whole string goes into hanzi00,
	    	// and the pinyin comes from its first character only.
	    	map.put("hanzi00", xing_current);
	    	map.put("pinyin00", HanZiToPinYin.toPinYin(xing_current.charAt(0))[0]); 
	    	// These characters have more than one reading, and the default first reading is
	    	// replaced by the surname reading. For example "任" is forced to "rén" whatever
	    	// toPinYin lists first.
	    	if(xing_current.equals("任"))
	    		map.put("pinyin00", "rén");
	    	else if(xing_current.equals("解"))
	    		map.put("pinyin00", "xiè");
	    	else if(xing_current.equals("贲"))
	    		map.put("pinyin00", "bēn");
	    	else if(xing_current.equals("诸"))
	    		map.put("pinyin00", "zhū");
	    	else if(xing_current.equals("仇"))
	    		map.put("pinyin00", "qiú");
	    	else if(xing_current.equals("宁"))
	    		map.put("pinyin00", "nìng");
	    	else if(xing_current.equals("钭"))
	    		map.put("pinyin00", "dǒu");
	        else if(xing_current.equals("郜"))
	        	map.put("pinyin00", "gào");
	        else if(xing_current.equals("邰"))
	    		map.put("pinyin00", "tái");
	        else if(xing_current.equals("燕"))
	    		map.put("pinyin00", "yān");
	        else if(xing_current.equals("郏"))
	    		map.put("pinyin00", "jiá");
	        else if(xing_current.equals("瞿"))
	    		map.put("pinyin00", "qú");
	        else if(xing_current.equals("阎"))
	    		map.put("pinyin00", "yán");
	        else if(xing_current.equals("阙"))
	    		map.put("pinyin00", "què");
	        else if(xing_current.equals("殳"))
	    		map.put("pinyin00", "shū");
	        else if(xing_current.equals("\u456b"))
	    		map.put("pinyin00", "kuí");
	        else if(xing_current.equals("厍"))
	    		map.put("pinyin00", "shè");
	        else if(xing_current.equals("晁"))
	    		map.put("pinyin00", "cháo");
	        else if(xing_current.equals("勾"))
	    		map.put("pinyin00", "gōu");
	        else if(xing_current.equals("訾"))
	    		map.put("pinyin00", "zī");
	        else if(xing_current.equals("那"))
	    		map.put("pinyin00", "nā");
	        else if(xing_current.equals("空"))
	    		map.put("pinyin00", "kōng");
	        else if(xing_current.equals("乜"))
	    		map.put("pinyin00", "niè");
	        else if(xing_current.equals("养"))
	    		map.put("pinyin00", "yǎng");
	        else if(xing_current.equals("鞠"))
	    		map.put("pinyin00", "jū");
	        else if(xing_current.equals("须"))
	    		map.put("pinyin00", "xū");
	        else if(xing_current.equals("蒯"))
	    		map.put("pinyin00", "kuǎi");
	        else if(xing_current.equals("谯"))
	    		map.put("pinyin00", "qiáo");
	        else if(xing_current.equals("佘"))
	    		map.put("pinyin00", "shé");
	        else if(xing_current.equals("佴"))
	    		map.put("pinyin00", "nài");
	        else if(xing_current.equals("缑"))
	    		map.put("pinyin00", "gōu");
	        else if(xing_current.equals("闫"))
	    		map.put("pinyin00", "yán");
	        else if(xing_current.equals("仉"))
	    		map.put("pinyin00", "zhǎng");
	        else if(xing_current.equals("应"))
	    		map.put("pinyin00", "yīng");
	        else if(xing_current.equals("查"))
	    		map.put("pinyin00", "zhā");
	        else if(xing_current.equals("曾"))
	    		map.put("pinyin00", "zēng");
	        else if(xing_current.equals("濮"))
	    		map.put("pinyin00", "pú");
	        else if(xing_current.equals("房"))
	    		map.put("pinyin00", "fáng");
	        else if(xing_current.equals("昝"))
	    		map.put("pinyin00", "zǎn");	        	
	     }
	     // One row per map entry, added in index order, so grid position i corresponds to key
	     // ""+i.
	     data_list.add(map); 
	    }  
	    return data_list;
	}
	
	
	
	@Override
	 protected void onResume(){
	  super.onResume();					 	
	 }
	
	/**
	 * Slides the view down by its own height (Y delta 0 to 1) over 1.5 s, then makes it INVISIBLE
	 * so it stays hidden after the drawn offset is cleared.
	 */
	public void addZiShuMoveOutScreenAnimation(final View view){
		 Animation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		 localTranslateAnimation.setDuration(1500L);
		 localTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {	
				
			}
					
			@Override
			public void onAnimationRepeat(Animation animation) {
									
			}
					
			@Override
			public void onAnimationEnd(Animation animation) {
				view.setVisibility(View.INVISIBLE);			
			}
		});
			view.startAnimation(localTranslateAnimation);
	}
	/**
	 * Slides the view up from one own-height below (Y delta 1 to 0) over 3 s, then chains straight
	 * into the move-out animation, so one call gives a full in-then-out cycle of 4.5 s.
	 */
	public void addZiShuMoveInScreenAnimation(final View view){
		    Animation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
			localTranslateAnimation.setDuration(3000L);
			localTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {
						@Override
						public void onAnimationStart(Animation animation) {		
							
						}
								
						@Override
						public void onAnimationRepeat(Animation animation) {
												
						}
								
						@Override
						public void onAnimationEnd(Animation animation) {	
							addZiShuMoveOutScreenAnimation(view);
						}
					});									
			view.startAnimation(localTranslateAnimation);		
}

	
	

}
