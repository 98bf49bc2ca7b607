/*
 * Stand-in for the agent's log service: CreateLogFile, GetLogLines and DeleteLogFile over the
 * run logs the bridge engine writes.
 */
package MITI.sf.agent;

import MITI.messages.SfCommon.SFCM;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;

import java.util.List;

import org.w3c.dom.Element;

public class LogServiceProvider extends ServiceProvider{
  public static final XmlUtil.NsName NS_LOG = new XmlUtil.NsName("lg", "http://metaintegration.com/integration/log/5");
  public static final XmlUtil.NsName NS_COMMON = new XmlUtil.NsName("c", MimbAgentServer.NS_COMMON);
  public static final String PARAM_LOG_FILE_HANDLE = "logFileHandle";
  
  private RunLogs logs;
  
  public LogServiceProvider(RunLogs logs){
    this.logs = logs;
  }
  
  public void initProvider(ServiceProviderEnvironment env){
  }
  
  public void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException{
    String methodName = XmlUtil.getFirstElement(request).getLocalName();
    String handle = XmlUtil.getSoapBodyMessageAttributeValue(request, PARAM_LOG_FILE_HANDLE);
    if ("CreateLogFileRequest".equals(methodName)){
      XmlUtil.addChildElement(response, NS_LOG, "CreateLogFileResponse", new String[]{PARAM_LOG_FILE_HANDLE, logs.create()});
    }else if ("GetLogLinesRequest".equals(methodName)){
      String maxLines = XmlUtil.getSoapBodyMessageAttributeValue(request, "maxLines");
      List lines = logs.read(handle, maxLines == null ? -1 : Integer.parseInt(maxLines));
      if (lines == null){
        throw new ServiceFaultException(wrongHandle(handle));
      }
      addLog(response, NS_LOG, "GetLogLinesResponse", lines, logs.hasMoreLines(handle));
    }else if ("DeleteLogFileRequest".equals(methodName)){
      if (!logs.delete(handle)){
        throw new ServiceFaultException(wrongHandle(handle));
      }
      XmlUtil.addChildElement(response, NS_LOG, "DeleteLogFileResponse", null);
    }else{
      throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(methodName));
    }
  }
  
  static String wrongHandle(String handle){
    return "No log file of handle " + handle + ".";
  }
  
  /**
   * Adds a LogType element holding the lines as Message elements.
   */
  static void addLog(Element parent, XmlUtil.NsName ns, String name, List lines, boolean hasMoreLines){
    Element log = XmlUtil.addChildElement(parent, ns, name, new String[]{"hasMoreLines", Boolean.toString(hasMoreLines)});
    for (int i = 0; i < lines.size(); i++){
      String[] line = (String[])lines.get(i);
      XmlUtil.addChildElement(log, NS_COMMON, "Message", new String[]{"type", line[0]}).setTextContent(line[1]);
    }
  }
  
  protected ServiceProvider getServiceProvider(){
    return this;
  }
  
  public String getName(){
    return "Log";
  }
}
