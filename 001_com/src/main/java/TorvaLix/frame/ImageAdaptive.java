package TorvaLix.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brinoto.cmd_xx.UserSelfInfor;
import com.brinoto.others.myLog;
import com.ixtaro.application.MApplication;
import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.lannodor.net.ThreeDES;
import com.prirazo.z_data_statistics.YuYingDataHelper;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The hall's screen scaling and image helper: LD_ImageAdaptive (same statics) plus layout, game
 * start, web id and bitmap helpers of the hall screens.
 */
public class ImageAdaptive extends LD_ImageAdaptive {

	public ImageAdaptive(Context context) {
		super(context);
	}

	/** Also sets the statics for a screen of width x height pixels. */
	public ImageAdaptive(Context context, int width, int height) {
		super(context);
		changeProperty(width, height);
	}

	/** Lets go of the drawable (and the bitmap of a BitmapDrawable); returns null to store. */
	public static Drawable Recycle(Drawable drawable) {
		if (drawable != null) {
			drawable.setCallback(null);
			if (drawable instanceof BitmapDrawable) {
				Recycle(((BitmapDrawable) drawable).getBitmap());
			}
		}
		return null;
	}

	/** FrameLayout parameters at x, y (top-left gravity); -1 for a size means MATCH_PARENT. */
	public static void setFrameLayout(View view, float x, float y, float width, float height) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) width, (int) height, Gravity.LEFT | Gravity.TOP);
		params.leftMargin = (int) x;
		params.topMargin = (int) y;
		view.setLayoutParams(params);
	}

	/** The back button at the left of a screen's title bar, in a RelativeLayout. */
	public static void setBackTouchSize(View view) {
		setRelative_View(view, 40 * Widthff, 0, 86 * Widthff, 70 * Heightff);
	}

	/** The web request id of the user logged in. */
	public static String get_pid() throws Exception {
		return get_pid(UserSelfInfor.userID);
	}

	/**
	 * return pid.
	 * @return pid.
	 * @throws Exception 
	 */
	public static String get_pid(long userID) throws Exception
	{
		// Builds a three-part id "A-B-C". A is the ThreeDES output of the user id and B of the
		// password. C is the ThreeDES output of "userID,yyyy-MM-dd HH:mm:ss" in the device's local
		// time zone. Each part uses its own first argument to getThreeDESData.
		String pid = "";
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String date = sDateFormat.format(new Date());
        
		String UserId = userID+"";
        String PassWord = UserSelfInfor.PassWordService;
        
        myLog.i("zz","--getOutOrder--UserId-->>"+UserId);
        // The password is masked in the log.
        myLog.i("zz","--getOutOrder--PassWord-->>***");


        String time = UserId+","+date;
        
        String UserId_deal = ThreeDES.getThreeDESData(1, 0,UserId);
        myLog.i("zz","--getOutOrder--UserId_deal-->>"+UserId_deal);
        String PassWord_aa = PassWord;
        myLog.i("zz","--HttpGetPostMain--onClick--PassWord_aa-->>***");
        String PassWord_deal = ThreeDES.getThreeDESData(2, 0,PassWord_aa);
        String time_deal = ThreeDES.getThreeDESData(3, 0,time);
        
        
        String url = UserId_deal+"-"+PassWord_deal+"-"+time_deal;
        
        
        myLog.i("zz","--HttpGetPostMain--onClick--url-->>"+url);
        
		pid = url;
		
		return pid;
	}

	/** Back to the game screen. */
	public static void startGameActivity(Activity activity) {
		startGameActivity(activity, false, false, 0, 0);
	}

	/**
	 * Starts (or brings back) the game screen; with GotoRoom_mark it enters the room KindId /
	 * ServiceId, and GameAccountUdate_Mark tells it that another user has logged in.
	 */
	public static void startGameActivity(Activity activity, boolean GameAccountUdate_Mark, boolean GotoRoom_mark,
			int GotoRoom_KindId, int GotoRoom_ServiceId) {
		Intent intent = new Intent();
		intent.setClassName(activity, "com.ixtaro.ui_aManage.GameStartGdxActiv");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("GameAccountUdate_Mark", GameAccountUdate_Mark);
		intent.putExtra("GotoRoom_mark", GotoRoom_mark);
		intent.putExtra("GotoRoom_KindId", GotoRoom_KindId);
		intent.putExtra("GotoRoom_ServiceId", GotoRoom_ServiceId);
		activity.startActivity(intent);
	}

	public static boolean isApkDebugable(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/**
	 * Reports the quit (statistics mark 2, with the use time), then closes every screen and ends
	 * the process once the report has had QUIT_REPORT_MS to go out: an exit at once would end the
	 * service's post with the process.
	 */
	public static void finish_App(Activity activity, Context context) {
		final MApplication application = (MApplication) context.getApplicationContext();
		YuYingDataHelper.sendYuYingData(context, 2);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				application.exit();
			}
		}, QUIT_REPORT_MS);
	}

	private static final long QUIT_REPORT_MS = 2000;

	public Bitmap CutBmp(Bitmap bitmap, int x, int y, int width, int height) {
		return CutBmp_prefer(bitmap, x, y, width, height);
	}

	public Drawable BitmapToDrawable(Bitmap bitmap) {
		return new BitmapDrawable(mContext.getResources(), bitmap);
	}

	public Drawable getDrawableFromAssetsDirectory(String FileName) {
		return BitmapToDrawable(getBitmapFromAssetsDirectory(FileName));
	}

	/** Only the APK's asset, never the unpacked copy. */
	public Drawable getDrawableFromApkAssets(String FileName) {
		try {
			InputStream is = mContext.getAssets().open(FileName);
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			is.close();
			return BitmapToDrawable(bitmap);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/** A horizontal mirror image. */
	public Bitmap Bitmap_LeftToRight(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.setScale(-1, 1);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/** A blurred copy: each channel averaged over radius pixels each way, rows then columns. */
	public Bitmap getBlurBitmap(Bitmap bitmap, float radius) {
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int r = Math.max(1, Math.round(radius));
		int[] pixels = new int[w * h];
		int[] temp = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				temp[y * w + x] = average(pixels, y * w, 1, w, x, r);
			}
		}
		for (int x = 0; x < w; x++) {
			for (int y = 0; y < h; y++) {
				pixels[y * w + x] = average(temp, x, w, h, y, r);
			}
		}
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** Mean colour of the samples i-r..i+r of the line start, start+step, ... of length samples. */
	private static int average(int[] p, int start, int step, int length, int i, int r) {
		int a = 0, red = 0, g = 0, b = 0, n = 0;
		for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
			int c = p[start + k * step];
			a += c >>> 24;
			red += (c >> 16) & 0xff;
			g += (c >> 8) & 0xff;
			b += c & 0xff;
			n++;
		}
		return (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
	}
}
