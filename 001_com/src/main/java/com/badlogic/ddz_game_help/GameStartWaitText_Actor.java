/*
 * Shows one region at a time from a caller-supplied array, drawn at natural size at the actor's
 * position. changeWaitText steps to the next region and wraps; initWaitTextInit goes back to the
 * first. The array must be non-empty, since the constructor reads index 0.
 */
package com.badlogic.ddz_game_help;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.ui_.A_Actor;

public class GameStartWaitText_Actor extends A_Actor {



    float Parent_x;
    float Parent_y;
    TextureRegion[] text_reg;
    TextureRegion Region_now;

    int index = 0;
    public GameStartWaitText_Actor(TextureRegion[] text_reg_){
        super();
        text_reg=text_reg_;
        Region_now=text_reg[0];
    }

    public void initWaitTextInit(){
        index =0;
        // Shows frame 0 and leaves index at 0, so the next changeWaitText moves to index 1, or
        // wraps to 0 if there is only one frame.
        Region_now=text_reg[index];
    }

    /**
     * Steps forward and wraps past the end, so with 3 frames the sequence is 0, 1, 2, 0.
     */
    public void changeWaitText(){
        index++;
        if(index>=text_reg.length)
        {
            index=0;
        }
        if(index<0)
        {
            index=0;
        }
        Region_now=text_reg[index];
    }
    public void draw(Batch batch, float parentAlpha) {

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);

       batch.draw(Region_now,getX(),getY());

    }

    /**
     * Without a listener the actor takes no touches; addListener keeps only the newest one.
     */
    public Actor hit(float x, float y, boolean touchable) {
        if(this.getListeners().size<=0){
            return null;
        }else{
            return super.hit(x, y, touchable);
        }

    }

    public boolean addListener(EventListener listener) {
        this.getListeners().clear();
        this.getListeners().add(listener);
        return true;
    }
}
