/*
 * Prepares every request by keeping a SessionMemento in the HTTP session, creating one from the
 * client address with ':' turned into '-'. It also makes sure one ApplicationObject sits in
 * application scope and resets the export-only flag to "false"; returning false lets the chain go
 * on.
 */
package MITI.web.MIMBWeb.commands;

import MITI.web.MIMBWeb.ApplicationObject;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.chain.Command;
import org.apache.commons.chain.Context;
import org.apache.struts.chain.contexts.ServletActionContext;

public class SetSessionEnvirons implements Command {

	/**
	 * @see org.apache.commons.chain.Command#execute(org.apache.commons.chain.Context)

	 */
	public boolean execute(Context ctx) throws Exception {
		ServletActionContext actionctx = (ServletActionContext) ctx;
		HttpServletRequest request = actionctx.getRequest();
		SessionMemento memento = (SessionMemento) request.getSession().getAttribute(Helper._MEMENTO);
		if (memento == null)
			memento = new SessionMemento(request.getRemoteAddr().replace(':', '-'));
		request.getSession().setAttribute(Helper._MEMENTO, memento);
		// The check and the put share one class-wide lock, so concurrent first requests here
		// create a single ApplicationObject.
		synchronized (SetSessionEnvirons.class) {
			if (actionctx.getApplicationScope().get(Helper._APPLICATION_OBJECT) == null)
				actionctx.getApplicationScope().put(Helper._APPLICATION_OBJECT, new ApplicationObject());
		}
		request.getSession().setAttribute(Helper._EXPORTONLY, "false");
		return false;
	}
}
