package com.badlogic.gdx.scenes.scene2d_;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.lang.reflect.Field;

/**
 * The game's stage: one stage for the whole game, its viewport replaced on every resize. Every
 * listener that takes a touchDown (returns true from handle), not only an InputListener, gets the
 * touch focus, so it is sent the drags and the touchUp of that pointer.
 */
public class A_Stage extends Stage {
	/**
	 * Whether actors marked with setDebug(true) have their outlines drawn. libGDX turns its
	 * stage-wide switch on as soon as one actor is marked; setDebug() sets it back to this.
	 */
	public static boolean Debug = false;
	private final Vector2 tempCoords = new Vector2();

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

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (!isInsideViewport(screenX, screenY)) return false;
		// Stage records the pointer (for enter/exit while it is down); with the root untouchable
		// it fires nothing, and the event is fired below instead.
		Group root = getRoot();
		Touchable touchable = root.getTouchable();
		root.setTouchable(Touchable.disabled);
		try {
			super.touchDown(screenX, screenY, pointer, button);
		} finally {
			root.setTouchable(touchable);
		}

		screenToStageCoordinates(tempCoords.set(screenX, screenY));
		InputEvent event = Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.touchDown);
		event.setStage(this);
		event.setStageX(tempCoords.x);
		event.setStageY(tempCoords.y);
		event.setPointer(pointer);
		event.setButton(button);
		Actor target = hit(tempCoords.x, tempCoords.y, true);
		if (target == null && root.getTouchable() == Touchable.enabled) target = root;
		if (target != null) fire_focus(target, event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	/** Actor.fire (capture from the root down, then bubble up) with touch focus for the takers. */
	private void fire_focus(Actor target, InputEvent event) {
		event.setTarget(target);
		Array<Group> ascendants = new Array<Group>();
		for (Group parent = target.getParent(); parent != null; parent = parent.getParent()) {
			ascendants.add(parent);
		}
		for (int i = ascendants.size - 1; i >= 0; i--) {
			notify_focus(ascendants.get(i), event, true);
			if (event.isStopped()) return;
		}
		notify_focus(target, event, true);
		if (event.isStopped()) return;
		notify_focus(target, event, false);
		if (!event.getBubbles() || event.isStopped()) return;
		for (int i = 0; i < ascendants.size; i++) {
			notify_focus(ascendants.get(i), event, false);
			if (event.isStopped()) return;
		}
	}

	private void notify_focus(Actor actor, InputEvent event, boolean capture) {
		DelayedRemovalArray<EventListener> listeners = capture ? actor.getCaptureListeners() : actor.getListeners();
		if (listeners.size == 0) return;
		event.setListenerActor(actor);
		event.setCapture(capture);
		listeners.begin();
		for (int i = 0, n = listeners.size; i < n; i++) {
			EventListener listener = listeners.get(i);
			if (listener.handle(event)) {
				event.handle();
				// an InputListener takes the focus itself
				if (!(listener instanceof InputListener)) {
					addTouchFocus(listener, actor, event.getTarget(), event.getPointer(), event.getButton());
				}
			}
		}
		listeners.end();
	}
}
