/*
 * Stand-in for the metadata SDK: an object that can carry property values.
 */
package MITI.sdk;

import java.util.Collections;
import java.util.Iterator;

public class MIRElement extends MIRObject{
  protected MIRElement(short elementType){
    super(elementType);
  }
  
  public Iterator getPropertyValueIterator(){
    // The models of this stand-in carry no user-defined properties.
    return Collections.EMPTY_LIST.iterator();
  }
}
