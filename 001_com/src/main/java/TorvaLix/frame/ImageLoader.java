package TorvaLix.frame;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.ixtaro.laoding_frame.LD_ImageAdaptive;

import java.util.List;
import java.util.Map;

/**
 * Memory cache of downloaded pictures, bounded by their bytes, with the list that maps a row
 * index to the picture's name (its url). The notice and shop loaders extend it, each with a list
 * of its own.
 */
public class ImageLoader {
	private LruCache<String, Bitmap> mMemoryCache;
	private List<String> Bitmap_index_name;

	protected ImageLoader(int maxSize, List<String> Bitmap_index_name_) {
		Bitmap_index_name = Bitmap_index_name_;
		mMemoryCache = new LruCache<String, Bitmap>(maxSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				return bitmap.getByteCount();
			}
		};
	}

	public Bitmap getBitmapFromMemoryCache(String key) {
		return mMemoryCache.get(key);
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		if (getBitmapFromMemoryCache(key) == null) {
			mMemoryCache.put(key, bitmap);
		}
	}

	/** The cached picture of row index, or null. */
	public Bitmap getBitmapByIndex(int index) {
		String name = getName(Bitmap_index_name, index);
		return name == null ? null : getBitmapFromMemoryCache(name);
	}

	/** Empties the cache and recycles its pictures. */
	public void recycle() {
		Map<String, Bitmap> cached = mMemoryCache.snapshot();
		mMemoryCache.evictAll(); // before the recycling: a recycled picture sizes 0, which the cache refuses
		for (Bitmap bitmap : cached.values()) {
			LD_ImageAdaptive.Recycle(bitmap);
		}
	}

	protected static void addName(List<String> list, int index, String name) {
		while (list.size() <= index) {
			list.add("");
		}
		list.set(index, name);
	}

	protected static String getName(List<String> list, int index) {
		return index >= 0 && index < list.size() ? list.get(index) : null;
	}

	/** Decodes the file at most about reqWidth wide, sampling down by a whole factor. */
	public static Bitmap decodeSampledBitmapFromResource(String pathName, int reqWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);
		options.inSampleSize = 1;
		if (reqWidth > 0 && options.outWidth > reqWidth) {
			options.inSampleSize = Math.round((float) options.outWidth / reqWidth);
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}
}
