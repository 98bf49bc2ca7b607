/*
 * Answers a browser request for one host's import or export bridges. preProcessCommand takes the
 * application object from application scope before runCommand runs. runCommand fetches every
 * bridge, splits them by direction and caches all three lists per URL. It returns the requested
 * half as a JSON array.
 */
package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.ApplicationObject;
import MITI.web.MIMBWeb.BridgeListData;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;
import org.json.JSONObject;

/**
 * Returns the import or export bridges of a host as JSON, and keeps the host's full, import and
 * export bridge lists on the application object.
 */
public class GetBridgeList extends AbstractCommand {

	/**
	 * Set in preProcessCommand, which AbstractCommand.execute calls before runCommand.
	 */
	private ApplicationObject appObject = null;

	public void preProcessCommand(Context contextPassedIn) {
		ServletActionContext s = (ServletActionContext) contextPassedIn;
		appObject = (ApplicationObject)s.getApplicationScope().get(Helper._APPLICATION_OBJECT);
	}

	public String runCommand(Map keyValuePairs, SessionMemento session) throws CommandFaultException {
		String url = SessionMemento.getURL((String[])keyValuePairs.get(Helper.KEY_TYPEOF_URL));
		boolean isImport = Helper.isDirectionImport(keyValuePairs.get(Helper.KEY_TYPEOF_BRIDGES));
		// A bad direction comes back as error JSON, not as an exception.
		if (!isImport && !Helper.isDirectionExport(keyValuePairs.get(Helper.KEY_TYPEOF_BRIDGES)))
			return formatAsErrorMessageJSON("The direction specified in the request is no valid.");
		// The full list is fetched from the host on every request; nothing is reused from the
		// cache.
		ArrayList bridges = session.getImportFacade(url).getBridgeList(session);
		ArrayList importBridges = new ArrayList();
		ArrayList exportBridges = new ArrayList();
		for (int i = 0; i < bridges.size(); i++) {
			BridgeListData bridge = (BridgeListData)bridges.get(i);
			(Helper.DIRECTION_IMPORT.equals(bridge.direction) ? importBridges : exportBridges).add(bridge);
		}
		// Each call replaces all three cached lists for this URL.
		appObject.setFullBridgeList(url, bridges);
		appObject.setImportBridgeList(url, importBridges);
		appObject.setExportBridgeList(url, exportBridges);

		ArrayList shown = isImport ? importBridges : exportBridges;
		StringBuffer result = new StringBuffer("[");
		for (int i = 0; i < shown.size(); i++) {
			// A comma goes before every element except the first, so two bridges give
			// "[{...},{...}]" and none gives "[]".
			result.append(i > 0 ? "," : "").append(new JSONObject(shown.get(i), BridgeListData.keys).toString());
		}
		return result.append("]").toString();
	}
}
