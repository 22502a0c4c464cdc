/*
 * Builds a rename panel inside a dialog, with a title, the player's current display name, a text
 * field for the new name, and OK, cancel and close buttons. initGroup creates and lays out the
 * actors. show refills the current name from the shared BaseInfo record and empties the field each
 * time the panel appears. Tapping the field opens the main screen's on-screen keyboard bound to
 * it. OK runs doReName, which checks the text through checkName and then either sends it with
 * SendData.onChangeName or shows a notice, and then hides the dialog.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.clientservice.SendData;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.telririo.svip.controller.ChildScrListener;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

public class GroupDatTen extends BaseGroup {

    private MyButton btn_close;
    private MyButton btnOk;
    private MyButton btnCancel;

    private Label lblcurrentName;
    private Label currentName;
    private Label newName;
    private MyTextField txtnewName;


    public GroupDatTen(MainGame game, BaseDialog dialog) {
        super(game, dialog);

    }

    @Override
    public void show() {
        super.show();
        // Filled here rather than in initGroup so the label shows the name held now, and the field
        // is cleared so an earlier entry does not carry over.
        currentName.setText(BaseInfo.gI().mainInfo.displayname);
        txtnewName.setText("");
    }

    @Override
    public void initGroup() {
        Image bkg = new Image(ResourceManager.shared().bkg_noti);
        bkg.setSize(629, 415);
        addActor(bkg);
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        addActor(bkg);
        // Replaces the size set just above: the group ends up 40 units narrower than the 629 by
        // 415 background, its height stays 415, and the origin is recentred on the new size.
        setSize(bkg.getWidth() - 40, bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label lblTitle = new Label("ĐỔI TÊN", ResourceManager.shared().lbldialog);
        lblTitle.setTouchable(Touchable.disabled);
        lblTitle.setColor(Color.YELLOW);
        // The title is centred on the background using the label's own width, 80 units below the
        // background's top edge.
        lblTitle.setPosition(bkg.getX(Align.center) - lblTitle.getWidth() / 2, bkg.getY(Align.top) - 80);
        lblTitle.setAlignment(Align.center);
        lblTitle.setWrap(true);
        addActor(lblTitle);

        lblcurrentName = new Label("Tên hiện tại :  ", FontManager.getInstance().lblFontBold20);
        lblcurrentName.setColor(Color.WHITE);
        lblcurrentName.setPosition(90, 210);
        addActor(lblcurrentName);

        currentName = new Label("", FontManager.getInstance().lblFontBold20);
        currentName.setColor(Color.WHITE);
        // The name sits 10 units right of the caption and is centred vertically on it.
        currentName.setPosition(lblcurrentName.getX(Align.right) + 10, lblcurrentName.getY() + lblcurrentName.getHeight() / 2 - currentName.getHeight() / 2);
        addActor(currentName);

        newName = new Label("Tên mới:", FontManager.getInstance().lblFontBold20);
        newName.setColor(Color.WHITE);
        addActor(newName);

        txtnewName = new MyTextField("", ResourceManager.shared().txtStyleChangeName);
        txtnewName.setSize(300, 41);
        // The field goes 30 units below the current name and shares its x. The caption line that
        // follows needs the field's final size and position to centre itself on it.
        txtnewName.setPosition(currentName.getX(), currentName.getY() - 30 - txtnewName.getHeight());
        newName.setPosition(lblcurrentName.getX(), txtnewName.getY(Align.center) - newName.getHeight() / 2);

        txtnewName.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);

                // Adds the keyboard, binds it to this field, then shows it for this group. The
                // dismiss callback is empty, so closing the keyboard does nothing here.
                mainGame.mainScreen.keyboard.onAddKeyBoard();
                mainGame.mainScreen.keyboard.onSetTextField(txtnewName, false, "Ten moi");
                mainGame.mainScreen.keyboard.onShow("", false, GroupDatTen.this, new ChildScrListener() {
                    @Override
                    public void onChildScrDismiss() {

                    }
                });
            }
        });
        addActor(txtnewName);

        btnOk = new MyButton("ĐỒNG Ý", "btn_default", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                // The dialog hides whether or not the name passed the checks. A rejected name only
                // raises a notice.
                doReName();
                dialog.onHide();
            }
        };
        addActor(btnOk);

        btnCancel = new MyButton("BỎ QUA", "btn_default", FontManager.getInstance().font18_bold) {
            @Override
            public void precessClicked() {
                dialog.onHide();
            }
        };
        addActor(btnCancel);
        btnOk.setSize(btnOk.getWidth() + 10, btnOk.getHeight() + 5);
        btnCancel.setSize(btnCancel.getWidth() + 10, btnCancel.getHeight() + 5);
        // Both buttons were grown by 10 by 5 first, so these positions use the larger widths. OK's
        // right edge ends 10 units left of the background centre, and cancel starts 30 units right
        // of OK, both at y 0.
        btnOk.setPosition(bkg.getX(Align.center) - btnOk.getWidth() - 10, 0);
        btnCancel.setPosition(btnOk.getX(Align.right) + 30, btnOk.getY());

        btn_close = new MyButton("btn_close") {
            @Override
            public void precessClicked() {
                dialog.hide();
            }

        };
        // The close button is placed so its centre sits 15 units in from the background's
        // top-right corner.
        btn_close.setPosition(bkg.getX(Align.right) - btn_close.getWidth() / 2 - 15, bkg.getY(Align.top) - btn_close.getHeight() / 2 - 15);
    }

    /**
     * Checks run in order: empty text, then code -1, then code -3. Every other code from
     * checkName, 1 or -4, sends the name. For example, "aaaa" gives -4 and is sent.
     */
    private void doReName() {
        String newName = txtnewName.getText();
        String info = "";
        if (newName.equals("")) {
            info = "Nhập vào tên mới";
        } else if (checkName(newName) == -1) {
            info = "Tên không được chứa ký tự đặc biệt!";
        } else if (checkName(newName) == -3) {
            info = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
        } else {
            SendData.onChangeName(newName);
        }
        // info stays empty only when the name was sent, so the notice appears just for the failed
        // checks.
        if (info.length() > 0) mainGame.mainScreen.dialogThongBao.onShow(info);
    }
    /**
     * Returns -3 when the length is outside 4 to 20 inclusive. It returns -1 when any character is
     * not an ASCII letter or digit. It returns -4 when all characters are the same or form an
     * ascending digit run starting with 0 or 1, and 1 otherwise. Length is checked first, so "ab!"
     * gives -3, not -1.
     */
    private int checkName(String username){
        int result = -4;
        if(username.length() > 20 || username.length() < 4) return -3;
        // ky tu khong duoc phep dac biet
        int index = 0;
        for(index = 0; index < username.length(); index++){
            char c = username.charAt(index);
            if(
                    (('0' <= c) && (c <= '9')) ||
                            (('A' <= c) && (c <= 'Z')) ||
                            (('a' <= c) && (c <= 'z'))
            ){

            }else{
                //co ky tu dac biet
                return -1;
            }
        }
        // The flag stays true only if every neighbouring pair matches, as in "zzzz". Any differing
        // pair clears it and ends the scan.
        boolean isTrung = true;
        for(index = 0; index < username.length() - 1;index++){
            char c1 = username.charAt(index);
            char c2 = username.charAt(index+1);
            if(c1 != c2){
                isTrung = false;
                break;
            }
        }
        if(isTrung){
            return result;
        }else{
            boolean isLT = false;
            // The run test applies only when the first character is '0' or '1'. Each next digit
            // must be one higher: "01234" gives -4, "1235" gives 1 at the jump from 3 to 5, and
            // "2345" gives 1 because it starts with 2.
            if(username.charAt(0) == '0' ||username.charAt(0) == '1' ){
                isLT = true;
                for(index = 0; index < username.length() - 1;index++){
                    char c1 = username.charAt(index);
                    char c2 = username.charAt(index+1);
                    if(('0' <= c1) && (c1 <= '9')){

                    }else{
                        isLT =false;
                        break;
                    }
                    if(('0' <= c2) && (c2 <= '9')){

                    }else{
                        isLT =false;
                        break;
                    }
                    // Both characters were just confirmed to be digits, so parsing each
                    // one-character string yields 0 to 9.
                    if(Integer.parseInt(""+c1) != (Integer.parseInt(""+c2) - 1)){
                        isLT = false;
                        break;
                    }
                }
            }
            if(isLT) return result;
            else return 1;
        }
    }
}
