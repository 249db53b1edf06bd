/*
 * Package-private holder for a status code plus yuan bao and kudou amounts.
 */
package com.ixtaro.diyView;

class FC_BackData {
	public long status;
	public long YuanBao;
	public long Kudou;
}
