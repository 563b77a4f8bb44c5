package dortavia.application.sharedfolder;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import net.jxta.endpoint.ByteArrayMessageElement;

public class SharedFolderManager{

	public void setFile(int OID,String source,String sourceID,String text1,String text2,ByteArrayMessageElement bame){
		setFile(OID,source,sourceID,text1,bame.getStream());
	}

	public void setFile(int OID,String source,String sourceID,String fileName,InputStream f){
		try{
			String name = new File(fileName).getName();
			Files.copy(f,new File("SharedFolder",name).toPath(),StandardCopyOption.REPLACE_EXISTING);
			f.close();
			System.out.println(source+" shares "+name);
		}
		catch(Exception e){e.printStackTrace();}
	}
}
