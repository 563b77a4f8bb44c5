package dortavia.gui.manager;

public class FileMsgManager{

	public void getFileRequestMsg(int OID,String source,String sourceID,String fileName){
		System.out.println(source+" requests "+fileName);
	}

	public void getFileResponseMsg(int OID,String source,String sourceID){
		System.out.println(source+" answers "+OID);
	}
}
