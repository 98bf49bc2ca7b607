/*
 * Stand-in for the metadata SDK: a model, the root of the objects a bridge imports.
 */
package MITI.sdk;

import java.util.Collections;
import java.util.Iterator;

public class MIRModel extends MIRModelObject{
  private MIRModelFormat modelFormat = null;
  
  public MIRModel(){
    super(MODEL);
  }
  
  public MIRModel getParentModel(){
    return this;
  }
  
  public MIRModelFormat getModelFormat(){
    return modelFormat;
  }
  
  void setModelFormat(MIRModelFormat modelFormat){
    this.modelFormat = modelFormat;
  }
  
  
  public Iterator getPropertyElementTypeScopeIterator(){
    // The models of this stand-in carry no user-defined properties.
    return Collections.EMPTY_LIST.iterator();
  }
}
