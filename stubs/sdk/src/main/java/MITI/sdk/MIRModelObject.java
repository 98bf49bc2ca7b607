/*
 * Stand-in for the metadata SDK: an object inside a model (package, classifier, feature, key...).
 */
package MITI.sdk;

public class MIRModelObject extends MIRElement{
  public MIRModelObject(short elementType){
    super(elementType);
  }
  
  /**
   * The model that contains this object, or null.
   */
  public MIRModel getParentModel(){
    MIRObject container = getParent();
    while (container != null && !(container instanceof MIRModel)){
      container = container.getParent();
    }
    return (MIRModel)container;
  }
}
