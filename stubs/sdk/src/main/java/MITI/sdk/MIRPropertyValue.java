/*
 * Stand-in for the metadata SDK: the value of a property type on one object.
 */
package MITI.sdk;

import java.util.Comparator;

public class MIRPropertyValue{
  private MIRPropertyType propertyType;
  private int position;
  private String value;
  
  public MIRPropertyValue(MIRPropertyType propertyType, int position, String value){
    this.propertyType = propertyType;
    this.position = position;
    this.value = value;
  }
  
  public MIRPropertyType getPropertyType(){
    return propertyType;
  }
  
  public int getPosition(){
    return position;
  }
  
  public String getValue(){
    return value;
  }
  
  /**
   * Orders values as their types are ordered, then by position.
   */
  public static class MIRPropertyValueComparator implements Comparator{
    public int compare(Object a, Object b){
      MIRPropertyValue first = (MIRPropertyValue)a;
      MIRPropertyValue second = (MIRPropertyValue)b;
      int order = new MIRPropertyType.MIRPropertyTypeComparator().compare(first.getPropertyType(), second.getPropertyType());
      return order != 0 ? order : first.getPosition() - second.getPosition();
    }
  }
}
