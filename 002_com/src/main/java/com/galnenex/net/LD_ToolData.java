/*
 * Packs values into and unpacks them from byte arrays as little-endian fields placed the way a C
 * struct lays them out, plus fixed-width GB2312 text fields. The cursor overloads take an int[]
 * currentIndex that is read and advanced in place, so successive calls on one buffer lay fields
 * out back to back. Each of them first moves the cursor with getIndex_c so that a field does not
 * straddle an alignment block. It then delegates to the raw index-based converters and adds the
 * field size. String fields are fixed width and skip alignment, always advancing by the declared
 * width.
 */
package com.galnenex.net;

import java.io.UnsupportedEncodingException;

/**
 * 工具类;数据转化；
 */
public class LD_ToolData {
	
    /**
     * The int[] maxbyte overloads raise maxbyte[0] to at least the field size, so across a series
     * of writes it holds the widest field seen so far. They then hand off to the int maxbyte
     * overload.
     */
    public static void write1byte_c(
	        byte[] src,
	        int[] maxbyte,
	        int val_int,
	        int[] currentIndex){
		if(maxbyte[0]<1){maxbyte[0]=1;}
		write1byte_c(src, maxbyte[0],val_int,currentIndex);    	
    }
    public static void write2byte_c(
	        byte[] src,
	        int[] maxbyte,
	        int val_int,
	        int[] currentIndex){
		if(maxbyte[0]<2){maxbyte[0]=2;}
		write2byte_c(src, maxbyte[0],val_int,currentIndex);    	
    }
    /**
     * The value is a long so that unsigned 32-bit values up to 4294967295 can be passed; only the
     * low 4 bytes are stored.
     */
    public static void write4byte_c(
	        byte[] src,
	        int[] maxbyte,
	        long val_long,
	        int[] currentIndex){
		if(maxbyte[0]<4){maxbyte[0]=4;}
		write4byte_c(src, maxbyte[0],val_long,currentIndex);    	
    }
    public static void write8byte_c(
	        byte[] src,
	        int[] maxbyte,
	        long val_long,
	        int[] currentIndex){
		if(maxbyte[0]<8){maxbyte[0]=8;}
		write8byte_c(src, maxbyte[0],val_long,currentIndex);    	
    }    
    
    
    /*-------------------------------------------------------------
     * write系列方法实现
     -------------------------------------------------------------*/
    public static void write1byte_c(
	        byte[] src,
	        int maxbyte,
	        int val_int,
	        int[] currentIndex){
    	// Fields up to 2 bytes are aligned in 2-byte blocks, 4-byte fields in 4-byte blocks and
    	// 8-byte fields in 8-byte blocks.
    	currentIndex[0] = getIndex_c(2,currentIndex[0], 1);
    	// The cursor passed here is already aligned; adding 1 afterwards leaves it just past the
    	// byte written, ready for the next field.
    	write1byte_c(src, val_int, currentIndex[0]);   
    	currentIndex[0]+=1;
    } 
    public static void write2byte_c(
	        byte[] src,
	        int maxbyte,
	        int val_int,
	        int[] currentIndex){
    	// Example: with the cursor at 3, 3%2 leaves 1 free byte in the block, which is fewer than
    	// 2, so the field moves to index 4 and the cursor ends at 6.
    	currentIndex[0] = getIndex_c(2,currentIndex[0], 2);
    	write2byte_c(src,  val_int, currentIndex[0]);   
    	currentIndex[0]+=2;
    }     
    public static void write4byte_c(
	        byte[] src,
	        int maxbyte,
	        long val_long,
	        int[] currentIndex){
    	// Example: with the cursor at 6, 6%4 leaves 2 free bytes, which is fewer than 4, so the
    	// field starts at 8. With the cursor at 4, it stays at 4.
    	currentIndex[0] = getIndex_c(4,currentIndex[0], 4);
    	write4byte_c(src,  val_long, currentIndex[0]);   
    	currentIndex[0]+=4;
    }     
    public static void write8byte_c(
	        byte[] src,
	        int maxbyte,
	        long val_long,
	        int[] currentIndex){
    	// An aligned cursor such as 16 is left as is; 17 moves to 24.
    	currentIndex[0] = getIndex_c(8,currentIndex[0], 8);
    	write8byte_c(src,  val_long, currentIndex[0]);   
    	currentIndex[0]+=8;
    }   


	
	/**
	 * 将一个String字符中按GB2312编码追加到数据包中
	 * @param buf
	 * @param maxbyte
	 * @param src
	 * @param selfbyte 字符串占用字节数
	 * @param currentIndex 不能为null,写入后将自动完成累加
	 */
	public static void writeStringToByteBgGb2312(
			byte[] buf, int maxbyte, String src, int selfbyte,
			int[] currentIndex) {
		try {
			byte[] temp_data_b = src.getBytes("GB2312");
			// When selfbyte is above 2, at most selfbyte-1 bytes are copied, so the last byte of
			// the field is never written and keeps whatever buf held there. Example: selfbyte 10
			// and a 12-byte encoding copies 9 bytes; "abc" copies 3.
			int copy_len = Math.min(temp_data_b.length, selfbyte > 2 ? selfbyte - 1 : selfbyte);
			System.arraycopy(temp_data_b, 0, buf, currentIndex[0], copy_len);
			// The cursor always moves by the full field width, not by the copied length, so the
			// next field starts at a fixed offset.
			currentIndex[0]+=selfbyte;
		} catch (UnsupportedEncodingException e) {
			currentIndex[0]+=selfbyte;
			e.printStackTrace();
		} catch (Exception e) {
			// A null src or a field running past the end of buf lands here; the cursor still
			// advances by selfbyte, so the later layout is unchanged.
			currentIndex[0]+=selfbyte;
			e.printStackTrace();
		} 
	}
  	
    /*-------------------------------------------------------------
     * write系列方法
     -------------------------------------------------------------*/
    public static void write1byte_c(
	        byte[] src,
	        int val_int,
	        int idx) {
    	// Only the low 8 bits are kept, e.g. 300 is stored as 44.
    	src[idx++] = (byte)(val_int & 0xff);
    }
    
    public static void write2byte_c(
	        byte[] src,
	        int val_int,
	        int idx) {
	    for (int i = 0; i < 2; i++)
	    {
	    	// Low byte first: 0x1234 is stored as 0x34 then 0x12. Bits above 16 are dropped.
	    	src[idx++] = (byte)((val_int >> 8 * i) & 0xff);
	    }
	}   
    public static void write4byte_c(
	        byte[] src,
	        long val_long,
	        int idx) {
	    for (int i = 0; i < 4; i++)
	    {
	    	// Byte i takes bits 8*i to 8*i+7, so 0x11223344 is stored as 44 33 22 11.
	    	src[idx++] = (byte)((val_long >> 8 * i) & 0xffL);
	    }
	}     
    public static void write8byte_c(
	        byte[] src,
	        long val_long,
	        int idx) {
	    for (int i = 0; i < 8; i++)
	    {
	    	src[idx++] = (byte)((val_long >> 8 * i) & 0xffL);
	    }
	}      
    
    
    
    
    
 	
	/**
	 * Unlike the write overloads, the read overloads align with the caller's maxbyte, so a reader
	 * must pass the block size the writer used for that field.
	 */
	public static int OneByteToInt_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 1);
		int temp_int = oneByteToInt_c(bytes, currentIndex[0]);
		currentIndex[0]+=1;
		return temp_int;
	}
	
	/**
	 * Reading the same byte 0xFF gives -1 from OneByteToInt_c but 255 here.
	 */
	public static int OneByteToUnsignedInt_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 1);
		int temp_int = oneByteToUnsignedInt_c(bytes, currentIndex[0]);
		currentIndex[0]+=1;
		return temp_int;
	}
	
	public static int TwoByteToInt_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 2);
		int temp_int =  TwoByteToInt_c(bytes, currentIndex[0]);
		currentIndex[0]+=2;
		return  temp_int;
	}

	public static int TwoByteToUnsignedInt_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 2);
		int temp_int =  TwoByteToUnsignedInt_c(bytes, currentIndex[0]);
		currentIndex[0]+=2;
		return  temp_int;
	}

	
	
	/**
	 * Bytes FF FF FF FF read as -1 here and as 4294967295 through FourByteToUnsignedLong_c.
	 */
	public static long FourByteToLong_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 4);
		long temp_long =  FourByteToLong_c(bytes, currentIndex[0]);
		currentIndex[0]+=4;
		return temp_long;
	}
	public static long FourByteToUnsignedLong_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 4);
		long temp_long =  FourByteToUnsignedLong_c(bytes, currentIndex[0]);
		currentIndex[0]+=4;
		return temp_long;
	}
	
	
	public static long EightByteToLong_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 8);
		long temp_long =  EightByteToLong_c(bytes, currentIndex[0]);
		currentIndex[0]+=8;
		return temp_long;
	}

 
	/**
	 * double=8-byte C# 中表现为8个字节，VB中表现为8个字节
	 * @param bytes
	 * @param maxbyte
	 * @param currentIndex
	 * @return
	 */
	public static double EightByteToDouble_c(byte[] bytes, int maxbyte, int[] currentIndex){
		// The same alignment and cursor step as EightByteToLong_c is used; only the final bit
		// reinterpretation differs.
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 8);
		double temp_double =  EightByteToDouble_c(bytes, currentIndex[0]);
		currentIndex[0]+=8;
		return temp_double;
	}
	
	/**
	 * float=4-byte C# 中表现为4个字节，VB中表现为4个字节
	 * @param bytes
	 * @param maxbyte
	 * @param currentIndex
	 * @return
	 */
	public static float FourByteToFloat_c(byte[] bytes, int maxbyte, int[] currentIndex){
		currentIndex[0] = getIndex_c(maxbyte,currentIndex[0], 4);
		float temp_float =  FourByteToFloat_c(bytes, currentIndex[0]);
		currentIndex[0]+=4;
		return temp_float;
	}
	
	
	/**
	 * @param Source
	 * @param currentIndex
	 * @param maxbyte 字符串占用字节数
	 * @return
	 */
	public static String Gb2312BytesToString_c(byte[] Source,
			int[] currentIndex,
			int maxbyte) {
		// This skips alignment and advances by maxbyte even when the decoder clamps or trims the
		// length, so the fixed field width alone sets the next offset.
		String temp_str =  Gb2312BytesToString_c(Source,currentIndex[0], maxbyte);
		currentIndex[0]+=maxbyte;
		return temp_str;
	}
	
	

	
 	
    /*-------------------------------------------------------------
     * 转换方法
     -------------------------------------------------------------*/
	public static int oneByteToInt_c(byte[] Source, int Index) {
		// Widening a byte to int keeps its sign, so 0x80 gives -128.
		int char_value = Source[Index];
		return char_value;
	}
	
	public static int oneByteToUnsignedInt_c(byte[] Source, int Index) {
		int char_value = 0;
		// A negative byte is shifted up by 256, e.g. -1 becomes 255, giving the range 0 to 255.
		if(Source[Index] < 0){
			char_value = 256 +Source[Index];
		}else{
			char_value = Source[Index];
		}
		return char_value;
	}
	
	
	
	public static int TwoByteToInt_c(byte[] Source, int Index){
		short char_value = 0;
		// The high byte is at Index+1. The cast to short makes the 16-bit result signed, so FE FF
		// gives 0xFFFE, which is -2.
		char_value = (short) (((short) (Source[Index + 1] & 0xffL) + char_value)<< 8);
		char_value = (short) ((Source[Index + 0] & 0xffL) + char_value);
		return char_value;
	}
	
	public static int TwoByteToUnsignedInt_c(byte[] Source, int Index){
		int char_value = 0;
		// The same bytes without the short cast give 0 to 65535, e.g. FE FF gives 65534.
		char_value = ((int) (Source[Index + 1] & 0xffL) + char_value)<< 8;
		char_value = (int) ((Source[Index + 0] & 0xffL) + char_value);
		return char_value;
	}

	
	public static long FourByteToLong_c(byte[] Source, int Index){
		int char_value = 0;
		// The value is built in an int, so byte Index+3 carries the sign and the widening to long
		// sign-extends it.
		char_value = ((int) (Source[Index + 3] & 0xffL) + char_value)<< 8;
		char_value = ((int) (Source[Index + 2] & 0xffL) + char_value)<< 8;
		char_value = ((int) (Source[Index + 1] & 0xffL) + char_value)<< 8;
		char_value = (int) ((Source[Index + 0] & 0xffL) + char_value);
		return char_value;
	}	
	public static long FourByteToUnsignedLong_c(byte[] Source, int Index){
		long char_value = 0;
		// Accumulating in a long with each byte masked to 0 to 255 keeps the top bit as magnitude,
		// so the result is in 0 to 4294967295.
		char_value = ((char_value << 8) + (Source[Index + 3] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 2] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 1] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 0] & 0xffL));
		return char_value;
	}	
	
	public static long EightByteToLong_c(byte[] Source, int Index){
		long char_value = 0;
		// The most significant byte is at Index+7 and is shifted in first; after eight steps it
		// sits in bits 56 to 63.
		char_value = ((char_value << 8) + (Source[Index + 7] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 6] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 5] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 4] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 3] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 2] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 1] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 0] & 0xffL));
		return char_value;
	}	
	
	
	public static double EightByteToDouble_c(byte[] Source, int Index){
		long char_value = 0;
		char_value = ((char_value << 8) + (Source[Index + 7] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 6] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 5] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 4] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 3] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 2] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 1] & 0xffL));
		char_value = ((char_value << 8) + (Source[Index + 0] & 0xffL));
		// The 64 bits are taken as an IEEE 754 double, so the sender must store the double's raw
		// bits in little-endian order.
		return Double.longBitsToDouble(char_value);
	}
	
	
	public static  float FourByteToFloat_c(byte[] Source, int Index) {
		int char_value = 0;
		char_value = ((int) (Source[Index + 3] & 0xffL) + char_value)<< 8;
		char_value = ((int) (Source[Index + 2] & 0xffL) + char_value)<< 8;
		char_value = ((int) (Source[Index + 1] & 0xffL) + char_value)<< 8;
		char_value = (int) ((Source[Index + 0] & 0xffL) + char_value);
		// The same little-endian int assembly as FourByteToLong_c, with the bits read as an IEEE
		// 754 float.
		return Float.intBitsToFloat(char_value);
	}
	
	/**
	 * @param iLen 待解析的字符串在source中的长度，当iLen=0时自动计算从iStartIndex至末的字符串长度 
	 * @param source 字节数组源
     * @param iStartIndex iStartIndex不可小于0
	 * @return
	 */
	public static String Gb2312BytesToString_c(byte[] source,int iStartIndex, int iLen) {
		String temp_str = "error_wjw";
		byte[] temp_data_b = null;
		int temp_len = iLen;
		// An iLen of 0 means everything from iStartIndex to the end of source.
		if(temp_len == 0){
			temp_len = source.length - iStartIndex;
		}
		// A length past the array end is clamped, e.g. start 8, length 10 on a 12-byte array gives
		// 4.
		if(iStartIndex+temp_len > source.length){
			temp_len= source.length - iStartIndex;
		}
		// Lengths of 1 or 2 are kept whole, while longer ones drop their last byte. Padding zeros
		// before that byte are not trimmed and are decoded as characters.
		if(temp_len>2){
			temp_len--;//减去字符串结束区的0
		}				
		// An empty or negative length returns the sentinel text in temp_str instead of throwing;
		// callers can only spot failure by comparing with it.
		if(temp_len <= 0){
			return temp_str;
		}
		try {
			temp_data_b = new byte[temp_len];
			System.arraycopy(source, iStartIndex, temp_data_b, 0, temp_len);
			temp_str = new String(temp_data_b,"GB2312");
			temp_data_b = null;
		} catch (UnsupportedEncodingException e) {
			temp_data_b = null;
			e.printStackTrace();
		}
		return temp_str;
	}
	
	
	
	
	
	
	
	
	
	
    /**
     * 依照最大字节数、当前已有字节数、本次需要写入的字节数，获得对齐后的起始索引
     * @param maxbyte
     * @param i_len_buff_current_count
     * @param i_len_current_will_write
     * @return 若本次写入的字节数超出当前对齐块的剩余字节数，则跳到下一块的起始位置
     */
    public static int getIndex_c(int maxbyte, int i_len_buff_current_count,int i_len_current_will_write){
    	// Free bytes left in the current block. At an exact boundary this is the full maxbyte, not
    	// 0. A maxbyte of 0 throws ArithmeticException.
    	int idx_should_able_write = maxbyte-i_len_buff_current_count%maxbyte;
    	
    	// The cursor moves to the next block start only when the field will not fit. A field wider
    	// than maxbyte is moved only if the cursor is mid-block, and it still spans several
    	// blocks.
    	return i_len_current_will_write>(idx_should_able_write) ? i_len_buff_current_count+(idx_should_able_write): i_len_buff_current_count;
    }	

}
