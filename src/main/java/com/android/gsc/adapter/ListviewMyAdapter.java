/*
 * Shows a list of saved poems and lets the user remove each one from the saved list. Each row
 * shows the title with its kind and the dynasty with the writer, and has a delete button. getView
 * reuses rows through a ViewHolder stored as the row's tag. It also keeps the Poem on the title
 * view. The delete button removes the poem from the shared list and from MyDao, then rebinds the
 * list. Because the list field is public and held by reference, other screens that hold the same
 * list see the removal.
 */
package com.android.gsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.gsc.AppContext;
import com.android.gsc.common.UIHelper;
import com.android.gsc.common.URLs;
import com.android.gsc.dao.MyDao;
import com.android.gsc.model.Poem;
import com.example.mali.util.JudgeNewworkCanUse;
import com.android.mali.tangshi.R;

import java.util.List;

/**
 *诗歌列表，　显示诗歌名，　所属朝代和作者
 */
public class ListviewMyAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater layoutInflater;
	//这个属性在界面中取消收藏之后，其他的诗歌列表要相应地改变。就是要刷新
	public List<Poem> list;
	
	private MyDao myDao;
	
	/**
	 * The list is stored by reference, not copied, so later changes to it by the caller or by a
	 * delete show up after notifyDataSetChanged.
	 */
	public ListviewMyAdapter(Context context, List<Poem> list, MyDao myDao) {
		super();
		this.context = context;
		this.list = list;
		this.layoutInflater = LayoutInflater.from(context);
		this.myDao=myDao;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// Child views are looked up only when a row is newly inflated. A reused row gets its
		// holder back from its tag, so that tag must always be a ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.item_my_tangshi, null);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.writername = (TextView) convertView.findViewById(R.id.writername);
			holder.ad_container = (LinearLayout) convertView.findViewById(R.id.ad_container);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final Poem poem=list.get(position);
		holder.title.setTag(poem);
		// getKindid and getDynastyid must be valid indexes into URLs.KINDS and URLs.DYNASTYS, or
		// binding the row throws.
		String kindname=URLs.KINDS[list.get(position).getKindid()];
		holder.title.setText(list.get(position).getTitle()+"("+kindname+")");
		holder.writername.setText(URLs.DYNASTYS[poem.getDynastyid()]+"·"+poem.getWritername());
		Button btn_del=(Button) convertView.findViewById(R.id.btn_my_del);
		btn_del.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is the value captured when this row was last bound.
				// notifyDataSetChanged below rebinds every visible row, so after a removal each
				// button gets its shifted position.
				list.remove(position);
				//删除收藏数据表中的记录
				myDao.deleteMy(poem.getPoetryid());
				UIHelper.ToastMessage(context, "取消收藏"+poem.getTitle()+"成功!");
				notifyDataSetChanged();			//刷新列表
			}
		});
		// Online, position 0 is left unchanged. Rows at multiples of five, such as 5 or 10, are
		// only hidden and keep their children. All other rows are cleared and hidden. Offline,
		// every row is cleared and hidden.
		if(JudgeNewworkCanUse.checkNetworkAvailable(AppContext.getContext())){
			if(position!=0){		//第一条不设置广告
				if(position%5==0){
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
		TextView title;			//诗歌标题，包括所属该诗歌的韵律
		TextView writername;	//所属朝代    作者，比如   唐．李白
		LinearLayout ad_container;
	}
}
