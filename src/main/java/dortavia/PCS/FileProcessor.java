package dortavia.PCS;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class FileProcessor{

	public static void merge(String original,int maxIndex){
		try{
			FileOutputStream os = new FileOutputStream(new File("SharedFolder",original));
			for(int i=0;i<=maxIndex;i++){
				os.write(Files.readAllBytes(piece(original,i).toPath()));
			}
			os.close();
		}
		catch(Exception e){e.printStackTrace();}
	}

	public void deleteSplitedFile(String original,int maxIndex){
		for(int i=0;i<=maxIndex;i++){
			piece(original,i).delete();
		}
	}

	private static File piece(String original,int i){
		return new File("SharedFolder",original+"-tomscopfile-"+i);
	}
}
