/*
 * Plays a frame-by-frame bomb animation as a scene2d actor. The constructor loads one texture
 * region per entry of the four parallel placement arrays and pairs each region with its position
 * and size. startAnima rewinds to the first frame and installs a repeating delayed action that
 * steps mNumDraw_now through the list, and draw renders whichever frame is current. When the last
 * frame has had its turn, the owning Animation_Group is told through deal_ZhaDanAnima_over.
 * dispose stops the action, detaches the actor and disposes each frame's texture.
 */
package com.badlogic.anima;

import com.badlogic.common.Tool;
import com.badlogic.ddz_game.Animation_Group;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

import java.util.ArrayList;

public class ZhaDanAnimaActor extends A_Actor {															// 炸弹动画

    /**
     * Frame currently drawn; it is null until startAnima runs, so draw paints nothing before then.
     */
    NumDraw mNumDraw_now;
    /**
     * Frame count captured at start; the timer callback compares the index against it.
     */
    int mNumDraw_size;
    /**
     * Index of the next frame to show, not of the frame on screen.
     */
    int mNumDraw_Index = 0;
    ArrayList<NumDraw> mNumDrawList = new ArrayList<ZhaDanAnimaActor.NumDraw>();

    /**
     * Seconds between frame steps. With 20 frames, frame 20 appears after 19 steps (1.52 s) and
     * the end callback fires on the 20th step, at 1.60 s.
     */
    float Anima_during = 0.08f;																		//动画播放时间间隔
    /**
     * x, y, width and height of frame i+1, read in parallel. The loading loop runs over
     * x_self.length, so the other three arrays must be at least that long.
     */
    int[] x_self = {421											, 421											, 422											, 421											, 435											, 457, 462															, 461															, 450											, 467											, 459											, 449											, 439											, 455											, 408											, 298											,298															, 283											, 237											, 296};
    int[] y_self = {226											, 239											, 238											, 255											, 256											, 256, 255															, 256															, 256											, 256											, 256											, 220											, 213											, 236											, 183											, 60											, 71												, 46											, 81											, 83};
    int[] width_self = {244										, 212											, 182											, 182											, 175											, 173, 188															, 194															, 206											, 190											, 198											, 244											, 261											, 239											, 316											, 566											, 561											, 689											, 551											, 546};
    int[] height_self = {367									, 248											, 190											, 143											, 172											, 142, 166															, 191															, 189											, 174											, 178											, 243											, 259											, 251											, 316											, 554											, 546										, 577											, 539											, 535};

    Animation_Group mAnimation_Group;

    public ZhaDanAnimaActor(Animation_Group mAnimation_Group_) {

        mAnimation_Group = mAnimation_Group_;

        mNumDrawList.clear();
        for (int i = 0; i < x_self.length; i++) {
            // Frame files are numbered from 1, so index 0 loads 1.png and index 19 loads 20.png.
            NumDraw mNumDraw = new NumDraw(Tool.getTextureRegion_raw("pic_ddz/zhadan/" + (i + 1) + ".png"), x_self[i], y_self[i], width_self[i], height_self[i]);
            mNumDrawList.add(mNumDraw);
        }

        setBounds(0, 0, 1136, 640);																							//坐标
    }

    // 播放动画
    public void startAnima() {

        // Rewinding to 0 lets the animation be replayed. The first frame is shown at once and the
        // index moves to 1.
        mNumDraw_Index = 0;
        if (mNumDraw_Index <= mNumDrawList.size()) {
            // 动画刷新
            mNumDraw_size = mNumDrawList.size();
            mNumDraw_now = mNumDrawList.get(mNumDraw_Index++);

            // 准备动作
            clearActions();
            // clearActions drops any earlier timer, so a replay does not run two steppers at once.
            // Each delayed run either advances one frame or, once the index reaches the count,
            // calls the group's end handler instead. For 20 frames: the start shows frame 0 with
            // index 1, step 19 shows frame 19 with index 20, and step 20 sees 20 >= 20 and reports
            // the end.
            addAction(Actions.forever(Actions.delay(Anima_during, Actions.run(new Runnable() {

                @Override
                public void run() {

                    if (mNumDraw_Index >= mNumDraw_size) {
                        // 动画播放完毕
                        mAnimation_Group.deal_ZhaDanAnima_over();
                    } else {
                        // 刷新动画
                        mNumDraw_now = mNumDrawList.get(mNumDraw_Index++);
                    }
                }
            }))));

        }

    }

    // 绘画
    public void draw(Batch batch, float parentAlpha) {

        Color color = getColor();																						//获取颜色参数
        // Multiplies the actor's alpha by the parent's, so fades on the actor or its parents carry
        // into the frame.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);												//设置透明度
        // Frames are drawn at their own x and y from the tables, not offset by the actor's
        // position.
        if (mNumDraw_now != null)
            batch.draw(mNumDraw_now.NumRegion, mNumDraw_now.x, mNumDraw_now.y, mNumDraw_now.width, mNumDraw_now.height);	//绘画数字
    }

    // 清理内存
    public void dispose() {

        clearActions();
        this.remove();
        for (int i = 0; i < mNumDrawList.size(); i++) {
            // Disposes the texture behind each region, so the actor must not be drawn or restarted
            // after this.
            mNumDrawList.get(i).NumRegion.getTexture().dispose();
        }
    }

    /**
     * Pairs one frame's texture region with where and how large it is drawn.
     */
    class NumDraw {
        public TextureRegion NumRegion;
        public int x;
        public int y;
        public int width;
        public int height;

        public NumDraw(TextureRegion NumRegion_, int x_, int y_, int width_, int height_) {

            NumRegion = NumRegion_;
            x = x_;
            y = y_;
            width = width_;
            height = height_;
        }
    }

}
