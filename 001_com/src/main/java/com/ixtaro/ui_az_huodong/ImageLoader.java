/*
 * Keeps one static list of row-to-name entries for every instance: the constructor hands that same
 * list to the base cache, and the static methods clear, fill, size and read it.
 */
package com.ixtaro.ui_az_huodong;

import java.util.ArrayList;

/**
 * The picture cache of the notices (activity pages), with its own row-to-name list.
 */
public class ImageLoader extends TorvaLix.frame.ImageLoader {
	private static ArrayList<String> Bitmap_index_name = new ArrayList<String>();

	public ImageLoader(int maxSize) {
		super(maxSize, Bitmap_index_name);
	}

	public static void clear_Bitmap_index_name() {
		Bitmap_index_name.clear();
	}

	public static void add_bitmap_index_name(int index, String name) {
		addName(Bitmap_index_name, index, name);
	}

	public static int getBitmap_index_name_size() {
		return Bitmap_index_name.size();
	}

	public static String getNameByIndex(int index) {
		return getName(Bitmap_index_name, index);
	}
}
