package MITI.web.MIMBWeb.commands;

import MITI.sdk.view.View;
import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.SetupType;
import MITI.web.MIMBWeb.ApplicationObject;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.io.File;
import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.util.Map;

import javax.xml.rpc.ServiceException;

import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Returns the non-hidden views as a JSON array of name and label, cached on the application object
 * after the first build.
 */
public class GetViewNames extends AbstractCommand {

	private ApplicationObject appObject = null;
	private String profilePath = null;
	
	public void preProcessCommand(Context ctx) {
		//get the applicationObject form the application scope.
		ServletActionContext actionctx = (ServletActionContext) ctx;
		// runCommand depends on appObject and profilePath, so this must run first.
		appObject = (ApplicationObject) actionctx.getApplicationScope().get(Helper._APPLICATION_OBJECT);

		//fallback Profiles directory inside the web application
		profilePath = actionctx.getRequest().getRealPath(File.separator + "Profiles");
	}

	/**
	 * @see MITI.web.MIMBWeb.commands.AbstractCommand#runCommand(java.util.Map, MITI.web.MIMBWeb.SessionMemento)
	 */
	public synchronized String runCommand(Map reqParams, SessionMemento session) throws CommandFaultException {
		
		//Ask the application object for the view names that may be cached there.
		String viewNames = appObject.getViewNames();
		
		//if the application object has the view names, then just return them to the client
		if (viewNames != null) {
			// Once cached, the list is never rebuilt here, so profile changes are not picked up.
			return viewNames;
		}
		//if we get here then we have not yet gotten the view names, so go get them and then set them on the application object.
		else {
			//first remove all the views that are currently registered, then add just the views in the Profiles directory.
			while (View.getSize() > 0) {
				// Removing index 0 until the size is zero empties the registry.
				View.remove((byte)0);
			}
			
			//If the mir view is not registered then we must add it.
			if (View.getByName("mir") == null) {
				// The mir view is always registered, whatever the Profiles directory holds.
				View.add("mir.profile", null);
			}
			
			//find the MIMB Profiles directory and add those views to the Export view listing. 
			View.addDirectory(extractProfilePath(), null);
			StringBuffer json = new StringBuffer(1024);
			json.append("[");
			JSONObject vObj = null;
			try {
				for (byte viewIdx = 0; viewIdx < View.getSize(); viewIdx++) {
				    View view = View.get(viewIdx);
				    if (view.isHidden())
						continue;
				    // A length above 1 means an entry already follows "[", so a separator is
				    // needed.
				    if (json.length() > 1)
				    	json.append(',');	    
					vObj = new JSONObject();
					vObj.put("name", view.getName()).put("label", view.getLabel());
					json.append(vObj.toString());
				}
			}catch (JSONException e) {
				e.printStackTrace();
			}
			json.append("]");
			
			viewNames = json.toString();
			
			//set the viewNames on the application object.
			appObject.setViewNames(viewNames);
		}
		
		return viewNames;
	}
	
	/** This method extracts the installation path from the server
	 * 
	 * @return profile path
	 */
	private String extractProfilePath(){
		//Determine the profile path of the local MIMB installation.   
		//Try to get the configuration from the local MIMB 
		MimbClient mimbClient = null;
		try {
			// Polls every 100 ms up to 200 times, about 20 seconds, and ignores interrupts.
			int i = 0;
			//Wait until we have a path or try a maximum of 20 seconds
			while (SessionMemento.getLocalMimbPath() == null && i < 200) {
				i++;
				try{
					Thread.sleep(100);
				}
				catch (InterruptedException e) {
				}
			}
			mimbClient = new MimbClient(SessionMemento.getLocalMimbPath(), false);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		
		//In case we failed to connect to the local MIMB 		
		if (mimbClient == null)
		    return profilePath;
		
		//Try to get the options from the local MIMB
		SetupType opt = null;
		try {
			opt = mimbClient.getConfiguration().getConfigurationOptions(null);
		} catch (MimbAgentFault e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		
		//In case the MIMB could not return options or a directory
		if (opt == null || opt.getDirectory() == null)
		    return profilePath;
		
		//Format the profile path we received from the MIMB
		return opt.getDirectory().getHome() + File.separator + "Profiles";
	}
}
