/*
 * Stand-in for the agent's configuration service: GetConfigurationOptions answers with the
 * agent's setup file as SetupType, its relative directories resolved against the file's folder.
 */
package MITI.sf.agent;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigurationServiceProvider extends ServiceProvider{
  public static final String CMD_GET_CONFIGURATION_OPTIONS_REQUEST = "GetConfigurationOptionsRequest";
  
  private Document setup;
  private File setupDir;
  
  public ConfigurationServiceProvider(Document setup, File setupDir){
    this.setup = setup;
    this.setupDir = setupDir;
  }
  
  public void initProvider(ServiceProviderEnvironment env){
  }
  
  public void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException{
    String methodName = XmlUtil.getFirstElement(request).getLocalName();
    if (!CMD_GET_CONFIGURATION_OPTIONS_REQUEST.equals(methodName)){
      throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(methodName));
    }
    Element options = XmlUtil.addChildElement(response, XmlUtil.NS_CONFIG, "GetConfigurationOptionsResponse", null);
    for (Node child = setup.getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling()){
      if (child.getNodeType() == Node.ELEMENT_NODE){
        options.appendChild(response.getOwnerDocument().importNode(child, true));
      }
    }
    resolve(options, "Home");
    resolve(options, "BrowsePath");
  }
  
  private void resolve(Element options, String directoryName){
    NodeList paths = options.getElementsByTagNameNS(XmlUtil.NS_SETUP.getUri(), directoryName);
    for (int i = 0; i < paths.getLength(); i++){
      String path = XmlUtil.getElementValue(paths.item(i));
      if (path != null && path.length() > 0){
        paths.item(i).setTextContent(resolve(path).getPath());
      }
    }
  }
  
  private File resolve(String path){
    File file = new File(path);
    return file.isAbsolute() ? file : new File(setupDir, path).toPath().normalize().toFile();
  }
  
  protected ServiceProvider getServiceProvider(){
    return this;
  }
  
  public String getName(){
    return "Configuration";
  }
}
