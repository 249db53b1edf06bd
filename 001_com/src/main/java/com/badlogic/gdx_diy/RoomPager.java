/*
 * Lays out one page of up to four room tiles in a 2x2 grid, taking rooms from the list starting at
 * startIndex. Each tile gets its textures from the shared Group_Room. It uses the room's
 * cbRoomMask to pick a badge and background, and it shows an occupancy star rating, two info
 * labels and a title actor. A completed tap stores the tile's title actor on the Group_Room, then
 * asks the Group_Room to open a socket to that room's server address and port.
 */
package com.badlogic.gdx_diy;

import com.badlogic.common.NumberPicActor;
import com.badlogic.common.WColor;
import com.badlogic.common.myLog;
import com.badlogic.ddz_ui.Group_Room;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Image;
import com.badlogic.gdx.scenes.scene2d.ui_.WGroup;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.utils.Align;
import com.badlogic.ui_gdx.GameCommonData;
import com.brinoto.cmd_recieve.CMD_GameRoom;

import java.util.ArrayList;

public class RoomPager extends WGroup{

	/**
	 * Slots beyond the remaining rooms stay null.
	 */
	public RoomSingle[] RoomList;
	
	public static float RoomSingle_width = 499;		// 房间控件宽度
	public static float RoomSingle_height = 181;	// 房间控件高度
	/**
	 * Slot j uses x[j] and y[j]: slots 0 and 1 form the top row at y 194, and slots 2 and 3 form
	 * the bottom row at y 0.
	 */
	float[] RoomSingle_x = new float[]{45, 581, 45, 581};			// 房间控件X坐标集合
	float[] RoomSingle_y = new float[]{194, 194, 0, 0};			// 房间控件Y坐标集合
	
	Group_Room mGroup_Room;
	
	/**
	 * Markers in the left info text that are swapped for label color markup: text after '<' takes
	 * the highlight color, and text after '>' returns to white.
	 */
	static String sign_first = "<";
	static String sign_last = ">";
	static String sign_first_stead = "[#ffef80ff]";
	static String sign_last_stead = "[#ffffffff]";
	
	public RoomPager(Group_Room mGroup_Room_, ArrayList<CMD_GameRoom> GameRoomDataLiat_, int startIndex, int childNum) {
		super();
		mGroup_Room = mGroup_Room_;
		RoomList = new RoomSingle[4];
		setBounds(0, 0, 1136, 378);
		setTouchable(Touchable.enabled);
		
		// Stops at the list end or after four tiles; e.g. startIndex 4 with six rooms fills only
		// slots 0 and 1, from rooms 4 and 5.
		for (int i = startIndex, j = 0; i < GameRoomDataLiat_.size() && j < 4; i++, j++) {
			RoomList[j] = new RoomSingle(mGroup_Room_, GameRoomDataLiat_.get(i));
			RoomList[j].setBounds(RoomSingle_x[j], RoomSingle_y[j], RoomSingle_width, RoomSingle_height);
			addActor(RoomList[j]);
		}
		
		

	}
	
	
	class RoomSingle extends WGroup{
		CMD_GameRoom GameRoomData;
		
		public NumberPicActor titleActor;
		
		A_Image bgImage;
		A_Image leftImage;
		A_Image starImage;
		WLabel left_WLabel;
		WLabel right_WLabel;
		
		TextureRegion room_bg_Reg1, room_bg_Reg2;
		Group_Room mGroup_Room;
		
		public RoomSingle(Group_Room mGroup_Room_, CMD_GameRoom mCMD_GameRoom) {
			mGroup_Room = mGroup_Room_;
			GameRoomData = mCMD_GameRoom;
			bgImage = new A_Image();
			bgImage.setBounds(0, 0, RoomSingle_width, RoomSingle_height);
			addActor(bgImage);
			
			leftImage = new A_Image();
			leftImage.setBounds(9, 10, 170, 168);
			addActor(leftImage);
			boolean have = true;
			// Mask 0 leaves no badge and selects the 'b' background. In 1..99, only masks 1, 3, 5
			// and 10 set a badge; the other values leave the badge empty.
			if(mCMD_GameRoom.cbRoomMask == 0)
				have = false;
			else if(mCMD_GameRoom.cbRoomMask >= 1 && mCMD_GameRoom.cbRoomMask < 100){
				if(mCMD_GameRoom.cbRoomMask == 1)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[0]);
				else if(mCMD_GameRoom.cbRoomMask == 3)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[4]);
				else if(mCMD_GameRoom.cbRoomMask == 5)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[1]);
				else if(mCMD_GameRoom.cbRoomMask == 10)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[2]);
			}
			else if(mCMD_GameRoom.cbRoomMask >= 100 && mCMD_GameRoom.cbRoomMask < 200){
				if(mCMD_GameRoom.cbRoomMask == 100)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[3]);
				else 
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[5]);
			}
			else if(mCMD_GameRoom.cbRoomMask >= 200 && mCMD_GameRoom.cbRoomMask < 300){
				if(mCMD_GameRoom.cbRoomMask == 201)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[7]);
				else if(mCMD_GameRoom.cbRoomMask == 205)
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[8]);
				else
					leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[6]);
			}
			else
				leftImage.setTextureRegion(mGroup_Room_.room_left_Reg[5]);
			
			// Masks 200..299 always use the HB backgrounds. Every other nonzero mask uses 'a'.
			if(mCMD_GameRoom.cbRoomMask >= 200 && mCMD_GameRoom.cbRoomMask < 300){
				room_bg_Reg1 = mGroup_Room_.room_bg_HB_Reg1;
				room_bg_Reg2 = mGroup_Room_.room_bg_HB_Reg2;
			}
			else if(have){
				room_bg_Reg1 = mGroup_Room_.room_bg_a_Reg1;
				room_bg_Reg2 = mGroup_Room_.room_bg_a_Reg2;
			}
			else{
				room_bg_Reg1 = mGroup_Room_.room_bg_b_Reg1;
				room_bg_Reg2 = mGroup_Room_.room_bg_b_Reg2;
			}
			// Reg1 is the idle look and Reg2 the pressed look; the listener below swaps between
			// them.
			bgImage.setTextureRegion(room_bg_Reg1);
			bgImage.addListener(new EventListener() {
				boolean mark = false;
				@Override
				public boolean handle(Event event_) {
					boolean res = false;
					if(event_ instanceof InputEvent){
						InputEvent event = (InputEvent)event_;
						if(event.getType() == InputEvent.Type.touchDown){
							Screen_Main.playButtonSound();
							mark = true;
							// Shows the pressed texture while held; touchDown returns true so the
							// listener keeps receiving the rest of the gesture.
							bgImage.setTextureRegion(room_bg_Reg2);
							res = true;
						}
						else if(event.getType() == InputEvent.Type.touchDragged){
						}
						else if(event.getType() == InputEvent.Type.exit){
							mark = false;
							bgImage.setTextureRegion(room_bg_Reg1);
						}
						
						else if(event.getType() == InputEvent.Type.touchUp){
							// A release after the pointer left does nothing, because exit cleared
							// mark. The idle texture is restored either way.
							if(mark)
							{
								// The title actor is stored before createSocket is called, so it
								// is already set when the connection is started.
								mGroup_Room.Title_DaLi_Here = RoomSingle.this.titleActor; 
								mGroup_Room.createSocket(mCMD_GameRoom.szServerAddr, mCMD_GameRoom.wServerPort, mCMD_GameRoom);
							}
							bgImage.setTextureRegion(room_bg_Reg1);
						}
					}
					return res;
				}
			});
			
			starImage = new A_Image();
			starImage.setBounds(385, 122, 91, 40);
			addActor(starImage);
			
			// E.g. 45 online of 60 gives 0.75, which rounds to 75 and is then clamped to 0..100.
			float percent = mCMD_GameRoom.dwOnLineCount / (float)(mCMD_GameRoom.dwMaxUserCount);
			
			int per = Math.round(percent * 100);
			if(per > 100)
				per = 100;
			else if(per < 0)
				per = 0;
			
			// Star index 3 at or above one_num, 2 in [two_num, one_num), 1 in [three_num,
			// two_num); any other value gets 0.
			if(per >= GameCommonData.one_num)
				starImage.setTextureRegion(mGroup_Room_.room_star_Reg[3]);

			else if(per >= GameCommonData.two_num && per < GameCommonData.one_num)
				starImage.setTextureRegion(mGroup_Room_.room_star_Reg[2]);
			
			else if(per >= GameCommonData.three_num && per < GameCommonData.two_num)
				starImage.setTextureRegion(mGroup_Room_.room_star_Reg[1]);

			else
				starImage.setTextureRegion(mGroup_Room_.room_star_Reg[0]);
			
			String InfoLeft = mCMD_GameRoom.szRoomInfoLeft;
			myLog.i("zddz_001", "--RoomPager--RoomSingle--InfoLeft-->>"+InfoLeft);
			InfoLeft = InfoLeft.replace(sign_first, sign_first_stead);
			// With '>' as the pattern and no '$' or '\' in the replacement, replaceAll behaves
			// like a literal replace here.
			InfoLeft = InfoLeft.replaceAll(sign_last, sign_last_stead);
			myLog.i("zddz_001", "--RoomPager--RoomSingle--InfoLeft-->>"+InfoLeft);
			left_WLabel = new WLabel(InfoLeft, WColor.argb(255, 255, 254, 233), 23);
			left_WLabel.setWrap(false);
			left_WLabel.setBounds(198, 30, 170, 23);
			left_WLabel.setAlignment(Align.left + Align.bottom);
			addActor(left_WLabel);
			
			right_WLabel = new WLabel(mCMD_GameRoom.szRoomInfoRight, WColor.argb(255, 255, 254, 233), 23);
			right_WLabel.setWrap(false);
			// Left edge at 499-122-30 = 347. Right alignment ends the text at 469, 30 in from the
			// tile's right edge.
			right_WLabel.setBounds(RoomSingle_width - 122 - 30, 30, 122, 23);
			right_WLabel.setAlignment(Align.right + Align.bottom);
			addActor(right_WLabel);
					
			titleActor = new NumberPicActor(mGroup_Room_, mCMD_GameRoom);
			if(titleActor != null)
			{
				titleActor.setPosition(186, 86);
				addActor(titleActor);
			}
		}
	}
}
