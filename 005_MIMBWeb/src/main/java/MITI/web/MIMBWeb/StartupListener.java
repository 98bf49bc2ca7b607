package MITI.web.MIMBWeb;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * At the web application's start, sets the local agent's URL from the setting
 * SessionMemento.MIMBPathToken: a system property of that name, else the context parameter of
 * web.xml. Its placeholder MIMBPathDefault means no local agent is configured.
 */
public class StartupListener implements ServletContextListener {

	public void contextInitialized(ServletContextEvent event) {
		String path = System.getProperty(SessionMemento.MIMBPathToken, event.getServletContext().getInitParameter(SessionMemento.MIMBPathToken));
		if (path != null && path.length() > 0 && !path.equals(SessionMemento.MIMBPathDefault))
			SessionMemento.setLocalMimbPath(path);
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
