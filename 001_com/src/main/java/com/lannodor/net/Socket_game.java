/*
 * Runs one TCP connection to the game server for an Android activity. requestServer connects,
 * writes the first request and starts receiveThread. That thread gathers bytes in receiveBuffer,
 * splits them using the two-byte length at the start of each packet, checks each packet, echoes
 * heartbeats (main command 0) and posts every other packet to the activity as a Message with what
 * 222. Later sends from sendDataToServer wait in List_Thread and run one at a time under run_mark,
 * and writeLock stops them from mixing bytes with heartbeat replies. Failed connections, broken
 * reads and bad packets end in clearSocket, and sending needs a successful requestServer first
 * because that call sets outputStream.
 */
package com.lannodor.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.c_badlogic.gdx.backends.android_b.InterfaceActivity;
import com.brinoto.cmd_xx.ByteTodata;
import com.brinoto.cmd_xx.DataTobyte;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class Socket_game {
	private String LogClassName="Socket_game";
	InterfaceActivity myMActivity;
	Context myContext = null;
	/**
	 * Status codes posted in arg2, with arg1 set to Socket_game_self_main, when connecting fails,
	 * the network is down, a socket error occurs or a packet fails its checks.
	 */
	public static final int Socket_game_self_FailConnect = 10001;
	public static final int Socket_game_self_TimeOut = 10002;
	public static final int Socket_game_self_NetAnomaly = 10003;
	public static final int Socket_game_self_SocketException = 10004;
	public static final int Socket_game_self_PackageCheckError = 10005;
	public static final int Socket_down_send_check = 10006;
	public static final int Socket_game_self_Back = 11001 ;
	public static final int Socket_game_loading_Back = 11002 ;
	public static final int Socket_game_self_Menu = 11003 ;


	
	public static boolean finish_interrupt_mark=false;
	/**
	 * Connect and read timeouts in milliseconds. A read that waits 20 s without data throws
	 * SocketTimeoutException, which receiveThread treats as a broken connection, so the server has
	 * to send within that time to keep it open.
	 */
	public static int connect_timeout=20*1000;
	public static int SoTimeout=20*1000;

	private Socket mySocket = null;
	OutputStream outputStream;
	InputStream inputStream;
	receiveThread myreceivethread;
	public Boolean AfterRequestServer_=true;
	/**
	 * arg1 for the connection's own status messages; Socket_game_what is the what of every message
	 * this class posts.
	 */
	public static final int Socket_game_self_main=11110;
	public static final int Socket_game_what=222;
	byte[] sendData;
	/**
	 * receiveBuffer holds unparsed bytes that start at a packet boundary; a packet longer than
	 * volume cannot fit, and package_deal rejects it.
	 */
	final int volume=4096;
	byte[] receiveBuffer=new byte[volume];

	
	public static final String CONN_YunYing = "server.operator.example";
	/**
	 * Candidate server ports. getPORT picks from the mutable copy CONN_PORT_List_true and falls
	 * back to this array only when that list is empty.
	 */
	public static final int [] CONN_PORT = { 19051 , 19052 , 19053 , 19054 , 19055 , 19056 , 19057 , 19058 };
	public static final int CONN_PORT_true = 10102 ;
	/**
	 * Queue of send threads not yet started; run_mark is true while one of them is running.
	 */
	private ArrayList<Thread> List_Thread=new ArrayList<Thread>();
	private Boolean run_mark=false;
	/**
	 * Set by requestServer and cleared by clearSocket; queued send threads write only while it is
	 * true.
	 */
	private Boolean sendDataToServer_able_mark=true;
	/**
	 * Guards writes to outputStream so that a queued send and a heartbeat reply, written from
	 * separate threads, cannot interleave their bytes.
	 */
	private final Object writeLock=new Object();

	/**
	 * context must be an InterfaceActivity or the cast throws ClassCastException; Mark_str only
	 * extends the log tag.
	 */
	public Socket_game(Context context,String Mark_str) {
		LogClassName+="_"+Mark_str;
		myContext=context;
		myMActivity=(InterfaceActivity) context;
	}
	
	public static final int CONN_PORT_num_true = 31 ;
	/**
	 * Static, so a port dropped after a timeout stays dropped for every instance; nothing in this
	 * class adds ports back.
	 */
	public static ArrayList<Integer> CONN_PORT_List_true=new ArrayList<Integer>();
	
	static{
		CONN_PORT_List_true.clear();
		for (int i = 0; i < CONN_PORT.length; i++) {			
			CONN_PORT_List_true.add(CONN_PORT[i]);
		}
	}
	/**
	 * Index into CONN_PORT_List_true of the port last chosen; -2 means none, which the range check
	 * in deal_PortWrong turns into a no-op.
	 */
	public static int index_PORT=-2; 
	public  int getPORT(){
		int PORT;
		try {
			if(CONN_PORT_List_true.size()<=0){
				// With every port removed, it falls back to the first port and marks the index as
				// none.
				PORT=CONN_PORT[0];
				index_PORT=-2;
			}else{
				// The index is the clock modulo the list size: with all 8 ports, a time of 1000013
				// ms gives 1000013 % 8 = 5, which picks 19056.
				index_PORT=(int) (System.currentTimeMillis()%CONN_PORT_List_true.size());
				PORT=CONN_PORT_List_true.get(index_PORT);
			}
		} catch (Exception e) {
			e.printStackTrace();
			PORT=CONN_PORT[0];
		}
		return PORT;
	}
	public void deal_PortWrong(){
		try {
			if(index_PORT<CONN_PORT_List_true.size()&&index_PORT>=0){
				// index_PORT is an int, so this call is ArrayList.remove(int index) and removes by
				// position, not by port value.
				CONN_PORT_List_true.remove(index_PORT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One-shot overrides: the next requestServer uses them and then resets them to null.
	 */
	public static Integer TestPort = null;
	public static String TestIp = null;
	
	
	public void requestServer(byte[] rStr) throws IOException {
		requestServer(rStr, "", -1);
	}

	
	/**
	 * Always returns null, and the outcome reaches the activity as messages: the receive thread
	 * posts packets, and each failure posts a status code and then clears the socket.
	 */
	public byte[] requestServer(byte[] rStr, String host, int port)
			throws IOException {
		sendDataToServer_able_mark=true;
		finish_interrupt_mark = false;
		Boolean NetworkConnectedMark=false;
		try {
			NetworkConnectedMark = NetworkConnected.isNetworkConnected(myContext);
		} catch (Exception e1) {
			e1.printStackTrace();
		}	

		String CONN_IP=DataTobyte.GetInetAddress(CONN_YunYing);
		myLog.e("bbb", "--"+LogClassName+"--requestServer--CONN_IP-->>>" + CONN_IP);
		if(CONN_IP==null){
			CONN_IP="";
		}
		if (NetworkConnectedMark) {
			sendData=null;
			int CONN_PORT_temp=getPORT();
			try {
				myLog.e("bbb", "--"+LogClassName+"--requestServer--00--CONN_PORT-->>" + CONN_PORT_temp);
				mySocket = new Socket();

				
				if (TestPort != null) {
					CONN_PORT_temp = TestPort;
					TestPort = null;
				}
				
				if (TestIp != null) {
					CONN_IP = TestIp;
					TestIp = null;
				}
				myLog.first("bbb", "--"+LogClassName+"--requestServer--CONN_IP-->>" + CONN_IP+"---CONN_PORT_temp--->>"+CONN_PORT_temp);
				
				// The one-argument overload passes "" and -1, so it always takes the resolved
				// address and the chosen port.
				if (host.equals("") || port <= 0) {
					mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT_temp), connect_timeout);
				} else {
					myLog.first("bbb", "--"+LogClassName+"--requestServer--CONN_IP-->>" + host+"---CONN_PORT--->>"+port);
					mySocket.connect(new InetSocketAddress(host, port), connect_timeout);
				}
				
				
				outputStream = mySocket.getOutputStream();
				inputStream = mySocket.getInputStream();
				// The read timeout is set before AfterRequestServer starts the read loop, so the
				// very first read is already bounded by SoTimeout.
				mySocket.setSoTimeout(SoTimeout);
				
				
				sendData=rStr;
				outputStream.write(rStr);
				outputStream.flush();
				AfterRequestServer();
			} catch (SocketTimeoutException e) {
				myLog.e("bbb", "--"+LogClassName+"--requestServer--SocketTimeoutException-->>" + e);
				deal_PortWrong();
				toMessage(Socket_game_self_main, Socket_game_self_TimeOut);
				clearSocket();
			} catch (SocketException e) {
				myLog.e("bbb", "--"+LogClassName+"--requestServer--SocketException-->>" + e);
				toMessage(Socket_game_self_main, Socket_game_self_SocketException);
				clearSocket();
			} catch (IOException e) {
				myLog.e("bbb", "--"+LogClassName+"--requestServer--IOException->>" + e);
				toMessage(Socket_game_self_main, Socket_game_self_FailConnect);
				clearSocket();
			} catch (Exception e) {
				myLog.e("bbb", "--"+LogClassName+"--requestServer--Exception-->>" + e);
				toMessage(Socket_game_self_main, Socket_game_self_FailConnect);
				clearSocket();
			}
		} else {	
				// Without a network connection no socket is opened, and the activity only gets
				// Socket_game_self_NetAnomaly.
				toMessage(Socket_game_self_main, Socket_game_self_NetAnomaly);
			clearSocket();
			myLog.e("bbb", "--"+LogClassName+"--requestServer--Exception--NetworkConnected==null->>");
			
		}
		return null;
	}

	private void AfterRequestServer(){
		// Starts the read loop only on a connected socket; the stream fields are already set,
		// because the loop reads inputStream directly.
		if(mySocket.isConnected()){
			myLog.e("bbb", "--"+LogClassName+"--AfterRequestServer-->>");
			myreceivethread=new receiveThread();
			myreceivethread.flag=true;
			myreceivethread.start();
		}
		myLog.e("Thread","--"+LogClassName+"--myreceivethread--id---->>"+myreceivethread.getId());
		myLog.e("Thread","--"+LogClassName+"--myreceivethread--name-->>"+myreceivethread.getName());

	}
	
	
	/**
	 * Posts through InterfaceActivity.sendGameMessage; after clearSocket or recycleSelf,
	 * myMActivity is null and the message is silently dropped.
	 */
	private void toMessage(int maincommand,int subcommand){
		try {
			Message mess=new Message();
			mess.what=Socket_game_what;
			mess.arg1=maincommand;
			mess.arg2=subcommand;			
			if(myMActivity!=null){
				myMActivity.sendGameMessage(mess);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	/**
	 * Same as the two-argument form, but puts the whole packet, header included, into the Bundle
	 * under ReData.
	 */
	private void toMessage(int maincommand,int subcommand,byte[] data){
		try {
			Message mess=new Message();
			mess.what=Socket_game_what;
			mess.arg1=maincommand;
			mess.arg2=subcommand;			
			Bundle bundle=new Bundle();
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
	 * Tears down the connection. It nulls myMActivity first, so callers must post their status
	 * message before calling it, as Deal_Net_Break and failConnectServer do. A second call finds
	 * the socket and streams null and only logs.
	 */
	public void clearSocket(){
		myMActivity = null;	
		sendDataToServer_able_mark=false;
		List_Thread.clear();
		if(mySocket!=null){
			myLog.e("bbb", "--"+LogClassName+"--clearSocket--mySocket!=null-->>");
			try {
				// If either shutdown throws, close is skipped here, but the close near the end of
				// this method still runs.
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close() ;
			} catch (IOException e) {
				e.printStackTrace();
			}catch (Exception e1) {
				e1.printStackTrace();
			}
		}else{
			myLog.e("bbb", "--"+LogClassName+"--clearSocket--mySocket==null-->>");
		}
		try {
			clear_send_run();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// receiveThread tests flag only at the top of its loop, so it stops after its current read
		// returns or fails.
		if(myreceivethread!=null)
			myreceivethread.flag=false;
		try {
			if (outputStream != null) {
				myLog.e("bbb", "--"+LogClassName+"--clearSocket--outputStream!=null-->>");
				outputStream.close();
				outputStream=null;
			}else{
				myLog.e("bbb", "--"+LogClassName+"--clearSocket--outputStream==null-->>");
			}
			if (inputStream != null) {
				myLog.e("bbb", "--"+LogClassName+"--clearSocket--inputStream!=null-->>");
				inputStream.close();
				inputStream=null;
			}else{
				myLog.e("bbb", "--Socket_land--clearSocket--inputStream==null-->>");
			}
			if (mySocket != null) {	
				if(mySocket.isConnected()){
					myLog.e("bbb", "--"+LogClassName+"--clearSocket--mySocket.isConnected()--true-->>");
				}else{
					myLog.e("bbb", "--"+LogClassName+"--clearSocket--mySocket.isConnected()--fasle-->>");
				}
				myLog.e("bbb", "--"+LogClassName+"--clearSocket--mySocket!=null-->>");
				mySocket.close();
				mySocket=null;
			}else{
				myLog.e("bbb", "--"+LogClassName+"--clearSocket--mySocket==null-->>");
			}

		} catch (IOException e) {
			e.printStackTrace();
			myLog.e("bbb", "--"+LogClassName+"--clearSocket--IOException-->>"+e);
		}catch (Exception e) {
			e.printStackTrace();
		
		}
	}
	

	/**
	 * Used by receiveThread on end of stream, timeouts and failed probes; the FailConnect message
	 * goes out before clearSocket nulls the activity.
	 */
	public void Deal_Net_Break() {
		toMessage(Socket_game_self_main, Socket_game_self_FailConnect);
		clearSocket();
	}
	/**
	 * Called from a send thread when both the write and the urgent-byte probe fail.
	 */
	public void failConnectServer() {
		toMessage(Socket_game_self_main, Socket_game_self_FailConnect);
		clearSocket();

		myLog.i("bbb", "--"+LogClassName+"--failConnectServer--与服务端连接断开-->>");
	}
	
	
	
	public synchronized int getList_Thread_size(){	
		synchronized (List_Thread) {
			return List_Thread.size();
		}	
	}
	public synchronized void addList_Thread(Thread mThread){
		synchronized (List_Thread) {
			List_Thread.add(mThread);
		}
	}
	/**
	 * Removes and returns the oldest queued thread, or null when the queue is empty, so sends
	 * start in the order they were queued.
	 */
	public synchronized Thread getRunAndRenove(){
	synchronized (List_Thread) {
		Thread runSocket=null;
		if(List_Thread.size()>0){
			runSocket= List_Thread.get(0);
			List_Thread.remove(0);
		}
		return runSocket;
	}

	}
	public boolean get_sendDataToServer_able_mark(){
		return sendDataToServer_able_mark;
	}
	public synchronized void setRun_Mark(boolean mark){
		synchronized (run_mark) {
		run_mark=mark;
		}
	}
	public synchronized boolean getRun_Mark(){
		synchronized (run_mark) {
			return run_mark;
		}
	}
	/**
	 * Empties the queue and releases run_mark, so after a reconnect the first sendDataToServer
	 * starts at once.
	 */
	public synchronized void clear_send_run(){
		synchronized (run_mark) {
			run_mark=false;
		}
		synchronized (List_Thread) {
			List_Thread.clear();
		}

	}

	// Queues a send; threads run one at a time, each starting the next when done.
	public synchronized void sendDataToServer(final byte[] senddata,String mString,boolean mark){
	Thread myThread=new Thread(){
	public void run(){
		// Checked when the thread runs, not when it was queued, so a send thread started after
		// clearSocket writes nothing.
		if(sendDataToServer_able_mark){
			try {				
				synchronized (writeLock) {
					outputStream.write(senddata);
					outputStream.flush();
				}
				// A successful write releases the queue. After a failed write it is released once
				// the urgent-byte probe succeeds; otherwise clear_send_run resets run_mark.
				setRun_Mark(false);
				deal_send_run();
			} catch (IOException e) {
				if(sendDataToServer_able_mark){
					e.printStackTrace();
					myLog.w("bbb", "--Socket_game--sendDataToServer--IOException-->>"+e);
					try {
						// sendUrgentData(0) probes whether the connection still accepts writes; if
						// it does, the failed packet is dropped and the queue moves on.
						mySocket.sendUrgentData(0);
						setRun_Mark(false);
						deal_send_run();
					} catch (Exception e1) {
						e1.printStackTrace();
						failConnectServer();
					}
				}
				
			} catch (Exception e) {
				if(sendDataToServer_able_mark){
					myLog.w("bbb", "--Socket_game--sendDataToServer--Exception-->>"+e);
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
						setRun_Mark(false);
						deal_send_run();
					} catch (Exception e1) {
						myLog.e("bbb", "--Socket_game---sendDataToServer--22--last-->>"+e1);
						failConnectServer();
						e1.printStackTrace();
					}
				}

			}
		}		
		}
	};	
		addList_Thread(myThread);
		deal_send_run();
	
	}

	
	/**
	 * Because the instance lock is held across the check and setRun_Mark, two concurrent callers
	 * cannot both find run_mark false and start two sends.
	 */
	public synchronized void deal_send_run(){
		if(getList_Thread_size()>0&&!getRun_Mark()){
			setRun_Mark(true);
			
			getRunAndRenove().start();
		}
	}
	
	/**
	 * Packet layout read here: bytes 0-1 hold the total length, byte 2 the check byte, bytes 4-5
	 * the main command and bytes 6-7 the sub command. CMD_Head gives the same layout when the
	 * commands are written at offset 0 of the body.
	 */
	public void deal_each_package(byte[] packet){
		int mainCMD,subCMD;
		// A result of 0 from BackwardCheck counts as a pass; any other value posts
		// PackageCheckError and closes the connection.
		if(DataTobyte.BackwardCheck(packet, getSize(packet)-4, packet[2])==0){		
			mainCMD=ByteTodata.TwoByteToInt(packet, 4);
			subCMD=ByteTodata.TwoByteToInt(packet, 6);
			myLog.d("bbb", "--"+LogClassName+"--deal_each_package--mainCMD->>" + mainCMD);
			myLog.d("bbb", "--"+LogClassName+"--deal_each_package--subCMD->>" + subCMD);	
			if(mainCMD==0){			
				myLog.d("bbb", "--"+LogClassName+"--deal_each_package--心跳包-->>");	
				byte[] data2=new byte[packet.length];
				byte[] data22=new byte[packet.length-4];
				// The heartbeat reply echoes the body after the four-byte header under a newly
				// built header. MaxLong 1 never pads, because (size-4)%1 is 0 and left then equals
				// MaxLong, so a 12-byte heartbeat gets a 12-byte reply.
				System.arraycopy(packet, 4, data22, 0, packet.length-4);
				byte[] senddata = CMD_Head.WriteToByte_Head_Info(data22, data22.length, 1);
				sendDataToServer_Heart(senddata, "--"+LogClassName+"--HEART_MAIN-->>");
			}else{
					toMessage(mainCMD, subCMD, packet);
			}		
		}else{
			toMessage(Socket_game_self_main, Socket_game_self_PackageCheckError);
			clearSocket();
			myLog.d("bbb", "--"+LogClassName+"--deal_each_package--效验不对-->>");	
		}
	}

	
	/**
	 * Writes on its own thread outside the send queue, so a heartbeat reply does not wait behind
	 * pending sends and ignores sendDataToServer_able_mark; failures are only logged.
	 */
	private synchronized void sendDataToServer_Heart(final byte[] senddata,String mString){
			new Thread(){
				public void run(){
					try {
						synchronized (writeLock) {
							outputStream.write(senddata);
							outputStream.flush();
						}
					} catch (IOException e) {
						e.printStackTrace();
						myLog.w("bbb", "--"+LogClassName+"--sendDataToServer--IOException-->>"+e);
					}
					catch (Exception e) {
						myLog.w("bbb", "--"+LogClassName+"--sendDataToServer--Exception-->>"+e);
						e.printStackTrace();
					}			
				}
			}.start();
	}
	
	/**
	 * Each read appends after the insertLength bytes already pending, so a packet split across
	 * reads is completed by a later read.
	 */
	class receiveThread extends Thread{
		public boolean flag=false;
		public receiveThread(){
			flag=false;
			insertLength=0;
		}
		int size=0;
		int insertLength=0;
		int availData=0;
		public void run(){
			super.run();
			while (flag) {
				try {
					size = inputStream.read(receiveBuffer, insertLength, volume-insertLength);
					// -1 means the server closed the stream.
					if(size==-1){
						Deal_Net_Break();
						break;
					}
					insertLength=insertLength+size;
					// package_deal returns the pending count and has already moved those bytes to
					// the front of a new receiveBuffer, which is why the next read starts at
					// insertLength.
					insertLength=package_deal(receiveBuffer, insertLength);
					continue;
				} catch (SocketTimeoutException ex) { 
					myLog.e("bbb","-"+LogClassName+"--ReceiveThread--SocketTimeoutException->>" + ex+"--flag-->"+flag);
					try {
						// Deal_Net_Break runs clearSocket, which sets flag false, so a read
						// timeout ends the loop.
						Deal_Net_Break();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} catch (IOException e) {
					myLog.e("bbb","-"+LogClassName+"--ReceiveThread--IOException->>" + e+"--flag-->"+flag);
					try {
						myLog.e("bbb","-"+LogClassName+"--ReceiveThread--IOException-myMActivity.getClass().getName()-->" + myMActivity.getClass().getName());
					} catch (Exception e2) {
					e2.printStackTrace();
				}
					e.printStackTrace();
					try {
						// If the urgent byte still goes out, the connection is treated as alive
						// and reading resumes; otherwise Deal_Net_Break clears flag and the loop
						// ends.
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						myLog.e("bbb","-"+LogClassName+"--ReceiveThread--IOException--deep-->>"+e1);
						e1.printStackTrace();
						Deal_Net_Break();
					}
				}catch (ArrayIndexOutOfBoundsException e) {
					myLog.e("bbb","--"+LogClassName+"--ArrayIndexOutOfBoundsException->>" + e);
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						myLog.e("bbb","-"+LogClassName+"--ReceiveThread--ArrayIndexOutOfBoundsException--deep-->>"+e1);
						e1.printStackTrace();
						Deal_Net_Break();
					}
				}catch (Exception e) {
					e.printStackTrace();
					// A null inputStream means clearSocket has already run, so the loop stops
					// without probing.
					if(inputStream!=null){
						try {
							mySocket.sendUrgentData(0);
						} catch (Exception e1) {
							myLog.e("bbb","-"+LogClassName+"--ReceiveThread--Exception--deep-->>"+e1);
							e1.printStackTrace();
							Deal_Net_Break();
						}
					} else {
						flag = false;
						Deal_Net_Break();
						break;
					}
				 
				}
			
			}
		}
	}
	
	// Hands every complete packet in the buffer on and returns the count of bytes still pending.
	private int package_deal(byte[] data1, int dataSize) {
		
		int sise = getSize(data1);
		// Fewer than 8 bytes cannot hold the header and both command fields, so it waits for more.
		if (dataSize < 8) {
			return dataSize;
		}
		// A declared length outside 8 to volume cannot be framed. Returning 0 discards the buffer,
		// and clearSocket has already cleared flag, so the loop stops.
		if (sise < 8 || sise > volume) {
			toMessage(Socket_game_self_main, Socket_game_self_PackageCheckError);
			clearSocket();
			myLog.d("bbb", "--"+LogClassName+"--package_deal--size-->>" + sise);
			return 0;
		}
		if (dataSize < sise) {
			return dataSize;
		} else {
			if (dataSize == sise) {
				byte[] hh = new byte[sise];
				System.arraycopy(data1, 0, hh, 0, sise);
				newTask(hh);
				receiveBuffer = new byte[volume];
				return 0;
			} else {
				// Example: 30 bytes pending with a first length of 12 hands on bytes 0-11, moves
				// the remaining 18 to the front of a new buffer and recurses with 18.
				byte[] hh = new byte[sise];
				System.arraycopy(data1, 0, hh, 0, sise);
				newTask(hh);
				byte[] others = new byte[data1.length - sise];
				System.arraycopy(data1, sise, others, 0, data1.length - sise);
				receiveBuffer = new byte[volume];
				System.arraycopy(others, 0, receiveBuffer, 0, others.length);
				return package_deal(receiveBuffer, dataSize - sise);
			}

		}
	}
	
	/**
	 * Reads the two-byte total-length field at offset 0, which is the field WriteToByte_Head_Info
	 * fills.
	 */
	private int getSize(byte[] data){
		return ByteTodata.TwoByteToInt(data, 0);
	}

	private void newTask(byte[] task) {
		
		// Passes the packet on only when its array length equals its declared length.
		if (task.length == getSize(task)) {
			deal_each_package(task);
		}
	}

	/**
	 * Drops the context and activity so that later status and packet messages are discarded; the
	 * socket itself stays open until clearSocket runs.
	 */
	public void recycleSelf(){
		myMActivity = null;	
		myContext = null;	
	}
	
}
