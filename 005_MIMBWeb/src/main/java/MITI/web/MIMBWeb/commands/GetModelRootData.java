/*
 * Loads the session's temporary XMI file into a MIR object tree, resets the session cache to it
 * and records the requested view, so later commands can resolve objects and views from the
 * session. It then answers with one JSON object for the root, wrapped in parentheses. That object
 * holds the root's id, HTML name, element type and icon path from the view, plus a URL-encoded
 * parent path for directory roots only.
 */
package MITI.web.MIMBWeb.commands;

import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRObject;
import MITI.sdk.view.View;
import MITI.sdk.view.ViewClass;
import MITI.util.log.MIRLogger;
import MITI.web.MIMBWeb.BrowserHelper;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.io.File;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetModelRootData extends AbstractCommand {

	public static final String OBJECT_ID    = "objId";
	public static final String OBJECT_NAME  = "objName";
	public static final String OBJECT_TYPE  = "objType";
	public static final String ICON_SOURCE  = "iconSrc";
	public static final String FORMAT_PATH  = "formatPath";
	
	/**
	 * @see AbstractCommand#runCommand(Map, SessionMemento)
	 */
	public String runCommand(Map reqParams, SessionMemento session)
		throws CommandFaultException {
		// Gives an empty answer when nothing has been imported into this session yet.
		if (session.getTmpXmiFile() == null)
			return "";
		String xmifileName = session.getTmpXmiFile().getAbsolutePath();
		MIRObject tempRoot = null;
		try{
			tempRoot = MIRBridgeLib.readMirFile(xmifileName, MIRLogger.getLogger());
		} catch (Exception ex){
			ex.printStackTrace();
		}
		// A read failure is printed, and the caller gets it as an error.
		if (null == tempRoot) {
			System.out.println("Could not import MIR file \'" + xmifileName + "\'");
			throw new CommandFaultException("Could not import MIR file \'" + xmifileName + "\'");
		}
		// This must come before any id lookup, because GetPropertiesList reads its objects from
		// this cache.
		session.initCache(tempRoot);
		String viewName = ((String[])reqParams.get(Helper.KEY_TYPEOF_VIEW))[0];
		session.setCurrentView(viewName);
		View     view      = View.getByName(viewName);
		
		// If no view of that name is registered, add it from <viewName>.profile
		if (null == view) {
			// Only a bare name is accepted: "mir" passes, while "x/mir" yields "mir" from getName
			// and is rejected with null.
			if (!new File(viewName).getName().equals(viewName)) {
				System.out.println("Invalid view name \'" + viewName + "\'");
				return null;
			}
			view = View.add(viewName + ".profile", null);
		}
		ViewClass viewClass = View.getViewClass(tempRoot, view.getHandle());

		String formatPath = null;

		// element types 2 and 36 are directory roots
		if ((tempRoot.getElementType() == 2) ||
		    (tempRoot.getElementType() == 36))
		{
		    formatPath = tempRoot.getPath(MIRDirectory.class, true);
		    // strip off the top directory name
		    int rootPos = formatPath.lastIndexOf(tempRoot.getName());
		    // Example: path "A/B/Root" with root name "Root" gives rootPos 4, and substring(0, 3)
		    // keeps "A/B"; a path that is only the name (rootPos 0) stays whole.
		    if (rootPos > 0) {
				formatPath = formatPath.substring(0, rootPos-1); // -1 to get rid of slash
		    }
		    try {
		    	// If encoding fails, the unencoded path is kept.
		    	formatPath = URLEncoder.encode(formatPath, "UTF-8");
		    } catch (Exception ex) {
		    	ex.printStackTrace();
		    }
		}

		StringBuffer json = new StringBuffer();
		json.append("(");
		JSONStringer node = new JSONStringer();
		
		try {
			node.object();
			node.key(OBJECT_ID).value("" + tempRoot.getID());
			node.key(OBJECT_NAME).value(BrowserHelper.getHTMLName(tempRoot));
			node.key(OBJECT_TYPE).value("" + tempRoot.getElementType());
			node.key(ICON_SOURCE).value("/MIMBWeb/images/" + viewClass.getIconPath());
			node.key(FORMAT_PATH).value(formatPath);
			node.endObject();
			json.append(node.toString());
		} catch (JSONException e) {
			// On a JSON error only the parentheses are returned, "()".
			e.printStackTrace();
		}

		json.append(")");
		
		return json.toString();
	}
}
