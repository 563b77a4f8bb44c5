/*
 * Receives one chunk of a split file from a JXTA pipe message and writes it under SharedFolder.
 * Element "1" gives the chunk name, "2" the original name, "3" the highest index, and "f" the
 * bytes. When the chunk whose index equals that highest index arrives, FileProcessor merges the
 * pieces and then deletes them. The fields are overwritten by every event.
 */
package dortavia.SMT;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.jxta.endpoint.Message;
import net.jxta.pipe.PipeMsgEvent;
import net.jxta.pipe.PipeMsgListener;

import dortavia.PCS.FileProcessor;

public class FileMsgReceiver implements PipeMsgListener{

	private String fileName;
	private int maxIndex=-1;
	InputStream is = null;
	private String originalFileName = "";
	private FileProcessor fileprocessor = new FileProcessor();
	
	public void pipeMsgEvent(PipeMsgEvent e){
		Message message = e.getMessage();
		
		fileName = message.getMessageElement("1").toString();
		originalFileName = message.getMessageElement("2").toString();
		maxIndex = Integer.parseInt(message.getMessageElement("3").toString());

		try{
			is = message.getMessageElement("f").getStream();
		}
		catch(Exception ee){ee.printStackTrace();return;}
		String savePath = "SharedFolder"+File.separator+fileName;
		try{
			File baseDir = new File("SharedFolder").getCanonicalFile();
			File target = new File(savePath).getCanonicalFile();
			// Comparing canonical paths rejects names such as "../x" that resolve outside
			// SharedFolder. Adding the separator keeps a sibling such as "SharedFolderX" from
			// passing the prefix test.
			if(!target.getPath().startsWith(baseDir.getPath() + File.separator)){
				System.out.println("Invalid file name: " + fileName);
				if(is != null){
					is.close();
				}
				return;
			}
		}
		catch(Exception ex){
			ex.printStackTrace();
			return;
		}
		try{
			byte[] data = new byte[is.available()];
			is.read(data);
			is.close();
			try(FileOutputStream os = new FileOutputStream(savePath)){
				os.write(data);
			}
		}
		catch(Exception eee){eee.printStackTrace();return;}
		
		// The index is the text after the original name and "-tomscopfile-". For "a.txt" and
		// "a.txt-tomscopfile-3", the substring starts at 5+13=18 and gives 3.
		int index = Integer.parseInt(fileName.substring((originalFileName+"-tomscopfile-").length()));

		if(index==maxIndex){
			// Arrival of index maxIndex alone starts the merge. The pieces are removed only when
			// merge returns true.
			if(FileProcessor.merge(originalFileName, maxIndex)){
				fileprocessor.deleteSplitedFile(originalFileName, maxIndex);
			}
		}
	}
}
