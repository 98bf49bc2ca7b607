package MITI.util.text;

/**
 * Declares one parameter of a text literal: its id (the n of "{n}" in the text), its type name
 * and the value used while no other is set.
 */
public class TextLiteralParameter{
  private String defaultValue;
  
  public TextLiteralParameter(String id, String type, String defaultValue){
    this.defaultValue = defaultValue;
  }
  
  public String getDefaultValue(){
    return defaultValue;
  }
}
