/*
 * Shows this EditText as a full-parent overlay: a vertical layout on a translucent dark background
 * holds a top hint, this field and a bottom hint. setShow attaches the overlay to the given
 * RelativeLayout, applies hint, text, line count and input type, attaches one filtering
 * TextWatcher, and keeps requesting the soft keyboard. After each edit the watcher checks the
 * whole text, deletes offending characters near the cursor, shows a bottom message that clears
 * itself after one second, and copies the result into the target EditText. setRemove undoes all of
 * this and runs on a background tap or the Done action. init, called from the constructor, must
 * have built the views before setShow uses them.
 */
package com.ixtaro.diyView;

import TorvaLix.frame.ImageAdaptive;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.others.myLog;

public class LnjqEdit extends EditText 
{
	/**
	 * Receives every filtered text through dealEditWatcher; it is set by setShow and may be null
	 * before that.
	 */
	EditText targetEdit;
	/**
	 * The one watcher now attached. setShow and setRemove detach it, so watchers never pile up
	 * across repeated shows.
	 */
	TextWatcher curTextWatcher;
	
	//承载输入层的父布局
	private RelativeLayout mParentView = null;
	
	//线性布局，保存顶部提示，输入框，底部提示
	EditLinearBg mLinearLayout;
	//输入框上下的提示
	TextView myTopText,myBottomText;
	
	
	
	/**
	 * Copies of the setShow arguments; the watchers read inputType and maxLength on every change,
	 * so they follow the latest setShow call.
	 */
	String topHint;
	String hint;
	String bottomHint;
	String text;
	int maxLines;
	int inputType;
	int maxLength;
	boolean visible;
	
	
	
	/**
	 * Input type codes. setShow maps each to InputType flags and a watcher; Type_Decimal shares
	 * the number watcher, which then tests the text with isDecimalText instead of check_09.
	 */
	public static final int Type_Normal = 1;//简单的，不过滤任何字
	public static final int Type_Number = 2;//数字
	public static final int Type_Logon = 3;//登陆类型
	public static final int Type_Decimal = 4;//数字
	public static final int Type_Chinese = 5;//汉字
	
	
	/**
	 * When false, setbottomHint does nothing, so watcher messages are silenced; setbottomHintTrue
	 * ignores this flag. The short setShow overload resets it to true.
	 */
	boolean bottomHintAutoAble = true;
	
	Context mContext;
	/**
	 * The overlay is built here but stays detached until setShow adds it to mParentView.
	 */
	public LnjqEdit(Context context,RelativeLayout mParentView_) 
	{
		super(context);
		mContext = context;
		mParentView = mParentView_;
		init();
	}
	
	
	/**
	 * Child order is fixed: top hint at index 0, this field at 1, bottom hint at 2; setShow relies
	 * on index 1 when it re-adds the field.
	 */
	public void init() 
	{
		//改动布局
		mLinearLayout = new EditLinearBg(getContext());
		LayoutParams mLinearLayout_params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		mLinearLayout.setLayoutParams(mLinearLayout_params);
		mLinearLayout.setBackgroundColor(Color.argb(100, 0, 0, 0));
		mLinearLayout.setPadding(0, 0, 0, 0);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		// Clicks on the dimmed background close the overlay, hiding the keyboard and detaching the
		// watcher.
		mLinearLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				myLog.i("zddz_001", "--LnjqEdit--mLinearLayout.setOnClickListener-->>" );
				setRemove(true);
			}
		});

		//顶部提示
		LinearLayout.LayoutParams myTopText_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		myTopText = new TextView(mContext);
		myTopText.setLayoutParams(myTopText_params);
		myTopText.setBackgroundDrawable(null);
		myTopText.setTextColor(Color.WHITE);
		mLinearLayout.addView(myTopText);
		
		//输入框设置
		//输入的背景色，圆角和边框色
		int roundRadius = (int) (14 * ImageAdaptive.Heightff);
		int strokeWidth = 1;
		GradientDrawable mGradientDrawable = new GradientDrawable();
		mGradientDrawable.setColor(Color.argb(166, 70, 106, 169));//背景色
		mGradientDrawable.setCornerRadius(roundRadius);
		mGradientDrawable.setStroke(DataTobyte.dip2px(getContext(), strokeWidth), Color.argb(215, 48, 171, 205));
		
		LinearLayout.LayoutParams edittext_params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// These params make the field fill the width of the vertical layout, between the two
		// wrap-content hint texts.
		setLayoutParams(edittext_params);
		
		setImeOptions(268435456);//不使用全屏输入界面
		
		setBackgroundDrawable(mGradientDrawable);//设置输入框背景
		
		int padding_left = DataTobyte.dip2px(getContext(), 10);
		int padding_top = DataTobyte.dip2px(getContext(), 6);
		setPadding(padding_left, padding_top, padding_left, padding_top);
		
		mLinearLayout.addView(this);
		
		//底部提示
		LinearLayout.LayoutParams myBottomText_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		myBottomText = new TextView(mContext);
		myBottomText.setLayoutParams(myBottomText_params);
		myBottomText.setBackgroundDrawable(null);
		myBottomText.setTextColor(Color.WHITE);
		mLinearLayout.addView(myBottomText);
		
		
		
		//输入完成后触发事件
		setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the Done action closes the overlay; returning false in every case leaves
				// the editor's default handling in place.
				switch (actionId) {
					case EditorInfo.IME_ACTION_GO:
						break;
					case EditorInfo.IME_ACTION_DONE:
						myLog.i("zddz_001", "--LnjqEdit--OnEditorActionListener--IME_ACTION_DONE-->>" );
						setRemove(true);
					break;
					case EditorInfo.IME_ACTION_NEXT:
						break;
				}
				return false;
			}
		});
	}
	
	/**
	 * Uses no custom watcher and keeps automatic bottom hints on, so the watcher is picked from
	 * inputType_.
	 */
	public void setShow(EditText targetEdit_,String topHint_,
			String hint_,String bottomHint_,String text_,int maxLines_,int inputType_,int maxLength_,boolean visible_) 
	{
		setShow(targetEdit_,null,topHint_,hint_,bottomHint_,true,text_,maxLines_,inputType_,maxLength_,visible_);
	}
	
	/**
	 * text_ must not be null, because its length sets the cursor. maxLines_ of 1 or less,
	 * including 0 or negative values, gives a single-line field.
	 */
	public void setShow(EditText targetEdit_,TextWatcher watcher,String topHint_,
			String hint_,String bottomHint_,boolean bottomHintAutoAble_,String text_,
			int maxLines_,int inputType_,int maxLength_,boolean visible_) 
	{
		targetEdit = targetEdit_;
		topHint = topHint_;
		bottomHint = bottomHint_;
		bottomHintAutoAble = bottomHintAutoAble_;
		hint = hint_;
		text = text_;
		maxLines = maxLines_;
		inputType = inputType_;
		maxLength = maxLength_;
		visible = visible_;
		
		myTopText.setText(topHint_);
		myBottomText.setText(bottomHint_);
		
		// The overlay is added only when absent, since adding a view that already has a parent
		// throws, and a repeated setShow would hit that.
		if(mParentView.indexOfChild(mLinearLayout) == -1)
			mParentView.addView(mLinearLayout);
		
		myLog.i("zddz_001", "--LnjqEdit--setShow--have--mLinearLayout.indexOfChild(this)==-1->>" + (mLinearLayout.indexOfChild(this) == -1));
		// Re-inserting at index 1 keeps the field between the top and bottom hint texts.
		if(mLinearLayout.indexOfChild(this) == -1)
			mLinearLayout.addView(this,1);
		
		
		setHint(hint);
		// If setShow runs again without setRemove, the earlier watcher is still attached at this
		// point and filters this text and copies it to the target.
		setText(text);
		getText();
		setSelection(text.length());
		
		if(maxLines_<=1)
			setSingleLine();
		else 
		{
			setSingleLine(false);
			setMaxLines(maxLines_);
		}
		
		//inputType ：1：普通,2：数字,3：登陆,4：小数,5：汉字
		if(visible_==true)
		{
			if(inputType_==Type_Normal)
				setInputType(InputType.TYPE_CLASS_TEXT);
			else if(inputType_==Type_Number)
				setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
			else if(inputType_==Type_Logon)
				setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
			else if(inputType_==Type_Decimal)
				setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
			else if(inputType_==Type_Chinese)
				setInputType(InputType.TYPE_CLASS_TEXT);
			else
				setInputType(InputType.TYPE_CLASS_TEXT);
		}
		else
		{
			if(inputType_==Type_Normal)
				setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			else if(inputType_==Type_Number)
				setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
			else if(inputType_==Type_Logon)
				setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			else if(inputType_==Type_Decimal)
				setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
			else
				setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
			
			setTransformationMethod(new AsteriskPasswordTransformationMethod());
		}
		
		// An explicit watcher takes priority; otherwise one is chosen by inputType_, and unknown
		// codes get the length-only watcher.
		if(curTextWatcher!=null)
			removeTextChangedListener(curTextWatcher);
		if(watcher!=null)
		{
			curTextWatcher = watcher;
			addTextChangedListener(curTextWatcher);
		}
		else if(inputType_==Type_Normal)
		{
			curTextWatcher = mTextWatcher_no;
			addTextChangedListener(curTextWatcher);
		}
		else if(inputType_==Type_Number)
		{
			curTextWatcher = mTextWatcher_number;
			addTextChangedListener(curTextWatcher);
		}
		else if(inputType_==Type_Logon)
		{
			curTextWatcher = mTextWatcher_Logon;
			addTextChangedListener(curTextWatcher);
		}
		else if(inputType_==Type_Decimal)
		{
			curTextWatcher = mTextWatcher_number;
			addTextChangedListener(curTextWatcher);
		}
		else if(inputType_==Type_Chinese)
		{
			curTextWatcher = mTextWatcher_chinese;
			addTextChangedListener(curTextWatcher);
		}
		else
		{
			curTextWatcher = mTextWatcher_no;
			addTextChangedListener(curTextWatcher);
		}
		
		// Set after setInputType so the editor action applies to the type just chosen.
		setImeOptions(268435462);//完成键,不显示
		
		
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		requestFocusFromTouch();
		findFocus();
		
		
		// Resetting the counter gives each show a fresh set of keyboard attempts.
		autoFocus_num = 0;
		autoFocus();
		setSelection(text.length());
	}
	
	Runnable Runnable_autoFocus = new Runnable() {
		@Override
		public void run() {
			autoFocus();
		}
	};
	int autoFocus_num = 0;
	/**
	 * Each call requests focus and asks the input method to show the keyboard with flag 2. If that
	 * returns false, it reposts itself after 100 ms. The counter is raised first, so at most 100
	 * calls run, about ten seconds in all.
	 */
	private void autoFocus()
	{
		autoFocus_num ++;
		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		requestFocusFromTouch();
		findFocus();
		InputMethodManager imm = (InputMethodManager)mContext.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		myLog.i("zddz_001", "--LnjqEdit--autoFocus--this.getWindowToken()-->>" + getWindowToken());
		// Restarting input makes the input method take up the input type and options set in
		// setShow before the keyboard is shown.
		imm.restartInput(this);
		boolean Mark1 = imm.showSoftInput(this, 2);
		myLog.i("zddz_001", "--LnjqEdit--autoFocus--Mark1-->>" + Mark1);
		//软键盘未弹出时稍后重试
		if(!Mark1 && autoFocus_num < 100)
			LnjqEdit.this.postDelayed(Runnable_autoFocus, 100);
	}
	
	/**
	 * Uses this view's window token, so setRemove calls it before detaching the overlay.
	 */
	protected void autoHide()
	{
		InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
	}
	
	/**
	 * Digits with at most one dot anywhere: "12.5", "." and "" match, while "1.2.3" and "-1" do
	 * not.
	 */
	private boolean isDecimalText(String str)
	{
		return str.matches("[0-9]*\\.?[0-9]*");
	}
	
	/**
	 * May be called when the overlay is not shown; it always returns true, and do_mark only
	 * changes logging.
	 */
	public boolean setRemove(boolean do_mark)
	{
		myLog.i("zddz_001", "--LnjqEdit--setRemove--do_mark-->>" + do_mark);
		autoHide();
		
		if(mParentView.indexOfChild(mLinearLayout) != -1)
		{
			mParentView.removeView(mLinearLayout);
			myLog.i("zddz_001", "--LnjqEdit--setRemove--have-->>" );
			if(do_mark)
				myLog.i("zddz_001", "--LnjqEdit--setRemove--have--do-->>" );
		}
		
		// Cancels a pending keyboard retry so the keyboard is not raised again after closing.
		try{removeCallbacks(Runnable_autoFocus);}catch(Exception e1){e1.printStackTrace();};
		
		// Once detached, later setText calls on this field no longer overwrite targetEdit. The
		// reference is kept, and removing it again in setShow has no effect.
		if(curTextWatcher!=null)
		{
			try{removeTextChangedListener(curTextWatcher);}catch(Exception e){e.printStackTrace();}
		}
		
		return true;
	}
	/**
	 * Container for the overlay; each override only passes the call to LinearLayout.
	 */
	public class EditLinearBg extends LinearLayout
	{

		private boolean mShowKeyboard = false;
		
		public EditLinearBg(Context context, AttributeSet attrs)
		{
			super(context, attrs);
		}
		public EditLinearBg(Context context)
		{
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) 
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		@Override 
		protected void onLayout(boolean changed, int l, int t, int r, int b) 
		{ 
			super.onLayout(changed, l, t, r, b); 
		}
		
		@Override 
		protected void onSizeChanged(int now_w, int now_h, int old_w, int old_h) 
		{ 
			super.onSizeChanged(now_w, now_h, old_w, old_h); 
		}
	}
	
	/**
	 * Any exception from the target, such as a null targetEdit, is printed and swallowed so the
	 * watcher can finish.
	 */
	public void dealEditWatcher(String text)
	{
		try
    	{
			targetEdit.setText(text);
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
	}
	
	/**
	 * Null or empty input clears the field. Otherwise the cursor moves to the end, and the
	 * attached watcher filters the text and forwards it to the target.
	 */
	public void setEditTextTrue(String text)
    {
		if(text!=null && !text.equals(""))
		{
			setText(text);
         	Editable etext = getText();
         	Selection.setSelection(etext, etext.length());
		}
		else
		{
			setText("");
		}
    }
	
	/**
	 * Cancels any pending clear first, so a new message always stays a full second; unlike
	 * setbottomHint it ignores bottomHintAutoAble.
	 */
	public void setbottomHintTrue(String text)
	{
		myLog.i("zddz_002", "--LnjqEdit--setbottomHintTrue--text--01-->>" + text );
		myBottomText.removeCallbacks(BottomText_Runnable);
		if(text!=null && !text.equals(""))
		{
			myLog.i("zddz_002", "--LnjqEdit--setbottomHintTrue--text--false-->>" + text );
			myBottomText.setText(text);
			myBottomText.postDelayed(BottomText_Runnable, 1000);
		}
		else
		{
			myLog.i("zddz_002", "--LnjqEdit--setbottomHintTrue--text--true-->>" + text );
			myBottomText.setText("");
		}
	}
	
	public void setbottomHint(String text)
	{
		if(bottomHintAutoAble)
		{
			myLog.i("zddz_002", "--LnjqEdit--setbottomHint--text--01-->>" + text );
			myBottomText.removeCallbacks(BottomText_Runnable);
			if(text!=null && !text.equals(""))
			{
				myLog.i("zddz_002", "--LnjqEdit--setbottomHint--text--false-->>" + text );
				myBottomText.setText(text);
				myBottomText.postDelayed(BottomText_Runnable, 1000);
			}
			else
			{
				myLog.i("zddz_002", "--LnjqEdit--setbottomHint--text--true-->>" + text );
				myBottomText.setText("");
			}
		}
	}
	
	/**
	 * True while the overlay is a child of mParentView; any exception there yields false.
	 */
	public boolean getShow()
	{
		boolean mark = false;
		try
		{
			if(mParentView.indexOfChild(mLinearLayout) != -1)
				mark = true;
		}
		catch(Exception e){};
		
		return mark;
	}
	
	
	/**
	 * Posted on myBottomText 1000 ms after a message is shown, so each message clears itself.
	 */
	Runnable BottomText_Runnable = new Runnable()
    {
   		@Override
   		public void run() 
   		{
   			try{
   				myBottomText.setText("");
   			}
   			catch(Exception e){e.printStackTrace();};
   		}
    };
    
    /**
     * Runs after every change. The loop counts one per character while the whole-string check
     * passes, so num equals i+1. With maxLength 3, typing "4" into "123" gives "1234" with the
     * cursor at 4; at i=3 num is 4, so delete(3,4) restores "123". The delete changes the Editable
     * again, so this watcher runs once more on the shortened text.
     */
    TextWatcher mTextWatcher_number = new TextWatcher() 
    {
   		@Override 
   		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void afterTextChanged(Editable s) 
   		{
   			boolean mark = false;
   			
   			int nSelStart = getSelectionStart();
   			int nSelEnd = getSelectionEnd();
   			
   			String Account = s.toString();
   			
   			int num = 0;
   			for(int i=0;i<Account.length();i++)
	   		{
	   			//整串校验，不合法则删除刚输入的字符
	   			if(!(inputType==Type_Decimal ? isDecimalText(Account) : DataTobyte.check_09(Account)))
	   			{
	   				mark = true;
	   				try
	   				{
	   					setbottomHint("输入的字符只能由数字组成");
	   					// With the cursor at 0 nothing precedes it, so the start is clamped to 0
	   					// and only the selected range is removed.
	   					int start_temp = nSelStart - 1;
	   					if(start_temp<0)start_temp=0;
	   					s.delete(start_temp, nSelEnd);
	   					break;
	   				}
	   				catch(Exception e)
	   				{
	   					e.printStackTrace();
	   				}
	   			}
	   			else
	   				 num +=1;
	   			
		   		// Only characters counted before the first failed check add to num. Going over
		   		// maxLength removes the character just before the cursor, or, with the cursor at 0
		   		// (text set in code), everything from the first character past the limit.
		   		if(num>maxLength)
				{
					mark = true;
					s.delete(nSelStart>0?nSelStart-1:i,nSelStart>0?nSelEnd:s.length());
					setTextKeepState(getEditableText());
					setbottomHint("超长了，输入的长度最大为"+maxLength+"个字符");
					break;
				}
	   		}

   			// The bottom message is cleared only when nothing was rejected in this pass.
   			if(!mark)
   				setbottomHint("");
   			
   			// The target receives the text as left after any deletions.
   			dealEditWatcher(s.toString());
   		}
    };
    
    
    /**
     * Accepts only letters, digits and underscore, checked on the whole string, and counts one per
     * character toward maxLength.
     */
    TextWatcher mTextWatcher_Logon = new TextWatcher() 
    {
    	@Override 
    	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void afterTextChanged(Editable s) 
   		{
   			boolean mark = false;
   			
   			int nSelStart = getSelectionStart();
   			int nSelEnd = getSelectionEnd();
   			
   			String Account = s.toString();
   			
   			int length_Edit = Account.length();
   			// A one-character text runs the loop twice and counts as 2. With maxLength 1, typing
   			// "a" reaches num 2 and the character is deleted.
   			if(length_Edit==1)
   				length_Edit = 2;
   			else 
   				length_Edit = Account.length();
   			
   			int num = 0;
   			// The loop stops once mark is set, either by a failed check or by the length limit.
   			for(int i=0;i<length_Edit && !mark;i++)
	   		{
	   			//整串校验，不合法则删除刚输入的字符
	   			if(!DataTobyte.check_AZaz09_(Account))
	   			{
	   				mark = true;
	   				try
	   				{
	   					setbottomHint("输入的字符只能由数字,字母或下划线组成");
	   					
	   					int start_temp = nSelStart - 1;
	   					if(start_temp<0)start_temp=0;
	   					s.delete(start_temp, nSelEnd);
	   					
	   				}
	   				catch(Exception e)
	   				{
	   					e.printStackTrace();
	   				}
	   			}
	   			else
	   				 num +=1;
	   			
		   		if(num>maxLength)
				{
					mark = true;
					s.delete(nSelStart>0?nSelStart-1:i,nSelStart>0?nSelEnd:s.length());
					setTextKeepState(getEditableText());
					setbottomHint("超长了，输入的长度最大为"+maxLength+"个字符");
					break;
				}
	   		}
   			
   			if(!mark)
   				setbottomHint("");
   			
   			dealEditWatcher(s.toString());
   		}
    };
    
    /**
     * Weighs each character: letters, digits and underscore count 1, Chinese characters count 2,
     * and anything else is deleted before the cursor. With maxLength 4, "ab中" is 4 and kept, while
     * "ab中c" reaches 5 and loses the character before the cursor.
     */
    TextWatcher mTextWatcher_chinese = new TextWatcher() 
    {
    	@Override 
    	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void afterTextChanged(Editable s) 
   		{
   			boolean mark = false;
   			
   			int nSelStart = getSelectionStart();
   			int nSelEnd = getSelectionEnd();
   			
   			String Account = s.toString();
   			
   			int num = 0;
   			for(int i=0;i<Account.length();i++)
	   		{
   				// The selection is read again on each pass because an earlier deletion in this
   				// loop may have moved it; the loop still walks the original Account string.
   				nSelStart = getSelectionStart();
	   			nSelEnd = getSelectionEnd();
	   			
	   			char cc = Account.charAt(i);
	   			if(DataTobyte.check_AZaz09_(cc+""))
	   			{
	   				num +=1;
	   			}
	   			else if(DataTobyte.isChinese(Account.charAt(i)))
	   			{
	   				num +=2;
	   			}
	   			else
	   			{
	   				mark = true;
	   				try
	   				{
	   					setbottomHint("输入的字符只能由汉字,数字,字母或下划线组成)");
	   					int start_temp = nSelStart - 1;
	   					if(start_temp<0)start_temp=0;
	   					s.delete(start_temp, nSelEnd);
	   				}
	   				catch(Exception e)
	   				{
	   					e.printStackTrace();
	   				}
	   			}
	   			
		   		if(num>maxLength)
				{
					mark = true;
					s.delete(nSelStart>0?nSelStart-1:i,nSelStart>0?nSelEnd:s.length());
					setTextKeepState(getEditableText());
					setbottomHint("超长了，输入的长度最大为"+maxLength+"个字符(汉字占两个字符)");
					break;
				}
	   		}
   			
   			if(!mark)
   				setbottomHint("");
   			
   			dealEditWatcher(s.toString());
   		}
    };
    	

    /**
     * Applies only the length limit, with the same weights as the Chinese watcher, except that
     * other characters count 1 and are kept.
     */
    TextWatcher mTextWatcher_no = new TextWatcher() 
    {
    	@Override 
    	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
   		@Override 
   		public void afterTextChanged(Editable s) 
   		{
   			boolean mark = false;
   			
   			int nSelStart = getSelectionStart();
   			int nSelEnd = getSelectionEnd();
   			
   			String Account = s.toString();
   			
   			int num = 0;
   			for(int i=0;i<Account.length();i++)
	   		{
   				nSelStart = getSelectionStart();
	   			nSelEnd = getSelectionEnd();
	   			
	   			char cc = Account.charAt(i);
	   			if(DataTobyte.check_AZaz09_(cc+""))
	   			{
	   				num +=1;
	   			}
	   			else if(DataTobyte.isChinese(Account.charAt(i)))
	   			{
	   				num +=2;
	   			}
	   			else
	   			{
	   				num += 1;
	   			}
	   			
		   		if(num>maxLength)
				{
					mark = true;
					s.delete(nSelStart>0?nSelStart-1:i,nSelStart>0?nSelEnd:s.length());
					setTextKeepState(getEditableText());
					setbottomHint("超长了，输入的长度最大为"+maxLength+"个字符(汉字占两个字符)");
					break;
				}
		   		
	   		}
   			
   			if(!mark)
   				setbottomHint("");
   			
   			dealEditWatcher(s.toString());
   		}
    };
}
