package com.ixtaro.laoding_frame;

/** What LD_VideoSurfaceView reports back to the screen that shows the loading video. */
public interface LD_VideoControl {

	/** The video could not be opened or prepared: go straight on. */
	void enterStsrtActivity_animaOver();

	/** The video played to its end (or stopped on an error). */
	void deal_loadingVideo_finish();
}
