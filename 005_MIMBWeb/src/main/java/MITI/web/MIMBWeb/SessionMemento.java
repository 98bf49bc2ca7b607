package MITI.web.MIMBWeb;

import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRObject;
import MITI.sdk.util.MIRCache;
import MITI.sf.client.axis.gen.GetBridgeInformationResponseBridgeParameter;
import MITI.web.MIMBWeb.exceptions.FacadeFaultException;
import MITI.web.MimbService.MimbServiceExportFacade;
import MITI.web.MimbService.MimbServiceImportFacade;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/** Manages stuff
 *  that needs to persist across the entire session.
 */
public class SessionMemento {

	public static String MIMBPathToken = "miti.mimbwebservices.url";
	public static String MIMBPathDefault = "__MITI_MIMBWEBSERVICES_URL__";

	// Path of the locally installed MIMBWebServices webapp. Null means no local MIMBWebServices install.
	protected static String LocalMimbPath = null;

	// Facades cached per host URL
	private Hashtable hashImportFacades;
	private Hashtable hashExportFacades;
	
	// Cache of latest bridge parameter info.
	private GetBridgeInformationResponseBridgeParameter[] cacheImportBridgeParams;
	private GetBridgeInformationResponseBridgeParameter[] cacheExportBridgeParams;
	
	// Uploaded Files' Directory
	private File uploadedFilesDir;

	// The most recently Import Bridge information.
	private BridgeListData importBridgeData;
	
	// The last import or export process ID and log file handle.
	private String mimbProcessId = null;
	private String mimbLogFileHandle = null;

	// The xmi file used in the last import or export.
	private File tmpXmiFile = null;

	// Whether the last pair of Import and Export settings are done.
	private boolean doneProcessing = false;
	
	private ArrayList importBridgeOptions = null;
	private ArrayList exportXmiOptions = null;
	
	private ArrayList exportBridgeOptions = null;
	private ArrayList importXmiOptions = null;

	// Download scenario flag and the downloaded files
	private boolean isDownloadScenario = false;
	private DownloadFileStuff downloadedFiles;
	
	// The current data cache.
	private MIRCache dataCache = null;
	
	// The current data view to be shown in the export workflow.
	private String currentView = "MIR";
	
	// User host name and identity.
	private String userHostName = null;
	private String userIdentity = null;

	private ArrayList tempRemoteHosts = new ArrayList();

	// Path of the intermediate XMI file, used when no temporary file is held
	private String tmpXmiFilePath = null;
	
	//Will have flag to remember where the file comes from
	private String fileIsWhere = null;
	
	public SessionMemento(String userIdentity) {
		this.hashImportFacades = new Hashtable();
		this.hashExportFacades = new Hashtable();
		this.cacheImportBridgeParams = null;
		this.cacheExportBridgeParams = null;
		this.uploadedFilesDir = null;
		this.importBridgeData = null;
		this.userIdentity = userIdentity;
		this.userHostName = userIdentity;
	}

	/** Set path to locally installed MIMBWebServices.
	 */
	public static void setLocalMimbPath( String path ) {
		LocalMimbPath = path;
	}

	public static String getLocalMimbPath() {
		return LocalMimbPath;
	}

	public String getMimbLogFileHandle() {
		return mimbLogFileHandle;
	}

	public void setMimbLogFileHandle(String mimbLogFileHandle) {
		this.mimbLogFileHandle = mimbLogFileHandle;
	}
	
	public String getMimbProcessId() {
		return mimbProcessId;
	}

	public void setMimbProcessId(String mimbProcessId) {
		this.mimbProcessId = mimbProcessId;
	}

	public boolean isDoneProcessing() {
		return doneProcessing;
	}

	public void setDoneProcessing(boolean doneProcessing) {
		this.doneProcessing = doneProcessing;
	}

	/*	Store an intermediate XMI file.
	*/
	public void setTmpXmiFile( File file ) {
		if( tmpXmiFile != null ) {
			tmpXmiFile.delete();
		}
		tmpXmiFile = file;
	}
	
	public File getTmpXmiFile() {
		return tmpXmiFile;
	}
	
	public void setTmpXmiFilePath(String filePath) {
		if (tmpXmiFile != null) tmpXmiFile.delete();
		tmpXmiFile = null;
		tmpXmiFilePath = filePath;
	}
	
	public String getTempXmiFilePath() {
		if (tmpXmiFile != null) return tmpXmiFile.getAbsolutePath();
		else return tmpXmiFilePath;
	}
	
	public String getUserIdentity() {
		return userIdentity;
	}

	public void updateUserIdentity(String serverHost){	
		userIdentity = userHostName + "_" + serverHost;
	}
	/*	Set the directory where uploaded files come.
	 *  This directory should be deleted when the app is done with it.
	 */
	public void setUploadedFilesDir( File filesDir ) throws IOException {
		if( uploadedFilesDir != null) {
			delFile( uploadedFilesDir );
		}  
		uploadedFilesDir = filesDir;
	}

	private boolean delFile( File file ) throws IOException {
		if ( (file!=null) && file.exists() ) { // NOT necessarily exists!
			if (file.isDirectory()) {
				File[] entries = file.listFiles();
				if (entries != null)
					for (int i=0; i<entries.length; i++) {
						if (!delFile(entries[i])) {
							// Failure - abort immediately.
							return false;
						}
					}
				}

			if( !file.delete()) {
				return false;
			}				
		}
		return true;

	}
		
	public static String getNullMessage() {
		return "Your session has expired. Please refresh the browser.";
	}
	
	/** Gets the Export Facade to a given URL.
	 */
	public MimbServiceExportFacade getExportFacade( String baseurl ) {
		MimbServiceExportFacade result = (MimbServiceExportFacade) hashExportFacades.get(baseurl);
		if(result == null) {
			try {
				result = new MimbServiceExportFacade( baseurl ); 
				hashExportFacades.put(baseurl, result);
			}
			catch( FacadeFaultException ex ) {
				return null;
			}
		}
		return result;
	}

	/** Gets the Import Facade to a given URL.
	 */
	public MimbServiceImportFacade getImportFacade( String baseurl ) {
		MimbServiceImportFacade result = (MimbServiceImportFacade) hashImportFacades.get(baseurl);
		if(result == null) {
			try {
				result = new MimbServiceImportFacade( baseurl ); 
				hashImportFacades.put(baseurl, result);
			}
			catch( FacadeFaultException ex ) {
				return null;
			}
		}
		return result;
	}


	//	save the most recently retrieved bridge parameters, for subsequent use by an execute import/export operation.
	public void storeImportBridgeParameters( GetBridgeInformationResponseBridgeParameter[] parms ) {
	  cacheImportBridgeParams = parms;
	}
	
	public GetBridgeInformationResponseBridgeParameter[] getImportBridgeParameters() {
	  return cacheImportBridgeParams;
	}
	
	//	save the most recently retrieved bridge parameters, for subsequent use by an execute import/export operation.
	public void storeExportBridgeParameters( GetBridgeInformationResponseBridgeParameter[] parms ) {
	  cacheExportBridgeParams = parms;
	}
	
	public GetBridgeInformationResponseBridgeParameter[] getExportBridgeParameters() {
	  return cacheExportBridgeParams;
	}
	
	public static String getURL( String[] hostPortArray ) {
		return (hostPortArray == null || hostPortArray[0].equals("localhost")) ?
				getLocalMimbPath() 
			:
				hostPortArray[0] + "/" + Helper._SERVICENAME;
	}
	
	protected void finalize() {
		 setTmpXmiFile(null);
		 try {
			 setUploadedFilesDir(null);
		 } catch (IOException ioe) {
			 ioe.printStackTrace();
			}
	}

	public ArrayList getExportBridgeOptions() {
		return exportBridgeOptions;
	}

	public void setExportBridgeOptions(ArrayList options) {
		this.exportBridgeOptions = options;
	}

	public ArrayList getExportXmiOptions() {
		return exportXmiOptions;
	}

	public void setExportXmiOptions(ArrayList exportOptions) {
		this.exportXmiOptions = exportOptions;
	}

	public ArrayList getImportBridgeOptions() {
		return importBridgeOptions;
	}

	public void setImportBridgeOptions(ArrayList options) {
		this.importBridgeOptions = options;
	}

	public ArrayList getImportXmiOptions() {
		return importXmiOptions;
	}

	public void setImportXmiOptions(ArrayList importOptions) {
		this.importXmiOptions = importOptions;
	}

	public void setDownloadedFiles(DownloadFileStuff dlStuff) {
		this.downloadedFiles = dlStuff;
	}
	
	public DownloadFileStuff getDownloadedFiles() {
		return this.downloadedFiles;
	}

	public void addRemoteHost( String hostname, String hostport, String hosturl ) {
		tempRemoteHosts.add(new RemoteHost(hostname,hostport,hosturl));
	}

	public ArrayList getTempRemoteHosts() {
		return tempRemoteHosts;
	}

	public boolean isDownloadScenaratio() {
		return isDownloadScenario;
	}

	public void setDownloadScenaratio(boolean isDownload) {
		this.isDownloadScenario = isDownload;
	}

	public BridgeListData getImportBridge() {
		return importBridgeData;
	}

	public void setImportBridge( BridgeListData bridge) {
		this.importBridgeData = bridge;
	}

	/** Initializes the cache with metadata.
	 * @param rootObject Root Object could either be a MIRModel or MIRDirectory.
	 */
	public void initCache( MIRObject rootObject ) {
		dataCache = new MIRCache();
		dataCache.getIDs( rootObject );
		
		// Object type codes: 2 is a model, 28 a directory
		MIRModelFormat fmt = null;
		if( rootObject.isInstanceOf( (short) 2 ) ) {
			fmt = new MIRModelFormat();
			fmt.addModel( (MIRModel)rootObject );
			dataCache.addToCache( fmt, rootObject, (short) 184 );
		}
		
		else if( rootObject.isInstanceOf( (short) 28 ) ) {
			dataCache.addDirectory( (MIRDirectory)rootObject );
		}
		
		else {
			System.out.println( "Unsupported object cache type: " + rootObject );
		}
	}
	
	public MIRCache getCache() {
		return dataCache;
	}

	/**Sets the current data view to be shown in the export workflow.
	 */
	public void setCurrentView(String currentView) {
		this.currentView = currentView;
	}

	/**Gets the current data view to be shown in the export workflow.
	 */
	public String getCurrentView() {
		return currentView;
	}
	
	public void setFileIsWhere (String fileIsWhere) {
		this.fileIsWhere = fileIsWhere;
	}
	
	public String getFileIsWhere () {
		return fileIsWhere;
	}
	
}
