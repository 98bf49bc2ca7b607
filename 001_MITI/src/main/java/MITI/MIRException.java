package MITI;

/**
 * Failure of a bridge or of the metadata code it runs on.
 */
public class MIRException extends Exception{
  public MIRException(String message){
    super(message);
  }
  
  public MIRException(String message, Throwable cause){
    super(message, cause);
  }
}
