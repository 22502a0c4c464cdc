/*
 * GameServer.java: a plain STAND-IN for the svip game server, used to run the client locally.
 * It is NOT the real server. It keeps everything in memory, listens only on loopback and implements
 * the wire protocol as the client in src/main/java reads and writes it.
 *
 *   java stubs/GameServer.java [port]              (JDK 17 single-file launcher, default port 4468)
 *   java -Dsvip.latest=1.0.1 stubs/GameServer.java  (client "1.0.0" gets an optional update notice, 30)
 *   java -Dsvip.minimum=1.0.1 stubs/GameServer.java (... a forced one)
 *   Run the client with -Dsvip.host=127.0.0.1.
 *
 * Accounts: player1 / 123456 (id 100001, 10,000,000 coins), player2 / 123456 (id 100002, 2,000,000).
 * Gift codes (106): TANTHU50K = 50,000 once per account; VIP500K = 500,000 and SVIP1M = 1,000,000, one use in total.
 * Scratch cards (28): carrier 0/1/2/5, code 12-15 digits, serial 10-15 digits, each code once; the code's first
 *   digit picks the face value: 1=10k 2=20k 3=50k 4=100k 5=200k 6=500k (others are refused).
 * Timers: Tài Xỉu 30 s betting + 10 s result; Bầu Cua 30 s betting + 8 s result (the client treats <10 s as "wait").
 * Tài Xỉu, as the client's help tells it: Tài 11-18, Xỉu 3-10, stakes of at least 50; the heavier side's excess
 *   is refunded, latest bets first; a win pays the matched stake back plus the same less a 2% fee.
 * One line is printed per received command (pings, 16, are not printed).
 */
import java.io.*;
import java.net.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;

public class GameServer {
    // ---------------------------------------------------------------- configuration
    static final String LATEST = System.getProperty("svip.latest", "1.0.0");
    static final String MINIMUM = System.getProperty("svip.minimum", "1.0.0");
    static final int TX_BET_SECS = 30, TX_RESULT_SECS = 10, BC_BET_SECS = 30, BC_RESULT_SECS = 8;
    static final String LINK = "http://localhost/svip/"; // placeholder links (the client may open them)
    static final String SMS_NUMBER = "8785";

    static final Object G = new Object(); // one lock guards all game state
    static final Random RND = new Random();

    // ---------------------------------------------------------------- data
    record Mail(int id, String from, String time, String content, String serial, String code, int cardType, boolean[] read) {}
    record Event(int id, String title, String content, String link) {}
    record Gift(int id, int type, String name, long cost, String telco, long price, long[] stock, String desc) {}
    record Redeem(int id, String name, String[] status, String requested, long price, Account acc) {}
    record Agency(int id, String name, String nick, String phone, String address, long[] received) {}
    record Room(int id, String name, long bet, long seed, long[] jackpot) {}
    record SlotH(String phien, long stake, long won, int room, long bet, String time) {}
    record TxH(String time, int side, int result, long stake, long refund, long won) {}
    record TxLog(String time, String nick, int side, long amount, Account acc, long[] refund) {}
    record TxSession(int phien, int d1, int d2, int d3, int win, long tai, long xiu, String date, List<TxLog> log) {}
    record PkH(String time, long bet, long won, int[] cards) {}
    record BcH(String time, long stake, long won, int[] dice) {}
    record TimedText(String text, long ms) {}
    record JpH(String time, long money, String nick, int room) {}

    static final class Account {
        String name, pass, display, phone = "", email = "", created = now(), lastLogin = "", device = "", firebase = "";
        long id, money, exp, charged, playSecs, maxWin, freeTotal, dvTotal;
        int avatar, gender, okTrades, freeSpins, freeRoom, dvPicks, dvMult;
        long dvBet;
        boolean activated, profileDone, dvActive, dvLucky;
        int[] wins = new int[5], losses = new int[5]; // game 1 slot, 2 Tài Xỉu, 3 poker mini, 4 Bầu Cua
        List<Integer> freeLines = new ArrayList<>();
        List<Mail> mails = new ArrayList<>();
        Set<Integer> readEvents = new HashSet<>();
        Set<String> usedCodes = new HashSet<>();
        LinkedList<SlotH> slotHist = new LinkedList<>();
        LinkedList<TxH> txHist = new LinkedList<>();
        LinkedList<PkH> pkHist = new LinkedList<>();
        LinkedList<BcH> bcHist = new LinkedList<>();
        Client online;
    }

    static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>(); // by lower-case name
    static final Map<String, String> DEVICE_ACCOUNTS = new HashMap<>();  // guest/facebook key -> name
    static final List<Client> CLIENTS = new ArrayList<>();
    static final List<Event> EVENTS = new ArrayList<>();
    static final List<Gift> GIFTS = new ArrayList<>();
    static final List<Redeem> REDEEMS = new ArrayList<>();
    static final List<Agency> AGENCIES = new ArrayList<>();
    static final List<Room> ROOMS = new ArrayList<>();
    static final Map<String, long[]> CODES = new LinkedHashMap<>(); // code -> {amount, usesLeft (-1 = once per account)}
    static final Set<String> USED_CARDS = new HashSet<>();
    static final Set<String> USED_RECEIPTS = new HashSet<>();
    static final LinkedList<String[]> CHAT = new LinkedList<>();
    static final List<String> FEEDBACK = new ArrayList<>();
    static final LinkedList<TimedText> BIG_WINS = new LinkedList<>(), DAO_VANG_TOP = new LinkedList<>();
    static final LinkedList<JpH> JACKPOTS = new LinkedList<>();
    static long nextAccountId = 100001;
    static int nextMailId = 1, nextRedeemId = 1, slotPhien = 500000;

    // Slot: payline rows per reel, paytable (multipliers of the bet per line for 5/4/3 in a row).
    static final String[] LINES = {"11111", "00000", "22222", "11011", "11211", "00100", "22122", "02020", "20202", "10201",
            "21012", "01210", "12101", "10121", "21112", "01110", "12221", "10001", "22100", "00122"};
    static final int[][] PAY = {{}, {0, 0, 0}, {200, 60, 25}, {300, 80, 30}, {400, 100, 40}, {500, 150, 50}, {0, 0, 0}, {0, 300, 80}};
    static final int[] FREE_SPINS = {3, 6, 10}, DV_PICKS = {3, 5, 7}; // for 3/4/5 in a row of symbol 1 / symbol 6
    static final String[] SYMBOL_NAMES = {"", "Free", "Ngọc", "Vàng", "Bạc", "Đồng", "Đào vàng", "Hũ"};

    // Tài Xỉu
    static int txPhien = 1000;
    static boolean txBetting;
    static long txEnd;
    static final Map<Account, long[]> TX_BETS = new LinkedHashMap<>(); // {tai, xiu}
    static final List<TxLog> TX_LOG = new ArrayList<>();
    static final LinkedList<TxSession> TX_HISTORY = new LinkedList<>();

    // Poker mini: bet per tier 1..3, payout multipliers per paytable row (row 8 = jackpot)
    static final long[] PK_BET = {0, 100, 1000, 10000};
    static final float[] PK_MULT = {2, 4, 6, 10, 15, 25, 80, 500, 0};
    static final long[] PK_SEED = {0, 500_000, 5_000_000, 50_000_000}, PK_JACKPOT = PK_SEED.clone();
    static final String[] HAND_NAMES = {"Mậu thầu", "Đôi", "Thú", "Sám cô", "Sảnh", "Thùng", "Cù lũ", "Tứ quý", "Thùng phá sảnh"};

    // Bầu Cua
    static final int[] BC_CHIPS = {1000, 5000, 10000, 50000, 100000};
    static boolean bcBetting;
    static long bcEnd;
    static final Map<Account, long[]> BC_BETS = new LinkedHashMap<>();
    static final LinkedList<int[]> BC_STRIP = new LinkedList<>();

    // ---------------------------------------------------------------- message building
    interface IO { void run() throws IOException; }

    static final class W {
        final ByteArrayOutputStream bo = new ByteArrayOutputStream();
        final DataOutputStream d = new DataOutputStream(bo);
        W w(IO r) { try { r.run(); } catch (IOException e) { throw new UncheckedIOException(e); } return this; }
        W b(int v) { return w(() -> d.writeByte(v)); }
        W z(boolean v) { return w(() -> d.writeBoolean(v)); }
        W s(int v) { return w(() -> d.writeShort(v)); }
        W i(long v) { return w(() -> d.writeInt((int) Math.min(Integer.MAX_VALUE, v))); }
        W j(long v) { return w(() -> d.writeLong(v)); }
        W f(float v) { return w(() -> d.writeFloat(v)); }
        W u(String v) { return w(() -> d.writeUTF(v == null ? "" : v)); }
        byte[] bytes() { return bo.toByteArray(); }
    }

    static W w() { return new W(); }

    // ---------------------------------------------------------------- connection
    static final class Client {
        final Socket s;
        DataOutputStream out;
        Account acc;
        boolean inTx, inBc, inPk, sentSlotHistory;
        int pkTier = 1;
        Room room;
        long loginAt;

        Client(Socket s) { this.s = s; }

        void send(int cmd, W m) { send(cmd, m.bytes()); }

        void send(int cmd, byte[] p) {
            synchronized (this) {
                try {
                    out.writeByte(cmd);
                    out.writeShort(p.length);
                    out.write(p);
                    out.flush();
                } catch (IOException e) {
                    try { s.close(); } catch (IOException ignored) { }
                }
            }
        }

        void run() {
            try {
                DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
                out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
                while (true) {
                    int cmd = in.readUnsignedByte();
                    byte[] p = new byte[in.readUnsignedShort()];
                    in.readFully(p);
                    if (cmd == 16) continue; // ping: not answered, not printed
                    synchronized (G) {
                        System.out.println(now() + " " + (acc == null ? s.getRemoteSocketAddress() : acc.name) + " -> " + cmd + " (" + p.length + " bytes)");
                        try {
                            handle(this, cmd, new DataInputStream(new ByteArrayInputStream(p)));
                        } catch (EOFException e) {
                            System.out.println("   payload of " + cmd + " too short, ignored");
                        } catch (RuntimeException e) {
                            System.out.println("   error handling " + cmd + ": " + e);
                        }
                    }
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                synchronized (G) { disconnect(this); }
                try { s.close(); } catch (IOException ignored) { }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4468;
        synchronized (G) {
            seed();
            startTx();
            startBc();
        }
        ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
        timer.scheduleAtFixedRate(() -> {
            synchronized (G) {
                try {
                    long t = System.currentTimeMillis();
                    if (t >= txEnd) { if (txBetting) finishTx(); else startTx(); }
                    if (t >= bcEnd) { if (bcBetting) finishBc(); else startBc(); }
                } catch (RuntimeException e) { e.printStackTrace(); }
            }
        }, 200, 200, TimeUnit.MILLISECONDS);
        try (ServerSocket ss = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("svip stand-in server (not the real server) on " + ss.getLocalSocketAddress()
                    + "; accounts player1/123456, player2/123456; latest version " + LATEST + ", minimum " + MINIMUM);
            while (true) {
                Client c = new Client(ss.accept());
                new Thread(c::run, "client-" + c.s.getPort()).start();
            }
        }
    }

    // ---------------------------------------------------------------- helpers
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    static String now() { return LocalDateTime.now().format(TIME); }

    static String fmt(long v) { return String.format(Locale.ROOT, "%,d", v).replace(',', '.'); }

    static void toAll(int cmd, W m, Predicate<Client> who) {
        byte[] p = m.bytes();
        for (Client c : new ArrayList<>(CLIENTS)) if (c.acc != null && who.test(c)) c.send(cmd, p);
    }

    static void msg(Client c, String text) { c.send(24, w().u(text)); }

    static void balance(Client c, String why) { c.send(29, w().u(why).j(c.acc.money)); }

    static Account byId(long id) {
        for (Account a : ACCOUNTS.values()) if (a.id == id) return a;
        return null;
    }

    static String stats(int[] v) { return "1-" + v[1] + ",2-" + v[2] + ",3-" + v[3] + ",4-" + v[4]; }

    static int vipLevel(Account a) { return a.charged >= 5_000_000 ? 3 : a.charged >= 1_000_000 ? 2 : a.charged >= 100_000 ? 1 : 0; }

    static boolean olderThan(String v, String ref) {
        String[] a = v.split("\\."), b = ref.split("\\.");
        for (int k = 0; k < Math.max(a.length, b.length); k++) {
            int x = k < a.length ? num(a[k]) : 0, y = k < b.length ? num(b[k]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    static int num(String s) { try { return Integer.parseInt(s.replaceAll("\\D", "")); } catch (NumberFormatException e) { return 0; } }

    static <T> void push(LinkedList<T> list, T item, int max) { list.addFirst(item); while (list.size() > max) list.removeLast(); }

    static Account newAccount(String name, String pass, long money) {
        Account a = new Account();
        a.name = name;
        a.pass = pass;
        a.display = name;
        a.id = nextAccountId++;
        a.money = money;
        a.avatar = (int) (a.id % 28);
        ACCOUNTS.put(name.toLowerCase(), a);
        addMail(a, "Admin", "Chào mừng " + name + " đến với SVIP! Nhập mã TANTHU50K ở mục Gift code để nhận 50.000 vàng.", "", "", 0);
        return a;
    }

    static void addMail(Account a, String from, String content, String serial, String code, int cardType) {
        a.mails.add(new Mail(nextMailId++, from, now(), content, serial, code, cardType, new boolean[1]));
    }

    static void seed() {
        Account p1 = newAccount("player1", "123456", 10_000_000);
        p1.display = "PlayerOne";
        p1.phone = "0912345678";
        p1.activated = p1.profileDone = true;
        Account p2 = newAccount("player2", "123456", 2_000_000);
        p2.display = "PlayerTwo";
        p2.phone = "0987654321";
        p2.activated = p2.profileDone = true;
        EVENTS.add(new Event(1, "Nạp thẻ khuyến mãi", "Khuyến mãi đến 15% khi nạp thẻ cào mệnh giá từ 50.000.", ""));
        EVENTS.add(new Event(2, "Đua top Nổ hũ", "Người nổ hũ phòng Hoàng gia được cộng thêm 10% giá trị hũ.", ""));
        EVENTS.add(new Event(3, "Tài Xỉu mỗi ngày", "Mỗi phiên Tài Xỉu kéo dài " + TX_BET_SECS + " giây, trả thưởng 1 ăn 1.", LINK + "events/3"));
        String[] telcos = {"Viettel", "Mobifone", "Vinaphone"};
        int gid = 1;
        for (String t : telcos) for (long face : new long[]{50_000, 100_000, 200_000})
            GIFTS.add(new Gift(gid++, 1, "Thẻ " + t + " " + fmt(face), face, t, face * 12 / 10, new long[]{20}, "Thẻ cào " + t + " mệnh giá " + fmt(face)));
        GIFTS.add(new Gift(gid++, 2, "Tai nghe", 500_000, "", 600_000, new long[]{5}, "Tai nghe bluetooth"));
        GIFTS.add(new Gift(gid, 2, "Điện thoại", 5_000_000, "", 6_000_000, new long[]{2}, "Điện thoại thông minh"));
        AGENCIES.add(new Agency(1, "DL01", "DaiLyHaNoi", "0901000001", "Hà Nội", new long[1]));
        AGENCIES.add(new Agency(2, "DL02", "DaiLySaiGon", "0901000002", "TP Hồ Chí Minh", new long[1]));
        AGENCIES.add(new Agency(3, "DL03", "DaiLyDaNang", "0901000003", "Đà Nẵng", new long[1]));
        String[] names = {"Tập sự", "Nông dân", "Quý tộc", "Hoàng gia"};
        long[] bets = {100, 1000, 5000, 10000};
        for (int k = 0; k < 4; k++) ROOMS.add(new Room(k + 1, names[k], bets[k], bets[k] * 5000, new long[]{bets[k] * 5000}));
        CODES.put("TANTHU50K", new long[]{50_000, -1});
        CODES.put("VIP500K", new long[]{500_000, 1});
        CODES.put("SVIP1M", new long[]{1_000_000, 1});
    }

    // Scratch-card rates (44): face value -> coins, bonus percent by the same index.
    static final int[] CARD_FACES = {10_000, 20_000, 50_000, 100_000, 200_000, 500_000};
    static final int[] CARD_COINS = {10_000, 20_000, 50_000, 100_000, 200_000, 500_000};
    static final int[] CARD_BONUS = {0, 0, 5, 10, 10, 15};

    // ---------------------------------------------------------------- dispatch
    static void handle(Client c, int cmd, DataInputStream in) throws IOException {
        switch (cmd) {
            case 0 -> login(c, in);
            case 1 -> register(c, in);
            case 32 -> { in.readByte(); support(c); }
            case 31 -> forgotPassword(c, in);
            default -> {
                if (c.acc == null) { msg(c, "Bạn chưa đăng nhập."); return; }
                lobby(c, cmd, in);
            }
        }
    }

    static void lobby(Client c, int cmd, DataInputStream in) throws IOException {
        Account a = c.acc;
        switch (cmd) {
            case 6 -> firstLoginProfile(c, in);
            case 8 -> exitSlot(c);
            case 9 -> { int id = in.readInt(); a.readEvents.add(id); c.send(9, w().i(id)); }
            case 10 -> joinSlot(c, in.readByte());
            case 19 -> { int id = in.readInt(); a.mails.removeIf(m -> m.id() == id); c.send(19, w()); }
            case 20 -> {
                int id = in.readInt();
                for (Mail m : a.mails) if (m.id() == id && !m.read()[0]) { m.read()[0] = true; c.send(20, w()); }
            }
            case 25 -> {
                String text = in.readUTF();
                FEEDBACK.add(a.name + ": " + text);
                System.out.println("   feedback #" + FEEDBACK.size() + " from " + a.name + ": " + text);
                c.send(25, w());
                msg(c, "Đã gửi góp ý số " + FEEDBACK.size() + " tới quản trị viên. Cảm ơn bạn!");
            }
            case 26 -> chat(c, in.readUTF());
            case 27 -> c.send(27, w().b(1).u("Viettel").u("SVIP NAP10").s(8676).u("Viettel").u("SVIP NAP15").s(8776)); // the client appends the user id
            case 28 -> scratchCard(c, in.readUTF(), in.readShort(), in.readUTF(), in.readUTF());
            case 34 -> redeem(c, in.readInt(), in.readLong());
            case 35 -> System.out.println("   client reports withdraw amount " + in.readLong());
            case 36 -> c.send(36, w().u(LINK + "vote?user=" + a.name));
            case 40 -> changeName(c, in.readUTF());
            case 41 -> {
                int id = in.readInt();
                if (id < 0 || id > 27) { c.send(41, w().b(0).u("Ảnh đại diện không hợp lệ.")); return; }
                a.avatar = id;
                c.send(41, w().b(1).u("Đổi ảnh đại diện thành công."));
            }
            case 43 -> {
                String old = in.readUTF(), nw = in.readUTF();
                boolean ok = old.equals(a.pass) && nw.length() >= 6 && !nw.equals(old);
                if (ok) a.pass = nw;
                c.send(43, w().z(ok));
            }
            case 46 -> a.firebase = in.readUTF();
            case 47 -> inApp(c, in.readUTF(), in.readUTF());
            case 48 -> transfer(c, in.readLong(), in.readLong());
            case 51 -> giftList(c);
            case 52 -> sms9029(c, in.readInt());
            case 53 -> txBet(c, in.readByte(), in.readLong());
            case 55 -> txJoin(c);
            case 59 -> { c.inTx = false; c.send(59, w()); }
            case 61 -> txDetail(c, in.readInt());
            case 72 -> pkSpin(c, in.readInt());
            case 73 -> pkJoin(c);
            case 74 -> { c.inPk = false; c.send(74, w()); }
            case 76 -> pkHistory(c);
            case 77 -> {
                int t = in.readInt();
                if (t >= 1 && t <= 3) c.pkTier = t;
                c.send(77, w().j(PK_JACKPOT[c.pkTier]));
            }
            case 79 -> bcJoin(c);
            case 80 -> { long[] v = new long[6]; for (int k = 0; k < 6; k++) v[k] = in.readLong(); bcBet(c, v); }
            case 84 -> { c.inBc = false; c.send(84, w()); }
            case 86 -> bcHistory(c);
            case 88 -> rooms(c);
            case 92 -> { int n = in.readInt(); List<Integer> l = new ArrayList<>(); for (int k = 0; k < n && k < 40; k++) l.add(in.readInt()); spin(c, l); }
            case 94 -> daoVangPick(c);
            case 96 -> luckyChest(c);
            case 104 -> agencies(c);
            case 105 -> agencyTransfer(c, in.readUTF(), in.readUTF(), in.readLong());
            case 106 -> giftCode(c, in.readUTF());
            case 110 -> redeemHistory(c);
            case 111 -> cancelRedeem(c, in.readInt());
            default -> System.out.println("   command " + cmd + " is not handled by this stand-in");
        }
    }

    // ---------------------------------------------------------------- login / accounts
    static void support(Client c) {
        c.send(32, w().u("0900000000,0900000001,doithuong@localhost,naptien@localhost," + LINK + "fanpage,000000000000000")
                .u(LINK + "moregames").b(1).u(LINK + "terms"));
    }

    static void login(Client c, DataInputStream in) throws IOException {
        int type = in.readByte();
        String user = in.readUTF(), pass = in.readUTF(), version = in.readUTF();
        in.readByte();
        String imei = in.readUTF(), avatarLink = in.readUTF();
        in.readByte();
        String displayName = in.readUTF(), token = in.readUTF(), regPhone = in.readUTF();
        Account a;
        if (type == 0) {
            a = ACCOUNTS.get(user.toLowerCase());
            if (a == null || !a.pass.equals(pass)) { c.send(0, w().b(0).u("Tài khoản hoặc mật khẩu không đúng")); return; }
        } else { // Facebook (token) or guest (device id) login: one account per key, created on first use
            String key = !token.isEmpty() ? "fb:" + token : "guest:" + (imei.isEmpty() ? user : imei);
            String name = DEVICE_ACCOUNTS.get(key);
            if (name == null) {
                String base = (!token.isEmpty() ? "fb" : "guest") + nextAccountId;
                a = newAccount(base, Long.toString(RND.nextLong() & Long.MAX_VALUE, 36), 100_000);
                if (!displayName.isBlank()) a.display = displayName;
                if (!regPhone.isBlank()) a.phone = regPhone;
                a.device = imei;
                DEVICE_ACCOUNTS.put(key, a.name);
            } else a = ACCOUNTS.get(name);
        }
        if (a.online != null && a.online != c) { // one session per account
            msg(a.online, "Tài khoản của bạn đã đăng nhập ở nơi khác.");
            Client old = a.online;
            disconnect(old);
            try { old.s.close(); } catch (IOException ignored) { }
        }
        if (c.acc != null && c.acc != a) disconnect(c);
        c.acc = a;
        a.online = c;
        if (!CLIENTS.contains(c)) CLIENTS.add(c);
        c.loginAt = System.currentTimeMillis();
        if (!imei.isEmpty()) a.device = imei;
        c.send(0, w().b(1).u(LINK + "forum").u("SVIP MK " + a.name).u(SMS_NUMBER).b(1));
        profile(c);
        balance(c, "Số dư");
        if (!a.profileDone) c.send(6, w().b(0));
        pushInbox(c);
        c.send(37, w().z(true).z(true).z(true).z(true).z(true).z(true));
        W rates = w().i(CARD_FACES.length);
        for (int k = 0; k < CARD_FACES.length; k++) rates.i(CARD_FACES[k]).i(CARD_COINS[k]);
        rates.i(8000).i(12000).i(CARD_FACES.length);
        for (int k = 0; k < CARD_FACES.length; k++) rates.i(CARD_FACES[k]).i(CARD_BONUS[k]);
        c.send(44, rates);
        c.send(50, w().i(3).u("svip.pack1").i(1).i(20_000).u("svip.pack5").i(5).i(110_000).u("svip.pack10").i(10).i(240_000));
        Room top = ROOMS.get(3);
        c.send(33, w().u("Chào " + a.display + "! Hũ " + top.name() + " đang có " + fmt(top.jackpot()[0]) + " vàng."));
        paytable(c);
        c.send(93, jackpotHistory());
        c.send(101, bigWins());
        c.send(109, daoVangTop());
        if (!CHAT.isEmpty()) {
            W m = w().i(CHAT.size());
            CHAT.descendingIterator().forEachRemaining(line -> m.u(line[0]).u(line[1])); // oldest first: the client appends
            c.send(26, m);
        }
        if (!a.activated)
            c.send(4, w().u("Tài khoản chưa kích hoạt. Nạp thẻ bất kỳ hoặc gửi tin nhắn để kích hoạt.").u("SVIP KH " + a.name).u(SMS_NUMBER));
        if (olderThan(version, MINIMUM))
            c.send(30, w().b(1).u(LINK + "download").u("Phiên bản " + version + " đã cũ, bạn phải cập nhật lên " + LATEST + "."));
        else if (olderThan(version, LATEST))
            c.send(30, w().b(0).u(LINK + "download").u("Đã có phiên bản mới " + LATEST + " (bạn đang dùng " + version + "). Cập nhật ngay?"));
        if (a.freeSpins > 0) c.send(102, freeSpinNotice(a));
        a.lastLogin = now();
    }

    static void profile(Client c) {
        Account a = c.acc;
        c.send(5, w().u(a.name).j(a.id).j(a.money).u(a.display).u("").i(a.avatar).j(a.exp).j(a.charged / 1000).j(a.charged)
                .j(a.playSecs).u(stats(a.wins)).u(stats(a.losses)).j(a.maxWin).i(a.okTrades)
                .u((a.lastLogin.isEmpty() ? now() : a.lastLogin) + "*" + a.phone).b(a.gender).u(a.phone).b(vipLevel(a))
                .u(a.created).u(c.s.getInetAddress().getHostAddress()).u(a.email));
    }

    static void register(Client c, DataInputStream in) throws IOException {
        in.readInt();
        String user = in.readUTF(), pass = in.readUTF(), imei = in.readUTF();
        boolean force = in.readBoolean();
        if (!user.matches("[A-Za-z0-9_]{6,20}")) { c.send(1, w().b(0).u("Tên tài khoản phải có 6-20 ký tự chữ, số hoặc _.")); return; }
        if (ACCOUNTS.containsKey(user.toLowerCase())) { c.send(1, w().b(0).u("Tên tài khoản " + user + " đã có người sử dụng.")); return; }
        if (pass.length() < 6) { c.send(1, w().b(0).u("Mật khẩu phải có ít nhất 6 ký tự.")); return; }
        boolean weak = pass.equalsIgnoreCase(user) || pass.matches("\\d+") || pass.chars().distinct().count() == 1;
        if (weak && !force) { c.send(1, w().b(-1).u("Mật khẩu của bạn quá yếu, dễ bị đoán. Bạn vẫn muốn dùng mật khẩu này?")); return; }
        Account a = newAccount(user, pass, 500_000);
        a.device = imei;
        System.out.println("   registered " + user + " id " + a.id);
        c.send(1, w().b(1));
    }

    static void forgotPassword(Client c, DataInputStream in) throws IOException {
        in.readByte();
        String nick = in.readUTF();
        Account a = ACCOUNTS.get(nick.toLowerCase());
        if (a == null) { msg(c, "Tài khoản " + nick + " không tồn tại."); return; }
        c.send(31, w().u("SVIP MK " + a.name).u(SMS_NUMBER));
    }

    static void firstLoginProfile(Client c, DataInputStream in) throws IOException {
        Account a = c.acc;
        String phone = in.readUTF().trim(), name = in.readUTF().trim();
        int gender = in.readByte();
        String code = in.readUTF().trim();
        int avatar = in.readInt();
        if (!phone.matches("\\d{10,11}") || name.length() < 8 || name.length() > 20 || avatar < 0 || avatar > 27 || displayTaken(name, a)) {
            c.send(6, w().b(-1));
            return;
        }
        a.phone = phone;
        a.display = name;
        a.gender = gender;
        a.avatar = avatar;
        a.profileDone = true;
        c.send(6, w().b(1).i(avatar).u(name).b(gender).u(phone));
        profile(c);
        if (!code.isEmpty()) giftCode(c, code);
    }

    static boolean displayTaken(String name, Account self) {
        for (Account o : ACCOUNTS.values()) if (o != self && o.display.equalsIgnoreCase(name)) return true;
        return false;
    }

    static void changeName(Client c, String name) {
        name = name.trim();
        if (!name.matches("[\\p{L}\\p{N}]{4,20}")) { c.send(40, w().b(0).u("Tên phải có 4-20 ký tự chữ hoặc số.")); return; }
        if (displayTaken(name, c.acc)) { c.send(40, w().b(0).u("Tên " + name + " đã có người dùng.")); return; }
        c.acc.display = name;
        c.send(40, w().b(1).u("Đổi tên thành công.").u(name));
    }

    static void disconnect(Client c) {
        CLIENTS.remove(c);
        Account a = c.acc;
        if (a == null) return;
        if (a.dvActive) finishDaoVang(a);
        if (a.online == c) {
            a.online = null;
            a.playSecs += (System.currentTimeMillis() - c.loginAt) / 1000;
        }
        c.acc = null;
        c.inTx = c.inBc = c.inPk = false;
        c.room = null;
    }

    // ---------------------------------------------------------------- lobby: mail, chat, payments
    static void pushInbox(Client c) {
        Account a = c.acc;
        W m = w().i(a.mails.size());
        for (Mail x : a.mails) m.i(x.id()).u(x.from()).u(x.time()).u(x.content()).b(x.read()[0] ? 1 : 0);
        for (Mail x : a.mails) m.i(x.id()).u(x.serial()).u(x.code()).i(x.cardType());
        c.send(17, m);
        c.send(21, w().i(a.mails.stream().filter(x -> !x.read()[0]).count()));
        W e = w().i(EVENTS.size());
        for (Event x : EVENTS) e.i(x.id()).u(x.title()).u(x.content()).z(a.readEvents.contains(x.id()));
        for (Event x : EVENTS) e.i(x.id()).u(x.link()).u("");
        c.send(45, e);
    }

    static void chat(Client c, String text) {
        text = text.trim();
        if (text.isEmpty() || text.length() > 100) { msg(c, "Tin nhắn phải có 1-100 ký tự."); return; }
        String nick = c.acc.display;
        push(CHAT, new String[]{nick, text}, 20);
        // the sender's client already shows its own line, so it goes to everyone else
        toAll(26, w().i(1).u(nick).u(text), o -> o != c);
    }

    static void scratchCard(Client c, String nick, int type, String code, String serial) {
        Account a = c.acc;
        code = code.trim();
        serial = serial.trim();
        String fail = null;
        int face = 0;
        if (type != 0 && type != 1 && type != 2 && type != 5) fail = "Loại thẻ không hợp lệ.";
        else if (!code.matches("\\d{12,15}")) fail = "Mã thẻ phải gồm 12-15 chữ số.";
        else if (!serial.matches("\\d{10,15}")) fail = "Số serial phải gồm 10-15 chữ số.";
        else if (USED_CARDS.contains(code)) fail = "Thẻ " + code + " đã được sử dụng.";
        else {
            int d = code.charAt(0) - '0';
            if (d < 1 || d > CARD_FACES.length) fail = "Thẻ không hợp lệ hoặc sai mệnh giá.";
            else face = CARD_FACES[d - 1];
        }
        if (fail != null) {
            msg(c, "Nạp thẻ thất bại: " + fail);
            if (code.length() > 5) {
                addMail(a, "Hệ thống", "Thẻ serial " + serial + " nạp không thành công (" + fail + ") Bạn có thể NẠP LẠI.", serial, code, type);
                pushInbox(c);
            }
            return;
        }
        USED_CARDS.add(code);
        int k = Arrays.binarySearch(CARD_FACES, face);
        long coins = (long) CARD_COINS[k] * (100 + CARD_BONUS[k]) / 100;
        a.money += coins;
        a.charged += face;
        boolean activatedNow = !a.activated;
        a.activated = true;
        c.send(28, w().i(face));
        msg(c, "Nạp thẻ " + fmt(face) + " thành công, bạn nhận được " + fmt(coins) + " vàng (khuyến mãi " + CARD_BONUS[k] + "%)."
                + (activatedNow ? " Tài khoản đã được kích hoạt." : ""));
        balance(c, "Nạp thẻ");
    }

    static void inApp(Client c, String data, String signature) {
        String key = data + "|" + signature;
        String[][] products = {{"svip.pack10", "240000"}, {"svip.pack5", "110000"}, {"svip.pack1", "20000"}};
        for (String[] p : products) {
            if (!data.contains(p[0])) continue;
            if (!USED_RECEIPTS.add(key)) { msg(c, "Giao dịch này đã được xử lý."); return; }
            c.acc.money += Long.parseLong(p[1]);
            msg(c, "Mua gói " + p[0] + " thành công: +" + fmt(Long.parseLong(p[1])) + " vàng.");
            balance(c, "In-app");
            return;
        }
        msg(c, "Không nhận ra gói mua trong giao dịch.");
    }

    static void sms9029(Client c, int telco) {
        W m = w();
        String[] prefix = {"VT", "MB", "VN"};
        for (String p : prefix) {
            long[] amounts = {10_000, 20_000, 50_000};
            m.b(amounts.length);
            for (long v : amounts)
                m.u(Long.toString(v)).u("SVIP " + p + (v / 1000) + " " + c.acc.name).s(9029).j(v * 8 / 10); // name = fee, parsed as an int
        }
        c.send(52, m);
    }

    static void transfer(Client c, long toId, long amount) {
        Account a = c.acc, to = byId(toId);
        String fail = to == null || to == a ? "ID người nhận " + toId + " không tồn tại."
                : !a.activated ? "Tài khoản của bạn chưa kích hoạt, không thể chuyển vàng."
                : amount < 500_000 ? "Số vàng chuyển phải từ 500.000 trở lên."
                : a.money - amount < 20_000 ? "Không đủ vàng: số dư sau khi chuyển phải trên 20.000." : null;
        if (fail != null) { c.send(48, w().b(0).u(fail)); return; }
        long received = amount * 98 / 100;
        a.money -= amount;
        to.money += received;
        a.okTrades++;
        c.send(48, w().b(1).j(-amount).u("Chuyển " + fmt(amount) + " vàng cho " + to.display + " (ID " + to.id + ") thành công. Người nhận được "
                + fmt(received) + " vàng (phí 2%)."));
        balance(c, "Chuyển vàng");
        addMail(to, a.display, "Bạn nhận được " + fmt(received) + " vàng từ " + a.display + " (ID " + a.id + ").", "", "", 0);
        if (to.online != null) {
            msg(to.online, "Bạn nhận được " + fmt(received) + " vàng từ " + a.display + ".");
            balance(to.online, "Nhận vàng");
            pushInbox(to.online);
        }
    }

    static void giftCode(Client c, String code) {
        Account a = c.acc;
        code = code.trim().toUpperCase();
        long[] g = CODES.get(code);
        if (g == null) { msg(c, "Mã quà tặng " + code + " không đúng."); return; }
        if (a.usedCodes.contains(code) || g[1] == 0) { msg(c, "Mã quà tặng " + code + " đã được sử dụng."); return; }
        a.usedCodes.add(code);
        if (g[1] > 0) g[1]--;
        a.money += g[0];
        msg(c, "Nhập mã " + code + " thành công, bạn nhận được " + fmt(g[0]) + " vàng.");
        balance(c, "Gift code");
    }

    // ---------------------------------------------------------------- reward shop, agencies
    static void giftList(Client c) {
        W m = w().i(GIFTS.size());
        for (Gift g : GIFTS)
            m.i(g.id()).i(g.type()).u(g.name()).j(g.cost()).u(g.telco()).j(g.price()).j(g.stock()[0]).u(g.desc()).u("");
        c.send(51, m.u("Đổi thưởng được duyệt trong 24 giờ. Bạn có thể hủy yêu cầu đang chờ duyệt để được hoàn vàng."));
    }

    static void redeem(Client c, int giftId, long price) {
        Account a = c.acc;
        Gift g = GIFTS.stream().filter(x -> x.id() == giftId).findFirst().orElse(null);
        if (g == null) { msg(c, "Phần quà không tồn tại."); return; }
        if (g.stock()[0] <= 0) { msg(c, g.name() + " đã hết."); return; }
        if (a.money < g.price()) { msg(c, "Bạn cần " + fmt(g.price()) + " vàng để đổi " + g.name() + "."); return; }
        a.money -= g.price();
        g.stock()[0]--;
        REDEEMS.add(new Redeem(nextRedeemId++, g.name(), new String[]{"Chờ duyệt"}, now(), g.price(), a));
        a.okTrades++;
        msg(c, "Đã gửi yêu cầu đổi " + g.name() + " (" + fmt(g.price()) + " vàng). Yêu cầu đang chờ duyệt.");
        balance(c, "Đổi thưởng");
    }

    static void redeemHistory(Client c) {
        List<Redeem> mine = REDEEMS.stream().filter(r -> r.acc() == c.acc).toList();
        W m = w().i(mine.size());
        for (Redeem r : mine) { // after the ';': when the card is handed over, by the 24-hour rule (none once cancelled)
            String handover = r.status()[0].equals("Chờ duyệt") ? LocalDateTime.parse(r.requested(), TIME).plusHours(24).format(TIME) : "-";
            m.i(r.id()).u(r.name()).u(r.status()[0]).u(r.requested() + ";" + handover);
        }
        c.send(110, m);
    }

    static void cancelRedeem(Client c, int id) {
        Redeem r = REDEEMS.stream().filter(x -> x.id() == id && x.acc() == c.acc).findFirst().orElse(null);
        if (r == null || !r.status()[0].equals("Chờ duyệt")) {
            c.send(111, w().i(id).z(false).u(r == null ? "Không tìm thấy yêu cầu đổi thưởng." : "Yêu cầu này không thể hủy."));
            return;
        }
        r.status()[0] = "Đã hủy";
        c.acc.money += r.price();
        GIFTS.stream().filter(g -> g.name().equals(r.name())).forEach(g -> g.stock()[0]++);
        c.send(111, w().i(id).z(true).u("Đã hủy yêu cầu đổi " + r.name() + ", hoàn " + fmt(r.price()) + " vàng."));
        balance(c, "Hủy đổi thưởng");
    }

    static void agencies(Client c) {
        W m = w().i(AGENCIES.size());
        for (Agency g : AGENCIES) m.i(g.id()).u(g.name()).u(g.nick()).u(g.phone()).u(g.address());
        c.send(104, m);
    }

    static void agencyTransfer(Client c, String name, String content, long amount) {
        Agency g = AGENCIES.stream().filter(x -> x.name().equals(name)).findFirst().orElse(null);
        if (g == null) { msg(c, "Đại lý " + name + " không tồn tại."); return; }
        if (amount <= 0 || amount > c.acc.money) { msg(c, "Số vàng không hợp lệ hoặc không đủ (số dư " + fmt(c.acc.money) + ")."); return; }
        long fee = amount * 5 / 100;
        c.acc.money -= amount;
        g.received()[0] += amount - fee;
        c.acc.okTrades++;
        msg(c, "Đã chuyển " + fmt(amount) + " vàng cho đại lý " + g.nick() + " (nhận " + fmt(amount - fee) + ", phí 5%). Nội dung: " + content);
        balance(c, "Chuyển đại lý");
    }

    // ---------------------------------------------------------------- slot
    static void rooms(Client c) {
        W m = w().b(ROOMS.size());
        for (Room r : ROOMS) m.u(r.name()).b(r.id()).j(r.bet()).j(r.jackpot()[0]);
        c.send(88, m);
    }

    static void paytable(Client c) {
        W m = w().i(7);
        for (int s = 1; s <= 7; s++) {
            String info = s == 1 ? FREE_SPINS[2] + " lượt free," + FREE_SPINS[1] + " lượt free," + FREE_SPINS[0] + " lượt free"
                    : s == 6 ? "Đào vàng " + DV_PICKS[2] + " lượt,Đào vàng " + DV_PICKS[1] + " lượt,Đào vàng " + DV_PICKS[0] + " lượt"
                    : s == 7 ? "Nổ hũ,x" + PAY[7][1] + ",x" + PAY[7][2] : "x" + PAY[s][0] + ",x" + PAY[s][1] + ",x" + PAY[s][2];
            m.i(s).u(info).u(s == 1 || s == 6 || s == 7 ? "special" : "normal").u(SYMBOL_NAMES[s]);
        }
        c.send(98, m);
    }

    static W freeSpinNotice(Account a) {
        Room r = ROOMS.get(a.freeRoom - 1);
        W m = w().b(r.id()).u("Bạn còn " + a.freeSpins + " lượt quay miễn phí ở phòng " + r.name() + ".").i(a.freeSpins).b(a.freeLines.size());
        for (int l : a.freeLines) m.i(l);
        return m;
    }

    static void joinSlot(Client c, int roomId) {
        if (roomId < 1 || roomId > ROOMS.size()) { msg(c, "Phòng " + roomId + " không tồn tại."); return; }
        Account a = c.acc;
        Room r = ROOMS.get(roomId - 1);
        c.room = r;
        boolean free = a.freeSpins > 0 && a.freeRoom == roomId;
        W m = w().b(roomId).j(r.jackpot()[0]).u("#" + slotPhien).i(free ? a.freeSpins : 0).b(free ? a.freeLines.size() : 0);
        if (free) for (int l : a.freeLines) m.i(l);
        c.send(10, m);
        if (!c.sentSlotHistory && !a.slotHist.isEmpty()) {
            c.sentSlotHistory = true;
            W h = w().i(a.slotHist.size());
            for (SlotH x : a.slotHist) slotHistEntry(h, x);
            c.send(103, h);
        }
    }

    static void slotHistEntry(W m, SlotH x) { m.u(x.phien().substring(1)).i(x.stake()).i(x.won()).b(x.room()).i(x.bet()).u(x.time()); } // the client shows "#" + phien

    static void exitSlot(Client c) {
        if (c.acc.dvActive) finishDaoVang(c.acc);
        c.room = null;
        c.send(8, w());
    }

    static void spin(Client c, List<Integer> requested) {
        Account a = c.acc;
        Room r = c.room;
        if (r == null) { msg(c, "Bạn chưa vào phòng slot."); return; }
        if (a.dvActive) { msg(c, "Bạn đang chơi Đào vàng, hãy đào hết lượt trước."); return; }
        boolean free = a.freeSpins > 0 && a.freeRoom == r.id();
        List<Integer> lines = new ArrayList<>();
        for (int l : free ? a.freeLines : requested) if (l >= 1 && l <= 20 && !lines.contains(l)) lines.add(l);
        if (lines.isEmpty()) { msg(c, "Bạn phải chọn line trước khi quay."); return; }
        long stake = free ? 0 : r.bet() * lines.size();
        if (a.money < stake) {
            c.send(108, w().u("Bạn không đủ vàng để quay " + lines.size() + " line (" + fmt(stake) + " vàng). Bạn có muốn nạp thêm?"));
            return;
        }
        if (free) a.freeSpins--;
        a.money -= stake;
        r.jackpot()[0] += stake * 2 / 100;
        int[][] g = new int[5][3];
        for (int[] reel : g) for (int k = 0; k < 3; k++) reel[k] = 1 + RND.nextInt(7);
        List<Integer> won = new ArrayList<>();
        long pay = 0;
        int freeWon = 0, picks = 0;
        boolean jackpot = false;
        for (int l : lines) {
            String rows = LINES[l - 1];
            int sym = g[0][rows.charAt(0) - '0'], run = 1;
            while (run < 5 && g[run][rows.charAt(run) - '0'] == sym) run++;
            if (run < 3) continue;
            won.add(l);
            if (sym == 1) freeWon += FREE_SPINS[run - 3];
            else if (sym == 6) picks = Math.max(picks, DV_PICKS[run - 3]);
            else if (sym == 7 && run == 5) jackpot = true;
            else pay += r.bet() * PAY[sym][5 - run];
        }
        long jackpotWon = 0;
        if (jackpot) {
            jackpotWon = r.jackpot()[0];
            pay += jackpotWon;
            r.jackpot()[0] = r.seed();
        }
        a.money += pay;
        boolean bigWin = !jackpot && pay >= 10 * r.bet() * lines.size();
        if (freeWon > 0) {
            if (a.freeSpins == 0 || a.freeRoom != r.id()) { a.freeLines = new ArrayList<>(lines); a.freeRoom = r.id(); if (!free) a.freeTotal = 0; }
            a.freeSpins += freeWon;
        }
        if (free) a.freeTotal += pay;
        if (picks > 0) { a.dvActive = true; a.dvPicks = picks; a.dvMult = 1; a.dvTotal = 0; a.dvLucky = false; a.dvBet = r.bet(); }
        String phien = "#" + (++slotPhien);
        c.send(90, w().j(a.money));
        W m = w().i(won.size());
        for (int l : won) m.i(l);
        for (int[] reel : g) for (int v : reel) m.i(v);
        m.z(freeWon > 0).z(bigWin).z(jackpot).z(picks > 0).j(pay).i(freeWon);
        if (picks > 0) m.i(15).i(1).i(picks);
        c.send(91, m.u(phien));
        if (free && a.freeSpins == 0) { c.send(107, w().j(a.freeTotal)); a.freeTotal = 0; }
        toAll(97, w().b(r.id()).j(r.jackpot()[0]), o -> true);
        SlotH h = new SlotH(phien, stake, pay, r.id(), r.bet(), now());
        push(a.slotHist, h, 30);
        W hm = w().i(1);
        slotHistEntry(hm, h);
        c.send(103, hm);
        a.exp++;
        a.maxWin = Math.max(a.maxWin, pay);
        if (pay > 0) a.wins[1]++; else a.losses[1]++;
        if (jackpot) {
            push(JACKPOTS, new JpH(now(), jackpotWon, a.display, r.id()), 20);
            toAll(99, w().u(a.display).b(r.id()).j(jackpotWon), o -> true);
            toAll(93, jackpotHistory(), o -> true);
        }
        if (jackpot || bigWin) {
            push(BIG_WINS, new TimedText(a.display + (jackpot ? " nổ hũ " : " thắng lớn ") + fmt(pay) + " vàng ở phòng " + r.name(), System.currentTimeMillis()), 20);
            toAll(101, bigWins(), o -> true);
        }
    }

    static W jackpotHistory() {
        W m = w().i(JACKPOTS.size());
        for (JpH j : JACKPOTS) m.u(j.time()).i(j.money()).u(j.nick()).i(j.room());
        return m;
    }

    static W bigWins() {
        W m = w().i(BIG_WINS.size());
        for (TimedText t : BIG_WINS) m.u(t.text());
        m.i(BIG_WINS.size());
        for (TimedText t : BIG_WINS) m.u(t.text()).j(t.ms());
        return m;
    }

    static W daoVangTop() {
        W m = w().i(DAO_VANG_TOP.size());
        for (TimedText t : DAO_VANG_TOP) m.u(t.text()).j(t.ms());
        return m;
    }

    static void daoVangPick(Client c) {
        Account a = c.acc;
        if (!a.dvActive || a.dvPicks <= 0) { msg(c, "Bạn không còn lượt đào vàng."); return; }
        if (a.dvLucky) { msg(c, "Hãy mở rương may mắn trước."); return; }
        int roll = RND.nextInt(100), type;
        long money = 0;
        if (roll < 15) { type = 1; a.dvMult++; }                       // key: multiplier +1, no pick used
        else if (roll < 25) { type = 2; a.dvPicks--; a.dvLucky = true; } // lucky key: opens the chest
        else if (roll < 80) { type = 3; a.dvPicks--; money = a.dvBet * new int[]{1, 2, 3, 5, 10}[RND.nextInt(5)]; a.dvTotal += a.dvMult * money; }
        else { type = 0; a.dvPicks--; }                                  // empty cell
        c.send(94, w().i(type).j(money).z(type == 2));
        if (a.dvPicks == 0 && !a.dvLucky) finishDaoVang(a);
    }

    static void luckyChest(Client c) {
        Account a = c.acc;
        if (!a.dvActive || !a.dvLucky) { msg(c, "Bạn không có rương may mắn."); return; }
        List<Long> v = new ArrayList<>(List.of(1L, 2L, 5L, 10L, 20L));
        Collections.shuffle(v, RND);
        a.dvTotal += a.dvBet * v.get(0) * a.dvMult;
        a.dvLucky = false;
        c.send(96, w().j(v.get(0)).i(0).j(v.get(1)).j(v.get(2)).j(v.get(3)).j(v.get(4)));
        if (a.dvPicks == 0) finishDaoVang(a);
    }

    static void finishDaoVang(Account a) {
        a.dvActive = false;
        a.dvLucky = false;
        a.money += a.dvTotal;
        if (a.online != null) {
            a.online.send(90, w().j(a.money));
            a.online.send(100, w().j(a.dvTotal));
        }
        if (a.dvTotal > 0) {
            push(DAO_VANG_TOP, new TimedText(a.display + " đào được " + fmt(a.dvTotal) + " vàng", System.currentTimeMillis()), 20);
            toAll(109, daoVangTop(), o -> true);
        }
        a.maxWin = Math.max(a.maxWin, a.dvTotal);
        a.dvTotal = 0;
    }

    // ---------------------------------------------------------------- Tài Xỉu
    static int secsLeft(long end) { return (int) Math.max(0, (end - System.currentTimeMillis() + 999) / 1000); }

    static void startTx() {
        txPhien++;
        txBetting = true;
        txEnd = System.currentTimeMillis() + TX_BET_SECS * 1000L;
        TX_BETS.clear();
        TX_LOG.clear();
        toAll(58, w().b(TX_BET_SECS).i(txPhien), o -> o.inTx);
    }

    static long txTotal(int side) { return TX_BETS.values().stream().mapToLong(v -> v[side - 1]).sum(); }

    static int txPlayers(int side) { return (int) TX_BETS.values().stream().filter(v -> v[side - 1] > 0).count(); }

    static void txBet(Client c, int side, long amount) {
        Account a = c.acc;
        if (!txBetting || secsLeft(txEnd) == 0) { msg(c, "Đã hết thời gian đặt cược phiên #" + txPhien + "."); return; }
        if (side != 1 && side != 2) { msg(c, "Cửa cược không hợp lệ."); return; }
        if (amount < 50 || amount > a.money) { msg(c, "Số vàng cược không hợp lệ hoặc không đủ (số dư " + fmt(a.money) + ")."); return; }
        long[] mine = TX_BETS.computeIfAbsent(a, k -> new long[2]);
        if (mine[2 - side] > 0) { msg(c, "Bạn đã cược cửa " + (side == 1 ? "Xỉu" : "Tài") + " trong phiên này."); return; }
        a.money -= amount;
        mine[side - 1] += amount;
        TX_LOG.add(new TxLog(now(), a.display, side, amount, a, new long[1]));
        W m = w().u(a.name).j(txTotal(side)).j(mine[side - 1]).b(side).i(txPlayers(side));
        toAll(53, m, o -> o.inTx || o == c);
        c.send(60, w().j(a.money));
    }

    static void finishTx() {
        txBetting = false;
        txEnd = System.currentTimeMillis() + TX_RESULT_SECS * 1000L;
        int d1 = 1 + RND.nextInt(6), d2 = 1 + RND.nextInt(6), d3 = 1 + RND.nextInt(6), sum = d1 + d2 + d3;
        int win = sum >= 11 ? 1 : 2;            // shown side
        long tai = txTotal(1), xiu = txTotal(2), excess = Math.abs(tai - xiu);
        for (int k = TX_LOG.size() - 1; k >= 0 && excess > 0; k--) { // refund the heavier side, latest bets first
            TxLog x = TX_LOG.get(k);
            if (x.side() != (tai > xiu ? 1 : 2)) continue;
            x.refund()[0] = Math.min(x.amount(), excess);
            excess -= x.refund()[0];
        }
        TxSession s = new TxSession(txPhien, d1, d2, d3, win, tai, xiu, now(), new ArrayList<>(TX_LOG));
        push(TX_HISTORY, s, 50);
        toAll(54, w().i(0).i(d1).i(d2).i(d3).i(win).i(txPhien).j(tai).j(xiu), o -> o.inTx);
        toAll(57, w().b(TX_RESULT_SECS), o -> o.inTx);
        for (Map.Entry<Account, long[]> e : TX_BETS.entrySet()) {
            Account a = e.getKey();
            int side = e.getValue()[0] > 0 ? 1 : 2;
            long stake = e.getValue()[side - 1];
            long refund = TX_LOG.stream().filter(x -> x.acc() == a).mapToLong(x -> x.refund()[0]).sum();
            long prize = side == win ? (stake - refund) * 2 - (stake - refund) / 50 : 0;
            a.money += prize + refund;
            a.exp++;
            if (prize > 0) a.wins[2]++; else a.losses[2]++;
            a.maxWin = Math.max(a.maxWin, prize + refund - stake);
            push(a.txHist, new TxH(s.date(), side, sum, stake, refund, prize), 30);
            if (a.online != null) {
                a.online.send(60, w().j(a.money));
                if (a.online.inTx) a.online.send(56, txOwnHistory(a));
            }
        }
    }

    static W txOwnHistory(Account a) {
        W m = w().s(a.txHist.size());
        for (TxH h : a.txHist) m.u(h.time()).b(h.side()).b(h.result()).j(h.stake()).j(h.refund()).j(h.won());
        return m;
    }

    static void txJoin(Client c) {
        Account a = c.acc;
        c.inTx = true;
        long[] mine = TX_BETS.getOrDefault(a, new long[2]);
        List<TxSession> strip = new ArrayList<>(TX_HISTORY.subList(0, Math.min(15, TX_HISTORY.size())));
        Collections.reverse(strip);
        W m = w().z(txBetting).i(secsLeft(txEnd)).j(txTotal(1)).j(txTotal(2)).j(mine[0]).j(mine[1]).i(strip.size());
        for (TxSession s : strip) m.b(s.win()).i(s.phien());
        c.send(55, m.i(txPlayers(1)).i(txPlayers(2)).i(txPhien));
        c.send(56, txOwnHistory(a));
    }

    static void txDetail(Client c, int phien) {
        // unknown session: answer the nearest earlier one (the client would otherwise ask again forever)
        TxSession s = TX_HISTORY.stream().filter(x -> x.phien() <= phien).findFirst().orElse(TX_HISTORY.peekFirst());
        if (s == null) { msg(c, "Chưa có phiên Tài Xỉu nào kết thúc."); return; }
        long[] refunds = new long[3];
        for (TxLog x : s.log()) refunds[x.side()] += x.refund()[0];
        W m = w().b(s.d1()).b(s.d2()).b(s.d3()).u(s.date() + " (phiên #" + s.phien() + ")").j(s.tai()).j(refunds[1]).j(s.xiu()).j(refunds[2]);
        for (int side = 1; side <= 2; side++) {
            final int sd = side;
            List<TxLog> l = s.log().stream().filter(x -> x.side() == sd).limit(200).toList();
            m.i(l.size());
            for (TxLog x : l) m.u(x.time().substring(11)).u(x.nick()).j(x.amount()).j(x.refund()[0]);
        }
        c.send(61, m);
    }

    // ---------------------------------------------------------------- Poker mini
    static void pkOdds(Client c) {
        W m = w().i(PK_BET[1]).i(PK_BET[2]).i(PK_BET[3]).i(PK_MULT.length);
        for (int t = 1; t <= 3; t++) for (float f : PK_MULT) m.f(PK_BET[t] * f);
        c.send(75, m);
    }

    static void pkJoin(Client c) {
        c.inPk = true;
        c.pkTier = 1;
        pkOdds(c);
        c.send(73, w().j(PK_JACKPOT[1]));
    }

    /** Returns {hand type 0..8, paytable row or -1}. Card id = suit*13 + r, r 0 = ace, 1 = two ... 12 = king. */
    static int[] pokerHand(int[] cards) {
        int[] cnt = new int[15], v = new int[5];
        boolean flush = true;
        for (int k = 0; k < 5; k++) {
            v[k] = cards[k] % 13 == 0 ? 14 : cards[k] % 13 + 1;
            cnt[v[k]]++;
            if (cards[k] / 13 != cards[0] / 13) flush = false;
        }
        Arrays.sort(v);
        int pairs = 0, trips = 0, quads = 0, pairHigh = 0;
        for (int r = 2; r <= 14; r++) {
            if (cnt[r] == 2) { pairs++; pairHigh = r; }
            if (cnt[r] == 3) trips++;
            if (cnt[r] == 4) quads++;
        }
        boolean straight = false;
        int top = v[4];
        if (pairs + trips + quads == 0) {
            if (v[4] - v[0] == 4) straight = true;
            else if (v[4] == 14 && v[3] == 5) { straight = true; top = 5; }
        }
        int type = straight && flush ? 8 : quads > 0 ? 7 : trips > 0 && pairs > 0 ? 6 : flush ? 5 : straight ? 4
                : trips > 0 ? 3 : pairs == 2 ? 2 : pairs == 1 ? 1 : 0;
        int row = switch (type) {
            case 0 -> -1;
            case 1 -> pairHigh >= 11 ? 0 : -1; // pair of J or better
            case 8 -> top >= 11 ? 8 : 7;       // straight flush up to J or higher wins the jackpot
            default -> type - 1;
        };
        return new int[]{type, row};
    }

    static void pkSpin(Client c, int tier) {
        Account a = c.acc;
        if (tier < 1 || tier > 3) tier = c.pkTier;
        c.pkTier = tier;
        long bet = PK_BET[tier];
        if (a.money < bet) { msg(c, "Bạn không đủ " + fmt(bet) + " vàng để quay Poker mini."); return; }
        a.money -= bet;
        PK_JACKPOT[tier] += bet * 2 / 100;
        List<Integer> deck = new ArrayList<>();
        for (int k = 0; k < 52; k++) deck.add(k);
        Collections.shuffle(deck, RND);
        int[] cards = new int[5];
        for (int k = 0; k < 5; k++) cards[k] = deck.get(k);
        int[] hand = pokerHand(cards);
        long prize = hand[1] < 0 ? 0 : hand[1] == 8 ? PK_JACKPOT[tier] : (long) (bet * PK_MULT[hand[1]]);
        if (hand[1] == 8) PK_JACKPOT[tier] = PK_SEED[tier];
        a.money += prize;
        a.exp++;
        if (prize > 0) a.wins[3]++; else a.losses[3]++;
        a.maxWin = Math.max(a.maxWin, prize);
        push(a.pkHist, new PkH(now(), bet, prize, cards), 30);
        c.send(70, w().j(a.money));
        W m = w().i(hand[0]).i(5);
        for (int card : cards) m.i(card);
        c.send(71, m);
        final int t = tier;
        toAll(78, w().j(PK_JACKPOT[tier]), o -> o.inPk && o.pkTier == t);
        if (hand[1] == 8) {
            push(BIG_WINS, new TimedText(a.display + " nổ hũ Poker mini " + fmt(prize) + " vàng", System.currentTimeMillis()), 20);
            toAll(101, bigWins(), o -> true);
        }
    }

    static void pkHistory(Client c) {
        W m = w().i(c.acc.pkHist.size());
        for (PkH h : c.acc.pkHist) {
            m.u(h.time()).i(h.bet()).j(h.won()).i(h.cards().length);
            for (int card : h.cards()) m.i(card);
        }
        c.send(76, m);
    }

    // ---------------------------------------------------------------- Bầu Cua
    static void startBc() {
        bcBetting = true;
        bcEnd = System.currentTimeMillis() + BC_BET_SECS * 1000L;
        BC_BETS.clear();
        toAll(81, w().b(BC_BET_SECS), o -> o.inBc);
    }

    static long[] bcTotals() {
        long[] t = new long[6];
        for (long[] v : BC_BETS.values()) for (int k = 0; k < 6; k++) t[k] += v[k];
        return t;
    }

    static W bcStakes(long[] mine, long[] othersOf) {
        long[] total = bcTotals();
        W m = w();
        for (int k = 0; k < 6; k++) m.j(mine[k]).j(total[k] - othersOf[k]);
        return m;
    }

    static void bcJoin(Client c) {
        c.inBc = true;
        W chips = w();
        for (int v : BC_CHIPS) chips.i(v);
        c.send(85, chips);
        long[] mine = BC_BETS.getOrDefault(c.acc, new long[6]);
        W m = w().z(bcBetting).i(secsLeft(bcEnd));
        long[] total = bcTotals();
        for (int k = 0; k < 6; k++) m.j(mine[k]).j(total[k] - mine[k]);
        c.send(79, m);
        c.send(63, bcStrip());
    }

    static void bcBet(Client c, long[] want) {
        Account a = c.acc;
        if (!bcBetting || secsLeft(bcEnd) == 0) { msg(c, "Đã hết thời gian đặt cược Bầu Cua."); return; }
        long[] mine = BC_BETS.getOrDefault(a, new long[6]);
        long add = 0;
        for (int k = 0; k < 6; k++) {
            if (want[k] < mine[k]) { msg(c, "Không thể giảm tiền đã cược."); return; }
            add += want[k] - mine[k];
        }
        if (add <= 0) { msg(c, "Bạn chưa đặt thêm cửa nào."); return; }
        if (add > a.money) { msg(c, "Bạn không đủ vàng (cần " + fmt(add) + ", có " + fmt(a.money) + ")."); return; }
        a.money -= add;
        BC_BETS.put(a, want.clone());
        for (Client o : new ArrayList<>(CLIENTS)) {
            if (o.acc == null || !(o.inBc || o == c)) continue;
            long[] theirs = BC_BETS.getOrDefault(o.acc, new long[6]);
            o.send(80, concat(w().u(a.name), bcStakes(want, theirs)));
        }
        c.send(83, w().j(a.money));
    }

    static byte[] concat(W a, W b) {
        byte[] x = a.bytes(), y = b.bytes(), r = Arrays.copyOf(x, x.length + y.length);
        System.arraycopy(y, 0, r, x.length, y.length);
        return r;
    }

    static W bcStrip() {
        W m = w().i(BC_STRIP.size());
        for (int[] d : BC_STRIP) m.i(d[0]).i(d[1]).i(d[2]);
        return m;
    }

    static void finishBc() {
        bcBetting = false;
        bcEnd = System.currentTimeMillis() + BC_RESULT_SECS * 1000L;
        int[] dice = {RND.nextInt(6), RND.nextInt(6), RND.nextInt(6)};
        int bonus = RND.nextInt(6), mult = 2 + RND.nextInt(2);
        push(BC_STRIP, dice, 20);
        toAll(82, w().i(dice[0]).i(dice[1]).i(dice[2]).i(bonus).i(mult), o -> o.inBc);
        toAll(87, w().b(BC_RESULT_SECS), o -> o.inBc);
        for (Map.Entry<Account, long[]> e : BC_BETS.entrySet()) {
            Account a = e.getKey();
            long stake = 0, prize = 0;
            for (int sq = 0; sq < 6; sq++) {
                long s = e.getValue()[sq];
                stake += s;
                int hits = 0;
                for (int d : dice) if (d == sq) hits++;
                if (s > 0 && hits > 0) prize += s + s * hits * (sq == bonus ? mult : 1);
            }
            a.money += prize;
            a.exp++;
            if (prize > stake) a.wins[4]++; else a.losses[4]++;
            a.maxWin = Math.max(a.maxWin, prize - stake);
            push(a.bcHist, new BcH(now(), stake, prize, dice), 30);
            if (a.online != null) a.online.send(83, w().j(a.money));
        }
        toAll(63, bcStrip(), o -> o.inBc);
    }

    static void bcHistory(Client c) {
        W m = w().i(c.acc.bcHist.size());
        for (BcH h : c.acc.bcHist) m.u(h.time()).j(h.stake()).j(h.won()).i(h.dice()[0]).i(h.dice()[1]).i(h.dice()[2]);
        c.send(86, m);
    }
}
