package MITI.util.text;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Base of the message catalogs. A catalog lists its literals by id; loadLocalizations replaces
 * their texts with those of the resource bundle named after the catalog's document id
 * (MITI/messages/&lt;document id&gt;), when one is on the class path for the default locale.
 */
public abstract class TextLiteralsCollection{
  protected abstract String getDocumentId();
  
  protected abstract void listAllTextLiterals(Map messagesMap);
  
  protected void loadLocalizations(){
    Map literals = new HashMap();
    listAllTextLiterals(literals);
    ResourceBundle bundle;
    try{
      bundle = ResourceBundle.getBundle("MITI/messages/" + getDocumentId(), java.util.Locale.getDefault(), getClass().getClassLoader());
    }catch(MissingResourceException ex){
      // No localization shipped: the texts of the catalog stay.
      return;
    }
    for (Iterator it = literals.values().iterator(); it.hasNext();){
      MessageLiteral literal = (MessageLiteral)it.next();
      if (bundle.containsKey(literal.getId())){
        literal.setText(bundle.getString(literal.getId()));
      }
    }
  }
}
