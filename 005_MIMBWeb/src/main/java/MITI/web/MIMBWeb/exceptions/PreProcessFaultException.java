/*
 * Checked, message-only failure before a run starts, such as no import yet.
 */
package MITI.web.MIMBWeb.exceptions;

public class PreProcessFaultException extends Exception {

	public PreProcessFaultException(String message) {
		super(message);
	}
}
