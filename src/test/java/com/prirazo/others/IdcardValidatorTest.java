/*
 * Checks isValidatedAllIdcard on 18-character ids (check digit, month range) and on 15- and
 * 14-digit lengths.
 */
package com.prirazo.others;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdcardValidatorTest {
	@Test
	public void checkDigitAndBirthDate() {
		IdcardValidator v = new IdcardValidator();
		assertTrue(v.isValidatedAllIdcard("11010519491231002X"));
		// Differs from the valid id only in its last character.
		assertFalse(v.isValidatedAllIdcard("110105194912310021"));   // wrong check digit
		assertFalse(v.isValidatedAllIdcard("11010519491331002X"));   // month 13
		assertTrue(v.isValidatedAllIdcard("110105491231002"));       // 15 digits
		// Fourteen digits, neither accepted length.
		assertFalse(v.isValidatedAllIdcard("11010519491231"));
	}
}
