/*
 * Checked, message-only command failure; AbstractCommand answers it as error JSON.
 */
package MITI.web.MIMBWeb.exceptions;

public class CommandFaultException extends Exception {

	public CommandFaultException(String message) {
		super(message);
	}
}
