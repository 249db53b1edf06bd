/*
 * Rules engine for a 54-card climbing game, working on cards coded as one int with the suit in the
 * high nibble and the rank in the low nibble. GetCardLogicValue maps each card to a playing
 * strength, and SortCardList orders a hand from strongest to weakest. The AnalysebCardData family
 * splits that sorted hand into runs of equal strength. GetCardType and CompareCard build on those
 * runs to name a play and decide whether it beats another. The search methods (SeachOutCard,
 * SearchOutCard_New and the helpers they call) use the same steps to list plays that beat the
 * previous one. Almost every method assumes its input is sorted descending, because grouping only
 * counts adjacent equal cards.
 */
package com.badlogic.ddz_game;

import android.util.Log;

import com.badlogic.common.myLog;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Random;

/**
 * Has no instance fields, only constants, so one instance can serve any number of hands. The
 * non-static nested result classes still need an instance to be created.
 */
public class GameLogic {

	public static final int ST_ORDER = 1; //按大小排序
	public static final int ST_COUNT = 2; //按数目排序
	/**
	 * Capacity of every scratch hand array. It equals NORMAL_COUNT plus BACK_COUNT, and RemoveCard
	 * refuses hands longer than this.
	 */
	public static final int MAX_COUNT = 20; //最大数目

	public static final int FULL_COUNT = 54; //全牌数目
	public static final int BACK_COUNT = 3; //底牌数目
	public static final int NORMAL_COUNT = 17; //常规牌数
	/**
	 * The card layout splits cleanly with these masks; for example 0x2D gives suit 0x20 and rank
	 * 13.
	 */
	public static final int MASK_COLOR = 0xF0; //花色掩码
	public static final int MASK_VALUE = 0x0F; //数值掩码

	/**
	 * Play-type codes returned by GetCardType. CT_ERROR stands both for an illegal set of cards
	 * and for "no previous play", which the search methods treat as leading.
	 */
	public static final int CT_ERROR = 0; //错误类型
	public static final int CT_1 = 1; //单牌类型
	public static final int CT_2 = 2; //对子类型
	public static final int CT_3 = 3; //三条类型
	public static final int CT_1_LINE = 4; //单连类型
	public static final int CT_2_LINE = 5; //对连类型
	public static final int CT_3_LINE = 6; //三连类型
	public static final int CT_3_LINE_1 = 7; //三带一单
	public static final int CT_3_LINE_2 = 8; //三带一对
	public static final int CT_4_LINE_1 = 9; //四带两单
	public static final int CT_4_LINE_2 = 10; //四带两对
	/**
	 * A bomb is exactly four cards of one strength; GetCardType returns it only when nCardCount is
	 * 4.
	 */
	public static final int CT_BOME_CARD = 11; //炸弹类型
	/**
	 * A rocket is the card 0x42 followed by 0x41. A descending sort always puts that pair at the
	 * head of a hand.
	 */
	public static final int CT_MISSILE_CARD = 12; //火箭类型
	/**
	 * GetCardType returns this for two or more consecutive triples carrying one kicker card, or
	 * one pair, per triple.
	 */
	public static final int CT_PLANE_CARD = 13; //飞机类型

	/**
	 * The full deck in suit-major order: ranks 1 to 13 in each of four suits, then the two jokers.
	 * That is 54 entries, matching FULL_COUNT.
	 */
	public static final int[] CardData ={
					0x01,0x02,0x03,0x04,0x05,0x06,0x07,0x08,0x09,0x0A,0x0B,0x0C,0x0D,	//方块a1~a13
					0x11,0x12,0x13,0x14,0x15,0x16,0x17,0x18,0x19,0x1A,0x1B,0x1C,0x1D,	//梅花a17~a29
					0x21,0x22,0x23,0x24,0x25,0x26,0x27,0x28,0x29,0x2A,0x2B,0x2C,0x2D,	//红桃a33~a45
					0x31,0x32,0x33,0x34,0x35,0x36,0x37,0x38,0x39,0x3A,0x3B,0x3C,0x3D,	//黑桃a49~a61
					0x41,0x42																					//黑王a65,红王a66
	};

	//混乱扑克
	public void RandCardList(int[] nCardData, int nCardCount) {
		// Shuffles by drawing without replacement from the first nCardCount deck entries.
		// nCardCount must be between 1 and 54: the do-while draws once before testing, and nextInt
		// rejects a bound of 0.
		int[] nTempData = new int[FULL_COUNT];

		//混乱准备
		System.arraycopy(CardData, 0, nTempData, 0, CardData.length);
		//混乱扑克
		int nRandCount=0,nPosition=0;
		// SecureRandom is used through the plain Random interface, so only nextInt is relied on.
		Random rand=new SecureRandom();
		do
		{
			// Each pick lies in the undrawn pool. With 54 cards the first pick is in 0..53, and
			// the hole it leaves is refilled from slot 53, so the pool is again the contiguous
			// range 0..52.
			nPosition = rand.nextInt(nCardCount - nRandCount);
			nCardData[nRandCount++] = nTempData[nPosition];
			nTempData[nPosition] = nTempData[nCardCount - nRandCount];
		} while (nRandCount < nCardCount);

	}

	//搜索出牌
	public int SeachOutCard(int[] nCard,int nCount,int[] nTurnCard,int nTurnCount,int[] nResultCard){
		// Finds one play in nCard that beats nTurnCard, writes it to nResultCard and returns its
		// length, or 0 to pass. nCard must be sorted descending: every scan reads from the tail so
		// that the weakest qualifying cards come first. The type-specific search runs first. When
		// it breaks out without a result, control falls through to the bomb search and then the
		// rocket check.
		int nCardType = GetCardType(nTurnCard,nTurnCount);
		switch (nCardType){
			case CT_ERROR:
			{
				// Leading case: returns the whole run of the weakest strength at the tail. A tail
				// of 3,3 gives a pair of 3s, and a lone tail card gives a single. nCount must be
				// at least 1.
				int nCardValue = GetCardLogicValue(nCard[nCount-1]);
				int nSingleCount=1;

				for(int i=1;i<nCount;i++)
				{
					if (GetCardLogicValue(nCard[nCount-1-i])==nCardValue)
						nSingleCount++;
					else
						break;
				}

				for (int i=0;i<nSingleCount;i++)
					nResultCard[i]=nCard[nCount-1-i];

				return nSingleCount;
			}
			case CT_1:	//单牌类型
			case CT_2:	//对牌类型
			case CT_3:	//同张类型
			{
				// All cards of a single, pair or triple share one strength, so the first card is
				// enough to set the bar.
				int nCardValue = GetCardLogicValue(nTurnCard[0]);

				//搜索相同牌
				AnalyseResult AnalyseResult = new AnalyseResult();
				// Runs are grouped once. Each list below holds its groups strongest first, which
				// is why the loops index from the end.
				AnalysebCardData(nCard,nCount,AnalyseResult);

				//搜索单牌
				if (nTurnCount<=1)
				{
					//从大到下搜索
					for(int i=0;i<AnalyseResult.nSignedCount;i++)
					{
						// Walking the singles list from its last entry tries the weakest strength
						// first; the first card above the bar is returned.
						int nListIndex = AnalyseResult.nSignedCount-i-1;
						if(GetCardLogicValue(AnalyseResult.nSignedCardData[nListIndex])>nCardValue)
						{
							System.arraycopy(AnalyseResult.nSignedCardData, nListIndex, nResultCard, 0, nTurnCount);
							return nTurnCount;
						}
					}
				}

				//搜索对牌
				if (nTurnCount<=2)
				{
					//从大到下搜索
					for(int i=0;i<AnalyseResult.nDoubleCount;i++)
					{
						// Pairs sit two per group, so group g starts at 2*g. When the target is a
						// single, only nTurnCount cards are copied, which breaks the pair. Smaller
						// groups are always tried before larger ones are split.
						int nListIndex = (AnalyseResult.nDoubleCount-i-1)*2;
						if(GetCardLogicValue(AnalyseResult.nDoubleCardData[nListIndex])>nCardValue)
						{
							System.arraycopy(AnalyseResult.nDoubleCardData, nListIndex, nResultCard, 0, nTurnCount);
							return nTurnCount;
						}
					}
				}

				//搜索三张
				if (nTurnCount<=3)
				{
					//从大到下搜索
					for(int i=0;i<AnalyseResult.nThreeCount;i++)
					{
						// Same search over triples, three entries per group. It is reached for
						// singles and pairs only when no smaller group beat the bar.
						int nListIndex = (AnalyseResult.nThreeCount-i-1)*3;
						if(GetCardLogicValue(AnalyseResult.nThreeCardData[nListIndex])>nCardValue)
						{
							System.arraycopy(AnalyseResult.nThreeCardData, nListIndex, nResultCard, 0, nTurnCount);
							return nTurnCount;
						}
					}
				}
				// No group of a suitable size beats the bar; fall through to bombs and the rocket.
				break;
			}
			case CT_1_LINE:		//单连类型
			{
				//数目判断
				if (nCount<nTurnCount) break;

				// GetCardType accepts a straight only when it runs downward from its first card,
				// so nTurnCard[0] is the top of the previous straight.
				int nCardValue = GetCardLogicValue(nTurnCard[0]);

				//搜索连牌
				for(int i=nTurnCount-1;i<nCount;i++)
				{
					// The loop starts at nTurnCount-1 so that the candidate top card has at least
					// nTurnCount-1 cards after it. Increasing i moves toward the head, so stronger
					// tops are tried in turn, and reaching a 2 (15) or a joker ends the search.
					int nLinkValue = GetCardLogicValue(nCard[nCount-i-1]);
					//不能顺上
					if (nLinkValue>=15) break;
					if (nLinkValue<=nCardValue) continue;

					// Walks toward the tail, taking one card each of top, top-1, top-2 and so on;
					// a duplicate fails the value test and is skipped. For a target top of 7 with
					// length 5 and a hand 9,8,8,7,6,5, top 8 yields only 8,7,6,5. The next pass,
					// with top 9, yields 9,8,7,6,5.
					int nLinkCount=0;
					for(int j=nCount-i-1;j<nCount;j++)
					{
						//搜索同数
						if (GetCardLogicValue(nCard[j])+nLinkCount!=nLinkValue) continue;

						//增加变量
						nResultCard[nLinkCount++]=nCard[j];

						//完成判断
						if(nLinkCount==nTurnCount)
							return nTurnCount;
					}
				}

				break;
			}
			case CT_2_LINE:		//对连类型
			{
				//数目判断
				if (nCount<nTurnCount) break;

				int nCardValue = GetCardLogicValue(nTurnCard[0]);

				//搜索连牌
				for(int i=nTurnCount-1;i<nCount;i++)
				{
					// Same scan as for straights, but each step of the chain needs two adjacent
					// cards of the wanted strength.
					int nLinkValue = GetCardLogicValue(nCard[nCount-i-1]);
					if (nLinkValue<=nCardValue) continue;
					//不能顺上
					if ((nTurnCount>1)&&(nLinkValue>=15)) break;

					int nLinkCount=0;
					// j stops one short of the end so that j+1 stays in range. Pair number c lands
					// in slots 2c and 2c+1 of the result.
					for(int j=nCount-i-1;j<nCount-1;j++)
					{
						//搜索同数
						if (GetCardLogicValue(nCard[j])+nLinkCount!=nLinkValue) continue;
						if (GetCardLogicValue(nCard[j+1])+nLinkCount!=nLinkValue) continue;

						//增加变量
						nResultCard[nLinkCount*2]=nCard[j];
						nResultCard[nLinkCount*2+1]=nCard[j+1];
						nLinkCount++;

						//完成判断
						if(nLinkCount*2==nTurnCount)
							return nTurnCount;
					}
				}

				break;
			}
			case CT_3_LINE:		//三连类型
			case CT_3_LINE_1:	//三带一单
			case CT_3_LINE_2:	//三带一对
			{
				//数目判断
				if (nCount<nTurnCount) break;

				//获取三张的数值
				int nCardValue = 0;
				// Locates the triple inside the previous play: the first position whose next two
				// cards share its strength. For 8,8,8,5 this gives 8; for 9,8,8,8 it stops at
				// index 1 and still gives 8.
				for(int i=0;i<nTurnCount-2;i++)
				{
					nCardValue = GetCardLogicValue(nTurnCard[i]);
					if((GetCardLogicValue(nTurnCard[i+1])==nCardValue)&&(GetCardLogicValue(nTurnCard[i+2])==nCardValue)) break;
				}

				//三连长度
				int nTurnLineCount;
				// Number of triples in the previous play. Eight cards of three-with-one give 2,
				// ten cards of three-with-pair give 2, and six bare triple cards give 2.
				if(nCardType==CT_3_LINE_1) nTurnLineCount=nTurnCount/4;
				else if(nCardType==CT_3_LINE_2) nTurnLineCount=nTurnCount/5;
				else nTurnLineCount=nTurnCount/3;

				//搜索相同三张
				for(int i=nTurnLineCount*3-1;i<nCount;i++)
				{
					// The start index leaves room for nTurnLineCount triples below the candidate
					// top. Candidates are tried from the weakest strength upward.
					int nLinkValue = GetCardLogicValue(nCard[nCount-i-1]);
					if (nLinkValue<=nCardValue) continue;
					if ((nTurnCount>1)&&(nLinkValue>=15)) break;

					// Collects triples of strength top, top-1 and so on, three adjacent matching
					// cards at a time. Triple number c fills result slots 3c to 3c+2.
					int nLinkCount=0;
					//搜索连牌
					for(int j=nCount-i-1;j<nCount-2;j++)
					{
						//搜索同数
						if (GetCardLogicValue(nCard[j])+nLinkCount!=nLinkValue) continue;
						if (GetCardLogicValue(nCard[j+1])+nLinkCount!=nLinkValue) continue;
						if (GetCardLogicValue(nCard[j+2])+nLinkCount!=nLinkValue) continue;

						//增加变量
						nResultCard[nLinkCount*3]=nCard[j];
						nResultCard[nLinkCount*3+1]=nCard[j+1];
						nResultCard[nLinkCount*3+2]=nCard[j+2];
						nLinkCount++;

						//完成判断
						if(nLinkCount==nTurnLineCount)
						{
							// With all triples found, they are removed from a copy of the hand and
							// the rest is regrouped to choose kickers. nCount must not exceed
							// MAX_COUNT.
							int nTmpCardData[] = new int[MAX_COUNT];
							int nTmpCardCount = nLinkCount*3;
							System.arraycopy(nCard, 0, nTmpCardData, 0, nCount);

							//删除三牌
							RemoveCard(nResultCard,nTmpCardCount,nTmpCardData,nCount);
							//剩余数目
							int nLeftCount=nCount-nLinkCount*3;
							//分析分布
							AnalyseResult TempAnalyseResult = new AnalyseResult();
							AnalysebCardData(nTmpCardData,nLeftCount,TempAnalyseResult);

							//三带一单(三连)
							if(nCardType==CT_3_LINE_1)
							{
								//提取单牌
								for(int k=0;k<TempAnalyseResult.nSignedCount;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									// Single kickers are taken weakest first: singles from the
									// tail of their list, then individual cards split from pairs,
									// triples and quads. Taking stops as soon as nTmpCardCount
									// reaches nTurnCount.
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nSignedCardData[TempAnalyseResult.nSignedCount-k-1];
								}
								//提取对牌
								for(int k=0;k<TempAnalyseResult.nDoubleCount*2;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									// Pair data is read card by card from its last entry, so the
									// weakest pair is broken up first.
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nDoubleCardData[TempAnalyseResult.nDoubleCount*2-k-1];
								}
								//提取三牌
								for(int k=0;k<TempAnalyseResult.nThreeCount*3;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nThreeCardData[TempAnalyseResult.nThreeCount*3-k-1];
								}
								//提取四牌
								for(int k=0;k<TempAnalyseResult.nFourCount*4;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nFourCardData[TempAnalyseResult.nFourCount*4-k-1];
								}
							}
							//三带一对（三连）
							if(nCardType==CT_3_LINE_2)
							{
								//提取对牌
								for(int k=0;k<TempAnalyseResult.nDoubleCount;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									// Pair kickers are added two cards at a time from each group:
									// whole pairs first, then the first two cards of triples and
									// quads. The cards still needed are two per triple, so the
									// count lands exactly on nTurnCount.
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nDoubleCardData[(TempAnalyseResult.nDoubleCount-k-1)*2];
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nDoubleCardData[(TempAnalyseResult.nDoubleCount-k-1)*2+1];
								}
								//提取三牌
								for(int k=0;k<TempAnalyseResult.nThreeCount;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nThreeCardData[(TempAnalyseResult.nThreeCount-k-1)*3];
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nThreeCardData[(TempAnalyseResult.nThreeCount-k-1)*3+1];
								}
								//提取四牌
								for(int k=0;k<TempAnalyseResult.nFourCount;k++)
								{
									if(nTurnCount==nTmpCardCount)	break;
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nFourCardData[(TempAnalyseResult.nFourCount-k-1)*4];
									nResultCard[nTmpCardCount++] = TempAnalyseResult.nFourCardData[(TempAnalyseResult.nFourCount-k-1)*4+1];
								}
							}

							// If the leftover cards could not supply enough kickers, this set of
							// triples is dropped and the outer loop tries a stronger top.
							if(nTmpCardCount==nTurnCount)
								return nTurnCount;
						}
					}
				}

				break;
			}
			default:
				break;
		}

		//搜索炸弹
		if ((nCount>=4)&&(nCardType!=CT_MISSILE_CARD))
		{
			// The bar stays 0 unless the previous play is itself a bomb. So against any other type
			// every four of a kind qualifies, while against a bomb only a stronger one does.
			int nCardValue = 0;
			if (nCardType==CT_BOME_CARD)
				nCardValue = GetCardLogicValue(nTurnCard[0]);

			// i starts at 3 so that the four cards nCount-i-1 to nCount-i+2 are all in range.
			// Scanning from the tail returns the weakest qualifying bomb.
			for(int i=3;i<nCount;i++)
			{
				//获取数值
				int nLogicValue = GetCardLogicValue(nCard[nCount-i-1]);
				//对比牌
				if (nLogicValue<=nCardValue) continue;

				int nTmpLogoc = GetCardLogicValue(nCard[nCount-i-1]);

				//统计个数
				int nTmpCount=1;
				// Counts how many of the next three cards toward the tail match. Because the hand
				// is sorted, four matches mean a complete set of four.
				for (int j=1;j<4;j++)
				{
					if (GetCardLogicValue(nCard[nCount+j-i-1])==nTmpLogoc)
						nTmpCount++;
					else
						break;
				}

				//成功判断
				if (nTmpCount==4)
				{
					//设置结果
					nResultCard[0]=nCard[nCount-i-1];
					nResultCard[1]=nCard[nCount-i];
					nResultCard[2]=nCard[nCount-i+1];
					nResultCard[3]=nCard[nCount-i+2];
					return 4;
				}
			}
		}

		//搜索火箭
		if ((nCount>=2)&&(nCard[0]==0x42)&&(nCard[1]==0x41))
		{
			// Jokers have strengths 16 and 17, the highest, so a descending sort puts 0x42 then
			// 0x41 at the head whenever both are held.
			nResultCard[0]=nCard[0];
			nResultCard[1]=nCard[1];
			return 2;
		}

		// 0 tells the caller that nothing in the hand beats the previous play.
		return 0;
	}

	//扑克类型
	public int GetCardType(int[] nCardData, int nCardCount) {

		// Classifies a play by its length first. The cards must be sorted descending for the
		// grouping and the chain checks below to work.
		switch(nCardCount)
		{
			case 0:	//空牌
			{
				return CT_ERROR;
			}
			case 1: //单牌
			{
				return CT_1;
			}
			case 2: //对牌火箭
			{
				//王牌炸弹
				if ((nCardData[0]==0x42)&&(nCardData[1]==0x41)) return CT_MISSILE_CARD;

				//普通对牌
				if (GetCardLogicValue(nCardData[0])==GetCardLogicValue(nCardData[1])) return CT_2;

				// Two cards of different strength, other than the two jokers, form no play.
				return CT_ERROR;
			}
			default: //例牌
			{
				//分析扑克
				AnalyseResult mAnalyseResult = new AnalyseResult();
				// For three or more cards, the shape of the runs decides the type.
				AnalysebCardData(nCardData, nCardCount, mAnalyseResult);

				//四牌判断
				if (mAnalyseResult.nFourCount == 1) {
					// Exactly one set of four: alone it is a bomb; with two other cards (two
					// singles or one pair) it is four-with-two; with two pairs it is
					// four-with-two-pairs. Any other mix is rejected.
					if (nCardCount == 4) return CT_BOME_CARD;
					if (mAnalyseResult.nSignedCount == 2 && nCardCount == 6) return CT_4_LINE_1;
					if (mAnalyseResult.nDoubleCount == 1 && nCardCount == 6) return CT_4_LINE_1;
					if (mAnalyseResult.nDoubleCount == 2 && nCardCount == 8) return CT_4_LINE_2;
					return CT_ERROR;
				}

				//三牌判断
				if (mAnalyseResult.nThreeCount > 0) {
					//三牌判断
					if (mAnalyseResult.nThreeCount == 1 && nCardCount == 3) return CT_3;
					//连牌判断
					if (mAnalyseResult.nThreeCount > 1) {
						//提取三牌
						int nFirstCard = mAnalyseResult.nThreeCardData[0];
						// With several triples, each must be one weaker than the previous, checked
						// against the first triple's strength. The top triple may not be a 2 or a
						// joker (15 or more). For 9,9,9,8,8,8 the second triple gives 8+1, which
						// matches 9.
						int nFirstLogicValue = GetCardLogicValue(nFirstCard);

						//错误过虑
						if (nFirstLogicValue >= 15) return CT_ERROR;
						//连牌判断
						for (int i = 1; i < mAnalyseResult.nThreeCount; i++) {
							int nCardValue = mAnalyseResult.nThreeCardData[i * 3];
							if (nFirstLogicValue != (GetCardLogicValue(nCardValue) + i)) return CT_ERROR;
						}
					}

					// Nothing but triples, three cards each, forms a three-line.
					if (mAnalyseResult.nThreeCount * 3 == nCardCount) return CT_3_LINE;

					// Four cards per triple means one kicker card per triple. Kickers are not
					// inspected, so 8,8,8,7,7,7,5,5 counts here too, with the pair serving as two
					// singles.
					if (mAnalyseResult.nThreeCount * 4 == nCardCount) {
						if (mAnalyseResult.nThreeCount > 1) {
							//判断三张是否连续
							int[] cards = new int[mAnalyseResult.nThreeCount];
							for (int i = 0; i < cards.length; i++) {
								cards[i] = GetCardLogicValue(mAnalyseResult.nThreeCardData[i * 3]);
							}
							// add takes the direction from the first two strengths, and each later
							// strength must be a further step of one. A full pass over the
							// consecutive triples returns CT_PLANE_CARD; a single triple returns
							// three-with-one.
							int add = (cards[1] - cards[0]) > 0 ? 1 : -1;
							int i = 0;
							for (; i < cards.length; i++) {
								if (cards[i] != cards[0] + (add * i)) return CT_3_LINE_1;
							}
							return i == cards.length ? CT_PLANE_CARD : CT_3_LINE_1;
						}
						return CT_3_LINE_1;
					}

					// Five cards per triple and exactly one pair per triple means pair kickers.
					// Several consecutive triples give a plane, and one triple gives
					// three-with-pair.
					if (mAnalyseResult.nThreeCount * 5 == nCardCount && (mAnalyseResult.nDoubleCount == mAnalyseResult.nThreeCount)) {
						if (mAnalyseResult.nThreeCount > 1) {
							//判断三张是否连续
							int[] cards = new int[mAnalyseResult.nThreeCount];
							for (int i = 0; i < cards.length; i++) {
								cards[i] = GetCardLogicValue(mAnalyseResult.nThreeCardData[i * 3]);
							}
							int add = (cards[1] - cards[0]) > 0 ? 1 : -1;
							int i = 0;
							for (; i < cards.length; i++) {
								if (cards[i] != cards[0] + (add * i)) return CT_3_LINE_2;
							}

							return i == cards.length ? CT_PLANE_CARD : CT_3_LINE_2;
						}
						return CT_3_LINE_2;
					}

					//其他牌型
					return CT_ERROR;
				}

				//两连判断
				if (mAnalyseResult.nDoubleCount >= 3) {
					//提取第一张牌
					int nFirstCard = mAnalyseResult.nDoubleCardData[0];
					int nFirstLogicValue = GetCardLogicValue(nFirstCard);

					//错误过虑
					if (nFirstLogicValue >= 15) return CT_ERROR;
					//连牌判断
					for (int i = 1; i < mAnalyseResult.nDoubleCount; i++) {
						int nCardValue = mAnalyseResult.nDoubleCardData[i * 2];
						if (nFirstLogicValue != (GetCardLogicValue(nCardValue) + i)) return CT_ERROR;
					}
					if (mAnalyseResult.nDoubleCount * 2 != nCardCount) return CT_ERROR;
					return CT_2_LINE;
				}

				//单连判断
				if ((mAnalyseResult.nSignedCount >= 5) && (mAnalyseResult.nSignedCount == nCardCount)) {
					//提取第一张牌
					int nFirstCard = mAnalyseResult.nSignedCardData[0];
					int nFirstLogicValue = GetCardLogicValue(nFirstCard);

					//错误过虑
					if (nFirstLogicValue >= 15) return CT_ERROR;
					//连牌判断
					for (int i = 0; i < mAnalyseResult.nSignedCount; i++) {
						int nCardValue = mAnalyseResult.nSignedCardData[i];
						if (nFirstLogicValue != (GetCardLogicValue(nCardValue) + i)) return CT_ERROR;
					}
					return CT_1_LINE;
				}

				// Any other shape, such as two sets of four, falls through to CT_ERROR.
				break;
			}
		}

		return CT_ERROR;
	}

	//排列扑克
	public void SortCardList(int[] nCardData, int nCardCount, int nSortType) {
		//数目过虑
		if (nCardCount == 0) return;

		//转换数值
		int[] nSortValue = new int[MAX_COUNT];
		// Strengths are computed once into a parallel array so the sort can swap card and strength
		// together. nCardCount must not exceed MAX_COUNT.
		for(int i=0;i<nCardCount;i++)
		{
			nSortValue[i] = GetCardLogicValue(nCardData[i]);	
		}

		//排序操作
		boolean bSorted=true;
		// Bubble sort, strongest first. After each pass the weakest remaining card has sunk to
		// nLast, so the range shrinks; a pass with no swap ends the sort.
		int nLast = nCardCount-1;
		do
		{
			bSorted=true;
			for(int i=0;i<nLast;i++)
			{
				//比较排序  先按逻辑大小排序，如果逻辑大小一样，则按其真实的DATA排序
				if ((nSortValue[i]<nSortValue[i+1])||
						((nSortValue[i]==nSortValue[i+1])&&(nCardData[i]<nCardData[i+1])))
				{
					//设置标志
					bSorted=false;

					//扑克数据
					int nCard=nCardData[i];
					// Ties are broken by the raw code, so among equal ranks the higher suit nibble
					// comes first; for example 0x33 sorts before 0x03.
					nCardData[i]=nCardData[i+1];
					nCardData[i+1]=nCard;

					//排序权位
					nCard=nSortValue[i];
					nSortValue[i]=nSortValue[i+1];
					nSortValue[i+1]=nCard;
				}	
			}
			nLast--;
		}while(!bSorted);	

		//是否需要组合排序  若是按原数目处理不需要组合排序
		if(nSortType == ST_COUNT)
		{
			// ST_COUNT then regroups the sorted cards as all quads, then triples, pairs and
			// singles, each section strongest first. For example 9,8,8,8,5,5 becomes 8,8,8,5,5,9.
			int nIndex = 0;
			//分析扑克
			AnalyseResult mAnalyseResult = new AnalyseResult();
			AnalysebCardData(nCardData, nCardCount, mAnalyseResult);
			// System.arraycopy reports a bad range as an IndexOutOfBoundsException. It is logged,
			// and the array keeps whatever the earlier copies wrote.
			try {
				//拷贝数据
				System.arraycopy(mAnalyseResult.nFourCardData, 0, nCardData,
						nIndex, mAnalyseResult.nFourCount * 4);
				nIndex += mAnalyseResult.nFourCount * 4;

				//拷贝数据
				System.arraycopy(mAnalyseResult.nThreeCardData, 0, nCardData,
						nIndex, mAnalyseResult.nThreeCount * 3);
				nIndex += mAnalyseResult.nThreeCount * 3;

				//拷贝数据
				System.arraycopy(mAnalyseResult.nDoubleCardData, 0, nCardData,
						nIndex, mAnalyseResult.nDoubleCount * 2);
				nIndex += mAnalyseResult.nDoubleCount * 2;

				//拷贝数据
				System.arraycopy(mAnalyseResult.nSignedCardData, 0, nCardData,
						nIndex, mAnalyseResult.nSignedCount);
				nIndex += mAnalyseResult.nSignedCount;
			} catch (IndexOutOfBoundsException ex) {
				Log.e("SortCardList", "ERROR");
			}
		}
	}
	
	//删除扑克
	public boolean RemoveCard(int[] cbRemoveCard, int nRemoveCount, int[] cbCardData, int nCardCount)
	{
		//检验数据
		if (nRemoveCount>nCardCount||nCardCount>MAX_COUNT) return false;
		
		//定义变量
		int nDeleteCount=0;
		// Works on a copy, so cbCardData is left untouched whenever a card to remove is missing
		// and false is returned.
		int[] nTempCardData = new int[MAX_COUNT];
		System.arraycopy(cbCardData,0, nTempCardData,0, nCardCount);
		
		//置零扑克
		for(int i=0;i<nRemoveCount;i++)
		{
			// Each card to remove clears only the first equal entry. Removing two equal codes
			// therefore needs two copies in the hand.
			int nCardRemoveInex = cbRemoveCard[i];
			
			for(int j=0;j<nCardCount;j++)
			{
				//删除扑克
				if(nCardRemoveInex==nTempCardData[j])
				{
					nDeleteCount++;
					// 0 marks a removed slot. No code in CardData is 0.
					nTempCardData[j]=0;
					break;
				}
			}
		}
		//判断是否删除正确
		if (nDeleteCount!=nRemoveCount)
		{
			Log.e("REMOVECARD", "ERROR");
			return false;
		}
		//清理扑克
		nDeleteCount=0;
		// Compacts the survivors to the front in their original order. Slots from
		// nCardCount-nRemoveCount onward keep their old values: removing 0x05 from 0x09,0x05,0x05
		// leaves 0x09,0x05,0x05, where only the first two count.
		for(int i=0;i<nCardCount;i++)
		{
			if(nTempCardData[i]!=0)
			{
				cbCardData[nDeleteCount++] = (byte)nTempCardData[i];
			}
		}
		return true;
	}

	//有效判断
	public static boolean IsValidCard(int nCardData) {
		// Accepts the two jokers, then any suit nibble from 0x00 to 0x30 with rank 1 to 13. For
		// example 0x3D passes, 0x4D fails on suit and 0x0E fails on rank.
		int nCardValue = GetCardValue(nCardData);

		if (nCardData==0x41||nCardData==0x42) return true;

		if ((nCardData&MASK_COLOR)>0x30) return false;

		if ((nCardValue<1)||(nCardValue>13)) return false;

		return true;
	}

	//扑克数值
	public static int GetCardValue(int nCardData)
	{
		return nCardData&MASK_VALUE;
	}
	//扑克花色
	public static int GetCardColor(int nCardData)
	{
		return (nCardData&MASK_COLOR);
	}
	//逻辑数值
	public int GetCardLogicValue(int nCardData)
	{
		//扑克属性
		int nCardColor = GetCardColor(nCardData);
		int nCardValue = GetCardValue(nCardData);

		// Jokers rank above all: 0x41 gives 16 and 0x42 gives 17. Ace (1) becomes 14 and 2 becomes
		// 15, while 3 to 13 keep their face value. So 3 is weakest and the big joker strongest.
		if (nCardColor==0x40) return nCardValue+15;

		//转换数值(A变14，2变15这样)
		return (nCardValue<=2)?nCardValue+13:nCardValue;
	}
	//比较扑克
	public boolean CompareCard(int[] nFirstCard, int[] nNextCard, int nFirstCount, int nNextCount)
	{
		//获取类型
		int nNextType = GetCardType(nNextCard, nNextCount);
		// Returns whether nNextCard may be played on nFirstCard. An illegal new play never may.
		if (nNextType == CT_ERROR) return false;
		// A rocket is accepted without looking at the earlier play.
		if (nNextType == CT_MISSILE_CARD) return true;

		//炸弹判断
		int nFirstType = GetCardType(nFirstCard, nFirstCount);

		//炸弹判断(出牌是炸弹，则校验对比)
		if ((nFirstType != CT_BOME_CARD) && (nFirstType != CT_MISSILE_CARD) && (nNextType == CT_BOME_CARD)) return true;
		// Reached when neither play is a bomb, both are, or a bomb meets a table rocket. A table
		// bomb facing a non-bomb falls through to false.
		if ((nFirstType != CT_BOME_CARD) || (nNextType == CT_BOME_CARD))
		{
			//规则判断（不是炸弹了，判断张数）
			if ((nFirstType != nNextType) || (nFirstCount != nNextCount)) return false;

			//开始对比
			switch (nNextType)
			{
			// In these types the first card of a descending-sorted play holds its top strength.
			// Type and length already match, so a straight 8..4 beats 7..3 because 8 is greater
			// than 7.
			case CT_1:
			case CT_2:
			case CT_3:	//单牌（对牌）
			case CT_1_LINE:	//单连类型
			case CT_2_LINE:		//对连类型
			case CT_3_LINE:		//三连类型
			case CT_BOME_CARD:	//炸弹牌
			{
				//获取数值
				int cbNextLogicValue = GetCardLogicValue(nNextCard[0]);
				int cbFirstLogicValue = GetCardLogicValue(nFirstCard[0]);

				//对比扑克
				return cbNextLogicValue>cbFirstLogicValue;
			}
			case CT_3_LINE_1:	//三带一单
			case CT_3_LINE_2:	//三带一对
			case CT_PLANE_CARD:
			{
				//分析扑克
				AnalyseResult mAnalyseResult = new AnalyseResult();
				AnalysebCardData(nNextCard, nNextCount, mAnalyseResult);  //本次要出的牌
				// For triple-with-kicker and planes, only the first triple's strength counts and
				// kickers are ignored; nThreeCardData[0] is the strongest triple.
				int cbNextLogicValue = GetCardLogicValue(mAnalyseResult.nThreeCardData[0]);
				//分析扑克
				AnalysebCardData(nFirstCard, nFirstCount, mAnalyseResult);  //上次的牌
				// The same AnalyseResult is reused for the earlier play. AnalysebCardData resets
				// it first, and the new play's value was already saved.
				int cbFirstLogicValue = GetCardLogicValue(mAnalyseResult.nThreeCardData[0]);

				//对比扑克
				return cbNextLogicValue>cbFirstLogicValue;
			}
			case CT_4_LINE_1:	//四带单
			case CT_4_LINE_2:	//四带对
			{
				//分析扑克
				AnalyseResult mAnalyseResult = new AnalyseResult();
				AnalysebCardData(nNextCard, nNextCount, mAnalyseResult);
				// Four-with-two plays compare only the strength of their set of four.
				int cbNextLogicValue = GetCardLogicValue(mAnalyseResult.nFourCardData[0]);
				//分析扑克
				AnalysebCardData(nFirstCard, nFirstCount, mAnalyseResult);
				int cbFirstLogicValue = GetCardLogicValue(mAnalyseResult.nFourCardData[0]);

				//对比扑克
				return cbNextLogicValue>cbFirstLogicValue;
			}
			}
		}

		return false;
	}

	//分析扑克
	public void AnalysebCardData(int[] nCardData, int nCardCount, AnalyseResult analyseResult)
	{
		// Splits a descending-sorted hand into runs of equal strength and files each run by its
		// length. Lists keep input order, so index 0 of each list is its strongest group. For
		// example 8,8,8,5,5,3 gives the triple 8,8,8, the pair 5,5 and the single 3.
		analyseResult.ResetData();
		int nSameCount = 0;
		// i jumps by the run length, so every card is looked at exactly once. A run longer than
		// four matches no case and is dropped.
		for(int i=0;i<nCardCount;i+=nSameCount)
		{
			//获取同牌
			nSameCount=1;
			int nLogicValue = GetCardLogicValue(nCardData[i]);
			for (int j=i+1;j<nCardCount;j++)
			{
				//获取扑克
				if (GetCardLogicValue(nCardData[j])!=nLogicValue) {
					break;
				}else{
					nSameCount++;
				}
			}
			//设置结果
			switch (nSameCount)
			{
				case 1:		//单张
				{
					int nCount = analyseResult.nSignedCount;
					analyseResult.nSignedCardData[nCount*1]=nCardData[i];
					analyseResult.nSignedCount++;
					break;
				}
				case 2:		//两张
				{
					int nCount = analyseResult.nDoubleCount;
					for(int k=0;k<2;k++)
					{
						analyseResult.nDoubleCardData[nCount*2+k]=nCardData[i+k];
					}
					analyseResult.nDoubleCount++;
					break;
				}
				case 3:		//三张
				{
					int nCount = analyseResult.nThreeCount;
					for(int k=0;k<3;k++)
					{
						analyseResult.nThreeCardData[nCount*3+k]=nCardData[i+k];
					}
					analyseResult.nThreeCount++;
					break;
				}
				case 4:		//四张
				{
					int nCount = analyseResult.nFourCount;
					for(int k=0;k<4;k++)
					{
						analyseResult.nFourCardData[nCount*4+k]=nCardData[i+k];
					}
					analyseResult.nFourCount++;
					break;
				}
				default://没有
					break;
			}
		}
	}

	//分析扑克(四张按三张处理)
	public void AnalysebCardData_bb(int[] nCardData, int nCardCount, AnalyseResult analyseResult)
	{
		// Same grouping as AnalysebCardData, except that a set of four is filed as a triple. That
		// lets four of a kind act as one block of a plane.
		analyseResult.ResetData();
		int nSameCount = 0;
		for(int i=0;i<nCardCount;i+=nSameCount)
		{
			//获取同牌
			nSameCount=1;
			int nLogicValue = GetCardLogicValue(nCardData[i]);
			for (int j=i+1;j<nCardCount;j++)
			{
				//获取扑克
				if (GetCardLogicValue(nCardData[j])!=nLogicValue) {
					break;
				}else{
					nSameCount++;
				}
			}
			//设置结果
			switch (nSameCount)
			{
			case 1:		//单张
			{
				int nCount = analyseResult.nSignedCount;
				analyseResult.nSignedCardData[nCount*1]=nCardData[i];
				analyseResult.nSignedCount++;
				break;
			}
			case 2:		//两张
			{
				int nCount = analyseResult.nDoubleCount;
				for(int k=0;k<2;k++)
				{
					analyseResult.nDoubleCardData[nCount*2+k]=nCardData[i+k];
				}
				analyseResult.nDoubleCount++;
				break;
			}
			case 3:		//三张
			{
				int nCount = analyseResult.nThreeCount;
				for(int k=0;k<3;k++)
				{
					analyseResult.nThreeCardData[nCount*3+k]=nCardData[i+k];
				}
				analyseResult.nThreeCount++;
				break;
			}
			case 4:		//四张
			{
				int nCount = analyseResult.nThreeCount;  //这里只取开头3张,便于分析飞机带牌
				for(int k=0;k<4;k++)
				{
					// Only the first three cards of the four are stored. The fourth appears in no
					// list and in no count.
					if (k != 3)
					{
						analyseResult.nThreeCardData[nCount*3+k]=nCardData[i+k];
					}
				}
				analyseResult.nThreeCount++;
				break;
			}
			default://没有
				break;
			}
		}
	}

	/**
	 * Groups runs in one table: row n-1 holds the cards of every run of length n,
	 * cbBlockCount[n-1] counts those runs, and run g of that row starts at index g*n.
	 */
	class tagAnalyseResultPrompt
	{
		int[] cbBlockCount = new int[4];   //各张数的块数
		int[][] cbCardData;  
		
		tagAnalyseResultPrompt(){
			cbCardData = new int[4][MAX_COUNT];
		}
	}
	
	//分析扑克
	public void AnalysebCardDataPrompt(int[] cbCardData, int cbCardCount, tagAnalyseResultPrompt AnalyseResult)
	{
		//分析扑克
		for (int i=0;i<cbCardCount;)
		{
			//变量定义
			int cbSameCount=1;
			// Unlike AnalysebCardData it does not clear the result, so each call needs a fresh
			// object. Runs longer than four would index past the four rows.
			int cbLogicValue= GetCardLogicValue(cbCardData[i]);

			//搜索同牌
			for (int j=i+1;j<cbCardCount;j++)
			{
				//获取扑克
				if (GetCardLogicValue(cbCardData[j])!=cbLogicValue) break;

				//设置变量
				cbSameCount++;
			}

			//设置结果
			int cbIndex=AnalyseResult.cbBlockCount[cbSameCount-1];
			AnalyseResult.cbBlockCount[cbSameCount-1]++;
			for (int j=0;j<cbSameCount;j++)
			{
				// Runs keep input order within their row. In 9,9,5,5,3, the 5s become pair number
				// 1 and land at indexes 2 and 3 of row 1.
				AnalyseResult.cbCardData[cbSameCount-1][cbIndex*cbSameCount+j]=cbCardData[i+j];
			}

			//设置索引
			i+=cbSameCount;
		}
	}
	
	/**
	 * A list of up to MAX_COUNT candidate plays. cbResultCard[r] holds the cards of play r,
	 * cbCardCount[r] its length, and cbSearchCount how many entries are filled. Card codes are at
	 * most 0x42, so they fit in a byte.
	 */
	public class tagSearchCardResult
	{
		public byte cbSearchCount;
		public byte[] cbCardCount = new byte[MAX_COUNT];
		public byte[][] cbResultCard; 

		public tagSearchCardResult(){
			cbResultCard = new byte[MAX_COUNT][MAX_COUNT];
		}
	}

  /**
   * Factory for callers outside the class, since the nested class needs an enclosing instance.
   */
  public tagSearchCardResult GETtagSearchCardResultTnstance(){
    	return new tagSearchCardResult();
    }
	//搜索同牌
	int SearchSameCard(int[] cbHandCardData, int cbHandCardCount, int cbReferCard, int cbSameCardCount, tagSearchCardResult pSearchCardResult)
    {
         // Lists every run of cbSameCardCount cards of one strength above cbReferCard. Runs of
         // exactly that length come first, then cards split from longer runs, weakest first within
         // each row. With a null result holder it only reports whether one exists by returning 1.
         int cbResultCount=0;
        //构造扑克
         int[] cbCardData=new int[MAX_COUNT];
         int cbCardCount=cbHandCardCount;
        // Copies and re-sorts, so the caller's hand is never reordered and equal strengths are
        // adjacent for the grouping.
        Arraycopy(cbHandCardData, 0, cbCardData, 0, cbHandCardCount);

        //排列扑克
        SortCardList(cbCardData,cbCardCount,ST_ORDER);

        //分析扑克
        tagAnalyseResultPrompt AnalyseResult = new tagAnalyseResultPrompt();
        AnalysebCardDataPrompt(cbCardData,cbCardCount,AnalyseResult);

        //获取数值
         int cbReferLogicValue=(cbReferCard==0)?0:GetCardLogicValue(cbReferCard);

        //寻找同牌
         for (int i=cbSameCardCount-1;i<4;i++)
        {
            for (int j=0;j<AnalyseResult.cbBlockCount[i];j++)
            {
               // Counting j upward from the last run of the row yields the weakest first. For a
               // hand 9,9,5 searching singles above 4, the single 5 comes out, then one 9 taken
               // from the pair.
               int cbIndex=(AnalyseResult.cbBlockCount[i]-j-1)*(i+1);
                if (GetCardLogicValue(AnalyseResult.cbCardData[i][cbIndex])>cbReferLogicValue)
                {
                    //结束判断
                    if (pSearchCardResult==null) return 1;

                    //拷贝扑克
                    Arraycopy(AnalyseResult.cbCardData[i],  cbIndex,pSearchCardResult.cbResultCard[cbResultCount], 0,cbSameCardCount);
                    pSearchCardResult.cbCardCount[cbResultCount]= (byte)cbSameCardCount;
                    cbResultCount++;
                    
                }
            }
        }
        
         if(pSearchCardResult!=null)
        	 {
        	 pSearchCardResult.cbSearchCount=(byte)cbResultCount;
        	 }

        return cbResultCount;
    }
	
	//带牌牌型
    int SearchTakeCardType(int[] cbHandCardData, int cbHandCardCount, int cbReferCard, int cbSameCount, int cbTakeCardCount, tagSearchCardResult pSearchCardResult)
    {
        // Builds three-with-one, three-with-pair, four-with-two-singles or four-with-two-pairs
        // plays above cbReferCard. Cores come from SearchSameCard, weakest first, and each core
        // gets the weakest kickers of another strength.
        int cbResultCount=0;

        //数目过虑
        if ((cbSameCount!=3)&&(cbSameCount!=4)) return 0;  //不是3带X或4带X
        // Only three or four of a kind with one-card or two-card kickers are supported; anything
        // else returns 0 at once.
        if ((cbTakeCardCount!=1)&&(cbTakeCardCount!=2)) return 0;
        // Four of a kind carries two kicker blocks, so it needs at least 4 plus twice the kicker
        // size: 6 cards with singles, 8 with pairs.
        if ((cbSameCount==4)&&(cbHandCardCount<cbTakeCardCount*2+cbSameCount)) return 0;
        if (cbHandCardCount<cbSameCount+cbTakeCardCount) return 0;

        //构造扑克
        int[] cbCardData=new int[MAX_COUNT];
        int cbCardCount=cbHandCardCount;
        Arraycopy(cbHandCardData, 0, cbCardData, 0, cbHandCardCount);
        //排列扑克
        SortCardList(cbCardData,cbCardCount,ST_ORDER);

        //搜索同牌
        tagSearchCardResult SameCardResult = new tagSearchCardResult();
       // Candidate cores in the order SearchSameCard returns them. The kickers for each core are
       // attached inside SameCardResult.
       int cbSameCardResultCount=SearchSameCard(cbCardData,cbCardCount,cbReferCard,cbSameCount,SameCardResult);
        if (cbSameCardResultCount>0)
        {
            //分析扑克
            tagAnalyseResultPrompt AnalyseResult = new tagAnalyseResultPrompt();
            AnalysebCardDataPrompt(cbCardData,cbCardCount,AnalyseResult);

            //需要牌数
           int cbNeedCount=cbSameCount+cbTakeCardCount;
            if (cbSameCount==4) cbNeedCount+=cbTakeCardCount;

            //提取带牌
             for (int i=0;i<cbSameCardResultCount;i++)
            {
                //寻找带牌
                boolean bMerge=false;
                 // Kickers come from runs at least as long as one kicker block, exact-size runs
                 // first and the weakest first. Each block adds cbTakeCardCount cards, so
                 // four-with-two attaches two blocks before reaching cbNeedCount.
                 for (int j=cbTakeCardCount-1;j<4;j++)
                {
                    for (int k=0;k<AnalyseResult.cbBlockCount[j];k++)
                    {
                         int cbIndex=(AnalyseResult.cbBlockCount[j]-k-1)*(j+1);

                        //同牌判断
                        if (GetCardLogicValue(SameCardResult.cbResultCard[i][0])==
                                GetCardLogicValue(AnalyseResult.cbCardData[j][cbIndex])) continue;

                        //设置扑克
                         int cbCount=SameCardResult.cbCardCount[i];
                        Arraycopy(AnalyseResult.cbCardData[j],cbIndex,SameCardResult.cbResultCard[i],cbCount,cbTakeCardCount);
                        SameCardResult.cbCardCount[i]+=cbTakeCardCount;

                       //完成判断
                       if (SameCardResult.cbCardCount[i]>=cbNeedCount)
                       {
                            //结束判断
                            if (pSearchCardResult==null) return 1;

                            //设置结果
                            Arraycopy(SameCardResult.cbResultCard[i],0,pSearchCardResult.cbResultCard[cbResultCount],0,SameCardResult.cbCardCount[i]);
                            
                            pSearchCardResult.cbCardCount[cbResultCount]=SameCardResult.cbCardCount[i];
                            cbResultCount++;

                            //设置变量
                            bMerge=true;
                            break;
                        }
                    }

                    //合并判断
                    if (bMerge==true) break;
                }
            }
        }

        //设置结果
         if(pSearchCardResult!=null)
         {
        	 pSearchCardResult.cbSearchCount=(byte)cbResultCount;
         }

        return cbResultCount;
    }

	/**
	 * Counts cards per strength row and per suit column. The row is strength minus 3, so 3 maps to
	 * 0 and the big joker to 14; the column is the suit nibble shifted down, 4 for jokers. Column
	 * 5 holds the total for the row.
	 */
	class tagDistributing
	{
		int cbCardCount;									//扑克数目
		int[][] cbDistributing;								//分布信息

		/**
		 * Fifteen rows cover strengths 3 to 17, and six columns cover four suits, jokers and the
		 * total.
		 */
		tagDistributing(){
			cbDistributing = new int[15][6];
		}
	}
	
	//分析分布
    void GetDistributingInfo( int[] cbCardData, int cbCardCount, tagDistributing Distributing )
    {
        //设置变量
        for( int i = 0; i < cbCardCount; i++ )
        {
            // Empty slots (0) are skipped, so a hand array with removed cards can be passed as is.
            if ( cbCardData[i] == 0 ) continue;
            int cbCardColor = GetCardColor( cbCardData[i] );     //花色
            int cbVulue = GetCardLogicValue( cbCardData[i] );      //逻辑数值

            // Counters are only ever increased, so each call needs a fresh object.
            Distributing.cbCardCount++;
            // For example 0x23 (rank 3, suit 0x20) adds one to row 0, column 2 and to row 0,
            // column 5.
            Distributing.cbDistributing[cbVulue-3][5]++;    //第5列为该数值的总张数
            Distributing.cbDistributing[cbVulue-3][cbCardColor>>4]++;
        }
    }
    
    //构造扑克
    int MakeCardData( int cbValueIndex, int cbColorIndex )
    {
    	// Turns a distribution row and suit column back into a card code. Rows 0 to 10 are ranks 3
    	// to 13, and rows 11 and 12 are ranks 1 and 2. For example row 11 with suit column 3 gives
    	// 0x31.
    	int cbCardData;
        if ( cbColorIndex == 4 )//如果是鬼,花色为4
        {
        	// Column 4 is the joker column: row 13 gives 0x41 and row 14 gives 0x42.
        	cbCardData = 0x40 | ( cbValueIndex - 12 );
        }
        else
        {
           int cbCardValue = ( cbValueIndex + 3 );
            if ( ( cbValueIndex >= 11 ) && ( cbValueIndex <= 12 ) )
            	{cbCardValue = ( cbValueIndex - 10 );}
            cbCardData = ( cbColorIndex << 4 ) | cbCardValue;
        }
        return cbCardData;
    }
    
    //搜索连牌
    int SearchLineCardType(int[] cbHandCardData, int cbHandCardCount, int cbReferCard, int cbBlockCount, 
    						int cbLineCount, tagSearchCardResult pSearchCardResult )
    {
        // Searches chains of cbBlockCount cards per strength (1 for singles, 2 for pairs, 3 for
        // triples) above cbReferCard. A fixed cbLineCount yields every window of exactly that
        // length. A cbLineCount of 0 yields each maximal run that reaches the minimum of 5
        // singles, 3 pairs or 2 triples.
        int cbLessLineCount = 0;                        //最少连牌
        int cbResultCount = 0;                          //结果数目

        //确定最小连牌的张数
        if ( cbLineCount == 0 )
        {
            if ( cbBlockCount == 1 )//单顺
            {
                cbLessLineCount = 5;
            }
            else if ( cbBlockCount == 2 )//双顺
            {
                cbLessLineCount = 3;
            }
            else//三顺及以上
            {
                cbLessLineCount = 2;
            }
        }
        else
        {
            cbLessLineCount = cbLineCount;
        }

        //数据准备
        int cbReferIndex = 2;
        if ( cbReferCard != 0 )
        {
            // cbReferCard is the top of the previous chain, and this gives the row one above its
            // lowest strength. For a previous straight 7..3 of length 5: 7-5+1-3+1 = 1, so the
            // first window is rows 1..5, strengths 4..8.
            cbReferIndex = GetCardLogicValue( cbReferCard ) - cbLessLineCount + 1 - 3 + 1;
        }
        //超过A
        if ( cbReferIndex + cbLessLineCount > 12 )
        {
            return 0;
        }
        //长度判断
        if ( cbHandCardCount < cbLessLineCount * cbBlockCount )
        {
            return 0;
        }

        //构造扑克
        int[] cbCardData = new int[MAX_COUNT];
        int cbCardCount = cbHandCardCount;
        // The copy and sort leave the caller's hand as it was.
        Arraycopy(cbHandCardData, 0, cbCardData, 0, cbHandCardCount);
        //排列扑克
        SortCardList(cbCardData, cbCardCount, ST_ORDER);

        //分析分布
        tagDistributing Distributing = new tagDistributing();
        GetDistributingInfo( cbCardData, cbCardCount, Distributing );

        //搜索连牌
        int cbTmpLinkCount = 0;
        int cbValueIndex = 0;
        // cbTmpLinkCount counts consecutive rows that hold at least cbBlockCount cards.
        for ( cbValueIndex = cbReferIndex; cbValueIndex < 12; cbValueIndex++ )
        {
            //该数值张数不足
            if ( Distributing.cbDistributing[cbValueIndex][5] < cbBlockCount )
            {
               // A short row before the run is long enough simply restarts the count.
               if ( cbTmpLinkCount < cbLessLineCount )
                {
                    cbTmpLinkCount = 0;
                    continue;
                }
                else
                {
                    // A short row that ends a long-enough run (only in open-length mode) steps
                    // back one row, so the emit below ends at the run's last good row. The loop's
                    // increment then revisits the short row with a count of 0.
                    cbValueIndex--;
                }
            }
            else
            {
                cbTmpLinkCount++;
                // In open-length mode, a chain is emitted only when a short row ends it, so the
                // full run is taken.
                if ( cbLineCount == 0 ) continue;
            }

            // Emits a chain. A null result holder turns the call into a yes/no test that returns
            // 1.
            if ( cbTmpLinkCount >= cbLessLineCount )
            {
                //结束判断
                if ( pSearchCardResult == null ) return 1;
                //设置扑克
                int cbCount = 0;
                if ( cbLineCount != 0 )
                {
                    // Fixed mode takes the last cbLineCount rows ending at cbValueIndex.
                    for ( int i = cbValueIndex + 1 - cbLineCount; i <= cbValueIndex; i++ )
                    {
                        int cbTmpCount = 0;
                        int nDistributingTemp = 0;
                        for ( int cbColorIndex = 0; cbColorIndex < 4; cbColorIndex++ )
                        {
                            // Suits are tried from column 3 down to 0 until cbBlockCount cards are
                            // taken. The cards are rebuilt from the counts with MakeCardData
                            // rather than copied from the hand.
                            nDistributingTemp = Distributing.cbDistributing[i][3 - cbColorIndex];

                            for ( int nCount = 0; nCount < nDistributingTemp; nCount++ )
                            {
                                pSearchCardResult.cbResultCard[cbResultCount][cbCount] = ( byte ) MakeCardData( i, (3-cbColorIndex) );
                                cbTmpCount++;
                                cbCount++;
                                if ( cbTmpCount == cbBlockCount ) break;
                            }
                            if ( cbTmpCount == cbBlockCount ) break;
                        }
                    }
                }
                else
                {
                    // Open mode takes all cbTmpLinkCount rows of the run, in rising strength.
                    for ( int i = cbValueIndex + 1 - cbTmpLinkCount; i <= cbValueIndex; i++ )
                    {
                        int cbTmpCount = 0;
                        int nDistributingTemp = 0;
                        for ( int cbColorIndex = 0; cbColorIndex < 4; cbColorIndex++ )
                        {
                            nDistributingTemp = Distributing.cbDistributing[i][3 - cbColorIndex];

                            for ( int nCount = 0; nCount < nDistributingTemp; nCount++ )
                            {
                                pSearchCardResult.cbResultCard[cbResultCount][cbCount] = ( byte ) MakeCardData( i, ( 3 - cbColorIndex ) );                               
                                cbTmpCount++;
                                cbCount++;
                                if ( cbTmpCount == cbBlockCount ) break;
                            }
                            if ( cbTmpCount == cbBlockCount ) break;
                        }
                    }
                }

                pSearchCardResult.cbCardCount[cbResultCount] = ( byte ) cbCount;
                cbResultCount++;

                //设置变量
                if ( cbLineCount != 0 )
                {
                    // Keeping the count one below the length makes the next good row emit the
                    // window moved up by one. With pairs of length 3 on rows 3..6, this gives rows
                    // 3..5 and then rows 4..6.
                    cbTmpLinkCount--;
                }
                else
                {
                    // Open mode starts counting afresh after each emitted run.
                    cbTmpLinkCount = 0;
                }
            }
        }

        //连到A的情况
        if ( cbTmpLinkCount >= cbLessLineCount && cbValueIndex == 12 )
        {
            //结束判断
            if ( pSearchCardResult == null ) return 1;
            //设置扑克
            int cbCount = 0;
            for ( int i = cbValueIndex - cbTmpLinkCount; i < 12; i++ )
            {
                int cbTmpCount = 0;
                int nDistributingTemp = 0;
                for ( int cbColorIndex = 0; cbColorIndex < 4; cbColorIndex++ )
                {
                    nDistributingTemp = Distributing.cbDistributing[i][3 - cbColorIndex];
                    for ( int nCount = 0; nCount < nDistributingTemp; nCount++ )
                    {
                        pSearchCardResult.cbResultCard[cbResultCount][cbCount] = ( byte ) MakeCardData( i, ( 3 - cbColorIndex ) );
                        cbTmpCount++;
                        cbCount++;
                        if ( cbTmpCount == cbBlockCount ) break;
                    }
                    if ( cbTmpCount == cbBlockCount ) break;
                }
            }
            pSearchCardResult.cbCardCount[cbResultCount] = ( byte ) cbCount;
            cbResultCount++;
        }

        //设置结果
       if ( pSearchCardResult != null ) pSearchCardResult.cbSearchCount = ( byte ) cbResultCount;
        // With a null holder the return is the count of chains found, since the early returns give
        // 1.
        return cbResultCount;
    }
    
    //搜索飞机
    int SearchThreeTwoLine(int[] cbHandCardData, int cbHandCardCount, tagSearchCardResult pSearchCardResult )
    {
        //设置结果
        tagSearchCardResult tmpSearchResult = new tagSearchCardResult();

        //临时数组
        tagSearchCardResult tmpSingleWing = new tagSearchCardResult();   //飞机带单牌
        // Builds planes for a leading play. Each open-length run of consecutive triples is paired
        // once with single wings and once with pair wings. All pair-wing results are listed before
        // all single-wing results.
        tagSearchCardResult tmpDoubleWing = new tagSearchCardResult();   //飞机带对牌

        //连牌判断
        int cbTmpResultCount = SearchLineCardType( cbHandCardData, cbHandCardCount, 0, 3, 0, tmpSearchResult );
		//搜索连续3张牌，可能多个不同的3连
        for ( int i = 0; i < cbTmpResultCount; i++ )
        {
        	
        	int[] cbTmpCardData = new int[MAX_COUNT];
            int cbTmpCardCount = cbHandCardCount;
        	
            //剩余手牌不够带单牌时，需要减小飞机长度
            if ( cbHandCardCount - tmpSearchResult.cbCardCount[i] < tmpSearchResult.cbCardCount[i] / 3 )
            {
                int cbNeedDelCount = 3;
                while ( cbHandCardCount + cbNeedDelCount - tmpSearchResult.cbCardCount[i] < ( tmpSearchResult.cbCardCount[i] - cbNeedDelCount ) / 3 )
                {
                    cbNeedDelCount += 3;
                }
                if ( ( tmpSearchResult.cbCardCount[i] - cbNeedDelCount ) / 3 < 2 ) continue;    //不足两连时跳过
                // The cards dropped are the first entries of the plane. SearchLineCardType writes
                // rows upward, so these are its weakest triples. Removal works in place on the
                // same array.
                RemoveCard_2( tmpSearchResult.cbResultCard[i], cbNeedDelCount, tmpSearchResult.cbResultCard[i], tmpSearchResult.cbCardCount[i] );
                tmpSearchResult.cbCardCount[i] -= ( byte ) cbNeedDelCount;
            }
            //组合飞机(只带单牌处理)
           if ( pSearchCardResult == null ) return 1;
            Arraycopy(cbHandCardData,0,cbTmpCardData,0, cbHandCardCount);
            //删除飞机本身的牌，翅膀从余下的牌中取
            int[] cbLineCardData = new int[MAX_COUNT];
            Arraycopy(tmpSearchResult.cbResultCard[i],0,cbLineCardData,0,tmpSearchResult.cbCardCount[i]);
            // The plane's cards are removed from a copy of the hand. The remaining cards keep the
            // caller's descending order.
            RemoveCard(cbLineCardData,tmpSearchResult.cbCardCount[i],cbTmpCardData,cbHandCardCount);
           
            cbTmpCardCount -= tmpSearchResult.cbCardCount[i];
            int cbNeedCount = tmpSearchResult.cbCardCount[i] / 3;
            Arraycopy(tmpSearchResult.cbResultCard[i],0,tmpSingleWing.cbResultCard[tmpSingleWing.cbSearchCount],0,tmpSearchResult.cbCardCount[i]);
        	// The single wings are simply the last cbNeedCount cards of the remainder, the weakest
        	// ones, whatever groups they belong to.
        	Arraycopy(cbTmpCardData,cbTmpCardCount - cbNeedCount,tmpSingleWing.cbResultCard[tmpSingleWing.cbSearchCount], tmpSearchResult.cbCardCount[i],  cbNeedCount);
        	tmpSingleWing.cbCardCount[tmpSingleWing.cbSearchCount] = (byte) (tmpSearchResult.cbCardCount[i] + cbNeedCount);
            tmpSingleWing.cbSearchCount++;
            
            //组合飞机(只带对牌处理)
            if ( cbTmpCardCount < tmpSearchResult.cbCardCount[i] / 3 * 2 )
            {
                int cbNeedDelCount = 3;
                while ( cbTmpCardCount + cbNeedDelCount - tmpSearchResult.cbCardCount[i] < ( tmpSearchResult.cbCardCount[i] - cbNeedDelCount ) / 3 * 2 )
                {
                    cbNeedDelCount += 3;
                }
                if ( ( tmpSearchResult.cbCardCount[i] - cbNeedDelCount ) / 3 < 2 )
                {
                    continue;
                }
                RemoveCard_2( tmpSearchResult.cbResultCard[i], cbNeedDelCount, tmpSearchResult.cbResultCard[i], tmpSearchResult.cbCardCount[i] );
                tmpSearchResult.cbCardCount[i] -= cbNeedDelCount;

                Arraycopy(cbHandCardData,0,cbTmpCardData,0, cbHandCardCount);
                Arraycopy(tmpSearchResult.cbResultCard[i],0,cbLineCardData,0,tmpSearchResult.cbCardCount[i]);
                RemoveCard(cbLineCardData,tmpSearchResult.cbCardCount[i],cbTmpCardData,cbHandCardCount);
                cbTmpCardCount = cbHandCardCount - tmpSearchResult.cbCardCount[i];
            }
            tagAnalyseResultPrompt TmpResult = new tagAnalyseResultPrompt();
            AnalysebCardDataPrompt( cbTmpCardData, cbTmpCardCount, TmpResult );

             int[] cbDistillCard = new int[MAX_COUNT];
             int cbDistillCount = 0;
             int cbLineCount = tmpSearchResult.cbCardCount[i] / 3;
            // The scan starts at row 1, so single cards never become pair wings.
            for (  int j = 1; j < TmpResult.cbBlockCount.length; j++ )  //从对牌开始搜索
            {
                if ( TmpResult.cbBlockCount[j] > 0 )
                {
                    //对牌足够时直接抽取
                    if (  j + 1 == 2 && TmpResult.cbBlockCount[j] >= cbLineCount )
                    {
                        Arraycopy(TmpResult.cbCardData[j], (TmpResult.cbBlockCount[j] - cbLineCount) * (j + 1), cbDistillCard, 0, (j + 1) * cbLineCount );
                        cbDistillCount = (j + 1) * cbLineCount;
                        break;
                    }
                    else
                    {
                        //从各块中逐个抽取两张
                        for ( int k = 0; k < TmpResult.cbBlockCount[j]; k++ )
                        {
                            int cbTmpBlockCount = TmpResult.cbBlockCount[j];
                            // Otherwise two cards are taken from each run of the row, weakest
                            // first, moving on to triples and quads until each triple has its
                            // pair.
                            Arraycopy(TmpResult.cbCardData[j],(cbTmpBlockCount - k - 1) * (j + 1),cbDistillCard, cbDistillCount,  2  );
                            cbDistillCount += 2;
                            if ( cbDistillCount == cbLineCount * 2 )
                            {
                                break;
                            }
                        }
                    }
                    
                }
                if ( cbDistillCount == cbLineCount * 2 )
                {
                    break;
                }
            }

            // Only planes whose pair wings are complete are kept.
            if ( cbDistillCount == cbLineCount * 2 )
            {
                int cbdoubleWingIndex = tmpDoubleWing.cbSearchCount;
            	Arraycopy(tmpSearchResult.cbResultCard[i], 0,tmpDoubleWing.cbResultCard[cbdoubleWingIndex], 0, tmpSearchResult.cbCardCount[i]);
            	Arraycopy(cbDistillCard, 0,tmpDoubleWing.cbResultCard[cbdoubleWingIndex], tmpSearchResult.cbCardCount[i], cbDistillCount );
               
                tmpDoubleWing.cbCardCount[tmpDoubleWing.cbSearchCount] = ( byte ) ( tmpSearchResult.cbCardCount[i] + cbDistillCount );
                tmpDoubleWing.cbSearchCount++;
            }            
        }
      
        //合并飞机
        for ( int i = 0; i < tmpDoubleWing.cbSearchCount; i++ )
        {
            // Results are appended after the entries pSearchCardResult already counts, starting at
            // its cbSearchCount.
            int pSearchIndex = pSearchCardResult.cbSearchCount; 
            Arraycopy(tmpDoubleWing.cbResultCard[i],0,pSearchCardResult.cbResultCard[pSearchIndex],0, tmpDoubleWing.cbCardCount[i]);
            pSearchCardResult.cbCardCount[pSearchCardResult.cbSearchCount++] = tmpDoubleWing.cbCardCount[i];
        }
        for ( int i = 0; i < tmpSingleWing.cbSearchCount; i++ )
        {
        	int pSearchIndex = pSearchCardResult.cbSearchCount;
            Arraycopy(tmpSingleWing.cbResultCard[i],0,pSearchCardResult.cbResultCard[pSearchIndex],0,tmpSingleWing.cbCardCount[i]);
            pSearchCardResult.cbCardCount[pSearchCardResult.cbSearchCount++] = tmpSingleWing.cbCardCount[i];
        }

        return pSearchCardResult == null?0:pSearchCardResult.cbSearchCount;
    }
    
  //排列出牌
    void SortOutCardList(int[] cbCardData, int cbCardCount )
    {
        //变量定义
        int cbCardType = GetCardType( cbCardData, cbCardCount );
        if ( cbCardType == CT_4_LINE_1 || cbCardType == CT_4_LINE_2 )
        {
            tagAnalyseResultPrompt AnalyseResult = new tagAnalyseResultPrompt();
            AnalysebCardDataPrompt( cbCardData, cbCardCount, AnalyseResult );
            // Rows are written with the triple row first and then the rest from the longest down.
            // For a four-with-two play this puts the four cards first, so cbCardData[0] carries
            // their strength; for example 10,10,9,9,9,9 becomes 9,9,9,9,10,10.
            int  cbCount = AnalyseResult.cbBlockCount[2] * 3;
            Arraycopy(AnalyseResult.cbCardData[2], 0, cbCardData, 0,  cbCount );
            for (  int i = AnalyseResult.cbBlockCount.length - 1; i >= 0; i-- )
            {
                if ( i != 2 && AnalyseResult.cbBlockCount[i] > 0 )
                {
                	Arraycopy(AnalyseResult.cbCardData[i], 0,cbCardData,cbCount , AnalyseResult.cbBlockCount[i] * ( i + 1 ) );
                   cbCount += AnalyseResult.cbBlockCount[i] * ( i + 1 );
                }
            }
        }
        else if ( cbCardType == CT_4_LINE_1 || cbCardType == CT_4_LINE_2 )
        {
            tagAnalyseResultPrompt AnalyseResult = new tagAnalyseResultPrompt();
            AnalysebCardDataPrompt( cbCardData, cbCardCount, AnalyseResult );
           int  cbCount = AnalyseResult.cbBlockCount[3] * 4;
            Arraycopy(AnalyseResult.cbCardData[3], 0, cbCardData,0,  cbCount );
            for (  int i = AnalyseResult.cbBlockCount.length - 1; i >= 0; i-- )
            {
                if ( i != 3 && AnalyseResult.cbBlockCount[i] > 0 )
                {
                    Arraycopy(AnalyseResult.cbCardData[i], 0,cbCardData,cbCount , AnalyseResult.cbBlockCount[i] * ( i + 1 ) );
                   cbCount += AnalyseResult.cbBlockCount[i] * ( i + 1 );
                }
            }
        }
    }
    
	//搜索出牌
   public int SearchOutCard_New(int[] cbHandCardData, int cbHandCardCount, int[] cbTurnCardData, int cbTurnCardCount, tagSearchCardResult pSearchCardResult)
    {
         // Fills pSearchCardResult with every candidate play that beats the previous play and
         // returns how many there are. Bombs, then the rocket, are added after the type-specific
         // results.
         int cbResultCount=0;

        if (pSearchCardResult == null){
        	return 0;
        }

        //定义变量
        tagSearchCardResult tmpSearchCardResult = new tagSearchCardResult();

        //构造扑克
        int[] cbCardData=new int[MAX_COUNT];
        int cbCardCount=cbHandCardCount;
        // Works on a sorted copy, so the caller's hand keeps its order.
        Arraycopy(cbHandCardData, 0, cbCardData, 0, cbHandCardCount);
        //排列扑克
       SortCardList(cbCardData,cbCardCount,ST_ORDER);

        //获取类型
        int cbTurnOutType=GetCardType(cbTurnCardData,cbTurnCardCount);
        
         switch (cbTurnOutType)                                      //出牌类型
        {
            case CT_ERROR:        //错误类型
            {
               if (pSearchCardResult==null)
                {
                	return 0;
                }

                //是否一手出完
                 int cbCardType=GetCardType(cbCardData,cbCardCount);
                // When leading, the whole hand is offered first if it forms any legal play, since
                // that ends the hand in one move.
                if (cbCardType!=CT_ERROR)
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=(byte)cbCardCount;
					Arraycopy(cbCardData,0, pSearchCardResult.cbResultCard[cbResultCount],0, cbCardCount);
                    cbResultCount++;
                }

                //最小一组
               byte cbSameCount=0;
                // Next comes the whole run of the weakest strength at the tail. cbSameCount ends
                // as that run's size, or stays 0 when the last two cards differ, and the searches
                // for runs of that size are skipped.
                if ((cbCardCount>1)&&(GetCardLogicValue(cbCardData[cbCardCount-1])==GetCardLogicValue(cbCardData[cbCardCount-2]))) //最后两张同值
                {
                    cbSameCount=1;
                    pSearchCardResult.cbResultCard[cbResultCount][0]=(byte)cbCardData[cbCardCount-1];
                    int cbCardValue_=GetCardLogicValue(cbCardData[cbCardCount-1]);
                    for (int i=cbCardCount-2;i>=0;i--)
                    {
                        if (GetCardLogicValue(cbCardData[i])==cbCardValue_) pSearchCardResult.cbResultCard[cbResultCount][cbSameCount++]=(byte)cbCardData[i];
                        else break;
                    }
                    pSearchCardResult.cbCardCount[cbResultCount]=cbSameCount;
                        cbResultCount++;
                }

                //单牌搜索
                if ((cbSameCount!=1)&&(SearchSameCard(cbCardData,cbCardCount,0,1,tmpSearchCardResult)>0))
                {
                    // From each search only entry 0, its weakest candidate, is kept.
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                    
                }


                //对牌搜索
                if ((cbSameCount!=2)&&(SearchSameCard(cbCardData,cbCardCount,0,2,tmpSearchCardResult)>0))
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                    
                }

                //三张搜索
                if ((cbSameCount!=3)&&(SearchSameCard(cbCardData,cbCardCount,0,3,tmpSearchCardResult)>0))
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }

                //带牌牌型
                if (SearchTakeCardType(cbCardData,cbCardCount,0,3,1,tmpSearchCardResult)>0)
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }
                if (SearchTakeCardType(cbCardData,cbCardCount,0,3,2,tmpSearchCardResult)>0)
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }

                //单连搜索
                if (SearchLineCardType(cbCardData,cbCardCount,0,1,0,tmpSearchCardResult)>0)
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }

                //对连搜索
                if (SearchLineCardType(cbCardData,cbCardCount,0,2,0,tmpSearchCardResult)>0)
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }

                //三连搜索
                if (SearchLineCardType(cbCardData,cbCardCount,0,3,0,tmpSearchCardResult)>0)
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount],0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }

                //飞机搜索
                if (SearchThreeTwoLine(cbCardData,cbCardCount, tmpSearchCardResult) > 0   )
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount], 0, tmpSearchCardResult.cbCardCount[0]);
                    cbResultCount++;
                }
                //炸弹搜索
                if (cbSameCount!=4&&(SearchSameCard( cbCardData, cbCardCount, 0, 4, tmpSearchCardResult)  > 0))
                {
                    pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[0];
                    Arraycopy(tmpSearchCardResult.cbResultCard[0], 0, pSearchCardResult.cbResultCard[cbResultCount], 0, tmpSearchCardResult.cbCardCount[0]);
                	cbResultCount++;
                }
              myLog.i("zz","----cbCardData[0]--->>"+cbCardData[0]);
              myLog.i("zz","----cbCardData[1]--->>"+cbCardData[1]);
            	// The rocket needs both jokers at the head of the sorted copy.
            	if (cbCardCount >= 2 && cbCardData[0] == 0x42 && cbCardData[1] == 0x41)//火箭
                {
                	pSearchCardResult.cbCardCount[cbResultCount]=2;
	               	pSearchCardResult.cbResultCard[cbResultCount][0]=(byte)cbCardData[0];
	               	pSearchCardResult.cbResultCard[cbResultCount][1]=(byte)cbCardData[1];
                	cbResultCount++;               	
                }
            	pSearchCardResult.cbSearchCount=(byte)cbResultCount;
                return cbResultCount;
            }
            case CT_1:
            case CT_2:
            case CT_3:            //单牌, 一对 ，三张
            {
                //获取数值
               int cbReferCard=cbTurnCardData[0];
               int cbSameCount=1;
                if (cbTurnOutType==CT_2) cbSameCount=2;
                else if (cbTurnOutType==CT_3) cbSameCount=3;

                //搜索相同牌
                cbResultCount=SearchSameCard(cbCardData,cbCardCount,cbReferCard,cbSameCount,pSearchCardResult);
                break;
            }
            case CT_1_LINE:      //单连类型
            case CT_2_LINE:      //对连类型
            case CT_3_LINE:      //三连类型
            {
               int cbBlockCount=1;
                if (cbTurnOutType==CT_2_LINE) cbBlockCount=2;
                else if (cbTurnOutType==CT_3_LINE) cbBlockCount=3;
                //上次出牌的连数
               int cbLineCount=cbTurnCardCount/cbBlockCount;

                //搜索顺子
                cbResultCount=SearchLineCardType(cbCardData,cbCardCount,cbTurnCardData[0],cbBlockCount,cbLineCount,pSearchCardResult);
                break;
            }
            case CT_3_LINE_1:      //三带一单
            case CT_3_LINE_2:      //三带一对
            {
                //数目判断
               if(cbCardCount<cbTurnCardCount) break;

                // For one triple with a kicker, index 2 always lies in the triple, whether the
                // kicker comes before or after it: 8,8,8,5 and 9,8,8,8 both give 8.
                if (cbTurnCardCount==4||cbTurnCardCount==5)  //如果上手出的是3带一或者3带二
                {
                   int cbTakeCardCount=(cbTurnOutType==CT_3_LINE_1)?1:2;
                    cbResultCount=SearchTakeCardType(cbCardData,cbCardCount,cbTurnCardData[2],3,cbTakeCardCount,pSearchCardResult);
                }
                else
                {
                   int cbBlockCount=3;
                   // Several triples: the chain length is the play length divided by 4 for single
                   // kickers or 5 for pair kickers.
                   int cbLineCount=cbTurnCardCount/((cbTurnOutType==CT_3_LINE_1)?4:5);
                   int cbTakeCardCount=(cbTurnOutType==CT_3_LINE_1)?1:2;

                   int[] cbTmpTurnCard=new int[MAX_COUNT];
                   Arraycopy(cbTurnCardData, 0, cbTmpTurnCard, 0, cbTurnCardCount);
                   SortOutCardList(cbTmpTurnCard,cbTurnCardCount);

                   //搜索三连
                   cbResultCount=SearchLineCardType(cbCardData,cbCardCount,cbTmpTurnCard[0],cbBlockCount,cbLineCount,pSearchCardResult);

                   //提取带牌
                   boolean bAllDistill=true;
                   for (int i=0;i<cbResultCount;i++)
                   {
                       int cbResultIndex=cbResultCount-i-1;

                       int[] cbTmpCardData=new int[MAX_COUNT];
                       int cbTmpCardCount=cbCardCount;
                       Arraycopy(cbCardData, 0, cbTmpCardData, 0, cbCardCount);
                       cbTmpCardCount-=pSearchCardResult.cbCardCount[cbResultIndex];

                       tagAnalyseResultPrompt TmpResult = new tagAnalyseResultPrompt();
                       AnalysebCardDataPrompt(cbTmpCardData,cbTmpCardCount,TmpResult);

                       int[] cbDistillCard=new int[MAX_COUNT];
                       int cbDistillCount=0;
                       // Kicker runs of the exact kicker size are used first, the weakest
                       // cbLineCount of them when there are enough. Otherwise cbTakeCardCount
                       // cards are taken from each run, weakest first, moving on to longer runs.
                       for (int j=cbTakeCardCount-1;j<TmpResult.cbBlockCount.length;j++)
                       {
                           if (TmpResult.cbBlockCount[j]>0)
                           {
                               //同张数的块足够时直接抽取
                               if (j+1==cbTakeCardCount&&TmpResult.cbBlockCount[j]>=cbLineCount)
                               {
                                   int cbTmpBlockCount=TmpResult.cbBlockCount[j];
                                   cbDistillCount=0;
                                   Arraycopy(TmpResult.cbCardData[j],(cbTmpBlockCount-cbLineCount)*(j+1),cbDistillCard,cbDistillCount,(j+1)*cbLineCount);
                                   cbDistillCount=(j+1)*cbLineCount;
                                   break;
                               }
                               for (int k=0;k<TmpResult.cbBlockCount[j];k++)
                               {
                                   int cbTmpBlockCount=TmpResult.cbBlockCount[j];
                                   Arraycopy(TmpResult.cbCardData[j],(cbTmpBlockCount-k-1)*(j+1),cbDistillCard,cbDistillCount,cbTakeCardCount);
                                   cbDistillCount+=cbTakeCardCount;
                                   if (cbDistillCount==cbTakeCardCount*cbLineCount) break;
                               }
                           }
                           if (cbDistillCount==cbTakeCardCount*cbLineCount) break;
                       }

                       // A complete set of kickers is appended after the chain cards. Otherwise
                       // the entry's length is set to 0 to mark it for removal.
                       if (cbDistillCount==cbTakeCardCount*cbLineCount)
                       {
                           //附加带牌
                           int cbCount=pSearchCardResult.cbCardCount[cbResultIndex];
                           Arraycopy(cbDistillCard, 0, pSearchCardResult.cbResultCard[cbResultIndex], cbCount, cbDistillCount);
                           pSearchCardResult.cbCardCount[cbResultIndex]+=cbDistillCount;
                       }
                       else
                       {
                           //标记删除
                           bAllDistill=false;
                           pSearchCardResult.cbCardCount[cbResultIndex]=0;
                       }
                   }

                   //整理结果
                   if (!bAllDistill)
                   {
                       // The entries that kept their kickers are packed into tmpSearchCardResult
                       // in their order, and cbResultCount becomes the packed count.
                       pSearchCardResult.cbSearchCount=(byte)cbResultCount;
                       cbResultCount=0;
                       for (int i=0;i<pSearchCardResult.cbSearchCount;i++)
                       {
                           if (pSearchCardResult.cbCardCount[i]!=0)
                           {
                               tmpSearchCardResult.cbCardCount[cbResultCount]=pSearchCardResult.cbCardCount[i];
                               Arraycopy(pSearchCardResult.cbResultCard[i], 0, tmpSearchCardResult.cbResultCard[cbResultCount], 0, pSearchCardResult.cbCardCount[i]);
                               cbResultCount++;
                           }
                       }
                       tmpSearchCardResult.cbSearchCount=(byte)cbResultCount;
                       pSearchCardResult=tmpSearchCardResult;
                   }
                }

                break;
            }
            case CT_4_LINE_1:      //四带两单
            case CT_4_LINE_2:      //四带两对
            {
                //副牌判断
                int i=(cbTurnOutType==CT_4_LINE_1)?1:2;
               int[] tmp=new int[MAX_COUNT];  //拷贝出牌数组
               Arraycopy(cbTurnCardData, 0, tmp, 0, cbTurnCardCount);
                // SortOutCardList moves the set of four to the front, so tmp[0] gives the strength
                // that must be beaten.
                SortOutCardList(tmp,cbTurnCardCount);

                //搜索四带
                cbResultCount=SearchTakeCardType(cbCardData,cbCardCount,tmp[0],4,i,pSearchCardResult);
                break;
            }
            case CT_BOME_CARD:    //炸弹类型
            {
                // Against a bomb only a stronger bomb works; that is handled by the bomb search
                // below.
                break;
            }
            //飞机
            case CT_PLANE_CARD:
            {
            	try {
					// Plane answers are appended from index cbResultCount. If anything throws, the
					// trace is printed and the count keeps its last assigned value.
					cbResultCount=SearchOutPlane_New(cbHandCardData,cbHandCardCount,cbTurnCardData,cbTurnCardCount,pSearchCardResult,cbResultCount);
				} catch (Exception e) {
					e.printStackTrace();
				}
            	break;
            }
            case CT_MISSILE_CARD:  //火箭不需要判断
            {
                break;
            }
            default:
                break;
        }

        // Bombs are appended to any result list except against a rocket. The bar is 0 unless the
        // previous play was a bomb.
        if ((cbCardCount>=4)&&(cbTurnOutType!=CT_MISSILE_CARD))
        {
            //变量定义
           int cbReferCard=0;           //首张牌

            //设置变量
            if (cbTurnOutType==CT_BOME_CARD) cbReferCard=cbTurnCardData[0];

            //搜索炸弹
           int cbTmpResultCount=SearchSameCard(cbCardData,cbCardCount,cbReferCard,4,tmpSearchCardResult);
            for (int i=0;i<cbTmpResultCount;i++)
            {
                pSearchCardResult.cbCardCount[cbResultCount]=tmpSearchCardResult.cbCardCount[i];
                Arraycopy(tmpSearchCardResult.cbResultCard[i], 0, pSearchCardResult.cbResultCard[cbResultCount], 0, tmpSearchCardResult.cbCardCount[i]);
                cbResultCount++;
            }
        }
        
        //火箭
        if ((cbTurnOutType!=CT_MISSILE_CARD)&&(cbCardCount>=2)&&(cbCardData[0]==0x42)&&(cbCardData[1]==0x41))  //手中有双王且上家非火箭
        {
            pSearchCardResult.cbCardCount[cbResultCount]=2;
            pSearchCardResult.cbResultCard[cbResultCount][0]=(byte)cbCardData[0];
            pSearchCardResult.cbResultCard[cbResultCount][1]=(byte)cbCardData[1];
            cbResultCount++;
        }

        // The count is written back to the holder the caller passed in.
        pSearchCardResult.cbSearchCount=(byte)cbResultCount;
        return cbResultCount;
    
    }
       
   //搜索飞机
   public int SearchOutPlane_New(int[] cbHandCardData, int cbHandCardCount, int[] cbTurnCardData, int cbTurnCardCount, tagSearchCardResult pSearchCardResult, int cbResultCount )
   {
       // Answers a previous plane. It collects the hand's triples that are stronger than the
       // previous top triple and not 2s, counting sets of four as triples, and chains the
       // consecutive ones into planes. Each chain is cut into windows of the previous plane's
       // length and wings are attached from the rest of the hand. Results go into
       // pSearchCardResult from index cbResultCount.
       AnalyseResult AnalyseResult_Hold_11 = new AnalyseResult();
       AnalysebCardData_bb( cbHandCardData, cbHandCardCount, AnalyseResult_Hold_11 );//根据手牌分析
       AnalyseResult AnalyseResult_Turn = new AnalyseResult();
       AnalysebCardData( cbTurnCardData, cbTurnCardCount, AnalyseResult_Turn );
       int holdThreeCount = AnalyseResult_Hold_11.nThreeCount;
       // Fewer triples than the previous plane means no answer is possible.
       if (holdThreeCount < AnalyseResult_Turn.nThreeCount)//手中三张数少于上家 直接跳出
       {
           return cbResultCount;
       }       
       int HoldataSize = 0;
       int Holdata_11[][]= new int[holdThreeCount][3];
       for (int i=0; i<AnalyseResult_Hold_11.nThreeCount; i++)
       {
       	// Raw rank 2 means the 2s, which cannot be part of a plane.
       	if(GetCardValue(AnalyseResult_Hold_11.nThreeCardData[i*3+0])==2)
       		continue;
           // Only triples above the previous plane's top triple, nThreeCardData[0], are kept,
           // strongest first.
           if(GetCardLogicValue(AnalyseResult_Hold_11.nThreeCardData[i*3+0]) > 
           	GetCardLogicValue(AnalyseResult_Turn.nThreeCardData[0]))
           {
				for (int j = 0; j < 3; j++){
					Holdata_11[HoldataSize][j] = AnalyseResult_Hold_11.nThreeCardData[i * 3 + j];
				}        	
               HoldataSize ++;          
           }           
       }
       int dataTemp[][]=null;
       int nSameCount = 1;
       ArrayList<int[][]> PlaneList=new ArrayList<int[][]>();		//手牌中所有可出的飞机
       
       //开始找连续的三张
       for (int i=0; i<HoldataSize-1; i++)
       {
       	//从大到小的顺
       	if(GetCardLogicValue(Holdata_11[i][0]) == GetCardLogicValue(Holdata_11[i+1][0]+1) )
       	{
       		nSameCount++;
       	}
       	else 
       	{
       		// When the chain breaks after two or more consecutive triples, the chain ending at
       		// index i is copied out.
       		if(nSameCount>=2){
       			dataTemp=new int[nSameCount][3];
       			int k=0;
       			// Filling dataTemp from its end keeps the strongest-first order. Its rows are the
       			// same arrays as in Holdata_11, not copies.
       			for(int j=nSameCount-1;j>=0;j--)dataTemp[j] = Holdata_11[i-k++];
       			PlaneList.add(dataTemp);
       			nSameCount = 1;
       		}
       	}
       }
       // A chain still open after the loop ends at the last collected triple.
       if(nSameCount>=2){
			dataTemp=new int[nSameCount][3];
			int k=0;
			for(int j=nSameCount-1;j>=0;j--)dataTemp[j] = Holdata_11[HoldataSize-1-k++];			
			PlaneList.add(dataTemp);
       }
       if(PlaneList.size()<1){
				return cbResultCount;
	    }   
     
       for(int i=0; i< PlaneList.size(); i++)
       {
       	// Chains shorter than the previous plane are marked null and then filtered into a new
       	// list.
       	if(PlaneList.get(i).length < AnalyseResult_Turn.nThreeCount)
       	{  //用来做移除标记
       		PlaneList.set(i, null);	
       	}
       }
       ArrayList<int[][]> PlaneList_22=new ArrayList<int[][]>();
			for(int i=0; i< PlaneList.size(); i++){
				if(PlaneList.get(i)!=null){
					PlaneList_22.add(PlaneList.get(i));
				}
			}
			if(PlaneList_22.size()<1){
					return cbResultCount;
		    }
			//首张不大于上家的飞机移除
			for(int i=0; i< PlaneList_22.size(); i++){
				// Chains whose strongest triple does not beat the previous top are dropped the
				// same way.
				if(GetCardLogicValue(PlaneList_22.get(i)[0][0]) <= 
						GetCardLogicValue(AnalyseResult_Turn.nThreeCardData[0]))
				{
					PlaneList_22.set(i, null);
				}
			}			
			ArrayList<int[][]> PlaneList_33=new ArrayList<int[][]>();
			for(int i=0; i< PlaneList_22.size(); i++){
				if(PlaneList_22.get(i)!=null){
					PlaneList_33.add(PlaneList_22.get(i));
				}
			}			
			if(PlaneList_33.size()<1){
				return cbResultCount;
		    }
			//按上家飞机长度切分
			ArrayList<int[][]> PlaneList_44=new ArrayList<int[][]>();
			for(int i=0;i<PlaneList_33.size(); i++)
			{
				// Each chain is cut into every window of the previous plane's length. A chain of 4
				// triples against a plane of 2 gives offsets 0 to 2, starting from the strongest.
				int num = PlaneList_33.get(i).length-AnalyseResult_Turn.nThreeCount;
				if(num>0)
				{
					for(int offset=0;offset<=num; offset++)
					{
						int planeBlock[][]=new int[AnalyseResult_Turn.nThreeCount][3];
						for(int inner=0;inner<AnalyseResult_Turn.nThreeCount; inner++)
						{
							planeBlock[inner]=PlaneList_33.get(i)[offset+inner];
						}
						PlaneList_44.add(planeBlock);
					}
				}
				else if(num==0)
				{
					PlaneList_44.add(PlaneList_33.get(i));
				}
			}			
			
			//预处理飞机数据为一维数组
			ArrayList<int[]> PlaneList_55=new ArrayList<int[]>();
			for(int i=0;i< PlaneList_44.size();i++)
			{
				// Each window is flattened into one array of three cards per triple, strongest
				// triple first.
				int[] plane=new int[PlaneList_44.get(i).length*3];
				for(int j=0; j<PlaneList_44.get(i).length; j++)
				{
					System.arraycopy(PlaneList_44.get(i)[j],0, plane, j*3+0, 3);   //各飞机块
				}
				PlaneList_55.add(plane);  
			}

			// The previous plane has single wings when its kicker cards, with a pair counted as
			// two, number one per triple. Both 9,9,9,8,8,8,5,4 and 9,9,9,8,8,8,5,5 pass.
			if (AnalyseResult_Turn.nThreeCount == AnalyseResult_Turn.nSignedCount + AnalyseResult_Turn.nDoubleCount * 2) //飞机带单牌
			{
				//两连飞机
				if(AnalyseResult_Turn.nThreeCount == 2)
				{
					for(int i=0;i<PlaneList_44.size();i++)
					{
						ArrayList <Integer> HoldList_11 = new ArrayList <Integer>();
						ArrayList <Integer> HoldList_22 = new ArrayList <Integer>();
						for(int k=0;k<cbHandCardCount;k++)
						{
							// Two-triple planes take wings from every hand card whose strength
							// differs from both triples.
							if((!(GetCardLogicValue(cbHandCardData[k]) == GetCardLogicValue(PlaneList_44.get(i)[0][0])))
								&& (!(GetCardLogicValue(cbHandCardData[k]) == GetCardLogicValue(PlaneList_44.get(i)[1][0])))
								)
								HoldList_11.add(cbHandCardData[k]);
						}			
						myLog.i("zz", "--------->>");
						
						//同值只保留最后一张
						for(int k=0;k<HoldList_11.size()-1;k++)
						{
							// Marks every card whose neighbour has the same strength, so only the
							// last card of each adjacent run remains as a wing candidate.
							if(GetCardLogicValue(HoldList_11.get(k))==GetCardLogicValue(HoldList_11.get(k+1)))
							{
								HoldList_11.set(k, null);
							}
						}
						
						myLog.i("zz", "--------->>");
						
						for(int k=0;k<HoldList_11.size();k++)
						{
							if(HoldList_11.get(k)!=null)
							{
								HoldList_22.add(HoldList_11.get(k));
							}
						}
						
						int differ = HoldList_22.size() - AnalyseResult_Turn.nThreeCount;
						if(differ < 0){
							// Too few distinct wing cards ends the whole search, keeping the
							// results already added.
							return cbResultCount;
						}
						int[] data_single_00 = new int[HoldList_22.size()];
						for(int k=0;k<data_single_00.length;k++)
						{
							data_single_00[k] = HoldList_22.get(k);
						}	
						myLog.i("zz", "--------->>");
						for(int k=0;k<=0;k++)
						{
							int data[] = new int[8];
							// The two wing cards come first, then the six plane cards, giving
							// eight cards in all.
							System.arraycopy(data_single_00, k, data, 0, 2);
							System.arraycopy(PlaneList_55.get(i), 0, data, 2, PlaneList_55.get(i).length);
							//将飞机数据放入结果
							pSearchCardResult.cbCardCount[cbResultCount] = (byte)(AnalyseResult_Turn.nThreeCount*4);
							
							Arraycopy(data,0, pSearchCardResult.cbResultCard[cbResultCount],0, pSearchCardResult.cbCardCount[cbResultCount]);
							cbResultCount++;
							// The result holder has MAX_COUNT entries, so the search stops when it
							// is full.
							if(cbResultCount>=MAX_COUNT) return cbResultCount;
						}							
					}					
				}
				else
				{
					for(int i=0;i<PlaneList_44.size();i++)
					{
						ArrayList <Integer> HoldList_11 = new ArrayList <Integer>();
						int[][] Holddata_temp = PlaneList_44.get(i);
						int data_temp_11[] = new int[MAX_COUNT];
						System.arraycopy(cbHandCardData, 0, data_temp_11, 0, cbHandCardCount);
						//去掉飞机牌
						for(int j=0;j<cbHandCardCount;j++)
						{
							for(int k=0;k<Holddata_temp.length;k++)
							{
								// Every card sharing a plane strength is cleared, so the fourth
								// card of a set used as a triple is removed too.
								if(GetCardLogicValue(cbHandCardData[j])==GetCardLogicValue(Holddata_temp[k][0]))
								{
									data_temp_11[j] = 0;
								}
							}
						}
						int data_temp_22[] = new int[MAX_COUNT];
						int data_temp_22_size = 0;
						// The scan covers all MAX_COUNT slots; those past cbHandCardCount were
						// never filled and stay 0, so they are skipped.
						for(int j=0;j<data_temp_11.length;j++)
						{
							if(data_temp_11[j]!=0)
							{
								data_temp_22[data_temp_22_size++] = data_temp_11[j];
							}
						}
						if(data_temp_22_size<AnalyseResult_Turn.nThreeCount){
							return cbResultCount;
						}				
						
						SortCardList(data_temp_22, data_temp_22_size, ST_ORDER);
						AnalyseResult AnalyseResult_Hold_temp = new AnalyseResult();
						AnalysebCardData(data_temp_22, data_temp_22_size, AnalyseResult_Hold_temp);
						// Wing candidates are gathered group by group: one card of each set of
						// four, one of each triple, entries from the pair list, then every single.
						for(int j=0;j<AnalyseResult_Hold_temp.nFourCount;j++)
						{
							HoldList_11.add(AnalyseResult_Hold_temp.nFourCardData[j*4+0]);
						}
						for(int j=0;j<AnalyseResult_Hold_temp.nThreeCount;j++)
						{
							HoldList_11.add(AnalyseResult_Hold_temp.nThreeCardData[j*3+0]);
						}
						for(int j=0;j<AnalyseResult_Hold_temp.nDoubleCount;j++)
						{
							HoldList_11.add(AnalyseResult_Hold_temp.nDoubleCardData[j]);
						}
						for(int j=0;j<AnalyseResult_Hold_temp.nSignedCount;j++)
						{
							HoldList_11.add(AnalyseResult_Hold_temp.nSignedCardData[j]);
						}			
						
						//单牌不足时从四张中补一张
						if(HoldList_11.size()<AnalyseResult_Turn.nThreeCount)
						{
							// When exactly one wing is missing, the second card of the first set
							// of four is added.
							if(HoldList_11.size()==AnalyseResult_Turn.nThreeCount-1)
								HoldList_11.add(AnalyseResult_Hold_temp.nFourCardData[1]);
							else
							{
								return cbResultCount;
							}
						}
						int[] data_single = new int[HoldList_11.size()];
						for(int k=0;k<data_single.length;k++)
						{
							data_single[k] = HoldList_11.get(k);
						}
						int differ = HoldList_11.size() - AnalyseResult_Turn.nThreeCount;
						if(differ < 0){
							return cbResultCount;
						}
						for(int k=0;k<=0;k++)
						{
							int data[] = new int[AnalyseResult_Turn.nThreeCount*4];
							// The first nThreeCount candidates become the wings and are placed
							// before the plane cards, for a play of four cards per triple.
							System.arraycopy(data_single, k, data, 0, AnalyseResult_Turn.nThreeCount);
							System.arraycopy(PlaneList_55.get(i), 0, data, AnalyseResult_Turn.nThreeCount, PlaneList_55.get(i).length);
							//将飞机数据放入结果
							pSearchCardResult.cbCardCount[cbResultCount] = (byte)(AnalyseResult_Turn.nThreeCount*4);
							
							Arraycopy(data, 0, pSearchCardResult.cbResultCard[cbResultCount],0, pSearchCardResult.cbCardCount[cbResultCount]);
							cbResultCount++;
							if(cbResultCount>=MAX_COUNT) return cbResultCount;
						}						
					}				
				}				
			}
			else//飞机带对牌
			{
				for(int i=0;i<PlaneList_44.size();i++)
				{
					ArrayList <Integer> HoldList_11 = new ArrayList <Integer>();
					ArrayList <Integer> HoldList_22 = new ArrayList <Integer>();
					int[][] Holddata_temp = PlaneList_44.get(i);
					int data_temp_11[] = new int[MAX_COUNT];
					System.arraycopy(cbHandCardData, 0, data_temp_11, 0, cbHandCardCount);
					//去掉飞机牌
					for(int j=0;j<cbHandCardCount;j++)
					{
						for(int k=0;k<Holddata_temp.length;k++)
						{
							// Pair wings use the same removal of the plane strengths from a copy
							// of the hand.
							if(GetCardLogicValue(cbHandCardData[j])==GetCardLogicValue(Holddata_temp[k][0]))
							{
								data_temp_11[j] = 0;
							}
						}
					}
					int data_temp_22[] = new int[MAX_COUNT];
					int data_temp_22_size = 0;
					for(int j=0;j<data_temp_11.length;j++)
					{
						if(data_temp_11[j]!=0)
						{
							data_temp_22[data_temp_22_size++] = data_temp_11[j];
						}
					}	
					if(data_temp_22_size<AnalyseResult_Turn.nThreeCount*2){
						return cbResultCount;
					}
					
					SortCardList(data_temp_22, data_temp_22_size, ST_ORDER);
					AnalyseResult AnalyseResult_Hold_temp = new AnalyseResult();
					AnalysebCardData(data_temp_22, data_temp_22_size, AnalyseResult_Hold_temp);
					// Candidates come in twos: two cards of each set of four, two of each triple,
					// then both cards of every pair. Singles are never used as pair wings.
					for(int j=0;j<AnalyseResult_Hold_temp.nFourCount;j++)
					{
						HoldList_11.add(AnalyseResult_Hold_temp.nFourCardData[j*4+0]);
						HoldList_11.add(AnalyseResult_Hold_temp.nFourCardData[j*4+1]);
					}
					for(int j=0;j<AnalyseResult_Hold_temp.nThreeCount;j++)
					{
						HoldList_11.add(AnalyseResult_Hold_temp.nThreeCardData[j*3+0]);
						HoldList_11.add(AnalyseResult_Hold_temp.nThreeCardData[j*3+1]);
					}
					for(int j=0;j<AnalyseResult_Hold_temp.nDoubleCount*2;j++)
					{
						HoldList_11.add(AnalyseResult_Hold_temp.nDoubleCardData[j]);
					}			
					
					int[] data_double = new int[HoldList_11.size()];
					for(int k=0;k<data_double.length;k++)
					{
						data_double[k] = HoldList_11.get(k);
					}
					// Each two candidate cards form one wing, and one wing is needed per triple.
					int differ = HoldList_11.size()/2 - AnalyseResult_Turn.nThreeCount;
					if(differ < 0){
						return cbResultCount;
					}
					for(int k=0;k<=0;k++)
					{
						int data[] = new int[(AnalyseResult_Turn.nThreeCount*3) + (AnalyseResult_Turn.nThreeCount*2)];
						// The first 2*nThreeCount candidates are placed before the plane cards,
						// for a play of five cards per triple.
						System.arraycopy(data_double, k, data, 0, AnalyseResult_Turn.nThreeCount*2);
						System.arraycopy(PlaneList_55.get(i), 0, data, AnalyseResult_Turn.nThreeCount*2, PlaneList_55.get(i).length);
						//将飞机数据放入结果
						pSearchCardResult.cbCardCount[cbResultCount] = (byte)(AnalyseResult_Turn.nThreeCount*5);
						
						Arraycopy(data, 0, pSearchCardResult.cbResultCard[cbResultCount],0, pSearchCardResult.cbCardCount[cbResultCount]);
						cbResultCount++;
						if(cbResultCount>=MAX_COUNT) return cbResultCount;
					}							
				}					
			}			
			return cbResultCount;
   }    
	
	//删除扑克
	public boolean RemoveCard_2(byte[] cbRemoveCard, int nRemoveCount, byte[] cbCardData, int nCardCount)
	{
		//检验数据
		if (nRemoveCount>nCardCount||nCardCount>MAX_COUNT) return false;
		
		//定义变量
		int nDeleteCount=0;
		// Byte counterpart of RemoveCard. Every card to remove is read before cbCardData is
		// written, so passing the same array for both, as SearchThreeTwoLine does, drops its
		// leading entries and shifts the rest forward.
		int[] nTempCardData = new int[MAX_COUNT];
		Arraycopy(cbCardData,0, nTempCardData,0, nCardCount);
		
		//置零扑克
		for(int i=0;i<nRemoveCount;i++)
		{
			int nCardRemoveInex = cbRemoveCard[i];
			
			for(int j=0;j<nCardCount;j++)
			{
				//删除扑克
				if(nCardRemoveInex==nTempCardData[j])
				{
					nDeleteCount++;
					nTempCardData[j]=0;
					break;
				}
			}
		}
		//判断是否删除正确
		if (nDeleteCount!=nRemoveCount)
		{
			Log.e("REMOVECARD", "ERROR");
			return false;
		}
		//清理扑克
		nDeleteCount=0;
		for(int i=0;i<nCardCount;i++)
		{
			if(nTempCardData[i]!=0)
			{
				cbCardData[nDeleteCount++] = (byte)nTempCardData[i];
			}
		}
		return true;
	}
    
    //byte数组转int数组
    public int[] ByteArrayToIntArray(byte[] dataByte){
    	// Returns null for a null or empty array. Bytes widen with sign extension, and card codes
    	// up to 0x42 are positive, so they come through unchanged.
    	int[] dataInt = null;
    	if(dataByte!=null && dataByte.length>0)
    	{
    		dataInt = new int[dataByte.length];
    		for(int i=0;i<dataInt.length;i++)
    		{
    			dataInt[i] = dataByte[i];
    		}
	    }
    	return dataInt;
    }
    
    //数组拷贝(int/byte互转)
    public void Arraycopy(int[] src, int srcPos, int[] dest, int destPos, int length)
    { 
    	// Copies element by element from the lowest index. The overloads below use the same loop
    	// to convert between int and byte arrays, which System.arraycopy cannot do.
    	for (int i = 0; i < length; i++)
    	{
    		dest[destPos+i] = src[srcPos+i];
    	}
    }
    
    public void Arraycopy(int[] src, int srcPos, byte[] dest, int destPos, int length)
    { 
    	for (int i = 0; i < length; i++)
    	{
    		// Narrowing keeps the low eight bits, which hold every card code unchanged.
    		dest[destPos+i] = (byte) src[srcPos+i];
    	}
    } 
    
    public void Arraycopy(byte[] src, int srcPos, byte[] dest, int destPos, int length)
    { 
    	for (int i = 0; i < length; i++)
    	{
    		dest[destPos+i] = src[srcPos+i];
    	}
    }
    
    public void Arraycopy(byte[] src, int srcPos, int[] dest, int destPos, int length)
    { 
    	for (int i = 0; i < length; i++)
    	{
    		// Widening a byte sign-extends it; card codes are positive, so their values stay the
    		// same.
    		dest[destPos+i] = src[srcPos+i];
    	}
    }
}
