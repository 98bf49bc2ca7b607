package MITI.web.MimbService;

import MITI.sf.client.axis.MimbClient;
import MITI.sf.client.axis.MimbUtil;
import MITI.sf.client.axis.gen.BridgeParameterType;
import MITI.sf.client.axis.gen.BridgeRunConfigurationType;
import MITI.sf.client.axis.gen.BridgeType;
import MITI.sf.client.axis.gen.DeleteLogFileRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationRequest;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameterPossibleValue;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusRequest;
import MITI.sf.client.axis.gen.GetMimbExecutionStatusResponse;
import MITI.sf.client.axis.gen.MessageType;
import MITI.sf.client.axis.gen.MimbAgentFault;
import MITI.sf.client.axis.gen.MimbErrorResponse;
import MITI.sf.client.axis.gen.OpenModeType;
import MITI.sf.client.axis.gen.RunMimbType;
import MITI.sf.client.axis.gen.StartMimbRequest;
import MITI.sf.client.axis.gen.StartMimbResponse;
import MITI.sf.client.axis.gen.TypeType;
import MITI.web.MIMBWeb.BridgeListData;
import MITI.web.MIMBWeb.BridgeParameterInfo;
import MITI.web.MIMBWeb.LogMessage;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;
import MITI.web.MIMBWeb.exceptions.FacadeFaultException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * What the import and export facades share: the connection to one agent, its bridges and their
 * parameters, starting a run and reading its log. A run moves the model through a model file on
 * the agent, written and read by the agent's MIR file bridges.
 */
public abstract class MimbServiceFacade {

	public static final String MODEL_IMPORT_BRIDGE = "MIRFileImport";
	public static final String MODEL_EXPORT_BRIDGE = "MIRFileExport";
	public static final String MODEL_FILE_PARAMETER = "File";
	/** How long one GetLogMessages waits for news of the run **/
	public static final int STATUS_WAIT_MILLIS = 500;

	protected MimbClient client = null;
	private boolean successful = false;

	/**
	 * Connects to the agent at baseUrl.
	 */
	public MimbServiceFacade(String baseUrl) throws FacadeFaultException {
		try {
			client = new MimbClient(baseUrl);
		} catch (Exception e) {
			throw new FacadeFaultException("Cannot connect to the agent at " + baseUrl + ": " + e.getMessage());
		}
	}

	protected static String getFaultMessage(Exception e) {
		if (e instanceof MimbAgentFault)
			return ((MimbAgentFault)e).getMessage1();
		if (e instanceof MimbErrorResponse)
			return ((MimbErrorResponse)e).getMessage1();
		return e.getMessage();
	}

	/**
	 * All the bridges of the agent.
	 */
	public ArrayList getBridgeList(SessionMemento session) throws CommandFaultException {
		ArrayList result = new ArrayList();
		try {
			BridgeType[] bridges = client.getMimb().getBridgeList(null).getBridge();
			for (int i = 0; bridges != null && i < bridges.length; i++)
				result.add(new BridgeListData(bridges[i].getIdentifier(), bridges[i].getDisplayName().getName(), bridges[i].getDirection().getValue().toLowerCase()));
		} catch (Exception e) {
			throw new CommandFaultException(getFaultMessage(e));
		}
		return result;
	}

	protected abstract void storeBridgeParameters(SessionMemento session, GetBridgeInformationResponseBridgeParameter[] parameters);

	/**
	 * The parameters of a bridge (a GetBridgeInformationResponseBridgeParameter[]), also kept in
	 * the session.
	 */
	public Object getBridgeParameters(String bridgeId, SessionMemento session) throws CommandFaultException {
		GetBridgeInformationResponseBridgeParameter[] parameters;
		try {
			parameters = client.getMimb().getBridgeInformation(new GetBridgeInformationRequest(bridgeId)).getBridgeParameter();
		} catch (Exception e) {
			throw new CommandFaultException(getFaultMessage(e));
		}
		if (parameters == null)
			parameters = new GetBridgeInformationResponseBridgeParameter[0];
		storeBridgeParameters(session, parameters);
		return parameters;
	}

	/**
	 * The parameters as the browser shows them.
	 */
	public ArrayList getBridgeOptions(Object params, SessionMemento session) {
		GetBridgeInformationResponseBridgeParameter[] parameters = (GetBridgeInformationResponseBridgeParameter[])params;
		ArrayList result = new ArrayList();
		for (int i = 0; i < parameters.length; i++) {
			GetBridgeInformationResponseBridgeParameter parameter = parameters[i];
			BridgeParameterInfo info = new BridgeParameterInfo(parameter.getId(), parameter.getName(), parameter.getDefaultValue(), getType(parameter.getType()));
			info.mandatory = parameter.isMandatory();
			info.helpText = parameter.getDescription();
			info.isForReading = OpenModeType.READ.equals(parameter.getOpenMode());
			info.isForWriting = OpenModeType.WRITE.equals(parameter.getOpenMode());
			GetBridgeInformationResponseBridgeParameterPossibleValue[] values = parameter.getPossibleValue();
			if (TypeType.BOOLEAN.equals(parameter.getType()))
				info.options = new JSONArray().put(option(info, "true", "true")).put(option(info, "false", "false"));
			else if (values != null) {
				info.options = new JSONArray();
				for (int j = 0; j < values.length; j++)
					info.options.put(option(info, values[j].getId(), values[j].get_value()));
			}
			result.add(info);
		}
		return result;
	}

	private static JSONObject option(BridgeParameterInfo info, String id, String value) {
		return new JSONObject(info.new BridgeOption(id, value), new String[] {"optionId","optionValue"});
	}

	private static String getType(TypeType type) {
		if (TypeType.STRING.equals(type) || TypeType.NUMERIC.equals(type))
			return BridgeParameterInfo._TEXT;
		if (TypeType.PASSWORD.equals(type))
			return BridgeParameterInfo._PASSWORD;
		if (TypeType.ENUMERATED.equals(type) || TypeType.BOOLEAN.equals(type))
			return BridgeParameterInfo._SELECT;
		if (TypeType.FILE.equals(type))
			return BridgeParameterInfo._FILE;
		if (TypeType.DIRECTORY.equals(type))
			return BridgeParameterInfo._DIRECTORY;
		return BridgeParameterInfo._UNKNOWN;
	}

	protected static BridgeParameterType parameter(String id, String value) {
		BridgeParameterType parameter = new BridgeParameterType();
		parameter.setId(id);
		parameter.set_value(value);
		return parameter;
	}

	/**
	 * The values the request gives the declared parameters. A file or directory the bridge reads is
	 * uploaded from the web server when upload is set; for one it writes, outputs (when not null)
	 * gets its handle, type and the name asked for, and the bridge writes a temporary one on the
	 * agent.
	 */
	protected BridgeParameterType[] getParameters(GetBridgeInformationResponseBridgeParameter[] declared, Map requestParams, boolean upload, ArrayList outputs) throws Exception {
		ArrayList result = new ArrayList();
		for (int i = 0; i < declared.length; i++) {
			String[] values = (String[])requestParams.get(declared[i].getId());
			if (values == null || values[0].length() == 0)
				continue;
			BridgeParameterType parameter = parameter(declared[i].getId(), values[0]);
			boolean isDirectory = TypeType.DIRECTORY.equals(declared[i].getType());
			if (isDirectory || TypeType.FILE.equals(declared[i].getType())) {
				if (upload && OpenModeType.READ.equals(declared[i].getOpenMode())) {
					if (isDirectory)
						MimbUtil.uploadDirectory(client, parameter);
					else
						MimbUtil.uploadFile(client, parameter);
				} else if (outputs != null && OpenModeType.WRITE.equals(declared[i].getOpenMode())) {
					String handle = isDirectory ? MimbUtil.createTempDir(client, parameter) : MimbUtil.createTempFile(client, parameter);
					outputs.add(new String[] {handle, declared[i].getType().getValue(), new java.io.File(values[0]).getName()});
				}
			}
			result.add(parameter);
		}
		return (BridgeParameterType[])result.toArray(new BridgeParameterType[result.size()]);
	}

	/**
	 * Starts the import bridge then the export bridge on the agent; the session keeps the run.
	 */
	protected void start(String importBridge, BridgeParameterType[] importParameters, String exportBridge, BridgeParameterType[] exportParameters, SessionMemento session) throws CommandFaultException {
		RunMimbType run = new RunMimbType();
		run.set_import(new BridgeRunConfigurationType(importParameters, importBridge, Boolean.FALSE));
		run.setExport(new BridgeRunConfigurationType(exportParameters, exportBridge, Boolean.FALSE));
		try {
			StartMimbResponse started = client.getMimb().startMimb(new StartMimbRequest(run), null);
			session.setMimbProcessId(started.getMimbProcessId());
			session.setMimbLogFileHandle(started.getLogFileHandle());
			successful = false;
		} catch (Exception e) {
			throw new CommandFaultException(getFaultMessage(e));
		}
	}

	/**
	 * Adds the run's next log lines, at most rows of them, to out; true once the run has ended and
	 * its log is read.
	 */
	public boolean getLogMessages(SessionMemento session, int rows, ArrayList out) throws CommandFaultException {
		if (session.getMimbProcessId() == null)
			throw new CommandFaultException("No import or export was started.");
		try {
			GetMimbExecutionStatusResponse status = client.getMimb().getMimbExecutionStatus(
				new GetMimbExecutionStatusRequest(session.getMimbProcessId(), new Integer(STATUS_WAIT_MILLIS), new Integer(rows)), null);
			MessageType[] messages = status.getLog().getMessage();
			for (int i = 0; messages != null && i < messages.length; i++)
				out.add(new LogMessage(messages[i].getType().getValue(), messages[i].get_value()));
			successful = status.isIsSuccessful();
			return !status.isIsRunning() && !status.getLog().isHasMoreLines();
		} catch (Exception e) {
			throw new CommandFaultException(getFaultMessage(e));
		}
	}

	/**
	 * Ends the run: refused when it did not succeed; its log is deleted.
	 */
	protected void finish(SessionMemento session) throws CommandFaultException {
		try {
			client.getLog().deleteLogFile(new DeleteLogFileRequest(session.getMimbLogFileHandle()));
		} catch (Exception e) {
			throw new CommandFaultException(getFaultMessage(e));
		}
		if (!successful)
			throw new CommandFaultException("The bridges did not complete successfully; see the log.");
	}
}
