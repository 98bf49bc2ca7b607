/*
 * Imports database metadata over one JDBC connection, opened by the constructor, into a model. run
 * lists the tables, and getKind maps each table type to a kind or drops it. Each kept table gets a
 * classifier under its schema's package, then its columns, then its primary key (tables and system
 * tables only), then its view definition (views, when an extracting SQL is set). Stored procedures
 * follow when enabled. The setters take effect only if called before run, and closing the
 * connection is left to the caller. SQLExceptions surface as MIRSQLException, except
 * view-definition failures, which are logged as warnings.
 */
package MITI.bridges.jdbc.Import;

import MITI.messages.MIRJdbc.MBI_JDBC;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMetaLink;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.util.log.MIRLogger;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * Reads the metadata of a database through JDBC into a model: a package for each schema, holding
 * a classifier for each table (with its columns as features and its primary key), and, when asked,
 * each view, system table, synonym and stored procedure.
 **/
public class SQLImport {

    /** Attributes of the imported objects **/
    public static final String ATTR_KIND = "Kind";
    /**
     * Set on a package only when its catalog is known.
     */
    public static final String ATTR_CATALOG = "Catalog";
    /**
     * Taken from REMARKS, and set only when that is non-empty.
     */
    public static final String ATTR_DESCRIPTION = "Description";
    /**
     * The first column of the first row returned by the view-definition SQL.
     */
    public static final String ATTR_DEFINITION = "Definition";
    public static final String ATTR_DATA_TYPE = "DataType";
    /**
     * COLUMN_SIZE as text; getInt reads a NULL size as 0.
     */
    public static final String ATTR_LENGTH = "Length";
    public static final String ATTR_SCALE = "Scale";
    /**
     * "true" unless the driver reports columnNoNulls, so an unknown nullability counts as
     * nullable.
     */
    public static final String ATTR_NULLABLE = "Nullable";
    /**
     * For a column, the driver's ORDINAL_POSITION; for a procedure parameter, its 1-based order of
     * reading.
     */
    public static final String ATTR_POSITION = "Position";

    /** Kinds of classifiers **/
    public static final String KIND_TABLE = "TABLE";
    public static final String KIND_VIEW = "VIEW";
    /**
     * Also given to tables of INFORMATION_SCHEMA, whatever their reported type.
     */
    public static final String KIND_SYSTEM_TABLE = "SYSTEM TABLE";
    public static final String KIND_SYNONYM = "SYNONYM";
    public static final String KIND_PROCEDURE = "PROCEDURE";

    /** The schema the SQL standard keeps the database's own tables in **/
    public static final String SYSTEM_SCHEMA = "INFORMATION_SCHEMA";

    /**
     * Opened in the constructor and used by every metadata and view-definition query.
     */
    private Connection connection = null;
    private String catalog = null;
    /**
     * null matches any schema; the same filter is applied to both tables and procedures.
     */
    private String schemaPattern = null;
    /**
     * null turns off reading view definitions.
     */
    private String viewDefExtractingSQL = null;
    private MIRLogger logger = null;
    /**
     * Compared with the "do not import" enumeration id; any other value imports views.
     */
    private String importViews = MBI_JDBC.BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS.getId();
    /**
     * Off by default, as are stored procedures and synonyms.
     */
    private boolean importSystemClassifiers = false;
    private boolean importStoredProcedures = false;
    private boolean importSynonyms = false;

    /**
     * Connects to the database. An empty catalog or schema pattern does not filter.
     **/
    public SQLImport(String url, Properties props, String catalog, String schemaPattern, String viewDefExtractingSQL, MIRLogger logger) throws MIRSQLException {
        // Empty strings become null because, in JDBC metadata calls, "" selects objects without a
        // catalog or schema, while null applies no filter.
        this.catalog = emptyToNull(catalog);
        this.schemaPattern = emptyToNull(schemaPattern);
        this.viewDefExtractingSQL = emptyToNull(viewDefExtractingSQL);
        this.logger = logger;
        try {
            connection = DriverManager.getConnection(url, props);
        } catch (SQLException e) {
            // Keeps the driver's message and the SQLException as the cause.
            throw new MIRSQLException(e.getMessage(), e);
        }
    }

    private static String emptyToNull(String value) {
        return (value == null || value.length() == 0) ? null : value;
    }

    public void setImportViews(String importViews) {
        this.importViews = importViews;
    }

    public void setImportSystemClassifiers(boolean importSystemClassifiers) {
        this.importSystemClassifiers = importSystemClassifiers;
    }

    public void setImportStoredProcedures(boolean importStoredProcedures) {
        this.importStoredProcedures = importStoredProcedures;
    }

    public void setImportSynonyms(boolean importSynonyms) {
        this.importSynonyms = importSynonyms;
    }

    public void closeConnection() throws SQLException {
        // run never calls this; the caller closes the connection when finished with it.
        connection.close();
    }

    public MIRModel run() throws MIRSQLException {
        try {
            DatabaseMetaData meta = connection.getMetaData();
            MBI_JDBC.MSG_CONNECTED.log(logger, meta.getDatabaseProductName() + " " + meta.getDatabaseProductVersion());
            MIRModel model = new MIRModel();
            String modelName = connection.getCatalog();
            // The model is named after the connection's catalog, or after the database product
            // when the catalog is null or empty.
            model.setName(modelName != null && modelName.length() > 0 ? modelName : meta.getDatabaseProductName());
            // Maps a catalog.schema key to its package. The map is shared with readProcedures, so
            // procedures join the packages of their schema's tables.
            Map packages = new HashMap();
            // Counts the classifiers kept; rows dropped by getKind are not counted.
            int count = 0;

            // The rows are read first: some drivers close an open result set on the next metadata call.
            List tables = new ArrayList();
            // Lists all names and all types within the catalog and schema filters; getKind decides
            // which rows are kept.
            ResultSet rs = meta.getTables(catalog, schemaPattern, "%", null);
            try {
                while (rs.next())
                    tables.add(new String[] { rs.getString("TABLE_CAT"), rs.getString("TABLE_SCHEM"), rs.getString("TABLE_NAME"), rs.getString("TABLE_TYPE"), rs.getString("REMARKS") });
            } finally {
                rs.close();
            }
            for (int i = 0; i < tables.size(); i++) {
                String[] table = (String[])tables.get(i);
                // Each row holds the catalog, schema, name, type and remarks, at indexes 0 to 4.
                String kind = getKind(table[1], table[3]);
                if (kind == null)
                    continue;
                MIRClassifier classifier = addClassifier(model, packages, table[0], table[1], table[2], kind, table[4]);
                readColumns(meta, classifier, table[0], table[1], table[2]);
                // Views and synonyms get no primary key.
                if (KIND_TABLE.equals(kind) || KIND_SYSTEM_TABLE.equals(kind))
                    readPrimaryKey(meta, classifier, table[0], table[1], table[2]);
                if (KIND_VIEW.equals(kind) && viewDefExtractingSQL != null)
                    readViewDefinition(classifier, table[0], table[1], table[2]);
                count++;
            }
            // Procedures are added to the same count.
            if (importStoredProcedures)
                count += readProcedures(meta, model, packages);
            MBI_JDBC.MSG_IMPORTED.log(logger, count + " classifiers into model " + model.getName());
            return model;
        } catch (SQLException e) {
            throw new MIRSQLException(e.getMessage(), e);
        }
    }

    /**
     * The kind of classifier a table of that schema and type is imported as, or null when it is
     * not to be imported.
     **/
    private String getKind(String schema, String type) {
        // A null type is taken as an ordinary table unless the schema is INFORMATION_SCHEMA.
        String upperType = type == null ? "" : type.toUpperCase();
        // System types are checked first. A type such as "SYSTEM VIEW" therefore becomes a system
        // table, imported only when system classifiers are enabled.
        if (upperType.indexOf("SYSTEM") >= 0 || SYSTEM_SCHEMA.equalsIgnoreCase(schema))
            return importSystemClassifiers ? KIND_SYSTEM_TABLE : null;
        // Any type containing VIEW, such as "MATERIALIZED VIEW", counts as a view.
        if (upperType.indexOf("VIEW") >= 0)
            return MBI_JDBC.BP_IMPORT_VIEWS_ENUM_DO_NOT_IMPORT_VIEWS.getId().equals(importViews) ? null : KIND_VIEW;
        // Only the exact types SYNONYM and ALIAS count as synonyms.
        if (upperType.equals("SYNONYM") || upperType.equals("ALIAS"))
            return importSynonyms ? KIND_SYNONYM : null;
        // Every other type, such as "GLOBAL TEMPORARY", is imported as a table.
        return KIND_TABLE;
    }

    private MIRClassifier addClassifier(MIRModel model, Map packages, String cat, String schema, String name, String kind, String remarks) {
        // The package name falls back from the schema to the catalog to the model name; catalog
        // "db1" with no schema gives package "db1".
        String packageName = schema != null ? schema : (cat != null ? cat : model.getName());
        // The key puts "null" in front when there is no catalog. Schema "dbo" in catalogs "a" and
        // "b" gives the keys "a.dbo" and "b.dbo": two packages, both named dbo.
        String key = cat + "." + packageName;
        MIRModelObject pkg = (MIRModelObject)packages.get(key);
        if (pkg == null) {
            pkg = new MIRModelObject(MIRObject.PACKAGE);
            pkg.setName(packageName);
            if (cat != null)
                pkg.setAttributeValue(ATTR_CATALOG, cat);
            model.addChild(pkg);
            packages.put(key, pkg);
        }
        MIRClassifier classifier = new MIRClassifier();
        classifier.setName(name);
        classifier.setAttributeValue(ATTR_KIND, kind);
        if (remarks != null && remarks.length() > 0)
            classifier.setAttributeValue(ATTR_DESCRIPTION, remarks);
        pkg.addChild(classifier);
        return classifier;
    }

    private void readColumns(DatabaseMetaData meta, MIRClassifier classifier, String cat, String schema, String table) throws SQLException {
        // Columns are added in the order the driver returns them.
        ResultSet rs = meta.getColumns(cat, schema, table, "%");
        try {
            while (rs.next()) {
                MIRFeature column = new MIRFeature();
                column.setName(rs.getString("COLUMN_NAME"));
                column.setAttributeValue(ATTR_DATA_TYPE, rs.getString("TYPE_NAME"));
                // getInt returns 0 for NULL, so a missing size or scale is stored as "0".
                column.setAttributeValue(ATTR_LENGTH, Integer.toString(rs.getInt("COLUMN_SIZE")));
                column.setAttributeValue(ATTR_SCALE, Integer.toString(rs.getInt("DECIMAL_DIGITS")));
                column.setAttributeValue(ATTR_NULLABLE, Boolean.toString(rs.getInt("NULLABLE") != DatabaseMetaData.columnNoNulls));
                column.setAttributeValue(ATTR_POSITION, Integer.toString(rs.getInt("ORDINAL_POSITION")));
                classifier.addChild(column);
            }
        } finally {
            rs.close();
        }
    }

    /**
     * Adds the primary key as a key object whose KeyColumns links lead to its columns in key order.
     **/
    private void readPrimaryKey(DatabaseMetaData meta, MIRClassifier classifier, String cat, String schema, String table) throws SQLException {
        // Sorted by KEY_SEQ, so the columns come out in key order whatever order the rows arrive
        // in.
        TreeMap columns = new TreeMap();
        String keyName = null;
        ResultSet rs = meta.getPrimaryKeys(cat, schema, table);
        try {
            while (rs.next()) {
                columns.put(new Integer(rs.getInt("KEY_SEQ")), rs.getString("COLUMN_NAME"));
                // Each row repeats the key name, so the last row read supplies it.
                keyName = rs.getString("PK_NAME");
            }
        } finally {
            rs.close();
        }
        // A table without a primary key gets no key object.
        if (columns.isEmpty())
            return;
        MIRModelObject key = new MIRModelObject(MIRObject.KEY);
        // Named, for example, "PK_ORDERS" for table ORDERS when the driver gives no key name.
        key.setName(keyName != null ? keyName : "PK_" + table);
        for (java.util.Iterator it = columns.values().iterator(); it.hasNext();) {
            String columnName = (String)it.next();
            // The key is added to the classifier only after this loop, so only the columns are
            // searched. Names match exactly and are case-sensitive.
            for (java.util.Iterator features = classifier.getChildren().iterator(); features.hasNext();) {
                MIRObject feature = (MIRObject)features.next();
                if (feature.getName().equals(columnName))
                    key.addLink(MIRMetaLink.KEY_COLUMNS, feature);
            }
        }
        classifier.addChild(key);
    }

    /**
     * Runs the view definition extracting SQL as given, binding the view's catalog, schema and
     * name to its parameters (the last ones of the three when it has fewer parameters).
     **/
    private void readViewDefinition(MIRClassifier view, String cat, String schema, String name) {
        String[] identity = new String[] { cat, schema, name };
        try {
            PreparedStatement statement = connection.prepareStatement(viewDefExtractingSQL);
            try {
                // With two parameters, the SQL receives the schema and the name; with one, only
                // the name; with more than three, only the first three are bound.
                int count = Math.min(statement.getParameterMetaData().getParameterCount(), identity.length);
                for (int i = 0; i < count; i++)
                    statement.setString(i + 1, identity[identity.length - count + i]);
                ResultSet rs = statement.executeQuery();
                // Only the first column of the first row is used; no row, or a null value, leaves
                // the definition unset.
                if (rs.next() && rs.getString(1) != null)
                    view.setAttributeValue(ATTR_DEFINITION, rs.getString(1));
                // This close is not in a finally block; if the query throws, closing the statement
                // below also closes its result set.
                rs.close();
            } finally {
                statement.close();
            }
        } catch (SQLException e) {
            // The failure is logged as a warning naming the view's path, and the import goes on.
            MBI_JDBC.WRN_VIEW_DEFINITION_FAILED.log(logger, e, view.getPath(false));
        }
    }

    /**
     * Adds each stored procedure as a classifier with its parameters as features.
     **/
    private int readProcedures(DatabaseMetaData meta, MIRModel model, Map packages) throws SQLException {
        List procedures = new ArrayList();
        // The procedures are read into a list before any other metadata call is made, as the
        // tables were.
        ResultSet rs = meta.getProcedures(catalog, schemaPattern, "%");
        try {
            while (rs.next())
                procedures.add(new String[] { rs.getString("PROCEDURE_CAT"), rs.getString("PROCEDURE_SCHEM"), rs.getString("PROCEDURE_NAME"), rs.getString("REMARKS") });
        } finally {
            rs.close();
        }
        int count = 0;
        for (int i = 0; i < procedures.size(); i++) {
            String[] procedure = (String[])procedures.get(i);
            // Only INFORMATION_SCHEMA is filtered here; procedures have no type for getKind to
            // check.
            if (!importSystemClassifiers && SYSTEM_SCHEMA.equalsIgnoreCase(procedure[1]))
                continue;
            MIRClassifier classifier = addClassifier(model, packages, procedure[0], procedure[1], procedure[2], KIND_PROCEDURE, procedure[3]);
            rs = meta.getProcedureColumns(procedure[0], procedure[1], procedure[2], "%");
            try {
                while (rs.next()) {
                    MIRFeature parameter = new MIRFeature();
                    String parameterName = rs.getString("COLUMN_NAME");
                    // A null or empty parameter name becomes "P" plus the 1-based position, for
                    // example "P3" for the third parameter.
                    parameter.setName(parameterName != null && parameterName.length() > 0 ? parameterName : "P" + (classifier.getChildren().size() + 1));
                    parameter.setAttributeValue(ATTR_DATA_TYPE, rs.getString("TYPE_NAME"));
                    // The position is the order of reading, starting at 1 for each procedure, not
                    // a value the driver reports.
                    parameter.setAttributeValue(ATTR_POSITION, Integer.toString(classifier.getChildren().size() + 1));
                    classifier.addChild(parameter);
                }
            } finally {
                rs.close();
            }
            // A procedure is counted even when it has no parameters.
            count++;
        }
        return count;
    }
}
