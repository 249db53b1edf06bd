/*
 * Exercises GameLogic's card rules under Robolectric. cards builds sorted card codes from plain
 * ranks, and type and beats wrap GetCardType and CompareCard. The tests cover hand classification,
 * refused sets and comparisons between plays. They also cover the hint searches SearchOutCard_New
 * and SearchThreeTwoLine, which fill a tagSearchCardResult with candidate plays.
 */
package com.badlogic.ddz_game;

import static com.badlogic.ddz_game.GameLogic.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The card rules the game rests on: hand types, comparisons and the hint search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameLogicTest {
	private final GameLogic logic = new GameLogic();

	/** Cards by rank (3..10, 11 J, 12 Q, 13 K, 14 A, 15 "2", 16/17 jokers); suits cycle so equal ranks differ. */
	private int[] cards(int... ranks) {
		int[] c = new int[ranks.length];
		for (int i = 0; i < ranks.length; i++) {
			int r = ranks[i];
			int suit = 0;
			// Counts earlier copies of the same rank, so ranks 9,9,9 get high nibbles 0x00, 0x10
			// and 0x20 and never collide.
			for (int j = 0; j < i; j++) {
				if (ranks[j] == r) suit += 0x10;
			}
			// The low nibble is the face, with rank 14 giving 1 and 15 giving 2; ranks 16 and 17
			// take their own fixed codes.
			c[i] = r == 16 ? 0x41 : r == 17 ? 0x42 : suit | (r >= 14 ? r - 13 : r);
		}
		// Ranks may be listed in any order because the codes are sorted by ST_ORDER before any
		// rule sees them.
		logic.SortCardList(c, c.length, ST_ORDER);
		return c;
	}

	private int type(int... ranks) {
		return logic.GetCardType(cards(ranks), ranks.length);
	}

	/**
	 * True when next may be played over table; CompareCard takes the table's cards first and both
	 * lengths explicitly.
	 */
	private boolean beats(int[] table, int[] next) {
		return logic.CompareCard(table, next, table.length, next.length);
	}

	@Test
	public void handTypes() {
		assertEquals(CT_1, type(9));
		assertEquals(CT_2, type(9, 9));
		assertEquals(CT_3, type(9, 9, 9));
		assertEquals(CT_3_LINE_1, type(9, 9, 9, 4));
		assertEquals(CT_3_LINE_2, type(9, 9, 9, 4, 4));
		assertEquals(CT_1_LINE, type(3, 4, 5, 6, 7));
		assertEquals(CT_2_LINE, type(5, 5, 6, 6, 7, 7));
		assertEquals(CT_3_LINE, type(5, 5, 5, 6, 6, 6));
		assertEquals(CT_PLANE_CARD, type(5, 5, 5, 6, 6, 6, 9, 11));
		assertEquals(CT_PLANE_CARD, type(5, 5, 5, 6, 6, 6, 9, 9, 11, 11));
		assertEquals(CT_4_LINE_1, type(8, 8, 8, 8, 3, 4));
		assertEquals(CT_4_LINE_2, type(8, 8, 8, 8, 3, 3, 4, 4));
		assertEquals(CT_BOME_CARD, type(8, 8, 8, 8));
		assertEquals(CT_MISSILE_CARD, type(16, 17));
	}

	@Test
	public void illegalSetsAreRefused() {
		assertEquals(CT_ERROR, type(9, 10));
		assertEquals(CT_ERROR, type(11, 12, 13, 14, 15));       // a 2 never joins a straight
		assertEquals(CT_ERROR, type(3, 4, 5, 6));               // too short
		assertEquals(CT_ERROR, type(5, 5, 6, 6));               // two pairs are no pair straight
		assertEquals(CT_ERROR, type(5, 5, 5, 7, 7, 7));         // triples not consecutive
		// A triple with two unequal singles is neither a triple with one card nor a triple with a
		// pair.
		assertEquals(CT_ERROR, type(9, 9, 9, 4, 5));
	}

	@Test
	public void comparisons() {
		assertTrue(beats(cards(9), cards(10)));
		assertFalse(beats(cards(10), cards(9)));
		assertTrue(beats(cards(14), cards(15)));                 // a 2 beats an ace
		assertTrue(beats(cards(9, 9, 9, 4), cards(10, 10, 10, 3))); // the triple decides, not the wing
		assertFalse(beats(cards(3, 4, 5, 6, 7), cards(4, 5, 6, 7, 8, 9))); // other length
		assertFalse(beats(cards(9, 9), cards(10, 10, 10)));      // other type
		assertTrue(beats(cards(15, 15, 15, 14), cards(3, 3, 3, 3))); // a bomb beats a non-bomb
		assertTrue(beats(cards(3, 3, 3, 3), cards(4, 4, 4, 4)));
		assertFalse(beats(cards(4, 4, 4, 4), cards(3, 3, 3, 3)));
		assertFalse(beats(cards(4, 4, 4, 4), cards(15)));
		assertTrue(beats(cards(15, 15, 15, 15), cards(16, 17))); // the rocket beats all
	}

	@Test
	public void hintFindsTheSmallestPlayThatBeatsTheTurn() {
		int[] hand = cards(3, 5, 5, 8, 8, 13, 13, 13, 13);
		GameLogic.tagSearchCardResult result = logic.GETtagSearchCardResultTnstance();
		// n is the number of candidate plays; play i holds cbCardCount[i] cards in
		// cbResultCard[i].
		int n = logic.SearchOutCard_New(hand, hand.length, cards(6, 6), 2, result);
		// Against 6,6 the pair of 8s and the bomb of 13s both win, while the 5s lose, so at least
		// two offers are expected.
		assertTrue(n >= 2);
		assertEquals(2, result.cbCardCount[0]);
		assertEquals(8, logic.GetCardLogicValue(result.cbResultCard[0][0]));   // the pair of 8s first
		int last = n - 1;                                                        // the bomb offered last
		assertEquals(4, result.cbCardCount[last]);
		assertEquals(13, logic.GetCardLogicValue(result.cbResultCard[last][0]));
	}

	@Test
	public void aPlaneTakesItsWingsFromTheOtherCards() {
		GameLogic.tagSearchCardResult result = logic.GETtagSearchCardResultTnstance();
		// In 3,4,5,5,5,6,6,6,13 the 5s and 6s form one plane; its six triple cards fill slots 0 to
		// 5 and the wings fill slots 6 and 7.
		assertEquals(1, logic.SearchThreeTwoLine(cards(3, 4, 5, 5, 5, 6, 6, 6, 13), 9, result));
		assertEquals(8, result.cbCardCount[0]);
		assertEquals(4, logic.GetCardLogicValue(result.cbResultCard[0][6]));      // the two lowest others: 4 and 3
		assertEquals(3, logic.GetCardLogicValue(result.cbResultCard[0][7]));
	}

	@Test
	public void noBombBeatsTheRocket() {
		assertFalse(beats(cards(16, 17), cards(15, 15, 15, 15)));
	}

	@Test
	public void aFreeLeadOffersTheWholeHandFirstAndAStraightUpToTheAce() {
		GameLogic.tagSearchCardResult result = logic.GETtagSearchCardResultTnstance();
		// An empty table with a count of zero is a free lead.
		logic.SearchOutCard_New(cards(3, 4, 5, 6, 7), 5, new int[0], 0, result);
		assertEquals(5, result.cbCardCount[0]);                                  // the whole hand in one play

		int[] hand = cards(3, 10, 11, 12, 13, 14);
		result = logic.GETtagSearchCardResultTnstance();
		int n = logic.SearchOutCard_New(hand, hand.length, new int[0], 0, result);
		boolean straight = false;
		for (int i = 0; i < n; i++) {                                             // 10 J Q K A among the offers
			// Rank 14 is encoded with face 1, so a logic value of 14 on the fifth card proves the
			// ace ranks above the king in straights.
			straight |= result.cbCardCount[i] == 5 && logic.GetCardLogicValue(result.cbResultCard[i][0]) == 10
					&& logic.GetCardLogicValue(result.cbResultCard[i][4]) == 14;
		}
		assertTrue(straight);
	}
}
