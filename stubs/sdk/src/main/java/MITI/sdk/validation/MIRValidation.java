/*
 * Stand-in for the metadata SDK's model validation. It checks that every object of the model has
 * a name and an id of its own, that each object is contained by the object it lists it under,
 * that features and keys sit in classifiers, and that reference links stay inside the model. Each
 * fault is logged as an error; at VALID_DEBUG a summary is logged too.
 */
package MITI.sdk.validation;

import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRObject;
import MITI.util.log.LogEvent;
import MITI.util.log.MIRLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MIRValidation{
  public static final short VALID_DEBUG = 2;
  
  /**
   * True when the model has no fault.
   */
  public static boolean validate(MIRModel model, short level, MIRLogger logger){
    Map ids = new HashMap();
    int faults = check(model, ids, logger);
    for (Iterator it = ids.values().iterator(); it.hasNext();){
      MIRObject object = (MIRObject)it.next();
      for (Iterator links = object.getLinkedMetaLinks(); links.hasNext();){
        MIRMetaLink link = (MIRMetaLink)links.next();
        for (Iterator targets = object.getLinkIterator(link); targets.hasNext();){
          MIRObject target = (MIRObject)targets.next();
          if (ids.get(new Long(target.getID())) != target){
            faults += fault(logger, object.getPath(true) + ": link " + link.getName() + " leads outside the model to " + target);
          }
        }
      }
    }
    if (level >= VALID_DEBUG){
      logger.log(new LogEvent("Validated model " + model.getName() + ": " + ids.size() + " objects, " + faults + " faults.", faults == 0 ? "INFO" : "ERROR", "MIRV_0", null));
    }
    return faults == 0;
  }
  
  private static int check(MIRObject object, Map ids, MIRLogger logger){
    int faults = 0;
    if (object.getName().length() == 0){
      faults += fault(logger, "An object without a name: " + object);
    }
    if (ids.put(new Long(object.getID()), object) != null){
      faults += fault(logger, "Two objects with id " + object.getID() + ": " + object);
    }
    short type = object.getElementType();
    if ((type == MIRObject.FEATURE || type == MIRObject.KEY) && (object.getParent() == null || object.getParent().getElementType() != MIRObject.CLASSIFIER)){
      faults += fault(logger, object.getPath(true) + ": a feature or key outside a classifier");
    }
    for (Iterator it = object.getChildren().iterator(); it.hasNext();){
      MIRObject child = (MIRObject)it.next();
      if (child.getParent() != object){
        faults += fault(logger, child + " is listed under " + object + " but contained by " + child.getParent());
      }
      faults += check(child, ids, logger);
    }
    return faults;
  }
  
  private static int fault(MIRLogger logger, String text){
    logger.log(new LogEvent(text, "ERROR", "MIRV_1", null));
    return 1;
  }
}
