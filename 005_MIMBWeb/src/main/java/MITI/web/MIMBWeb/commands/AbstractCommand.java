package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.LogMessage;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;
import org.json.JSONObject;

/**
 * Base of the commands: runs preProcessCommand, then runCommand with the request's parameters and
 * the session's memento, and writes the text it returns as the response.
 */
public abstract class AbstractCommand implements Command {

	public boolean execute(Context ctx) throws Exception {
		ServletActionContext actionctx = (ServletActionContext) ctx;
		HttpServletRequest request = actionctx.getRequest();
		preProcessCommand(ctx);
		SessionMemento session = (SessionMemento) request.getSession().getAttribute(Helper._MEMENTO);
		String result;
		try {
			result = runCommand(request.getParameterMap(), session);
		} catch (CommandFaultException e) {
			result = formatAsErrorMessageJSON(e.getMessage());
		}
		HttpServletResponse response = actionctx.getResponse();
		response.setContentType("text/plain; charset=UTF-8");
		if (result != null)
			response.getWriter().write(result);
		// The answer is written, so the request ends here.
		return true;
	}

	/**
	 * Runs before runCommand; does nothing unless a command needs it.
	 */
	public void preProcessCommand(Context ctx) {
	}

	public abstract String runCommand(Map requestParameters, SessionMemento session) throws CommandFaultException;

	/**
	 * A JSON array of one LogMessage, the form GetLogMessages returns.
	 */
	public String formatAsLogMessageJSON(String message, String level) {
		return "[" + new JSONObject(new LogMessage(level, message), LogMessage.keys).toString() + "]";
	}

	public String formatAsErrorMessageJSON(String message) {
		return new JSONObject().put("error", message).toString();
	}
}
