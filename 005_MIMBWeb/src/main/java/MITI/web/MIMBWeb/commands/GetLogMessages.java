/*
 * Serves one poll for log output of the session's running import or export, choosing the import or
 * export facade from the request's bridge type. A normal poll fetches up to the requested number
 * of rows into a list, stores the facade's done flag in the session and returns the messages as a
 * JSON array. The poll after that flag is set finishes the run through the facade instead, clears
 * the process id and log file handle, and returns null.
 */
package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.LogMessage;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;
import MITI.web.MIMBWeb.exceptions.PostProcessFaultException;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Get a set of log messages from the current running import or export.
 */

//It calls the export or import's getLogMessages method which gets the next set of log messages available.
public class GetLogMessages extends AbstractCommand {

	/**
	 * @see MITI.web.MIMBWeb.commands.AbstractCommand#runCommand(java.util.Map, MITI.web.MIMBWeb.SessionMemento)
	 */
	public String runCommand(Map reqParams, SessionMemento session)
			throws CommandFaultException {
		
		// Only the first value of the row-count parameter is used; without it ten rows are asked
		// for.
		int numberRows = 10; //default
		String[] numRowsArray = (String[]) reqParams.get(Helper.KEY_NUMBER_OF_ROWS);
		if (numRowsArray != null)
			numberRows = Integer.parseInt(numRowsArray[0]);
		String url = SessionMemento.getURL((String[])reqParams.get(Helper.KEY_TYPEOF_URL));
		if (session == null)
			return null;
		boolean doneProcessing = false;
		try{
		// This flag is set by the previous poll when the facade reported the run finished.
		if (session.isDoneProcessing() == true){
			if (Helper.isDirectionImport(reqParams.get(Helper.KEY_TYPEOF_BRIDGES)))
				session.getImportFacade(url).doneExecutingImport(session);
			else if (Helper.isDirectionExport(reqParams.get(Helper.KEY_TYPEOF_BRIDGES))){
				String path = Helper.getTempDirPath();
				if (path == null){
					session.setDoneProcessing(true);
					// Failures while finishing come back as log-message JSON with level SEVERE,
					// the same shape the client reads for ordinary messages.
					return formatAsLogMessageJSON(Helper.ERR_TEMP_DIR_NOTFOUND, "SEVERE");
				}
				session.getExportFacade(url).doneExecutingExport(session, path);
			}
			session.setMimbLogFileHandle(null);
			session.setMimbProcessId(null);
			return null;
		}
		} catch (CommandFaultException e){
			session.setDoneProcessing(true);
			return formatAsLogMessageJSON( e.getMessage(), "SEVERE");
		} catch (PostProcessFaultException ex)
		{
			session.setDoneProcessing(true);
			return formatAsLogMessageJSON( ex.getMessage(), "SEVERE");
		}
		ArrayList logMessages = new ArrayList();
		try {
	        if (Helper.isDirectionImport(reqParams.get(Helper.KEY_TYPEOF_BRIDGES)))
				doneProcessing = session.getImportFacade(url).getLogMessages(session, numberRows, logMessages);
	        else if (Helper.isDirectionExport(reqParams.get(Helper.KEY_TYPEOF_BRIDGES)))
				doneProcessing = session.getExportFacade(url).getLogMessages(session, numberRows, logMessages);
	        else 
	        	throw new CommandFaultException("The direction specified in the request is no valid.");
		}catch (CommandFaultException e) {
	         // Unlike the finishing errors, these come back as plain message text, not JSON.
	         return e.getMessage();
	    } catch (IllegalArgumentException e){
	    	 return e.getMessage();
	    } 
	    session.setDoneProcessing(doneProcessing);
		JSONObject resultObj = null;
		// The array is assembled by hand: two messages give "[{..},{..}]", none gives "[]".
		String result = "[";
		for (int i = 0; i < logMessages.size(); i++){
			resultObj = new JSONObject(logMessages.get(i),LogMessage.keys); 
			result += resultObj.toString();
			result += (i < (logMessages.size() -1))? "," : "";
		}
		return result + "]";
	}
}
