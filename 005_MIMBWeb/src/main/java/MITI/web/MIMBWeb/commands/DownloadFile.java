/*
 * Sends one or more server files to the browser as an attachment, acting as a Commons Chain
 * command. The context carries the download type, a list of paths, a target folder and the name
 * the browser should see. A single file is streamed as it is. Several files, or a whole directory,
 * are first written into a zip archive in the target folder under that name and then streamed. In
 * both zip cases the archive is closed before streaming starts, and a zip failure is rethrown
 * before anything is sent.
 */
package MITI.web.MIMBWeb.commands;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;

public class DownloadFile implements Command
	{

		/**
		 * Context keys read by execute. FILES must hold a list of path strings, and a directory
		 * download uses only its first entry.
		 */
		public static final Object TYPE = "downloadType";
		public static final Object FILE_PATH = "filePath";
		public static final Object DEFAULT_NAME = "defaultName";
		public static final Object FILES = "files";
		public static final String _FILE = "FILE";
		public static final String _DIRECTORY = "DIRECTORY";

	  /**
	   * Returns false so that, under Commons Chain rules, the chain goes on to any later commands.
	   * An unknown download type writes nothing to the response.
	   */
	  public boolean execute(Context contextPassedIn) throws Exception {
	    ServletActionContext ordinaryServletActionContext = (ServletActionContext) contextPassedIn;
	    HttpServletResponse response = ordinaryServletActionContext.getResponse(); 
		String downloadType = (String) contextPassedIn.get(TYPE);
		ArrayList files = (ArrayList) contextPassedIn.get(FILES);
		String defaultName= (String) contextPassedIn.get(DEFAULT_NAME);
		String filePath = (String) contextPassedIn.get(FILE_PATH);

		if (_FILE.equals(downloadType)) {
			if (files.size() == 1)
				streamFile(response, (String)files.get(0), defaultName);
			else {
				// The archive sits in filePath under the download name, so filePath "/tmp/x" and
				// defaultName "out.zip" give /tmp/x/out.zip, replacing any earlier file there.
				String archive = filePath + File.separator + defaultName;
				ZipOutputStream out = null;
				try {
					out = new ZipOutputStream(new FileOutputStream(archive));
					zipFiles(files,out);
					out.close();
				} catch (Exception e) {
					e.printStackTrace();
					// Closing here releases the archive file handle before the exception is
					// rethrown, so no download is sent.
					if (out != null)
						out.close();
					throw e;
				}
				streamFile(response, archive, defaultName);
			}
		} else if (_DIRECTORY.equals(downloadType)) {
			String folderToBeZipped = (String) files.get(0);
			String archive = filePath + File.separator + defaultName;
			ZipOutputStream out = null;
			try {
				out = new ZipOutputStream(new FileOutputStream(archive));
				zipDirectory(folderToBeZipped, out);
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
				if (out != null)
					out.close();
				throw e;
			}
			streamFile(response, archive, defaultName);
		}
	    return false;
	  }

	/**
	 * The file is opened before the response is touched, so a missing file can still be reported
	 * as a message instead of an attachment. That case returns true; a streamed file returns
	 * false.
	 */
	private boolean streamFile(HttpServletResponse response, String file,
			String defaultPath) throws IOException {
		OutputStream outstream = null;
		BufferedInputStream ins = null;
		try {
			ins = new BufferedInputStream(new FileInputStream(file));
		} catch (Exception e) {
			PrintWriter out = response.getWriter();
			response.setContentType("text/plain");
			out.println("<html><body>");
			out.println("The file - ");
			out.println(file);
			out.println(" - cannot be located");
			out.println("</body></html>");
			return true;
		}
		response.setContentType("application/x-download");
		response.setHeader("Content-Disposition",
				"attachment; filename=" + defaultPath);
		outstream = response.getOutputStream();

		// Copies in 1 KB chunks. A SocketException, such as the browser dropping the connection,
		// ends the copy without error, and the input file is closed either way.
		byte[] inBuf = new byte[1024];
		int read = -1;
		try {
			while ((read = ins.read(inBuf, 0, inBuf.length)) != -1)
				outstream.write(inBuf, 0, read);
		} catch (SocketException e) {
			System.out.println("Download cancelled.");
		} finally {
			ins.close();
		}
		return false;
	}

	/**
	 * Recurses into subdirectories and adds each plain file as an entry, so empty folders leave no
	 * trace. Entry names are the full paths built from dir, not paths relative to it.
	 */
	private void zipDirectory(String dir, ZipOutputStream zos) throws IOException {
		File zipDir = new File(dir);
		String[] dirList = zipDir.list();
		byte[] readBuffer = new byte[2156];
		int bytesIn = 0;

		for (int i = 0; i < dirList.length; i++) {
			File f = new File(zipDir, dirList[i]);
			if (f.isDirectory()) {
				String filePath = f.getPath();
				zipDirectory(filePath, zos);
				continue;
			}
			FileInputStream fis = new FileInputStream(f);
			try {
				ZipEntry anEntry = new ZipEntry(f.getPath());
				zos.putNextEntry(anEntry);
				while ((bytesIn = fis.read(readBuffer)) != -1) {
					zos.write(readBuffer, 0, bytesIn);
				}
			} finally {
				fis.close();
			}
		}
	}

	/**
	 * Each listed path becomes one entry named by the path string as given. A path that cannot be
	 * opened throws before its entry is created.
	 */
	private void zipFiles(ArrayList files,ZipOutputStream zos) throws IOException {
		byte[] readBuffer = new byte[2156];
		int bytesIn = 0;

		for (int i = 0; i < files.size(); i++) {
			File f = new File((String)files.get(i));
			FileInputStream fis = new FileInputStream(f);
			try {
				ZipEntry anEntry = new ZipEntry(f.getPath());
				zos.putNextEntry(anEntry);
				while ((bytesIn = fis.read(readBuffer)) != -1) {
					zos.write(readBuffer, 0, bytesIn);
				}
			} finally {
				fis.close();
			}
		}
	}
}
