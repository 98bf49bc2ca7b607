/*
 * Checked, message-only failure to connect a facade to its agent.
 */
package MITI.web.MIMBWeb.exceptions;

public class FacadeFaultException extends Exception {

	public FacadeFaultException(String message) {
		super(message);
	}
}
