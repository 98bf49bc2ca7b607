package MITI.web.MIMBWeb;

/**
 * One line of a run's log, as GetLogMessages returns it.
 */
public class LogMessage {

	/**
	 * Each entry names a public field below.
	 */
	public static String[] keys = {"level","message"};

	public String level = null;
	public String message = null;

	public LogMessage(String level, String message){
		this.level = level;
		this.message = message;
	}
}
