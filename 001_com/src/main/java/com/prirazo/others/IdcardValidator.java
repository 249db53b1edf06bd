/*
 * Accepts 15 digits whose birth digits (positions 6 to 11) form a 19xx date, or 18 characters with
 * a valid eight-digit birth date and a matching check character.
 */
package com.prirazo.others;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The resident ID number check: 15 digits, or 17 digits and a check digit (0-9 or X), with a real birth date. */
public class IdcardValidator {
	private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
	private static final String CHECK = "10X98765432";

	public boolean isValidatedAllIdcard(String idcard) {
		if (idcard == null) {
			return false;
		}
		if (idcard.matches("[0-9]{15}")) {
			return isDate("19" + idcard.substring(6, 12));
		}
		if (!idcard.matches("[0-9]{17}[0-9Xx]") || !isDate(idcard.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idcard.charAt(i) - '0') * WEIGHT[i];
		}
		// The check character is CHECK at the weighted sum mod 11: a sum of 25 gives index 3, so
		// it must be '9'.
		return Character.toUpperCase(idcard.charAt(17)) == CHECK.charAt(sum % 11);
	}

	private boolean isDate(String yyyyMMdd) {
		SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
		// Non-lenient, so a day such as the 30th of February fails instead of rolling over.
		f.setLenient(false);
		try {
			Date d = f.parse(yyyyMMdd);
			return !d.after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}
}
