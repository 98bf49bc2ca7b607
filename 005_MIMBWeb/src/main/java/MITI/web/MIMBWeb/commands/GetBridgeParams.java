/*
 * Returns the parameter descriptions of one import or export bridge as a JSON array, for the
 * service chosen by the request. Raw parameters are shared across sessions in the application
 * object. They are fetched from the facade only when absent or when the request turns caching off.
 * The facade then turns them into option objects, which are serialised one by one, and the
 * request's host also updates the session's user identity.
 */
package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.ApplicationObject;
import MITI.web.MIMBWeb.BridgeParameterInfo;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;
import org.json.JSONObject;

public class GetBridgeParams extends AbstractCommand {

  private ApplicationObject appObject = null;
	
  public void preProcessCommand(Context contextPassedIn) {
    ServletActionContext s = (ServletActionContext) contextPassedIn;
    Map applicationScope = s.getApplicationScope();
    appObject = (ApplicationObject)applicationScope.get(Helper._APPLICATION_OBJECT);
  }
  
  	public String runCommand( Map keyValuePairs, SessionMemento session ) throws CommandFaultException {
  		String bridgeId = ((String[])keyValuePairs.get(Helper.KEY_ID_BRIDGE))[0];
  		String url = SessionMemento.getURL( (String[])keyValuePairs.get(Helper.KEY_TYPEOF_URL) );
  		// Caching stays on when the cache value is absent. When present, Boolean.valueOf ignores
  		// case, so "TRUE" keeps caching on and any other text turns it off.
  		boolean useCache = true;
  		String arr[] = ((String[])keyValuePairs.get(Helper.KEY_TYPEOF_CACHE));
  		if (arr != null)	
  			useCache = Boolean.valueOf(arr[0]).booleanValue();
  		
  		// Host part of the URL, between the scheme and the webapp name
  		int index = url.indexOf(Helper._SERVICENAME);
  		String hostPort = url.substring(url.indexOf("://") + 3, index - 1);
  		
  		String hostCheck = null;
  		int cut = hostPort.indexOf(":");
  		if( cut >= 0) 
  			hostCheck = hostPort.substring(0,cut);
  		else 
  			hostCheck = hostPort;
  		
  		// The identity becomes the host name given at construction, an underscore and this host,
  		// e.g. "user1_srv".
  		session.updateUserIdentity(hostCheck);
  		String location = ((String[])keyValuePairs.get("fileIsWhere"))[0];
  		session.setFileIsWhere(location);
  		ArrayList bridgeParams = null;
  		try {
  			if(Helper.isDirectionImport(keyValuePairs.get(Helper.KEY_TYPEOF_BRIDGES))) {
  				// The shared cache is keyed by bridge id alone, so the same id on two services
  				// shares one entry.
  				Object paramArr = appObject.getBridgeImportParams(bridgeId);
  				if( paramArr == null||!useCache) { 
  					paramArr = session.getImportFacade( url ).getBridgeParameters( bridgeId, session );			
  					appObject.setBridgeImportParams(bridgeId, paramArr);
  				}
  				bridgeParams = session.getImportFacade( url ).getBridgeOptions(paramArr,  session); 
  			} 
  			else if (Helper.isDirectionExport(keyValuePairs.get(Helper.KEY_TYPEOF_BRIDGES))) {
  					Object paramArr = appObject.getBridgeExportParams(bridgeId);
  	  			if( paramArr == null||!useCache) { 
  	  			paramArr = session.getExportFacade( url ).getBridgeParameters( bridgeId, session );					  
  	  			appObject.setBridgeExportParams(bridgeId, paramArr);
  	  			}
  				bridgeParams = session.getExportFacade( url ).getBridgeOptions(paramArr,  session); 
  				}
  			else throw new CommandFaultException("The direction specified in the request is no valid.");
  		}

  		catch( CommandFaultException cfe ) { return formatAsErrorMessageJSON(cfe.getMessage()); }
  		catch( IllegalArgumentException iae ) {return formatAsErrorMessageJSON(iae.getMessage()); }
  		// Reached only when one branch filled bridgeParams, because the error paths return an
  		// error object instead. Each element becomes a JSON object of the members named in
  		// BridgeParameterInfo.keys, joined by commas without a trailing one.
  		StringBuffer result = new StringBuffer();

  		result.append("[");
  		for (int i = 0; i < bridgeParams.size(); i++) {
		    JSONObject json  = new JSONObject(bridgeParams.get(i), BridgeParameterInfo.keys);
		    result.append(json.toString());
		    result.append(( i < bridgeParams.size() - 1)?",":"");
		  }

  		result.append("]");
  		
  		return result.toString();
  	}
  	
  }
