package com.brinoto.others;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/** Saves a text to a file named after the given name, on the device's storage. */
public class TextSave {
	public static void saveTextInfoToFile(String text, String name) {
		try {
			File file = new File(Environment.getExternalStorageDirectory(), name + ".txt");
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
