/*
 * Builds the client's outgoing requests. Each static method creates a Message tagged with a
 * CMDClient command, writes its arguments to the message writer in a fixed order, and passes the
 * message to the NetworkUtil singleton. Most methods use sendMessage. doLogin, onRegister and
 * send_data_inapp pass the message to connect instead, and onGetMessagePass only returns the built
 * message. A few methods also store values on the client, in Res statics or BaseInfo, along with
 * the request. The order of the writes in each method is the field layout the receiver reads.
 */
package com.telririo.svip.clientservice;

import com.telririo.svip.base.BaseInfo;
import com.telririo.svip.network.Message;
import com.telririo.svip.network.NetworkUtil;
import com.telririo.svip.statics.CMDClient;
import com.telririo.svip.statics.Res;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Every method is static and the class keeps no fields, so the only state a call leaves behind is
 * what it stores in BaseInfo or Res.
 */
public class SendData {

	/**
	 * Command-only request: no payload follows the command.
	 */
	public static void onSendSmsSyntax() {
		Message msg = new Message(CMDClient.CMD_SMS);
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onGetPhoneCSKH() {
		try {
			Message msg = new Message(CMDClient.CMD_GETPHONECSKH);
			// The telco value is fixed at 1 here rather than passed in. Any exception, including
			// one from sending, is discarded without logging.
			int telco = 1;
			msg.writer().writeByte(telco);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}
	}

	public static Message onGetMessagePass(String nick) {
		// Unlike its neighbours, this method does not send anything. The caller gets back a
		// message holding a telco byte fixed at 1 and then the nick, and dispatches it itself. If
		// a write fails, the message is still returned with only the fields written before the
		// failure.
		Message msg = new Message(CMDClient.CMD_GET_PASS);
		try {
			int telco = 1;
			msg.writer().writeByte(telco);
			msg.writer().writeUTF(nick);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return msg;
	}


	public static void onGopY(String st) {
		Message msg = new Message(CMDClient.CMD_GOP_Y);
		// A failed write is only logged. The message still goes out with whatever was written
		// before the failure, and every method that catches IOException around its writes behaves
		// the same way.
		try {
			msg.writer().writeUTF(st);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}


	/**
	 * onDelMessage, onReadMessage and onReadEvent share one layout: a single int id after their
	 * own command.
	 */
	public static void onDelMessage(int id) {
		Message msg = new Message(CMDClient.CMD_DEL_MESSAGE);
		try {
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReadMessage(int id) {
		Message msg = new Message(CMDClient.CMD_READ_MESSAGE);
		try {
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onReadEvent(int id) {
		Message msg = new Message(CMDClient.CMD_READ_EVENT);
		try {
			msg.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}


	public static void onGetInfoGift() {
		try {
			Message msg = new Message(CMDClient.CMD_INFO_GIFT);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}

	}
	
	/**
	 * The item id is written as an int and gia as a long, in that order. All exceptions, including
	 * send failures, are discarded silently.
	 */
	public static void onSendGift(int id, long gia) {
		try {
			Message msg = new Message(CMDClient.CMD_RQ_GETGIFT);
			msg.writer().writeInt(id);
			msg.writer().writeLong(gia);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}

	}
	/**
	 * The amount goes out as a single long, and its sign or range is not checked here.
	 */
	public static void onSendGetMoney(long money) {
		try {
			Message msg = new Message(CMDClient.CMD_GET_MONEY);
			msg.writer().writeLong(money);
			NetworkUtil.GI().sendMessage(msg);
		} catch (Exception e) {
		}

	}
	
	public static void onChangeName(String newName) {
		Message msg = new Message(CMDClient.CMD_SET_DISPLAY_NAME);
		try {
			msg.writer().writeUTF(newName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	/**
	 * Fields are written in this order: type byte, username, password, client version from
	 * Res.version, a constant 1 byte, imei, avatar link, tudangky byte, display name, access token
	 * and phone. The message goes to connect rather than sendMessage. The credentials are copied
	 * into BaseInfo only after that call returns, whether or not the writes succeeded.
	 */
	public static void doLogin(String username, String pass, byte type, String imei, String link_avatar, byte tudangky, String displayName, String accessToken, String regPhone) {
		Message msg = new Message(CMDClient.CMD_LOGIN);
		try {
			msg.writer().write(type);
			msg.writer().writeUTF(username);
			msg.writer().writeUTF(pass);
			msg.writer().writeUTF(Res.version);
			// Constant one-byte field sent on every login, placed between the version string and
			// the imei.
			msg.writer().write(1);
			
			msg.writer().writeUTF(imei);
			msg.writer().writeUTF(link_avatar);
			msg.writer().write(tudangky);
			
			msg.writer().writeUTF(displayName);
			// A null token is replaced by an empty string, so the token field is always present
			// and regPhone stays in the same position.
			if(accessToken != null){
				msg.writer().writeUTF(accessToken);
			}else{
				msg.writer().writeUTF("");
			}
			msg.writer().writeUTF(regPhone);
			
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
		BaseInfo.gI().username = username;
		BaseInfo.gI().pass = pass;
	}

	public static void onUpdateAvata(int idAvata) {
		Message msg = new Message(CMDClient.CMD_CHANGE_AVATA);
		try {
			// The local avatar id is updated before the request is written, so client state
			// changes even if the write or the send fails.
			BaseInfo.gI().mainInfo.idAvata = idAvata;
			msg.writer().writeInt(idAvata);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}



	/**
	 * The username, password and imei are saved to Res statics first. The message then carries a
	 * constant int 1, username, password, imei and the acceptWarning flag, and like doLogin it
	 * goes through connect.
	 */
	public static void onRegister(String username, String pass, String imei, Boolean acceptWarning) {
		Res.USERNAME = username;
		Res.PASSWORD = pass;
		Res.IMEI = imei;
		Message msg = new Message(CMDClient.CMD_REGISTER);
		try {
			msg.writer().writeInt(1);
			msg.writer().writeUTF(username);
			msg.writer().writeUTF(pass);
			msg.writer().writeUTF(imei);
			// acceptWarning is auto-unboxed, so a null Boolean throws NullPointerException, which
			// the IOException handler does not catch.
			msg.writer().writeBoolean(acceptWarning);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
	}

	/**
	 * The purchase data and its signature are sent as two strings in that order, through connect
	 * rather than sendMessage.
	 */
	public static void send_data_inapp(String data, String signature) {
		Message msg = new Message(CMDClient.CMD_GOOGLE_INAPP);
		try {
			msg.writer().writeUTF(data);
			msg.writer().writeUTF(signature);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		NetworkUtil.GI().connect(msg);
	}

	/**
	 * Unlike onGetPhoneCSKH, the telco here comes from the caller and is written as a full int.
	 */
	public static void onSendSms9029(int telco) {
		Message msg = new Message(CMDClient.CMD_SMS_9029);
		try {
			msg.writer().writeInt(telco);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}



	/**
	 * Layout: phone string, name, gender byte, gift code string, avatar int.
	 */
	public static void onLoginfirst(String sdt, String name, byte gioitinh, String giftcode, int idAvata)
	{
		Message msg = new Message(CMDClient.CMD_FIRST_LOGIN);
		try {

			msg.writer().writeUTF(sdt);
			msg.writer().writeUTF(name);
			msg.writer().writeByte(gioitinh);
			msg.writer().writeUTF(giftcode);
			msg.writer().writeInt(idAvata);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	public static void onSendFireBaseId(String id) {
		Message message = new Message(CMDClient.CMD_GCM);
		try {
			message.writer().writeUTF(id);
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

	/**
	 * id must not be null, because unboxing a null Byte throws NullPointerException, which the
	 * IOException handler does not catch.
	 */
	public static void onJoinRoom(Byte id)
	{
		Message message = new Message(CMDClient.CMD_JOIN_ROOM);
		try {
			message.writer().writeByte(id);
		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

	/**
	 * The list is sent as a count followed by each element, so the receiver knows how many ints to
	 * read. For example, [3, 5] becomes the ints 2, 3, 5, and an empty list sends only 0.
	 */
	public static void startSlot(ArrayList<Integer> arr)
	{
		Message message = new Message(CMDClient.CMD_START_SLOT);
		try {
			message.writer().writeInt(arr.size());
			for (int i = 0; i < arr.size(); i++) {
				message.writer().writeInt(arr.get(i));
			}
		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}
	public static void sendJoinSlot()
	{
		Message message = new Message(CMDClient.CMD_JOIN_SLOT);
		NetworkUtil.GI().sendMessage(message);
	}
	public static void sendExitRoom()
	{
		Message message = new Message(CMDClient.CMD_EXIT_ROOM);
		NetworkUtil.GI().sendMessage(message);
	}
	public static void sendLucky()
	{
		Message message = new Message(CMDClient.CMD_LUCKY);
		NetworkUtil.GI().sendMessage(message);
	}
	public static void sendDaoVang()
	{
		Message message = new Message(CMDClient.CMD_DAO_VANG);
		NetworkUtil.GI().sendMessage(message);
	}


	/**
	 * Old password first, then new password, both as strings.
	 */
	public static void sendChangePass(String oldPass, String newPass)
	{
		Message message = new Message(CMDClient.CMD_CHANGE_PASS);
		try {
			message.writer().writeUTF(oldPass);
			message.writer().writeUTF(newPass);
		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

	//=============================================================================
	//tai xiu

	public static void onjoinTaiXiu() {
		Message message = new Message(CMDClient.CMD_JOIN_TAIXIU);
		NetworkUtil.GI().sendMessage(message);
	}
	public static void onExitTaiXiu() {
		try {
			Message message = new Message(CMDClient.CMD_EXIT_TAIXIU);
			NetworkUtil.GI().sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * Layout: door byte cua, stake long, vip byte. The door value is also printed to standard
	 * output on every bet.
	 */
	public static void onCuocTaiXiu(byte cua, long money, byte vip) {
		try {
			System.out.println(" cua  " + cua);
			Message message = new Message(CMDClient.CMD_CUOC_TAIXIU);
			message.writer().writeByte(cua);
			message.writer().writeLong(money);
			message.writer().writeByte(vip);
			NetworkUtil.GI().sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();

		}

	}
	/**
	 * The session number is followed by a constant byte 2.
	 */
	public static void onXemLSTaiXiu(int phien) {
		try {
			Message message = new Message(CMDClient.CMD_XEM_HISTORY);
			message.writer().writeInt(phien);
			message.writer().writeByte(2);
			NetworkUtil.GI().sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//==========pokermini==================
	public static void onStartPokerMini(int type)
	{
		Message message = new Message(CMDClient.CMD_START_POKERMINI);
		try {
			message.writer().writeInt(type);
		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);

	}

	/**
	 * The room id is the only payload, written as an int.
	 */
	public static void onGetHistoryPokerMini(int roomId)
	{
		Message message = new Message(CMDClient.CMD_HISTORY_POKERMINI);
		try {
			message.writer().writeInt(roomId);
		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

	public static void onJoinPokerMini()
	{
		Message message = new Message(CMDClient.CMD_JOIN_POKERMINI);
		NetworkUtil.GI().sendMessage(message);
	}


	public static void onExitPokerMini()
	{
		Message message = new Message(CMDClient.CMD_EXIT_POKERMINI);
		NetworkUtil.GI().sendMessage(message);
	}

	/**
	 * The choice is sent as a full int, the same shape as the onStartPokerMini request.
	 */
	public static void onChooseBetMoneyPKMN(int type)
	{
		Message message = new Message(CMDClient.CMD_CHOOSE_BETMONEY_POKERMINI);
		try {
			message.writer().writeInt(type);
		}catch (IOException e) {
			e.printStackTrace();
		}

		NetworkUtil.GI().sendMessage(message);
	}

	//bau cua
	public static void onJoinBauCua()
	{
		Message message = new Message(CMDClient.CMD_JOIN_BAUCUA);
		NetworkUtil.GI().sendMessage(message);

	}
	/**
	 * Each stake is written as a long in array order with no count in front, unlike startSlot. An
	 * empty array sends the command with no payload. A null array throws NullPointerException,
	 * which falls outside the IOException handler.
	 */
	public static void onStartBauCua(long[] bet)
	{
		Message message = new Message(CMDClient.CMD_CUOC_BAUCUA);
		try {
			for (int i = 0; i < bet.length ; i++) {
				message.writer().writeLong(bet[i]);
			}

		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);

	}

	public static void onExitBauCua()
	{
		Message message = new Message(CMDClient.CMD_EXIT_BAUCUA);
		NetworkUtil.GI().sendMessage(message);

	}

	/**
	 * Same shape as the poker-mini history request: one int room id.
	 */
	public static void onHistoryBauCua(int roomId)
	{
		Message message = new Message(CMDClient.CMD_HISTORY_BAUCUA);
		try {
			message.writer().writeInt(roomId);
		}catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}


	//============================chat========================
	public static void onSendMsgChat(String st)
	{
		Message msg = new Message(CMDClient.CMD_CHAT_ROOM);
		try {
			msg.writer().writeUTF(st);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}


	///==========code ==================
	public static void sendGiftCode(String gift)
	{
		Message message = new Message(CMDClient.CMD_GIFT_CODE);
		try {
			message.writer().writeUTF(gift);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

	/**
	 * Target user id and amount are both written as longs, user id first.
	 */
	public static void onXuToNick(long userID, long xu) {
		Message msg = new Message(CMDClient.CMD_XU_TO_NICK);
		try {
			msg.writer().writeLong(userID);
			msg.writer().writeLong(xu);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}


	/**
	 * A constant byte 1 is the only payload.
	 */
	public static void onGetLink()
	{
		Message msg = new Message(CMDClient.CMD_GET_LINKDOWNLOAD);
		try {
			msg.writer().writeByte(1);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(msg);
	}

	// ============================ gift-card
	public static void getHistoryGift()
	{
		Message message = new Message(CMDClient.CMD_HISTORY_GET_GIFT);
		NetworkUtil.GI().sendMessage(message);
	}

	/**
	 * The id is sent as an int after the cancel command.
	 */
	public static void sendCancelGift(int id)
	{
		Message message = new Message(CMDClient.CMD_CANCEL_GET_GIFT);
		try {
			message.writer().writeInt(id);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

	//=================================agency========================================

	public static void getDaiLy()
	{
		Message msg = new Message(CMDClient.CMD_AGENCY_INFO);
		NetworkUtil.GI().sendMessage(msg);
	}
	/**
	 * Layout: recipient nick, message content, then the amount as a long. The amount is not
	 * checked on the client.
	 */
	public static void sendTranferMoney(String nick, String content, long money)
	{
		Message message = new Message(CMDClient.CMD_TRANS_MONEY);
		try {
			message.writer().writeUTF(nick);
			message.writer().writeUTF(content);
			message.writer().writeLong(money);
		} catch (IOException e) {
			e.printStackTrace();
		}
		NetworkUtil.GI().sendMessage(message);
	}

}
