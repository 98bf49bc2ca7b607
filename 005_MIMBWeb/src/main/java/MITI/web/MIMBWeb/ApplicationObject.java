/*
 * Keeps bridge data in memory per user: full, import and export bridge lists, import and export
 * parameter objects, and a bridge-info JSON string, each in its own Hashtable keyed by user id.
 * One view-names JSON string is held apart and shared by all users. Each setter replaces whatever
 * that user had of that kind, and each getter returns null until something has been stored.
 */
package MITI.web.MIMBWeb;

import java.util.ArrayList;

public class ApplicationObject {
	
	/**
	 * Hashtable locks each single get or put, and throws NullPointerException for a null key or
	 * value, so callers must pass a non-null user id and data.
	 */
	private java.util.Hashtable hashFullBridgeList = null;
	private java.util.Hashtable hashImportBridgeList = null;
	private java.util.Hashtable hashExportBridgeList = null;
	private java.util.Hashtable hashBridgeExportParams = null;
	private java.util.Hashtable hashBridgeImportParams = null;
	private java.util.Hashtable hashBridgeInfo = null;

	private String viewNamesJSON = null;

	
	public ApplicationObject(){
		this.hashFullBridgeList = new java.util.Hashtable();
		this.hashImportBridgeList = new java.util.Hashtable();
		this.hashExportBridgeList = new java.util.Hashtable();
		
		this.hashBridgeImportParams = new java.util.Hashtable();
		this.hashBridgeExportParams = new java.util.Hashtable();
		
		this.hashBridgeInfo = new java.util.Hashtable();

	}
	
	/**
	 * Casts the stored value to ArrayList, so the setter must have been given an ArrayList; any
	 * other List type makes this getter, like the import and export ones, throw
	 * ClassCastException.
	 */
	public ArrayList getFullBridgeList(String userId){
		return (ArrayList)this.hashFullBridgeList.get(userId);
	}
	
	public void setFullBridgeList(String userId, java.util.List bridges){
		this.hashFullBridgeList.put(userId, bridges);
	}

    
    public ArrayList getImportBridgeList(String userId){
		return (ArrayList)this.hashImportBridgeList.get(userId);
	}
	
	public void setImportBridgeList(String userId, java.util.List bridges){
		this.hashImportBridgeList.put(userId, bridges);
	}
	
    public ArrayList getExportBridgeList(String userId){
		return (ArrayList)this.hashExportBridgeList.get(userId);
	}
	
	public void setExportBridgeList(String userId, java.util.List bridges){
		this.hashExportBridgeList.put(userId, bridges);
	}
	
	
	public Object getBridgeImportParams(String userId){
		return this.hashBridgeImportParams.get(userId);
	}
	
	public void setBridgeImportParams(String userId, Object bridgeParams){
		this.hashBridgeImportParams.put(userId, bridgeParams);
	}
	
	/**
	 * Only the two parameter tables can be cleared; bridge lists and bridge info stay until
	 * overwritten.
	 */
	public void removeBridgeImportParams(String userId){
		this.hashBridgeImportParams.remove(userId);
	}
	
	
	public Object getBridgeExportParams(String userId){
		return this.hashBridgeExportParams.get(userId);
	}
	
	public void setBridgeExportParams(String userId, Object bridgeParams){
		this.hashBridgeExportParams.put(userId, bridgeParams);
	}
	
	public void removeBridgeExportParams(String userId){
		this.hashBridgeExportParams.remove(userId);
	}
	

    public void setBridgeInfo(String userId, String bridgeInfoJSON){
		this.hashBridgeInfo.put(userId, bridgeInfoJSON);
	}
	
    public String getBridgeInfo(String userId){
		return (String)hashBridgeInfo.get(userId);
    }
    
	
	/**
	 * Not keyed by user, so a later call replaces the value every user reads.
	 */
	public void setViewNames(String viewNamesJSON){
		this.viewNamesJSON = viewNamesJSON;
	}
	
	public String getViewNames(){
		return this.viewNamesJSON;
	}

}
