/*
 * Decodes a new-gift-bag message whose whole body after byte 8 is JSON text describing gift items.
 * The constructor reads the text and hands it to parseDataFromJson. That method parses the text
 * with Gson into a list of SignDataItem and stores the list in the static
 * NewGiftBagView.NewGiftBag_List field for the view to read. The rest of the method only logs.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.TCHAR;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.NewGiftBagView;
import com.ixtaro.diyView.SignDataItem;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CMD_Logon_NewGiftBagMsg {
    public String szNewGiftBagDescribe="";

    int max_long=4;
    int start[]={8};


    public CMD_Logon_NewGiftBagMsg(byte[] data) {
        start[0]=8;

        // A failure in the text read or the parse is printed and swallowed; if the read itself
        // failed, szNewGiftBagDescribe keeps its empty initial value.
        try {
            szNewGiftBagDescribe=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szNewGiftBagDescribe;
                myLog.i("zddz_001", "--CMD_Logon_NewGiftBagMsg--CMD_Logon_NewGiftBagMsg--szNewGiftBagDescribe-->>"+ szNewGiftBagDescribe);
                parseDataFromJson(szNewGiftBagDescribe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseDataFromJson(String jsonData){
        // Wrapping in brackets lets a single JSON object parse with the same list type as a full
        // array.
        if(!jsonData.startsWith("[")){
            jsonData = "[" +jsonData +"]";
        }
        myLog.i("zddz_001", "--CMD_Logon_NewGiftBagMsg--parseDataFromJson--jsonData_new-->>"+jsonData);
        Type listType = new TypeToken<ArrayList<SignDataItem>>() {}.getType();
        Gson gson = new Gson();
        ArrayList<SignDataItem> giftBagItemList = null;
        try {
            giftBagItemList = gson.fromJson(jsonData, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The shared static list is replaced only when parsing succeeds, so on a failure the
        // earlier list, if any, stays in place and only a log line is written.
        if(null !=giftBagItemList){
            NewGiftBagView.NewGiftBag_List = giftBagItemList;
        }

        if(giftBagItemList==null){
            myLog.e("zddz_001", "--CMD_Logon_NewGiftBagMsg--parseDataFromJson--解析失败-->>");
            myLog.e("zddz_001", "--CMD_Logon_NewGiftBagMsg--parseDataFromJson--解析失败-->>");
        }else{
            myLog.e("zddz_001", "--CMD_Logon_NewGiftBagMsg--parseDataFromJson--SignDataItem_list.size()-->>"+ giftBagItemList.size());
            for (int i = 0; i <giftBagItemList.size() ; i++) {
                SignDataItem mSignDataItem = giftBagItemList.get(i);
                myLog.e("zddz_001", "--CMD_Logon_NewGiftBagMsg--parseDataFromJson--"+i+"--Type-->>"+ mSignDataItem.getType());
                myLog.e("zddz_001", "--CMD_Logon_NewGiftBagMsg--parseDataFromJson--"+i+"--Num-->>"+ mSignDataItem.getNum());

            }

        }
    }
}
