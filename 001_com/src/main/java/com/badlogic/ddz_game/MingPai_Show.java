/*
 * Draws another player's revealed hand as small card images in one or two vertical columns.
 * setCardData builds one CardDraw per card value that has a texture, positions it relative to this
 * actor and adds the actor to its parent group. PassCardData removes played cards by value and
 * lays out the rest again, and addMingPaiData merges extra cards once the hand reaches exactly 20.
 * Each CardDraw caches absolute coordinates, so they must be refreshed whenever the actor moves.
 * When Lord_Self_Mark is set, a marker is drawn over the last card in the list.
 */
package com.badlogic.ddz_game;

import com.badlogic.ddz_ui.Group_Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;
import java.util.TreeMap;

public class MingPai_Show extends A_Actor
{
	/**
	 * Replaced in the constructor by the game group's Cards_Reg map, keyed by card value; cards
	 * whose value has no entry are never shown.
	 */
	public TreeMap<Integer, TextureRegion> CardRegion = new TreeMap<Integer, TextureRegion>();
	float Card_Space_X = 15;// 两列间的间距
	float Card_Space_Y = 24;// 逐行间的间距
	float Card_width = 44;
	float Card_height = 55;
	/**当前显示的牌，按牌值索引*/
	TreeMap<Integer, CardDraw> SelfCardRegion = new TreeMap<Integer, CardDraw>();
	/**
	 * A card's index in this list decides its column and row, and the list order is also the
	 * drawing order.
	 */
	ArrayList<CardDraw> mDrawList = new ArrayList<CardDraw>();
	CardDraw mDraw_temp;
	int[] CardData;
	int CardDataNum;
	int width_self = 61;
	/**
	 * height_self is the y of the top row: y_relative = 271 - row * 24, so row 9 sits at 271 - 216
	 * = 55.
	 */
	int height_self = 271;
	boolean Left_Mark = false;
	public Boolean Lord_Self_Mark = false;// 是否为地主家
	Group_Game mGroup_Game;
	Group PaerntGroup;
	TextureRegion Card_Lord_Mark;

	public MingPai_Show(Group_Game mGroup_Game_, Group PaerntGroup_, float x, float y, boolean LeftMark)
	{
		this.mGroup_Game = mGroup_Game_;
		this.PaerntGroup = PaerntGroup_;
		this.Left_Mark = LeftMark;
		CardRegion = mGroup_Game.Cards_Reg;
		this.Card_Lord_Mark = mGroup_Game.Card_LoadMark_reg;
		// 因为这个类只是在显示明牌的形态，所以响应触摸的话都会传递给下层组。
		setBounds(x, y, width_self, height_self);
		setTouchable(Touchable.childrenOnly);
	}

	@Override
	protected void positionChanged()
	{
		// CardDraw keeps absolute x and y, so without this refresh the cards would stay at the old
		// position after setPosition.
		for (int i = 0; i < mDrawList.size(); i++)
		{
			mDrawList.get(i).setXY();
		}
	};

	@Override
	public void draw(Batch batch, float parentAlpha)
	{
		Color color = getColor();
		// Tints every card by this actor's color, with alpha multiplied by the parent's alpha.
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		for (int i = 0; i < mDrawList.size(); i++)
		{
			mDraw_temp = mDrawList.get(i);
			batch.draw(mDraw_temp.NumRegion, mDraw_temp.x,
					mDraw_temp.y, Card_width, Card_height);
		}
		if (Lord_Self_Mark)
		{
			try
			{
				// 绘制地主的标志
				if(mDrawList.size()>0)
				{
					// The marker has the same size as a card and overlays the last card laid out,
					// which is the lowest one in the last column.
					mDraw_temp = mDrawList.get(mDrawList.size() - 1);
					batch.draw(Card_Lord_Mark, mDraw_temp.x,
							mDraw_temp.y, Card_width, Card_height);
				}
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 设置待显示牌的值
	 * 
	 * @param CardData_
	 * @param CardDataNum_
	 */
	public void setCardData(int[] CardData_, int CardDataNum_)
	{
		// A null array or a count of zero or less leaves the current display as it is.
		if (CardData_ != null && CardDataNum_ > 0)
		{
			clearSelf();
			this.CardData = CardData_;
			this.CardDataNum = CardDataNum_;
			if (Left_Mark)
			{
				setCardData_left(CardData_, CardDataNum_);
			} else
			{
				setCardData_right(CardData_, CardDataNum_);
			}
			// The actor is only added to the parent if it is not already a child.
			addSelf();
		}
	}
	
	/**
	 * 接着明牌显示，满20张的时候，进行数据的更新
	 * 
	 * @param dataCards_now
	 * @param num_now
	 */
	public void addMingPaiData(int[] dataCards_now,int num_now)
	{
		// Merges only when the total is exactly 20, for example 17 shown plus 3 new cards; any
		// other total is ignored. A total of 20 requires CardDataNum of at least 17, so CardData
		// has already been set.
		if(dataCards_now!=null&&num_now>0&&num_now<=3&&(CardDataNum+num_now==20))
		{
			int[] dataTemp=new int[CardDataNum+num_now];
			System.arraycopy(CardData, 0, dataTemp, 0, CardDataNum);
			System.arraycopy(dataCards_now, 0, dataTemp, CardDataNum, num_now);
			// Sorts the merged array with mode 1; setCardData then clears the old CardDraws and
			// rebuilds them from the sorted array.
			mGroup_Game.myGameLogic.SortCardList(dataTemp, dataTemp.length, 1);
			this.CardData=dataTemp;
			this.CardDataNum=20;
			setCardData(this.CardData, this.CardDataNum);
		}
	}

	/**
	 * 移除已出的牌并重新排列剩余的牌
	 * 
	 * @param CardData_
	 * @param CardDataNum_
	 */
	public void PassCardData(int[] CardData_, int CardDataNum_)
	{
		int CardData_temp;
		for (int i = 0; i < CardDataNum_; i++)
		{
			CardData_temp = CardData_[i];
			// Values that are not currently shown are skipped.
			if (SelfCardRegion.containsKey(CardData_temp))
			{
				// The CardDraw returned by the map removal is removed from the list by identity,
				// because CardDraw does not override equals.
				mDrawList.remove(SelfCardRegion.remove(CardData_temp));
			}
		}
		if (Left_Mark)
		{
			setCardData_left(mDrawList);

		} else
		{
			setCardData_right(mDrawList);
		}
		// An empty hand also hides the lord marker.
		if(mDrawList.size()<=0)
		{
			Lord_Self_Mark = false;
		}
	}

	/**
	 * 重新排列剩余的牌
	 * 
	 * @param mDrawList_
	 */
	private void setCardData_left(ArrayList<CardDraw> mDrawList_)
	{
		CardDraw mCardDraw;
		for (int i = 0; i < mDrawList_.size(); i++)
		{
			// Indices 0–9 go in column x=0, and index 10 onward goes in column x=15, starting
			// again at the top: i=12 gives y = 271 - 2*24 = 223.
			if (i >= 10)
			{
				mCardDraw = mDrawList_.get(i);
				mCardDraw.x_relative = (Card_Space_X);
				mCardDraw.y_relative = (height_self - (i - 10) * Card_Space_Y);
				mCardDraw.setXY();
			} else
			{
				mCardDraw = mDrawList_.get(i);
				mCardDraw.x_relative = 0;
				mCardDraw.y_relative = (height_self - i * Card_Space_Y);
				mCardDraw.setXY();
			}
		}
	}

	/**
	 * 左侧玩家的排列方式
	 */
	private void setCardData_left(final int[] CardData_, final int CardDataNum_
			)
	{
		CardDraw mCardDraw;
		if (CardData_ != null && CardDataNum_ > 0)
		{
			for (int i = 0; i < CardDataNum_; i++)
			{
				// A skipped value still uses up its index i, so it leaves a gap in the column.
				if (CardRegion.containsKey(CardData_[i]))
				{
					// 只有有这个键值的时候，才执行绘制
					if (i >= 10)
					{
						mCardDraw = new CardDraw(CardRegion.get(CardData_[i]));
						mCardDraw.x_relative = (Card_Space_X);
						mCardDraw.y_relative = (height_self - (i - 10)
								* Card_Space_Y);
						mCardDraw.setXY();
						mDrawList.add(mCardDraw);
						SelfCardRegion.put(CardData_[i], mCardDraw);
					} else
					{
						mCardDraw = new CardDraw(CardRegion.get(CardData_[i]));
						mCardDraw.x_relative = 0;
						mCardDraw.y_relative = (height_self - i * Card_Space_Y);
						mCardDraw.setXY();
						mDrawList.add(mCardDraw);
						SelfCardRegion.put(CardData_[i], mCardDraw);
					}
				}
			}
		}
	}

	/**
	 * 右侧玩家的排列方式
	 */
	private void setCardData_right(final int[] CardData_, final int CardDataNum_)
	{
		CardDraw mCardDraw;
		if (CardData_ != null && CardDataNum_ > 0)
		{
			// More than ten cards use the same two-column layout as the left side; ten or fewer
			// all go at x=15.
			if (CardDataNum_ > 10)
			{
				for (int i = 0; i < CardDataNum_; i++)
				{
					// 只有有这个键值的时候，才执行绘制
					if (CardRegion.containsKey(CardData_[i]))
					{
						if (i >= 10)
						{
							mCardDraw = new CardDraw(CardRegion.get(CardData_[i]));
							mCardDraw.x_relative = (Card_Space_X);
							mCardDraw.y_relative = (height_self - (i - 10)
									* Card_Space_Y);
							mCardDraw.setXY();
							mDrawList.add(mCardDraw);
							SelfCardRegion.put(CardData_[i], mCardDraw);
						} else
						{
							mCardDraw = new CardDraw(CardRegion.get(CardData_[i]));
							mCardDraw.x_relative = 0;
							mCardDraw.y_relative = (height_self - i * Card_Space_Y);
							mCardDraw.setXY();
							mDrawList.add(mCardDraw);
							SelfCardRegion.put(CardData_[i], mCardDraw);
						}
					}
				}
			} else
			{
				// 不超过十张时只排一列，放在右侧
				for (int i = 0; i < CardDataNum_; i++)
				{
					if (CardRegion.containsKey(CardData_[i]))
					{
						mCardDraw = new CardDraw(CardRegion.get(CardData_[i]));
						mCardDraw.x_relative = (Card_Space_X);
						mCardDraw.y_relative = (height_self - i * Card_Space_Y);
						mCardDraw.setXY();
						mDrawList.add(mCardDraw);
						SelfCardRegion.put(CardData_[i], mCardDraw);
					}
				}
			}
		}
	}

	/**
	 * 出牌后的更新
	 * 
	 * @param mDrawList_
	 *            当前组中牌的集合
	 */
	private void setCardData_right(ArrayList<CardDraw> mDrawList_)
	{
		CardDraw mCardDraw;
		int num = mDrawList_.size();
		// After cards are played, the count can drop to ten or fewer, and then every remaining
		// card moves to the single column at x=15.
		if (num > 10)
		{
			for (int i = 0; i < num; i++)
			{
				if (i >= 10)
				{
					mCardDraw = mDrawList_.get(i);
					mCardDraw.x_relative = (Card_Space_X);
					mCardDraw.y_relative = (height_self - (i - 10)
							* Card_Space_Y);
					mCardDraw.setXY();
				} else
				{
					mCardDraw = mDrawList_.get(i);
					mCardDraw.x_relative = 0;
					mCardDraw.y_relative = (height_self - i * Card_Space_Y);
					mCardDraw.setXY();
				}
			}
		} else
		{
			for (int i = 0; i < num; i++)
			{
				mCardDraw = mDrawList_.get(i);
				mCardDraw.x_relative = (Card_Space_X);
				mCardDraw.y_relative = (height_self - i * Card_Space_Y);
				mCardDraw.setXY();
			}
		}
	}

	public void clearSelf()
	{
		SelfCardRegion.clear();
		mDrawList.clear();
		this.CardData = null;
		this.CardDataNum = 0;
	}

	public void addSelf()
	{
		// contains with false compares by identity (==), not by equals.
		if (!PaerntGroup.getChildren().contains(this, false))
		{
			// Index 3 places this actor in the parent's drawing order; libGDX appends the actor at
			// the end if the parent has fewer children.
			PaerntGroup.addActorAt(3, this);
		}
	}

	public void removeSelf()
	{
		if (PaerntGroup.getChildren().contains(this, false))
		{
			PaerntGroup.removeActor(this);
		}
	}

	@Override
	public void dispose()
	{
	}

	/**
	 * Holds one card's texture together with its position relative to the actor and its cached
	 * absolute drawing position.
	 */
	class CardDraw
	{
		TextureRegion NumRegion;
		float x;// 实际绘制位置
		float y;
		float x_relative;// 相对于本控件的位置
		float y_relative;

		public CardDraw(TextureRegion NumRegion_)
		{
			this.NumRegion = NumRegion_;
		}

		public void setXY()
		{
			// Absolute position is the relative offset plus the actor's current x and y;
			// positionChanged and every layout pass call this again.
			this.x = x_relative + MingPai_Show.this.getX();
			this.y = y_relative + MingPai_Show.this.getY();
		}
	}
}
