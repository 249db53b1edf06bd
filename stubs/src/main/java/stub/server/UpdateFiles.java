package stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in server part (not project code): the release the loading screen checks against. Web
 * paths under /update/ (names in the version XML are relative to its URL):
 * <pre>
 *  version.xml      one Version tag, the attributes LD_VersionParser reads
 *  res_list.xml     ResItem tags (fileName fileSize fileCrc), LD_ResItemParser's, one per file under res/
 *  &lt;fileName&gt;       each of those files
 *  ddz_light.apk    the light APK: no resources, they come through the list
 *  ddz_whole.apk    the whole APK: every resource under assets/, and the total mark
 * </pre>
 * The files are this server's own, under stubs/update/res (setting {@code stub.update} names another
 * folder); the two APKs are zips it packs from them once per server. Sizes and CRC32s are computed here.
 */
public final class UpdateFiles {

	static final String BASE = "/update/";
	static final String LIST = "res_list.xml", LIGHT_APK = "ddz_light.apk", WHOLE_APK = "ddz_whole.apk";
	static final String TOTAL_MARK = "pic_hall/a_is_total/total_mark.wjw";
	static final Path RES = new File(System.getProperty("stub.update", "stubs/update"), "res").toPath();

	/** What the version XML announces besides the name (StandInServer.versionName, versionBrief). */
	public volatile boolean mustUpdate, installWhole;
	/** The APKs as served; packed on first use. */
	public byte[] lightApk, wholeApk;

	static void register() {
		StandInServer.http(HallCommands.VERSION_PATH, UpdateFiles::versionXml);
		StandInServer.http(BASE + LIST, (s, x) -> xml(x, resList()));
		StandInServer.http(BASE + LIGHT_APK, (s, x) -> StandInServer.reply(x, 200, "application/vnd.android.package-archive", s.release.apk(false)));
		StandInServer.http(BASE + WHOLE_APK, (s, x) -> StandInServer.reply(x, 200, "application/vnd.android.package-archive", s.release.apk(true)));
		for (String name : resNames()) {
			StandInServer.http(BASE + name, (s, x) -> StandInServer.reply(x, 200, "application/octet-stream", Files.readAllBytes(RES.resolve(name))));
		}
	}

	private static void versionXml(StandInServer s, HttpExchange x) throws IOException {
		UpdateFiles r = s.release;
		byte[] list = resList();
		xml(x, "<Version verName=\"" + esc(s.versionName) + "\" verCode=\"" + esc(s.versionName) + "\""
				+ " verMustUpdate=\"" + r.mustUpdate + "\" verInstallWhole=\"" + r.installWhole + "\" verAbleExecuteDexPath=\"\""
				+ " verShellApk=\"\" verShellApkCode=\"\" verShellApkCrc=\"0\" verShellApkSize=\"0\""
				+ " verRealLightApk=\"\" verRealLightApkCrc=\"0\" verRealLightApkSize=\"0\""
				+ " verLightApk=\"" + LIGHT_APK + "\" verLightApkCrc=\"" + crc(r.apk(false)) + "\" verLightApkSize=\"" + r.apk(false).length + "\""
				+ " verWholeApk=\"" + WHOLE_APK + "\" verWholeApkCrc=\"" + crc(r.apk(true)) + "\" verWholeApkSize=\"" + r.apk(true).length + "\""
				+ " verNeedFileNames=\"" + LIST + "\" verNeedFileNamesCrc=\"" + crc(list) + "\" verNeedFileNamesSize=\"" + list.length + "\""
				+ " verBrief=\"" + esc(s.versionBrief) + "\"/>");
	}

	private static byte[] resList() throws IOException {
		StringBuilder b = new StringBuilder("<ResList>\n");
		for (String name : resNames()) {
			byte[] f = Files.readAllBytes(RES.resolve(name));
			b.append("<ResItem fileName=\"").append(esc(name)).append("\" fileSize=\"").append(f.length)
					.append("\" fileCrc=\"").append(crc(f)).append("\"/>\n");
		}
		return b.append("</ResList>").toString().getBytes(StandardCharsets.UTF_8);
	}

	/** Every file under res/, as a relative path with '/'. */
	static List<String> resNames() {
		try (Stream<Path> files = Files.walk(RES)) {
			return files.filter(Files::isRegularFile).map(p -> RES.relativize(p).toString().replace(File.separatorChar, '/'))
					.sorted().collect(Collectors.toList());
		} catch (IOException e) {
			StandInServer.log("update: no files under " + RES.toAbsolutePath());
			return List.of();
		}
	}

	public synchronized byte[] apk(boolean whole) throws IOException {
		if (whole ? wholeApk == null : lightApk == null) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
				zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
				zip.write(("<manifest package=\"com.ixtaro.ui\"/>").getBytes(StandardCharsets.UTF_8));
				if (whole) {
					for (String name : resNames()) {
						zip.putNextEntry(new ZipEntry("assets/" + name));
						zip.write(Files.readAllBytes(RES.resolve(name)));
					}
					zip.putNextEntry(new ZipEntry("assets/" + TOTAL_MARK));
				}
			}
			if (whole) {
				wholeApk = bytes.toByteArray();
			} else {
				lightApk = bytes.toByteArray();
			}
		}
		return whole ? wholeApk : lightApk;
	}

	static long crc(byte[] data) {
		CRC32 c = new CRC32();
		c.update(data);
		return c.getValue();
	}

	private static void xml(HttpExchange x, String tags) throws IOException {
		xml(x, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + tags + "\n").getBytes(StandardCharsets.UTF_8));
	}

	private static void xml(HttpExchange x, byte[] body) throws IOException {
		StandInServer.reply(x, 200, "text/xml; charset=UTF-8", body);
	}

	static String esc(String v) {
		return v.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
}
