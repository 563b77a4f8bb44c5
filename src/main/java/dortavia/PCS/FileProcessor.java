package dortavia.PCS;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

public class FileProcessor{

	public static boolean merge(String original,int maxIndex){
		File file = new File("SharedFolder",original);
		try(FileOutputStream os = new FileOutputStream(file)){
			for(int i=0;i<=maxIndex;i++){
				os.write(Files.readAllBytes(piece(original,i).toPath()));
			}
			return true;
		}
		catch(Exception e){e.printStackTrace();file.delete();return false;}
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
