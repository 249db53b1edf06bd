/*
 * Contract for player-info popups: setters that fill the nickname, member badge, head, win rate,
 * record, score, order and ranking, plus AddSelf and RemoveSelf to show and hide the popup, and
 * dispose_self.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.cmd_recieve.PlayerInfor;

public interface PlayerInfor_interface {

	public void set_nick(PlayerInfor mPlayerInfor);
	
	public void set_Member(int cbMember);

	public void set_Head(PlayerInfor mPlayerInfor);
	
	public void set_WinRate(PlayerInfor mPlayerInfor);
	
	public void set_ZhanJi(PlayerInfor mPlayerInfor);
	
	public void set_kudou_jifen(long num);
	
	public void set_Order(PlayerInfor mPlayerInfor);
	
	public void set_PaiMing(PlayerInfor mPlayerInfor);
	public void set_PaiMing(int num);
	
	public void AddSelf(long TargetUserID,int TargetChairId);
	public void RemoveSelf();

	public void dispose_self();
	
}
