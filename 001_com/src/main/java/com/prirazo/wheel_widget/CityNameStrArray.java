package com.prirazo.wheel_widget;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The province and city names of the area picker, read from an XML stream of the form
 * {@code <root><province name="..."><city name="..."/>...</province>...</root>}.
 * A stream that is missing or cannot be read leaves empty lists.
 */
public class CityNameStrArray {
	public String[] mProvinceDatas = new String[0];
	public Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	public String mCurrentProviceName;

	public CityNameStrArray(InputStream mInputStream) {
		List<String> provinces = new ArrayList<String>();
		List<String> cities = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(mInputStream, "UTF-8");
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG && parser.getName().equals("province")) {
					provinces.add(parser.getAttributeValue(null, "name"));
					cities = new ArrayList<String>();
				} else if (type == XmlPullParser.START_TAG && parser.getName().equals("city") && cities != null) {
					cities.add(parser.getAttributeValue(null, "name"));
				} else if (type == XmlPullParser.END_TAG && parser.getName().equals("province")) {
					mCitisDatasMap.put(provinces.get(provinces.size() - 1), cities.toArray(new String[0]));
					cities = null;
				}
			}
			mInputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		mProvinceDatas = provinces.toArray(new String[0]);
		if (mProvinceDatas.length > 0) {
			mCurrentProviceName = mProvinceDatas[0];
		}
	}
}
