package MITI.sf.common;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of service URLs in this process: the host registers each service it serves, and
 * providers look up the services they call by name ("configuration"...).
 */
public class Uddi{
  private static final Map urls = new HashMap();
  
  public static synchronized void registerServiceProvider(String serviceName, String url){
    urls.put(serviceName, url);
  }
  
  /**
   * Returns null when no service of that name is registered.
   */
  public static synchronized String getServiceProviderUrl(String serviceName){
    return (String)urls.get(serviceName);
  }
}
