/*
 * Stand-in for the metadata SDK's views. A view decides, per element type, which links and
 * attributes of an object show, with their labels and icons. Views are read from .profile files,
 * a plain format of this stand-in's own (java.util.Properties):
 *   name=mir                        the view's name
 *   label=MIR                       its label
 *   hidden=false                    whether lists of views leave it out
 *   <type>.label=Table              per element type code: the label,
 *   <type>.icon=table.gif           the icon,
 *   <type>.links=Contains,-KeyColumns   the links in order ('-': not visible),
 *   <type>.attributes=Name,DataType=Data type,-Scale   the attributes ('=' a label, '-' hidden)
 *   link.<name>.navigable=false     a link's settings: navigable (Contains is, others not),
 *   link.<name>.display=32          its display bits,
 *   link.<name>.filter=40:false     and filters: element type code and whether it shows.
 * A relative profile name is looked up in the current folder, then in the folders added with
 * addDirectory, then on the class path.
 */
package MITI.sdk.view;

import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRObject;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class View{
  private static final List views = new ArrayList();
  private static final List directories = new ArrayList();
  private static int lastHandle = 0;
  
  private int handle;
  private String name;
  private String label;
  private boolean hidden;
  private Properties profile;
  private Map classes = new HashMap();
  
  private View(Properties profile){
    this.profile = profile;
    this.name = profile.getProperty("name", "");
    this.label = profile.getProperty("label", name);
    this.hidden = Boolean.parseBoolean(profile.getProperty("hidden", "false"));
  }
  
  public static synchronized View getByName(String name){
    for (int i = 0; i < views.size(); i++){
      if (((View)views.get(i)).getName().equals(name)){
        return (View)views.get(i);
      }
    }
    return null;
  }
  
  /**
   * Reads a profile and registers its view, in place of a view of the same name. A profile that
   * cannot be found or read is refused with IllegalArgumentException.
   */
  public static synchronized View add(String profileFile, MIRLogger logger){
    Properties profile = new Properties();
    try{
      InputStream in = open(profileFile);
      if (in == null){
        throw new IllegalArgumentException("View profile not found: " + profileFile);
      }
      try{
        profile.load(in);
      }finally{
        in.close();
      }
    }catch(IOException ex){
      throw new IllegalArgumentException("Cannot read the view profile " + profileFile + ": " + ex.getMessage(), ex);
    }
    View view = new View(profile);
    View old = getByName(view.getName());
    view.handle = ++lastHandle;
    if (old != null){
      views.set(views.indexOf(old), view);
    }else{
      views.add(view);
    }
    return view;
  }
  
  private static InputStream open(String profileFile) throws IOException{
    File file = new File(profileFile);
    for (int i = 0; !file.isFile() && !file.isAbsolute() && i < directories.size(); i++){
      file = new File((String)directories.get(i), profileFile);
    }
    if (file.isFile()){
      return new FileInputStream(file);
    }
    return View.class.getClassLoader().getResourceAsStream(profileFile.replace(File.separatorChar, '/'));
  }
  
  /**
   * Adds the view of each .profile file of a folder; a profile that cannot be read is logged and
   * left out.
   */
  public static synchronized void addDirectory(String directory, MIRLogger logger){
    if (!directories.contains(directory)){
      directories.add(directory);
    }
    String[] files = new File(directory).list();
    if (files == null){
      return;
    }
    Arrays.sort(files);
    for (int i = 0; i < files.length; i++){
      if (files[i].endsWith(".profile")){
        try{
          add(new File(directory, files[i]).getPath(), logger);
        }catch(IllegalArgumentException ex){
          (logger != null ? logger : MIRLogger.getLogger()).log(new LogEvent(ex.getMessage(), "WARNING", null, null));
        }
      }
    }
  }
  
  public static synchronized int getSize(){
    return views.size();
  }
  
  public static synchronized View get(byte index){
    return (View)views.get(index);
  }
  
  public static synchronized void remove(byte index){
    views.remove(index);
  }
  
  /**
   * How the view of that handle shows objects of the object's element type.
   */
  public static synchronized ViewClass getViewClass(MIRObject object, int handle){
    for (int i = 0; i < views.size(); i++){
      View view = (View)views.get(i);
      if (view.handle == handle){
        return view.getViewClass(object.getElementType());
      }
    }
    throw new IllegalArgumentException("No view of handle " + handle);
  }
  
  private ViewClass getViewClass(short elementType){
    Short key = new Short(elementType);
    ViewClass viewClass = (ViewClass)classes.get(key);
    if (viewClass == null){
      String prefix = elementType + ".";
      List links = new ArrayList();
      String[] names = split(profile.getProperty(prefix + "links"));
      for (int i = 0; i < names.length; i++){
        boolean visible = !names[i].startsWith("-");
        String linkName = visible ? names[i] : names[i].substring(1);
        MIRMetaLink metaLink = MIRMetaLink.get(linkName);
        if (metaLink != null){
          links.add(new ViewLink(metaLink, visible, profile.getProperty("link." + linkName + ".navigable", Boolean.toString(metaLink == MIRMetaLink.CONTAINS)),
            profile.getProperty("link." + linkName + ".display", "0"), split(profile.getProperty("link." + linkName + ".filter"))));
        }
      }
      List attributes = new ArrayList();
      names = split(profile.getProperty(prefix + "attributes", "Name"));
      for (int i = 0; i < names.length; i++){
        attributes.add(new ViewAttribute(names[i]));
      }
      viewClass = new ViewClass(profile.getProperty(prefix + "label", "Object"), profile.getProperty(prefix + "icon", "object.gif"), links, attributes);
      classes.put(key, viewClass);
    }
    return viewClass;
  }
  
  private static String[] split(String list){
    return list == null || list.trim().length() == 0 ? new String[0] : list.trim().split("\\s*,\\s*");
  }
  
  public int getHandle(){
    return handle;
  }
  
  public String getName(){
    return name;
  }
  
  public String getLabel(){
    return label;
  }
  
  public boolean isHidden(){
    return hidden;
  }
}
