package com.ixtaro.ui;

import TorvaLix.animation.NoInterpolator;
import TorvaLix.frame.Sprite;
import android.graphics.Matrix;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import com.ixtaro.diyView.HallRelativeLayout;
import com.ixtaro.diyView.StartLandLayer;
import com.ixtaro.ui_aManage.MActivity;

public class StartHallActivity extends MActivity {

	AccountListBgLayout				mAccountListBgLayout;

	StartLandLayer					LandLayer;

	HallRelativeLayout				RelativeBg;

	Sprite						SelectBarSprite;

	Matrix matrix_up,matrix_down;

	public void setAccountList_show() {
		int child_account_num = mAccountListBgLayout.setCursorAdapter();
		// With no accounts the list is never attached and able_Touch stays true, so each tap tries
		// to open it again.
		if ( child_account_num > 0 ) {
			int t = RelativeBg.indexOfChild( mAccountListBgLayout );
			// addView throws if the layout already has a parent, so attach it only when it is not
			// yet a child.
			if ( t == -1 ) {
				// 添加到根节点
				RelativeBg.addView( mAccountListBgLayout );
			}

			LandLayer.able_Touch = false;

			// The bar's matrix is set before the rotation starts, so the half turn from -180 to 0
			// ends on the new orientation.
			SelectBarSprite.setImageMatrix( matrix_up );
			// 弹出来
			Animation myScale = new ScaleAnimation( 1, 1, 0, 1, ScaleAnimation.ABSOLUTE, 0,
					ScaleAnimation.ABSOLUTE, 0 );

			Animation myAlpha = new AlphaAnimation( 0.2f, 1 );

			// The scale pivots at the absolute top-left, so the list unrolls downward from its top
			// edge. List and bar both run 260 ms, so they finish together.
			AnimationSet mAnimationSetOne = new AnimationSet( true );
			mAnimationSetOne.addAnimation( myScale );
			mAnimationSetOne.addAnimation( myAlpha );

			mAnimationSetOne.setFillEnabled( true );
			mAnimationSetOne.setFillAfter( true );// 是否保持动画运行后的状态
			mAnimationSetOne.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
			mAnimationSetOne.setInterpolator( new NoInterpolator() );
			mAnimationSetOne.setDuration( 260 );
			mAccountListBgLayout.startAnimation( mAnimationSetOne );

			// 左-下
			Animation botleftAnimation = new RotateAnimation( -180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
					RotateAnimation.RELATIVE_TO_SELF, 0.5f );
			botleftAnimation.setFillEnabled( true );
			botleftAnimation.setFillAfter( true );// 是否保持动画运行后的状态
			botleftAnimation.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
			botleftAnimation.setInterpolator( new NoInterpolator() );
			botleftAnimation.setDuration( 260 );
			SelectBarSprite.startAnimation( botleftAnimation );

		}
	}

	public void setAccountList_dismiss() {
		// Touch is given back at once, not when the collapse ends.
		LandLayer.able_Touch = true;
		SelectBarSprite.setImageMatrix( matrix_down );
		Animation myScale = new ScaleAnimation( 1, 1, 1, 0, ScaleAnimation.ABSOLUTE, 0,
				ScaleAnimation.ABSOLUTE, 0 );
		Animation myAlpha = new AlphaAnimation( 1f, 0.2f );

		final AnimationSet myAnimationSetOne = new AnimationSet( true );
		myAnimationSetOne.addAnimation( myScale );
		myAnimationSetOne.addAnimation( myAlpha );

		myAnimationSetOne.setFillEnabled( true );
		myAnimationSetOne.setFillAfter( true );// 是否保持动画运行后的状态
		myAnimationSetOne.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
		myAnimationSetOne.setInterpolator( new NoInterpolator() );
		myAnimationSetOne.setDuration( 260 );
		mAccountListBgLayout.startAnimation( myAnimationSetOne );

		// This listener still fires although it is set after startAnimation, because the animation
		// only begins on the next drawn frame.
		myAnimationSetOne.setAnimationListener( new Animation.AnimationListener() {
			public void onAnimationEnd( Animation animation ) {
				myAnimationSetOne.setAnimationListener( null );
				// fillAfter holds the collapsed frame, so clearing it here lets a later show start
				// fresh.
				mAccountListBgLayout.clearAnimation();
				int t = RelativeBg.indexOfChild( mAccountListBgLayout );
				if ( t != -1 ) {
					// 从根节点移除
					RelativeBg.removeView( mAccountListBgLayout );
				}
			}

			public void onAnimationRepeat( Animation animation ) {
			}

			public void onAnimationStart( Animation animation ) {
			}
		} );

		// 左-下
		Animation botleftAnimation = new RotateAnimation( 180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f );
		botleftAnimation.setFillEnabled( true );
		botleftAnimation.setFillAfter( true );// 是否保持动画运行后的状态
		botleftAnimation.setFillBefore( true );// 是否对动画开始前做出变化，对整个动画组有效
		botleftAnimation.setInterpolator( new NoInterpolator() );
		botleftAnimation.setDuration( 260 );

		SelectBarSprite.startAnimation( botleftAnimation );
	}

	/* 处理选择条的事件监听 */
	public void deal_SelectBarSprite() {

		// able_Touch also marks whether the list is open. False means it is showing, so a tap on
		// the bar closes it; otherwise the tap opens it.
		if ( LandLayer.able_Touch == false ) {
			setAccountList_dismiss(); // 让AccountListBgLayout不可见
		} else {
			setAccountList_show(); // 显示AccountListBgLayout
		}

	}
}
