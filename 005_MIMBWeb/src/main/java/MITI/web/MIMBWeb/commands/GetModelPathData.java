package MITI.web.MIMBWeb.commands;

import MITI.sdk.MIRObject;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.util.Map;

/**
 * Return the path information for the given id.
 */
public class GetModelPathData extends AbstractCommand {

	/**
	 * @see AbstractCommand#runCommand(Map, SessionMemento)
	 */
	public String runCommand(Map reqParams, SessionMemento session)
		throws CommandFaultException {
	    String objectID = ((String[])reqParams.get(Helper.KEY_OBJECT_ID))[0];
	    MIRObject object = session.getCache().getObjectById(Long.parseLong(objectID));
	    // Ids run from the object up to the root. For example, object 42 under 7 under root 1
	    // gives "42|7|1", and a null object gives "".
	    StringBuffer result = new StringBuffer(128);
	    //get path information, from the object up to the root, separated by '|'
	    while (object != null) {
			if (result.length() > 0)
			    result.append('|');
			result.append(object.getID());
			object = object.getParent();
	    }
	    return result.toString();
	}
}
