/*
 * Stand-in for the metadata SDK: the property types that objects of one element type carry.
 */
package MITI.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MIRPropertyElementTypeScope{
  private short scope;
  private List propertyTypes = new ArrayList();
  
  public MIRPropertyElementTypeScope(short scope){
    this.scope = scope;
  }
  
  public short getScope(){
    return scope;
  }
  
  public void addPropertyType(MIRPropertyType propertyType){
    propertyTypes.add(propertyType);
  }
  
  public Iterator getPropertyTypeIterator(){
    return propertyTypes.iterator();
  }
}
