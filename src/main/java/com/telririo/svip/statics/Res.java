/*
 * Keeps application-wide settings as static fields: connection endpoint and port, contact and link
 * strings, a welcome message, help texts, and mutable flags and session values. Fields marked
 * final are compile-time constants. The rest are ordinary static fields that any class can
 * reassign, so they act as shared global state for the process lifetime with no synchronisation.
 */
package com.telririo.svip.statics;

public class Res {

    public final static String APP_ID = "YOUR_APP_ID";
    public final static String APP_URL = "YOUR_APP_ID";

    public final static String IP = "game.example";

    /**
     * IP and PORT are compile-time constants, so changing either needs a rebuild of the classes
     * that inline them.
     */
    public final static int PORT = 4468;

    /**
     * version starts at its literal value but is not final, so any code may overwrite it at
     * runtime; readers see whatever was last assigned.
     */
    public static String version = "1.0.0";
    public static String moreGameLink = "";
    public static String linkGame = "";
    public static String linkForum = "https://www.facebook.com/examplegame";

    public static String TXT_PhoneNumber = "0900000000";
    public static String TXT_PhoneNumber2 = "https://www.facebook.com/examplegame";
    public static String TXT_EmailDoiThuong = "support@mail.example";
    public static String TXT_EmailnapTien = "support@mail.example";
    public static String TXT_Fanpage = "https://www.facebook.com/examplegame";
    public static String TXT_ID_Fanpage = "YOUR_FANPAGE_ID";

    public static String TXT_Noti = "Chào mừng bạn đến với Vương Quốc LUCKY";

    /**
     * Both click flags start false and are plain static booleans, shared across all screens until
     * reset.
     */
    public static boolean onClickOk = false;
    public static boolean onClickDone = false;

    public static int MINIGAME_POSITION = 0;

    public static String NOTI_ACTIVE = "";
    public static String SMS_ACTIVE = "";
    public static String PHONE_ACTIVE = "";

    /**
     * IS_ACTIVE is a boxed Boolean; if it is ever set to null, using it in a condition throws
     * NullPointerException on unboxing.
     */
    public static Boolean IS_ACTIVE = false;
    public static String USERNAME = "";
    public static String PASSWORD = "";
    public static String IMEI = "";

    public static String LINK_PROVISION = "";
    public static String WARNING_PROVISION = "Vui lòng đồng ý điều khoản trước khi chơi. Xin Cảm ơn!";

    /**
     * The two leading spaces are part of each constant, so any display using them shows the text
     * indented.
     */
    public static final String TXT_USERNAME = "  Tên đăng nhập";
    public static final String TXT_PASSWORD = "  Mật khẩu";

    public static final String TIEN_VIP = "";
    public static final String LINK_PREVIEW = "http://item.example/icon.png";

    /**
     * Each bullet line has a tab after the bullet, and every line ends with a newline, so a
     * multi-line label renders it as separate lines.
     */
    public static String BAUCUA_HELP =
            "Cách chơi\n"
            + "•	Bước 1: chọn bàn và mệnh giá chơi. Bàn vàng chọn mệnh giá vàng, bàn chip chọn mệnh giá chip. người chơi có thể chơi nhiều cửa tại một thời điểm.\n"
            + "•	Bước 2: chọn cửa đặt\n"
            + "•	Bước 3: click button xác nhận để gửi giao dịch. Sau khi gửi xác nhận người chơi có thể tiếp tục đặt cửa. Sau khi đặt thêm click button xác nhận để gửi.\n"
            + "•	Bước 4: chờ kết quả và nhận tiền. Trong thời gian chờ, người chơi không thể chuyển bàn.\n"
            + "Trả tiền\n"
            + "Hệ thống mở bát, dựa vào kết quả 3 mặt của 3 xúc xắc để phân định thắng thua. Người chơi đặt cửa có kết quả giống với mặt xúc xắc sẽ thắng:\n"
            + "•	Xúc xắc về một biểu tượng: người chơi ăn được một lần tổng đặt \n"
            + "•	Xúc xắc về hai biểu tượng: người chơi ăn được hai lần tổng đặt\n"
            + "•	Xúc xắc về ba biểu tượng: người chơi ăn được ba lần tổng đặt\n"
            + "•	Đặc biệt người chơi có cơ hội nhận được 9 lần tổng đặt nếu giá trị nhân về x3 và kết quả ba biểu tượng.\n"
            + "luật X2,X3:  Trước khi gieo xúc xắc hệ thống sẽ chọn ngẫu nhiên giá trị x1,x2,x3 cho một cửa bất kì. Người chơi chọn đúng cửa được nhân lên theo số mặt xúc xắc trả về.\n";
    /**
     * Built by concatenating literals that each end in a newline; like the help text above, it is
     * not final and can be replaced at runtime.
     */
    public static String TAIXIU_HELP =
            "Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu*\n"
            + "Bước 2: Nhập số  muốn dự đoán\n"
            + "Bước 3: Chọn nút Đồng ý để xác nhận**\n"
            + "Bước 4: Theo dõi kết quả để biết Thắng hay Thua***\n"
            + "\n"
            + "(*)Tài  =>11 điểm, Xỉu=<10 điểm\n"
            + "(**)Cách chơi game:\n"
            + "+ Tham gia dự đoán phiên chơi về tài hoặc xỉu\n"
            +"+ Khi kết thúc thời gian lựa chọn, nếu số  hai bên chênh lệch, số chênh lệch sẽ được hoàn trả lại cho người chơi (ưu tiên người chơi dự đoán sớm hơn)\n"
            +"+Người chơi dự đoán tối thiểu là 50 và tối đa là số dư tài khoản\n"
            + "(***)Trả vàng khi có kết quả \n"
            +"+ Hệ thống tính phí 2% số  dựa trên vàng thắng\n"
            +"+ Có thể chọn nút (!) để xem lịch sử giao dịch\n"
            + "VD: Khi game có 1000  bên Tài  - 900  bên Xỉu A chọn 200  bên Xỉu, sau đó B chọn 200  bên Xỉu -> hết giờ chọn cược hệ thống trả lại 200  cho bên B, 100  cho bên A (để tổng  hai bên đạt 1000  ). Kết quả bên Xỉu -> A thắng nhận được (100x2) - (100x2%) = 198)\n";
}
