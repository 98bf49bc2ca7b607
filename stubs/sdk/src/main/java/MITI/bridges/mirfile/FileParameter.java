/*
 * Stand-in for the bridge host API: the file parameter of the MIR file bridges.
 */
package MITI.bridges.mirfile;

import MITI.bridges.bridgelib.MIRBridgeParameter;
import MITI.util.text.MessageLiteral;

class FileParameter implements MIRBridgeParameter{
  private String description;
  private String openMode;
  
  FileParameter(String description, String openMode){
    this.description = description;
    this.openMode = openMode;
  }
  
  public String getId(){
    return "File";
  }
  
  public String getDisplayName(){
    return "File";
  }
  
  public String getDescription(){
    return description;
  }
  
  public String getType(){
    return "FILE";
  }
  
  public boolean isMandatory(){
    return true;
  }
  
  public String getDefaultValue(){
    return null;
  }
  
  public MessageLiteral[] getPossibleValues(){
    return null;
  }
  
  public String getOpenMode(){
    return openMode;
  }
}
