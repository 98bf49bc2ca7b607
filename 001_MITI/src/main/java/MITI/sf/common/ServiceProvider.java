package MITI.sf.common;

import org.w3c.dom.Element;

/**
 * Base of the service providers a host serves. The host calls init once, then executeServiceCall
 * with the SOAP body of each request and the body of the response to fill.
 */
public abstract class ServiceProvider{
  private ServiceProviderEnvironment environment;
  
  /**
   * Keeps the environment, where getEnvironment finds it, and initializes the provider with it.
   */
  public final void init(ServiceProviderEnvironment env) throws ServiceFaultException{
    environment = env;
    getServiceProvider().initProvider(env);
  }
  
  public abstract void initProvider(ServiceProviderEnvironment env) throws ServiceFaultException;
  
  public abstract void executeServiceCall(Element request, Element response, String servicePath) throws ServiceFaultException;
  
  protected abstract ServiceProvider getServiceProvider();
  
  public abstract String getName();
  
  public ServiceProviderEnvironment getEnvironment(){
    return environment;
  }
}
