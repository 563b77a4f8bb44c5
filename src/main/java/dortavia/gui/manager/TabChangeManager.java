package dortavia.gui.manager;

public class TabChangeManager{

	public void setTab(int OID,String source,String sourceID,int tab){
		System.out.println(source+" opens tab "+tab);
	}
}
