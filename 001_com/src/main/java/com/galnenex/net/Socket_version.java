/*
 * Manages a game-server TCP connection for an activity: it picks a port from a shared list, queues
 * outgoing writes and reads length-prefixed packets on a receiver thread. Writes from
 * sendDataToServer run one at a time through a static thread queue gated by run_mark, while
 * heartbeat replies bypass that queue and share only writeLock with it. The receive thread appends
 * socket bytes to mstr, package_deal cuts them into packets, and deal_each_package verifies each
 * one, echoes heartbeats and posts the rest to the MActivity as Messages. Read failures close
 * everything through clearSocket and report FailConnect; LastInterruptSocket also drops the
 * activity reference.
 */
package com.galnenex.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.brinoto.cmd_xx.ByteTodata;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.ixtaro.ui_aManage.MActivity;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;

public class Socket_version extends LD_Socket_version {
	/*繼承LD_Socket_version */
	public static boolean finish_interrupt_mark_=false;
	/**
	 * Both timeouts are in milliseconds, so 20*1000 is 20 seconds.
	 */
	public static int connect_timeout=20*1000;
	public static int SoTimeout=20*1000;
	// ：測試ip、端口
	public static Integer TestPort=null;
	public static String TestIp=null;
	public static final String CONN_YunYing="server.game.example";
	public static final int CONN_PORT_true=10102;
	// ：端口列表，共8個
	public static final int CONN_PORT[]={19051,19052,19053,19054,19055,19056,19057,19058};
	public static final int CONN_PORT_num_true=31;

	
	/** 可用端口列表*/
	public static ArrayList<Integer> CONN_PORT_List_true=new ArrayList<Integer>();
	
	/*當前使用端口的索引 */
	public static int index_PORT=-2;
	public static final boolean finish_interrupt_mark=false;

	public static final boolean test_ip_port_mark=false;

	//初始化
	static{
		/*空表 */
		CONN_PORT_List_true.clear();
		/*添加端口*/
		for(int i=0;i<CONN_PORT.length;i++){
			CONN_PORT_List_true.add(CONN_PORT[i]);
		}
	}

	
	/*拿端口 */
	public static int getPORT(){
		
		int Socket_version_PORT=-1;
	
		try {
			/*表為空時用第一個端口*/
			if(CONN_PORT_List_true.size()<=0){
				// -2 marks a fallback pick, so a later deal_PortWrong removes nothing.
				index_PORT=-2;
				Socket_version_PORT=CONN_PORT[0];
				
				return Socket_version_PORT;
			}
			
			// Pseudo-random pick by current milliseconds modulo the list size, e.g. a time ending
			// in ...003 with all 8 ports left gives index 3 and port 19054; index_PORT keeps this
			// index so deal_PortWrong can remove exactly this entry.
			index_PORT=(int) (System.currentTimeMillis()%CONN_PORT_List_true.size());
			int port=CONN_PORT_List_true.get(index_PORT);
			Socket_version_PORT=port;
		
		} catch (Exception e) {
			
			e.printStackTrace();
			Socket_version_PORT=CONN_PORT[0];
		}
		
		
		
		return Socket_version_PORT;		
		
		}
	
	/**
	 * Removes the port last returned by getPORT from the shared list, only when index_PORT is a
	 * valid index; after removing index 3 the list holds 7 ports and the next getPORT takes time
	 * modulo 7. index_PORT is not reset, so a second call removes whichever port has moved into
	 * that slot.
	 */
	public static void deal_PortWrong(){
		/*端口刪除*/
		try {
		if(CONN_PORT_List_true.size()>index_PORT){
			if(index_PORT>=0){
				CONN_PORT_List_true.remove(index_PORT);
			}
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	public static final int Socket_version_what=111;
	public static final int LoadingActivity_Video_handler_finish_what=11101;
	public static final int LoadingActivity_Video_handler_finish_arg2=10009;

	/**
	 * A status message carries Socket_version_self_main in arg1 and one of the codes below in
	 * arg2; failConnectServer and Deal_Net_Break send FailConnect.
	 */
	public static final int Socket_version_self_main=11110;
	public static final int Socket_version_self_FailConnect=10001;//失敗終止
	public static final int Socket_version_self_TimeOut=10002;
	public static final int Socket_version_self_NetAnomaly=10003;
	public static final int Socket_version_self_SocketException=10004;

	
	Context myContext = null;
	private Socket mySocket = null;// 全局Socket

	OutputStream outputStream;// 輸出流
	InputStream inputStream;// 輸入流
	public Boolean AfterRequestServer_ = true;
	byte[] sendData;
	receiveThread myreceivethread;//接收緩存線程，進行終止
	/**判斷是否還有未發送完的數據*/
	private Boolean run_mark=false;
	/**
	 * Static, so the pending-send queue is shared by every instance of this class; each entry is a
	 * Thread that performs one write.
	 */
	private static ArrayList<Thread> List_Thread=new ArrayList<Thread>();
	
	/**
	 * Receive buffer size, 4096 bytes; it also bounds the largest packet package_deal accepts.
	 */
	final int volume=1024*4;
	/**
	 * receiveThread reads into whatever array mstr holds at the time, and package_deal replaces it
	 * after each dispatched packet.
	 */
	byte[] mstr=new byte[volume];		
	/** 寫輸出流時持有，避免隊列發送與心跳同時寫入 */
	private final Object writeLock=new Object();

	MActivity myMActivity;

	
	
	public Socket_version(Context mcontext) {
		super(mcontext);
		myContext = mcontext;
		// The cast requires the context to be an MActivity, otherwise the constructor throws
		// ClassCastException.
		myMActivity=(MActivity) myContext;
	}
	
	/**
	 * Posts a status message with what 111, the main command in arg1 and the sub command in arg2;
	 * once recycleSelf has cleared myMActivity, messages are dropped.
	 */
	private void toMessage(int maincommand,int subcommand){
		
		try {

			
			Message mess = new Message();
			mess.what = Socket_version_what;
			mess.arg1 = maincommand;
			mess.arg2 = subcommand;
			
			if(myMActivity!=null){
				myMActivity.sendGameMessage(mess);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * Same message layout, with the whole raw packet, header included, attached under the key
	 * ReData.
	 */
	private void toMessage(int maincommand,int subcommand,byte[] data){
		
		try {
			Message mess = new Message();
			mess.what = Socket_version_what;
			mess.arg1 = maincommand;
			mess.arg2 = subcommand;

			Bundle bundle = new Bundle();
			bundle.putByteArray("ReData", data);
			mess.setData(bundle);		
		
			if(myMActivity!=null){
				myMActivity.sendGameMessage(mess);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * Tears down in this order: shut down and close the socket, empty the send queue, stop the
	 * receive loop, then close and null both streams and the socket. The later close runs even
	 * when the first block threw partway, such as shutdownInput on an unconnected socket, and only
	 * there are the fields nulled, so send threads that run afterwards find null streams.
	 */
	public void clearSocket(){

		if(mySocket!=null){
			myLog.e("bbb", "--Socket_land--clearSocket--mySocket!=null-->>");
			try {
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close();
				
				
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}else{
			myLog.e("bbb", "--Socket_land--clearSocket--mySocket==null-->>");
		}
		
		try {
			clear_send_run();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(myreceivethread!=null){
			// Only ends the loop once its current read returns or throws; the thread is not
			// interrupted.
			myreceivethread.flag = false;// 掛掉長線程
		}
		try {
			if(outputStream!=null){
				myLog.e("bbb", "--Socket_land--clearSocket--outputStream!=null-->>");
				outputStream.close();
				outputStream=null;
			}else{
				myLog.e("bbb", "--Socket_land--clearSocket--outputStream==null-->>");
			}
			
			if(inputStream!=null){
				myLog.e("bbb", "--Socket_land--clearSocket--inputStream!=null-->>");
				inputStream.close();
				inputStream=null;
			}else{
				myLog.e("bbb", "--Socket_land--clearSocket--inputStream==null-->>");
			}
			
			if(mySocket!=null){
				

				if(mySocket.isConnected()){
					myLog.e("bbb", "--Socket_land--clearSocket--mySocket.isConnected()--true-->>");
				}else{
					myLog.e("bbb", "--Socket_land--clearSocket--mySocket.isConnected()--fasle-->>");
					
				}
				
				myLog.e("bbb", "--Socket_land--clearSocket--mySocket!=null-->>");
				mySocket.close();
				mySocket=null;
			}else{
				myLog.e("bbb", "--Socket_land--clearSocket--mySocket==null-->>");
			}
			
			
		} catch (IOException e) {
			e.printStackTrace();
		myLog.e("bbb", "--Socket_land--clearSocket--IOException-->>"+e);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * Performs the same teardown as clearSocket and then, in finally, drops the activity and
	 * context references, so no status message reaches the activity even if a reader thread fails
	 * afterwards.
	 */
	public void LastInterruptSocket(){


		myLog.e("bbb", "--Socket_version--LastInterruptSocket-->>");
				
		try {
			
			if(mySocket!=null){
			
				myLog.e("bbb", "--Socket_version--LastInterruptSocket--mySocket!=null->>");
			
				mySocket.shutdownInput();
			mySocket.shutdownOutput();
			mySocket.close();
			}else{
				myLog.e("bbb", "--Socket_version--LastInterruptSocket--mySocket==null->>");
				
			}
			
							
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			clear_send_run();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		if(myreceivethread!=null){
			myreceivethread.flag = false;// 掛掉長線程
		}
		/**
		 * 關閉全局變量
		 */
		try {
			if(outputStream!=null){
			myLog.e("bbb", "--Socket_version--LastInterruptSocket--outputStream!=null->>");
				
			outputStream.close();
				outputStream=null;
			}else{
				myLog.e("bbb", "--Socket_version--LastInterruptSocket--outputStream=null->>");
			}
			
			if(inputStream!=null){
			myLog.e("bbb", "--Socket_version--LastInterruptSocket--inputStream!=null->>");
				
			inputStream.close();
				inputStream=null;
			}else{
				myLog.e("bbb", "--Socket_version--LastInterruptSocket--inputStream=null-->>");
			}
			if(mySocket!=null){
				

				if(mySocket.isConnected()){
					myLog.e("bbb", "--Socket_version--LastInterruptSocket--mySocket.isConnected()--true->>");
				}else{
					myLog.e("bbb", "--Socket_version--LastInterruptSocket--mySocket.isConnected()--fasle->>");
					
				}
				
				myLog.e("bbb", "--Socket_version--LastInterruptSocket--mySocket!=null->>");
				mySocket.close();
				mySocket=null;
			}else{
				myLog.e("bbb", "--Socket_version--LastInterruptSocket--mySocket=null->>");
			}
			
			
			
		} catch (IOException e) {
			e.printStackTrace();
			myLog.e("bbb", "--Socket_version--LastInterruptSocket--IOException-->>"+e);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
		recycleSelf();
		}
	}

	
	
	/** 异常不可连接*/
	public void Deal_Net_Break() {

		// The socket is closed and the queue emptied before the activity is told the connection
		// failed.
		clearSocket();
		
		this.toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
		
	}

	

	/** 提醒: 讓主handler不可連接*/
	public void failConnectServer() {
		myLog.i("bbb", "--Socket_game--failConnectServer--与服务端连接断开-->>");

		// Only reports; unlike Deal_Net_Break it neither closes the socket nor empties the queue.
		this.toMessage(Socket_version_self_main, Socket_version_self_FailConnect);

				
	}

	
	
	
	/*返回發送隊列大小 */
	public synchronized int getList_Thread_size(){
		
		synchronized (List_Thread) {
			return List_Thread.size();
		}
		
	}
	
	/*增加 */
	public synchronized void addList_Thread(Thread mThread){
		synchronized (List_Thread) {
			List_Thread.add(mThread);
		}
	}
	
	/*拿出並移除 */
	public synchronized Thread getRunAndRenove(){
		Thread mThread=null;
		
		synchronized (List_Thread) {
			// Removes and returns the oldest queued thread, or null when the queue is empty;
			// deal_send_run checks the size first.
			if(List_Thread.size()>0){
				mThread=List_Thread.get(0);
				List_Thread.remove(0);
			}	
			return mThread;
		}
		
	}
	
	/*设置run_mark */
	public synchronized void setRun_Mark(boolean mark){
		synchronized (run_mark) {
			run_mark=mark;
		}
		
	}
	
	
	/*获取run_mark */

	public synchronized boolean getRun_Mark(){
		synchronized (run_mark) {
			return run_mark;
		}
		
	}
	
	
	/*清空發送隊列 */ 
	public synchronized void clear_send_run(){
		// Resetting run_mark together with emptying the queue lets the next sendDataToServer start
		// its write at once instead of waiting on a flag left set by a failed write.
		synchronized (run_mark) {
			run_mark=false;
		}
		
		synchronized (List_Thread) {
			List_Thread.clear();
		}
		
	}
	
	
	
	/*加入發送隊列並處理 */
	public synchronized void sendDataToServer(final byte[] senddata,final String mString,final boolean mark){
		
		// Each send becomes a thread that writes the bytes and, on success, clears run_mark and
		// calls deal_send_run to start the next queued write, so the queue drains one write at a
		// time in arrival order.
		Thread myThread = new Thread() {
		
			@Override
			public void run() {
				try {

					
					// If this write throws and the probe below succeeds, run_mark is reset and the
					// queue moves on; otherwise run_mark stays true until clear_send_run resets it.
					synchronized (writeLock) {
						outputStream.write(senddata);
						outputStream.flush();
					}
					
					setRun_Mark(false);
					deal_send_run();
				}
				catch (IOException e) {
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
						setRun_Mark(false);
						deal_send_run();
					} 
					catch (Exception e2) {
						e2.printStackTrace();
						
						/*服務連接斷開提醒 */
						Socket_version.this.failConnectServer();
					}
				}
				catch (Exception e) {
					// Also reached when outputStream is null after clearSocket: the write throws
					// NullPointerException, mySocket is null too so the probe throws, and
					// failConnectServer posts FailConnect.
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
						setRun_Mark(false);
						deal_send_run();
					} 
					catch (Exception e2) {
						/*服務連接斷開提醒 */
						Socket_version.this.failConnectServer();
						e2.printStackTrace();
					}
				}
			}
		};
		// Queue first, then try to start; if a write is already running, this one waits until that
		// worker calls deal_send_run.
		addList_Thread(myThread);
		deal_send_run();
	}

	/**
	 * 
	 * 處理發送隊列
	 * 
	 * **/
	public synchronized void deal_send_run(){
		
		// run_mark stays true from the start of a queued thread until it finishes, so this
		// instance starts the next queued thread only after the previous one reports done.
		if(getList_Thread_size()>0&&!getRun_Mark()){

			setRun_Mark(true);
			
				getRunAndRenove().start();
		
		}
	}
	
	
	/**
	 * Header layout used here: bytes 0-1 total length, byte 2 passed to the check, bytes 4-5 main
	 * command, bytes 6-7 sub command; the check gets the length minus the 4 header bytes, and 0
	 * means valid. A failed check closes the connection without posting a message.
	 */
	public void deal_each_package(byte[] temp){
		
		/*校驗包*/
		if(DataTobyte.BackwardCheck(temp, getSize(temp)-4, temp[2])==0){
			/**主命令 */
			int mainCMD=ByteTodata.TwoByteToInt(temp, 4);
			/**副指令 */
			int subCMD=ByteTodata.TwoByteToInt(temp, 6);
			
			myLog.d("bbb", "--Socket_land--deal_each_package--mainCMD->>"+mainCMD);
			myLog.d("bbb", "--Socket_land--deal_each_package--subCMD->>"+subCMD);
					
		switch (mainCMD) {
		case 0:{
			myLog.d("bbb", "--Socket_land--deal_each_package--心跳包-->>");
					
			/**心跳包直接回發，不用发送到主线程 */

			byte[] temp_1 = new byte[temp.length];
			
			// Heartbeat echo: drop the 4-byte header, e.g. a 12-byte packet leaves 8 bytes from
			// offset 4 on, and let CMD_Head build a new header for them.
			byte[] data2 = new byte[temp.length - 4];
			System.arraycopy(temp, 4, data2, 0, temp.length - 4);
			
			temp_1 = CMD_Head.WriteToByte_Head_Info(data2, data2.length, 1);
																			
			sendDataToServer_Heart(temp_1, "--Socket_land--HEART_MAIN-->>");
			
			break;}
		default:{
			// Every other main command goes to the activity with the full packet.
			toMessage(mainCMD,subCMD,temp);
			break;}
		}
			
	}else{
		clearSocket();
		myLog.d("bbb", "--Socket_land--deal_each_package--效验不对-->>");
	}

	
	}
	
	


	/**
	 * 發送心跳包，不經發送隊列
	 */
	private synchronized void sendDataToServer_Heart(byte[] senddata,String mString) {

		// Heartbeats skip the queue and run_mark so they are not delayed behind pending sends;
		// writeLock still keeps their bytes from interleaving with a queued write. Failures are
		// only logged.
		new Thread() {
		
			@Override
			public void run() {
				try {

					synchronized (writeLock) {
						outputStream.write(senddata);
						outputStream.flush();
					}
						myLog.w("bbb", "--Socket_land--sendDataToServer--mString->>"+mString);
						myLog.w("bbb", "--Socket_land---sendDataToServer--outputStream.flush()->>");
				} catch (IOException e) {
					e.printStackTrace();
					myLog.w("bbb", "--Socket_land--sendDataToServer--IOException-->>"+e);
				} catch (Exception e) {
					myLog.w("bbb", "--Socket_land--sendDataToServer--Exception-->>"+e);
					e.printStackTrace();
				}
			}
		}.start();
	}

	
	
	/**
	 * 
	 * 切割串
	 */

	private int package_deal(byte[] data1,int dataSize){
		// Splits the bytes accumulated in data1 into packets by the length field at offset 0 and
		// returns how many bytes stay buffered. Fewer than 8 bytes cannot hold a header, so they
		// wait for the next read.
		int sise=getSize(data1);
		if(dataSize<8){
			/*為空或是不夠包，返回已有長度*/
			return dataSize;
		}
		// A length under 8 or over 4096 cannot be framed; the buffer is reset, the connection
		// closed and 0 returned.
		if(sise<8||sise>volume){
			/*包長度不合法，斷開連接*/
			mstr=new byte[volume];
			clearSocket();
			myLog.d("bbb", "--Socket_land--package_deal--包長度不合法-->>"+sise);
			return 0;
		}
		// E.g. header 20 with 12 bytes buffered: keep all 12 and read more at offset 12.
		if(dataSize<sise){
			/*為空或是不夠包，返回已有長度*/
			return dataSize;
		}else if(dataSize==sise){
			/**完整包 */
			byte[] hh = new byte[sise];
			System.arraycopy(data1, 0, hh, 0, sise);
			/*此时包为完整包 发送*/
			newTask(hh);
			
			/*初始化*/
			mstr=new byte[volume];					
			dataSize=0;
			
		}else {
			/*此时包为大包，叠包 */

			/*获取首包*/
			byte[] hh = new byte[sise];
			// E.g. header 20 with 30 bytes buffered: bytes 0-19 are dispatched, everything from
			// byte 20 on moves to the front of a fresh buffer, and the call recurses with 10
			// bytes, repeating until no whole packet is left.
			System.arraycopy(data1, 0, hh, 0, sise);
			/*此时包为完整包 发送*/
			newTask(hh);
			
			
			/*多余部分*/
			byte[] others=new byte[data1.length-sise];
			System.arraycopy(data1, sise, others, 0, data1.length-sise);			
			/*初始化*/
				mstr=new byte[volume];					
			/*将多余的包填充进*/
			System.arraycopy(others, 0, mstr, 0, others.length);
			
			/*處理剩餘數據*/
			dataSize=package_deal(mstr, dataSize-sise);		
		}
		
		return dataSize;
	}
	
	
	/**
	 * 
	 * 获取头部的包长度
	 */
	
	private int getSize(byte[] data){
		// Reads the two-byte length field at offset 0 through ByteTodata.
		return ByteTodata.TwoByteToInt(data,0);
	}
	
	/**
	 * 
	 * 任务处理
	 */
	
	private void newTask(byte[] task){
		/*校验长度*/
		if(task.length==getSize(task)){					
			// Dispatches only when the array length equals its own length field.
			deal_each_package(task);
		
		}	
	}

	
	// 讀線程
	class receiveThread extends Thread {

		/**
		 * The loop runs only while flag is true and the constructor sets it false, so flag must be
		 * set true before start(); clearSocket sets it false to end the loop.
		 */
		public boolean flag = false;
		int size = 0;
		/**描叙字符包内容长度 **/
		int insertLength = 0;
		int availData = 0;

		public receiveThread() {
			super();
			flag = false;
			insertLength = 0;
		}
		
		
		@Override
		public void run() {
			super.run();

			while (flag == true) {
				try {
					/*参数描叙:
					 * size表读到的数据大小
					 * insertLength表上包遗留数据大小
					 * */
					size=0;
					
					// Reads after the bytes kept from the last call; package_deal's return becomes
					// the new insertLength, e.g. 10 left over means the next read fills from
					// offset 10 and asks for at most 4086 bytes.
					size=inputStream.read(mstr, insertLength,volume-insertLength);
					
					
					// -1 means the peer closed the stream, so the loop stops and reports through
					// Deal_Net_Break.
					if(size==-1){
					/*流已結束，連接斷開*/
						flag=false;
						Deal_Net_Break();
						break;
					}else{
					/*增加本包长*/
					insertLength=insertLength+size;
					insertLength=package_deal(mstr, insertLength);	
					}
					
					
				} catch (IOException e1) {
					myLog.e("bbb", "-Socket_land--ReceiveThread--IOException->>"+e1+"--flag-->"+flag);
					try {
						myLog.e("bbb", "-Socket_land--ReceiveThread--IOException-myMActivity.getClass().getName()-->"+myMActivity.getClass().getName());
					} catch (Exception e) {
						e.printStackTrace();
					}
					e1.printStackTrace();
					try {
						// The urgent-data probe decides whether the link is alive: if it succeeds
						// the loop reads again, if it throws the connection is torn down and
						// FailConnect posted.
						mySocket.sendUrgentData(0);

					} 
					catch (Exception e2) {
						myLog.e("bbb", "-Socket_land--ReceiveThread--IOException--deep-->>"+e2);
						e2.printStackTrace();
						Deal_Net_Break();
					}
					
				}catch (ArrayIndexOutOfBoundsException e) {
					myLog.e("bbb", "--ArrayIndexOutOfBoundsException->>"+e);
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
					} 
					catch (Exception e2) {
						myLog.e("bbb", "-Socket_land--ReceiveThread--ArrayIndexOutOfBoundsException--deep-->>"+e2);
						e2.printStackTrace();
						Deal_Net_Break();
					}
				}
				catch (Exception e) {
					e.printStackTrace();
					if(inputStream!=null){
						try {
							mySocket.sendUrgentData(0);
							
												
						} 
						catch (Exception e2) {
							myLog.e("bbb", "-Socket_land--ReceiveThread--Exception--deep-->>"+e2);
							e2.printStackTrace();
							Deal_Net_Break();
						}
					}else{
						// A null inputStream means clearSocket already ran, so the loop stops
						// instead of probing.
						flag=false;
						Deal_Net_Break();
						break;					
					}
		
					
				}
			}
		}
	}

/*	釋放引用*/
	public void recycleSelf(){
		// After this, toMessage drops every status message, since it checks myMActivity for null.
		myMActivity=null;
		myContext=null;
	}
}
