/*
 * Stand-in for the agent's licence service. GetVersion answers when the client's major and minor
 * version are the agent's; the OEM licence token calls are always refused.
 */
package MITI.sf.agent;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;

import org.w3c.dom.Element;

public class LicenseServiceProvider extends ServiceProvider{
  public static final XmlUtil.NsName NS_LICENSE = new XmlUtil.NsName("li", "http://metaintegration.com/integration/license/5");
  public static final String MAJOR_VERSION = "5";
  public static final String MINOR_VERSION = "0";
  public static final String OEM_TOKEN_REFUSED = "OEM licence tokens are not accepted by this agent.";
  
  public void initProvider(ServiceProviderEnvironment env){
  }
  
  public void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException{
    String methodName = XmlUtil.getFirstElement(request).getLocalName();
    if ("GetVersionRequest".equals(methodName)){
      String major = XmlUtil.getSoapBodyMessageAttributeValue(request, "major");
      String minor = XmlUtil.getSoapBodyMessageAttributeValue(request, "minor");
      if (!MAJOR_VERSION.equals(major) || !MINOR_VERSION.equals(minor)){
        throw new ServiceFaultException("Client version " + major + "." + minor + " does not match the agent's version " + MAJOR_VERSION + "." + MINOR_VERSION + ".");
      }
      XmlUtil.addChildElement(response, NS_LICENSE, "GetVersionResponse", new String[]{"major", MAJOR_VERSION, "minor", MINOR_VERSION});
    }else if ("GetOemLicenseTokenChallengeRequest".equals(methodName) || "GetOemLicenseTokenRequest".equals(methodName)){
      throw new ServiceFaultException(OEM_TOKEN_REFUSED);
    }else{
      throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(methodName));
    }
  }
  
  /**
   * Checks an OEM licence token sent with a request: always refused.
   */
  public void checkOemLicenseToken(String oemPartnerToken, String temporaryLicenseToken) throws ServiceFaultException{
    throw new ServiceFaultException(OEM_TOKEN_REFUSED);
  }
  
  protected ServiceProvider getServiceProvider(){
    return this;
  }
  
  public String getName(){
    return "License";
  }
}
