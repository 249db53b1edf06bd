/*
 * Shows a four-card treasure-box reveal over the game screen. Tapping a face-down card shows a
 * spinning loader and asks the server through Group_Game.getBaoXiangLiPinToServer. When the reply
 * reaches deal_disappear, the card data is filled in, the won prize is put on the picked card, and
 * the cards flip with scale animations. Three shared flags decide what a tap does: whether a
 * request is pending, whether the box is already open, and whether the highlight has started.
 * setBaoXiangData must supply the four entries before deal_disappear writes into them, and
 * deal_clear resets the flags and detaches the group.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve.CMD_GR_MB_OpenTreasureBoxResult;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.utils.Align;

public class BaoXiang_Group extends WGroup{
	A_Image  BigBg_Image;
	A_Image  CentreBg_Image;
	WGroup CentreGroupBg;
	WLabel  TopText_label;
	TextureRegion  TurdCardBg_reg;
	TextureRegion  TurdCardBack_reg,
	 TurdCardFrontBg_true,
	 TurdCardFrontBg_false;
	 TextureRegion LightBack_reg;
	 WGroup Select_group;
	 A_Image Bg_Image;
	 A_Image SelectJiangLi_Image;
     WLabel SelectFront_label;
	 A_Image LightFront_Image;
     A_Image LightBack_Image;
     TextureRegion giftLoad_reg;
     A_Image giftLoad_Image;
	 /**
	  * Card size in pixels, shared by each card's back sprite, its front layer and Select_group,
	  * so the flip overlays match exactly.
	  */
	 float TurdCard_width=226,TurdCard_height=309;
     /**
      * Offsets of the prize picture and text inside one card, measured from the card's own corner.
      */
     int JiangLiPic_x=4,JiangLiPic_y=79;
     float JiangLiPic_width=219,JiangLiPic_height=190;
     int JiangLiText_x=34,JiangLiText_y=49;
     float JiangLiText_width=159,JiangLiText_height=34;
     /**
      * The True colour is used for the text on the winning card (Select_group) and the False
      * colour for the other cards.
      */
     Color TextTrueColor=WColor.argb(255,255,247,193);Color TextFalseColor=WColor.argb(255,255,255,255);
     Label.LabelStyle JiangLiText_Style=Tool.getLabelStyle("恭喜获得元话费卡张白银酷豆元宝0123456789", WColor.argb(255,255,255,255), 23);
	Color TopText_Color=WColor.argb(255,255,255,255);
	int TopText_size=30;
	/**
	 * Four cards whose indexes 0..3 line up with SelectLayer_x and mBaoXiangData_do.
	 */
	TurdCard[] mTurdCard=new TurdCard[4];
	   int LightFront_index=0;
	   /**
	    * Six animation frames, cut from one strip in initTexture and cycled in
	    * deal_selectAnimaOver.
	    */
	   TextureRegion[] LightFront_reg=new TextureRegion[6];
	TextureRegion BaiYinTrue_reg,BaiYinFalse_reg,HuaFeiTrue_reg,HuaFeiFalse_reg,KuDouTrue_reg,KuDouFalse_reg,YuanBaoTrue_reg,YuanBaoFalse_reg;
     /**
      * X positions of the four cards; Select_group is moved to one of these so it covers the
      * picked card.
      */
     float SelectLayer_x[];
	/**
	 * Set by the first finished reveal, so the lights and the flips of the other cards start only
	 * once per round; deal_clear resets it.
	 */
	boolean deal_selectAnimaOver_mark=false;
	/**
	 * True while a server request is pending; further card taps are ignored and a tap on the
	 * centre background does not close the overlay.
	 */
	boolean deal_selectTrue_mark=false;
	/**
	 * True once the server has answered; the next card tap closes the overlay instead of sending
	 * another request.
	 */
	boolean deal_open_mark=false;
	long now_time,last_time;
	/**
	 * The four entries given to setBaoXiangData; deal_disappear overwrites their counts and Mark
	 * and may swap two of them.
	 */
	BaoXiangData[] mBaoXiangData_do;
	public enum BaoXiangType{
		BaiYin,
		HuaFei,
		KuDou,
		YuanBao
	}
	 /**
	  * One prize slot; Mark true means this is the prize won, which selects the "True" picture and
	  * the congratulation text in TurdCard.setData.
	  */
	 public class BaoXiangData{
		  public BaoXiangType mBaoXiangType;
		  public int BaoXiangNum;
		  public boolean Mark;
	 }
	
	  /**
	   * One card: a tappable back sprite in CentreGroupBg, plus a front layer that is only added
	   * to the scene when the card flips.
	   */
	  public class TurdCard{
		public  int index=0;
		 public  String JiangLiText="";
		 public  String FrontLayerText_str="";
		 public TextureRegion JiangLiPic_bmp; 
		 public int JiangLiPic_to_x;
		 public int JiangLiPic_to_y;
		 public int FrontLayerText_to_x;
		 public int FrontLayerText_to_y;
		 BaoXiangData mBaoXiangDataSelf;
		 A_Image  BackSprite;
		 WGroup FrontLayer;
		 WGroup  FrontLayer_temp;
		 A_Image JiangLiBg_Image;
		 WLabel FrontLayerText;
		 A_Image JiangLiPic;
		 /**
		  * Depends on CentreGroupBg and the textures already existing, so it runs from initView
		  * after initTexture. For example, card 1 at (322,39) gets JiangLiPic_to = (326,118) and
		  * FrontLayerText_to = (356,88).
		  */
		 public TurdCard(int  index_,int x,int y){
			   index=index_;
			   JiangLiPic_to_x=JiangLiPic_x+x;
			   JiangLiPic_to_y=JiangLiPic_y+y;
			   FrontLayerText_to_x=JiangLiText_x+x;
			   FrontLayerText_to_y=JiangLiText_y+y;
			   BackSprite=new A_Image(TurdCardBack_reg);
			   BackSprite.setBounds(x,y,TurdCard_width,TurdCard_height);
			   BackSprite.setOrigin(Align.center);
			   CentreGroupBg.addActor(BackSprite);
			   // Acts as a press-and-release click. touchDown returns true so this actor keeps
			   // receiving the touch, leaving the actor through exit cancels the press, and
			   // touchUp after a press calls deal_selectTrue.
			   BackSprite.addListener(new EventListener(){
					  boolean mark=false;
		                @Override
		                public boolean handle(Event event_) {
		                	boolean back_re=false;
		                	if(event_ instanceof InputEvent){
		                		InputEvent event=(InputEvent)event_;
		                		if(event.getType()==InputEvent.Type.touchDown){
		                			Screen_Main.playButtonSound();
		                 		    mark=true;
		                 		   back_re=true;
		                		}
		                		else if(event.getType()==InputEvent.Type.touchDragged){
		              			 
		                	    }
		                		else if(event.getType()==InputEvent.Type.exit){
		                           mark=false;
		                        }
		                		else if(event.getType()==InputEvent.Type.touchUp){
		                		if(mark){
		                			deal_selectTrue(index);
		                		}
		                		}
		                	}
		                    return back_re;
		                }});
			   FrontLayer=new WGroup();
			   FrontLayer.setBounds(x,y,TurdCard_width,TurdCard_height);
			   FrontLayer.setOrigin(Align.center);
			   // The front layer never takes hits, so once it is shown, taps fall through to the
			   // actors below it.
			   FrontLayer.setTouchable(Touchable.disabled);
			   JiangLiBg_Image=new A_Image(TurdCardFrontBg_false);
			   JiangLiBg_Image.setBounds(0,0,TurdCard_width,TurdCard_height);
			   FrontLayer.addActor(JiangLiBg_Image);
	           FrontLayerText=new WLabel("", JiangLiText_Style);
	           FrontLayerText.setBounds(JiangLiText_x,JiangLiText_y,JiangLiText_width,JiangLiText_height);
	           FrontLayerText.setAlignment(Align.center);
	           FrontLayerText.setColor(TextFalseColor);
	           FrontLayer.addActor(FrontLayerText);
			   JiangLiPic=new A_Image();
			   JiangLiPic.setBounds(JiangLiPic_x,JiangLiPic_y,JiangLiPic_width,JiangLiPic_height);
			   FrontLayer.addActor(JiangLiPic);
			  // Logs if the "false" front background texture could not be loaded.
			  if(TurdCardFrontBg_false==null){
				  myLog.first("zddz","--BaoXiangCardLayer--TurdCard--setData--TurdCardFrontBg_false==null-->>");
			  }
		}
	    /**
	     * Undoes a previous flip, which left the back at scale 0 and hidden, so the card can be
	     * tapped in a new round.
	     */
	    public void setVisibility(){
	    	BackSprite.setScale(1f,1f);
	    	BackSprite.clearActions();
	    	BackSprite.setVisible(true);
        }
	    /**
	     * FrontLayer_temp is set back to the card's own front layer here; deal_disappear later
	     * points it at Select_group for the picked card only. JiangLiText is only assigned when
	     * Mark is true, so losing cards keep whatever text they had before. For example, a KuDou
	     * entry with count 500 labels the card "酷豆500".
	     */
	    public void setData(BaoXiangData mBaoXiangData){
		       mBaoXiangDataSelf=mBaoXiangData;
		  FrontLayer_temp=FrontLayer;
		  if(mBaoXiangData.mBaoXiangType==BaoXiangType.BaiYin){
			  if(mBaoXiangData.Mark){
				  JiangLiText="恭喜获得[#ffd248ff] "+mBaoXiangData.BaoXiangNum+"张白银卡";
				  JiangLiPic_bmp=BaiYinTrue_reg;
				  JiangLiPic.setTextureRegion(BaiYinTrue_reg);
			  }
			  else{
				  JiangLiPic_bmp=BaiYinFalse_reg;
				  JiangLiPic.setTextureRegion(BaiYinFalse_reg);
			  }
		     FrontLayerText_str="白银卡"+mBaoXiangData.BaoXiangNum+"张";
		     FrontLayerText.setText(FrontLayerText_str);
		  }
		  else if(mBaoXiangData.mBaoXiangType==BaoXiangType.HuaFei){
			  if(mBaoXiangData.Mark){
				  JiangLiText="恭喜获得[#ffd248ff] "+mBaoXiangData.BaoXiangNum+"元话费卡";
				  JiangLiPic_bmp=HuaFeiTrue_reg;
				  JiangLiPic.setTextureRegion(HuaFeiTrue_reg);
			  }
			  else{
				  JiangLiPic_bmp=HuaFeiFalse_reg;
				  JiangLiPic.setTextureRegion(HuaFeiFalse_reg);
			  }
		     FrontLayerText_str="话费卡"+mBaoXiangData.BaoXiangNum+"元";
			 FrontLayerText.setText(FrontLayerText_str);
		  }
		  else if(mBaoXiangData.mBaoXiangType==BaoXiangType.KuDou){
			  if(mBaoXiangData.Mark){
				  JiangLiText="恭喜获得[#ffd248ff] "+mBaoXiangData.BaoXiangNum+"酷豆";
				  JiangLiPic_bmp=KuDouTrue_reg;
				  JiangLiPic.setTextureRegion(KuDouTrue_reg);
			  }
			  else{
				  JiangLiPic_bmp=KuDouFalse_reg;
				  JiangLiPic.setTextureRegion(KuDouFalse_reg);
			  }
			 FrontLayerText_str="酷豆"+mBaoXiangData.BaoXiangNum;
			 FrontLayerText.setText(FrontLayerText_str);
		  }
		  else if(mBaoXiangData.mBaoXiangType==BaoXiangType.YuanBao){
			  if(mBaoXiangData.Mark){
				  JiangLiText="恭喜获得[#ffd248ff] "+mBaoXiangData.BaoXiangNum+"元宝";
				  JiangLiPic_bmp=YuanBaoTrue_reg;
				  JiangLiPic.setTextureRegion(YuanBaoTrue_reg);
			  }
			  else{
				  JiangLiPic_bmp=YuanBaoFalse_reg;
				  JiangLiPic.setTextureRegion(YuanBaoFalse_reg);
			  }
			  FrontLayerText_str="元宝"+mBaoXiangData.BaoXiangNum;
			  FrontLayerText.setText(FrontLayerText_str);
		  }
	  }
	  /**
	   * Two-step flip. The back shrinks to zero width (and to 0.85 height) over 0.25 s and is
	   * hidden; then the front starts at the same squashed scale and grows to full size over 0.25
	   * s, so the pair reads as one turn. Any exception from deal_selectAnimaOver is printed and
	   * not thrown out of the action.
	   */
	  public void startAnima(){
		  BackSprite.clearActions();
		  BackSprite.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0f,0.85f,0.25f)),Actions.run(new Runnable(){
			  @Override
			  public void run() {
				 BackSprite. setVisible(false);
			     FrontLayer_temp.clearActions();
			     FrontLayer_temp.setScale(0.0f,0.85f);
			     // The identity check adds the front only when it is absent, so a layer that is
			     // already a child is not added a second time.
			     if(!CentreGroupBg.getChildren().contains(FrontLayer_temp, false))
			    	 CentreGroupBg.addActor(FrontLayer_temp);
			     FrontLayer_temp.addAction(Actions.sequence(Actions.scaleTo(1.0f,1.0f,0.25f),Actions.run(new Runnable(){
					  @Override
					  public void run() {
						  FrontLayer_temp.clearActions();
						  try{
						  deal_selectAnimaOver(index);
						  }
						  catch(Exception e){e.printStackTrace();}
					  }})));}})));
	  }
	  /**
	   * Same flip as startAnima but with no callback at the end; deal_selectAnimaOver uses it for
	   * the cards that were not picked, so they do not start the highlight again.
	   */
	  public void startAnima__bb(){
		  BackSprite.clearActions();
		  BackSprite.addAction(Actions.sequence(Actions.parallel(Actions.scaleTo(0.0f,0.85f,0.25f)),Actions.run(new Runnable(){
			  @Override
			  public void run() {
				 BackSprite. setVisible(false);
			     FrontLayer_temp.clearActions();
			     FrontLayer_temp.setScale(0.0f,0.85f);
			     if(!CentreGroupBg.getChildren().contains(FrontLayer_temp, false))
			    	 CentreGroupBg.addActor(FrontLayer_temp);
			     FrontLayer_temp.addAction(Actions.sequence(Actions.scaleTo(1.0f,1.0f,0.25f),Actions.run(new Runnable(){
					  @Override
					  public void run() {
						  FrontLayer_temp.clearActions();
					  }})));}})));
	  }
	 /**
	  * Stops both animations, removes the front and restores the back sprite. The back's scale and
	  * visibility stay as the flip left them until setVisibility runs.
	  */
	 public void clearAnima(){
		 BackSprite.clearActions();
		     FrontLayer.clearActions();
		     FrontLayer.remove();
		     if(!CentreGroupBg.getChildren().contains(BackSprite, false))
		    	 CentreGroupBg.addActor(BackSprite);
	 }
	  }
	 /**
	  * initTexture must run before initView, which needs the regions, and initView before
	  * addListener, which needs the images. The bounds are the fixed 1136x640 screen area.
	  */
	 public BaoXiang_Group(Screen_Main mStartScreen_,Group_Game mGroup_Game_){
		  super();
		  // The group itself takes no hits; only its children receive touches.
		  this.setTouchable(Touchable.childrenOnly);
		   this.setBounds(0,0,1136,640);
		   mScreen_Main=mStartScreen_;
		   mGroup_Game=mGroup_Game_;
		   initTexture();
		   initView();
		   addListener();
	  }
	 private void initTexture(){
     	this.TurdCardBg_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_bg.png");
     	this.TurdCardBack_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_cardback.png");
     	this.TurdCardFrontBg_true=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_cardfront_bg_true.png");
     	this.TurdCardFrontBg_false=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_cardfront_bg_false.png");
     	this.LightBack_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_lightback.png");
     	   this.giftLoad_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_loading.png");
       	   this.BaiYinTrue_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_baiyin_true.png");
       	   this.BaiYinFalse_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_baiyin_false.png");
       	   this.HuaFeiTrue_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_huafei_true.png");
       	   this.HuaFeiFalse_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_huafei_false.png");
       	   this.KuDouTrue_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_kudou_true.png");
       	   this.KuDouFalse_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_kudou_false.png");
       	   this.YuanBaoTrue_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_yuanbao_true.png");
       	   this.YuanBaoFalse_reg=Tool.getTextureRegion_raw("pic_ddz/game_baoxiang_yuanbao_false.png");
       	   // The strip is cut into 190x149 frames side by side, so frame i starts at x = 190*i
       	   // (frame 5 at 950).
       	   Texture Texture_temp=Tool.loadTexture_raw("pic_ddz/game_baoxiang_lightfront.png");
       	   for(int i=0;i<LightFront_reg.length;i++)
       		   LightFront_reg[i]=new TextureRegion(Texture_temp,190*i,0,190,149);
     }
	 public void initView(){
		BigBg_Image=new A_Image();
		BigBg_Image.setBounds(0,0,1136,640);
		this.addActor(BigBg_Image);
		CentreBg_Image=new A_Image(TurdCardBg_reg);
		// CentreGroupBg has the same bounds as CentreBg_Image and is added after it, so the cards
		// draw on top and get hits first.
		CentreBg_Image.setBounds(0,138,1136,439);
	    this.addActor(CentreBg_Image);
	    CentreGroupBg=new WGroup();
	    CentreGroupBg.setBounds(0,138,1136,439);
	    CentreGroupBg.setTouchable(Touchable.childrenOnly);
	    this.addActor(CentreGroupBg);
	    // The top text sits inside CentreGroupBg, so y=358 is measured within its 439-pixel
	    // height.
	    TopText_label=new WLabel("", Tool.getLabelStyle("", WColor.argb(255,255,255,255), 30));
	    TopText_label.setBounds(47,358,1043,35);
	    TopText_label.setAlignment(Align.center);
	    CentreGroupBg.addActor(TopText_label);
	    giftLoad_Image=new A_Image(giftLoad_reg);
	    giftLoad_Image.setBounds(525,297,86,86);
        giftLoad_Image.setOrigin(Align.center);
        // These match the x values passed to the four TurdCard constructors below.
        SelectLayer_x=new float[]{63,322,582,841};
	    mTurdCard[0]=new TurdCard(0,63,39);
	    mTurdCard[1]=new TurdCard(1,322,39);
	    mTurdCard[2]=new TurdCard(2,582,39);
	    mTurdCard[3]=new TurdCard(3,841,39);
	    Select_group=new WGroup();
	    // Starts at x 0 with the cards' y of 39; deal_disappear sets its x to the picked card
	    // before the flip.
	    Select_group.setBounds(0,39,TurdCard_width,TurdCard_height);
	    Select_group.setOrigin(Align.center);
	    Select_group.setTouchable(Touchable.disabled);
	    Bg_Image=new A_Image(TurdCardFrontBg_true);
	    Bg_Image.setBounds(0,0,TurdCard_width,TurdCard_height);
	    Select_group.addActor(Bg_Image);
	    LightBack_Image=new A_Image(LightBack_reg);
	    // Turned around its centre forever once the reveal finishes, behind the prize picture.
	    LightBack_Image.setBounds(-4,82,236,236);
        LightBack_Image.setOrigin(Align.center);
        Select_group.addActor(LightBack_Image);
        SelectJiangLi_Image=new A_Image();
        SelectJiangLi_Image.setBounds(JiangLiPic_x,JiangLiPic_y,JiangLiPic_width,JiangLiPic_height);
        Select_group.addActor(SelectJiangLi_Image);
        SelectFront_label=new WLabel("", JiangLiText_Style);
        SelectFront_label.setBounds(JiangLiText_x,JiangLiText_y,JiangLiText_width,JiangLiText_height);
        SelectFront_label.setAlignment(Align.center);
        SelectFront_label.setColor(TextTrueColor);
        Select_group.addActor(SelectFront_label);
        LightFront_Image=new A_Image();
        LightFront_Image.setBounds(20,137,190,149);
        Select_group.addActor(LightFront_Image);
	 }
	 /**
	  * A tap on the full-screen background closes the overlay at any time. A tap on the centre
	  * background closes it only when no request is pending. Both use the same press, exit and
	  * release tracking as the card listener.
	  */
	 public void addListener(){
    	 BigBg_Image.addListener(new EventListener(){
  		  boolean mark=false;
  	         @Override
  	         public boolean handle(Event event_) {
  	         	boolean back_re=false;
  	         	if(event_ instanceof InputEvent){
  	         		InputEvent event=(InputEvent)event_;
  	         		if(event.getType()==InputEvent.Type.touchDown){
  	         		    mark=true;
  	         		   back_re=true;
  	         		}
  	         		else if(event.getType()==InputEvent.Type.touchDragged){
  	         			 
  	         	    }
  	         		else if(event.getType()==InputEvent.Type.exit){
  	                    mark=false;
  	                 }
  	         		else if(event.getType()==InputEvent.Type.touchUp){
  	         		if(mark){
  	         			deal_clear();
  	         		}
  	         		}
  	         	}
  	             return back_re;
  	         }});
    	 CentreBg_Image.addListener(new EventListener(){
    		  boolean mark=false;
    	         @Override
    	         public boolean handle(Event event_) {
    	         	boolean back_re=false;
    	         	if(event_ instanceof InputEvent){
    	         		InputEvent event=(InputEvent)event_;
    	         		if(event.getType()==InputEvent.Type.touchDown){
    	         		    mark=true;
    	         		   back_re=true;
    	         		}
    	         		else if(event.getType()==InputEvent.Type.touchDragged){
    	         			 
    	         	    }
    	         		else if(event.getType()==InputEvent.Type.exit){
    	                    mark=false;
    	                 }
    	         		else if(event.getType()==InputEvent.Type.touchUp){
    	         		if(mark){
    	         		if(!deal_selectTrue_mark)	
    	         			deal_clear();
    	         		}
    	         		}
    	         	}
    	             return back_re;
    	         }});
	 }
	 int selectIndex=0;
	 /**
	  * Works as a three-way switch: after an answer it closes the overlay, while a request is
	  * pending it does nothing, and otherwise it stores the index, shows the loader and text, and
	  * sends the request. The reply arrives later through deal_disappear.
	  */
	 public void deal_selectTrue(int index){
		 if(deal_open_mark){
			 deal_clear();
		 }
		 else  if(!deal_selectTrue_mark){
		if(index>=0||index<=3){
			 selectIndex=index;
			deal_selectTrue_mark=true;
			addGiftLoadAnima();
			TopText_label.set_StyleAndText("正在请求数据...",TopText_Color,TopText_size);
			 mGroup_Game.getBaoXiangLiPinToServer(index); 
			 }
		}}
	 int LightFrontAnima_index=0;
	 /**
	  * On the first call in a round, starts the back light turning once every 2 s and the front
	  * light cycling its six frames every 0.1 s (0.6 s per cycle). It then flips every other card
	  * with startAnima__bb, so the player also sees the prizes not won.
	  */
	 public void deal_selectAnimaOver(int index){
		 myLog.first("zddz","--TurdCard--deal_selectAnimaOver--deal_selectAnimaOver_mark-->>"+deal_selectAnimaOver_mark);
		  if(!deal_selectAnimaOver_mark){
			  deal_selectAnimaOver_mark=true;
			  if(index>=0||index<=3){
			  myLog.first("zddz","--TurdCard--deal_selectAnimaOver--index-->>"+index);
			  LightBack_Image.clearActions();
			  LightFront_Image.clearActions();
			  LightBack_Image.addAction(Actions.forever(Actions.rotateBy(360,2f)));
			  LightFront_index=0;
			  LightFront_Image.setTextureRegion(LightFront_reg[LightFront_index]);
			  LightFront_Image.addAction(Actions.forever(Actions.delay(0.1f,Actions.run(new Runnable(){
				  @Override
				  public void run() {
				  LightFront_index++;
				  if(LightFront_index>=LightFront_reg.length)
					  LightFront_index=0;
			  LightFront_Image.setTextureRegion(LightFront_reg[LightFront_index]);
			  }}))));
			  for(int i=0;i<4;i++)
			  if(i!=index)
				  mTurdCard[i].startAnima__bb();
			  }   
		  }  
	  }
	 /**
	  * Accepts only exactly four entries; any other length is ignored and the previous data and
	  * state stay. Restores every card back and shows the tap prompt.
	  */
	 public void setBaoXiangData(BaoXiangData[] mBaoXiangData){
		  if(mBaoXiangData.length==4){
			  deal_open_mark=false;
			 mBaoXiangData_do=mBaoXiangData;
			 mTurdCard[0].setVisibility();
			 mTurdCard[1].setVisibility();
			 mTurdCard[2].setVisibility();
			 mTurdCard[3].setVisibility();
			 TopText_label.set_StyleAndText("点击牌抽取奖励",TopText_Color,TopText_size);
		  }
	 }
	 /**
	  * Clears the pending flags and the loader before looking at the reply, so taps work again
	  * whatever the outcome. A null reply shows a failure text, bSuccess 0 shows the server's
	  * message, and otherwise bOpenAwardIndex counts from 1. Values 1..4 map to cards 0..3;
	  * anything else shows the failure text.
	  */
	 public void deal_disappear(CMD_GR_MB_OpenTreasureBoxResult mResult){  
		 myLog.i("zddz","--BaoXiangCardLayer--deal_disappear--first--006-->>");
		 try{
			 deal_open_mark=true;
			 deal_selectTrue_mark=false;	 
			 removeGiftLoadAnima();
		 }
		 catch(Exception e1){e1.printStackTrace();}
		if (mResult==null){
			TopText_label.set_StyleAndText("宝箱打开失败",TopText_Color,TopText_size);
		}else if (mResult.bSuccess==0){
        	TopText_label.set_StyleAndText(mResult.szAwardMessage,TopText_Color,TopText_size);
		}else{
		 int index_b=mResult.bOpenAwardIndex-1;
		 if(index_b>=0&&index_b<=3){
		// Each slot takes a fixed reply field by position, whatever BaoXiangType that entry holds.
		mBaoXiangData_do[0].BaoXiangNum=(int)mResult.dwOpenMoneyCount;
		mBaoXiangData_do[1].BaoXiangNum=(int)mResult.dwOpenMatchCardCout;
		mBaoXiangData_do[2].BaoXiangNum=(int)mResult.dwOpenHuaFeiCount;
		mBaoXiangData_do[3].BaoXiangNum=(int)mResult.dwOpenGameGoldCout;
		mBaoXiangData_do[0].Mark=false;
		mBaoXiangData_do[1].Mark=false;
		mBaoXiangData_do[2].Mark=false;
		mBaoXiangData_do[3].Mark=false;
		mBaoXiangData_do[index_b].Mark=true;
		// move the won prize onto the card the player picked
		if(index_b!=selectIndex){
		   BaoXiangData temp=mBaoXiangData_do[index_b];
		   mBaoXiangData_do[index_b]=mBaoXiangData_do[selectIndex];
		   mBaoXiangData_do[selectIndex]=temp;
		}
		 for(int i=0;i<4;i++)
			mTurdCard[i].setData(mBaoXiangData_do[i]);
		 // The picked card flips to Select_group, placed at its x with the winning picture, text
		 // and lights, instead of to its own front layer.
		 Select_group.setX(SelectLayer_x[selectIndex]);
		 SelectJiangLi_Image.setTextureRegion(mTurdCard[selectIndex].JiangLiPic_bmp);
		 SelectFront_label.setText(mTurdCard[selectIndex].FrontLayerText_str);
		 TopText_label.set_StyleAndText(mTurdCard[selectIndex].JiangLiText,TopText_Color,TopText_size);
		 mTurdCard[selectIndex].FrontLayer_temp=Select_group;
		 // Only the picked card flips here; the other cards flip when its animation ends, through
		 // deal_selectAnimaOver.
		 mTurdCard[selectIndex].startAnima();
		return;
		 }
		try{
	    TopText_label.set_StyleAndText("宝箱打开失败",TopText_Color,TopText_size);
		}
		catch(Exception e){e.printStackTrace();}
		}
	 }
	 /**
	  * Turns the loader once per second and adds it to the group only if it is not already a
	  * child.
	  */
	 public void addGiftLoadAnima(){
		 giftLoad_Image.addAction(
			Actions.forever(Actions.rotateBy(360,1f)));
	 if(!this.getChildren().contains(giftLoad_Image,false))
		 this.addActor(giftLoad_Image);
	 }
	 /**
	  * Clearing the actions stops the forever rotation before the loader is detached.
	  */
	 public void removeGiftLoadAnima(){
		 giftLoad_Image.clearActions();
		 giftLoad_Image.remove();
	 }
	 /**
	  * Attaches the overlay to the game group only if it is not already a child.
	  */
	 public void AddSelf(){
		 if(! mGroup_Game.getChildren().contains(this, false))
		     mGroup_Game.addActor(this);
	 }
	 /**
	  * Resets all three flags, detaches the overlay, puts each card back on its back side, removes
	  * the highlight and stops both lights. The card backs stay scaled to zero until
	  * setBaoXiangData calls setVisibility, so a new round needs fresh data first.
	  */
	 public void deal_clear(){
		 deal_open_mark=false;
		 deal_selectTrue_mark=false;
  	     deal_selectAnimaOver_mark=false;
     	 remove();
      	 for(int i=0;i<4;i++)
       	 mTurdCard[i].clearAnima();
      	 Select_group.remove();
      	 LightBack_Image.clearActions();
		 LightFront_Image.clearActions();
     }
	 Screen_Main mScreen_Main;
	 Group_Game mGroup_Game;
	 /**
	  * Drops the references to the screen and the game group and passes the label style, the top
	  * label and the texture regions to Tool.dispose. The six light frames share one texture, so
	  * only the first region is passed.
	  */
	 public  void dispose(){
		 mScreen_Main=null;
		 mGroup_Game=null;
		 Tool.dispose(JiangLiText_Style);JiangLiText_Style=null;
		 Tool.dispose(TurdCardBg_reg);
		 Tool.dispose(TopText_label);
		 Tool.dispose(giftLoad_reg);
		 Tool.dispose(TurdCardBack_reg);
		 Tool.dispose(TurdCardFrontBg_true);
		 Tool.dispose(TurdCardFrontBg_false);
		 Tool.dispose(BaiYinTrue_reg);
		 Tool.dispose(BaiYinFalse_reg);
		 Tool.dispose(HuaFeiTrue_reg);
		 Tool.dispose(HuaFeiFalse_reg);
		 Tool.dispose(KuDouTrue_reg);
		 Tool.dispose(KuDouFalse_reg);
		 Tool.dispose(YuanBaoTrue_reg);
		 Tool.dispose(YuanBaoFalse_reg);
		 Tool.dispose(LightBack_reg);
       	 Tool.dispose(LightFront_reg[0]);LightFront_reg=null;
     }
}
