package com.ixtaro.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.HallSession.await;
import static testsupport.HallSession.field;
import static testsupport.HallSession.tap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtaro.diyView.ShoreItem;
import com.ixtaro.diyView.YuanBaoItem;
import com.prirazo.cmd_xx.UserInformation;
import com.umeng.analytics.game.UMGameAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.server.ShopCommands;
import stub.server.StandInServer;
import testsupport.HallSession;

/** The save box, the item shop and the yuanbao exchange, each from its entry in the hall menu, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = HallSession.SCREEN)
public class ShopScreensTest {

	@After
	public void stopServer() {
		StandInServer.stop();
	}

	/** A hall in which ACCOUNT (second password "box123", the given yuanbao) is logged in. */
	static StartHallActivity login(long yuanBao) throws Exception {
		HallSession.startServer().addAccount(HallSession.ACCOUNT, HallSession.PASSWORD);
		ShopCommands.prepare(HallSession.ACCOUNT, "box123", yuanBao);
		StartHallActivity hall = HallSession.start(2);
		HallSession.enter(hall, HallSession.ACCOUNT, HallSession.PASSWORD);
		await(() -> HallSession.loggedIn(hall) ? hall : null);
		HallSession.closePanels(hall);
		return hall;
	}

	/** Opens the hall's menu (the control button slides it up), where the screens' entries are. */
	static void openMenu(StartHallActivity hall) throws Exception {
		tap(hall.controlSprite);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
	}

	/** Half a second of screen frames (a pager scrolls while it is drawn). */
	static void frames(Activity screen) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
			screen.getWindow().getDecorView().draw(canvas);
		}
	}

	/** Taps the entry and starts the activity the hall then starts. */
	static <T extends Activity> T open(Activity from, View entry, Class<T> screen) throws Exception {
		tap(entry);
		Intent next = await(() -> shadowOf(from).getNextStartedActivity());
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** Taps the screen's back button; the class of the activity it then starts. */
	static String backTo(Activity screen, View back) throws Exception {
		tap(back);
		return await(() -> shadowOf(screen).getNextStartedActivity()).getComponent().getClassName();
	}

	@Test
	public void depositThenWithdrawWithTheSecondPassword() throws Exception {
		StartHallActivity hall = login(0);
		openMenu(hall);
		SaveBoxActivity box = open(hall, (View) field(hall, "huoDongSprite"), SaveBoxActivity.class);
		await(() -> box.CarryGoldNum == 10000 ? box : null);

		tap(box.start_in_Sprite); // the deposit page
		frames(box);
		box.do_in_edit.setText("3000");
		tap(box.do_in_Sprite);
		await(() -> box.SaveGoldNum == 3000 ? box : null);
		assertEquals(7000, box.CarryGoldNum);
		assertEquals(7000, UserInformation.lKuDouCo);

		tap(box.start_out_Sprite); // the withdrawal page
		frames(box);
		// more than the box holds: the field cuts the amount back
		box.do_out_edit.setText("5000");
		assertEquals("500", box.do_out_edit.getText().toString());
		((TextView) box.do_out_erji_edit).setText("box123");
		tap(box.do_out_Sprite);
		await(() -> box.SaveGoldNum == 2500 ? box : null);
		assertEquals(7500, UserInformation.lKuDouCo);
		long[] server = ShopCommands.balances(HallSession.ACCOUNT);
		assertEquals(7500, server[0]);
		assertEquals(2500, server[1]);

		assertEquals(StartHallActivity.class.getName(), backTo(box, box.back_button));
	}

	@Test
	public void anAmountTooLongForANumberIsRefusedAndTheBoxStays() throws Exception {
		StartHallActivity hall = login(0);
		openMenu(hall);
		SaveBoxActivity box = open(hall, (View) field(hall, "huoDongSprite"), SaveBoxActivity.class);
		await(() -> box.CarryGoldNum == 10000 ? box : null);

		tap(box.start_in_Sprite);
		frames(box);
		box.do_in_edit.setText("99999999999999999999");
		tap(box.do_in_Sprite);
		frames(box);
		assertEquals(10000, box.CarryGoldNum);
		assertEquals(10000, ShopCommands.balances(HallSession.ACCOUNT)[0]);
	}

	@Test
	public void buyAGiftPackWithBeansThenTooDearIsRefused() throws Exception {
		StartHallActivity hall = login(0);
		openMenu(hall);
		ShoreActivity shop = open(hall, hall.shoreSprite, ShoreActivity.class);
		ViewGroup row = (ViewGroup) ((ViewGroup) shop.RelativeBg.getChildAt(shop.RelativeBg.getChildCount() - 1)).getChildAt(0);
		assertEquals(6, row.getChildCount()); // the nick card and the five gifts of 102/551, 552
		ShoreItem flowers = (ShoreItem) row.getChildAt(1), eggs = (ShoreItem) row.getChildAt(2);

		UMGameAgent.EVENTS.clear();
		tap((View) field(flowers, "kudianNum")); // 10 000 beans of 10 000
		tap((View) field(ShadowDialog.getLatestDialog(), "SureSprite"));
		await(() -> UserInformation.lKuDouCo == 0 ? shop : null);
		await(() -> "购买鲜花10朵成功".equals(HallSession.toast(shop)) ? shop : null); // 302 follows 577
		assertEquals(10, ShopCommands.balances(HallSession.ACCOUNT)[3]); // ten flowers

		tap((View) field(eggs, "kudianNum")); // 20 000 beans: refused before anything is sent
		await(() -> "您的酷豆不足，无法购买。".equals(HallSession.toast(shop)) ? shop : null); // toasts queue: after the purchase's
		Thread.sleep(300);
		assertEquals(1, count(StandInServer.current().seen, " 102/554"));
		await(() -> UMGameAgent.EVENTS.contains("buy item_xianhua 10 1000.0") ? shop : null); // reported to the analytics stand-in on 302
		assertEquals(StartHallActivity.class.getName(), backTo(shop, shop.back_button));
	}

	@Test
	public void exchangeYuanbaoWithTheSecondPassword() throws Exception {
		StartHallActivity hall = login(1000);
		openMenu(hall);
		YuanBaoActivity exchange = open(hall, hall.yuanbaoSprite, YuanBaoActivity.class);
		await(() -> exchange.mYuanBaoItem_list.size() == 8 ? exchange : null);
		await(() -> exchange.myImageLoader_shore.getBitmapByIndex(0)); // its picture, over HTTP

		YuanBaoItem member = exchange.mYuanBaoItem_list.get(2); // 366, 30 yuanbao
		tap((View) field(member, "button"));
		exchange.Infor_PasswordEdit.setText(HallSession.PASSWORD);
		exchange.Infor_ErJiEdit.setText("wrong1");
		exchange.Infor_PhoneEdit.setText("13800000000");
		tap(exchange.Infor_exchange_Sp);
		await(() -> exchange.myExchangeResult);
		assertEquals("二级密码错误", HallSession.toast(exchange));
		assertEquals(1000, UserInformation.yuanBaoNum);

		exchange.Infor_ErJiEdit.setText("box123");
		tap(exchange.Infor_exchange_Sp);
		await(() -> UserInformation.yuanBaoNum == 970 ? exchange : null);
		assertEquals(99, exchange.mExchangeProductList.get(2).getSurplus());
		assertEquals(99, ShopCommands.surplus(366));
		assertEquals(970, ShopCommands.balances(HallSession.ACCOUNT)[2]);
		assertEquals(StartHallActivity.class.getName(), backTo(exchange, exchange.back_button));
	}

	/** How many requests of the stand-in end with this text. */
	static int count(List<String> seen, String what) {
		int n = 0;
		synchronized (seen) {
			for (String s : seen) {
				n += s.endsWith(what) ? 1 : 0;
			}
		}
		return n;
	}
}
