/*
 * A non-touchable light beam whose group pivots on its left-middle edge. rotateToObject shortens
 * the beam or restores it to full length, then turns the group toward another group's position
 * over 0.5 s.
 */
package com.telririo.svip.object;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.telririo.svip.controller.ResourceManager;

public class TableLight extends Group{

    /**
     * These are static, so each new TableLight overwrites them with its own image size, and every
     * instance shares the values of the last one built.
     */
    static float DEFAULT_HEIGHT;
    static float DEFAULT_WIDTH;
    private Image light;
    public TableLight(){
        light = new Image(ResourceManager.shared().atlasSpot.findRegion("light"));
        addActor(light);
        setSize(light.getWidth(), light.getHeight());
        // With the pivot at the left middle, rotation swings the beam's far end.
        setOrigin(0, getHeight()/2);
        light.setTouchable(Touchable.disabled);
        setTouchable(Touchable.disabled);
        DEFAULT_HEIGHT = light.getHeight();
        DEFAULT_WIDTH = light.getWidth();
    }

    public void rotateToObject(Group obj) {
        //Lấy tâm quay (chú ý OX hướng sang phải, OY hướng lên trên)
        final float originX = this.getOriginX() + this.getX();
        final float originY = this.getOriginY() + this.getY();

        // The distance is measured between the two groups' positions, their bottom-left corners.
        Vector2 v1 = new Vector2(this.getX(), this.getY());
        float distance2point = v1.dst(obj.getX(), obj.getY());
        // light.getWidth() is the current width, which may already be shortened. For example, with
        // a beam shortened to 160 and a target 200 away, 160 < 200, so the default width is
        // restored.
        if(light.getWidth() > distance2point){
            light.addAction(Actions.sizeTo(60 + distance2point, DEFAULT_HEIGHT, 0.3f));
        }else {
            light.addAction(Actions.sizeTo(DEFAULT_WIDTH, DEFAULT_HEIGHT, 0.3f));
        }

        //Tính góc theo radian
        float finalAngle = MathUtils.atan2(obj.getY() - originY, obj.getX() - originX);
        //Từ radian tính ra độ
        finalAngle = MathUtils.radiansToDegrees * finalAngle;
        // atan2 returns -180..180 degrees; adding 360 maps negatives into 0..360, so -90 becomes
        // 270.
        if(finalAngle < 0){
            finalAngle = 360 + finalAngle;
        }

        // Rounding can give 360, which is folded to 0, so the target stays in 0..359.
        finalAngle = MathUtils.round(finalAngle);
        if(finalAngle == 360)
            finalAngle = 0;
        this.addAction(Actions.rotateTo(finalAngle, 0.5f, Interpolation.pow2Out));
    }
}
