package com.c_badlogic.gdx.backends.android_b;

import com.ixtaro.laoding_frame.LD_WHandler;

/** The hall's and the game's name for LD_WHandler: a Handler that drops everything after setDo_Notihng(). */
public class WHandler extends LD_WHandler {
}
