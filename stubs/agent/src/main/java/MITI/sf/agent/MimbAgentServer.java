/*
 * Stand-in for the agent server: a small HTTP server that takes SOAP 1.1 requests at
 * http://<host>:<port>/MIMBWebServices/<service> and hands their body to the ServiceProvider
 * registered for that service. A ServiceFaultException becomes a SOAP fault carrying
 * MimbAgentFault (element MimbAgentException) with the exception's message.
 */
package MITI.sf.agent;

import MITI.providers.fileaccess.FileAccessServiceProvider;
import MITI.providers.filebrowse.FileBrowseServiceProvider;
import MITI.sf.common.ServiceConsumer;
import MITI.sf.common.ServiceFaultException;
import MITI.sf.common.ServiceProvider;
import MITI.sf.common.ServiceProviderEnvironment;
import MITI.sf.common.Uddi;
import MITI.util.XmlUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class MimbAgentServer implements HttpHandler{
  public static final String CONTEXT = "/MIMBWebServices/";
  public static final String NS_COMMON = "http://metaintegration.com/integration/common/5";
  
  private File setupFile;
  private Properties parameters;
  private Document setup;
  private HttpServer server;
  private ExecutorService executor;
  private String url;
  private Map providers = new HashMap();
  
  /**
   * parameters are the providers' environment parameters, such as miti.mode.local.
   */
  public MimbAgentServer(File setupFile, Properties parameters){
    this.setupFile = setupFile.getAbsoluteFile();
    this.parameters = parameters;
  }
  
  /**
   * Usage: MimbAgentServer setup.xml [name=value...]
   */
  public static void main(String[] args) throws Exception{
    Properties parameters = new Properties(System.getProperties());
    for (int i = 1; i < args.length; i++){
      int equalPos = args[i].indexOf('=');
      if (equalPos > 0){
        parameters.setProperty(args[i].substring(0, equalPos), args[i].substring(equalPos + 1));
      }
    }
    MimbAgentServer agent = new MimbAgentServer(new File(args[0]), parameters);
    agent.start();
    System.out.println("MimbAgent started at " + agent.getUrl());
  }
  
  /**
   * Reads the setup file, listens on its Server/Web/Connection (port 0 takes a free port) and
   * starts every provider.
   */
  public void start() throws Exception{
    InputStream in = new FileInputStream(setupFile);
    try{
      setup = XmlUtil.parse(in);
    }finally{
      in.close();
    }
    Element connection = (Element)setup.getElementsByTagNameNS(XmlUtil.NS_SETUP.getUri(), "Connection").item(0);
    String host = connection.getAttribute("host");
    server = HttpServer.create(new InetSocketAddress(host, Integer.parseInt(connection.getAttribute("port"))), 0);
    executor = Executors.newCachedThreadPool();
    server.setExecutor(executor);
    server.createContext(CONTEXT, this);
    server.start();
    url = "http://" + host + ":" + server.getAddress().getPort() + "/MIMBWebServices";
    
    register("configuration", new ConfigurationServiceProvider(setup, setupFile.getParentFile()));
    register("filebrowse", new FileBrowseServiceProvider());
    register("fileaccess", new FileAccessServiceProvider());
    RunLogs logs = new RunLogs();
    LicenseServiceProvider license = new LicenseServiceProvider();
    register("log", new LogServiceProvider(logs));
    register("mimb", new MimbServiceProvider(logs, license));
    // Last: a client that finds the license service (MimbAgentMonitor waits for it) finds all.
    register("license", license);
  }
  
  public void stop(){
    server.stop(0);
    executor.shutdownNow();
  }
  
  /**
   * The base URL of the agent, http://host:port/MIMBWebServices.
   */
  public String getUrl(){
    return url;
  }
  
  /**
   * Serves the provider at url/serviceName, tells Uddi where it is, then initializes it (a
   * provider may call the services registered before it).
   */
  private void register(String serviceName, ServiceProvider provider) throws ServiceFaultException{
    Uddi.registerServiceProvider(serviceName, url + "/" + serviceName);
    synchronized (providers){
      providers.put(serviceName, provider);
    }
    provider.init(new ServiceProviderEnvironment(parameters, new ServiceConsumer()));
  }
  
  public void handle(HttpExchange exchange) throws IOException{
    String serviceName = exchange.getRequestURI().getPath().substring(CONTEXT.length());
    ServiceProvider provider;
    synchronized (providers){
      provider = (ServiceProvider)providers.get(serviceName);
    }
    try{
      if (provider == null){
        reply(exchange, 404, "text/plain", ("No service " + serviceName).getBytes("UTF-8"));
      }else if (!"POST".equals(exchange.getRequestMethod())){
        reply(exchange, 200, "text/plain", ("Service " + provider.getName()).getBytes("UTF-8"));
      }else{
        serve(exchange, provider, serviceName);
      }
    }finally{
      exchange.close();
    }
  }
  
  private void serve(HttpExchange exchange, ServiceProvider provider, String serviceName) throws IOException{
    int status = 200;
    Document response;
    try{
      Document request = XmlUtil.parse(exchange.getRequestBody());
      response = XmlUtil.newDocument();
      Element envelope = response.createElementNS(XmlUtil.NS_SOAP_ENVELOPE, XmlUtil.NS_SOAP.getPrefix() + ":Envelope");
      response.appendChild(envelope);
      Element body = XmlUtil.addChildElement(envelope, XmlUtil.NS_SOAP, "Body", null);
      provider.executeServiceCall(XmlUtil.getSoapBody(request), body, serviceName);
    }catch(Exception ex){
      status = 500;
      try{
        response = fault(ex.getMessage() == null ? ex.toString() : ex.getMessage(), ex instanceof MimbErrorException);
      }catch(Exception faultEx){
        throw new IOException(faultEx);
      }
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try{
      XmlUtil.writeDocument(response, out);
    }catch(Exception ex){
      throw new IOException(ex);
    }
    reply(exchange, status, "text/xml; charset=utf-8", out.toByteArray());
  }
  
  /**
   * A SOAP 1.1 fault whose detail is a MimbAgentException element holding the message (a
   * MimbErrorResponse element for a refusal of the bridge engine).
   */
  static Document fault(String message, boolean mimbError) throws Exception{
    Document document = XmlUtil.generateSoapMessageWithBody(XmlUtil.NS_SOAP, "Fault", null);
    Element fault = XmlUtil.getFirstMessageElement(document);
    appendText(fault, "faultcode", XmlUtil.NS_SOAP.getPrefix() + ":Server");
    appendText(fault, "faultstring", message);
    Element detail = appendText(fault, "detail", null);
    String ns = mimbError ? MimbServiceProvider.NS_INTEGRATION.getUri() : NS_COMMON;
    Element exception = document.createElementNS(ns, mimbError ? "mi:MimbErrorResponse" : "c:MimbAgentException");
    detail.appendChild(exception);
    Element text = document.createElementNS(ns, mimbError ? "mi:Message" : "c:Message");
    text.setTextContent(message);
    exception.appendChild(text);
    return document;
  }
  
  private static Element appendText(Element parent, String name, String text){
    Element child = parent.getOwnerDocument().createElement(name);
    if (text != null){
      child.setTextContent(text);
    }
    parent.appendChild(child);
    return child;
  }
  
  private static void reply(HttpExchange exchange, int status, String contentType, byte[] content) throws IOException{
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, content.length);
    OutputStream out = exchange.getResponseBody();
    out.write(content);
    out.close();
  }
}
