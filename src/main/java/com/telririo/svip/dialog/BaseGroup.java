package com.telririo.svip.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.telririo.svip.MainGame;

/**
 * The content of a BaseDialog. initGroup builds it in the constructor; show grows it from its
 * centre and hide marks the dialog closed.
 */
public abstract class BaseGroup extends Group {
    public MainGame mainGame;
    public BaseDialog dialog;

    public BaseGroup(MainGame mainGame, BaseDialog dialog) {
        this.mainGame = mainGame;
        this.dialog = dialog;
        // Runs before the subclass's field initializers, which then overwrite any field set here
        // that has its own initializer.
        initGroup();
    }

    public abstract void initGroup();

    public void show() {
        show(0.2f);
    }

    public void show(float time) {
        // A repeated show restarts the grow from half size.
        clearActions();
        setScale(0.5f);
        addAction(Actions.scaleTo(1f, 1f, time, Interpolation.swingOut));
    }

    public void hide() {
        dialog.isShowing = false;
    }
}
