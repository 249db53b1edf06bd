/*
 * A plain data holder of three public strings: title, link and desc, each set to empty.
 */
package com.ixtaro.diyView;

class TG_Invite{
	public TG_Invite(){
		this.title = "";
		this.link="";
		this.desc = "";
	}
	public String title;
	public String link;
	public String desc;
}
