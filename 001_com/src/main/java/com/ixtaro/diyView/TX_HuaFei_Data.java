/*
 * Holds a status flag and a hint string that starts empty.
 */
package com.ixtaro.diyView;

class TX_HuaFei_Data
{
	public boolean status;
	public String HintInfo="";
}
