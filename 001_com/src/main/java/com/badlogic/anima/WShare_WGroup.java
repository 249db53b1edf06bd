/*
 * Shows a win-multiplier celebration panel. The constructor loads textures, lays out actors (the
 * number plate, text and both buttons start hidden) and wires two buttons. StartAnima then plays a
 * timed intro: background, light, lines and five leaves fade, scale, rotate or drift, and one
 * digit image flies in per character of a 3 to 5 character number string. The continue button,
 * released after a press that never left it, asks the game group to start the next round, then
 * removes and disposes this group. The share button opens a Share_group; deal_share, the
 * ShareInterface method, sends a link, title and text built from BeiShu to Screen_Main.
 */
package com.badlogic.anima;

import android.graphics.PointF;

import com.badlogic.common.Share_group;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.brinoto.share.ShareInterface;

import java.io.UnsupportedEncodingException;

public class WShare_WGroup extends WGroup implements ShareInterface
{
	public final String url = "http://www.game.example/MiniPhone/share/jz.aspx?msg=";
	Group_Game mGroup_Game;
	Screen_Main mScreen_Main;
	Share_group mShare_group;
	
	A_Image BigBg_Image,Light_Image,Line_Image,NumBg_Image,Text_Image,Continus_Image,Share_Image;
	A_Image[] Leaf_Image = new A_Image[5];
	/**
	 * Created in StartAnima_do with one slot per digit of the shown number.
	 */
	A_Image[] Num_Image;
	
	/**
	 * Multiplier checked for digit count in the constructor and put into the share link and text.
	 */
	int BeiShu;
	
	TextureRegion BigBg_reg,Light_reg,LineBg_reg,Text_reg,NumBg_reg;
	TextureRegion Continus_reg1,Continus_reg2,Share_reg1,Share_reg2;
	TextureRegion[] Num_reg = new TextureRegion[10];
	
	/**
	 * Digits start at the Big positions scaled to 1.2 and settle at the Small ones scaled to 1;
	 * each Small x is its Big x plus 5 and Small y is Big y plus 7, so every digit shifts a few
	 * pixels while shrinking.
	 */
	float Y_Big = 285,Y_Small = 292;
	float[] X_3_Big = {315,369,423},X_3_Small = {320,374,428};
	float[] X_4_Big = {277,327,377,427},X_4_Small = {282,332,382,432};
	float[] X_5_Big = {237,286,335,384,433},X_5_Small = {242,291,340,389,438};
	
	TextureRegion[] Leaf_reg = new TextureRegion[5];
	PointF[] Leaf_XY = new PointF[5];
	PointF[] Leaf_Size = new PointF[5];
	
	public WShare_WGroup(Screen_Main mScreen_Main_,Group_Game mGroup_Game_,int BeiShu_)
	{
		super();
		this.BeiShu = BeiShu_;
		mGroup_Game = mGroup_Game_;
		mScreen_Main = mScreen_Main_;
		// Digit count of the decimal form, e.g. 1200 gives "1200" and so 4; a minus sign counts as
		// one character.
		int num_width = (BeiShu_+"").length();
		
		setBounds(0, 0, 1136, 640);
		
		// For widths outside 3..5 the group keeps only its bounds: no textures, actors or
		// listeners are made and mShare_group stays null.
		if(num_width<3 || num_width>5)
			return;
		
		initTexture();
		initView();
		addListener();
		
		mShare_group = new Share_group(this, this);
	}
	
	public void initTexture()
	{
		this.BigBg_reg = Tool.getTextureRegion_raw("pic_ddz/wshare/game_wshare_bg.png");
		this.Light_reg = Tool.getTextureRegion_raw("pic_ddz/wshare/game_wshare_light.png");
		this.LineBg_reg = Tool.getTextureRegion_raw("pic_ddz/wshare/game_wshare_line_a.png");
		this.NumBg_reg = Tool.getTextureRegion_raw("pic_ddz/wshare/game_wshare_tnum_bg.png");
		this.Text_reg = Tool.getTextureRegion_raw("pic_ddz/wshare/game_wshare_text.png");
		
		// One sheet holds two 198x92 halves, the left drawn at rest and the right while pressed.
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/wshare/game_wshare_continus.png");
		this.Continus_reg1 = new TextureRegion(mTexture, 0, 0, 198, 92);
		this.Continus_reg2 = new TextureRegion(mTexture, 198, 0, 198, 92);
		
		mTexture = Tool.loadTexture_raw("pic_ddz/wshare/game_wshare_share.png");
		this.Share_reg1 = new TextureRegion(mTexture, 0, 0, 198, 92);
		this.Share_reg2 = new TextureRegion(mTexture, 198, 0, 198, 92);
		
		mTexture = Tool.loadTexture_raw("pic_ddz/wshare/game_wshare_tnum.png");
		// The ten digits sit side by side 54 px apart, so digit d starts at x = 54*d, e.g. 7 at
		// 378.
		for(int i = 0;i<10;i++)
			this.Num_reg[i] = new TextureRegion(mTexture,54*i,0,54,69);
		
		// Files numbered 1..5 fill indexes 0..4.
		for(int i = 1;i<6;i++)
			this.Leaf_reg[i-1] = Tool.getTextureRegion_raw("pic_ddz/wshare/game_wshare_leaf_"+i+".png");
	}
	
	public void initView()
	{
		this.BigBg_Image = new A_Image(BigBg_reg);
		this.BigBg_Image.setBounds(113, 122, 926, 462);
		// Origin 1 is the centre alignment in libGDX, so scaling and rotation in StartAnima_do
		// pivot on the image centre.
		this.BigBg_Image.setOrigin(1);
		addActor(BigBg_Image);
		
		this.Light_Image = new A_Image(Light_reg);
		this.Light_Image.setBounds(170, 61, 540, 551);
		this.Light_Image.setOrigin(1);
		addActor(Light_Image);
		
		this.Line_Image = new A_Image(LineBg_reg);
		this.Line_Image.setBounds(2, 83, 993, 557);
		this.Line_Image.setOrigin(1);
		addActor(Line_Image);
		
		this.NumBg_Image = new A_Image(NumBg_reg);
		this.NumBg_Image.setBounds(213, 244, 471, 175);
		// This and the three actors below stay hidden until 0.2 s into StartAnima_do.
		this.NumBg_Image.setVisible(false);
		addActor(NumBg_Image);
		
		this.Text_Image = new A_Image(Text_reg);
		this.Text_Image.setBounds(197, 351, 424, 167);
		this.Text_Image.setVisible(false);
		addActor(Text_Image);
		
		this.Continus_Image = new A_Image(Continus_reg1);
		this.Continus_Image.setBounds(237, 185, 198, 92);
		this.Continus_Image.setVisible(false);
		addActor(Continus_Image);
		
		this.Share_Image = new A_Image(Share_reg1);
		this.Share_Image.setBounds(460, 185, 198, 92);
		this.Share_Image.setVisible(false);
		addActor(Share_Image);
		
		for(int i = 0;i<5;i++)
		{
			this.Leaf_Image[i] = new A_Image(Leaf_reg[i]);
			addActor(Leaf_Image[i]);
		}
		
		// Start rectangles only; StartAnima_do moves each leaf away from here.
		this.Leaf_Image[0].setBounds(759, 363, 113, 38);
		this.Leaf_Image[1].setBounds(293, 394, 78, 58);
		this.Leaf_Image[2].setBounds(361, 233, 206, 113);
		this.Leaf_Image[3].setBounds(548, 496, 158, 84);
		this.Leaf_Image[4].setBounds(996, 403, 62, 28);
	}
	
	public void addListener()
	{
		this.Continus_Image.addListener(new EventListener()
		{
			// Set on a press that began on the button and cleared on exit, so only a release with
			// no exit since the press acts.
			boolean mark = false;
			@Override
			public boolean handle(Event event_)
			{
				if(event_ instanceof InputEvent)
				{
					InputEvent event = (InputEvent)event_;
					
					
					if(event.getType() == InputEvent.Type.touchDown)	//按下
					{
						mark = true;
						Screen_Main.playButtonSound();
						Continus_Image.setTextureRegion(Continus_reg2);
						// Returning true on touchDown makes the stage deliver the later touchUp to
						// this listener.
						return true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged)	//拖拽
					{
						;
					}
					else if(event.getType() == InputEvent.Type.exit)	//移出
					{
						mark = false;
						Continus_Image.setTextureRegion(Continus_reg1);
					}
					else if(event.getType() == InputEvent.Type.touchUp)	//抬起
					{
						Continus_Image.setTextureRegion(Continus_reg1);
						
						if(mark)
						{
							try
							{
								// The game group is told to show its wait text, drop its
								// leave/again controls and start automatically; only after these
								// does the panel remove itself and free its textures. An exception
								// is printed and leaves the panel in place.
								mGroup_Game.myBg_Operate_Group.AddGameStart_WaitText();
								mGroup_Game.myBg_Operate_Group.RemoveLeave_Again();
								mGroup_Game.AutoStart_Android_send();
								
								remove();
								dispose();
							}
							catch (Exception e)
							{
								e.printStackTrace();
							}
						}
					}
				}
				
				return false;
			}
		});
		
		this.Share_Image.addListener(new EventListener()
		{
			boolean mark = false;
			@Override
			public boolean handle(Event event_)
			{
				if(event_ instanceof InputEvent)
				{
					InputEvent event = (InputEvent)event_;
					
					
					if(event.getType() == InputEvent.Type.touchDown)	//按下
					{
						mark = true;
						Screen_Main.playButtonSound();
						Share_Image.setTextureRegion(Share_reg2);
						return true;
					}
					else if(event.getType() == InputEvent.Type.touchDragged)	//拖拽
					{
						;
					}
					else if(event.getType() == InputEvent.Type.exit)	//移出
					{
						mark = false;
						Share_Image.setTextureRegion(Share_reg1);
					}
					else if(event.getType() == InputEvent.Type.touchUp)	//抬起
					{
						Share_Image.setTextureRegion(Share_reg1);
						
						if(mark)
						{
							// Each confirmed release calls AddSelf again.
							mShare_group.AddSelf();
						}
					}
				}
				
				return false;
			}
		});
	}
	
	/**
	 * Returns true only for 3 to 5 characters when StartAnima_do throws nothing. "12" gives false.
	 * A non-digit makes parseInt throw, which is caught, but actions queued before that point
	 * still run.
	 */
	public boolean StartAnima(String number_str)
	{
		boolean back = false;
		
		int num_width = number_str.length();
		if(num_width<3 || num_width>5)
			return back;
		
		try
		{
			StartAnima_do(number_str);
			back = true;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return back;
	}
	
	/**
	 * Timeline: background grows over 0 to 0.2 s, controls appear at 0.2 s, digit i starts at 0.4
	 * + 0.1*i s, and the light runs 0.6 + 1.5 + 0.8 = 2.9 s.
	 */
	public void StartAnima_do(String number_str)
	{
		BigBg_Image.setScale(0.3f);
		BigBg_Image.setColor(WColor.argb(39, 255, 255, 255));
		BigBg_Image.addAction(Actions.parallel(Actions.alpha(1f, 0.2f),Actions.scaleTo(1f, 1f, 0.2f)));
		
		Light_Image.setScale(0.34f);
		Light_Image.setColor(WColor.argb(39, 255, 255, 255));
		// Turns 76 + 102 + 37 = 215 degrees in all and ends shrunk to zero and fully transparent.
		Light_Image.addAction(Actions.sequence(Actions.parallel(Actions.alpha(1f, 0.6f),Actions.scaleTo(1f, 1f, 0.6f),Actions.rotateBy(76,0.6f)),Actions.rotateBy(102,1.5f),Actions.parallel(Actions.alpha(0f, 0.8f),Actions.scaleTo(0f, 0f, 0.8f),Actions.rotateBy(37,0.8f))));
		
		Line_Image.setScale(0.2f);
		Line_Image.setColor(WColor.argb(0, 255, 255, 255));
		// Held hidden for 0.1 s, then shown, stretched to 1.2 x 1.3 over 0.3 s and faded out over
		// 0.4 s.
		Line_Image.addAction(Actions.sequence(Actions.delay(0.1f, Actions.run(new Runnable()
		{
			public void run()
			{
				Line_Image.setColor(WColor.argb(39, 255, 255, 255));
			}
		})),Actions.parallel(Actions.alpha(1f, 0.3f),Actions.scaleTo(1.2f, 1.3f, 0.3f)),Actions.alpha(0f, 0.4f)));
		
		// The number plate's action serves only as a 0.2 s timer that reveals the plate, text and
		// both buttons together.
		NumBg_Image.addAction(Actions.delay(0.2f, Actions.run(new Runnable()
		{
			public void run()
			{
				NumBg_Image.setVisible(true);
				Text_Image.setVisible(true);
				Continus_Image.setVisible(true);
				Share_Image.setVisible(true);
			}
		})));
		
		// Each leaf is hidden, made visible after its delay, fades in while moving, then fades out
		// while moving a little further; e.g. leaf 0 runs from 0.2 s to 1.0 s.
		Leaf_Image[0].setColor(WColor.argb(0, 255, 255, 255));
		Leaf_Image[0].addAction(Actions.sequence(Actions.delay(0.2f, Actions.run(new Runnable()
		{
			public void run()
			{
				Leaf_Image[0].setColor(WColor.argb(51, 255, 255, 255));
			}
		})),Actions.parallel(Actions.alpha(1f, 0.5f),Actions.moveTo(616, 298, 0.5f)),Actions.parallel(Actions.alpha(0f, 0.3f),Actions.moveTo(593, 286, 0.3f))));
		
		Leaf_Image[1].setColor(WColor.argb(0, 255, 255, 255));
		Leaf_Image[1].addAction(Actions.sequence(Actions.delay(0.3f, Actions.run(new Runnable()
		{
			public void run()
			{
				Leaf_Image[1].setColor(WColor.argb(39, 255, 255, 255));
			}
		})),Actions.parallel(Actions.alpha(1f, 0.7f),Actions.moveTo(196, 326, 0.7f)),Actions.parallel(Actions.alpha(0f, 0.2f),Actions.moveTo(173, 309, 0.2f))));
		
		Leaf_Image[2].setColor(WColor.argb(0, 255, 255, 255));
		Leaf_Image[2].addAction(Actions.sequence(Actions.delay(0.5f, Actions.run(new Runnable()
		{
			public void run()
			{
				Leaf_Image[2].setColor(WColor.argb(51, 255, 255, 255));
			}
		})),Actions.parallel(Actions.alpha(1f, 0.7f),Actions.moveTo(191, 127, 0.7f)),Actions.parallel(Actions.alpha(0f, 0.2f),Actions.moveTo(171, 112, 0.2f))));
		
		Leaf_Image[3].setColor(WColor.argb(0, 255, 255, 255));
		Leaf_Image[3].addAction(Actions.sequence(Actions.delay(0.3f, Actions.run(new Runnable()
		{
			public void run()
			{
				Leaf_Image[3].setColor(WColor.argb(39, 255, 255, 255));
			}
		})),Actions.parallel(Actions.alpha(1f, 1.2f),Actions.moveTo(444, 439, 1.2f)),Actions.parallel(Actions.alpha(0f, 0.2f),Actions.moveTo(413, 426, 0.2f))));
		
		Leaf_Image[4].setColor(WColor.argb(0, 255, 255, 255));
		Leaf_Image[4].addAction(Actions.sequence(Actions.delay(0.5f, Actions.run(new Runnable()
		{
			public void run()
			{
				Leaf_Image[4].setColor(WColor.argb(51, 255, 255, 255));
			}
		})),Actions.parallel(Actions.alpha(1f, 0.8f),Actions.moveTo(926, 373, 0.8f)),Actions.parallel(Actions.alpha(0f, 0.2f),Actions.moveTo(898, 360, 0.2f))));
		
		// The final branch makes a zero-length array, so the loop below never reads the null
		// position tables.
		float[] X_Big = null,X_Small = null;
		int num_width = number_str.length();
		if(num_width == 3)
		{
			Num_Image = new A_Image[3];
			X_Big = X_3_Big;
			X_Small = X_3_Small;
		}
		else if(num_width == 4)
		{
			Num_Image = new A_Image[4];
			X_Big = X_4_Big;
			X_Small = X_4_Small;
		}
		else if(num_width == 5)
		{
			Num_Image = new A_Image[5];
			X_Big = X_5_Big;
			X_Small = X_5_Small;
		}
		else
		{
			Num_Image = new A_Image[0];
		}
		
		for(int i = 0;i<Num_Image.length;i++)
		{
			// Each character is one digit indexing Num_reg, e.g. "305" gives 3, 0, 5.
			int numTemp = Integer.parseInt(number_str.charAt(i)+"");
			Num_Image[i] = new A_Image(Num_reg[numTemp]);
			Num_Image[i].setBounds(X_Big[i], Y_Big, 54, 69);
			Num_Image[i].setScale(1.2f);
			Num_Image[i].setColor(WColor.argb(0, 255, 255, 255));
			addActor(Num_Image[i]);
			// A final copy so each Runnable colours the image from its own iteration.
			final A_Image A_Image_temp = Num_Image[i];
			// Staggered by 0.1 s per digit, e.g. the third digit starts at 0.6 s and settles 0.15
			// s later.
			Num_Image[i].addAction(Actions.sequence(Actions.delay(0.4f+0.1f*i, Actions.run(new Runnable()
			{
				public void run()
				{
					A_Image_temp.setColor(WColor.argb(204, 255, 255, 255));
				}
			})),Actions.parallel(Actions.alpha(1f, 0.15f),Actions.scaleTo(1f, 1f, 0.15f),Actions.moveTo(X_Small[i], Y_Small, 0.15f))));
		}
	}
	
	@Override
	public void deal_share(boolean target_mark)
	{
		// The shared link is built from BeiShu here; the url field is not used for it.
		String url_send = "http://www.game.example/MiniPhone/share/fanbei.aspx?bs="+BeiShu;
		myLog.i("zddz_002", "--JiangZhuang_Group--deal_share--url-->>"+url_send);
		try 
		{
			// Round-trips through GB2312; an unsupported encoding replaces the link with "error".
			url_send = new String(url_send.getBytes("GB2312"),"GB2312");
		} 
		catch (UnsupportedEncodingException e) 
		{
			url_send = "error";
			e.printStackTrace();
		}
		
		String title = "斗地主赢话费，不信来试试！";
		String description = "太嗨了,我赢了"+BeiShu+"倍!\n快乐游戏\nhttp://www.game.example/";
		// target_mark is passed through unchanged along with the multiplier, link, picture path,
		// title and text.
		mScreen_Main.deal_share(target_mark, BeiShu, url_send, "pic_ddz/geme_reward.png", title, description);
	}
	
	/**
	 * Passes Tool.dispose one region per loaded image file; the two halves of each button and all
	 * ten digits each come from one file, so only Continus_reg1, Share_reg1 and Num_reg[0] are
	 * passed.
	 */
	public void dispose()
	{
		// Only the game group reference is cleared; mScreen_Main is kept.
		mGroup_Game = null;
		
		Tool.dispose(BigBg_reg);
		Tool.dispose(Light_reg);
		Tool.dispose(LineBg_reg);
		Tool.dispose(NumBg_reg);
		Tool.dispose(Text_reg);
		Tool.dispose(Continus_reg1);
		Tool.dispose(Share_reg1);
		Tool.dispose(Num_reg[0]);
		
		Tool.dispose(Leaf_reg[0]);
		Tool.dispose(Leaf_reg[1]);
		Tool.dispose(Leaf_reg[2]);
		Tool.dispose(Leaf_reg[3]);
		Tool.dispose(Leaf_reg[4]);
		
		if(mShare_group!=null)
		{
			mShare_group.dispose();
			mShare_group = null;
		}
	}
}
