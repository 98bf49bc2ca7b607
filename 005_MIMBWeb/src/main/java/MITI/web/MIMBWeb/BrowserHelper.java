/*
 * Builds the child nodes of one repository object for a browser tree, letting a named View decide
 * which links and element types are shown. getImportedNodes walks every visible link of the
 * parent's view class, keeps linked elements whose filters allow them, wraps each in a _TreeNode
 * and hands it to getDecorations, which sets flags for model, reference, lineage, tool-link, file
 * and default-version nodes. getImportedNodesAsJson then turns the node list into JSON array text,
 * with the keys array choosing which node fields appear. The session memento supplies the cache
 * that resolves the parent id.
 */
package MITI.web.MIMBWeb;

import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRDirectory;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMappingFormat;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelFormat;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRVersion;
import MITI.sdk.view.View;
import MITI.sdk.view.ViewClass;
import MITI.sdk.view.ViewLink;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.json.JSONObject;

public class BrowserHelper {
	
	/**
	 * Supplies the cache used to look up the parent object by id.
	 */
	private SessionMemento memento = null;
	
	/**
	 * Public field names of _TreeNode written to JSON; a field left out of this list is not sent.
	 */
	private String[] keys = {"objectId","widgetId","title","isFolder","childIconSrc","rawId","labelle","viewName","modelLink","refLink","linkType","lineageLinkModel","lineageLinkModelOnly","lineageLinkConfig","modelId","mimbLink","modelFormatPath","fileLink","defaultVersion"};
	

	public BrowserHelper(SessionMemento memento){
		this.memento = memento;
	}
	
	
	/**
	 * Long.valueOf and the cache lookup run before the try, so a non-numeric objectId throws
	 * NumberFormatException to the caller; a failure inside the try is printed and the nodes
	 * gathered so far are returned.
	 */
	public ArrayList getImportedNodes(String objectId,String viewName){
		long id = Long.valueOf(objectId);
		MIRObject parentObj = memento.getCache().getObjectById(id);
		ArrayList nodes = new ArrayList();
		String imagesSrcDir = "/MIMBWeb/images/";
		
		try{
			View view = View.getByName(viewName);
			// A view not found by name is created from viewName plus ".profile", so the walk
			// continues instead of failing.
			if(view == null)
				view = View.add(viewName+".profile", null);
			
			ViewClass viewClass = View.getViewClass(parentObj,view.getHandle());
	
			ListIterator it = viewClass.getLinkIterator();
			
			while(it.hasNext()){
				ViewLink vlink = (ViewLink)it.next();
				if(!vlink.isVisible()){
					continue;
				}
				
				MIRMetaLink mlink = (MIRMetaLink)vlink.getMetaLink();
				
				// Qualified links are skipped just like hidden ones.
				if(mlink.getQualifiedLink() != null)
					continue;
					
				Iterator iterator = parentObj.getLinkIterator(mlink);
				
				
				while(iterator.hasNext())
				{
					ViewLink.Filter vFilter = null;				
					MIRObject element = (MIRObject)iterator.next();
					
					
					// Elements of type 28 are never shown as children.
					if(element.getElementType() == 28)			
						continue;
						
					// Takes the first filter whose element type matches the element; with no match
					// the element stays visible, and a matching filter that is hidden skips it.
					for(byte fltr=0; fltr < vlink.getFilterSize();fltr++)
					{
						ViewLink.Filter vf = (ViewLink.Filter)vlink.getFilter(fltr);	
						
						if(vf.getElementType() == element.getElementType()){
							vFilter = vf;
							break;					
						}
					}
					
					
					if(vFilter !=null && !vFilter.isVisible())
						continue;
						
					boolean isNavigable = vlink.isNavigable();
					String widgetId = String.valueOf(element.getID());
					// Each node carries its own element's type as objectId.
					int elementType = (int)element.getElementType();
					
					// A non-navigable child gets the parent id appended, e.g. element 42 under
					// parent 7 becomes "42_ref7", so one element shown as a reference under
					// different parents gets different widget ids.
					if(!isNavigable)
						widgetId += "_ref"+id;
					
					// Get the ViewClass for the current view.
					viewClass = View.getViewClass(element, view.getHandle());
					
					// viewClass now belongs to the child, so icon and label come from the child;
					// the outer loop is unaffected because it holds its own link iterator.
					String childIconSrc = imagesSrcDir + viewClass.getIconPath();
					
					_TreeNode node = new _TreeNode(widgetId, elementType, getHTMLName(element), isNavigable, childIconSrc);
									
					// A role of two or more characters prefixes the child's class label: role
					// "owner" with label "Table" gives "owner Table"; a null or one-character role
					// leaves just "Table".
					node.labelle = (mlink.getRole()!= null && mlink.getRole().length() > 1) ?mlink.getRole():null;
					node.labelle =(node.labelle==null?"":node.labelle + " ")+ viewClass.getLabel();
					
					
					// getDecorations updates and returns the same node object.
					node = getDecorations(node,element, view, vlink);
					
					nodes.add(node);
					
					
				}
							
			}
		}catch(Exception e){
			System.out.println("Exception: "+e.getMessage());
			e.printStackTrace();
		}
		
		return nodes;
	}
	
	/**
	 * Builds the array text by hand; each node becomes a JSONObject holding only the names in keys
	 * found as public fields, so two nodes give [{...},{...}] and an empty list gives [].
	 */
	public String getImportedNodesAsJson(java.util.List nodes){
		StringBuffer buffer = new StringBuffer(1024);
		JSONObject jsObj = null;
		buffer.append('[');
		for(int i = 0;i < nodes.size();i++){
			jsObj = new JSONObject(nodes.get(i), keys);				
			buffer.append(jsObj.toString());
			if( i < nodes.size()-1) {
				buffer.append(',');
			}
		}
		buffer.append(']');
		return buffer.toString();
	}
	
	/**
	 * Sections run in order and several may set rawId and viewName, so the last matching section
	 * decides them; for a non-navigable type 2 element, rawId ends as its model format's id, not
	 * the element's own.
	 */
	private _TreeNode getDecorations(_TreeNode node, MIRObject element, View view, ViewLink vlink){
		int linkDisplay = 0;
	/*	
		
		 Determine whether the node is model link (icon) 
		 ===========================================================
	*/
	    if(element.getElementType() == 36){
	    	/*  ------------------------------------- Create a tool modeling object link --------------------------------------*/	    	
	        if(((MIRModelFormat)element).getModel() != null){
	           // Type 36 elements are cast to MIRModelFormat; one with a model links to it, one
	           // without gets " - Empty" added to its label.
	           node.modelLink = true;
	           node.viewName = view.getName();
	           node.rawId = element.getID();
	        }else{
	        	node.modelLink = false;
	        	node.labelle += " - Empty";
	        }
	    }else if((element.getElementType() == 81 || element.getElementType() == 37)){	    	
	    	/* ------------------------------------- Create a mapping model node set ---------------------------------------*/
	    	
	    	node.modelLink = (((MIRMappingFormat)element).getMappingModel() != null);
	        // Types 81 and 37 are cast to MIRMappingFormat and follow the same rule, keyed on
	        // whether a mapping model exists.
	        if(node.modelLink){
	        	node.modelLink = true;
	        	node.viewName = view.getName();
	    	    node.rawId = element.getID();
	        }else {
	        	node.modelLink = false;
	        	node.labelle += " - Empty";
	        }
	        	        
	    }
	    
	    
	    /* ---------------------------------------- Is a Reference Node -----------------------------------------------------*/
	    
	    if(!vlink.isNavigable()){
	    	// Bits are tested in a fixed order and the first match wins: 64 gives up, then 128
	    	// down, then 32 forward or doubleforward with bit 2, then 16 back or doubleback with
	    	// bit 2, else forward; e.g. 34 gives doubleforward and 80 gives up because 64 is
	    	// checked before 16.
	    	linkDisplay = vlink.getLinkDisplay();
	    	String linkType = "forward";
	    	
	    	if((linkDisplay & 64) == 64){			                       
	    		linkType = "up";
	    	}else if((linkDisplay & 128) == 128){ 
	    		linkType = "down";
	    	}else if ((linkDisplay & 32) == 32){
				if((linkDisplay & 2) == 2){
					linkType = "doubleforward";
				}else{
					linkType = "forward";
				}
	    	}else if ((linkDisplay & 16) == 16){
	    	   if((linkDisplay & 2) == 2){
	    		   linkType = "doubleback";
	    	   }else{
	    		   linkType = "back";
	    	   }
	    	}        		
	    	node.refLink = true;
	        node.rawId = element.getID();
	        node.linkType = linkType;        
	    }      
	    
		 /* ------------------------------- Check for Lineage Model & Configuration Model ---------------------------------*/
	    
	    if( element.getElementType() == 150){
	    	// Only the first matching lineage case applies, since the later cases are else
	    	// branches.
	    	node.lineageLinkConfig = true;
	        node.rawId = element.getID();
	        node.viewName = view.getName();
	        
	    }else if (element.getElementType() == 36 && ((MIRModelFormat)element).getModel() != null){      
	    	node.lineageLinkModelOnly = true;
	        node.rawId = element.getID();
	        node.viewName = view.getName();
	        // For a model format with a model, modelId is the format's own id, equal to rawId.
	        node.modelId = node.rawId;     
	        
	    }else if (element.getElementType() == 2 ){
	    	node.lineageLinkModelOnly = true;
	        // Type 2 elements are read as MIRModel and point at their model format, so rawId and
	        // modelId both hold the format's id.
	        node.rawId = ((MIRModel)element).getModelFormat().getID();
	        node.viewName = view.getName();
	        node.modelId = node.rawId;     
	      
	        
	    }else if (element.isInstanceOf((short) 75) && ((MIRClassifier)element).getParentModel().getModelFormat().getConfigurationFormatCount() > 0){       
	    	MIRClassifier classifier = (MIRClassifier)element;
	    	// Classifiers and features become lineage nodes only when their parent model's format
	    	// has at least one configuration format; modelId then holds the parent model's id
	    	// rather than the element's.
	    	node.lineageLinkModel = true;
	        node.rawId = element.getID();
	        node.viewName = view.getName();	                            
	        node.modelId = classifier.getParentModel().getID();
	        
	        
	    }else if (element.isInstanceOf((short) 77) && ((MIRFeature)element).getParentModel().getModelFormat().getConfigurationFormatCount() > 0){       
	    	MIRFeature feature = (MIRFeature)element;
	        	node.lineageLinkModel = true;
	            node.rawId = element.getID();
	            node.viewName = view.getName();	               
	           	                            
	            node.modelId = feature.getParentModel().getID();
	        }
	    
	    
	    /* ---------------------------------------- Shows MIMB Link Icon---------------------------------------------------*/
	    
	    if(element.getElementType() == 36 && ((MIRModelFormat)element).getModel() != null){
	    	
	    	// The path is URL-encoded so it can travel as one parameter value; UTF-8 is a charset
	    	// every Java platform supports, so the catch is not expected to run.
	    	String mPath = element.getPath(MIRDirectory.class,true);
			
			try{
				// URL-encode the path as UTF-8.
				mPath = java.net.URLEncoder.encode(mPath,"UTF-8");					
			}catch(java.io.UnsupportedEncodingException uee){
				uee.printStackTrace();
			}
			
	        node.mimbLink = true;
	        node.rawId = element.getID();
	        node.modelFormatPath = mPath;
	        node.viewName = view.getName();
	    } else if (element.getElementType() == 34 ){
	        // file link type - a "downloadable" file from the tree
	    	node.fileLink = true;
	    	node.rawId = element.getID();
	    }
	    
	    /*  ------------------------------- Default Product Version ---------------------------------------------------------------*/
	    
	    if( element.getElementType() == 31 && ((MIRVersion)element).getDefaultOfProduct() != null){
	    	// Set only for type 31 elements, read as MIRVersion, that are some product's default.
	    	node.defaultVersion = true;
	    } 
	    
	    return node;
	    
	}
	
	/**
	 * Falls back to the display name when the name is empty, then escapes only < and >, e.g.
	 * "a<b>" becomes "a&lt;b&gt;".
	 */
	public static String getHTMLName(MIRObject element){
			String name = element.getName();
			if(name.length() == 0)
				name = element.getDisplayName();
			return name.replaceAll("<","&lt;").replaceAll(">","&gt;");
	}
	
	/**
	 * Non-static inner class, so nodes can only be made through a BrowserHelper instance; its
	 * public field names are what keys refers to.
	 */
	public class _TreeNode{
		   public String title = null;
		   public boolean isFolder = false; 
		   
		   public String widgetId = null;
		   /**
		    * Holds the element type, not an id.
		    */
		   public int objectId = 0;
		   
		   public String childIconSrc = null;
			   
		   // custom tree node data fields
		   public long rawId = 0;		// id attribute of the MIRObject
		   public String labelle = null;
		   public String viewName = null; // Name of the project view active when the node was created.
		   public boolean modelLink = false;
		   public boolean refLink = false;
		   public String linkType = null;
		   public boolean mimbLink = false; // Can node be mapped to an MIRObject in the cache (path)
		   public String modelFormatPath = null;
		   public boolean lineageLinkModel = false;
		   public boolean lineageLinkModelOnly = false;
		   public boolean lineageLinkConfig = false;
		   public long modelId = -1;   
		   public boolean fileLink=false;
		   
		   public boolean defaultVersion=false;
		   
		   // Custom initialization behavior
		
		   public _TreeNode(String widgetId, int objectId, String title, boolean isFolder, String childIconSrc){
		   
			   
			   this.childIconSrc = childIconSrc;
			   this.isFolder = isFolder;
			   this.title = title;
			   this.widgetId = widgetId;
			   this.objectId = objectId;
			   
			   // Resets each custom field to the same value its initializer already gave.
			   rawId = 0;
			   labelle = null;
			   viewName = null;
			   modelLink = false;
			   refLink = false;
			   linkType = null;
			   lineageLinkModel = false;
			   lineageLinkModelOnly = false;
			   lineageLinkConfig = false;
			   mimbLink = false; // Can node be mapped to an MIRObject in the cache (path)
			   modelFormatPath = null;
			   modelId = -1;
			   fileLink =false;
			   defaultVersion=false;
		   }
		}
}
