/*
 * Builds and draws a two-row banner on a full 1136x640 actor. The top row is a label, the
 * win-count digits and a trailing label; the bottom row shows the award. deal_LS_show turns the
 * count and award into mNumDrawList, where each entry is a region with an absolute x,y. draw
 * paints a fixed background and then that list in order. initTexture, called from the constructor,
 * cuts the regions; dispose hands them back through Tool. hit and addListener make the actor
 * ignore touches until a listener is added, and each new listener replaces the last.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.common.myLog;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;
import com.brinoto.others.UMeng_HereAgent;

import java.util.ArrayList;

public class GameOverLSTextShowActor extends A_Actor{

	
	 float Parent_x;
	 float Parent_y;
	
	
	/**
	 * Ten digit regions indexed by digit value. Each is a 23x36 slice of one strip texture, and
	 * the slice after the tenth becomes plus_reg.
	 */
	TextureRegion[] num_reg;
	TextureRegion plus_reg;
	TextureRegion LianShengText_reg;
	TextureRegion Ju_reg;
	TextureRegion HuaFeiQuan_reg;
	TextureRegion HuaFeiKa_Quan_reg;
	TextureRegion Zhang_reg;
	TextureRegion HuaFeiKa_reg;
	TextureRegion YuanBao_reg;
	TextureRegion KuDou_reg;
	
	int x_start;
	/**
	 * Width of every digit and of the plus sign. It is used both to cut the strip and to advance x
	 * during layout.
	 */
	final int num_width = 23;
	final int LianShengText_width = 67; 
	final int Ju_reg_width = 35; 
	final int Zhang_reg_width = 34;
	final int HuaFeiQuan_reg_width = 117;
	final int HuaFeiKa_reg_width = 117;
	final int YuanBao_reg_width = 62;
	final int KuDou_reg_width = 62;
	
	String ContinueWinCount_str;
	String AwardNum_str;
	/**
	 * Stays empty until a recognised award id in type 3 sets it.
	 */
	String MarkNum_str = "";
	
	ArrayList<NumDraw> mNumDrawList = new ArrayList<GameOverLSTextShowActor.NumDraw>();
	NumDraw NumDraw_temp;
	int numTemp;
	/**
	 * Fixed batch y values: y_a is the win-count row and y_b the award row.
	 */
	int y_a = 284;
	int y_b = 236;
	int x_space = 5;
	
	
	int width_temp;
	TextureRegion LS_TextBg_reg;
	NumDraw mNumDraw_temp;
	public GameOverLSTextShowActor() {
		super();
		
		// The bounds cover the whole screen because every entry is placed in screen coordinates
		// and centred on 1136/2. draw never adds getX or getY.
		setBounds(0, 0, 1136, 640);
		
		initTexture();
	}

	
	public void initTexture(){
		LS_TextBg_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_text_bg.png");
		
		Zhang_reg = Tool.getTextureRegion_raw("pic_ddz/goods_show/zhang.png");
		
		
		Texture Texture_temp;
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_over_ls_num_plus.png");
		num_reg = new TextureRegion[10];
		for(int i=0;i<num_reg.length;i++){
			// Slice i starts at i*23, so digit 7 covers 161 to 184 in the strip.
			num_reg[i] = new TextureRegion(Texture_temp,i*num_width,0,num_width,36);
		}
		
		// The plus sign is the eleventh slice, starting at 10*23 = 230.
		plus_reg = new TextureRegion(Texture_temp,num_width*10,0,num_width,36);
		Texture_temp = Tool.loadTexture_raw("pic_ddz/game_over_ls_text.png");
		LianShengText_reg = new TextureRegion(Texture_temp,0,0,LianShengText_width,36);
		// Ju_reg sits right after the label in the same texture, starting at x = 67.
		Ju_reg = new TextureRegion(Texture_temp,LianShengText_width,0,Ju_reg_width,36);
		
		HuaFeiQuan_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_ls_hfq.png");
		HuaFeiKa_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_ls_hfk.png");
		YuanBao_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_ls_yuanbao.png");
		KuDou_reg = Tool.getTextureRegion_raw("pic_ddz/game_over_ls_kudou.png");
		
	}
	/**
	 * Rebuilds the banner from scratch. Worked example, count 3: width = 67+35+23 = 125, so x_1 =
	 * (1136-125)/2 = 505. The label goes at 505, the digit at 572 and Ju_reg at 595.
	 */
	public void deal_LS_show(int ContinueWinCount,int AwardType,long AwardNum,int AwardId){
		// The range check comes before the list is cleared, so a count outside 0..9 leaves the
		// previous banner drawn unchanged.
		if(ContinueWinCount<0 || ContinueWinCount>=10){
			
			return;
		}
		
		ContinueWinCount_str = ""+ContinueWinCount;
		
		width_temp = LianShengText_width +Ju_reg_width +num_width *ContinueWinCount_str.length();
		
		int x_1 = (1136-width_temp)/2;
		// Clearing here means each accepted call replaces both rows rather than adding to them.
		mNumDrawList.clear();
		
		x_start = x_1;
		
		NumDraw_temp = new NumDraw(LianShengText_reg,x_start,y_a);
		mNumDrawList.add(NumDraw_temp);
		
		x_start += LianShengText_width;
		
		for(int i=0;i<ContinueWinCount_str.length();i++){
			// Each character is parsed back into its digit to index num_reg. Because of this,
			// AwardNum must be non-negative wherever it is laid out the same way below.
			numTemp = Integer.parseInt(""+ContinueWinCount_str.charAt(i));
			
			NumDraw_temp = new NumDraw(num_reg[numTemp],x_start,y_a);
			x_start +=num_width;
			mNumDrawList.add(NumDraw_temp);
		}
		
		NumDraw_temp = new NumDraw(Ju_reg,x_start,y_a);
		mNumDrawList.add(NumDraw_temp);
		x_start += Ju_reg_width;
		
		
		// Layout is region, gap, plus sign, digits. Example AwardNum 500: width = 62+23*4+5 = 159
		// and the start is 488. The region goes at 488, plus at 555, and the digits at 578, 601
		// and 624.
		if(AwardType ==1){//酷豆
			
			AwardNum_str = ""+AwardNum;
			
			width_temp = KuDou_reg_width + num_width *(AwardNum_str.length()+1) + x_space;
			
			x_start = (1136 -width_temp)/2;
			
			NumDraw_temp = new NumDraw(KuDou_reg,x_start,y_b);
			mNumDrawList.add(NumDraw_temp);
			
			x_start += KuDou_reg_width;
			
			x_start+=x_space;
			
			NumDraw_temp = new NumDraw(plus_reg,x_start,y_b);
			mNumDrawList.add(NumDraw_temp);
			
			x_start +=num_width;
			
			for(int i=0;i<AwardNum_str.length();i++){
				numTemp = Integer.parseInt(""+AwardNum_str.charAt(i));
				
				NumDraw_temp = new NumDraw(num_reg[numTemp],x_start,y_b);
				x_start +=num_width;
				mNumDrawList.add(NumDraw_temp);
			}
			
		
			
		}else if(AwardType ==2){//元宝
			
			// Same layout and centring as type 1, with YuanBao_reg in front.
			AwardNum_str = ""+AwardNum;
			
			width_temp = YuanBao_reg_width + num_width *(AwardNum_str.length()+1) + x_space;
			
			x_start = (1136 -width_temp)/2;
			
			NumDraw_temp = new NumDraw(YuanBao_reg,x_start,y_b);
			mNumDrawList.add(NumDraw_temp);
			
			x_start += YuanBao_reg_width;
			
			x_start+=x_space;
			
			NumDraw_temp = new NumDraw(plus_reg,x_start,y_b);
			mNumDrawList.add(NumDraw_temp);
			
			x_start +=num_width;
			
			for(int i=0;i<AwardNum_str.length();i++){
				numTemp = Integer.parseInt(""+AwardNum_str.charAt(i));
				
				NumDraw_temp = new NumDraw(num_reg[numTemp],x_start,y_b);
				x_start +=num_width;
				mNumDrawList.add(NumDraw_temp);
			}
			
			
			
		}else if(AwardType ==3){//话费券或卡
			
			// Defaults to the card region; only id 101 switches it to HuaFeiQuan_reg.
			HuaFeiKa_Quan_reg = HuaFeiKa_reg;
			
			boolean do_mark = true;
			
			// Ids map to mark strings: 101 gives 1, 102 gives 5, 107 gives 10, 108 gives 20, 105
			// gives 50 and 106 gives 100. Each branch also reports a bonus with the matching item
			// and price constants and AwardNum cast to int.
			if(AwardId == 101){
				MarkNum_str = ""+1;
				
				HuaFeiKa_Quan_reg = HuaFeiQuan_reg;
				
				UMeng_HereAgent.bonus(UMeng_HereAgent.item_huafeika1, (int)AwardNum, UMeng_HereAgent.item_huafeika1_price, UMeng_HereAgent.Event_LianSheng);
			}
			else if(AwardId == 102){
				MarkNum_str = ""+5;
				UMeng_HereAgent.bonus(UMeng_HereAgent.item_huafeika5, (int)AwardNum, UMeng_HereAgent.item_huafeika5_price, UMeng_HereAgent.Event_LianSheng);
			}
			else if(AwardId == 107){
				MarkNum_str = ""+10;
				UMeng_HereAgent.bonus(UMeng_HereAgent.item_huafeika10, (int)AwardNum, UMeng_HereAgent.item_huafeika10_price, UMeng_HereAgent.Event_LianSheng);
			}
			else if(AwardId == 108){
				MarkNum_str = ""+20;
				
				UMeng_HereAgent.bonus(UMeng_HereAgent.item_huafeika20, (int)AwardNum, UMeng_HereAgent.item_huafeika20_price, UMeng_HereAgent.Event_LianSheng);
			}
			else if(AwardId == 105){
				MarkNum_str = ""+50;
				
				UMeng_HereAgent.bonus(UMeng_HereAgent.item_huafeika50, (int)AwardNum, UMeng_HereAgent.item_huafeika50_price, UMeng_HereAgent.Event_LianSheng);
			}
			else if(AwardId == 106){
				MarkNum_str = ""+100;
				
				UMeng_HereAgent.bonus(UMeng_HereAgent.item_huafeika100, (int)AwardNum, UMeng_HereAgent.item_huafeika100_price, UMeng_HereAgent.Event_LianSheng);
			}
			else{
				// An unknown id skips the award row, so only the top row is shown.
				do_mark = false;
				
				myLog.d("GameSocket", "--GameOverLSTextShowActor--连胜奖励物品的展示--是话费卡--不在此列-->>");
			}
			
			if(do_mark){
				
				AwardNum_str = ""+AwardNum;
				
				// The order here is count digits, Zhang_reg, gap, mark digits, region. Example
				// AwardNum 2, id 102: width = 117+46+34+5 = 202 and the start is 467. The digit
				// goes at 467, Zhang at 490, '5' at 529 and the region at 552.
				width_temp = HuaFeiKa_reg_width + num_width *(AwardNum_str.length() + MarkNum_str.length()) + Zhang_reg_width +x_space;
				
				x_start = (1136 -width_temp)/2;
				
				
				
				for(int i=0;i<AwardNum_str.length();i++){
					numTemp = Integer.parseInt(""+AwardNum_str.charAt(i));
					
					NumDraw_temp = new NumDraw(num_reg[numTemp],x_start,y_b);
					x_start +=num_width;
					mNumDrawList.add(NumDraw_temp);
				}
				
				NumDraw_temp = new NumDraw(Zhang_reg,x_start,y_b);
				mNumDrawList.add(NumDraw_temp);
				x_start += Zhang_reg_width;
				x_start+=x_space;
				
				for(int i=0;i<MarkNum_str.length();i++){
					numTemp = Integer.parseInt(""+MarkNum_str.charAt(i));
					
					NumDraw_temp = new NumDraw(num_reg[numTemp],x_start,y_b);
					x_start +=num_width;
					mNumDrawList.add(NumDraw_temp);
				}
				
				NumDraw_temp = new NumDraw(HuaFeiKa_Quan_reg,x_start,y_b);
				mNumDrawList.add(NumDraw_temp);
				
				
				
			}
			
			
		}else{
			
			// Any other award type leaves only the win-count row.
			myLog.d("GameSocket", "--GameOverLSTextShowActor--连胜奖励物品的展示--没有此物品-->>");
			
			
		}
		
		
		
		
	}
	
	
	

	/**
	 * Draws the background at a fixed (384,193), then the entries in list order, so later ones
	 * paint over earlier ones.
	 */
	public void draw(Batch batch, float parentAlpha) {
		Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        
        
        batch.draw(LS_TextBg_reg, 384, 193);
        
        for(int i=0;i<mNumDrawList.size();i++){
        	mNumDraw_temp = mNumDrawList.get(i);
        	
        	batch.draw(mNumDraw_temp.NumRegion, mNumDraw_temp.xx,mNumDraw_temp.yy);
        	
        }

	}

	
	/**
	 * With no listener it returns null, so touches fall through to actors underneath.
	 */
	public Actor hit(float x, float y, boolean touchable) {
		if(this.getListeners().size<=0){
			return null;
		}else{
			return super.hit(x, y, touchable);
		}
		
		
		
        
    }
    
	/**
	 * Clears first, so only the most recent listener is kept; always reports true.
	 */
	public boolean addListener(EventListener listener) {
		this.getListeners().clear();
		this.getListeners().add(listener);
        return true;
    }
    
    
	/**
	 * A region plus the absolute screen position where draw places it.
	 */
	class NumDraw{
        TextureRegion NumRegion;
        int xx;
        int yy;
		
		
		public NumDraw(TextureRegion Region_,int x,int y) {
			NumRegion = Region_;
			xx =x;
			yy =y;
		}
	}
    
    
    /**
     * num_reg and Ju_reg are cut from the same textures as plus_reg and LianShengText_reg and are
     * only nulled here. draw and deal_LS_show need these regions, so they must not run after this.
     */
    public void dispose(){
    	Tool.dispose(LS_TextBg_reg);
    	LS_TextBg_reg = null;
    	
    	Tool.dispose(plus_reg);
    	plus_reg = null;
    	num_reg = null;
    	
    	Tool.dispose(LianShengText_reg);
    	LianShengText_reg = null;
    	
    	Ju_reg = null;
    	
    	Tool.dispose(Zhang_reg);
    	Tool.dispose(HuaFeiQuan_reg);
    	Tool.dispose(HuaFeiKa_reg);
    	
    	Tool.dispose(YuanBao_reg);
    	Tool.dispose(KuDou_reg);
    }

}
