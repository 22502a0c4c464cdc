/*
 * Builds a how-to-play panel that shows one of eleven game rule texts in a scrolling, word-wrapped
 * label. initGroup creates and lays out every actor: a waiting image, a sized background, an inner
 * panel, a yellow heading and the scroll pane. It then fills the rule array and shows page 0.
 * setHuongDan swaps the label text to a given slot, and next and back move a static page counter
 * held between 0 and 10 before calling it. initGroup must run before any page call, because the
 * label and the array are created there.
 */
package com.telririo.svip.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.telririo.svip.MainGame;
import com.telririo.svip.actor.MyButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.telririo.svip.controller.FontManager;
import com.telririo.svip.controller.ResourceManager;

/**
 * A BaseGroup panel whose content is a single text page chosen by index from luatchoi. Its actors
 * are positioned relative to bkg, which sits at the group's origin.
 */
public class GroupHuongDan extends BaseGroup {

    /**
     * Page counter used by next and back. Because it is static, one value is shared by every
     * instance of this panel and survives after an instance is discarded.
     */
    private static int currentIndex = 0;
    /**
     * Rule texts indexed by page number. It is created in initGroup with eleven slots, and each of
     * slots 0 to 10 is assigned before the first page is shown.
     */
    private String[] luatchoi;

    /**
     * Outer background. Its width and height decide the group's size and the placement of the
     * heading and the scroll pane.
     */
    private Image bkg;
    private Image bgUnderButton;
    /**
     * Inner panel drawn over bkg. It is made untouchable so that presses on it fall through to bkg
     * underneath.
     */
    private Image bkg_nen;

    /**
     * Holds the current page text. It is wrapped to the scroll pane's width, so long texts grow
     * taller and scroll vertically.
     */
    private Label lblContent;
    private Label lblhuongdan;

    /**
     * Vertical-only scroller that hosts lblContent and clips it to a fixed area inside bkg.
     */
    private ScrollPane scrollPane;
    private ScrollPane button_pane;
    private MyButton[] mybtn;
    private Table table;


    /**
     * Only forwards to BaseGroup and creates no actors. The label and rule array stay null until
     * initGroup runs, so page calls made before that point would fail.
     */
    public GroupHuongDan(MainGame mainGame, BaseDialog dialog) {
        super(mainGame, dialog);
    }

    @Override
    public void initGroup() {

        ResourceManager.shared().atlasSpot.findRegion("btn_default");
        ResourceManager.shared().atlasSpot.findRegion("btn_default_disable");
        ResourceManager.shared().atlasSpot.findRegion("lineD");
        // Region for the translucent strip placed near the top of bkg.
        TextureRegion bgUnderButtonTt = ResourceManager.shared().atlasSpot.findRegion("bgUnderButton");

        // The background image comes from ResourceManager's bkg_noti asset.
        bkg = new Image(ResourceManager.shared().bkg_noti);
        // Width is fixed at 800 and the height is the image's natural height plus 37. For example,
        // a natural height of 400 gives an 800 by 437 background.
        bkg.setSize(800, bkg.getHeight() + 37);

        bkg_nen = new Image(ResourceManager.shared().atlasSpot.findRegion("nen"));
        // Fixed at 775 wide, 25 narrower than bkg. It is placed at (14, 10), which leaves a margin
        // of about 11 on the right.
        bkg_nen.setSize(775, bkg_nen.getHeight() + 85);
        bkg_nen.setTouchable(Touchable.disabled);
        bkg_nen.setPosition(14, 10);
        mybtn = new MyButton[11];
        bgUnderButton = new Image(bgUnderButtonTt);

        // The listener only calls the default behaviour. Having a ClickListener makes bkg accept
        // touch-down, so presses on the panel are handled by it instead of reaching whatever lies
        // behind.
        bkg.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
            }
        });
        // The group is 30 taller than bkg. With the example above, that is 800 by 467. The size
        // must be set before the next lines, because they centre imgWaiting and the origin using
        // getWidth and getHeight.
        setSize(bkg.getWidth(), bkg.getHeight() + 30);

        table = new Table();

        Image imgWaiting = new Image(ResourceManager.shared().atlasSpot.findRegion("bkgwaiting2"));
        addActor(imgWaiting);
        // Centres the waiting image in the group. For an image 200 wide in an 800-wide group, x =
        // 400 - 100 = 300.
        imgWaiting.setPosition(getWidth() / 2 - imgWaiting.getWidth() / 2,
                getHeight() / 2 - imgWaiting.getHeight() / 2);
        // A centred origin makes any scale or rotation applied to the group pivot around its
        // middle rather than its lower-left corner.
        setOrigin(getWidth() / 2, getHeight() / 2);


        // Actors draw in the order they are added. imgWaiting is therefore the bottom layer,
        // followed by bkg, then bkg_nen, the heading and the scroll pane on top.
        addActor(bkg);
        addActor(bkg_nen);
        bgUnderButton.setTouchable(Touchable.disabled);
        bgUnderButton.setAlign(Align.center);
        // getColor returns the actor's own Color, so setting its alpha directly makes the strip
        // 30% opaque.
        bgUnderButton.getColor().a = .3f;

        // Centres the strip horizontally on bkg and puts its bottom 65 below bkg's top. For a
        // 300-wide strip over a 437-high bkg, that is (250, 372).
        bgUnderButton.setPosition(bkg.getWidth() / 2 - bgUnderButton.getWidth() / 2,
                bkg.getHeight() - 65);


        button_pane = new ScrollPane(table);
        // Horizontal scrolling stays enabled and vertical scrolling is disabled, so the table can
        // only slide sideways.
        button_pane.setScrollingDisabled(false, true);
        button_pane.debug();

        // Heading label in the lbldialog style from ResourceManager.
        lblhuongdan = new Label("HƯỚNG DẪN CHƠI", ResourceManager.shared().lbldialog);
        // Scales the glyphs to 90% width and 103% height, which makes the heading slightly narrow
        // and tall.
        lblhuongdan.setFontScale(0.9f,1.03f);
        lblhuongdan.setAlignment(Align.center);
        lblhuongdan.setColor(Color.YELLOW);
        // Centres the heading on bkg, shifted 5 to the left, and puts its bottom 70 below bkg's
        // top. bkg sits at the origin and is 800 wide, so its centre x is 400. A 200-wide label
        // therefore lands at x = 400 - 100 - 5 = 295.
        lblhuongdan.setPosition(bkg.getX(Align.center) - lblhuongdan.getWidth() / 2 - 5, bkg.getY(Align.top) - 70);
        // The heading ignores touches, so presses on it reach bkg.
        lblhuongdan.setTouchable(Touchable.disabled);
        addActor(lblhuongdan);



        // Starts empty. Its text is set at the end of initGroup through setHuongDan(0).
        lblContent = new Label("", FontManager.getInstance().lblFont18);
        scrollPane = new ScrollPane(lblContent);
        // The pane is 200 smaller than bkg in each direction. With an 800 by 437 bkg, it becomes
        // 600 by 237.
        scrollPane.setSize(bkg.getWidth() - 200, bkg.getHeight() - 200);
        // Centred horizontally on bkg and raised 30 from its bottom. In the example, x = 400 - 300
        // = 100 and y = 0 + 30 = 30.
        scrollPane.setPosition(bkg.getX(Align.center) - scrollPane.getWidth() / 2, bkg.getY() + 30);
        // The first flag disables horizontal scrolling and the second leaves vertical scrolling
        // on. Combined with the label's wrapping, text only ever overflows downward.
        scrollPane.setScrollingDisabled(true, false);
        // Sets the label's width to the pane's width. This is the width at which wrapping breaks
        // lines.
        lblContent.setSize(scrollPane.getWidth(), scrollPane.getHeight());
        // Anchors both the text block and each line to the top-left, so a short page sits at the
        // top of the pane instead of being centred.
        lblContent.setAlignment(Align.topLeft, Align.topLeft);
        lblContent.setColor(Color.WHITE);
        lblContent.setWrap(true);
        addActor(scrollPane);

        // One slot per page, numbered 0 to 10. The assignments below are not made in numeric
        // order, but together they fill every slot.
        luatchoi = new String[11];
        // Slot 2 is the longest text. It covers single cards, pairs, triples, runs and consecutive
        // pairs, chopping rules, instant wins and the conversion table for penalty cards. The
        // embedded tabs line up the columns of that table.
        luatchoi[2] = "* Rác : là những lá bài riêng lẻ không thể kết hợp với lá bài còn lại. Một lá bài rác chỉ có thể được mang ra đánh thắng một lá bài rác khác khi nó có giá trị cao hơn lá bài kia, hoặc cùng giá trị với bài kia nhưng có nước bài cao hơn\n" +
                "* Đôi : 2 quân bài có cùng giá trị như nhau. Đôi bài đánh thắng một đôi bài khác khi nó có giá trị cao hơn đôi bài kia, hoặc cùng giá trị với đôi bài kia nhưng có nước bài cao hơn.\n" +
                "* Sám cô (Bộ ba) : 3 quân bài cùng giá trị như nhau. Sám cô có thể đánh thắng một Sám cô khác khi nó có giá trị cao hơn Sám cô kia, hoặc cùng giá trị với Sám cô kia nhưng có nước bài cao hơn.\n" +
                "* Sảnh: 3 quân bài hay nhiều quân bài hợp thành một dãy số liên tiếp. Một Sảnh có thể đánh thắng một Sảnh khác khi nó có giá trị cao hơn Sảnh kia, hoặc cùng giá trị với Sảnh kia nhưng có nước bài cao hơn.\n" +
                "* Tập hợp đặc biệt: Tứ quý :4 quân bài cùng giá trị như nhau. Một Tứ quý có thể đánh thắng một Tứ quý khác khi nó có giá trị cao hơn Tứ quý kia.\n" +
                "* 3Đôi thông : 6 quân bài hợp thành một dãy liên tiếp của 3 đôi. 3 Đôi thông có thể đánh thắng 3 Đôi thông khác khi nó có giá trị cao hơn 3 Đôi thông kia, hoặc cùng giá trị với 3 Đôi thông kia nhưng có nước bài cao hơn.\n" +
                "* 4 Đôi thông: 8 quân bài hợp thành một dãy liên tiếp của 4 đôi.Cách thắng cũng giống như 3 Đôi thông. 5 Đôi thông: 10 quân bài hợp thành một dãy liên tiếp của 5 đôi.Cách thắng cũng giống như 3 Đôi thông. 6 Đôi thông: 12 quân bài hợp thành một dãy liên tiếp của 6 đôi. Cách thắng cũng giống như 3 Đôi thông.\n" +
                "* Những kết hợp đặc biệt này có khả năng đánh thắng (thường gọi là chặt lá bài(hay kết hợp) lớn nhất là 2 (thường gọi Heo):\n" +
                "* 3 Đôi thông được chặt một heo, và chặt chồng lên 3 đôi thông nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
                "* Tứ quý được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông bất kì, chặt chồng lên tứ quý nhỏ hơn nó (nhưng phải theo vòng chơi).\n" +
                "* 4 Đôi thông được chặt một heo hoặc một đôi heo, chặt chồng lên 3 đôi thông, chặt chồng lên tứ quý, chặt chồng lên 4 đôi thông nhỏ hơn nó (tự do, không phải theo vòng chơi).\n" +
                "* Chặt chồng cuối cùng là tổng kết tất cả các hành vi chặt trước đó. Người bị chặt sau cùng sẽ phải chịu toàn bộ xu chặt.\n" +
                "\tCÁC TRƯỜNG HỢP TỚI TRẮNG\n" +
                "* Nếu một người có bộ Sảnh Rồng, 5 đôi thông liền nhau, 6 đôi thường, tứ quý 2 thì được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (nhưng không tính thối hai và các trường hợp đặc biệt)\n" +
                "* Nếu một người đánh hết 13 lá bài của mình mà những người còn lại chưa đánh được lá bài nào thì người đó được xử Tới Trắng, Những người còn lại phải trả số  tương ứng với số lá là 13x2 = 26 lá (đồng thời tính thối hai và các trường hợp đặc biệt)\n" +
                "* Ở ván bài đầu tiên của một bàn/ phòng, nếu người chơi có Tứ Quý 3 tính thắng trắng \n" +
                "* Nếu có nhiều trường hợp Tới Trắng ở ván đầu tiên thì người nào có 3 Bích sẽ được xử thắng. Trong các ván khác, người nào có lượt đánh trước sẽ được xử thắng\n" +
                "\tTỈ LỆ CỘNG TRỪ XU\n" +
                "* Căn cứ vào số lá bài còn lại trên tay mỗi người khi có người về nhất hoặc tới trắng.\n" +
                "* Số lá bài bị phạt được tính bởi số lá bài bình thường và số lá bài đặc biệt quy đổi ra.\n" +
                "* Cách quy đổi lá bài đặc biệt ra lá bài bình thường như sau:\n" +
                "\t- 3 Bích \t\t\t 10 lá bài bình thường\n" +
                "\t- 2 Đen \t\t\t\t 10 lá bài bình thường\n" +
                "\t- 2 Đỏ \t\t\t\t 20 lá bài bình thường\n" +
                "\t- 3 Đôi Thông \t\t 20 lá bài bình thường\n" +
                "\t- Tứ Quý \t\t\t 40 lá bài bình thường\n" +
                "\t- 4 Đôi Thông \t\t 60 lá bài bình thường\n" +
                "\t* Nếu người chơi đánh 3 bích cuối cùng để về nhất thì nhân 2 số lá bài trên tay của người chơi +  số lá bài của các trường hợp đặc biệt.\n";
        // Slot 5 holds the Phỏm Tá lả rules: the deal, drawing and taking cards, the end after
        // four rounds, the card point values and the payout order.
        luatchoi[5] = "*Game phỏm Tá lả sử dụng bộ bài tây 52 lá. Số lượng người chơi: 2-4 người (tốt nhất là chơi 4 người)\n" +
                "*Mỗi người chơi được chia 9 lá (riêng người đi trước thì là 10 lá)\n" +
                "*Người đi trước ván phỏm đầu tiên: chủ room. Bắt đầu từ ván thứ 2, người đi trước là người thắng ván trước đó.\n" +
                "* Người kế tiếp có thể ăn lá bài đó nếu nó có thể hợp với bài trên tay thành một phỏm.\n" +
                "* Nếu người kế tiếp không thể ăn hay không muốn ăn lá bài rác người tay trên đánh xuống, người đó phải nhận thêm 1 lá bài từ bộ bài ở giữa bàn.\n" +
                "* Ván bài kết thúc khi có một người ù (Số lá bài trên tay người chơi có thể sắp xếp thành phỏm và không thừa lá bài nào, hoặc tương đương với sau khi hạ hết phỏm người đó còn 0 điểm).\n" +
                "* Nếu không có ai ù, ván bài sẽ kết thúc sau 4 vòng đánh. Trước khi vứt đi lá bài rác trong vòng 4, người chơi cần trình tất cả những phỏm mình có cho mọi người biết.\";\n" +
                "*Sau khi hạ hết thì tính điểm các quân bài:\n" +
                "Bài A, 2, 3, 4, 5, 6, 7, 8, 9, 10: bài bao nhiêu thì bấy nhiêu điểm\n" +
                "Bài J tính là 11 điểm\n" +
                "Bài Q tính là 12 điểm\n" +
                "Bài K tính là 13 điểm\n" +
                "Chú ý: 1 phỏm trong ván bài tá lả chỉ ăn được tối đa 1 quân bài.\n" +
                "*Nhất - ăn tất. Nhì - mất 1 lần xu cược. Ba - mất 2 lần xu cược. Bét - mất 3 lần xu cược & Móm - mất 8 lần xu cược.\n";

        // Slot 7 holds the poker rules with two private cards and five shared cards. Each
        // hand-ranking line starts with a bracket character and a tab.
        luatchoi[7] = "*Bắt đầu mỗi ván bài, mỗi người chơi sẽ được chia 2 lá bài, đây là những lá bài riêng của bạn và không ai được nhìn thấy bài của nhau. Các người chơi  sẽ cược một mức bằng mức cược của bàn đấu.\n" +
                "*Sau đó lần lượt 5 lá bài tiếp theo sẽ được chia làm 3 đợt và hiển thị trên bàn, 5 lá này đều được mở ra và mọi người đều có thể thấy nó\n" +
                "*Khi đến lượt mình đặt cược, người chơi có thể lựa chọn: Úp bỏ, Nhường, Tố, Tố Tất tùy theo điều kiện của vòng.\n" +
                "*Sau khi kết thúc 4 vòng cược, người chơi sẽ được ghép lá bài riêng với các lá bài chung tạp thành Poker hand. Thứ tự thắng thua như sau:\n" +
                "⎫\tThùng phá sảnh: 5 lá bài vừa là thùng vừa là sảnh\n" +
                "⎫\tTứ quí : có 4 lá bài cùng giá trị\n" +
                "⎫\tCù lũ : 1 bộ ba lá cùng 1 bộ đôi\n" +
                "⎫\tThùng: 5 cây cùng 1 chất\n" +
                "⎫\tSảnh: 5 lá bài tạo thành 1 dãy liên tiếp\n" +
                "⎫\tSám cô: bộ bài có ba cây giống nhau về giá trị\n" +
                "⎫\tThú: bộ bài có 2 đôi\n" +
                "⎫\tĐôi: bộ bài có một đôi\n" +
                "⎫\tLá bài cao (High cards): Nếu mà bạn không có đến 1 đôi, thì bạn nhìn cả bài trên bàn lẫn bài trên tay mình để xem đâu là lá lớn nhất mà mình có được khi kết hợp cả bài trên tay lẫn dưới bàn.\n";
        // Slot 8 holds the five-card game played with the cards from 7 to A. It covers the betting
        // actions and ends with the suit order used to break ties.
        luatchoi[8] = "Game sử dụng bộ bài 52 lá (từ bộ tứ 7 đến bộ tứ A).\n" +
                "+ Thứ tự đánh bài ngược chiều kim đồng hồ\n" +
                "+ Sau khi bắt đầu, bài sẽ được chia cho mỗi người trong phòng 2 cây và mỗi người sẽ được quyền lựa chọn 1 lá bài ngửa ra, còn 1 lá úp xuống\n" +
                "+ Tố tất cả: cược tất cả xu bạn có. Số xu này không vượt quá mức cược tối đa.\n" +
                "+ Theo: Khi bạn nhấn Theo, bạn sẽ cược thêm số xu bằng với số xu người trước đã Tố.\n" +
                "+ Úp bỏ: Trong trường hợp bài của bạn quá yếu so với đối phương hoặc bạn muốn bỏ cuộc, bạn có thể sử dụng nút Úp bỏ. Lúc này bạn sẽ bị mất số gold mà mình đã đặt cược.\n" +
                "+ Sau khi mỗi người đã có đủ 5 lá, người có bộ bài lớn nhất sẽ là người thắng\n" +
                "+ Trong trường hợp hai người chơi có bộ bài giống hệt nhau về số, trật tự chất của bài Bridge sẽ quyết định: Bích > Cơ > Rô > Tép/Chuồn\";\n";
        // Slot 6 holds the Liêng rules: 2 to 9 players, three cards each and a single betting
        // round. This is the only text without a trailing newline.
        luatchoi[6] = "-Số  người tham gia chơi liêng: từ 2 đến 9 người\n" +
                "-Trước khi chia bài, tất cả người chơi sẽ bỏ ra một số xu bằng nhau (xu sàn).\n" +
                "- Mỗi người chơi sẽ được chia 3 lá và ba lá bài này đối thủ không hề biết trước.\n" +
                "- Sau đó người chơi bắt đầu đặt cược. Chỉ có một vòng cược duy nhất.\n" +
                "- Sau khi mọi người đặt xu cược, người nào có bộ bài mang giá trị cao nhất sẽ là người thắng cuộc.";
        // Slot 9 holds the three-card game. Scores are the card total reduced by multiples of 10,
        // and ties are broken by suit and then by rank.
        luatchoi[9] = "- Bộ bài Game 3 cây gồm 36 cây sau khi loại bỏ các quân bài 10, J(bồi), Q(đầm), K(già).\n" +
                "- Số lượng người chơi giới hạn: từ 2 đến 9 người.\n" +
                "- Sau khi người chơi đặt cược, ván bài được bắt đầu.\n" +
                "- Mỗi người chơi được chia lần lượt 3 quân bài ngẫu nhiên, tính tổng điểm 3 lá bài và trừ đi bội số của 10 (lấy phân lẻ) làm kết quả so sánh.\n" +
                "- Nếu điểm bằng nhau sẽ so sánh từng quân bài của hai bên. Trước tiên là so theo chất theo thứ tự Rô, Cơ, Tép, Bích. Sau đó so theo con số của chất, lớn ăn bé. Trường hợp đặc biệt, bài có Át rô là bài có chất cao nhất.";
        // Slot 4 holds the Mậu binh rules. It describes the three hands of 5, 5 and 3 cards and
        // the instant-win cases with their bet multipliers.
        luatchoi[4] =
                "*Người chơi có 60s để sắp xếp bài của mình trước khi đọ bài với những người chơi còn lại trong ván chơi đánh bài mậu binh.\n" +
                        "* Mỗi người chơi sẽ được chia 13 lá bài, được chia thành 3 chi. Chi đầu và giữa gồm 5 lá bài. Chi cuối gồm 3 lá bài.\n" +
                        "* Yêu cầu người chơi đánh bài mậu binh phải sắp xếp sao cho chi trước mạnh hơn chi sau. Nếu người chơi đánh bài không tuân thủ đúng quy tắc rất dễ bị hệ thống đánh dấu là Binh Lủng \n" +
                        "*Các trường hợp Mậu Binh thắng trắng: Độ mạnh giảm dần như sau:\n" +
                        "¬\tRồng cuốn: Gồm 13 lá thừ 2 đến A và đồng chất. Người chơi được 78 lần xu cược.\n" +
                        "¬\tSảnh rồng: Gồm 13 lá bài từ 2 đến A không đồng chất. Người chơi được 39 lần xu cược.\n" +
                        "¬\tNăm đôi 1 sám: Gồm 5 đôi và 1 bộ ba trong 13 lá bài. Người chơi được 18 lần xu cược.\n" +
                        "¬\tLục phế bôn: Gồm 6 đôi trong 13 lá bài. Người thắng được 18  lần xu cược.\n" +
                        "¬\tBa thùng: Gồm 3 thùng tại cả 3 chi. Người chơi được 10 lần xu cược.\n" +
                        "Ba sảnh: Gồm 3 sảnh tại cả 3 chi. Người chơi dược 10 lần xu cược.";
        // Slot 3 holds the Sâm rules: 10 cards per player, the rank order from 3 up to 2, and how
        // calling Sâm and blocking it work.
        luatchoi[3] =
                "– Số người chơi: 2 đến 4 người.\n" +
                        "– Bộ bài 52 quân, chia cho mỗi người 10 quân.\n" +
                        "– Lá bài nhỏ nhất là 3, theo thứ tự tăng dần 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2.\n" +
                        "– Các quân bài không so sánh chất, chỉ so sánh giá trị, bài có giá trị cao hơn là lớn hơn(2♥ không chặt được 2♣, K♦ không chặt được K♣).\n" +
                        "– Vòng đánh ngược chiều kim đồng hồ.\n" +
                        "– Ván đầu tiên người đánh trước sẽ được chọn ngẫu nhiên (nếu không ai báo Sâm) để đảm bảo công bằng. Từ ván thứ 2 trở đi, người nào thắng ván trước sẽ được đi trước. Nếu người thắng ván trước thoát ra hoặc bàn chỉ còn người thắng thì ván tiếp theo sẽ được coi là ván đầu tiên.\n" +
                        "– Nếu có 1 hoặc nhiều người báo Sâm thi người báo trước đánh trước, nếu không ai chặn được và người đó về nhất thì các người chơi còn lại đền Sâm, nếu có ai chặn được 1 bộ thì ván chơi dừng ngay, người báo Sâm phải đền Sâm cho người chặn.\n" +
                        "– Khi người chơi đánh ra 1 lá hoặc bộ bài, người tiếp theo phải chặn bằng 1 lá hoặc bộ bài mạnh hơn. Nếu không chặn được thì gọi là bỏ lượt và người đó sẽ không được đánh cho đến khi kết thúc vòng.\n" +
                        "– Những bộ bài có cùng số lượng lá bài thì bộ bài mạnh hơn là bộ bài có lá cao nhất có giá trị lớn hơn.\n" +
                        "– Nếu người chơi đánh và không có ai chặn thì vòng chơi kết thúc, người này có quyền đánh tiếp theo tùy ý.\n" +
                        "– Ván bài kết thúc khi có một người đánh hết 10 cây trên tay.\n" +
                        "*Trong game Sâm bộ bài không phân biệt chất Cơ, Rô, Tép, Bích.\n" +
                        "*Bộ bài có giá trị bé đến lớn như sau: 3, 4, 5, 6, 7, 8, 9, 10, J, Q, K, A, 2. 3 là bé nhất, 2 là lớn nhất.\n" +
                        "*Các bộ bài trong game Sâm:\n" +
                        "-Đôi: 2 quân bài cùng giá trị: 33, 44, 77\n" +
                        "-Xám cô:3 cây cùng giá trị: 777\n" +
                        "-Sảnh: Có 3 cây trở lên có giá trị liên tiếp: 345, 5678\n" +
                        "-Tứ quý: 4 cây cùng giá trị\\nChủ bàn sẽ là người đánh trước, nếu không có ai báo sâm.\n" +
                        "*Từ ván thứ 2 trở đi, người thắng ván trước sẽ được đánh trước. Lượt chơi theo ngược chiều kim đồng hồ. Bắt đầu ván bài người chơi được quyền báo Sâm.Người báo Sâm nhanh nhất sẽ được đánh đầu tiên.\n" +
                        "*Người báo Sâm, nếu có thể đánh hết lá bài mà không bị ai chặn thì sẽ báo Sâm thành công.\n" +
                        "*Nếu người báo Sâm bị chặn trước khi hết bài thì sẽ báo Sâm không thành công.\n" +
                        "*Nếu không báo Sâm thì lượt chơi sẽ bắt đầu từ nhà cái như bình thường.";
        // Slot 0 holds the Tài Xỉu steps. An 11 or above counts as Tài, and 10 or below counts as
        // Xỉu.
        luatchoi[0] =
                "*Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu\n" +
                        "*Bước 2: Nhập số muốn dự đoán\n" +
                        "*Bước 3: Chọn nút Đồng ý để xác nhận\n" +
                        "*Bước 4: Theo dõi kết quả để biết Thắng hay Thua\n" +
                        "- Tài  =>11 điểm, Xỉu=<10 điểm\n" +
                        "*Cách chơi game:\n" +
                        "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n" +
                        "+ Khi kết thúc thời gian lựa chọn, nếu số hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n" +
                        "+Trả xu khi có kết quả \n";
        // Slot 1 holds the xóc đĩa bets with their payout ratios. It also covers the rules when a
        // player acts as the banker.
        luatchoi[1] =
                " Luật chơi xóc đĩa:\n" +
                        "1. Hệ thống làm nhà cái:\n" +
                        "Người chơi vào bàn, nhà cái sẽ xóc đĩa, trong khoảng thời gian 20s người chơi có thể đặt cược vào các cửa:\n" +
                        "+ Chẵn (1x1)\n" +
                        "+ Lẻ (1x1)\n" +
                        "+ Tứ chẵn (1x10)\n" +
                        "+ Tứ lẻ (1x10)\n" +
                        "+ 3 trắng 1 đỏ (1x3)\n" +
                        "+ 3 đỏ 1 trắng (1x3).\n" +
                        "- Thế nào là chẵn: Kết quả có 2 vị (xúc xắc) úp và 2 vị ngửa hoặc 4 vị úp hoặc 4 vị ngửa. Có thể phân biệt úp, ngửa bằng màu sắc của con xúc xắc.\n" +
                        "- Thế nào là lẻ: Kết quả có 1 con úp, 3 con ngửa hoặc 1 con ngửa, 3 con úp.\n" +
                        "2. Người chơi làm nhà cái:\n" +
                        "- 20s đầu tiên: hệ thống sẽ xóc dĩa, để cho người chơi đặt cược, hủy cược, đặt gấp đôi, chọn mức cược.\n" +
                        "- 10s tiếp theo là thời gian dành cho người chơi là nhà cái có thể chọn 1 trong các lựa chọn sau: bán cửa chẵn, bán cửa lẻ, cân hết.\n" +
                        "Như nào gọi là bán cửa chẵn, bán cửa lẻ, cân hết???\n" +
                        "+ Bán cửa chẵn/lẻ là: nhà cái bán hết cửa lẻ để trả lại xu cho người chơi, không ôm cửa đó nữa. Trong trường hợp về cửa đó cũng không được ăn.\n" +
                        "+ Cân hết: nhà cái cân hết nghĩa là: số xu cược của người chơi cùng đặt vào cửa nào không về nhà cái sẽ được thu hết, số xu ở cửa thắng thì trả cho người chơi.\n" +
                        "- Trường hợp tổng số xu thắng/thua trong ván vượt quá số xu của nhà cái đang có thì nhà cái chỉ được nhận/mất đi số xu mà nhà cái đang có. Số xu còn lại hệ thống sẽ tự cân.\n" +
                        "- Khi số xu của người chơi làm nhà cái nhỏ hơn số xu min để làm nhà cái, thì người chơi đó sẽ không được làm nhà cái nữa và nhận được alert thông báo: “bạn không đủ xu để làm nhà cái, cần ít nhất xxx xu để làm nhà cái của bàn cược xxx Xu";
        // Slot 10 holds the chắn rules, where a player wins by making the whole hand out of chắn
        // and cạ pairs.
        luatchoi[10] =
                " + Giống đánh phỏm. Tối đa 4 người chơi, mỗi người được chia 19 lá. Số lá còn lại đặt dưới chiếu gọi là nọc.\n" +
                        "+ Mỗi người đến lượt mình có thể bốc 1 lá từ nọc, rồi có thể ăn lá ấy và đánh 1 lá khác. Cũng có thể ăn lá người cửa trước vừa đánh.\n" +
                        "+ Mục đích là để tròn bài rồi ù.\n" +
                        "+ Tròn bài, tức là bài gồm toàn các \"bộ\". Giống trong chơi phỏm, khi bài toàn các \"phỏm\", không lẻ lá nào thì là ù. \"Bộ\" trong tròchơi chắn là chắn, hoặc cạ.\n" +
                        "+ Chắn: là 2 lá giống hệt nhau, ví dụ 2 lá cửu văn, hoặc 2 lá chi chi.\n" +
                        "+ Cạ: là 2 lá cùng số, khác chất, ví dụ lá cửu vạn và lá cửu văn.\n";
        // Runs last because it reads both lblContent and luatchoi. It shows slot 0 and leaves
        // currentIndex unchanged.
        setHuongDan(0);
    }

    /**
     * Shows the rule text of the given page.
     */
    public void setHuongDan(int index) {
        // Replaces the whole label text with the chosen slot, and wrapping lays the new text out
        // again. The index must be between 0 and 10; any other value throws
        // ArrayIndexOutOfBoundsException.
        lblContent.setText(luatchoi[index]);
    }

    /**
     * Moves one page forward and stops at the last slot. From 10, the counter becomes 11, is
     * pulled back to 10, and page 10 is simply shown again.
     */
    public void next() {
        currentIndex++;
        // The upper bound of 10 matches the last index of luatchoi, so setHuongDan never receives
        // an index that is out of range from here.
        if (currentIndex >= 10) currentIndex = 10;
        setHuongDan(currentIndex);
    }

    /**
     * Moves one page back and stops at the first slot. From 0, the counter becomes -1, is reset to
     * 0, and page 0 is shown again.
     */
    public void back() {
        currentIndex--;
        // Keeps the shared counter from going negative, so later calls to next start counting up
        // from 0.
        if (currentIndex <= 0) currentIndex = 0;
        setHuongDan(currentIndex);
    }
}
