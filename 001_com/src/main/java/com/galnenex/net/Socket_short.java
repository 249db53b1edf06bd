/*
 * Opens a short-lived TCP connection, writes one request and then runs a background reader that
 * splits the incoming byte stream into length-prefixed packets. Each packet carries a 2-byte total
 * size at offset 0 and main and sub command codes at offsets 4 and 6. Packets that pass
 * DataTobyte.BackwardCheck go to the owning MActivity as Message what=111, except command 0, which
 * is answered at once on a separate thread. Failures reach the activity as command 11110 with
 * sub-codes 10001 to 10004, and then clearSocket tears everything down. Later writes go through a
 * static queue of unstarted threads that run one at a time, while heartbeat replies bypass that
 * queue and share only writeLock.
 */
package com.galnenex.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.brinoto.cmd_xx.ByteTodata;
import com.brinoto.cmd_xx.DataTobyte;
import com.lannodor.net.CMD_Head;
import com.lannodor.net.NetworkConnected;
import com.ixtaro.laoding_analysis.IpPortContainer;
import com.ixtaro.ui_aManage.MActivity;
import com.brinoto.others.myLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

public class Socket_short {
    /**
     * Static, so the queue of waiting send threads is shared by every instance of this class.
     */
    private static ArrayList<Thread> List_Thread = new ArrayList<Thread>();
    public static boolean finish_interrupt_mark = false;
    InputStream inputStream;
    OutputStream outputStream;
    receiveThread myreceivethread;
    MActivity myMActivity;
    Context myContext = null;
    /**
     * Size of the receive buffer and also the largest packet size that package_deal accepts.
     */
    final int volume = 4096;// 字节数量
    private Socket mySocket = null;
    byte[] sendData;
    /**
     * True while a queued send thread is running, which keeps deal_send_run from starting the next
     * one.
     */
    private Boolean run_mark = false;
    /**
     * Receive buffer that package_deal replaces after each complete packet, so the reader always
     * reads into the current array.
     */
    byte[] mstr = new byte[volume];
    /**
     * Queued sends and heartbeat replies both write under this lock, so their bytes cannot
     * interleave on the stream.
     */
    private final Object writeLock = new Object();

    /**
     * The context must be an MActivity, or this cast throws ClassCastException.
     */
    public Socket_short(Context context) {
        super();
        myContext = context;
        myMActivity = (MActivity) context;
    }

    /**
     * Passing "" and -1 skips the explicit endpoint, so the connection goes to Socket_version's
     * stored endpoint or the default host.
     */
    public void requestServer(byte[] rStr) throws IOException {
        requestServer(rStr, "", -1);
    }

    /**
     * Connects, writes rStr once and starts the reader, and every failure is reported as a message
     * rather than thrown. The result is null on every path, because replies arrive later through
     * MActivity.sendGameMessage.
     */
    public byte[] requestServer(byte[] rStr, String CONN_IP, int CONN_PORT)
            throws IOException {
        finish_interrupt_mark = false;
        Boolean NetworkConnectedMark = false;
        try {
            NetworkConnectedMark = NetworkConnected
                    .isNetworkConnected(myContext);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // With no network, no socket is opened and the activity gets sub-code 10003.
        if (NetworkConnectedMark) {
            sendData = null;
            try {
                mySocket = new Socket();
                if (Socket_version.TestPort != null) {
                    int game = Socket_version.TestPort.intValue();
                    Socket_version.TestPort = null;
                }

                if (Socket_version.TestIp != null) {
                    String game = Socket_version.TestIp;
                    Socket_version.TestIp = null;
                }

                // An explicit endpoint wins only when CONN_IP is non-empty and CONN_PORT is
                // positive. A null CONN_IP throws here and ends in the generic handler with 10001.
                if (!(CONN_IP.equals("")) && CONN_PORT > 0) {
                    myLog.first("bbb",
                            "--Socket_short--requestServer--04--CONN_IP-->>"
                                    + CONN_IP + "---CONN_PORT--->>" + CONN_PORT);
                    mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT),
                            Socket_version.connect_timeout);
                } else if (Socket_version.IpPortContainerList.size() <= 0) {
                    CONN_IP = DataTobyte.GetInetAddress("server.example");
                    CONN_PORT = Socket_version.getPORT();
                    mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT),
                            Socket_version.connect_timeout);
                    myLog.first("bbb",
                            "--Socket_short--requestServer--02--CONN_IP-->>"
                                    + CONN_IP + "---CONN_PORT--->>" + CONN_PORT);
                } else {
                    // Otherwise the first stored endpoint is used, and the rest of the list is not
                    // tried here.
                    IpPortContainer mIpPortContainer = Socket_version.IpPortContainerList
                            .get(0);
                    CONN_IP = mIpPortContainer.Ip;
                    CONN_PORT = mIpPortContainer.Port;
                    mySocket.connect(new InetSocketAddress(CONN_IP, CONN_PORT),
                            Socket_version.connect_timeout);

                    myLog.first("bbb",
                            "--Socket_short--requestServer--03--CONN_IP-->>"
                                    + CONN_IP + "---CONN_PORT--->>" + CONN_PORT);
                }

                outputStream = mySocket.getOutputStream();
                inputStream = mySocket.getInputStream();
                // This read timeout only governs the receive thread's reads, since connect has
                // already used connect_timeout.
                mySocket.setSoTimeout(Socket_version.SoTimeout);

                // The streams must exist before the reader starts, because receiveThread reads the
                // inputStream field directly.
                sendData = rStr;
                outputStream.write(rStr);
                outputStream.flush();
                AfterRequestServer();
            } catch (SocketTimeoutException e) {
                myLog.e("bbb",
                        "--Socket_short--requestServer--SocketTimeoutException-->>"
                                + e);
                Socket_version.deal_PortWrong();
                Socket_version.deal_IpPortWrong();
                toMessage(11110, 10002);
                clearSocket();
            } catch (SocketException e) {
                myLog.e("bbb",
                        "--Socket_short--requestServer--SocketException-->>"
                                + e);

                toMessage(11110, 10004);
                clearSocket();
            } catch (IOException e) {
                myLog.e("bbb", "--Socket_short--requestServer--IOException->>"
                        + e);
                toMessage(11110, 10001);
                clearSocket();
            } catch (Exception e) {
                myLog.e("bbb", "--Socket_short--requestServer--Exception-->>"
                        + e);
                toMessage(11110, 10001);
                clearSocket();
            }
        } else {
            // clearSocket comes after toMessage on every path, because it nulls myMActivity and a
            // later message would be dropped.
            toMessage(11110, 10003);
            clearSocket();
            myLog.e("bbb",
                    "--Socket_short--requestServer--Exception--NetworkConnected==null->>");
        }
        return null;
    }

    /**
     * The reader is started only once the socket reports connected, and the log lines after this
     * read the thread just created.
     */
    private void AfterRequestServer() {
        if (mySocket.isConnected()) {
            myLog.e("bbb", "--Socket_short--AfterRequestServer-->>");
            myreceivethread = new receiveThread();
            myreceivethread.flag = true;
            myreceivethread.start();
        }
        myLog.e("Thread", "--Socket_short--myreceivethread--id---->>"
                + myreceivethread.getId());
        myLog.e("Thread", "--Socket_short--myreceivethread--name-->>"
                + myreceivethread.getName());
    }

    /**
     * Builds a what=111 message whose arg1 and arg2 carry the command pair. It is silently dropped
     * once recycleSelf has cleared myMActivity.
     */
    private void toMessage(int maincommand, int subcommand) {
        try {
            Message mess = new Message();
            mess.what = 111;
            mess.arg1 = maincommand;
            mess.arg2 = subcommand;
            if (myMActivity != null)
                myMActivity.sendGameMessage(mess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form, but the whole packet, header included, travels in the bundle
     * under "ReData".
     */
    private void toMessage(int maincommand, int subcommand, byte[] data) {
        try {
            Message mess = new Message();
            mess.what = 111;
            mess.arg1 = maincommand;
            mess.arg2 = subcommand;

            Bundle bundle = new Bundle();
            bundle.putByteArray("ReData", data);
            mess.setData(bundle);

            if (myMActivity != null)
                myMActivity.sendGameMessage(mess);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads until flag is cleared, appending after insertLength bytes that are left over from a
     * partial packet.
     */
    class receiveThread extends Thread {
        public boolean flag = false;
        int size = 0; // 读取出来的流大小
        int insertLength = 0; // 插入数目
        int availData = 0;

        public receiveThread() {
            this.flag = false;

            insertLength = 0;
        }

        @Override
        public void run() {
            super.run();
            while (flag) {
                try {
                    // Reads at most the free space left in mstr, which is volume minus the bytes
                    // already held.
                    size = inputStream.read(mstr, insertLength, volume
                            - insertLength);

                    if (size != -1) {

                        // The new insertLength is the leftover byte count of an unfinished packet,
                        // and package_deal has already moved those bytes to the start of mstr.
                        insertLength = package_deal(mstr, size + insertLength);
                    } else {
                        // A result of -1 means the peer closed the stream, which is treated as a
                        // connection break.
                        flag = false;
                        Socket_short.this.Deal_Net_Break();
                        break;
                    }
                } catch (SocketTimeoutException e1) {
                    myLog.e("bbb",
                            "--Socket_short--ReceiveThread--SocketTimeoutException->>"
                                    + e1 + "--flag-->" + flag);
                    try {
                        Socket_short.this.Deal_Net_Break();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IOException e1) {
                    myLog.e("bbb", "--Socket_short--ReceiveThread--IOException->>"
                            + e1 + "--flag-->" + flag);
                    try {
                        myLog.e("bbb",
                                "--Socket_short--ReceiveThread--IOException-myMActivity.getClass().getName()-->"
                                        + myMActivity.getClass().getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    e1.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception ex) {
                        myLog.e("bbb",
                                "--Socket_short--ReceiveThread--IOException--deep-->>"
                                        + ex);
                        ex.printStackTrace();
                        Socket_short.this.Deal_Net_Break();
                    }
                } catch (ArrayIndexOutOfBoundsException e2) {
                    myLog.e("bbb",
                            "--Socket_short--ReceiveThread--ArrayIndexOutOfBoundsException->>"
                                    + e2);
                    e2.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                    } catch (Exception ex) {
                        myLog.e("bbb",
                                "--Socket_short--ReceiveThread--ArrayIndexOutOfBoundsException--deep-->>"
                                        + ex);
                        ex.printStackTrace();
                        Socket_short.this.Deal_Net_Break();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // When clearSocket has already nulled inputStream, the read throws, and this
                    // branch stops the loop instead of probing.
                    if (inputStream != null)
                        try {
                            mySocket.sendUrgentData(0);

                        } catch (Exception ex) {
                            myLog.e("bbb", "--Socket_short--ReceiveThread--Exception--deep-->>" + ex);
                            ex.printStackTrace();
                            Socket_short.this.Deal_Net_Break();
                        }

                    else {
                        flag = false;
                        Socket_short.this.Deal_Net_Break();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Can run on the caller's thread or on the reader thread, and each step swallows its own
     * exceptions so that teardown continues. Example: a read timeout calls Deal_Net_Break, which
     * sends 10001 and then comes here.
     */
    public void clearSocket() {
        // Done first, so any messages sent after teardown, such as a second Deal_Net_Break from
        // the reader, reach no activity.
        recycleSelf();
        if (mySocket != null) {
            myLog.e("bbb",
                    "--Socket_short--clearSocket--mySocket!=null-->>");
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
            myLog.e("bbb",
                    "--Socket_short--clearSocket--mySocket==null-->>");
        }

        try {
            // Pending send threads are dropped and run_mark is reset, so a new connection starts
            // with an empty queue.
            clear_send_run();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // Only the flag is cleared here, and the closes below are what unblock a reader waiting in
        // read.
        if (myreceivethread != null)
            myreceivethread.flag = false;

        try {
            if (outputStream != null) {
                myLog.e("bbb",
                        "--Socket_short--clearSocket--outputStream!=null-->>");
                outputStream.close();
                outputStream = null;
            } else {
                myLog.e("bbb",
                        "--Socket_short--clearSocket--outputStream==null-->>");
            }
            if (inputStream != null) {
                myLog.e("bbb",
                        "--Socket_short--clearSocket--inputStream!=null-->>");

                inputStream.close();
                inputStream = null;
            } else {
                myLog.e("bbb",
                        "--Socket_short--clearSocket--inputStream==null-->>");
            }
            if (mySocket != null) {
                if (mySocket.isConnected()) {
                    myLog.e("bbb",
                            "--Socket_short--clearSocket--mySocket.isConnected()--true-->>");
                } else {
                    myLog.e("bbb",
                            "--Socket_short--clearSocket--mySocket.isConnected()--fasle-->>");
                }
                myLog.e("bbb",
                        "--Socket_short--clearSocket--mySocket!=null-->>");
                // Closing a socket that is already closed has no further effect, so running this
                // after the close above is harmless.
                mySocket.close();
                mySocket = null;
            } else {
                myLog.e("bbb",
                        "--Socket_short--clearSocket--mySocket==null-->>");
            }
        } catch (IOException e) {
            e.printStackTrace();
            myLog.e("bbb", "--Socket_short--clearSocket--IOException-->>" + e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports a lost connection and tears the socket down.
     */
    public void Deal_Net_Break() {
        toMessage(11110, 10001);
        clearSocket();
    }

    /**
     * Unlike Deal_Net_Break, this only reports 10001 and leaves the socket open.
     */
    public void failConnectServer() { // 与服务端连接中断
        myLog.i("bbb", "--Socket_short--failConnectServer--与服务端连接断开-->>");
        toMessage(11110, 10001);
    }

    /**
     * Synchronizing on the static list as well as on this instance also orders access from other
     * instances.
     */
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
     * Pops the oldest queued thread in FIFO order and returns null when the queue is empty.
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
     * Clears the running flag before emptying the queue.
     */
    public synchronized void clear_send_run() {
        synchronized (run_mark) {
            run_mark = false;
        }
        synchronized (List_Thread) {
            List_Thread.clear();
        }
    }

    // 向服务器发送数据 发送一条数据判断一次是否还有数据要发送，如果有发送
    public synchronized void sendDataToServer(final byte[] senddata,
                                              final String mString, boolean mark) {
        // Each send is built as a thread and queued, not started, so only one runs at a time. On
        // success it clears run_mark and starts the next one. On failure it does so once the
        // urgent-byte probe succeeds; otherwise run_mark stays set until clear_send_run resets it.
        Thread myThread = new Thread() {
            @Override
            public void run() {
                // The thread that finishes clears run_mark and calls deal_send_run, which is what
                // moves the queue forward.
                try {
                    synchronized (writeLock) {
                        outputStream.write(senddata);
                        outputStream.flush();
                    }
                    setRun_Mark(false);
                    deal_send_run();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A probe that succeeds means the socket is still alive, so the queue keeps
                    // moving. If the probe also fails, only a message is sent and run_mark stays
                    // true.
                    try {
                        mySocket.sendUrgentData(0);
                        setRun_Mark(false);
                        deal_send_run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        failConnectServer();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        mySocket.sendUrgentData(0);
                        setRun_Mark(false);
                        deal_send_run();
                    } catch (Exception ex) {
                        failConnectServer();
                        ex.printStackTrace();
                    }
                }
            }

        };
        // The new thread is queued and then started at once if no other send is running.
        addList_Thread(myThread);
        deal_send_run();
    }

    /**
     * Starts at most one queued thread per call, and only while none is running. Example: with two
     * threads queued and run_mark false, one starts and the other waits for the first to call
     * back.
     */
    public synchronized void deal_send_run() {
        if ((this.getList_Thread_size() > 0) && (!getRun_Mark())) {
            setRun_Mark(true);
            getRunAndRenove().start();
        }
    }

    public void deal_each_package(byte[] mstr) {
        // The check runs over the packet length minus 4 using byte 2 as input, and only a return
        // value of 0 counts as a valid packet.
        if (DataTobyte.BackwardCheck(mstr, getSize(mstr) - 4, mstr[2]) == 0) {
            // Command codes are 2-byte values at offsets 4 and 6, right after the 4-byte size and
            // check bytes.
            int mainCMD = ByteTodata.TwoByteToInt(mstr, 4);
            int subCMD = ByteTodata.TwoByteToInt(mstr, 6);

            myLog.d("bbb", "--Socket_short--deal_each_package--mainCMD->>"
                    + mainCMD);
            myLog.d("bbb", "--Socket_short--deal_each_package--subCMD->>"
                    + subCMD);

            // Main command 0 is answered directly. Every other command is passed to the activity
            // with the full packet.
            if (mainCMD == 0) {
                myLog.d("bbb", "--Socket_short--deal_each_package--心跳包-->>");
                byte[] bs = new byte[mstr.length];
                byte[] data22 = new byte[mstr.length - 4];

                // Drops the first 4 bytes and keeps everything from the command pair on. Example:
                // a 12-byte packet gives 8 bytes for the new header.
                System.arraycopy(mstr, 4, data22, 0, mstr.length - 4);// 得到数据部分

                // A fresh header is built over the copied body, and the reply is sent straight
                // away outside the send queue.
                byte[] senddata = CMD_Head.WriteToByte_Head_Info(data22,
                        data22.length, 1);
                sendDataToServer_Heart(senddata,
                        "--Socket_land--HEART_MAIN-->>");
            } else
                toMessage(mainCMD, subCMD, mstr);

        } else {
            // A packet that fails the check ends the connection with 10004.
            toMessage(11110, 10004);
            clearSocket();
            myLog.d("bbb", "--Socket_short--deal_each_package--效验不对-->>");
        }
    }

    /**
     * Starts an unqueued thread for each reply, so it never waits behind the send queue or changes
     * run_mark. Failures are only logged.
     */
    private synchronized void sendDataToServer_Heart(final byte[] senddata,
                                                     final String mString) { // 心跳专用
        new Thread() {

            @Override
            public void run() {
                try {
                    synchronized (writeLock) {
                        outputStream.write(senddata);
                        outputStream.flush();
                    }

                    myLog.w("bbb",
                            "--Socket_short--sendDataToServer--mString->>"
                                    + mString);
                    myLog.w("bbb",
                            "--Socket_short---sendDataToServer--outputStream.flush()->>");

                } catch (IOException e) {
                    e.printStackTrace();
                    myLog.w("bbb",
                            "--Socket_short--sendDataToServer--IOException-->>"
                                    + e);
                } catch (Exception e) {
                    myLog.w("bbb",
                            "--Socket_short--sendDataToServer--Exception-->>"
                                    + e);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 处理包，按包头中的包大小拆出完整的包
     *
     * @param data1
     * @param dataSize
     *            data1中已读入数据的大小
     * @return 处理后未处理数据大小
     */
    private int package_deal(byte[] data1, int dataSize) {
        // The size field is read even when fewer than 2 bytes have arrived, but it is used only
        // once at least 8 bytes are held.
        int sise = getSize(data1);
        // A declared size below the 8-byte header or above the buffer cannot be framed, so the
        // connection is dropped and nothing is left pending.
        if (dataSize >= 8 && (sise < 8 || sise > volume)) {
            toMessage(11110, 10004);
            clearSocket();
            myLog.d("bbb", "--Socket_short--package_deal--包大小不对-->>" + sise);
            return 0;
        }
        // With fewer bytes than the declared size, nothing is consumed and dataSize comes back
        // unchanged as the next read offset.
        if (dataSize >= 8 && dataSize >= sise) {
            if (dataSize == sise) {
                byte[] hh = new byte[sise];
                System.arraycopy(data1, 0, hh, 0, sise);
                newTask(hh);
                // The buffer is replaced rather than zeroed, and the reader picks up the new array
                // through the field.
                mstr = new byte[volume]; // 清零
                dataSize = 0; // 清零
            } else { // dataSize > sise
                byte[] hh = new byte[sise];
                System.arraycopy(data1, 0, hh, 0, sise);
                newTask(hh);

                // Copies the whole rest of the array and not just dataSize minus sise, so the new
                // buffer keeps the same 4096-byte length.
                byte[] others = new byte[data1.length - sise];
                System.arraycopy(data1, sise, others, 0, data1.length - sise);

                mstr = new byte[volume];
                System.arraycopy(others, 0, mstr, 0, others.length);

                // Recursion goes on until fewer bytes than one full packet remain, so one read can
                // deliver several packets.
                dataSize = package_deal(mstr, dataSize - sise);
            }
        }
        // A result of 0 means the buffer is empty. Anything else is the count of bytes from a
        // partial packet, held at the start of mstr.
        return dataSize;
    }

    /**
     * The first two bytes give the total packet length, header included.
     */
    private int getSize(byte[] data) {
        return ByteTodata.TwoByteToInt(data, 0);
    }

    private void newTask(byte[] task) {
        // A slice whose length does not match its own size field is dropped without a message.
        if (task.length == getSize(task))
            deal_each_package(task);
    }

    /**
     * Dropping these references makes every later toMessage call a no-op.
     */
    public void recycleSelf() {
        myMActivity = null;
        myContext = null;
    }
}
