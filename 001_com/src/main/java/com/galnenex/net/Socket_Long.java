/*
 * Keeps one long-lived TCP connection, cuts the incoming bytes into length-prefixed packets and
 * reports them and the link's status to an Android Handler. requestServer picks a target,
 * connects, writes the first request and starts receiveThread. That thread fills mstr,
 * package_deal splits out whole packets, and deal_each_package either answers a heartbeat or posts
 * the packet as a Message. Outgoing data is queued as threads that run one at a time under
 * writeLock. Every failure path ends in clearSocket, which closes the socket and streams and
 * clears the send queue. The port list and several flags are static, so all instances share them.
 */
package com.galnenex.net;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.brinoto.cmd_xx.ByteTodata;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.NetworkConnected;
import com.ixtaro.application.MApplication;
import com.ixtaro.laoding_analysis.IpPortContainer;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class Socket_Long {
    private Socket mySocket = null;
    public Boolean AfterRequestServer_ = true;
    /**
     * Has an empty body. LastInterruptSocket___________ calls it from its finally block, so
     * anything added here runs at the end of every such teardown.
     */
    public void recycleSelf() {
    }

    /**
     * Every Message this class posts uses this what value. arg1 holds either
     * Socket_version_self_main for connection status or the packet's main command; arg2 holds the
     * status code or the sub command.
     */
    public static final int Socket_version_what = 111;
    public static final int Socket_version_self_main = 11110;

    /**
     * Status codes sent in arg2 with arg1 = Socket_version_self_main: failed connect or broken
     * link, timeout, no network, and socket exception. SocketBreak comes only from clearSocket.
     */
    public static final int Socket_version_self_FailConnect = 10001;
    public static final int Socket_version_self_TimeOut = 10002;
    public static final int Socket_version_self_NetAnomaly = 10003;
    public static final int Socket_version_self_SocketException = 10004;
    public static final int Socket_version_self_SocketBreak = 100987455;

    //是否.点完成中断
    public static boolean finish_interrupt_mark = false;

    /**
     * Both values are in milliseconds. connect_timeout bounds Socket.connect and SoTimeout bounds
     * each blocking read. An idle link therefore makes read throw after 20 seconds, and the
     * receive thread answers that with an urgent-data probe rather than a disconnect.
     */
    public static int connect_timeout = 15000;
    public static int SoTimeout = 20000;

    public static final int CONN_PORT_true = 10102;
    public static final int CONN_PORT_num_true = 31;

    /**
     * Ports still treated as usable, shared by all instances. The list is filled from
     * Socket_version.CONN_PORT once at class load and shrunk by deal_PortWrong after timeouts;
     * nothing in this class adds to it again.
     */
    public static ArrayList<Integer> CONN_PORT_List_true = new ArrayList<Integer>();

    static {
        CONN_PORT_List_true.clear();
        for (int i = 0; i < Socket_version.CONN_PORT.length; i++) {
            CONN_PORT_List_true.add(Socket_version.CONN_PORT[i]);
        }
        recieve_all_mark = false;
    }

    /**
     * Picks a pseudo-random entry by taking the clock modulo the list size and records it in
     * index_PORT so a later timeout can drop that port. For example, a clock reading of 1000 with
     * 3 ports gives 1000 % 3 = 1, so the second port is used. An empty list falls back to
     * CONN_PORT[0] with index -2.
     */
    public int getPORT() {
        try {
            if (CONN_PORT_List_true.size() <= 0) {
                index_PORT = -2;
                return Socket_version.CONN_PORT[0];
            } else {
                index_PORT = (int) (System.currentTimeMillis() % (CONN_PORT_List_true.size()));
                return CONN_PORT_List_true.get(index_PORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Socket_version.CONN_PORT[0];
        }
    }

    /**
     * Removes the port chosen by the last getPORT call. The range check skips the -2 sentinel and
     * any index left stale after earlier removals.
     */
    public void deal_PortWrong() {
        try {
            if (CONN_PORT_List_true.size() > index_PORT && index_PORT >= 0) {
                CONN_PORT_List_true.remove(index_PORT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One-shot overrides. requestServer reads each of them and sets it back to null on the next
     * connect attempt.
     */
    public static Integer TestPort = null;
    public static String TestIp = null;
    /**
     * Static, so it records the last pick made by any instance. A value of -2 means no list entry
     * was chosen.
     */
    public static int index_PORT = -2;

    /**
     * True while one queued send thread is writing. deal_send_run starts the next thread only when
     * this is false.
     */
    private Boolean run_mark = false;

    OutputStream outputStream;
    InputStream inputStream;
    Handler mHandler;

    /**
     * When true, every non-heartbeat packet is posted instead of only the filtered commands, and
     * clearSocket stops posting SocketBreak.
     */
    public static boolean recieve_all_mark = false;

    /**
     * Gate for the SocketBreak message in clearSocket. It is set to true at the end of each
     * clearSocket, and requestServer_______b sets it to false before its own clearSocket so that
     * failure reports only its specific code.
     */
    public boolean clearSocket_back = false;

    /**
     * FIFO queue of send threads that are not yet started. Access goes through the synchronized
     * helpers below.
     */
    private ArrayList<Thread> List_Thread = new ArrayList<Thread>();

    /**
     * Receive buffer of 4096 bytes. package_deal replaces mstr with a fresh array after each whole
     * packet, and the reader always reads into the current mstr field. A packet whose declared
     * length is above volume is rejected.
     */
    final int volume = 4096;
    byte[] mstr = new byte[volume];
    MApplication mMApplication;
    /**
     * Shared by heartbeat replies and queued sends so that two writer threads never interleave
     * bytes on the stream.
     */
    private final Object writeLock = new Object();

    public Socket_Long(Handler mHandler_, MApplication mMApplication_) {
        mMApplication = mMApplication_;
        mHandler = mHandler_;
    }

    public void setHandler(Handler mHandler_) {
        mHandler = mHandler_;
    }

    /**
     * Passes an empty host and port -1, so the target comes from the test overrides, the
     * IpPortContainer list or the resolved host.
     */
    public void requestServer(byte[] rStr) throws IOException {
        requestServer(rStr, "", -1);
    }

    /**
     * Holds the last first-request payload. It is null while a connect is in progress or after
     * that connect failed.
     */
    byte[] sendData;

    /**
     * Variant that always resolves the fixed host name and uses getPORT. An explicit host with
     * port > 0 takes precedence, and the one-shot test overrides apply when present. It returns
     * null; the outcome reaches the handler as a Message.
     */
    public byte[] requestServer_______b(byte[] rStr, String host, int port) throws IOException {
        finish_interrupt_mark = false;
        Boolean NetworkConnectedMark = false;
        try {
            NetworkConnectedMark = NetworkConnected.isNetworkConnected(mMApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result is turned into an empty string so the InetSocketAddress below does not
        // receive null.
        String CONN_IP = DataTobyte.GetInetAddress("server.hall.example");
        myLog.e("bbb", "--Socket_Long--requestServer--CONN_IP-->>>" + CONN_IP);
        if (CONN_IP == null) {
            CONN_IP = "";
        }
        if (NetworkConnectedMark == true) {
            sendData = null;
            int num = getPORT();
            try {
                myLog.e("bbb", "--Socket_Long--requestServer--00--CONN_PORT-->>" + num);
                mySocket = new Socket();
                int CONN_PORT_temp = num;
                if (null != TestPort) {
                    CONN_PORT_temp = TestPort;
                    TestPort = null;
                }
                if (TestIp != null) {
                    CONN_IP = TestIp;
                    TestIp = null;
                }

                // Both conditions are needed: an explicit target is used only when host is
                // non-empty and port is positive, so requestServer(rStr) with "" and -1 falls
                // through.
                if (!host.equals("") && port > 0) {
                    myLog.first("bbb", "--Socket_Long--requestServer--03--CONN_IP-->>" + host + "---CONN_PORT--->>" + port);
                    mySocket.connect(new InetSocketAddress(host, port), connect_timeout);
                } else {
                    myLog.first("bbb", "--Socket_Long--requestServer--02--CONN_IP-->>" + CONN_IP + "---CONN_PORT--->>" + CONN_PORT_temp);
                    mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT_temp), connect_timeout);
                }
                outputStream = mySocket.getOutputStream();
                inputStream = mySocket.getInputStream();
                mySocket.setSoTimeout(SoTimeout);

                sendData = rStr;
                outputStream.write(rStr);
                outputStream.flush();
                AfterRequestServer();
            } catch (SocketTimeoutException e) {
                myLog.e("bbb", "--Socket_Long--requestServer--SocketTimeoutException-->>" + e);
                // Setting this to false makes the following clearSocket skip SocketBreak, so the
                // handler sees only the specific failure code below.
                clearSocket_back = false;
                // Only a timeout drops the port; refused connections and other errors keep it in
                // the list.
                deal_PortWrong();
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_TimeOut);
            } catch (SocketException e) {
                myLog.e("bbb", "--Socket_Long--requestServer--SocketException-->>" + e);
                clearSocket_back = false;
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_SocketException);
            } catch (IOException e) {
                myLog.e("bbb", "--Socket_Long--requestServer--IOException->>" + e);
                clearSocket_back = false;
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
            } catch (java.lang.Exception e) {
                myLog.e("bbb", "--Socket_Long--requestServer--Exception-->>" + e);
                clearSocket_back = false;
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
            }

        } else {
            toMessage(Socket_version_self_main, Socket_version_self_NetAnomaly);
            myLog.e("bbb", "--Socket_Long--requestServer--Exception--NetworkConnected==null->>");
        }
        return null;
    }

    /**
     * Target precedence is an explicit host and port first, then the first IpPortContainerList
     * entry, then the resolved fixed host with getPORT. After connecting it writes rStr and starts
     * the receiver. It returns null, and outcomes are posted to the handler.
     */
    public byte[] requestServer(byte[] rStr, String host, int port) throws IOException {
        finish_interrupt_mark = false;
        Boolean NetworkConnectedMark = false;
        try {
            NetworkConnectedMark = NetworkConnected.isNetworkConnected(mMApplication);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetworkConnectedMark == true) {
            sendData = null;
            try {
                mySocket = new Socket();
                int CONN_PORT_temp = 0;
                String CONN_IP = "";
                // Consumes the one-shot TestPort and TestIp values by setting both back to null.
                // Every branch below then assigns its own address and port.
                if (null != TestPort) {
                    CONN_PORT_temp = TestPort;
                    TestPort = null;
                }
                if (TestIp != null) {
                    CONN_IP = TestIp;
                    TestIp = null;
                }

                if (!host.equals("") && port > 0) {
                    CONN_IP = host;
                    CONN_PORT_temp = port;
                    myLog.first("bbb", "--Socket_Long--requestServer--04--CONN_IP-->>" + host + "---CONN_PORT--->>" + port);
                    mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT_temp), connect_timeout);
                } else {
                    // With an empty container list the code falls back to the resolved host and a
                    // port from the rotating list.
                    if (Socket_version.IpPortContainerList.size() <= 0) {
                        CONN_IP = DataTobyte.GetInetAddress("server.hall.example");
                        CONN_PORT_temp = getPORT();
                        mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT_temp), connect_timeout);
                        myLog.first("bbb", "--Socket_Long--requestServer--02--CONN_IP-->>" + CONN_IP + "---CONN_PORT--->>" + CONN_PORT_temp);
                    } else {
                        IpPortContainer mIpPortContainer = Socket_version.IpPortContainerList.get(0);
                        CONN_IP = mIpPortContainer.Ip;
                        CONN_PORT_temp = mIpPortContainer.Port;
                        mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT_temp), connect_timeout);
                        myLog.first("bbb", "--Socket_Long--requestServer--03--CONN_IP-->>" + CONN_IP + "---CONN_PORT--->>" + CONN_PORT_temp);
                    }
                }
                outputStream = mySocket.getOutputStream();
                inputStream = mySocket.getInputStream();
                mySocket.setSoTimeout(SoTimeout);

                // The first request is written before the receive thread starts, so any reply is
                // already buffered in the socket when the reader begins.
                sendData = rStr;
                outputStream.write(rStr);
                outputStream.flush();
                AfterRequestServer();
            } catch (SocketTimeoutException e) {
                myLog.e("bbb", "--Socket_Long--requestServer--SocketTimeoutException-->>" + e);
                // A timeout discards both the port pick and, through Socket_version, the current
                // IP/port entry, so the next attempt can try another target.
                deal_PortWrong();
                Socket_version.deal_IpPortWrong();
                // clearSocket_back is not reset on this path. After any earlier clearSocket the
                // handler may therefore get SocketBreak before the specific code.
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_TimeOut);
            } catch (SocketException e) {
                myLog.e("bbb", "--Socket_Long--requestServer--SocketException-->>" + e);
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_SocketException);
            } catch (IOException e) {
                myLog.e("bbb", "--Socket_Long--requestServer--IOException->>" + e);
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
            } catch (java.lang.Exception e) {
                myLog.e("bbb", "--Socket_Long--requestServer--Exception-->>" + e);
                clearSocket();
                toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
            }

        } else {
            toMessage(Socket_version_self_main, Socket_version_self_NetAnomaly);
            myLog.e("bbb", "--Socket_Long--requestServer--Exception--NetworkConnected==null->>");
        }
        return null;
    }

    /**
     * Starts a fresh receiveThread for the new socket only when connect succeeded; the flag must
     * be true before start or run exits at once.
     */
    private void AfterRequestServer() {
        if (mySocket.isConnected()) {
            myLog.e("bbb", "--Socket_Long--AfterRequestServer-->>");
            myreceivethread = new receiveThread();
            myreceivethread.flag = true;
            myreceivethread.start();// 启动接收线程
        }
        myLog.e("Thread", "--Socket_Long--myreceivethread--id---->>" + myreceivethread.getId());
        myLog.e("Thread", "--Socket_Long--myreceivethread--name-->>" + myreceivethread.getName());
    }

    /**
     * Posts a status or command Message with no payload. With no handler set, the message is
     * silently dropped.
     */
    private void toMessage(int maincommand, int subcommand) {
        try {
            Message mess = new Message();
            mess.what = Socket_version_what;
            mess.arg1 = maincommand;
            mess.arg2 = subcommand;
            if (mHandler != null) {
                mHandler.sendMessage(mess);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as above but attaches the whole packet, header included, under the bundle key "ReData".
     */
    private void toMessage(int maincommand, int subcommand, byte[] data) {
        try {
            Message mess = new Message();
            mess.what = Socket_version_what;
            mess.arg1 = maincommand;
            mess.arg2 = subcommand;
            Bundle bundle = new Bundle();
            bundle.putByteArray("ReData", data);
            mess.setData(bundle);
            if (mHandler != null) {
                mHandler.sendMessage(mess);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    receiveThread myreceivethread;

    /**
     * Reads until flag is cleared or the stream ends. Leftover bytes of an incomplete packet stay
     * at the front of mstr, and insertLength tells the next read where to append.
     */
    class receiveThread extends Thread {
        public boolean flag = false;
        int size = 0;
        int insertLength = 0;
        int availData = 0;

        public receiveThread() {
            flag = false;
            insertLength = 0;
        }

        public void run() {
            super.run();
            while (flag) {
                try {
                    // Appends after the bytes kept from the previous pass, at most up to the end
                    // of the 4096-byte buffer.
                    size = inputStream.read(mstr, insertLength, volume - insertLength);
                    if (size != -1) {
                        // package_deal gets the total held bytes (new plus kept) and returns how
                        // many unfinished bytes remain at the start of mstr.
                        insertLength = package_deal(mstr, size + insertLength);
                    } else {
                        // A read of -1 means the peer closed. A break is reported only if
                        // clearSocket has not already cleared flag, which avoids a second report.
                        if (flag) {
                            Deal_Net_Break();
                        }
                        break;
                    }
                } catch (IOException e) {
                    myLog.e("bbb", "-Socket_Long--ReceiveThread--IOException->>" + e + "--flag-->" + flag);
                    e.printStackTrace();
                    // Flag is false when clearSocket closed the socket under this read, so the
                    // exception is expected and the thread just ends.
                    if (!flag) {
                        break;
                    }
                    try {
                        // A read timeout also lands here. Sending one urgent byte tests whether
                        // the link is still alive; if that succeeds the loop reads again, and only
                        // a failed probe tears the connection down.
                        mySocket.sendUrgentData(0);
                    } catch (Exception e2) {
                        myLog.e("bbb", "-Socket_Long--ReceiveThread--IOException--deep-->>" + e2);
                        e2.printStackTrace();
                        Deal_Net_Break();
                    }
                } catch (java.lang.ArrayIndexOutOfBoundsException e) {
                    myLog.e("bbb", "--ArrayIndexOutOfBoundsException->>" + e);
                    e.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception e2) {
                        myLog.e("bbb", "-Socket_Long--ReceiveThread--ArrayIndexOutOfBoundsException--deep-->>" + e2);
                        e2.printStackTrace();
                        Deal_Net_Break();
                    }
                } catch (java.lang.Exception e) {
                    e.printStackTrace();
                    // A null inputStream means clearSocket already ran, so the reader stops
                    // instead of probing a closed socket.
                    if (inputStream != null) {
                        try {
                            mySocket.sendUrgentData(0);
                        } catch (Exception e2) {
                            myLog.e("bbb", "-Socket_Long--ReceiveThread--Exception--deep-->>" + e2);
                            e2.printStackTrace();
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

    /**
     * Closes everything through clearSocket, which can also post SocketBreak, then always posts
     * FailConnect.
     */
    public void Deal_Net_Break() {
        clearSocket();
        toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
    }

    /**
     * Used when a queued write and its probe both fail. It only clears the run mark and posts
     * FailConnect; it does not close the socket or streams.
     */
    public void failConnectServer() {
        myLog.i("bbb", "--Socket_Long--failConnectServer--与服务端连接断开-->>");
        try {
            setRun_Mark(false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        toMessage(Socket_version_self_main, Socket_version_self_FailConnect);
    }

    /**
     * True only between a successful connect, which sets both streams, and the next clearSocket or
     * LastInterruptSocket___________, which set all three to null.
     */
    public boolean getState() {
        if (outputStream != null && inputStream != null && mySocket != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * dataSize is the number of valid bytes in data1. The first two bytes give the packet length,
     * and the header is 8 bytes, so fewer than 8 bytes means keep waiting. For example, 30 bytes
     * held with a first length of 20: 20 bytes are dispatched, the other 10 move to a fresh
     * buffer, and the recursion runs with 10. If that second length is 12, it returns 10 so the
     * next read appends at offset 10.
     */
    private int package_deal(byte[] data1, int dataSize) {
        int sise = getSize(data1);
        if (dataSize >= 8) {
            // A length outside 8..4096 cannot fit the header or the buffer, so the stream is
            // treated as out of sync. The connection is closed, and 0 discards the held bytes.
            if (sise < 8 || sise > volume) {
                clearSocket();
                myLog.d("bbb", "--Socket_Long--package_deal--包长度不对-->>" + sise);
                return 0;
            }
            if (dataSize >= sise) {
                if (dataSize == sise) {
                    byte[] hh = new byte[sise];
                    System.arraycopy(data1, 0, hh, 0, sise);
                    newTask(hh);
                    mstr = new byte[volume];
                    return 0;
                } else {
                    byte[] hh = new byte[sise];
                    System.arraycopy(data1, 0, hh, 0, sise);
                    newTask(hh);

                    // Copies everything after the packet, including unused buffer space, so the
                    // remaining dataSize - sise bytes land at offset 0 of the new mstr.
                    byte[] others = new byte[data1.length - sise];
                    System.arraycopy(data1, sise, others, 0, data1.length - sise);
                    mstr = new byte[volume];
                    System.arraycopy(others, 0, mstr, 0, others.length);
                    int insertLength = package_deal(mstr, dataSize - sise);
                    return insertLength;
                }
            } else {
                return dataSize;
            }
        } else {
            return dataSize;
        }
    }

    /**
     * Packet length as decoded by TwoByteToInt from bytes 0 and 1.
     */
    private int getSize(byte[] data) {
        return ByteTodata.TwoByteToInt(data, 0);
    }

    /**
     * The copy passed in here was cut to exactly the length read from its own first two bytes, so
     * the check passes for packets from package_deal.
     */
    private void newTask(byte[] task) {
        if (task.length == getSize(task)) {
            deal_each_package(task);
        }
    }

    /**
     * The packet is accepted when DataTobyte.BackwardCheck returns 0 for length minus 4 with byte
     * 2 as argument. The main command is read at offset 4 and the sub command at offset 6.
     */
    public void deal_each_package(byte mstr[]) {
        int backwheck = DataTobyte.BackwardCheck(mstr, getSize(mstr) - 4, mstr[2]);
        if (backwheck == 0) {
            int mainCMD = ByteTodata.TwoByteToInt(mstr, 4);
            int subCMD = ByteTodata.TwoByteToInt(mstr, 6);
            myLog.d("bbb", "--Socket_Long--deal_each_package--mainCMD->>" + mainCMD);
            myLog.d("bbb", "--Socket_Long--deal_each_package--subCMD->>" + subCMD);
            // Main command 0 is a heartbeat. Bytes from offset 4 onward are rebuilt with a new
            // head by CMD_Head and sent straight back on a separate thread, so the reader never
            // blocks on the write.
            if (mainCMD == 0) {
                myLog.d("bbb", "--Socket_Long--deal_each_package--心跳包-->>");
                byte senddata[] = new byte[mstr.length];
                byte data22[] = new byte[mstr.length - 4];
                System.arraycopy(mstr, 4, data22, 0, mstr.length - 4);
                senddata = CMD_Head.WriteToByte_Head_Info(data22, data22.length, 1);
                sendDataToServer_Heart(senddata, "--Socket_land--HEART_MAIN-->>");
            } else {
                // In filtered mode only main 2 with sub 115, 105, 362, 102, 150 or 350, main 14
                // sub 1, and main 11 sub 1 reach the handler; everything else is dropped.
                if (recieve_all_mark) {
                    toMessage(mainCMD, subCMD, mstr);
                } else {
                    if (mainCMD == 2 && (subCMD == 115 || subCMD == 105))
                        toMessage(mainCMD, subCMD, mstr);
                    if (mainCMD == 2 && (subCMD == 362 ||
                            subCMD == 102 || subCMD == 150 || subCMD == 350))
                        toMessage(mainCMD, subCMD, mstr);
                    // && binds tighter than ||, so this reads (14 and 1) or (11 and 1).
                    if (mainCMD == 14 && subCMD == 1 || mainCMD == 11 && subCMD == 1)
                        toMessage(mainCMD, subCMD, mstr);
                }
            }

        } else {
            // A failed check closes the connection. The handler hears only the SocketBreak that
            // clearSocket may post.
            clearSocket();
            myLog.d("bbb", "--Socket_land--deal_each_package--效验不对-->>");
        }
    }

    /**
     * Each heartbeat gets its own thread and bypasses the send queue and run_mark, but writeLock
     * still keeps its bytes from interleaving with a queued send. Failures are only logged.
     */
    private synchronized void sendDataToServer_Heart(final byte[] senddata, final String mString) {
        new Thread() {
            public void run() {
                try {
                    synchronized (writeLock) {
                        outputStream.write(senddata);
                        outputStream.flush();
                    }
                    myLog.w("bbb", "--Socket_Long--sendDataToServer--mString->>" + mString);
                    myLog.w("bbb", "--Socket_Long---sendDataToServer--outputStream.flush()->>");
                } catch (IOException e) {
                    e.printStackTrace();
                    myLog.w("bbb", "--Socket_Long--sendDataToServer--IOException-->>" + e);
                } catch (Exception e) {
                    myLog.w("bbb", "--Socket_Long--sendDataToServer--Exception-->>" + e);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public synchronized int getList_Thread_size() {
        synchronized (List_Thread) {
            return List_Thread.size();
        }
    }


    public synchronized void addList_Thread(Thread mThread) {
        synchronized (List_Thread) {
            List_Thread.add(mThread);
        }

    }

    /**
     * Pops the oldest queued thread, or returns null when the queue is empty.
     */
    public synchronized Thread getRunAndRenove() {
        synchronized (List_Thread) {
            Thread mThread = null;
            if (List_Thread.size() > 0) {
                mThread = List_Thread.get(0);
                List_Thread.remove(0);
            }
            return mThread;
        }

    }

    /**
     * Both getter and setter are synchronized on the instance, which is what orders them against
     * deal_send_run.
     */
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
     * Drops every queued, unstarted send thread, so data queued before a teardown is never
     * written.
     */
    public synchronized void clear_send_run() {
        synchronized (run_mark) {
            run_mark = false;
        }
        synchronized (List_Thread) {
            List_Thread.clear();
        }
    }

    /**
     * Wraps the write in a thread, queues it and tries to start it. Sends run strictly one after
     * another: with A, B and C queued quickly, A starts, and when A finishes it clears the mark
     * and starts B, then B starts C.
     */
    public synchronized void sendDataToServer(final byte[] senddata, final String mString, boolean mark) {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (writeLock) {
                        outputStream.write(senddata);
                        outputStream.flush();
                    }
                    // Clearing the mark and calling deal_send_run from inside the finished thread
                    // is what advances the queue; without it, later sends would wait forever.
                    setRun_Mark(false);
                    deal_send_run();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the urgent-byte probe succeeds, the queue moves on, and the payload that
                    // failed is not retried.
                    try {
                        mySocket.sendUrgentData(0);
                        setRun_Mark(false);
                        deal_send_run();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        failConnectServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                        setRun_Mark(false);
                        deal_send_run();
                    } catch (Exception e2) {
                        failConnectServer();
                        e2.printStackTrace();
                    }
                }
            }
        };
        addList_Thread(myThread);
        deal_send_run();
    }

    /**
     * The check and the set happen inside one synchronized method, so two callers cannot both
     * start a thread.
     */
    public synchronized void deal_send_run() {
        if (getList_Thread_size() > 0 && !getRun_Mark()) {
            setRun_Mark(true);
            getRunAndRenove().start();
        }
    }

    /**
     * Tears the connection down: it stops the reader, frees the send slot, shuts down and closes
     * the socket, drops queued sends, then closes and nulls both streams and the socket.
     */
    public void clearSocket() {
        // SocketBreak is posted only in filtered mode and only when clearSocket_back was true. The
        // first teardown after requestServer_______b resets it, and the very first teardown, are
        // silent.
        if (recieve_all_mark == false && clearSocket_back) {
            toMessage(Socket_version_self_main, Socket_version_self_SocketBreak);
        }
        clearSocket_back = true;
        // The reader checks flag only between reads, so the socket close below is what ends a
        // blocked read.
        if (myreceivethread != null) {
            // Flag is cleared before the close so the reader, once woken by the closed socket,
            // sees false and exits without calling Deal_Net_Break again.
            myreceivethread.flag = false;
        }
        try {
            setRun_Mark(false);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        if (mySocket != null) {
//			知道已关闭了TCP连接的某一方向上的数据
            myLog.e("bbb", "--Socket_Long--clearSocket--mySocket!=null-->>");
            try {
                mySocket.shutdownInput();
                mySocket.shutdownOutput();
//			关闭 Socket
                mySocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (java.lang.Exception e) {
                e.printStackTrace();
            }
        } else {
            myLog.e("bbb", "--Socket_Long--clearSocket--mySocket==null-->>");
        }
        try {
            clear_send_run();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            if (outputStream != null) {
                myLog.e("bbb", "--Socket_Long--clearSocket--outputStream!=null-->>");
                outputStream.close();
                // Nulling the streams and socket makes getState return false and lets the reader's
                // null check stop it.
                outputStream = null;
            } else {
                myLog.e("bbb", "--Socket_Long--clearSocket--outputStream==null-->>");
            }
            if (inputStream != null) {
                myLog.e("bbb", "--Socket_Long--clearSocket--inputStream!=null-->>");
                inputStream.close();
                inputStream = null;
            } else {
                myLog.e("bbb", "--Socket_Long--clearSocket--inputStream==null-->>");
            }
            if (mySocket != null) {
                if (mySocket.isConnected()) {
                    myLog.e("bbb", "--Socket_Long--clearSocket--mySocket.isConnected()--true-->>");
                } else {
                    myLog.e("bbb", "--Socket_Long--clearSocket--mySocket.isConnected()--fasle-->>");
                }
                myLog.e("bbb", "--Socket_Long--clearSocket--mySocket!=null-->>");
                mySocket.close();
                mySocket = null;
            } else {
                myLog.e("bbb", "--Socket_Long--clearSocket--mySocket==null-->>");
            }
        } catch (IOException e) {
            e.printStackTrace();
            myLog.e("bbb", "--Socket_Long--clearSocket--IOException-->>" + e);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Silent teardown: it closes the socket and streams, clears the send queue and stops the
     * reader without posting any handler message or touching clearSocket_back. It ends with
     * recycleSelf in finally, even after an exception.
     */
    public void LastInterruptSocket___________() {
        myLog.e("bbb", "--Socket_Long--LastInterruptSocket-->>");
        try {
            if (mySocket != null) {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--mySocket!=null->>");
//				知道已关闭了TCP连接的某一方向上的数据
                mySocket.shutdownInput();
                mySocket.shutdownOutput();
//			关闭 Socket
                mySocket.close();
            } else {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--mySocket==null->>");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        try {
            clear_send_run();
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        if (myreceivethread != null)
            myreceivethread.flag = false;
        try {
            if (outputStream != null) {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--outputStream!=null->>");
                outputStream.close();
                outputStream = null;
            } else {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--outputStream=null->>");
            }
            if (inputStream != null) {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--inputStream!=null->>");
                inputStream.close();
                inputStream = null;
            } else {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--inputStream=null-->>");
            }
            if (mySocket != null) {
                if (mySocket.isConnected()) {
                    myLog.e("bbb", "--Socket_Long--LastInterruptSocket--mySocket.isConnected()--true->>");
                } else {
                    myLog.e("bbb", "--Socket_Long--LastInterruptSocket--mySocket.isConnected()--fasle->>");
                }
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--mySocket!=null->>");
                mySocket.close();
                mySocket = null;
            } else {
                myLog.e("bbb", "--Socket_Long--LastInterruptSocket--mySocket=null->>");
            }
        } catch (IOException e) {
            e.printStackTrace();
            myLog.e("bbb", "--Socket_Long--LastInterruptSocket--IOException-->>" + e);
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        } finally {
            recycleSelf();
        }

    }

}
