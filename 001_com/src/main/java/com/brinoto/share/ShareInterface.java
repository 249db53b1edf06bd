/*
 * Single-method contract for starting a share; the boolean is passed in as IsSesson.
 */
package com.brinoto.share;

public interface ShareInterface {
	
	public void deal_share(boolean IsSesson);
}
