/*
 * Connects to a login server over TCP, writes one request, and then reads length-prefixed packets
 * on a background receiveThread until the link drops. The thread appends bytes into a 4096-byte
 * buffer, and package_deal splits them into whole packets. deal_each_package checks each packet:
 * packets with main command 0 are echoed back under a new head, and all others go to the activity
 * as a Message with what 111. Outgoing sends go through a static FIFO of threads gated by run_mark
 * so only one queued write runs at a time; heartbeat replies skip the queue but share writeLock.
 * Static port and ip:port lists drop entries that timed out.
 */
package com.galnenex.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixtaro.application.LD_Log;
import com.ixtaro.laoding_analysis.IpPortContainer;
import com.ixtaro.laoding_analysis.LD_ByteTodata;
import com.ixtaro.laoding_analysis.LD_DataTobyte;
import com.ixtaro.laoding_analysis.LD_NetworkConnected;
import com.ixtaro.laoding_frame.LD_MActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * 用于登陆大厅Socket
 */
public class LD_Socket_version {

	// 自定义指令
	public static final int Socket_version_what = 111;
	/**
	 * Every status Message built here carries this as arg1, and one of the four codes below as
	 * arg2.
	 */
	public static final int Socket_version_self_main = 11110;
	public static final int Socket_version_self_FailConnect = 10001;// 和服务器断开连接
	public static final int Socket_version_self_TimeOut = 10002;// 连接超时
	public static final int Socket_version_self_NetAnomaly = 10003;// 网络异常
	public static final int Socket_version_self_SocketException = 10004;// 网络故障
	// Loading
	public static final int LoadingActivity_Video_handler_finish_what = 11101;
	public static final int LoadingActivity_Video_handler_finish_arg2 = 10009;

	public static final boolean test_ip_port_mark = true;// 是否测试IP PORT
	public static final String Ip_test = "203.0.113.143";
	public static final int Port_test = 19059;
	/**
	 * requestServer sets this back to false at the start of each request.
	 */
	public static boolean finish_interrupt_mark = false;
	/**
	 * Connect timeout in milliseconds, passed to Socket.connect.
	 */
	public static int connect_timeout = 15000;
	/**
	 * Read timeout in milliseconds: a read that gets no data for this long throws
	 * SocketTimeoutException in receiveThread.
	 */
	public static int SoTimeout = 20000;
	public static Integer TestPort = null;
	public static String TestIp = null;

	// 游戏登陆服务端
	public static final String CONN_YunYing = "server.example";
	public static final int CONN_PORT_true = 10102;
	public static final int[] CONN_PORT = {19051, 19052, 19053, 19054, 19055, 19056, 19057, 19058};
	/**
	 * Mutable copy of CONN_PORT, filled by the static block; deal_PortWrong shrinks it.
	 */
	public static ArrayList<Integer> CONN_PORT_List_true = new ArrayList<Integer>();
	public static final int CONN_PORT_num_true = 31;
    /**
     * Index into CONN_PORT_List_true last picked by getPORT; -2 means no list entry was picked, so
     * deal_PortWrong removes nothing.
     */
    public static int index_PORT = -2;
    public static ArrayList<IpPortContainer> IpPortContainerList = new ArrayList<IpPortContainer>();

	/**
	 * 用以获得登陆的PORT
	 */
	public static int getPORT() {
		// When the list is empty, the fixed first port is returned and the index is reset;
		// otherwise the pick depends on the clock.
		int tempPORT = CONN_PORT[0];
		try {
			if (CONN_PORT_List_true.size() <= 0) {
                index_PORT = -2;
				return CONN_PORT[0];
			}
            // Example: with 8 entries and a clock value ending in 13, the index is 13 % 8 = 5,
            // which at start is 19056.
            index_PORT = (int) (System.currentTimeMillis() % CONN_PORT_List_true.size());
            tempPORT = CONN_PORT_List_true.get(index_PORT);
        } catch (Exception e) {
			e.printStackTrace();
			return tempPORT;
		}

		return tempPORT;
	}

    /**
     * 用以去除不能从服务器登陆的PORT
     */
    public static void deal_PortWrong() {
        try {
            // Removes only the entry picked by the last getPORT call, and only when that index is
            // still inside the list.
            if (CONN_PORT_List_true.size() > index_PORT) {
                if (index_PORT >= 0) {
                    CONN_PORT_List_true.remove(index_PORT);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each argument is expected as "host:port". A null string, a missing colon or a non-numeric
     * port makes only that entry be skipped, because each step has its own try block.
     */
    public static void add_IpPort(String LogonServer1, String LogonServer2) {
        try {
            LD_Log.i("zddz_002", "--Socket_version--add_IpPort--LogonServer1->" + LogonServer1);
            LD_Log.i("zddz_002", "--Socket_version--add_IpPort--LogonServer2->" + LogonServer2);
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        String[] IpPort_1 = null;
        try {
            IpPort_1 = LogonServer1.split(":");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        String[] IpPort_2 = null;
        try {
            IpPort_2 = LogonServer2.split(":");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Cleared before parsing, so the list holds only the entries from this call, from zero to
        // two of them.
        IpPortContainerList.clear();

        // Example: "host:19051" splits into Ip "host" and Port 19051.
        try {
            IpPortContainer mIpPortContainer = new IpPortContainer();
            mIpPortContainer.Ip = IpPort_1[0];
            mIpPortContainer.Port = Integer.parseInt(IpPort_1[1]);
            IpPortContainerList.add(mIpPortContainer);
            LD_Log.i("zddz_002", "--Socket_version--add_IpPort--Ip->" + IpPort_1[0]);
            LD_Log.i("zddz_002", "--Socket_version--add_IpPort--Port->" + IpPort_1[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            IpPortContainer mIpPortContainer_2 = new IpPortContainer();
            mIpPortContainer_2.Ip = IpPort_2[0];
            mIpPortContainer_2.Port = Integer.parseInt(IpPort_2[1]);
            IpPortContainerList.add(mIpPortContainer_2);
            LD_Log.i("zddz_002", "--Socket_version--add_IpPort--Ip->" + IpPort_2[0]);
            LD_Log.i("zddz_002", "--Socket_version--add_IpPort--Port->" + IpPort_2[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deal_IpPortWrong() {
        // Drops the first entry only while two or more remain, so this method never empties the
        // list.
        if (IpPortContainerList.size() < 2) {
            return;
        }

        IpPortContainerList.remove(0);
    }

	static {
		// Runs once when the class loads, so all eight ports start as candidates.
		CONN_PORT_List_true.clear();
		for (int i = 0; i < CONN_PORT.length; i++) {
			CONN_PORT_List_true.add(CONN_PORT[i]);
		}
	}

	Context myContext = null;
	LD_MActivity myMActivity;

	/**
	 * The context must also be an LD_MActivity; any other Context makes the cast throw
	 * ClassCastException.
	 */
	public LD_Socket_version(Context context) {
		myContext = context;
		myMActivity = (LD_MActivity) context;
	}

	/**
	 * 连接服务端需要的连接对象
	 */
	private Socket mySocket = null;
	OutputStream outputStream;
	InputStream inputStream;
	public Boolean AfterRequestServer_ = true;// 用于标记是否需要发送AfterRequestServer
	/**
	 * Created fresh by each successful request; clearSocket stops it by clearing its flag.
	 */
	receiveThread myreceivethread;
	/**
	 * True while a queued send thread is writing; deal_send_run starts the next thread only when
	 * it is false.
	 */
	private Boolean run_mark = false;

	public void requestServer(byte[] rStr) throws IOException {
		// Passing "" and -1 makes the two-argument form connect to Ip_test and Port_test.
		requestServer(rStr, "", -1);
	}

	/**
	 * 请求服务端
	 */
	public byte[] requestServer(byte[] rStr, String CONN_IP, int CONN_PORT) throws IOException {
		// Always returns null; the outcome reaches the activity only through toMessage, or through
		// the receive thread once connected.
		finish_interrupt_mark = false;
		Boolean mResault = false;
		Boolean NetworkConnected;
		try {
			NetworkConnected = LD_NetworkConnected.isNetworkConnected(myContext);
		} catch (Exception e1) {
			e1.printStackTrace();
			NetworkConnected = false;
		}
		if (NetworkConnected) {
			sendData = null;
			try {
				mySocket = new Socket();

				// Both test overrides are cleared on every request while the network is up.
				if (TestPort != null) {
					TestPort = null;
				}

				if (TestIp != null) {
					TestIp = null;
				}

                // A caller address is used only when the IP is non-empty and the port is positive;
                // otherwise the fixed test address is used.
                if (!CONN_IP.equals("") && (CONN_PORT > 0)) {
                    LD_Log.first("bbb", "--Socket_version--requestServer--04--CONN_IP-->>" + CONN_IP + "---CONN_PORT--->>" + CONN_PORT);
                    mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT), connect_timeout);
                } else {
                    mySocket.connect(new InetSocketAddress(Ip_test, Port_test), connect_timeout);
                    LD_Log.first("bbb", "--Socket_version--requestServer--01--CONN_IP-->>" + Ip_test + "---CONN_PORT--->>" + Port_test);
                }

				outputStream = mySocket.getOutputStream();
				inputStream = mySocket.getInputStream();
				// The read timeout is set before AfterRequestServer starts the receive thread, so
				// its reads use it.
				mySocket.setSoTimeout(SoTimeout);

				sendData = rStr;
				outputStream.write(rStr);
				outputStream.flush();

				// 处理发送服务器之后的事情
				AfterRequestServer();

			} catch (SocketTimeoutException e) {// 连接超时
				// SocketTimeoutException and SocketException are both subclasses of IOException,
				// so these catch blocks must stay in this order to be reached.
				LD_Log.e("bbb", "--Socket_land--requestServer--SocketTimeoutException-->>" + e);

                // Only a timeout drops the current port pick and the first ip:port entry; other
                // failures keep both lists as they are.
                deal_PortWrong();
                deal_IpPortWrong();

				clearSocket();
				toMessage(Socket_version_self_main, Socket_version_self_TimeOut);
			} catch (SocketException e) { // 未知网络异常
				LD_Log.e("bbb", "--Socket_land--requestServer--SocketException-->>" + e);
				clearSocket();
				toMessage(Socket_version_self_main, Socket_version_self_SocketException);
			} catch (IOException e) {
				LD_Log.e("bbb", "--Socket_land--requestServer--IOException->>" + e);
				clearSocket();
				toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
			} catch (Exception e) {
				LD_Log.e("bbb", "--Socket_land--requestServer--Exception-->>" + e);
				clearSocket();
				toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
			}
		} else {
			toMessage(Socket_version_self_main, Socket_version_self_NetAnomaly);
			LD_Log.e("bbb", "--Socket_land--requestServer--Exception--NetworkConnected==null->>");
		}
		return null;
	}

	/**
	 * 处理发送服务器之后的事情
	 */
	private void AfterRequestServer() {
		// The receive thread is started only on a connected socket; its flag is set to true before
		// start so the loop runs.
		if (mySocket.isConnected()) {
			LD_Log.e("bbb", "--Socket_land--AfterRequestServer-->>");
			myreceivethread = new receiveThread();
			myreceivethread.flag = true;
			myreceivethread.start();
		}

		LD_Log.e("Thread", "--Socket_land--myreceivethread--id---->>" + myreceivethread.getId());
		LD_Log.e("Thread", "--Socket_land--myreceivethread--name-->>" + myreceivethread.getName());
	}

	/**
	 * 用于发送消息到handler进行处理
	 */
	private void toMessage(int maincommand, int subcommand) {
		try {
			// All status messages use what 111; nothing is sent once recycleSelf has cleared
			// myMActivity.
			Message mess = new Message();
			mess.what = Socket_version_what;
			mess.arg1 = maincommand;
			mess.arg2 = subcommand;
			if (myMActivity != null) {
				myMActivity.sendGameMessage(mess);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用于发送消息到handler进行处理
	 * ps.附带byte[]数据
	 */
	private void toMessage(int maincommand, int subcommand, byte[] data) {
		try {
			Message mess = new Message();
			mess.what = Socket_version_what;
			mess.arg1 = maincommand;
			mess.arg2 = subcommand;
			// The whole raw packet, head included, travels under the key "ReData".
			Bundle bundle = new Bundle();
			bundle.putByteArray("ReData", data);
			mess.setData(bundle);
			if (myMActivity != null) {
				myMActivity.sendGameMessage(mess);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放资源
	 */
	public void clearSocket() {
		// Input and output are shut down before close, then the send queue and the receive flag
		// are reset. The receive loop checks its flag only between reads, so a blocked read ends
		// when the closed socket makes it throw.
		if (mySocket != null) {
			LD_Log.e("bbb", "--Socket_land--clearSocket--mySocket!=null-->>");
			try {
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			LD_Log.e("bbb", "--Socket_land--clearSocket--mySocket==null-->>");
		}

		try {
			// List_Thread is static, so this drops the sends that every instance has queued, not
			// only this one's.
			clear_send_run();
		} catch (Exception e1) {
			e1.printStackTrace();
		}


		if (myreceivethread != null) {
			myreceivethread.flag = false;
		}

		try {
			if (outputStream != null) {
				LD_Log.e("bbb", "--Socket_land--clearSocket--outputStream!=null-->>");
				outputStream.close();
				outputStream = null;
			} else {
				LD_Log.e("bbb", "--Socket_land--clearSocket--outputStream==null-->>");
			}
			if (inputStream != null) {
				LD_Log.e("bbb", "--Socket_land--clearSocket--inputStream!=null-->>");
				inputStream.close();
				inputStream = null;
			} else {
				LD_Log.e("bbb", "--Socket_land--clearSocket--inputStream==null-->>");
			}
			if (mySocket != null) {
				if (mySocket.isConnected()) {
					LD_Log.e("bbb", "--Socket_land--clearSocket--mySocket.isConnected()--true-->>");
				} else {
					LD_Log.e("bbb", "--Socket_land--clearSocket--mySocket.isConnected()--fasle-->>");
				}
				LD_Log.e("bbb", "--Socket_land--clearSocket--mySocket!=null-->>");
				// The socket is closed again here, then nulled so later clean-ups take the null
				// branches.
				mySocket.close();
				mySocket = null;
			} else {
				LD_Log.e("bbb", "--Socket_land--clearSocket--mySocket==null-->>");
			}
		} catch (IOException e) {
			e.printStackTrace();
			LD_Log.e("bbb", "--Socket_land--clearSocket--IOException-->>" + e);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 完全关闭网络连接
	 */
	public void LastInterruptSocket() {

		// Does the same teardown as clearSocket and then detaches from the activity.
		LD_Log.e("bbb", "--Socket_version--LastInterruptSocket-->>");

		try {
			if (mySocket != null) {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--mySocket!=null->>");
				mySocket.shutdownInput();
				mySocket.shutdownOutput();
				mySocket.close();
			} else {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--mySocket==null->>");
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			clear_send_run();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		if (myreceivethread != null) {
			myreceivethread.flag = false;
		}

		try {
			if (outputStream != null) {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--outputStream!=null->>");
				outputStream.close();
				outputStream = null;
			} else {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--outputStream=null->>");
			}

			if (inputStream != null) {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--inputStream!=null->>");
				inputStream.close();
				inputStream = null;
			} else {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--inputStream=null-->>");
			}

			if (mySocket != null) {
				if (mySocket.isConnected()) {
					LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--mySocket.isConnected()--true->>");
				} else {

					LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--mySocket.isConnected()--fasle->>");
				}
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--mySocket!=null->>");
				mySocket.close();
				mySocket = null;
			} else {
				LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--mySocket=null->>");
			}

		} catch (IOException e) {
			e.printStackTrace();
			LD_Log.e("bbb", "--Socket_version--LastInterruptSocket--IOException-->>" + e);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// In finally, so the activity and context are released even when closing throws.
			recycleSelf();
		}
	}

	public void clearSocket__() {
	}

	public void LastInterruptSocket__() {
	}

	/**
	 * 断网 处理
	 */
	public void Deal_Net_Break() {
		// Tears the link down first and then reports FailConnect to the activity.
		clearSocket();
		toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
	}

	/**
	 * 与服务端连接断开处理
	 */
	public void failConnectServer() {
		LD_Log.i("bbb", "--Socket_game--failConnectServer--与服务端连接断开-->>");
		toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
	}

	/**
	 * Static FIFO of send threads, shared by all instances; head-first removal keeps writes in the
	 * order they were queued.
	 */
	private static ArrayList<Thread> List_Thread = new ArrayList<Thread>();

	/**
	 * Queued sends and heartbeat replies both lock this, so their bytes never interleave on the
	 * stream.
	 */
	private final Object writeLock = new Object();

	/**
	 * 获取List_Thread的size
	 */
	public synchronized int getList_Thread_size() {
		// The instance lock does not cover other instances, so the list is also locked on itself,
		// being static.
		synchronized (List_Thread) {
			return List_Thread.size();
		}
	}

	/**
	 * 往List_Thread加Thread
	 */
	public synchronized void addList_Thread(Thread mThread) {
		synchronized (List_Thread) {
			List_Thread.add(mThread);
		}
	}

	/**
	 * 获取Thread 并且删除
	 */
	public synchronized Thread getRunAndRenove() {
		// Returns null on an empty list; deal_send_run calls it only after checking the size.
		Thread mThread = null;
		synchronized (List_Thread) {
			if (List_Thread.size() > 0) {
				mThread = List_Thread.get(0);
				List_Thread.remove(0);
			}
			return mThread;
		}

	}

	public synchronized void setRun_Mark(boolean mark) {
		synchronized (run_mark) {
			run_mark = mark;
		}
	}

	public synchronized boolean getRun_Mark() {
		synchronized (run_mark) {
			return run_mark;
		}
	}

	/**
	 * 重置Socket发送Thread
	 */
	public synchronized void clear_send_run() {
		// Reset together so a later sendDataToServer starts its thread at once, not behind a
		// dropped queue.
		synchronized (run_mark) {
			run_mark = false;
		}
		synchronized (List_Thread) {
			List_Thread.clear();
		}
	}

	/**
	 * 向服务器发送指令
	 */
	public synchronized void sendDataToServer(final byte[] senddata, final String mString, boolean mark) {
		// The write runs on its own thread but is queued, not started; deal_send_run decides when
		// it starts.
		Thread myThread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (writeLock) {
						outputStream.write(senddata);
						outputStream.flush();
					}
					// Clearing the mark and then calling deal_send_run chains the queue: each
					// finished write starts the next queued thread.
					setRun_Mark(false);
					deal_send_run();

				} catch (IOException e) {
					e.printStackTrace();
					try {
						// After a failed write, one urgent byte checks the link; if that succeeds
						// the queue moves on and the failed data is not resent, and if it throws
						// the link is reported broken.
						mySocket.sendUrgentData(0);
						setRun_Mark(false);
						deal_send_run();
					} catch (Exception e1) {
						e1.printStackTrace();
						failConnectServer();
					}
				} catch (Exception e) {
					e.printStackTrace();
					try {
						// For non-IO errors the link is checked the same way, and
						// failConnectServer runs only if that check throws.
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						failConnectServer();
						e1.printStackTrace();
					}
				}
			}
		};//end Thread

		// Queued before the check, so a send made while another is running waits for that one to
		// finish.
		addList_Thread(myThread);

		deal_send_run();

	}//end sendDataToServer

	/**
	 * 处理发送的Byte
	 */
	public synchronized void deal_send_run() {
		// 处理发送的
		if (getList_Thread_size() > 0 && !getRun_Mark()) {
			// The mark is set before start so a second call arriving now cannot start another
			// thread.
			setRun_Mark(true);
			getRunAndRenove().start();
		}
	}// end deal_send_run

	/**
	 * 处理每一条数据
	 */
	public void deal_each_package(byte[] mstr) {
		// The length field is read from bytes 0 and 1, and BackwardCheck gets the length minus 4
		// and byte 2; a result of 0 accepts the packet.
		int backInt = LD_DataTobyte.BackwardCheck(mstr, getSize(mstr) - 4, mstr[2]);
		if (backInt == 0) {
			// Bytes 4 and 5 hold the main command and bytes 6 and 7 the sub command.
			int mainCMD = LD_ByteTodata.TwoByteToInt(mstr, 4);
			int subCMD = LD_ByteTodata.TwoByteToInt(mstr, 6);


			LD_Log.d("bbb", "--Socket_land--deal_each_package--mainCMD->>" + mainCMD);
			LD_Log.d("bbb", "--Socket_land--deal_each_package--subCMD->>" + subCMD);

			// Main command 0 is a heartbeat: the bytes after the 4-byte head are wrapped in a new
			// head and sent back. Example: a 12-byte packet gives 8 body bytes to rewrap.
			if (mainCMD == 0) {
				LD_Log.d("bbb", "--Socket_land--deal_each_package--心跳包-->>");
				byte[] bs = new byte[mstr.length];
				byte[] data22 = new byte[mstr.length - 4];
				System.arraycopy(mstr, 4, data22, 0, mstr.length - 4);
				byte[] senddata = LD_CMD_Head.WriteToByte_Head_Info(data22, data22.length, 1);
				sendDataToServer_Heart(senddata, "--Socket_land--HEART_MAIN-->>");
			} else {
				toMessage(mainCMD, subCMD, mstr);
			}
		} else {
			// A failed check closes the connection, and that packet and any left in the buffer are
			// dropped.
			clearSocket();
			LD_Log.d("bbb", "--Socket_land--deal_each_package--效验不对-->>");
		}
	}

	/**
	 * 专门用于心跳通信
	 */
	private synchronized void sendDataToServer_Heart(final byte[] senddata, final String mString) {
		// Does not use List_Thread or run_mark, so a heartbeat reply never waits behind queued
		// sends.
		new Thread() {
			@Override
			public void run() {
				try {
					synchronized (writeLock) {
						outputStream.write(senddata);
						outputStream.flush();
					}
					LD_Log.w("bbb", "--Socket_land--sendDataToServer--mString->>" + mString);
					LD_Log.w("bbb", "--Socket_land---sendDataToServer--outputStream.flush()->>");
				} catch (IOException e) {
					e.printStackTrace();
					LD_Log.w("bbb", "--Socket_land--sendDataToServer--IOException-->>" + e);
				} catch (Exception e) {
					LD_Log.w("bbb", "--Socket_land--sendDataToServer--Exception-->>" + e);
					e.printStackTrace();
				}

			}
		}.start();
	}

	/**
	 * Reads from inputStream until flag is cleared or the stream ends, passing the bytes to
	 * package_deal.
	 */
	class receiveThread extends Thread {

		int size = 0;
		/**
		 * Count of bytes at the start of mstr that belong to a packet not yet complete; the next
		 * read appends after them.
		 */
		int insertLength = 0;
		int availData = 0;
		public boolean flag = false;

		public receiveThread() {
			flag = false;
			insertLength = 0;
		}

		@Override
		public void run() {
			super.run();
			// The loop ends when flag is cleared, either here on end of stream or null stream, or
			// by clearSocket through Deal_Net_Break.
			while (flag) {
				try {
					// Reads append after the insertLength bytes already held, and never past the
					// 4096-byte buffer. A -1 result means the server closed the stream, and the
					// loop stops.
					size = inputStream.read(mstr, insertLength, volume - insertLength);

					if (size != -1) {
						// package_deal returns the count of leftover bytes, which becomes the
						// offset for the next read.
						insertLength = package_deal(mstr, (insertLength + size));
					} else {
						// Clearing the flag first makes this iteration the last; Deal_Net_Break
						// then closes the socket and reports FailConnect.
						flag = false;
						Deal_Net_Break();
					}

				} catch (SocketTimeoutException e) {
					// No data within SoTimeout counts as a broken link; Deal_Net_Break clears the
					// flag through clearSocket.
					LD_Log.e("bbb", "-Socket_land--ReceiveThread--SocketTimeoutException->>" + e + "--flag-->" + flag);
					try {
						Deal_Net_Break();
					} catch (Exception e1) {
						e1.printStackTrace();
					}

				} catch (IOException e) {
					LD_Log.e("bbb", "-Socket_land--ReceiveThread--IOException->>" + e + "--flag-->" + flag);
					try {
						LD_Log.e("bbb",
								"-Socket_land--ReceiveThread--IOException-myMActivity.getClass().getName()-->" + myMActivity.getClass().getName());
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					e.printStackTrace();
					try {
						// The IOException is not treated as final: one urgent byte tests the link,
						// and only if that throws is the link torn down.
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						LD_Log.e("bbb", "-Socket_land--ReceiveThread--IOException--deep-->>" + e1);
						e1.printStackTrace();
						Deal_Net_Break();
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					LD_Log.e("bbb", "--ArrayIndexOutOfBoundsException->>" + e);
					e.printStackTrace();
					try {
						mySocket.sendUrgentData(0);
					} catch (Exception e1) {
						LD_Log.e("bbb", "-Socket_land--ReceiveThread--ArrayIndexOutOfBoundsException--deep-->>" + e1);
						e1.printStackTrace();
						Deal_Net_Break();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// 如果inputStream不等于null
					if (inputStream != null) {
						try {
							mySocket.sendUrgentData(0);
						} catch (Exception e1) {
							LD_Log.e("bbb", "-Socket_land--ReceiveThread--Exception--deep-->>" + e1);
							e1.printStackTrace();
							Deal_Net_Break();
						}
					} else {// 如果inputStream等于null
						// With no input stream there is nothing to probe, so the loop stops and
						// the link is reported broken.
						flag = false;
						Deal_Net_Break();
					}
				}
			}
		}
	}

	/**
	 * Receive buffer size and also the largest packet length package_deal accepts.
	 */
	final int volume = 4096;
	/**
	 * package_deal replaces this array after each full packet, so the receive loop reads into
	 * whichever array is current.
	 */
	byte[] mstr = new byte[volume];

	/**
	 * Takes the buffer and the count of valid bytes, dispatches every complete packet at its
	 * front, and returns how many bytes of a partial packet remain.
	 */
	private int package_deal(byte[] data, int dataSize) {
		byte[] data1 = data;
		int sise = getSize(data1);

		/**
		 * 包长度必须包含完整的包头，且不能超过接收缓冲区
		 */
		if ((dataSize >= 2) && ((sise < 8) || (sise > volume))) {
			// Once the two length bytes are in, a length below the 8-byte head or above 4096 means
			// the stream cannot be framed, so the socket is closed and the buffer count reset to
			// 0.
			LD_Log.d("bbb", "--Socket_land--package_deal--包长度不对-->>" + sise);
			clearSocket();
			return 0;
		}

		/**
		 * 以下是处理接收到的每一包信息
		 */
		if ((dataSize >= 8) && (dataSize >= sise)) {
			/**
			 * 收到的包只有一条消息
			 */
			if (dataSize == sise) {
				// Exactly one whole packet is buffered: it is copied out, dispatched, and the
				// buffer starts empty.
				byte[] hh = new byte[sise];
				System.arraycopy(data1, 0, hh, 0, sise);
				newTask(hh);
				// A fresh array, so the receive loop's next read starts on a clean buffer at
				// offset 0.
				mstr = new byte[volume];
				dataSize = 0;
			} else {
				/**
				 * 开始处理：第一条命令和剩余的
				 */
				byte[] hh = new byte[sise];
				System.arraycopy(data1, 0, hh, 0, sise);
				newTask(hh);

				// The remainder is copied from the whole 4096-byte array, not just the valid
				// bytes, so the new buffer keeps the same layout.
				byte[] others = new byte[data1.length - sise];
				System.arraycopy(data1, sise, others, 0, data1.length - sise);
				mstr = new byte[volume];

				System.arraycopy(others, 0, mstr, 0, others.length);
				// Example: 30 bytes with a 12-byte first packet leaves 18; if the next length is
				// 18 it is dispatched and 0 comes back, and if it is 20 then 18 comes back and the
				// next read appends.
				dataSize = package_deal(mstr, dataSize - sise);

			}
		}
		// When fewer than 8 bytes or fewer than the packet length are buffered, the count comes
		// back unchanged so more data can arrive.
		return dataSize;
	}

	private int getSize(byte[] data) {
		// The first two bytes of every packet hold its full length, head included.
		return LD_ByteTodata.TwoByteToInt(data, 0);
	}

	private void newTask(byte[] task) {

		// Copies made by package_deal are sized from this same length, so they always pass and
		// reach deal_each_package.
		if (task.length == getSize(task)) {
			/**
			 * 得到每条命令之后的处理工作
			 */
			deal_each_package(task);

		}

	}

	/**
	 * Set to null at the start of each request while the network is up, and to the request bytes
	 * just before they are written.
	 */
	byte[] sendData;

	/**
	 * 回收自己
	 */
	public void recycleSelf() {
		// With myMActivity null, toMessage stops delivering, so messages from threads still
		// running go nowhere.
		myMActivity = null;
		myContext = null;
	}
}
