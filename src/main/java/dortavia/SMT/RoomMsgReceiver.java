/*
 * Dispatches room messages from a JXTA pipe to per-feature managers. Every message carries the
 * numeric codes m, c, a and o and a destination d. It is handled only if it is addressed to "all"
 * or to this peer, and only if m equals the peer's collaboration mode, unless a is 2 or 3. The c
 * code decides which extra elements are read, and the a code then picks the manager call. The o
 * code and the sender's name and ID are passed through.
 */
package dortavia.SMT;

import java.io.InputStream;

import net.jxta.endpoint.ByteArrayMessageElement;
import net.jxta.endpoint.Message;
import net.jxta.pipe.PipeMsgEvent;
import net.jxta.pipe.PipeMsgListener;

import dortavia.PCS.RoomChatManager;
import dortavia.PRA.IdentityControl;
import dortavia.PRA.PresenceManager;
import dortavia.application.jointdrawpad.JointDrawPadManager;
import dortavia.application.remotetester.TestManager;
import dortavia.application.sample.SampleManager;
import dortavia.application.sharedbrowser.BrowserManager;
import dortavia.application.sharedfolder.SharedFolderManager;
import dortavia.application.subaruavatar.SubaruAvatarManager;
import dortavia.gui.manager.ComponentManager;
import dortavia.gui.manager.FileMsgManager;
import dortavia.gui.manager.TabChangeManager;
import dortavia.util.PeerUtilities;

public class RoomMsgReceiver implements PipeMsgListener{

	/**
	 * One instance of each manager is built per receiver and reused for every message it handles.
	 * PeerUtilities comes from the shared getInstance() accessor.
	 */
	PeerUtilities peerutilities = PeerUtilities.getInstance();
	PresenceManager presencemanager = new PresenceManager();
	IdentityControl identitycontrol = new IdentityControl();
	TabChangeManager tabchangemanager = new TabChangeManager();
	JointDrawPadManager jointdrawpadmanager = new JointDrawPadManager();
	ComponentManager componentmanager = new ComponentManager();
	RoomChatManager roomchatmanager = new RoomChatManager();
	BrowserManager browsermanager = new BrowserManager();
	TestManager testmanager = new TestManager();
	SampleManager samplemanager = new SampleManager();
	SharedFolderManager sharedfoldermanager = new SharedFolderManager();
	SubaruAvatarManager subaruavatarmanager = new SubaruAvatarManager();
	FileMsgManager filemsgmanager = new FileMsgManager();
	
	public void pipeMsgEvent(PipeMsgEvent evt){
		//ここでメッセージの解析
		Message message = evt.getMessage();
		// All four codes are parsed before any filtering. A non-numeric value makes parseInt throw
		// NumberFormatException, which ends handling before the destination check.
		int MID = Integer.parseInt(message.getMessageElement("m").toString());
		int CID = Integer.parseInt(message.getMessageElement("c").toString());
		int AID = Integer.parseInt(message.getMessageElement("a").toString());
		int OID = Integer.parseInt(message.getMessageElement("o").toString());
		String dest = message.getMessageElement("d").toString();

		// Messages naming another peer are dropped silently.
		if(dest.equals("all")||dest.equals(peerutilities.getPeerName())){
		
			// Actions 2 and 3 bypass the mode check. For example, with mode 1 and MID 2, AID 6 is
			// dropped, but AID 2 is still handled.
			if(peerutilities.getCollaborationMode()==MID||AID==2||AID==3){
			
				// The sender's name and ID are read only after both filters pass.
				String source = message.getMessageElement("s").toString();
				String sourceID = message.getMessageElement("sid").toString();
		
				// CID sets the payload shape, and the same AID means a different call under each
				// CID. For example, AID 10 reaches stopOrRefresh, resultCheck, comprun or saveFile
				// for CID 1 to 4.
				switch(CID){
					
					// CID 1 has no payload, so only OID and the sender are passed on.
					case 1:{
						
						switch(AID){

							case 2:
								presencemanager.setPingPong(OID,source,sourceID);
								break;
							case 3:
								identitycontrol.setIdentity(OID,source,sourceID);
								break;
							case 5:
								componentmanager.setWindowMaxSize(OID,source,sourceID);
								break;
							case 9:
								jointdrawpadmanager.setColorAndClear(OID,source,sourceID);
								break;
							case 10:
								testmanager.stopOrRefresh(OID,source);
								break;
							case 11:
								samplemanager.setBackColor(OID,source,sourceID);
								break;
							case 12:
								filemsgmanager.getFileResponseMsg(OID,source,sourceID);
								break;
								
							default:
								// Unknown AIDs are only logged. The label shows the rejecting
								// branch: CODE1 for CID 1, CODE3 for CID 2, CODE2 for CID 3 and
								// CODE4 for CID 4.
								System.out.println("CODE1");
								break;
						
						}
						
						break;
						
					}
					// CID 2 carries one text element "1". AID 4 and AID 10 need it to be an
					// integer string.
					case 2:{
	
						String text1 = message.getMessageElement("1").toString();
						
						switch(AID){

							case 4:
								tabchangemanager.setTab(OID,source,sourceID,Integer.parseInt(text1));
								break;
							case 6:
								roomchatmanager.setMessage(OID,source,sourceID,text1);
								break;
							case 7:
								browsermanager.setValue(OID,source,sourceID,text1);
								break;
							case 10:
								// resultCheck gets dest instead of sourceID, and here dest is
								// either "all" or this peer's name.
								testmanager.resultCheck(OID,source,dest,Integer.parseInt(text1));
								break;
							case 11:
								samplemanager.setMessage(OID,source,sourceID,text1);
								break;
							case 12:
								filemsgmanager.getFileRequestMsg(OID,source,sourceID,text1);
								break;
							case 13:
								subaruavatarmanager.setMessage(OID,source,sourceID,text1);
								break;

							default:
								System.out.println("CODE3");
								break;
						
						}
				
						break;
					}
					// CID 3 carries the two text elements "1" and "2". AID 5 and AID 9 parse both
					// as integers, and the other actions pass them as strings.
					case 3:{
					
						String text1 = message.getMessageElement("1").toString();
						String text2 = message.getMessageElement("2").toString();
		
						switch(AID){

							case 3:
								identitycontrol.setAppoint(OID,source,sourceID,text1,text2);
								break;
							case 5:
								componentmanager.setWindowSize(OID,source,sourceID,Integer.parseInt(text1),Integer.parseInt(text2));
								break;
							case 9:
								jointdrawpadmanager.setCoordinates(OID,source,sourceID,Integer.parseInt(text1),Integer.parseInt(text2));
								break;
							case 10:
								testmanager.comprun(OID,source,sourceID,text1,text2);
								break;
							case 13:
								subaruavatarmanager.setAvatarPoint(OID,source,sourceID,text1,text2);
								break;
							
							default:
								System.out.println("CODE2");
								break;
						
						}
				
						break;
					}
					case 4:{
	
						String text1 = message.getMessageElement("1").toString();
						String text2 = message.getMessageElement("2").toString();
						// The cast needs element "f" to be a ByteArrayMessageElement. Any other
						// element type throws ClassCastException before dispatch.
						ByteArrayMessageElement bame = (ByteArrayMessageElement)message.getMessageElement("f");
						
						switch(AID){

							case 8:
								sharedfoldermanager.setFile(OID,source,sourceID,text1,text2,bame);
								break;
							case 10:
								testmanager.saveFile(source,sourceID,text1,text2,bame);
								break;

							default:
								System.out.println("CODE4");
								break;
						
						}
					
						break;
					}
					// CID 5 delivers one file as a stream. Element "1" is the name and "f" is read
					// through getStream().
					case 5:{
					
						switch(AID){

							case 8:
								String fileName = message.getMessageElement("1").toString();
								InputStream f = null;
								try{
									f = message.getMessageElement("f").getStream();
								}
								catch(Exception e){e.printStackTrace();}
								sharedfoldermanager.setFile(OID,source,sourceID,fileName,f);
								break;
							
							default:
								// Other AIDs under CID 5 are dropped without any log line, unlike
								// every other CID.
								break;
						
						}
						
						break;
					}	
					// Unknown CIDs print RECEIVER and are otherwise ignored.
					default:
						System.out.println("RECEIVER");
						break;
					
				}
				
			}
			
		}

	}
	
}
