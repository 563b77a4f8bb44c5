package dortavia.application.sample;

public class SampleManager{

	public void setBackColor(int OID,String source,String sourceID){
		System.out.println(source+" sets the back colour "+OID);
	}

	public void setMessage(int OID,String source,String sourceID,String text){
		System.out.println(source+" writes "+text);
	}
}
