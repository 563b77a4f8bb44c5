package dortavia.application.remotetester;

import java.io.File;
import java.nio.file.Files;

import net.jxta.endpoint.ByteArrayMessageElement;

public class TestManager{

	private Process process;

	public void saveFile(String source,String sourceID,String text1,String text2,ByteArrayMessageElement bame){
		try{
			new File("RemoteTest").mkdirs();
			Files.write(new File("RemoteTest",new File(text1).getName()).toPath(),bame.getBytes());
			System.out.println(source+" sends the test "+text1);
		}
		catch(Exception e){e.printStackTrace();}
	}

	public void comprun(int OID,String source,String sourceID,String text1,String text2){
		try{
			process = new ProcessBuilder("java",text1,text2).directory(new File("RemoteTest")).redirectErrorStream(true).start();
			System.out.print(new String(process.getInputStream().readAllBytes()));
			System.out.println(source+" runs "+text1+": exit code "+process.waitFor());
		}
		catch(Exception e){e.printStackTrace();}
	}

	public void resultCheck(int OID,String source,String dest,int result){
		System.out.println(source+" reports the result "+result);
	}

	public void stopOrRefresh(int OID,String source){
		if(process!=null){
			process.destroy();
		}
		System.out.println(source+" stops the test");
	}
}
