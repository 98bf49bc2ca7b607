/*
 * Stand-in for the metadata SDK: a feature of a classifier (column, parameter...).
 */
package MITI.sdk;

public class MIRFeature extends MIRModelObject{
  public MIRFeature(){
    super(FEATURE);
  }
}
