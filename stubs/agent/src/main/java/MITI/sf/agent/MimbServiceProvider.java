/*
 * Stand-in for the agent's bridge engine (the mimb service). It lists its bridges and their
 * parameters, and runs an import bridge then an export bridge on the model in the background,
 * writing what the bridges log through MIRLogger, and its own start and end lines, to the run's
 * log. The bridges are real: the JDBC import bridge (002_Import) and the SDK stand-in's MIR file
 * import and export.
 */
package MITI.sf.agent;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.bridgelib.MIRBridgeParameter;
import MITI.bridges.javabridge.JavaImportBridge;
import MITI.bridges.jdbc.Import.MIRJdbcImport;
import MITI.bridges.mirfile.MIRFileExport;
import MITI.bridges.mirfile.MIRFileImport;
import MITI.messages.MIRJdbc.MBI_JDBC;
import MITI.messages.SfCommon.SFCM;
import MITI.sdk.MIRModel;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.util.XmlUtil;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;
import MITI.util.text.MessageLiteral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class MimbServiceProvider extends ServiceProvider{
  public static final XmlUtil.NsName NS_MIMB = new XmlUtil.NsName("mb", "http://metaintegration.com/integration/mimb/5");
  public static final XmlUtil.NsName NS_INTEGRATION = new XmlUtil.NsName("mi", "http://metaintegration.com/MIMB/Integration/5");
  public static final String IMPORT = "IMPORT";
  public static final String EXPORT = "EXPORT";
  public static final List LEVELS = Arrays.asList(new String[]{"DEBUG", "INFO", "WARNING", "ERROR", "FATAL"});
  
  /**
   * A bridge the engine runs: its id, name, direction and parameters.
   */
  static abstract class Bridge{
    String id;
    String name;
    String direction;
    MIRBridgeParameter[] parameters;
    
    Bridge(String id, String name, String direction, MIRBridgeParameter[] parameters){
      this.id = id;
      this.name = name;
      this.direction = direction;
      this.parameters = parameters;
    }
    
    MIRModel importModel(ArrayList options) throws MIRException{
      return getImportBridge().run(options);
    }
    
    JavaImportBridge getImportBridge(){
      return null;
    }
    
    void exportModel(MIRModel model, ArrayList options) throws MIRException{
    }
  }
  
  private Map bridges = new LinkedHashMap();
  private Map runs = new HashMap();
  private int lastRun = 0;
  private RunLogs logs;
  private LicenseServiceProvider license;
  
  public MimbServiceProvider(RunLogs logs, LicenseServiceProvider license){
    this.logs = logs;
    this.license = license;
    addBridge(new Bridge("MIRJdbcImport", "Database (JDBC) import", IMPORT, MBI_JDBC.PARAMETERS){
      JavaImportBridge getImportBridge(){
        return new MIRJdbcImport();
      }
    });
    addBridge(new Bridge("MIRFileImport", "MIR file import", IMPORT, new MIRBridgeParameter[]{MIRFileImport.FILE}){
      JavaImportBridge getImportBridge(){
        return new MIRFileImport();
      }
    });
    addBridge(new Bridge("MIRFileExport", "MIR file export", EXPORT, new MIRBridgeParameter[]{MIRFileExport.FILE}){
      void exportModel(MIRModel model, ArrayList options) throws MIRException{
        new MIRFileExport().run(model, options);
      }
    });
  }
  
  private void addBridge(Bridge bridge){
    bridges.put(bridge.id, bridge);
  }
  
  public void initProvider(ServiceProviderEnvironment env){
  }
  
  public void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException{
    Element operation = XmlUtil.getFirstElement(request);
    String methodName = operation.getLocalName();
    if ("GetBridgeListRequest".equals(methodName)){
      getBridgeList(operation, response);
    }else if ("GetBridgeInformationRequest".equals(methodName)){
      getBridgeInformation(getBridge(operation.getAttribute("bridgeIdentifier"), null), response);
    }else if ("StartMimbRequest".equals(methodName)){
      checkToken(request);
      startMimb(operation, response);
    }else if ("GetMimbExecutionStatusRequest".equals(methodName)){
      checkToken(request);
      getMimbExecutionStatus(operation, response);
    }else if ("StopMimbExecutionRequest".equals(methodName)){
      getRun(operation.getAttribute("mimbProcessId")).stop();
      XmlUtil.addChildElement(response, NS_MIMB, "StopMimbExecutionResponse", null);
    }else{
      throw new ServiceFaultException(SFCM.UNKNOWN_SERVICE.getMessage(methodName));
    }
  }
  
  /**
   * An OEMLicenseToken header, when one is sent, is checked by the license service.
   */
  private void checkToken(Element body) throws ServiceFaultException{
    Element header = XmlUtil.getFirstElement((Element)body.getParentNode(), "Header");
    Element token = header == null ? null : XmlUtil.getFirstElement(header, "OEMLicenseToken");
    if (token != null && (token.getAttribute("oemPartnerToken").length() > 0 || token.getAttribute("temporaryLicenseToken").length() > 0)){
      license.checkOemLicenseToken(token.getAttribute("oemPartnerToken"), token.getAttribute("temporaryLicenseToken"));
    }
  }
  
  private Bridge getBridge(String id, String direction) throws MimbErrorException{
    Bridge bridge = (Bridge)bridges.get(id);
    if (bridge == null || (direction != null && !direction.equals(bridge.direction))){
      throw new MimbErrorException("Unknown " + (direction == null ? "" : direction.toLowerCase() + " ") + "bridge: " + id);
    }
    return bridge;
  }
  
  private void getBridgeList(Element operation, Element response){
    String direction = XmlUtil.getElementValue(operation);
    Element list = XmlUtil.addChildElement(response, NS_INTEGRATION, "GetBridgeListResponse", null);
    for (java.util.Iterator it = bridges.values().iterator(); it.hasNext();){
      Bridge bridge = (Bridge)it.next();
      if (direction == null || direction.length() == 0 || direction.equals(bridge.direction)){
        Element item = XmlUtil.addChildElement(list, NS_INTEGRATION, "Bridge", new String[]{"identifier", bridge.id, "direction", bridge.direction});
        XmlUtil.addChildElement(item, NS_INTEGRATION, "DisplayName", new String[]{"name", bridge.name});
      }
    }
  }
  
  private void getBridgeInformation(Bridge bridge, Element response){
    Element information = XmlUtil.addChildElement(response, NS_INTEGRATION, "GetBridgeInformationResponse", new String[]{"bridgeIdentifier", bridge.id});
    for (int i = 0; i < bridge.parameters.length; i++){
      MIRBridgeParameter parameter = bridge.parameters[i];
      List attributes = new ArrayList(Arrays.asList(new String[]{"id", parameter.getId(), "name", parameter.getDisplayName(), "description", parameter.getDescription(),
        "type", parameter.getType(), "mandatory", Boolean.toString(parameter.isMandatory())}));
      if (parameter.getDefaultValue() != null){
        attributes.addAll(Arrays.asList(new String[]{"defaultValue", parameter.getDefaultValue()}));
      }
      if (parameter.getOpenMode() != null){
        attributes.addAll(Arrays.asList(new String[]{"openMode", parameter.getOpenMode()}));
      }
      Element item = XmlUtil.addChildElement(information, NS_INTEGRATION, "BridgeParameter", (String[])attributes.toArray(new String[0]));
      MessageLiteral[] values = parameter.getPossibleValues();
      for (int j = 0; values != null && j < values.length; j++){
        XmlUtil.addChildElement(item, NS_INTEGRATION, "PossibleValue", new String[]{"id", values[j].getId()}).setTextContent(values[j].getText());
      }
    }
  }
  
  /**
   * The bridge's options from a BridgeRunConfigurationType element, refused when the bridge has no
   * such parameter or a mandatory one has no value.
   */
  private ArrayList getOptions(Bridge bridge, Element configuration) throws MimbErrorException{
    ArrayList options = new ArrayList();
    for (Node node = configuration.getFirstChild(); node != null; node = node.getNextSibling()){
      if (node.getNodeType() == Node.ELEMENT_NODE){
        String id = ((Element)node).getAttribute("id");
        if (getParameter(bridge, id) == null){
          throw new MimbErrorException("Bridge " + bridge.id + " has no parameter " + id + ".");
        }
        options.add(new MIRBridgeLib.Option(id, node.getTextContent()));
      }
    }
    for (int i = 0; i < bridge.parameters.length; i++){
      try{
        MIRBridgeLib.getOptionValue(options, bridge.parameters[i], bridge.parameters[i].isMandatory());
      }catch(MIRException ex){
        throw new MimbErrorException(ex.getMessage());
      }
    }
    return options;
  }
  
  private static MIRBridgeParameter getParameter(Bridge bridge, String id){
    for (int i = 0; i < bridge.parameters.length; i++){
      if (bridge.parameters[i].getId().equals(id)){
        return bridge.parameters[i];
      }
    }
    return null;
  }
  
  private void startMimb(Element operation, Element response) throws MimbErrorException{
    Element runMimb = XmlUtil.getFirstElement(operation, "RunMimb");
    Element importConfiguration = runMimb == null ? null : XmlUtil.getFirstElement(runMimb, "Import");
    Element exportConfiguration = runMimb == null ? null : XmlUtil.getFirstElement(runMimb, "Export");
    if (importConfiguration == null || exportConfiguration == null){
      throw new MimbErrorException("StartMimb needs an import and an export bridge.");
    }
    Run run = new Run();
    run.importBridge = getBridge(importConfiguration.getAttribute("bridgeIdentifier"), IMPORT);
    run.exportBridge = getBridge(exportConfiguration.getAttribute("bridgeIdentifier"), EXPORT);
    run.importOptions = getOptions(run.importBridge, importConfiguration);
    run.exportOptions = getOptions(run.exportBridge, exportConfiguration);
    run.disableImportLog = Boolean.parseBoolean(importConfiguration.getAttribute("disableLog"));
    run.disableExportLog = Boolean.parseBoolean(exportConfiguration.getAttribute("disableLog"));
    run.logHandle = logs.create();
    synchronized (runs){
      run.id = "mimb" + (++lastRun);
      runs.put(run.id, run);
    }
    run.thread = new Thread(run, run.id);
    run.thread.start();
    XmlUtil.addChildElement(response, NS_MIMB, "StartMimbResponse", new String[]{"mimbProcessId", run.id, "logFileHandle", run.logHandle});
  }
  
  private Run getRun(String id) throws MimbErrorException{
    synchronized (runs){
      Run run = (Run)runs.get(id);
      if (run == null){
        throw new MimbErrorException("Unknown MIMB process: " + id);
      }
      return run;
    }
  }
  
  /**
   * Waits at most WaitTime milliseconds for news of the run, then answers its state and its next
   * log lines, at most MaxLines of them.
   */
  private void getMimbExecutionStatus(Element operation, Element response) throws ServiceFaultException{
    Run run = getRun(XmlUtil.getElementValue(XmlUtil.getFirstElement(operation, "MimbProcessId")));
    Element waitTime = XmlUtil.getFirstElement(operation, "WaitTime");
    Element maxLines = XmlUtil.getFirstElement(operation, "MaxLines");
    long deadline = System.currentTimeMillis() + (waitTime == null ? 0 : Long.parseLong(XmlUtil.getElementValue(waitTime)));
    try{
      long left;
      while (run.running && !logs.hasMoreLines(run.logHandle) && (left = deadline - System.currentTimeMillis()) > 0){
        logs.waitForLines(Math.min(left, 100));
      }
    }catch(InterruptedException ex){
      throw new ServiceFaultException(ex.getMessage(), ex);
    }
    boolean running = run.running;
    boolean successful = run.successful;
    List lines = logs.read(run.logHandle, maxLines == null ? -1 : Integer.parseInt(XmlUtil.getElementValue(maxLines)));
    Element status = XmlUtil.addChildElement(response, NS_MIMB, "GetMimbExecutionStatusResponse", new String[]{
      "isRunning", Boolean.toString(running), "isSuccessful", Boolean.toString(successful)});
    LogServiceProvider.addLog(status, NS_MIMB, "Log", lines == null ? new ArrayList() : lines, logs.hasMoreLines(run.logHandle));
  }
  
  /**
   * One run of an import bridge and an export bridge, in its own thread.
   */
  class Run extends MIRLogger implements Runnable{
    String id;
    String logHandle;
    Bridge importBridge;
    Bridge exportBridge;
    ArrayList importOptions;
    ArrayList exportOptions;
    boolean disableImportLog;
    boolean disableExportLog;
    Thread thread;
    volatile boolean running = true;
    volatile boolean successful = false;
    volatile boolean stopped = false;
    
    public void run(){
      try{
        log("INFO", "Running the import bridge " + importBridge.name + " (" + importBridge.id + ").");
        MIRLogger.setThreadLogger(disableImportLog ? null : this);
        MIRModel model = importBridge.importModel(importOptions);
        if (stopped){
          return;
        }
        if (model == null){
          throw new MIRException("The import bridge " + importBridge.id + " produced no valid model.");
        }
        log("INFO", "Running the export bridge " + exportBridge.name + " (" + exportBridge.id + ").");
        MIRLogger.setThreadLogger(disableExportLog ? null : this);
        exportBridge.exportModel(model, exportOptions);
        MIRLogger.setThreadLogger(null);
        if (!stopped){
          log("INFO", "The bridges completed successfully.");
          successful = true;
        }
      }catch(Throwable ex){
        MIRLogger.setThreadLogger(null);
        if (!stopped){
          log("ERROR", "The bridges failed: " + ex.getMessage());
        }
      }finally{
        running = false;
      }
    }
    
    synchronized void stop(){
      if (running){
        stopped = true;
        log("WARNING", "The run was stopped.");
        running = false;
        thread.interrupt();
      }
    }
    
    private void log(String level, String text){
      logs.append(logHandle, level, text);
      super.log(new LogEvent(id + ": " + text, level, null, null));
    }
    
    /**
     * What the bridges log while they run goes to the run's log, once the run is stopped to the
     * agent's output only.
     */
    public void log(LogEvent event){
      if (!stopped){
        String level = LEVELS.contains(event.getLevel()) ? event.getLevel() : "INFO";
        logs.append(logHandle, level, event.getGlobalCode() == null ? event.getText() : "[" + event.getGlobalCode() + "] " + event.getText());
      }
      super.log(event);
    }
  }
  
  protected ServiceProvider getServiceProvider(){
    return this;
  }
  
  public String getName(){
    return "MIMB";
  }
}
