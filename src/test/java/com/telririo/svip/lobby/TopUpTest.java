/*
 * Tests the top-up dialog tabs: scratch cards, SMS and 9029 syntaxes, in-app products, gift codes
 * and coin transfers. Before any test, pushes() copies System.out into a buffer and pushes packets
 * 44, 50, 27 and 52. Tests then check either printed lines or the packets the client sends. tab()
 * opens the dialog on one tab and returns one of its fields. type() and onGdx run UI changes on
 * the libGDX thread. balance() pushes packet 29 and waits until the client shows the new amount.
 */
package com.telririo.svip.lobby;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.actor.MyButton;
import com.telririo.svip.actor.MyTextField;
import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.dialog.InAppItems;
import com.telririo.svip.dialog.naptien.GroupNapTien2;
import com.telririo.svip.stubs.BillingStandIn;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The shop dialog (GroupNapTien2): scratch card, SMS and 9029, in-app purchase, gift code, coin
 * transfer.
 */
public class TopUpTest extends LobbyTest {
    /**
     * A single buffer is shared by the whole class, so lines printed by earlier tests stay in it.
     * It is locked on every write and read because output may come from more than one thread.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void pushes() throws Exception {
        final PrintStream console = System.out;
        // Every byte still reaches the real console and is also added to the buffer. The stream
        // encodes as UTF-8 to match the UTF-8 decoding in printed(), so accented text round-trips.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true, "UTF-8"));
        // The card-rate table built from this packet is expected to have two rows, with "5" in the
        // third cell of the second row.
        send(44, out -> {
            out.writeInt(2);
            out.writeInt(10000);
            out.writeInt(10000);
            out.writeInt(50000);
            out.writeInt(50000);
            out.writeInt(8000);
            out.writeInt(12000);
            out.writeInt(2);
            out.writeInt(10000);
            out.writeInt(0);
            out.writeInt(50000);
            out.writeInt(5);
        });
        // Two in-app products, each written as id, count and price; the purchase test clicks the
        // second one, svip.pack5.
        send(50, out -> {
            out.writeInt(2);
            out.writeUTF("svip.pack1");
            out.writeInt(1);
            out.writeInt(20000);
            out.writeUTF("svip.pack5");
            out.writeInt(5);
            out.writeInt(110000);
        });
        // Two SMS syntaxes, each with a carrier, the text and a short service number; the SMS test
        // expects the first one to go to 8676.
        send(27, out -> {
            out.writeByte(1);
            out.writeUTF("Viettel");
            out.writeUTF("SVIP NAP10");
            out.writeShort(8676);
            out.writeUTF("Viettel");
            out.writeUTF("SVIP NAP15");
            out.writeShort(8776);
        });
        // Three 9029 entries, one per telco code in the order VT, MB, VN. The same row sends VT by
        // default and VN once the vinaphone button is pressed.
        send(52, out -> {
            for (String telco : new String[]{"VT", "MB", "VN"}) {
                out.writeByte(1);
                out.writeUTF("10000");
                out.writeUTF("SVIP " + telco + "10 player1");
                out.writeShort(9029);
                out.writeLong(8000);
            }
        });
        // All four configuration packets are handled before the first test opens a tab.
        sync();
    }

    /**
     * The check searches all output since the class started, not just output from the current
     * test.
     */
    private static boolean printed(String line) throws Exception {
        synchronized (printed) {
            return printed.toString("UTF-8").contains(line);
        }
    }

    /**
     * Opens the dialog on the given tab, waits until it is shown, and then reads the named field.
     * The result is cast to whatever type the caller assigns, so the wrong type fails with a
     * ClassCastException at the call.
     */
    private static <T> T tab(int id, String name) throws Exception {
        screen().dialogNapTien.onShow(id);
        shown(screen().dialogNapTien);
        return field(screen().dialogNapTien.groupDialog, name);
    }

    private static void type(Object owner, String name, String text) throws Exception {
        final MyTextField field = field(owner, name);
        onGdx(() -> field.setText(text));
    }

    /**
     * Packet 29 with an empty title sets the balance to this value.
     */
    private static void balance(long money) throws Exception {
        send(29, out -> {
            out.writeUTF("");
            out.writeLong(money);
        });
        waitFor(() -> BaseInfo.gI().mainInfo.money == money);
    }

    @Test
    public void theShopShowsTheIdAndGoldAndItsCloseButtonClosesIt() throws Exception {
        tab(GroupNapTien2.TAB_NAPTHE, "tabNapThe");
        Group shop = screen().dialogNapTien.groupDialog;
        Label id = field(shop, "lbl_id");
        Label gold = field(shop, "lbl_xu");
        Actor coin = field(shop, "icon_xu");
        assertTrue(id.hasParent() && gold.hasParent() && coin.hasParent());
        assertEquals("ID: 100001", id.getText().toString());
        MyButton close = field(shop, "btn_close");
        assertTrue(close.hasParent());
        onGdx(close::precessClicked);
        waitFor(() -> !screen().dialogNapTien.isShowing);
    }

    @Test
    public void aScratchCardIsSentWithItsCarrierAndTheAnswerCredits() throws Exception {
        Group tab = tab(GroupNapTien2.TAB_NAPTHE, "tabNapThe");
        Table rates = field(tab, "table");
        assertEquals(2, rates.getChildren().size);
        // The second rate row's third cell shows the last value of packet 44.
        assertEquals("5", ((Label) ((Group) rates.getChildren().get(1)).getChild(2)).getText().toString());
        MyButton mega = field(tab, "btn_megacard");
        assertTrue(mega.hasParent());
        // After megacard is selected, the card request carries carrier code 5.
        onGdx(mega::precessClicked);
        type(tab, "txtMaThe", "312345678901");
        type(tab, "txtSeri", "20000000001");
        clearSent();
        click(tab, "btn_napthe");
        // The card request contains the user name, the carrier code, the card code and the serial,
        // in that order.
        DataInputStream card = expect(28).reader();
        assertEquals("player1", card.readUTF());
        assertEquals(5, card.readShort());
        assertEquals("312345678901", card.readUTF());
        assertEquals("20000000001", card.readUTF());
        notice("Hệ thống đang xử lý!");

        send(28, out -> out.writeInt(50000));
        send(24, out -> out.writeUTF("Nạp thẻ 50.000 thành công, bạn nhận được 52.500 vàng."));
        notice("Nạp thẻ 50.000 thành công, bạn nhận được 52.500 vàng.");
        // Packets 28 and 24 only show the result; the credit itself comes from the 29 that
        // balance() pushes, 52500 above the current money.
        balance(BaseInfo.gI().mainInfo.money + 52500);
    }

    @Test
    public void smsAndSms9029HandTheirSyntaxToTheSmsStandIn() throws Exception {
        Group sms = tab(GroupNapTien2.TAB_SMS, "tabSMS");
        // The printed line is the first syntax from packet 27 with the player id 100001 appended,
        // sent to its service number.
        click(field(sms, "sms10k"), "btn_sms");
        confirm();
        waitFor(() -> printed("SMS to 8676: SVIP NAP10 100001"));

        Group tab9029 = tab(GroupNapTien2.TAB_9029, "tab9029");
        Table items = field(tab9029, "table");
        click(items.getChildren().get(0), "btn_sms");
        confirm();
        waitFor(() -> printed("SMS to 9029: SVIP VT10 player1"));

        MyButton vina = field(tab9029, "btn_vinaphone");
        assertTrue(vina.hasParent());
        onGdx(vina::precessClicked);
        click(items.getChildren().get(0), "btn_sms");
        confirm();
        waitFor(() -> printed("SMS to 9029: SVIP VN10 player1"));
    }

    @Test
    public void anUnpaidPurchaseSendsNothingAndAPaidOneSendsItsProduct() throws Exception {
        Group iap = field(tab(GroupNapTien2.TAB_IAP, "tabIAP"), "groupInapp");
        Table products = field(iap, "table");
        assertEquals(2, products.getChildren().size);
        final InAppItems pack5 = (InAppItems) products.getChildren().get(1);
        long money = BaseInfo.gI().mainInfo.money;
        // While BillingStandIn.paid is false, clicking only prints an unpaid line, and the balance
        // stays unchanged.
        onGdx(pack5::click);
        assertTrue(printed("Billing: svip.pack5 unpaid"));
        assertEquals(money, BaseInfo.gI().mainInfo.money);

        // The flag is static, so it is reset in finally; otherwise later tests would see purchases
        // as paid.
        BillingStandIn.paid = true;
        try {
            clearSent();
            onGdx(pack5::click);
            // The purchase packet carries the product id followed by an empty string.
            DataInputStream purchase = expect(47).reader();
            assertEquals("svip.pack5", purchase.readUTF());
            assertEquals("", purchase.readUTF());
        } finally {
            BillingStandIn.paid = false;
        }
    }

    @Test
    public void aGiftCodeIsSentAndTheAnswerCredits() throws Exception {
        Group tab = tab(GroupNapTien2.TAB_NAPTHE, "tabGiftCode");
        type(tab, "tf_gift", "TANTHU50K");
        clearSent();
        click(tab, "btn_send");
        assertEquals("TANTHU50K", expect(106).reader().readUTF());
        send(24, out -> out.writeUTF("Nhập mã TANTHU50K thành công, bạn nhận được 50.000 vàng."));
        notice("Nhập mã TANTHU50K thành công, bạn nhận được 50.000 vàng.");
        balance(BaseInfo.gI().mainInfo.money + 50000);
    }

    @Test
    public void coinsGoToAPlayerIdAndTheAnswerTakesThem() throws Exception {
        Group tab = tab(GroupNapTien2.TAB_NAPTHE, "tabChuyenXu");
        type(tab, "tf_ID", "100002");
        type(tab, "tf_money", "500000");
        clearSent();
        click(tab, "btn_send");
        // The transfer carries the recipient id and the amount, both as longs.
        DataInputStream transfer = expect(48).reader();
        assertEquals(100002, transfer.readLong());
        assertEquals(500000, transfer.readLong());
        long money = BaseInfo.gI().mainInfo.money;
        // A success byte of 1 is followed by a signed change, here -500000, which the client adds
        // to the balance before the notice shows.
        send(48, out -> {
            out.writeByte(1);
            out.writeLong(-500000);
            out.writeUTF("Chuyển 500.000 vàng cho PlayerTwo thành công.");
        });
        notice("Chuyển 500.000 vàng cho PlayerTwo thành công.");
        assertEquals(money - 500000, BaseInfo.gI().mainInfo.money);
    }

    @Test
    public void aTransferWithLettersIsNotSentAndARefusalKeepsTheMoney() throws Exception {
        Group tab = tab(GroupNapTien2.TAB_NAPTHE, "tabChuyenXu");
        type(tab, "tf_ID", "abc");
        type(tab, "tf_money", "500000");
        // The letters in the id field are rejected with a notice.
        click(tab, "btn_send");
        notice("ID và số tiền chỉ được nhập số !");

        long money = BaseInfo.gI().mainInfo.money;
        // A refusal byte of 0 carries only a message and no amount, so the balance must not move.
        send(48, out -> {
            out.writeByte(0);
            out.writeUTF("ID người nhận 1 không tồn tại.");
        });
        notice("ID người nhận 1 không tồn tại.");
        assertEquals(money, BaseInfo.gI().mainInfo.money);
    }
}
