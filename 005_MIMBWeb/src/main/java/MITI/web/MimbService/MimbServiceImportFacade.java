package MITI.web.MimbService;

import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;
import MITI.web.MIMBWeb.exceptions.FacadeFaultException;
import MITI.web.MIMBWeb.exceptions.PostProcessFaultException;
import MITI.web.MIMBWeb.exceptions.PreProcessFaultException;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * Imports with a bridge of the agent: the model is written to a model file on the agent, which is
 * fetched into the session once the import is done.
 */
public class MimbServiceImportFacade extends MimbServiceFacade {

	public MimbServiceImportFacade(String baseUrl) throws FacadeFaultException {
		super(baseUrl);
	}

	protected void storeBridgeParameters(SessionMemento session, GetBridgeInformationResponseBridgeParameter[] parameters) {
		session.storeImportBridgeParameters(parameters);
	}

	/**
	 * Files the bridge reads are uploaded from the web server unless isRemote says they are on
	 * the agent's machine.
	 */
	public void executeImportOperation(String bridgeId, Map params, boolean isRemote, boolean localFile, String validationCheck, SessionMemento session)
		throws CommandFaultException, PreProcessFaultException {
		GetBridgeInformationResponseBridgeParameter[] declared = (GetBridgeInformationResponseBridgeParameter[])getBridgeParameters(bridgeId, session);
		BridgeParameterType[] importParameters;
		BridgeParameterType model = parameter(MODEL_FILE_PARAMETER, "model.mir");
		ArrayList modelFile = new ArrayList();
		try {
			importParameters = getParameters(declared, params, !isRemote, null);
			modelFile.add(MimbUtil.createTempFile(client, model));
		} catch (Exception e) {
			throw new PreProcessFaultException(getFaultMessage(e));
		}
		session.setImportXmiOptions(modelFile);
		start(bridgeId, importParameters, MODEL_EXPORT_BRIDGE, new BridgeParameterType[] {model}, session);
	}

	/**
	 * Fetches the imported model into a temporary file of the session.
	 */
	public void doneExecutingImport(SessionMemento session) throws CommandFaultException, PostProcessFaultException {
		finish(session);
		try {
			File file = File.createTempFile("model", ".mir");
			MimbUtil.downloadFile(client, file.getPath(), (String)session.getImportXmiOptions().get(0));
			session.setTmpXmiFile(file);
		} catch (Exception e) {
			throw new PostProcessFaultException(getFaultMessage(e));
		}
	}
}
