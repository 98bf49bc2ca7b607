/*
 * Answers a property-sheet request for one object, looked up by id in the session cache and shown
 * through the session's current view, both set when the model root was loaded. The reply is one
 * JSON object in parentheses. It lists the visible view attributes by label, then the object's
 * property values merged with the property types whose scopes apply to it, then a Path entry. The
 * path is taken relative to the class of the root object's parent when the root has one, else in
 * full.
 */
package MITI.web.MIMBWeb.commands;

import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRElement;
import MITI.sdk.MIRMetaAttribute;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyElementTypeScope;
import MITI.sdk.MIRPropertyType;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRepositoryObject;
import MITI.sdk.view.View;
import MITI.sdk.view.ViewAttribute;
import MITI.sdk.view.ViewClass;
import MITI.util.MIRNullIterator;
import MITI.web.MIMBWeb.Helper;
import MITI.web.MIMBWeb.SessionMemento;
import MITI.web.MIMBWeb.exceptions.CommandFaultException;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONStringer;

public class GetPropertiesList extends AbstractCommand {

	
	/**
	 * @see AbstractCommand#runCommand(Map, SessionMemento)
	 */
    public String runCommand(Map reqParams, SessionMemento session)
		throws CommandFaultException {
    	View view      = View.getByName(session.getCurrentView());
    	String objectId = ((String[])reqParams.get(Helper.KEY_OBJECT_ID))[0];
    	return getObjectAttributes(session.getCache().getObjectById(new Long(objectId)), view);
    }
    
    /** Returns the attributes and properties of the given object as JSON
     * 
     * @param object the selected object
     * @param view the view that decides which attributes are shown
     * @return JSON list with atributes
     */
    
    private String getObjectAttributes(MIRObject object, View view) {
    	// The view class for this object's type decides which attributes appear and under which
    	// labels.
    	ViewClass.MemberList attributeList = View.getViewClass(object, view.getHandle()).getAttributes();
    	StringBuffer json = new StringBuffer(1024);

		json.append("(");
		JSONStringer properties = new JSONStringer();

		try {
			properties.object();
			for (int i = 0; i < attributeList.size(); i++){
				ViewAttribute va = (ViewAttribute) attributeList.get(i);
				if (va.isVisible() == false)
					continue;
				MIRMetaAttribute a = va.getMetaAttribute();
				String key = va.getLabel();
				// A translated value is requested only for attributes that have a wrapper type.
				boolean translate = (a.getWrapperType() != null);

				Object value = object.getAttribute(a, 0, translate);
				String valueStr = value.toString();
				
				properties.key(key).value(valueStr);
			}
			// element type 70 (and its children) carry no properties
			if ((object.getElementType() != 70) &&
					((object.getParent() == null) || (object.getParent().getElementType() != 70))) {
				Vector<MIRPropertyType> propertyElementTypes = new Vector<MIRPropertyType>();
				Vector<MIRPropertyValue> instantiatedProperties = new Vector<MIRPropertyValue>();
				Iterator iter=null;
				// Scopes come from the parent model for model objects and from the nearest
				// enclosing directory (type 28) for repository objects. Otherwise an empty
				// iterator is used, which leaves both lists empty.
				if (object instanceof MIRModelObject){
					iter = ((MIRModelObject)object).getParentModel().getPropertyElementTypeScopeIterator();
				}else if (object instanceof MIRRepositoryObject) {
					MIRDirectory directory=null;
					MIRObject repositoryObject=object;
					// walk up to the enclosing directory (element type 28)
					while ((repositoryObject!=null)&&(repositoryObject.getElementType()!=28)) {
						repositoryObject=repositoryObject.getParent();
					}
					if (repositoryObject!=null){
						directory=(MIRDirectory)repositoryObject;
						iter=directory.getPropertyElementTypeScopeIterator();
					}
					else {
						iter=new MIRNullIterator(null);
					}
				}
				
				else {
					iter=new MIRNullIterator(null);
				}
				MIRPropertyType prop;
				MIRPropertyElementTypeScope scope;
				Iterator totalPropertyIterator;
				while (iter.hasNext()) {
					scope = (MIRPropertyElementTypeScope) iter.next();
					// Scopes whose type this object is not an instance of add nothing.
					if (!object.isInstanceOf(scope.getScope())) {
					    continue;
					}

					// List of PropertyTypes for each scope
					for (totalPropertyIterator = scope.getPropertyTypeIterator();totalPropertyIterator
							.hasNext();) {
						prop = (MIRPropertyType) totalPropertyIterator.next();
						propertyElementTypes.add(prop);
	
						// List of InstantiatedProperty for each scope. High iterations possible!
						for (Iterator instIter = ((MIRElement)object).getPropertyValueIterator(); instIter.hasNext();) {
							MIRPropertyValue ps = (MIRPropertyValue) instIter.next();
	
							// If property is contained in model object
							if (prop.containsInstanciatedPropertyValue(ps)) {
								// A value is added once for each property type that contains it,
								// and the inner scan costs types times values per scope.
								instantiatedProperties.add(ps);
							}
						}
					}
				}
	
				// Both lists are sorted so the loop below can merge them in one pass: for types
				// [A, B, C] and values [a1, a2, c1], A writes a1 and a2, B has no match and is
				// written only if its usage is USER, and C writes c1.
				Collections
						.sort(propertyElementTypes, new MIRPropertyType.MIRPropertyTypeComparator());
				Collections.sort(instantiatedProperties,new MIRPropertyValue.MIRPropertyValueComparator());
				MIRPropertyType cPropType = null;
				MIRPropertyValue cInstProp = null;
				int i = 0;
				
	
				if (i < instantiatedProperties.size())
					cInstProp = instantiatedProperties.elementAt(i++);
				for (int ptIdx = 0; ptIdx < propertyElementTypes.size(); ptIdx++) {
					cPropType = propertyElementTypes.elementAt(ptIdx);
					// Add instantiated properties
					if (cInstProp != null&& cPropType.containsInstanciatedPropertyValue(cInstProp)) {
						while (cInstProp != null&& cPropType.containsInstanciatedPropertyValue(cInstProp)){
							// A non-zero position makes the key "Name(2)" for position 2; position
							// 0 uses the bare display name.
							if (cInstProp.getPosition() != 0)
								properties.key(cPropType.getDisplayName() + "(" + cInstProp.getPosition() + ")").value(cInstProp.getValue()); 
							else{
							properties.key(cPropType.getDisplayName()).value(cInstProp.getValue());
									System.out.println("PropertyElementType: " + cPropType.getDisplayName() + " ==> " + cInstProp.getValue());
							}
							if (i < instantiatedProperties.size())
								cInstProp = instantiatedProperties.elementAt(i++);
							else
								cInstProp = null;
						}
					} else {
						// Add user property
						if (cPropType.getUsage().equals("USER")) {
							// Property types with no value fall back to the type's initial value,
							// and only for USER types.
							properties.key(cPropType.getDisplayName()).value(cPropType.getInitialValue());
						}
					}
				}
				
			}
			// Always add the path information
			if (object.getRootObject().getParent()!=null)
				properties.key("Path").value(object.getPath(object.getRootObject().getParent().getClass(), false));
			else 
				properties.key("Path").value(object.getPath(false));
			properties.endObject();
			json.append(properties.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The closing parenthesis is added even after a JSON error, which then yields "()".
		json.append(")");
		return json.toString();
		
    }

}
