/*
 * Starts an export on the MIMB web service chosen by the request, through the session's cached
 * export facade, and reports the outcome as a JSON log message. preProcessCommand must run first,
 * because it fetches the application-wide object. That object's cached export parameters for the
 * bridge are dropped after a successful start. Request values arrive as string arrays, and only
 * the first element of each is read.
 */
package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.ApplicationObject;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;
import MITI.web.MIMBWeb.exceptions.PreProcessFaultException;

import java.util.Map;

import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;

/**	Executes an export operation.
 */
public class ExecuteExport extends AbstractCommand {

  private ApplicationObject appObject = null;
	
  public void preProcessCommand(Context contextPassedIn) {
    ServletActionContext s = (ServletActionContext) contextPassedIn;
    Map applicationScope = s.getApplicationScope();
    appObject = (ApplicationObject)applicationScope.get(Helper._APPLICATION_OBJECT);
  }
  
  public String runCommand( Map keyValuePairs, SessionMemento session ) throws CommandFaultException {
	String bridgeId = ((String[])keyValuePairs.get(Helper.KEY_ID_BRIDGE))[0];
	String url = SessionMemento.getURL( (String[])keyValuePairs.get(Helper.KEY_TYPEOF_URL) );
	// A flag is true only for the exact text "true"; "True" or any other value counts as false.
	boolean isRemote = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_FILELOCATION))[0].equals("true");
	
	boolean useFacadeSpecialHandling = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_DOWNLOADFILE))[0].equals("true");
	boolean importFromLocalFile = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_LOCALFILE))[0].equals("true");
	String xmiFileExt = null;
	String[] xmiFileExtArray = (String[])keyValuePairs.get(Helper.KEY_TYPEOF_FILEEXT);
	if( xmiFileExtArray != null ) {
		xmiFileExt = xmiFileExtArray[0];
	}
  // A null session is answered with the expired-session text as a SEVERE message instead of an
  // exception.
  if(session==null) return formatAsLogMessageJSON(SessionMemento.getNullMessage(),"SEVERE");
  String location = ((String[])keyValuePairs.get("fileIsWhere"))[0];
  session.setFileIsWhere(location);
  
	// Cleared before the call so that the flag does not carry over from an earlier run.
	session.setDoneProcessing( false );
	try {
	  session.getExportFacade( url ).executeExportOperation( bridgeId, keyValuePairs, isRemote, useFacadeSpecialHandling, importFromLocalFile, xmiFileExt, session );
	  // Dropping the cached parameters makes the next GetBridgeParams request for this bridge
	  // fetch them from the service again.
	  appObject.removeBridgeExportParams(bridgeId);
	}
	catch( CommandFaultException cfe ) { return formatAsLogMessageJSON(cfe.getMessage(),"SEVERE"); }
	catch( IllegalArgumentException iae ) {return formatAsLogMessageJSON(iae.getMessage(),"SEVERE"); }
	catch( PreProcessFaultException ppfe ) {return formatAsLogMessageJSON(ppfe.getMessage(),"SEVERE"); }
	// INFO only confirms that the request was handed to the facade, not that the export has
	// finished.
	return formatAsLogMessageJSON("**************************Sent request to export.**************************","INFO");
  }
  
  }
