package com.telririo.svip.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.telririo.svip.MainGame;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.ResourceManager;
import com.telririo.svip.statics.Res;

import java.util.ArrayList;

/**
 * In-game on-screen keyboard across the bottom of stageKeyboard. Its keys type into the bound
 * field, and a preview line on top shows that field's text, because the keyboard may cover the
 * field. The action button moves to the next field of the caller's list, or closes the keyboard.
 * Physical keys still go straight to the focused field.
 */
public class Keyboard extends Group {
    /**
     * Rows hold 10, 9 and 7 keys, 26 in all, the size of charKeys; the 7-key row sits between
     * Shift and Delete.
     */
    private static final String[] LETTERS = {"qwertyuiop", "asdfghjkl", "zxcvbnm"};
    /**
     * Same row lengths as LETTERS; every character is in FontManager's glyph set.
     */
    private static final String[] SYMBOLS = {"1234567890", "@#$%&-+()", ".,?:;'/"};
    private static final float GAP = 6;
    private static final float KEY_W = 90;
    private static final float KEY_H = 46;

    protected final MainGame mainGame;
    /**
     * The field being typed into.
     */
    protected TextField target;
    private final MyTextField preview;
    private final TextButton[] charKeys = new TextButton[26];
    private final TextButton btnShift;
    private final TextButton btnMode;
    private final TextButton btnAction;
    private final TextButton popup;
    private boolean upper;
    private boolean numeric;
    private ChildScrListener listener;
    private ArrayList<MyTextField> fields;

    public Keyboard(MainGame mainGame) {
        this.mainGame = mainGame;
        ResourceManager res = ResourceManager.shared();
        float row = KEY_H + GAP;
        // Five rows of KEY_H + GAP (preview, three letter rows, bottom row) plus one bottom GAP: 5
        // * 52 + 6 = 266.
        setSize(MainGame._WIDGTH, 5 * row + GAP);

        Image bkg = new Image(res.nen_dialog);
        bkg.setSize(getWidth(), getHeight());
        addActor(bkg);
        // Touches on the keyboard stop here instead of falling through to the stages below.
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });

        preview = new MyTextField("", res.txtStyleKeyBoard);
        // Disabled, the preview takes no typing; it only mirrors the target.
        preview.setDisabled(true);
        preview.setPasswordCharacter('*');
        preview.setBounds(GAP, 4 * row + GAP, getWidth() - 2 * GAP, KEY_H);
        addActor(preview);

        int k = 0;
        for (int r = 0; r < LETTERS.length; r++) {
            int count = LETTERS[r].length();
            // Centres the row: on a 960 wide keyboard, 10 keys give (960 - 900 - 54) / 2 = 3 and 7
            // keys give 147.
            float x = (getWidth() - count * KEY_W - (count - 1) * GAP) / 2;
            for (int i = 0; i < count; i++) {
                // Row 0 goes just under the preview, and row 2 on the same line as Shift and
                // Delete.
                charKeys[k++] = addCharKey(x + i * (KEY_W + GAP), (3 - r) * row + GAP);
            }
        }

        // Fills the space beside the 7-key row less two gaps: (960 - 630 - 36) / 2 - 12 = 135, so
        // Shift ends one GAP before that row starts.
        float sideW = (getWidth() - 7 * KEY_W - 6 * GAP) / 2 - 2 * GAP;
        btnShift = addKey(res.styleSpecialKeyboard, GAP, row + GAP, sideW);
        btnShift.setText("Shift");
        btnShift.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardNormal();
                upper = !upper;
                refreshKeys();
            }
        });
        TextButton btnDelete = addKey(res.styleSpecialKeyboard, getWidth() - GAP - sideW, row + GAP, sideW);
        btnDelete.setText("Xóa");
        btnDelete.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardDelete();
                deleteChar();
            }
        });
        btnMode = addKey(res.styleSpecialKeyboard, GAP, GAP, sideW);
        btnMode.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardNormal();
                numeric = !numeric;
                refreshKeys();
            }
        });
        // Spans from Mode to Action with one GAP on each side: 960 - 24 - 270 = 666 wide, starting
        // at x = 147.
        TextButton btnSpace = addKey(res.styleSpaceKeyboard, 2 * GAP + sideW, GAP, getWidth() - 4 * GAP - 2 * sideW);
        btnSpace.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardSpase();
                // target must be bound through onSetTextField before any key is pressed.
                target.appendText(" ");
            }
        });
        btnAction = addKey(res.styleSpecialKeyboard1, getWidth() - GAP - sideW, GAP, sideW);
        btnAction.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardNormal();
                MyTextField next = nextField();
                if (next != null) {
                    moveTo(next);
                } else {
                    dismiss(true);
                }
            }
        });

        // Added last so it is drawn over the keys.
        popup = new TextButton("", res.stylePopupkeyboard);
        // Untouchable, so the popup lying over the row above does not block presses there.
        popup.setTouchable(Touchable.disabled);
        popup.setVisible(false);
        addActor(popup);

        refreshKeys();
    }

    private TextButton addKey(TextButton.TextButtonStyle style, float x, float y, float width) {
        TextButton key = new TextButton("", style);
        key.setBounds(x, y, width, KEY_H);
        addActor(key);
        return key;
    }

    /**
     * A character key types its own label; while it is held, the popup shows that label above
     * it.
     */
    private TextButton addCharKey(float x, float y) {
        final TextButton key = addKey(ResourceManager.shared().styleNormalKeyboard, x, y, KEY_W);
        key.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                popup.setText(key.getText().toString());
                // Directly above the key, one GAP taller than a key.
                popup.setBounds(key.getX(), key.getY() + KEY_H, KEY_W, KEY_H + GAP);
                popup.setVisible(true);
                // The super call returns true, which is what lets this key get the touchUp and the
                // click.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                popup.setVisible(false);
                // The popup hides on any release, even when the finger slid off and no click
                // follows.
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseInfo.gI().startKeyboardNormal();
                target.appendText(key.getText().toString());
            }
        });
        return key;
    }

    private void refreshKeys() {
        String[] rows = numeric ? SYMBOLS : LETTERS;
        int k = 0;
        for (String row : rows) {
            for (int i = 0; i < row.length(); i++) {
                String s = String.valueOf(row.charAt(i));
                // k walks in the constructor's order, so each key gets the character of its slot;
                // Shift never applies to symbols.
                charKeys[k++].setText(upper && !numeric ? s.toUpperCase() : s);
            }
        }
        btnMode.setText(numeric ? "abc" : "123");
        // Shift is hidden on symbols, but upper keeps its value for the return to letters.
        btnShift.setVisible(!numeric);
    }

    /**
     * Removes the last character.
     */
    private void deleteChar() {
        String text = target.getText();
        // An empty field is left as it is.
        if (text.length() > 0) {
            target.setText(text.substring(0, text.length() - 1));
            // Puts the cursor at the new end, which is text.length() - 1.
            target.setCursorPosition(text.length() - 1);
        }
    }

    /**
     * The visible field of the list whose index is one above the bound field's, or null.
     */
    private MyTextField nextField() {
        if (fields == null) {
            return null;
        }
        // target must be a MyTextField whenever a field list is set.
        int index = ((MyTextField) target).index + 1;
        for (MyTextField field : fields) {
            // A hidden field at the next index ends the walk: the keyboard closes rather than
            // skipping to a later field.
            if (field.index == index && field.isVisible()) {
                return field;
            }
        }
        return null;
    }

    /**
     * Acts as a tap on the field: its own click listener binds it and shows the keyboard with
     * that field's action label and listener. The field's built-in TextField listener is skipped.
     */
    private void moveTo(MyTextField field) {
        Array<EventListener> listeners = field.getListeners();
        for (int i = 0; i < listeners.size; i++) {
            EventListener l = listeners.get(i);
            // TextField's default input listener is itself a ClickListener, so it must be left out
            // here.
            if (l instanceof ClickListener && l != field.getDefaultInputListener()) {
                ((ClickListener) l).clicked(new InputEvent(), 0, 0);
            }
        }
    }

    /**
     * Keeps the preview in step with the field, which the physical keyboard may also change.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        // Runs every frame, so target must be bound before the keyboard is added to a stage.
        preview.setText(target.getText());
    }

    public void onAddKeyBoard() {
        mainGame.mainScreen.stageKeyboard.addActor(this);
        // isShow() reads the stage, so from here on the keyboard counts as shown.
        MainGame.isShowKeyboard = true;
    }

    /**
     * The hint shows in the preview while the field is empty. The flag has no effect.
     */
    public void onSetTextField(MyTextField field, boolean flag, String hint) {
        bind(field, hint);
    }

    /**
     * Makes the field the target and gives it keyboard focus in its stage, so physical keys go
     * there too.
     */
    protected void bind(TextField field, String hint) {
        target = field;
        preview.setMessageText(hint);
        // Copies the field's password mode, so secret text also shows as '*' in the preview.
        preview.setPasswordMode(field.isPasswordMode());
        preview.setText(field.getText());
        // A field not on a stage gets no focus; only the on-screen keys reach it.
        if (field.getStage() != null) {
            field.getStage().setKeyboardFocus(field);
        }
    }

    public void onShow(String action, boolean flag, Actor owner, ChildScrListener listener) {
        onShow(action, flag, owner, 0, listener, null);
    }

    public void onShow(String action, boolean flag, Actor owner, boolean flag2, ChildScrListener listener) {
        onShow(action, flag, owner, 0, listener, null);
    }

    public void onShow(String action, boolean flag, Actor owner, ChildScrListener listener, ArrayList<MyTextField> fields) {
        onShow(action, flag, owner, 0, listener, fields);
    }

    public void onShow(String action, boolean flag, Actor owner, boolean flag2, ChildScrListener listener,
                       ArrayList<MyTextField> fields) {
        onShow(action, flag, owner, 0, listener, fields);
    }

    /**
     * Sets the action button's label (an empty one shows "Done"), the listener called when the
     * keyboard closes, and the field list the action button walks through. Type 1 opens on the
     * digit layout (the phone number field), any other value on lower-case letters. The flags
     * and the owner have no effect: the preview line keeps the text visible instead of moving
     * the owner.
     */
    public void onShow(String action, boolean flag, Actor owner, int type, ChildScrListener listener,
                       ArrayList<MyTextField> fields) {
        this.listener = listener;
        this.fields = fields;
        // action must not be null.
        btnAction.setText(action.length() > 0 ? action : "Done");
        numeric = type == 1;
        // Every showing starts unshifted.
        upper = false;
        refreshKeys();
    }

    /**
     * Closes the keyboard as any dismissal other than its action button: Res.onClickDone is
     * false when the listener runs.
     */
    public void onHide() {
        dismiss(false);
    }

    public boolean isShow() {
        return getStage() != null;
    }

    /**
     * Does nothing if the keyboard is not shown, so the listener runs once per showing.
     */
    private void dismiss(boolean done) {
        if (!isShow()) {
            return;
        }
        // Removed and flags set before the listener runs, so it sees isShow() false and the final
        // onClickDone.
        remove();
        MainGame.isShowKeyboard = false;
        Res.onClickDone = done;
        // listener must have been set by an onShow call before the keyboard is closed.
        listener.onChildScrDismiss();
    }
}
