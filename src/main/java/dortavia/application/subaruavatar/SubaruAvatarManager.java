package dortavia.application.subaruavatar;

public class SubaruAvatarManager{

	public void setMessage(int OID,String source,String sourceID,String text){
		System.out.println(source+"'s avatar says "+text);
	}

	public void setAvatarPoint(int OID,String source,String sourceID,String x,String y){
		System.out.println(source+"'s avatar moves to "+x+","+y);
	}
}
