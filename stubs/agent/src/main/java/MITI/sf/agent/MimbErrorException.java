/*
 * Stand-in for the agent: a refusal of the bridge engine, answered as the MimbErrorResponse fault.
 */
package MITI.sf.agent;

import MITI.sf.common.ServiceFaultException;

public class MimbErrorException extends ServiceFaultException{
  public MimbErrorException(String message){
    super(message);
  }
}
