/*
 * Shows a read-only list of poems, each row giving the title with its kind and the dynasty with
 * the writer. Rows are reused through a ViewHolder kept in the row's tag. Each Poem is stored as
 * the title view's tag, so an item-click handler can read it back without using the position. The
 * ad container in each row is hidden or cleared depending on network state and row position.
 */
package com.android.gsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.common.URLs;
import com.android.gsc.model.Poem;
import com.example.mali.util.JudgeNewworkCanUse;
import com.android.mali.tangshi.R;

import java.util.List;

/**
 *诗歌列表，　显示诗歌名，　所属朝代和作者
 */
public class ListviewPoetryAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	public List<Poem> list;
	public ListviewPoetryAdapter(Context context, List<Poem> list) {
		super();
		this.context = context;
		// Held by reference, so callers that change this list must call notifyDataSetChanged to
		// refresh the rows.
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return list.size();
	}
	@Override
	public Object getItem(int position) {
		return list.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Child views are looked up only on a fresh inflate. Reused rows take the holder from
		// their tag, so that tag must stay a ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_poem_tangshi, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.writername = (TextView) convertView.findViewById(R.id.writername);
			holder.ad_container = (RelativeLayout) convertView.findViewById(R.id.ad_container);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Poem poem=list.get(position);
		// AllPoemByWid reads this tag in its item-click handler to open the poem's detail screen.
		holder.title.setTag(poem);
		// getKindid and getDynastyid must be valid indexes into URLs.KINDS and URLs.DYNASTYS, or
		// binding the row throws.
		String kindname=URLs.KINDS[list.get(position).getKindid()];
		holder.title.setText(list.get(position).getTitle()+"("+kindname+")");
		holder.writername.setText(URLs.DYNASTYS[poem.getDynastyid()]+"·"+poem.getWritername());
		// Online, position 0 is left unchanged. Rows at multiples of seven, such as 7 or 14, are
		// only hidden. All other rows have their children cleared and are hidden. Offline, every
		// row is cleared and hidden.
		if(JudgeNewworkCanUse.checkNetworkAvailable(AppContext.getContext())){
			if(position!=0){		//第一条不设置广告
				if(position%7==0){
					holder.ad_container.setVisibility(View.GONE);
				}else{
					holder.ad_container.removeAllViews();
					holder.ad_container.setVisibility(View.GONE);		//这里就是不显示广告的。
				}
			}
		}else{  
            holder.ad_container.removeAllViews();
            holder.ad_container.setVisibility(View.GONE);
        }
		return convertView;
	}
	public final class ViewHolder {
		RelativeLayout ad_container;
		TextView title;			//诗歌标题，包括所属该诗歌的韵律
		TextView writername;     //所属朝代    作者，比如   唐．李白
	}
}
