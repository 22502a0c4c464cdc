package com.telririo.svip.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * Clickable image button with an optional centred label. A String region name is looked up in
 * atlasSpot; the button takes the region's size. Subclasses put the click action in
 * precessClicked(), which is skipped while the button is disabled.
 */
public class MyButton extends Group {
    private final Image image;
    private Label label;
    private Drawable imgNormal;
    private Drawable imgDisable;
    private boolean disabled;

    public MyButton(String regionName) {
        // findRegion returns null when the atlas has no region of that name.
        this(ResourceManager.shared().atlasSpot.findRegion(regionName));
    }

    /**
     * The region comes first here, unlike the other text constructors.
     */
    public MyButton(String regionName, String text) {
        this(text, ResourceManager.shared().atlasSpot.findRegion(regionName), FontManager.getInstance().font18_bold, Color.WHITE);
    }

    public MyButton(String text, String regionName, BitmapFont font) {
        this(text, ResourceManager.shared().atlasSpot.findRegion(regionName), font, Color.WHITE);
    }

    public MyButton(String text, String regionName, BitmapFont font, Color color) {
        this(text, ResourceManager.shared().atlasSpot.findRegion(regionName), font, color);
    }

    public MyButton(String text, TextureRegion region, Color color) {
        this(text, region, FontManager.getInstance().font18_bold, color);
    }

    /**
     * The label covers the whole button and is centred; it is not touchable, so clicks reach the
     * button.
     */
    public MyButton(String text, TextureRegion region, BitmapFont font, Color color) {
        // The image constructor runs first, so the button already has the region's size for the
        // label.
        this(region);
        label = new Label(text, new Label.LabelStyle(font, color));
        label.setAlignment(Align.center);
        label.setSize(getWidth(), getHeight());
        label.setTouchable(Touchable.disabled);
        addActor(label);
    }

    public MyButton(TextureRegion region) {
        image = new Image(region);
        setSize(image.getWidth(), image.getHeight());
        addActor(image);
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The listener stays active while disabled: the touch is still taken, only
                // precessClicked is skipped.
                super.clicked(event, x, y);
                if (!disabled) {
                    precessClicked();
                }
            }
        });
    }

    /**
     * The name becomes the Actor name, read back with getName().
     */
    public MyButton(TextureRegion region, String name) {
        this(region);
        setName(name);
    }

    /**
     * Click action; empty here. Callers also call it directly to simulate a click.
     */
    public void precessClicked() {
    }

    /**
     * The image and label follow the button's size.
     */
    @Override
    protected void sizeChanged() {
        super.sizeChanged();
        // Also runs from setSize in the image constructor, while label is still null.
        image.setSize(getWidth(), getHeight());
        if (label != null) {
            label.setSize(getWidth(), getHeight());
        }
    }

    /**
     * A disabled button ignores clicks. If a disabled image was set, it is shown while disabled,
     * and the image shown before is put back when the button is enabled again.
     */
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        if (imgDisable == null) {
            return;
        }
        // The drawable check stops a second disable call from saving imgDisable as the normal
        // image.
        if (disabled && image.getDrawable() != imgDisable) {
            imgNormal = image.getDrawable();
            image.setDrawable(imgDisable);
        } else if (!disabled && image.getDrawable() == imgDisable) {
            // If the drawable was replaced while disabled, the replacement stays.
            image.setDrawable(imgNormal);
        }
    }

    /**
     * Same as setDisabled(boolean). The second flag has no effect: callers pass both values for
     * the same look.
     */
    public void setDisabled(boolean disabled, boolean flag) {
        setDisabled(disabled);
    }

    /**
     * Same as setDisabled(boolean), and sets the label colour.
     */
    public void setDisabled(boolean disabled, Color colorText) {
        setDisabled(disabled);
        setColorText(colorText);
    }

    public boolean getdisable() {
        return disabled;
    }

    /**
     * The background image; callers may replace its drawable.
     */
    public Image getImage() {
        return image;
    }

    /**
     * Drawable shown while disabled; it takes effect at the next setDisabled call.
     */
    public void setImgDisable(TextureRegionDrawable imgDisable) {
        this.imgDisable = imgDisable;
    }

    public void changeImgTextureRegion(TextureRegion region) {
        image.setDrawable(new TextureRegionDrawable(region));
    }

    /**
     * This and the other label setters need a button built with text; the image-only constructors
     * leave label null.
     */
    public void setAlign(int align) {
        label.setAlignment(align);
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Each button has its own label style, so this does not change other buttons.
     */
    public void setColorText(Color color) {
        label.getStyle().fontColor = color;
    }

    /**
     * Moves the label up (or down) from the bottom of the button.
     */
    public void setLabelY(float y) {
        label.setY(y);
    }
}
