package MITI.web.MIMBWeb;

import java.util.ArrayList;

/**
 * What an export left to download: one directory (DIRECTORY) or files (FILE) on the web server.
 */
public class DownloadFileStuff {

	private String downloadType = null;
	private ArrayList fileList = null;

	public DownloadFileStuff(String downloadType, ArrayList fileList){
		this.downloadType = downloadType;
		this.fileList = fileList;
	}

	public String getDownloadType(){
		return downloadType;
	}

	/**
	 * The paths of the files, or of the one directory.
	 */
	public ArrayList getFileList(){
		return fileList;
	}
}
