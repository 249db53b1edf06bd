/*
 * Reads version-update data from a UTF-8 XML stream: parse walks the pull events to the first
 * Version start tag, copies that tag's attributes into fields and returns, and the getters then
 * expose those fields. The fields cover version name and code, must-update and install-whole
 * flags, light, whole, shell and real-light APK names with CRC and size, a required-file list with
 * CRC and size, a dex path and a brief. Dex, shell and real-light attributes are read inside catch
 * blocks that log failures, while other numeric attributes throw out of parse.
 * deal_VerBrief_Change rewrites the brief that parse stored.
 */
package com.prirazo.xmlparser;

import android.util.Xml;

import com.ixtaro.application.LD_Log;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class LD_VersionParser {

	/**
	 * Raw attribute strings, null when the attribute is absent or parse has not run.
	 */
	private String verName, verCode;

	/**
	 * Attribute names passed to getAttributeValue and reused as labels in toString.
	 */
	private final String verName_str = "verName";
	private final String verCode_str = "verCode";

	// 版本更新
	private boolean verMustUpdate;// 是否强制更新
	/**
	 * This flag and verMustUpdate come from Boolean.parseBoolean, so only a case-insensitive
	 * "true" sets them, and a missing attribute gives false.
	 */
	private boolean verInstallWhole;// 是否安装整包

	private final String verMustUpdate_str = "verMustUpdate";
	/**
	 * Starts as "" from the constructor, but parse sets it to null when the Version tag lacks the
	 * attribute.
	 */
	private String verAbleExecuteDexPath;// 可执行的dex路径
	private final String verAbleExecuteDexPath_str = "verAbleExecuteDexPath";
	private String verShellApk;// 加密加固后的APK
	private String verShellApkCode;
	/**
	 * The shell CRC and size stay 0 when the first guarded block fails before reaching them.
	 */
	private long verShellApkCrc;
	private long verShellApkSize;
	
	/**
	 * The real-light name, CRC and size are read in their own guarded block, so a failure there
	 * does not affect the shell fields.
	 */
	private String verRealLightApk;// 未加密、未加固的apk（即一般生成的apk）
	private long verRealLightApkCrc;
	private long verRealLightApkSize;

	/**
	 * Light and whole APK values, unlike the shell ones, are read unguarded, so a bad CRC or size
	 * aborts parse.
	 */
	private String verLightApk;// 轻量安装包
	private long verLightApkCrc;
	private long verLightApkSize;
	private final String verInstallWhole_str = "verInstallWhole";
	private final String verLightApk_str = "verLightApk";
	private final String verLightApkCrc_str = "verLightApkCrc";
	private final String verLightApkSize_str = "verLightApkSize";

	private String verWholeApk;// 完整安装包
	private long verWholeApkCrc;
	private long verWholeApkSize;
	private final String verWholeApk_str = "verWholeApk";
	private final String verWholeApkCrc_str = "verWholeApkCrc";
	private final String verWholeApkSize_str = "verWholeApkSize";


	/**
	 * 指定必须下载文件 更新释放资源列表
	 */
	private String verNeedFileNames;// 资源ResItem列表
	private long verNeedFileNamesCrc;
	private long verNeedFileNamesSize;
	private final String verNeedFileNames_str = "verNeedFileNames";
	private final String verNeedFileNamesCrc_str = "verNeedFileNamesCrc";
	private final String verNeedFileNamesSize_str = "verNeedFileNamesSize";

	/**
	 * Stored as given; deal_VerBrief_Change turns each '#' into a newline.
	 */
	private String verBrief; // 描述简介
	private final String verBrief_str = "verBrief";

	public String getVerAbleExecuteDexPath() {
		return verAbleExecuteDexPath;
	}

	public String getVerShellApk() {
		return verShellApk;
	}

	public String getVerShellApkCode() {
		return verShellApkCode;
	}

	public long getVerShellApkCrc() {
		return verShellApkCrc;
	}

	public long getVerShellApkSize() {
		return verShellApkSize;
	}

	public String getVerRealLightApk() {
		return verRealLightApk;
	}

	public long getVerRealLightApkCrc() {
		return verRealLightApkCrc;
	}

	public long getVerRealLightApkSize() {
		return verRealLightApkSize;
	}

	/**
	 * Sets three strings to "" so their getters return non-null before parse; all other strings
	 * start null and all numbers start at 0.
	 */
	public LD_VersionParser() {		
		verAbleExecuteDexPath = "";
		verShellApk = "";
		verShellApkCode = "";
	}

	public long getVerLightApkCrc() {
		return verLightApkCrc;
	}

	public void setVerLightApkCrc(long verLightApkCrc) {
		this.verLightApkCrc = verLightApkCrc;
	}

	public long getVerLightApkSize() {
		return verLightApkSize;
	}

	public void setVerLightApkSize(long verLightApkSize) {
		this.verLightApkSize = verLightApkSize;
	}

	public long getVerWholeApkCrc() {
		return verWholeApkCrc;
	}

	public void setVerWholeApkCrc(long verWholeApkCrc) {
		this.verWholeApkCrc = verWholeApkCrc;
	}

	public long getVerWholeApkSize() {
		return verWholeApkSize;
	}

	public void setVerWholeApkSize(long verWholeApkSize) {
		this.verWholeApkSize = verWholeApkSize;
	}

	public long getVerNeedFileNamesCrc() {
		return verNeedFileNamesCrc;
	}

	public void setVerNeedFileNamesCrc(long verNeedFileNamesCrc) {
		this.verNeedFileNamesCrc = verNeedFileNamesCrc;
	}

	public long getVerNeedFileNamesSize() {
		return verNeedFileNamesSize;
	}

	public void setVerNeedFileNamesSize(long verNeedFileNamesSize) {
		this.verNeedFileNamesSize = verNeedFileNamesSize;
	}

	public String getVerName() {
		return verName;
	}

	public void setVerName(String verName) {
		this.verName = verName;
	}

	public String getVerCode() {
		return verCode;
	}

	public void setVerCode(String verCode) {
		this.verCode = verCode;
	}

	public boolean getVerMustUpdate() {
		return verMustUpdate;
	}

	public void setVerMustUpdate(boolean verMustUpdate) {
		this.verMustUpdate = verMustUpdate;
	}

	public boolean getVerInstallWhole() {
		return verInstallWhole;
	}

	public void setVerInstallWhole(boolean verInstall) {
		this.verInstallWhole = verInstall;
	}

	public String getVerLightApk() {
		return verLightApk;
	}

	public void setVerLightApk(String verLightApk) {
		this.verLightApk = verLightApk;
	}

	public String getVerWholeApk() {
		return verWholeApk;
	}

	public void setVerWholeApk(String verWholeApk) {
		this.verWholeApk = verWholeApk;
	}

	public String getVerBrief() {
		return verBrief;
	}

	/**
	 * Private, so only parse assigns the brief.
	 */
	private void setVerBrief(String verBrief) {
		this.verBrief = verBrief;
	}

	public void deal_VerBrief_Change() {
		// Example: "Fix#New UI" becomes "Fix" and "New UI" on two lines. A null brief (parse not
		// run, or no attribute) makes replace throw NullPointerException, which is printed and
		// leaves the brief null; a second call changes nothing because no '#' remains.
		try {
			verBrief = verBrief.replace("#", "\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getVerNeedFileNames() {
		return verNeedFileNames;
	}

	public void setVerNeedFileNames(String verNeedFileNames) {
		this.verNeedFileNames = verNeedFileNames;
	}


	@Override
	public String toString() {
		// Lists every field one per line; the two flags appear under the labels verUpdate and
		// verInstall rather than their attribute names.
		return new StringBuilder().append(verName_str + ":")
				.append(getVerName()).append("\n, " + verCode_str + ":")
				.append(getVerCode()).append("\n, verUpdate" + ":")
				.append(getVerMustUpdate())
				.append("\n, verInstall" + ":")
				.append(getVerInstallWhole())
				.append("\n, " + verLightApk_str + ":").append(getVerLightApk())
				.append("\n, " + verLightApkCrc_str + ":")
				.append(getVerLightApkCrc())
				.append("\n, " + verLightApkSize_str + ":")
				.append(getVerLightApkSize())
				.append("\n, " + verWholeApk_str + ":")
				.append(getVerWholeApk())
				.append("\n, " + verWholeApkCrc_str + ":")
				.append(getVerWholeApkCrc())
				.append("\n, " + verWholeApkSize_str + ":")
				.append(getVerWholeApkSize())
				.append("\n, " + verNeedFileNames_str + ":")
				.append(getVerNeedFileNames())
				.append("\n, " + verNeedFileNamesCrc_str + ":")
				.append(getVerNeedFileNamesCrc())
				.append("\n, " + verNeedFileNamesSize_str + ":")
				.append(getVerNeedFileNamesSize())
				.append("\n, " + verAbleExecuteDexPath_str + ":")
				.append(getVerAbleExecuteDexPath())
				.append("\n, verShellApk" + ":").append(getVerShellApk())
				.append("\n, verShellApkCode" + ":").append(getVerShellApkCode())			
				.append("\n, verShellApkCrc" + ":").append(getVerShellApkCrc())
				.append("\n, verShellApkSize" + ":").append(getVerShellApkSize())
				.append("\n, verRealLightApk" + ":").append(getVerRealLightApk())
				.append("\n, verRealLightApkCrc" + ":").append(getVerRealLightApkCrc())
				.append("\n, verRealLightApkSize" + ":").append(getVerRealLightApkSize())
				.append("\n, " + verBrief_str + ":").append(getVerBrief())
				.toString();
	}

	/**
	 * 解析用法,使用pull解析器解析
	 */
	public void parse(InputStream inStream) throws Exception {
		// XmlPullParser是接口，由工厂类获得解析器
		XmlPullParser parser = Xml.newPullParser();
		// 字节流输入，编码为utf-8
		parser.setInput(inStream, "UTF-8");
		// event代表事件的编号，编号是整型数字，是常量————解析事件编号——目前状态
		int event = parser.getEventType();
		// If no Version tag appears, the loop reaches END_DOCUMENT and every field keeps its
		// earlier value.
		while (event != XmlPullParser.END_DOCUMENT) {
			// pull解析器碰见xml的解析事件从0开始，所以可通过获得事件的编号动态的执行操作
			switch (event) {
			case XmlPullParser.START_TAG:// 开始标签
				// Only the first Version tag counts; all other start and end tags are passed over.
				if (parser.getName().equals("Version")) {
					// 版本更新的相关配置
					setVerName(parser.getAttributeValue("", verName_str));
					setVerCode(parser.getAttributeValue("", verCode_str));
					setVerMustUpdate(Boolean.parseBoolean(parser
							.getAttributeValue("", verMustUpdate_str)));
					setVerInstallWhole(Boolean.parseBoolean(parser
							.getAttributeValue("", verInstallWhole_str)));

					// 可执行dex及壳apk信息，缺失时不影响其余解析
					try {
						// Attributes are read in order, so if the shell CRC or size fails to
						// parse, the dex path, shell name and code already read are kept while the
						// numbers keep their earlier values. A missing attribute gives a null
						// string, and Long.parseLong(null) throws, which lands in the catch.
						verAbleExecuteDexPath = parser.getAttributeValue("",verAbleExecuteDexPath_str);
						verShellApk = parser.getAttributeValue("","verShellApk");
						verShellApkCode = parser.getAttributeValue("","verShellApkCode");
						verShellApkCrc = Long.parseLong(parser.getAttributeValue("","verShellApkCrc"));
						verShellApkSize = Long.parseLong(parser.getAttributeValue("","verShellApkSize"));
					} catch (Exception e) {
						LD_Log.e("zddz_002",
								"--LD_VersionParser--parse--verAbleExecuteDexPath--e-->>"
										+ e);
						e.printStackTrace();
					}
					
					try {
						// Independent of the block above: a failure there still lets this one run,
						// and the reverse holds too.
						verRealLightApk = parser.getAttributeValue("","verRealLightApk");
						verRealLightApkCrc = Long.parseLong(parser.getAttributeValue("","verRealLightApkCrc"));
						verRealLightApkSize = Long.parseLong(parser.getAttributeValue("","verRealLightApkSize"));
					} catch (Exception e) {
						LD_Log.e("zddz_002",
								"--LD_VersionParser--parse--verAbleExecuteDexPath--2--e-->>"
										+ e);
						e.printStackTrace();
					}
					

					// Logs the dex path whatever the two blocks did, so null here means the
					// attribute was absent.
					LD_Log.e("zddz_002",
							"--LD_VersionParser--parse--verAbleExecuteDexPath-->>"
									+ verAbleExecuteDexPath);

					setVerLightApk(parser
							.getAttributeValue("", verLightApk_str));

					// From here on, a missing or non-numeric value throws NumberFormatException
					// out of parse, leaving this field and all later ones unset while those above
					// are already stored.
					setVerLightApkCrc(Long.parseLong(parser.getAttributeValue(
							"", verLightApkCrc_str)));

					setVerLightApkSize(Long.parseLong(parser
							.getAttributeValue("", verLightApkSize_str)));

					setVerWholeApk(parser
							.getAttributeValue("", verWholeApk_str));

					setVerWholeApkCrc(Long.parseLong(parser.getAttributeValue(
							"", verWholeApkCrc_str)));

					setVerWholeApkSize(Long.parseLong(parser
							.getAttributeValue("", verWholeApkSize_str)));

					setVerNeedFileNames(parser.getAttributeValue("",
							verNeedFileNames_str));

					setVerNeedFileNamesCrc(Long.parseLong(parser
							.getAttributeValue("", verNeedFileNamesCrc_str)));
					setVerNeedFileNamesSize(Long.parseLong(parser
							.getAttributeValue("", verNeedFileNamesSize_str)));
					setVerBrief(parser.getAttributeValue("", verBrief_str));
					// Returning here stops reading at the first Version tag; parse leaves the
					// stream open for the caller.
					return;
				}
				break;
			case XmlPullParser.END_TAG:// 结束标签
				break;
			}
			// Advance to the next pull event; next() can throw on malformed XML, and the exception
			// propagates out of parse.
			event = parser.next();
		}
	}
}
