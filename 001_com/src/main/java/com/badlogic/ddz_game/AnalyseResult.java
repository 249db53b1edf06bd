package com.badlogic.ddz_game;

import java.util.Arrays;

/** A hand grouped by equal card values: singles, pairs, triples and fours, each group kept consecutively. */
public class AnalyseResult {
	public int nSignedCount;
	public int nDoubleCount;
	public int nThreeCount;
	public int nFourCount;
	public int[] nSignedCardData = new int[20];
	public int[] nDoubleCardData = new int[20];
	public int[] nThreeCardData = new int[20];
	public int[] nFourCardData = new int[20];

	public void ResetData() {
		nSignedCount = nDoubleCount = nThreeCount = nFourCount = 0;
		Arrays.fill(nSignedCardData, 0);
		Arrays.fill(nDoubleCardData, 0);
		Arrays.fill(nThreeCardData, 0);
		Arrays.fill(nFourCardData, 0);
	}
}
