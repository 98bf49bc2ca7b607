/*
 * Imports metadata from a JDBC data source into a MIRModel. run first calls processBridgeOptions,
 * which loads the driver class, gathers connection properties, catalog and schema filters and
 * import flags from the option list, and builds the SQLImport kept in the bridge field. run then
 * asks that importer for a model, validates it, and returns it or null. Once an importer exists,
 * its connection is closed in a finally block, and a failure to close is only logged.
 */
package MITI.bridges.jdbc.Import;

import MITI.MIRException;
import MITI.bridges.bridgelib.MIRBridgeLib;
import MITI.bridges.javabridge.JavaImportBridge;
import MITI.messages.MIRJdbc.MBI_JDBC;
import MITI.sdk.MIRModel;
import MITI.sdk.validation.MIRValidation;
import MITI.util.log.MIRLogger;

import java.util.ArrayList;
import java.util.Properties;

/**
 * Generic MIRBridge for importing data from any JDBC data source.
 * </p>
 * The data source is specified in an URL, while name and password are optional parameters.
 * Some data sources support additional connection parameters, these can also be passed in this
 * bridge.
 **/
public class MIRJdbcImport extends JavaImportBridge {

    /** importer **/
    private SQLImport bridge = null;
    
    
    /**
     * Generic import of data from any JDBC data source into the common repository.
     **/
    public MIRModel run(ArrayList bridgeOptions) throws MITI.MIRException {
    	try {
	        processBridgeOptions(bridgeOptions);
	        // bridge is set here, because processBridgeOptions either assigns it or throws.
	        MIRModel model = bridge.run();
	        if (model == null)
	        	return null;
	        
	        // A model that fails validation yields null rather than an exception, so callers must
	        // treat null as nothing imported.
	        if (MIRValidation.validate(model, MIRValidation.VALID_DEBUG, MIRLogger.getLogger()))
		    	return model;
		    else
		    	return null;
    	} catch (MIRSQLException e) {
    		// SQL failures are rewrapped with the original as cause, so callers only handle
    		// MIRException.
    		throw new MIRException(e.getMessage(), e);
    	} catch (MIRException e) {
    		throw e;
    	} finally {
    		// The null check covers failures before the importer was built, such as a driver that
    		// can't be loaded. Because a close error is only logged, the exception or result from
    		// the try body still reaches the caller.
    		if (bridge != null)
    			try{ bridge.closeConnection(); } catch(Throwable ex) { MBI_JDBC.MSG_CLOSE_CONNECTION_FAILED.log(); }
    	}
    }


    /**
     * Process the custom bridge option and set up the importer parameters/
     **/
    private void processBridgeOptions(ArrayList bridgeOptions) throws MITI.MIRException {
        String driverClass = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_DRIVER_CLASS, true);

        try{
            // Loading the class by name runs its static initializer, which is how older JDBC
            // drivers register with DriverManager. The original cause is dropped, and any failure
            // becomes a single message naming the class.
            Class.forName(driverClass);
        } catch (Exception e) {
            throw new MITI.MIRException(MBI_JDBC.MSG_LOAD_DRIVER_FAILED.getMessage(driverClass));
        }


        String jdbcUrl = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_URL_JDBC, true);
        String importViews = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_IMPORT_VIEWS, false);
        if (importViews == null)
            importViews = MBI_JDBC.BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS.getId();
        boolean importSystem = MIRBridgeLib.getBooleanOptionValue(bridgeOptions, MBI_JDBC.BP_IMPORT_SYSTEM_TABLES);
        boolean importStoredProcedures = MIRBridgeLib.getBooleanOptionValue(bridgeOptions, MBI_JDBC.BP_IMPORT_STORED_PROCEDURES);
        boolean importSynonyms = MIRBridgeLib.getBooleanOptionValue(bridgeOptions, MBI_JDBC.BP_IMPORT_SYNONYMS__ALIASES__NICKNAMES);
        // user and password are added only when given, since Properties, being a Hashtable,
        // rejects null values.
        Properties driverProps = new Properties();
        String user = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_USER, false);
        if (user != null)
            driverProps.put("user", user);
        String passwd = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_PASSWORD, false);
        if (passwd != null)
            driverProps.put("password", passwd);
        String driverSpecificProps = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_DRIVER_SPECIFIC_PARAMETERS, false);
        if (driverSpecificProps != null && driverSpecificProps.length() > 0) {
            // Entries are split at the first '=', so a value may itself contain '='. For example,
            // "ssl=true;opt=a=b" gives ssl to true and opt to a=b. An entry with no '=', such as
            // "debug" or the empty piece between ";;", is logged as a warning and skipped.
            String[] options = driverSpecificProps.split(";"); // TODO support special characters
            for (int i = 0; i < options.length; i++) {
                String opString = options[i];
                int equalPos = opString.indexOf('=');
                if (equalPos < 0)
                    MBI_JDBC.WRN_INVALID_DRIVER_OPTION.log(opString);
                else
                    driverProps.put(opString.substring(0, equalPos), opString.substring(equalPos + 1));
            }
        }


        // The catalog stays empty when its constraint is off. When the constraint is on, it takes
        // the option value, which can be null if that option was not supplied. The schema pattern
        // below works the same way.
        String catalog = "";
        if (MIRBridgeLib.getBooleanOptionValue(bridgeOptions, MBI_JDBC.BP_USE_CATALOG_CONSTRAINT))
            catalog = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_CATALOG, false);

        String schemaPattern = "";
        if (MIRBridgeLib.getBooleanOptionValue(bridgeOptions, MBI_JDBC.BP_USE_SCHEMA_CONSTRAINT_JDBC))
            schemaPattern = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_SCHEMA_JDBC, false);

        String viewDefExtractingSQL = MIRBridgeLib.getOptionValue(bridgeOptions, MBI_JDBC.BP_VIEW_DEFINITION_EXTRACTING_SQL, false);
         
        try {
            bridge = new SQLImport(jdbcUrl,
                                   driverProps,
                                   catalog,
                                   schemaPattern,
                                   viewDefExtractingSQL,
                                   MIRLogger.getLogger());
         
            bridge.setImportViews(importViews);
            bridge.setImportSystemClassifiers(importSystem);
            bridge.setImportStoredProcedures(importStoredProcedures);
            bridge.setImportSynonyms(importSynonyms);
         
         
        } 
        catch (MIRSQLException e) {
        	// The underlying SQLException, not the wrapper, becomes the cause here, unlike in run.
        	throw new MITI.MIRException(e.getMessage(), e.getSQLException());
        }
    }
}
