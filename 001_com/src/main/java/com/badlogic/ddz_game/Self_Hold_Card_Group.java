/*
 * Lays out, draws and selects the local player's hand as a row of overlapping cards on a stage
 * 1136 units wide, as a scene2d actor. A hand arrives in one of three ways: whole
 * (setCardData_Time), one card per 0.2 s action tick (SetBitmap_first into deal_ChangeCardTimer,
 * which reports progress to Group_Game and ends with ZhanPaiOver_send), or as up to three cards
 * appended (SetBitmap_second). Receive_card holds the sorted ids and Card_Each holds one Card per
 * id in the same order, except while the play animation runs. Selection lives in each Card's
 * Up_state_mark; touches build an index range in Touch_state, and touchUp turns it into a
 * selection. getUpCardsData validates the selection through GameLogic, and ChuPaiDongHua removes
 * it with a spacing animation that draw advances each frame.
 */
package com.badlogic.ddz_game;

import android.graphics.PointF;

import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.ddz_ui.Screen_Main;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * Cards are kept in Card_Each and drawn by this actor itself, so hit testing maps a touch to a
 * card by dividing its x offset by the current spacing Card_Space_X.
 */
public class Self_Hold_Card_Group extends Actor {
	/**
	 * Takes the logic, the id-to-texture map and the front and mark regions from Group_Game, so
	 * those must exist before this constructor runs.
	 */
	public Self_Hold_Card_Group(Screen_Main mStartHallScreen_, Group_Game mGroup_Game_) {
		mScreen_Main = mStartHallScreen_;
		mGroup_Game = mGroup_Game_;
		myGameLogic = mGroup_Game.myGameLogic;
		CardRegion = mGroup_Game.Cards_Reg;
		Card_front = mGroup_Game.Card_front_reg;
		Card_Lord_Mark = mGroup_Game.Card_LoadMark_reg;

		// Height is 167 + 30 = 197, so a raised card still lies inside the actor's bounds; field
		// initializers have already set Up_Down_Differ_Y to 30 at this point.
		setBounds(0, 48, 1076, Card_height + Up_Down_Differ_Y);
		// With the actor at y = 48, a raised card sits at 78 and a lowered one at 48; both are
		// stage values that include the actor's own y.
		Card_Up_Y = Up_Down_Differ_Y + getY();
		Card_Down_Y = getY() + 0;
		SelfonTouchEvent();
		setDebug(false);
	}

	/**
	 * Replaces the hand at once: it first stops any dealing loop so no later tick adds cards,
	 * copies the first size ids, sorts them and rebuilds one Card per id before marking and laying
	 * them out.
	 */
	public void setCardData_Time(int[] CardData, int size) {
		stopTimer();
		Receive_card = new int[size];
		for (int i = 0; i < size; i++) {
			Receive_card[i] = CardData[i];
		}
		Receive_card_size = size;
		myGameLogic.SortCardList(Receive_card, Receive_card_size, 1);
		Card_Each.clear();
		for (int i = 0; i < Receive_card_size; i++) {
			int cardId = Receive_card[i];
			Card_Each.add(new Card(Card_Lord_Mark, Card_front, CardRegion.get(cardId), Card_width, Card_height, Card_Up_Y, Card_Down_Y,
					cardId));
		}
		setLord_Self_Mark();
		change_width_Recome();
	}

	/**
	 * Chooses the spacing from the card count and centres the row. One card gets a spacing of 133
	 * and x = (1136 - 133) / 2 = 501.5. For 14 or more cards the spacing is 49, so 17 cards give a
	 * width of 16 * 49 + 133 = 917 and x = 109.5. For 2 to 13 cards the spacing is (836 - 133) /
	 * (n - 1), truncated and capped at 100: 10 cards give 78, a width of 835 and x = 150.5, while
	 * 8 cards hit the cap.
	 */
	public void change_width_Recome() {
		if (Card_Each.size() != 0) {
			if (Card_Each.size() == 1) {
				Cards_SpaceWidth = Card_width;
				Card_Space_X = Card_width;
				setX((screen_width - Card_width) / 2);
				setWidth(Card_width);
			} else if (Card_Each.size() >= Card_SpaceChange_Num) {
				Card_Space_X = Card_Space_X_MIN;
				Cards_SpaceWidth = (Card_Each.size() - 1) * Card_Space_X_MIN + Card_width;
				setX((screen_width - Cards_SpaceWidth) / 2);
				setWidth(Cards_SpaceWidth);
			} else {
				int CardNum = Card_Each.size();
				int Card_Space_temp = (int) ((Card_SpaceChange_Width - Card_width) / (CardNum - 1));
				if (Card_Space_temp >= Card_Space_X_MAX) {
					Card_Space_temp = (int) (Card_Space_X_MAX);
				}
				Card_Space_X = Card_Space_temp;
				Cards_SpaceWidth = (Card_Each.size() - 1) * Card_Space_X + Card_width;
				setX((screen_width - Cards_SpaceWidth) / 2);
				setWidth(Cards_SpaceWidth);
			}

			// Card x values are in stage units (row x plus i times spacing), and every card, the
			// last included, records the spacing as selVisiblefWidth.
			for (int i = 0; i < Card_Each.size(); i++) {
				Card myCard = Card_Each.get(i);
				myCard.y = Card_Down_Y;
				myCard.x = Card_Space_X * i + getX();
				myCard.selVisiblefWidth = Card_Space_X;
			}
		}
	}

	/**
	 * Starts the dealing display: the width is reset to 1076 and the sorted ids are kept, but
	 * Card_Each stays empty until the timer adds the cards one at a time.
	 */
	public void SetBitmap_first(int[] mReceive_card, int size) {
		setWidth(self_width);
		stopTimer();
		Card_Each.clear();

		Receive_card = new int[size];
		for (int i = 0; i < size; i++) {
			Receive_card[i] = mReceive_card[i];
		}
		Receive_card_size = size;
		myGameLogic.SortCardList(Receive_card, Receive_card_size, 1);

		start_ChangeCards_Timer();
	}

	/**
	 * Does nothing for an empty hand. Otherwise the forever action waits 0.2 s and then adds one
	 * card, so 17 cards take about 3.4 s; it runs only while the actor receives act calls and ends
	 * only through stopTimer.
	 */
	private void start_ChangeCards_Timer() {
		if (Receive_card_size != 0) {
			if (Card_Each != null) {
				Card_Each.clear();
			}
			// Set here so that set_MingPai_double_num(3) fires once per deal in
			// deal_ChangeCardTimer.
			MaingPaiDoubleMark = true;

			setChange_width_Timer_Num(0);
			// deal_ChangeCardTimer adds cards only while this flag is 1.
			change_width_Timer_mark = 1;
			addAction(Actions.forever(Actions.delay(((float) 0.2), Actions.run(new Runnable() {
				@Override
				public void run() {
					deal_ZhanPai_run();
				}
			}))));
		}
	}

	/**
	 * clearActions removes every action on this actor, the dealing loop included.
	 */
	public void stopTimer() {
		clearActions();
	}

	public void setChange_width_Timer_Num(int num) {
		change_width_Timer_Num = num;
	}

	public synchronized int getChange_width_Timer_Num() {
		return change_width_Timer_Num;
	}

	/**
	 * Plays the "FaPai" sound on each tick and then adds a card; any exception is printed so the
	 * tick does not propagate it.
	 */
	public void deal_ZhanPai_run() {
		try {
			mGroup_Game.playSoundPool("FaPai");
			deal_ChangeCardTimer();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The counter is the index of the next card in the sorted Receive_card. The count sent to
	 * Group_Game is capped at 17, so with 20 cards it shows 17 from the 17th card on. When the
	 * counter reaches the hand size after its increment, the loop stops and Group_Game is told the
	 * deal is over.
	 */
	public void deal_ChangeCardTimer() {
		if (change_width_Timer_mark == 1) {
			if (getChange_width_Timer_Num() < Receive_card_size) {
				int cardId = Receive_card[getChange_width_Timer_Num()];
				Card_Each.add(new Card(Card_Lord_Mark, Card_front, CardRegion.get(cardId), Card_width, Card_height, Card_Up_Y, Card_Down_Y,
						cardId));
				int num = Card_Each.size();
				if (num > 17) {
					mGroup_Game.Set_Self_Remainder_card_number(17);
				} else {
					mGroup_Game.Set_Self_Remainder_card_number(num);
				}
				// The counter is checked before its increment, so index 10 (the eleventh card) is
				// the first to trigger this.
				if (getChange_width_Timer_Num() >= 10) {
					if (MaingPaiDoubleMark) {
						MaingPaiDoubleMark = false;
						mGroup_Game.set_MingPai_double_num(3);
					}
				}
				change_width_first();
				change_width_Timer_Num = change_width_Timer_Num + 1;
				if (getChange_width_Timer_Num() >= Receive_card_size) {
					stopTimer();
					mGroup_Game.ZhanPaiOver_send();
				}
			}
		}
	}

	/**
	 * Dealing layout: every hand of two or more cards uses the fixed spacing of 49 whatever its
	 * size, and the width is left at 1076 from SetBitmap_first.
	 */
	public void change_width_first() {
		if (Card_Each.size() != 0) {
			if (Card_Each.size() == 1) {
				Cards_SpaceWidth = Card_width;
				setX((screen_width - Card_width) / 2);
				Card_Space_X = Card_width;
			} else {
				Card_Space_X = Card_Space_X_MIN_first;
				Cards_SpaceWidth = (Card_Each.size() - 1) * Card_Space_X + Card_width;
				setX((screen_width - Cards_SpaceWidth) / 2);
			}

			for (int i = 0; i < Card_Each.size(); i++) {
				Card myCard = Card_Each.get(i);
				myCard.y = Card_Down_Y;
				myCard.x = Card_Space_X * i + getX();
				myCard.selVisiblefWidth = Card_Space_X;
			}
		}
	}

	/**
	 * Appends the given cards, at most the first three, to the current hand and raises them so
	 * they stand out after sorting. The size argument is only returned. Because raising is done by
	 * id, any other card sharing one of those ids is raised too.
	 */
	public int SetBitmap_second(int[] mReceive_card_second11, int size) {
		int[] mReceive_card_second = new int[3];
		if (mReceive_card_second11.length > 3) {
			System.arraycopy(mReceive_card_second11, 0, mReceive_card_second, 0, 3);
		} else {
			mReceive_card_second = mReceive_card_second11;
		}
		ArrayList<Integer> lord_card_data = new ArrayList<Integer>();
		// When the array has no free slot (for example 17 ids in a 17-slot array from
		// setCardData_Time) it grows to 20 slots; otherwise the new ids go into the free slots in
		// place, such as the 20-slot array from setNewStart.
		if (Receive_card.length <= Receive_card_size) {
			int[] Receive_card22 = new int[20];
			System.arraycopy(Receive_card, 0, Receive_card22, 0, Receive_card.length);

			for (int i = 0; i < mReceive_card_second.length; i++) {
				Receive_card22[Receive_card_size++] = mReceive_card_second[i];
				lord_card_data.add(mReceive_card_second[i]);
			}
			Receive_card = new int[20];
			System.arraycopy(Receive_card22, 0, Receive_card, 0, Receive_card22.length);

		} else {
			for (int i = 0; i < mReceive_card_second.length; i++) {
				Receive_card[Receive_card_size++] = mReceive_card_second[i];
				lord_card_data.add(mReceive_card_second[i]);
			}
		}
		// Only the first Receive_card_size entries are sorted; any unused trailing slots stay
		// zero.
		myGameLogic.SortCardList(Receive_card, Receive_card_size, 1);
		Card_Each.clear();
		for (int i = 0; i < Receive_card_size; i++) {
			Card myCard = new Card(Card_Lord_Mark, Card_front, CardRegion.get(Receive_card[i]), Card_width, Card_height, Card_Up_Y,
					Card_Down_Y, Receive_card[i]);
			if (lord_card_data.contains(Receive_card[i])) {
				myCard.Up_state_mark = 1;
			}
			Card_Each.add(myCard);
		}
		setLord_Self_Mark();
		change_width_second();
		return size;
	}

	/**
	 * Layout after the extra cards: one card uses spacing 100, 14 or more use 49 (20 cards give 19
	 * * 49 + 133 = 1064 and x = 36), and other counts keep the untruncated (836 - 133) / (n - 1)
	 * clamped to [49, 100]; the width is updated only in the 14-or-more branch.
	 */
	private void change_width_second() {
		if (Card_Each.size() != 0) {
			if (Card_Each.size() == 1) {
				Cards_SpaceWidth = Card_width;
				setX((screen_width - Card_width) / 2);
				Card_Space_X = Card_Space_X_MAX;
			} else if (Card_Each.size() >= Card_SpaceChange_Num) {
				Card_Space_X = Card_Space_X_MIN;
				Cards_SpaceWidth = (Card_Each.size() - 1) * Card_Space_X_MIN + Card_width;
				setX((screen_width - Cards_SpaceWidth) / 2);
				setWidth(Cards_SpaceWidth);
			} else {
				float width1 = ((Card_SpaceChange_Width - Card_width) / (Card_Each.size() - 1));
				Card_Space_X = width1;
				if (width1 >= Card_Space_X_MAX) {
					Card_Space_X = Card_Space_X_MAX;
				}
				if (width1 <= Card_Space_X_MIN) {
					Card_Space_X = Card_Space_X_MIN;
				}

				Cards_SpaceWidth = (Card_Each.size() - 1) * Card_Space_X + Card_width;
				setX((screen_width - Cards_SpaceWidth) / 2);
			}
		}
		for (int i = 0; i < Card_Each.size(); i++) {
			Card myCard = Card_Each.get(i);
			myCard.y = Card_Down_Y;
			myCard.x = Card_Space_X * i + getX();
			myCard.selVisiblefWidth = Card_Space_X;
		}
	}

	/**
	 * Raises every card whose id equals cardData_[0] and lowers all the others, recording each
	 * raised card's position at the lowered y. Returns 0 when cardData_ is null or nothing
	 * matched, and -1 when GetCardType gives 0. Otherwise it returns the count when there is no
	 * previous play, mBoolean is true or CompareCard accepts the play, and -2 in every other case.
	 * mPointF_ must have room for every match.
	 */
	public int getCardXY_ByCardData(int[] cardData_, PointF[] mPointF_, int[] lastCardData_, int lastCardNum, Boolean mBoolean,
			int[] LeftCardNum) {
		if (cardData_ != null) {
			int select_card_num = 0;
			for (int i = 0; i < Card_Each.size(); i++) {
				if (Card_Each.get(i).id == cardData_[0]) {
					Card_Each.get(i).Up_state_mark = 1;
					mPointF_[select_card_num] = new PointF(getX() + Card_Space_X * i, Card_Down_Y);
					select_card_num++;
				} else {
					Card_Each.get(i).Up_state_mark = 0;
				}
			}
			if (select_card_num <= 0) {
				return 0;
			} else {
				if (LeftCardNum != null) {
					LeftCardNum[0] = Card_Each.size() - select_card_num;
				}

				myGameLogic.SortCardList(cardData_, select_card_num, 1);
				int CardType = myGameLogic.GetCardType(cardData_, select_card_num);
				if (CardType == 0) {
					return -1;
				} else {
					// Short-circuiting means CompareCard runs only when there is a previous play
					// and mBoolean is false.
					if ((lastCardData_ == null && lastCardNum == 0) || mBoolean || myGameLogic.CompareCard(lastCardData_, cardData_, lastCardNum, select_card_num)) {
						return select_card_num;
					} else {
						return -2;
					}
				}
			}
		} else {
			return 0;
		}
	}

	/** 获取选择的牌的Id. 供外部调用,带出牌规则判断 */
	public int getUpCardsData(int[] cardData_, PointF[] mPointF_, int[] lastCardData_, int lastCardNum, Boolean mBoolean, int[] CardType_Ta, int[] LeftCardNum) {
		int select_card_num = 0;
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i).Up_state_mark == 1) {
				cardData_[select_card_num] = Card_Each.get(i).id;
				mPointF_[select_card_num] = new PointF(getX() + Card_Space_X * i, Card_Up_Y);
				select_card_num++;
			}
		}
		if (select_card_num <= 0) {
			return 0;
		} else {
			if (LeftCardNum != null) {
				LeftCardNum[0] = Card_Each.size() - select_card_num;
			}

			myGameLogic.SortCardList(cardData_, select_card_num, 1);
			int CardType = myGameLogic.GetCardType(cardData_, select_card_num);
			CardType_Ta[0] = CardType;

			if (CardType == 0) {
				return -1;
			} else {
				if ((lastCardData_ == null && lastCardNum == 0) || mBoolean || myGameLogic.CompareCard(lastCardData_, cardData_, lastCardNum, select_card_num)) {
					return select_card_num;
				} else {
					return -2;
				}
			}
		}
	}

	/** 自己手牌出牌 */
	public void ChuPaiDongHua() {
		if (Receive_card_size > 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				if (Card_Each.get(i).Up_state_mark == 1) {
					Receive_card[i] = 0;
				}
			}

			int[] Receive_card22 = new int[Receive_card.length];
			int num = 0;

			for (int i = 0; i < Receive_card.length; i++) {
				if (Receive_card[i] != 0) {
					Receive_card22[num++] = Receive_card[i];
				}
			}
			if (num <= 0) {
				Receive_card = null;
				Receive_card_size = 0;
				Card_Each.clear();
			} else {
				Receive_card = new int[num];
				System.arraycopy(Receive_card22, 0, Receive_card, 0, num);
				Receive_card_size = Receive_card.length;

				for (int i = 0; i < Card_Each.size(); i++) {
					if (Card_Each.get(i).Up_state_mark == 1) {
						Card_Each.get(i).ChuPai = true;
					}
				}
				setLord_Self_Mark();

				// The target spacing follows change_width_Recome: 17 cards less 5 played leaves 12
				// and 703 / 11 = 63. With one card left the division is by zero and gives
				// infinity, which the int cast and the cap turn into 100.
				if (num >= Card_SpaceChange_Num) {
					Card_Space_target = Card_Space_X_MIN;
				} else {
					Card_Space_target = (int) ((Card_SpaceChange_Width - Card_width) / (Receive_card_size - 1));
					if (Card_Space_target >= Card_Space_X_MAX) {
						Card_Space_target = Card_Space_X_MAX;
					}
				}
				startTime = System.currentTimeMillis();
				TimeDuration = 266.0f;
				// The animation interpolates from the current spacing toward the target;
				// Card_Space_X_Cut_last keeps the starting width that played cards shrink from.
				startPiont = Card_Space_X;
				distancePionts = Card_Space_target - startPiont;
				Card_Space_X_Cut = Card_Space_X;
				Card_Space_X_Cut_last = Card_Space_X;
				ChuPaiing = true;
				TouchEventAble = false;

				// The callbacks run from onDraw_True on every frame while ChuPaiing is true.
				setChuPaiing(new ChuPaiing() {
					@Override
					public void ChuPaiAnimation() {
						long nowTime = System.currentTimeMillis();
						long bewtten = nowTime - startTime;
						per = bewtten / TimeDuration;
						if (per >= 1) {
							per = 1;
						}
						Card_Space_X = startPiont + per * distancePionts;
						Card_Space_X_Cut = Card_Space_X_Cut_last * (1 - per);
						float Cards_SpaceWidth = 0;

						for (int i = 0; i < Card_Each.size(); i++) {
							Card_temp = Card_Each.get(i);
							if (i == 0) {
								if (Card_temp.ChuPai) {
									Card_temp.x = 0;
									Card_temp.selVisiblefWidth = Card_Space_X_Cut;
									Cards_SpaceWidth = Cards_SpaceWidth + Card_temp.selVisiblefWidth;
								} else {
									Card_temp.x = 0;
									Card_temp.selVisiblefWidth = Card_Space_X;
									Cards_SpaceWidth = Cards_SpaceWidth + Card_temp.selVisiblefWidth;
								}

							} else if (i == Card_Each.size() - 1) {

								Card_temp_b = Card_Each.get(i - 1);
								if (Card_temp.ChuPai) {
									Card_temp.x = Card_temp_b.x + Card_temp_b.selVisiblefWidth;
									// The last card keeps its full width of 133 when kept, and
									// shrinks by the target spacing times per when played.
									Card_temp.selVisiblefWidth = Card_width - (Card_Space_target) * per;
									Cards_SpaceWidth = Cards_SpaceWidth + Card_temp.selVisiblefWidth;
								} else {
									Card_temp.x = Card_temp_b.x + Card_temp_b.selVisiblefWidth;
									Card_temp.selVisiblefWidth = Card_width;
									Cards_SpaceWidth = Cards_SpaceWidth + Card_temp.selVisiblefWidth;
								}
							} else {
								Card_temp_b = Card_Each.get(i - 1);
								if (Card_temp.ChuPai) {
									Card_temp.x = Card_temp_b.x + Card_temp_b.selVisiblefWidth;
									Card_temp.selVisiblefWidth = Card_Space_X_Cut;
									Cards_SpaceWidth = Cards_SpaceWidth + Card_temp.selVisiblefWidth;
								} else {
									Card_temp.x = Card_temp_b.x + Card_temp_b.selVisiblefWidth;
									Card_temp.selVisiblefWidth = Card_Space_X;
									Cards_SpaceWidth = Cards_SpaceWidth + Card_temp.selVisiblefWidth;
								}
							}
						}
						// The chained x values start at 0, so centring the summed width and then
						// adding the new row x turns them into stage positions.
						xx_now = (screen_width - Cards_SpaceWidth) / 2;
						setX(xx_now);
						for (int i = 0; i < Card_Each.size(); i++) {
							Card_Each.get(i).x = Card_Each.get(i).x + xx_now;
						}
					}

					@Override
					public void OverChuPaiAnimation() {
						ChuPaiing = false;
						myChuPaiing = null;
						TouchEventAble = true;
						int i;
						clearCardBmpRelation();
						if (Card_Each.size() > 0) {
							for (i = 0; i < Card_Each.size(); i++) {
								Card_Each.get(i).recycleRelation();
							}
							Card_Each.clear();
						}

						myGameLogic.SortCardList(Receive_card, Receive_card_size, 1);

						for (i = 0; i < Receive_card.length; i++) {
							Card myCard = new Card(Card_Lord_Mark, Card_front, CardRegion.get(Receive_card[i]), Card_width, Card_height, Card_Up_Y,
									Card_Down_Y, Receive_card[i]);
							myCard.y = Card_Down_Y;
							myCard.x = Card_Space_X * i + getX();
							if (i == Receive_card.length - 1) {
								myCard.selVisiblefWidth = Card_width;
							} else {
								myCard.selVisiblefWidth = Card_Space_X;
							}
							Card_Each.add(myCard);
						}
						setLord_Self_Mark();
						float Cards_SpaceWidth = Card_Space_X * (Receive_card.length - 1) + Card_width;
						setWidth((int) (Cards_SpaceWidth));
						setX((screen_width - Cards_SpaceWidth) / 2);
						if (getX() < 0) {
							setWidth((int) ((Card_Space_X) * (Receive_card_size - 1) + Card_width));
							setX((screen_width - getWidth()) / 2);
						}
					}
				});
			}
		}
	}

	/**
	 * Calls recycleRelation on each card before dropping it from the list.
	 */
	public void clearCardBmpRelation() {
		if (Card_Each != null) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}
	}

	/**
	 * Jumps an unfinished play animation straight to its end layout, so index-based callers see
	 * Card_Each match Receive_card again. The spacing is 49 for 14 or more cards, otherwise the
	 * truncated (836 - 133) / (n - 1) clamped to [49, 100]. No sort is needed because compacting
	 * kept the sorted order.
	 */
	public void clearChuPaiDongHua() {
		if (myChuPaiing != null || ChuPaiing) {
			ChuPaiing = false;
			myChuPaiing = null;
			TouchEventAble = true;
			if (Receive_card_size >= Card_SpaceChange_Num) {
				Card_Space_X = Card_Space_X_MIN;
			} else {
				Card_Space_X = (int) ((Card_SpaceChange_Width - Card_width) / (Receive_card_size - 1));
			}
			if (Card_Space_X >= Card_Space_X_MAX) {
				Card_Space_X = Card_Space_X_MAX;
			}
			if (Card_Space_X <= Card_Space_X_MIN) {
				Card_Space_X = Card_Space_X_MIN;
			}
			if (Card_Each.size() > 0) {
				for (int i = 0; i < Card_Each.size(); i++) {
					Card_Each.get(i).recycleRelation();
				}
				Card_Each.clear();
			}
			for (int i = 0; i < Receive_card.length; i++) {
				Card myCard = new Card(Card_Lord_Mark, Card_front, CardRegion.get(Receive_card[i]), Card_width, Card_height, Card_Up_Y, Card_Down_Y,
						Receive_card[i]);
				myCard.y = Card_Down_Y;
				myCard.x = Card_Space_X * i + getX();
				if (i == Receive_card.length - 1) {
					myCard.selVisiblefWidth = Card_width;
				} else {
					myCard.selVisiblefWidth = Card_Space_X;
				}
				Card_Each.add(myCard);
			}
			setLord_Self_Mark();
			float Cards_SpaceWidth = Card_Space_X * (Receive_card.length - 1) + Card_width;
			setWidth(Cards_SpaceWidth);
			setX((screen_width - Cards_SpaceWidth) / 2);
			if (getX() < 0) {
				setWidth((Card_Space_X) * (Receive_card_size - 1) + Card_width);
				setX((screen_width - getWidth()) / 2);
			}

		} else {
			return;
		}
	}

	/** 设置出牌动画 */
	public void setChuPaiing(ChuPaiing mChuPaiing) {
		myChuPaiing = mChuPaiing;
	}

	/** 重选 */
	public void ChongXuan() {
		if (!TouchEventAble) {
			return;
		}
		if (Card_Each.size() >= 0) {
			if (myChuPaiing != null && ChuPaiing) {
				return;
			}
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).Touch_state_mark = 0;
				Card_Each.get(i).Up_state_mark = 0;
				Card_Each.get(i).ChuPai = false;
			}
			CardsUpState = false;
		}
	}

	/**
	 * Clears only the ChuPai flags and leaves the raised state; it is ignored during the play
	 * animation.
	 */
	public void recoverSlideCards() {
		if (myChuPaiing != null && ChuPaiing) {
			return;
		}
		for (int i = 0; i < Card_Each.size(); i++) {
			Card_Each.get(i).ChuPai = false;
		}
	}

	/** 提示 */
	public int TiShiChuPai_lastOne() {
		int ReCount = Card_Each.size();
		if (ReCount != 0) {
			int lastOne = Receive_card[Receive_card_size - 1];

			for (int i = 0; i < Receive_card.length; i++) {

				if (Card_Each.get(i).id == lastOne) {
					Card_Each.get(i).Up_state_mark = 1;
				} else {
					Card_Each.get(i).Up_state_mark = 0;
				}
			}
		}
		return 0;
	}

	/**
	 * Returns early only when the data is null and num is at most 0. It finishes any play
	 * animation first so indices match, lowers every card, then raises one card per requested id.
	 */
	public void TiShiChuPai(int[] cardData, int num) {
		if (cardData == null && num <= 0) {
			return;
		}
		clearChuPaiDongHua();
		ArrayList<Integer> cardId = new ArrayList<Integer>();
		for (int i = 0; i < num; i++) {
			cardId.add(cardData[i]);
		}

		for (int i = 0; i < Card_Each.size(); i++) {
			Card_Each.get(i).Up_state_mark = 0;
		}

		if (cardId != null && cardId.size() != 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				if (cardId.contains(Card_Each.get(i).id)) {
					Card_Each.get(i).Up_state_mark = 1;
					// The Integer cast makes this remove by value rather than by index; removing
					// each matched id means a hand with three copies of an id, asked for two,
					// raises only the first two.
					cardId.remove((Integer) Card_Each.get(i).id);
				}
			}
		}
	}

	/**
	 * CardsUpState is set only by touchUp handling (true when any card ended raised) and cleared
	 * by ChongXuan.
	 */
	public boolean getUp_state() {
		return CardsUpState;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		try {
			onDraw_True(batch, parentAlpha);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tints the batch with the actor colour times the parent alpha. Cards are drawn before the
	 * animation step, so each step shows on the following frame.
	 */
	public void onDraw_True(Batch batch, float parentAlpha) {
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

		drawCards(batch, parentAlpha);

		if (ChuPaiing) {
			if (myChuPaiing != null) {
				myChuPaiing.ChuPaiAnimation();
			}
			// per is clamped to exactly 1, which makes this equality test reach the end callback.
			if (per == 1 && myChuPaiing != null) {
				myChuPaiing.OverChuPaiAnimation();
			}
		}
	}

	/**
	 * Cards inside the inclusive index range Touch_state[0] to Touch_state[1] are drawn a second
	 * time with drawSelfFront to mark the range being dragged.
	 */
	public void drawCards(Batch batch, float parentAlpha) {
		for (int i = 0; i < Card_Each.size(); i++) {
			if (Card_Each.get(i) != null) {
				Card_Each.get(i).drawSelf(batch, parentAlpha);
			}
			if (Touch_state.size() >= 2) {
				if (i >= Touch_state.get(0).intValue() && i <= Touch_state.get(1).intValue()) {
					Card_Each.get(i).drawSelfFront(batch, parentAlpha);
				}
			}
		}
	}

	/**
	 * Stores the flag and, when it is true, replaces the last (rightmost) Card with a
	 * Card_LordMark built from it; the no-argument form reapplies this after each rebuild.
	 */
	public void setLord_Self_Mark(boolean mark) {
		Lord_Self_Mark = mark;
		if (Lord_Self_Mark) {

			int index = Card_Each.size();

			if (Card_Each.size() > 0) {
				Card_LordMark mCard_LordMark = new Card_LordMark(Card_Each.remove(index - 1));
				Card_Each.add(mCard_LordMark);
			}
		}
	}

	public void setLord_Self_Mark() {
		if (Lord_Self_Mark) {
			int index = Card_Each.size();

			if (Card_Each.size() > 0) {
				Card_LordMark mCard_LordMark = new Card_LordMark(Card_Each.remove(index - 1));
				Card_Each.add(mCard_LordMark);
			}
		}
	}

	/**
	 * While the flag is true the touch listener ignores events and hit_do accepts any point inside
	 * the bounds; clearing Touch_state removes the range highlight.
	 */
	public void setSelfTrustee(boolean mark) {
		if (mark) {
			SelfTrusteeMark = true;
			try {
				Touch_state.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			SelfTrusteeMark = false;
		}
	}

	public void clearFrontLayer() {
		Touch_state.clear();
	}

	@Override
	public Actor hit(float x, float y, boolean touchable) {
		Actor actor = null;
		try {
			actor = hit_do(x, y, touchable);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return actor;
	}

	/**
	 * Takes local coordinates. The column is x / spacing, clamped to the hand. A raised card
	 * covers y 30 to 197 and a lowered one 0 to 167. A point outside the column card's band still
	 * hits when the previous card has the other raised state and reaches that x. With spacing 49
	 * and x = 100, the column is 2; if card 2 is lowered, y = 180 and card 1 is raised, card 1's
	 * right edge at 49 + 133 = 182 takes the point.
	 */
	public Actor hit_do(float x, float y, boolean touchable) {
		Actor Mark_Touch = super.hit(x, y, touchable);
		if (Mark_Touch != null) {
			if (SelfTrusteeMark) {
				return Mark_Touch;
			}

			// With touch disabled only the lowered band (y up to 167) is accepted.
			if (!TouchEventAble) {
				if (y > Card_height) {
					Mark_Touch = null;
				} else {
					return Mark_Touch;
				}
			} else if (!TouchEvent_DOWN_mark) {
				hit_DOWN_temp = (int) (x / Card_Space_X);
				if (hit_DOWN_temp > Receive_card_size - 1) {
					hit_DOWN_temp = Receive_card_size - 1;
				}
				if (hit_DOWN_temp < 0) {
					hit_DOWN_temp = 0;
				}

				hit_Card_y = 0.0f;
				// With an empty hand the index is clamped to 0 and get throws; hit catches that
				// and returns null.
				hit_Up_state_mark = Card_Each.get(hit_DOWN_temp).Up_state_mark;
				if (hit_Up_state_mark == 1) {
					hit_Card_y = Up_Down_Differ_Y;
				}
				if (y >= hit_Card_y) {
					if (y <= hit_Card_y + Card_height) {
						return Mark_Touch;
					} else {
						if (hit_DOWN_temp >= 1) {
							hit_DOWN_temp = hit_DOWN_temp - 1;
							hit_Card_temp = Card_Each.get(hit_DOWN_temp);
							// The card's x is a stage value, so the row x is removed to compare it
							// with the local x.
							if (x <= hit_Card_temp.x + Card_width - getX()) {
								if (hit_Card_temp.Up_state_mark != hit_Up_state_mark) {
									return Mark_Touch;
								}
							}
						}
						Mark_Touch = null;
					}
				} else {
					if (hit_DOWN_temp >= 1) {
						hit_DOWN_temp = hit_DOWN_temp - 1;
						hit_Card_temp = Card_Each.get(hit_DOWN_temp);
						if (x <= hit_Card_temp.x + Card_width - getX()) {
							if (hit_Card_temp.Up_state_mark != hit_Up_state_mark) {
								return Mark_Touch;
							}
						}
					}
					Mark_Touch = null;
				}

			} else {
				return Mark_Touch;
			}
		} else {
			Mark_Touch = null;
		}
		return Mark_Touch;
	}

	/**
	 * Returning true from touchDown makes the stage send that pointer's later drag and up events
	 * to this listener. Events are dropped while the hand is empty, the trustee flag is set or
	 * touch is disabled.
	 */
	public void SelfonTouchEvent() {
		this.addListener(new EventListener() {
			@Override
			public boolean handle(Event event_) {
				boolean ReturnValue = false;
				if (event_ instanceof InputEvent) {
					InputEvent event = (InputEvent) event_;
					if (Card_Each.size() <= 0) {
						return ReturnValue;
					}
					if (SelfTrusteeMark) {
						return ReturnValue;
					}
					if (!TouchEventAble) {
						return ReturnValue;
					}

					if (event.getType() == InputEvent.Type.touchDown) {
						// Cleared on every press so a drag that starts on a raised card can hand
						// its cards to the slide group once.
						SlideCards_exit_Mark = false;
						ReturnValue = dealTouchEvent_DOWN(event);
					} else if (event.getType() == InputEvent.Type.touchDragged) {
						if (!SlideCards_exit_Mark) {
							if (SlideCards_Mark) {
								// Sliding starts the first time the pointer leaves the actor's
								// bounds after pressing a raised card; from then the slide group
								// follows the pointer instead of the range being updated.
								if (!isContainByStageXY(event.getStageX(), event.getStageY())) {
									SlideCards_exit_Mark = true;
									try {
										setSlideCards(event);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}
						if (SlideCards_Mark && SlideCards_exit_Mark) {
							mSlideCards_Group.setSelfXY(event.getStageX(), event.getStageY());
						} else {
							dealTouchEvent_MOVE(event);
						}
					} else if (event.getType() == InputEvent.Type.exit) {
						TouchEvent_DOWN_mark = false;
						// Group_Game is notified on exit as well as on release, so it can react to
						// a selection change either way.
						mGroup_Game.deal_CardsChange();
					} else if (event.getType() == InputEvent.Type.touchUp) {
						TouchEvent_Num++;
						// A slide released back inside the hand is cancelled with clearSelf; one
						// released outside is passed on with deal_up.
						if (SlideCards_Mark && SlideCards_exit_Mark) {
							if (isContainByStageXY(event.getStageX(), event.getStageY())) {
								mSlideCards_Group.clearSelf();
							} else {
								mSlideCards_Group.deal_up(event.getStageX(), event.getStageY());
							}
						} else {
							dealTouchEvent_UP();
						}

						SlideCards_Mark = false;
						// Set to true so drags are ignored until the next press resets it.
						SlideCards_exit_Mark = true;

						mGroup_Game.deal_CardsChange();
					}
				}
				return ReturnValue;
			}
		});
	}

	/**
	 * Subtracts this actor's position and checks against its size, with the left and bottom edges
	 * inside and the right and top edges outside.
	 */
	public boolean isContainByStageXY(float x, float y) {
		x = x - getX();
		y = y - getY();
		return x >= 0 && x < getWidth() && y >= 0 && y < getHeight();
	}

	/**
	 * Finds the pressed card and seeds the range with it. A press more than 4 units past the row's
	 * right end is refused: with a 917-wide row, 920 picks the last card and 922 is rejected.
	 * Sliding is armed only when the column card is raised and Group_Game allows slide plays. The
	 * vertical test mirrors hit_do, but in stage y.
	 */
	private boolean dealTouchEvent_DOWN(InputEvent event) {

		float xx = event.getStageX();
		float yy = event.getStageY();
		xx = xx - Self_Hold_Card_Group.this.getX();

		Num_ACTION_DOWN = (int) (xx / Card_Space_X);
		if (Num_ACTION_DOWN > Receive_card_size - 1) {
			if (xx > (Cards_SpaceWidth + 4)) {
				return false;
			}
			Num_ACTION_DOWN = Receive_card_size - 1;
		}
		if (Num_ACTION_DOWN < 0) {
			Num_ACTION_DOWN = 0;
		}
		// yy stays in stage coordinates, as do Card_Down_Y and Card_Up_Y
		yy = yy - 0;
		hit_Card_y = Card_Down_Y;
		hit_Up_state_mark = Card_Each.get(Num_ACTION_DOWN).Up_state_mark;
		if (hit_Up_state_mark == 1) {
			hit_Card_y = Card_Up_Y;
			SlideCards_Mark = true;
		} else {
			SlideCards_Mark = false;
		}
		if (!mGroup_Game.SlideChuPaiSelf_start_Able) {
			SlideCards_Mark = false;
		}

		TouchEvent_DOWN_mark = false;
		if (yy >= hit_Card_y) {
			if (yy <= hit_Card_y + Card_height) {
				Card_Each.get(Num_ACTION_DOWN).Touch_state_mark = 1;

				Num_Last_ACTION_MOVE = Num_ACTION_DOWN;
				Direction_Last_ACTION_MOVE = 2;
				// Two equal entries make a single-card range that drawCards and dealTouchEvent_UP
				// read as [low, high].
				Touch_state.add(Num_ACTION_DOWN);
				Touch_state.add(Num_ACTION_DOWN);
				TouchEvent_DOWN_mark = true;
				return true;

			} else {
				if (Num_ACTION_DOWN >= 1) {
					Num_ACTION_DOWN = Num_ACTION_DOWN - 1;
					hit_Card_temp = Card_Each.get(Num_ACTION_DOWN);
					if (xx <= hit_Card_temp.x + Card_width) {
						if (hit_Card_temp.Up_state_mark != hit_Up_state_mark) {
							Card_Each.get(Num_ACTION_DOWN).Touch_state_mark = 1;

							Num_Last_ACTION_MOVE = Num_ACTION_DOWN;
							Direction_Last_ACTION_MOVE = 2;
							Touch_state.add(Num_ACTION_DOWN);
							Touch_state.add(Num_ACTION_DOWN);
							TouchEvent_DOWN_mark = true;
							return true;
						}
					}
				}
				return false;
			}
		} else {
			if (Num_ACTION_DOWN >= 1) {
				Num_ACTION_DOWN = Num_ACTION_DOWN - 1;
				hit_Card_temp = Card_Each.get(Num_ACTION_DOWN);
				if (xx <= hit_Card_temp.x + Card_width) {
					if (hit_Card_temp.Up_state_mark != hit_Up_state_mark) {
						Card_Each.get(Num_ACTION_DOWN).Touch_state_mark = 1;
						Num_Last_ACTION_MOVE = Num_ACTION_DOWN;
						Direction_Last_ACTION_MOVE = 2;
						Touch_state.add(Num_ACTION_DOWN);
						Touch_state.add(Num_ACTION_DOWN);
						TouchEvent_DOWN_mark = true;
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Rebuilds the range as the smaller and then the larger of the pressed column and the current
	 * column, so the ends stay in ascending order: pressing at 5 and dragging to 2 gives [2, 5].
	 */
	private void dealTouchEvent_MOVE(InputEvent event) {
		float xx = event.getStageX();
		xx = xx - Self_Hold_Card_Group.this.getX();
		int num = (int) (xx / Card_Space_X);
		if (num > Receive_card_size - 1) {
			num = (Receive_card_size - 1);
		}
		if (num < 0) {
			num = 0;
		}

		int between = (num - Num_ACTION_DOWN);
		if (between == 0) {
			Touch_state.clear();
			Touch_state.add(num);
			Touch_state.add(num);
		} else if (between > 0) {
			Touch_state.clear();
			Touch_state.add(Num_ACTION_DOWN);
			Touch_state.add(num);
		} else {
			Touch_state.clear();
			Touch_state.add(num);
			Touch_state.add(Num_ACTION_DOWN);
		}
	}

	/**
	 * The drag highlight is cleared before the slide group takes the whole hand list and the mark
	 * flag.
	 */
	private void setSlideCards(InputEvent event) {
		Touch_state.clear();
		mSlideCards_Group.setCardsData(event, Card_Each, Lord_Self_Mark);
	}

	/**
	 * Applies the range on release. If any card in it is raised, every card in the range is
	 * toggled. Otherwise GetCardType types 10, 13 or 6 replace the selection with the range.
	 * Failing that, a Filter_ShuangLian result covering the whole range wins, then any
	 * Filter_DanLian result, then a partial Filter_ShuangLian result; the last resort raises the
	 * range. Returns true only when no range existed.
	 */
	private Boolean dealTouchEvent_UP() {
		TouchEvent_DOWN_mark = false;
		if (Touch_state.size() > 1) {

			int myCard_select_num[] = new int[Math.abs(Touch_state.get(1).intValue() - Touch_state.get(0).intValue()) + 1];
			int myCard_select_id[] = new int[Math.abs(Touch_state.get(1).intValue() - Touch_state.get(0).intValue()) + 1];
			Card Card_temp;
			boolean All_Up_State = false;
			for (int i = Touch_state.get(0).intValue(), j = 0; i <= Touch_state.get(1).intValue(); i++, j++) {
				myCard_select_num[j] = i;
				Card_temp = Card_Each.get(i);
				myCard_select_id[j] = (Card_temp.id);
				if (Card_temp.Up_state_mark == 1) {
					All_Up_State = true;
				}
			}

			if (!All_Up_State) {
				int type = myGameLogic.GetCardType(myCard_select_id, myCard_select_id.length);
				if (type == 10 || type == 13 || type == 6) {
					Reselect();
					for (int i = 0; i < myCard_select_num.length; i++) {
						Card_Each.get(myCard_select_num[i]).Up_state_mark = 1;
					}
				} else {
					int[] ShuangLian = Filter_ShuangLian(myCard_select_num, myCard_select_id);
					// For example, hand values 9,9,8,8,7,7,7 give six paired cards out of seven,
					// so this test fails, the straight check finds only three values, and the
					// partial pair run is raised.
					if (ShuangLian != null && ShuangLian.length == myCard_select_id.length) {
						Reselect();
						for (int i = 0; i < ShuangLian.length; i++) {
							Card_Each.get(ShuangLian[i]).Up_state_mark = 1;
						}
					} else {
						int[] DanLian = Filter_DanLian(myCard_select_num, myCard_select_id);
						if (DanLian != null) {
							Reselect();
							for (int i = 0; i < DanLian.length; i++) {
								Card_Each.get(DanLian[i]).Up_state_mark = 1;
							}
						} else {
							if (ShuangLian != null) {
								Reselect();
								for (int i = 0; i < ShuangLian.length; i++) {
									Card_Each.get(ShuangLian[i]).Up_state_mark = 1;
								}
							} else {
								for (int i = 0; i < myCard_select_num.length; i++) {
									Card_Each.get(myCard_select_num[i]).Up_state_mark = Card_Each.get(myCard_select_num[i]).Up_state_mark == 1 ? 0 : 1;
								}
							}
						}
					}

				}
			} else {
				for (int i = 0; i < myCard_select_num.length; i++) {
					Card_Each.get(myCard_select_num[i]).Up_state_mark = Card_Each.get(myCard_select_num[i]).Up_state_mark == 1 ? 0 : 1;
				}
			}

			for (int i = 0; i < Card_Each.size(); i++) {
				if (Card_Each.get(i).Up_state_mark == 1) {
					CardsUpState = true;
					Touch_state.clear();
					return false;
				}
			}
			CardsUpState = false;
			Touch_state.clear();
			return false;
		} else {
			Touch_state.clear();
			return true;
		}
	}

	/**
	 * Lowers and clears the touch flag on the first Receive_card_size cards, so Card_Each must
	 * hold at least that many; it always returns 1.
	 */
	public int Reselect() {
		if (Receive_card_size >= 0) {
			for (int i = 0; i < Receive_card_size; i++) {
				Card_Each.get(i).Touch_state_mark = 0;
				Card_Each.get(i).Up_state_mark = 0;
			}
			return 1;
		}
		return 0;
	}

	/**
	 * Returns the hand indices of the first run of five or more logic values rising by one, or
	 * null. The two arrays run in parallel in hand order; of equal neighbours only the later is
	 * kept. The list is then read backwards, so a run is found only when the hand descends. Values
	 * 14,13,12,11,10,10,9,5 give 5,9,10,11,12,13,14: 5 breaks off and is dropped, and the run 9 to
	 * 14 yields six indices.
	 */
	public int[] Filter_DanLian(int[] card_num1, int[] card_id1) {
		if (card_num1 == null || card_num1.length < 5) {
			return null;
		}
		int[] card_num = new int[card_num1.length];
		int[] card_id = new int[card_num1.length];
		int[] card_id_Logic = new int[card_num1.length];
		System.arraycopy(card_num1, 0, card_num, 0, card_num1.length);
		System.arraycopy(card_id1, 0, card_id, 0, card_id.length);

		for (int i = 0; i < card_id.length; i++) {
			card_id_Logic[i] = myGameLogic.GetCardLogicValue(card_id[i]);
		}
		int num_abandon1 = 0;
		for (int i = 0; i < card_id.length; i++) {
			// Logic values 15 to 17 never count toward a run; 0 marks a dropped entry here and in
			// the later passes.
			if (card_id_Logic[i] >= 15 && card_id_Logic[i] <= 17) {
				card_id_Logic[i] = 0;
				num_abandon1++;
			}
		}
		int[] card_id_Logic_1 = new int[card_id.length - num_abandon1];
		int[] card_num_1 = new int[card_id.length - num_abandon1];
		for (int i = 0, j = 0; i < card_id.length; i++) {
			if (card_id_Logic[i] != 0) {
				card_id_Logic_1[j] = card_id_Logic[i];
				card_num_1[j] = card_num[i];
				j++;
			}
		}
		if (card_id_Logic_1.length < 5) {
			return null;
		}
		int num_abandon = 0;
		for (int i = 0; i < card_id_Logic_1.length - 1; i++) {
			if (card_id_Logic_1[i] == card_id_Logic_1[i + 1]) {
				card_id_Logic_1[i] = 0;
				num_abandon++;
			}
		}
		int[] card_id_Logic_2 = new int[card_id_Logic_1.length - num_abandon];
		int[] card_num_2 = new int[card_id_Logic_1.length - num_abandon];
		for (int i = card_id_Logic_1.length - 1, j = 0; i >= 0; i--) {
			if (card_id_Logic_1[i] != 0) {
				card_id_Logic_2[j] = card_id_Logic_1[i];
				card_num_2[j] = card_num_1[i];
				j++;
			}
		}
		if (card_id_Logic_2.length < 5) {
			return null;
		}
		int Continuous_Num = 0;
		int brakNum = 0;
		for (int i = 0; i < card_id_Logic_2.length; i++) {
			if (i == 0) {
				Continuous_Num++;
			} else {
				if (card_id_Logic_2[i] != card_id_Logic_2[i - 1] + 1) {
					// A stretch that breaks before reaching five is wiped so the copy loop below
					// skips it and the count restarts at the current card.
					if (Continuous_Num < 5) {
						for (int ii = 0; ii < i; ii++) {
							card_id_Logic_2[ii] = 0;
						}
						Continuous_Num = 0;
						Continuous_Num++;
					} else {
						brakNum = i - 1;
						break;
					}
				} else {
					Continuous_Num++;
					brakNum = i;
				}
			}
		}
		if (Continuous_Num >= 5) {
			int[] card_id_Logic_3 = new int[Continuous_Num];
			int[] card_num_out = new int[Continuous_Num];
			for (int i = 0, j = 0; i <= brakNum; i++) {
				if (card_id_Logic_2[i] != 0) {
					card_id_Logic_3[j] = card_id_Logic_2[i];
					card_num_out[j] = card_num_2[i];
					j++;
				}
			}
			return card_num_out;
		} else {
			return null;
		}

	}

	/**
	 * Returns the hand indices of the first run of three or more pairs whose values rise by one,
	 * or null. Neighbours with equal values are paired two at a time, and any unpaired card is
	 * dropped. After reversing the list, one value per pair is kept, repeated pair values are
	 * merged, and the run is scanned as in Filter_DanLian.
	 */
	public int[] Filter_ShuangLian(int[] card_num1, int[] card_id1) {
		if (card_num1 == null || card_num1.length < 6) {
			return null;
		}
		int[] card_num = new int[card_num1.length];
		int[] card_id = new int[card_num1.length];
		int[] card_id_Logic = new int[card_num1.length];
		System.arraycopy(card_num1, 0, card_num, 0, card_num1.length);
		System.arraycopy(card_id1, 0, card_id, 0, card_id.length);

		for (int i = 0; i < card_id.length; i++) {
			card_id_Logic[i] = myGameLogic.GetCardLogicValue(card_id[i]);
		}
		int num_abandon1 = 0;
		for (int i = 0; i < card_id.length; i++) {
			if (card_id_Logic[i] >= 15 && card_id_Logic[i] <= 17) {
				card_id_Logic[i] = 0;
				num_abandon1++;
			}
		}
		int[] card_id_Logic_1 = new int[card_id.length - num_abandon1];
		int[] card_num_1 = new int[card_id.length - num_abandon1];
		for (int i = 0, j = 0; i < card_id.length; i++) {
			if (card_id_Logic[i] != 0) {
				card_id_Logic_1[j] = card_id_Logic[i];
				card_num_1[j] = card_num[i];
				j++;
			}
		}

		if (card_id_Logic_1.length < 6) {
			return null;
		}
		int[] card_Filter_1 = new int[card_id_Logic_1.length];
		int num_abandon2 = 0;
		for (int i = 0; i < card_id_Logic_1.length;) {
			if (i == card_id_Logic_1.length - 1) {
				card_Filter_1[i] = 0;
				num_abandon2++;
				break;
			}
			if (card_id_Logic_1[i] == card_id_Logic_1[i + 1]) {
				card_Filter_1[i] = 1;
				card_Filter_1[i + 1] = 1;
				i = i + 2;

			} else {
				card_Filter_1[i] = 0;
				num_abandon2++;
				i++;
			}
		}
		int[] card_id_Logic_2 = new int[card_id_Logic_1.length - num_abandon2];
		int[] card_num_2 = new int[card_id_Logic_1.length - num_abandon2];
		for (int i = 0, j = 0; i < card_id_Logic_1.length; i++) {
			if (card_Filter_1[i] == 1) {
				card_id_Logic_2[j] = card_id_Logic_1[i];
				card_num_2[j] = card_num_1[i];
				j++;
			}
		}
		// The paired list must hold at least three pairs, and an odd count is rejected.
		if (card_id_Logic_2.length < 6 || card_id_Logic_2.length % 2 != 0) {
			return null;
		}
		int[] card_id_Logic_3 = new int[card_id_Logic_2.length];
		int[] card_num_3 = new int[card_id_Logic_2.length];
		for (int i = card_id_Logic_2.length - 1, j = 0; i >= 0; i--) {
			card_id_Logic_3[j] = card_id_Logic_2[i];
			card_num_3[j] = card_num_2[i];
			j++;
		}

		int[] card_id_Logic_4 = new int[card_id_Logic_2.length / 2];
		int[] card_num_4 = new int[card_id_Logic_2.length / 2];
		// After reversing, pairs start at even positions, so each kept index is the later of the
		// pair's two hand positions.
		for (int i = 0, num = 0; i < card_id_Logic_4.length; i++, num = num + 2) {
			card_id_Logic_4[i] = card_id_Logic_3[num];
			card_num_4[i] = card_num_3[num];
		}

		int reduce = 0;
		for (int i = 0; i < card_id_Logic_4.length - 1; i++) {
			if (card_id_Logic_4[i] == card_id_Logic_4[i + 1]) {
				card_id_Logic_4[i] = 0;
				reduce++;
			}
		}
		int leghth_b = card_id_Logic_4.length - reduce;
		if (leghth_b < 3) {
			return null;
		}
		int[] card_id_Logic_4_a = new int[leghth_b];
		int[] card_num_4_a = new int[leghth_b];
		for (int i = 0, num = 0; i < card_id_Logic_4.length; i++) {
			if (card_id_Logic_4[i] != 0) {
				card_id_Logic_4_a[num] = card_id_Logic_4[i];
				card_num_4_a[num] = card_num_4[i];
				num++;
				if (num >= leghth_b) {
					break;
				}
			}
		}
		card_id_Logic_4 = card_id_Logic_4_a;
		card_num_4 = card_num_4_a;
		int Continuous_Num = 0;
		int brakNum = 0;
		for (int i = 0; i < card_id_Logic_4.length; i++) {
			if (i == 0) {
				Continuous_Num++;
			} else {
				if (card_id_Logic_4[i] != card_id_Logic_4[i - 1] + 1) {
					if (Continuous_Num < 3) {
						for (int ii = 0; ii < i; ii++) {
							card_id_Logic_4[ii] = 0;
						}
						Continuous_Num = 0;
						Continuous_Num++;
					} else {
						brakNum = i - 1;
						break;
					}
				} else {
					Continuous_Num++;
					brakNum = i;
				}
			}
		}

		if (Continuous_Num >= 3) {
			int[] card_id_Logic_5 = new int[Continuous_Num];
			int[] card_num_5 = new int[Continuous_Num];
			for (int i = 0, j = 0; i <= brakNum; i++) {
				if (card_id_Logic_4[i] != 0) {
					card_id_Logic_5[j] = card_id_Logic_4[i];
					card_num_5[j] = card_num_4[i];
					j++;
				}
			}
			int[] pair_nums = new int[card_num_5.length * 2];
			for (int i = 0, j = 0; i < card_num_5.length; i++) {
				pair_nums[j++] = card_num_5[i];
				// The pair's other card is one hand position earlier, which holds because paired
				// neighbours are adjacent in the range: values 9,9,8,8,7,7 at indices 0 to 5 give
				// 5,4,3,2,1,0.
				pair_nums[j++] = card_num_5[i] - 1;
			}
			return pair_nums;
		} else {
			return null;
		}
	}

	/**
	 * Resets for a new round: cancels any play animation without rebuilding, recycles the cards
	 * and allocates 20 empty slots so SetBitmap_second can append in place. Touch stays off until
	 * TouchEventAble is set again.
	 */
	public void setNewStart() {
		ChuPaiing = false;
		myChuPaiing = null;
		if (Card_Each.size() > 0) {
			for (int i = 0; i < Card_Each.size(); i++) {
				Card_Each.get(i).recycleRelation();
			}
			Card_Each.clear();
		}

		Receive_card = new int[20];
		Receive_card_size = 0;

		setWidth(0);
		TouchEventAble = false;
	}

	// 视图释放
	public void dispose() {
		Card_front = null;
		Card_Lord_Mark = null;
		Card_Each.clear();
		CardRegion.clear();
		mSlideCards_Group = null;
		mGroup_Game = null;
		mScreen_Main = null;
	}

	final float standardWidth = 1136f;
	/**
	 * Width used while dealing; screen_width is the stage width the row is centred in.
	 */
	public static final float self_width = 1076f;
	public static final float screen_width = 1136f;
	public static final float Card_width = 133f;
	public static final float Card_height = 167f;
	Screen_Main mScreen_Main;
	Group_Game mGroup_Game;
	GameLogic myGameLogic;
	public SlideCards_Group mSlideCards_Group;
	/**
	 * Replaced in the constructor by Group_Game's map, which holds the card textures by id.
	 */
	public TreeMap<Integer, TextureRegion> CardRegion = new TreeMap<Integer, TextureRegion>();
	public ArrayList<Card> Card_Each = new ArrayList<Card>();
	TextureRegion Card_front;
	TextureRegion Card_Lord_Mark;
	private boolean Lord_Self_Mark = false;
	private boolean SlideCards_exit_Mark = false;
	private boolean SlideCards_Mark = false;
	private boolean SelfTrusteeMark = false;

	Boolean TouchEvent = false;
	int Num_ACTION_DOWN;
	int Num_Last_ACTION_MOVE = -10;
	int Direction_Last_ACTION_MOVE;
	/**
	 * Either empty or exactly two indices, low then high, naming the range being dragged.
	 */
	ArrayList<Integer> Touch_state = new ArrayList<Integer>();
	public Boolean TouchEventAble = false;
	/**
	 * Sorted card ids; only the first Receive_card_size entries are meaningful when the array has
	 * free slots.
	 */
	public int[] Receive_card = new int[20];
	public int Receive_card_size;
	int Up_Down_Differ_Y = 30;
	/**
	 * Placeholders; the constructor sets both from the actor's y.
	 */
	float Card_Up_Y = 20.0f;
	float Card_Down_Y = 0.0f;
	/**
	 * Current distance between card left edges; also the divisor that maps a touch x to a card
	 * index.
	 */
	float Card_Space_X = 37.0f;
	float Card_Space_X_MAX = 100f;
	float Cards_SpaceWidth = 0;
	float Card_Space_X_MIN = 49.0f;
	float Card_Space_X_MIN_first = 49.0f;
	/**
	 * From this many cards on, the spacing is fixed at 49; below it, short hands spread across
	 * Card_SpaceChange_Width (836) up to a spacing of 100.
	 */
	float Card_SpaceChange_Num = 14.0f;
	float Card_SpaceChange_Width = 836f;
	Boolean MaingPaiDoubleMark = false;
	/**
	 * Index of the next card to deal.
	 */
	private int change_width_Timer_Num = 0;
	public Boolean CardsUpState = false;
	int hit_Up_state_mark;
	public int TouchEvent_Num = 0;
	/**
	 * True between a taken press and its release or exit; while true, hit_do accepts any point
	 * inside the bounds.
	 */
	boolean TouchEvent_DOWN_mark = false;
	int hit_DOWN_temp;
	Card hit_Card_temp;
	float hit_Card_y;
	int change_width_Timer_mark;

	Card Card_temp;
	Card Card_temp_b;
	Card Lord_Mark_Card_XY_;
	/**
	 * ChuPaiing says the play animation is running and myChuPaiing holds its callbacks; most
	 * checks need both.
	 */
	Boolean ChuPaiing = false;
	ChuPaiing myChuPaiing;

	long startTime;
	float TimeDuration;
	float startPiont;
	float distancePionts;
	/**
	 * Animation progress from 0 to 1, computed from System.currentTimeMillis against startTime and
	 * TimeDuration.
	 */
	float per;
	float xx_now;
	float Card_Space_target;
	float Card_Space_X_Cut;
	float Card_Space_X_Cut_last;

	/**
	 * Frame callbacks for the play animation: one step per frame, then a single end call when
	 * progress reaches 1.
	 */
	public static interface ChuPaiing {
		public void ChuPaiAnimation();

		public void OverChuPaiAnimation();
	}
}
