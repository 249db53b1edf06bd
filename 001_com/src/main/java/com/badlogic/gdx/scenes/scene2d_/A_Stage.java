package com.badlogic.gdx.scenes.scene2d_;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.lang.reflect.Field;

/**
 * The game's stage: one stage for the whole game, its viewport replaced on every resize.
 */
public class A_Stage extends Stage {
	/**
	 * Whether actors marked with setDebug(true) have their outlines drawn. libGDX turns its
	 * stage-wide switch on as soon as one actor is marked; setDebug() sets it back to this.
	 */
	public static boolean Debug = false;

	public A_Stage(Viewport viewport, Batch batch) {
		super(viewport, batch);
	}

	public static void setDebug() {
		try {
			Field f = Stage.class.getDeclaredField("debug");
			f.setAccessible(true);
			f.setBoolean(null, Debug);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses viewport from now on, fitted to the current screen size.
	 */
	public void set_Stage(Viewport viewport) {
		setViewport(viewport);
		viewport.update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
	}
}
