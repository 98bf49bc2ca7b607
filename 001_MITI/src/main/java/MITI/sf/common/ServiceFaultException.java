package MITI.sf.common;

/**
 * A service call that failed; the host answers it with a SOAP fault carrying the message.
 */
public class ServiceFaultException extends Exception{
  public ServiceFaultException(String message){
    super(message);
  }
  
  public ServiceFaultException(String message, Throwable cause){
    super(message, cause);
  }
}
