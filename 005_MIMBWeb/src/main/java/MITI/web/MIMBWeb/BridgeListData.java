package MITI.web.MIMBWeb;

/**
 * One bridge of a host's bridge list.
 */
public class BridgeListData {

	/**
	 * Each entry names a public field below.
	 */
	public static String[] keys = {"id","name","direction"};

	public String id = null;
	public String name = null;
	public String direction = null;

	public BridgeListData(String id, String name, String direction){
		this.id = id;
		this.name = name;
		this.direction = direction;
	}
}
