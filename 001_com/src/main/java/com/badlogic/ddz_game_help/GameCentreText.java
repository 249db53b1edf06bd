/*
 * Shows wrapped text in a label whose top edge stays fixed while its height grows downward, over a
 * nine-patch sized to the text. The overridden set_StyleAndText forces a size recompute, so
 * sizeChanged repositions the label and works out the rectangle that DrawContent paints.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.common.Tool;
import com.badlogic.common.WColor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Label;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Align;

public class GameCentreText extends A_Label {
	static final int Font_Sixe = 26;

	NinePatch NinePatch_GameText;

	int PaddingLeft = 20;
	int PaddingTop = 20;
	int PaddingBottom = 17;

	/**
	 * Equals 440, the fixed top edge; sizeChanged sets Y to this value minus the height.
	 */
	int Top_Y = 460 - PaddingTop;

	int Centre_X = 1136 / 2;
	int width_self = 560;

	Group ParentView;

	public GameCentreText(Group ParentView, NinePatch NinePatch_GameText_) {
		super("", Tool.getLabelStyle("", WColor.argb(255, 255, 245, 198),
				Font_Sixe));

		this.ParentView = ParentView;
		NinePatch_GameText = NinePatch_GameText_;

		setBounds(Centre_X - width_self / 2, 0, width_self, Top_Y);

		setAlignment(Align.center, Align.center);
		setWrap(true);

		setTouchable(Touchable.disabled);

		heightSpace = 2;

		AbleDraw = new DrawContent();

	}

	public void setGameText(String text_str) {
		setWidth(width_self);
		set_StyleAndText(Tool.getLabelStyle(text_str,
				WColor.argb(255, 255, 245, 198), Font_Sixe), text_str, true);
		AddSelf();
	}

	public void AddSelf() {
		if (!ParentView.getChildren().contains(this, false)) {
			ParentView.addActorAt(0, this);
		}
	}

	public void RemoveSelf() {
		this.remove();
	}

	float Bottom_y;
	float draw_width, draw_height;

	float draw_x, draw_y;

	@Override
	protected void sizeChanged() {

		Bottom_y = Top_Y - getHeight();

		draw_width = getGlyphLayout().width + PaddingLeft * 2;

		// Centred on a 1136-wide area using the measured text width, not the label width, so 200
		// pixels of text give a 240-wide patch at x 448.
		draw_x = (1136 - draw_width) / 2;

		// The padding below is 17 minus twice heightSpace, which is 13, so a height h gives a
		// patch h + 33 tall starting 13 below the label.
		draw_height = getHeight() + PaddingTop + (PaddingBottom - heightSpace
				* 2);
		draw_y = Bottom_y - (PaddingBottom - heightSpace * 2);

		setY(Bottom_y);

		super.sizeChanged();
	}

	@Override
	public void set_StyleAndText(Label.LabelStyle style_now, CharSequence newText,
			boolean PreComputeSize) {

		// PreComputeSize is always passed as true, and sizeChanged is called directly after every
		// text change.
		super.set_StyleAndText(style_now, newText, true);
		sizeChanged();
	}

	class DrawContent extends BaseDrawable {

		@Override
		public void draw(Batch batch, float x, float y, float width,
				float height) {
			// Ignores the bounds passed in and uses the rectangle from sizeChanged.
			NinePatch_GameText.draw(batch, draw_x, draw_y, draw_width,
					draw_height);
		}

	}

}
