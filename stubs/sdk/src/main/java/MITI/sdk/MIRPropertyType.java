/*
 * Stand-in for the metadata SDK: a user-defined property that objects of a scope may carry.
 */
package MITI.sdk;

import java.util.Comparator;

public class MIRPropertyType{
  private String displayName;
  private String usage;
  private String initialValue;
  
  public MIRPropertyType(String displayName, String usage, String initialValue){
    this.displayName = displayName;
    this.usage = usage;
    this.initialValue = initialValue;
  }
  
  public String getDisplayName(){
    return displayName;
  }
  
  public String getUsage(){
    return usage;
  }
  
  public String getInitialValue(){
    return initialValue;
  }
  
  public boolean containsInstanciatedPropertyValue(MIRPropertyValue value){
    return value.getPropertyType() == this;
  }
  
  /**
   * Orders property types by display name.
   */
  public static class MIRPropertyTypeComparator implements Comparator{
    public int compare(Object a, Object b){
      return ((MIRPropertyType)a).getDisplayName().compareTo(((MIRPropertyType)b).getDisplayName());
    }
  }
}
