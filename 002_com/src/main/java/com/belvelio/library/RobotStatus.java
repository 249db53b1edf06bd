/*
 * Holds one process-wide robot state object, plus the integer codes and enums that describe robot
 * hardware state. getInstance lazily builds the single instance from the application context. The
 * constructor reads the device model from a system property once, and getRobotId reads the robot
 * number from a content provider on demand. The battery level is only what a caller last passed to
 * setBatteryLevel. The nested enums turn an integer into the constant at that position in
 * values().
 */
package com.belvelio.library;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemProperties;

public class RobotStatus {

	/**
	 * Comes from the first getInstance call; the contexts passed to later calls are ignored.
	 */
	private Context mContext;

    private String robotId;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * object.
     */
    private static volatile RobotStatus instance;

    public static RobotStatus getInstance(Context mContext){
        if(instance == null){
            synchronized (RobotStatus.class){
                if(instance == null) {
                    // Storing the application context rather than the caller's keeps an Activity
                    // from being held by the singleton for the life of the process.
                    instance = new RobotStatus(mContext.getApplicationContext());
                }
            }
        }
        return instance;
    }
	private RobotStatus(Context mContext){
        this.mContext = mContext;
        // Starts at -10000, the same value as UNKNOWN, until setBatteryLevel is called.
        this.batteryLevel = -10000;

        //初始化机器人版本
        try {
            // robotVersion stays null in three cases: the property is missing and the "unknow"
            // default comes back; the character at index 3 is neither "0" nor "1"; or the value is
            // shorter than four characters, so substring(3, 4) throws and is caught below. For
            // example, a value whose character at index 3 is "1" gives BUSINESS.
            String robotVersionRaw = SystemProperties.get("ro.product.display", "unknow");
            if(!robotVersionRaw.equals("unknow")){
                String version = robotVersionRaw.substring(3, 4);
                if(version.equals("0")){
                    robotVersion = RobotVersion.Family;
                }else if(version.equals("1")){
                    robotVersion = RobotVersion.BUSINESS;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getRobotId(){
        // A null or blank id is looked up again on every call, so an empty provider read is
        // retried next time; a non-blank id stays cached for the life of the singleton.
        if(robotId == null || robotId.trim().length() == 0){
            robotId = readRobotNumberFormDB(mContext);
        }
        return  robotId ;
    }

    private String readRobotNumberFormDB(Context ctx){
        //Build URI
        Uri uri = Uri.parse("content://com.belvelio.services.common/robot_info");
        //Query the table with ContentProvider
        ContentResolver cr = ctx.getContentResolver();
        // Only the robotNumber column of the first row is used; null comes back when the provider
        // returns no cursor or an empty one.
        Cursor robotInfo = cr.query(uri, null, null, null, null);
        String robotNumber = null;
        if(robotInfo != null) {
            if(robotInfo.moveToFirst()) {
                robotNumber = robotInfo.getString(robotInfo.getColumnIndex("robotNumber"));
            }
            robotInfo.close();
        }

        return robotNumber;
    }

    private RobotVersion robotVersion;

    public  RobotVersion getRobotVersion(){
        return robotVersion;
    }

	private int batteryLevel;

	public void setBatteryLevel(int batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public int getBatteryLevel() {
		return this.batteryLevel;
	}
	//头顶部触摸
    public static final int HEADKEY_STATE_UP = 0;
    //唤醒
    public static final int HEADKEY_STATE_AWAKEN = 1;
    //停止
    public static final int HEADKEY_STATE_STOP = 2;
	//展盘状态
	public static final int TRAY_STATE_CLOSE = 0;
	//展盘打开
	public static final int TRAY_STATE_OPEN = 1 ;
    //蒙层状态
    //关闭
    public static final int MASK_STATE_CLOSE = 0 ;
    //中间
    public static final int MASK_STATE_MIDDLE = 1 ;
    //打开
    public static final int MASK_STATE_OPEN = 2;
    //投影仪状态
    public static final int PROJECTOR_STATE_CLOSE = 0;
    public static final int PROJECTOR_STATE_OPEN = 1 ;
    //净化状态：
    //打开
    public static final int PURIFIERSTATUS_STATUS_OPEN = 0;
    //关闭
    public static final int PURIFIERSTATUS_STATUS_CLOSE = 1 ;
    public static final int PURIFIERSTATUS_STATUS_INEXISTENCE = 2;
    // 滤芯不存在
    public static final int PURIFIERSTATUS_STATUS_FILTER_GAUZE_INEXISTENCE = 100;
    //电量状态
    public static final int BATTERYSTATUS_NOT_CHARGING = 0;
    public static final int BATTERYSTATUS_CHARGINGING = 1;
    public static final int BATTERYSTATUS_UNKNOWN = 2;
    //展盘开启
    public static final int SALVERSTATUS_OPEND = 1;
    //展盘关闭
    public static final int SALVERSTATUS_CLOSED = 0;
    //展盘未知
    public static final int SALVERSTATUS_UNKOWN = 2;

    public static final int UNKNOWN = -10000;

    public static final int ROBOT_STATE_INDEX_HEAD_KEY = 0;
    public static final int ROBOT_STATE_INDEX_MASK= 1 ;
    public static final int ROBOT_STATE_INDEX_TRAY = 2 ;
    public static final int ROBOT_STATE_INDEX_BATTERY_STATUS_LEVEL = 4 ;
    public static final int ROBOT_STATE_INDEX_BATTERY_STATUS_CHARGING = 5;
    public static final int ROBOT_STATE_INDEX_PROJECTOR_STATE = 11;
    public static final int ROBOT_STATE_INDEX_PURIFIER_STATE = 12;

    public static final int ROBOT_STATE_INIT_INDEX_START = 500;
    public static final int ROBOT_STATE_INIT_INDEX_END = 501;


    /**
     * 展盘状态
     */
    public enum SalverStatus{
        CLOSED, OPENED, UNKNOWN, FAILURE;
        /**
         * Maps an index to the constant at that ordinal, so 1 gives OPENED, matching
         * SALVERSTATUS_OPEND; an index below 0 or past the last constant throws
         * ArrayIndexOutOfBoundsException.
         */
        static SalverStatus fromIndex(int resId) {
            SalverStatus values[] = SalverStatus.values();
            return values[resId];
        }
    }

    /**
     * 蒙层
     */
    public enum MaskStatus {
        CLOSED, FLOAT, OPENED, UNKNOWN, FAILURE;
        /**
         * Ordinals 0 to 2 line up with MASK_STATE_CLOSE, MASK_STATE_MIDDLE and MASK_STATE_OPEN, so
         * 1 gives FLOAT.
         */
        static MaskStatus fromIndex(int resId) {
            MaskStatus values[] = MaskStatus.values();
            return values[resId];
        }
    }

    /**
     * 空气净化器
     */
    public enum PurifierStatus{
        OPEN, CLOSE, INEXISTENCE, FILTER_GAUZE_INEXISTENCE, UNKNOWN, FAILURE;
        static PurifierStatus fromIndex(int resId) {
            PurifierStatus values[] = PurifierStatus.values();
            return values[resId];
        }
    }

    /**
     * 头部触摸
     */
    public enum HeadTouchStatus{
        TOUCH_OFF, TOUCH_ON, UNKNOWN, FAILURE;
        static  HeadTouchStatus fromIndex(int resId) {
            HeadTouchStatus values[] = HeadTouchStatus.values();
            return values[resId];
        }
    }

    /**
     * 充电状态
     */
    public enum BatteryStatus{
        NOT_CHARGING, CHARGINGING, UNKNOWN, FAILURE;
        /**
         * Ordinals 0 to 2 line up with the BATTERYSTATUS_ codes, so 1 gives CHARGINGING.
         */
        static  BatteryStatus fromIndex(int resId) {
            BatteryStatus values[] = BatteryStatus.values();
            return values[resId];
        }
    }

    /**
     * 投影仪
     */
    public enum ProjectStatus{
        CLOSED, OPEN, UNKNOWN, FAILURE;
        static  ProjectStatus fromIndex(int resId) {
            ProjectStatus values[] = ProjectStatus.values();
            return values[resId];
        }
    }

    /**
     * 设备型号
     */
    public enum RobotVersion{
        /**
         * Has no fromIndex; the constructor only ever assigns Family or BUSINESS.
         */
        Family,BUSINESS, UNKNOW, FAILURE
    }

}
