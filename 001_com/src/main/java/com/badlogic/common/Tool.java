/*
 * Loads images into libGDX textures, pixmaps and drawables, builds FreeType label styles, takes
 * and saves screenshots, and disposes GL resources without throwing on null. Each image loader
 * first looks for the name under AssetsFileRoot on disk and otherwise opens it as an internal
 * asset. Textures and fonts created on the thread named "BackTimer_Draw_120125" are recorded in
 * two synchronized lists. deal_ReLoadTexture later walks those lists on the GL thread, uploads
 * each recorded texture again, and clears the lists. Generator must be set before getLabelStyle
 * runs, and mImageAdaptive must be set before getTexture_android runs.
 */
package com.badlogic.common;

import android.graphics.Bitmap;
import android.os.Environment;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d_.WTexture;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.ui_.WLabel;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

@SuppressWarnings("static-access")
public class Tool {

	/**
	 * Directory prefix that every loader joins to a relative name with "/", so root "/sdcard/x"
	 * and name "a.png" are looked up as "/sdcard/x/a.png"; an empty root gives "/a.png".
	 */
	static public String AssetsFileRoot = "";
	static public String AssetsFileTemp = "";
	
	/**
	 * Evaluated once, when the class is initialised, from the external storage directory.
	 */
	static public String ScreenShotPath = Environment.getExternalStorageDirectory().getPath()+"/"+"Eku8Data_ddz";
	
	/**
	 * Supplies the Android bitmaps that getTexture_android decodes.
	 */
	static public ImageAdaptive mImageAdaptive;
	static public float perW;
	static public float perH;
	
	static public final int GameWidth = 1136;
	static public final int GameHeight = 640;

	
	/**
	 * Shared FreeType generator that every getLabelStyle call draws fonts from.
	 */
	public static FreeTypeFontGenerator Generator; 
	
	/**
	 * Lazily filled by the matching getTextureXXX getter and then shared by all of its callers.
	 */
	public static Texture TextureBlack;
	public static Texture TextureBlue;
	public static Texture TextureGreen;
	public static Texture TextureRed;
	public static Texture TextureWhite;
	public static Texture TextureYellow;
	
	/**
	 * Both lists are only touched inside a synchronized block on the list itself, so the recording
	 * thread and the reloading thread do not interleave.
	 */
	public static ArrayList<TextureLabele_Re> ReLoadTextureList_LabelStyle = new ArrayList<TextureLabele_Re>();
	public static ArrayList<Texture_Re> ReLoadTextureList = new ArrayList<Texture_Re>();

	
	/**
	 * FileHandle from the assets root, falling back to the internal file.
	 * @param fileName	.
	 * @return FileHandle.
	 */
	static public FileHandle getFiles(String fileName) 
	{
		String newPath;
		FileHandle mFileHandle = null;
		
		// The on-disk copy under AssetsFileRoot takes priority over the packaged asset of the same
		// relative name.
		newPath = AssetsFileRoot+"/"+fileName;
		boolean mark = false;
		
		
		try 
		{
            File file = new File(newPath);
            if (file.exists()) 
            {
            	mFileHandle = Gdx.files.absolute(newPath);
            }
            else
            {
        		// A missing file and an exception during the existence check both lead to the same
        		// internal-asset fallback.
        		mark = true;
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
    		mark = true;
		}
		
		if(mark)
		{
			try 
			{
				mFileHandle = Gdx.files.internal(fileName);

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}		
		// Returns null only when the internal fallback itself throws.
		return mFileHandle;
	}
	
	/**
	 * TextureRegionDrawable.getTextureRegionDrawable_raw.
	 * @param fileName	.
	 * @return Drawable.
	 */
	static public TextureRegionDrawable getTextureRegionDrawable_raw_____(String fileName) 
	{
		String newPath;
		Texture mTexture = null;
		
		// Uses the same disk-then-internal lookup as getFiles, but builds the Texture directly in
		// each branch.
		newPath = AssetsFileRoot+"/"+fileName;
		boolean mark = false;
		
		try 
		{
            File file = new File(newPath);
            if (file.exists()) 
            {
        	    mTexture = new Texture(Gdx.files.absolute(newPath));
            }
            else
            {
        		mark = true;
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
    		mark = true;
		}
		
		if(mark)
		{
			try 
			{
			    mTexture = new Texture(Gdx.files.internal(fileName));

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		// Linear filtering smooths the image when it is drawn scaled, instead of giving blocky
		// pixels.
		mTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return new TextureRegionDrawable(new TextureRegion(mTexture));
	}
	
	/**
	 * Texture.loadTexture_raw.
	 * @param fileName	.
	 * @return Texture.
	 */
	static public Texture loadTexture_raw(String fileName) 
	{
		String newPath;
		WTexture mTexture = null;
		
		newPath = AssetsFileRoot+"/"+fileName;
		boolean mark = false;
		
		
		try 
		{
            File file = new File(newPath);
            if (file.exists()) 
            {
            	mTexture = new WTexture(Gdx.files.absolute(newPath));
            }
            else
            {
        		mark = true;
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
    		mark = true;
		}
		
		if(mark)
		{
			try 
			{
				mTexture = new WTexture(Gdx.files.internal(fileName));

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		
		mTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		
		// Only textures created on this named thread are recorded, so deal_ReLoadTexture can later
		// upload them again by their relative path.
		if(Thread.currentThread().getName().equals("BackTimer_Draw_120125"))
		{
			myLog.i("zddz_003", "--Tool--loadTexture_raw--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());	
			add_ReLoadTextureList(new Texture_Re(mTexture,fileName));			
		}
		
		return mTexture;
	}
	
	/**
	 * TextureRegion.getTextureRegion_raw.
	 * @param fileName	.
	 * @return TextureRegion.
	 */
	static public TextureRegion getTextureRegion_raw(String fileName)
	{		
		// Going through loadTexture_raw means the region's texture is also recorded when it is
		// created on the reload-tracked thread.
		Texture mTexture = loadTexture_raw(fileName);
		return new TextureRegion(mTexture);
	}
	
	/**
	 * Pixmap.loadPixmap_raw.
	 * @param fileName	.
	 * @return Pixmap.
	 */
	static public Pixmap loadPixmap_raw(String fileName) 
	{
		String newPath;
		Pixmap mPixmap = null;
		
		newPath = AssetsFileRoot+"/"+fileName;
		boolean mark = false;
		
		
		try 
		{
            File file = new File(newPath);
            if (file.exists()) 
            {
            	mPixmap = new Pixmap(Gdx.files.absolute(newPath));

            }
            else
            {
        		mark = true;
            }
		}
		catch (Exception e)
		{
			e.printStackTrace();
    		mark = true;
		}
		
		if(mark)
		{
			try 
			{
				mPixmap = new Pixmap(Gdx.files.internal(fileName));

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		
		return mPixmap;
	}
	
	/**
	 * Texture.getTexture_android.
	 * @param fileName	.
	 * @param radius	.
	 * @return Texture.
	 */
	static public Texture getTexture_android(String fileName, float radius)
	{

		Bitmap mBitmap = null;
		ByteArrayOutputStream buffer;
		Pixmap mPixmap;
		byte[] encodedData;
		Texture mTexture;
		
		
		// The asset is decoded by Android, re-encoded in memory as PNG at quality 100, and then
		// decoded again by Pixmap, so libGDX receives a standard PNG byte stream.
		mBitmap = mImageAdaptive.getBitmapFromAssetsDirectory(fileName);
		buffer = new ByteArrayOutputStream();
		
		
		mBitmap.compress(Bitmap.CompressFormat.PNG, 100, buffer);
		encodedData = buffer.toByteArray();
		mPixmap = new Pixmap(encodedData, 0, encodedData.length);
		mTexture = new Texture(mPixmap);
		// The pixmap is only needed for the upload, so it is disposed as soon as the Texture has
		// been built; the Bitmap is recycled at the end for the same reason.
		mPixmap.dispose();
		mTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		mBitmap.recycle();
		
		return mTexture;
	}
	
	
	
	
	static public Texture getTextureBLACK()
	{
		// The texture is loaded on the first call only; later calls return the same instance, so
		// disposing it would affect every other user.
		if(TextureBlack==null)
		{
			TextureBlack = Tool.loadTexture_raw("pic_hall/colors/BLACK.png");
		}
		return TextureBlack;
	}
	
	static public Texture getTextureBLUE()
	{
		if(TextureBlue==null)
		{
			TextureBlue = Tool.loadTexture_raw("pic_hall/colors/BLUE.png");
		}
		return TextureBlue;
	}
	static public Texture getTextureGREEN()
	{
		if(TextureGreen==null)
		{
			TextureGreen = Tool.loadTexture_raw("pic_hall/colors/GREEN.png");
		}
		return TextureGreen;
	}
	static public Texture getTextureRED()
	{
		if(TextureRed==null)
		{
			TextureRed = Tool.loadTexture_raw("pic_hall/colors/RED.png");
		}
		return TextureRed;
	}
	static public Texture getTextureWHITE()
	{
		if(TextureWhite==null)
		{
			TextureWhite = Tool.loadTexture_raw("pic_hall/colors/WHITE.png");
		}
		return TextureWhite;
	}
	static public Texture getTextureYELLOW()
	{
		if(TextureYellow==null)
		{
			TextureYellow = Tool.loadTexture_raw("pic_hall/colors/YELLOW.png");
		}
		return TextureYellow;
	}
	
	static public TextureRegion getShadowTextureRegion()
	{
		// Unlike the colour getters, this loads a new texture on every call, so each returned
		// region owns a texture that the caller must dispose.
		return new TextureRegion(Tool.loadTexture_raw("pic_hall/colors/Shadow.png"));
	}
	
	
	
	
	
	/**
	 * return LabelStyle.
	 * @param text
	 * @param fontColor
	 * @param size
	 * @return LabelStyle.
	 */
	static public Label.LabelStyle getLabelStyle(CharSequence text, Color fontColor, int size)
	{
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        // The glyph set holds only the characters of text plus a period, so the style has no
        // glyphs for any other characters it is later asked to draw.
        parameter.characters = text  + ".";
        // The font is rasterised at twice the requested size and drawn at scale 0.5, which keeps
        // edges sharp; for example, size 20 is rendered at 40 px and shown at 20.
        parameter.size = size*2;
        
        BitmapFont font = Generator.generateFont(parameter);
        font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        if(Thread.currentThread().getName().equals("BackTimer_Draw_120125"))
		{
			myLog.i("zddz_003", "--Tool--getLabelStyle--Thread.currentThread().getName()-->>"+Thread.currentThread().getName());	
			// The text, colour and size are stored with the font texture so the whole font can be
			// generated again if its texture handle is gone.
			add_ReLoadTextureList_LabelStyle(new TextureLabele_Re(font.getRegion().getTexture(),text,fontColor,size));			
		}

        font.getData().setScale(0.5f);
        // Markup lets label text switch colour inline with libGDX colour tags.
        font.getData().markupEnabled = true;
        Label.LabelStyle mLabelStyle = new Label.LabelStyle(font,fontColor);
        
        // Each call generates a new BitmapFont; the caller releases it through one of the dispose
        // overloads.
        return mLabelStyle;
	}
	
	
	/**
	 * return pid.
	 * @return pid.
	 * @throws Exception 
	 */
	static public String get_pid() throws Exception
	{
		return ImageAdaptive.get_pid();
	}
	
	
	
	
	
	/**
	 * Pairs a recorded texture with its relative path so its image can be reread through getFiles.
	 */
	static class Texture_Re
	{
		WTexture mTexture;
		String path;
		public Texture_Re(WTexture mTexture,String path)
		{
			this.mTexture = mTexture;
			this.path = path;
		}
	}
	
	/**
	 * Keeps a font texture together with the getLabelStyle arguments needed to regenerate it.
	 */
	static class TextureLabele_Re
	{
		Texture mTexture;
		CharSequence text;
		Color fontColor;
		int size;
		
		public TextureLabele_Re(Texture mTexture,CharSequence text, Color fontColor, int size)
		{
			this.mTexture = mTexture;
			this.text = text;
			this.fontColor = fontColor;
			this.size = size;
		}
	}
	
    static public void add_ReLoadTextureList_LabelStyle(TextureLabele_Re mTexture_Re)
    {
    	synchronized(ReLoadTextureList_LabelStyle)
    	{
    		ReLoadTextureList_LabelStyle.add(mTexture_Re);
    	}
    }
    
	static public void add_ReLoadTextureList(Texture_Re mTexture_Re)
	{
		synchronized(ReLoadTextureList)
		{
			ReLoadTextureList.add(mTexture_Re);
		}
	}
    
	/**
	 * Must run on the GL thread, because it creates handles and uploads texture data; both lists
	 * are cleared afterwards, so each recorded entry is processed once.
	 */
	static public void deal_ReLoadTexture()
	{
		Texture Texture_temp;
		WTexture WTexture_temp;
		Texture Texture_new;
		
		int bb;
		synchronized(ReLoadTextureList)
    	{
			bb = 1;
            
			myLog.i("zddz_003", "--Tool--deal_ReLoadTexture--ReLoadTextureList.size()-->>"+ReLoadTextureList.size());	

			
    		for(int i = 0;i<ReLoadTextureList.size();i++)
    		{
    			Texture_Re mTexture_Re = ReLoadTextureList.get(i);

    			WTexture_temp = mTexture_Re.mTexture;
    			
    			if(WTexture_temp!=null)
    			{
    				// A non-zero handle is reloaded from the texture's own data; a zero handle has
    				// its image reread from disk or assets through a temporary Texture, whose data
    				// is passed on before the temporary is disposed.
    				if(WTexture_temp.getTextureObjectHandle()!=0)
        			{
    	    			myLog.i("zddz_003","--Tool--deal_ReLoadTexture--ReLoadTextureList.size()--"+bb+"-glHandle->>"+WTexture_temp.getTextureObjectHandle());
    	    			WTexture_temp.deal_reload(WTexture_temp.getTextureData());
        			}else
        			{

        				Texture_new = new Texture(getFiles(mTexture_Re.path));
                        WTexture_temp.deal_reload(Texture_new.getTextureData());
                        Texture_new.dispose();
        			}
    	    		
        			// bb only numbers the log lines and does not affect which entries are
        			// processed.
        			bb++;
    			}
    		}
    		
    		ReLoadTextureList.clear();
    	}
		
		
		bb = 1;
		synchronized(ReLoadTextureList_LabelStyle)
    	{
			myLog.i("zddz_003", "--Tool--deal_ReLoadTexture--ReLoadTextureList_LabelStyle.size()-->>"+ReLoadTextureList_LabelStyle.size());	

    		for(int i = 0;i<ReLoadTextureList_LabelStyle.size();i++)
    		{
    			TextureLabele_Re mTextureLabele_Re = ReLoadTextureList_LabelStyle.get(i);
    			
       			Texture_temp = mTextureLabele_Re.mTexture;

       			myLog.i("zddz_003", "--Tool--deal_ReLoadTexture--Texture_temp!=null->>"+(Texture_temp!=null));	
       			
       			myLog.i("zddz_003", "--Tool--deal_ReLoadTexture--Texture_temp.getTextureObjectHandle()!=0->>"+(Texture_temp.getTextureObjectHandle()!=0));	

    			if(Texture_temp!=null)
       			{


    				// In both branches the texture first gets a fresh GL handle, and then data is
    				// loaded into it; only the source of that data differs.
    				if(Texture_temp.getTextureObjectHandle()!=0)
            		{
    					myLog.i("zddz_003","--Tool--deal_ReLoadTexture--ReLoadTextureList_LabelStyle.size()--"+bb+"-glHandle->>");
                        // assign a freshly generated GL handle to the private glHandle field
                        try
						{
							// The superclass of Texture in libGDX is GLTexture, which declares the
							// non-public glHandle field, so reflection is needed to overwrite it.
							Class clazz = Texture.class.getSuperclass();
							Field f;
							f = clazz.getDeclaredField("glHandle");
							f.setAccessible(true);
							f.set(Texture_temp, Gdx.gl.glGenTexture());
							
						}
						catch (Exception e)
						{
			    			myLog.i("zddz_003","--Tool--deal_ReLoadTexture--ReLoadTextureList_LabelStyle--Exception-->>"+e);
							e.printStackTrace();
						}

                        Texture_temp.load(Texture_temp.getTextureData());

            		}
            		else
            		{

        				myLog.i("zddz_003","--Tool--deal_ReLoadTexture--ReLoadTextureList_LabelStyle.size()--"+bb+"-glHandle->>");
                        try
						{
							Class clazz = Texture.class.getSuperclass();
							Field f;
							f = clazz.getDeclaredField("glHandle");
							f.setAccessible(true);
							f.set(Texture_temp, Gdx.gl.glGenTexture());
							
						}
						catch (Exception e)
						{
			    			myLog.i("zddz_003","--Tool--deal_ReLoadTexture--ReLoadTextureList_LabelStyle--Exception-->>"+e);
							e.printStackTrace();
						}
                        // With no handle left, the font is generated again from the stored text,
                        // colour and size, and the new font's texture data is loaded into the old
                        // Texture object.
                        Label.LabelStyle mLabelStyle = getLabelStyle(mTextureLabele_Re.text, mTextureLabele_Re.fontColor, mTextureLabele_Re.size);

                        Texture_temp.load(mLabelStyle.font.getRegion().getTexture().getTextureData());
            		}
    				
    			}
    		
    			bb++;
    		}
    		
    		ReLoadTextureList_LabelStyle.clear();
    	}
	}
	
	static public void deal_ReLoadTexture_2()
	{
		// Asks libGDX to reload every managed texture of the application, then gives Texture a new
		// AssetManager for textures that are reloaded through one.
		Texture.invalidateAllTextures(Gdx.app);
		Texture.setAssetManager(new AssetManager());
	}
	
	static public void deal_ReLoadTexture_3()
	{
		// Same reload of managed textures, but the current AssetManager is kept.
		Texture.invalidateAllTextures(Gdx.app);
	}
	
	static public void deal_ReLoadTexture_4()
	{
	}
	
	
	/**
	 * return pixmap.
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param yDown
	 * @return pixmap.
	 */
	static public Pixmap getScreenshot(int x, int y, int w, int h, boolean yDown) {
        // Reads w by h pixels from the current framebuffer as RGBA, 4 bytes per pixel.
        final Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);

        // GL stores framebuffer rows bottom-up; with yDown set, row i of the result takes source
        // row h-i-1, so with h = 3 the rows 0, 1 and 2 receive rows 2, 1 and 0.
        if (yDown) 
        {
                // Flip the pixmap upside down
                ByteBuffer pixels = pixmap.getPixels();
                int numBytes = w * h * 4;
                byte[] lines = new byte[numBytes];
                int numBytesPerLine = w * 4;
                for (int i = 0; i < h; i++) 
                {
                        ((Buffer) pixels).position((h - i - 1) * numBytesPerLine);
                        pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
                }
                ((Buffer) pixels).clear();
                pixels.put(lines);
        }

        return pixmap;
    }
	
	
	
	/**
	 * return pixmap.
	 * @param mTexture
	 * @return pixmap.
	 */
	static public Pixmap getPixmapFromTexture(Texture mTexture)
	{
        // consumePixmap needs prepared texture data, so the data is prepared first when it is not
        // already.
        if (!mTexture.getTextureData().isPrepared()) 
        {
            mTexture.getTextureData().prepare();
        }
        return mTexture.getTextureData().consumePixmap();
	}

	/**
	 * Save pixmap.
	 * @param pixmap
	 * @param path
	 */
	static public void saveScreenshot(Pixmap pixmap, String path)
	{
		try 
		{	
			// Any existing file at path is deleted before writing. The pixmap is disposed whether
			// or not the write succeeds, so the caller must not use it afterwards.
			FileHandle fh  = new FileHandle(path);
			myLog.i("zddz_001","--Tool--saveScreenshot--fh.path()-->>"+fh.path());

	        if(fh.exists()) 
	        {
	        	fh.delete();
	        }

    		PixmapIO.writePNG(fh, pixmap);
    		
    		myLog.i("zddz_001","--Tool--saveScreenshot--ok-->>");

		}
		catch(Exception e)
		{		
			myLog.i("zddz_001","--Tool--saveScreenshot--Exception-->>"+e);

			e.printStackTrace();
		}
		finally
		{
			pixmap.dispose();
		}
	}
	
	
	/**
	 * release resource.
	 * @param mTextureRegion
	 */
	static public void dispose(TextureRegion mTextureRegion)
	{
		// Disposing a region releases its whole underlying texture, so every other region cut from
		// that texture becomes unusable too.
		try
		{
			if(mTextureRegion!=null)
			{
				mTextureRegion.getTexture().dispose();
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mTexture
	 */
	static public void dispose(Texture mTexture)
	{
		// All dispose overloads accept null and log instead of throwing, so they can be called
		// from cleanup paths without extra checks.
		try
		{
			if(mTexture!=null)
			{
				mTexture.dispose();
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mNinePatchDrawable
	 */
	static public void dispose(NinePatchDrawable mNinePatchDrawable)
	{
		try
		{
			if(mNinePatchDrawable!=null)
			{
				mNinePatchDrawable.getPatch().getTexture().dispose();
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mNinePatch
	 */
	static public void dispose(NinePatch mNinePatch)
	{
		try
		{
			if(mNinePatch!=null)
			{
				mNinePatch.getTexture().dispose();
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mLabelStyle
	 */
	static public void dispose(Label.LabelStyle mLabelStyle)
	{
		try
		{
			// Setting the font to null makes a second dispose call on the same style a no-op
			// rather than a double dispose.
			if(mLabelStyle!=null&&mLabelStyle.font!=null)
			{
				mLabelStyle.font.dispose();
				mLabelStyle.font = null;
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mLabel
	 */
	static public void dispose(Label mLabel)
	{
		try
		{
			// The font belongs to the label's style, so any other label sharing that style loses
			// its font as well.
			if(mLabel!=null&&mLabel.getStyle().font!=null)
			{
				mLabel.getStyle().font.dispose();
				mLabel.getStyle().font = null;
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mLabel
	 */
	static public void dispose(WLabel mLabel)
	{
		try
		{
			if(mLabel!=null&&mLabel.getStyle().font!=null)
			{
				mLabel.getStyle().font.dispose();
				mLabel.getStyle().font = null;
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
	
	/**
	 * release resource.
	 * @param mLabel
	 */
	static public void dispose(A_Label mLabel)
	{
		try
		{
			if(mLabel!=null&&mLabel.getStyle().font!=null)
			{
				mLabel.getStyle().font.dispose();
				mLabel.getStyle().font = null;
			}
		}
		catch(Exception e)
		{		
			e.printStackTrace();
		}
	}
}
