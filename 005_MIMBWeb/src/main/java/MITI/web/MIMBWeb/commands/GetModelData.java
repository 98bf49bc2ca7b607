package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.BrowserHelper;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Returns a JSON structure with the node data 
 */
public class GetModelData extends AbstractCommand {

	/**
	 * @see AbstractCommand#runCommand(Map, SessionMemento)
	 */
	public String runCommand(Map reqParams, SessionMemento session)	throws CommandFaultException {
		
		// Needs an imported model. Without one, a plain text message is returned instead of JSON.
		if (session.getTmpXmiFile() == null)
			return "Please import first.";
	    String pathStr = ((String[])reqParams.get(Helper.KEY_OBJECT_DATA))[0];
	    JSONObject jsonTree = null;
	    try {
	    	jsonTree = new JSONObject(new JSONTokener(pathStr));
	    } catch (JSONException e) {
		 e.printStackTrace();
		 jsonTree = new JSONObject();
	    }
	    // If the data is not JSON or has no node.widgetId, the nodes are looked up under id "0".
	    String objectId = "0"; 
	    try{
	    	objectId = (jsonTree.getJSONObject("node")).getString("widgetId");
	    }catch (JSONException e) {
	    	e.printStackTrace();
	    }
	    BrowserHelper helper = new BrowserHelper(session);
	    return helper.getImportedNodesAsJson(helper.getImportedNodes(objectId, session.getCurrentView()));  
	}
}
