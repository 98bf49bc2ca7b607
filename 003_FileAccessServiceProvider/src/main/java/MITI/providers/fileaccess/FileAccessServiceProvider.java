/*
 * Runs file operations on a server-side work area for remote clients. initProvider must run first:
 * it finds the home directory from the configuration service or the catalina.home parameter,
 * creates HOME_SUB_DIR under it and keeps its canonical form in homeDir, which every later call
 * resolves handles against. executeServiceCall picks a handler from the request's first element
 * and wraps IOException in ServiceFaultException; each handler reads its attributes, maps handles
 * to files through resolveHandle, acts on them and appends one command + "Response" element.
 * Handles sent out are made by getHandle, so they come back in the same '/'-separated relative
 * form.
 */
package MITI.providers.fileaccess;

import MITI.messages.FileAccessServiceProvider.FACS;
import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.XmlUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Serves the temporary files and directories that clients upload to and download from the agent.
 * They all live under the service's home directory, HOME_SUB_DIR of the agent's home. A handle is
 * the path of a file or directory relative to that home, with '/' separators; a handle that
 * leads outside of it is refused.
 */
public class FileAccessServiceProvider extends ServiceProvider{
  public static final String NS_PREFIX = "fa";
  public static final String NS_URL = "http://metaintegration.com/integration/fileaccess/5";
  public static final XmlUtil.NsName NS_FILEACCESS = new XmlUtil.NsName(NS_PREFIX, NS_URL);
  /**
   * Nested DirectoryContent elements and the items inside them use this namespace; top-level
   * response elements use NS_FILEACCESS.
   */
  public static final XmlUtil.NsName NS_COMMON = new XmlUtil.NsName("c", "http://metaintegration.com/integration/common/5");
  
  public static final String SERVICE_PROVIDER_NAME = "FileAccess";
  
  public static final String CONFIG_DIRECTORY = "Directory";
  public static final String CONFIG_HOME_NODE_TAG = "Home";
  public static final String PARAM_TOMCAT_HOME = "catalina.home";
  public static final String HOME_SUB_DIR = "temp";
  
  public static final String CMD_GENERATE_TEMPORARY_FILE = "GenerateTemporaryFile";
  public static final String CMD_GENERATE_TEMPORARY_DIRECTORY = "GenerateTemporaryDirectory";
  public static final String CMD_APPEND_TEMPORARY_FILE = "AppendTemporaryFile";
  public static final String CMD_GET_TEMPORARY_FILE_CONTENT = "GetTemporaryFileContent";
  public static final String CMD_LIST_TEMPORARY_FILES = "ListTemporaryFiles";
  public static final String CMD_DELETE_TEMPORARY_FILE = "DeleteTemporaryFile";
  public static final String CMD_DELETE_TEMPORARY_DIRECTORY = "DeleteTemporaryDirectory";
  public static final String REQUEST = "Request";
  public static final String RESPONSE = "Response";
  
  public static final String PARAM_FILE_NAME = "fileName";
  public static final String PARAM_DIRECTORY_HANDLE = "directoryHandle";
  public static final String PARAM_PARENT_DIRECTORY_HANDLE = "parentDirectoryHandle";
  public static final String PARAM_DIRECTORY_NAME = "directoryName";
  public static final String PARAM_FILE_HANDLE = "fileHandle";
  public static final String PARAM_FILE_PATH = "filePath";
  public static final String PARAM_DATA_ENCODING = "dataEncoding";
  public static final String PARAM_OFFSET = "offset";
  public static final String PARAM_SIZE = "size";
  public static final String PARAM_BYTES_READ = "bytesRead";
  public static final String PARAM_IS_END_OF_FILE = "isEndOfFile";
  public static final String PARAM_FILE_ITEM = "FileItem";
  public static final String PARAM_DIRECTORY_CONTENT = "DirectoryContent";
  public static final String PARAM_NAME = "name";
  public static final String PARAM_IS_DIRECTORY = "isDirectory";
  
  /**
   * Names accepted in dataEncoding; BASE64 is used when the attribute is absent.
   */
  public static final String ENCODING_BASE64 = "BASE64";
  public static final String ENCODING_TEXT = "TEXT";
  
  /**
   * Canonical home directory, set by initProvider; null until then.
   */
  private File homeDir = null;
  
  public void initProvider(ServiceProviderEnvironment env) throws ServiceFaultException{
    String home = null;
    try{
      // Asks the configuration service for Directory/Home; when no such service is registered,
      // this is logged and the catalina.home fallback below is used.
      String serviceUrl = Uddi.getServiceProviderUrl("configuration");
      if (serviceUrl != null && serviceUrl.length() > 0){
        Document request = XmlUtil.generateSoapMessageWithBody(XmlUtil.NS_CONFIG, "GetConfigurationOptionsRequest", null);
        Element configResponse = XmlUtil.getFirstMessageElement(env.getServiceConsumer().callService(serviceUrl, request, null));
        // A missing response or Directory section leaves home null for the fallback.
        Element directorySection = configResponse == null ? null : XmlUtil.getFirstElement(configResponse, CONFIG_DIRECTORY);
        if (directorySection != null){
          home = XmlUtil.getElementValue(XmlUtil.getFirstElement(directorySection, CONFIG_HOME_NODE_TAG));
        }
      }else{
        FACS.CANT_GET_CONFIG_URL.log();
      }
    }catch(Exception ex){
      // Any failure talking to the configuration service aborts initialization rather than falling
      // back.
      throw new ServiceFaultException(ex.getMessage(), ex);
    }
    // Without a configured home, the service keeps its files under the Tomcat it runs in.
    if (home == null || home.length() == 0){
      home = env.getParameter(PARAM_TOMCAT_HOME);
      if (home == null || home.length() == 0){
        FACS.CANT_GET_TOMCAT_DIR.log();
        FACS.CANT_DETECT_HOME_DIR.log();
        throw new ServiceFaultException(FACS.CANT_DETECT_HOME_DIR.getMessage());
      }
    }
    // The work area is always the temp subdirectory of the home found, e.g. H/temp for home H.
    File dir = new File(home, HOME_SUB_DIR);
    FACS.HOME_PATH.log(dir.getAbsolutePath());
    // Created only when missing; a failing mkdirs is logged and reported with the path.
    if (!dir.exists() && !dir.mkdirs()){
      FACS.CANT_CREATE_HOME_DIR.log(dir.getAbsolutePath());
      throw new ServiceFaultException(FACS.CANT_CREATE_HOME_DIR.getMessage(dir.getAbsolutePath()));
    }
    // Covers a path that exists but is a file.
    if (!dir.isDirectory()){
      FACS.HOME_PATH_IS_NOT_DIR.log(dir.getAbsolutePath());
      throw new ServiceFaultException(FACS.HOME_PATH_IS_NOT_DIR.getMessage(dir.getAbsolutePath()));
    }
    try{
      // Stored canonical so that the prefix test in resolveHandle and relativize in getHandle
      // compare it with canonical child paths; with a link or '..' in home, no child would match
      // otherwise.
      homeDir = dir.getCanonicalFile();
    }catch(IOException ex){
      throw new ServiceFaultException(ex.getMessage(), ex);
    }
  }
  
  public void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException{
    // The operation is the first child element; only its local name is compared, e.g.
    // "GenerateTemporaryFileRequest".
    Element operationElement = XmlUtil.getFirstElement(request);
    String methodName = operationElement.getLocalName();
    try{
      if ((CMD_GENERATE_TEMPORARY_FILE + REQUEST).equals(methodName)){
        generateTemporaryFile(operationElement, response);
      }else if ((CMD_GENERATE_TEMPORARY_DIRECTORY + REQUEST).equals(methodName)){
        generateTemporaryDirectory(operationElement, response);
      }else if ((CMD_APPEND_TEMPORARY_FILE + REQUEST).equals(methodName)){
        appendTemporaryFile(operationElement, response);
      }else if ((CMD_GET_TEMPORARY_FILE_CONTENT + REQUEST).equals(methodName)){
        getTemporaryFileContent(operationElement, response);
      }else if ((CMD_LIST_TEMPORARY_FILES + REQUEST).equals(methodName)){
        listTemporaryFiles(operationElement, response);
      }else if ((CMD_DELETE_TEMPORARY_FILE + REQUEST).equals(methodName)){
        deleteTemporaryFile(operationElement, response);
      }else if ((CMD_DELETE_TEMPORARY_DIRECTORY + REQUEST).equals(methodName)){
        deleteTemporaryDirectory(operationElement, response);
      }else{
        throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(methodName));
      }
    }catch(IOException ex){
      // IOException from any handler becomes a fault with the same message and the original as
      // cause; ServiceFaultException passes through.
      throw new ServiceFaultException(ex.getMessage(), ex);
    }
  }
  
  protected ServiceProvider getServiceProvider() {
    return this;
  }
  
  public String getName() {
    return SERVICE_PROVIDER_NAME;
  }
  
  protected void generateTemporaryFile(Element request, Element response) throws IOException, ServiceFaultException{
    // Without a directoryHandle, the file goes into a new, uniquely named directory.
    File parent = getParentDirectory(attribute(request, PARAM_DIRECTORY_HANDLE));
    // getName keeps only the last part of the client's name, e.g. "../x/a.txt" becomes "a.txt", so
    // the file stays inside parent.
    File file = new File(parent, new File(attribute(request, PARAM_FILE_NAME)).getName());
    try{
      // Creates an empty file; an existing file of that name is truncated to zero bytes.
      new FileOutputStream(file).close();
    }catch(IOException ex){
      FACS.CANT_CREATE_TEMP_FILE.log(ex);
      throw new ServiceFaultException(FACS.CANT_CREATE_TEMP_FILE.getMessage(), ex);
    }
    // The response gives both the absolute path and the handle for later calls.
    addFileResponse(response, CMD_GENERATE_TEMPORARY_FILE, file);
  }
  
  protected void generateTemporaryDirectory(Element request, Element response) throws IOException, ServiceFaultException{
    File parent = getParentDirectory(attribute(request, PARAM_PARENT_DIRECTORY_HANDLE));
    File dir = new File(parent, new File(attribute(request, PARAM_DIRECTORY_NAME)).getName());
    // An existing directory is reused; mkdir suffices because parent already exists.
    if (!dir.isDirectory() && !dir.mkdir()){
      FACS.CANT_CREATE_TEMP_DIR.log();
      throw new ServiceFaultException(FACS.CANT_CREATE_TEMP_DIR.getMessage());
    }
    addFileResponse(response, CMD_GENERATE_TEMPORARY_DIRECTORY, dir);
  }
  
  protected void appendTemporaryFile(Element request, Element response) throws IOException, ServiceFaultException{
    String handle = attribute(request, PARAM_FILE_HANDLE);
    File file = resolveHandle(handle);
    // The handle must name an existing regular file; a directory is refused.
    if (!file.isFile()){
      throw new ServiceFaultException(FACS.WRONG_FILE_HANDLE.getMessage(handle));
    }
    // The chunk is the request element's whole text content; empty content is refused.
    String data = request.getTextContent();
    if (data == null || data.length() == 0){
      throw new ServiceFaultException(FACS.MISSING_FILE_DATA.getMessage());
    }
    // Decoded before the file is opened, so a bad encoding writes nothing.
    byte[] bytes = decode(data, attribute(request, PARAM_DATA_ENCODING));
    // Opens in append mode: each chunk lands after the previous ones, so chunks must arrive in
    // order.
    FileOutputStream out = new FileOutputStream(file, true);
    try{
      out.write(bytes);
    }finally{
      out.close();
    }
    XmlUtil.addChildElement(response, NS_FILEACCESS, CMD_APPEND_TEMPORARY_FILE + RESPONSE, null);
  }
  
  protected void getTemporaryFileContent(Element request, Element response) throws IOException, ServiceFaultException{
    String handle = attribute(request, PARAM_FILE_HANDLE);
    File file = resolveHandle(handle);
    if (!file.isFile()){
      throw new ServiceFaultException(FACS.FILE_NOT_FOUND.getMessage(handle));
    }
    // size is mandatory and must parse as an int, or parseInt throws NumberFormatException; it
    // sets the buffer length, so it is also the most bytes one call returns.
    String size = attribute(request, PARAM_SIZE);
    if (size == null || size.length() == 0){
      throw new ServiceFaultException(FACS.MISSING_DATA_SIZE.getMessage());
    }
    String encoding = attribute(request, PARAM_DATA_ENCODING);
    encoding = encoding == null ? ENCODING_BASE64 : encoding;
    String offset = attribute(request, PARAM_OFFSET);
    // A missing offset reads from the start.
    long start = offset == null ? 0 : Long.parseLong(offset);
    byte[] buffer = new byte[Integer.parseInt(size)];
    int read = 0;
    RandomAccessFile in = new RandomAccessFile(file, "r");
    try{
      in.seek(start);
      // read may return fewer bytes than asked, so it loops until the buffer is full or -1 marks
      // the end.
      while (read < buffer.length){
        int count = in.read(buffer, read, buffer.length - read);
        if (count < 0){
          break;
        }
        read += count;
      }
    }finally{
      in.close();
    }
    // End of file when offset plus bytes read reaches the length: a 10-byte file read at offset 8
    // with size 4 gives bytesRead 2 and isEndOfFile true; an offset past the end reads 0 bytes and
    // is also at the end.
    Element content = XmlUtil.addChildElement(response, NS_FILEACCESS, CMD_GET_TEMPORARY_FILE_CONTENT + RESPONSE, new String[]{
      PARAM_DATA_ENCODING, encoding,
      PARAM_BYTES_READ, Integer.toString(read),
      PARAM_IS_END_OF_FILE, Boolean.toString(start + read >= file.length())
    });
    // Only the bytes actually read are encoded.
    content.setTextContent(encode(Arrays.copyOf(buffer, read), encoding));
  }
  
  protected void listTemporaryFiles(Element request, Element response) throws IOException, ServiceFaultException{
    // A directory handle is required here; resolveHandle refuses an empty one, so the home itself
    // cannot be listed.
    File dir = getRequestedDirectory(attribute(request, PARAM_DIRECTORY_HANDLE));
    Element list = XmlUtil.addChildElement(response, NS_FILEACCESS, CMD_LIST_TEMPORARY_FILES + RESPONSE, null);
    addFileItems(list, NS_FILEACCESS, dir);
  }
  
  /**
   * Lists the files of dir as FileItem elements, the content of each subdirectory nested in its
   * DirectoryContent.
   */
  private void addFileItems(Element parent, XmlUtil.NsName ns, File dir) throws IOException{
    // listFiles gives null when dir cannot be read, which yields no items; the items come in no
    // guaranteed order.
    File[] files = dir.listFiles();
    for (int i = 0; files != null && i < files.length; i++){
      Element item = XmlUtil.addChildElement(parent, ns, PARAM_FILE_ITEM, new String[]{
        PARAM_NAME, files[i].getName(),
        PARAM_FILE_HANDLE, getHandle(files[i]),
        PARAM_IS_DIRECTORY, Boolean.toString(files[i].isDirectory())
      });
      if (files[i].isDirectory()){
        // Recurses into each subdirectory, so the whole tree below dir is listed.
        addFileItems(XmlUtil.addChildElement(item, NS_COMMON, PARAM_DIRECTORY_CONTENT, null), NS_COMMON, files[i]);
      }
    }
  }
  
  protected void deleteTemporaryFile(Element request, Element response) throws IOException, ServiceFaultException{
    String handle = attribute(request, PARAM_FILE_HANDLE);
    File file = resolveHandle(handle);
    if (!file.isFile()){
      throw new ServiceFaultException(FACS.FILE_NOT_FOUND.getMessage(handle));
    }
    if (!file.delete()){
      throw new ServiceFaultException(FACS.CANNOT_DELETE_FILE.getMessage(handle));
    }
    XmlUtil.addChildElement(response, NS_FILEACCESS, CMD_DELETE_TEMPORARY_FILE + RESPONSE, null);
  }
  
  protected void deleteTemporaryDirectory(Element request, Element response) throws IOException, ServiceFaultException{
    String handle = attribute(request, PARAM_DIRECTORY_HANDLE);
    // Removes the directory with all its content; if any part cannot be removed, the directory
    // stays, possibly with part of its content gone, and a fault is raised.
    if (!delete(getRequestedDirectory(handle))){
      throw new ServiceFaultException(FACS.CANT_DEL_DIR.getMessage(handle));
    }
    XmlUtil.addChildElement(response, NS_FILEACCESS, CMD_DELETE_TEMPORARY_DIRECTORY + RESPONSE, null);
  }
  
  /**
   * Deletes children depth-first and ignores their results; the final delete of file itself fails
   * while anything remains inside it, so true means the whole tree is gone.
   */
  private static boolean delete(File file){
    File[] files = file.listFiles();
    for (int i = 0; files != null && i < files.length; i++){
      delete(files[i]);
    }
    return file.delete();
  }
  
  private static String attribute(Element operation, String name){
    // Returns null for an absent attribute, where DOM getAttribute would give an empty string, so
    // callers can tell missing from empty.
    return operation.hasAttribute(name) ? operation.getAttribute(name) : null;
  }
  
  private void addFileResponse(Element response, String command, File file) throws IOException{
    XmlUtil.addChildElement(response, NS_FILEACCESS, command + RESPONSE, new String[]{
      PARAM_FILE_PATH, file.getAbsolutePath(),
      PARAM_FILE_HANDLE, getHandle(file)
    });
  }
  
  /**
   * The directory a new file or directory goes into: the one a handle names, or, without a
   * handle, a new directory of its own under the home, so that the name the client gave stays.
   */
  private File getParentDirectory(String handle) throws IOException, ServiceFaultException{
    if (handle == null || handle.length() == 0){
      // Files.createTempDirectory makes a directory named "tmp" plus a unique suffix directly
      // under home.
      return java.nio.file.Files.createTempDirectory(homeDir.toPath(), "tmp").toFile();
    }
    File dir = resolveHandle(handle, FACS.WRONG_PARENT_DIR_HANDLE);
    if (!dir.isDirectory()){
      throw new ServiceFaultException(FACS.WRONG_PARENT_DIR_HANDLE.getMessage(handle));
    }
    return dir;
  }
  
  private File getRequestedDirectory(String handle) throws IOException, ServiceFaultException{
    File dir = resolveHandle(handle, FACS.DIR_NOT_FOUND);
    // A missing directory and a path that is a file get different messages.
    if (!dir.exists()){
      throw new ServiceFaultException(FACS.DIR_NOT_FOUND.getMessage(handle));
    }
    if (!dir.isDirectory()){
      throw new ServiceFaultException(FACS.REQUESTED_DIR_IS_FILE.getMessage(handle));
    }
    return dir;
  }
  
  private File resolveHandle(String handle) throws IOException, ServiceFaultException{
    return resolveHandle(handle, FACS.WRONG_FILE_HANDLE);
  }
  
  /**
   * The file a handle names; a handle that is empty, absolute or leads outside the home is refused
   * with the message given.
   */
  private File resolveHandle(String handle, FACS.MessageInstance_String refusal) throws IOException, ServiceFaultException{
    // Empty and absolute handles are refused before anything is resolved.
    if (handle == null || handle.length() == 0 || new File(handle).isAbsolute()){
      throw new ServiceFaultException(refusal.getMessage(handle));
    }
    // Canonical resolution removes '..' and follows links, so "a/../../x" ends up outside home.
    File file = new File(homeDir, handle).getCanonicalFile();
    // The added separator makes home itself, and a sibling sharing its prefix, fail: with home
    // /h/temp, /h/temp2/f starts with "/h/temp" but not with "/h/temp/".
    if (!file.getPath().startsWith(homeDir.getPath() + File.separator)){
      throw new ServiceFaultException(refusal.getMessage(handle));
    }
    return file;
  }
  
  private String getHandle(File file) throws IOException{
    // Relative to the canonical home, with the platform separator turned into '/':
    // <home>/tmp1/a.txt gives "tmp1/a.txt".
    return homeDir.toPath().relativize(file.getCanonicalFile().toPath()).toString().replace(File.separatorChar, '/');
  }
  
  private static byte[] decode(String data, String encoding) throws ServiceFaultException{
    if (encoding == null || ENCODING_BASE64.equals(encoding)){
      // The MIME decoder ignores line breaks and other characters outside the Base64 alphabet, so
      // wrapped input is accepted.
      return Base64.getMimeDecoder().decode(data);
    }else if (ENCODING_TEXT.equals(encoding)){
      // TEXT data is stored as its UTF-8 bytes.
      return data.getBytes(StandardCharsets.UTF_8);
    }
    // Any other encoding name is refused before anything is written.
    throw new ServiceFaultException(FACS.WRONG_DATA_ENCODING.getMessage(encoding));
  }
  
  private static String encode(byte[] data, String encoding) throws ServiceFaultException{
    if (ENCODING_BASE64.equals(encoding)){
      // The basic encoder adds no line breaks.
      return Base64.getEncoder().encodeToString(data);
    }else if (ENCODING_TEXT.equals(encoding)){
      return new String(data, StandardCharsets.UTF_8);
    }
    throw new ServiceFaultException(FACS.WRONG_DATA_ENCODING.getMessage(encoding));
  }
}
