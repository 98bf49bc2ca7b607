/*
 * Stand-in for the metadata SDK's views: how a view shows the objects of one element type.
 */
package MITI.sdk.view;

import java.util.List;
import java.util.ListIterator;

public class ViewClass{
  /**
   * The attributes a view class lists.
   */
  public static class MemberList{
    private List members;
    
    MemberList(List members){
      this.members = members;
    }
    
    public int size(){
      return members.size();
    }
    
    public Object get(int index){
      return members.get(index);
    }
  }
  
  private String label;
  private String iconPath;
  private List links;
  private MemberList attributes;
  
  ViewClass(String label, String iconPath, List links, List attributes){
    this.label = label;
    this.iconPath = iconPath;
    this.links = links;
    this.attributes = new MemberList(attributes);
  }
  
  /**
   * The ViewLinks, in the profile's order.
   */
  public ListIterator getLinkIterator(){
    return links.listIterator();
  }
  
  public String getIconPath(){
    return iconPath;
  }
  
  public String getLabel(){
    return label;
  }
  
  public MemberList getAttributes(){
    return attributes;
  }
}
