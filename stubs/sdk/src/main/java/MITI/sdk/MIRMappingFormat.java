/*
 * Stand-in for the metadata SDK: the format a mapping model is kept in.
 */
package MITI.sdk;

public class MIRMappingFormat extends MIRRepositoryObject{
  private MIRModel mappingModel = null;
  
  public MIRMappingFormat(){
    super(MAPPING_FORMAT);
  }
  
  public MIRModel getMappingModel(){
    return mappingModel;
  }
}
