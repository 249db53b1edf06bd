/*
 * Shows a list of TGR_Data.TGR_ItemData records as fixed-height rows of six single-line text
 * cells, sized and placed by ImageAdaptive.Widthff and Heightff. The constructor takes the owning
 * TG_TGRecord, copies its context, image manager and row background, then configures the ListView
 * and attaches the inner ListAdapter. Callers pass data through setData, which stores the list,
 * resizes and places this view by absolute coordinates, and notifies the adapter. refresh only
 * re-notifies after the caller has changed that same list, since the adapter reads CashList
 * directly with no copy. recycle drops the adapter, inflater, context and background references.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsoluteLayout;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoto.others.myLog;

import java.util.ArrayList;

/**
 * setData gives this view AbsoluteLayout.LayoutParams, so its size and position only take effect
 * when its parent lays out children by those params.
 */
public class TG_TGR_ListView extends ListView {
	
	//缓存总条目数据
	public ArrayList<TGR_Data.TGR_ItemData> 
	CashList = new ArrayList<TGR_Data.TGR_ItemData>();

	//数据适配器
	ListAdapter myListAdapter;
	
	//--背景及分割线控制--//
	Drawable item_bg;
	/**
	 * Row width and height and the gap between rows, scaled from design units; height_self and
	 * DividerHeight also drive the height sum in setData, and all six cells of a row share
	 * height_self.
	 */
	int width_self 	= (int)(883*ImageAdaptive.Widthff); 
	int height_self 	= (int)(39*ImageAdaptive.Heightff);
	int DividerHeight = (int)(3*ImageAdaptive.Widthff);
	
	
	
	//--条目详细控制--//
	Boolean onTouch_decide = true;
	float size_time_text = 24*ImageAdaptive.Heightff;

	//--时间长度限制--//
	int width_time = (int)(480*ImageAdaptive.Widthff);

	public Paint mTextPaint  = new Paint();
	
	//--定义上下文--//
	Context context;
	
	//--加载自定义图片管理器--//
	ImageAdaptive myImageAdaptive;
	
	//--父类TG_TGRecord--//
	TG_TGRecord mTG_TGRecord;

	/**
	 * 构造方法 
	 * */
	public TG_TGR_ListView(TG_TGRecord mTG_TGRecord_) {
		// The record's context must be set before construction, since super needs it. initSelf
		// then reads mImageAdaptive and item_bg from the same record, which is why mTG_TGRecord is
		// assigned before initSelf runs.
		super(mTG_TGRecord_.myContext);
		
		//--获取父类TG_TGRecord--//
		mTG_TGRecord = mTG_TGRecord_;
		//--获取父类TG_TGRecord上下文--//
		context = mTG_TGRecord_.myContext;

		//--调用初始化方法--//
		initSelf(context);

	}

	/**
	 * 初始化自我界面 
	 * ，执行初始化动作
	 * */
	public void initSelf(Context context){

		//--设置缓存颜色为透明--//
		this.setCacheColorHint(Color.argb(0, 0, 0, 0));
		//--设置淡入淡出长度--//
		this.setFadingEdgeLength(0);
		//--设置卷轴缓存不允许--//
		this.setScrollingCacheEnabled(false);
		//--设置内部填充为空--//
		this.setPadding(0, 0, 0, 0);
		//--禁止全局分割线--//
		this.setDivider(null);
		//--设置本身不带有任何背景--//
		this.setBackgroundDrawable(null);
		//--设置分割线高度--//
		this.setDividerHeight(DividerHeight);
		//--禁止触摸取焦--//
		this.setFocusableInTouchMode(false);
		
		//--定义上下文--//
		this.context = context;
		
		//--加载自定义图片管理器--//
		myImageAdaptive = mTG_TGRecord.mImageAdaptive;
		
		//--获取系统布局填充服务--//
		myLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		//--背景及分割线控制--//
		item_bg			 = mTG_TGRecord.item_bg;
		

		//--初始化详细控制--//
		initData();

	
	}
	
    //--加载器>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>--//
    
    /**
     * 初始化数据缓存块
     * ，定义该控件的动作
     * */
	public void initData(){

			// Color.alpha(0) extracts the alpha of color 0, which is 0, so this sets a fully
			// transparent background for the list itself.
			this.setBackgroundColor(Color.alpha(0));
		
			//--创建适配器对象<<<--//
			myListAdapter = 
			new ListAdapter(this.context);
			
			//--设置适配器 --//
			this.setAdapter(myListAdapter);

			//--设置点击动作为空--//
			this.setOnItemClickListener(null);
			//--设置选取动作为空--//
			this.setOnItemSelectedListener(null);

	}
	
	
	
	
	/**
	 * 设置listView数据 
	 * 
	 * @param ExtendList_ 列表数据对象
	 * */
	public void setData(ArrayList<TGR_Data.TGR_ItemData> ExtendList_){
		
		//--设置前端数据块--//
		CashList = ExtendList_;
		
		//--定义当前接口控件本身高度
		//_height_true--//
		int height_true;
		
		//--若数据列表为0，隐形该控件--//
		if(ExtendList_.size() <= 0){
			
			//--隐形该控件--//
			height_true = 0;
			
		//--若数据列表不为0，显现该控件--//
		}else{
			
			//--若该列表数据的高度大于所给定的最大值
			//，则高度为最大值；否则高度为列表之和--//
			height_true = height_self*(ExtendList_.size())+(ExtendList_.size()-1)*DividerHeight;	
			// Example at scale 1: 3 items give 39*3 + 2*3 = 123. The height is capped at the
			// record's TG_TXR_ListView_height_max, and beyond that the ListView scrolls its rows.
			// An empty list takes the other branch and gets height 0.
			if(height_true > mTG_TGRecord.TG_TXR_ListView_height_max){
				height_true = mTG_TGRecord.TG_TXR_ListView_height_max;	
			}
		}
		
		//--定义当前绝对布局类型，设置Listview的尺寸、
		//相对父类容器的位置信息--//
		AbsoluteLayout.LayoutParams myLayoutParams =
		new AbsoluteLayout.LayoutParams(
		(int)(883*ImageAdaptive.Widthff), height_true, 
		(int)(125*ImageAdaptive.Widthff), 
		(int)(270*ImageAdaptive.Heightff));
		
		//--设置当前绝对布局参数，重新设置该节点控件--//
		this.setLayoutParams(myLayoutParams);
		
		//--若该数据适配器对象不为空，刷新数据到视图列表--//
		if(myListAdapter != null){
			// Notify after the new layout params are set so rows are rebuilt from the new
			// CashList, which getCount and getView read directly.
			myListAdapter.notifyDataSetChanged();;
		}

	}
	
	
	
	
	
	/**
	 * 刷新整个listView函数 
	 * */
	public void refresh(){
		
		//--若该数据适配器对象不为空，刷新数据到视图列表--//
		if(myListAdapter != null){
			myLog.e("zz", "--ListView_notice--refresh--true->>");
			// Only useful after the caller has mutated the same list passed to setData, since the
			// adapter holds no copy of it.
			myListAdapter.notifyDataSetChanged();;
		}
		
	}
	

	
	/**
	 * 回收内存函数 
	 * 
	 * */
	public void recycle(){

		//--设置数据适配器为空--//
		myListAdapter = null;
		//--释放列表框缓存--//
		destroyDrawingCache();
		//--加载器置空--//
		myLayoutInflater = null;
		//--释放上下文内存--//
		context = null;
		
		//--释放自定义图片管理者-//
		myImageAdaptive = null;
		
		//--释放背景--//
		item_bg = null;


		// After recycle, myListAdapter is null, so setData and refresh skip notifying.
		myLog.e("Recycle", "--ListView_notice--recycle-->>");

	}
	
	
	
	//--辅助设置>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>--//
	
	
	//--系统布局填充服务--//
	LayoutInflater myLayoutInflater;
	
	//--定义容器自身
	//：对应子项的控件
	//:对应文本配置--//
	class Holder{
		/**
		 * References to one row's six cells and its container, stored as the container's tag so a
		 * reused row can be refilled without rebuilding its children.
		 */
		public TextView time;
		public TextView num;
		public TextView account;
		public TextView type;
		public TextView state;
		public TextView reward;
		public RelativeLayout myRelativeLayout_bg;
	}
	
	/**
	 * 适配器内部类 
	 * ，负责连接listview的数据和层级关系
	 * */
	private  class ListAdapter extends BaseAdapter {
		
		/**
		 * 定义适配器的构造方法 
		 * */
		public ListAdapter(Context context) {
		}	
		@Override
		public int getCount() {
			// Row count follows CashList size directly, so it changes as soon as setData swaps the
			// list.
			return CashList.size();
		}
		@Override
		public Object getItem(int position) {
			return CashList.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Ids are positions, so an item keeps its id only while its index stays the same.
			return position;
		}
		
		/**
		 * Two branches. A non-null convertView is a row this adapter built earlier and carries a
		 * Holder tag, so only the texts are reset. Otherwise a new row is built, styled, tagged
		 * and filled. Both branches fill the same six fields from the same item.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			//--若已有可复用的条目视图--//
			if(convertView != null){
				
				//--加载ListView一个item缓存对象--//
				Holder holder	= (Holder)convertView.getTag();	
				
				//--控制越下越大下标,避免超过下标--//
				int link_n = position;
				// Clamps position into the list: with 5 items, position 7 reads index 4, and a
				// negative position reads index 0.
				if(link_n >= CashList.size()){
					link_n = CashList.size()-1;
				}
				if(link_n < 0){link_n = 0;}
				//--
				holder.time.setText(CashList.get(link_n).GeneralizeTime);
				//--编号--//
				holder.num.setText(CashList.get(link_n).RowIndex);
				//--
				holder.account.setText(CashList.get(link_n).RegAccounts);
				//--
				holder.type.setText(CashList.get(link_n).ExtendType);
				//--
				holder.state.setText(CashList.get(link_n).ExtendStatus);
				//--
				holder.reward.setText(CashList.get(link_n).IsReward);
				
				
			}else{
				
				//--新建ListView的的梯子--//
				Holder holder = new Holder();

	            //--
				holder.myRelativeLayout_bg = new RelativeLayout(context);
				// Children are added in this order, but RelativeLayout places each one by its own
				// left margin, so the order does not change where they appear.
				holder.num = new TextView(context);
				holder.myRelativeLayout_bg.addView(holder.num);
				holder.account = new TextView(context);
				holder.myRelativeLayout_bg.addView(holder.account);
				holder.type = new TextView(context);
				holder.myRelativeLayout_bg.addView(holder.type);
				holder.time = new TextView(context);
				holder.myRelativeLayout_bg.addView(holder.time);
				//--
				holder.state = new TextView(context);
				holder.myRelativeLayout_bg.addView(holder.state);
				//--
				holder.reward = new TextView(context);
				holder.myRelativeLayout_bg.addView(holder.reward);
				
				//--设置item点击动作为空--//
				holder.myRelativeLayout_bg.setOnClickListener(null);
				
				//--清空相对布局的背景--//
				holder.myRelativeLayout_bg.setBackgroundDrawable(null);
				
				
				//--设置容器本身参数--//
				LayoutParams params = new AbsListView.LayoutParams
				(width_self,height_self);
				// A row returned to a ListView needs AbsListView.LayoutParams; width_self by
				// height_self gives every row the fixed size that setData's height sum assumes.
				holder.myRelativeLayout_bg.setLayoutParams(params);
				//--设定梯子的背景--//
				holder.myRelativeLayout_bg.setPadding(0, 0, 0, 0);
				// The same item_bg Drawable instance is set on every newly built row.
				holder.myRelativeLayout_bg.setBackgroundDrawable(item_bg);
				
				//--开始设定item的控件配置--//
					
				//--设置梯子的子项配置-编号显示  
				RelativeLayout.LayoutParams repa = 
				new RelativeLayout.LayoutParams((int)(47*ImageAdaptive.Widthff),height_self);
				// -1 equals RelativeLayout.TRUE, so the cell is pinned to the parent's top and
				// left and placed horizontally only by its left margin.
				repa.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				repa.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				// At scale 1 the number cell spans 14 to 61, ahead of the account cell starting at
				// 85.
				repa.setMargins((int)(14*ImageAdaptive.Widthff), 0, 0, 0);
				holder.num.setLayoutParams(repa);			
				//--设置编号文本配置-编号显示  
				holder.num.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26*ImageAdaptive.Heightff);
				holder.num.setTextColor(Color.argb(255, 104, 43, 12));
				holder.num.setPadding(0, 0, 0, 0);
				holder.num.setMaxLines(1);
				holder.num.setGravity(Gravity.CENTER);
				// One line with an end ellipsis keeps long text from wrapping past the fixed row
				// height.
				holder.num.setEllipsize(TruncateAt.END);
				

				//--设置梯子的子项配置-账号显示  
				RelativeLayout.LayoutParams relpa_money = 
				new RelativeLayout.LayoutParams((int)(144*ImageAdaptive.Widthff),height_self);
				relpa_money.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				relpa_money.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				// At scale 1 the account cell spans 85 to 229; the type cell starts at 250.
				relpa_money.setMargins((int)(85*ImageAdaptive.Widthff), 0, 0, 0);
				holder.account.setLayoutParams(relpa_money);
				//--设置账号文本配置-账号显示  
				holder.account.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26*ImageAdaptive.Heightff);
				holder.account.setTextColor(Color.argb(255, 104, 43, 12));
				holder.account.setPadding(0, 0, 0, 0);
				holder.account.setMaxLines(1);
				holder.account.setGravity(Gravity.CENTER);
				holder.account.setEllipsize(TruncateAt.END);

				//--设置梯子的子项配置-类型显示  
				RelativeLayout.LayoutParams relpa_type = 
				new RelativeLayout.LayoutParams((int)(149*ImageAdaptive.Widthff),height_self);
				relpa_type.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				relpa_type.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				// At scale 1 the type cell spans 250 to 399, before the time cell at 412.
				relpa_type.setMargins((int)(250*ImageAdaptive.Widthff), 0, 0, 0);
				holder.type.setLayoutParams(relpa_type);
				//--设置类型文本配置-类型显示  
				holder.type.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26*ImageAdaptive.Heightff);
				holder.type.setTextColor(Color.argb(255, 104, 43, 12));
				holder.type.setPadding(0, 0, 0, 0);
				holder.type.setMaxLines(1);
				holder.type.setGravity(Gravity.CENTER);
				holder.type.setEllipsize(TruncateAt.END);
				
				
				//--设置梯子的子项配置-时间显示  
				RelativeLayout.LayoutParams repa_time = 
				new RelativeLayout.LayoutParams((int)(224*ImageAdaptive.Widthff),height_self);
				repa_time.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				repa_time.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				// At scale 1 the time cell spans 412 to 636, the widest cell.
				repa_time.setMargins((int)(412*ImageAdaptive.Widthff), 0, 0, 0);
				holder.time.setLayoutParams(repa_time);
				//--设置时间文本配置-时间显示  
				holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26*ImageAdaptive.Heightff);
				holder.time.setTextColor(Color.argb(255, 104, 43, 12));
				holder.time.setPadding(0, 0, 0, 0);
				holder.time.setMaxLines(1);
				holder.time.setGravity(Gravity.CENTER);
				holder.time.setEllipsize(TruncateAt.END);
				
				

				//--设置梯子的子项配置-状态显示  
				RelativeLayout.LayoutParams repa_state = 
				new RelativeLayout.LayoutParams((int)(95*ImageAdaptive.Widthff),height_self);
				repa_state.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				repa_state.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				// At scale 1 the state cell spans 651 to 746.
				repa_state.setMargins((int)(651*ImageAdaptive.Widthff), 0, 0, 0);
				holder.state.setLayoutParams(repa_state);
				//--设置状态文本配置-状态显示  
				holder.state.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26*ImageAdaptive.Heightff);
				holder.state.setTextColor(Color.argb(255, 104, 43, 12));
				holder.state.setPadding(0, 0, 0, 0);
				holder.state.setMaxLines(1);
				holder.state.setGravity(Gravity.CENTER);
				holder.state.setEllipsize(TruncateAt.END);
				
				
				//--设置梯子的子项配置-奖励显示  
				RelativeLayout.LayoutParams repa_tab = 
				new RelativeLayout.LayoutParams((int)(93*ImageAdaptive.Widthff),height_self);
				repa_tab.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
				repa_tab.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
				// At scale 1 the reward cell spans 774 to 867, inside the 883 row width.
				repa_tab.setMargins((int)(774*ImageAdaptive.Widthff), 0, 0, 0);
				holder.reward.setLayoutParams(repa_tab);
				//--设置奖励文本配置-奖励显示  
				holder.reward.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26*ImageAdaptive.Heightff);
				holder.reward.setTextColor(Color.argb(255, 104, 43, 12));
				holder.reward.setPadding(0, 0, 0, 0);
				holder.reward.setMaxLines(1);
				holder.reward.setGravity(Gravity.CENTER);
				holder.reward.setEllipsize(TruncateAt.END);
				
				
				
				//--添加梯子缓存对象--//
				holder.myRelativeLayout_bg.setTag(holder);
				
				//--控制越下越大下标,避免超过下标--//
				int link_n = position;
				// Same clamp as in the reuse branch; both branches must stay in step when a field
				// is added or changed.
				if(link_n >= CashList.size()){
					link_n = CashList.size()-1;
				}
				if(link_n < 0){link_n = 0;}
				//--
				holder.time.setText(CashList.get(link_n).GeneralizeTime);
				//--编号--//
				holder.num.setText(CashList.get(link_n).RowIndex);
				//--
				holder.account.setText(CashList.get(link_n).RegAccounts);
				//--
				holder.type.setText(CashList.get(link_n).ExtendType);
				//--
				holder.state.setText(CashList.get(link_n).ExtendStatus);
				//--
				holder.reward.setText(CashList.get(link_n).IsReward);
				
				// The container itself becomes the row view and carries the Holder tag for later
				// reuse.
				convertView = holder.myRelativeLayout_bg;
				
			}
			return convertView;
		}
		
	}
	
}
