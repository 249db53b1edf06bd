/*
 * Decodes a sign-in message: three single-byte counters and flags read from byte 8, then the
 * remaining bytes as JSON text listing sign-in items. The constructor passes the text to
 * parseDataFromJson. That method parses it with Gson into a list of SignDataItem and stores it in
 * the static SignView.SignDataItem_list field. All other work in that method is logging.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.SignDataItem;
import com.ixtaro.diyView.SignView;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CMD_Logon_SignMsg {
    public int cbUserCount;//签到的总天数
    public int cbSignCount;//给你签到的数量
    public int cbSigned;//当天是否签到
    public String szSignDescribe="";//签到描述

    int max_long=4;
    int start[]={8};

    public CMD_Logon_SignMsg(byte[] data) {
        start[0]=8;

        // The three bytes are read back to back, so their order here fixes which byte fills which
        // field.
        cbUserCount=BYTE.getValue_c(data, max_long,start);	// 签到的总天数
        cbSignCount=BYTE.getValue_c(data, max_long,start);	//给你签到的数量
        cbSigned=BYTE.getValue_c(data, max_long,start);	//当天是否签到
        // The byte fields are assigned before this block, so they keep their values even if the
        // text read or the parse throws. The exception is only printed.
        try {
            szSignDescribe=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szSignDescribe;
            myLog.i("zddz_001", "--CMD_Logon_SignMsg--CMD_Logon_SignMsg--cbUserCount-->>"+cbUserCount);
            myLog.i("zddz_001", "--CMD_Logon_SignMsg--CMD_Logon_SignMsg--cbSignCount-->>"+cbSignCount);
            myLog.i("zddz_001", "--CMD_Logon_SignMsg--CMD_Logon_SignMsg--cbSigned-->>"+cbSigned);
            myLog.i("zddz_001", "--CMD_Logon_SignMsg--CMD_Logon_SignMsg--szSignDescribe-->>"+szSignDescribe);
                parseDataFromJson(szSignDescribe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseDataFromJson(String jsonData){
        // Wrapping a lone object in brackets lets the same list type parse both a single item and
        // an array.
        if(!jsonData.startsWith("[")){
            jsonData = "[" +jsonData +"]";
        }
        myLog.i("zddz", "--BackPackActivity--parseDataFromJson--jsonData_new-->>"+jsonData);
        Type listType = new TypeToken<ArrayList<SignDataItem>>() {}.getType();
        Gson gson = new Gson();
        ArrayList<SignDataItem> signItemList = null;
        try {
            signItemList = gson.fromJson(jsonData, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // SignView's list is replaced only on a successful parse. A malformed payload leaves the
        // earlier list untouched and logs the failure instead.
        if(null !=signItemList){
            SignView.SignDataItem_list = signItemList;
        }

        if(signItemList==null){
            myLog.e("zddz_001", "--CMD_Logon_SignMsg--parseDataFromJson--解析失败-->>");
            myLog.e("zddz_001", "--CMD_Logon_SignMsg--parseDataFromJson--解析失败-->>");
        }else{
            myLog.e("zddz_001", "--CMD_Logon_SignMsg--parseDataFromJson--SignDataItem_list.size()-->>"+ signItemList.size());
            for (int i = 0; i <signItemList.size() ; i++) {
                SignDataItem mSignDataItem = signItemList.get(i);
                myLog.e("zddz_001", "--CMD_Logon_SignMsg--parseDataFromJson--"+i+"--Type-->>"+ mSignDataItem.getType());
                myLog.e("zddz_001", "--CMD_Logon_SignMsg--parseDataFromJson--"+i+"--Num-->>"+ mSignDataItem.getNum());

            }

        }
    }
}
