package dortavia.SMT;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.jxta.endpoint.ByteArrayMessageElement;
import net.jxta.endpoint.Message;
import net.jxta.endpoint.StringMessageElement;
import net.jxta.pipe.PipeMsgEvent;
import net.jxta.pipe.PipeMsgListener;

import org.junit.Before;
import org.junit.Test;

import dortavia.util.PeerUtilities;

public class ReceiversTest{

	RoomMsgReceiver room = new RoomMsgReceiver();

	@Before
	public void setUp(){
		PeerUtilities.getInstance().setPeerName("me");
		PeerUtilities.getInstance().setCollaborationMode(0);
		for(String d:new String[]{"SharedFolder","RemoteTest"}){
			File[] files = new File(d).listFiles();
			for(int i=0;files!=null&&i<files.length;i++){
				files[i].delete();
			}
			new File(d).delete();
		}
		new File("SharedFolder").mkdirs();
	}

	//hands r a message of "m=0 d=all s=p1 sid=id1", then elements (a name given again replaces it) and f; returns what it printed
	static String send(PipeMsgListener r,String elements,byte[]... f){
		Message message = new Message();
		for(String p:("m=0 d=all s=p1 sid=id1 "+elements).split(" ")){
			String[] e = p.split("=",2);
			message.replaceMessageElement(new StringMessageElement(e[0],e[1],null));
		}
		for(byte[] b:f){
			message.addMessageElement(new ByteArrayMessageElement("f",null,b,null));
		}
		PrintStream out = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b));
		try{
			r.pipeMsgEvent(new PipeMsgEvent(message,message,null));
		}
		finally{System.setOut(out);}
		return b.toString();
	}

	static String read(String name) throws Exception{
		return Files.readString(Path.of("SharedFolder",name));
	}

	@Test
	public void fileInPieces() throws Exception{
		FileMsgReceiver r = new FileMsgReceiver();
		send(r,"1=j.txt-tomscopfile-0 2=j.txt 3=1","ab".getBytes());
		send(r,"1=j.txt-tomscopfile-1 2=j.txt 3=1","cd".getBytes());
		assertEquals("abcd",read("j.txt"));
		assertFalse(new File("SharedFolder/j.txt-tomscopfile-0").exists()||new File("SharedFolder/j.txt-tomscopfile-1").exists());
		assertTrue(send(r,"1=../x-tomscopfile-0 2=../x 3=0","ab".getBytes()).contains("Invalid file name"));
		assertFalse(new File("x-tomscopfile-0").exists());
		//a piece that can't be saved stops the join and keeps the other piece
		new File("SharedFolder/k-tomscopfile-1").mkdir();
		new File("SharedFolder/l-tomscopfile-0").mkdir();
		for(String p:new String[]{"k","l"}){
			send(r,"1="+p+"-tomscopfile-0 2="+p+" 3=1","ab".getBytes());
			send(r,"1="+p+"-tomscopfile-1 2="+p+" 3=1","cd".getBytes());
		}
		assertTrue(new File("SharedFolder/k-tomscopfile-0").exists()&&new File("SharedFolder/l-tomscopfile-1").exists());
		assertFalse(new File("SharedFolder/k").exists()||new File("SharedFolder/l").exists());
	}

	@Test
	public void presence(){
		send(room,"c=1 a=2 o=0 s=p2");
		assertEquals("p1 is here; present: [p1, p2]\n",send(room,"c=1 a=2 o=0"));
	}

	@Test
	public void identity(){
		assertEquals("p1 is id1\np1 appoints p2 as host\n",send(room,"c=1 a=3 o=0")+send(room,"c=3 a=3 o=0 1=p2 2=host"));
	}

	@Test
	public void tabChange(){
		assertEquals("p1 opens tab 3\n",send(room,"c=2 a=4 o=0 1=3"));
	}

	@Test
	public void window(){
		assertEquals("p1 maximizes the window\np1 sizes the window 800x600\n",send(room,"c=1 a=5 o=0")+send(room,"c=3 a=5 o=0 1=800 2=600"));
	}

	@Test
	public void roomChat(){
		assertEquals("p1: hi\n",send(room,"c=2 a=6 o=0 1=hi"));
	}

	@Test
	public void sharedBrowser(){
		assertEquals("p1 opens http://x\n",send(room,"c=2 a=7 o=0 1=http://x"));
	}

	@Test
	public void sharedFolder() throws Exception{
		send(room,"c=4 a=8 o=0 1=/d/s4.txt 2=z","ab".getBytes());
		send(room,"c=5 a=8 o=0 1=s5.txt","cd".getBytes());
		assertEquals("abcd",read("s4.txt")+read("s5.txt"));
	}

	@Test
	public void drawPad(){
		assertEquals("p1 takes colour 4\np1 draws 1,2 in colour 4; points: 1\np1 clears the pad\np1 draws 3,4 in colour 4; points: 1\n",
			send(room,"c=1 a=9 o=4")+send(room,"c=3 a=9 o=0 1=1 2=2")+send(room,"c=1 a=9 o=0")+send(room,"c=3 a=9 o=0 1=3 2=4"));
	}

	@Test
	public void remoteTester(){
		assertEquals("p1 sends the test Hi.java\nhi x\np1 runs Hi.java: exit code 3\np1 reports the result 5\np1 stops the test\n",
			send(room,"c=4 a=10 o=0 1=Hi.java 2=z","class Hi{public static void main(String[] a){System.out.println(\"hi \"+a[0]);System.exit(3);}}".getBytes())
			+send(room,"c=3 a=10 o=0 1=Hi.java 2=x")+send(room,"c=2 a=10 o=0 1=5")+send(room,"c=1 a=10 o=0"));
	}

	@Test
	public void sample(){
		assertEquals("p1 sets the back colour 7\np1 writes hi\n",send(room,"c=1 a=11 o=7")+send(room,"c=2 a=11 o=0 1=hi"));
	}

	@Test
	public void fileRequest(){
		assertEquals("p1 requests a.txt\np1 answers 1\n",send(room,"c=2 a=12 o=0 1=a.txt")+send(room,"c=1 a=12 o=1"));
	}

	@Test
	public void avatar(){
		assertEquals("p1's avatar says hi\np1's avatar moves to 3,4\n",send(room,"c=2 a=13 o=0 1=hi")+send(room,"c=3 a=13 o=0 1=3 2=4"));
	}

	@Test
	public void onlyThisPeerAndMode(){
		assertEquals("p1: hi\n",send(room,"c=2 a=6 o=0 d=other 1=no")+send(room,"c=2 a=6 o=0 d=me 1=hi"));
		PeerUtilities.getInstance().setCollaborationMode(1);
		assertEquals("p1 is here; present: [p1]\np1 is id1\n",send(room,"c=2 a=6 o=0 1=no")+send(room,"c=1 a=2 o=0")+send(room,"c=1 a=3 o=0"));
	}
}
