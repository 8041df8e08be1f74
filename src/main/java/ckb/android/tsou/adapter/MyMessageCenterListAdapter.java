/*
 * Backs the message center list. Each row shows a sender name, the message type, a title with
 * inline emoticons, an icon and a red unread dot. For official, system and merchant-service types
 * the name comes from the store name. Every other type gets an online or offline suffix. Titles
 * are rewritten by FormatString into HTML image tags. Html.fromHtml then resolves those tags
 * through getResourceId into drawable resources. Rows are appended with SetAdvList and removed
 * with ClearDataList.
 */
package ckb.android.tsou.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ckb.android.tsou.activity.R;

import cn.sylavik.entity.MyMessageInfo;

import com.bumptech.glide.Glide;
import com.example.zszpw_9.widget.UpdateXingJiPopupWindow;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyMessageCenterListAdapter extends BaseAdapter
{
	private List<MyMessageInfo> data_list = new ArrayList<MyMessageInfo>();
	private LayoutInflater mInflater;
	private Context mContext;
	private static final String TAG = "MyMessageCenterListAdapter";
	private UpdateXingJiPopupWindow menuWindow; 						//自定义的弹出框类
	private DecimalFormat fnum = new DecimalFormat("##0.00");
	
	public MyMessageCenterListAdapter(Context c)
	{
		mContext = c;
		mInflater = LayoutInflater.from(mContext);
	}
	
	/**
	 * Appends to the current rows instead of replacing them.
	 */
	public void SetAdvList(List<MyMessageInfo> list)
	{
		data_list.addAll(list);
		notifyDataSetChanged();
	}
	
	
	public void ClearDataList()
	{
		data_list.clear();
		notifyDataSetChanged();
	}
	
	public List<MyMessageInfo> getDataList()
	{
		return data_list;
	}
	
	@Override
	public int getCount()
	{
		return data_list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return data_list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		final HolderView holder;
		if (convertView == null)
		{
			holder = new HolderView();
			convertView = mInflater.inflate(R.layout.my_message_list_item, null);
			holder.message_name = (TextView)convertView.findViewById(R.id.message_name);
			holder.message_type = (TextView)convertView.findViewById(R.id.message_type);
			holder.message_title = (TextView)convertView.findViewById(R.id.message_title);
			holder.message_image = (ImageView)convertView.findViewById(R.id.message_image);
			holder.message_image_point = (ImageView)convertView.findViewById(R.id.message_image_point);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (HolderView) convertView.getTag();
		}
		if(data_list.get(position).getType().equals("官方推送")||data_list.get(position).getType().equals("系统消息")||data_list.get(position).getType().equals("商户客服"))
		{
			// A null store name gives the unset placeholder even for system messages. A non-null
			// name is replaced by the fixed system label for that type.
			if(data_list.get(position).getStore_name()!=null)
			{
				if(data_list.get(position).getType().equals("系统消息"))
					holder.message_name.setText("系统消息");
				else
					holder.message_name.setText(data_list.get(position).getStore_name());
			}
			else
			{
				holder.message_name.setText("昵称未设置");
			}
		}
		else
		{
			// is_online 0 means offline and any other value online; an empty store name also
			// counts as unset here.
			if(data_list.get(position).getIs_online()==0)
			{
				if(data_list.get(position).getStore_name()!=null&&!data_list.get(position).getStore_name().equals(""))
					holder.message_name.setText(data_list.get(position).getStore_name()+"(离线)");
				else
					holder.message_name.setText("昵称未设置(离线)");
			}
			else
			{
				if(data_list.get(position).getStore_name()!=null&&!data_list.get(position).getStore_name().equals(""))
					holder.message_name.setText(data_list.get(position).getStore_name()+"(在线)");
				else
					holder.message_name.setText("昵称未设置(在线)");
			}
		}
		
		if(data_list.get(position).getTitle()!=null)
		{
			// Each img tag produced by FormatString triggers one getDrawable call with its src,
			// such as "face12".
			holder.message_title.setText(
					Html.fromHtml(FormatString(data_list.get(position).getTitle()), new Html.ImageGetter() {
						@Override
						public Drawable getDrawable(String source) {
							Drawable drawable = null;
							// An unknown face name gives id 0: no drawable, so Html shows its own placeholder.
							int id = getResourceId(source);
							if (id == 0)
								return drawable;
							drawable = mContext.getResources().getDrawable(id);
							// Emoticons are drawn at half their intrinsic size.
							drawable.setBounds(0, 0, drawable.getIntrinsicWidth()/2, drawable.getIntrinsicHeight()/2);
							return drawable;
						}
					}, null));
		}
		else
		{
			holder.message_title.setText("");
		}
		
		holder.message_type.setText(data_list.get(position).getType());
		if(data_list.get(position).getHas_red_point()==1)
		{
			holder.message_image_point.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.message_image_point.setVisibility(View.GONE);
		}
		
		// System messages use the bundled news icon; other types load the item's logo, with the
		// default image on failure.
		if(data_list.get(position).getType().equals("系统消息"))
		{
			Glide.with(mContext)
			 .load(R.drawable.news_icon)
			 .error(R.drawable.default_image)
			 .into(holder.message_image);
		}
		else
		{
			Glide.with(mContext)
			 .load(data_list.get(position).getLogo())
			 .error(R.drawable.default_image)
			 .into(holder.message_image);
		}
		return convertView;
	}
	
	
	class HolderView
	{
		TextView message_name;
		TextView message_type;															//消息类型
		TextView message_title;															//消息的标题
		ImageView message_image;														// 图标
		ImageView message_image_point;													// 图标的右上角红点
	}
	
	
	/**
	 * "hi[em_12]" becomes "hi<img src='face12'/>". Because the digits may be empty, "[em_]"
	 * becomes a tag with src "face".
	 */
	public String FormatString(String old_str)
	{
		Pattern p = Pattern.compile("\\[em\\_([0-9]*)\\]"); 
		Matcher m = p.matcher(old_str); 
		
		return m.replaceAll("<img src='face$1'/>");
	}
	
	/**
	 * Looks up a static field of the drawable resource class by name through reflection. Any
	 * failure, such as a missing field, is printed and gives 0.
	 */
	public int getResourceId(String name)
	{
		int id = 0;
		Class<?> cls;
		try
		{
			cls = Class.forName("ckb.android.tsou.activity.R$drawable");
			Field field = cls.getField(name);
			// The field value is turned into text and parsed back to an int resource id.
			id = Integer.parseInt(field.get(null).toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return id;
	}
	
}
