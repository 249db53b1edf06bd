/*
 * Mutable address record; new instances start with empty Ip, Port 0 and Able true.
 */
package com.ixtaro.laoding_analysis;

public class IpPortContainer{
	
	public String Ip;
	public int Port;
	public boolean Able;
	
	public IpPortContainer(){
		Ip="";
		Port=0;
		Able = true;
	}
	
}
