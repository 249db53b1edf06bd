/*
 * Resolves an identifier by asking each IdSource in order and keeping the first non-null value in
 * a static cache, so later calls return it without locking or querying sources again; if every
 * source fails or yields null it throws IdUnavailableException.
 */
package com.pribetra.plugin.identity;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pribetra.plugin.exception.IdUnavailableException;

public class IdResolver {

    private static volatile String cachedId;

    /**
     * 解析标识
     * 
     * @param context
     *            上下文信息
     * @return 标识
     * @throws IdUnavailableException
     *             所有来源都无法取得标识时抛出
     */
    public static String resolveId(Context context, boolean obfuscated)
	    throws IdUnavailableException {
	String id = cachedId;
	if (id == null) {
	    synchronized (IdResolver.class) {
		// Re-read under the lock so that a thread which waited skips the sources once another
		// thread has filled the cache.
		id = cachedId;
		if (id == null) {
		    for (IdSource idSource : IdSource.sources()) {

			try {
			    id = idSource.readId(context);
			    // A source that returns null stores null here, and the loop goes on to the next
			    // source.
			    cachedId = id;
			} catch (IdUnavailableException e) {
			    // 取得失败，继续
			}

			// 拿到标识则返回
			if (id != null) {
			    return id;
			}
		    }

		    // 无法取得标识，抛出异常
		    throw new IdUnavailableException();
		}
	    }
	}
	return id;
    }

    private static void requirePermission(Context context, String permission) {
	if (context.getPackageManager().checkPermission(permission,
		context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
	    throw new SecurityException("Permission " + permission
		    + " is required");
	}
    }
}
