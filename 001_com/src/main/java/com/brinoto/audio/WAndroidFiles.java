/*
 * Hands out WAndroidFileHandles for each libGDX file type through getFileHandle, giving the asset
 * manager only to internal handles so that those read from the APK's assets and the rest read from
 * disk. The external and local roots are fixed when the object is built and are returned as
 * strings.
 */
package com.brinoto.audio;

import android.content.res.AssetManager;
import android.os.Environment;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

/**
 * Files on Android: internal files are the APK's assets, local files sit under localPath, external
 * ones on the external storage, absolute and classpath ones where they say.
 */
public class WAndroidFiles implements Files {
	/**
	 * Read once at construction; the added "/" lets a caller append a relative path directly.
	 */
	protected final String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	protected final String localpath;
	protected final AssetManager assets;

	public WAndroidFiles(AssetManager assets, String localPath) {
		this.assets = assets;
		// Normalised to end in a single "/", so "files" and "files/" both give "files/".
		this.localpath = localPath.endsWith("/") ? localPath : localPath + "/";
	}

	@Override
	public WAndroidFileHandle getFileHandle(String path, FileType type) {
		// Only internal handles carry the asset manager; any other type gets null and falls back
		// to FileHandle's own reading.
		return new WAndroidFileHandle(type == FileType.Internal ? assets : null, path, type);
	}

	@Override
	public WAndroidFileHandle classpath(String path) {
		return getFileHandle(path, FileType.Classpath);
	}

	@Override
	public WAndroidFileHandle internal(String path) {
		return getFileHandle(path, FileType.Internal);
	}

	@Override
	public WAndroidFileHandle external(String path) {
		return getFileHandle(path, FileType.External);
	}

	@Override
	public WAndroidFileHandle absolute(String path) {
		return getFileHandle(path, FileType.Absolute);
	}

	@Override
	public WAndroidFileHandle local(String path) {
		return getFileHandle(path, FileType.Local);
	}

	@Override
	public String getExternalStoragePath() {
		return sdcard;
	}

	@Override
	public boolean isExternalStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	@Override
	public String getLocalStoragePath() {
		return localpath;
	}

	@Override
	public boolean isLocalStorageAvailable() {
		return true;
	}
}
