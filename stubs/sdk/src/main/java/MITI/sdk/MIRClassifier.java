/*
 * Stand-in for the metadata SDK: a classifier (table, view, synonym, procedure...).
 */
package MITI.sdk;

public class MIRClassifier extends MIRModelObject{
  public MIRClassifier(){
    super(CLASSIFIER);
  }
}
