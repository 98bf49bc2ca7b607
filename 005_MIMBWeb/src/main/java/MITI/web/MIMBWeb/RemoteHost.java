package MITI.web.MIMBWeb;

/**
 * A host a user named in the session.
 */
public class RemoteHost {

	public String name = null;
	public String port = null;
	public String url = null;

	public RemoteHost(String name, String port, String url){
		this.name = name;
		this.port = port;
		this.url = url;
	}
}
