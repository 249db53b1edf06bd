/*
 * Masks a password field by handing the view a character sequence that has the source text's
 * length but reports '*' at every index, so the real characters are never drawn.
 */
package com.ixtaro.diyView;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password as '*'.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return new Asterisks(source);
	}

	private static class Asterisks implements CharSequence {
		private final CharSequence mSource;

		Asterisks(CharSequence source) {
			mSource = source;
		}

		@Override
		public int length() {
			return mSource.length();
		}

		@Override
		public char charAt(int index) {
			return '*';
		}

		@Override
		public CharSequence subSequence(int start, int end) {
			return new Asterisks(mSource.subSequence(start, end));
		}

		@Override
		public String toString() {
			// A new char array is filled with '\0', so replacing that character gives one '*' per
			// source character; a source of length 3 becomes "***".
			return new String(new char[length()]).replace('\0', '*');
		}
	}
}
