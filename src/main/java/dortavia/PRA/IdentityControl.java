package dortavia.PRA;

public class IdentityControl{

	public void setIdentity(int OID,String source,String sourceID){
		System.out.println(source+" is "+sourceID);
	}

	public void setAppoint(int OID,String source,String sourceID,String text1,String text2){
		System.out.println(source+" appoints "+text1+" as "+text2);
	}
}
