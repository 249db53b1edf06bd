/*
 * Shows record rows (row index, amount, mode text, time, state text) as a fixed-layout list inside
 * the TG_TXRecord panel, which supplies its context, row background and height cap. The owner
 * calls setData with a list of TXR_ItemData. setData stores the list in CashList, which the inner
 * adapter reads directly, then resizes this view to fit the rows up to the owner's cap and asks
 * the adapter to rebind. Each row is a RelativeLayout holding five single-line TextViews at fixed
 * scaled offsets, and a Holder kept in the row's tag lets the row be reused.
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

public class TG_TXR_ListView extends ListView
{
    LayoutInflater myLayoutInflater;
    
    Context context;
    ListAdapter myListAdapter;
    public ArrayList<TXR_Data.TXR_ItemData> CashList = new ArrayList<TXR_Data.TXR_ItemData>();
    ImageAdaptive myImageAdaptive;
    
    /**
     * Row size in design pixels (883 by 39), scaled by the screen factors; setData uses
     * height_self to size the whole list, and every row and column takes it as its height.
     */
    int width_self=(int)(883*ImageAdaptive.Widthff),height_self=(int)(39*ImageAdaptive.Heightff);
    Boolean onTouch_decide=true;
   
    Drawable item_bg;
	float size_time_text=24*ImageAdaptive.Heightff;
	int width_time=(int)(480*ImageAdaptive.Widthff);
	public Paint mTextPaint = new Paint();
	
	/**
	 * Gap between rows, scaled by the width factor rather than the height factor; setData counts
	 * one gap between each pair of rows.
	 */
	int DividerHeight=(int)(3*ImageAdaptive.Widthff);
	
	TG_TXRecord mTG_TXRecord;
	
    /**
     * Takes all its dependencies from the owning panel, so the owner must already have item_bg and
     * mImageAdaptive set when this is built.
     */
    public TG_TXR_ListView(TG_TXRecord mTG_TXRecord_)
    {
    	super(mTG_TXRecord_.myContext);
    	mTG_TXRecord=mTG_TXRecord_;
    	context=mTG_TXRecord_.myContext;
    	initSelf(context);
    }
    
    public void initSelf(Context context)
    {
    	// A transparent cache hint and no scrolling cache keep the list from painting an opaque
    	// background behind rows while it scrolls over the panel's own background.
    	this.setCacheColorHint(Color.argb(0,0,0,0));
    	this.setFadingEdgeLength(0);
    	this.setScrollingCacheEnabled(false);
    	this.setPadding(0,0,0,0);

    	// setDivider(null) resets the divider height to zero, so setDividerHeight must come after
    	// it; the result is a transparent gap of DividerHeight between rows.
    	this.setDivider(null);
    	this.setBackgroundDrawable(null);
    	this.setDividerHeight(DividerHeight);
    	this.setFocusableInTouchMode(false);
    	
    	this.context=context;
    	myImageAdaptive=mTG_TXRecord.mImageAdaptive;
    	myLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        item_bg=mTG_TXRecord.item_bg;
        
        initData();
    }
    
    public void initData()
    {
    	this.setBackgroundColor(Color.alpha(0));
        // The adapter reads the outer CashList field on every call, so replacing that field is
        // enough for new data to show once the adapter is notified.
        myListAdapter = new ListAdapter(context);
		this.setAdapter(myListAdapter);
		this.setOnItemClickListener(null);
		this.setOnItemSelectedListener(null);
    }
    
    /**
     * Height example with both scale factors at 1: three rows give 3*39 + 2*3 = 123 pixels; ten
     * rows give 10*39 + 9*3 = 417, which a cap of 355 cuts down; an empty list gives zero, so the
     * view takes no space.
     */
    public void setData(ArrayList<TXR_Data.TXR_ItemData> CashList_)
    {
    	CashList=CashList_;
    	int height_true;
    	if(CashList_.size()<=0)
    	{
    		height_true=0;
    	}
    	else
    	{
    		height_true=CashList_.size()*height_self+DividerHeight*(CashList_.size()-1);
    		if(height_true>mTG_TXRecord.TG_TXR_ListView_height_max){height_true=mTG_TXRecord.TG_TXR_ListView_height_max;}
    	}
    	
    	 // Replaces the WRAP_CONTENT params the owner set, keeping the same width and position
    	 // (125, 206 in design units) and changing only the height.
    	 AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams((int)(883*ImageAdaptive.Widthff), height_true, 
					(int)(125*ImageAdaptive.Widthff), (int)(206*ImageAdaptive.Heightff));
	     setLayoutParams(params);
	     
    	if(myListAdapter!=null)
    	{
    		myListAdapter.notifyDataSetChanged();
    	}
    }
    
    private class ListAdapter extends BaseAdapter 
	{
	   
		public ListAdapter(Context context)
		{
		}

		@Override
        public int getCount()
        {
            return CashList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return CashList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * New rows are built once and tagged with their Holder; reused rows only get their five
         * texts rebound.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // 使用一个ViewHolder内部类记录控件
            if (convertView == null)
            {
                // 初始化ViewHolder
            	Holder holder = new Holder();
            	holder.num = new TextView(context);
                holder.myRelativeLayout_bg = new RelativeLayout(context);
                holder.myRelativeLayout_bg.addView(holder.num);
                
                holder.money = new TextView(context);
                holder.myRelativeLayout_bg.addView(holder.money);
                
                holder.type = new TextView(context);
                holder.myRelativeLayout_bg.addView(holder.type);
                
                holder.time = new TextView(context);
                holder.myRelativeLayout_bg.addView(holder.time);
                
                holder.state = new TextView(context);
                holder.myRelativeLayout_bg.addView(holder.state);
                
                
                holder.myRelativeLayout_bg.setOnClickListener(null);
                holder.myRelativeLayout_bg.setBackgroundDrawable(null);
                // Rows inside the list need AbsListView params on their root; this size matches
                // the row height that setData counts on.
                AbsListView.LayoutParams Params_holder = new AbsListView.LayoutParams(width_self, height_self);
                holder.myRelativeLayout_bg.setLayoutParams(Params_holder);
                holder.myRelativeLayout_bg.setPadding(0,0,0,0);
                holder.myRelativeLayout_bg.setBackgroundDrawable(item_bg);
                
                // Columns sit on one row by left margin, in design units: number at 21 (50 wide),
                // amount at 134 (93), mode at 288 (109), time at 430 (234) and state at 720 (98),
                // so the state column ends at 818 of the 883-wide row.
                RelativeLayout.LayoutParams Params_num = new RelativeLayout.LayoutParams((int)(50*ImageAdaptive.Widthff), height_self);
                Params_num.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                Params_num.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                Params_num.setMargins((int)(21*ImageAdaptive.Widthff),0,0,0);
                holder.num.setLayoutParams(Params_num);
                holder.num.setTextSize(TypedValue.COMPLEX_UNIT_PX,26*ImageAdaptive.Heightff);
                holder.num.setTextColor(Color.argb(255, 104,43,12));
                holder.num.setPadding(0,0,0,0);
                holder.num.setMaxLines(1);
                holder.num.setGravity(Gravity.CENTER);
                holder.num.setEllipsize(TruncateAt.END);
                
                RelativeLayout.LayoutParams Params_money = new RelativeLayout.LayoutParams((int)(93*ImageAdaptive.Widthff), height_self);
                Params_money.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                Params_money.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                Params_money.setMargins((int)(134*ImageAdaptive.Widthff),0,0,0);
                holder.money.setLayoutParams(Params_money);
                holder.money.setTextSize(TypedValue.COMPLEX_UNIT_PX,26*ImageAdaptive.Heightff);
                holder.money.setTextColor(Color.argb(255, 104,43,12));
                holder.money.setPadding(0,0,0,0);
                holder.money.setMaxLines(1);
                holder.money.setGravity(Gravity.CENTER);
                holder.money.setEllipsize(TruncateAt.END);
                
                RelativeLayout.LayoutParams Params_type = new RelativeLayout.LayoutParams((int)(109*ImageAdaptive.Widthff), height_self);
                Params_type.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                Params_type.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                Params_type.setMargins((int)(288*ImageAdaptive.Widthff),0,0,0);
                holder.type.setLayoutParams(Params_type);
                holder.type.setTextSize(TypedValue.COMPLEX_UNIT_PX,26*ImageAdaptive.Heightff);
                holder.type.setTextColor(Color.argb(255, 104,43,12));
                holder.type.setPadding(0,0,0,0);
                holder.type.setMaxLines(1);
                holder.type.setGravity(Gravity.CENTER);
                holder.type.setEllipsize(TruncateAt.END);
                
                RelativeLayout.LayoutParams Params_time = new RelativeLayout.LayoutParams((int)(234*ImageAdaptive.Widthff), height_self);
                Params_time.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                Params_time.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                Params_time.setMargins((int)(430*ImageAdaptive.Widthff),0,0,0);
                holder.time.setLayoutParams(Params_time);
                holder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX,26*ImageAdaptive.Heightff);
                holder.time.setTextColor(Color.argb(255, 104,43,12));
                holder.time.setPadding(0,0,0,0);
                holder.time.setMaxLines(1);
                holder.time.setGravity(Gravity.CENTER);
                holder.time.setEllipsize(TruncateAt.END);
                
                RelativeLayout.LayoutParams Params_state = new RelativeLayout.LayoutParams((int)(98*ImageAdaptive.Widthff), height_self);
                Params_state.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
                Params_state.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                Params_state.setMargins((int)(720*ImageAdaptive.Widthff),0,0,0);
                holder.state.setLayoutParams(Params_state);
                holder.state.setTextSize(TypedValue.COMPLEX_UNIT_PX,26*ImageAdaptive.Heightff);
                holder.state.setTextColor(Color.argb(255, 104,43,12));
                holder.state.setPadding(0,0,0,0);
                holder.state.setMaxLines(1);
                holder.state.setGravity(Gravity.CENTER);
                holder.state.setEllipsize(TruncateAt.END);
                
                
                // 将标记与该视图关联
                holder.myRelativeLayout_bg.setTag(holder);
                
                // 赋初值
                int Index=position;
            	// Clamps the position into 0..size-1 before reading, so a position past the end
            	// shows the last record.
            	if(Index>=CashList.size())Index=CashList.size()-1;
    	        if(Index<0)Index=0;
    	        holder.num.setText(CashList.get(Index).RowIndex);
    	        holder.money.setText(CashList.get(Index).TakeMoney);
    	        holder.type.setText(CashList.get(Index).TakeModeText);
    	        holder.time.setText(CashList.get(Index).TakeTime);
    	        holder.state.setText(CashList.get(Index).TakeStateText);
    	       
                // The new row returns here, so the return at the end of the method only serves
                // reused rows.
                return holder.myRelativeLayout_bg;
            }
            else
            {
            	// The cast relies on each convertView being a row built by the branch above, since
            	// only those rows carry a Holder tag.
            	Holder holder = (Holder) convertView.getTag();
            	int Index=position;
            	if(Index>=CashList.size())Index=CashList.size()-1;
    	        if(Index<0)Index=0;
    	        holder.num.setText(CashList.get(Index).RowIndex);
    	        holder.money.setText(CashList.get(Index).TakeMoney);
    	        holder.type.setText(CashList.get(Index).TakeModeText);
    	        holder.time.setText(CashList.get(Index).TakeTime);
    	        holder.state.setText(CashList.get(Index).TakeStateText);
            }
            return convertView;
        }
    }
	
	 /**
	  * Keeps the five column TextViews and the row root together, so a reused row can be rebound
	  * without searching its children.
	  */
	 class Holder
	 {
		 
		 public TextView num;
	     public TextView money;
		 public TextView type;
	     public TextView time;
	     public TextView state;
		 
		 public RelativeLayout myRelativeLayout_bg;
	 }
    
    /**
     * Rebinds the current rows without resizing the view, whereas setData also recomputes the
     * height.
     */
    public void refresh()
    {
    	if(myListAdapter!=null)
    	{
    		myLog.e("zz","--ListView_notice--refresh--true->>" );
    		myListAdapter.notifyDataSetChanged();
    	}
    }
    
    /**
     * Clears the references this view holds. Afterwards refresh and setData no longer notify the
     * adapter, because myListAdapter is null, while the adapter already set on the list stays in
     * place.
     */
    public void recycle()
	{
		context=null;
    	myImageAdaptive=null;
    	myLayoutInflater=null;
    	
    	this.destroyDrawingCache();
    	
    	myListAdapter=null;
    	item_bg=null;
		
		myLog.e("Recycle","--ListView_notice--recycle-->>");
	}

}
