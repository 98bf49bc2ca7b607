/*
 * Stand-in for the metadata SDK: the format a model is kept in. This stand-in has no
 * configurations, so no format belongs to one.
 */
package MITI.sdk;

public class MIRModelFormat extends MIRRepositoryObject{
  private MIRModel model = null;
  
  public MIRModelFormat(){
    super(MODEL_FORMAT);
  }
  
  public void addModel(MIRModel model){
    this.model = model;
    model.setModelFormat(this);
  }
  
  public MIRModel getModel(){
    return model;
  }
  
  public int getConfigurationFormatCount(){
    return 0;
  }
}
