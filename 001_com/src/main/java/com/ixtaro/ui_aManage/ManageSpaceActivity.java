/*
 * Shows a full-screen, title-less, centered text notice and then closes itself at once, because
 * finish() is called at the end of onCreate.
 */
package com.ixtaro.ui_aManage;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

public class ManageSpaceActivity extends Activity {	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);				
		TextView mTextView = new TextView(this);
		mTextView.setText("星辰提示不可删除数据,否则游戏将无法进行");
		mTextView.setGravity(Gravity.CENTER);		
		mTextView.setBackgroundDrawable(null);		
		setContentView(mTextView);		
		finish();
	}
	

}
