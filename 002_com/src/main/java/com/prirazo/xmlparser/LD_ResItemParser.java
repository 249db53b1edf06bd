/*
 * Parses a UTF-8 XML resource list into ResItem objects, one for each ResItem start tag, taking
 * fileName, fileSize and fileCrc from its attributes. The list is created at the document start,
 * so a stream with no ResItem tags gives an empty list, and other tags are passed over.
 */
package com.prirazo.xmlparser;

import android.util.Xml;

import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class LD_ResItemParser {


    /**
     * 资源条目的实体
     */
    public class ResItem {
	private String fileName;
	private long fileSize;
	private long fileCrc;

	/**
	 * Attribute names that parse reads and toString reuses as labels.
	 */
	public final static String fileName_str = "fileName";
	public final static String fileSize_str = "fileSize";
	public final static String fileCrc_str = "fileCrc";

	public String getFileName() {
	    return fileName;
	}

	public void setFileName(String fileName) {
	    this.fileName = fileName;
	}

	public long getFileSize() {
	    return fileSize;
	}

	public void setFileSize(long fileSize) {
	    this.fileSize = fileSize;
	}

	public long getFileCrc() {
	    return fileCrc;
	}

	public void setFileCrc(long fileCrc) {
	    this.fileCrc = fileCrc;
	}

	@Override
	public String toString() {
	    return new StringBuilder().append(fileName_str + ":")
		    .append(fileName).append(", " + fileSize_str + ":")
		    .append(fileSize).append(", " + fileCrc_str + ":")
		    .append(fileCrc).toString();
	}

    }

    /**
     * 根据资源列表解析每个资源条目ResItem
     */
    public ArrayList<ResItem> parse(InputStream inStream) throws Exception {
	ArrayList<ResItem> ItemList = null;
	ResItem Item = null;

	// XmlPullParser是接口，由工厂类获得解析器
	 XmlPullParser parser = Xml.newPullParser();
		// 字节流输入，编码为utf-8
	 parser.setInput(inStream, "UTF-8");


	// event代表事件的编号，编号是整型数字，是常量————解析事件编号——目前状态
	int event = parser.getEventType();
	while (event != XmlPullParser.END_DOCUMENT) {
	    // pull解析器碰见xml的解析事件从0开始，所以可通过获得事件的编号动态的执行操作
	    switch (event) {
	    case XmlPullParser.START_DOCUMENT:
		// A fresh parser reports START_DOCUMENT as its first event, so the list exists before any
		// tag is handled.
		ItemList = new ArrayList<ResItem>();
		break;
	    case XmlPullParser.START_TAG:
		// tagName代表开始标签的名字
		String tagName = parser.getName();

		if (tagName.equals("ResItem")) {
		    Item = new ResItem();
		    Item.setFileName(parser
			    .getAttributeValue("", ResItem.fileName_str));// 属性名字
		    // Long.parseLong throws NumberFormatException for a missing or non-numeric attribute,
		    // which ends the whole parse with no list returned.
		    Item.setFileSize(Long.parseLong(parser.getAttributeValue(
			    "", ResItem.fileSize_str)));// 获得属性的值
		    Item.setFileCrc(Long.parseLong(parser.getAttributeValue("",
			    ResItem.fileCrc_str)));
		    // The extra next() below and the one at the loop end together move two events on, so
		    // the event right after the tag is skipped, such as the END_TAG of an empty <ResItem
		    // .../>.
		    ItemList.add(Item);
		    // 跳过下一个事件
		    event = parser.next();
		}
		break;
	    case XmlPullParser.END_TAG:
		break;
	    }
	    event = parser.next();
	}
	return ItemList;
    }
}
