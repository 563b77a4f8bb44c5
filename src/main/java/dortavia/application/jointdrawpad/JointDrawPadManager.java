package dortavia.application.jointdrawpad;

import java.util.ArrayList;

public class JointDrawPadManager{

	private int color = 0;
	private ArrayList<int[]> points = new ArrayList<int[]>();

	public void setColorAndClear(int OID,String source,String sourceID){
		if(OID==0){
			points.clear();
			System.out.println(source+" clears the pad");
		}
		else{
			color = OID;
			System.out.println(source+" takes colour "+color);
		}
	}

	public void setCoordinates(int OID,String source,String sourceID,int x,int y){
		points.add(new int[]{x,y,color});
		System.out.println(source+" draws "+x+","+y+" in colour "+color+"; points: "+points.size());
	}
}
