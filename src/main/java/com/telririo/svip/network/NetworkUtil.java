/*
 * Keeps one TCP connection to the game server, served by background threads that share the
 * singleton's connected flag, socket and streams. connect starts a NetworkInit thread that
 * retries; doConnect opens the streams, sets connected, and starts a MessageCollector thread that
 * feeds framed messages to the registered MessageHandler and a SendMsg thread that pings.
 * cleanNetwork clears the flag, which ends both loops, and closes the socket. The handler must be
 * registered before connect, since the success and read paths call it directly.
 */
package com.telririo.svip.network;

import com.telririo.svip.statics.CMDClient;
import com.telririo.svip.statics.Res;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkUtil {
	protected static NetworkUtil instance;

	private MessageCollector messageCollector;

	private Socket socket;

	private DataInputStream inputStream;

	private OutputStream outputStream;

	private NetworkInit netWorkinit;

	private MessageHandler messageHandler;

	private SendMsg sendMsg ;

	private Message msgPing;
	public boolean connected ;
	private int timePing ;

	public static NetworkUtil GI(){
			if(instance == null)
				instance = new NetworkUtil();
			return instance;
	}


	public NetworkUtil(){
		connected=false;
		msgPing = new Message(CMDClient.CMD_PING_PONG);
		timePing = 0;
	}

	public boolean isConnected()
	{
		return connected;
	}

    public void registerHandler(MessageHandler _handler)
    {
    	messageHandler = _handler;
    }

	public void connect(Message m)
	{
		// When already connected this only sends m, if given; otherwise the new NetworkInit
		// carries m and sends it once the socket is open.
		if(!connected)
		{
			try {
				if(netWorkinit!=null)
					netWorkinit.cancel();

				// Each attempt starts a new background thread, after setting maxretry to 20 on any
				// earlier NetworkInit so that its loop stops.
				// The system property svip.host points the client at another server.
				String host = System.getProperty("svip.host", "game.server.example");
				netWorkinit =  new NetworkInit(host, host, Res.PORT, m);
				new Thread(netWorkinit).start();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else {
			if (m != null)
				sendMessage(m);
		}
	}
	
	  public void sendMessage(Message msg)
	  {
			try {
				if(msg.command != CMDClient.CMD_PING_PONG){
					System.out.println("send " + (int)msg.command );
				}
				// The whole encoded message goes out in one write; any exception, including a null
				// stream before the first connection, is swallowed, so the caller gets no sign
				// that a send failed.
				byte[] buffer = msg.toByteArray();
				outputStream.write(buffer);
				outputStream.flush();
			} catch (Exception e) {
				try {
					outputStream.flush();
				}
				catch(Exception ee)
				{

				}
			}
	  }

	
	  private void ping() {

		  // SendMsg calls this every 200 ms: the first ping goes out on the seventh call, and
		  // since the counter restarts at 1, one follows every sixth call after that, about every
		  // 1.2 seconds.
		  if (timePing > 5) {
			  sendMessage(msgPing);
			  timePing = 0;
		  }
		  timePing ++;
	  }

  public void close(){
	  cleanNetwork();
  }

	/**
	 * Unlike close, this tells the handler before tearing the connection down.
	 */
	public void disconnect(){

			if(messageHandler != null)
			{
				System.out.println("=====vao disconnect");
				messageHandler.onDisconnected();
			}
			cleanNetwork();
	}

	class MessageCollector implements Runnable {
        /**
         * Frame: one command byte, a two-byte unsigned big-endian length, then that many payload
         * bytes; e.g. 05 00 03 41 42 43 gives command 5 with a 3-byte payload. readFully blocks
         * until the payload is complete or the stream ends.
         */
        private Message readMessage() throws IOException {
			byte b= inputStream.readByte();
			if(b != 46 )
				System.out.println("Read " + b);
			int size = inputStream.readUnsignedShort();
			byte[] data = new byte[size];
			inputStream.readFully(data);
			return new Message(b, data);
        }
        
        @Override
		public void run() {
			try {
				while (isConnected()) {
					Message message = readMessage();
					messageHandler.processMessage(message);
				}
			} catch (Exception e) {
				
			} finally {
				// The loop ends by exception, for example when cleanNetwork closes the socket; if
				// connected was already cleared the handler is not told again, otherwise the lost
				// link is reported and cleaned up here.
				if(connected)
				{
					if(messageHandler != null)
					{
						System.out.println("=====vao disconnect");
						messageHandler.onDisconnected();
					}

					cleanNetwork();
				}
			}
		}
	}
	
	  class NetworkInit implements Runnable {
		  private final String host;
		  private final String host2;
		  private final int port;
		  private int maxretry = 1;
		  private Message message;
		  
		  NetworkInit(String host, String host2,int port, Message messages) {
			  connected=false;
			  this.host = host;this.host2 = host2;
			  this.port = port;
			  this.message = messages;
		  }

		  private void cancel(){
			  maxretry = 20;
		  }
		  
		  public void doConnect(String IP, int P, Message m) throws Exception {
		    	 socket = new Socket();
			     socket.setReuseAddress(true);
			     socket.connect(new InetSocketAddress(IP, P));
			     socket.setKeepAlive(true);
			     socket.setTcpNoDelay(true);

			     outputStream = new DataOutputStream(socket.getOutputStream());
			     inputStream = new DataInputStream(socket.getInputStream());
			     // connected must be true before the threads start, since both loops exit at once
			     // while it is false; the optional message is sent only after they are running.
			     connected=true;
			     messageCollector = new MessageCollector();
			     sendMsg = new SendMsg();
			     new Thread(messageCollector).start();
			     new Thread(sendMsg).start();
			     if(m!=null)
			     	sendMessage(m);
			}
		  
		  
		  
	        @Override
	        public void run() {
	        	// maxretry starts at 1 and rises by one per failure, giving up to 17 attempts one
	        	// second apart, with odd counts using host and even counts host2; a cancel pushes
	        	// it to 20 and ends the loop at its next check.
	        	while(maxretry < 18 && !connected) {
		        	try
		        	{
		        		if(maxretry%2 ==1)
		        		{
			        		doConnect(host ,port, message);
				        	messageHandler.onConnectOk();
		        		}
		        		else
		        		{
			        		doConnect(host2 ,port, message);
				        	messageHandler.onConnectOk();
		        		}
			        	break;
		        	}
		        	catch(Exception e)
		        	{
		        		maxretry++;
			            try {
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
						}
		        		continue;
		        	}
	        	}
	        	// After a cancel maxretry is 20 or more, so close is skipped and a superseded
	        	// attempt leaves a newer connection alone; after 17 failures close runs without
	        	// calling onDisconnected.
	        	if(!connected)
	        	{
	        		if(maxretry <20)
	        			close();
	        	}
	        }
	 }

	private class SendMsg implements Runnable {
		@Override
		public void run() {
			while (isConnected()) {
				try {
					// sends a ping every few iterations
					ping();			
					Thread.sleep(200);
				} catch (Exception e) {
				}
			}
		}
	}
	
	  public void cleanNetwork() {
		  	try
			{
		    	// Clearing the flag first stops the read and ping loops and tells the read
		    	// thread's finally block not to report the disconnect again; closing the socket
		    	// also ends a read in progress.
		    	connected = false;
		    	if(outputStream!=null)
		        	outputStream.close();
		        outputStream=null;
		        if(inputStream!=null)
		        	inputStream.close();
		        inputStream=null;
		        if(socket!=null)
		        	socket.close();
		        socket=null;
		        
		        // Any exception above is ignored; otherwise the calling thread pauses 100 ms
		        // before returning.
		        System.gc();
				Thread.sleep(100);
			}
		  	catch(Exception e)
		  	{
		  	}
	    }
}
