package dortavia.PCS;

public class RoomChatManager{

	public void setMessage(int OID,String source,String sourceID,String text){
		System.out.println(source+": "+text);
	}
}
