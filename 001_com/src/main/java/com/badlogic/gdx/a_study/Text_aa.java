/*
 * Fills a list with one quadratic Bezier path running from (0,0) through the control point (0,640)
 * to (1136,640), then posts a runnable with an empty body to the application thread.
 */
package com.badlogic.gdx.a_study;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Bezier;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

 public class Text_aa {

	Path dd;
	Array<Path<Vector2>> paths = new Array();

	public Text_aa() {
		
		paths.add(new Bezier<Vector2>(
			new Vector2(0, 0),
			new Vector2(0, 640),
			new Vector2(1136, 640)
		));
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run () {
				
			}
		});
		
	}

}
