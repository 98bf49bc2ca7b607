/*
 * Stand-in for the metadata SDK's views: an attribute as a view shows it.
 */
package MITI.sdk.view;

import MITI.sdk.MIRMetaAttribute;

public class ViewAttribute{
  private MIRMetaAttribute metaAttribute;
  private String label;
  private boolean visible;
  
  /**
   * spec is "Name", "Name=Label", or either with '-' in front for a hidden attribute.
   */
  ViewAttribute(String spec){
    visible = !spec.startsWith("-");
    String name = visible ? spec : spec.substring(1);
    int equal = name.indexOf('=');
    label = equal < 0 ? name : name.substring(equal + 1);
    metaAttribute = MIRMetaAttribute.get(equal < 0 ? name : name.substring(0, equal));
  }
  
  public boolean isVisible(){
    return visible;
  }
  
  public MIRMetaAttribute getMetaAttribute(){
    return metaAttribute;
  }
  
  public String getLabel(){
    return label;
  }
}
