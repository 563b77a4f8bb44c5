package dortavia.PRA;

import java.util.TreeMap;

public class PresenceManager{

	private TreeMap<String,String> peers = new TreeMap<String,String>();

	public void setPingPong(int OID,String source,String sourceID){
		peers.put(source,sourceID);
		System.out.println(source+" is here; present: "+peers.keySet());
	}
}
