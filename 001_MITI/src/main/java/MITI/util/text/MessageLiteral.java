package MITI.util.text;

/**
 * One message of a catalog: id, name, text with "{n}" placeholders, parameters and level. The
 * catalogs' nested classes add the typed toString, log and getMessage methods.
 */
public class MessageLiteral{
  private String id;
  private String text;
  private TextLiteralParameter[] params;
  private String level;
  
  public MessageLiteral(String id, 
                        String name, 
                        String text, 
                        TextLiteralParameter[] params, 
                        String level, 
                        PossibleCause[] causes){
    this.id = id;
    this.text = text;
    this.params = params;
    this.level = level;
  }
  
  public String getId(){
    return id;
  }
  
  public String getText(){
    return text;
  }
  
  /**
   * Replaces the text with a localized one; called while the catalog loads its localizations.
   */
  void setText(String text){
    this.text = text;
  }
  
  public String getLevel(){
    return level;
  }
  
  /**
   * The code that identifies the message; the catalogs put their prefix in front of it.
   */
  public String getGlobalCode(){
    return id;
  }
  
  /**
   * Returns the holder of the parameter values, filled with the declared defaults.
   */
  protected Object prapareForParameters(){
    int count = params == null ? 0 : params.length;
    String[] values = new String[count];
    for (int i = 0; i < count; i++){
      values[i] = params[i] == null ? null : params[i].getDefaultValue();
    }
    return values;
  }
  
  protected void setParameterValue(Object params, int index, String value){
    ((String[])params)[index] = value;
  }
  
  /**
   * Fills each "{n}" of the text with the value of parameter n.
   */
  protected String createParametrizedText(Object params){
    String[] values = (String[])params;
    String result = text;
    for (int i = 0; i < values.length; i++){
      result = result.replace("{" + i + "}", String.valueOf(values[i]));
    }
    return result;
  }
}
