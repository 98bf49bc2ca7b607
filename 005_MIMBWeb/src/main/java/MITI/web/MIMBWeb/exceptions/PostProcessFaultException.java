/*
 * Checked, message-only failure while fetching an export's output files.
 */
package MITI.web.MIMBWeb.exceptions;

public class PostProcessFaultException extends Exception {

	public PostProcessFaultException(String message) {
		super(message);
	}
}
