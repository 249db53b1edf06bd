package com.brinoto.audio;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;

/**
 * A file handle that reads internal files from the APK's assets; other types read from disk.
 */
public class WAndroidFileHandle extends FileHandle {
	/** The assets internal files come from (null for other types). */
	public final AssetManager assets;

	public WAndroidFileHandle(AssetManager assets, String fileName, FileType type) {
		super(fileName.replace('\\', '/'), type);
		this.assets = assets;
	}

	@Override
	public InputStream read() {
		if (type == FileType.Internal) {
			try {
				return assets.open(path());
			} catch (IOException ex) {
				throw new GdxRuntimeException("Error reading file: " + path() + " (" + type + ")", ex);
			}
		}
		return super.read();
	}

	@Override
	public boolean exists() {
		if (type == FileType.Internal) {
			try {
				assets.open(path()).close();
				return true;
			} catch (Exception ex) {
				return false;
			}
		}
		return super.exists();
	}

	@Override
	public long length() {
		if (type == FileType.Internal) {
			try {
				AssetFileDescriptor descriptor = assets.openFd(path());
				long length = descriptor.getLength();
				descriptor.close();
				return length;
			} catch (IOException ignored) {
			}
		}
		return super.length();
	}
}
