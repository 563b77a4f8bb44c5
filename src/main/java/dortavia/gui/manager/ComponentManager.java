package dortavia.gui.manager;

public class ComponentManager{

	public void setWindowMaxSize(int OID,String source,String sourceID){
		System.out.println(source+" maximizes the window");
	}

	public void setWindowSize(int OID,String source,String sourceID,int width,int height){
		System.out.println(source+" sizes the window "+width+"x"+height);
	}
}
