package dortavia.application.sharedbrowser;

public class BrowserManager{

	public void setValue(int OID,String source,String sourceID,String url){
		System.out.println(source+" opens "+url);
	}
}
