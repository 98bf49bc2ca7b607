package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.DownloadFileStuff;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;

/**
 * Prepares the download of the exported files. Puts the download type, the file list,
 * the temp directory and the default download name into the context, or writes a
 * plain text message and ends the chain if there is nothing to download.
 */
public class PostProcessExport implements Command {

	private static final String _EXPORTED_FILE = "Exported_File";
	private static final String _EXPORTED_ZIP = "exportDirectory.zip";
	
	/**
	 * @see org.apache.commons.chain.Command#execute(org.apache.commons.chain.Context)
	 */
	public boolean execute(Context ctx) throws Exception {
		ServletActionContext actionctx = (ServletActionContext) ctx;
		HttpServletResponse response = actionctx.getResponse();
		HttpServletRequest request = actionctx.getRequest();
		Map reqParams = request.getParameterMap();
		String defaultFileName = _EXPORTED_FILE; 
		// Only the last name segment is kept, so "a/b/out.xml" becomes "out.xml".
		String[] fileNameArray = (String[]) reqParams.get(Helper.KEY_FILENAME);
		if (fileNameArray != null){
			defaultFileName = fileNameArray[0];
			if (defaultFileName != null)
				defaultFileName = new File(defaultFileName).getName();
		}
		SessionMemento session = (SessionMemento) request.getSession().getAttribute(Helper._MEMENTO);
		// Returning true ends the chain after the plain text reply, so no download command runs.
		if (session == null) {
			PrintWriter writer = response.getWriter();
			response.setContentType("text/plain");
			writer.println("Session has expired. Please refresh your browser.");
			return true;
		}
		DownloadFileStuff file = session.getDownloadedFiles();
		ArrayList fileList = file.getFileList();
		if (fileList == null || fileList.size() <= 0) {
			PrintWriter writer = response.getWriter();
			response.setContentType("text/plain");
			writer.println("There are no files to be downloaded.");
			return true;
		}//Files to be downloaded are there
		String path = Helper.getTempDirPath();
		if (path == null){
			PrintWriter writer = response.getWriter();
			response.setContentType("text/plain");
			writer.println(Helper.ERR_TEMP_DIR_NOTFOUND);
			return true;
		}
		// Later commands read these values under DownloadFile's keys.
		ctx.put(DownloadFile.TYPE, file.getDownloadType());
		ctx.put(DownloadFile.FILES, fileList);
		ctx.put(DownloadFile.FILE_PATH, path);
		//Calculate default name depending on the download type. If there is only one file
		//the default file name has to be correct
		if (DownloadFile._FILE.equals(file.getDownloadType())){
			//If there is only one file set the default name to the file name, otherwise make 
			//a zip file  
			if (fileList.size() == 1)
				ctx.put(DownloadFile.DEFAULT_NAME, defaultFileName);
			else
				ctx.put(DownloadFile.DEFAULT_NAME, _EXPORTED_ZIP);
		}else if (DownloadFile._DIRECTORY.equals(file.getDownloadType()))
			ctx.put(DownloadFile.DEFAULT_NAME, _EXPORTED_ZIP);
		// False lets the chain go on to the download. Download types other than FILE and DIRECTORY
		// get no default name.
		return false;
	}
}
