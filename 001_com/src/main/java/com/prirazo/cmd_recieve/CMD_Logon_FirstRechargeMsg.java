/*
 * Decodes a first-recharge message: a byte flag, then the remaining bytes as JSON text describing
 * reward items. The constructor passes that text to parseDataFromJson, which parses it with Gson
 * into a list and publishes the list in the static FirstChargeView.FirstChargeReward_List field.
 * Items of type 10001 then have their Num rewritten as a percentage label. Because the published
 * list holds these same objects, the view sees the rewritten text.
 */
package com.prirazo.cmd_recieve;

import com.brinoto.cmd_base.BYTE;
import com.brinoto.cmd_base.TCHAR;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixtaro.diyView.FirstChargeDataItem;
import com.ixtaro.diyView.FirstChargeView;
import com.brinoto.others.myLog;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CMD_Logon_FirstRechargeMsg {
    public int cbFirstRecharge;
    public String szNewGiftBagDescribe="";

    int max_long=4;
    int start[]={8};


    public CMD_Logon_FirstRechargeMsg(byte[] data) {
        start[0]=8;
        cbFirstRecharge=BYTE.getValue_c(data, max_long,start);
        myLog.e("zddz_001", "--CMD_Logon_FirstRechargeMsg--cbFirstRecharge-->>"+ cbFirstRecharge);
        // Any exception in the text read or the parse is printed and swallowed, so cbFirstRecharge
        // stays set even when the reward list is not updated.
        try {
            szNewGiftBagDescribe=TCHAR.getValue_c(data, start,data.length-start[0]).trim();//	 获取 szNewGiftBagDescribe;
            myLog.i("zddz_001", "--CMD_Logon_FirstRechargeMsg--getValue_c--szNewGiftBagDescribe-->>"+ szNewGiftBagDescribe);
            parseDataFromJson(szNewGiftBagDescribe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void parseDataFromJson(String jsonData){
        // A lone JSON object is wrapped in brackets so it parses as a one-element list: an object
        // {...} becomes [{...}].
        if(!jsonData.startsWith("[")){
            jsonData = "[" +jsonData +"]";
        }
        myLog.i("zddz_001", "--CMD_Logon_FirstRechargeMsg--parseDataFromJson--jsonData_new-->>"+jsonData);
        Type listType = new TypeToken<ArrayList<FirstChargeDataItem>>() {}.getType();
        Gson gson = new Gson();
        ArrayList<FirstChargeDataItem> rewardItemList = null;
        try {
            rewardItemList = gson.fromJson(jsonData, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The static list is replaced only on a successful parse, so a failure keeps whatever list
        // was there before.
        if(null !=rewardItemList){
            FirstChargeView.FirstChargeReward_List = rewardItemList;
        }

        if(rewardItemList==null){
            myLog.e("zddz_001", "--CMD_Logon_FirstRechargeMsg--parseDataFromJson--解析失败-->>");
            myLog.e("zddz_001", "--CMD_Logon_FirstRechargeMsg--parseDataFromJson--解析失败-->>");
        }else{
            myLog.e("zddz_001", "--CMD_Logon_FirstRechargeMsg--parseDataFromJson--SignDataItem_list.size()-->>"+ rewardItemList.size());
            for (int i = 0; i <rewardItemList.size() ; i++) {
                FirstChargeDataItem mFirstChargeDataItem = rewardItemList.get(i);
                if(mFirstChargeDataItem.getType()==10001){
                    try {
                        // Num is read as a fraction and scaled to a whole percent: "0.5" gives
                        // 50.0, which is cast to 50 and produces "加送50%". The cast truncates, so
                        // "0.125" gives 12. A Num that is not a number throws, the exception is
                        // caught, and the item keeps its original text.
                        float value = (100f)*(Float.valueOf(mFirstChargeDataItem.getNum()));
                        int value_2 = (int)value;
                        mFirstChargeDataItem.Num = "加送"+value_2+"%";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                myLog.e("zddz_001", "--CMD_Logon_FirstRechargeMsg--parseDataFromJson--"+i+"--Type-->>"+ mFirstChargeDataItem.getType());
                myLog.e("zddz_001", "--CMD_Logon_FirstRechargeMsg--parseDataFromJson--"+i+"--Num-->>"+ mFirstChargeDataItem.getNum());

            }

        }
    }
}
