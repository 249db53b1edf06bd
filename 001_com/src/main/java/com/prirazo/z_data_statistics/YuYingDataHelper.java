/*
 * Every intent carries the mark plus the kind and user ids as strings; mark 1 adds resolution and
 * channel, 2 the seconds since start_time, 3 and 4 the account, 5 the version, and any other mark
 * nothing more.
 */
package com.prirazo.z_data_statistics;

import android.content.Context;
import android.content.Intent;

import com.brinoto.others.Constant;
import com.ixtaro.laoding_frame.LD_Constant;
import com.ixtaro.laoding_frame.LD_ImageAdaptive;
import com.prirazo.cmd_xx.UserInformation;

/** Starts YuYingDataService for one statistics mark, with the extras that mark reads. */
public class YuYingDataHelper {
	/** When the app started (mark 1), for the use time that mark 2 reports. */
	public static long start_time = System.currentTimeMillis();

	public static void sendYuYingData(Context context, int mark) {
		Intent intent = new Intent(context, YuYingDataService.class);
		intent.putExtra("YunYingData", mark);
		intent.putExtra("kindid", Constant.kind_id_ddz + "");
		intent.putExtra("userid", UserInformation.userID + "");
		switch (mark) {
		case 1:
			// Mark 1 restarts the clock that mark 2 measures from.
			start_time = System.currentTimeMillis();
			intent.putExtra("pres", LD_ImageAdaptive.targetWidth + "*" + LD_ImageAdaptive.targetHeight);
			intent.putExtra("channel_name_here", UserInformation.ChannelName);
			break;
		case 2:
			// Whole seconds, truncated: 90500 ms gives "90".
			intent.putExtra("usetime", (System.currentTimeMillis() - start_time) / 1000 + "");
			break;
		case 3:
		case 4:
			intent.putExtra("account", UserInformation.Account_true);
			break;
		case 5:
			intent.putExtra("upver", LD_Constant.setting_version_Name);
			break;
		}
		context.startService(intent);
	}
}
