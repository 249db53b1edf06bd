/*
 * Builds and runs the best-score popup of the room sign-up screen: a full-screen 1136x640 group
 * with a nine-patch panel, back and share buttons, a title, and a content area of cup, rank,
 * reward, prize counts, nickname, room name and a tappable title badge. The constructor loads
 * every texture region, lays out the actors, then wires the listeners, so those three steps must
 * run in that order. AddSelf stores a BestScoreData, refreshes every display through updateData
 * and attaches the popup to BaoMing_Group; RemoveSelf detaches it. setGson_Str prepares the JSON
 * that deal_share appends to the share url before handing the share to Screen_Main.
 */
package com.badlogic.ddz_room;

import com.badlogic.common.NumberActor;
import com.badlogic.common.NumberPicActor;
import com.badlogic.common.PrefixSuffixNumberActor;
import com.badlogic.common.Share_group;
import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.common.WFrameBuffer;
import com.badlogic.ddz_game.JiangZhuang_Group;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx_diy.ShotGroup;
import com.brinoto.cmd_recieve.CMD_GameRoom;
import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.share.ShareInterface;

import java.io.UnsupportedEncodingException;

/**
 * Acts as the ShareInterface for its Share_group, so the share panel opened by the share button
 * calls back into deal_share.
 */
public class BaoMing_BestScore extends Group implements ShareInterface{
	/**
	 * JSON text appended to url when sharing; stays empty until setGson_Str is called, so sharing
	 * earlier sends the bare url.
	 */
	private String BestScoreData_str = "";
	//服务器地址
	public final String url = "http://www.game.example/MiniPhone/share/index.aspx?msg=";
	
	
	
	Screen_Main mScreen_Main;
	CMD_GameRoom mCMD_GameRoom;
	Group_Room mGroup_Room;
	BaoMing_Group.BestScoreData BestScoreData_here;
	BaoMing_Group mBaoMing_Group;
	BaoMing_BestScore_CH mBaoMing_BestScore_CH;
	Share_group mShare_group;
	public A_Image shadowImage;
	Image bgImage;
	A_Image Backmage;
	A_Image shareImage;
	A_Image ChengHaoImage;
	ShotGroup mShotGroup;
	WFrameBuffer shopBuffer;
	PrefixSuffixNumberActor text_Cup_NumberActor;
	PrefixSuffixNumberActor text_Num_NumberActor;//几倍冠军
	PrefixSuffixNumberActor text_Reward_NumberActor;
	NumberActor huaFei_NumberActor;
	NumberActor yuBao_NumberActor;
	NumberActor baiYin_NumberActor;
	NumberActor kuDou_NumberActor;
	A_Image ContentBgImage;
	A_Image CupImage;
	WLabel NickWLabel;
	String NickWLabel_str = "";
	WLabel RoomNameWLabel;
	String RoomNameWLabel_str = "";
	NumberPicActor titleActor;
	A_Image titleBgImage;
	TextureRegion BackRegion_1;
	TextureRegion BackRegion_2;
	TextureRegion titleBgRegion;
	TextureRegion ContentBgRegion;
	TextureRegion Cup_Region[] = new TextureRegion[4];
	TextureRegion num_Cup_Region[] = new TextureRegion[10];
	TextureRegion text_Cup_Region[] = new TextureRegion[2];
	TextureRegion num_Reward_Region[] = new TextureRegion[10];
	TextureRegion text_Reward_Region[] = new TextureRegion[2];
	TextureRegion num_cc_Region[] = new TextureRegion[10];
	TextureRegion num_score_Region[] = new TextureRegion[10];
	TextureRegion timesSign_Region;
	TextureRegion plusSign_Region;
	TextureRegion shareRegion_1;
	TextureRegion shareRegion_2;
	TextureRegion ChengHaoRegion_1;
	TextureRegion ChengHaoRegion_2;
	/**
	 * Order matters: initView reads the regions that initTexture fills, addListener needs the
	 * images created by initView, and Share_group is built last with this popup as both its parent
	 * and its share handler.
	 */
	public  BaoMing_BestScore(Screen_Main mScreen_Main,Group_Room mGroup_Room,BaoMing_Group mBaoMing_Group,CMD_GameRoom mCMD_GameRoom) {
		super();
		this.mScreen_Main = mScreen_Main;
		this.mCMD_GameRoom = mCMD_GameRoom;
		this.mGroup_Room = mGroup_Room;
		this.mBaoMing_Group = mBaoMing_Group;
		
		setBounds(0, 0, 1136, 640);
		initTexture(mGroup_Room);
		initView(mGroup_Room);
		addListener();
		mShare_group = new Share_group(this,this);
	}
	/**
	 * Cuts sprite strips into regions by fixed pixel offsets; each strip holds ten digits followed
	 * by extra glyphs, so changing an image's layout means changing these offsets.
	 */
	public void initTexture(Group_Room mGroup_Room){
		BackRegion_1 = mGroup_Room.BackImage_1;
		BackRegion_2 = mGroup_Room.BackImage_2;
		titleBgRegion = mBaoMing_Group.getTitleBgRegion();
		// Cup digits are 17x32 at x = i*17, so digit 9 starts at 153 and the digits end at 170,
		// where the two 32-wide prefix and suffix glyphs begin.
		Texture num_Cup_RegionAll = Tool.loadTexture_raw("pic_ddz/bm_bc_cup_num.png");
		for (int i = 0; i < num_Cup_Region.length; i++) {
			num_Cup_Region[i] = new TextureRegion(num_Cup_RegionAll, i*17, 0, 17, 32);
		}
		text_Cup_Region[0] = new TextureRegion(num_Cup_RegionAll, 170, 0, 32, 32);
		text_Cup_Region[1] = new TextureRegion(num_Cup_RegionAll, 202, 0, 32, 32);
		// Reward digits are 55x66, filling x 0..549; the two 66-wide glyphs start at 550 and 616.
		Texture num_Reward_RegionAll = Tool.loadTexture_raw("pic_ddz/bm_bc_reward_num.png");
		for (int i = 0; i < num_Reward_Region.length; i++) {
			num_Reward_Region[i] = new TextureRegion(num_Reward_RegionAll, i*55, 0, 55, 66);
		}
		text_Reward_Region[0] = new TextureRegion(num_Reward_RegionAll, 550, 0, 66, 66);
		text_Reward_Region[1] = new TextureRegion(num_Reward_RegionAll, 616, 0, 66, 66);
		// Rank-count digits are 10x14; after them, at x 100 and 110, come the times sign and plus
		// sign used as prefix and suffix of text_Num_NumberActor.
		Texture num_cc_RegionAll = Tool.loadTexture_raw("pic_ddz/bm_bc_num_cc.png");
		for (int i = 0; i < num_cc_Region.length; i++) {
			num_cc_Region[i] = new TextureRegion(num_cc_RegionAll, i*10, 0, 10, 14);
		}
		timesSign_Region = new TextureRegion(num_cc_RegionAll, 100, 0, 10, 14);
		plusSign_Region = new TextureRegion(num_cc_RegionAll, 110, 0, 10, 14);
		Texture num_score_RegionAll = Tool.loadTexture_raw("pic_ddz/bm_bc_score_num.png");
		for (int i = 0; i < num_score_Region.length; i++) {
			num_score_Region[i] = new TextureRegion(num_score_RegionAll, i*10, 0, 10, 14);
		}
		Texture Texture_aa =  Tool.loadTexture_raw("pic_ddz/bm_bc_bg.png");
		// 36-pixel borders on every side keep the panel corners unscaled when it is stretched to
		// 942x534 in initView.
		NinePatch mNinePatch = new NinePatch(Texture_aa, 36, 36, 36, 36);
		bg_NPD = new NinePatchDrawable(mNinePatch);
		// Four cup images, 80x112 each, side by side; only index 0 is ever shown.
		Texture Cup_RegionAll = Tool.loadTexture_raw("pic_ddz/bm_bc_cup.png");
		for (int i = 0; i < Cup_Region.length; i++) {
			Cup_Region[i] = new TextureRegion(Cup_RegionAll, i*80, 0, 80, 112);
		}
		// Left half is the normal share button, right half the pressed one; the listeners swap
		// between them.
		Texture shareRegion_1All = Tool.loadTexture_raw("pic_ddz/bm_bc_share.png");
		shareRegion_1 = new TextureRegion(shareRegion_1All, 0, 0, 64, 63);
		shareRegion_2 = new TextureRegion(shareRegion_1All, 64, 0, 64, 63);
		ContentBgRegion = Tool.getTextureRegion_raw("pic_ddz/bm_bc_content_bg.png");
	}
	/**
	 * Actors added to this group use screen coordinates, while actors added to mShotGroup use
	 * coordinates inside its 884x414 area at (126, 78).
	 */
	public void initView(Group_Room mGroup_Room){
		shadowImage = new A_Image(Tool.getShadowTextureRegion());
		shadowImage.setBounds(0, 0, 1136, 640);
		addActor(shadowImage);
		bgImage = new Image(bg_NPD);
		bgImage.setBounds(97, 46, 942, 534);
		addActor(bgImage);
		Backmage = new A_Image(BackRegion_1);
		Backmage.setBounds(117, 500, 64, 63);
		addActor(Backmage);
		shareImage = new A_Image(shareRegion_1);
		shareImage.setBounds(955, 500, 64, 63);
		addActor(shareImage);
		titleBgImage = new A_Image(titleBgRegion);
		titleBgImage.setBounds(307,488, 521, 106);
		addActor(titleBgImage);
		// The buffer is 884 square, tall enough to hold the 884x414 content area that mShotGroup
		// is given just below.
		shopBuffer = new WFrameBuffer(Pixmap.Format.RGBA8888, 884, 884,false);
		mShotGroup = new ShotGroup(shopBuffer);
		mShotGroup.setBounds(126, 78, 884, 414);
		addActor(mShotGroup);
		ContentBgImage = new A_Image(ContentBgRegion);
		ContentBgImage.setBounds(0, 0, 884, 414);
		mShotGroup.addActor(ContentBgImage);
		CupImage = new A_Image(Cup_Region[0]);
		CupImage.setBounds(97,242, 80, 112);
		mShotGroup.addActor(CupImage);
		// The cup rank, the rank count and the reward amount are each a digit string between a
		// prefix and suffix glyph, built from the regions prepared in initTexture.
		text_Cup_NumberActor = new PrefixSuffixNumberActor(num_Cup_Region,text_Cup_Region[0],text_Cup_Region[1],17,32,32,137);
		text_Cup_NumberActor.setY(193);
		text_Cup_NumberActor.setHeight(32);
		mShotGroup.addActor(text_Cup_NumberActor);
		text_Num_NumberActor = new PrefixSuffixNumberActor(num_cc_Region,timesSign_Region,plusSign_Region,10,14,10,219);
		text_Num_NumberActor.setY(237);
		text_Num_NumberActor.setHeight(14);
		mShotGroup.addActor(text_Num_NumberActor);
		text_Reward_NumberActor = new PrefixSuffixNumberActor(num_Reward_Region,text_Reward_Region[0],text_Reward_Region[1],55,66,66,588);
		text_Reward_NumberActor.setY(82);
		text_Reward_NumberActor.setHeight(66);
		mShotGroup.addActor(text_Reward_NumberActor);
		// These numbers, like the SetNumber values below, show only until AddSelf calls updateData
		// with real data.
		text_Cup_NumberActor.SetNumber((long)(111));
		text_Num_NumberActor.SetNumber((long)(1113));
		text_Reward_NumberActor.SetNumber((long)(111));
		// Starts with no image; updateData loads the title badge texture and sets ChengHaoRegion_1
		// on it.
		ChengHaoImage = new A_Image(null);
		ChengHaoImage.setBounds(528,345, 356, 65);
		mShotGroup.addActor(ChengHaoImage);
		huaFei_NumberActor = new NumberActor(num_score_Region, 10, 14, true);
		huaFei_NumberActor.setBounds(100, 121, 118,14);
		huaFei_NumberActor.NumSpace = 6;
		huaFei_NumberActor.SetNumber(123456L);
		mShotGroup.addActor(huaFei_NumberActor);
		yuBao_NumberActor = new NumberActor(num_score_Region, 10, 14, true);
		yuBao_NumberActor.setBounds(100, 89, 118,14);
		yuBao_NumberActor.NumSpace = 6;
		yuBao_NumberActor.SetNumber(12345678L);
		mShotGroup.addActor(yuBao_NumberActor);
		baiYin_NumberActor = new NumberActor(num_score_Region, 10, 14, true);
		baiYin_NumberActor.setBounds(100, 57, 118,14);
		baiYin_NumberActor.NumSpace = 6;
		baiYin_NumberActor.SetNumber(1234567891L);
		mShotGroup.addActor(baiYin_NumberActor);
		kuDou_NumberActor = new NumberActor(num_score_Region, 10, 14, true);
		kuDou_NumberActor.setBounds(100, 25, 118,14);
		kuDou_NumberActor.NumSpace = 6;
		kuDou_NumberActor.SetNumber(1234L);
		mShotGroup.addActor(kuDou_NumberActor);
		// The label style is built from the text itself, so a text change needs set_StyleAndText
		// rather than a plain text update; NickWLabel_str records the text in use so updateData
		// can skip that rebuild.
		NickWLabel = new WLabel(UserSelfInfor.Nick,Tool.getLabelStyle(UserSelfInfor.Nick, WColor.argb(255, 150, 74, 0), 24));
		NickWLabel.setBounds(409, 229, 200, 30);
		NickWLabel.setAlignment(12);
		NickWLabel_str = UserSelfInfor.Nick;
		mShotGroup.addActor(NickWLabel);
		// The room sentence wraps within 300x60; only the bare server name is cached in
		// RoomNameWLabel_str for the change check in updateData.
		String ServerName_strstr = "恭喜您在【"+mCMD_GameRoom.szServerName+"】中获得";
		RoomNameWLabel = new WLabel(ServerName_strstr,Tool.getLabelStyle(ServerName_strstr, WColor.argb(255, 150, 74, 0), 20));
		RoomNameWLabel.setBounds(447, 155, 300, 60);
		RoomNameWLabel.setAlignment(10);
		RoomNameWLabel.setWrap(true);
		RoomNameWLabel.setDebug(false);
		RoomNameWLabel_str = mCMD_GameRoom.szServerName;
		mShotGroup.addActor(RoomNameWLabel);
		// Must run after RoomNameWLabel exists, since set_title rewrites its text.
		set_title(mCMD_GameRoom);
	}
	/**
	 * All three buttons follow the same press pattern: touchDown plays the sound, shows the
	 * pressed image and arms mark; leaving the button disarms it; touchUp restores the normal
	 * image and acts only if still armed.
	 */
	public void addListener(){
		Backmage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					// Returning true on touchDown is what makes scene2d send this listener the
					// later touchUp for the same touch.
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						mark = true;
						Backmage.setTextureRegion(BackRegion_2);
						return true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
					} else if (event.getType() == InputEvent.Type.exit) {
						mark = false;
						Backmage.setTextureRegion(BackRegion_1);
					} else if (event.getType() == InputEvent.Type.touchUp) {
						Backmage.setTextureRegion(BackRegion_1);
						if (mark) {
							// Closes the popup, which also shows BaoMing_Group's own shadow again.
							RemoveSelf();
						}
					}
					return false;
				}else{
					return false;
				}
			}
		});
		shareImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						mark = true;
						shareImage.setTextureRegion(shareRegion_2);
						return true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
					} else if (event.getType() == InputEvent.Type.exit) {
						mark = false;
						shareImage.setTextureRegion(shareRegion_1);
					} else if (event.getType() == InputEvent.Type.touchUp) {
						shareImage.setTextureRegion(shareRegion_1);
						if (mark) {
							// Opens the share panel, whose choice ends in deal_share.
							mShare_group.AddSelf();
						}
					}
					return false;
				}else{
					return false;
				}
			}
		});
		ChengHaoImage.addListener(new EventListener() {
			boolean mark = false;
			@Override
			public boolean handle(Event event_) {
				if(event_ instanceof InputEvent){
					InputEvent event = (InputEvent)event_;
					if (event.getType() == InputEvent.Type.touchDown) {
						Screen_Main.playButtonSound();
						mark = true;
						ChengHaoImage.setTextureRegion(ChengHaoRegion_2);
						return true;
					} else if (event.getType() == InputEvent.Type.touchDragged) {
					} else if (event.getType() == InputEvent.Type.exit) {
						mark = false;
						ChengHaoImage.setTextureRegion(ChengHaoRegion_1);
					} else if (event.getType() == InputEvent.Type.touchUp) {
						ChengHaoImage.setTextureRegion(ChengHaoRegion_1);
						if (mark) {
							// Opens the title-list panel on top of this popup.
							Add_CH();
						}
					}
					return false;
				}else{
					return false;
				}
			}
		});
	}
	/**
	 * Injects the player's escaped nickname and wServerID into the last JSON object before it
	 * closes, e.g. [{"a":1}] becomes [{"a":1,"NickName":"x","ServerID":"7"}]; text ending in
	 * neither ] nor } is stored unchanged.
	 */
	public void setGson_Str(String Gson_Str){
		// Cuts two characters, assuming the text ends with }] so that the object's brace is
		// removed and re-added after the new fields.
		if(Gson_Str.endsWith("]")){
			Gson_Str = Gson_Str.substring(0, Gson_Str.length()-2) + ",\"NickName\":\"" + JiangZhuang_Group.escapeShareValue(UserSelfInfor.Nick) + "\""+",\"ServerID\":\""+mCMD_GameRoom.wServerID+"\"}]";
		}else if(Gson_Str.endsWith("}")){
			Gson_Str = Gson_Str.substring(0, Gson_Str.length()-1) + ",\"NickName\":\"" + JiangZhuang_Group.escapeShareValue(UserSelfInfor.Nick) + "\""+",\"ServerID\":\""+mCMD_GameRoom.wServerID+"\"}";
		}
		BestScoreData_str = Gson_Str;
	}
	/**
	 * Creates the title actor on the first call and reuses it on later calls, then rewrites the
	 * room sentence for the given room.
	 */
	public void set_title(CMD_GameRoom mCMD_GameRoom){
		if(titleActor == null){
			titleActor = new NumberPicActor(mGroup_Room,mCMD_GameRoom);
			if(titleActor != null){
				// Centres the title horizontally: a 300-wide title sits at x = (1136 - 300) / 2 =
				// 418.
				titleActor.setPosition((1136-titleActor.getWidth())/2, 535);
				addActor(titleActor);
			}
		}else{
			titleActor.re_set(mGroup_Room,mCMD_GameRoom);
		}
		String ServerName_strstr = "恭喜您在【"+mCMD_GameRoom.szServerName+"】中获得";
		RoomNameWLabel.set_StyleAndText(Tool.getLabelStyle(ServerName_strstr, WColor.argb(255, 150, 74, 0), 20),ServerName_strstr);
	}
	/**
	 * Data is stored and displays refreshed before attaching, and the contains check keeps
	 * repeated calls from adding the popup twice.
	 */
	public void AddSelf(BaoMing_Group.BestScoreData mBestScoreData){
		BestScoreData_here = mBestScoreData;
		updateData();
		if(!mBaoMing_Group.getChildren().contains(this, false)){
			mBaoMing_Group.addActor(this);
		}
	}
	/**
	 * The shadow of BaoMing_Group is made visible even when the popup was not attached.
	 */
	public void RemoveSelf(){
		if(mBaoMing_Group.getChildren().contains(this, false)){
			mBaoMing_Group.removeActor(this);
		}
		mBaoMing_Group.shadowImage.setVisible(true);
	}
	/**
	 * Requires BestScoreData_here to be set, which AddSelf does first.
	 */
	public void updateData(){
		huaFei_NumberActor.SetNumber(BestScoreData_here.getHuaFei());
		yuBao_NumberActor.SetNumber(BestScoreData_here.getYuanBao());
		baiYin_NumberActor.SetNumber(BestScoreData_here.getMatchCard());
		kuDou_NumberActor.SetNumber(BestScoreData_here.getGold());
		text_Cup_NumberActor.SetNumber(BestScoreData_here.getBestRecord());
		// A count of 0 or less hides the times-count line; a count of 3 shows it with 3 between
		// its two signs.
		if(BestScoreData_here.getBestRecordCount()<=0){
			text_Num_NumberActor.setVisible(false);
		}else{
			text_Num_NumberActor.setVisible(true);
			text_Num_NumberActor.SetNumber(BestScoreData_here.getBestRecordCount());
		}
		// The reward number shows the same getBestRecord value as the cup number above.
		text_Reward_NumberActor.SetNumber(BestScoreData_here.getBestRecord());
		// Values outside 1..40 fall back to 1: 0 or 41 load ch_1.png, while 12 loads ch_12.png.
		int ChengHao_index = (int) BestScoreData_here.getChengHao();
		if(ChengHao_index<1||ChengHao_index>40){
			ChengHao_index = 1;
		}
		// The previous badge texture is disposed before the new one is loaded, so each refresh
		// holds only one badge texture.
		if(ChengHaoRegion_1 != null){
			ChengHaoRegion_1.getTexture().dispose();
		}
		// Each badge file holds the normal image in its left 356 pixels and the pressed image in
		// its right 356 pixels.
		Texture ChengHaoRegion_All = Tool.loadTexture_raw("pic_ddz/bm_bc_ch/ch_"+ChengHao_index+".png");
		ChengHaoRegion_1 = new TextureRegion(ChengHaoRegion_All, 0, 0, 356, 65);
		ChengHaoRegion_2 = new TextureRegion(ChengHaoRegion_All, 356, 0, 356, 65);
		ChengHaoImage.setTextureRegion(ChengHaoRegion_1);
		// Rebuilds the label only when the nickname changed since the last build.
		if(!UserSelfInfor.Nick.equals(NickWLabel_str)){
			NickWLabel_str = UserSelfInfor.Nick;
			NickWLabel.set_StyleAndText(Tool.getLabelStyle(NickWLabel_str, WColor.argb(255, 150, 74, 0), 24), NickWLabel_str);
		}
		// Same check for the room name, which can change when the popup is reused after switching
		// rooms.
		if(!mCMD_GameRoom.szServerName.equals(RoomNameWLabel_str)){
			RoomNameWLabel_str = mCMD_GameRoom.szServerName;
			String ServerName_strstr = "恭喜您在【"+mCMD_GameRoom.szServerName+"】中获得";
			RoomNameWLabel.set_StyleAndText(Tool.getLabelStyle(ServerName_strstr, WColor.argb(255, 150, 74, 0), 20),ServerName_strstr);
		}
	}
	/**
	 * Rank is read from getBestRecord and is 0 when no data has been given, and the share text and
	 * url are passed to Screen_Main together with target_mark.
	 */
	@Override
	public void deal_share(boolean target_mark) {
		int ranking = 0;
		if(BestScoreData_here != null){
		ranking = (int) BestScoreData_here.getBestRecord();
		}
		String url_send = url + BestScoreData_str;
		String url_send1 = null;
		try {
			// Round-trips the url through GB2312 bytes; if the charset is unavailable the url sent
			// becomes the word error.
			url_send1 = new String(url_send.getBytes("GB2312"), "GB2312");
		} catch (UnsupportedEncodingException e) {
			url_send1 = "error";
			e.printStackTrace();
		}
		String title = "斗地主赢话费，不信来试试！";
		String description = "我得第"+ranking+"名啦，快来围观！\n示例游戏\nhttp://www.game.example/";
		mScreen_Main.deal_share(target_mark,ranking,url_send1,"pic_ddz/geme_best.png",title,description);
	}
	/**
	 * Builds the title-list panel once and reuses it, hiding this popup's shadow while that panel
	 * is shown.
	 */
	public void Add_CH(){
		if(mBaoMing_BestScore_CH == null){
			mBaoMing_BestScore_CH = new BaoMing_BestScore_CH(this);
		}
		mBaoMing_BestScore_CH.AddSelf();
		shadowImage.setVisible(false);
	}
	/**
	 * Assigned in initTexture and used by initView for the panel background.
	 */
	NinePatchDrawable bg_NPD;
}
