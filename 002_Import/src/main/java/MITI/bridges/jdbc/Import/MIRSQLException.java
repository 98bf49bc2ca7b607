package MITI.bridges.jdbc.Import;

import java.sql.SQLException;

/**
 * A failure of the database while the JDBC import reads it; keeps the SQLException.
 */
public class MIRSQLException extends Exception {

    private SQLException sqlException = null;

    public MIRSQLException(String message, SQLException sqlException) {
        super(message, sqlException);
        this.sqlException = sqlException;
    }

    public SQLException getSQLException() {
        return sqlException;
    }
}
