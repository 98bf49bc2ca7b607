/*
 * Answers directory listing requests, limited to a set of browse root directories. initProvider
 * fills rootPaths in one of two ways: in local mode with every file system root, otherwise with
 * the existing directories named by BrowsePath entries from the configuration service.
 * executeServiceCall sends GetDirectoryContentRequest to listFiles. listFiles returns the roots
 * themselves when no path is given; otherwise normalizeFilePath first checks that the requested
 * directory lies under a root, and then its children are listed. rootPaths and isLocalMode are set
 * during initialization and read by each request, and setRootPaths can replace the roots
 * afterwards.
 */
package MITI.providers.filebrowse;

import MITI.messages.FileBrowseServiceProvider.FBRS;
import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FileBrowseServiceProvider extends ServiceProvider{
  public static final String NS_PREFIX = "fb";
  public static final String NS_URL = "http://vendor.example/filebrowse/5";

  public static final String SERVICE_PROVIDER_NAME = "FileBrowse";

  public static final String CONFIG_DIRECTORY = "Directory";
  public static final String CONFIG_BROWSE_PATH_NODE_TAG = "BrowsePath";
  
  public static final String CMD_GET_DIRECTORY_CONTENT_REQUEST = "GetDirectoryContentRequest";
  public static final String CMD_GET_DIRECTORY_CONTENT_RESPONSE = "GetDirectoryContentResponse";

  public static final String PARAM_PATH = "path";
  public static final String PARAM_FILE_PATH = "filePath";
  public static final String PARAM_FILE_ITEM = "FileBrowseItem";
  public static final String PARAM_IS_DIRRECTORY = "isDirectory";
  public static final String PARAM_NAME = "name";
  public static final String PARAM_LENGTH = "length";
  public static final String PARAM_LAST_NODIFIED = "lastModified";
  public static final String PARAM_IS_HIDDEN = "isHidden";
  public static final String PARAM_CAN_READ = "canRead";
  public static final String PARAM_CAN_WRITE = "canWrite";
  
  /**
   * Holds File objects only, because listFiles and normalizeFilePath cast each element to File.
   */
  private ArrayList rootPaths = new ArrayList();
  /**
   * When true, normalizeFilePath skips its ".." segment check.
   */
  private boolean isLocalMode = false;
  
  /**
   * Clears the existing list and then copies the elements in; newPaths must contain File objects,
   * and if it is null the list is left empty after addAll throws.
   */
  public void setRootPaths(ArrayList newPaths){
    rootPaths.clear();
    rootPaths.addAll(newPaths);
  }
  
  /**
   * Any exception raised during setup is wrapped in a ServiceFaultException that carries its
   * message. The non-local branch adds to rootPaths without clearing it, so calling this again
   * appends the configured roots a second time.
   */
  public void initProvider(ServiceProviderEnvironment env) throws ServiceFaultException{
    try{
      String localMode = env.getParameter("miti.mode.local");
      // Boolean.parseBoolean treats only "true", in any letter case, as true; any other value
      // selects the configured-roots branch.
      if (localMode != null && Boolean.parseBoolean(localMode)){
        isLocalMode = true;
        FBRS.USING_LOCAL_ACCESS.log();
        rootPaths.clear();
        // Typically one root per drive on Windows and a single "/" on Unix-like systems.
        File[] roots = File.listRoots();
        for (int i = 0; i < roots.length; i++){
          rootPaths.add(roots[i]);
        }
      }else{
        String serviceUrl = Uddi.getServiceProviderUrl("configuration");
        if (serviceUrl != null && serviceUrl.length() > 0){
          // Sends a request with no parameters to the configuration service and takes the first
          // message element of the reply.
          Element configResponse = sendRequest(serviceUrl, XmlUtil.NS_CONFIG, "GetConfigurationOptionsRequest");
          if (configResponse != null){
            Element directorySection = XmlUtil.getFirstElement(configResponse, CONFIG_DIRECTORY);
            if (directorySection != null){
              // getElementsByTagNameNS searches all descendants, so BrowsePath elements nested at
              // any depth under the Directory section are found.
              NodeList pathNodes = directorySection.getElementsByTagNameNS(XmlUtil.NS_SETUP.getUri(), CONFIG_BROWSE_PATH_NODE_TAG);
              for (int i = 0; i < pathNodes.getLength(); i++){
                String path = XmlUtil.getElementValue(pathNodes.item(i));
                // Empty values are skipped without logging. A path that is missing or is not a
                // directory is logged as a warning with its absolute path and is not added.
                if (path != null && path.length() > 0){
                  File newPath = new File(path);
                  if (newPath.exists() && newPath.isDirectory()){
                    rootPaths.add(newPath);
                  }else{
                    FBRS.WRONG_BROWSE_PATH.log(newPath.getAbsolutePath());
                  }
                }
              }
            }
          }
        }else{
          // rootPaths is left unchanged here, so a request without a path returns an empty list
          // unless setRootPaths was called.
          FBRS.CANT_GET_CONFIG_URL.log();
        }
      }
    }catch(Exception ex){
      throw new ServiceFaultException(ex.getMessage(), ex);
    }
  }
  
  public void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException{
    // The local name of the first child element of the request selects the operation.
    Element operationElement = XmlUtil.getFirstElement(request); // getting service method executed
    String methodName = operationElement.getLocalName();
    try{
      if (CMD_GET_DIRECTORY_CONTENT_REQUEST.equals(methodName)){
        listFiles(request, response);
      }else{
        throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(methodName));
      }
    }catch(IOException ex){
      // Only IOException is wrapped here; a ServiceFaultException, including the one for an
      // unknown operation, passes through unchanged.
      throw new ServiceFaultException(ex.getMessage(), ex);
    }
  }
  
  protected ServiceProvider getServiceProvider() {
    return this;
  }
  
  public String getName() {
    return SERVICE_PROVIDER_NAME;
  }

  protected void listFiles(Element request, Element response) throws IOException, ServiceFaultException{
    String path = XmlUtil.getSoapBodyMessageAttributeValue(request, PARAM_PATH);
    File[] files = null;
    // A non-empty path lists that directory's children. File.listFiles can return null on an I/O
    // error, and the loop condition below then adds no items.
    if (path != null && path.length() != 0){
      files = normalizeFilePath(path).listFiles();
    }else{
      files = new File[rootPaths.size()];
      for (int i = 0; i < rootPaths.size(); i++){
        files[i] = (File)rootPaths.get(i);
      }
    }
    // The response element is always added, so an empty directory, or no roots, gives an empty
    // GetDirectoryContentResponse.
    Element dirContentRespElem = XmlUtil.addChildElement(response, XmlUtil.NS_FILEBROWSE, CMD_GET_DIRECTORY_CONTENT_RESPONSE, null);
    for (int i = 0; files != null && i < files.length; i++){
      // Attributes are passed as a flat array of name/value pairs. The file path comes from
      // getAbsolutePath of the File that was listed, not from its canonical form.
      XmlUtil.addChildElement(dirContentRespElem, XmlUtil.NS_FILEBROWSE, PARAM_FILE_ITEM, new String[]{
        PARAM_FILE_PATH, files[i].getAbsolutePath(), 
        PARAM_IS_DIRRECTORY, Boolean.toString(files[i].isDirectory()),
        PARAM_NAME, files[i].getName(),
        PARAM_LENGTH, Long.toString(files[i].length()),
        PARAM_LAST_NODIFIED, XmlUtil.formatXmlTime(files[i].lastModified()),
        PARAM_IS_HIDDEN, Boolean.toString(files[i].isHidden()),
        PARAM_CAN_READ, Boolean.toString(files[i].canRead()),
        PARAM_CAN_WRITE, Boolean.toString(files[i].canWrite())
      });
    }
  }
  
  private Element sendRequest(String sfUrl, XmlUtil.NsName serviceNamespace, String methodName) throws ServiceFaultException, ParserConfigurationException, MalformedURLException, IOException, TransformerException, SAXException {
    Document request = XmlUtil.generateSoapMessageWithBody(serviceNamespace, methodName, null);
    Document response = getEnvironment().getServiceConsumer().callService(sfUrl, request, null);
    return XmlUtil.getFirstMessageElement(response);
  }
  
  /**
   * In non-local mode, "/" becomes "\" and any ".." segment is rejected; for example "docs/../etc"
   * becomes "docs\..\etc", contains "\..\", and fails with WRONG_FILE_PATH. Next the canonical
   * path of the request is compared as a prefix with the canonical path of each root, with both
   * ending in a separator: for root "/data" giving "/data/", the request "/data2/x" gives
   * "/data2/x/" and does not match. A relative path resolves against the working directory.
   */
  private File normalizeFilePath(String currPath) throws ServiceFaultException{
    //check for sort of ../ 
    if (!isLocalMode){
      String checkedPath = currPath.replace('/', '\\');
      if ("..".equals(checkedPath) || checkedPath.startsWith("..\\") || checkedPath.endsWith("\\..") || checkedPath.indexOf("\\..\\") >= 0){
        throw new ServiceFaultException(FBRS.WRONG_FILE_PATH.getMessage(currPath));
      }
    }
    File currFile = new File(currPath);
    String normalizedCurrPath;
    try{
      normalizedCurrPath = currFile.getCanonicalPath();
    }catch(IOException ex){
      throw new ServiceFaultException(FBRS.PATH_NOT_FOUND.getMessage(currPath), ex);
    }
    if (!normalizedCurrPath.endsWith(File.separator)){
      normalizedCurrPath = normalizedCurrPath + File.separator;
    }
    for (int i = 0; i < rootPaths.size(); i++){
      String normalizedRootPath;
      try{
        normalizedRootPath = ((File)rootPaths.get(i)).getCanonicalPath();
      }catch(IOException ex){
        // A root whose canonical path cannot be computed is skipped rather than failing the
        // request.
        continue;
      }
      if (!normalizedRootPath.endsWith(File.separator)){
        normalizedRootPath = normalizedRootPath + File.separator;
      }
      // The first matching root decides the result: an existing directory returns the File built
      // from the requested string, and anything else gives PATH_NOT_FOUND without trying other
      // roots.
      if (normalizedCurrPath.startsWith(normalizedRootPath)){
        if (currFile.exists() && currFile.isDirectory()){
          return currFile;
        }else{
          throw new ServiceFaultException(FBRS.PATH_NOT_FOUND.getMessage(currPath));
        }
      }
    }
    throw new ServiceFaultException(FBRS.PATH_NOT_FOUND.getMessage(currPath));
  }
}
