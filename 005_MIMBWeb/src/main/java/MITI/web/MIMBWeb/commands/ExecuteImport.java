/*
 * Starts an import on the chosen MIMB web service through the session's cached import facade and
 * returns a JSON log message. It relies on preProcessCommand having stored the application-wide
 * object, which supplies the list of bridges known for the service URL. After a successful start,
 * the cached import parameters for the bridge are dropped. The matching bridge description is then
 * stored in the session for later steps.
 */
package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.ApplicationObject;
import MITI.web.MIMBWeb.BridgeListData;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;
import MITI.web.MIMBWeb.exceptions.PreProcessFaultException;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;

public class ExecuteImport extends AbstractCommand {

  private ApplicationObject appObject = null;
	
  public void preProcessCommand(Context contextPassedIn) {
    ServletActionContext s = (ServletActionContext) contextPassedIn;
    Map applicationScope = s.getApplicationScope();
    appObject = (ApplicationObject)applicationScope.get(Helper._APPLICATION_OBJECT);
  }
  
  public String runCommand( Map keyValuePairs, SessionMemento session) throws CommandFaultException {
		String bridgeId = ((String[])keyValuePairs.get(Helper.KEY_ID_BRIDGE))[0];
		String url = SessionMemento.getURL( (String[])keyValuePairs.get(Helper.KEY_TYPEOF_URL) );
		boolean isRemote = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_FILELOCATION))[0].equals("true");
		// The local-file flag from the request is what the facade receives as its special-handling
		// switch.
		boolean useFacadeSpecialHandling = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_LOCALFILE))[0].equals("true");  
		String validationCheck = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_VALIDATIONCHECK))[0];
		
	  // A missing session or application object, and below it a missing bridge list, are all
	  // reported with the expired-session text.
	  if(session==null || appObject==null) return formatAsLogMessageJSON(SessionMemento.getNullMessage(),"SEVERE");
	  String location = ((String[])keyValuePairs.get("fileIsWhere"))[0];
	  session.setFileIsWhere(location);
		List bridgeInfoList = appObject.getFullBridgeList(url);
		if(bridgeInfoList == null ) return formatAsLogMessageJSON(SessionMemento.getNullMessage(),"SEVERE");

		session.setDoneProcessing( false );

		try {
		  session.getImportFacade( url ).executeImportOperation( bridgeId, keyValuePairs, isRemote, useFacadeSpecialHandling, validationCheck, session );
		  appObject.removeBridgeImportParams(bridgeId);
		}
		catch( CommandFaultException cfe ) { return formatAsLogMessageJSON(cfe.getMessage(),"SEVERE"); }
		catch( IllegalArgumentException iae ) { return formatAsLogMessageJSON(iae.getMessage(),"SEVERE"); }
		catch( PreProcessFaultException ppfe ) { return formatAsLogMessageJSON(ppfe.getMessage(),"SEVERE"); }
		// Reached only after the import call succeeded, since each failure returns early. It keeps
		// the first bridge whose id matches; if none matches, the session keeps whatever import
		// bridge it held before.
		for (Iterator iterator = bridgeInfoList.iterator(); iterator.hasNext();) {
		  BridgeListData bridge = (BridgeListData) iterator.next();
		  if(bridge.id.equals(bridgeId)) {
		    session.setImportBridge(bridge);
		    break;
		  }
		}
		return formatAsLogMessageJSON("**************************Sent request to import.**************************","INFO");
	}

	
 
}
