package dortavia.util;

public class PeerUtilities{

	private static PeerUtilities instance = new PeerUtilities();
	private String peername;
	private int collaborationmode;

	public static PeerUtilities getInstance(){
		return instance;
	}

	public String getPeerName(){
		return peername;
	}

	public void setPeerName(String peername){
		this.peername = peername;
	}

	public int getCollaborationMode(){
		return collaborationmode;
	}

	public void setCollaborationMode(int collaborationmode){
		this.collaborationmode = collaborationmode;
	}
}
