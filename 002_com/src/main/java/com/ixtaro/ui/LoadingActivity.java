/*
 * Runs the launch sequence on one handler queue, with network and file work on background threads
 * that report back through messages. onCreate measures the screen, plays the loading video and
 * opens the version socket; the video end (or failure) runs a short bar animation and sets
 * animaOver. Socket replies collect the version XML's URL and the logon addresses; the parsed XML
 * then either offers an update or starts the resource check, whose end sets versionOver. The hall
 * starts only after both flags are set, and only once. A failed link or a failed resource download
 * shows a retry dialog that restarts from the version check.
 */
package com.ixtaro.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenex.net.LD_CMD_Head;
import com.galnenex.net.LD_Socket_version;
import com.galnenex.net.LD_ToolData;
import com.ixtaro.application.LD_Log;
import com.ixtaro.application.MApplication;
import com.ixtaro.laoding_frame.LD_Anima_Loading;
import com.ixtaro.laoding_frame.LD_Constant;
import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.ixtaro.laoding_frame.LD_LoadingAgainLinkDialog;
import com.ixtaro.laoding_frame.LD_LoadingImageView;
import com.ixtaro.laoding_frame.LD_LoadingTextIamge;
import com.ixtaro.laoding_frame.LD_MActivity;
import com.ixtaro.laoding_frame.LD_ProgressbarImage;
import com.ixtaro.laoding_frame.LD_VideoControl;
import com.ixtaro.laoding_frame.LD_VideoSurfaceView;
import com.ixtaro.laoding_frame.LD_WHandler;
import com.ixtaro.ui_help.LD_LoadingHintView;
import com.prirazo.xmlparser.LD_AssetsRes;
import com.prirazo.xmlparser.LD_ResItemParser;
import com.prirazo.xmlparser.LD_VersionParser;
import com.prirazo.xmlparser.Version_Interface;
import com.prirazo.z_data_statistics.YuYingDataHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.zip.CRC32;

/**
 * The launcher: measures the screen, plays the loading video, checks the version with the version
 * server (main 1: the client sends 1/1 with its version name; the server answers 1/101 with the
 * URL of the version XML, 1/203 with the two logon addresses, then 1/200), offers a newer release
 * (the light or whole APK, fetched and handed to the package installer), brings the files under
 * AssetsFileRoot in line with the release's resource list, and starts the hall.
 */
public class LoadingActivity extends LD_MActivity implements LD_VideoControl {

	RelativeLayout RelativeLayout_bg;
	ImageView progressbarBg;
	LD_ProgressbarImage mProgressbar;
	TextView UpdateText_time, UpdateSize;
	LD_LoadingImageView mTextBg;
	LD_LoadingTextIamge mLoadingText;
	LD_VideoSurfaceView mVideoView;
	LD_LoadingHintView mLoadingHintView;
	LD_LoadingAgainLinkDialog mAgainLinkDialog;
	LD_ImageAdaptive mImageAdaptive;
	LD_WHandler mHandler;
	LD_Socket_version mSocket_version;
	/**
	 * Only bg_bmp and loadingText_bmp are released in Recycle.
	 */
	Bitmap bg_bmp, progress_bg_bmp, progress_bmp, progress_mark_bmp, textbg_bmp, loadingText_bmp;

	/** The version URL the server named (1/101). */
	String versionUrl;
	/** True while the version conversation runs on the socket, so a later socket close is no failure. */
	boolean versionAsking;
	/**
	 * The version or resource path sets versionOver and the video path sets animaOver, in either
	 * order; deal_EnterHall needs both, and hallStarted keeps a repeated trigger from starting the
	 * hall twice.
	 */
	boolean versionOver, animaOver, hallStarted;
	/** The release the version XML describes. */
	LD_VersionParser mVersion;
	/** Bytes fetched and expected while a download shows its progress (downTotal 0: none shows). */
	volatile long downDone, downTotal;
	/**
	 * Last whole percent shown; -1 after deal_DownTotal, so the first chunk always updates the
	 * bar, even at 0%.
	 */
	int downPercent;
	/**
	 * Status text that deal_Progress puts in front of the percent; set before the matching phase
	 * begins.
	 */
	volatile String downText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView and initView because they read the scale factors and paths it
		// sets.
		deal_Screen();
		deal_VersionInterface();
		YuYingDataHelper.sendYuYingData(this, 1);
		setContentView(R.layout.hall_activ_loading);
		// Every step below comes back through this handler, so the view and flag changes in
		// deal_Message happen one at a time, in the order they were posted.
		mHandler = new LD_WHandler() {
			@Override
			public void handleMessage(Message msg) {
				deal_Message(msg);
			}
		};
		initView();

		mVideoView = new LD_VideoSurfaceView(this, this);
		RelativeLayout_bg.addView(mVideoView, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		// Starts the self-repeating dot tick of the loading text; deal_EnterHall removes it.
		mHandler.sendEmptyMessageDelayed(LD_Constant.LoadingUpdateText, 300);
		deal_VersionCheck();
	}

	/** The LD_ImageAdaptive statics, from the landscape screen against the 1136x640 design. */
	void deal_Screen() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Max and min make the result landscape even if the display reports portrait: 720x1280 is
		// passed as 1280 by 720.
		LD_ImageAdaptive.changeProperty(Math.max(dm.widthPixels, dm.heightPixels), Math.min(dm.widthPixels, dm.heightPixels));
		String files = getFilesDir().getAbsolutePath();
		LD_ImageAdaptive.AssetsFileRoot = files + "/AssetsFileRoot";
		LD_ImageAdaptive.AssetsFileTemp = files + "/AssetsFileTemp";
		// The installer, another app, reads the APK: it goes to the app's external files, not its private ones.
		File external = getExternalFilesDir(null);
		LD_ImageAdaptive.ApkDownPath = (external != null ? external.getAbsolutePath() : files) + "/ApkDownPath";
		mImageAdaptive = new LD_ImageAdaptive(this); // also myAssetManager
		LD_Log.i("zddz_002", "--LoadingActivity--deal_Screen-->>" + LD_ImageAdaptive.targetWidth + "x" + LD_ImageAdaptive.targetHeight);
	}

	/**
	 * The hall part's own version and the assets its APK holds: 001's Version_Hall, reached by its
	 * name since 002 does not import 001.
	 */
	void deal_VersionInterface() {
		try {
			// On failure only a log is written: the version fields keep what LD_Constant held
			// before, and the asset lists are not replaced (they are cleared only after the class
			// loads).
			Version_Interface hall = (Version_Interface) Class.forName("com.prirazo.cmd_xx.Version_Hall").newInstance();
			LD_Constant.setting_version_Name = hall.get_version_Name();
			LD_Constant.setting_version_code = hall.get_version_code();
			LD_AssetsRes.filePathList.clear();
			LD_AssetsRes.filePathList.addAll(hall.get_AssetsRes_filePathList());
			LD_AssetsRes.fileCrcList.clear();
			LD_AssetsRes.fileCrcList.addAll(hall.get_AssetsRes_fileCrcList());
		} catch (Exception e) {
			LD_Log.e("zddz_002", "--LoadingActivity--deal_VersionInterface-->>" + e);
		}
	}

	void initView() {
		// Positions below are 1136x640 design units multiplied by these factors, e.g. x 139 and
		// width 858 for the bar.
		float w = LD_ImageAdaptive.Widthff, h = LD_ImageAdaptive.Heightff;
		RelativeLayout_bg = (RelativeLayout) findViewById(R.id.RelativeLayout_bg);
		bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loadingbg.png");
		RelativeLayout_bg.setBackgroundDrawable(new BitmapDrawable(getResources(), bg_bmp));

		progressbarBg = (ImageView) findViewById(R.id.progressbarBg);
		progress_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_progress_bg.png");
		progressbarBg.setImageBitmap(progress_bg_bmp);
		LD_ImageAdaptive.setRelative_View(progressbarBg, 139 * w, 540 * h, 858 * w, 36 * h);

		mProgressbar = (LD_ProgressbarImage) findViewById(R.id.mProgressbar);
		progress_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_progress.png");
		progress_mark_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_progress_mark.png");
		mProgressbar.setImageBitmap(progress_bmp, progress_mark_bmp);
		mProgressbar.setPer(0);
		// Same rectangle as progressbarBg, so the fill and its mark lie exactly over the
		// background.
		LD_ImageAdaptive.setRelative_View(mProgressbar, 139 * w, 540 * h, 858 * w, 36 * h);

		// the bar behind the status text, revealed from the left while the loading animation runs
		mTextBg = new LD_LoadingImageView(this);
		textbg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/loading/loading_updatetextbg.png");
		mTextBg.setImageBitmap(textbg_bmp);
		LD_ImageAdaptive.setRelative_View(mTextBg, 268 * w, 480 * h, 600 * w, 44 * h);
		// Index 0 puts it first in the drawing order, behind the views from the layout, so the
		// status text set on the same rectangle shows on top of it.
		RelativeLayout_bg.addView(mTextBg, 0);

		UpdateText_time = (TextView) findViewById(R.id.UpdateText_time);
		UpdateText_time.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * h);
		LD_ImageAdaptive.setRelative_View(UpdateText_time, 268 * w, 480 * h, 600 * w, 44 * h);

		UpdateSize = (TextView) findViewById(R.id.UpdateSize);
		UpdateSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * h);
		UpdateSize.setText("v" + LD_Constant.setting_version_Name);
		LD_ImageAdaptive.setRelative_View(UpdateSize, 797 * w, 580 * h, 200 * w, 40 * h);

		// "loading" and three dots, which LD_LoadingTextIamge's clip widths 90/97/104/111 show one by one
		mLoadingText = new LD_LoadingTextIamge(this);
		// The +1 makes up for the int cast's truncation, so the scaled 111 by 28 design units,
		// including the last dot, fit.
		loadingText_bmp = Bitmap.createBitmap((int) (111 * w) + 1, (int) (28 * h) + 1, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(loadingText_bmp);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize(26 * h);
		canvas.drawText("加载中", 0, 24 * h, paint);
		for (int dot = 0; dot < 3; dot++) {
			// Dots centred at design x 93, 100 and 107 with radius 2, so each clip width takes in
			// one more whole dot: 97 reaches dot 0's right edge at 95.
			canvas.drawCircle((93 + 7 * dot) * w, 22 * h, 2 * h, paint);
		}
		mLoadingText.setBitmap(loadingText_bmp);
		LD_ImageAdaptive.setRelative_View(mLoadingText, 139 * w, 584 * h, 111 * w, 28 * h);
		RelativeLayout_bg.addView(mLoadingText);
	}

	// ------------------------------------------------------------------ video
	@Override
	public void deal_loadingVideo_finish() {
		// Runs through mHandler so that the view work joins the same queue as deal_Message.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				removeVideo();
				LD_Anima_Loading anima = new LD_Anima_Loading(new LD_Anima_Loading.Anima_Per() {
					@Override
					public void on_per(float time) {
						mTextBg.setPer(time);
						// The bar stops at 90% (time 0.5 gives 0.45), leaving the last tenth to
						// deal_EnterHall, which sets it to 1.
						mProgressbar.setPer(time * 0.9f);
					}
				});
				anima.setDuration(1200);
				anima.setAnima_EndListener(new LD_Anima_Loading.Anima_EndListener() {
					@Override
					public void on_do(android.view.animation.Animation mAnima) {
						// The end of the animation is reported as a message, so animaOver is set
						// in the handler like every other flag.
						mHandler.sendEmptyMessage(LD_Constant.LoadingInitViewAnima_over);
					}
				});
				mTextBg.startAnimation(anima);
			}
		});
	}

	/** The video could not be played: no animation, straight on. */
	@Override
	public void enterStsrtActivity_animaOver() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				removeVideo();
				// Sets the values the animation would end on, so both paths leave the views the
				// same.
				mTextBg.setPer(1);
				mProgressbar.setPer(0.9f);
				mHandler.sendEmptyMessage(LD_Constant.LoadingInitViewAnima_over);
			}
		});
	}

	void removeVideo() {
		// Guard needed because both video callbacks and onDestroy call this; the second call does
		// nothing.
		if (mVideoView != null) {
			RelativeLayout_bg.removeView(mVideoView);
			mVideoView.recycle();
			mVideoView = null;
		}
	}

	// ------------------------------------------------------------------ version check
	/** Sends 1/1 with this version's name to the version server the setting names (server.example, one of its ports). */
	void deal_VersionCheck() {
		UpdateText_time.setText("正在检查版本...");
		// Replies are read only while this flag is set; clearing versionUrl keeps a retry from
		// using the URL of an earlier attempt.
		versionAsking = true;
		versionUrl = null;
		mSocket_version = new LD_Socket_version(this);
		// The socket call runs off the main thread, which Android does not allow to do network
		// I/O.
		new Thread() {
			@Override
			public void run() {
				byte[] body = new byte[32];
				LD_ToolData.writeStringToByteBgGb2312(body, 4, LD_Constant.setting_version_Name, 32, new int[]{0});
				// A 4-byte command head followed by the 32-byte body that carries the version
				// name.
				byte[] data = new byte[4 + body.length];
				LD_CMD_Head.WriteToByte_Head_Cmd(data, 0, LD_Constant.MDM_GP_VERSION, LD_Constant.SUB_GP_VERSION_INFO);
				System.arraycopy(body, 0, data, 4, body.length);
				try {
					mSocket_version.requestServer(LD_CMD_Head.WriteToByte_Head_Info(data, data.length, 4),
							LD_Socket_version.CONN_YunYing, LD_Socket_version.getPORT());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	void deal_Message(Message msg) {
		switch (msg.what) {
		case LD_Socket_version.Socket_version_what:
			deal_VersionMessage(msg);
			break;
		case LD_Constant.LoadingUpdateText:
			mLoadingText.refresh();
			// Re-posts itself every 300 ms until deal_EnterHall removes it.
			mHandler.sendEmptyMessageDelayed(LD_Constant.LoadingUpdateText, 300);
			break;
		case LD_Constant.LoadingInitViewAnima_over:
			animaOver = true;
			deal_EnterHall();
			break;
		case LD_Constant.Down_Version_Succeed:
			deal_VersionResult((LD_VersionParser) msg.obj);
			break;
		case LD_Constant.Down_Crc_Succeed:
			UpdateText_time.setText("正在校验资源...");
			break;
		case LD_Constant.Down_CrcCheck_Succeed:
			UpdateText_time.setText(downText);
			break;
		case LD_Constant.LoadingResCheck_over:
			versionOver = true;
			deal_EnterHall();
			break;
		case LD_Constant.Down_LightApk_Succeed:
		case LD_Constant.Down_WholeApk_Succeed:
			deal_InstallApk((File) msg.obj);
			break;
		case LD_Constant.Down_File_Fail:
			// arg1 1 comes only from deal_UpdateApk; arg1 0 comes from the resource check, which
			// goes to the retry dialog.
			if (msg.arg1 == 1) { // the APK: the choice stands again
				UpdateText_time.setText("新版本下载失败，请重试");
				deal_UpdateHint();
			} else {
				deal_LinkFail();
			}
			break;
		}
	}

	void deal_VersionMessage(Message msg) {
		// After SUB_GP_VERSION_END, a link failure or interruptLandSocket, late socket messages
		// are dropped.
		if (!versionAsking) {
			return;
		}
		// Socket_version_self_main marks a message from the socket itself, not a server reply, and
		// is treated as a failed link.
		if (msg.arg1 == LD_Socket_version.Socket_version_self_main) {
			deal_LinkFail();
			return;
		}
		if (msg.arg1 != LD_Constant.MDM_GP_VERSION) {
			return;
		}
		byte[] data = msg.getData().getByteArray(LD_Constant.Handler_Back_Data);
		// Fields are read from offset 8 onwards; both logon reads take this same index array.
		int[] index = {8};
		switch (msg.arg2) {
		case LD_Constant.SUB_GP_VERSION_UPDATE_URL:
			versionUrl = LD_ToolData.Gb2312BytesToString_c(data, index, 256).trim();
			break;
		case LD_Constant.SUB_GP_GET_LOGON_ADDR:
			String logon1 = LD_ToolData.Gb2312BytesToString_c(data, index, 32).trim();
			String logon2 = LD_ToolData.Gb2312BytesToString_c(data, index, 32).trim();
			LD_Socket_version.add_IpPort(logon1, logon2);
			break;
		case LD_Constant.SUB_GP_VERSION_END:
			versionAsking = false;
			mSocket_version.LastInterruptSocket();
			// If no 1/101 came, versionUrl is null, new URL throws in deal_VersionXml, and the
			// null parser leads to deal_LinkFail.
			deal_VersionXml(versionUrl);
			break;
		}
	}

	/** Fetches and parses the version XML; the result comes back as Down_Version_Succeed (null on failure). */
	void deal_VersionXml(final String url) {
		new Thread() {
			@Override
			public void run() {
				LD_VersionParser parser = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(LD_Constant.TimeOut);
					conn.setReadTimeout(LD_Constant.TimeOut);
					InputStream in = conn.getInputStream();
					try {
						parser = new LD_VersionParser();
						parser.parse(in);
					} finally {
						in.close();
						conn.disconnect();
					}
				} catch (Exception e) {
					LD_Log.e("zddz_002", "--LoadingActivity--deal_VersionXml--" + url + "-->>" + e);
					parser = null;
				}
				// Sent whether or not parsing worked; null marks the failure for
				// deal_VersionResult.
				mHandler.sendMessage(mHandler.obtainMessage(LD_Constant.Down_Version_Succeed, parser));
			}
		}.start();
	}

	void deal_VersionResult(LD_VersionParser parser) {
		mVersion = parser;
		if (parser == null) {
			deal_LinkFail();
		} else if (isNewer(parser.getVerName(), LD_Constant.setting_version_Name)) {
			UpdateText_time.setText("发现新版本 " + parser.getVerName());
			parser.deal_VerBrief_Change();
			deal_UpdateHint();
		} else {
			deal_ResCheck();
		}
	}

	/** The update hint: update fetches the new APK, exit leaves the app; Back goes past it unless the update is a must (onKeyDown). */
	void deal_UpdateHint() {
		// Line breaks in the brief become <br/>, the same break that joins it to the title line.
		String brief = mVersion.getVerBrief() == null ? "" : mVersion.getVerBrief().replace("\n", "<br/>");
		mLoadingHintView = new LD_LoadingHintView(this, "发现新版本 " + mVersion.getVerName() + "<br/>" + brief);
		mLoadingHintView.setSureButton(new LD_LoadingHintView.OnLoadingHintListener() {
			@Override
			public void onClick() {
				deal_UpdateApk();
			}
		}).setCannelButton(new LD_LoadingHintView.OnLoadingHintListener() {
			@Override
			public void onClick() {
				((MApplication) getApplication()).exit();
			}
		});
		RelativeLayout_bg.addView(mLoadingHintView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mLoadingHintView != null) {
			// mVersion is set here, since the hint exists only after deal_VersionResult. With a
			// required update, Back is consumed and nothing else happens.
			if (!mVersion.getVerMustUpdate()) {
				removeUpdateTextHint();
				deal_ResCheck();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// ------------------------------------------------------------------ update
	/**
	 * Fetches the light or the whole APK, as verInstallWhole says, to ApkDownPath with its size and
	 * CRC checked: Down_LightApk_Succeed / Down_WholeApk_Succeed, or Down_File_Fail (arg1 1).
	 */
	void deal_UpdateApk() {
		final boolean whole = mVersion.getVerInstallWhole();
		// The names are resolved against versionUrl below, so a relative name is read from the
		// folder of the version XML; only the last path part is used for the local file.
		final String name = whole ? mVersion.getVerWholeApk() : mVersion.getVerLightApk();
		final long size = whole ? mVersion.getVerWholeApkSize() : mVersion.getVerLightApkSize();
		final long crc = whole ? mVersion.getVerWholeApkCrc() : mVersion.getVerLightApkCrc();
		final File apk = new File(LD_ImageAdaptive.ApkDownPath, new File(name).getName());
		downText = "正在下载新版本";
		UpdateText_time.setText(downText);
		// The size from the XML is the progress total, so the bar shows this APK's own share.
		deal_DownTotal(size);
		new Thread() {
			@Override
			public void run() {
				try {
					deal_Download(new URL(new URL(versionUrl), name), apk, size, crc);
					mHandler.sendMessage(mHandler.obtainMessage(whole ? LD_Constant.Down_WholeApk_Succeed : LD_Constant.Down_LightApk_Succeed, apk));
				} catch (Exception e) {
					LD_Log.e("zddz_002", "--LoadingActivity--deal_UpdateApk-->>" + e);
					mHandler.sendMessage(mHandler.obtainMessage(LD_Constant.Down_File_Fail, 1, 0, apk));
				}
			}
		}.start();
	}

	/** Hands the checked APK to the package installer; back from it, the hint stands again. */
	void deal_InstallApk(File apk) {
		UpdateText_time.setText("下载完成，正在安装新版本");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		startActivity(intent);
		YuYingDataHelper.sendYuYingData(this, 5);
		// The hint is shown again, so someone who leaves the installer without installing can
		// choose again.
		deal_UpdateHint();
	}

	// ------------------------------------------------------------------ resources
	/**
	 * Brings the files under AssetsFileRoot in line with the release's resource list (verNeedFileNames,
	 * ResItem tags): a missing file, or one whose size or CRC differs, is fetched to AssetsFileTemp and
	 * moved in once all are checked. The release checked last is kept under setting_version, and is
	 * not checked again. Ends in LoadingResCheck_over (arg1 Down_VersionSame_files_Succeed or
	 * versionWhole_moveFile_Succeed), or Down_File_Fail.
	 */
	void deal_ResCheck() {
		UpdateText_time.setText("正在检查资源...");
		new Thread() {
			@Override
			public void run() {
				try {
					// deal_ResCheck_do's return value travels as arg1; any exception, a failed
					// move included, becomes Down_File_Fail with arg1 0.
					mHandler.sendMessage(mHandler.obtainMessage(LD_Constant.LoadingResCheck_over, deal_ResCheck_do(), 0));
				} catch (Exception e) {
					LD_Log.e("zddz_002", "--LoadingActivity--deal_ResCheck-->>" + e);
					mHandler.sendMessage(mHandler.obtainMessage(LD_Constant.Down_File_Fail, 0, 0));
				}
			}
		}.start();
	}

	int deal_ResCheck_do() throws Exception {
		SharedPreferences prefs = getSharedPreferences(LD_Constant.setting, MODE_PRIVATE);
		String name = mVersion.getVerNeedFileNames();
		// Skips the whole check when the release names no list, or when the last fully applied
		// release has the same name as this one.
		if (name == null || name.length() == 0 || mVersion.getVerName().equals(prefs.getString(LD_Constant.setting_version, ""))) {
			return LD_Constant.Down_VersionSame_files_Succeed;
		}
		URL listUrl = new URL(new URL(versionUrl), name);
		File list = new File(LD_ImageAdaptive.AssetsFileTemp, new File(name).getName());
		// Total 0 keeps the small list download from moving the bar.
		deal_DownTotal(0);
		deal_Download(listUrl, list, mVersion.getVerNeedFileNamesSize(), mVersion.getVerNeedFileNamesCrc());
		mHandler.sendEmptyMessage(LD_Constant.Down_Crc_Succeed);

		// a file not unpacked counts as present when this is the whole APK (it holds the total mark)
		// and its own asset list gives the same CRC
		boolean whole = true;
		try {
			// The build counts as whole only if the total mark asset opens.
			getAssets().open(LD_Constant.total_apk_mark).close();
		} catch (IOException e) {
			whole = false;
		}
		ArrayList<LD_ResItemParser.ResItem> need = new ArrayList<LD_ResItemParser.ResItem>();
		long total = 0;
		InputStream in = new FileInputStream(list);
		try {
			for (LD_ResItemParser.ResItem item : new LD_ResItemParser().parse(in)) {
				File file = new File(LD_ImageAdaptive.AssetsFileRoot, item.getFileName());
				int inApk = LD_AssetsRes.filePathList.indexOf("assets/" + item.getFileName());
				// Size is compared first, so the CRC pass over the file runs only when sizes
				// match. A file that is not present is needed unless the whole APK's asset list
				// has "assets/" plus its name with the same CRC.
				if (file.exists() ? file.length() != item.getFileSize() || fileCrc(file) != item.getFileCrc()
						: !(whole && inApk >= 0 && LD_AssetsRes.fileCrcList.get(inApk) == item.getFileCrc())) {
					need.add(item);
					total += item.getFileSize();
				}
			}
		} finally {
			in.close();
			// The list is deleted in any case, so a later run downloads it again.
			list.delete();
		}
		downText = "正在下载资源(" + need.size() + "个文件)";
		mHandler.sendEmptyMessage(LD_Constant.Down_CrcCheck_Succeed);

		// The bar now covers only the needed files: two files of 100K and 300K give a 400K total.
		deal_DownTotal(total);
		for (LD_ResItemParser.ResItem item : need) {
			deal_Download(new URL(listUrl, item.getFileName()), new File(LD_ImageAdaptive.AssetsFileTemp, item.getFileName()),
					item.getFileSize(), item.getFileCrc());
		}
		// Moves start only after every download has passed its check, so a failed download leaves
		// AssetsFileRoot untouched.
		for (LD_ResItemParser.ResItem item : need) {
			File to = new File(LD_ImageAdaptive.AssetsFileRoot, item.getFileName());
			to.getParentFile().mkdirs();
			// Any older copy is removed first, then the checked temp file is renamed into place.
			to.delete();
			if (!new File(LD_ImageAdaptive.AssetsFileTemp, item.getFileName()).renameTo(to)) {
				throw new IOException("cannot move " + item.getFileName() + " to " + to);
			}
		}
		// Written only after every file has moved, so an interrupted run checks again on the next
		// start.
		prefs.edit().putString(LD_Constant.setting_version, mVersion.getVerName()).commit();
		return LD_Constant.versionWhole_moveFile_Succeed;
	}

	// ------------------------------------------------------------------ downloads
	/** Fetches url into file; a size or CRC32 other than the ones named throws, and leaves no file. */
	void deal_Download(URL url, File file, long size, long crc) throws IOException {
		// Creates the target's folder first, because FileOutputStream does not create missing
		// directories.
		file.getParentFile().mkdirs();
		CRC32 crc32 = new CRC32();
		long got = 0;
		try {
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(LD_Constant.TimeOut);
			conn.setReadTimeout(LD_Constant.TimeOut);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				// Stops when read returns -1 at the end of the stream; each chunk feeds the file,
				// the CRC and the progress.
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
					crc32.update(buf, 0, n);
					got += n;
					deal_Progress(n);
				}
			} finally {
				out.close();
				in.close();
				conn.disconnect();
			}
			// The size and CRC are compared only after the streams are closed; either mismatch
			// throws, and the catch below deletes the partial file.
			if (got != size || crc32.getValue() != crc) {
				throw new IOException(url + ": " + got + " bytes, CRC " + crc32.getValue() + "; expected " + size + ", " + crc);
			}
		} catch (IOException e) {
			// Reached on any IOException, from connecting to the final check, so a failed fetch
			// never leaves a file.
			file.delete();
			throw e;
		}
	}

	/**
	 * CRC32 of the whole file, read in 8 KB chunks; deal_ResCheck_do compares it with the list's
	 * CRC.
	 */
	static long fileCrc(File file) throws IOException {
		CRC32 crc32 = new CRC32();
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				crc32.update(buf, 0, n);
			}
		} finally {
			in.close();
		}
		return crc32.getValue();
	}

	/**
	 * Called before each download phase; downTotal is set last so that no stale count is reported
	 * against the new total.
	 */
	void deal_DownTotal(long total) {
		downDone = 0;
		downPercent = -1;
		downTotal = total;
	}

	/** Counts fetched bytes; the bar and the texts follow each whole percent. */
	void deal_Progress(long n) {
		downDone += n;
		// Only a change in the whole percent posts to the UI: with a 2000K total, the 8 KB chunks
		// post about once every 20K.
		if (downTotal <= 0 || downDone * 100 / downTotal == downPercent) {
			return;
		}
		downPercent = (int) (downDone * 100 / downTotal);
		final int percent = downPercent;
		// The byte counts are shown in whole kilobytes, rounded down: 150000 of 2048000 bytes
		// shows 146K/2000K.
		final String text = downText + " " + percent + "%", size = downDone / 1024 + "K/" + downTotal / 1024 + "K";
		// Runs on the download thread, so the view changes are posted to the handler.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mProgressbar.setPer(percent / 100f);
				UpdateText_time.setText(text);
				UpdateSize.setText(size);
			}
		});
	}

	/** Compares dotted version names number by number: "6.0.50" is newer than "6.0.42". */
	static boolean isNewer(String server, String own) {
		if (server == null) {
			return false;
		}
		String[] a = server.trim().split("\\."), b = own.split("\\.");
		// Missing parts count as 0: "6.1" against "6.0.9" is newer because 1 > 0, and "6.0"
		// against "6.0.0" is not.
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			int x = i < a.length ? Integer.parseInt(a[i]) : 0;
			int y = i < b.length ? Integer.parseInt(b[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	/** The connection failed: offer a retry. */
	void deal_LinkFail() {
		// Stops reading replies and closes the socket before the dialog appears.
		versionAsking = false;
		if (mSocket_version != null) {
			mSocket_version.LastInterruptSocket();
		}
		UpdateText_time.setText("网络连接失败");
		// A failure reported while the dialog is already showing only updates the status text.
		if (mAgainLinkDialog != null && mAgainLinkDialog.isShowing()) {
			return;
		}
		mAgainLinkDialog = new LD_LoadingAgainLinkDialog(this);
		mAgainLinkDialog.setMessage("网络连接失败，请检查网络后重试")
				.setPositiveButton("重试", new LD_LoadingAgainLinkDialog.On_DialogListener() {
					@Override
					public void onClick() {
						AgaginLoading_num++;
						// A retry always starts again from the version check, wherever the failure
						// happened.
						deal_VersionCheck();
					}
				})
				.setNegativeButton("退出", new LD_LoadingAgainLinkDialog.On_DialogListener() {
					@Override
					public void onClick() {
						((MApplication) getApplication()).exit();
					}
				});
		mAgainLinkDialog.show();
	}

	// ------------------------------------------------------------------ the hall
	void deal_EnterHall() {
		if (!versionOver || !animaOver || hallStarted) {
			return;
		}
		hallStarted = true;
		// Stops the dot tick, since the loading text needs no more updates.
		mHandler.removeMessages(LD_Constant.LoadingUpdateText);
		mProgressbar.setPer(1);
		UpdateText_time.setText("正在进入游戏大厅...");
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(this, "com.ixtaro.ui.StartHallActivity"));
		intent.putExtra("LoadingTurnMark_LoadingActivity", true);
		// Passes on the measured landscape size, so the hall does not need to measure again.
		intent.putExtra("Loading_GreenWidth", LD_ImageAdaptive.targetWidth);
		intent.putExtra("Loading_GreenHeight", LD_ImageAdaptive.targetHeight);
		intent.putExtra(LD_Constant.Prefer_BundleLandType, 1);
		startActivity(intent);
	}

	/** LD_LoadingHintView calls this when one of its buttons is pressed. */
	public void removeUpdateTextHint() {
		if (mLoadingHintView != null) {
			RelativeLayout_bg.removeView(mLoadingHintView);
			mLoadingHintView.recycle();
			mLoadingHintView = null;
		}
	}

	@Override
	protected void onDestroy() {
		// Done before the socket and views are released, while the activity is going away.
		mHandler.setDo_Notihng();
		interruptLandSocket();
		removeVideo();
		Recycle();
		super.onDestroy();
	}

	// ------------------------------------------------------------------ LD_MActivity
	@Override
	public void interruptLandSocket() {
		// Clearing the flag makes deal_VersionMessage drop any reply that is still in the queue.
		versionAsking = false;
		if (mSocket_version != null) {
			mSocket_version.LastInterruptSocket();
		}
	}

	@Override
	public void sendGameMessage(Message msg) {
		// Both overloads pass the message to the same handler; msg_now is not used.
		mHandler.sendMessage(msg);
	}

	@Override
	public void sendGameMessage(Message msg, int msg_now) {
		mHandler.sendMessage(msg);
	}

	@Override
	public ViewGroup getBgView() {
		return RelativeLayout_bg;
	}

	@Override
	public LD_ImageAdaptive getImageAdaptive() {
		return mImageAdaptive;
	}

	@Override
	public void getMemory() {
	}

	@Override
	public void clearGiftAnimaList() {
	}

	@Override
	public int getGiftAnimaId() {
		return 0;
	}

	@Override
	public void Recycle() {
		// Frees the loading-text view's own resources along with the two bitmaps made or loaded
		// here.
		mLoadingText.recycle();
		bg_bmp = LD_ImageAdaptive.Recycle(bg_bmp);
		loadingText_bmp = LD_ImageAdaptive.Recycle(loadingText_bmp);
	}
}
