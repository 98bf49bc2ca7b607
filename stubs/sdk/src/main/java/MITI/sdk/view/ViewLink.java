/*
 * Stand-in for the metadata SDK's views: a link as a view shows it.
 */
package MITI.sdk.view;

import MITI.sdk.MIRMetaLink;

public class ViewLink{
  /**
   * Whether the objects of one element type reached by the link show.
   */
  public static class Filter{
    private short elementType;
    private boolean visible;
    
    Filter(short elementType, boolean visible){
      this.elementType = elementType;
      this.visible = visible;
    }
    
    public short getElementType(){
      return elementType;
    }
    
    public boolean isVisible(){
      return visible;
    }
  }
  
  private MIRMetaLink metaLink;
  private boolean visible;
  private boolean navigable;
  private int linkDisplay;
  private Filter[] filters;
  
  /**
   * filters are "elementType:visible" entries.
   */
  ViewLink(MIRMetaLink metaLink, boolean visible, String navigable, String linkDisplay, String[] filters){
    this.metaLink = metaLink;
    this.visible = visible;
    this.navigable = Boolean.parseBoolean(navigable);
    this.linkDisplay = Integer.parseInt(linkDisplay);
    this.filters = new Filter[filters.length];
    for (int i = 0; i < filters.length; i++){
      int colon = filters[i].indexOf(':');
      this.filters[i] = new Filter(Short.parseShort(colon < 0 ? filters[i] : filters[i].substring(0, colon)), colon >= 0 && Boolean.parseBoolean(filters[i].substring(colon + 1)));
    }
  }
  
  public boolean isVisible(){
    return visible;
  }
  
  /**
   * Whether the link leads to the objects it contains; other links show as references.
   */
  public boolean isNavigable(){
    return navigable;
  }
  
  public MIRMetaLink getMetaLink(){
    return metaLink;
  }
  
  /**
   * Display bits: 64 up, 128 down, 32 forward, 16 back, 2 double.
   */
  public int getLinkDisplay(){
    return linkDisplay;
  }
  
  public byte getFilterSize(){
    return (byte)filters.length;
  }
  
  public Filter getFilter(byte index){
    return filters[index];
  }
}
