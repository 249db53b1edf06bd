/*
 * Shows a dimmed full-screen panel with a nickname field and a confirm button, and changes the
 * nickname on the hall server. Confirm checks the trimmed text. A new thread then opens its own
 * socket, sends the modify packet and waits for the first reply that is not a heartbeat. toMessage
 * posts that reply, or null, through the owner's sendGameMessage, and the owner routes it to
 * deal_ModifyNick_back on the main thread. On success the global nickname changes, the card counts
 * drop by one when positive, and the panel closes. The owner sets RelativeBg, may preset
 * content_bg_bmp, and calls initView_ModifyNickView before showing the panel.
 */
package com.ixtaro.ui_ay_BackPack;

import TorvaLix.frame.ImageAdaptive;
import TorvaLix.frame.Sprite;
import TorvaLix.frame.TextSprite;
import TorvaLix.frame.TorvaLix_2;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.brinoto.cmd_xx.ByteTodata;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.gift.GiftDataCommon;
import com.brinoto.others.myLog;
import com.galnenex.net.Socket_version;
import com.ixtaro.diyView.WMEditSp;
import com.ixtaro.diyView.WMRelativeLayout;
import com.ixtaro.laoding_analysis.IpPortContainer;
import com.ixtaro.ui.UserCentreActivity;
import com.ixtaro.ui_aManage.MActivity;
import com.prirazo.cmd_recieve.CMD_Modify_UserMessageMsg;
import com.prirazo.cmd_send.CMD_Modify_UserMessage;
import com.prirazo.cmd_xx.UserInformation;

import java.io.DataInputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * 修改昵称: the nickname editor over the user centre and over the backpack (nickname card).
 * The new name goes to the hall server as CMD_Modify_UserMessage (102/571, mode 1 with
 * szNickName) on a connection of its own; the reply 102/572 comes back to the owner's handler as
 * what 110031, arg1 100031 (bytes under "ReData", none when the connection failed), which hands it
 * to deal_ModifyNick_back.
 */
public class ModifyNickView extends TorvaLix_2 {
	/** 修改模式: 昵称 (2 is sex and 3 is head, CMD_Modify_UserMessage). */
	public static final int ModifyMode_NickName = 1;
	/**
	 * Paired with what 110031 in toMessage, so the owner's handler can route the reply.
	 */
	public static final int ModifyNick_handler_Arg1 = 100031;

	/**
	 * Set by the owner; remove_ModifyNickView does nothing while it is null.
	 */
	public WMRelativeLayout RelativeBg;
	/**
	 * An owner may preset this to share its bitmap. If it is left null, initView loads one and
	 * marks it in content_bg_own so that Recycle frees it.
	 */
	public Bitmap content_bg_bmp;

	Activity mActivity;
	ImageAdaptive mImageAdaptive;
	BackPackItemData mBackPackItemData;

	Sprite content_out, deal;
	TextSprite title;
	WMEditSp nickEdit;
	Bitmap deal_bmp1, deal_bmp2;
	boolean content_bg_own = false;
	boolean onTouch_decide = false;
	/**
	 * Kept from the request until the reply, so success stores the name that was sent even if the
	 * field changed meanwhile.
	 */
	String nickName_new = "";

	public ModifyNickView(Activity activity) {
		super(activity);
		mActivity = activity;
		mImageAdaptive = new ImageAdaptive(activity);
	}

	public void initView_ModifyNickView() {
		if (content_bg_bmp == null) {
			content_bg_bmp = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_content_bg.png");
			content_bg_own = true;
		}
		Bitmap deal_bmpAll = mImageAdaptive.getBitmapFromAssetsDirectory("pic_hall/user_srue_change.png");
		// The sheet holds the normal frame at x 0 and the pressed one at x 281, each 281x130.
		deal_bmp1 = mImageAdaptive.CutBmp_prefer(deal_bmpAll, 0, 0, 281, 130);
		deal_bmp2 = mImageAdaptive.CutBmp_prefer(deal_bmpAll, 281, 0, 281, 130);
		deal_bmpAll.recycle();

		ImageAdaptive.setRelative_View(this, 0, 0, ImageAdaptive.targetWidth, ImageAdaptive.targetHeight);
		// Alpha 127 dims whatever is behind the panel to about half.
		setBackgroundColor(Color.argb(127, 0, 0, 0));

		content_out = new Sprite(mActivity);
		// Positions are design pixels scaled by Widthff/Heightff; for example, the panel is
		// 910x524 at (114, 57).
		content_out.setLayout(1, 114 * ImageAdaptive.Widthff, 57 * ImageAdaptive.Heightff,
				910 * ImageAdaptive.Widthff, 524 * ImageAdaptive.Heightff);
		content_out.setImageBitmap(content_bg_bmp);
		addView(content_out);

		title = new TextSprite(mActivity);
		title.setLayout(1, 443 * ImageAdaptive.Widthff, 90 * ImageAdaptive.Heightff,
				252 * ImageAdaptive.Widthff, 64 * ImageAdaptive.Heightff);
		title.setGravity(Gravity.CENTER);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 34 * ImageAdaptive.Heightff);
		title.setTextColor(Color.argb(255, 114, 49, 29));
		title.setText("修改昵称");
		addView(title);

		nickEdit = new WMEditSp(mActivity);
		nickEdit.setLayout(1, 323 * ImageAdaptive.Widthff, 241 * ImageAdaptive.Heightff,
				490 * ImageAdaptive.Widthff, 65 * ImageAdaptive.Heightff);
		nickEdit.setPadding(0, 0, 0, 0);
		nickEdit.setSingleLine();
		nickEdit.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		nickEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * ImageAdaptive.Heightff);
		nickEdit.setTextColor(Color.argb(255, 22, 56, 118));
		nickEdit.setHint("请输入新昵称");
		nickEdit.setHintTextColor(Color.argb(255, 96, 135, 207));
		nickEdit.setBackgroundColor(Color.argb(255, 229, 244, 255));
		addView(nickEdit);
		// Tapping the field opens MActivity's input overlay, filled with the field's current text.
		nickEdit.setOnDealEditShow(new WMEditSp.OnDealEditShow() {
			@Override
			public void OnDeal() {
				((MActivity) mActivity).setShow(nickEdit, "请输入新昵称", "", "",
						nickEdit.getText().toString(), 1, 1, 31, true);
			}
		});

		deal = new Sprite(mActivity);
		deal.setLayout(1, 429 * ImageAdaptive.Widthff, 397 * ImageAdaptive.Heightff,
				281 * ImageAdaptive.Widthff, 130 * ImageAdaptive.Heightff);
		deal.setImageBitmap(deal_bmp1);
		addView(deal);

		// A tap beside the panel closes it; a tap on the panel does nothing.
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				remove_ModifyNickView();
			}
		});
		content_out.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		deal.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				float xx = event.getX();
				float yy = event.getY();
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					onTouch_decide = true;
					deal.setImageBitmap(deal_bmp2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// The action runs before the normal frame comes back; an UP after the finger
					// left the button does neither.
					if (onTouch_decide) {
						deal_ModifyNick_do();
						deal.setImageBitmap(deal_bmp1);
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					if (!(xx >= 0 && xx <= v.getWidth() && yy >= 0 && yy <= v.getHeight())) {
						onTouch_decide = false;
						deal.setImageBitmap(deal_bmp1);
						return false;
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					onTouch_decide = false;
					deal.setImageBitmap(deal_bmp1);
					return false;
				}
				return true;
			}
		});
	}

	/** The nickname card the backpack opened this with. */
	public void setData(BackPackItemData data) {
		mBackPackItemData = data;
	}

	public void deal_ModifyNick_do() {
		nickName_new = nickEdit.getText().toString().trim();
		// Empty input shows a warning and keeps the panel open. An unchanged name closes the panel
		// without a request. Only a different name reaches the server.
		if (nickName_new.equals("")) {
			((MActivity) mActivity).WToast.makeText(mActivity, "昵称不能为空", 0, 2).show();
		} else if (nickName_new.equals(UserInformation.Nick)) {
			remove_ModifyNickView();
		} else {
			((MActivity) mActivity).ProgressBarShow("正在向服务器请求数据...", true);
			final CMD_Modify_UserMessage mModify_UserMessage = new CMD_Modify_UserMessage(
					UserInformation.userID, ModifyMode_NickName, UserInformation.sex, UserInformation.headId);
			mModify_UserMessage.szNickName = nickName_new;
			// The socket work runs off the main thread; its result comes back only through
			// toMessage.
			new Thread() {
				@Override
				public void run() {
					toMessage(requestServer(mModify_UserMessage.getData()));
				}
			}.start();
		}
	}

	/**
	 * Sends the packet to the hall server the way Socket_short picks it and returns the first
	 * reply that is not a heartbeat, or null when the connection fails.
	 */
	byte[] requestServer(byte[] sendData) {
		Socket socket = new Socket();
		try {
			// The fixed host and getPORT are the fallback; the first entry of IpPortContainerList
			// replaces them when the list has one.
			String ip = DataTobyte.GetInetAddress("server.example");
			int port = Socket_version.getPORT();
			if (Socket_version.IpPortContainerList.size() > 0) {
				IpPortContainer mIpPortContainer = Socket_version.IpPortContainerList.get(0);
				ip = mIpPortContainer.Ip;
				port = mIpPortContainer.Port;
			}
			// Connect and every read are bounded by the Socket_version timeouts, so a silent
			// server ends in the catch with null.
			socket.connect(new InetSocketAddress(ip, port), Socket_version.connect_timeout);
			socket.setSoTimeout(Socket_version.SoTimeout);
			socket.getOutputStream().write(sendData);
			socket.getOutputStream().flush();
			DataInputStream in = new DataInputStream(socket.getInputStream());
			while (true) {
				// Each packet starts with an 8-byte header whose first two bytes give the length
				// of the whole packet, header included. A length of 40 reads 32 more bytes; a
				// length under 8 throws and ends in null.
				byte[] head = new byte[8];
				in.readFully(head);
				byte[] data = new byte[ByteTodata.TwoByteToInt(head, 0)];
				System.arraycopy(head, 0, data, 0, 8);
				in.readFully(data, 8, data.length - 8);
				// A failed check over the packet, with its trailing 4 bytes, ends the request with
				// null.
				if (DataTobyte.BackwardCheck(data, data.length - 4, data[2]) != 0) {
					return null;
				}
				// Packets whose two bytes at offset 4 read 0 are heartbeats; they are skipped and
				// the next packet is read.
				if (ByteTodata.TwoByteToInt(data, 4) != 0) {
					return data;
				}
			}
		} catch (Exception e) {
			myLog.e("bbb", "--ModifyNickView--requestServer--Exception-->>" + e);
			return null;
		} finally {
			try {
				// Runs on every path, so each connection serves exactly one exchange.
				socket.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	void toMessage(byte[] data) {
		Message mess = new Message();
		mess.what = 110031;
		mess.arg1 = ModifyNick_handler_Arg1;
		Bundle bundle = new Bundle();
		// A null array is stored as it is; deal_ModifyNick_back reads it back as null and shows
		// the connection error.
		bundle.putByteArray("ReData", data);
		mess.setData(bundle);
		((MActivity) mActivity).sendGameMessage(mess);
	}

	/** cbResult 1: the new name is kept, a card is used, and the editor closes. */
	public void deal_ModifyNick_back(Message mess) {
		MActivity owner = (MActivity) mActivity;
		// The progress dialog opened in deal_ModifyNick_do closes for every reply, failed or not.
		owner.ProgressBarDismiss();
		byte[] data = mess.getData().getByteArray("ReData");
		if (data == null) {
			owner.WToast.makeText(mActivity, "连接服务器失败，请重试...", 0, 2).show();
			return;
		}
		CMD_Modify_UserMessageMsg mModify_back = new CMD_Modify_UserMessageMsg(data);
		// The server's description is shown for any result; only cbResult 1 changes local state.
		owner.WToast.makeText(mActivity, mModify_back.cbResultDesc, 0, 2).show();
		if (mModify_back.cbResult == 1) {
			UserInformation.Nick = nickName_new;
			// Both counts drop only when positive, so neither goes below zero.
			if (GiftDataCommon.myCommodity.lEditNickNameCount > 0) {
				GiftDataCommon.myCommodity.lEditNickNameCount--;
			}
			if (mBackPackItemData != null && mBackPackItemData.getPropCount() > 0) {
				mBackPackItemData.setPropCount(mBackPackItemData.getPropCount() - 1);
			}
			// The user centre closes the panel itself and gets the new name to show; anywhere else
			// the panel only removes itself.
			if (mActivity instanceof UserCentreActivity) {
				((UserCentreActivity) mActivity).remove_ModifyNickView(nickName_new);
			} else {
				remove_ModifyNickView();
			}
		}
	}

	public void remove_ModifyNickView() {
		// The index check makes a second removal do nothing.
		if (RelativeBg != null && RelativeBg.indexOfChild(this) != -1) {
			RelativeBg.removeView(this);
		}
	}

	public void Recycle() {
		remove_ModifyNickView();
		deal_bmp1 = ImageAdaptive.Recycle(deal_bmp1);
		deal_bmp2 = ImageAdaptive.Recycle(deal_bmp2);
		// Only a bitmap this view loaded is freed; a shared one is only let go.
		if (content_bg_own) {
			content_bg_bmp = ImageAdaptive.Recycle(content_bg_bmp);
		}
		content_bg_bmp = null;
		// From here on the panel cannot remove itself until the owner sets RelativeBg again.
		RelativeBg = null;
	}
}
