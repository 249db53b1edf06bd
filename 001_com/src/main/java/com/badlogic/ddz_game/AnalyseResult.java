package com.badlogic.ddz_game;

/**
 * Result of GameLogic.AnalysebCardData: the cards of a hand grouped by how many share a value.
 * Each group sits in the list for its size, its cards one after another (group k of the pairs at
 * nDoubleCardData[k*2], [k*2+1]); the counts are the numbers of groups.
 */
public class AnalyseResult {
	public int nSignedCount;
	public int nDoubleCount;
	public int nThreeCount;
	public int nFourCount;
	public int[] nSignedCardData = new int[GameLogic.MAX_COUNT];
	public int[] nDoubleCardData = new int[GameLogic.MAX_COUNT];
	public int[] nThreeCardData = new int[GameLogic.MAX_COUNT];
	public int[] nFourCardData = new int[GameLogic.MAX_COUNT];

	/**
	 * Empties every group.
	 */
	public void ResetData() {
		nSignedCount = 0;
		nDoubleCount = 0;
		nThreeCount = 0;
		nFourCount = 0;
		java.util.Arrays.fill(nSignedCardData, 0);
		java.util.Arrays.fill(nDoubleCardData, 0);
		java.util.Arrays.fill(nThreeCardData, 0);
		java.util.Arrays.fill(nFourCardData, 0);
	}
}
