/*
 * Process-wide static state for the logged-in user: identity, wealth, membership,
 * password-protection flags and screen size. Other classes, such as CMD_GR_MB_Commodity, write
 * these fields directly. The class also resolves asset files, preferring a copy under
 * AssetsFileRoot over the bundled internal asset. Background music is handled in two ways: a
 * libGDX Music object created lazily in play_Music, and hall music driven by intents sent to
 * BgMusicService.
 */
package com.brinoto.cmd_xx;

import android.content.Context;
import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.brinoto.audio.WAndroidAudio;
import com.ixtaro.application.MApplicationAgency;
import com.prirazo.music.BgMusicService;

import java.io.File;

public  abstract  class UserSelfInfor {
	public static long userID = 0;
	public static String Nick = "";
	//密码	(其他游戏登陆)
	public static String PassWordService = "";
	public static int sex = 0;
	public static long GameScore = 0;
	public static String szMachineID_x = null;
	public static String ResultMsg = "";
	public static int headId = 0;//头像id
	public static String ChannelName = "";///渠道号
	public static int R__anim__activity_animation_over = 2130903040;
	public static int R__anim__activity_animation_start = 2130903041;
	public static int R__drawable__icon_share = 2130903041;
	public static String AssetsFileRoot = "";
	public static String AssetsFileTemp = "";
	public static String ApkDownPath = "";
	public static long Experience = 0;
	public static long lMatchCard = 0;//比赛卷
	public static boolean VisitorMark = false;//游客
	public static String Account_true;//本地登录账号
	public static int MemberOrder = 0;
	public static String HuoDongUrlOne;
	public static ToSaveBoxActivity_Check mToSaveBoxActivity_Check;
	public static long HuoDongUrlOne_useid = 0;
	public static String HuoDongUrlSec;
	public static long HuoDongUrlSec_useid = 0;
	public static String HuoDongUrlFive;
	public static long HuoDongUrlFive_useid = 0;
	public static long yuanBaoNum = 0;
	public static long lKuDianCo = 0;
	public static long lKuDouCo = 0;
	public static int cbPassProtect = 0;
	public static int passPhone_mark = 0;//手机密保卡设置标识
	public static String passPhone = "";//手机号
	public static int passEmail_mark = 0;//邮箱密保卡设置
	public static int passAnswer_mark = 0;//密码保护卷三个问题设置标识
	public static int targetWidth = 0;
	public static int targetHeight = 0;
	public static String password;
	
	/**
	 * True only for MemberOrder 1, 2, 3 or 8; for example, 4 or 0 gives false.
	 */
	public static boolean getIsMember()
	{
		return MemberOrder==1||MemberOrder==2||MemberOrder==3||MemberOrder==8;
	}
	/**
	 * Callback slot holding one handler at a time; each call to the setter below replaces the
	 * previous handler.
	 */
	public interface ToSaveBoxActivity_Check
    {
      public boolean deal_ToSaveBoxActivity_Check(Context mcontext,boolean pass_ToSaveBoxActivity_Check);
    }
    
    public static void setToSaveBoxActivity_Check(ToSaveBoxActivity_Check mToSaveBoxActivity_Check_)
    {
    	mToSaveBoxActivity_Check = mToSaveBoxActivity_Check_;
    }
	
	
    
    /**
     * First looks for AssetsFileRoot + "/" + path on disk and returns an absolute handle if it
     * exists. If the file is missing or the check throws, it falls back to
     * Gdx.files.internal(path). The result is null only when that fallback also throws.
     */
    public static FileHandle getFiles(String path)
    {
    	FileHandle mFileHandle = null;
    	boolean iFileExistMark = false;
    	try
		{
			String newPath = AssetsFileRoot+"/"+path;
			File mFile = new File(newPath);
			if(mFile.exists())
			{
				mFileHandle = Gdx.files.absolute(newPath);
			}else
			{
				iFileExistMark = true;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			iFileExistMark = true;
		}
    	
    	if(iFileExistMark)
    	{
    		try
    		{
    			mFileHandle = Gdx.files.internal(path);
    		} catch (Exception e)
    		{
    			e.printStackTrace();
    		}
    	}
    	
    	return mFileHandle;
    }
	
	static Music mMusic;
	static WAndroidAudio mWAndroidAudio;
    public static void play_Music(String music_path,Context context)
	{
	}
	
    /**
     * The Music object is created once, looping at full volume, and the file comes through
     * getFiles so an on-disk copy takes precedence. Later calls only restart playback when it is
     * not already playing.
     */
    public static void play_Music()
	{
    	if(mMusic==null)
    	{
        	mMusic = Gdx.audio.newMusic(getFiles("pic_ddz/sound/bg.mp3"));
        	mMusic.setLooping(true);
        	mMusic.setVolume(1f);
    	}
    	if(!mMusic.isPlaying())
    	{
        	mMusic.play();
    	}
	}
    
	/** The hall's background music (BgMusicService, "music" 2) pauses. */
	public static void pause_Music()
    {
    	send_Music(2);
    }
    
    /** The hall's background music (BgMusicService, "music" 1) starts, or goes on where it paused. */
    public static void resume_Music()
    {
    	send_Music(1);
    }
    
    /**
     * Starts BgMusicService with the application context from MApplicationAgency, so it works
     * without an Activity. Each call delivers a new start intent with the "music" extra set to
     * mark.
     */
    static void send_Music(int mark)
    {
    	Context context = MApplicationAgency.mMApplication;
    	context.startService(new Intent(context, BgMusicService.class).putExtra("music", mark));
    }
    
    public static void dispose_Music()
    {
    }
    
    /**
     * Locally stored login account, kept in Account_true.
     */
    public static String getAccount_Local()
    {
    	return Account_true;
    }
    public static void setAccount_Local(String value)
    {
    	Account_true = value;
    }
}
