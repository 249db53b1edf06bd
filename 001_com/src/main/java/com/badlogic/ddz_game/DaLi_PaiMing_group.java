/*
 * Builds a full-screen 1136x640 ranking popup. It has a dimming shadow layer, a scrolling vertical
 * list that reuses a pool of twelve row groups, and a frame image drawn over the list. The
 * constructor runs initTexture, initView and addListener in that order: initView needs the regions
 * and scrollbar drawable from initTexture, and addListener needs the images made in initView.
 * updatePaiMing refills the rows from the shared ranking array and room player map, and AddSelf
 * attaches the popup to the menu group and plays an open animation. A tap on the shadow detaches
 * it, and dispose releases textures and drops references.
 */
package com.badlogic.ddz_game;

import com.badlogic.cmd_recieve.PlayerInfor;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_game_help.DaLiPaiMingItem_Group;
import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.ddz_ui.SocketCmd_DaLi;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui_.W_VerticalGroup;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.others.TextSave;

import java.util.ArrayList;

public class DaLi_PaiMing_group extends Group{
	Menu_Group mMenu_Group;
	Group_Game mGroup_Game;
	Screen_Main mScreen_Main;
	
	CMD_GameRoom curGameRoom;
	
	/**
	 * Pool of twelve rows created once in initView and reused by every updatePaiMing call, so no
	 * more than twelve rows are ever shown.
	 */
	DaLiPaiMingItem_Group[] mChildList = new DaLiPaiMingItem_Group[12];
	/**
	 * Starts at the pool size and is overwritten with Group_Game.CurrentPeople on each update.
	 */
	public int ChildCount = mChildList.length;
	
	/**
	 * Rows in display order, rebuilt on each update with the own player placed at index 0 when
	 * found.
	 */
	ArrayList<PlayerInfor> mPaiMing_list = new ArrayList<PlayerInfor>();
	
	WScrollPane ContentScroll;
	W_VerticalGroup Container_Group;
	
	WGroup ContentGroup;
	
	Image bgImage;
	
	A_Image shadowImage;
	
	TextureRegion bg_BgRegion;
	TextureRegion aa_BgRegion;
	TextureRegion bb_BgRegion;
	
	NinePatchDrawable scrollbar_vertical;
	
	Label.LabelStyle num_LabelStyle;
	
	/**
	 * Seconds used for both the shadow fade and the content scale-in in AddSelf; AddSelf also uses
	 * it as the starting scale.
	 */
	float windows_anima_during = 0.4f;
	
	public DaLi_PaiMing_group(Screen_Main mScreen_Main,Group_Game mGroup_Game,Menu_Group mMenu_Group){
		// Only children receive touches, so the group itself never takes input that misses its
		// shadow and content actors.
		this.setTouchable(Touchable.childrenOnly);
		
		this.mScreen_Main = mScreen_Main;
		this.mGroup_Game = mGroup_Game;
		this.mMenu_Group = mMenu_Group;
		this.curGameRoom = mGroup_Game.curGameRoom;
		
		this.setBounds(0,0,1136,640);
		this.setOrigin(Align.center);
		
		initTexture();
		
		initView();
		
		addListener();
	}
	
	public void initTexture(){
		bg_BgRegion = Tool.getTextureRegion_raw("pic_ddz/game_pai_bg.png");
		
		Texture mTexture = Tool.loadTexture_raw("pic_ddz/game_pai_line_bg.png.png");
		
		// Cuts two 2x2 regions from one texture, at x=0 and x=2; rows alternate between them to
		// stripe the list.
		aa_BgRegion = new TextureRegion(mTexture,0,0,2,2);
		
		bb_BgRegion = new TextureRegion(mTexture,2,0,2,2);
		
		
		// Scrollbar thumb nine-patch with left and right insets of 0 and top and bottom insets of
		// 6 and 5, so only the ends keep their size when stretched.
		NinePatch mNinePatch = new NinePatch(Tool.loadTexture_raw("pic_ddz/scrollbar/scrollbar_thumb_vertical.png"),0,0,6,5);
		this.scrollbar_vertical = new NinePatchDrawable(mNinePatch);
	}
	
	public void initView(){
		// Added first so it lies behind the content and receives taps that land outside the panel.
		this.shadowImage = new A_Image(Tool.getShadowTextureRegion());
		this.shadowImage.setBounds(0, 0, 1136, 640);
		this.addActor(this.shadowImage);
		
		this.ContentGroup = new WGroup();
		this.ContentGroup.setBounds(0, 0, 1136, 640);
		this.ContentGroup.setOrigin(Align.center);
		this.addActor(this.ContentGroup);
		
		this.Container_Group = new W_VerticalGroup();
		// Width matches the scroll pane; the vertical group derives its height from the rows added
		// later.
		this.Container_Group.setSize(606 , 0);
		this.Container_Group.align(Align.left);
		
		this.ContentScroll = new WScrollPane(this.Container_Group);
		this.ContentScroll.setBounds(265, 113, 606, 331);
		this.ContentScroll.setupOverscroll(0, 30, 200);
		this.ContentGroup.addActor(this.ContentScroll);
		
		// Only the vertical knob is styled; background, horizontal bar, horizontal knob and
		// vertical track are all null.
		ScrollPane.ScrollPaneStyle mScrollPaneStyle = new ScrollPane.ScrollPaneStyle(null,null,null,null,this.scrollbar_vertical);
		this.ContentScroll.setStyle(mScrollPaneStyle);
		// The vertical bar goes on the right edge.
		this.ContentScroll.setScrollBarPositions(false,true);
		
		this.num_LabelStyle = Tool.getLabelStyle("-0123456789", WColor.argb(255, 255, 255, 255),27);
		
		TextureRegion mTextureRegion_temp;
		Label.LabelStyle LabelStyle_now;
		for(int i=0;i<this.mChildList.length;i++){
			// Even indices get the first region and odd ones the second, so rows 0, 1, 2 use x=0,
			// x=2, x=0.
			if(i%2 == 0){
				mTextureRegion_temp = this.aa_BgRegion;
			}else{
				mTextureRegion_temp = this.bb_BgRegion;
			}
			LabelStyle_now = this.num_LabelStyle;
			this.mChildList[i] = new DaLiPaiMingItem_Group(i,null,LabelStyle_now,mTextureRegion_temp);
		}
		
		this.updatePaiMing();
		
		this.bgImage = new Image(this.bg_BgRegion);
		// Added after the scroll pane so the frame draws above the list; with touch disabled,
		// drags reach the list beneath it.
		this.bgImage.setBounds(230, 78, 676, 492);
		this.bgImage.setTouchable(Touchable.disabled);
		this.ContentGroup.addActor(this.bgImage);
	}
	
	public void addListener(){
		// touchDown returns true so the shadow also gets the matching touchUp. exit clears the
		// mark, so a press that slides off the shadow before release does not close the popup.
		this.shadowImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event) {
				boolean result = false;
				
				if(event instanceof InputEvent){
					InputEvent mInputEvent = (InputEvent)event;
					if(mInputEvent.getType() == InputEvent.Type.touchDown){
						mark = true;
						
						result = true;
					}
					else if(mInputEvent.getType() == InputEvent.Type.touchDragged){
					}
					else if(mInputEvent.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(mInputEvent.getType() == InputEvent.Type.touchUp){
						if(mark){
							RemoveSelf();
						}
					}
				}
				
				return result;
			}
		});
		// Same press tracking as the shadow listener, but touchUp takes no action here.
		this.bgImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event) {
				boolean result = false;
				
				if(event instanceof InputEvent){
					InputEvent mInputEvent = (InputEvent)event;
					if(mInputEvent.getType() == InputEvent.Type.touchDown){
						mark = true;
						
						result = true;
					}
					else if(mInputEvent.getType() == InputEvent.Type.touchDragged){
					}
					else if(mInputEvent.getType() == InputEvent.Type.exit){
						mark = false;
					}else if(mInputEvent.getType() == InputEvent.Type.touchUp){
					}
				}
				
				return result;
			}
		});
	}
	
	public void updatePaiMing(){
		// CurrentPeople picks the slot count: zero, negative or twelve and above fall back to all
		// twelve slots. For example, 5 people gives 5 slots and 20 gives 12.
		this.ChildCount = Group_Game.CurrentPeople;
		myLog.i("zddz_002","--DaLi_PaiMing_group--updatePaiMing--0--CurrentPeople-->>"+ChildCount);
		
		// Removes rows from the view only; the pooled rows stay in mChildList for reuse.
		this.Container_Group.clearChildren();
		
		 int count_num;
		if(this.ChildCount < this.mChildList.length && this.ChildCount > 0){
			count_num = this.ChildCount;
		}else{
			count_num = this.mChildList.length;
		}
		
		this.mPaiMing_list.clear();
		int have_value = 0;
		PlayerInfor mPlayerInfor_temp;
		for(int i=0;i<count_num;i++){
			// Entries are read from the shared ranking array by position, and null slots are
			// skipped.
			mPlayerInfor_temp = SocketCmd_DaLi.Paiming_Infor_Array[i];
			if(mPlayerInfor_temp != null){
				// The own player's rank comes from wMatchOrder and the player goes to the front;
				// only the first match counts, so a repeat is dropped. Any other player gets its
				// position plus one, e.g. index 3 shows rank 4.
				if(mPlayerInfor_temp.dwUserID == UserSelfInfor.userID){
					if(have_value == 0){
						mPlayerInfor_temp.PaiMing = mPlayerInfor_temp.wMatchOrder;
						this.mPaiMing_list.add(0,mPlayerInfor_temp);
						
						have_value++;
					}
				}else{
					mPlayerInfor_temp.PaiMing = i+1;
					this.mPaiMing_list.add(mPlayerInfor_temp);
				}
			}
		}
		
		// the own player always goes first, even when not among the ranked entries
		if(have_value <= 0){
			// Falls back to the room player map keyed by user id. If the player is missing there
			// too, the list starts with the first ranked entry instead.
			PlayerInfor PlayerInfor_self = Screen_Main.RoomPlayerInforList.get(UserSelfInfor.userID);
			if(PlayerInfor_self != null){
				PlayerInfor_self.PaiMing = PlayerInfor_self.wMatchOrder;
				this.mPaiMing_list.add(0,PlayerInfor_self);
			}
		}
		
		// Clamps to the list length so no row is bound past its end. When the own player came from
		// the map, the list can hold one more entry than count_num, and the last entry is then not
		// shown.
		if(count_num > this.mPaiMing_list.size()){
			count_num = this.mPaiMing_list.size();
		}
		
		for(int i=0;i<count_num;i++){
			this.mChildList[i].updataSelf(this.mPaiMing_list.get(i));
			this.Container_Group.addActor(this.mChildList[i]);
		}
		
		// pad the list with empty rows up to 8
		if(count_num < 8 && count_num >0){
			// Runs only when at least one row is filled. With 3 rows filled, indices 3 to 7 are
			// blanked, giving 8 rows in total; with none filled, nothing is added.
			for(int i=count_num;i<8;i++){
				this.mChildList[i].set_NULL();
				this.Container_Group.addActor(this.mChildList[i]);
			}
		}
	}
	
	public void AddSelf(){
		// Adds itself only when it is not already a child, so a repeat call restarts the animation
		// without adding the actor twice.
		if(!this.mMenu_Group.getChildren().contains(this, false)){
			this.mMenu_Group.addActor(this);
		}
		
		this.shadowImage.clearActions();
		// Clearing actions first lets a second call restart the fade from fully transparent.
		this.shadowImage.setColor(WColor.argb(0, 255, 255, 255));
		this.shadowImage.addAction(Actions.alpha(1.0f, windows_anima_during));
		
		this.ContentGroup.clearActions();
		// Content starts at scale 0.4 and grows to 1 around the center origin set in the
		// constructor; swingOut overshoots before settling.
		this.ContentGroup.setScale(windows_anima_during);
		this.ContentGroup.addAction(Actions.parallel(Actions.scaleTo(1.0f, 1.0f, windows_anima_during,Interpolation.swingOut)));
		
		String content_str_aa = "";
		PlayerInfor mPlayerInfor;
		// Snapshots the map values, then walks them by the map's current size, writing each
		// entry's id, nickname and rank or a null marker.
		Object [] useId_list = Screen_Main.RoomPlayerInforList.values().toArray();
		if(useId_list != null){
			for(int i=0;i<Screen_Main.RoomPlayerInforList.size();i++){
				mPlayerInfor = (PlayerInfor)useId_list[i];
				if(mPlayerInfor != null){
					content_str_aa += "--all--dwUserID-->"+mPlayerInfor.dwUserID+"--NickName-->"+mPlayerInfor.NickName+"--PaiMing-->"+mPlayerInfor.PaiMing+"\n";
				}else{
					content_str_aa += "--all--mPlayerInfor==null----\n";
				}
			}
		}else{
			content_str_aa += "--all--useId_list==null----\n";
		}
		
		content_str_aa = "\n\n\n\n\n";
		
		useId_list = Screen_Main.Come_InforList.values().toArray();
		if(useId_list != null){
			for(int i=0;i<Screen_Main.Come_InforList.size();i++){
				mPlayerInfor = (PlayerInfor)useId_list[i];
				if(mPlayerInfor != null){
					content_str_aa += "--come--dwUserID-->"+mPlayerInfor.dwUserID+"--NickName-->"+mPlayerInfor.NickName+"--PaiMing-->"+mPlayerInfor.PaiMing+"\n";
				}else{
					content_str_aa += "--come---mPlayerInfor==null----\n";
				}
			}
		}else{
			content_str_aa += "--come--useId_list==null----\n";
		}
		
		content_str_aa = "\n\n\n\n\n";
		
		useId_list = Screen_Main.Nick_InforList.values().toArray();
		if(useId_list != null){
			for(int i=0;i<Screen_Main.Nick_InforList.size();i++){
				mPlayerInfor = (PlayerInfor)useId_list[i];
				if(mPlayerInfor != null){
					content_str_aa += "--nick--dwUserID-->"+mPlayerInfor.dwUserID+"--NickName-->"+mPlayerInfor.NickName+"--PaiMing-->"+mPlayerInfor.PaiMing+"\n";
				}else{
					content_str_aa += "--nick--mPlayerInfor==null----\n";
				}
			}
		}else{
			content_str_aa += "--nick--useId_list==null----\n";
		}
		
		// The accumulated text goes to TextSave under this file-name prefix.
		TextSave.saveTextInfoToFile(content_str_aa,"DaLi_PaiMing_group_all_");
	}
	
	public void RemoveSelf(){
		// Detaches from the parent without disposing, so AddSelf can show the same instance again.
		this.remove();
	}
	
	/**
	 * Releases the frame region, the first stripe region, the scrollbar drawable and the label
	 * style through Tool, then nulls them. A later AddSelf would meet a null menu group.
	 */
	public void dispose(){
		mScreen_Main = null;
		mGroup_Game = null;
		mMenu_Group = null;
		
		curGameRoom = null;
		
		Tool.dispose(bg_BgRegion);
		bg_BgRegion = null;
		
		Tool.dispose(aa_BgRegion);
		aa_BgRegion = null;
		
		bb_BgRegion = null;
		
		Tool.dispose(scrollbar_vertical);
		scrollbar_vertical = null;
		
		Tool.dispose(num_LabelStyle);
		num_LabelStyle = null;
	}
}
