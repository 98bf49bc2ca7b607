package MITI.sf.common;

import java.util.Properties;

/**
 * What a host gives its providers: its parameters (such as "miti.mode.local") and the consumer
 * they call other services with.
 */
public class ServiceProviderEnvironment{
  private Properties parameters;
  private ServiceConsumer consumer;
  
  public ServiceProviderEnvironment(Properties parameters, ServiceConsumer consumer){
    this.parameters = parameters;
    this.consumer = consumer;
  }
  
  public String getParameter(String name){
    return parameters.getProperty(name);
  }
  
  public ServiceConsumer getServiceConsumer(){
    return consumer;
  }
}
