//Stands in for JXTA's pipe service, and no more: JXTA 2.5's network layer does not start on Java 9 or later.
//Each line typed, "room" or "file" then name=value elements, becomes a JXTA message for that receiver.
package dortavia.SMT;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.jxta.endpoint.ByteArrayMessageElement;
import net.jxta.endpoint.Message;
import net.jxta.endpoint.StringMessageElement;
import net.jxta.pipe.PipeMsgEvent;
import net.jxta.pipe.PipeMsgListener;

import dortavia.util.PeerUtilities;

public class PipeExample{

	public static void main(String[] args) throws Exception{
		PeerUtilities.getInstance().setPeerName(args[0]);
		PeerUtilities.getInstance().setCollaborationMode(Integer.parseInt(args[1]));
		new File("SharedFolder").mkdirs();
		PipeMsgListener room = new RoomMsgReceiver();
		PipeMsgListener file = new FileMsgReceiver();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while((line = in.readLine())!=null){
			try{
				String[] parts = line.trim().split(" +(?=\\w+=)");
				Message message = new Message();
				for(int i=1;i<parts.length;i++){
					String[] element = parts[i].split("=",2);
					message.addMessageElement(element[0].equals("f")?new ByteArrayMessageElement("f",null,Files.readAllBytes(Paths.get(element[1])),null):new StringMessageElement(element[0],element[1],null));
				}
				(parts[0].equals("room")?room:file).pipeMsgEvent(new PipeMsgEvent(message,message,null));
			}
			catch(Exception e){e.printStackTrace();}
		}
	}
}
