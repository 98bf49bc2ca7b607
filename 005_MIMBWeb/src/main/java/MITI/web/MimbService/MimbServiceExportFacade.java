package MITI.web.MimbService;

import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.web.MIMBWeb.DownloadFileStuff;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.commands.DownloadFile;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;
import MITI.web.MIMBWeb.exceptions.FacadeFaultException;
import MITI.web.MIMBWeb.exceptions.PostProcessFaultException;
import MITI.web.MIMBWeb.exceptions.PreProcessFaultException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

/**
 * Exports the session's imported model with a bridge of the agent: the model file is uploaded,
 * read by the agent's MIR file import and written by the export bridge.
 */
public class MimbServiceExportFacade extends MimbServiceFacade {

	public MimbServiceExportFacade(String baseUrl) throws FacadeFaultException {
		super(baseUrl);
	}

	protected void storeBridgeParameters(SessionMemento session, GetBridgeInformationResponseBridgeParameter[] parameters) {
		session.storeExportBridgeParameters(parameters);
	}

	/**
	 * With downloadFile, what the bridge writes goes to temporary files on the agent, fetched to
	 * the web server when the export is done; otherwise to the paths given, on the agent's machine.
	 */
	public void executeExportOperation(String bridgeId, Map params, boolean isRemote, boolean downloadFile, boolean importFromLocalFile, String xmiFileExt, SessionMemento session)
		throws CommandFaultException, PreProcessFaultException {
		if (session.getTmpXmiFile() == null)
			throw new PreProcessFaultException("Please import first.");
		GetBridgeInformationResponseBridgeParameter[] declared = (GetBridgeInformationResponseBridgeParameter[])getBridgeParameters(bridgeId, session);
		BridgeParameterType model = parameter(MODEL_FILE_PARAMETER, session.getTmpXmiFile().getPath());
		ArrayList outputs = new ArrayList();
		BridgeParameterType[] exportParameters;
		try {
			MimbUtil.uploadFile(client, model);
			exportParameters = getParameters(declared, params, !isRemote, downloadFile ? outputs : null);
		} catch (Exception e) {
			throw new PreProcessFaultException(getFaultMessage(e));
		}
		session.setExportBridgeOptions(outputs);
		session.setDownloadScenaratio(downloadFile);
		start(MODEL_IMPORT_BRIDGE, new BridgeParameterType[] {model}, bridgeId, exportParameters, session);
	}

	/**
	 * Fetches what the export wrote into a new folder of tempDir and keeps it in the session for
	 * the download: a directory, or the files.
	 */
	public void doneExecutingExport(SessionMemento session, String tempDir) throws CommandFaultException, PostProcessFaultException {
		finish(session);
		ArrayList outputs = session.getExportBridgeOptions();
		ArrayList files = new ArrayList();
		String type = DownloadFile._FILE;
		try {
			File dir = Files.createTempDirectory(new File(tempDir).toPath(), "export").toFile();
			for (int i = 0; session.isDownloadScenaratio() && i < outputs.size(); i++) {
				String[] output = (String[])outputs.get(i);
				File file = new File(dir, output[2]);
				if (DownloadFile._DIRECTORY.equals(output[1])) {
					file.mkdirs();
					MimbUtil.downloadDirectory(client, file.getPath(), output[0]);
					type = DownloadFile._DIRECTORY;
				} else
					MimbUtil.downloadFile(client, file.getPath(), output[0]);
				files.add(file.getPath());
			}
		} catch (Exception e) {
			throw new PostProcessFaultException(getFaultMessage(e));
		}
		session.setDownloadedFiles(new DownloadFileStuff(type, files));
	}
}
