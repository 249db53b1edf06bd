package com.prirazo.others;

import TorvaLix.frame.ImageAdaptive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The user agreement of the register screen: the UTF-8 text of the asset pic_hall/register_usersheet.txt. */
public class UserSheetContent {
	public static final String FileName = "pic_hall/register_usersheet.txt";

	/** Empty when the file cannot be read. */
	public String Content = "";

	public UserSheetContent(ImageAdaptive mImageAdaptive) {
		InputStream is = mImageAdaptive.getInputStreamFromAssetsDirectory(FileName);
		if (is == null) {
			return;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = is.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			Content = out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
